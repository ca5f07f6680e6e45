/*
 * Holds one row of twenty values tied to a userid and itemcode. Eighteen are Strings: qty and
 * quntity, stamp date and time, image, itemfullname, discountrate, maincatid, subcatid1, and the
 * names mancatname, subcatname1, subcatname2, flavourname, weightname and servingbox. The other
 * two, goldrateval and percentvalue, are ints. The single constructor takes all twenty in an order
 * different from the field declarations, with the two ints ninth and tenth. After construction,
 * values are read or replaced through getters and setters or the public fields, with no validation
 * or derived values.
 */
package com.myproject.urbanfitapplication.e_kart.model;

public class WhishListModel {
    /**
     * qty and quntity are separate fields with separate accessors. Nothing copies one into the
     * other, so each must be set on its own.
     */
    public String itemcode,id,userid,qty,
            stampdate,stamptime,image,itemfullname,quntity,servingbox,
            weightname,flavourname,subcatname2,subcatname1,mancatname,
            discountrate,maincatid,subcatid1;

    /**
     * As primitives, these can never be null and start at 0, so a caller cannot mark them as
     * absent and 0 is the only fallback. Text must be parsed into an int before it reaches the
     * constructor or setter.
     */
    public int goldrateval,percentvalue;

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

    public String getItemfullname() {
        return itemfullname;
    }

    public void setItemfullname(String itemfullname) {
        this.itemfullname = itemfullname;
    }

    public int getGoldrateval() {
        return goldrateval;
    }

    /**
     * Takes an int directly, unlike SaveforlaterModel's String setter of the same name. Moving a
     * value between the two classes therefore needs Integer.parseInt in one direction or
     * String.valueOf in the other.
     */
    public void setGoldrateval(int goldrateval) {
        this.goldrateval = goldrateval;
    }

    public int getPercentvalue() {
        return percentvalue;
    }

    public void setPercentvalue(int percentvalue) {
        this.percentvalue = percentvalue;
    }

    public String getQuntity() {
        return quntity;
    }

    public void setQuntity(String quntity) {
        this.quntity = quntity;
    }

    public String getServingbox() {
        return servingbox;
    }

    public void setServingbox(String servingbox) {
        this.servingbox = servingbox;
    }

    public String getWeightname() {
        return weightname;
    }

    public void setWeightname(String weightname) {
        this.weightname = weightname;
    }

    public String getFlavourname() {
        return flavourname;
    }

    public void setFlavourname(String flavourname) {
        this.flavourname = flavourname;
    }

    public String getSubcatname2() {
        return subcatname2;
    }

    public void setSubcatname2(String subcatname2) {
        this.subcatname2 = subcatname2;
    }

    public String getSubcatname1() {
        return subcatname1;
    }

    public void setSubcatname1(String subcatname1) {
        this.subcatname1 = subcatname1;
    }

    public String getMancatname() {
        return mancatname;
    }

    public void setMancatname(String mancatname) {
        this.mancatname = mancatname;
    }

    /**
     * The signature expects itemcode before id and subcatname2 before subcatname1. Because most
     * parameters are Strings, a swapped pair still compiles and simply stores each value under the
     * other name. Only goldrateval and percentvalue, as ints, would fail to compile if given text.
     */
    public WhishListModel(String itemcode, String id, String userid, String qty, String stampdate,
                          String stamptime, String image, String itemfullname, int goldrateval, int percentvalue,
                          String quntity, String servingbox, String weightname, String flavourname, String subcatname2,
                          String subcatname1, String mancatname, String discountrate, String maincatid, String subcatid1) {
        this.itemcode = itemcode;
        this.id = id;
        this.userid = userid;
        this.qty = qty;
        this.stampdate = stampdate;
        this.stamptime = stamptime;
        this.image = image;
        this.itemfullname = itemfullname;
        this.goldrateval = goldrateval;
        this.percentvalue = percentvalue;
        this.quntity = quntity;
        this.servingbox = servingbox;
        this.weightname = weightname;
        this.flavourname = flavourname;
        this.subcatname2 = subcatname2;
        this.subcatname1 = subcatname1;
        this.mancatname = mancatname;
        this.discountrate = discountrate;
        this.maincatid = maincatid;
        this.subcatid1 = subcatid1;
    }

    public String getItemcode() {
        return itemcode;
    }

    public void setItemcode(String itemcode) {
        this.itemcode = itemcode;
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

    public String getQty() {
        return qty;
    }

    /**
     * Changes only qty; quntity keeps whatever value it already had.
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

}
