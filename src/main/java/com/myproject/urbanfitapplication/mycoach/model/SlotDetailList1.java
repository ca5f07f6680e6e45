package com.myproject.urbanfitapplication.mycoach.model;

import java.io.Serializable;

/**
 * Holds one time slot: a numeric id plus a slot id, start time, end time and status, all as
 * strings. The public fields and the getter and setter pairs reach the same state, and the class
 * can be serialized.
 */
public class SlotDetailList1 implements Serializable {

	private long id;
	
	public String slotid,fromtime,totime,slotstatus;

	public SlotDetailList1(long id, String slotid, String fromtime,
			String totime, String slotstatus) {
		this.id = id;
		this.slotid = slotid;
		this.fromtime = fromtime;
		this.totime = totime;
		this.slotstatus = slotstatus;
	}
	/**
	 * Leaves id at 0 and every string null, so callers must fill the fields through setters or
	 * direct writes before reading them.
	 */
	public SlotDetailList1() {
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getslotid() {
		return slotid;
	}

	public void setslotid(String slotid) {
		this.slotid = slotid;
	}

	public String getfromtime() {
		return fromtime;
	}

	public void setfromtime(String fromtime) {
		this.fromtime = fromtime;
	}

	public String gettotime() {
		return totime;
	}

	public void settotime(String totime) {
		this.totime = totime;
	}

	public String getslotstatus() {
		return slotstatus;
	}

	public void setslotstatus(String slotstatus) {
		this.slotstatus = slotstatus;
	}

}
