package com.myproject.urbanfitapplication.other_screen;

import android.content.Intent;
import android.database.Cursor;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.e_kart.Shop;
import com.myproject.urbanfitapplication.e_kart.model.SwiperImagesModel;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.other_screen.Adapter.MainFullAdapter;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.Tablecreation;
import com.myproject.urbanfitapplication.utils.Utility;

import java.util.ArrayList;

public class MainDiscovery extends Fragment {

    ViewPager viewPager,swipe;
    ArrayList<SwiperImagesModel> swiperImagesModels, swiperImagesModels1;
    MainFullAdapter.SwiperImagesAdapter swiperImagesAdapter;
    MainFullAdapter.SwiperImagesAdapter1 swiperImagesAdapter1;
    TabLayout tabLayout, tab_layout1;
    /**
     * Static, so the value is shared by every instance of this fragment and by any class that
     * reads it, and it outlives the fragment.
     */
    public static String sliderItemStatus = "0";

    public void GetFullItemMainCat() {

        // Opens the shop only when the selected main category has items
        Cursor cursor = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.ItemMasterFetchNew + " WHERE maincatid=? ORDER BY name ASC", new String[]{String.valueOf(ConstantsValue.MainCatID)});
        if (cursor.getCount() == 0) {
            Utility.showToastred(R.string.noanyitemhere, getActivity());
        } else {
            // Reset to "0" each time the shop is opened from a main category.
            sliderItemStatus = "0";
            startActivity(new Intent(getActivity(), Shop.class));

        }

    }

    /**
     * Fills the first slider with type 'A' rows. viewPager and tabLayout must already be assigned,
     * or this throws. With no matching rows the pager gets zero pages and the tabs stay empty.
     */
    public void Swiperimges() {
        swiperImagesModels = new ArrayList<>();
        Cursor cursor = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.Sliderimage + " where type = 'A'", null);
        while (cursor.moveToNext()) {
            // Columns are read by position from SELECT *, so indexes 0 to 9 follow the table's
            // column order. Changing that order would silently mismatch the fields.
            String imgid = cursor.getString(0);
            String img = cursor.getString(1);
            String status = cursor.getString(2);
            String storeid = cursor.getString(3);
            String sliderproduct = cursor.getString(4);
            String url = cursor.getString(5);
            String tags = cursor.getString(6);
            String type = cursor.getString(7);
            String urlcat = cursor.getString(8);
            String prdcatid = cursor.getString(9);

            swiperImagesModels.add(new SwiperImagesModel(imgid, img, status, storeid, sliderproduct, url, tags,type,urlcat,prdcatid));
        }

        swiperImagesAdapter = new MainFullAdapter.SwiperImagesAdapter(getActivity(), swiperImagesModels);
        viewPager.setAdapter(swiperImagesAdapter);
        // Passing true rebuilds the tabs whenever the adapter's data changes.
        tabLayout.setupWithViewPager(viewPager, true);
    }


    /**
     * Same as Swiperimges, but type 'B' rows go into the second pager, with their own list and
     * adapter.
     */
    public void Swiperimges2() {
        swiperImagesModels1 = new ArrayList<>();
        Cursor cursor = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.Sliderimage + " where type = 'B'", null);
        while (cursor.moveToNext()) {
            String imgid = cursor.getString(0);
            String img = cursor.getString(1);
            String status = cursor.getString(2);
            String storeid = cursor.getString(3);
            String sliderproduct = cursor.getString(4);
            String url = cursor.getString(5);
            String tags = cursor.getString(6);
            String type = cursor.getString(7);
            String urlcat = cursor.getString(8);
            String prdcatid = cursor.getString(9);

            swiperImagesModels1.add(new SwiperImagesModel(imgid, img, status, storeid, sliderproduct, url, tags,type,urlcat,prdcatid));
        }

        swiperImagesAdapter1 = new MainFullAdapter.SwiperImagesAdapter1(getActivity(), swiperImagesModels1);
        swipe.setAdapter(swiperImagesAdapter1);
        tab_layout1.setupWithViewPager(swipe, true);
    }
}
