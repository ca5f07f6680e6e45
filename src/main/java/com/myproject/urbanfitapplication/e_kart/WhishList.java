/*
 * Loads the signed-in user's wishlist from the server and shows it in a RecyclerView. Each
 * returned item code is looked up in the local SQLite item table, where the discount percent and
 * gold price are computed before a row model is built. An empty response shows the "no items" view
 * instead of the list. Removing an entry posts a delete and, on success, reloads the whole list.
 * Each request is retried once after a failure or a parsing error, and the retry flags are never
 * reset.
 */
package com.myproject.urbanfitapplication.e_kart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.e_kart.model.ItemMasterModel;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.other_screen.MainActivity;
import com.myproject.urbanfitapplication.plan_screen.SubscriptionPlan2;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.CustomProgress;
import com.myproject.urbanfitapplication.utils.EndPoints;
import com.myproject.urbanfitapplication.utils.SQLOperation;
import com.myproject.urbanfitapplication.utils.Tablecreation;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class WhishList extends Activity {
    RecyclerView whishlist;
    LinearLayout ham_icon;
    WhishListAdapter whishListAdapter;
    LinearLayoutManager layoutManager;
    LinearLayout noitemcartIV;
    CustomProgress customProgress;
    /**
     * The retry guard for whishlist(). It is set before the single retry and never cleared, so
     * across the activity's life a failed load is retried at most once.
     */
    boolean reloaduserwishlistgetdetail = false;
    /**
     * These are overwritten on every response row. Only itemid is used later, as the lookup key.
     */
    String itemid = "", MainCatID1 = "", MainCatname1 = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_whishmain_list);
        if (Splash0.db == null) {
            Splash0.db = openOrCreateDatabase(ConstantsValue.DBanme, MODE_PRIVATE, null);
        }
        customProgress = new CustomProgress(WhishList.this, R.drawable.progress);
        whishlist = (RecyclerView) findViewById(R.id.whishlistrl);
        ham_icon = (LinearLayout) findViewById(R.id.ham_icon);
        noitemcartIV = (LinearLayout) findViewById(R.id.noitemcart);
        noitemcartIV.setVisibility(View.GONE);
        ham_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);

            }
        });
        // The fetch sends empty params because the user id travels in the URL.
        RequestParams params = new RequestParams();
        whishlist(params);
    }

    /**
     * Fetches the wishlist asynchronously and fills itemMasterModels. The adapter is rebuilt on
     * the main thread in the response handler. On a network failure or any exception while
     * parsing, it calls itself once with the same params.
     */
    public void whishlist(final RequestParams params) {
        if (!customProgress.isShowing()) {
            customProgress.show();
        }

        final AsyncHttpClient client = new AsyncHttpClient();
        // The timeout is in milliseconds, so this is 40 seconds.
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_E);
        client.post(EndPoints.userwishlistgetdetail + ConstantsValue.PK_UrbanUserId, params
                , new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(String s) {

                        if (s != null) {
                            try {
                                if (customProgress.isShowing()) {
                                    customProgress.dismiss();
                                }

                                // A fresh list is created on each load, so a reload after a
                                // removal does not add to the old rows.
                                itemMasterModels = new ArrayList<>();
                                JSONArray jsonArray = new JSONArray(s);
                                // A server array with no entries hides the list and shows the
                                // empty-wishlist view. In that case no adapter is set.
                                if (jsonArray.length() == 0) {
                                    noitemcartIV.setVisibility(View.VISIBLE);
                                    whishlist.setVisibility(View.GONE);
                                } else {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        // getString throws when a key is missing, which abandons
                                        // the whole load and moves on to the catch below, where
                                        // the one-time retry happens.
                                        String userid = jsonObject.getString("userid");
                                        String qty = jsonObject.getString("qty");
                                        String stampdate = jsonObject.getString("stampdate");
                                        String stamptime = jsonObject.getString("stamptime");
                                        itemid = jsonObject.getString("itemcode");

                                        // Only the first row of this table is read, if there is
                                        // one.
                                        Cursor cursor2 = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.MainCategoryMaster, null);
                                        if (cursor2.moveToNext()) {
                                            MainCatID1 = cursor2.getString(0);
                                            MainCatname1 = cursor2.getString(0);

                                        }
                                        cursor2.close();
                                        // The item code is bound as a query argument. An item code
                                        // with no local row produces no iterations, so that
                                        // wishlist entry is dropped without any message.
                                        Cursor cursor = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.ItemMasterFetchNew + " WHERE id=?",
                                                new String[]{itemid});
                                        // Columns are read by position, so these indexes depend on
                                        // the table's column order. Index 40 (stock) is not read,
                                        // and the full item name comes from 41.
                                        while (cursor.moveToNext()) {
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
                                            String itemname = cursor.getString(41);
                                            // items with a zero price or zero discounted price are not listed
                                            if (rate.equals("0") || discountrate.equals("0")) {
                                                continue;
                                            }
                                            // This is the percentage saved from rate down to
                                            // discountrate, truncated by the cast. For example,
                                            // 1000 and 750 give (1000 − 750) / 1000 × 100 = 25,
                                            // and 1000 and 667 give 33.3, stored as 33. A value
                                            // that does not parse leaves 0.
                                            int percentDiscount = 0;
                                            try {
                                                double percent = (Double.parseDouble(rate) - Double.parseDouble(discountrate)) / Double.parseDouble(rate) * 100;
                                                percentDiscount = (int) percent;
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                            // This is discountrate reduced by goldrate
                                            // percent of itself, truncated. For example, 750 and
                                            // 10 give 750 − 75 = 675. A value that does not parse
                                            // leaves 0.
                                            int goldprice = 0;
                                            try {
                                                double amt = ((Double.parseDouble(discountrate) * Double.parseDouble(goldrate)) / 100);
                                                goldprice = (int) (Double.parseDouble(discountrate) - amt);
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }

                                            // The arguments are positional and must follow the
                                            // ItemMasterModel constructor order. The two computed
                                            // numbers are passed as strings after stampusername.
                                            itemMasterModels.add(new ItemMasterModel(id, maincatid, maincatname, subcatid1, subcat1name, subcatid2, subcat2name,
                                                    itemtypeid, itemtypename, flavourid, flavourname, weightid, weightname, servingid,
                                                    servingname, qtyid, qtyname, name, itemimage, orderid, shortdescription,
                                                    rate, discountrate, goldrate, deliverystamp, features, longdescription, descriptiontitle, imageurl1,
                                                    imageurl2, imageurl3, imageurl4, imageurl5, imageurl6, imageurl7, status, creationdate,
                                                    creationtime, stampuserid, stampusername, String.valueOf(percentDiscount), String.valueOf(goldprice), itemname));


                                        }
                                        cursor.close();

                                    }
                                    // The adapter and layout manager are created again on every
                                    // successful load, and the list is shown even when the
                                    // response rows were all filtered out.
                                    whishListAdapter = new WhishListAdapter(WhishList.this, itemMasterModels);
                                    layoutManager = new LinearLayoutManager(WhishList.this, LinearLayoutManager.VERTICAL, false);
                                    whishlist.setLayoutManager(layoutManager);
                                    whishlist.setAdapter(whishListAdapter);
                                    noitemcartIV.setVisibility(View.GONE);
                                    whishlist.setVisibility(View.VISIBLE);

                                }
                            } catch (Exception ex) {
                                if (customProgress.isShowing()) {
                                    customProgress.dismiss();
                                }
                                ex.printStackTrace();
                                if (!reloaduserwishlistgetdetail) {
                                    reloaduserwishlistgetdetail = true;
                                    whishlist(params);
                                }
                            }

                        }
                    }
                    @Override
                    public void onFailure(int i, Throwable throwable, String s) {
                        if (customProgress.isShowing()) {
                            customProgress.dismiss();
                        }
                        // A network failure takes the same single-retry path as a parsing error,
                        // sharing the same flag, so it gets no second retry if a retry already
                        // happened.
                        if (!reloaduserwishlistgetdetail) {
                            reloaduserwishlistgetdetail = true;
                            whishlist(params);
                        }
                    }
                });
    }

    /**
     * This list is shared by whishlist() and the adapter. The adapter keeps this same object
     * rather than a copy.
     */
    ArrayList<ItemMasterModel> itemMasterModels = new ArrayList<>();

    /**
     * Binds each wishlist item to an e_whish_list row. The rows offer open, gold upgrade and
     * remove actions.
     */
    public class WhishListAdapter extends RecyclerView.Adapter<WhishListAdapter.ViewHolder> {
        Context mcontext;
        private final ArrayList<ItemMasterModel> DisplayedValues;
        LayoutInflater inflater;

        WhishListAdapter(Context context, ArrayList<ItemMasterModel> objects) {
            DisplayedValues = objects;
            mcontext = context;
            inflater = LayoutInflater.from(context);

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.e_whish_list, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The listeners are set again on each bind and capture the position it was bound at.
            holder.fulllay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String itemcode = DisplayedValues.get(position).getId();
                    SQLOperation.LoadItemMaster1(itemcode, WhishList.this);
                }
            });
            holder.blacklinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only non-gold users are sent to the subscription screen, with PlanType set
                    // first. For gold users the tap does nothing.
                    if (!ConstantsValue.IS_GoldUser) {
                        ConstantsValue.PlanType = "Gold";
                        mcontext.startActivity(new Intent(mcontext, SubscriptionPlan2.class));

                    }
                }
            });
            holder.whishlistremove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the fetch, which puts the user id in the URL, the delete request
                    // sends the user id and item code in the request body.
                    RequestParams params = new RequestParams();
                    params.put("userid", ConstantsValue.PK_UrbanUserId);
                    params.put("itemcode", DisplayedValues.get(position).getId());
                    removefromwhishlist(params);
                }
            });
            // The icon depends only on the global gold flag, so every row shows the same icon.
            if (ConstantsValue.IS_GoldUser) {
                holder.goldlockIV.setBackgroundResource(R.drawable.goldunloack);
            } else {
                holder.goldlockIV.setBackgroundResource(R.drawable.lock);
            }
            // The category name and the item name are joined directly, with no separator between
            // them.
            holder.productname.setText(DisplayedValues.get(position).maincatname + DisplayedValues.get(position).itemname);
            // The discounted rate is shown as the main price, and the list price appears on the
            // next line.
            holder.price.setText(getString(R.string.curancy)+ " " + DisplayedValues.get(position).discountrate);
            holder.productprice.setText(getString(R.string.curancy)+ " " + DisplayedValues.get(position).rate);
            holder.productpriceTv.setText(getString(R.string.curancy)+ " " + DisplayedValues.get(position).goldratepercent);
            String itemImage = DisplayedValues.get(position).itemimage;
            Glide.with(WhishList.this).load(itemImage).thumbnail(0.5f).into(holder.itemmaster);
        }

        @Override
        public int getItemCount() {
            return DisplayedValues.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView productname;
            TextView price;
            TextView productprice;
            ImageView itemmaster;
            TextView productpriceTv;
            TextView whishlistremove;
            RelativeLayout fulllay;
            LinearLayout blacklinear;
            ImageView goldlockIV;

            ViewHolder(View row) {
                super(row);
                productname = (TextView) row.findViewById(R.id.wproductname);
                price = (TextView) row.findViewById(R.id.wproductprice);
                itemmaster = (ImageView) row.findViewById(R.id.wproduct1);
                productpriceTv = (TextView) row.findViewById(R.id.wproductprice2);
                fulllay = (RelativeLayout) row.findViewById(R.id.fulllay);
                blacklinear = (LinearLayout) row.findViewById(R.id.blacklinear);
                whishlistremove = (TextView) row.findViewById(R.id.whishlistremove);
                goldlockIV = (ImageView) row.findViewById(R.id.imageView6);
                productprice = (TextView) row.findViewById(R.id.productprice);

            }
        }
    }

    boolean reloadremovefromwhishlist = false;

    /**
     * Posts a delete for one item. On success it reloads the list through whishlist() with fresh
     * empty params. On failure or an exception it retries once, using its own flag.
     */
    private void removefromwhishlist(final RequestParams params) {
        if (!customProgress.isShowing()) {
            customProgress.show();
        }

        final AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_E);
        client.post(EndPoints.userwishlistdelete, params
                , new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(String s) {
                        if (s != null) {
                            try {
                                if (customProgress.isShowing()) {
                                    customProgress.dismiss();
                                }
                                // This local params hides the method parameter, so the reload
                                // sends no body, and the user id still comes from the URL.
                                RequestParams params = new RequestParams();
                                whishlist(params);
                            } catch (Exception ex) {
                                if (customProgress.isShowing()) {
                                    customProgress.dismiss();
                                }
                                ex.printStackTrace();
                                // Setting the flag before recursing limits the delete to one retry
                                // over the activity's lifetime.
                                if (!reloadremovefromwhishlist) {
                                    reloadremovefromwhishlist = true;
                                    removefromwhishlist(params);
                                }

                            }
                        }
                    }


                    @Override
                    public void onFailure(int i, Throwable throwable, String s) {
                        Log.d("MSG", "MSG");
                        if (customProgress.isShowing()) {
                            customProgress.dismiss();
                        }
                        if (!reloadremovefromwhishlist) {
                            reloadremovefromwhishlist = true;
                            removefromwhishlist(params);
                        }
                    }
                });

    }


    /**
     * This opens MainActivity instead of calling super, so the wishlist screen is not finished and
     * stays in the back stack.
     */
    @Override
    public void onBackPressed() {

            Intent startmain = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(startmain);
    }

}
