/*
 * Holds one plan-detail row as a Serializable value, so a whole instance can go through Java
 * object serialization. The public fields and the getters and setters reach the same data, so a
 * write through either route is seen by both.
 */
package com.myproject.urbanfitapplication.other_screen.Adapter;

import java.io.Serializable;

public class PlanDetailList implements Serializable {
    /**
     * The long id is private and kept apart from the public String ID; each is set on its own, and
     * nothing keeps the two in step.
     */
    private long id;
    public String ID;
    public String PK_PurchasePlanId;
    public String Description;



    /**
     * The DESCRIPTION argument lands in the Description field; no argument is checked, so null
     * values are stored as given.
     */
    public PlanDetailList(long id, String ID, String PK_PurchasePlanId, String DESCRIPTION) {
        this.id = id;
        this.ID = ID;
        this.PK_PurchasePlanId = PK_PurchasePlanId;
        this.Description = DESCRIPTION;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getPK_PurchasePlanId() {
        return PK_PurchasePlanId;
    }

    public void setPK_PurchasePlanId(String PK_PurchasePlanId) {
        this.PK_PurchasePlanId = PK_PurchasePlanId;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String DESCRIPTION) {
        Description = DESCRIPTION;
    }


}
