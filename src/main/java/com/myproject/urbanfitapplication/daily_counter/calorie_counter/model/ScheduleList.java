/*
 * Holds one meal schedule, which forms one group in ExpandableAdapter: its code, its name, the
 * calories gained, the calorie value they are compared against, and the logged entries under it.
 */
package com.myproject.urbanfitapplication.daily_counter.calorie_counter.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ScheduleList implements Serializable {

	private long id;

	private String schedulecode;

	private String schedulename;
	/**
	 * Both calorie values are kept as text but must parse as doubles, because ExpandableAdapter
	 * compares them to colour the gained value.
	 */
	private String gaincal;
	private String obtcalories;
	

	
	/**
	 * Starts as an empty list, so a schedule with no entries gives zero children instead of null.
	 */
	private List<ItemDetailList> itemList = new ArrayList<ItemDetailList>();

	public ScheduleList( long id, String schedulecode,
						String schedulename, String gaincal, String obtcalories) {
		this.id=id;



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

	/**
	 * Returns the list held here, so adding to it changes this schedule's entries directly.
	 */
	public List<com.myproject.urbanfitapplication.daily_counter.calorie_counter.model.ItemDetailList> getItemList() {
		return itemList;
	}

	/**
	 * Replaces the list; passing null makes the adapter's child count throw NullPointerException.
	 */
	public void setItemList(List<com.myproject.urbanfitapplication.daily_counter.calorie_counter.model.ItemDetailList> itemList) {
		this.itemList = itemList;
	}


}
