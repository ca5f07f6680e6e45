/*
 * Holds twenty-one text values for one row tied to a userid and itemcode: qty, stamp date and
 * time, itemname, rate, discountrate, image, maincatid, subcatid1, subcatid2, flavour, weight,
 * servingid, qtyid, percentvalue, itemfullname, goldrateval and stock. Compared with
 * WhishListModel, percentvalue and goldrateval are Strings here, and the fields are called flavour
 * and weight where that class has flavourname and weightname. The only constructor takes itemcode
 * first, ahead of id, so its order differs from the field list. After construction, each value is
 * reachable through public fields or getter and setter pairs.
 */
package com.myproject.urbanfitapplication.e_kart.model;

public class SaveforlaterModel {
    /**
     * Price-related values such as rate, discountrate and percentvalue are text, so arithmetic on
     * them needs parsing by the caller. A value like "10.50" stays exactly as received.
     */
    public String id,userid,itemcode,qty,stampdate,stamptime,itemname,
            rate,discountrate,image,maincatid,subcatid1,subcatid2,
            flavour,weight,servingid,qtyid,percentvalue,itemfullname,
            goldrateval,stock;

    public String getPercentvalue() {
        return percentvalue;
    }

    public void setPercentvalue(String percentvalue) {
        this.percentvalue = percentvalue;
    }

    /**
     * Returns the String form, whereas WhishListModel keeps a value of the same name as an int.
     */
    public String getGoldrateval() {
        return goldrateval;
    }

    public void setGoldrateval(String goldrateval) {
        this.goldrateval = goldrateval;
    }

    public String getItemfullname() {
        return itemfullname;
    }

    public void setItemfullname(String itemfullname) {
        this.itemfullname = itemfullname;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    /**
     * The argument order starts itemcode, id, userid, while the fields are declared id, userid,
     * itemcode. A caller that follows the field list would put its id into itemcode, its userid
     * into id and its itemcode into userid, with no compile error.
     */
    public SaveforlaterModel(String itemcode, String id, String userid, String qty,
                             String stampdate, String stamptime, String itemname, String rate,
                             String discountrate, String image, String maincatid, String subcatid1, String subcatid2,
                             String flavour, String weight, String servingid, String qtyid, String percentvalue,
                             String itemfullname, String goldrateval, String stock)

    {
        this.id = id;
        this.userid = userid;
        this.itemcode = itemcode;
        this.qty = qty;
        this.stampdate = stampdate;
        this.stamptime = stamptime;
        this.itemname = itemname;
        this.stamptime = stamptime;
        this.rate = rate;
        this.discountrate = discountrate;
        this.image = image;
        this.maincatid = maincatid;
        this.subcatid1 = subcatid1;
        this.subcatid2 = subcatid2;
        this.flavour = flavour;
        this.weight = weight;
        this.servingid = servingid;
        this.qtyid = qtyid;
        this.percentvalue = percentvalue;
        this.itemfullname = itemfullname;
        this.goldrateval = goldrateval;
        this.stock = stock;

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getItemcode() {
        return itemcode;
    }

    public void setItemcode(String itemcode) {
        this.itemcode = itemcode;
    }

    public String getQty() {
        return qty;
    }

    /**
     * qty is kept separately from qtyid, and setting one does not change the other.
     */
    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getStampdate() {
        return stampdate;
    }

    public void setStampdate(String stampdate) {
        this.stampdate = stampdate;
    }

    public String getStamptime() {
        return stamptime;
    }

    public void setStamptime(String stamptime) {
        this.stamptime = stamptime;
    }

    public String getItemname() {
        return itemname;
    }

    public void setItemname(String itemname) {
        this.itemname = itemname;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getDiscountrate() {
        return discountrate;
    }

    public void setDiscountrate(String discountrate) {
        this.discountrate = discountrate;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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

    public String getFlavour() {
        return flavour;
    }

    public void setFlavour(String flavour) {
        this.flavour = flavour;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * servingid and qtyid are plain text; nothing here looks them up or checks that they exist.
     */
    public String getServingid() {
        return servingid;
    }

    public void setServingid(String servingid) {
        this.servingid = servingid;
    }

    public String getQtyid() {
        return qtyid;
    }

    public void setQtyid(String qtyid) {
        this.qtyid = qtyid;
    }

}
