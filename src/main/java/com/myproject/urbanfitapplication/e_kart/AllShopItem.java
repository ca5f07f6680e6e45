/*
 * Shows the in-stock shop catalogue from the local SQLite table as a searchable product grid with
 * regular, discounted and gold-member prices. onCreate binds the views and calls LoadItemMaster,
 * which reads every in-stock row, works out the discount percent and gold price, and hands the
 * list to MyAdapter. The search box drives the adapter's Filter, which swaps the adapter's
 * displayed list without touching the full list. A tap on a grid cell takes the id from a view
 * inside that cell, not from the position, and passes it to SQLOperation.LoadItemMaster1.
 */
package com.myproject.urbanfitapplication.e_kart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.e_kart.model.ItemMasterModel;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.plan_screen.SubscriptionPlan2;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.SQLOperation;
import com.myproject.urbanfitapplication.utils.Tablecreation;

import java.util.ArrayList;

public class AllShopItem extends Activity {

    /**
     * Full unfiltered catalogue built by LoadItemMaster; the adapter's original list points at
     * this same object, and the grid click handler searches it by id.
     */
    ArrayList<ItemMasterModel> itemMasterModels = new ArrayList<>();
    GridView productgridGV;
    AutoCompleteTextView searchAV;
    LinearLayout ham_iconIV;
    /**
     * Only set once LoadItemMaster has run, so anything that dereferences it, like the search
     * TextWatcher, must be attached after that call.
     */
    MyAdapter itemMasterAdapter;
    TextView countTV;
    ImageView cartimage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_all_shop_item);

        // Splash0.db is a static handle shared across screens; when it is still null here it is
        // opened under the app's database name so the query in LoadItemMaster has a connection.
        if (Splash0.db == null) {
            Splash0.db = openOrCreateDatabase(ConstantsValue.DBanme, Context.MODE_PRIVATE, null);
        }

        productgridGV = findViewById(R.id.productgrid);
        searchAV = findViewById(R.id.autoCompleteTextView1);
        ham_iconIV = findViewById(R.id.ham_icon);
        cartimage = findViewById(R.id.cart);
        countTV = findViewById(R.id.count);
        // The cart badge is read from the shared static count once, when the screen is created.
        countTV.setText(ConstantsValue.CartCount + "");

        cartimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(getApplicationContext(), ShoppingCart.class);
                startActivity(intent1);
            }
        });

        // Must run before the search listener is attached, because that listener calls
        // itemMasterAdapter.getFilter() and the adapter is only created inside this method.
        LoadItemMaster();

        ham_iconIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        productgridGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

              // The hidden item-code TextView in each cell holds the item id, so the lookup still
              // finds the right item after filtering has changed which model sits at each
              // position.
              String itemCode = ((TextView)view.findViewById(R.id.itemcode)).getText().toString();

                // Scans the full list, not the filtered one; LoadItemMaster1 is called once for
                // every model whose id equals the tapped code.
                for (int i = 0; i < itemMasterModels.size(); i++) {

                    if (itemMasterModels.get(i).getId().equals(itemCode)) {
                        SQLOperation.LoadItemMaster1(itemMasterModels.get(i).getId() ,AllShopItem.this);

                    }
                }
            }
        });

        searchAV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs before every edit, so the dropdown threshold of one character is reapplied
                // on each keystroke.
                searchAV.setThreshold(1);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!charSequence.equals("")) {
                    // Filter work runs on a background thread, and the results come back through
                    // publishResults on the UI thread, which then refreshes the grid.
                    itemMasterAdapter.getFilter().filter(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    //Load itemmaster

    public void LoadItemMaster() {
        // A fresh list is built on each call, so repeated loads do not add duplicate rows to the
        // previous list.
        itemMasterModels = new ArrayList<>();

        // Rows whose stock column equals '0' are left out, and the rest come back sorted by name,
        // which fixes the grid order.
        String orderQuery = "SELECT * FROM " + Tablecreation.ItemMasterFetchNew + " WHERE stock !='0' ORDER BY name ASC";

        Cursor cursor = Splash0.db.rawQuery(orderQuery, null);
        while (cursor.moveToNext()) {
            // Columns are read by position, so this code depends on the table's column order;
            // inserting or reordering a column shifts every value after it.
            String id = cursor.getString(0);
            String maincatid = cursor.getString(1);
            String maincatname = cursor.getString(2);

            String subcatid1 = cursor.getString(3);
            String subcat1name = cursor.getString(4);

            String subcatid2 = cursor.getString(5);
            String subcat2name = cursor.getString(6);

            String itemtypeid = cursor.getString(7);
            String itemtypename = cursor.getString(8);

            String flavourid = cursor.getString(9);
            String flavourname = cursor.getString(10);

            String weightid = cursor.getString(11);
            String weightname = cursor.getString(12);

            String servingid = cursor.getString(13);
            String servingname = cursor.getString(14);

            String qtyid = cursor.getString(15);
            String qtyname = cursor.getString(16);

            String name = cursor.getString(17);
            String itemimage = cursor.getString(18);

            String orderid = cursor.getString(19);
            String shortdescription = cursor.getString(20);
            String rate = cursor.getString(21);
            String discountrate = cursor.getString(22);

            String goldrate = cursor.getString(23);
            String deliverystamp = cursor.getString(24);
            String features = cursor.getString(25);
            String longdescription = cursor.getString(26);
            String descriptiontitle = cursor.getString(27);


            String imageurl1 = cursor.getString(28);
            String imageurl2 = cursor.getString(29);
            String imageurl3 = cursor.getString(30);
            String imageurl4 = cursor.getString(31);
            String imageurl5 = cursor.getString(32);
            String imageurl6 = cursor.getString(33);
            String imageurl7 = cursor.getString(34);


            String status = cursor.getString(35);
            String creationdate = cursor.getString(36);
            String creationtime = cursor.getString(37);
            String stampuserid = cursor.getString(38);
            String stampusername = cursor.getString(39);

            // The display suffix comes from column 41; together with the main category name it
            // forms itemname.
            String itemNameSuffix = cursor.getString(41);
            int calculatepercentage = 0;
            int goldratepercentage = 0;

            // Both percent values stay 0 when either price is "0"; this also keeps the first
            // formula from dividing by a zero rate.
            if (!rate.equals("0") && !discountrate.equals("0")) {

                try {
                    // Discount as a truncated whole percent of the list rate, e.g. rate 1000 and
                    // discountrate 800 give (1000-800)/1000*100 = 20; rate 3 and discount 2 give
                    // 33.33, cast to 33. A non-numeric string leaves the value at 0.
                    calculatepercentage = (int) (((Double.parseDouble(rate) - Double.parseDouble(discountrate)) / Double.parseDouble(rate)) * 100);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // Gold price is the discounted price minus goldrate percent of it, e.g.
                    // discountrate 800 and goldrate 10 give calc 80 and goldratepercentage 720,
                    // truncated to an int.
                    double calc = Double.parseDouble(discountrate) * Double.parseDouble(goldrate) / 100;
                    goldratepercentage = (int) (Double.parseDouble(discountrate) - calc);

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            // This combined name is the text the grid shows as the description and the only field
            // the search filter matches against.
            String itemname = maincatname + " " + itemNameSuffix;

            itemMasterModels.add(new ItemMasterModel(id, maincatid, maincatname, subcatid1, subcat1name, subcatid2, subcat2name, itemtypeid, itemtypename, flavourid, flavourname, weightid, weightname, servingid, servingname, qtyid, qtyname, name, itemimage, orderid, shortdescription, rate, discountrate, goldrate, deliverystamp, features, longdescription, descriptiontitle, imageurl1, imageurl2, imageurl3, imageurl4, imageurl5, imageurl6, imageurl7, status, creationdate, creationtime, stampuserid, stampusername, String.valueOf(calculatepercentage), String.valueOf(goldratepercentage), itemname));

        }


        cursor.close();
        // The adapter receives this same list object as both its original and displayed list.
        itemMasterAdapter = new MyAdapter(AllShopItem.this, itemMasterModels);
        productgridGV.setAdapter(itemMasterAdapter);


    }

    /**
     * Grid adapter with search; getCount and getView always read mDisplayedValues, so positions
     * refer to the current filtered list, while mOriginalValues stays the full set that every
     * filter pass searches.
     */
    public class MyAdapter extends BaseAdapter implements Filterable {


        LayoutInflater inflater;

        private ArrayList<ItemMasterModel> mDisplayedValues;
        private ArrayList<ItemMasterModel> mOriginalValues;


        MyAdapter(Context c, ArrayList<ItemMasterModel> orderMasterModels) {

            // Both fields start as the same list; filtering reassigns only mDisplayedValues, so
            // the full set stays available for the next query.
            mOriginalValues = orderMasterModels;
            mDisplayedValues = orderMasterModels;
            inflater = LayoutInflater.from(c);
        }

        @Override
        public int getCount() {
            return mDisplayedValues.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {


            ViewHolder holder;

            // Recycled cells keep their looked-up child views in a ViewHolder tag, so findViewById
            // runs only when a cell is first inflated.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.e_single_item_lay, null);

                holder.productname = convertView.findViewById(R.id.productname);
                holder.productdisc = convertView.findViewById(R.id.productdisc);
                holder.productprice = convertView.findViewById(R.id.productprice);
                holder.discountproductprice = convertView.findViewById(R.id.discountproductprice);


                holder.price = convertView.findViewById(R.id.price);
                holder.productprice2 = convertView.findViewById(R.id.productprice2);
                holder.itemmaster = convertView.findViewById(R.id.product1);

                holder.wheyproteinTV = convertView.findViewById(R.id.wheyprotein);

                holder.blacklinear = convertView.findViewById(R.id.blacklinear);
                holder.goldlockIV = convertView.findViewById(R.id.imageView6);

                holder.itemcodeTV = convertView.findViewById(R.id.itemcode);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The lock icon reflects the shared gold-member flag at bind time, so it updates when
            // a cell is rebound.
            if (ConstantsValue.IS_GoldUser) {
                holder.goldlockIV.setBackgroundResource(R.drawable.goldunloack);
            } else {
                holder.goldlockIV.setBackgroundResource(R.drawable.lock);
            }

            // The category name is bound into both views but both are hidden; only the combined
            // itemname is shown as the product text.
            holder.wheyproteinTV.setVisibility(View.GONE);
            holder.productname.setVisibility(View.GONE);


            // Written into the hidden item-code view that the grid click handler reads to find the
            // item.
            holder.itemcodeTV.setText(mDisplayedValues.get(position).id);
            holder.wheyproteinTV.setText(mDisplayedValues.get(position).maincatname);
            holder.productname.setText(mDisplayedValues.get(position).maincatname);
            holder.productdisc.setText(mDisplayedValues.get(position).itemname + "\n");
            // productprice shows the discounted price and discountproductprice shows the list
            // rate; productprice2 below shows the gold price worked out in LoadItemMaster.
            holder.productprice.setText(getString(R.string.curancy) + " " + mDisplayedValues.get(position).discountrate);
            holder.discountproductprice.setText(getString(R.string.curancy) + " " + mDisplayedValues.get(position).rate);
            holder.price.setText(mDisplayedValues.get(position).percentvalue + " %");
            holder.productprice2.setText(getString(R.string.curancy) + " " + mDisplayedValues.get(position).goldratepercent);


            String itemimage = mDisplayedValues.get(position).itemimage;


            // Glide loads the image URL asynchronously into the recycled ImageView, first showing
            // a half-size thumbnail.
            Glide.with(AllShopItem.this)
                    .load(itemimage)
                    .thumbnail(0.5f)
                    .into(holder.itemmaster);


            // The listener is set again on every bind so it always matches the current cell; only
            // non-gold users are sent to the plan screen, with PlanType preset to "Gold".
            holder.blacklinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!ConstantsValue.IS_GoldUser) {
                        ConstantsValue.PlanType = "Gold";
                        Intent intent = new Intent(getApplicationContext(), SubscriptionPlan2.class);
                        startActivity(intent);
                    }
                }
            });


            return convertView;
        }

        @Override
        public Filter getFilter() {
            return new Filter() {

                @Override
                protected void publishResults(CharSequence constraint,
                                              FilterResults results) {

                    // Replaces only the displayed list; notifyDataSetChanged makes the grid call
                    // getCount and getView again against the new list.
                    mDisplayedValues = (ArrayList<ItemMasterModel>) results.values; // has the filtered values
                    notifyDataSetChanged();  // notifies the data with new filtered values
                }

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();        // Holds the results of a filtering values
                    ArrayList<ItemMasterModel> FilteredArrList = new ArrayList<>();


                    // Falls back to a snapshot of the displayed list if no original list was
                    // given, so the passes below always have a source.
                    if (mOriginalValues == null) {
                        mOriginalValues = new ArrayList<>(mDisplayedValues); // saves the original data in mOriginalValues
                    }


                    /********
                     *
                     *  If constraint(CharSequence that is received) is null returns the mOriginalValues(Original) values
                     *  else does the Filtering and returns FilteredArrList(Filtered)
                     *
                     ********/
                    if (constraint == null || constraint.length() == 0) {

                        // set the Original result to return
                        results.count = mOriginalValues.size();
                        results.values = mOriginalValues;
                    } else {
                        // Both the query and each itemname are lowercased, so matching ignores
                        // case.
                        constraint = constraint.toString().toLowerCase();
                        // First pass: names that start with the query, kept in catalogue order, so
                        // for "pro" an item named "protein bar" is listed before one named "whey
                        // protein".
                        for (int i = 0; i < mOriginalValues.size(); i++) {
                            String data = mOriginalValues.get(i).itemname;
                            if (data.toLowerCase().startsWith(constraint.toString())) {
                                // Each match is a new model built from every field, including the
                                // precomputed percent, gold price and itemname, so the filtered
                                // cells show the same values as the full list.
                                FilteredArrList.add(new ItemMasterModel(mOriginalValues.get(i).id, mOriginalValues.get(i).maincatid, mOriginalValues.get(i).maincatname, mOriginalValues.get(i).subcatid1, mOriginalValues.get(i).subcat1name, mOriginalValues.get(i).subcatid2, mOriginalValues.get(i).subcat2name, mOriginalValues.get(i).itemtypeid, mOriginalValues.get(i).itemtypename, mOriginalValues.get(i).flavourid, mOriginalValues.get(i).flavourname, mOriginalValues.get(i).weightid, mOriginalValues.get(i).weightname, mOriginalValues.get(i).servingid, mOriginalValues.get(i).servingname, mOriginalValues.get(i).qtyid, mOriginalValues.get(i).qtyname, mOriginalValues.get(i).name, mOriginalValues.get(i).itemimage, mOriginalValues.get(i).orderid, mOriginalValues.get(i).shortdescription, mOriginalValues.get(i).rate, mOriginalValues.get(i).discountrate, mOriginalValues.get(i).goldrate, mOriginalValues.get(i).deliverystamp, mOriginalValues.get(i).features, mOriginalValues.get(i).longdescription, mOriginalValues.get(i).descriptiontitle, mOriginalValues.get(i).imageurl1, mOriginalValues.get(i).imageurl2, mOriginalValues.get(i).imageurl3, mOriginalValues.get(i).imageurl4, mOriginalValues.get(i).imageurl5, mOriginalValues.get(i).imageurl6, mOriginalValues.get(i).imageurl7, mOriginalValues.get(i).status, mOriginalValues.get(i).creationdate, mOriginalValues.get(i).creationtime, mOriginalValues.get(i).stampuserid, mOriginalValues.get(i).stampusername, mOriginalValues.get(i).percentvalue, mOriginalValues.get(i).goldratepercent, mOriginalValues.get(i).itemname));
                            }
                        }
                        // Second pass: names that contain the query but do not start with it;
                        // skipping prefix matches stops an item from appearing twice.
                        for (int i = 0; i < mOriginalValues.size(); i++) {
                            String data = mOriginalValues.get(i).itemname;
                            if (!data.toLowerCase().startsWith(constraint.toString())) {
                                if (data.toLowerCase().contains(constraint.toString())) {
                                    FilteredArrList.add(new ItemMasterModel(mOriginalValues.get(i).id, mOriginalValues.get(i).maincatid, mOriginalValues.get(i).maincatname, mOriginalValues.get(i).subcatid1, mOriginalValues.get(i).subcat1name, mOriginalValues.get(i).subcatid2, mOriginalValues.get(i).subcat2name, mOriginalValues.get(i).itemtypeid, mOriginalValues.get(i).itemtypename, mOriginalValues.get(i).flavourid, mOriginalValues.get(i).flavourname, mOriginalValues.get(i).weightid, mOriginalValues.get(i).weightname, mOriginalValues.get(i).servingid, mOriginalValues.get(i).servingname, mOriginalValues.get(i).qtyid, mOriginalValues.get(i).qtyname, mOriginalValues.get(i).name, mOriginalValues.get(i).itemimage, mOriginalValues.get(i).orderid, mOriginalValues.get(i).shortdescription, mOriginalValues.get(i).rate, mOriginalValues.get(i).discountrate, mOriginalValues.get(i).goldrate, mOriginalValues.get(i).deliverystamp, mOriginalValues.get(i).features, mOriginalValues.get(i).longdescription, mOriginalValues.get(i).descriptiontitle, mOriginalValues.get(i).imageurl1, mOriginalValues.get(i).imageurl2, mOriginalValues.get(i).imageurl3, mOriginalValues.get(i).imageurl4, mOriginalValues.get(i).imageurl5, mOriginalValues.get(i).imageurl6, mOriginalValues.get(i).imageurl7, mOriginalValues.get(i).status, mOriginalValues.get(i).creationdate, mOriginalValues.get(i).creationtime, mOriginalValues.get(i).stampuserid, mOriginalValues.get(i).stampusername, mOriginalValues.get(i).percentvalue, mOriginalValues.get(i).goldratepercent, mOriginalValues.get(i).itemname));

                                }
                            }
                        }

                        // Results hold the prefix matches followed by the substring matches; an
                        // empty list when nothing matches leaves the grid empty.
                        results.count = FilteredArrList.size();
                        results.values = FilteredArrList;

                    }
                    return results;
                }
            };
        }

        /**
         * Per-cell cache of the child views, stored as the cell's tag by getView.
         */
        private class ViewHolder {
            TextView productname;
            TextView productdisc;
            TextView productprice;
            TextView discountproductprice;

            TextView price;
            TextView productprice2;
            TextView wheyproteinTV;

            ImageView itemmaster;
            LinearLayout blacklinear;
            ImageView goldlockIV;

            TextView itemcodeTV;
        }
    }
}
