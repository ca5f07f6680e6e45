/*
 * Holds one logged food entry: its transaction id and date, the schedule and item it belongs to,
 * its serving and nutrition values, and an image URL. All of these are strings except the numeric
 * id. Instances are Serializable. ExpandableAdapter reads them to fill child rows and copies their
 * ids, names and unit into ConstantsValue before an edit or delete. The string fields are public
 * and also have getters and setters, so either route reads or changes the same value.
 */
package com.myproject.urbanfitapplication.daily_counter.calorie_counter.model;

import java.io.Serializable;

public class ItemDetailList implements Serializable {

	/**
	 * The only non-string field and the only private one.
	 */
	private long id;
	public String trscid;
	/**
	 * ExpandableAdapter switches on this to pick the row strip and expects "1" to "5"; a null
	 * value throws there.
	 */
	public String schedulecode;
	public String itemcode;
	public String itemname;
	public String trscdate;
	public String unit;
	public String category;
	/**
	 * Kept as text and shown unchanged in the child row.
	 */
	public String calories;
	public String itemval;
	public String itemunit;
	public String protein;
	public String carbs;
	public String fats;
	public String fiber;
	public String settimeval;
	/**
	 * ExpandableAdapter loads this only when it has at least five characters, and it calls length
	 * on it, so the value must not be null.
	 */
	public String itemurl;




	/**
	 * Arguments are stored in the order given, with no parsing or checks. Since all but id are
	 * strings, swapping two of them still compiles but mixes up the fields.
	 */
	public ItemDetailList( long id, String trscid, String schedulecode,
							  String itemcode, String itemname,
							  String trscdate,String unit,String category,
						  String calories,String itemval,
						  String itemunit,
						  String protein,String carbs,String fats,
						  String fiber,String settimeval,String itemurl) {

		this.id=id;


		this.trscid = trscid;

		this.schedulecode = schedulecode;
		this.itemcode = itemcode;
		this.itemname = itemname;

		this.trscdate=trscdate;
		this.unit=unit;
		this.category=category;


		this.calories = calories;
		this.itemval = itemval;
		this.itemunit = itemunit;

		this.protein = protein;
		this.carbs = carbs;

		this.fats=fats;
		this.fiber=fiber;

		this.settimeval=settimeval;
		this.itemurl = itemurl;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String gettrscid() {
		return trscid;
	}

	public void settrscid(String trscid) {
		this.trscid = trscid;
	}

	public String getschedulecode() {
		return schedulecode;
	}

	public void setschedulecode(String schedulecode) {
		this.schedulecode = schedulecode;
	}

	public String getitemcode() {
		return itemcode;
	}

	public void setitemcode(String itemcode) {
		this.itemcode = itemcode;
	}

	public String getitemname() {
		return itemname;
	}

	public void setitemname(String itemname) {
		this.itemname = itemname;
	}

	public String gettrscdate() {
		return trscdate;
	}

	public void settrscdate(String trscdate) {
		this.trscdate = trscdate;
	}

	public String getunit() {
		return unit;
	}

	public void setunit(String unit) {
		this.unit = unit;
	}

	public String getcategory() {
		return category;
	}

	public void setcategory(String category) {
		this.category = category;
	}

	public String getcalories() {
		return calories;
	}

	public void setcalories(String calories) {
		this.calories = calories;
	}

	public String getitemval() {
		return itemval;
	}

	public void setitemval(String itemval) {
		this.itemval = itemval;
	}

	public String getitemunit() {
		return itemunit;
	}

	public void setitemunit(String itemunit) {
		this.itemunit = itemunit;
	}

	public String getprotein() {
		return protein;
	}

	public void setprotein(String protein) {
		this.protein = protein;
	}

	public String getcarbs() {
		return carbs;
	}

	public void setcarbs(String carbs) {
		this.carbs = carbs;
	}

	public String getfats() {
		return fats;
	}

	public void setfats(String fats) {
		this.fats = fats;
	}

	public String getfiber() {
		return fiber;
	}

	public void setfiber(String fiber) {
		this.fiber = fiber;
	}

	public String getsettimeval() {
		return settimeval;
	}

	public void setsettimeval(String settimeval) {
		this.settimeval = settimeval;
	}

	public String getitemurl() {
		return itemurl;
	}

	public void setitemurl(String itemurl) {
		this.itemurl = itemurl;
	}

}
