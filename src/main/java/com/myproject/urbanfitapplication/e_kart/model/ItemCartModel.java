/*
 * Holds one cart entry as 31 public String fields. These cover the item's ids and category and
 * option ids, the user, a quantity and its stamp date and time, plus display values such as names,
 * rate, discount rate, image, stock and a delivery stamp. The 30-argument constructor fills every
 * field except qtyid, which stays null until setQtyid or a direct assignment sets it.
 * Numeric-looking values stay as text and nothing here parses or validates them. deliverystamp has
 * no accessors, so outside the constructor it can be read or changed only through the public
 * field.
 */
package com.myproject.urbanfitapplication.e_kart.model;

public class ItemCartModel {
    /**
     * Not a constructor parameter, and separate from qtyidd, which the constructor does set;
     * reading qtyid right after construction gives null.
     */
    public String qtyid;
    public String maincatid;
    public String itemcode;
    public String id;
    public String userid;
    /**
     * qty and quntity are separate fields, filled by parameters 5 and 18; nothing keeps them
     * equal.
     */
    public String qty;
    public String stampdate;
    public String stamptime;
    public String itemname;
    /**
     * rate, discountrate and percentvalue are independent strings; no price or discount is
     * computed from them in this class.
     */
    public String rate;
    public String discountrate;
    public String image;
    public String mancatname;
    public String subcatname1;
    public String subcatname2;
    public String flavourname;
    public String weightname;
    public String servingbox;
    public String quntity;
    public String percentvalue;
    public String itemFullname;
    public String goldrateval;
    public String subcatid1;
    public String subcatid2;
    /**
     * flavour and flavourname, and likewise weight and weightname, are unrelated fields here: the
     * constructor fills the first pair's ids from parameters 25 and 26 and the names from 15 and
     * 16.
     */
    public String flavour;
    public String itemtypeid;
    public String weight;
    public String servingid;
    public String qtyidd;
    /**
     * Filled by parameter 29 as text; any comparison with qty needs both parsed by the caller,
     * including handling null.
     */
    public String stock;
    public String deliverystamp;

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

    public String getItemtypeid() {
        return itemtypeid;
    }

    public void setItemtypeid(String itemtypeid) {
        this.itemtypeid = itemtypeid;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getServingid() {
        return servingid;
    }

    public void setServingid(String servingid) {
        this.servingid = servingid;
    }

    public String getQtyidd() {
        return qtyidd;
    }

    public void setQtyidd(String qtyidd) {
        this.qtyidd = qtyidd;
    }

    public String getItemFullname() {
        return itemFullname;
    }

    public void setItemFullname(String itemFullname) {
        this.itemFullname = itemFullname;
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

    public String getMancatname() {
        return mancatname;
    }

    public void setMancatname(String mancatname) {
        this.mancatname = mancatname;
    }

    public String getSubcatname1() {
        return subcatname1;
    }

    public void setSubcatname1(String subcatname1) {
        this.subcatname1 = subcatname1;
    }

    public String getSubcatname2() {
        return subcatname2;
    }

    public void setSubcatname2(String subcatname2) {
        this.subcatname2 = subcatname2;
    }

    public String getFlavourname() {
        return flavourname;
    }

    public void setFlavourname(String flavourname) {
        this.flavourname = flavourname;
    }

    public String getWeightname() {
        return weightname;
    }

    public void setWeightname(String weightname) {
        this.weightname = weightname;
    }

    public String getServingbox() {
        return servingbox;
    }

    public void setServingbox(String servingbox) {
        this.servingbox = servingbox;
    }

    public String getQuntity() {
        return quntity;
    }

    public void setQuntity(String quntity) {
        this.quntity = quntity;
    }

    public String getPercentvalue() {
        return percentvalue;
    }

    public void setPercentvalue(String percentvalue) {
        this.percentvalue = percentvalue;
    }

    public String getGoldrateval() {
        return goldrateval;
    }

    public void setGoldrateval(String goldrateval) {
        this.goldrateval = goldrateval;
    }

    /**
     * Returns null on a freshly constructed object, because the constructor never assigns qtyid.
     */
    public String getQtyid() {
        return qtyid;
    }

    public void setQtyid(String qtyid) {
        this.qtyid = qtyid;
    }

    public String getMaincatid() {
        return maincatid;
    }

    public void setMaincatid(String maincatid) {
        this.maincatid = maincatid;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    /**
     * Stores each argument in the same-named field without checks. The parameter order differs
     * from the field declarations: it starts at maincatid, and itemtypeid comes before flavour.
     * With all 30 parameters typed String, a misplaced argument still compiles, so callers must
     * match this list, not the field order.
     */
    public ItemCartModel(String maincatid, String itemcode, String id, String userid, String qty, String stampdate, String stamptime, String itemname, String rate, String discountrate, String image, String mancatname, String subcatname1, String subcatname2, String flavourname, String weightname, String servingbox, String quntity, String percentvalue, String itemFullname, String goldrateval, String subcatid1, String subcatid2, String itemtypeid, String flavour, String weight, String servingid,String qtyidd,String stock,String deliverystamp) {
        this.maincatid = maincatid;
        this.itemcode = itemcode;
        this.id = id;
        this.userid = userid;
        this.qty = qty;
        this.stampdate = stampdate;
        this.stamptime = stamptime;
        this.itemname = itemname;
        this.rate = rate;
        this.discountrate = discountrate;
        this.image = image;
        this.mancatname = mancatname;
        this.subcatname1 = subcatname1;
        this.subcatname2 = subcatname2;
        this.flavourname = flavourname;
        this.weightname = weightname;
        this.servingbox = servingbox;
        this.quntity = quntity;
        this.percentvalue = percentvalue;
        this.itemFullname = itemFullname;
        this.goldrateval = goldrateval;
        this.subcatid1 = subcatid1;
        this.subcatid2 = subcatid2;
        this.flavour = flavour;
        this.itemtypeid = itemtypeid;
        this.weight = weight;
        this.servingid = servingid;
        // qtyidd, stock and deliverystamp are the last three parameters; qtyid is not among them
        // and keeps its default null.
        this.qtyidd=qtyidd;
        this.stock=stock;
        this.deliverystamp=deliverystamp;

    }
}
