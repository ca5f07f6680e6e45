package com.myproject.urbanfitapplication.e_kart.model;

/**
 * One home slider image, in the column order of Sliderimage. A title holding "#" is a deep link
 * tag that the slider follows when tapped.
 */
public class SwiperImagesModel {

    public String id, stampuserid, imageurl, type, status,
            subtitle, title, creationdate, creationtime, stampusername;

    public SwiperImagesModel(String id, String stampuserid, String imageurl, String type, String status,
                             String subtitle, String title, String creationdate, String creationtime, String stampusername) {
        this.id = id;
        this.stampuserid = stampuserid;
        this.imageurl = imageurl;
        this.type = type;
        this.status = status;
        this.subtitle = subtitle;
        this.title = title;
        this.creationdate = creationdate;
        this.creationtime = creationtime;
        this.stampusername = stampusername;
    }
}
