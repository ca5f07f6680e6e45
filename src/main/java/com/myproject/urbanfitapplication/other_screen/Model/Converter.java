package com.myproject.urbanfitapplication.other_screen.Model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.myproject.urbanfitapplication.R;

/**
 * Builds the toolbar cart icon: the given drawable with the item count in a small badge at its
 * top right, drawn from cart_badge_icon into one image for MenuItem.setIcon.
 */
public class Converter {

    public static Drawable convertLayoutToImage(Context context, int count, int drawableId) {
        View view = LayoutInflater.from(context).inflate(R.layout.cart_badge_icon, null);
        ((ImageView) view.findViewById(R.id.cart_badge_image)).setImageResource(drawableId);
        ((TextView) view.findViewById(R.id.cart_badge_count)).setText(String.valueOf(count));

        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
