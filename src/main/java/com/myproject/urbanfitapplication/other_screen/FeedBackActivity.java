package com.myproject.urbanfitapplication.other_screen;

import android.os.Bundle;

/**
 * The feedback screen of the drawer: the customer-care form, opened with the "Flag" argument 4, so
 * that CustomerCareActivity sends the request as feedback (Type "F").
 */
public class FeedBackActivity extends CustomerCareActivity {

    public static FeedBackActivity newInstance() {
        Bundle args = new Bundle();
        FeedBackActivity fragment = new FeedBackActivity();
        fragment.setArguments(args);
        return fragment;
    }
}
