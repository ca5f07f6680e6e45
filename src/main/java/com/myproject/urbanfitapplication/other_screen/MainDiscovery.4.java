package com.myproject.urbanfitapplication.other_screen;

import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.myproject.urbanfitapplication.e_kart.model.ItemMasterModel;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.other_screen.Adapter.MainFullAdapter;
import com.myproject.urbanfitapplication.utils.Tablecreation;

import java.util.ArrayList;

/**
 * Home-screen fragment that shows up to thirty category sections, each one a horizontal list of
 * items read from the local database through Splash0.db.
 */
public class MainDiscovery extends Fragment {

    LinearLayoutManager HorizontalLayout;
    RecyclerView recyclerView;
    RecyclerView recyclerView10, recyclerView11, recyclerView12, recyclerView13, recyclerView14, recyclerView15, recyclerView16, recyclerView17;
    RecyclerView recyclerView18, recyclerView19, recyclerView20, recyclerView21, recyclerView22, recyclerView23, recyclerView24, recyclerView25;
    RecyclerView recyclerView26;
    TextView bccatext;
    TextView item3, item4, item5, item6, item7, item8, item9, item10, item11, item12, item13, item14, item15, item16, item17, item18, item19, item20, item21, item22, item23, item24, item25, item26, item27, item28, item29, item30;
    LinearLayout linearLayout1, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8, linearLayout9, linearLayout10;
    LinearLayout linearLayout11, linearLayout12, linearLayout13, linearLayout14, linearLayout15, linearLayout16, linearLayout17, linearLayout18, linearLayout19, linearLayout20;
    LinearLayout linearLayout21, linearLayout22, linearLayout23, linearLayout24, linearLayout25, linearLayout26, linearLayout27, linearLayout28, linearLayout29, linearLayout30;
    MainFullAdapter.ItemMasterAdapter itemMasterAdapter;
    MainFullAdapter.ItemMasterAdapter2 itemMasterAdapter2;
    MainFullAdapter.ItemMasterAdapter3 itemMasterAdapter3;
    MainFullAdapter.ItemMasterAdapter4 itemMasterAdapter4;
    MainFullAdapter.ItemMasterAdapter5 itemMasterAdapter5;
    MainFullAdapter.ItemMasterAdapter6 itemMasterAdapter6;
    MainFullAdapter.ItemMasterAdapter7 itemMasterAdapter7;
    MainFullAdapter.ItemMasterAdapter8 itemMasterAdapter8;
    MainFullAdapter.ItemMasterAdapter9 itemMasterAdapter9;
    MainFullAdapter.ItemMasterAdapter10 itemMasterAdapter10;
    MainFullAdapter.ItemMasterAdapter11 itemMasterAdapter11;
    MainFullAdapter.ItemMasterAdapter12 itemMasterAdapter12;
    MainFullAdapter.ItemMasterAdapter13 itemMasterAdapter13;
    MainFullAdapter.ItemMasterAdapter14 itemMasterAdapter14;
    MainFullAdapter.ItemMasterAdapter15 itemMasterAdapter15;
    MainFullAdapter.ItemMasterAdapter16 itemMasterAdapter16;
    MainFullAdapter.ItemMasterAdapter17 itemMasterAdapter17;
    MainFullAdapter.ItemMasterAdapter18 itemMasterAdapter18;
    MainFullAdapter.ItemMasterAdapter19 itemMasterAdapter19;
    MainFullAdapter.ItemMasterAdapter20 itemMasterAdapter20;
    MainFullAdapter.ItemMasterAdapter21 itemMasterAdapter21;
    MainFullAdapter.ItemMasterAdapter22 itemMasterAdapter22;
    MainFullAdapter.ItemMasterAdapter23 itemMasterAdapter23;
    MainFullAdapter.ItemMasterAdapter24 itemMasterAdapter24;
    MainFullAdapter.ItemMasterAdapter25 itemMasterAdapter25;
    MainFullAdapter.ItemMasterAdapter26 itemMasterAdapter26;
    MainFullAdapter.ItemMasterAdapter27 itemMasterAdapter27;
    MainFullAdapter.ItemMasterAdapter28 itemMasterAdapter28;
    MainFullAdapter.ItemMasterAdapter29 itemMasterAdapter29;
    MainFullAdapter.ItemMasterAdapter30 itemMasterAdapter30;

    /**
     * Rebuilds every section from the database on each call. Runs all queries synchronously on the
     * calling thread. Needs Splash0.db open and the fragment attached, because getActivity()
     * returns null once the fragment is detached and the adapters and layout managers are built
     * from it.
     */
    public void LoadItemMaster() {
        // All thirty sections are hidden first, so a repeat call also hides a section whose
        // category has since lost all its items. A section becomes visible again only when its own
        // item query returns at least one row.
        linearLayout1.setVisibility(View.GONE);
        linearLayout2.setVisibility(View.GONE);
        linearLayout3.setVisibility(View.GONE);
        linearLayout4.setVisibility(View.GONE);
        linearLayout5.setVisibility(View.GONE);
        linearLayout6.setVisibility(View.GONE);
        linearLayout7.setVisibility(View.GONE);
        linearLayout8.setVisibility(View.GONE);
        linearLayout9.setVisibility(View.GONE);
        linearLayout10.setVisibility(View.GONE);
        linearLayout11.setVisibility(View.GONE);
        linearLayout12.setVisibility(View.GONE);
        linearLayout13.setVisibility(View.GONE);
        linearLayout14.setVisibility(View.GONE);
        linearLayout15.setVisibility(View.GONE);
        linearLayout16.setVisibility(View.GONE);
        linearLayout17.setVisibility(View.GONE);
        linearLayout18.setVisibility(View.GONE);
        linearLayout19.setVisibility(View.GONE);
        linearLayout20.setVisibility(View.GONE);
        linearLayout21.setVisibility(View.GONE);
        linearLayout22.setVisibility(View.GONE);
        linearLayout23.setVisibility(View.GONE);
        linearLayout24.setVisibility(View.GONE);
        linearLayout25.setVisibility(View.GONE);
        linearLayout26.setVisibility(View.GONE);
        linearLayout27.setVisibility(View.GONE);
        linearLayout28.setVisibility(View.GONE);
        linearLayout29.setVisibility(View.GONE);
        linearLayout30.setVisibility(View.GONE);

        // One row per main category, in ascending orderid, so cursor position N feeds section N+1.
        // No join condition links the two tables. A category therefore appears whenever the item
        // table holds at least one row with stock other than '0', whichever category that row
        // belongs to. Rows with NULL stock never pass != '0', because the comparison yields NULL.
        Cursor cursor = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.MainCategoryMaster + " as maincat," + Tablecreation.ItemMasterFetchNew + " as item WHERE item.stock != '0' GROUP BY maincat.id ORDER BY maincat.orderid ASC", null);
        // Each pass matches at most one of the position checks below. Only positions 0 to 29 have
        // a section. A thirty-first category or later is read but changes nothing on screen.
        while (cursor.moveToNext()) {
            // Position 0 is the first category by orderid. It fills wheyprotine, linearLayout1,
            // txt_maincatid1, itemMasterAdapter and recyclerView.
            if (cursor.getPosition() == 0) {
                ArrayList<ItemMasterModel> itemMasterModels = new ArrayList<>();
                // With SELECT * over the comma join, the category table's columns come first, so
                // index 0 and index 1 are read from the category row. Grouping by maincat.id keeps
                // those two values fixed within a group.
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                // The title is set before it is known whether the category has items. It stays set
                // even when the section remains hidden.
                wheyprotine.setText(maincatogory);
                // Returns up to ten rows of this category with stock other than '0', in random
                // order. Each call can show a different selection. The id is bound as a parameter
                // rather than concatenated.
                Cursor cursor2 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew
                        + " WHERE  maincatid=? AND stock != '0' ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});

                // Visibility and the stored id go together. An empty result leaves both the
                // section hidden and txt_maincatid1 unchanged.
                if (cursor2.getCount() >= 1) {
                    linearLayout1.setVisibility(View.VISIBLE);
                    txt_maincatid1.setText(id);
                }

                // Every value is read by position from SELECT *. Adding, removing or reordering a
                // column in the item table shifts every field read here.
                while (cursor2.moveToNext()) {
                    String itemid = cursor2.getString(0);
                    String item = cursor2.getString(1);
                    String edetail = cursor2.getString(2);
                    String taxapplicable = cursor2.getString(3);
                    String taxtype = cursor2.getString(4);
                    String taxpercet = cursor2.getString(5);
                    String taxamount = cursor2.getString(6);
                    String igstpercet = cursor2.getString(7);
                    String igstamount = cursor2.getString(8);
                    String sgstpercet = cursor2.getString(9);
                    String sgstamount = cursor2.getString(10);
                    String cgstpercet = cursor2.getString(11);
                    String cgstamount = cursor2.getString(12);
                    String uom = cursor2.getString(13);
                    String costPrice = cursor2.getString(14);
                    String salesprice = cursor2.getString(15);
                    String sprice_amount = cursor2.getString(16);
                    String price_amount = cursor2.getString(17);
                    String brand = cursor2.getString(18);
                    String weight = cursor2.getString(19);
                    String hsn = cursor2.getString(20);
                    String city = cursor2.getString(21);
                    String disable_enable = cursor2.getString(22);
                    String stock = cursor2.getString(23);
                    String specification = cursor2.getString(24);
                    String barcode = cursor2.getString(25);
                    String docategoryId = cursor2.getString(26);
                    String docategoryName = cursor2.getString(27);
                    String return_policy = cursor2.getString(28);
                    String return_days = cursor2.getString(29);
                    String product_image1 = cursor2.getString(30);
                    String product_image2 = cursor2.getString(31);
                    String product_image3 = cursor2.getString(32);
                    String product_image4 = cursor2.getString(33);
                    String product_size = cursor2.getString(34);
                    String supplier = cursor2.getString(35);
                    String vitemCode = cursor2.getString(36);
                    String maincat = cursor2.getString(37);
                    String subcat = cursor2.getString(38);
                    String brandid = cursor2.getString(39);
                    // Index 40 is never read, and is_app_catg comes from index 41. The item table
                    // therefore needs at least 42 columns, or getString(41) fails.
                    String is_app_catg = cursor2.getString(41);

                    // Both values stay 0 when the guard below is false, and the model receives "0"
                    // for each.
                    int percentageoff = 0;
                    int percentadd = 0;
                    // The guard compares text, so only the exact string "0" skips the calculation;
                    // "0.0" or " 0" passes. The equals calls sit outside both try blocks, so city
                    // and disable_enable must be non-null here. If city is "0", disable_enable is
                    // never examined.
                    if (!city.equals("0") && !disable_enable.equals("0")) {
                        try {
                            // Worked example: city 500 and disable_enable 400 give (500 - 400) /
                            // 500 * 100 = 20. If disable_enable exceeds city, the result is
                            // negative: city 400 and disable_enable 500 give -25.
                            double average = (((Double.parseDouble(city) - Double.parseDouble(disable_enable)) / Double.parseDouble(city)) * 100);
                            // The int cast truncates toward zero: 33.33 becomes 33 and -12.5
                            // becomes -12.
                            percentageoff = (int) average;
                        } catch (Exception e) {
                            // A non-numeric city or disable_enable throws NumberFormatException
                            // and lands here with 0. The second calculation still runs
                            // independently.
                            percentageoff = 0;
                            e.printStackTrace();
                        }

                        try {
                            // Worked example: disable_enable 400 and stock 5 give 400 * 5 / 100 =
                            // 20, so percentadd is 400 - 20 = 380.
                            double avarage2 = (Double.parseDouble(disable_enable) * Double.parseDouble(stock) / 100);
                            // A stock above 100 makes the result negative. Fractions are
                            // truncated, so 189.05 becomes 189.
                            percentadd = (int) ((Double.parseDouble(disable_enable)) - (avarage2));
                        } catch (Exception e) {
                            // Null or empty stock reaches here, because Double.parseDouble throws
                            // on both and catch(Exception) takes either. percentadd is then 0
                            // while percentageoff keeps its computed value.
                            percentadd = 0;
                            e.printStackTrace();
                        }
                    }
                    // The argument order must match the constructor exactly. All values are passed
                    // as text, the two derived numbers as String.valueOf of the ints, followed by
                    // is_app_catg.
                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, item, edetail, taxapplicable, taxtype,
                            taxpercet, taxamount, igstpercet, igstamount, sgstpercet, sgstamount, cgstpercet, cgstamount, uom,
                            costPrice, salesprice, sprice_amount, price_amount, brand, weight, hsn, city, disable_enable,
                            stock, specification, barcode,
                            docategoryId, docategoryName, return_policy, return_days, product_image1, product_image2,
                            product_image3, product_image4, product_size, supplier,
                            vitemCode, maincat, subcat, brandid,
                            String.valueOf(percentageoff), String.valueOf(percentadd), is_app_catg);
                    itemMasterModels.add(itemMasterModel);
                }
                // The adapter is built even for an empty list. The section is then still hidden,
                // but recyclerView holds an empty adapter.
                itemMasterAdapter = new MainFullAdapter.ItemMasterAdapter(getActivity(), getActivity(), itemMasterModels);
                // Each RecyclerView gets its own LinearLayoutManager, because one manager instance
                // cannot be attached to two RecyclerViews. HorizontalLayout is overwritten by
                // every section and afterwards refers only to the last one built.
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                // The layout manager is set before the adapter, so the list is laid out
                // horizontally from its first bind.
                recyclerView.setLayoutManager(HorizontalLayout);
                recyclerView.setAdapter(itemMasterAdapter);
            }


            // 2 nd position

            if (cursor.getPosition() == 1) {
                // Position 1 is the second category by orderid. It fills bccatext, linearLayout2,
                // txt_maincatid2, itemMasterAdapter2 and recyclerView3. For the first nine
                // sections the recyclerView number does not follow the section number.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                // Set regardless of whether the category has any items, as in the first section.
                bccatext.setText(maincatogory);


                // Same filter as the first section: up to ten random rows with stock other than
                // '0'. Each load may pick different items.
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0' ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // Showing the section and storing its id happen only together, and only for a
                // non-empty result.
                if (cursor1.getCount() >= 1) {
                    linearLayout2.setVisibility(View.VISIBLE);
                    txt_maincatid2.setText(id);
                }

                // Columns are read by the same positions as in the first section, including the
                // skipped index 40.
                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String item = cursor1.getString(1);
                    String edetail = cursor1.getString(2);
                    String taxapplicable = cursor1.getString(3);
                    String taxtype = cursor1.getString(4);
                    String taxpercet = cursor1.getString(5);
                    String taxamount = cursor1.getString(6);
                    String igstpercet = cursor1.getString(7);
                    String igstamount = cursor1.getString(8);
                    String sgstpercet = cursor1.getString(9);
                    String sgstamount = cursor1.getString(10);
                    String cgstpercet = cursor1.getString(11);
                    String cgstamount = cursor1.getString(12);
                    String uom = cursor1.getString(13);
                    String costPrice = cursor1.getString(14);
                    String salesprice = cursor1.getString(15);
                    String sprice_amount = cursor1.getString(16);
                    String price_amount = cursor1.getString(17);
                    String brand = cursor1.getString(18);
                    String weight = cursor1.getString(19);
                    String hsn = cursor1.getString(20);
                    String city = cursor1.getString(21);
                    String disable_enable = cursor1.getString(22);
                    String stock = cursor1.getString(23);
                    String specification = cursor1.getString(24);
                    String barcode = cursor1.getString(25);
                    String docategoryId = cursor1.getString(26);
                    String docategoryName = cursor1.getString(27);
                    String return_policy = cursor1.getString(28);
                    String return_days = cursor1.getString(29);
                    String product_image1 = cursor1.getString(30);
                    String product_image2 = cursor1.getString(31);
                    String product_image3 = cursor1.getString(32);
                    String product_image4 = cursor1.getString(33);
                    String product_size = cursor1.getString(34);
                    String supplier = cursor1.getString(35);
                    String vitemCode = cursor1.getString(36);
                    String maincat = cursor1.getString(37);
                    String subcat = cursor1.getString(38);
                    String brandid = cursor1.getString(39);
                    String is_app_catg = cursor1.getString(41);
                    int percentageoff = 0;
                    int percentadd = 0;
                    // Worked example: city 1000 and disable_enable 750 give 25; with stock 4, 750
                    // * 4 / 100 = 30, so percentadd is 720.
                    if (!city.equals("0") && !disable_enable.equals("0")) {
                        try {
                            double average = (((Double.parseDouble(city) - Double.parseDouble(disable_enable)) / Double.parseDouble(city)) * 100);
                            percentageoff = (int) average;
                        } catch (Exception e) {
                            percentageoff = 0;
                            e.printStackTrace();
                        }

                        try {
                            double avarage2 = (Double.parseDouble(disable_enable) * Double.parseDouble(stock) / 100);
                            percentadd = (int) ((Double.parseDouble(disable_enable)) - (avarage2));
                        } catch (Exception e) {
                            percentadd = 0;
                            e.printStackTrace();
                        }
                    }

                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, item, edetail, taxapplicable, taxtype,
                            taxpercet, taxamount, igstpercet, igstamount, sgstpercet, sgstamount, cgstpercet, cgstamount, uom,
                            costPrice, salesprice, sprice_amount, price_amount, brand, weight, hsn, city, disable_enable,
                            stock, specification, barcode,
                            docategoryId, docategoryName, return_policy, return_days, product_image1, product_image2,
                            product_image3, product_image4, product_size, supplier,
                            vitemCode, maincat, subcat, brandid, String.valueOf(percentageoff), String.valueOf(percentadd), is_app_catg);
                    itemMasterModelArrayList.add(itemMasterModel);

                }

                // Built even when the list is empty; the hidden section then carries an empty
                // adapter.
                itemMasterAdapter2 = new MainFullAdapter.ItemMasterAdapter2(getActivity(), getActivity(), itemMasterModelArrayList);
                // A fresh manager is required here because the previous one is already attached to
                // another list.
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                recyclerView3.setLayoutManager(HorizontalLayout);
                recyclerView3.setAdapter(itemMasterAdapter2);
            }


            // 3 rd position

            if (cursor.getPosition() == 2) {
                // Position 2 is the third category by orderid. It fills item3, linearLayout3,
                // txt_maincatid3, itemMasterAdapter3 and recyclerView5.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                item3.setText(maincatogory);


                // Up to ten random in-stock rows of this category, rerun on every load.
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0' ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // Section three is shown only when the query above returned at least one row.
                if (cursor1.getCount() >= 1) {
                    linearLayout3.setVisibility(View.VISIBLE);
                    txt_maincatid3.setText(id);
                }

                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String item = cursor1.getString(1);
                    String edetail = cursor1.getString(2);
                    String taxapplicable = cursor1.getString(3);
                    String taxtype = cursor1.getString(4);
                    String taxpercet = cursor1.getString(5);
                    String taxamount = cursor1.getString(6);
                    String igstpercet = cursor1.getString(7);
                    String igstamount = cursor1.getString(8);
                    String sgstpercet = cursor1.getString(9);
                    String sgstamount = cursor1.getString(10);
                    String cgstpercet = cursor1.getString(11);
                    String cgstamount = cursor1.getString(12);
                    String uom = cursor1.getString(13);
                    String costPrice = cursor1.getString(14);
                    String salesprice = cursor1.getString(15);
                    String sprice_amount = cursor1.getString(16);
                    String price_amount = cursor1.getString(17);
                    String brand = cursor1.getString(18);
                    String weight = cursor1.getString(19);
                    String hsn = cursor1.getString(20);
                    String city = cursor1.getString(21);
                    String disable_enable = cursor1.getString(22);
                    String stock = cursor1.getString(23);
                    String specification = cursor1.getString(24);
                    String barcode = cursor1.getString(25);
                    String docategoryId = cursor1.getString(26);
                    String docategoryName = cursor1.getString(27);
                    String return_policy = cursor1.getString(28);
                    String return_days = cursor1.getString(29);
                    String product_image1 = cursor1.getString(30);
                    String product_image2 = cursor1.getString(31);
                    String product_image3 = cursor1.getString(32);
                    String product_image4 = cursor1.getString(33);
                    String product_size = cursor1.getString(34);
                    String supplier = cursor1.getString(35);
                    String vitemCode = cursor1.getString(36);
                    String maincat = cursor1.getString(37);
                    String subcat = cursor1.getString(38);
                    String brandid = cursor1.getString(39);
                    String is_app_catg = cursor1.getString(41);
                    int percentageoff = 0;
                    int percentadd = 0;
                    // Worked example: city 120 and disable_enable 90 give (30 / 120) * 100 = 25;
                    // stock 10 gives 90 * 10 / 100 = 9, so percentadd is 81.
                    if (!city.equals("0") && !disable_enable.equals("0")) {
                        try {
                            double average = (((Double.parseDouble(city) - Double.parseDouble(disable_enable)) / Double.parseDouble(city)) * 100);
                            percentageoff = (int) average;
                        } catch (Exception e) {
                            percentageoff = 0;
                            e.printStackTrace();
                        }

                        try {
                            double avarage2 = (Double.parseDouble(disable_enable) * Double.parseDouble(stock) / 100);
                            percentadd = (int) ((Double.parseDouble(disable_enable)) - (avarage2));
                        } catch (Exception e) {
                            percentadd = 0;
                            e.printStackTrace();
                        }
                    }

                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, item, edetail, taxapplicable, taxtype,
                            taxpercet, taxamount, igstpercet, igstamount, sgstpercet, sgstamount, cgstpercet, cgstamount, uom,
                            costPrice, salesprice, sprice_amount, price_amount, brand, weight, hsn, city, disable_enable,
                            stock, specification, barcode,
                            docategoryId, docategoryName, return_policy, return_days, product_image1, product_image2,
                            product_image3, product_image4, product_size, supplier,
                            vitemCode, maincat, subcat, brandid, String.valueOf(percentageoff), String.valueOf(percentadd), is_app_catg);
                    itemMasterModelArrayList.add(itemMasterModel);

                }

                // The model list is complete by this point; an empty list still produces an
                // adapter.
                itemMasterAdapter3 = new MainFullAdapter.ItemMasterAdapter3(getActivity(), getActivity(), itemMasterModelArrayList);
                // A separate manager is needed for recyclerView5.
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                recyclerView5.setLayoutManager(HorizontalLayout);
                recyclerView5.setAdapter(itemMasterAdapter3);
            }


            // 4 th position

            if (cursor.getPosition() == 3) {
                // Position 3 is the fourth category by orderid. It fills item4, linearLayout4,
                // txt_maincatid4, itemMasterAdapter4 and recyclerView44.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                item4.setText(maincatogory);


                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // Section four is shown only for a non-empty result, and txt_maincatid4 is written
                // in the same step.
                if (cursor1.getCount() >= 1) {
                    linearLayout4.setVisibility(View.VISIBLE);
                    txt_maincatid4.setText(id);
                }

                // Column positions match the earlier sections; is_app_catg is again read from
                // index 41.
                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String item = cursor1.getString(1);
                    String edetail = cursor1.getString(2);
                    String taxapplicable = cursor1.getString(3);
                    String taxtype = cursor1.getString(4);
                    String taxpercet = cursor1.getString(5);
                    String taxamount = cursor1.getString(6);
                    String igstpercet = cursor1.getString(7);
                    String igstamount = cursor1.getString(8);
                    String sgstpercet = cursor1.getString(9);
                    String sgstamount = cursor1.getString(10);
                    String cgstpercet = cursor1.getString(11);
                    String cgstamount = cursor1.getString(12);
                    String uom = cursor1.getString(13);
                    String costPrice = cursor1.getString(14);
                    String salesprice = cursor1.getString(15);
                    String sprice_amount = cursor1.getString(16);
                    String price_amount = cursor1.getString(17);
                    String brand = cursor1.getString(18);
                    String weight = cursor1.getString(19);
                    String hsn = cursor1.getString(20);
                    String city = cursor1.getString(21);
                    String disable_enable = cursor1.getString(22);
                    String stock = cursor1.getString(23);
                    String specification = cursor1.getString(24);
                    String barcode = cursor1.getString(25);
                    String docategoryId = cursor1.getString(26);
                    String docategoryName = cursor1.getString(27);
                    String return_policy = cursor1.getString(28);
                    String return_days = cursor1.getString(29);
                    String product_image1 = cursor1.getString(30);
                    String product_image2 = cursor1.getString(31);
                    String product_image3 = cursor1.getString(32);
                    String product_image4 = cursor1.getString(33);
                    String product_size = cursor1.getString(34);
                    String supplier = cursor1.getString(35);
                    String vitemCode = cursor1.getString(36);
                    String maincat = cursor1.getString(37);
                    String subcat = cursor1.getString(38);
                    String brandid = cursor1.getString(39);
                    String is_app_catg = cursor1.getString(41);
                    int percentageoff = 0;
                    int percentadd = 0;
                    // Worked example: city 300 and disable_enable 200 give 33.33, truncated to 33;
                    // stock 3 gives 6, so percentadd is 194.
                    if (!city.equals("0") && !disable_enable.equals("0")) {
                        try {
                            double average = (((Double.parseDouble(city) - Double.parseDouble(disable_enable)) / Double.parseDouble(city)) * 100);
                            percentageoff = (int) average;
                        } catch (Exception e) {
                            percentageoff = 0;
                            e.printStackTrace();
                        }

                        try {
                            double avarage2 = (Double.parseDouble(disable_enable) * Double.parseDouble(stock) / 100);
                            percentadd = (int) ((Double.parseDouble(disable_enable)) - (avarage2));
                        } catch (Exception e) {
                            percentadd = 0;
                            e.printStackTrace();
                        }
                    }

                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, item, edetail, taxapplicable, taxtype,
                            taxpercet, taxamount, igstpercet, igstamount, sgstpercet, sgstamount, cgstpercet, cgstamount, uom,
                            costPrice, salesprice, sprice_amount, price_amount, brand, weight, hsn, city, disable_enable,
                            stock, specification, barcode,
                            docategoryId, docategoryName, return_policy, return_days, product_image1, product_image2,
                            product_image3, product_image4, product_size, supplier,
                            vitemCode, maincat, subcat, brandid, String.valueOf(percentageoff), String.valueOf(percentadd), is_app_catg);
                    itemMasterModelArrayList.add(itemMasterModel);

                }

                // Created after the loop has collected every row for this section.
                itemMasterAdapter4 = new MainFullAdapter.ItemMasterAdapter4(getActivity(), getActivity(), itemMasterModelArrayList);
                // recyclerView44 receives its own manager, as every section does.
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                recyclerView44.setLayoutManager(HorizontalLayout);
                recyclerView44.setAdapter(itemMasterAdapter4);
            }


            // 5 th position

            if (cursor.getPosition() == 4) {
                // Position 4 is the fifth category by orderid. It fills item5, linearLayout5,
                // txt_maincatid5, itemMasterAdapter5 and recyclerView55.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                item5.setText(maincatogory);


                // Up to ten random rows with stock other than '0'; NULL stock is excluded as well.
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0'  ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // Only a non-empty result makes section five visible.
                if (cursor1.getCount() >= 1) {
                    linearLayout5.setVisibility(View.VISIBLE);
                    txt_maincatid5.setText(id);
                }

                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String item = cursor1.getString(1);
                    String edetail = cursor1.getString(2);
                    String taxapplicable = cursor1.getString(3);
                    String taxtype = cursor1.getString(4);
                    String taxpercet = cursor1.getString(5);
                    String taxamount = cursor1.getString(6);
                    String igstpercet = cursor1.getString(7);
                    String igstamount = cursor1.getString(8);
                    String sgstpercet = cursor1.getString(9);
                    String sgstamount = cursor1.getString(10);
                    String cgstpercet = cursor1.getString(11);
                    String cgstamount = cursor1.getString(12);
                    String uom = cursor1.getString(13);
                    String costPrice = cursor1.getString(14);
                    String salesprice = cursor1.getString(15);
                    String sprice_amount = cursor1.getString(16);
                    String price_amount = cursor1.getString(17);
                    String brand = cursor1.getString(18);
                    String weight = cursor1.getString(19);
                    String hsn = cursor1.getString(20);
                    String city = cursor1.getString(21);
                    String disable_enable = cursor1.getString(22);
                    String stock = cursor1.getString(23);
                    String specification = cursor1.getString(24);
                    String barcode = cursor1.getString(25);
                    String docategoryId = cursor1.getString(26);
                    String docategoryName = cursor1.getString(27);
                    String return_policy = cursor1.getString(28);
                    String return_days = cursor1.getString(29);
                    String product_image1 = cursor1.getString(30);
                    String product_image2 = cursor1.getString(31);
                    String product_image3 = cursor1.getString(32);
                    String product_image4 = cursor1.getString(33);
                    String product_size = cursor1.getString(34);
                    String supplier = cursor1.getString(35);
                    String vitemCode = cursor1.getString(36);
                    String maincat = cursor1.getString(37);
                    String subcat = cursor1.getString(38);
                    String brandid = cursor1.getString(39);
                    String is_app_catg = cursor1.getString(41);
                    int percentageoff = 0;
                    int percentadd = 0;
                    // Worked example: city 80 and disable_enable 60 give 25; stock 15 gives 60 *
                    // 15 / 100 = 9, so percentadd is 51.
                    if (!city.equals("0") && !disable_enable.equals("0")) {
                        try {
                            double average = (((Double.parseDouble(city) - Double.parseDouble(disable_enable)) / Double.parseDouble(city)) * 100);
                            percentageoff = (int) average;
                        } catch (Exception e) {
                            percentageoff = 0;
                            e.printStackTrace();
                        }

                        try {
                            double avarage2 = (Double.parseDouble(disable_enable) * Double.parseDouble(stock) / 100);
                            percentadd = (int) ((Double.parseDouble(disable_enable)) - (avarage2));
                        } catch (Exception e) {
                            percentadd = 0;
                            e.printStackTrace();
                        }
                    }

                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, item, edetail, taxapplicable, taxtype,
                            taxpercet, taxamount, igstpercet, igstamount, sgstpercet, sgstamount, cgstpercet, cgstamount, uom,
                            costPrice, salesprice, sprice_amount, price_amount, brand, weight, hsn, city, disable_enable,
                            stock, specification, barcode,
                            docategoryId, docategoryName, return_policy, return_days, product_image1, product_image2,
                            product_image3, product_image4, product_size, supplier,
                            vitemCode, maincat, subcat, brandid, String.valueOf(percentageoff), String.valueOf(percentadd), is_app_catg);
                    itemMasterModelArrayList.add(itemMasterModel);

                }

                // Built once per load from the full list for this section.
                itemMasterAdapter5 = new MainFullAdapter.ItemMasterAdapter5(getActivity(), getActivity(), itemMasterModelArrayList);
                // Each load replaces recyclerView55's manager with a new one.
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                recyclerView55.setLayoutManager(HorizontalLayout);
                recyclerView55.setAdapter(itemMasterAdapter5);
            }


            // 6 th position

            if (cursor.getPosition() == 5) {
                // Position 5 is the sixth category by orderid. It fills item6, linearLayout6,
                // txt_maincatid6, itemMasterAdapter6 and recyclerView66.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                item6.setText(maincatogory);


                // Up to ten random in-stock rows of this category.
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0'  ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // Section six becomes visible only when at least one row came back.
                if (cursor1.getCount() >= 1) {
                    linearLayout6.setVisibility(View.VISIBLE);
                    txt_maincatid6.setText(id);
                }

                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String item = cursor1.getString(1);
                    String edetail = cursor1.getString(2);
                    String taxapplicable = cursor1.getString(3);
                    String taxtype = cursor1.getString(4);
                    String taxpercet = cursor1.getString(5);
                    String taxamount = cursor1.getString(6);
                    String igstpercet = cursor1.getString(7);
                    String igstamount = cursor1.getString(8);
                    String sgstpercet = cursor1.getString(9);
                    String sgstamount = cursor1.getString(10);
                    String cgstpercet = cursor1.getString(11);
                    String cgstamount = cursor1.getString(12);
                    String uom = cursor1.getString(13);
                    String costPrice = cursor1.getString(14);
                    String salesprice = cursor1.getString(15);
                    String sprice_amount = cursor1.getString(16);
                    String price_amount = cursor1.getString(17);
                    String brand = cursor1.getString(18);
                    String weight = cursor1.getString(19);
                    String hsn = cursor1.getString(20);
                    String city = cursor1.getString(21);
                    String disable_enable = cursor1.getString(22);
                    String stock = cursor1.getString(23);
                    String specification = cursor1.getString(24);
                    String barcode = cursor1.getString(25);
                    String docategoryId = cursor1.getString(26);
                    String docategoryName = cursor1.getString(27);
                    String return_policy = cursor1.getString(28);
                    String return_days = cursor1.getString(29);
                    String product_image1 = cursor1.getString(30);
                    String product_image2 = cursor1.getString(31);
                    String product_image3 = cursor1.getString(32);
                    String product_image4 = cursor1.getString(33);
                    String product_size = cursor1.getString(34);
                    String supplier = cursor1.getString(35);
                    String vitemCode = cursor1.getString(36);
                    String maincat = cursor1.getString(37);
                    String subcat = cursor1.getString(38);
                    String brandid = cursor1.getString(39);
                    String is_app_catg = cursor1.getString(41);
                    int percentageoff = 0;
                    int percentadd = 0;
                    // Worked example: city 999 and disable_enable 499 give 500 / 999 * 100 =
                    // 50.05, truncated to 50; stock 12 gives 59.88, so percentadd is 439.12,
                    // truncated to 439.
                    if (!city.equals("0") && !disable_enable.equals("0")) {
                        try {
                            double average = (((Double.parseDouble(city) - Double.parseDouble(disable_enable)) / Double.parseDouble(city)) * 100);
                            percentageoff = (int) average;
                        } catch (Exception e) {
                            percentageoff = 0;
                            e.printStackTrace();
                        }

                        try {
                            double avarage2 = (Double.parseDouble(disable_enable) * Double.parseDouble(stock) / 100);
                            percentadd = (int) ((Double.parseDouble(disable_enable)) - (avarage2));
                        } catch (Exception e) {
                            percentadd = 0;
                            e.printStackTrace();
                        }
                    }

                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, item, edetail, taxapplicable, taxtype,
                            taxpercet, taxamount, igstpercet, igstamount, sgstpercet, sgstamount, cgstpercet, cgstamount, uom,
                            costPrice, salesprice, sprice_amount, price_amount, brand, weight, hsn, city, disable_enable,
                            stock, specification, barcode,
                            docategoryId, docategoryName, return_policy, return_days, product_image1, product_image2,
                            product_image3, product_image4, product_size, supplier,
                            vitemCode, maincat, subcat, brandid, String.valueOf(percentageoff), String.valueOf(percentadd), is_app_catg);
                    itemMasterModelArrayList.add(itemMasterModel);
                    itemMasterAdapter6 = new MainFullAdapter.ItemMasterAdapter6(getActivity(), getActivity(), itemMasterModelArrayList);
                    HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                    recyclerView66.setLayoutManager(HorizontalLayout);
                    recyclerView66.setAdapter(itemMasterAdapter6);
                }
            }


            // 7 th position

            if (cursor.getPosition() == 6) {
                // Position 6 is the seventh category by orderid. It fills item7, linearLayout7,
                // txt_maincatid7, itemMasterAdapter7 and recyclerView77.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                item7.setText(maincatogory);


                // Random order means two loads can show different items for the same category.
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0'  ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // Section seven is shown only for a non-empty result.
                if (cursor1.getCount() >= 1) {
                    linearLayout7.setVisibility(View.VISIBLE);
                    txt_maincatid7.setText(id);
                }

                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String item = cursor1.getString(1);
                    String edetail = cursor1.getString(2);
                    String taxapplicable = cursor1.getString(3);
                    String taxtype = cursor1.getString(4);
                    String taxpercet = cursor1.getString(5);
                    String taxamount = cursor1.getString(6);
                    String igstpercet = cursor1.getString(7);
                    String igstamount = cursor1.getString(8);
                    String sgstpercet = cursor1.getString(9);
                    String sgstamount = cursor1.getString(10);
                    String cgstpercet = cursor1.getString(11);
                    String cgstamount = cursor1.getString(12);
                    String uom = cursor1.getString(13);
                    String costPrice = cursor1.getString(14);
                    String salesprice = cursor1.getString(15);
                    String sprice_amount = cursor1.getString(16);
                    String price_amount = cursor1.getString(17);
                    String brand = cursor1.getString(18);
                    String weight = cursor1.getString(19);
                    String hsn = cursor1.getString(20);
                    String city = cursor1.getString(21);
                    String disable_enable = cursor1.getString(22);
                    String stock = cursor1.getString(23);
                    String specification = cursor1.getString(24);
                    String barcode = cursor1.getString(25);
                    String docategoryId = cursor1.getString(26);
                    String docategoryName = cursor1.getString(27);
                    String return_policy = cursor1.getString(28);
                    String return_days = cursor1.getString(29);
                    String product_image1 = cursor1.getString(30);
                    String product_image2 = cursor1.getString(31);
                    String product_image3 = cursor1.getString(32);
                    String product_image4 = cursor1.getString(33);
                    String product_size = cursor1.getString(34);
                    String supplier = cursor1.getString(35);
                    String vitemCode = cursor1.getString(36);
                    String maincat = cursor1.getString(37);
                    String subcat = cursor1.getString(38);
                    String brandid = cursor1.getString(39);
                    String is_app_catg = cursor1.getString(41);
                    int percentageoff = 0;
                    int percentadd = 0;
                    // Worked example: equal values, city 50 and disable_enable 50, give
                    // percentageoff 0; stock 20 gives 10, so percentadd is 40.
                    if (!city.equals("0") && !disable_enable.equals("0")) {
                        try {
                            double average = (((Double.parseDouble(city) - Double.parseDouble(disable_enable)) / Double.parseDouble(city)) * 100);
                            percentageoff = (int) average;
                        } catch (Exception e) {
                            percentageoff = 0;
                            e.printStackTrace();
                        }

                        try {
                            double avarage2 = (Double.parseDouble(disable_enable) * Double.parseDouble(stock) / 100);
                            percentadd = (int) ((Double.parseDouble(disable_enable)) - (avarage2));
                        } catch (Exception e) {
                            percentadd = 0;
                            e.printStackTrace();
                        }
                    }

                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, item, edetail, taxapplicable, taxtype,
                            taxpercet, taxamount, igstpercet, igstamount, sgstpercet, sgstamount, cgstpercet, cgstamount, uom,
                            costPrice, salesprice, sprice_amount, price_amount, brand, weight, hsn, city, disable_enable,
                            stock, specification, barcode,
                            docategoryId, docategoryName, return_policy, return_days, product_image1, product_image2,
                            product_image3, product_image4, product_size, supplier,
                            vitemCode, maincat, subcat, brandid, String.valueOf(percentageoff), String.valueOf(percentadd), is_app_catg);
                    itemMasterModelArrayList.add(itemMasterModel);

                }

                // Built even for an empty list; the section then stays hidden.
                itemMasterAdapter7 = new MainFullAdapter.ItemMasterAdapter7(getActivity(), getActivity(), itemMasterModelArrayList);
                // recyclerView77 needs its own manager instance.
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                recyclerView77.setLayoutManager(HorizontalLayout);
                recyclerView77.setAdapter(itemMasterAdapter7);
            }


            // 8 th position

            if (cursor.getPosition() == 7) {
                // Position 7 is the eighth category by orderid. It fills item8, linearLayout8,
                // txt_maincatid8, itemMasterAdapter8 and recyclerView88.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                item8.setText(maincatogory);


                // Up to ten random rows with stock other than '0'.
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0'  ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // The id is written to txt_maincatid8 only when section eight is made visible.
                if (cursor1.getCount() >= 1) {
                    linearLayout8.setVisibility(View.VISIBLE);
                    txt_maincatid8.setText(id);
                }

                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String item = cursor1.getString(1);
                    String edetail = cursor1.getString(2);
                    String taxapplicable = cursor1.getString(3);
                    String taxtype = cursor1.getString(4);
                    String taxpercet = cursor1.getString(5);
                    String taxamount = cursor1.getString(6);
                    String igstpercet = cursor1.getString(7);
                    String igstamount = cursor1.getString(8);
                    String sgstpercet = cursor1.getString(9);
                    String sgstamount = cursor1.getString(10);
                    String cgstpercet = cursor1.getString(11);
                    String cgstamount = cursor1.getString(12);
                    String uom = cursor1.getString(13);
                    String costPrice = cursor1.getString(14);
                    String salesprice = cursor1.getString(15);
                    String sprice_amount = cursor1.getString(16);
                    String price_amount = cursor1.getString(17);
                    String brand = cursor1.getString(18);
                    String weight = cursor1.getString(19);
                    String hsn = cursor1.getString(20);
                    String city = cursor1.getString(21);
                    String disable_enable = cursor1.getString(22);
                    String stock = cursor1.getString(23);
                    String specification = cursor1.getString(24);
                    String barcode = cursor1.getString(25);
                    String docategoryId = cursor1.getString(26);
                    String docategoryName = cursor1.getString(27);
                    String return_policy = cursor1.getString(28);
                    String return_days = cursor1.getString(29);
                    String product_image1 = cursor1.getString(30);
                    String product_image2 = cursor1.getString(31);
                    String product_image3 = cursor1.getString(32);
                    String product_image4 = cursor1.getString(33);
                    String product_size = cursor1.getString(34);
                    String supplier = cursor1.getString(35);
                    String vitemCode = cursor1.getString(36);
                    String maincat = cursor1.getString(37);
                    String subcat = cursor1.getString(38);
                    String brandid = cursor1.getString(39);
                    String is_app_catg = cursor1.getString(41);
                    int percentageoff = 0;
                    int percentadd = 0;
                    // Worked example: city 280 and disable_enable 350 give (-70 / 280) * 100 =
                    // -25; stock 8 gives 28, so percentadd is 322.
                    if (!city.equals("0") && !disable_enable.equals("0")) {
                        try {
                            double average = (((Double.parseDouble(city) - Double.parseDouble(disable_enable)) / Double.parseDouble(city)) * 100);
                            percentageoff = (int) average;
                        } catch (Exception e) {
                            percentageoff = 0;
                            e.printStackTrace();
                        }

                        try {
                            double avarage2 = (Double.parseDouble(disable_enable) * Double.parseDouble(stock) / 100);
                            percentadd = (int) ((Double.parseDouble(disable_enable)) - (avarage2));
                        } catch (Exception e) {
                            percentadd = 0;
                            e.printStackTrace();
                        }
                    }
                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, item, edetail, taxapplicable, taxtype,
                            taxpercet, taxamount, igstpercet, igstamount, sgstpercet, sgstamount, cgstpercet, cgstamount, uom,
                            costPrice, salesprice, sprice_amount, price_amount, brand, weight, hsn, city, disable_enable,
                            stock, specification, barcode,
                            docategoryId, docategoryName, return_policy, return_days, product_image1, product_image2,
                            product_image3, product_image4, product_size, supplier,
                            vitemCode, maincat, subcat, brandid, String.valueOf(percentageoff), String.valueOf(percentadd), is_app_catg);
                    itemMasterModelArrayList.add(itemMasterModel);

                }

                // The list passed here holds at most ten models, matching the query limit.
                itemMasterAdapter8 = new MainFullAdapter.ItemMasterAdapter8(getActivity(), getActivity(), itemMasterModelArrayList);
                // A separate manager for recyclerView88.
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                recyclerView88.setLayoutManager(HorizontalLayout);
                recyclerView88.setAdapter(itemMasterAdapter8);
            }


            // 9 th position

            if (cursor.getPosition() == 8) {
                // Position 8 is the ninth category by orderid. It fills item9, linearLayout9,
                // txt_maincatid9, itemMasterAdapter9 and recyclerView99.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                item9.setText(maincatogory);


                // Up to ten random in-stock rows, selected again on each load.
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0'  ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // Section nine stays hidden when the category has no matching rows.
                if (cursor1.getCount() >= 1) {
                    linearLayout9.setVisibility(View.VISIBLE);
                    txt_maincatid9.setText(id);
                }

                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String item = cursor1.getString(1);
                    String edetail = cursor1.getString(2);
                    String taxapplicable = cursor1.getString(3);
                    String taxtype = cursor1.getString(4);
                    String taxpercet = cursor1.getString(5);
                    String taxamount = cursor1.getString(6);
                    String igstpercet = cursor1.getString(7);
                    String igstamount = cursor1.getString(8);
                    String sgstpercet = cursor1.getString(9);
                    String sgstamount = cursor1.getString(10);
                    String cgstpercet = cursor1.getString(11);
                    String cgstamount = cursor1.getString(12);
                    String uom = cursor1.getString(13);
                    String costPrice = cursor1.getString(14);
                    String salesprice = cursor1.getString(15);
                    String sprice_amount = cursor1.getString(16);
                    String price_amount = cursor1.getString(17);
                    String brand = cursor1.getString(18);
                    String weight = cursor1.getString(19);
                    String hsn = cursor1.getString(20);
                    String city = cursor1.getString(21);
                    String disable_enable = cursor1.getString(22);
                    String stock = cursor1.getString(23);
                    String specification = cursor1.getString(24);
                    String barcode = cursor1.getString(25);
                    String docategoryId = cursor1.getString(26);
                    String docategoryName = cursor1.getString(27);
                    String return_policy = cursor1.getString(28);
                    String return_days = cursor1.getString(29);
                    String product_image1 = cursor1.getString(30);
                    String product_image2 = cursor1.getString(31);
                    String product_image3 = cursor1.getString(32);
                    String product_image4 = cursor1.getString(33);
                    String product_size = cursor1.getString(34);
                    String supplier = cursor1.getString(35);
                    String vitemCode = cursor1.getString(36);
                    String maincat = cursor1.getString(37);
                    String subcat = cursor1.getString(38);
                    String brandid = cursor1.getString(39);
                    String is_app_catg = cursor1.getString(41);
                    int percentageoff = 0;
                    int percentadd = 0;
                    // Worked example: city 700 and disable_enable 350 give 50; stock 1 gives 3.5,
                    // so percentadd is 346.5, truncated to 346.
                    if (!city.equals("0") && !disable_enable.equals("0")) {
                        try {
                            double average = (((Double.parseDouble(city) - Double.parseDouble(disable_enable)) / Double.parseDouble(city)) * 100);
                            percentageoff = (int) average;
                        } catch (Exception e) {
                            percentageoff = 0;
                            e.printStackTrace();
                        }

                        try {
                            double avarage2 = (Double.parseDouble(disable_enable) * Double.parseDouble(stock) / 100);
                            percentadd = (int) ((Double.parseDouble(disable_enable)) - (avarage2));
                        } catch (Exception e) {
                            percentadd = 0;
                            e.printStackTrace();
                        }
                    }


                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, item, edetail, taxapplicable, taxtype,
                            taxpercet, taxamount, igstpercet, igstamount, sgstpercet, sgstamount, cgstpercet, cgstamount, uom,
                            costPrice, salesprice, sprice_amount, price_amount, brand, weight, hsn, city, disable_enable,
                            stock, specification, barcode,
                            docategoryId, docategoryName, return_policy, return_days, product_image1, product_image2,
                            product_image3, product_image4, product_size, supplier,
                            vitemCode, maincat, subcat, brandid, String.valueOf(percentageoff), String.valueOf(percentadd), is_app_catg);
                    itemMasterModelArrayList.add(itemMasterModel);

                }

                // Built from the complete list after the row loop ends.
                itemMasterAdapter9 = new MainFullAdapter.ItemMasterAdapter9(getActivity(), getActivity(), itemMasterModelArrayList);
                // recyclerView99 gets its own manager.
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                recyclerView99.setLayoutManager(HorizontalLayout);
                recyclerView99.setAdapter(itemMasterAdapter9);
            }


            // 10 th position

            if (cursor.getPosition() == 9) {
                // Position 9 is the tenth category by orderid. From here on the recyclerView
                // number matches the section: item10, linearLayout10, txt_maincatid10,
                // itemMasterAdapter10 and recyclerView10.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                item10.setText(maincatogory);


                // Up to ten random rows of this category with stock other than '0'.
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0'  ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // Section ten is shown only for a non-empty result.
                if (cursor1.getCount() >= 1) {
                    linearLayout10.setVisibility(View.VISIBLE);
                    txt_maincatid10.setText(id);
                }

                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String item = cursor1.getString(1);
                    String edetail = cursor1.getString(2);
                    String taxapplicable = cursor1.getString(3);
                    String taxtype = cursor1.getString(4);
                    String taxpercet = cursor1.getString(5);
                    String taxamount = cursor1.getString(6);
                    String igstpercet = cursor1.getString(7);
                    String igstamount = cursor1.getString(8);
                    String sgstpercet = cursor1.getString(9);
                    String sgstamount = cursor1.getString(10);
                    String cgstpercet = cursor1.getString(11);
                    String cgstamount = cursor1.getString(12);
                    String uom = cursor1.getString(13);
                    String costPrice = cursor1.getString(14);
                    String salesprice = cursor1.getString(15);
                    String sprice_amount = cursor1.getString(16);
                    String price_amount = cursor1.getString(17);
                    String brand = cursor1.getString(18);
                    String weight = cursor1.getString(19);
                    String hsn = cursor1.getString(20);
                    String city = cursor1.getString(21);
                    String disable_enable = cursor1.getString(22);
                    String stock = cursor1.getString(23);
                    String specification = cursor1.getString(24);
                    String barcode = cursor1.getString(25);
                    String docategoryId = cursor1.getString(26);
                    String docategoryName = cursor1.getString(27);
                    String return_policy = cursor1.getString(28);
                    String return_days = cursor1.getString(29);
                    String product_image1 = cursor1.getString(30);
                    String product_image2 = cursor1.getString(31);
                    String product_image3 = cursor1.getString(32);
                    String product_image4 = cursor1.getString(33);
                    String product_size = cursor1.getString(34);
                    String supplier = cursor1.getString(35);
                    String vitemCode = cursor1.getString(36);
                    String maincat = cursor1.getString(37);
                    String subcat = cursor1.getString(38);
                    String brandid = cursor1.getString(39);
                    String is_app_catg = cursor1.getString(41);
                    int percentageoff = 0;
                    int percentadd = 0;
                    // Worked example: city 800 and disable_enable 700 give 100 / 800 * 100 = 12.5,
                    // truncated to 12; stock 18 gives 126, so percentadd is 574.
                    if (!city.equals("0") && !disable_enable.equals("0")) {
                        try {
                            double average = (((Double.parseDouble(city) - Double.parseDouble(disable_enable)) / Double.parseDouble(city)) * 100);
                            percentageoff = (int) average;
                        } catch (Exception e) {
                            percentageoff = 0;
                            e.printStackTrace();
                        }

                        try {
                            double avarage2 = (Double.parseDouble(disable_enable) * Double.parseDouble(stock) / 100);
                            percentadd = (int) ((Double.parseDouble(disable_enable)) - (avarage2));
                        } catch (Exception e) {
                            percentadd = 0;
                            e.printStackTrace();
                        }
                    }


                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, item, edetail, taxapplicable, taxtype,
                            taxpercet, taxamount, igstpercet, igstamount, sgstpercet, sgstamount, cgstpercet, cgstamount, uom,
                            costPrice, salesprice, sprice_amount, price_amount, brand, weight, hsn, city, disable_enable,
                            stock, specification, barcode,
                            docategoryId, docategoryName, return_policy, return_days, product_image1, product_image2,
                            product_image3, product_image4, product_size, supplier,
                            vitemCode, maincat, subcat, brandid, String.valueOf(percentageoff), String.valueOf(percentadd), is_app_catg);
                    itemMasterModelArrayList.add(itemMasterModel);

                }

                // An empty list still yields an adapter on the hidden section.
                itemMasterAdapter10 = new MainFullAdapter.ItemMasterAdapter10(getActivity(), getActivity(), itemMasterModelArrayList);
                // Fresh manager for recyclerView10.
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                recyclerView10.setLayoutManager(HorizontalLayout);
                recyclerView10.setAdapter(itemMasterAdapter10);
            }


            // 11 th position

            if (cursor.getPosition() == 10) {
                // Position 10 is the eleventh category by orderid. It fills item11,
                // linearLayout11, txt_maincatid11, itemMasterAdapter11 and recyclerView11.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                item11.setText(maincatogory);


                // Up to ten random in-stock rows.
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0'  ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // Section eleven is shown and its id stored only together.
                if (cursor1.getCount() >= 1) {
                    linearLayout11.setVisibility(View.VISIBLE);
                    txt_maincatid11.setText(id);
                }

                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String item = cursor1.getString(1);
                    String edetail = cursor1.getString(2);
                    String taxapplicable = cursor1.getString(3);
                    String taxtype = cursor1.getString(4);
                    String taxpercet = cursor1.getString(5);
                    String taxamount = cursor1.getString(6);
                    String igstpercet = cursor1.getString(7);
                    String igstamount = cursor1.getString(8);
                    String sgstpercet = cursor1.getString(9);
                    String sgstamount = cursor1.getString(10);
                    String cgstpercet = cursor1.getString(11);
                    String cgstamount = cursor1.getString(12);
                    String uom = cursor1.getString(13);
                    String costPrice = cursor1.getString(14);
                    String salesprice = cursor1.getString(15);
                    String sprice_amount = cursor1.getString(16);
                    String price_amount = cursor1.getString(17);
                    String brand = cursor1.getString(18);
                    String weight = cursor1.getString(19);
                    String hsn = cursor1.getString(20);
                    String city = cursor1.getString(21);
                    String disable_enable = cursor1.getString(22);
                    String stock = cursor1.getString(23);
                    String specification = cursor1.getString(24);
                    String barcode = cursor1.getString(25);
                    String docategoryId = cursor1.getString(26);
                    String docategoryName = cursor1.getString(27);
                    String return_policy = cursor1.getString(28);
                    String return_days = cursor1.getString(29);
                    String product_image1 = cursor1.getString(30);
                    String product_image2 = cursor1.getString(31);
                    String product_image3 = cursor1.getString(32);
                    String product_image4 = cursor1.getString(33);
                    String product_size = cursor1.getString(34);
                    String supplier = cursor1.getString(35);
                    String vitemCode = cursor1.getString(36);
                    String maincat = cursor1.getString(37);
                    String subcat = cursor1.getString(38);
                    String brandid = cursor1.getString(39);
                    String is_app_catg = cursor1.getString(41);
                    int percentageoff = 0;
                    int percentadd = 0;
                    // Worked example: city 64 and disable_enable 48 give 25; stock 6 gives 2.88,
                    // so percentadd is 45.12, truncated to 45.
                    if (!city.equals("0") && !disable_enable.equals("0")) {
                        try {
                            double average = (((Double.parseDouble(city) - Double.parseDouble(disable_enable)) / Double.parseDouble(city)) * 100);
                            percentageoff = (int) average;
                        } catch (Exception e) {
                            percentageoff = 0;
                            e.printStackTrace();
                        }

                        try {
                            double avarage2 = (Double.parseDouble(disable_enable) * Double.parseDouble(stock) / 100);
                            percentadd = (int) ((Double.parseDouble(disable_enable)) - (avarage2));
                        } catch (Exception e) {
                            percentadd = 0;
                            e.printStackTrace();
                        }
                    }


                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, item, edetail, taxapplicable, taxtype,
                            taxpercet, taxamount, igstpercet, igstamount, sgstpercet, sgstamount, cgstpercet, cgstamount, uom,
                            costPrice, salesprice, sprice_amount, price_amount, brand, weight, hsn, city, disable_enable,
                            stock, specification, barcode,
                            docategoryId, docategoryName, return_policy, return_days, product_image1, product_image2,
                            product_image3, product_image4, product_size, supplier,
                            vitemCode, maincat, subcat, brandid, String.valueOf(percentageoff), String.valueOf(percentadd), is_app_catg);
                    itemMasterModelArrayList.add(itemMasterModel);

                }

                // Built once the loop has read every returned row.
                itemMasterAdapter11 = new MainFullAdapter.ItemMasterAdapter11(getActivity(), getActivity(), itemMasterModelArrayList);
                // recyclerView11 needs its own manager.
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                recyclerView11.setLayoutManager(HorizontalLayout);
                recyclerView11.setAdapter(itemMasterAdapter11);
            }


            // 12 th position

            if (cursor.getPosition() == 11) {
                // Position 11 is the twelfth category by orderid. It fills item12, linearLayout12,
                // txt_maincatid12, itemMasterAdapter12 and recyclerView12.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                item12.setText(maincatogory);


                // Up to ten random rows with stock other than '0'.
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0'  ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // Section twelve appears only when rows came back.
                if (cursor1.getCount() >= 1) {
                    linearLayout12.setVisibility(View.VISIBLE);
                    txt_maincatid12.setText(id);
                }

                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String item = cursor1.getString(1);
                    String edetail = cursor1.getString(2);
                    String taxapplicable = cursor1.getString(3);
                    String taxtype = cursor1.getString(4);
                    String taxpercet = cursor1.getString(5);
                    String taxamount = cursor1.getString(6);
                    String igstpercet = cursor1.getString(7);
                    String igstamount = cursor1.getString(8);
                    String sgstpercet = cursor1.getString(9);
                    String sgstamount = cursor1.getString(10);
                    String cgstpercet = cursor1.getString(11);
                    String cgstamount = cursor1.getString(12);
                    String uom = cursor1.getString(13);
                    String costPrice = cursor1.getString(14);
                    String salesprice = cursor1.getString(15);
                    String sprice_amount = cursor1.getString(16);
                    String price_amount = cursor1.getString(17);
                    String brand = cursor1.getString(18);
                    String weight = cursor1.getString(19);
                    String hsn = cursor1.getString(20);
                    String city = cursor1.getString(21);
                    String disable_enable = cursor1.getString(22);
                    String stock = cursor1.getString(23);
                    String specification = cursor1.getString(24);
                    String barcode = cursor1.getString(25);
                    String docategoryId = cursor1.getString(26);
                    String docategoryName = cursor1.getString(27);
                    String return_policy = cursor1.getString(28);
                    String return_days = cursor1.getString(29);
                    String product_image1 = cursor1.getString(30);
                    String product_image2 = cursor1.getString(31);
                    String product_image3 = cursor1.getString(32);
                    String product_image4 = cursor1.getString(33);
                    String product_size = cursor1.getString(34);
                    String supplier = cursor1.getString(35);
                    String vitemCode = cursor1.getString(36);
                    String maincat = cursor1.getString(37);
                    String subcat = cursor1.getString(38);
                    String brandid = cursor1.getString(39);
                    String is_app_catg = cursor1.getString(41);
                    int percentageoff = 0;
                    int percentadd = 0;
                    // Worked example: city 1600 and disable_enable 1200 give 25; stock 25 gives
                    // 300, so percentadd is 900.
                    if (!city.equals("0") && !disable_enable.equals("0")) {
                        try {
                            double average = (((Double.parseDouble(city) - Double.parseDouble(disable_enable)) / Double.parseDouble(city)) * 100);
                            percentageoff = (int) average;
                        } catch (Exception e) {
                            percentageoff = 0;
                            e.printStackTrace();
                        }

                        try {
                            double avarage2 = (Double.parseDouble(disable_enable) * Double.parseDouble(stock) / 100);
                            percentadd = (int) ((Double.parseDouble(disable_enable)) - (avarage2));
                        } catch (Exception e) {
                            percentadd = 0;
                            e.printStackTrace();
                        }
                    }


                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, item, edetail, taxapplicable, taxtype,
                            taxpercet, taxamount, igstpercet, igstamount, sgstpercet, sgstamount, cgstpercet, cgstamount, uom,
                            costPrice, salesprice, sprice_amount, price_amount, brand, weight, hsn, city, disable_enable,
                            stock, specification, barcode,
                            docategoryId, docategoryName, return_policy, return_days, product_image1, product_image2,
                            product_image3, product_image4, product_size, supplier,
                            vitemCode, maincat, subcat, brandid, String.valueOf(percentageoff), String.valueOf(percentadd), is_app_catg);
                    itemMasterModelArrayList.add(itemMasterModel);

                }

                // Holds at most ten models because of the query limit.
                itemMasterAdapter12 = new MainFullAdapter.ItemMasterAdapter12(getActivity(), getActivity(), itemMasterModelArrayList);
                // Separate manager for recyclerView12.
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                recyclerView12.setLayoutManager(HorizontalLayout);
                recyclerView12.setAdapter(itemMasterAdapter12);
            }


            // 13 th position

            if (cursor.getPosition() == 12) {
                // Position 12 is the thirteenth category by orderid. It fills item13,
                // linearLayout13, txt_maincatid13, itemMasterAdapter13 and recyclerView13.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                item13.setText(maincatogory);


                // Up to ten random in-stock rows of this category.
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0'  ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // Section thirteen is shown only for a non-empty result.
                if (cursor1.getCount() >= 1) {
                    linearLayout13.setVisibility(View.VISIBLE);
                    txt_maincatid13.setText(id);
                }

                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String item = cursor1.getString(1);
                    String edetail = cursor1.getString(2);
                    String taxapplicable = cursor1.getString(3);
                    String taxtype = cursor1.getString(4);
                    String taxpercet = cursor1.getString(5);
                    String taxamount = cursor1.getString(6);
                    String igstpercet = cursor1.getString(7);
                    String igstamount = cursor1.getString(8);
                    String sgstpercet = cursor1.getString(9);
                    String sgstamount = cursor1.getString(10);
                    String cgstpercet = cursor1.getString(11);
                    String cgstamount = cursor1.getString(12);
                    String uom = cursor1.getString(13);
                    String costPrice = cursor1.getString(14);
                    String salesprice = cursor1.getString(15);
                    String sprice_amount = cursor1.getString(16);
                    String price_amount = cursor1.getString(17);
                    String brand = cursor1.getString(18);
                    String weight = cursor1.getString(19);
                    String hsn = cursor1.getString(20);
                    String city = cursor1.getString(21);
                    String disable_enable = cursor1.getString(22);
                    String stock = cursor1.getString(23);
                    String specification = cursor1.getString(24);
                    String barcode = cursor1.getString(25);
                    String docategoryId = cursor1.getString(26);
                    String docategoryName = cursor1.getString(27);
                    String return_policy = cursor1.getString(28);
                    String return_days = cursor1.getString(29);
                    String product_image1 = cursor1.getString(30);
                    String product_image2 = cursor1.getString(31);
                    String product_image3 = cursor1.getString(32);
                    String product_image4 = cursor1.getString(33);
                    String product_size = cursor1.getString(34);
                    String supplier = cursor1.getString(35);
                    String vitemCode = cursor1.getString(36);
                    String maincat = cursor1.getString(37);
                    String subcat = cursor1.getString(38);
                    String brandid = cursor1.getString(39);
                    String is_app_catg = cursor1.getString(41);
                    int percentageoff = 0;
                    int percentadd = 0;
                    // Worked example: city 89 and disable_enable 79 give 10 / 89 * 100 = 11.24,
                    // truncated to 11; stock 7 gives 5.53, so percentadd is 73.47, truncated to
                    // 73.
                    if (!city.equals("0") && !disable_enable.equals("0")) {
                        try {
                            double average = (((Double.parseDouble(city) - Double.parseDouble(disable_enable)) / Double.parseDouble(city)) * 100);
                            percentageoff = (int) average;
                        } catch (Exception e) {
                            percentageoff = 0;
                            e.printStackTrace();
                        }

                        try {
                            double avarage2 = (Double.parseDouble(disable_enable) * Double.parseDouble(stock) / 100);
                            percentadd = (int) ((Double.parseDouble(disable_enable)) - (avarage2));
                        } catch (Exception e) {
                            percentadd = 0;
                            e.printStackTrace();
                        }
                    }


                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, item, edetail, taxapplicable, taxtype,
                            taxpercet, taxamount, igstpercet, igstamount, sgstpercet, sgstamount, cgstpercet, cgstamount, uom,
                            costPrice, salesprice, sprice_amount, price_amount, brand, weight, hsn, city, disable_enable,
                            stock, specification, barcode,
                            docategoryId, docategoryName, return_policy, return_days, product_image1, product_image2,
                            product_image3, product_image4, product_size, supplier,
                            vitemCode, maincat, subcat, brandid, String.valueOf(percentageoff), String.valueOf(percentadd), is_app_catg);
                    itemMasterModelArrayList.add(itemMasterModel);

                }

                // Built from the full list for this section.
                itemMasterAdapter13 = new MainFullAdapter.ItemMasterAdapter13(getActivity(), getActivity(), itemMasterModelArrayList);
                // recyclerView13 gets a fresh manager.
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                recyclerView13.setLayoutManager(HorizontalLayout);
                recyclerView13.setAdapter(itemMasterAdapter13);
            }


            // 14 th position

            if (cursor.getPosition() == 13) {
                // Position 13 is the fourteenth category by orderid. It fills item14,
                // linearLayout14, txt_maincatid14, itemMasterAdapter14 and recyclerView14.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                item14.setText(maincatogory);


                // Up to ten random rows with stock other than '0'.
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0'  ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // Section fourteen is made visible only when at least one row exists.
                if (cursor1.getCount() >= 1) {
                    linearLayout14.setVisibility(View.VISIBLE);
                    txt_maincatid14.setText(id);
                }

                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String item = cursor1.getString(1);
                    String edetail = cursor1.getString(2);
                    String taxapplicable = cursor1.getString(3);
                    String taxtype = cursor1.getString(4);
                    String taxpercet = cursor1.getString(5);
                    String taxamount = cursor1.getString(6);
                    String igstpercet = cursor1.getString(7);
                    String igstamount = cursor1.getString(8);
                    String sgstpercet = cursor1.getString(9);
                    String sgstamount = cursor1.getString(10);
                    String cgstpercet = cursor1.getString(11);
                    String cgstamount = cursor1.getString(12);
                    String uom = cursor1.getString(13);
                    String costPrice = cursor1.getString(14);
                    String salesprice = cursor1.getString(15);
                    String sprice_amount = cursor1.getString(16);
                    String price_amount = cursor1.getString(17);
                    String brand = cursor1.getString(18);
                    String weight = cursor1.getString(19);
                    String hsn = cursor1.getString(20);
                    String city = cursor1.getString(21);
                    String disable_enable = cursor1.getString(22);
                    String stock = cursor1.getString(23);
                    String specification = cursor1.getString(24);
                    String barcode = cursor1.getString(25);
                    String docategoryId = cursor1.getString(26);
                    String docategoryName = cursor1.getString(27);
                    String return_policy = cursor1.getString(28);
                    String return_days = cursor1.getString(29);
                    String product_image1 = cursor1.getString(30);
                    String product_image2 = cursor1.getString(31);
                    String product_image3 = cursor1.getString(32);
                    String product_image4 = cursor1.getString(33);
                    String product_size = cursor1.getString(34);
                    String supplier = cursor1.getString(35);
                    String vitemCode = cursor1.getString(36);
                    String maincat = cursor1.getString(37);
                    String subcat = cursor1.getString(38);
                    String brandid = cursor1.getString(39);
                    String is_app_catg = cursor1.getString(41);
                    int percentageoff = 0;
                    int percentadd = 0;
                    // Worked example: city 400 and disable_enable 300 give 25; stock 50 gives 150,
                    // so percentadd is 150.
                    if (!city.equals("0") && !disable_enable.equals("0")) {
                        try {
                            double average = (((Double.parseDouble(city) - Double.parseDouble(disable_enable)) / Double.parseDouble(city)) * 100);
                            percentageoff = (int) average;
                        } catch (Exception e) {
                            percentageoff = 0;
                            e.printStackTrace();
                        }

                        try {
                            double avarage2 = (Double.parseDouble(disable_enable) * Double.parseDouble(stock) / 100);
                            percentadd = (int) ((Double.parseDouble(disable_enable)) - (avarage2));
                        } catch (Exception e) {
                            percentadd = 0;
                            e.printStackTrace();
                        }
                    }


                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, item, edetail, taxapplicable, taxtype,
                            taxpercet, taxamount, igstpercet, igstamount, sgstpercet, sgstamount, cgstpercet, cgstamount, uom,
                            costPrice, salesprice, sprice_amount, price_amount, brand, weight, hsn, city, disable_enable,
                            stock, specification, barcode,
                            docategoryId, docategoryName, return_policy, return_days, product_image1, product_image2,
                            product_image3, product_image4, product_size, supplier,
                            vitemCode, maincat, subcat, brandid, String.valueOf(percentageoff), String.valueOf(percentadd), is_app_catg);
                    itemMasterModelArrayList.add(itemMasterModel);

                }

                // An empty list still produces an adapter.
                itemMasterAdapter14 = new MainFullAdapter.ItemMasterAdapter14(getActivity(), getActivity(), itemMasterModelArrayList);
                // Own manager for recyclerView14.
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                recyclerView14.setLayoutManager(HorizontalLayout);
                recyclerView14.setAdapter(itemMasterAdapter14);
            }


            // 15 th position

            if (cursor.getPosition() == 14) {
                // Position 14 is the fifteenth category by orderid. It fills item15,
                // linearLayout15, txt_maincatid15, itemMasterAdapter15 and recyclerView15.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                item15.setText(maincatogory);


                // Up to ten random in-stock rows, reselected on every load.
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0'  ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // Section fifteen is shown only for a non-empty result.
                if (cursor1.getCount() >= 1) {
                    linearLayout15.setVisibility(View.VISIBLE);
                    txt_maincatid15.setText(id);
                }

                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String item = cursor1.getString(1);
                    String edetail = cursor1.getString(2);
                    String taxapplicable = cursor1.getString(3);
                    String taxtype = cursor1.getString(4);
                    String taxpercet = cursor1.getString(5);
                    String taxamount = cursor1.getString(6);
                    String igstpercet = cursor1.getString(7);
                    String igstamount = cursor1.getString(8);
                    String sgstpercet = cursor1.getString(9);
                    String sgstamount = cursor1.getString(10);
                    String cgstpercet = cursor1.getString(11);
                    String cgstamount = cursor1.getString(12);
                    String uom = cursor1.getString(13);
                    String costPrice = cursor1.getString(14);
                    String salesprice = cursor1.getString(15);
                    String sprice_amount = cursor1.getString(16);
                    String price_amount = cursor1.getString(17);
                    String brand = cursor1.getString(18);
                    String weight = cursor1.getString(19);
                    String hsn = cursor1.getString(20);
                    String city = cursor1.getString(21);
                    String disable_enable = cursor1.getString(22);
                    String stock = cursor1.getString(23);
                    String specification = cursor1.getString(24);
                    String barcode = cursor1.getString(25);
                    String docategoryId = cursor1.getString(26);
                    String docategoryName = cursor1.getString(27);
                    String return_policy = cursor1.getString(28);
                    String return_days = cursor1.getString(29);
                    String product_image1 = cursor1.getString(30);
                    String product_image2 = cursor1.getString(31);
                    String product_image3 = cursor1.getString(32);
                    String product_image4 = cursor1.getString(33);
                    String product_size = cursor1.getString(34);
                    String supplier = cursor1.getString(35);
                    String vitemCode = cursor1.getString(36);
                    String maincat = cursor1.getString(37);
                    String subcat = cursor1.getString(38);
                    String brandid = cursor1.getString(39);
                    String is_app_catg = cursor1.getString(41);
                    int percentageoff = 0;
                    int percentadd = 0;
                    // Worked example: city 2000 and disable_enable 1999 give 0.05, truncated to 0;
                    // stock 100 gives 1999, so percentadd is 0.
                    if (!city.equals("0") && !disable_enable.equals("0")) {
                        try {
                            double average = (((Double.parseDouble(city) - Double.parseDouble(disable_enable)) / Double.parseDouble(city)) * 100);
                            percentageoff = (int) average;
                        } catch (Exception e) {
                            percentageoff = 0;
                            e.printStackTrace();
                        }

                        try {
                            double avarage2 = (Double.parseDouble(disable_enable) * Double.parseDouble(stock) / 100);
                            percentadd = (int) ((Double.parseDouble(disable_enable)) - (avarage2));
                        } catch (Exception e) {
                            percentadd = 0;
                            e.printStackTrace();
                        }
                    }


                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, item, edetail, taxapplicable, taxtype,
                            taxpercet, taxamount, igstpercet, igstamount, sgstpercet, sgstamount, cgstpercet, cgstamount, uom,
                            costPrice, salesprice, sprice_amount, price_amount, brand, weight, hsn, city, disable_enable,
                            stock, specification, barcode,
                            docategoryId, docategoryName, return_policy, return_days, product_image1, product_image2,
                            product_image3, product_image4, product_size, supplier,
                            vitemCode, maincat, subcat, brandid, String.valueOf(percentageoff), String.valueOf(percentadd), is_app_catg);
                    itemMasterModelArrayList.add(itemMasterModel);

                }

                // Built after every row has been added.
                itemMasterAdapter15 = new MainFullAdapter.ItemMasterAdapter15(getActivity(), getActivity(), itemMasterModelArrayList);
                // recyclerView15 needs its own manager.
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                recyclerView15.setLayoutManager(HorizontalLayout);
                recyclerView15.setAdapter(itemMasterAdapter15);
            }


            // 16 th position

            if (cursor.getPosition() == 15) {
                // Position 15 is the sixteenth category by orderid. It fills item16,
                // linearLayout16, txt_maincatid16, itemMasterAdapter16 and recyclerView16.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                item16.setText(maincatogory);


                // Up to ten random rows with stock other than '0'.
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0'  ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // Section sixteen appears only when the category has matching rows.
                if (cursor1.getCount() >= 1) {
                    linearLayout16.setVisibility(View.VISIBLE);
                    txt_maincatid16.setText(id);
                }

                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String item = cursor1.getString(1);
                    String edetail = cursor1.getString(2);
                    String taxapplicable = cursor1.getString(3);
                    String taxtype = cursor1.getString(4);
                    String taxpercet = cursor1.getString(5);
                    String taxamount = cursor1.getString(6);
                    String igstpercet = cursor1.getString(7);
                    String igstamount = cursor1.getString(8);
                    String sgstpercet = cursor1.getString(9);
                    String sgstamount = cursor1.getString(10);
                    String cgstpercet = cursor1.getString(11);
                    String cgstamount = cursor1.getString(12);
                    String uom = cursor1.getString(13);
                    String costPrice = cursor1.getString(14);
                    String salesprice = cursor1.getString(15);
                    String sprice_amount = cursor1.getString(16);
                    String price_amount = cursor1.getString(17);
                    String brand = cursor1.getString(18);
                    String weight = cursor1.getString(19);
                    String hsn = cursor1.getString(20);
                    String city = cursor1.getString(21);
                    String disable_enable = cursor1.getString(22);
                    String stock = cursor1.getString(23);
                    String specification = cursor1.getString(24);
                    String barcode = cursor1.getString(25);
                    String docategoryId = cursor1.getString(26);
                    String docategoryName = cursor1.getString(27);
                    String return_policy = cursor1.getString(28);
                    String return_days = cursor1.getString(29);
                    String product_image1 = cursor1.getString(30);
                    String product_image2 = cursor1.getString(31);
                    String product_image3 = cursor1.getString(32);
                    String product_image4 = cursor1.getString(33);
                    String product_size = cursor1.getString(34);
                    String supplier = cursor1.getString(35);
                    String vitemCode = cursor1.getString(36);
                    String maincat = cursor1.getString(37);
                    String subcat = cursor1.getString(38);
                    String brandid = cursor1.getString(39);
                    String is_app_catg = cursor1.getString(41);
                    int percentageoff = 0;
                    int percentadd = 0;
                    // Worked example: city 75 and disable_enable 70 give 6.67, truncated to 6;
                    // stock 3 gives 2.1, so percentadd is 67.9, truncated to 67.
                    if (!city.equals("0") && !disable_enable.equals("0")) {
                        try {
                            double average = (((Double.parseDouble(city) - Double.parseDouble(disable_enable)) / Double.parseDouble(city)) * 100);
                            percentageoff = (int) average;
                        } catch (Exception e) {
                            percentageoff = 0;
                            e.printStackTrace();
                        }

                        try {
                            double avarage2 = (Double.parseDouble(disable_enable) * Double.parseDouble(stock) / 100);
                            percentadd = (int) ((Double.parseDouble(disable_enable)) - (avarage2));
                        } catch (Exception e) {
                            percentadd = 0;
                            e.printStackTrace();
                        }
                    }


                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, item, edetail, taxapplicable, taxtype,
                            taxpercet, taxamount, igstpercet, igstamount, sgstpercet, sgstamount, cgstpercet, cgstamount, uom,
                            costPrice, salesprice, sprice_amount, price_amount, brand, weight, hsn, city, disable_enable,
                            stock, specification, barcode,
                            docategoryId, docategoryName, return_policy, return_days, product_image1, product_image2,
                            product_image3, product_image4, product_size, supplier,
                            vitemCode, maincat, subcat, brandid, String.valueOf(percentageoff), String.valueOf(percentadd), is_app_catg);
                    itemMasterModelArrayList.add(itemMasterModel);

                }

                // Built from at most ten models.
                itemMasterAdapter16 = new MainFullAdapter.ItemMasterAdapter16(getActivity(), getActivity(), itemMasterModelArrayList);
                // Fresh manager for recyclerView16.
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                recyclerView16.setLayoutManager(HorizontalLayout);
                recyclerView16.setAdapter(itemMasterAdapter16);
            }


            // 17 th position

            if (cursor.getPosition() == 16) {
                // Position 16 is the seventeenth category by orderid. It fills item17,
                // linearLayout17, txt_maincatid17, itemMasterAdapter17 and recyclerView17.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                item17.setText(maincatogory);


                // Up to ten random in-stock rows of this category.
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0'  ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // Section seventeen is shown only for a non-empty result.
                if (cursor1.getCount() >= 1) {
                    linearLayout17.setVisibility(View.VISIBLE);
                    txt_maincatid17.setText(id);
                }

                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String item = cursor1.getString(1);
                    String edetail = cursor1.getString(2);
                    String taxapplicable = cursor1.getString(3);
                    String taxtype = cursor1.getString(4);
                    String taxpercet = cursor1.getString(5);
                    String taxamount = cursor1.getString(6);
                    String igstpercet = cursor1.getString(7);
                    String igstamount = cursor1.getString(8);
                    String sgstpercet = cursor1.getString(9);
                    String sgstamount = cursor1.getString(10);
                    String cgstpercet = cursor1.getString(11);
                    String cgstamount = cursor1.getString(12);
                    String uom = cursor1.getString(13);
                    String costPrice = cursor1.getString(14);
                    String salesprice = cursor1.getString(15);
                    String sprice_amount = cursor1.getString(16);
                    String price_amount = cursor1.getString(17);
                    String brand = cursor1.getString(18);
                    String weight = cursor1.getString(19);
                    String hsn = cursor1.getString(20);
                    String city = cursor1.getString(21);
                    String disable_enable = cursor1.getString(22);
                    String stock = cursor1.getString(23);
                    String specification = cursor1.getString(24);
                    String barcode = cursor1.getString(25);
                    String docategoryId = cursor1.getString(26);
                    String docategoryName = cursor1.getString(27);
                    String return_policy = cursor1.getString(28);
                    String return_days = cursor1.getString(29);
                    String product_image1 = cursor1.getString(30);
                    String product_image2 = cursor1.getString(31);
                    String product_image3 = cursor1.getString(32);
                    String product_image4 = cursor1.getString(33);
                    String product_size = cursor1.getString(34);
                    String supplier = cursor1.getString(35);
                    String vitemCode = cursor1.getString(36);
                    String maincat = cursor1.getString(37);
                    String subcat = cursor1.getString(38);
                    String brandid = cursor1.getString(39);
                    String is_app_catg = cursor1.getString(41);
                    int percentageoff = 0;
                    int percentadd = 0;
                    // Worked example: city 640 and disable_enable 480 give 25; stock 16 gives
                    // 76.8, so percentadd is 403.2, truncated to 403.
                    if (!city.equals("0") && !disable_enable.equals("0")) {
                        try {
                            double average = (((Double.parseDouble(city) - Double.parseDouble(disable_enable)) / Double.parseDouble(city)) * 100);
                            percentageoff = (int) average;
                        } catch (Exception e) {
                            percentageoff = 0;
                            e.printStackTrace();
                        }

                        try {
                            double avarage2 = (Double.parseDouble(disable_enable) * Double.parseDouble(stock) / 100);
                            percentadd = (int) ((Double.parseDouble(disable_enable)) - (avarage2));
                        } catch (Exception e) {
                            percentadd = 0;
                            e.printStackTrace();
                        }
                    }


                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, item, edetail, taxapplicable, taxtype,
                            taxpercet, taxamount, igstpercet, igstamount, sgstpercet, sgstamount, cgstpercet, cgstamount, uom,
                            costPrice, salesprice, sprice_amount, price_amount, brand, weight, hsn, city, disable_enable,
                            stock, specification, barcode,
                            docategoryId, docategoryName, return_policy, return_days, product_image1, product_image2,
                            product_image3, product_image4, product_size, supplier,
                            vitemCode, maincat, subcat, brandid, String.valueOf(percentageoff), String.valueOf(percentadd), is_app_catg);
                    itemMasterModelArrayList.add(itemMasterModel);

                }

                // Built even for an empty list.
                itemMasterAdapter17 = new MainFullAdapter.ItemMasterAdapter17(getActivity(), getActivity(), itemMasterModelArrayList);
                // recyclerView17 gets its own manager.
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                recyclerView17.setLayoutManager(HorizontalLayout);
                recyclerView17.setAdapter(itemMasterAdapter17);
            }


            // 18 th position

            if (cursor.getPosition() == 17) {
                // Position 17 is the eighteenth category by orderid. It fills item18,
                // linearLayout18, txt_maincatid18, itemMasterAdapter18 and recyclerView18.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                item18.setText(maincatogory);


                // Up to ten random rows with stock other than '0'.
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0'  ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // Section eighteen is shown and its id stored only together.
                if (cursor1.getCount() >= 1) {
                    linearLayout18.setVisibility(View.VISIBLE);
                    txt_maincatid18.setText(id);
                }

                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String item = cursor1.getString(1);
                    String edetail = cursor1.getString(2);
                    String taxapplicable = cursor1.getString(3);
                    String taxtype = cursor1.getString(4);
                    String taxpercet = cursor1.getString(5);
                    String taxamount = cursor1.getString(6);
                    String igstpercet = cursor1.getString(7);
                    String igstamount = cursor1.getString(8);
                    String sgstpercet = cursor1.getString(9);
                    String sgstamount = cursor1.getString(10);
                    String cgstpercet = cursor1.getString(11);
                    String cgstamount = cursor1.getString(12);
                    String uom = cursor1.getString(13);
                    String costPrice = cursor1.getString(14);
                    String salesprice = cursor1.getString(15);
                    String sprice_amount = cursor1.getString(16);
                    String price_amount = cursor1.getString(17);
                    String brand = cursor1.getString(18);
                    String weight = cursor1.getString(19);
                    String hsn = cursor1.getString(20);
                    String city = cursor1.getString(21);
                    String disable_enable = cursor1.getString(22);
                    String stock = cursor1.getString(23);
                    String specification = cursor1.getString(24);
                    String barcode = cursor1.getString(25);
                    String docategoryId = cursor1.getString(26);
                    String docategoryName = cursor1.getString(27);
                    String return_policy = cursor1.getString(28);
                    String return_days = cursor1.getString(29);
                    String product_image1 = cursor1.getString(30);
                    String product_image2 = cursor1.getString(31);
                    String product_image3 = cursor1.getString(32);
                    String product_image4 = cursor1.getString(33);
                    String product_size = cursor1.getString(34);
                    String supplier = cursor1.getString(35);
                    String vitemCode = cursor1.getString(36);
                    String maincat = cursor1.getString(37);
                    String subcat = cursor1.getString(38);
                    String brandid = cursor1.getString(39);
                    String is_app_catg = cursor1.getString(41);
                    int percentageoff = 0;
                    int percentadd = 0;
                    // Worked example: city 16 and disable_enable 14 give 12.5, truncated to 12;
                    // stock 30 gives 4.2, so percentadd is 9.8, truncated to 9.
                    if (!city.equals("0") && !disable_enable.equals("0")) {
                        try {
                            double average = (((Double.parseDouble(city) - Double.parseDouble(disable_enable)) / Double.parseDouble(city)) * 100);
                            percentageoff = (int) average;
                        } catch (Exception e) {
                            percentageoff = 0;
                            e.printStackTrace();
                        }

                        try {
                            double avarage2 = (Double.parseDouble(disable_enable) * Double.parseDouble(stock) / 100);
                            percentadd = (int) ((Double.parseDouble(disable_enable)) - (avarage2));
                        } catch (Exception e) {
                            percentadd = 0;
                            e.printStackTrace();
                        }
                    }


                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, item, edetail, taxapplicable, taxtype,
                            taxpercet, taxamount, igstpercet, igstamount, sgstpercet, sgstamount, cgstpercet, cgstamount, uom,
                            costPrice, salesprice, sprice_amount, price_amount, brand, weight, hsn, city, disable_enable,
                            stock, specification, barcode,
                            docategoryId, docategoryName, return_policy, return_days, product_image1, product_image2,
                            product_image3, product_image4, product_size, supplier,
                            vitemCode, maincat, subcat, brandid, String.valueOf(percentageoff), String.valueOf(percentadd), is_app_catg);
                    itemMasterModelArrayList.add(itemMasterModel);

                }

                // Built once the loop has finished.
                itemMasterAdapter18 = new MainFullAdapter.ItemMasterAdapter18(getActivity(), getActivity(), itemMasterModelArrayList);
                // Separate manager for recyclerView18.
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                recyclerView18.setLayoutManager(HorizontalLayout);
                recyclerView18.setAdapter(itemMasterAdapter18);
            }


            // 19 th position

            if (cursor.getPosition() == 18) {
                // Position 18 is the nineteenth category by orderid. It fills item19,
                // linearLayout19, txt_maincatid19, itemMasterAdapter19 and recyclerView19.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                item19.setText(maincatogory);


                // Up to ten random in-stock rows.
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0'  ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // Section nineteen appears only when rows came back.
                if (cursor1.getCount() >= 1) {
                    linearLayout19.setVisibility(View.VISIBLE);
                    txt_maincatid19.setText(id);
                }

                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String item = cursor1.getString(1);
                    String edetail = cursor1.getString(2);
                    String taxapplicable = cursor1.getString(3);
                    String taxtype = cursor1.getString(4);
                    String taxpercet = cursor1.getString(5);
                    String taxamount = cursor1.getString(6);
                    String igstpercet = cursor1.getString(7);
                    String igstamount = cursor1.getString(8);
                    String sgstpercet = cursor1.getString(9);
                    String sgstamount = cursor1.getString(10);
                    String cgstpercet = cursor1.getString(11);
                    String cgstamount = cursor1.getString(12);
                    String uom = cursor1.getString(13);
                    String costPrice = cursor1.getString(14);
                    String salesprice = cursor1.getString(15);
                    String sprice_amount = cursor1.getString(16);
                    String price_amount = cursor1.getString(17);
                    String brand = cursor1.getString(18);
                    String weight = cursor1.getString(19);
                    String hsn = cursor1.getString(20);
                    String city = cursor1.getString(21);
                    String disable_enable = cursor1.getString(22);
                    String stock = cursor1.getString(23);
                    String specification = cursor1.getString(24);
                    String barcode = cursor1.getString(25);
                    String docategoryId = cursor1.getString(26);
                    String docategoryName = cursor1.getString(27);
                    String return_policy = cursor1.getString(28);
                    String return_days = cursor1.getString(29);
                    String product_image1 = cursor1.getString(30);
                    String product_image2 = cursor1.getString(31);
                    String product_image3 = cursor1.getString(32);
                    String product_image4 = cursor1.getString(33);
                    String product_size = cursor1.getString(34);
                    String supplier = cursor1.getString(35);
                    String vitemCode = cursor1.getString(36);
                    String maincat = cursor1.getString(37);
                    String subcat = cursor1.getString(38);
                    String brandid = cursor1.getString(39);
                    String is_app_catg = cursor1.getString(41);
                    int percentageoff = 0;
                    int percentadd = 0;
                    // Worked example with a non-numeric city such as "abc": the first try fails
                    // and percentageoff stays 0. percentadd still comes from disable_enable and
                    // stock, so 150 with stock 10 gives 135.
                    if (!city.equals("0") && !disable_enable.equals("0")) {
                        try {
                            double average = (((Double.parseDouble(city) - Double.parseDouble(disable_enable)) / Double.parseDouble(city)) * 100);
                            percentageoff = (int) average;
                        } catch (Exception e) {
                            percentageoff = 0;
                            e.printStackTrace();
                        }

                        try {
                            double avarage2 = (Double.parseDouble(disable_enable) * Double.parseDouble(stock) / 100);
                            percentadd = (int) ((Double.parseDouble(disable_enable)) - (avarage2));
                        } catch (Exception e) {
                            percentadd = 0;
                            e.printStackTrace();
                        }
                    }

                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, item, edetail, taxapplicable, taxtype,
                            taxpercet, taxamount, igstpercet, igstamount, sgstpercet, sgstamount, cgstpercet, cgstamount, uom,
                            costPrice, salesprice, sprice_amount, price_amount, brand, weight, hsn, city, disable_enable,
                            stock, specification, barcode,
                            docategoryId, docategoryName, return_policy, return_days, product_image1, product_image2,
                            product_image3, product_image4, product_size, supplier,
                            vitemCode, maincat, subcat, brandid, String.valueOf(percentageoff), String.valueOf(percentadd), is_app_catg);
                    itemMasterModelArrayList.add(itemMasterModel);

                }

                // Built from the full list for this section.
                itemMasterAdapter19 = new MainFullAdapter.ItemMasterAdapter19(getActivity(), getActivity(), itemMasterModelArrayList);
                // Fresh manager for recyclerView19.
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                recyclerView19.setLayoutManager(HorizontalLayout);
                recyclerView19.setAdapter(itemMasterAdapter19);
            }


            // 20 th position

            if (cursor.getPosition() == 19) {
                // Position 19 is the twentieth category by orderid. It fills item20,
                // linearLayout20, txt_maincatid20, itemMasterAdapter20 and recyclerView20.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                item20.setText(maincatogory);


                // Up to ten random rows with stock other than '0'.
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0'  ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // Section twenty is shown only for a non-empty result.
                if (cursor1.getCount() >= 1) {
                    linearLayout20.setVisibility(View.VISIBLE);
                    txt_maincatid20.setText(id);
                }

                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String item = cursor1.getString(1);
                    String edetail = cursor1.getString(2);
                    String taxapplicable = cursor1.getString(3);
                    String taxtype = cursor1.getString(4);
                    String taxpercet = cursor1.getString(5);
                    String taxamount = cursor1.getString(6);
                    String igstpercet = cursor1.getString(7);
                    String igstamount = cursor1.getString(8);
                    String sgstpercet = cursor1.getString(9);
                    String sgstamount = cursor1.getString(10);
                    String cgstpercet = cursor1.getString(11);
                    String cgstamount = cursor1.getString(12);
                    String uom = cursor1.getString(13);
                    String costPrice = cursor1.getString(14);
                    String salesprice = cursor1.getString(15);
                    String sprice_amount = cursor1.getString(16);
                    String price_amount = cursor1.getString(17);
                    String brand = cursor1.getString(18);
                    String weight = cursor1.getString(19);
                    String hsn = cursor1.getString(20);
                    String city = cursor1.getString(21);
                    String disable_enable = cursor1.getString(22);
                    String stock = cursor1.getString(23);
                    String specification = cursor1.getString(24);
                    String barcode = cursor1.getString(25);
                    String docategoryId = cursor1.getString(26);
                    String docategoryName = cursor1.getString(27);
                    String return_policy = cursor1.getString(28);
                    String return_days = cursor1.getString(29);
                    String product_image1 = cursor1.getString(30);
                    String product_image2 = cursor1.getString(31);
                    String product_image3 = cursor1.getString(32);
                    String product_image4 = cursor1.getString(33);
                    String product_size = cursor1.getString(34);
                    String supplier = cursor1.getString(35);
                    String vitemCode = cursor1.getString(36);
                    String maincat = cursor1.getString(37);
                    String subcat = cursor1.getString(38);
                    String brandid = cursor1.getString(39);
                    String is_app_catg = cursor1.getString(41);
                    int percentageoff = 0;
                    int percentadd = 0;
                    // Worked example with an empty stock: city 200 and disable_enable 150 still
                    // give percentageoff 25, but parsing "" throws, so percentadd is 0.
                    if (!city.equals("0") && !disable_enable.equals("0")) {
                        try {
                            double average = (((Double.parseDouble(city) - Double.parseDouble(disable_enable)) / Double.parseDouble(city)) * 100);
                            percentageoff = (int) average;
                        } catch (Exception e) {
                            percentageoff = 0;
                            e.printStackTrace();
                        }

                        try {
                            double avarage2 = (Double.parseDouble(disable_enable) * Double.parseDouble(stock) / 100);
                            percentadd = (int) ((Double.parseDouble(disable_enable)) - (avarage2));
                        } catch (Exception e) {
                            percentadd = 0;
                            e.printStackTrace();
                        }
                    }


                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, item, edetail, taxapplicable, taxtype,
                            taxpercet, taxamount, igstpercet, igstamount, sgstpercet, sgstamount, cgstpercet, cgstamount, uom,
                            costPrice, salesprice, sprice_amount, price_amount, brand, weight, hsn, city, disable_enable,
                            stock, specification, barcode,
                            docategoryId, docategoryName, return_policy, return_days, product_image1, product_image2,
                            product_image3, product_image4, product_size, supplier,
                            vitemCode, maincat, subcat, brandid, String.valueOf(percentageoff), String.valueOf(percentadd), is_app_catg);
                    itemMasterModelArrayList.add(itemMasterModel);

                }

                // Built even for an empty list.
                itemMasterAdapter20 = new MainFullAdapter.ItemMasterAdapter20(getActivity(), getActivity(), itemMasterModelArrayList);
                // recyclerView20 needs its own manager.
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                recyclerView20.setLayoutManager(HorizontalLayout);
                recyclerView20.setAdapter(itemMasterAdapter20);
            }


            // 21 th position

            if (cursor.getPosition() == 20) {
                // Position 20 is the twenty-first category by orderid. It fills item21,
                // linearLayout21, txt_maincatid21, itemMasterAdapter21 and recyclerView21.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                item21.setText(maincatogory);


                // Up to ten random in-stock rows of this category.
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0'  ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // Section twenty-one is shown only when at least one row exists.
                if (cursor1.getCount() >= 1) {
                    linearLayout21.setVisibility(View.VISIBLE);
                    txt_maincatid21.setText(id);
                }

                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String item = cursor1.getString(1);
                    String edetail = cursor1.getString(2);
                    String taxapplicable = cursor1.getString(3);
                    String taxtype = cursor1.getString(4);
                    String taxpercet = cursor1.getString(5);
                    String taxamount = cursor1.getString(6);
                    String igstpercet = cursor1.getString(7);
                    String igstamount = cursor1.getString(8);
                    String sgstpercet = cursor1.getString(9);
                    String sgstamount = cursor1.getString(10);
                    String cgstpercet = cursor1.getString(11);
                    String cgstamount = cursor1.getString(12);
                    String uom = cursor1.getString(13);
                    String costPrice = cursor1.getString(14);
                    String salesprice = cursor1.getString(15);
                    String sprice_amount = cursor1.getString(16);
                    String price_amount = cursor1.getString(17);
                    String brand = cursor1.getString(18);
                    String weight = cursor1.getString(19);
                    String hsn = cursor1.getString(20);
                    String city = cursor1.getString(21);
                    String disable_enable = cursor1.getString(22);
                    String stock = cursor1.getString(23);
                    String specification = cursor1.getString(24);
                    String barcode = cursor1.getString(25);
                    String docategoryId = cursor1.getString(26);
                    String docategoryName = cursor1.getString(27);
                    String return_policy = cursor1.getString(28);
                    String return_days = cursor1.getString(29);
                    String product_image1 = cursor1.getString(30);
                    String product_image2 = cursor1.getString(31);
                    String product_image3 = cursor1.getString(32);
                    String product_image4 = cursor1.getString(33);
                    String product_size = cursor1.getString(34);
                    String supplier = cursor1.getString(35);
                    String vitemCode = cursor1.getString(36);
                    String maincat = cursor1.getString(37);
                    String subcat = cursor1.getString(38);
                    String brandid = cursor1.getString(39);
                    String is_app_catg = cursor1.getString(41);
                    int percentageoff = 0;
                    int percentadd = 0;
                    // Worked example: city 100 and disable_enable 100.5 give -0.5, which truncates
                    // toward zero to 0; stock 4 gives 4.02, so percentadd is 96.48, truncated to
                    // 96.
                    if (!city.equals("0") && !disable_enable.equals("0")) {
                        try {
                            double average = (((Double.parseDouble(city) - Double.parseDouble(disable_enable)) / Double.parseDouble(city)) * 100);
                            percentageoff = (int) average;
                        } catch (Exception e) {
                            percentageoff = 0;
                            e.printStackTrace();
                        }

                        try {
                            double avarage2 = (Double.parseDouble(disable_enable) * Double.parseDouble(stock) / 100);
                            percentadd = (int) ((Double.parseDouble(disable_enable)) - (avarage2));
                        } catch (Exception e) {
                            percentadd = 0;
                            e.printStackTrace();
                        }
                    }


                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, item, edetail, taxapplicable, taxtype,
                            taxpercet, taxamount, igstpercet, igstamount, sgstpercet, sgstamount, cgstpercet, cgstamount, uom,
                            costPrice, salesprice, sprice_amount, price_amount, brand, weight, hsn, city, disable_enable,
                            stock, specification, barcode,
                            docategoryId, docategoryName, return_policy, return_days, product_image1, product_image2,
                            product_image3, product_image4, product_size, supplier,
                            vitemCode, maincat, subcat, brandid, String.valueOf(percentageoff), String.valueOf(percentadd), is_app_catg);
                    itemMasterModelArrayList.add(itemMasterModel);

                }

                // Built from at most ten models.
                itemMasterAdapter21 = new MainFullAdapter.ItemMasterAdapter21(getActivity(), getActivity(), itemMasterModelArrayList);
                // Own manager for recyclerView21.
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                recyclerView21.setLayoutManager(HorizontalLayout);
                recyclerView21.setAdapter(itemMasterAdapter21);
            }


            // 22 th position

            if (cursor.getPosition() == 21) {
                // Position 21 is the twenty-second category by orderid. It fills item22,
                // linearLayout22, txt_maincatid22, itemMasterAdapter22 and recyclerView22.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                item22.setText(maincatogory);


                // Up to ten random rows with stock other than '0'.
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0'  ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // Section twenty-two appears only for a non-empty result.
                if (cursor1.getCount() >= 1) {
                    linearLayout22.setVisibility(View.VISIBLE);
                    txt_maincatid22.setText(id);
                }

                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String item = cursor1.getString(1);
                    String edetail = cursor1.getString(2);
                    String taxapplicable = cursor1.getString(3);
                    String taxtype = cursor1.getString(4);
                    String taxpercet = cursor1.getString(5);
                    String taxamount = cursor1.getString(6);
                    String igstpercet = cursor1.getString(7);
                    String igstamount = cursor1.getString(8);
                    String sgstpercet = cursor1.getString(9);
                    String sgstamount = cursor1.getString(10);
                    String cgstpercet = cursor1.getString(11);
                    String cgstamount = cursor1.getString(12);
                    String uom = cursor1.getString(13);
                    String costPrice = cursor1.getString(14);
                    String salesprice = cursor1.getString(15);
                    String sprice_amount = cursor1.getString(16);
                    String price_amount = cursor1.getString(17);
                    String brand = cursor1.getString(18);
                    String weight = cursor1.getString(19);
                    String hsn = cursor1.getString(20);
                    String city = cursor1.getString(21);
                    String disable_enable = cursor1.getString(22);
                    String stock = cursor1.getString(23);
                    String specification = cursor1.getString(24);
                    String barcode = cursor1.getString(25);
                    String docategoryId = cursor1.getString(26);
                    String docategoryName = cursor1.getString(27);
                    String return_policy = cursor1.getString(28);
                    String return_days = cursor1.getString(29);
                    String product_image1 = cursor1.getString(30);
                    String product_image2 = cursor1.getString(31);
                    String product_image3 = cursor1.getString(32);
                    String product_image4 = cursor1.getString(33);
                    String product_size = cursor1.getString(34);
                    String supplier = cursor1.getString(35);
                    String vitemCode = cursor1.getString(36);
                    String maincat = cursor1.getString(37);
                    String subcat = cursor1.getString(38);
                    String brandid = cursor1.getString(39);
                    String is_app_catg = cursor1.getString(41);
                    int percentageoff = 0;
                    int percentadd = 0;
                    // Worked example: city 550 and disable_enable 440 give 20; stock 200 gives
                    // 880, so percentadd is -440.
                    if (!city.equals("0") && !disable_enable.equals("0")) {
                        try {
                            double average = (((Double.parseDouble(city) - Double.parseDouble(disable_enable)) / Double.parseDouble(city)) * 100);
                            percentageoff = (int) average;
                        } catch (Exception e) {
                            percentageoff = 0;
                            e.printStackTrace();
                        }

                        try {
                            double avarage2 = (Double.parseDouble(disable_enable) * Double.parseDouble(stock) / 100);
                            percentadd = (int) ((Double.parseDouble(disable_enable)) - (avarage2));
                        } catch (Exception e) {
                            percentadd = 0;
                            e.printStackTrace();
                        }
                    }

                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, item, edetail, taxapplicable, taxtype,
                            taxpercet, taxamount, igstpercet, igstamount, sgstpercet, sgstamount, cgstpercet, cgstamount, uom,
                            costPrice, salesprice, sprice_amount, price_amount, brand, weight, hsn, city, disable_enable,
                            stock, specification, barcode,
                            docategoryId, docategoryName, return_policy, return_days, product_image1, product_image2,
                            product_image3, product_image4, product_size, supplier,
                            vitemCode, maincat, subcat, brandid, String.valueOf(percentageoff), String.valueOf(percentadd), is_app_catg);
                    itemMasterModelArrayList.add(itemMasterModel);

                }

                // Built after every row is added.
                itemMasterAdapter22 = new MainFullAdapter.ItemMasterAdapter22(getActivity(), getActivity(), itemMasterModelArrayList);
                // Fresh manager for recyclerView22.
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                recyclerView22.setLayoutManager(HorizontalLayout);
                recyclerView22.setAdapter(itemMasterAdapter22);
            }


            // 23 th position

            if (cursor.getPosition() == 22) {
                // Position 22 is the twenty-third category by orderid. It fills item23,
                // linearLayout23, txt_maincatid23, itemMasterAdapter23 and recyclerView23.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                item23.setText(maincatogory);


                // Up to ten random in-stock rows.
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0'  ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // Section twenty-three is shown only when rows came back.
                if (cursor1.getCount() >= 1) {
                    linearLayout23.setVisibility(View.VISIBLE);
                    txt_maincatid23.setText(id);
                }

                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String item = cursor1.getString(1);
                    String edetail = cursor1.getString(2);
                    String taxapplicable = cursor1.getString(3);
                    String taxtype = cursor1.getString(4);
                    String taxpercet = cursor1.getString(5);
                    String taxamount = cursor1.getString(6);
                    String igstpercet = cursor1.getString(7);
                    String igstamount = cursor1.getString(8);
                    String sgstpercet = cursor1.getString(9);
                    String sgstamount = cursor1.getString(10);
                    String cgstpercet = cursor1.getString(11);
                    String cgstamount = cursor1.getString(12);
                    String uom = cursor1.getString(13);
                    String costPrice = cursor1.getString(14);
                    String salesprice = cursor1.getString(15);
                    String sprice_amount = cursor1.getString(16);
                    String price_amount = cursor1.getString(17);
                    String brand = cursor1.getString(18);
                    String weight = cursor1.getString(19);
                    String hsn = cursor1.getString(20);
                    String city = cursor1.getString(21);
                    String disable_enable = cursor1.getString(22);
                    String stock = cursor1.getString(23);
                    String specification = cursor1.getString(24);
                    String barcode = cursor1.getString(25);
                    String docategoryId = cursor1.getString(26);
                    String docategoryName = cursor1.getString(27);
                    String return_policy = cursor1.getString(28);
                    String return_days = cursor1.getString(29);
                    String product_image1 = cursor1.getString(30);
                    String product_image2 = cursor1.getString(31);
                    String product_image3 = cursor1.getString(32);
                    String product_image4 = cursor1.getString(33);
                    String product_size = cursor1.getString(34);
                    String supplier = cursor1.getString(35);
                    String vitemCode = cursor1.getString(36);
                    String maincat = cursor1.getString(37);
                    String subcat = cursor1.getString(38);
                    String brandid = cursor1.getString(39);
                    String is_app_catg = cursor1.getString(41);
                    int percentageoff = 0;
                    int percentadd = 0;
                    // Worked example: city 1200 and disable_enable 900 give 25; a fractional stock
                    // of 0.5 gives 4.5, so percentadd is 895.5, truncated to 895.
                    if (!city.equals("0") && !disable_enable.equals("0")) {
                        try {
                            double average = (((Double.parseDouble(city) - Double.parseDouble(disable_enable)) / Double.parseDouble(city)) * 100);
                            percentageoff = (int) average;
                        } catch (Exception e) {
                            percentageoff = 0;
                            e.printStackTrace();
                        }

                        try {
                            double avarage2 = (Double.parseDouble(disable_enable) * Double.parseDouble(stock) / 100);
                            percentadd = (int) ((Double.parseDouble(disable_enable)) - (avarage2));
                        } catch (Exception e) {
                            percentadd = 0;
                            e.printStackTrace();
                        }
                    }

                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, item, edetail, taxapplicable, taxtype,
                            taxpercet, taxamount, igstpercet, igstamount, sgstpercet, sgstamount, cgstpercet, cgstamount, uom,
                            costPrice, salesprice, sprice_amount, price_amount, brand, weight, hsn, city, disable_enable,
                            stock, specification, barcode,
                            docategoryId, docategoryName, return_policy, return_days, product_image1, product_image2,
                            product_image3, product_image4, product_size, supplier,
                            vitemCode, maincat, subcat, brandid, String.valueOf(percentageoff), String.valueOf(percentadd), is_app_catg);
                    itemMasterModelArrayList.add(itemMasterModel);

                }

                // Built even for an empty list.
                itemMasterAdapter23 = new MainFullAdapter.ItemMasterAdapter23(getActivity(), getActivity(), itemMasterModelArrayList);
                // recyclerView23 gets its own manager.
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                recyclerView23.setLayoutManager(HorizontalLayout);
                recyclerView23.setAdapter(itemMasterAdapter23);
            }


            // 24 th position

            if (cursor.getPosition() == 23) {
                // Position 23 is the twenty-fourth category by orderid. It fills item24,
                // linearLayout24, txt_maincatid24, itemMasterAdapter24 and recyclerView24.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                item24.setText(maincatogory);


                // Up to ten random rows with stock other than '0'.
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0'  ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // Section twenty-four is shown only for a non-empty result.
                if (cursor1.getCount() >= 1) {
                    linearLayout24.setVisibility(View.VISIBLE);
                    txt_maincatid24.setText(id);
                }

                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String item = cursor1.getString(1);
                    String edetail = cursor1.getString(2);
                    String taxapplicable = cursor1.getString(3);
                    String taxtype = cursor1.getString(4);
                    String taxpercet = cursor1.getString(5);
                    String taxamount = cursor1.getString(6);
                    String igstpercet = cursor1.getString(7);
                    String igstamount = cursor1.getString(8);
                    String sgstpercet = cursor1.getString(9);
                    String sgstamount = cursor1.getString(10);
                    String cgstpercet = cursor1.getString(11);
                    String cgstamount = cursor1.getString(12);
                    String uom = cursor1.getString(13);
                    String costPrice = cursor1.getString(14);
                    String salesprice = cursor1.getString(15);
                    String sprice_amount = cursor1.getString(16);
                    String price_amount = cursor1.getString(17);
                    String brand = cursor1.getString(18);
                    String weight = cursor1.getString(19);
                    String hsn = cursor1.getString(20);
                    String city = cursor1.getString(21);
                    String disable_enable = cursor1.getString(22);
                    String stock = cursor1.getString(23);
                    String specification = cursor1.getString(24);
                    String barcode = cursor1.getString(25);
                    String docategoryId = cursor1.getString(26);
                    String docategoryName = cursor1.getString(27);
                    String return_policy = cursor1.getString(28);
                    String return_days = cursor1.getString(29);
                    String product_image1 = cursor1.getString(30);
                    String product_image2 = cursor1.getString(31);
                    String product_image3 = cursor1.getString(32);
                    String product_image4 = cursor1.getString(33);
                    String product_size = cursor1.getString(34);
                    String supplier = cursor1.getString(35);
                    String vitemCode = cursor1.getString(36);
                    String maincat = cursor1.getString(37);
                    String subcat = cursor1.getString(38);
                    String brandid = cursor1.getString(39);
                    String is_app_catg = cursor1.getString(41);
                    int percentageoff = 0;
                    int percentadd = 0;
                    // Worked example: city 100 and disable_enable 71 give 0.29 * 100, which in
                    // double arithmetic is 28.999999999999996 and truncates to 28. Stock 10 gives
                    // 7.1, so percentadd is 63.9, truncated to 63.
                    if (!city.equals("0") && !disable_enable.equals("0")) {
                        try {
                            double average = (((Double.parseDouble(city) - Double.parseDouble(disable_enable)) / Double.parseDouble(city)) * 100);
                            percentageoff = (int) average;
                        } catch (Exception e) {
                            percentageoff = 0;
                            e.printStackTrace();
                        }

                        try {
                            double avarage2 = (Double.parseDouble(disable_enable) * Double.parseDouble(stock) / 100);
                            percentadd = (int) ((Double.parseDouble(disable_enable)) - (avarage2));
                        } catch (Exception e) {
                            percentadd = 0;
                            e.printStackTrace();
                        }
                    }

                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, item, edetail, taxapplicable, taxtype,
                            taxpercet, taxamount, igstpercet, igstamount, sgstpercet, sgstamount, cgstpercet, cgstamount, uom,
                            costPrice, salesprice, sprice_amount, price_amount, brand, weight, hsn, city, disable_enable,
                            stock, specification, barcode,
                            docategoryId, docategoryName, return_policy, return_days, product_image1, product_image2,
                            product_image3, product_image4, product_size, supplier,
                            vitemCode, maincat, subcat, brandid, String.valueOf(percentageoff), String.valueOf(percentadd), is_app_catg);
                    itemMasterModelArrayList.add(itemMasterModel);

                }

                // Built from the full list for this section.
                itemMasterAdapter24 = new MainFullAdapter.ItemMasterAdapter24(getActivity(), getActivity(), itemMasterModelArrayList);
                // Separate manager for recyclerView24.
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                recyclerView24.setLayoutManager(HorizontalLayout);
                recyclerView24.setAdapter(itemMasterAdapter24);
            }


            // 25 th position

            if (cursor.getPosition() == 24) {
                // Position 24 is the twenty-fifth category by orderid. It fills item25,
                // linearLayout25, txt_maincatid25, itemMasterAdapter25 and recyclerView25.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                item25.setText(maincatogory);


                // Up to ten random in-stock rows of this category.
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0'  ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // Section twenty-five appears only when at least one row exists.
                if (cursor1.getCount() >= 1) {
                    linearLayout25.setVisibility(View.VISIBLE);
                    txt_maincatid25.setText(id);
                }

                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String item = cursor1.getString(1);
                    String edetail = cursor1.getString(2);
                    String taxapplicable = cursor1.getString(3);
                    String taxtype = cursor1.getString(4);
                    String taxpercet = cursor1.getString(5);
                    String taxamount = cursor1.getString(6);
                    String igstpercet = cursor1.getString(7);
                    String igstamount = cursor1.getString(8);
                    String sgstpercet = cursor1.getString(9);
                    String sgstamount = cursor1.getString(10);
                    String cgstpercet = cursor1.getString(11);
                    String cgstamount = cursor1.getString(12);
                    String uom = cursor1.getString(13);
                    String costPrice = cursor1.getString(14);
                    String salesprice = cursor1.getString(15);
                    String sprice_amount = cursor1.getString(16);
                    String price_amount = cursor1.getString(17);
                    String brand = cursor1.getString(18);
                    String weight = cursor1.getString(19);
                    String hsn = cursor1.getString(20);
                    String city = cursor1.getString(21);
                    String disable_enable = cursor1.getString(22);
                    String stock = cursor1.getString(23);
                    String specification = cursor1.getString(24);
                    String barcode = cursor1.getString(25);
                    String docategoryId = cursor1.getString(26);
                    String docategoryName = cursor1.getString(27);
                    String return_policy = cursor1.getString(28);
                    String return_days = cursor1.getString(29);
                    String product_image1 = cursor1.getString(30);
                    String product_image2 = cursor1.getString(31);
                    String product_image3 = cursor1.getString(32);
                    String product_image4 = cursor1.getString(33);
                    String product_size = cursor1.getString(34);
                    String supplier = cursor1.getString(35);
                    String vitemCode = cursor1.getString(36);
                    String maincat = cursor1.getString(37);
                    String subcat = cursor1.getString(38);
                    String brandid = cursor1.getString(39);
                    String is_app_catg = cursor1.getString(41);
                    int percentageoff = 0;
                    int percentadd = 0;
                    // Worked example: city 360 and disable_enable 270 give 25; stock 12 gives
                    // 32.4, so percentadd is 237.6, truncated to 237.
                    if (!city.equals("0") && !disable_enable.equals("0")) {
                        try {
                            double average = (((Double.parseDouble(city) - Double.parseDouble(disable_enable)) / Double.parseDouble(city)) * 100);
                            percentageoff = (int) average;
                        } catch (Exception e) {
                            percentageoff = 0;
                            e.printStackTrace();
                        }

                        try {
                            double avarage2 = (Double.parseDouble(disable_enable) * Double.parseDouble(stock) / 100);
                            percentadd = (int) ((Double.parseDouble(disable_enable)) - (avarage2));
                        } catch (Exception e) {
                            percentadd = 0;
                            e.printStackTrace();
                        }
                    }

                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, item, edetail, taxapplicable, taxtype,
                            taxpercet, taxamount, igstpercet, igstamount, sgstpercet, sgstamount, cgstpercet, cgstamount, uom,
                            costPrice, salesprice, sprice_amount, price_amount, brand, weight, hsn, city, disable_enable,
                            stock, specification, barcode,
                            docategoryId, docategoryName, return_policy, return_days, product_image1, product_image2,
                            product_image3, product_image4, product_size, supplier,
                            vitemCode, maincat, subcat, brandid, String.valueOf(percentageoff), String.valueOf(percentadd), is_app_catg);
                    itemMasterModelArrayList.add(itemMasterModel);

                }

                // Built from at most ten models.
                itemMasterAdapter25 = new MainFullAdapter.ItemMasterAdapter25(getActivity(), getActivity(), itemMasterModelArrayList);
                // Fresh manager for recyclerView25.
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                recyclerView25.setLayoutManager(HorizontalLayout);
                recyclerView25.setAdapter(itemMasterAdapter25);
            }

            // 26 th position

            if (cursor.getPosition() == 25) {
                // Position 25 is the twenty-sixth category by orderid. It fills item26,
                // linearLayout26, txt_maincatid26, itemMasterAdapter26 and recyclerView26.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                item26.setText(maincatogory);


                // Up to ten random rows with stock other than '0'.
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0'  ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // Section twenty-six is shown only for a non-empty result.
                if (cursor1.getCount() >= 1) {
                    linearLayout26.setVisibility(View.VISIBLE);
                    txt_maincatid26.setText(id);
                }

                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String item = cursor1.getString(1);
                    String edetail = cursor1.getString(2);
                    String taxapplicable = cursor1.getString(3);
                    String taxtype = cursor1.getString(4);
                    String taxpercet = cursor1.getString(5);
                    String taxamount = cursor1.getString(6);
                    String igstpercet = cursor1.getString(7);
                    String igstamount = cursor1.getString(8);
                    String sgstpercet = cursor1.getString(9);
                    String sgstamount = cursor1.getString(10);
                    String cgstpercet = cursor1.getString(11);
                    String cgstamount = cursor1.getString(12);
                    String uom = cursor1.getString(13);
                    String costPrice = cursor1.getString(14);
                    String salesprice = cursor1.getString(15);
                    String sprice_amount = cursor1.getString(16);
                    String price_amount = cursor1.getString(17);
                    String brand = cursor1.getString(18);
                    String weight = cursor1.getString(19);
                    String hsn = cursor1.getString(20);
                    String city = cursor1.getString(21);
                    String disable_enable = cursor1.getString(22);
                    String stock = cursor1.getString(23);
                    String specification = cursor1.getString(24);
                    String barcode = cursor1.getString(25);
                    String docategoryId = cursor1.getString(26);
                    String docategoryName = cursor1.getString(27);
                    String return_policy = cursor1.getString(28);
                    String return_days = cursor1.getString(29);
                    String product_image1 = cursor1.getString(30);
                    String product_image2 = cursor1.getString(31);
                    String product_image3 = cursor1.getString(32);
                    String product_image4 = cursor1.getString(33);
                    String product_size = cursor1.getString(34);
                    String supplier = cursor1.getString(35);
                    String vitemCode = cursor1.getString(36);
                    String maincat = cursor1.getString(37);
                    String subcat = cursor1.getString(38);
                    String brandid = cursor1.getString(39);
                    String is_app_catg = cursor1.getString(41);
                    int percentageoff = 0;
                    int percentadd = 0;
                    // Worked example: city 48 and disable_enable 36 give 25; stock 25 gives 9, so
                    // percentadd is 27.
                    if (!city.equals("0") && !disable_enable.equals("0")) {
                        try {
                            double average = (((Double.parseDouble(city) - Double.parseDouble(disable_enable)) / Double.parseDouble(city)) * 100);
                            percentageoff = (int) average;
                        } catch (Exception e) {
                            percentageoff = 0;
                            e.printStackTrace();
                        }

                        try {
                            double avarage2 = (Double.parseDouble(disable_enable) * Double.parseDouble(stock) / 100);
                            percentadd = (int) ((Double.parseDouble(disable_enable)) - (avarage2));
                        } catch (Exception e) {
                            percentadd = 0;
                            e.printStackTrace();
                        }
                    }

                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, item, edetail, taxapplicable, taxtype,
                            taxpercet, taxamount, igstpercet, igstamount, sgstpercet, sgstamount, cgstpercet, cgstamount, uom,
                            costPrice, salesprice, sprice_amount, price_amount, brand, weight, hsn, city, disable_enable,
                            stock, specification, barcode,
                            docategoryId, docategoryName, return_policy, return_days, product_image1, product_image2,
                            product_image3, product_image4, product_size, supplier,
                            vitemCode, maincat, subcat, brandid, String.valueOf(percentageoff), String.valueOf(percentadd), is_app_catg);
                    itemMasterModelArrayList.add(itemMasterModel);

                }

                // Built even for an empty list.
                itemMasterAdapter26 = new MainFullAdapter.ItemMasterAdapter26(getActivity(), getActivity(), itemMasterModelArrayList);
                // recyclerView26 needs its own manager.
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                recyclerView26.setLayoutManager(HorizontalLayout);
                recyclerView26.setAdapter(itemMasterAdapter26);
            }

            // 27 th position

            if (cursor.getPosition() == 26) {
                // Position 26 is the twenty-seventh category by orderid. It fills item27,
                // linearLayout27, txt_maincatid27, itemMasterAdapter27 and recyclerView27.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                item27.setText(maincatogory);


                // Up to ten random in-stock rows.
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0'  ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // Section twenty-seven appears only when rows came back.
                if (cursor1.getCount() >= 1) {
                    linearLayout27.setVisibility(View.VISIBLE);
                    txt_maincatid27.setText(id);
                }

                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String item = cursor1.getString(1);
                    String edetail = cursor1.getString(2);
                    String taxapplicable = cursor1.getString(3);
                    String taxtype = cursor1.getString(4);
                    String taxpercet = cursor1.getString(5);
                    String taxamount = cursor1.getString(6);
                    String igstpercet = cursor1.getString(7);
                    String igstamount = cursor1.getString(8);
                    String sgstpercet = cursor1.getString(9);
                    String sgstamount = cursor1.getString(10);
                    String cgstpercet = cursor1.getString(11);
                    String cgstamount = cursor1.getString(12);
                    String uom = cursor1.getString(13);
                    String costPrice = cursor1.getString(14);
                    String salesprice = cursor1.getString(15);
                    String sprice_amount = cursor1.getString(16);
                    String price_amount = cursor1.getString(17);
                    String brand = cursor1.getString(18);
                    String weight = cursor1.getString(19);
                    String hsn = cursor1.getString(20);
                    String city = cursor1.getString(21);
                    String disable_enable = cursor1.getString(22);
                    String stock = cursor1.getString(23);
                    String specification = cursor1.getString(24);
                    String barcode = cursor1.getString(25);
                    String docategoryId = cursor1.getString(26);
                    String docategoryName = cursor1.getString(27);
                    String return_policy = cursor1.getString(28);
                    String return_days = cursor1.getString(29);
                    String product_image1 = cursor1.getString(30);
                    String product_image2 = cursor1.getString(31);
                    String product_image3 = cursor1.getString(32);
                    String product_image4 = cursor1.getString(33);
                    String product_size = cursor1.getString(34);
                    String supplier = cursor1.getString(35);
                    String vitemCode = cursor1.getString(36);
                    String maincat = cursor1.getString(37);
                    String subcat = cursor1.getString(38);
                    String brandid = cursor1.getString(39);
                    String is_app_catg = cursor1.getString(41);
                    int percentageoff = 0;
                    int percentadd = 0;
                    // Worked example: city 5000 and disable_enable 4375 give 12.5, truncated to
                    // 12; stock 5 gives 218.75, so percentadd is 4156.25, truncated to 4156.
                    if (!city.equals("0") && !disable_enable.equals("0")) {
                        try {
                            double average = (((Double.parseDouble(city) - Double.parseDouble(disable_enable)) / Double.parseDouble(city)) * 100);
                            percentageoff = (int) average;
                        } catch (Exception e) {
                            percentageoff = 0;
                            e.printStackTrace();
                        }

                        try {
                            double avarage2 = (Double.parseDouble(disable_enable) * Double.parseDouble(stock) / 100);
                            percentadd = (int) ((Double.parseDouble(disable_enable)) - (avarage2));
                        } catch (Exception e) {
                            percentadd = 0;
                            e.printStackTrace();
                        }
                    }

                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, item, edetail, taxapplicable, taxtype,
                            taxpercet, taxamount, igstpercet, igstamount, sgstpercet, sgstamount, cgstpercet, cgstamount, uom,
                            costPrice, salesprice, sprice_amount, price_amount, brand, weight, hsn, city, disable_enable,
                            stock, specification, barcode,
                            docategoryId, docategoryName, return_policy, return_days, product_image1, product_image2,
                            product_image3, product_image4, product_size, supplier,
                            vitemCode, maincat, subcat, brandid, String.valueOf(percentageoff), String.valueOf(percentadd), is_app_catg);
                    itemMasterModelArrayList.add(itemMasterModel);

                }

                // Built after the loop has read every row.
                itemMasterAdapter27 = new MainFullAdapter.ItemMasterAdapter27(getActivity(), getActivity(), itemMasterModelArrayList);
                // Own manager for recyclerView27.
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                recyclerView27.setLayoutManager(HorizontalLayout);
                recyclerView27.setAdapter(itemMasterAdapter27);
            }

            // 28 th position

            if (cursor.getPosition() == 27) {
                // Position 27 is the twenty-eighth category by orderid. It fills item28,
                // linearLayout28, txt_maincatid28, itemMasterAdapter28 and recyclerView28.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                item28.setText(maincatogory);


                // Up to ten random rows with stock other than '0'.
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0'  ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // Section twenty-eight is shown only for a non-empty result.
                if (cursor1.getCount() >= 1) {
                    linearLayout28.setVisibility(View.VISIBLE);
                    txt_maincatid28.setText(id);
                }

                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String item = cursor1.getString(1);
                    String edetail = cursor1.getString(2);
                    String taxapplicable = cursor1.getString(3);
                    String taxtype = cursor1.getString(4);
                    String taxpercet = cursor1.getString(5);
                    String taxamount = cursor1.getString(6);
                    String igstpercet = cursor1.getString(7);
                    String igstamount = cursor1.getString(8);
                    String sgstpercet = cursor1.getString(9);
                    String sgstamount = cursor1.getString(10);
                    String cgstpercet = cursor1.getString(11);
                    String cgstamount = cursor1.getString(12);
                    String uom = cursor1.getString(13);
                    String costPrice = cursor1.getString(14);
                    String salesprice = cursor1.getString(15);
                    String sprice_amount = cursor1.getString(16);
                    String price_amount = cursor1.getString(17);
                    String brand = cursor1.getString(18);
                    String weight = cursor1.getString(19);
                    String hsn = cursor1.getString(20);
                    String city = cursor1.getString(21);
                    String disable_enable = cursor1.getString(22);
                    String stock = cursor1.getString(23);
                    String specification = cursor1.getString(24);
                    String barcode = cursor1.getString(25);
                    String docategoryId = cursor1.getString(26);
                    String docategoryName = cursor1.getString(27);
                    String return_policy = cursor1.getString(28);
                    String return_days = cursor1.getString(29);
                    String product_image1 = cursor1.getString(30);
                    String product_image2 = cursor1.getString(31);
                    String product_image3 = cursor1.getString(32);
                    String product_image4 = cursor1.getString(33);
                    String product_size = cursor1.getString(34);
                    String supplier = cursor1.getString(35);
                    String vitemCode = cursor1.getString(36);
                    String maincat = cursor1.getString(37);
                    String subcat = cursor1.getString(38);
                    String brandid = cursor1.getString(39);
                    String is_app_catg = cursor1.getString(41);
                    int percentageoff = 0;
                    int percentadd = 0;
                    // Worked example: city 30 and disable_enable 20 give 33.33, truncated to 33;
                    // stock 40 gives 8, so percentadd is 12.
                    if (!city.equals("0") && !disable_enable.equals("0")) {
                        try {
                            double average = (((Double.parseDouble(city) - Double.parseDouble(disable_enable)) / Double.parseDouble(city)) * 100);
                            percentageoff = (int) average;
                        } catch (Exception e) {
                            percentageoff = 0;
                            e.printStackTrace();
                        }

                        try {
                            double avarage2 = (Double.parseDouble(disable_enable) * Double.parseDouble(stock) / 100);
                            percentadd = (int) ((Double.parseDouble(disable_enable)) - (avarage2));
                        } catch (Exception e) {
                            percentadd = 0;
                            e.printStackTrace();
                        }
                    }

                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, item, edetail, taxapplicable, taxtype,
                            taxpercet, taxamount, igstpercet, igstamount, sgstpercet, sgstamount, cgstpercet, cgstamount, uom,
                            costPrice, salesprice, sprice_amount, price_amount, brand, weight, hsn, city, disable_enable,
                            stock, specification, barcode,
                            docategoryId, docategoryName, return_policy, return_days, product_image1, product_image2,
                            product_image3, product_image4, product_size, supplier,
                            vitemCode, maincat, subcat, brandid, String.valueOf(percentageoff), String.valueOf(percentadd), is_app_catg);
                    itemMasterModelArrayList.add(itemMasterModel);

                }

                // Built from the full list for this section.
                itemMasterAdapter28 = new MainFullAdapter.ItemMasterAdapter28(getActivity(), getActivity(), itemMasterModelArrayList);
                // Fresh manager for recyclerView28.
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                recyclerView28.setLayoutManager(HorizontalLayout);
                recyclerView28.setAdapter(itemMasterAdapter28);
            }


            // 29 th position

            if (cursor.getPosition() == 28) {
                // Position 28 is the twenty-ninth category by orderid. It fills item29,
                // linearLayout29, txt_maincatid29, itemMasterAdapter29 and recyclerView29.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                item29.setText(maincatogory);


                // Up to ten random in-stock rows of this category.
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0'  ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // Section twenty-nine is shown only when at least one row exists.
                if (cursor1.getCount() >= 1) {
                    linearLayout29.setVisibility(View.VISIBLE);
                    txt_maincatid29.setText(id);
                }

                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String item = cursor1.getString(1);
                    String edetail = cursor1.getString(2);
                    String taxapplicable = cursor1.getString(3);
                    String taxtype = cursor1.getString(4);
                    String taxpercet = cursor1.getString(5);
                    String taxamount = cursor1.getString(6);
                    String igstpercet = cursor1.getString(7);
                    String igstamount = cursor1.getString(8);
                    String sgstpercet = cursor1.getString(9);
                    String sgstamount = cursor1.getString(10);
                    String cgstpercet = cursor1.getString(11);
                    String cgstamount = cursor1.getString(12);
                    String uom = cursor1.getString(13);
                    String costPrice = cursor1.getString(14);
                    String salesprice = cursor1.getString(15);
                    String sprice_amount = cursor1.getString(16);
                    String price_amount = cursor1.getString(17);
                    String brand = cursor1.getString(18);
                    String weight = cursor1.getString(19);
                    String hsn = cursor1.getString(20);
                    String city = cursor1.getString(21);
                    String disable_enable = cursor1.getString(22);
                    String stock = cursor1.getString(23);
                    String specification = cursor1.getString(24);
                    String barcode = cursor1.getString(25);
                    String docategoryId = cursor1.getString(26);
                    String docategoryName = cursor1.getString(27);
                    String return_policy = cursor1.getString(28);
                    String return_days = cursor1.getString(29);
                    String product_image1 = cursor1.getString(30);
                    String product_image2 = cursor1.getString(31);
                    String product_image3 = cursor1.getString(32);
                    String product_image4 = cursor1.getString(33);
                    String product_size = cursor1.getString(34);
                    String supplier = cursor1.getString(35);
                    String vitemCode = cursor1.getString(36);
                    String maincat = cursor1.getString(37);
                    String subcat = cursor1.getString(38);
                    String brandid = cursor1.getString(39);
                    String is_app_catg = cursor1.getString(41);
                    int percentageoff = 0;
                    int percentadd = 0;
                    // Worked example: city 256 and disable_enable 224 give 12.5, truncated to 12;
                    // stock 11 gives 24.64, so percentadd is 199.36, truncated to 199.
                    if (!city.equals("0") && !disable_enable.equals("0")) {
                        try {
                            double average = (((Double.parseDouble(city) - Double.parseDouble(disable_enable)) / Double.parseDouble(city)) * 100);
                            percentageoff = (int) average;
                        } catch (Exception e) {
                            percentageoff = 0;
                            e.printStackTrace();
                        }

                        try {
                            double avarage2 = (Double.parseDouble(disable_enable) * Double.parseDouble(stock) / 100);
                            percentadd = (int) ((Double.parseDouble(disable_enable)) - (avarage2));
                        } catch (Exception e) {
                            percentadd = 0;
                            e.printStackTrace();
                        }
                    }

                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, item, edetail, taxapplicable, taxtype,
                            taxpercet, taxamount, igstpercet, igstamount, sgstpercet, sgstamount, cgstpercet, cgstamount, uom,
                            costPrice, salesprice, sprice_amount, price_amount, brand, weight, hsn, city, disable_enable,
                            stock, specification, barcode,
                            docategoryId, docategoryName, return_policy, return_days, product_image1, product_image2,
                            product_image3, product_image4, product_size, supplier,
                            vitemCode, maincat, subcat, brandid, String.valueOf(percentageoff), String.valueOf(percentadd), is_app_catg);
                    itemMasterModelArrayList.add(itemMasterModel);

                }

                // Built from at most ten models.
                itemMasterAdapter29 = new MainFullAdapter.ItemMasterAdapter29(getActivity(), getActivity(), itemMasterModelArrayList);
                // recyclerView29 gets its own manager.
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                recyclerView29.setLayoutManager(HorizontalLayout);
                recyclerView29.setAdapter(itemMasterAdapter29);
            }


            // 30 th position

            if (cursor.getPosition() == 29) {
                // Position 29 is the thirtieth and last category with a section. It fills item30,
                // linearLayout30, txt_maincatid30, itemMasterAdapter30 and recyclerView30.
                // Categories past this position are never displayed.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                item30.setText(maincatogory);


                // Up to ten random rows with stock other than '0'.
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0'  ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // Section thirty is shown only for a non-empty result.
                if (cursor1.getCount() >= 1) {
                    linearLayout30.setVisibility(View.VISIBLE);
                    txt_maincatid30.setText(id);
                }

                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String item = cursor1.getString(1);
                    String edetail = cursor1.getString(2);
                    String taxapplicable = cursor1.getString(3);
                    String taxtype = cursor1.getString(4);
                    String taxpercet = cursor1.getString(5);
                    String taxamount = cursor1.getString(6);
                    String igstpercet = cursor1.getString(7);
                    String igstamount = cursor1.getString(8);
                    String sgstpercet = cursor1.getString(9);
                    String sgstamount = cursor1.getString(10);
                    String cgstpercet = cursor1.getString(11);
                    String cgstamount = cursor1.getString(12);
                    String uom = cursor1.getString(13);
                    String costPrice = cursor1.getString(14);
                    String salesprice = cursor1.getString(15);
                    String sprice_amount = cursor1.getString(16);
                    String price_amount = cursor1.getString(17);
                    String brand = cursor1.getString(18);
                    String weight = cursor1.getString(19);
                    String hsn = cursor1.getString(20);
                    String city = cursor1.getString(21);
                    String disable_enable = cursor1.getString(22);
                    String stock = cursor1.getString(23);
                    String specification = cursor1.getString(24);
                    String barcode = cursor1.getString(25);
                    String docategoryId = cursor1.getString(26);
                    String docategoryName = cursor1.getString(27);
                    String return_policy = cursor1.getString(28);
                    String return_days = cursor1.getString(29);
                    String product_image1 = cursor1.getString(30);
                    String product_image2 = cursor1.getString(31);
                    String product_image3 = cursor1.getString(32);
                    String product_image4 = cursor1.getString(33);
                    String product_size = cursor1.getString(34);
                    String supplier = cursor1.getString(35);
                    String vitemCode = cursor1.getString(36);
                    String maincat = cursor1.getString(37);
                    String subcat = cursor1.getString(38);
                    String brandid = cursor1.getString(39);
                    String is_app_catg = cursor1.getString(41);
                    int percentageoff = 0;
                    int percentadd = 0;
                    // Worked example: city 1000 and disable_enable 1250 give -25; stock 4 gives
                    // 50, so percentadd is 1200.
                    if (!city.equals("0") && !disable_enable.equals("0")) {
                        try {
                            double average = (((Double.parseDouble(city) - Double.parseDouble(disable_enable)) / Double.parseDouble(city)) * 100);
                            percentageoff = (int) average;
                        } catch (Exception e) {
                            percentageoff = 0;
                            e.printStackTrace();
                        }

                        try {
                            double avarage2 = (Double.parseDouble(disable_enable) * Double.parseDouble(stock) / 100);
                            percentadd = (int) ((Double.parseDouble(disable_enable)) - (avarage2));
                        } catch (Exception e) {
                            percentadd = 0;
                            e.printStackTrace();
                        }
                    }

                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, item, edetail, taxapplicable, taxtype,
                            taxpercet, taxamount, igstpercet, igstamount, sgstpercet, sgstamount, cgstpercet, cgstamount, uom,
                            costPrice, salesprice, sprice_amount, price_amount, brand, weight, hsn, city, disable_enable,
                            stock, specification, barcode,
                            docategoryId, docategoryName, return_policy, return_days, product_image1, product_image2,
                            product_image3, product_image4, product_size, supplier,
                            vitemCode, maincat, subcat, brandid, String.valueOf(percentageoff), String.valueOf(percentadd), is_app_catg);
                    itemMasterModelArrayList.add(itemMasterModel);

                }

                // Built even for an empty list; the section then stays hidden.
                itemMasterAdapter30 = new MainFullAdapter.ItemMasterAdapter30(getActivity(), getActivity(), itemMasterModelArrayList);
                // Last manager built in a load; HorizontalLayout keeps this one when thirty or
                // more categories exist.
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                recyclerView30.setLayoutManager(HorizontalLayout);
                recyclerView30.setAdapter(itemMasterAdapter30);
            }
        }

    }

}
