/*
 * Gson envelope for a reply to an update call: Message text, an integer Status and a nested Data
 * object carrying the paid flag. A missing Status key reads as 0 and a missing Data object as
 * null, so callers must check getData before using it.
 */
package com.myproject.urbanfitapplication.other_screen.Model;

import com.google.gson.annotations.SerializedName;

public class UpdateValueResponse {

    @SerializedName("Message")
    private String Message;
    @SerializedName("Status")
    private int Status;

    @SerializedName("Data")
    private UpdateValueResponseModel Data;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public UpdateValueResponseModel getData() {
        return Data;
    }

    public void setData(UpdateValueResponseModel data) {
        Data = data;
    }
}
