/*
 * Shows one shop item, held in the shared Shop.itemMasterModel, and lets the user pick its
 * variant, quantity, wishlist state and delivery pincode before adding it to the cart or buying
 * it. oninitscreen fills the views from that model and builds the flavour, weight, serving and qty
 * pickers from local SQLite tables through Splash0.db. It also starts the stock request, which
 * downloads the pincode table when it is empty and then validates the entered pincode. Tapping a
 * picker entry runs LoadItemMaster1, which replaces the shared model from the local item table and
 * calls oninitscreen again. Wishlist and cart actions post to the server with AsyncHttpClient.
 * Each request retries at most once after a failure, and only while its reload flag is still
 * false.
 */
package com.myproject.urbanfitapplication.e_kart;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.e_kart.model.ItemMasterModel;
import com.myproject.urbanfitapplication.e_kart.model.ProductFlavour;
import com.myproject.urbanfitapplication.e_kart.model.ProductWeight;
import com.myproject.urbanfitapplication.e_kart.model.ProuctQty;
import com.myproject.urbanfitapplication.e_kart.model.ProuctServing;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.plan_screen.SubscriptionPlan2;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.CustomProgress;
import com.myproject.urbanfitapplication.utils.EndPoints;
import com.myproject.urbanfitapplication.utils.SQLOperation;
import com.myproject.urbanfitapplication.utils.Tablecreation;
import com.myproject.urbanfitapplication.utils.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views, adapters and picker lists are fields rather than locals because oninitscreen and the
 * picker methods rebuild them each time LoadItemMaster1 switches to another item, and the adapters
 * read them back.
 */
public class ProductDiscription extends AppCompatActivity {
    TextView mancatnameTV, itemnameTV, mrpTV, sellrateTV, goldrateTV, deliverystampTV, featuresTV, quntityTV, avalableTV, setquantity;
    Button addtocartBT, buynowBT;
    ImageView plus, minus;
    /**
     * Quantity the user has chosen. The minus handler never takes it below 1, and the plus handler
     * raises it only while it is below the parsed stock. oninitscreen resets it to 1 for every
     * item shown.
     */
    int initialCount = 1;

    /**
     * Stock as the server returned it, as text. It is "0" until the stock request answers, and
     * both the plus handler and the stock callback parse it with Integer.parseInt, so a
     * non-numeric value throws at those points.
     */
    String itemstock = "0";
    /**
     * countTV shows the shared cart count, and checkpincodeBT is a TextView used as a button to
     * validate the typed pincode.
     */
    TextView itemdiscountTV, countTV, checkpincodeBT;
    RecyclerView productrecycler, weightecycler, Servingrecycler, Qtyrecycler;
    FlavourAdapter flavourAdapter;
    WeightrAdapter weightAdapter;
    ServingAdapter servingAdapter;
    QtyAdapter qtyAdapter;
    TextView txt_flavour, txt_weight, txt_serving, txt_quantity;

    LinearLayoutManager HorizontalLayout;
    /**
     * Backing lists for the four pickers. Each picker method assigns a fresh list and gives it to
     * a new adapter, so an adapter never sees entries left over from the previously shown item.
     */
    ArrayList<ProductFlavour> productFlavours = new ArrayList<>();
    ArrayList<ProductWeight> productWeights = new ArrayList<>();
    ArrayList<ProuctServing> prouctServings = new ArrayList<>();
    ArrayList<ProuctQty> productQties = new ArrayList<>();
    EditText enterthepincodeET;
    ViewPager itemimage;
    ImageView cartimage;
    LinearLayout ham_iconIV, linearblack, flavoreweightlinear;

    ImageView unlikeTV, likeTV, authorizedicon;
    /**
     * Image URLs for the pager, rebuilt in oninitscreen from the item image and the seven extra
     * URLs, with empty strings skipped.
     */
    List<String> swiperImages;
    /**
     * A single progress dialog shared by every request. Callers show it only when it is hidden and
     * dismiss it only when it is showing, so requests that overlap do not stack dialogs.
     */
    CustomProgress customProgress;
    TabLayout e_tab_layout2;

    /**
     * One-shot retry guards. After a failure a request method retries only while its flag is
     * false, and then sets the flag. oninitscreen resets the stock, pincode and wishlist-detail
     * flags for each item. The add-wishlist, delete-wishlist and cart flags are not reset in this
     * class, so once they are set that request is not retried again.
     */
    boolean reloadgetitemstockgetbyitemcode = false;
    boolean reloadpincodemaster = false;
    boolean reloaduserwishlistgetdetail = false;
    boolean reloaduseritemcartadd = false;
    boolean reloadaddwishlist = false;
    boolean reloaddeletewishlist = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_productdiscription);
        // Reopens the shared database when Splash0.db is null, because every cursor and insert in
        // this class goes through that handle.
        if (Splash0.db == null) {
            Splash0.db = openOrCreateDatabase(ConstantsValue.DBanme, MODE_PRIVATE, null);
        }
        // Progress dialog created before oninitscreen, because the stock request it starts shows
        // the dialog straight away.
        customProgress = new CustomProgress(ProductDiscription.this, R.drawable.progress);

        mancatnameTV = (TextView) findViewById(R.id.mancatnameTV);
        itemnameTV = (TextView) findViewById(R.id.itemnameTV);
        mrpTV = (TextView) findViewById(R.id.mrpTV);
        sellrateTV = (TextView) findViewById(R.id.sellrateTV);
        goldrateTV = (TextView) findViewById(R.id.goldrateTV);
        deliverystampTV = (TextView) findViewById(R.id.deliverystampTV);
        featuresTV = (TextView) findViewById(R.id.featuresTV);
        quntityTV = (TextView) findViewById(R.id.txt_quntity);
        avalableTV = (TextView) findViewById(R.id.txt_avalable);
        plus = (ImageView) findViewById(R.id.img_plus);
        minus = (ImageView) findViewById(R.id.img_minus);
        addtocartBT = (Button) findViewById(R.id.addtocart);
        buynowBT = (Button) findViewById(R.id.buynow);
        productrecycler = (RecyclerView) findViewById(R.id.productrecycler);
        weightecycler = (RecyclerView) findViewById(R.id.weightecycler);
        linearblack = (LinearLayout) findViewById(R.id.linearblack);
        checkpincodeBT = (TextView) findViewById(R.id.checkpincode);
        enterthepincodeET = (EditText) findViewById(R.id.enterthepincode);

        setquantity = (TextView) findViewById(R.id.txt_text);
        itemimage = (ViewPager) findViewById(R.id.img_item);
        cartimage = (ImageView) findViewById(R.id.cart);
        ham_iconIV = (LinearLayout) findViewById(R.id.ham_icon);
        unlikeTV = (ImageView) findViewById(R.id.img_unlike);
        likeTV = (ImageView) findViewById(R.id.img_like);
        authorizedicon = (ImageView) findViewById(R.id.authorizedicon);

        e_tab_layout2 = (TabLayout) findViewById(R.id.e_tab_layout2);
        countTV = (TextView) findViewById(R.id.count);

        flavoreweightlinear = (LinearLayout) findViewById(R.id.flavoreweightlinear);
        itemdiscountTV = (TextView) findViewById(R.id.itemdiscount);

        Servingrecycler = (RecyclerView) findViewById(R.id.Servingrecycler);
        Qtyrecycler = (RecyclerView) findViewById(R.id.Qtyrecycler);

        txt_flavour = (TextView) findViewById(R.id.txt_flavour);
        txt_weight = (TextView) findViewById(R.id.txt_weight);
        txt_serving = (TextView) findViewById(R.id.txt_serving);
        txt_quantity = (TextView) findViewById(R.id.txt_quantity);

        // Runs only after every findViewById above has completed, because it writes to the text
        // views, recyclers, pager and tab layout that were just bound.
        oninitscreen();
        RequestParams params = new RequestParams();
        // The wishlist is fetched once per activity creation. Its success path rewrites the local
        // wishlist table and calls likemaster, so the heart icon ends up matching the server's
        // list.
        userwishlistgetdetail(params);
        ham_iconIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the shared main category id is still "0", the first column of the first
                // main category row becomes the id before the activity finishes. An empty table
                // leaves it at "0".
                if (ConstantsValue.MainCatID.equals("0")) {
                    Cursor c2 = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.MainCategoryMaster, null);
                    if (c2.moveToNext()) {
                        ConstantsValue.MainCatID = c2.getString(0);
                    }
                }
                finish();
            }
        });

        cartimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cart screen is opened on top of this one, so coming back returns to the same
                // item.
                startActivity(new Intent(getApplicationContext(), ShoppingCart.class));
            }
        });
        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares stock with the current count. With stock 3 and count 3 the count stays
                // 3 and the no-more-stock toast shows. With stock 2 and count 3 it stays 3 and no
                // toast shows. With stock 5 and count 3 it becomes 4. A stock of "0" keeps the
                // count at 1.
                if (Integer.parseInt(itemstock) <= initialCount) {
                    quntityTV.setText(String.valueOf(initialCount));
                    if (Integer.parseInt(itemstock) == initialCount) {
                        String msg = getString(R.string.nomorestockavailable);
                        Utility.showNormaredltoast(msg, ProductDiscription.this);
                    }
                } else {
                    initialCount = initialCount + 1;
                    quntityTV.setText(String.valueOf(initialCount));
                }
            }
        });
        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Floor of 1: at count 1 the text is rewritten unchanged; otherwise the count
                // drops by one, for example 4 becomes 3.
                if (initialCount == 1) {
                    quntityTV.setText(String.valueOf(initialCount));
                } else {
                    initialCount = initialCount - 1;
                    quntityTV.setText(String.valueOf(initialCount));
                }
            }
        });

        addtocartBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pincode is the last row read from the user setting table. An empty table
                // leaves "", and any value shorter than six characters shows the enter-pincode
                // toast instead of posting.
                String pincode = "";
                Cursor cur = Splash0.db.rawQuery("SELECT pincode FROM " + Tablecreation.E_UserSettingNew, null);
                while (cur.moveToNext()) {
                    pincode = cur.getString(0);
                }
                cur.close();
                if (pincode.length() < 6) {
                    Utility.showToastred(R.string.EnterPincode, ProductDiscription.this);
                } else {
                    RequestParams params = new RequestParams();
                    // The server receives the user id, the current item id and the quantity text;
                    // oninitscreen and the plus and minus handlers keep that text equal to
                    // initialCount.
                    String userid = ConstantsValue.PK_UrbanUserId;
                    String itemcode = Shop.itemMasterModel.getId();
                    String qty = quntityTV.getText().toString();
                    params.put("userid", userid);
                    params.put("itemcode", itemcode);
                    params.put("qty", qty);
                    // Stamp date and time are sent as empty strings; no value is computed for them
                    // here.
                    params.put("stampdate", "");
                    params.put("stamptime", "");
                    String price = Shop.itemMasterModel.getRate();
                    // A rate of exactly "0" stops the add with a no-item toast. The buy-now
                    // handler below posts without this rate check.
                    if (price.equals("0")) {
                        Utility.showToastred(R.string.noanyitemhere, ProductDiscription.this);
                    } else {
                        // The "cart" action means a success only updates the cart count and shows
                        // the server message; it opens no screen.
                        useritemcartadd(params, "cart");
                    }
                }
            }
        });

        buynowBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pincode = "";
                Cursor cur = Splash0.db.rawQuery("SELECT pincode FROM " + Tablecreation.E_UserSettingNew, null);
                while (cur.moveToNext()) {
                    pincode = cur.getString(0);
                }
                cur.close();
                // Same pincode rule as add-to-cart: the last stored pincode must be at least six
                // characters before anything is posted.
                if (pincode.length() < 6) {
                    Utility.showToastred(R.string.EnterPincode, ProductDiscription.this);
                } else {
                    RequestParams params = new RequestParams();
                    String userid = ConstantsValue.PK_UrbanUserId;
                    String itemcode = Shop.itemMasterModel.getId();
                    String qty = quntityTV.getText().toString();
                    params.put("userid", userid);
                    params.put("itemcode", itemcode);
                    params.put("qty", qty);
                    params.put("stampdate", "");
                    params.put("stamptime", "");
                    // The "buy" action makes useritemcartadd open the order summary once the
                    // server has answered.
                    useritemcartadd(params, "buy");
                }
            }
        });

        unlikeTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String qty = quntityTV.getText().toString();
                // The heart is switched before the request goes out. After the post, the
                // wishlist-detail refresh runs likemaster, which sets both icons again from the
                // server's list.
                likeTV.setVisibility(View.VISIBLE);
                unlikeTV.setVisibility(View.GONE);
                RequestParams params = new RequestParams();
                String userid = ConstantsValue.PK_UrbanUserId;
                String itemcode = Shop.itemMasterModel.getId();
                params.put("userid", userid);
                params.put("itemcode", itemcode);
                // The add request carries the current quantity text along with the user id and
                // item code.
                params.put("qty", qty);
                params.put("stampdate", "");
                params.put("stamptime", "");
                addwishlist(params);

            }
        });

        likeTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the empty heart at once. The delete request below sends only the user id
                // and item code.
                unlikeTV.setVisibility(View.VISIBLE);
                likeTV.setVisibility(View.GONE);
                RequestParams params = new RequestParams();
                String userid = ConstantsValue.PK_UrbanUserId;
                String itemcode = Shop.itemMasterModel.getId();
                params.put("userid", userid);
                params.put("itemcode", itemcode);
                deletewishlist(params);

            }
        });

        checkpincodeBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the typed text against the local pincode table, and saves it to the user
                // settings when it is found there.
                validatepincode();
            }
        });

        linearblack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gold users get no response from a tap on this area. Other users get PlanType set
                // to "Gold" and are sent to the subscription screen.
                if (!(ConstantsValue.IS_GoldUser)) {
                    ConstantsValue.PlanType = "Gold";
                    startActivity(new Intent(getApplicationContext(), SubscriptionPlan2.class));
                }
            }
        });


        authorizedicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the authenticity screen; nothing item-specific is passed in the intent.
                startActivity(new Intent(getApplicationContext(), ProductAuthenticity.class));
            }
        });

    }

    /**
     * Redraws the screen from Shop.itemMasterModel. It runs from onCreate and again from
     * LoadItemMaster1 for each row it loads, so every view and picker must be derivable from the
     * shared model alone.
     */
    public void oninitscreen() {
        // Cleared so that the item just loaded gets its own single retry for stock, pincode and
        // wishlist detail.
        reloadgetitemstockgetbyitemcode = false;
        reloadpincodemaster = false;
        reloaduserwishlistgetdetail = false;

        // Count and stock return to their defaults until the stock request answers; the quantity
        // text is reset to match the count.
        initialCount = 1;
        quntityTV.setText(String.valueOf(initialCount));
        itemstock = "0";
        RequestParams params = new RequestParams();
        // Asynchronous: the stock label and its colour are set in the callback, and until then the
        // plus button sees stock "0".
        getitemstockgetbyitemcode(params);

        // The cart count is a shared static value, so a count changed on another screen shows here
        // on every redraw.
        countTV.setText(ConstantsValue.CartCount + "");
        // Puts the saved pincode into the field and validates it, then sets the hearts from the
        // local wishlist table without waiting for the network.
        checkpincode();
        likemaster();
        mancatnameTV.setText(Shop.itemMasterModel.getMaincatname());
        itemnameTV.setText(Shop.itemMasterModel.getItemname());
        // MRP shows the full rate and the sell line shows the discount rate. The gold line shows
        // the value stored by setGoldratepercent, which LoadItemMaster1 computes as a price.
        mrpTV.setText(getString(R.string.curancy) + " " + Shop.itemMasterModel.getRate());
        sellrateTV.setText(getString(R.string.curancy) + " " + Shop.itemMasterModel.getDiscountrate());
        goldrateTV.setText(getString(R.string.curancy) + " " + Shop.itemMasterModel.getGoldratepercent());
        deliverystampTV.setText(getString(R.string.Delivery) + "  " + Shop.itemMasterModel.getDeliverystamp() + "  " + getString(R.string.Day));
        // The short description is stored as HTML and rendered with Html.fromHtml, not shown as
        // raw text.
        featuresTV.setText(Html.fromHtml(Shop.itemMasterModel.getShortdescription()));
        try {
            // Percent off is derived from rate and discount rate. For rate "1000" and discount
            // "800": 200 / 1000 × 100 = 20, shown as "20 % off". For discount "799" the result
            // 20.1 is truncated by the int cast to 20. Text that does not parse as a number ends
            // in the catch and shows "0 % off".
            double item_rate = Double.parseDouble(Shop.itemMasterModel.getRate());
            double item_goldrate = Double.parseDouble(Shop.itemMasterModel.getDiscountrate());
            double disRate = item_rate - item_goldrate;
            double perctange = (disRate / item_rate) * 100;
            int percentvalue = (int) perctange;
            itemdiscountTV.setText(percentvalue + " % off");
        } catch (Exception e) {
            itemdiscountTV.setText("0 % off");
            e.printStackTrace();
        }


        // An id of "0" means the item has no such option, so the list and its label are hidden.
        // Otherwise the picker is built from the local tables. The same rule holds for weight,
        // serving and qty below.
        if (Shop.itemMasterModel.getFlavourid().equals("0")) {
            productrecycler.setVisibility(View.GONE);
            txt_flavour.setVisibility(View.GONE);
        } else {
            flavourmaster();
        }

        if (Shop.itemMasterModel.getWeightid().equals("0")) {
            weightecycler.setVisibility(View.GONE);
            txt_weight.setVisibility(View.GONE);
        } else {
            weightmaster();
        }


        if (Shop.itemMasterModel.getServingid().equals("0")) {
            Servingrecycler.setVisibility(View.GONE);
            txt_serving.setVisibility(View.GONE);
        } else {
            Servingremaster();
        }

        if (Shop.itemMasterModel.getQtyid().equals("0")) {
            Qtyrecycler.setVisibility(View.GONE);
            txt_quantity.setVisibility(View.GONE);
        } else {
            Qtymaster();
        }


        swiperImages = new ArrayList<>();

        // Pager order is fixed: the main item image first, then imageurl1 to imageurl7. Any URL
        // that is an empty string gets no page.
        if (!Shop.itemMasterModel.getItemimage().equals(""))
            swiperImages.add(Shop.itemMasterModel.getItemimage());

        if (!Shop.itemMasterModel.getImageurl1().equals(""))
            swiperImages.add(Shop.itemMasterModel.getImageurl1());

        if (!Shop.itemMasterModel.getImageurl2().equals(""))
            swiperImages.add(Shop.itemMasterModel.getImageurl2());

        if (!Shop.itemMasterModel.getImageurl3().equals(""))
            swiperImages.add(Shop.itemMasterModel.getImageurl3());

        if (!Shop.itemMasterModel.getImageurl4().equals(""))
            swiperImages.add(Shop.itemMasterModel.getImageurl4());

        if (!Shop.itemMasterModel.getImageurl5().equals(""))
            swiperImages.add(Shop.itemMasterModel.getImageurl5());

        if (!Shop.itemMasterModel.getImageurl6().equals(""))
            swiperImages.add(Shop.itemMasterModel.getImageurl6());

        if (!Shop.itemMasterModel.getImageurl7().equals(""))
            swiperImages.add(Shop.itemMasterModel.getImageurl7());

        // A new adapter is built on each redraw. setupWithViewPager with autoRefresh true keeps
        // the tab indicators in step with the number of pages.
        SwiperImagesAdapter swiperImagesAdapter = new SwiperImagesAdapter(getApplicationContext(), swiperImages);
        itemimage.setAdapter(swiperImagesAdapter);
        e_tab_layout2.setupWithViewPager(itemimage, true);
    }

    /**
     * Posts to the stock endpoint with the current item id appended to the URL. A body of "[]"
     * means no stock record and sets stock to "0"; otherwise the body is parsed as an object and
     * its "qty" becomes itemstock.
     */
    private void getitemstockgetbyitemcode(RequestParams params1) {
        if (!customProgress.isShowing()) {
            customProgress.show();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        // A 40-second timeout for the request; the authorization header is the same one sent by
        // every request in this class.
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_E);
        client.post(EndPoints.itemstockgetbyitemcode + Shop.itemMasterModel.getId(), params1, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                try {
                    if (content.equals("[]")) {
                        itemstock = "0";
                    } else {

                        JSONObject jsonObject_Data = new JSONObject(content);
                        itemstock = jsonObject_Data.getString("qty");
                    }

                    // Five units or fewer show red, more show black; for example "5" is red and
                    // "6" is black. Only the exact text "1" reads "Unit Left"; any other value,
                    // including "0", reads "Units Left".
                    if (Integer.parseInt(itemstock) <= 5) {
                        setquantity.setTextColor(getResources().getColor(R.color.red));
                    } else {
                        setquantity.setTextColor(getResources().getColor(R.color.black));
                    }
                    if (itemstock.equals("1")) {
                        setquantity.setText(itemstock + " Unit Left");
                    } else {
                        setquantity.setText(itemstock + " Units Left");
                    }
                    // Only the row count matters here. When the local pincode table is empty, the
                    // whole list is downloaded and validated after it is stored. Otherwise the
                    // dialog is dismissed and validation runs at once.
                    Cursor c2 = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.PincodeMasterFetch, null);
                    int rows = c2.getCount();
                    c2.close();
                    if (rows == 0) {
                        RequestParams params = new RequestParams();
                        pincodemaster(params);
                    } else {
                        if (customProgress.isShowing()) {
                            customProgress.dismiss();
                        }
                        validatepincode();
                        if (customProgress.isShowing()) {
                            customProgress.dismiss();
                        }
                    }
                } catch (Exception e) {
                    // Reached for bad JSON, a missing "qty", or a non-numeric stock value. The
                    // dialog is closed and the same request is repeated once.
                    if (customProgress.isShowing()) {
                        customProgress.dismiss();
                    }
                    if (!reloadgetitemstockgetbyitemcode) {
                        reloadgetitemstockgetbyitemcode = true;
                        RequestParams params = new RequestParams();
                        getitemstockgetbyitemcode(params);
                    }
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                if (customProgress.isShowing()) {
                    customProgress.dismiss();
                }
                // A network or HTTP failure is retried once, with empty params, for the same item
                // id taken from the shared model.
                if (!reloadgetitemstockgetbyitemcode) {
                    reloadgetitemstockgetbyitemcode = true;
                    RequestParams params = new RequestParams();
                    getitemstockgetbyitemcode(params);
                }
            }
        });
    }

    /**
     * Downloads the full pincode list, replaces the local pincode table with it, and then
     * validates the entered pincode against the new rows.
     */
    public void pincodemaster(RequestParams params1) {
        if (!customProgress.isShowing()) {
            customProgress.show();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_E);
        client.post(EndPoints.getallpincodemaster, params1, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                if (content != null) {
                    try {
                        // The body must be a JSON array. Any other body throws JSONException
                        // before the table is touched, and the dialog is then dismissed without a
                        // retry.
                        JSONArray jsonArray_Data = new JSONArray(content);
                        // Existing rows are deleted first so that the table mirrors the latest
                        // response. This delete runs before the transaction below begins.
                        SQLOperation.DeleteTable(Tablecreation.PincodeMasterFetch);
                        String st = "INSERT INTO " + Tablecreation.PincodeMasterFetch + "(id ,countrycode,statecode,citycode,pincode,status) VALUES (?,?,?,?,?,?)";
                        SQLiteStatement stmt = Splash0.db.compileStatement(st);
                        // All inserts share one transaction. endTransaction in the finally block
                        // commits only when setTransactionSuccessful was reached, so an exception
                        // in the middle of the list rolls back the rows already inserted.
                        Splash0.db.beginTransaction();
                        try {
                        for (int i = 0; i < jsonArray_Data.length(); i++) {
                            JSONObject jsonObject = jsonArray_Data.getJSONObject(i);
                            String id = jsonObject.getString("id");
                            String countrycode = jsonObject.getString("countrycode");
                            String statecode = jsonObject.getString("statecode");
                            String citycode = jsonObject.getString("citycode");
                            String pincode = jsonObject.getString("pincode");
                            String status = jsonObject.getString("status");

                            stmt.bindString(1, id);
                            stmt.bindString(2, countrycode);
                            stmt.bindString(3, statecode);
                            stmt.bindString(4, citycode);
                            stmt.bindString(5, pincode);
                            stmt.bindString(6, status);
                            stmt.execute();
                            // Clearing the bindings lets the single compiled statement be reused
                            // for each row of the array.
                            stmt.clearBindings();
                        }
                        Splash0.db.setTransactionSuccessful();
                        } finally {
                            Splash0.db.endTransaction();
                            stmt.close();
                        }
                        // Validation runs after the commit, so the entered pincode is checked
                        // against the rows that were just stored.
                        validatepincode();
                    } catch (JSONException e) {
                        if (customProgress.isShowing()) {
                            customProgress.dismiss();
                        }
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                if (customProgress.isShowing()) {
                    customProgress.dismiss();
                }
                // A retry is started once. The flag is set right after the call; the callback of
                // the new request runs later, so it already sees the flag set.
                if (!reloadpincodemaster) {
                    RequestParams params = new RequestParams();
                    pincodemaster(params);
                    reloadpincodemaster = true;
                }
            }
        });
    }

    /**
     * Fetches the user's wishlist with the user id appended to the URL, stores it in the local
     * wishlist table, and then calls likemaster to set the hearts. It never shows the dialog
     * itself, but it closes the dialog on every outcome.
     */
    public void userwishlistgetdetail(RequestParams params1) {
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_E);
        client.post(EndPoints.userwishlistgetdetail + ConstantsValue.PK_UrbanUserId, params1, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                if (content != null) {
                    try {
                        JSONArray jsonArray_Data = new JSONArray(content);
                        // The local wishlist table is replaced wholesale, so an item deleted on
                        // the server also disappears here.
                        SQLOperation.DeleteTable(Tablecreation.UserWishListgetDetail);
                        String st = "INSERT INTO " + Tablecreation.UserWishListgetDetail + "(id ,userid ,itemcode ,qty ,stampdate,  stamptime) VALUES (?,?,?,?,?,?)";
                        SQLiteStatement stmt = Splash0.db.compileStatement(st);
                        // The same transaction pattern as the pincode download: all rows are
                        // committed or none are, and the delete above runs outside the
                        // transaction.
                        Splash0.db.beginTransaction();
                        try {
                        for (int i = 0; i < jsonArray_Data.length(); i++) {
                            JSONObject jsonObject = jsonArray_Data.getJSONObject(i);
                            String id = jsonObject.getString("id");
                            String userid = jsonObject.getString("userid");
                            String itemcode = jsonObject.getString("itemcode");
                            String qty = jsonObject.getString("qty");
                            String stampdate = jsonObject.getString("stampdate");
                            String stamptime = jsonObject.getString("stamptime");

                            stmt.bindString(1, id);
                            stmt.bindString(2, userid);
                            stmt.bindString(3, itemcode);
                            stmt.bindString(4, qty);
                            stmt.bindString(5, stampdate);
                            stmt.bindString(6, stamptime);
                            stmt.execute();
                            stmt.clearBindings();
                        }
                        Splash0.db.setTransactionSuccessful();
                        } finally {
                            Splash0.db.endTransaction();
                            stmt.close();
                        }
                        if (customProgress.isShowing()) {
                            customProgress.dismiss();
                        }
                        // The hearts are reset only after the commit, so likemaster reads the new
                        // list.
                        likemaster();

                    } catch (Exception e) {
                        if (customProgress.isShowing()) {
                            customProgress.dismiss();
                        }
                        e.printStackTrace();
                        // Any exception, including a failure of the database writes, triggers one
                        // retry of the whole fetch.
                        if (!reloaduserwishlistgetdetail) {
                            RequestParams params = new RequestParams();
                            userwishlistgetdetail(params);
                            reloaduserwishlistgetdetail = true;
                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                if (customProgress.isShowing()) {
                    customProgress.dismiss();
                }
                if (!reloaduserwishlistgetdetail) {
                    RequestParams params = new RequestParams();
                    userwishlistgetdetail(params);
                    reloaduserwishlistgetdetail = true;
                }
            }
        });
    }


    /**
     * Adds the current item to the wishlist. Any non-null response counts as success; its body is
     * not read, and the wishlist detail is fetched again so that the hearts follow the server.
     */
    private void addwishlist(RequestParams params1) {
        if (!customProgress.isShowing()) {
            customProgress.show();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_E);
        client.post(EndPoints.userwishlistadd, params1, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                if (content != null) {
                    try {
                        RequestParams params = new RequestParams();
                        // The detail refresh is asynchronous, so the dialog closed on the next
                        // lines can close before that refresh finishes.
                        userwishlistgetdetail(params);
                        if (customProgress.isShowing()) {
                            customProgress.dismiss();
                        }
                    } catch (Exception e) {
                        if (customProgress.isShowing()) {
                            customProgress.dismiss();
                        }
                        e.printStackTrace();
                        if (!reloadaddwishlist) {
                            reloadaddwishlist = true;
                            // The retry reuses the same params object, so the quantity sent is the
                            // one captured at the first tap.
                            addwishlist(params1);
                        }
                    }
                }
            }


            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                Log.d("MSG", "MSG");
                if (customProgress.isShowing()) {
                    customProgress.dismiss();
                }
                if (!reloadaddwishlist) {
                    reloadaddwishlist = true;
                    addwishlist(params1);
                }
            }
        });
    }

    /**
     * Removes the current item from the wishlist, then refreshes the wishlist detail just as
     * addwishlist does. The response body is ignored.
     */
    private void deletewishlist(RequestParams params2) {
        if (!customProgress.isShowing()) {
            customProgress.show();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_E);
        client.post(EndPoints.userwishlistdelete, params2, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                if (content != null) {
                    try {
                        RequestParams params = new RequestParams();
                        userwishlistgetdetail(params);
                        if (customProgress.isShowing()) {
                            customProgress.dismiss();
                        }
                    } catch (Exception e) {
                        if (customProgress.isShowing()) {
                            customProgress.dismiss();
                        } e.printStackTrace();
                        if (!reloaddeletewishlist) {
                            reloaddeletewishlist = true;
                            // Retried once with the same params, which hold only the user id and
                            // item code.
                            deletewishlist(params2);
                        }
                    }
                }
            }


            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                Log.d("MSG", "MSG");
                if (customProgress.isShowing()) {
                    customProgress.dismiss();
                }
                if (!reloaddeletewishlist) {
                    reloaddeletewishlist = true;
                    deletewishlist(params2);
                }
            }
        });
    }


    /**
     * Posts the cart entry and reads the "Msg" field of the JSON reply. actionval is "cart" or
     * "buy"; with "buy", the order summary opens after any parsed reply.
     */
    public void useritemcartadd(RequestParams params, final String actionval) {
        if (!customProgress.isShowing()) {
            customProgress.show();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_E);
        client.post(EndPoints.useritemcartadd, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                if (content != null) {
                    try {
                        if (customProgress.isShowing()) {
                            customProgress.dismiss();
                        }
                        JSONObject jsonObject = new JSONObject(content);
                        String msg = jsonObject.getString("Msg");
                        // Only the exact text "Added Successfully" raises the shared cart count by
                        // one and redraws the badge; every other message is just shown to the
                        // user.
                        if (msg.equals("Added Successfully")) {
                            ConstantsValue.CartCount = ConstantsValue.CartCount + 1;
                            countTV.setText(ConstantsValue.CartCount + "");
                        }
                        // The server message is always shown as a toast, whatever it says.
                        Utility.showNormaltoast(msg, ProductDiscription.this);
                        // The order summary opens for "buy" even when the reply was not "Added
                        // Successfully", because this check does not look at the message.
                        if (actionval.equals("buy")) {
                            startActivity(new Intent(getApplicationContext(), OrderSummary.class));
                        }
                    } catch (Exception e) {
                        if (customProgress.isShowing()) {
                            customProgress.dismiss();
                        }
                        e.printStackTrace();
                    }
                }
            }


            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                if (customProgress.isShowing()) {
                    customProgress.dismiss();
                }
                Log.d("MSG", "MSG");
                // A failed post is repeated once with the same params and action, so a retried
                // "buy" still opens the order summary.
                if (!reloaduseritemcartadd) {
                    reloaduseritemcartadd = true;
                    useritemcartadd(params, actionval);
                }
            }
        });
    }

    /**
     * The filled heart shows when any wishlist row holds the current item, the empty one otherwise.
     */
    public void likemaster() {
        // Starts as false and becomes true as soon as any row's third column equals the current
        // item id; later rows cannot reset it.
        boolean liked = false;
        Cursor c1 = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.UserWishListgetDetail, null);
        while (c1.moveToNext()) {
            liked = liked || c1.getString(2).equals(Shop.itemMasterModel.getId());
        }
        c1.close();
        // Both icons are set together, so exactly one heart is visible after every call.
        unlikeTV.setVisibility(liked ? View.GONE : View.VISIBLE);
        likeTV.setVisibility(liked ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds the flavour picker for the current main and sub category. The current flavour comes
     * first, then all the others. Each flavour is paired with the item that has its weight row of
     * the same weight name, with one entry per matching item.
     */
    public void flavourmaster() {
        productFlavours = new ArrayList<>();
        // The current flavour is queried on its own so that its entries lead the list; the second
        // query below takes every other flavour id.
        Cursor c = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.E_ItemFlavour + " WHERE maincatid=? AND subcatid1=? AND id=?", new String[]{Shop.itemMasterModel.getMaincatid(), Shop.itemMasterModel.getSubcatid1(), Shop.itemMasterModel.getFlavourid()});
        while (c.moveToNext()) {
            String Cid = c.getString(0);
            String Cmaincatid = c.getString(1);
            String Csubcatid1 = c.getString(2);
            String Csubcatid2 = c.getString(3);
            String Cname = c.getString(4);
            String Cstatus = c.getString(5);
            String Ccreationdate = c.getString(6);
            String Ccreationtime = c.getString(7);
            String Cstampuserid = c.getString(8);
            String Cstampusername = c.getString(9);
            String weightid = "0";
            String item_stock = "0";
            String Itemid = "0";
            // Looks up this flavour's weight row whose name equals the current weight name. When
            // several rows match, the last one wins; when none does, weightid stays "0".
            Cursor wc = Splash0.db.rawQuery("SELECT id FROM " + Tablecreation.E_ItemWeightFetch + " WHERE flavourid=? AND weight=?", new String[]{String.valueOf(Cid), String.valueOf(Shop.itemMasterModel.getWeightname())});
            while (wc.moveToNext()) {
                weightid = wc.getString(0);
            }
            wc.close();

            // There is no stock filter here, so items with stock "0" still appear and the adapter
            // marks them. A flavour with no item for that weight adds no entry at all.
            Cursor ic = Splash0.db.rawQuery("SELECT id,stock FROM " + Tablecreation.ItemMasterFetchNew + " WHERE flavourid=? AND weightid=?", new String[]{String.valueOf(Cid), String.valueOf(weightid)});
            if (ic.getCount() != 0) {
                while (ic.moveToNext()) {
                    Itemid = ic.getString(0);
                    item_stock = ic.getString(1);
                    productFlavours.add(new ProductFlavour(Cid, Cmaincatid, Csubcatid1, Csubcatid2, Cname, Cstatus, Ccreationdate, Ccreationtime, Cstampuserid, Cstampusername, Itemid, item_stock));
                }
            }
            ic.close();
        }
        c.close();


        // The other flavours of the same main and sub category, built in exactly the same way so
        // the two halves of the list match.
        Cursor c1 = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.E_ItemFlavour + " WHERE maincatid=? AND subcatid1=? AND id!=?", new String[]{Shop.itemMasterModel.getMaincatid(), Shop.itemMasterModel.getSubcatid1(), Shop.itemMasterModel.getFlavourid()});
        while (c1.moveToNext()) {
            String Cid = c1.getString(0);
            String Cmaincatid = c1.getString(1);
            String Csubcatid1 = c1.getString(2);
            String Csubcatid2 = c1.getString(3);
            String Cname = c1.getString(4);
            String Cstatus = c1.getString(5);
            String Ccreationdate = c1.getString(6);
            String Ccreationtime = c1.getString(7);
            String Cstampuserid = c1.getString(8);
            String Cstampusername = c1.getString(9);
            String weightid = "0";
            String item_stock = "0";
            String Itemid = "0";
            Cursor wc = Splash0.db.rawQuery("SELECT id FROM " + Tablecreation.E_ItemWeightFetch + " WHERE flavourid=? AND weight=?", new String[]{String.valueOf(Cid), String.valueOf(Shop.itemMasterModel.getWeightname())});
            while (wc.moveToNext()) {
                weightid = wc.getString(0);
            }
            wc.close();
            Cursor ic = Splash0.db.rawQuery("SELECT id,stock FROM " + Tablecreation.ItemMasterFetchNew + " WHERE flavourid=? AND weightid=?", new String[]{String.valueOf(Cid), String.valueOf(weightid)});
            if (ic.getCount() != 0) {
                while (ic.moveToNext()) {
                    Itemid = ic.getString(0);
                    item_stock = ic.getString(1);
                    productFlavours.add(new ProductFlavour(Cid, Cmaincatid, Csubcatid1, Csubcatid2, Cname, Cstatus, Ccreationdate, Ccreationtime, Cstampuserid, Cstampusername, Itemid, item_stock));
                }
            }
            ic.close();

        }
        c1.close();

        // A new adapter and a new horizontal layout manager are created on every rebuild.
        // HorizontalLayout is shared by all four pickers but reassigned each time, so every
        // recycler keeps its own manager.
        flavourAdapter = new FlavourAdapter(getApplicationContext(), productFlavours);
        HorizontalLayout = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        productrecycler.setLayoutManager(HorizontalLayout);
        productrecycler.setAdapter(flavourAdapter);
        flavourAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the weight picker from the weight rows of the current flavour and category. The
     * current weight comes first, and each entry is one item with that flavour and weight.
     */
    public void weightmaster() {
        productWeights = new ArrayList<>();
        Cursor c = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.E_ItemWeightFetch + " WHERE maincatid=? AND subcatid1=? AND flavourid=? AND id=?", new String[]{Shop.itemMasterModel.getMaincatid(), Shop.itemMasterModel.getSubcatid1(), Shop.itemMasterModel.getFlavourid(), Shop.itemMasterModel.getWeightid()});
        while (c.moveToNext()) {
            String Cid = c.getString(0);
            String maincatid = c.getString(1);
            String subcatid1 = c.getString(2);
            String subcatid2 = c.getString(3);
            String Fid = c.getString(4);
            String weight = c.getString(5);
            String status = c.getString(6);
            String creationdate = c.getString(7);
            String creationtime = c.getString(8);
            String stampuserid = c.getString(9);
            String stampusername = c.getString(10);
            String Itemid = "0";
            String item_stock = "0";


            // For the current weight, only items whose stock is not '0' are listed, so the current
            // weight is left out when it is out of stock.
            Cursor ic = Splash0.db.rawQuery("SELECT id,stock FROM " + Tablecreation.ItemMasterFetchNew + " WHERE flavourid=? AND weightid=? AND stock!='0'", new String[]{String.valueOf(Fid), String.valueOf(Cid)});
            if (ic.getCount() != 0) {
                while (ic.moveToNext()) {
                    Itemid = ic.getString(0);
                    item_stock = ic.getString(1);

                    productWeights.add(new ProductWeight(Cid, maincatid, subcatid1, subcatid2, Fid, weight, status, creationdate, creationtime, stampuserid, stampusername, Itemid, item_stock));
                }
            }
            ic.close();
        }
        c.close();

        Cursor c1 = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.E_ItemWeightFetch + " WHERE maincatid=? AND subcatid1=? AND flavourid=? AND id!=?", new String[]{Shop.itemMasterModel.getMaincatid(), Shop.itemMasterModel.getSubcatid1(), Shop.itemMasterModel.getFlavourid(), Shop.itemMasterModel.getWeightid()});

        while (c1.moveToNext()) {
            String Cid = c1.getString(0);
            String maincatid = c1.getString(1);
            String subcatid1 = c1.getString(2);
            String subcatid2 = c1.getString(3);
            String Fid = c1.getString(4);
            String weight = c1.getString(5);
            String status = c1.getString(6);
            String creationdate = c1.getString(7);
            String creationtime = c1.getString(8);
            String stampuserid = c1.getString(9);
            String stampusername = c1.getString(10);

            String Itemid = "0";
            String item_stock = "0";


            // For the other weights no stock filter is applied, so out-of-stock items appear and
            // the adapter gives them the out-of-stock border.
            Cursor ic = Splash0.db.rawQuery("SELECT id,stock FROM " + Tablecreation.ItemMasterFetchNew + " WHERE flavourid=? AND weightid=?", new String[]{String.valueOf(Fid), String.valueOf(Cid)});
            if (ic.getCount() != 0) {
                while (ic.moveToNext()) {
                    Itemid = ic.getString(0);
                    item_stock = ic.getString(1);

                    productWeights.add(new ProductWeight(Cid, maincatid, subcatid1, subcatid2, Fid, weight, status, creationdate, creationtime, stampuserid, stampusername, Itemid, item_stock));
                }
            }
            ic.close();

        }
        c1.close();
        // The adapter gets the new list, and the layout manager is replaced just as in
        // flavourmaster.
        weightAdapter = new WeightrAdapter(getApplicationContext(), productWeights);
        HorizontalLayout = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        weightecycler.setLayoutManager(HorizontalLayout);
        weightecycler.setAdapter(weightAdapter);
        weightAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the serving picker from every row of the serving table, with no category or
     * current-item filter. Each serving adds one entry per item carrying its id, whatever its
     * flavour or weight.
     */
    public void Servingremaster() {
        prouctServings = new ArrayList<>();
        Cursor c = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.E_ItemServingperBoxFetch, null);
        while (c.moveToNext()) {
            String Cid = c.getString(0);
            String name = c.getString(1);
            String status = c.getString(2);
            String creationdate = c.getString(3);
            String creationtime = c.getString(4);
            String stampuserid = c.getString(5);
            String stampusername = c.getString(6);
            String loaddate = c.getString(7);
            String Itemid;
            String item_stock = "0";
            // Items are matched on servingid alone, so a serving used by several items shows once
            // for each of them.
            Cursor ic = Splash0.db.rawQuery("SELECT id,stock FROM " + Tablecreation.ItemMasterFetchNew + " WHERE servingid=?", new String[]{String.valueOf(Cid)});
            if (ic.getCount() != 0) {
                while (ic.moveToNext()) {
                    Itemid = ic.getString(0);
                    item_stock = ic.getString(1);
                    prouctServings.add(new ProuctServing(Cid, name, status, creationdate, creationtime, stampuserid, stampusername, Itemid, item_stock, loaddate));
                }
            }
            ic.close();
        }
        c.close();
        // As in the other pickers, the recycler gets a new adapter and a new layout manager on
        // every call.
        servingAdapter = new ServingAdapter(getApplicationContext(), prouctServings);
        HorizontalLayout = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        Servingrecycler.setLayoutManager(HorizontalLayout);
        Servingrecycler.setAdapter(servingAdapter);
        servingAdapter.notifyDataSetChanged();
    }

    /**
     * Rows whose id equals the current item's qty id come first, then the other rows of the
     * same main and sub category. Each row yields one entry per item with that qtyid.
     */
    public void Qtymaster() {
        productQties = new ArrayList<>();
        Cursor c = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.E_ItemqtyFetch + " WHERE maincatid=? AND subcatid1=? AND id=?", new String[]{Shop.itemMasterModel.getMaincatid(), Shop.itemMasterModel.getSubcatid1(), Shop.itemMasterModel.getQtyid()});
        while (c.moveToNext()) {
            String Cid = c.getString(0);
            String Cmaincatid = c.getString(1);
            String Csubcatid1 = c.getString(2);
            String Csubcatid2 = c.getString(3);
            String Cqty = c.getString(4);
            String Cstatus = c.getString(5);
            String Ccreationdate = c.getString(6);
            String Ccreationtime = c.getString(7);
            String Cstampuserid = c.getString(8);
            String Cstampusername = c.getString(9);
            String item_stock = "0";
            String Itemid = "0";
            // Items are matched on qtyid alone, without a flavour, weight or category condition,
            // so one qty row can produce several entries.
            Cursor ic = Splash0.db.rawQuery("SELECT id,stock FROM " + Tablecreation.ItemMasterFetchNew + " WHERE qtyid=?", new String[]{String.valueOf(Cid)});
            if (ic.getCount() != 0) {
                while (ic.moveToNext()) {
                    Itemid = ic.getString(0);
                    item_stock = ic.getString(1);
                    productQties.add(new ProuctQty(Cid, Cmaincatid, Csubcatid1, Csubcatid2, Cqty, Cstatus, Ccreationdate, Ccreationtime, Cstampuserid, Cstampusername, Itemid, item_stock));
                }
            }
            ic.close();
        }
        c.close();


        Cursor c1 = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.E_ItemqtyFetch + " WHERE maincatid=? AND subcatid1=? AND id!=?", new String[]{Shop.itemMasterModel.getMaincatid(), Shop.itemMasterModel.getSubcatid1(), Shop.itemMasterModel.getQtyid()});
        while (c1.moveToNext()) {
            String Cid = c1.getString(0);
            String Cmaincatid = c1.getString(1);
            String Csubcatid1 = c1.getString(2);
            String Csubcatid2 = c1.getString(3);
            String Cqty = c1.getString(4);
            String Cstatus = c1.getString(5);
            String Ccreationdate = c1.getString(6);
            String Ccreationtime = c1.getString(7);
            String Cstampuserid = c1.getString(8);
            String Cstampusername = c1.getString(9);
            String item_stock = "0";
            String Itemid = "0";
            Cursor ic = Splash0.db.rawQuery("SELECT id,stock FROM " + Tablecreation.ItemMasterFetchNew + " WHERE qtyid=?", new String[]{String.valueOf(Cid)});
            if (ic.getCount() != 0) {
                while (ic.moveToNext()) {
                    Itemid = ic.getString(0);
                    item_stock = ic.getString(1);
                    productQties.add(new ProuctQty(Cid, Cmaincatid, Csubcatid1, Csubcatid2, Cqty, Cstatus, Ccreationdate, Ccreationtime, Cstampuserid, Cstampusername, Itemid, item_stock));
                }
            }
            ic.close();
        }
        c1.close();
        // Same rebuild pattern as the other pickers: new adapter, new horizontal layout manager.
        qtyAdapter = new QtyAdapter(getApplicationContext(), productQties);
        HorizontalLayout = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        Qtyrecycler.setLayoutManager(HorizontalLayout);
        Qtyrecycler.setAdapter(qtyAdapter);
        qtyAdapter.notifyDataSetChanged();
    }


    /**
     * Shows flavour entries as bordered chips. The border marks out-of-stock, current or other
     * entries, and a tap switches the screen to that flavour through LoadItemMaster1.
     */
    public class FlavourAdapter extends RecyclerView.Adapter<FlavourAdapter.ViewHolder> {
        private final ArrayList<ProductFlavour> mDisplayedValues;
        LayoutInflater inflater;
        Context context;

        public FlavourAdapter(Context context, ArrayList<ProductFlavour> faqlist) {
            this.mDisplayedValues = faqlist;
            this.context = context;
            this.inflater = LayoutInflater.from(context);
        }


        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Out of stock wins over current: an entry with stock "0" gets new_border2 even when
            // it is the current flavour. Otherwise the current flavour id gets new_border1 and the
            // rest get new_border.
            if (mDisplayedValues.get(position).itemstock.equals("0")) {
                holder.flavourLV.setBackgroundResource(R.drawable.new_border2);
            } else {
                if (Shop.itemMasterModel.getFlavourid().equals(mDisplayedValues.get(position).id)) {
                    holder.flavourLV.setBackgroundResource(R.drawable.new_border1);
                } else {
                    holder.flavourLV.setBackgroundResource(R.drawable.new_border);
                }
            }

            holder.flavourname.setText(mDisplayedValues.get(position).name);

            holder.flavourLV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap on an out-of-stock entry only shows a toast. Otherwise the flavour id
                    // is passed with "F", so the new item keeps the current weight name.
                    if (!mDisplayedValues.get(position).itemstock.equals("0")) {
                        LoadItemMaster1(mDisplayedValues.get(position).getId(), "F");
                    } else {
                        Utility.showToastred(R.string.outofstock, ProductDiscription.this);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mDisplayedValues.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // All four adapters inflate the same chip layout and look up the same two view ids.
            View view = inflater.inflate(R.layout.e_flavour_productdisc, viewGroup, false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView flavourname;
            LinearLayout flavourLV;

            ViewHolder(View itemView) {
                super(itemView);

                flavourname = itemView.findViewById(R.id.txt_flavour);
                flavourLV = itemView.findViewById(R.id.flavourLV);
            }
        }

    }

    /**
     * Weight chips with the same border rules as the flavour adapter, but compared against the
     * current weight id.
     */
    public class WeightrAdapter extends RecyclerView.Adapter<WeightrAdapter.ViewHolder> {
        private final ArrayList<ProductWeight> mDisplayedValues;
        LayoutInflater inflater;
        Context context;

        public WeightrAdapter(Context context, ArrayList<ProductWeight> faqlist) {
            this.mDisplayedValues = faqlist;
            this.context = context;

            this.inflater = LayoutInflater.from(context);
        }


        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Stock "0" takes precedence, then the current weight id, then the default border; the
            // same order as the flavour chips.
            if (mDisplayedValues.get(position).item_stock.equals("0")) {
                holder.weightLV.setBackgroundResource(R.drawable.new_border2);
            } else {
                if (Shop.itemMasterModel.getWeightid().equals(mDisplayedValues.get(position).id)) {
                    holder.weightLV.setBackgroundResource(R.drawable.new_border1);
                } else {
                    holder.weightLV.setBackgroundResource(R.drawable.new_border);
                }
            }

            holder.weightname.setText(mDisplayedValues.get(position).weight);

            holder.weightLV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!mDisplayedValues.get(position).item_stock.equals("0")) {
                        // "W" falls to the last branch of LoadItemMaster1, which selects items by
                        // weight id alone and requires stock other than '0'.
                        LoadItemMaster1(mDisplayedValues.get(position).getId(), "W");
                    } else {
                        Utility.showToastred(R.string.outofstock, ProductDiscription.this);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mDisplayedValues.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = inflater.inflate(R.layout.e_flavour_productdisc, viewGroup, false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView weightname;
            LinearLayout weightLV;

            ViewHolder(View itemView) {
                super(itemView);
                weightname = itemView.findViewById(R.id.txt_flavour);
                weightLV = itemView.findViewById(R.id.flavourLV);
            }
        }
    }

    /**
     * Border selection compares entry ids against the current serving id; a tap loads the entry's
     * own item ("I").
     */
    public class ServingAdapter extends RecyclerView.Adapter<ServingAdapter.ViewHolder> {
        private final ArrayList<ProuctServing> mDisplayedValues;
        LayoutInflater inflater;
        Context context;

        public ServingAdapter(Context context, ArrayList<ProuctServing> faqlist) {
            this.mDisplayedValues = faqlist;
            this.context = context;

            this.inflater = LayoutInflater.from(context);
        }


        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Stock "0" takes precedence over the current-serving check, as in the other adapters.
            if (mDisplayedValues.get(position).item_stock.equals("0")) {
                holder.weightLV.setBackgroundResource(R.drawable.new_border2);
            } else {
                if (Shop.itemMasterModel.getServingid().equals(mDisplayedValues.get(position).id)) {
                    holder.weightLV.setBackgroundResource(R.drawable.new_border1);
                } else {
                    holder.weightLV.setBackgroundResource(R.drawable.new_border);
                }
            }

            holder.weightname.setText(mDisplayedValues.get(position).name);

            holder.weightLV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!mDisplayedValues.get(position).item_stock.equals("0")) {
                        // The entry's own item id is passed, so the tap loads exactly the item
                        // that produced this chip.
                        LoadItemMaster1(mDisplayedValues.get(position).item_id, "I");
                    } else {
                        Utility.showToastred(R.string.outofstock, ProductDiscription.this);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mDisplayedValues.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = inflater.inflate(R.layout.e_flavour_productdisc, viewGroup, false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView weightname;
            LinearLayout weightLV;

            ViewHolder(View itemView) {
                super(itemView);
                weightname = itemView.findViewById(R.id.txt_flavour);
                weightLV = itemView.findViewById(R.id.flavourLV);
            }
        }
    }

    /**
     * Border selection compares entry ids against the current qty id; a tap loads the entry's own
     * item ("I").
     */
    public class QtyAdapter extends RecyclerView.Adapter<QtyAdapter.ViewHolder> {
        private final ArrayList<ProuctQty> mDisplayedValues;
        LayoutInflater inflater;
        Context context;

        public QtyAdapter(Context context, ArrayList<ProuctQty> faqlist) {
            this.mDisplayedValues = faqlist;
            this.context = context;

            this.inflater = LayoutInflater.from(context);
        }


        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Stock "0" gives new_border2 before the current qty id is checked.
            if (mDisplayedValues.get(position).item_stock.equals("0")) {
                holder.weightLV.setBackgroundResource(R.drawable.new_border2);
            } else {
                if (Shop.itemMasterModel.getQtyid().equals(mDisplayedValues.get(position).id)) {
                    holder.weightLV.setBackgroundResource(R.drawable.new_border1);
                } else {
                    holder.weightLV.setBackgroundResource(R.drawable.new_border);
                }
            }

            holder.weightname.setText(mDisplayedValues.get(position).qty);

            holder.weightLV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!mDisplayedValues.get(position).item_stock.equals("0")) {
                        // As with servings, the item id is passed with "I", so the tap loads that
                        // exact item if its stock is not '0'.
                        LoadItemMaster1(mDisplayedValues.get(position).item_id, "I");
                    } else {
                        Utility.showToastred(R.string.outofstock, ProductDiscription.this);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mDisplayedValues.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = inflater.inflate(R.layout.e_flavour_productdisc, viewGroup, false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView weightname;
            LinearLayout weightLV;

            ViewHolder(View itemView) {
                super(itemView);
                weightname = itemView.findViewById(R.id.txt_flavour);
                weightLV = itemView.findViewById(R.id.flavourLV);
            }
        }
    }

    /**
     * Copies the saved pincode into the field and then validates it. With several setting rows,
     * the last one read is the one that stays in the field; an empty table clears the field.
     */
    public void checkpincode() {
        Cursor c1 = Splash0.db.rawQuery("SELECT pincode FROM " + Tablecreation.E_UserSettingNew, null);

            if(c1.getCount()==0) {
                enterthepincodeET.setText("");
            }else{

        while (c1.moveToNext()) {
            String pin = c1.getString(0);
            enterthepincodeET.setText(pin);
        }
        }
        c1.close();
        // Validation runs even when the field was just cleared, which makes it show the
        // enter-pincode error.
        validatepincode();

    }

    /**
     * Accepts text of six characters or more; the length != 0 test is already covered by >= 6. For
     * "12345" an error is set; for a six-digit code found in the local pincode table "Available"
     * shows and the code is saved; otherwise "Invalid Pincode" shows.
     */
    public void validatepincode() {
        if (enterthepincodeET.getText().toString().length() != 0 && enterthepincodeET.getText().toString().length() >= 6) {
            // The typed text is bound as a query argument and must equal a stored pincode exactly.
            Cursor c = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.PincodeMasterFetch + " WHERE pincode= ?", new String[]{enterthepincodeET.getText().toString()});
            int count = c.getCount();
            c.close();
            if (count == 0) {
                avalableTV.setVisibility(View.VISIBLE);
                avalableTV.setText(R.string.InvalidPincode);
                avalableTV.setTextColor(getResources().getColor(R.color.red));
            } else {
                avalableTV.setVisibility(View.VISIBLE);
                avalableTV.setText(R.string.Avalable);
                avalableTV.setTextColor(getResources().getColor(R.color.green));
                Cursor c1 = Splash0.db.rawQuery("SELECT pincode FROM " + Tablecreation.E_UserSettingNew, null);
                int settingsRows = c1.getCount();
                c1.close();
                // With no setting row, one row is inserted with the pincode and an address id of
                // "0". Otherwise the UPDATE below has no WHERE clause and sets the pincode on
                // every setting row.
                if (settingsRows == 0) {
                    Splash0.db.beginTransaction();
                    String q = "INSERT INTO " + Tablecreation.E_UserSettingNew + "(pincode,addessid) VALUES (?,?)";
                    SQLiteStatement sta = Splash0.db.compileStatement(q);
                    sta.bindString(1, enterthepincodeET.getText().toString());
                    sta.bindString(2, "0");
                    sta.execute();
                    sta.clearBindings();
                    Splash0.db.setTransactionSuccessful();
                    Splash0.db.endTransaction();
                } else {
                    Splash0.db.execSQL("UPDATE " + Tablecreation.E_UserSettingNew + " SET pincode = ?", new Object[]{enterthepincodeET.getText().toString()});
                }

            }

        } else {
            enterthepincodeET.setError("Please Enter valid Pincode");
            avalableTV.setVisibility(View.VISIBLE);
            avalableTV.setText(getString(R.string.EnterPincode));
            avalableTV.setTextColor(getResources().getColor(R.color.red));
        }
    }

    /**
     * Replaces Shop.itemMasterModel with an item chosen from a picker and redraws the screen.
     * Selection depends on s, and each branch requires stock other than '0'.
     */
    public void LoadItemMaster1(String lid, String s) {
        Cursor c = null;

        // "F": lid is a flavour id, keep the current weight; "I": lid is an item id; otherwise
        // lid is a weight id
        if (s.equals("F")) {
            String weightid = "0";
            // Finds the new flavour's weight row with the same weight name as the current item.
            // The last match wins, and "0" is used when none matches.
            Cursor wc = Splash0.db.rawQuery("SELECT id FROM " + Tablecreation.E_ItemWeightFetch + " WHERE flavourid=? AND weight=?", new String[]{String.valueOf(lid), String.valueOf(Shop.itemMasterModel.getWeightname())});
            while (wc.moveToNext()) {
                weightid = wc.getString(0);
            }
            wc.close();
            c = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.ItemMasterFetchNew + " WHERE flavourid=? AND weightid=? AND stock!='0'", new String[]{String.valueOf(lid), String.valueOf(weightid)});
        } else if (s.equals("I")) {
            c = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.ItemMasterFetchNew + " WHERE id=? AND stock!='0'", new String[]{String.valueOf(lid)});
        } else {
            c = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.ItemMasterFetchNew + " WHERE weightid=? AND stock!='0'", new String[]{String.valueOf(lid)});
        }
        // The shared model is replaced before any row is read. If the query returns no rows, it
        // stays a new, unfilled model and oninitscreen does not run.
        Shop.itemMasterModel = new ItemMasterModel();


        // Each row overwrites the shared model and calls oninitscreen. With several matching rows,
        // the screen ends on the last one.
        while (c.moveToNext()) {


            String id = c.getString(0);
            String maincatid = c.getString(1);
            String maincatname = c.getString(2);
            String subcatid1 = c.getString(3);
            String subcat1name = c.getString(4);
            String subcatid2 = c.getString(5);
            String subcat2name = c.getString(6);
            String itemtypeid = c.getString(7);
            String itemtypename = c.getString(8);
            String flavourid = c.getString(9);
            String flavourname = c.getString(10);
            String weightid = c.getString(11);
            String weightname = c.getString(12);
            String servingid = c.getString(13);
            String servingname = c.getString(14);
            String qtyid = c.getString(15);
            String qtyname = c.getString(16);
            String name = c.getString(17);
            String itemimage = c.getString(18);
            String orderid = c.getString(19);
            String shortdescription = c.getString(20);
            String rate = c.getString(21);
            String disrate = c.getString(22);
            String goldrate = c.getString(23);
            String deliverystamp = c.getString(24);
            String features = c.getString(25);
            String longdescription = c.getString(26);
            String descriptiontitle = c.getString(27);
            String imageurl1 = c.getString(28);
            String imageurl2 = c.getString(29);
            String imageurl3 = c.getString(30);
            String imageurl4 = c.getString(31);
            String imageurl5 = c.getString(32);
            String imageurl6 = c.getString(33);
            String imageurl7 = c.getString(34);
            String status = c.getString(35);
            String creationdate = c.getString(36);
            String creationtime = c.getString(37);
            String stampuserid = c.getString(38);
            String stampusername = c.getString(39);
            // The item name is read from column 41.
            String itemname = c.getString(41);

            double percentvalue = 0.0;
            double goldratepercent = 0.0;
            // Both rates must be something other than "0" before either value is derived.
            // Otherwise both stay 0.0 and are stored as "0".
            if (!rate.equals("0") && !disrate.equals("0")) {
                try {
                    // Percent off. For rate "1000" and discount rate "800": (1000 − 800) / 1000 ×
                    // 100 = 20.0, stored later as "20". A parse failure leaves 0.0.
                    double item_rate = Double.parseDouble(rate);
                    double item_goldrate = Double.parseDouble(disrate);
                    double disRate = item_rate - item_goldrate;
                    double perctange = (disRate / item_rate) * 100;
                    percentvalue = perctange;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // Gold price is the discount rate reduced by the goldrate percent. For
                    // discount rate "800" and goldrate "10": 10 × 800 / 100 = 80, and 800 − 80 =
                    // 720.
                    double item_rate = Double.parseDouble(disrate);
                    double upgoldrate = Double.parseDouble(goldrate);
                    double perctange = (upgoldrate * item_rate) / 100;
                    double gl_rate = item_rate - perctange;
                    goldratepercent = gl_rate;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Shop.itemMasterModel.setId(id);
            Shop.itemMasterModel.setMaincatid(maincatid);
            Shop.itemMasterModel.setMaincatname(maincatname);
            Shop.itemMasterModel.setSubcatid1(subcatid1);
            Shop.itemMasterModel.setSubcat1name(subcat1name);
            Shop.itemMasterModel.setSubcatid2(subcatid2);
            Shop.itemMasterModel.setSubcat2name(subcat2name);
            Shop.itemMasterModel.setItemtypeid(itemtypeid);
            Shop.itemMasterModel.setItemtypename(itemtypename);
            Shop.itemMasterModel.setFlavourid(flavourid);
            Shop.itemMasterModel.setFlavourname(flavourname);
            Shop.itemMasterModel.setWeightid(weightid);
            Shop.itemMasterModel.setWeightname(weightname);
            Shop.itemMasterModel.setServingid(servingid);
            Shop.itemMasterModel.setServingname(servingname);
            Shop.itemMasterModel.setQtyid(qtyid);
            Shop.itemMasterModel.setQtyname(qtyname);
            Shop.itemMasterModel.setName(name);
            Shop.itemMasterModel.setItemimage(itemimage);
            Shop.itemMasterModel.setOrderid(orderid);
            Shop.itemMasterModel.setShortdescription(shortdescription);
            Shop.itemMasterModel.setRate(rate);
            Shop.itemMasterModel.setDiscountrate(disrate);
            Shop.itemMasterModel.setGoldrate(goldrate);
            Shop.itemMasterModel.setDeliverystamp(deliverystamp);
            Shop.itemMasterModel.setFeatures(features);
            Shop.itemMasterModel.setLongdescription(longdescription);
            Shop.itemMasterModel.setDescriptiontitle(descriptiontitle);
            Shop.itemMasterModel.setImageurl1(imageurl1);
            Shop.itemMasterModel.setImageurl2(imageurl2);
            Shop.itemMasterModel.setImageurl3(imageurl3);
            Shop.itemMasterModel.setImageurl4(imageurl4);
            Shop.itemMasterModel.setImageurl5(imageurl5);
            Shop.itemMasterModel.setImageurl6(imageurl6);
            Shop.itemMasterModel.setImageurl7(imageurl7);
            Shop.itemMasterModel.setStatus(status);
            Shop.itemMasterModel.setCreationdate(creationdate);
            Shop.itemMasterModel.setCreationtime(creationtime);
            Shop.itemMasterModel.setStampuserid(stampuserid);
            Shop.itemMasterModel.setStampusername(stampusername);

            // Both values are truncated toward zero by the int cast; for example a gold price of
            // 720.6 is stored as "720".
            Shop.itemMasterModel.setPercentvalue(String.valueOf((int) percentvalue));
            Shop.itemMasterModel.setGoldratepercent(String.valueOf((int) goldratepercent));
            Shop.itemMasterModel.setItemname(itemname);
            // Redraws everything, including the pickers and the stock request, for the model just
            // filled.
            oninitscreen();
        }
        c.close();
    }


    /**
     * Pager adapter that shows one image per URL with Glide. A tap on a page opens the
     * detail-images screen for the current item.
     */
    private class SwiperImagesAdapter extends PagerAdapter {

        Context mContext;
        LayoutInflater inflater;

        private final List<String> swiperImagesModelArrayList;

        public SwiperImagesAdapter(Context context, List<String> offerImageModelArrayList) {
            this.mContext = context;
            this.swiperImagesModelArrayList = offerImageModelArrayList;

            inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // A null list is treated as zero pages.
            return (swiperImagesModelArrayList != null) ? swiperImagesModelArrayList.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The pager keys each page by the view returned from instantiateItem, so the view must
            // be compared with itself.
            return (view == object);
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            View itemView = inflater.inflate(R.layout.e_description_pager_item, container, false);

            final ImageView imageView = (ImageView) itemView.findViewById(R.id.image);
            // FIT_XY stretches each image to fill its page, whatever its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            final ProgressBar pd = (ProgressBar) itemView.findViewById(R.id.progressBar2);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current item code and name go through shared constants rather than
                    // intent extras, so the detail screen reads whatever the shared model held at
                    // the moment of the tap.
                    ConstantsValue.CurrItemCode = Shop.itemMasterModel.getId();
                    ConstantsValue.CurrItemName = Shop.itemMasterModel.getItemname();
                    Intent intent = new Intent(getApplicationContext(), ProductDetaileimages.class);
                    startActivity(intent);

                }
            });
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.dontAnimate();
            // Loads skip Glide's memory cache, so each page instantiation requests its image again
            // through Glide's other caches.
            requestOptions.skipMemoryCache(true);

            Glide.with(ProductDiscription.this)
                    .load(swiperImagesModelArrayList.get(position)).apply(requestOptions)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // The spinner is hidden on failure as well as on success. Returning
                            // false leaves Glide's normal handling of the target in place.
                            pd.setVisibility(View.GONE);

                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            pd.setVisibility(View.GONE);

                            return false;
                        }
                    })
                    .thumbnail(0.5f)
                    .into(imageView);


            // The page must be added to the container before it is returned, because PagerAdapter
            // expects instantiateItem to attach the view.
            container.addView(itemView);

            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast requires the root of the page inflated from e_description_pager_item to be
            // a LinearLayout; another root type would throw ClassCastException here.
            container.removeView((LinearLayout) object);
        }
    }
}
