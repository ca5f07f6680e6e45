/*
 * Holds one order's tracking record as 15 public String fields. These are an id, order and user
 * ids, four stage flags each paired with a date, an entry date and time, and the stamping user's
 * id and name. The constructor fills them in declaration order, and the getters and setters read
 * and write the same fields, which callers can also reach directly. No stage order is enforced:
 * any flag or date can be set on its own, in any sequence.
 */
package com.myproject.urbanfitapplication.e_kart.model;

public class OrderTrackMasterModel {

    public String id;
    public String orderid;
    public String userid;
    /**
     * Stage flags are text, not booleans; the class gives no meaning to any value and accepts
     * null.
     */
    public String approved;
    public String approveddate;

    public String packaged;
    public String packageddate;
    public String readyfordispatch;
    public String readyfordispatchdate;

    public String delivered;
    public String delivereddate;

    /**
     * entrydate and entrytime are separate from the four stage dates and from each other; no
     * combined timestamp is built here.
     */
    public String entrydate;
    public String entrytime;

    public String stampuserid;
    public String stampusername;

    /**
     * Getters hand back the stored value unchanged, null included.
     */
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

    /**
     * All 15 parameters are String and are stored by position into the same-named fields, so
     * swapping, for example, approved and approveddate (parameters 4 and 5) compiles and silently
     * puts each value in the other's field.
     */
    public OrderTrackMasterModel(String id, String orderid, String userid, String approved, String approveddate, String packaged, String packageddate, String readyfordispatch, String readyfordispatchdate, String delivered, String delivereddate, String entrydate, String entrytime, String stampuserid, String stampusername) {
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
    }
}
