/*
 * Holds ten text values: id, name, status, creation date and time, the stamping user's id and
 * name, item_id, item_stock and loaddate. Unlike ProductWeight and ProuctQty, it has no maincatid
 * or subcatid fields, only a name. It is built only through its ten-argument constructor, then
 * read or changed through getters and setters or the public fields.
 */
package com.myproject.urbanfitapplication.e_kart.model;

public class ProuctServing {

    /**
     * loaddate is kept apart from creationdate and creationtime, and no method relates them or
     * checks their format.
     */
    public String id,name,status,creationdate,creationtime,stampuserid,stampusername,item_id,item_stock,loaddate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getLoaddate() {
        return loaddate;
    }

    public void setLoaddate(String loaddate) {
        this.loaddate = loaddate;
    }

    /**
     * Positional parameters follow field order, with loaddate last. Because all are Strings, a
     * misordered call still compiles, and only the stored values show the mistake.
     */
    public ProuctServing(String id, String name, String status, String creationdate, String creationtime,
                         String stampuserid, String stampusername, String item_id, String item_stock,
                         String loaddate) {
        this.id = id;
        this.name = name;
        this.status = status;
        this.creationdate = creationdate;
        this.creationtime = creationtime;
        this.stampuserid = stampuserid;
        this.stampusername = stampusername;
        this.item_id = item_id;
        this.item_stock = item_stock;
        this.loaddate = loaddate;
    }
}
