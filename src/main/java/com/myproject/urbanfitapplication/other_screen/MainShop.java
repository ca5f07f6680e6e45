/*
 * Builds the shop tab entirely from local tables, once each time the view is created. onCreateView
 * wires the search, all-products and cart buttons, then fills the horizontal brand strip and the
 * category sections. onResume only refreshes the cart badge from ConstantsValue.CartCount. Each
 * section is inflated from a layout and added to sectionsLL with its own horizontal RecyclerView
 * and adapter. Categories with no stock are skipped, and a notice appears when none are left.
 */
package com.myproject.urbanfitapplication.other_screen;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.e_kart.AllShopItem;
import com.myproject.urbanfitapplication.e_kart.Shop;
import com.myproject.urbanfitapplication.e_kart.ShoppingCart;
import com.myproject.urbanfitapplication.e_kart.model.ItemMasterModel;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.other_screen.Adapter.MainFullAdapter;
import com.myproject.urbanfitapplication.other_screen.Model.SearchBrands;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.Tablecreation;

import java.util.ArrayList;

/**
 * Shop tab of MainActivity: the brands strip and one section of in-stock items per main category,
 * all read from the local tables the master sync fills. Search and "all products" open
 * AllShopItem, a section's "View all" opens Shop for that category, and an item opens its product
 * page through the shared item adapter.
 */
public class MainShop extends Fragment {

    RecyclerView brandsRV;
    LinearLayout sectionsLL;
    TextView searchTV, viewallTV, countTV, emptyTV;
    ImageView cartimage;

    public static MainShop newInstance() {
        Bundle bundle = new Bundle();
        MainShop mainShop = new MainShop();
        mainShop.setArguments(bundle);
        return mainShop;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_shop, container, false);
        // The shared handle is opened here if no earlier screen opened it.
        if (Splash0.db == null) {
            Splash0.db = getActivity().openOrCreateDatabase(ConstantsValue.DBanme, android.content.Context.MODE_PRIVATE, null);
        }

        brandsRV = view.findViewById(R.id.recycler_brands);
        sectionsLL = view.findViewById(R.id.shop_sections);
        searchTV = view.findViewById(R.id.txt_search);
        viewallTV = view.findViewById(R.id.txt_viewallproducts);
        countTV = view.findViewById(R.id.count);
        emptyTV = view.findViewById(R.id.txt_empty);
        cartimage = view.findViewById(R.id.cart);

        // AllShopItem holds the search box, so both the search bar and "all products" open it.
        View.OnClickListener allItems = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AllShopItem.class));
            }
        };
        searchTV.setOnClickListener(allItems);
        viewallTV.setOnClickListener(allItems);

        cartimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ShoppingCart.class));
            }
        });

        Loadbrands();
        LoadItemMaster();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the fragment, so a count changed on the cart screen shows up;
        // the "" concatenation turns the number into text.
        countTV.setText(ConstantsValue.CartCount + "");
    }

    /**
     * Brands are the main categories; the adapter opens Shop for the tapped one.
     */
    public void Loadbrands() {
        ArrayList<SearchBrands> searchbrandMdels = new ArrayList<>();
        // orderid sets the display order, the same order the sections use below.
        Cursor c = Splash0.db.rawQuery("SELECT id ,name ,imageurl FROM " + Tablecreation.MainCategoryMaster + " ORDER BY orderid ASC", null);
        while (c.moveToNext()) {
            searchbrandMdels.add(new SearchBrands(c.getString(0), c.getString(1), c.getString(2)));
        }
        c.close();
        brandsRV.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        brandsRV.setAdapter(new MainFullAdapter.SearchBrandsAdapter(getActivity(), searchbrandMdels));
    }

    /**
     * One section per main category that has items in stock, in category order, each with up to
     * ten of its items by name.
     */
    public void LoadItemMaster() {
        // Clears any earlier sections so that a second call does not duplicate them.
        sectionsLL.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        Cursor cursor = Splash0.db.rawQuery("SELECT id, name FROM " + Tablecreation.MainCategoryMaster + " ORDER BY orderid ASC", null);
        while (cursor.moveToNext()) {
            final String maincatid = cursor.getString(0);
            String maincatname = cursor.getString(1);

            ArrayList<ItemMasterModel> itemMasterModels = new ArrayList<>();
            Cursor cursor2 = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.ItemMasterFetchNew
                    + " WHERE maincatid=? AND stock != '0' ORDER BY name ASC Limit 10", new String[]{maincatid});
            while (cursor2.moveToNext()) {
                itemMasterModels.add(readItem(cursor2));
            }
            cursor2.close();
            // A category with no in-stock items gets no section at all.
            if (itemMasterModels.size() == 0) {
                continue;
            }

            // Inflated against sectionsLL with attachToRoot false, so the section gets its layout
            // params now and is attached by addView at the end.
            View section = inflater.inflate(R.layout.main_shop_section, sectionsLL, false);
            ((TextView) section.findViewById(R.id.txt_maincatname)).setText(maincatname);
            section.findViewById(R.id.txt_viewallitem).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shop reads the category from MainCatID; sliderItemStatus "0" selects that path.
                    ConstantsValue.MainCatID = maincatid;
                    MainDiscovery.sliderItemStatus = "0";
                    startActivity(new Intent(getActivity(), Shop.class));
                }
            });
            RecyclerView recyclerView = section.findViewById(R.id.recycler_items);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            // Each section gets its own adapter over its own item list.
            recyclerView.setAdapter(new MainFullAdapter.ItemMasterAdapter(getActivity(), getActivity(), itemMasterModels));
            sectionsLL.addView(section);
        }
        cursor.close();
        // Checked after the loop, so the notice appears only when no category produced a section.
        emptyTV.setVisibility(sectionsLL.getChildCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * One ItemMasterFetchNew row, read by position as Shop does (index 40 is not read, 41 is the
     * item name), with the discount percent and the gold price worked out the same way.
     */
    private ItemMasterModel readItem(Cursor c) {
        // The three rates are read first because the derived values need them.
        String rate = c.getString(21);
        String discountrate = c.getString(22);
        String goldrate = c.getString(23);
        int percentvalue = 0, goldratepercent = 0;
        // Both derived values stay 0 when either rate is the string "0", so the division by rate
        // never runs with a rate of "0".
        if (!rate.equals("0") && !discountrate.equals("0")) {
            try {
                // Percent off, truncated to an int: rate 200 and discountrate 150 give
                // (200-150)/200*100 = 25.
                percentvalue = (int) ((Double.parseDouble(rate) - Double.parseDouble(discountrate)) / Double.parseDouble(rate) * 100);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Parsed in its own try, so a bad goldrate does not lose percentvalue; a failed parse
            // leaves the result at 0 and the item still loads.
            try {
                // The discounted rate less goldrate percent of it, truncated: discountrate 150 and
                // goldrate 10 give 150 - 15 = 135.
                goldratepercent = (int) (Double.parseDouble(discountrate) - Double.parseDouble(discountrate) * Double.parseDouble(goldrate) / 100);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The two derived values are passed after column 39, followed by column 41.
        return new ItemMasterModel(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4),
                c.getString(5), c.getString(6), c.getString(7), c.getString(8), c.getString(9), c.getString(10),
                c.getString(11), c.getString(12), c.getString(13), c.getString(14), c.getString(15), c.getString(16),
                c.getString(17), c.getString(18), c.getString(19), c.getString(20), rate, discountrate, goldrate,
                c.getString(24), c.getString(25), c.getString(26), c.getString(27), c.getString(28), c.getString(29),
                c.getString(30), c.getString(31), c.getString(32), c.getString(33), c.getString(34), c.getString(35),
                c.getString(36), c.getString(37), c.getString(38), c.getString(39),
                String.valueOf(percentvalue), String.valueOf(goldratepercent), c.getString(41));
    }
}
