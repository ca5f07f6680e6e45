package com.myproject.urbanfitapplication.utils;

import android.content.Context;

public class ConnectivityReceiver {

    /**
     * True when the device has an active network that is connected.
     */
    public static boolean isConnected(Context context) {
        return Utility.isOnline(context);
    }
}
