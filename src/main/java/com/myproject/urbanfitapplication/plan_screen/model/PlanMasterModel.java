/*
 * Holds one record as 13 String values, each exposed as a public field and through a getter/setter
 * pair that stores or returns it unchanged. The single constructor requires all 13 in declaration
 * order, so no no-argument constructor exists. Numbers and dates remain text for callers to parse.
 */
package com.myproject.urbanfitapplication.plan_screen.model;

public class PlanMasterModel {

    /**
     * Public and non-final, so these can be changed directly, bypassing the setters. The
     * upper-case Id is the field behind getId and setId.
     */
    public String Id, PK_PurchasePlanId, planname, amount, descountamount, savepercentage, permonthamount, planvalidity, planstatus, createddate, savepercentageamount, plantype, plantypedesc;

    public String getId() {
        return Id;
    }

    /**
     * The parameter id differs from the field Id only by case, so no this prefix is needed;
     * renaming either to match the other would make this line assign the parameter to itself.
     */
    public void setId(String id) {
        Id = id;
    }

    public String getPK_PurchasePlanId() {
        return PK_PurchasePlanId;
    }

    public void setPK_PurchasePlanId(String PK_PurchasePlanId) {
        this.PK_PurchasePlanId = PK_PurchasePlanId;
    }

    public String getPlanname() {
        return planname;
    }

    public void setPlanname(String planname) {
        this.planname = planname;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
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

    public String getPlanstatus() {
        return planstatus;
    }

    public void setPlanstatus(String planstatus) {
        this.planstatus = planstatus;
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

    public String getPlantype() {
        return plantype;
    }

    public void setPlantype(String plantype) {
        this.plantype = plantype;
    }

    /**
     * plantypedesc is stored independently of plantype; neither is derived from the other.
     */
    public String getPlantypedesc() {
        return plantypedesc;
    }

    public void setPlantypedesc(String plantypedesc) {
        this.plantypedesc = plantypedesc;
    }

    /**
     * All 13 parameters are Strings, so arguments in the wrong order still compile and land in the
     * wrong fields; follow the declared order. Nulls are stored unchanged.
     */
    public PlanMasterModel(String id, String PK_PurchasePlanId, String planname, String amount, String descountamount, String savepercentage, String permonthamount, String planvalidity, String planstatus, String createddate, String savepercentageamount, String plantype, String plantypedesc) {
        // The lower-case parameter id fills the upper-case field Id.
        Id = id;
        this.PK_PurchasePlanId = PK_PurchasePlanId;
        this.planname = planname;
        this.amount = amount;
        this.descountamount = descountamount;
        this.savepercentage = savepercentage;
        this.permonthamount = permonthamount;
        this.planvalidity = planvalidity;
        this.planstatus = planstatus;
        this.createddate = createddate;
        this.savepercentageamount = savepercentageamount;
        this.plantype = plantype;
        this.plantypedesc = plantypedesc;
    }
}
