/*
 * Carries only the IsPaid flag from the JSON; Gson leaves it false when the key is absent.
 */
package com.myproject.urbanfitapplication.other_screen.Model;

import com.google.gson.annotations.SerializedName;

public class UpdateValueResponseModel {

    @SerializedName("IsPaid")
    private boolean IsPaid;





    public boolean isPaid() {
        return IsPaid;
    }

    public void setPaid(boolean paid) {
        IsPaid = paid;
    }
}
