/*
 * One blog entry of the list under the UserBlog1 key, with the same nine JSON fields and the same
 * Parcelable layout as the UserBlog entry type. Gson fills it from JSON, and CREATOR plus the
 * Parcel constructor rebuild it after writeToParcel. The read and write sequences must stay in
 * step: two ints, then seven strings.
 */
package com.myproject.urbanfitapplication.other_screen.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BlogListResponseModel1 implements Parcelable {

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
     * Gson can build instances through this protected no-argument constructor by reflection, then
     * set the private fields directly.
     */
    protected BlogListResponseModel1() {
    }

    /**
     * Reads back in exactly the order writeToParcel writes. Parcels carry no names, so any change
     * in order or type shifts every later value, for example putting WebURL into VideoURL.
     */
    protected  BlogListResponseModel1(Parcel in) {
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
     * The platform looks up this public static CREATOR field by name when it unparcels; newArray
     * supplies typed arrays of this class.
     */
    public static final Creator<BlogListResponseModel1> CREATOR = new Creator<BlogListResponseModel1>() {
        @Override
        public BlogListResponseModel1 createFromParcel(Parcel in) {
            return new BlogListResponseModel1(in);
        }

        @Override
        public BlogListResponseModel1[] newArray(int size) {
            return new BlogListResponseModel1[size];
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
     * Returns the IsActive text as it came from the JSON; nothing here turns it into a boolean.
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
     * Fields are written as PK_BlogId, FK_PersonId, then the seven strings from Title to BlogType,
     * which is the same sequence the Parcel constructor reads. A new field must be added at the
     * same place in both.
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
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
