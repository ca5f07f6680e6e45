/*
 * Holds one coupon for a plan as five Strings. The discount percentage stays as text, so any
 * arithmetic needs parsing by the caller. Only id has a getter, and the other values are read from
 * the public fields.
 */
package com.myproject.urbanfitapplication.other_screen.Model;

public class PlanCouponModel {

    public String id;

    public String planid;

    public String couponcode;


    public String descountpercentage;


    public String coupon_status;


    /**
     * Arguments are stored in the given order without checks; since all are Strings, a swap
     * compiles unnoticed.
     */
    public PlanCouponModel(String id, String planid, String couponcode,String descountpercentage,String coupon_status) {

        this.id = id;
        this.planid = planid;
        this.couponcode = couponcode;
        this.descountpercentage = descountpercentage;
        this.coupon_status = coupon_status;
    }

    public String getid() {
        return id;
    }
}
