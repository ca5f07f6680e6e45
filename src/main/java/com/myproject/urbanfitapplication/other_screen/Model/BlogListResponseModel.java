/*
 * One blog entry, filled by Gson from the JSON keys named in @SerializedName and passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must write and read
 * the nine fields in the same order and with the same types: two ints, then seven strings. CREATOR
 * is the static hook the platform uses to rebuild the object from that stream.
 */
package com.myproject.urbanfitapplication.other_screen.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BlogListResponseModel implements Parcelable {

    @SerializedName("PK_BlogId")
    private int PK_BlogId;

    @SerializedName("FK_PersonId")
    private int FK_PersonId;

    @SerializedName("Title")
    private String Title;

    @SerializedName("Description")
    private String Description;

    @SerializedName("Image")
    private String Image;

    @SerializedName("VideoURL")
    private String VideoURL;

    @SerializedName("WebURL")
    private String WebURL;

    @SerializedName("IsActive")
    private String IsActive;

    @SerializedName("BlogType")
    private String BlogType;

    /**
     * Gson can build instances through this no-argument constructor by reflection even though it
     * is protected, and then set the private fields directly.
     */
    protected BlogListResponseModel() {
    }

    /**
     * A Parcel stores no field names, only a sequence of values, so the reads must match
     * writeToParcel one for one. Swapping two readString calls would, for example, silently put
     * the image value into Description.
     */
    protected  BlogListResponseModel(Parcel in) {
        PK_BlogId = in.readInt();
        FK_PersonId = in.readInt();
        Title = in.readString();
        Description = in.readString();
        Image = in.readString();
        VideoURL = in.readString();
        WebURL = in.readString();
        IsActive = in.readString();
        BlogType = in.readString();

    }

    /**
     * The platform finds this public static field by name when it unparcels the object; newArray
     * serves when a typed array of entries is unparcelled.
     */
    public static final Creator<BlogListResponseModel> CREATOR = new Creator<BlogListResponseModel>() {
        @Override
        public BlogListResponseModel createFromParcel(Parcel in) {
            return new BlogListResponseModel(in);
        }

        @Override
        public BlogListResponseModel[] newArray(int size) {
            return new BlogListResponseModel[size];
        }
    };

    public int getPK_BlogId() {
        return PK_BlogId;
    }

    public void setPK_BlogId(int PK_BlogId) {
        this.PK_BlogId = PK_BlogId;
    }

    public int getFK_PersonId() {
        return FK_PersonId;
    }

    public void setFK_PersonId(int FK_PersonId) {
        this.FK_PersonId = FK_PersonId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
    }

    public String getImage() {
        return Image;
    }

    public void setImage(String Image) {
    }

    public String getVideoURL() {
        return VideoURL;
    }

    public void setVideoURL(String VideoURL) {
    }

    public String getWebURL() {
        return WebURL;
    }

    public void setWebURL(String WebURL) {
    }

    /**
     * IsActive is kept as raw text from the JSON, so this returns a String despite the is- prefix,
     * and no boolean conversion happens anywhere in the class.
     */
    public String isActive() {
        return IsActive;
    }

    public void setActive(String active) {
        IsActive = active;
    }

    public String getBlogType() {
        return BlogType;
    }

    public void setBlogType(String BlogType) {
    }

    /**
     * The write order here (PK_BlogId, FK_PersonId, Title, Description, Image, VideoURL, WebURL,
     * IsActive, BlogType) is the contract the Parcel constructor reads back; adding a field means
     * adding it at the same spot in both.
     */
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeInt(PK_BlogId);
        dest.writeInt(FK_PersonId);
        dest.writeString(Title);
        dest.writeString(Description);
        dest.writeString(Image);
        dest.writeString(VideoURL);
        dest.writeString(WebURL);
        dest.writeString(IsActive);
        dest.writeString(BlogType);
    }

    /**
     * Returning 0 declares that the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
