/*
 * Holds twelve text values: id, maincatid, subcatid1, subcatid2, qty, status, creation date and
 * time, the stamping user's id and name, item_id and item_stock. It matches ProductWeight field
 * for field, except that a single qty takes the place of flavourid and weight. Construction goes
 * only through the twelve-argument constructor. Afterwards, values are read or changed through
 * getters and setters or through the public fields directly, with no checks between them.
 */
package com.myproject.urbanfitapplication.e_kart.model;

public class ProuctQty {
    /**
     * All fields are public Strings, so a setter is not the only way to change them. qty and
     * item_stock hold whatever text was supplied, not numbers.
     */
    public String id,maincatid,subcatid1,subcatid2,qty,status,creationdate,creationtime,stampuserid,stampusername,item_id,item_stock;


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

    public String getQty() {
        return qty;
    }

    /**
     * Stores the text as given; any numeric check belongs to the caller.
     */
    public void setQty(String qty) {
        this.qty = qty;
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

    public String getItem_stock() {
        return item_stock;
    }

    public void setItem_stock(String item_stock) {
        this.item_stock = item_stock;
    }

    /**
     * Parameters are assigned in the same order as the field list, and each reference is stored as
     * passed. A null argument therefore leaves that field null, and its getter returns null.
     */
    public ProuctQty(String id, String maincatid, String subcatid1, String subcatid2, String qty,
                     String status, String creationdate, String creationtime, String stampuserid,
                     String stampusername, String item_id, String item_stock) {
        this.id = id;
        this.maincatid = maincatid;
        this.subcatid1 = subcatid1;
        this.subcatid2 = subcatid2;
        this.qty = qty;
        this.status = status;
        this.creationdate = creationdate;
        this.creationtime = creationtime;
        this.stampuserid = stampuserid;
        this.stampusername = stampusername;
        this.item_id = item_id;
        this.item_stock = item_stock;
    }
}
