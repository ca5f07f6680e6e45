/*
 * Holds one delivery address as plain text values, with no checks or conversions. The fields are
 * public, so code can read them directly or through the accessors, and both see the same value. An
 * instance is built either all at once through the 23-argument constructor, or empty and then
 * filled with setters.
 */
package com.myproject.urbanfitapplication.e_kart.model;

/**
 * One delivery address. countryname, pincodeval (the pincode text), cityname, statename and
 * addressname (the address type's name) are looked up from their ids; the rest are the
 * address table's columns. All values are Strings, stored as given.
 */
public class AdreessModel {

    /**
     * Each id field (countryid, pincode, cityid, stateid, addresstypeid) sits next to the
     * looked-up text for it. Only the text side has a getter, so the ids, like userid and the
     * creation, modify and stamp values, are read through the public fields.
     */
    public String id, countryid, countryname, userid, name, mobile,
            pincode, pincodeval, address1, address2, address3, cityid,
            cityname, stateid, statename, addresstypeid, addressname, creationdate,
            creationtime, modifydate, modifytime, stampid, stampuser;

    /**
     * Leaves every field null until a setter or a direct assignment fills it.
     */
    public AdreessModel() {
    }

    /**
     * The arguments are positional and all Strings, so two swapped arguments still compile and
     * land in the wrong fields. The order is the field declaration order, from id to stampuser.
     */
    public AdreessModel(String id, String countryid, String countryname, String userid, String name, String mobile,
                        String pincode, String pincodeval, String address1, String address2, String address3, String cityid,
                        String cityname, String stateid, String statename, String addresstypeid, String addressname, String creationdate,
                        String creationtime, String modifydate, String modifytime, String stampid, String stampuser) {
        this.id = id;
        this.countryid = countryid;
        this.countryname = countryname;
        this.userid = userid;
        this.name = name;
        this.mobile = mobile;
        this.pincode = pincode;
        this.pincodeval = pincodeval;
        this.address1 = address1;
        this.address2 = address2;
        this.address3 = address3;
        this.cityid = cityid;
        this.cityname = cityname;
        this.stateid = stateid;
        this.statename = statename;
        this.addresstypeid = addresstypeid;
        this.addressname = addressname;
        this.creationdate = creationdate;
        this.creationtime = creationtime;
        this.modifydate = modifydate;
        this.modifytime = modifytime;
        this.stampid = stampid;
        this.stampuser = stampuser;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCountryid(String countryid) {
        this.countryid = countryid;
    }

    public String getCountryname() {
        return countryname;
    }

    public void setCountryname(String countryname) {
        this.countryname = countryname;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    /**
     * Returns the pincode text; the pincode field, which has only a setter, holds the value that
     * text is looked up from.
     */
    public String getPincodeval() {
        return pincodeval;
    }

    public void setPincodeval(String pincodeval) {
        this.pincodeval = pincodeval;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getAddress3() {
        return address3;
    }

    public void setAddress3(String address3) {
        this.address3 = address3;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public void setStateid(String stateid) {
        this.stateid = stateid;
    }

    public String getStatename() {
        return statename;
    }

    public void setStatename(String statename) {
        this.statename = statename;
    }

    public void setAddresstypeid(String addresstypeid) {
        this.addresstypeid = addresstypeid;
    }

    /**
     * This is separate from the street lines in address1 to address3, which the constructor takes
     * in that order before the city and state values.
     */
    public String getAddressname() {
        return addressname;
    }

    public void setAddressname(String addressname) {
        this.addressname = addressname;
    }

    public void setCreationdate(String creationdate) {
        this.creationdate = creationdate;
    }

    public void setCreationtime(String creationtime) {
        this.creationtime = creationtime;
    }

    public void setModifydate(String modifydate) {
        this.modifydate = modifydate;
    }

    public void setModifytime(String modifytime) {
        this.modifytime = modifytime;
    }

    public void setStampid(String stampid) {
        this.stampid = stampid;
    }

    public void setStampuser(String stampuser) {
        this.stampuser = stampuser;
    }
}
