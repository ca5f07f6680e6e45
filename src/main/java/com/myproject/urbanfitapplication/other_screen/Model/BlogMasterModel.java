/*
 * Plain holder for one blog row in which every value is a String, including the ids that the JSON
 * blog models keep as ints, plus a loaddatadate value those models do not have. Nothing here
 * converts between the two shapes, so code that builds one from a JSON entry must turn PK_BlogId
 * and FK_PersonId into text itself. The fields are public and also have getters and setters, so
 * either route reads and writes the same value.
 */
package com.myproject.urbanfitapplication.other_screen.Model;

public class BlogMasterModel {

    public String pk_blogId;

    public String fk_personId;

    public String title;

    public String description;

    public String image;

    public String videoURL;

    public String webURL;

    public String isActive;

    public String blogType;

    /**
     * Stored exactly as passed; no date parsing or format check happens in this class.
     */
    public String loaddatadate;

    /**
     * The constructor takes ten Strings in a fixed order, ending with loaddatadate. Because all
     * ten share one type, a swapped pair of arguments still compiles and silently lands in the
     * wrong fields.
     */
    public BlogMasterModel(String pk_blogId,String fk_personId,String title,String description,String image,String videoURL,String webURL,String isActive,String blogType,String loaddatadate){

        this.pk_blogId = pk_blogId;
        this.fk_personId = fk_personId;
        this.title = title;
        this.description = description;
        this.image = image;
        this.videoURL = videoURL;
        this.webURL = webURL;
        this.isActive = isActive;
        this.blogType = blogType;
        this.loaddatadate = loaddatadate;


    }

    public String getPk_blogId() {
        return pk_blogId;
    }

    public void setPk_blogId(String pk_blogId) {
        this.pk_blogId = pk_blogId;
    }

    public String getFk_personId() {
        return fk_personId;
    }

    public void setFk_personId(String fk_personId) {
        this.fk_personId = fk_personId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getVideoURL() {
        return videoURL;
    }

    public void setVideoURL(String videoURL) {
        this.videoURL = videoURL;
    }

    public String getWebURL() {
        return webURL;
    }

    public void setWebURL(String webURL) {
        this.webURL = webURL;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getBlogType() {
        return blogType;
    }

    public void setBlogType(String blogType) {
        this.blogType = blogType;
    }

    public String getLoaddatadate() {
        return loaddatadate;
    }

    public void setLoaddatadate(String loaddatadate) {
        this.loaddatadate = loaddatadate;
    }
}
