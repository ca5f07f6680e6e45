/*
 * Holds one subscription plan with every value stored as a String, amounts and percentages
 * included, so no sum or comparison is possible here without parsing first. The thirteen
 * constructor arguments do not follow the field declaration order: plantype and plantypedesc come
 * last. Most fields have getters, but planname and amount are reached through the lower-case
 * getplanname and getamount.
 */
package com.myproject.urbanfitapplication.other_screen.Model;

public class SubscriptionPlanResponseModel1 {

    public String Id;

    public String PK_PurchasePlanId;


    public String plantype;


    public String plantypedesc;

    public String planname;

    public String amount;

    public String descountamount;

    public String savepercentage;

    public String permonthamount;

    public String planvalidity;

    public String planstatus;

    public String createddate;

    /**
     * Set separately from savepercentage by the constructor; the class computes no link between
     * the two values.
     */
    public String savepercentageamount;

    public String getId() {
        return Id;
    }

    public String getDescountamount() {
        return descountamount;
    }

    public String getSavepercentage() {
        return savepercentage;
    }

    public String getPermonthamount() {
        return permonthamount;
    }

    public String getPlanvalidity() {
        return planvalidity;
    }

    public String getPlanstatus() {
        return planstatus;
    }

    public String getCreateddate() {
        return createddate;
    }

    public String getSavepercentageamount() {
        return savepercentageamount;
    }


    public String getPlantype() {
        return plantype;
    }

    public String getPlantypedesc() {
        return plantypedesc;
    }

    /**
     * All thirteen parameters are Strings, so a misplaced argument compiles and silently swaps
     * values. For example, plantype is the twelfth argument even though its field is declared
     * third.
     */
    public SubscriptionPlanResponseModel1(String id, String PK_PurchasePlanId, String planname, String amount, String descountamount, String savepercentage,
                                          String permonthamount, String planvalidity, String planstatus, String createddate, String savepercentageamount,String plantype,String plantypedesc)
    {

        this.Id = id;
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

    public String getPK_PurchasePlanId() {
        return PK_PurchasePlanId;
    }

    public String getamount() {
        return amount;
    }

    public String getplanname() {
        return planname;
    }
}
