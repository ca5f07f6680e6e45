/*
 * One choice for a drop-down list, filled by Gson from the JSON keys Id, Name, Value and Type,
 * with plain getters and setters. The fields have no initializers, so a missing key leaves Id at 0
 * and the strings null.
 */
package com.myproject.urbanfitapplication.other_screen.Model;

import com.google.gson.annotations.SerializedName;

public class SpinnerListModel {

    @SerializedName("Id")
    private int Id;

    @SerializedName("Name")
    private String Name;

    @SerializedName("Value")
    private String Value;

    @SerializedName("Type")
    private String Type;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }
}
