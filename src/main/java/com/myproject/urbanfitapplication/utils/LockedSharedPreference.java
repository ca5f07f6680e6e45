package com.myproject.urbanfitapplication.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's private preference file "LockedSharedPreference". Callers only create it.
 */
public class LockedSharedPreference {

    SharedPreferences sharedPreferences;

    public LockedSharedPreference(Context context) {
        sharedPreferences = context.getSharedPreferences("LockedSharedPreference", Context.MODE_PRIVATE);
    }
}
