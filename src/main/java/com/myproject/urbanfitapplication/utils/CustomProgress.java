package com.myproject.urbanfitapplication.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ImageView;

/**
 * Blocking "please wait" dialog: the given drawable alone on a transparent, untitled window.
 * Callers use Dialog's show, dismiss and isShowing. It cannot be cancelled with back or a tap
 * outside; the caller dismisses it.
 */
public class CustomProgress extends Dialog {

    public CustomProgress(Context context, int drawableRes) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(drawableRes);
        setContentView(imageView);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
    }
}
