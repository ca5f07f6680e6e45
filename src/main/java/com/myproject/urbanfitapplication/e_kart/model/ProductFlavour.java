/*
 * Holds one flavour record as 12 public String fields. They are an id, a main category and two
 * subcategory ids, a name and status, a creation date and time, the stamping user's id and name,
 * and an itemid and itemstock. The constructor stores its 12 arguments in declaration order; each
 * field also has a plain getter and setter and can be accessed directly.
 */
package com.myproject.urbanfitapplication.e_kart.model;

public class ProductFlavour {
    public String id;
    public String maincatid;
    public String subcatid1;
    public String subcatid2;
    public String name;
    /**
     * Kept as text, with no allowed values defined or checked here.
     */
    public String status;
    public String creationdate;
    public String creationtime;
    public String stampuserid;
    public String stampusername;
    public String itemid;
    /**
     * Text like every other field; a caller comparing stock levels must parse it and handle null
     * or non-numeric values.
     */
    public String itemstock;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getItemid() {
        return itemid;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public String getItemstock() {
        return itemstock;
    }

    public void setItemstock(String itemstock) {
        this.itemstock = itemstock;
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

    /**
     * Arguments are stored by position, all typed String, so the call must follow this order from
     * id to itemstock; swapping two still compiles. No argument is checked, trimmed or defaulted.
     */
    public ProductFlavour(String id, String maincatid, String subcatid1, String subcatid2, String name, String status, String creationdate, String creationtime, String stampuserid, String stampusername, String itemid, String itemstock) {
        this.id = id;
        this.maincatid = maincatid;
        this.subcatid1 = subcatid1;
        this.subcatid2 = subcatid2;
        this.name = name;
        this.status = status;
        this.creationdate = creationdate;
        this.creationtime = creationtime;
        this.stampuserid = stampuserid;
        this.stampusername = stampusername;
        this.itemid = itemid;
        this.itemstock = itemstock;
    }
}
