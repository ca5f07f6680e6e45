/*
 * Holds the name, serving and nutrition values of a single food item as strings, without the
 * transaction, date or schedule fields that ItemDetailList carries.
 */
package com.myproject.urbanfitapplication.daily_counter.calorie_counter.model;

public class ItemSingleView {



	public String itemcode;
	public String itemname;

	public String unit;
	public String category;
	public String calories;
	public String protein;
	public String carbs;
	public String fats;
	public String fiber;
	public String itemurl;



	public ItemSingleView(
            String itemcode, String itemname,
						  String unit,
						  String category,
						  String calories,
						  String protein, String carbs, String fats,
						  String fiber, String itemurl) {





		this.itemcode = itemcode;
		this.itemname = itemname;
		this.unit=unit;
		this.category=category;


		this.calories = calories;


		this.protein = protein;
		this.carbs = carbs;



		this.fats=fats;
		this.fiber=fiber;


		this.itemurl = itemurl;
	}



	/**
	 * The only getter; other values are read through the public fields.
	 */
	public String getitemcode() {
		return itemcode;
	}




}
