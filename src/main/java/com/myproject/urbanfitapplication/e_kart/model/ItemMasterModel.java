/*
 * Carries one shop item as text. It is filled either in one call to the 43-argument constructor or
 * field by field through setters on an empty instance. Nothing here is parsed, checked or
 * recomputed: prices, ids and dates stay Strings, and the two derived values are supplied by the
 * caller and kept as given. Other screens read it through getters or the public fields;
 * ProductAuthenticity, for one, joins getMaincatname and getItemname with a space for its heading.
 */
package com.myproject.urbanfitapplication.e_kart.model;

/**
 * One shop item. The first 40 values are columns 0-39 of ItemMasterFetchNew (id to stampusername),
 * then the derived percentvalue (percent off rate) and goldratepercent (price after the gold
 * discount), then itemname (column 41, fullItemName). All values are Strings, stored as given.
 */
public class ItemMasterModel {

    /**
     * The fields are declared in constructor order, and positions 0 to 39 match table columns 0 to
     * 39. For example, name is column 17, itemimage is column 18, rate is column 21 and imageurl1
     * to imageurl7 are columns 28 to 34.
     */
    public String id, maincatid, maincatname, subcatid1, subcat1name,
            subcatid2, subcat2name, itemtypeid, itemtypename, flavourid,
            flavourname, weightid, weightname, servingid, servingname,
            qtyid, qtyname, name, itemimage, orderid,
            shortdescription, rate, discountrate, goldrate, deliverystamp,
            features, longdescription, descriptiontitle, imageurl1, imageurl2,
            imageurl3, imageurl4, imageurl5, imageurl6, imageurl7,
            status, creationdate, creationtime, stampuserid, stampusername,
            percentvalue, goldratepercent, itemname;

    /**
     * All fields start null, so a getter called before its setter returns null.
     */
    public ItemMasterModel() {
    }

    /**
     * The arguments are positional and all Strings, so a misplaced argument compiles. The first 40
     * can be passed from a cursor index by index. itemname comes from column 41 but is the 43rd
     * argument (zero-based 42), after percentvalue at 40 and goldratepercent at 41, so argument
     * index and column number part ways there.
     */
    public ItemMasterModel(String id, String maincatid, String maincatname, String subcatid1, String subcat1name,
                           String subcatid2, String subcat2name, String itemtypeid, String itemtypename, String flavourid,
                           String flavourname, String weightid, String weightname, String servingid, String servingname,
                           String qtyid, String qtyname, String name, String itemimage, String orderid,
                           String shortdescription, String rate, String discountrate, String goldrate, String deliverystamp,
                           String features, String longdescription, String descriptiontitle, String imageurl1, String imageurl2,
                           String imageurl3, String imageurl4, String imageurl5, String imageurl6, String imageurl7,
                           String status, String creationdate, String creationtime, String stampuserid, String stampusername,
                           String percentvalue, String goldratepercent, String itemname) {
        this.id = id;
        this.maincatid = maincatid;
        this.maincatname = maincatname;
        this.subcatid1 = subcatid1;
        this.subcat1name = subcat1name;
        this.subcatid2 = subcatid2;
        this.subcat2name = subcat2name;
        this.itemtypeid = itemtypeid;
        this.itemtypename = itemtypename;
        this.flavourid = flavourid;
        this.flavourname = flavourname;
        this.weightid = weightid;
        this.weightname = weightname;
        this.servingid = servingid;
        this.servingname = servingname;
        this.qtyid = qtyid;
        this.qtyname = qtyname;
        this.name = name;
        this.itemimage = itemimage;
        this.orderid = orderid;
        this.shortdescription = shortdescription;
        this.rate = rate;
        this.discountrate = discountrate;
        this.goldrate = goldrate;
        this.deliverystamp = deliverystamp;
        this.features = features;
        this.longdescription = longdescription;
        this.descriptiontitle = descriptiontitle;
        this.imageurl1 = imageurl1;
        this.imageurl2 = imageurl2;
        this.imageurl3 = imageurl3;
        this.imageurl4 = imageurl4;
        this.imageurl5 = imageurl5;
        this.imageurl6 = imageurl6;
        this.imageurl7 = imageurl7;
        this.status = status;
        this.creationdate = creationdate;
        this.creationtime = creationtime;
        this.stampuserid = stampuserid;
        this.stampusername = stampusername;
        this.percentvalue = percentvalue;
        this.goldratepercent = goldratepercent;
        this.itemname = itemname;
    }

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

    public String getMaincatname() {
        return maincatname;
    }

    public void setMaincatname(String maincatname) {
        this.maincatname = maincatname;
    }

    /**
     * subcat1name, subcatid2, subcat2name, itemtypeid and itemtypename have only setters, so they
     * are read through the public fields.
     */
    public String getSubcatid1() {
        return subcatid1;
    }

    public void setSubcatid1(String subcatid1) {
        this.subcatid1 = subcatid1;
    }

    public void setSubcat1name(String subcat1name) {
        this.subcat1name = subcat1name;
    }

    public void setSubcatid2(String subcatid2) {
        this.subcatid2 = subcatid2;
    }

    public void setSubcat2name(String subcat2name) {
        this.subcat2name = subcat2name;
    }

    public void setItemtypeid(String itemtypeid) {
        this.itemtypeid = itemtypeid;
    }

    public void setItemtypename(String itemtypename) {
        this.itemtypename = itemtypename;
    }

    /**
     * Of the option ids and names, flavourid, weightid, servingid and qtyid have getters, but only
     * weightname has a name getter. flavourname, servingname and qtyname are read through the
     * public fields.
     */
    public String getFlavourid() {
        return flavourid;
    }

    public void setFlavourid(String flavourid) {
        this.flavourid = flavourid;
    }

    public void setFlavourname(String flavourname) {
        this.flavourname = flavourname;
    }

    public String getWeightid() {
        return weightid;
    }

    public void setWeightid(String weightid) {
        this.weightid = weightid;
    }

    public String getWeightname() {
        return weightname;
    }

    public void setWeightname(String weightname) {
        this.weightname = weightname;
    }

    public String getServingid() {
        return servingid;
    }

    public void setServingid(String servingid) {
        this.servingid = servingid;
    }

    public void setServingname(String servingname) {
        this.servingname = servingname;
    }

    public String getQtyid() {
        return qtyid;
    }

    public void setQtyid(String qtyid) {
        this.qtyid = qtyid;
    }

    public void setQtyname(String qtyname) {
        this.qtyname = qtyname;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getItemimage() {
        return itemimage;
    }

    public void setItemimage(String itemimage) {
        this.itemimage = itemimage;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    /**
     * features, longdescription and descriptiontitle have only setters, unlike shortdescription.
     */
    public String getShortdescription() {
        return shortdescription;
    }

    public void setShortdescription(String shortdescription) {
        this.shortdescription = shortdescription;
    }

    /**
     * Returned as the stored text; any arithmetic needs the caller to parse it, and that is where
     * a non-numeric value would fail.
     */
    public String getRate() {
        return rate;
    }

    /**
     * Setting rate, discountrate or goldrate leaves percentvalue and goldratepercent unchanged.
     * Those change only through their own setters or the constructor.
     */
    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getDiscountrate() {
        return discountrate;
    }

    public void setDiscountrate(String discountrate) {
        this.discountrate = discountrate;
    }

    /**
     * goldrate has no getter and is read through the public field.
     */
    public void setGoldrate(String goldrate) {
        this.goldrate = goldrate;
    }

    public String getDeliverystamp() {
        return deliverystamp;
    }

    public void setDeliverystamp(String deliverystamp) {
        this.deliverystamp = deliverystamp;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public void setLongdescription(String longdescription) {
        this.longdescription = longdescription;
    }

    public void setDescriptiontitle(String descriptiontitle) {
        this.descriptiontitle = descriptiontitle;
    }

    /**
     * imageurl1 to imageurl7 may hold empty text. Code that lists images has to skip those, as
     * ProductDetaileimages does when it reads the same columns.
     */
    public String getImageurl1() {
        return imageurl1;
    }

    public void setImageurl1(String imageurl1) {
        this.imageurl1 = imageurl1;
    }

    public String getImageurl2() {
        return imageurl2;
    }

    public void setImageurl2(String imageurl2) {
        this.imageurl2 = imageurl2;
    }

    public String getImageurl3() {
        return imageurl3;
    }

    public void setImageurl3(String imageurl3) {
        this.imageurl3 = imageurl3;
    }

    public String getImageurl4() {
        return imageurl4;
    }

    public void setImageurl4(String imageurl4) {
        this.imageurl4 = imageurl4;
    }

    public String getImageurl5() {
        return imageurl5;
    }

    public void setImageurl5(String imageurl5) {
        this.imageurl5 = imageurl5;
    }

    public String getImageurl6() {
        return imageurl6;
    }

    public void setImageurl6(String imageurl6) {
        this.imageurl6 = imageurl6;
    }

    public String getImageurl7() {
        return imageurl7;
    }

    public void setImageurl7(String imageurl7) {
        this.imageurl7 = imageurl7;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCreationdate(String creationdate) {
        this.creationdate = creationdate;
    }

    public void setCreationtime(String creationtime) {
        this.creationtime = creationtime;
    }

    public void setStampuserid(String stampuserid) {
        this.stampuserid = stampuserid;
    }

    public void setStampusername(String stampusername) {
        this.stampusername = stampusername;
    }

    /**
     * percentvalue has no getter and is read through the public field.
     */
    public void setPercentvalue(String percentvalue) {
        this.percentvalue = percentvalue;
    }

    /**
     * Returned exactly as supplied; it is not recalculated from goldrate.
     */
    public String getGoldratepercent() {
        return goldratepercent;
    }

    public void setGoldratepercent(String goldratepercent) {
        this.goldratepercent = goldratepercent;
    }

    /**
     * This is the full name from column 41. It is distinct from name (column 17), which has only a
     * setter and is read through the public field.
     */
    public String getItemname() {
        return itemname;
    }

    public void setItemname(String itemname) {
        this.itemname = itemname;
    }
}
