package com.myproject.urbanfitapplication.other_screen.Model;

/**
 * One brand on the home screen: a MainCategoryMaster row's id, name and image URL.
 */
public class SearchBrands {

    public String id, name, image;

    public SearchBrands(String id, String name, String image) {
        this.id = id;
        this.name = name;
        this.image = image;
    }

    public String getId() {
        return id;
    }
}
