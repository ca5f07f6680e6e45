/*
 * Shows a swipeable gallery for one item, reading its image strings from the local item table
 * rather than from a model object. onCreate makes sure the shared database handle exists and
 * queries the row whose id is the current item code. It keeps the non-empty image strings in
 * column order and hands that list to a pager adapter. Each page inflates one view, loads its
 * string with Glide and hides the page's spinner once loading ends, whether it worked or not. The
 * tab strip is bound to the pager, so it shows one tab per image.
 */
package com.myproject.urbanfitapplication.e_kart;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.Tablecreation;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-size images of the item in ConstantsValue.CurrItemCode (set by the product page's image
 * pager): the main image, then imageurl1 to imageurl7, skipping empty ones.
 */
public class ProductDetaileimages extends AppCompatActivity {

    ViewPager itemimage;
    TabLayout e_tab_layout;
    LinearLayout ham_iconIV;
    TextView titleTV;
    List<String> swiperImages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_product_detaile_images);
        // Splash0.db is a static handle shared across screens; it is opened here only when still
        // null, because the query below needs it.
        if (Splash0.db == null) {
            Splash0.db = openOrCreateDatabase(ConstantsValue.DBanme, MODE_PRIVATE, null);
        }

        itemimage = findViewById(R.id.fullimages);
        e_tab_layout = findViewById(R.id.e_tab_layout);
        ham_iconIV = findViewById(R.id.ham_icon);
        titleTV = findViewById(R.id.custom_toolbar_text);

        // The title comes from ConstantsValue.CurrItemName, which is set before this screen opens,
        // not from the row read below.
        titleTV.setText(ConstantsValue.CurrItemName);
        ham_iconIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Columns 18 and 28 to 34 of the item table: itemimage, imageurl1 ... imageurl7.
        Cursor c = Splash0.db.rawQuery("SELECT itemimage,imageurl1,imageurl2,imageurl3,imageurl4,imageurl5,imageurl6,imageurl7 FROM "
                + Tablecreation.ItemMasterFetchNew + " WHERE id=?", new String[]{String.valueOf(ConstantsValue.CurrItemCode)});
        // When no row has that id, nothing is added, the list stays empty and the pager shows no
        // pages.
        if (c.moveToNext()) {
            // The 8 matches the eight selected columns, and index i follows the SELECT order, so
            // the main image is the first page. For example, itemimage "a", imageurl1 "" and
            // imageurl2 "b" give two pages, "a" then "b".
            for (int i = 0; i < 8; i++) {
                if (!c.getString(i).equals("")) {
                    swiperImages.add(c.getString(i));
                }
            }
        }
        // The strings are already copied into swiperImages, so the cursor can be closed before the
        // adapter is built.
        c.close();

        itemimage.setAdapter(new FullImagesAdapter(this, swiperImages));
        // Passing true makes the tabs follow later adapter changes; the list is not changed after
        // this point.
        e_tab_layout.setupWithViewPager(itemimage, true);
    }

    private class FullImagesAdapter extends PagerAdapter {

        LayoutInflater inflater;
        private final List<String> images;

        FullImagesAdapter(Context context, List<String> images) {
            this.images = images;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is keyed by the inflated view itself, which instantiateItem returns.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View itemView = inflater.inflate(R.layout.e_description_pager_item, container, false);
            ImageView imageView = itemView.findViewById(R.id.image);
            // FIT_CENTER scales the whole image into the page without cropping it.
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            final ProgressBar pd = itemView.findViewById(R.id.progressBar2);

            // Both listener callbacks return false, so Glide still handles the target itself; they
            // only hide the spinner.
            Glide.with(ProductDetaileimages.this)
                    .load(images.get(position))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            pd.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            pd.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(imageView);

            // The page view is added to the container before it is returned, as PagerAdapter
            // expects of instantiateItem.
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // object is the view that instantiateItem returned for this position.
            container.removeView((View) object);
        }
    }
}
