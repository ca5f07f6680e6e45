/*
 * Holds one record as 26 String values, each reachable both as a public field and through a plain
 * getter/setter pair that reads or writes that field with no checks, copying or conversion. The
 * only constructor takes every value in field-declaration order, so an instance can't be built
 * empty and no no-argument constructor exists. Amounts, percentages, dates and day counts stay as
 * text, so any parsing, arithmetic or formatting happens in the caller. Several field names match
 * those in PlanMasterModel, but nothing here links the two classes or copies values between them.
 */
package com.myproject.urbanfitapplication.plan_screen.model;

public class PlanHistoryModel {

    /**
     * All fields are public and non-final, so any code can change them directly without going
     * through the setters. Each starts as whatever the constructor received, including null. Names
     * that differ only in case, such as createdDate and createddate, are separate fields.
     */
    public String pk_transactionId, amount, fk_purchasePlanId, payment_id, payment_type, status, creationDate, createdDate, planexpirydate, remainingdays, planstatus, plantype, planmember, id, pk_purchasePlanId, planname, amount1, descountamount, savepercentage, permonthamount, planvalidity, planstatusmasternew, createddate, savepercentageamount, plantypemasternew, plantypedesc;

    public String getPk_transactionId() {
        return pk_transactionId;
    }

    public void setPk_transactionId(String pk_transactionId) {
        this.pk_transactionId = pk_transactionId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getFk_purchasePlanId() {
        return fk_purchasePlanId;
    }

    public void setFk_purchasePlanId(String fk_purchasePlanId) {
        this.fk_purchasePlanId = fk_purchasePlanId;
    }

    public String getPayment_id() {
        return payment_id;
    }

    public void setPayment_id(String payment_id) {
        this.payment_id = payment_id;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * creationDate is its own field, separate from createdDate and createddate; setting one leaves
     * the others unchanged.
     */
    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    /**
     * Case matters here: this reads createdDate, while getCreateddate reads the lower-case
     * createddate, so a value passed for one constructor parameter is not visible through the
     * other getter.
     */
    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getPlanexpirydate() {
        return planexpirydate;
    }

    public void setPlanexpirydate(String planexpirydate) {
        this.planexpirydate = planexpirydate;
    }

    public String getRemainingdays() {
        return remainingdays;
    }

    public void setRemainingdays(String remainingdays) {
        this.remainingdays = remainingdays;
    }

    public String getPlanstatus() {
        return planstatus;
    }

    public void setPlanstatus(String planstatus) {
        this.planstatus = planstatus;
    }

    public String getPlantype() {
        return plantype;
    }

    public void setPlantype(String plantype) {
        this.plantype = plantype;
    }

    public String getPlanmember() {
        return planmember;
    }

    public void setPlanmember(String planmember) {
        this.planmember = planmember;
    }

    /**
     * id and pk_purchasePlanId are distinct fields, and nothing here keeps them equal or related.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPk_purchasePlanId() {
        return pk_purchasePlanId;
    }

    public void setPk_purchasePlanId(String pk_purchasePlanId) {
        this.pk_purchasePlanId = pk_purchasePlanId;
    }

    public String getPlanname() {
        return planname;
    }

    public void setPlanname(String planname) {
        this.planname = planname;
    }

    /**
     * amount1 is kept apart from amount, and neither is derived from the other, so the two can
     * hold different values.
     */
    public String getAmount1() {
        return amount1;
    }

    public void setAmount1(String amount1) {
        this.amount1 = amount1;
    }

    public String getDescountamount() {
        return descountamount;
    }

    public void setDescountamount(String descountamount) {
        this.descountamount = descountamount;
    }

    public String getSavepercentage() {
        return savepercentage;
    }

    public void setSavepercentage(String savepercentage) {
        this.savepercentage = savepercentage;
    }

    public String getPermonthamount() {
        return permonthamount;
    }

    public void setPermonthamount(String permonthamount) {
        this.permonthamount = permonthamount;
    }

    public String getPlanvalidity() {
        return planvalidity;
    }

    public void setPlanvalidity(String planvalidity) {
        this.planvalidity = planvalidity;
    }

    /**
     * Stored beside planstatus with no syncing: updating one through its setter leaves the other
     * as it was.
     */
    public String getPlanstatusmasternew() {
        return planstatusmasternew;
    }

    public void setPlanstatusmasternew(String planstatusmasternew) {
        this.planstatusmasternew = planstatusmasternew;
    }

    public String getCreateddate() {
        return createddate;
    }

    public void setCreateddate(String createddate) {
        this.createddate = createddate;
    }

    public String getSavepercentageamount() {
        return savepercentageamount;
    }

    public void setSavepercentageamount(String savepercentageamount) {
        this.savepercentageamount = savepercentageamount;
    }

    /**
     * Likewise independent of plantype; each has its own setter and constructor argument.
     */
    public String getPlantypemasternew() {
        return plantypemasternew;
    }

    public void setPlantypemasternew(String plantypemasternew) {
        this.plantypemasternew = plantypemasternew;
    }

    public String getPlantypedesc() {
        return plantypedesc;
    }

    public void setPlantypedesc(String plantypedesc) {
        this.plantypedesc = plantypedesc;
    }

    /**
     * All 26 parameters are Strings, so swapping two arguments still compiles and silently puts
     * values into the wrong fields; callers must follow this exact order. Null is accepted for any
     * argument and stored as is.
     */
    public PlanHistoryModel(String pk_transactionId, String amount, String fk_purchasePlanId, String payment_id, String payment_type, String status, String creationDate, String createdDate, String planexpirydate, String remainingdays, String planstatus, String plantype, String planmember, String id, String pk_purchasePlanId, String planname, String amount1, String descountamount, String savepercentage, String permonthamount, String planvalidity, String planstatusmasternew, String createddate, String savepercentageamount, String plantypemasternew, String plantypedesc) {
        // Each assignment stores the caller's String reference; since Java Strings are immutable,
        // the caller can't later alter the stored text through that reference.
        this.pk_transactionId = pk_transactionId;
        this.amount = amount;
        this.fk_purchasePlanId = fk_purchasePlanId;
        this.payment_id = payment_id;
        this.payment_type = payment_type;
        this.status = status;
        this.creationDate = creationDate;
        this.createdDate = createdDate;
        this.planexpirydate = planexpirydate;
        this.remainingdays = remainingdays;
        this.planstatus = planstatus;
        this.plantype = plantype;
        this.planmember = planmember;
        this.id = id;
        this.pk_purchasePlanId = pk_purchasePlanId;
        this.planname = planname;
        this.amount1 = amount1;
        this.descountamount = descountamount;
        this.savepercentage = savepercentage;
        this.permonthamount = permonthamount;
        this.planvalidity = planvalidity;
        this.planstatusmasternew = planstatusmasternew;
        this.createddate = createddate;
        this.savepercentageamount = savepercentageamount;
        this.plantypemasternew = plantypemasternew;
        this.plantypedesc = plantypedesc;
    }
}
