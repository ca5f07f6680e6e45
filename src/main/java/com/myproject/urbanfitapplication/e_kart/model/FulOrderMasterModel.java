/*
 * Holds one flattened order row as 55 public String fields. The fields cover the ordered item's
 * ids and quantity, the order's tracking flags and dates, display names for the item's category
 * and options, an image and delivery stamp, originaldays, payment details and a full item name.
 * Values enter through the single 55-argument constructor or the setters, and since every field is
 * public, callers can also read and write them directly without the accessors. Nothing is parsed,
 * checked or derived, and two accessor pairs each share a field with another pair.
 */
package com.myproject.urbanfitapplication.e_kart.model;

/**
 * No no-argument constructor is declared, so Java supplies none: every instance is built by
 * passing all 55 values in order, though any of them may be null.
 */
public class FulOrderMasterModel {
    /**
     * First of five field groups, filled by constructor parameters 1 to 20 (oid through stampid),
     * in the same order as they are declared here.
     */
    public String oid;
    public String itemcode;
    public String catid;
    public String subcat1;
    public String subcat2;
    public String flavourid;
    public String itemtypeid;
    public String servingid;
    public String qtyid;
    public String weightid;
    /**
     * The quantity is held as text; nothing in this class converts it to a number, so non-numeric
     * or null values pass through unchanged.
     */
    public String qty;
    public String ouserid;
    public String addressid;
    /**
     * orderdate/ordertime and modifydate/modifytime are independent text pairs; the class never
     * compares them or updates one from the other.
     */
    public String orderdate;
    public String ordertime;
    public String modifydate;
    public String modifytime;
    /**
     * status is free text; no allowed values are defined or checked here.
     */
    public String status;
    public String stampuser;
    public String stampid;

    /**
     * Parameters 21 to 35 fill this block, and its names and order are the same as the fields of
     * OrderTrackMasterModel.
     */
    public String id;
    public String orderid;
    public String userid;
    /**
     * Each stage flag (approved, packaged, readyfordispatch, delivered) has its own date field;
     * the two are set separately and nothing keeps a flag and its date consistent.
     */
    public String approved;
    public String approveddate;
    public String packaged;
    public String packageddate;
    public String readyfordispatch;
    public String readyfordispatchdate;
    public String delivered;
    public String delivereddate;
    public String entrydate;
    public String entrytime;
    public String stampuserid;
    public String stampusername;

    /**
     * Parameters 36 to 43 fill these name fields; nothing checks that a name agrees with the
     * matching id field in the first group, for example subcat1name with subcat1.
     */
    public String maincatname;
    public String subcat1name;
    public String subcat2name;
    public String itemtypename;
    public String flavourname;
    public String weghtiname;
    public String servingname;
    public String qtyname;
    /**
     * image and deliverystamp take parameters 44 and 45, after the name fields.
     */
    public String image;
    public String deliverystamp;

    /**
     * Parameter 46, stored as text like every other field.
     */
    public String originaldays;

    /**
     * Payment group, parameters 47 to 54; idpay, useridpay and orderidpay are separate from the
     * tracking block's id, userid and orderid, so the two sets can hold different values.
     */
    public String idpay;
    public String useridpay;
    public String orderidpay;
    /**
     * A caller doing arithmetic on amount must parse it and deal with null or non-numeric text
     * itself.
     */
    public String amount;
    public String paymentid;
    public String paymode;
    /**
     * stampdate/stamptime are a fourth date-time pair, separate from orderdate, modifydate and
     * entrydate with their times; each is set only through its own setter, argument or field.
     */
    public String stampdate;
    public String stamptime;

    /**
     * Filled by the 55th and last constructor parameter.
     */
    public String itemFullname;

    /**
     * Every getter returns the field exactly as stored, so it yields null for any value that was
     * passed as null or set to null later.
     */
    public String getOriginaldays() {
        return originaldays;
    }

    public void setOriginaldays(String originaldays) {
        this.originaldays = originaldays;
    }

    public String getIdpay() {
        return idpay;
    }

    public void setIdpay(String idpay) {
        this.idpay = idpay;
    }

    public String getUseridpay() {
        return useridpay;
    }

    public void setUseridpay(String useridpay) {
        this.useridpay = useridpay;
    }

    public String getOrderidpay() {
        return orderidpay;
    }

    public void setOrderidpay(String orderidpay) {
        this.orderidpay = orderidpay;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPaymentid() {
        return paymentid;
    }

    public void setPaymentid(String paymentid) {
        this.paymentid = paymentid;
    }

    public String getPaymode() {
        return paymode;
    }

    public void setPaymode(String paymode) {
        this.paymode = paymode;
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getItemFullname() {
        return itemFullname;
    }

    public void setItemFullname(String itemFullname) {
        this.itemFullname = itemFullname;
    }

    /**
     * getOid and getoId both return oid, and setOid and setoId both write it, so a value stored
     * through one spelling is read back through the other.
     */
    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    /**
     * getOuserid and getoUserid share the ouserid field in the same way, as do their setters.
     */
    public String getOuserid() {
        return ouserid;
    }

    public void setOuserid(String ouserid) {
        this.ouserid = ouserid;
    }

    public String getMaincatname() {
        return maincatname;
    }

    public void setMaincatname(String maincatname) {
        this.maincatname = maincatname;
    }

    public String getSubcat1name() {
        return subcat1name;
    }

    public void setSubcat1name(String subcat1name) {
        this.subcat1name = subcat1name;
    }

    public String getSubcat2name() {
        return subcat2name;
    }

    public void setSubcat2name(String subcat2name) {
        this.subcat2name = subcat2name;
    }

    public String getItemtypename() {
        return itemtypename;
    }

    public void setItemtypename(String itemtypename) {
        this.itemtypename = itemtypename;
    }

    public String getFlavourname() {
        return flavourname;
    }

    public void setFlavourname(String flavourname) {
        this.flavourname = flavourname;
    }

    public String getWeghtiname() {
        return weghtiname;
    }

    public void setWeghtiname(String weghtiname) {
        this.weghtiname = weghtiname;
    }

    public String getServingname() {
        return servingname;
    }

    public void setServingname(String servingname) {
        this.servingname = servingname;
    }

    public String getQtyname() {
        return qtyname;
    }

    public void setQtyname(String qtyname) {
        this.qtyname = qtyname;
    }

    /**
     * Second capitalisation of the oid accessors; removing either pair only affects callers that
     * use that spelling, since both reach the same field.
     */
    public String getoId() {
        return oid;
    }

    public void setoId(String oid) {
        this.oid = oid;
    }

    public String getItemcode() {
        return itemcode;
    }

    public void setItemcode(String itemcode) {
        this.itemcode = itemcode;
    }

    public String getCatid() {
        return catid;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public String getSubcat1() {
        return subcat1;
    }

    public void setSubcat1(String subcat1) {
        this.subcat1 = subcat1;
    }

    public String getSubcat2() {
        return subcat2;
    }

    public void setSubcat2(String subcat2) {
        this.subcat2 = subcat2;
    }

    public String getFlavourid() {
        return flavourid;
    }

    public void setFlavourid(String flavourid) {
        this.flavourid = flavourid;
    }

    public String getItemtypeid() {
        return itemtypeid;
    }

    public void setItemtypeid(String itemtypeid) {
        this.itemtypeid = itemtypeid;
    }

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

    public String getWeightid() {
        return weightid;
    }

    public void setWeightid(String weightid) {
        this.weightid = weightid;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    /**
     * Second capitalisation of the ouserid accessors, backed by the same field as
     * getOuserid/setOuserid.
     */
    public String getoUserid() {
        return ouserid;
    }

    public void setoUserid(String ouserid) {
        this.ouserid = ouserid;
    }

    public String getAddressid() {
        return addressid;
    }

    public void setAddressid(String addressid) {
        this.addressid = addressid;
    }

    public String getOrderdate() {
        return orderdate;
    }

    public void setOrderdate(String orderdate) {
        this.orderdate = orderdate;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public void setOrdertime(String ordertime) {
        this.ordertime = ordertime;
    }

    public String getModifydate() {
        return modifydate;
    }

    public void setModifydate(String modifydate) {
        this.modifydate = modifydate;
    }

    public String getModifytime() {
        return modifytime;
    }

    public void setModifytime(String modifytime) {
        this.modifytime = modifytime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStampuser() {
        return stampuser;
    }

    public void setStampuser(String stampuser) {
        this.stampuser = stampuser;
    }

    public String getStampid() {
        return stampid;
    }

    public void setStampid(String stampid) {
        this.stampid = stampid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getApproved() {
        return approved;
    }

    public void setApproved(String approved) {
        this.approved = approved;
    }

    public String getApproveddate() {
        return approveddate;
    }

    public void setApproveddate(String approveddate) {
        this.approveddate = approveddate;
    }

    public String getPackaged() {
        return packaged;
    }

    public void setPackaged(String packaged) {
        this.packaged = packaged;
    }

    public String getPackageddate() {
        return packageddate;
    }

    public void setPackageddate(String packageddate) {
        this.packageddate = packageddate;
    }

    public String getReadyfordispatch() {
        return readyfordispatch;
    }

    public void setReadyfordispatch(String readyfordispatch) {
        this.readyfordispatch = readyfordispatch;
    }

    public String getReadyfordispatchdate() {
        return readyfordispatchdate;
    }

    public void setReadyfordispatchdate(String readyfordispatchdate) {
        this.readyfordispatchdate = readyfordispatchdate;
    }

    public String getDelivered() {
        return delivered;
    }

    public void setDelivered(String delivered) {
        this.delivered = delivered;
    }

    public String getDelivereddate() {
        return delivereddate;
    }

    public void setDelivereddate(String delivereddate) {
        this.delivereddate = delivereddate;
    }

    public String getEntrydate() {
        return entrydate;
    }

    public void setEntrydate(String entrydate) {
        this.entrydate = entrydate;
    }

    public String getEntrytime() {
        return entrytime;
    }

    public void setEntrytime(String entrytime) {
        this.entrytime = entrytime;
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

    public String getDeliverystamp() {
        return deliverystamp;
    }

    public void setDeliverystamp(String deliverystamp) {
        this.deliverystamp = deliverystamp;
    }

    /**
     * Stores each parameter in the field with the same name, with no defaults or checks. All 55
     * parameters are String, so two arguments passed in swapped positions still compile and land
     * in the wrong fields; callers must follow this exact order, which matches the field
     * declarations from oid to itemFullname.
     */
    public FulOrderMasterModel(String oid, String itemcode, String catid, String subcat1, String subcat2, String flavourid, String itemtypeid, String servingid, String qtyid, String weightid, String qty, String ouserid, String addressid, String orderdate, String ordertime, String modifydate, String modifytime, String status, String stampuser, String stampid, String id, String orderid, String userid, String approved, String approveddate, String packaged, String packageddate, String readyfordispatch, String readyfordispatchdate, String delivered, String delivereddate, String entrydate, String entrytime, String stampuserid, String stampusername, String maincatname, String subcat1name, String subcat2name, String itemtypename, String flavourname, String weghtiname, String servingname, String qtyname, String image,String deliverystamp,String originaldays,String idpay, String useridpay, String orderidpay, String amount, String paymentid, String paymode, String stampdate, String stamptime, String itemFullname) {
        this.oid = oid;
        this.itemcode = itemcode;
        this.catid = catid;
        this.subcat1 = subcat1;
        this.subcat2 = subcat2;
        this.flavourid = flavourid;
        this.itemtypeid = itemtypeid;
        this.servingid = servingid;
        this.qtyid = qtyid;
        this.weightid = weightid;
        this.qty = qty;
        this.ouserid = ouserid;
        this.addressid = addressid;
        this.orderdate = orderdate;
        this.ordertime = ordertime;
        this.modifydate = modifydate;
        this.modifytime = modifytime;
        this.status = status;
        this.stampuser = stampuser;
        this.stampid = stampid;
        // Tracking values begin here, at parameter 21.
        this.id = id;
        this.orderid = orderid;
        this.userid = userid;
        this.approved = approved;
        this.approveddate = approveddate;
        this.packaged = packaged;
        this.packageddate = packageddate;
        this.readyfordispatch = readyfordispatch;
        this.readyfordispatchdate = readyfordispatchdate;
        this.delivered = delivered;
        this.delivereddate = delivereddate;
        this.entrydate = entrydate;
        this.entrytime = entrytime;
        this.stampuserid = stampuserid;
        this.stampusername = stampusername;
        // Display names start at parameter 36.
        this.maincatname = maincatname;
        this.subcat1name = subcat1name;
        this.subcat2name = subcat2name;
        this.itemtypename = itemtypename;
        this.flavourname = flavourname;
        this.weghtiname = weghtiname;
        this.servingname = servingname;
        this.qtyname = qtyname;
        this.image = image;
        // deliverystamp and originaldays, parameters 45 and 46, sit between the display names and
        // the payment group.
        this.deliverystamp=deliverystamp;
        this.originaldays=originaldays;
        // Payment values, parameters 47 to 54, followed by itemFullname as the last one.
        this.idpay=idpay;
        this.useridpay=useridpay;
        this.orderidpay=orderidpay;
        this.amount=amount;
        this.paymentid=paymentid;
        this.paymode=paymode;
        this.stampdate=stampdate;
        this.stamptime=stamptime;
        this.itemFullname=itemFullname;

    }
}
