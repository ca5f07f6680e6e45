/*
 * Feeds the banner slider from the local SQLite table of slider images, keeping only rows whose
 * type is 'plan'. It holds no list of its own: getItemCount and onBindImageSlide each run a fresh
 * query on the shared handle Splash0.db. That handle must be open before the slider asks for
 * items, and both queries must return rows in the same order for positions to match.
 */
package com.myproject.urbanfitapplication.other_screen.Model;

import android.database.Cursor;

import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.utils.Tablecreation;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

public class PlanImageSliderAdapter extends SliderAdapter {



    @Override
    public int getItemCount() {

        String show_app_slider_images = "SELECT * FROM " + Tablecreation.AppSliderImages + " WHERE type='plan'";
        Cursor cursor_app_slider = Splash0.db.rawQuery(show_app_slider_images, null);
        // The row count becomes the number of slides, and the cursor is closed right away because
        // only the count is needed.
        int count = cursor_app_slider.getCount();
        cursor_app_slider.close();
        return count;
    }

    @Override
    public void onBindImageSlide(int position, ImageSlideViewHolder viewHolder) {

        // Only the imageurl column is selected, so getString(0) reads the URL.
        String show_app_slider_images = "SELECT imageurl FROM " + Tablecreation.AppSliderImages + " WHERE type='plan'";
        Cursor cursor_app_slider = Splash0.db.rawQuery(show_app_slider_images, null);

        // moveToPosition returns false when position is past the last row, for example if the
        // table shrank after the count was taken; in that case no image is bound.
        if (cursor_app_slider.moveToPosition(position)) {
            String url = cursor_app_slider.getString(0);
            viewHolder.bindImageSlide(url);
        }
        cursor_app_slider.close();
    }
}
