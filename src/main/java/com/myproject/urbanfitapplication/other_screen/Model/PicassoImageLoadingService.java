/*
 * Adapts the banner slider's ImageLoadingService interface to Picasso. Each of the three overloads
 * starts an asynchronous Picasso request with the stored context and sends the result into the
 * given ImageView, from a URL string, a drawable resource id, or a URL with placeholder and error
 * images.
 */
package com.myproject.urbanfitapplication.other_screen.Model;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import ss.com.bannerslider.ImageLoadingService;

public class PicassoImageLoadingService implements ImageLoadingService {

    /**
     * This context is kept for the whole life of the service and passed to Picasso.with on every
     * load.
     */
    public Context context;

    public PicassoImageLoadingService(Context context) {
        this.context = context;
    }

    @Override
    public void loadImage(String url, ImageView imageView) {
        Picasso.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(int resource, ImageView imageView) {
        Picasso.with(context).load(resource).into(imageView);

    }

    @Override
    public void loadImage(String url, int placeHolder, int errorDrawable, ImageView imageView) {
        // The placeholder drawable shows while the URL loads, and the error drawable replaces it
        // if the load fails.
        Picasso.with(context).load(url).placeholder(placeHolder).error(errorDrawable).into(imageView);
    }
}
