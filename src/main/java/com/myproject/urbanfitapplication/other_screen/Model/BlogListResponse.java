/*
 * Gson target for a blog list reply: the JSON arrays under the keys UserBlog, UserBlog1 and
 * UserBlog2 each fill a list of their own element type. These fields have no initializer, so a key
 * missing from the JSON leaves its list null rather than empty, and callers of the getters must
 * check for null.
 */
package com.myproject.urbanfitapplication.other_screen.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BlogListResponse {

    @SerializedName("UserBlog")
    private ArrayList<BlogListResponseModel> Data;

    @SerializedName("UserBlog1")
    private ArrayList<BlogListResponseModel1> Data1;

    @SerializedName("UserBlog2")
    private ArrayList<BlogListResponseModel2> Data2;


    public ArrayList<BlogListResponseModel> getData() {
        return Data;
    }

    public ArrayList<BlogListResponseModel1> getData1() {
        return Data1;
    }

    public ArrayList<BlogListResponseModel2> getData2() {
        return Data2;
    }

    public void setData(ArrayList<BlogListResponseModel> data) {
        this.Data = data;
    }

    public void setData1(ArrayList<BlogListResponseModel1> data1) {
        this.Data1 = data1;
    }

    public void setData2(ArrayList<BlogListResponseModel2> data2) {
        this.Data2 = data2;
    }
}
