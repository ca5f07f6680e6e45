/*
 * Holds one record of thirteen text values: id, maincatid, subcatid1, subcatid2, flavourid,
 * weight, status, creation date and time, the stamping user's id and name, item_id and item_stock.
 * The only way to build it is the all-arguments constructor, because declaring that constructor
 * removes Java's default no-argument one. After construction, each value can be read or replaced
 * through its getter and setter, or directly, since every field is public. No method parses,
 * checks or links the values, so any meaning such as a numeric stock count is left to callers.
 */
package com.myproject.urbanfitapplication.e_kart.model;

public class ProductWeight {

    /**
     * Every value is a String, including the ones that look numeric, so comparisons are textual:
     * "1000".compareTo("250") is negative and puts 1000 before 250 unless the caller parses first.
     */
    public String id,maincatid,subcatid1,subcatid2,flavourid,
            weight,status,creationdate,
            creationtime,stampuserid,stampusername,item_id,item_stock;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMaincatid() {
        return maincatid;
    }

    public void setMaincatid(String maincatid) {
        this.maincatid = maincatid;
    }

    public String getSubcatid1() {
        return subcatid1;
    }

    public void setSubcatid1(String subcatid1) {
        this.subcatid1 = subcatid1;
    }

    public String getSubcatid2() {
        return subcatid2;
    }

    public void setSubcatid2(String subcatid2) {
        this.subcatid2 = subcatid2;
    }

    public String getFlavourid() {
        return flavourid;
    }

    public void setFlavourid(String flavourid) {
        this.flavourid = flavourid;
    }

    public String getWeight() {
        return weight;
    }

    /**
     * Accepts any text, null included, and validates nothing.
     */
    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreationdate() {
        return creationdate;
    }

    public void setCreationdate(String creationdate) {
        this.creationdate = creationdate;
    }

    public String getCreationtime() {
        return creationtime;
    }

    public void setCreationtime(String creationtime) {
        this.creationtime = creationtime;
    }

    public String getStampuserid() {
        return stampuserid;
    }

    public void setStampuserid(String stampuserid) {
        this.stampuserid = stampuserid;
    }

    public String getStampusername() {
        return stampusername;
    }

    public void setStampusername(String stampusername) {
        this.stampusername = stampusername;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    /**
     * Returns the stock exactly as the text that was stored; no count is kept or updated here.
     */
    public String getItem_stock() {
        return item_stock;
    }

    public void setItem_stock(String item_stock) {
        this.item_stock = item_stock;
    }


    /**
     * Arguments map one-to-one onto fields in declaration order, so a positional caller must keep
     * this exact order of thirteen Strings. Swapping two of them, such as item_id and item_stock,
     * still compiles because all share one type, and each value is then stored under the other
     * name.
     */
    public ProductWeight(String id, String maincatid, String subcatid1, String subcatid2,
                         String flavourid, String weight, String status, String creationdate,
                         String creationtime, String stampuserid, String stampusername,
                        String item_id, String item_stock) {
        this.id = id;
        this.maincatid = maincatid;
        this.subcatid1 = subcatid1;
        this.subcatid2 = subcatid2;
        this.flavourid = flavourid;
        this.weight = weight;
        this.status = status;
        this.creationdate = creationdate;
        this.creationtime = creationtime;
        this.stampuserid = stampuserid;
        this.stampusername = stampusername;
        this.item_id = item_id;
        this.item_stock = item_stock;
    }
}
