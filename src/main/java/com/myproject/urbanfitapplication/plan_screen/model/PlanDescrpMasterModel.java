package com.myproject.urbanfitapplication.plan_screen.model;

/**
 * One description line of a plan, in the column order of the plan description table.
 */
public class PlanDescrpMasterModel {

    public String id, planid, descr, descr_url, descr_status, createddate, title;

    public PlanDescrpMasterModel(String id, String planid, String descr, String descr_url, String descr_status, String createddate, String title) {
        this.id = id;
        this.planid = planid;
        this.descr = descr;
        this.descr_url = descr_url;
        this.descr_status = descr_status;
        this.createddate = createddate;
        this.title = title;
    }
}
