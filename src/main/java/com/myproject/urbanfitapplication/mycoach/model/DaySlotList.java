/*
 * Holds one schedule slot: a numeric id, a schedule code, a name, and two calorie values stored as
 * strings. It also owns a list of ExcerDetailList entries. The constructor fills only the scalar
 * fields. The entry list starts empty and is filled through the list that getItemList returns, or
 * swapped whole through setItemList.
 */
package com.myproject.urbanfitapplication.mycoach.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DaySlotList implements Serializable {

	private long id;
	
	private String schedulecode,schedulename,gaincal,obtcalories;
	/**
	 * Starts empty rather than null. getItemList hands out this same list object, so callers that
	 * add to it change this slot directly.
	 */
	private List<ExcerDetailList> itemList = new ArrayList<ExcerDetailList>();

	public DaySlotList(long id, String schedulecode, String schedulename,
			String gaincal, String obtcalories) {
		this.id = id;
		this.schedulecode = schedulecode;
		this.schedulename = schedulename;
		this.gaincal = gaincal;
		this.obtcalories = obtcalories;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getschedulecode() {
		return schedulecode;
	}

	public void setschedulecode(String schedulecode) {
		this.schedulecode = schedulecode;
	}

	public String getschedulename() {
		return schedulename;
	}

	public void setschedulename(String schedulename) {
		this.schedulename = schedulename;
	}

	public String getgaincal() {
		return gaincal;
	}

	public void setgaincal(String gaincal) {
		this.gaincal = gaincal;
	}

	public String getobtcalories() {
		return obtcalories;
	}

	public void setobtcalories(String obtcalories) {
		this.obtcalories = obtcalories;
	}

	public List<ExcerDetailList> getItemList() {
		return itemList;
	}

	/**
	 * Stores the given reference as is, without copying it. Passing null makes later getItemList
	 * callers receive null.
	 */
	public void setItemList(List<ExcerDetailList> itemList) {
		this.itemList = itemList;
	}

}
