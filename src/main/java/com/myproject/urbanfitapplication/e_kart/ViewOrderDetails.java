/*
 * Shows one order's details from the static OrderHistory.fulOrderMasterModel and builds its
 * shipping address from local SQLite master tables, downloading any table that is empty. onCreate
 * binds the views and formats the date, order number, status, payment mode and amounts. It then
 * checks the address, country, state, city, pincode and address-type tables and starts downloading
 * at the first empty one. Each download replaces its table in a transaction and on success calls
 * the next step, in the order country, state, city, pincode, address type, user addresses. The
 * last step calls setaddres, which joins the saved rows into one address string. Every step shares
 * the progress dialog pd and retries itself once, gated by its own reload flag.
 */
package com.myproject.urbanfitapplication.e_kart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.CustomProgress;
import com.myproject.urbanfitapplication.utils.EndPoints;
import com.myproject.urbanfitapplication.utils.SQLOperation;
import com.myproject.urbanfitapplication.utils.Tablecreation;
import com.myproject.urbanfitapplication.utils.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every value on this screen comes from OrderHistory.fulOrderMasterModel, so that object must be
 * set before the activity starts. Its status, order date, payment mode and amount are read with no
 * null checks.
 */
public class ViewOrderDetails extends AppCompatActivity {

    /**
     * View references are bound once in onCreate, and most of their texts are set there too. The
     * exception is shippingaddress2TV, which only setaddres fills, once the address tables are
     * ready.
     */
    TextView orderdate2TV, order22TV, ordertotal2TV,
            statusTv, priceTv, productdiscriptionTV, qty, nameTV,
            shippingaddress2TV, postageandpackingTV, totalTV, taxTV, finaltotalTV, trackshipment,
            deliverydateTV, cod, free2TV;
    ImageView img_productIM;
    /**
     * There is one flag per download step. Each starts false and is set on that step's first
     * failure, so the step is retried at most once for the life of this activity instance. The
     * flags are never reset, so a second failure simply ends the chain.
     */
    boolean reloadcountry = false, reloadstate = false, reloadcity = false,
            reloadpincde = false, reloadaddrtype = false, reloaduseraddress = false;
    /**
     * One progress dialog is shared by all downloads. Each step shows it only if it is hidden, so
     * chained steps keep a single dialog up. It is dismissed on any failure and after the user
     * addresses are saved.
     */
    CustomProgress pd;
    /**
     * Holds the order number exactly as displayed: the "U" prefix, the converted date and the
     * order id. Because it is static it can be read without an instance, and it is overwritten
     * each time onCreate runs.
     */
    public static String orderidnew = "";
    LinearLayout ham_icon;
    Button btn_invoice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_view_order_details);

        // The shared database handle lives in Splash0. If this screen is reached with it unset,
        // the same database name is opened here, so the queries below and the download steps have
        // a handle to use.
        if (Splash0.db == null) {
            Splash0.db = openOrCreateDatabase(ConstantsValue.DBanme, Context.MODE_PRIVATE, null);
        }
        pd = new CustomProgress(this, R.drawable.progress);
        orderdate2TV = (TextView) findViewById(R.id.orderdate2);
        order22TV = (TextView) findViewById(R.id.order22);
        statusTv = (TextView) findViewById(R.id.txt_status);
        deliverydateTV = (TextView) findViewById(R.id.txt_deliverydate);
        ordertotal2TV = (TextView) findViewById(R.id.ordertotal2);
        img_productIM = (ImageView) findViewById(R.id.img_product1);
        priceTv = (TextView) findViewById(R.id.txt_price);
        productdiscriptionTV = (TextView) findViewById(R.id.productdiscription);
        qty = (TextView) findViewById(R.id.qty);
        nameTV = (TextView) findViewById(R.id.name);
        shippingaddress2TV = (TextView) findViewById(R.id.shippingaddress2);
        postageandpackingTV = (TextView) findViewById(R.id.price2);
        totalTV = (TextView) findViewById(R.id.price3);
        taxTV = (TextView) findViewById(R.id.price4);
        finaltotalTV = (TextView) findViewById(R.id.price5);
        trackshipment = (TextView) findViewById(R.id.trackshipment);
        cod = (TextView) findViewById(R.id.pod);
        free2TV = (TextView) findViewById(R.id.free2);
        ham_icon = (LinearLayout) findViewById(R.id.ham_icon);

        btn_invoice = (Button) findViewById(R.id.btn_invoice);
        // The invoice button starts hidden and is shown only for status "C". That is the same code
        // the status block further down maps to the delivered text and green colour.
        btn_invoice.setVisibility(View.GONE);
        if (OrderHistory.fulOrderMasterModel.getStatus().equals("C")) {
            btn_invoice.setVisibility(View.VISIBLE);
        }

        ham_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header icon simply finishes this activity and returns to the previous
                // screen.
                finish();
            }
        });
        btn_invoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The invoice URL (endpoint plus order id) is handed, with a PDF MIME type, to
                    // whatever app can view it. If no app can, startActivity throws and the catch
                    // only logs it, so the tap has no visible effect.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    String DownloadE_Comm_Invoice = EndPoints.DownloadE_Comm_Invoice + OrderHistory.fulOrderMasterModel.getOrderid();
                    intent.setDataAndType(Uri.parse(DownloadE_Comm_Invoice), "application/pdf");
                    startActivity(intent);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // The free-period text is built from two string resources placed around the order's
        // originaldays value, joined by single spaces.
        free2TV.setText(getString(R.string.free1) + " " + OrderHistory.fulOrderMasterModel.getOriginaldays() + " " + getString(R.string.day));
        trackshipment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), TrackOrderActivity.class);
                startActivity(intent);
            }
        });

        // Only the part before the first "T" of the order timestamp is kept, so a date-then-time
        // value passes just its date to both Utility converters. One converted form feeds the
        // visible order date; the other goes into the order number.
        String orderdatepart = OrderHistory.fulOrderMasterModel.getOrderdate().split("T")[0];
        String date1 = Utility.convertResponseToNewDate7(orderdatepart);
        String newDate = Utility.convertResponseToNewDate6(orderdatepart);
        orderdate2TV.setText(newDate);
        // The order number has no separators: the literal "U", then the date7-formatted date, then
        // the raw order id.
        order22TV.setText("U" +
                date1 +
                OrderHistory.fulOrderMasterModel.getOrderid());
        // The value is read back from the view so that orderidnew always matches exactly what the
        // screen shows.
        orderidnew = order22TV.getText().toString();
        String status = OrderHistory.fulOrderMasterModel.getStatus();
        deliverydateTV.setText(OrderHistory.fulOrderMasterModel.getDeliverystamp());
        String image = OrderHistory.fulOrderMasterModel.getImage();
        // The item name and quantity are read as public fields rather than through getters, and
        // are shown unchanged.
        productdiscriptionTV.setText(OrderHistory.fulOrderMasterModel.itemFullname);
        qty.setText(OrderHistory.fulOrderMasterModel.qty);
        nameTV.setText(OrderHistory.fulOrderMasterModel.getStampusername());
        String paymode = OrderHistory.fulOrderMasterModel.getPaymode();
        // This is an exact, case-sensitive match. Only "COD" gets the cash label with the mode in
        // brackets; any other value, including a lowercase "cod", shows the generic pay text.
        if (paymode.equals("COD")) {
            cod.setText(getString(R.string.cash) + " (" + paymode + ")");
        } else {
            cod.setText(getString(R.string.pay));
        }
        // Glide loads the image URL asynchronously, showing a half-size thumbnail first. The
        // request is tied to this activity's lifecycle.
        Glide.with(ViewOrderDetails.this).load(image).thumbnail(0.5f).into(img_productIM);
        // These are four independent equality checks on the status code. A code other than O, C, X
        // or R leaves statusTv with its layout text and colour. X and R both set red, with
        // different texts.
        if (status.equals("O")) {
            statusTv.setText(getString(R.string.Arriving));
            statusTv.setTextColor(getColor(R.color.black));
        }
        if (status.equals("C")) {
            statusTv.setText(getString(R.string.Delivered));
            statusTv.setTextColor(getColor(R.color.green));
        }
        if (status.equals("X")) {
            statusTv.setText(getString(R.string.Cancelled));
            statusTv.setTextColor(getColor(R.color.red));
        }
        if (status.equals("R")) {
            statusTv.setText(getString(R.string.Return));
            statusTv.setTextColor(getColor(R.color.red));
        }

        // The ordered item is looked up in the local item table by its item code. Only two columns
        // are selected, in the order discountrate then rate, so index 0 below is discountrate.
        Cursor itemmaster = Splash0.db.rawQuery("SELECT discountrate,rate FROM " + Tablecreation.ItemMasterFetchNew + " WHERE id=?",
                new String[]{String.valueOf(OrderHistory.fulOrderMasterModel.getItemcode())});
        // If no row matches, none of the price views below are set and they keep their layout
        // text. If several rows match, each pass overwrites the views, so the last row's values
        // remain.
        while (itemmaster.moveToNext()) {
            String srate = itemmaster.getString(0);
            String orderqty = OrderHistory.fulOrderMasterModel.getQty();
            // The order total pairs the amount string as received with the ordered quantity. For
            // example, amount 1000.50 and qty 2 show the currency text followed by "1000.50 ( 2
            // items )".
            ordertotal2TV.setText(getString(R.string.curancy) + " " + OrderHistory.fulOrderMasterModel.getAmount() + " ( " + orderqty + " items )");
            // Column 0 is discountrate, so the unit price shown is the discounted rate rather than
            // the rate column.
            priceTv.setText(getString(R.string.curancy) + " " + srate);

            // The postage-and-packing view shows the order amount itself, the same string that
            // finaltotalTV shows below.
            postageandpackingTV.setText(getString(R.string.curancy) + " " + OrderHistory.fulOrderMasterModel.getAmount());
            int taxs = 18;
            // Double.parseDouble throws if the amount string is not numeric, and nothing here
            // catches it.
            double amount = Double.parseDouble(OrderHistory.fulOrderMasterModel.getAmount());
            // The cast applies to the product before the division, so the division is integer
            // division on a truncated value. For 1000.50: 18 × 1000.5 = 18009.0, cast to 18009,
            // divided by 100 gives 180.
            int taxrupee = (int) (taxs * amount) / 100;
            taxTV.setText(getString(R.string.curancy) + " " + taxrupee);
            // The amount is truncated to a whole number and the tax is subtracted to get the
            // pre-tax figure. With 1000.50 this gives 1000 − 180 = 820, while finaltotalTV still
            // shows the unrounded string 1000.50.
            int i = (int) Double.parseDouble(OrderHistory.fulOrderMasterModel.getAmount());
            int x = i - taxrupee;
            totalTV.setText(getString(R.string.curancy) + " " + x);
            finaltotalTV.setText(getString(R.string.curancy) + " " + OrderHistory.fulOrderMasterModel.getAmount());
        }
        itemmaster.close();
        // Download the first missing master table; each download chains into the next, ending with the user's addresses
        Cursor addressmaster = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.Addressmastergetbyuserid, null);
        // Each table is tested for emptiness through countAndClose, so no cursor is left open. If
        // the user address table already has rows, the master tables are not checked at all (see
        // the else branch).
        if (countAndClose(addressmaster) == 0) {

            // If the country table is empty, the full chain starts at countrypannel. That chain
            // then downloads every later table in turn, including tables that already have rows.
            Cursor countrymaster1 = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.CountryMasterFetch, null);
            if (countAndClose(countrymaster1) == 0) {
                RequestParams param19 = new RequestParams();
                countrypannel(this, param19);

            } else {

                Cursor StatemasterFetch = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.StatemasterFetch, null);
                if (countAndClose(StatemasterFetch) == 0) {
                    RequestParams param20 = new RequestParams();
                    statemaster(this, param20);
                } else {
                    // Cities are checked only when countries and states both have rows. In the
                    // same way, each deeper check runs only when every earlier table is non-empty.
                    Cursor CityMasterFetch = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.CityMasterFetch, null);
                    if (countAndClose(CityMasterFetch) == 0) {
                        RequestParams param21 = new RequestParams();
                        citymaster(ViewOrderDetails.this, param21);

                    } else {
                        Cursor PincodeMasterFetch = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.PincodeMasterFetch, null);
                        if (countAndClose(PincodeMasterFetch) == 0) {
                            RequestParams param22 = new RequestParams();
                            pincodemaster(param22);
                        } else {
                            Cursor AddressTypeFetch = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.AddressTypeFetch, null);
                            if (countAndClose(AddressTypeFetch) == 0) {
                                RequestParams param23 = new RequestParams();
                                addresstype(this, param23);

                            } else {
                                // All five master tables have rows but the address table is empty,
                                // so only the user addresses are downloaded.
                                RequestParams param24 = new RequestParams();
                                fetcheaddressmaster(this, param24);
                            }
                        }

                    }

                }

            }
        } else {
            // Addresses are already cached, but they are downloaded again so setaddres reads a
            // refreshed table. The master tables are not checked on this path; any id with no
            // matching master row leaves that part of the address blank.
            RequestParams param5 = new RequestParams();
            fetcheaddressmaster(this, param5);
        }

        // Tapping either the description or the image passes the order's item code and this
        // activity to SQLOperation.LoadItemMaster1.
        productdiscriptionTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SQLOperation.LoadItemMaster1(OrderHistory.fulOrderMasterModel.getItemcode(), ViewOrderDetails.this);
            }
        });
        img_productIM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SQLOperation.LoadItemMaster1(OrderHistory.fulOrderMasterModel.getItemcode(), ViewOrderDetails.this);
            }
        });

    }

    /**
     * Builds the shipping address for the order's address id. It reads the cached address row,
     * then resolves its city, state, pincode and address-type ids against their master tables. It
     * is called after fetcheaddressmaster has ended its transaction, so it reads the rows just
     * committed.
     */
    public void setaddres() {
        // The column indices read below line up with the column list of the insert in
        // fetcheaddressmaster: 5 pincode, 6 to 8 the address lines, 9 cityid, 10 stateid and 11
        // addresstypeid.
        Cursor addressmaster1 = Splash0.db.rawQuery("SELECT * FROM "
                + Tablecreation.Addressmastergetbyuserid + " WHERE id=?",
                new String[]{String.valueOf(OrderHistory.fulOrderMasterModel.getAddressid())});
        while (addressmaster1.moveToNext()) {
            String address1 = addressmaster1.getString(6);
            String address2 = addressmaster1.getString(7);
            String address3 = addressmaster1.getString(8);
            String pincodeid = addressmaster1.getString(5);
            String cityid = addressmaster1.getString(9);
            String stateid = addressmaster1.getString(10);
            String addresstypeid = addressmaster1.getString(11);

            // Each lookup starts from an empty string. An id with no matching master row therefore
            // leaves that part empty but still keeps its comma in the joined text. City, state and
            // pincode follow the same pattern.
            Cursor addresstype1 = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.AddressTypeFetch + " WHERE id=?",
                    new String[]{String.valueOf(addresstypeid)});

            String addresstype = "";
            while (addresstype1.moveToNext()) {
                // Index 1 is addresstype in the address-type insert list (id, addresstype,
                // status).
                addresstype = addresstype1.getString(1);
            }
            addresstype1.close();
            Cursor cityname = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.CityMasterFetch + " WHERE id=?",
                    new String[]{String.valueOf(cityid)});

            String cityname1 = "";
            while (cityname.moveToNext()) {
                // Index 3 is cityname in the city insert list (id, countrycode, statecode,
                // cityname, status). Likewise, the state lookup reads index 2 for statename and
                // the pincode lookup reads index 4 for the pincode value.
                cityname1 = cityname.getString(3);
            }
            cityname.close();

            Cursor statename = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.StatemasterFetch + " WHERE id=?",
                    new String[]{String.valueOf(stateid)});
            String statename1 = "";
            while (statename.moveToNext()) {
                statename1 = statename.getString(2);
            }
            statename.close();

            Cursor pincode = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.PincodeMasterFetch + " WHERE id=?",
                    new String[]{String.valueOf(pincodeid)});
            String picode = "";
            while (pincode.moveToNext()) {
                picode = pincode.getString(4);
            }
            pincode.close();
            // The seven parts are joined with commas in a fixed order: three address lines, city,
            // state, pincode, address type. If no address row matches, the loop never runs and the
            // view keeps its previous text.
            shippingaddress2TV.setText(address1 + "," + address2 + "," + address3 +
                    "," + cityname1 + "," + statename1 + "," + picode + "," + addresstype);
        }
        addressmaster1.close();
    }

    /**
     * First step of the download chain. It fetches the country list, replaces the local country
     * table, then calls statemaster. At every call shown here, param is a new, empty
     * RequestParams.
     */
    public void countrypannel(final Activity activity, RequestParams param) {

        if (!pd.isShowing()) {
            pd.show();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        // Every download step uses this 40000 ms timeout and the same authorization header.
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_E);
        String url = EndPoints.getcountrymaster;
        client.post(url, param, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                // If the body is null, nothing further runs: the chain stops and the progress
                // dialog stays up.
                if (content != null) {
                    try {

                        // Parsing happens before the delete, so a body that is not a JSON array
                        // throws here, before the table is touched.
                        JSONArray jsonArray = new JSONArray(content);
                        SQLOperation.DeleteTable(Tablecreation.CountryMasterFetch);
                        // All inserts run in one transaction with a single compiled statement
                        // reused for each row. They commit together at endTransaction, or are
                        // rolled back if the catch ends the transaction without success being set.
                        Splash0.db.beginTransaction();
                        String insertSQL = "INSERT INTO " + Tablecreation.CountryMasterFetch + "(id ,countryname ,status) " + "VALUES (?,?,?)";
                        SQLiteStatement statement = Splash0.db.compileStatement(insertSQL);

                        for (int i = 0; i < jsonArray.length(); i++) {
                            // getString throws JSONException if any key is missing. That aborts
                            // the loop and moves control to the catch, which rolls back the rows
                            // inserted so far.
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String id = jsonObject.getString("id");
                            String countryname = jsonObject.getString("countryname");
                            String status = jsonObject.getString("status");

                            statement.bindString(1, id);
                            statement.bindString(2, countryname);
                            statement.bindString(3, status);
                            statement.execute();
                            // clearBindings resets the reused statement so that no value from one
                            // row carries over into the next.
                            statement.clearBindings();
                        }
                        // setTransactionSuccessful must come before endTransaction; without it,
                        // endTransaction rolls the inserts back.
                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();
                        // The chain moves on only after the commit. The dialog stays visible
                        // because the next step calls show only when the dialog is hidden.
                        RequestParams param2 = new RequestParams();
                        statemaster(activity, param2);

                    } catch (Exception e) {
                        // The inTransaction check guards endTransaction, so a failure that happens
                        // before beginTransaction (for example during parsing) does not end a
                        // transaction that was never opened.
                        if (Splash0.db.inTransaction()) {
                            Splash0.db.endTransaction();
                        }
                        if (pd.isShowing()) {
                            pd.dismiss();
                        }
                        e.printStackTrace();
                        // The first failure sets the flag and retries with fresh params. A second
                        // failure only dismisses the dialog, which ends the chain. The
                        // network-failure branch below follows the same rule.
                        if (!reloadcountry) {
                            reloadcountry = true;
                            RequestParams param1 = new RequestParams();
                            countrypannel(activity, param1);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error,
                                  String content) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                // A network or HTTP error dismisses the dialog. The retry, if one is still
                // allowed, shows it again straight away.
                if (!reloadcountry) {
                    reloadcountry = true;
                    RequestParams param1 = new RequestParams();
                    countrypannel(activity, param1);
                }
            }
        });

    }

    /**
     * Second step. It downloads states into StatemasterFetch with the same parse, delete, insert
     * and commit pattern, then continues with citymaster. onCreate also starts here when countries
     * are cached but states are not.
     */
    public void statemaster(final Activity activity, RequestParams param) {
        if (!pd.isShowing()) {
            pd.show();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_E);
        String url = EndPoints.getallstatemaster;
        client.post(url, param, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                if (content != null) {
                    try {

                        JSONArray jsonArray = new JSONArray(content);
                        SQLOperation.DeleteTable(Tablecreation.StatemasterFetch);
                        Splash0.db.beginTransaction();
                        String insertSQL = "INSERT INTO " + Tablecreation.StatemasterFetch + "(id,countrycode,statename,status) " +
                                "VALUES (?,?,?,?)";
                        SQLiteStatement statement = Splash0.db.compileStatement(insertSQL);

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String id = jsonObject.getString("id");
                            String countrycode = jsonObject.getString("countrycode");
                            String statename = jsonObject.getString("statename");
                            String status = jsonObject.getString("status");

                            statement.bindString(1, id);
                            statement.bindString(2, countrycode);
                            statement.bindString(3, statename);
                            statement.bindString(4, status);
                            statement.execute();
                            statement.clearBindings();
                        }
                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();


                        RequestParams param2 = new RequestParams();
                        citymaster(activity, param2);

                    } catch (Exception e) {
                        if (Splash0.db.inTransaction()) {
                            Splash0.db.endTransaction();
                        }
                        if (pd.isShowing()) {
                            pd.dismiss();
                        }
                        e.printStackTrace();
                        if (!reloadstate) {
                            reloadstate = true;
                            RequestParams param1 = new RequestParams();
                            statemaster(activity, param1);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error,
                                  String content) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                if (!reloadstate) {
                    reloadstate = true;
                    RequestParams param1 = new RequestParams();
                    statemaster(activity, param1);
                }
            }
        });
    }

    /**
     * Third step. Each city row stores country and state codes plus the name at index 3, which
     * setaddres reads. On success the chain continues with pincodemaster.
     */
    public void citymaster(final Activity activity, RequestParams param) {

        if (!pd.isShowing()) {
            pd.show();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_E);
        String url = EndPoints.getallcitymaster;
        client.post(url, param, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                if (content != null) {
                    try {

                        JSONArray jsonArray = new JSONArray(content);
                        SQLOperation.DeleteTable(Tablecreation.CityMasterFetch);
                        Splash0.db.beginTransaction();
                        String insertSQL = "INSERT INTO " + Tablecreation.CityMasterFetch + "(id ,countrycode,statecode,cityname ,status) " +
                                "VALUES (?,?,?,?,?)";
                        SQLiteStatement statement = Splash0.db.compileStatement(insertSQL);

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String id = jsonObject.getString("id");
                            String countrycode = jsonObject.getString("countrycode");
                            String statecode = jsonObject.getString("statecode");
                            String cityname = jsonObject.getString("cityname");
                            String status = jsonObject.getString("status");

                            statement.bindString(1, id);
                            statement.bindString(2, countrycode);
                            statement.bindString(3, statecode);
                            statement.bindString(4, cityname);
                            statement.bindString(5, status);
                            statement.execute();
                            statement.clearBindings();
                        }
                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();


                        RequestParams param2 = new RequestParams();
                        // pincodemaster takes no activity argument; it continues the chain with
                        // ViewOrderDetails.this.
                        pincodemaster(param2);

                    } catch (Exception e) {
                        if (Splash0.db.inTransaction()) {
                            Splash0.db.endTransaction();
                        }
                        if (pd.isShowing()) {
                            pd.dismiss();
                        }
                        e.printStackTrace();
                        if (!reloadcity) {
                            reloadcity = true;
                            RequestParams param1 = new RequestParams();
                            citymaster(activity, param1);
                        }

                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error,
                                  String content) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                if (!reloadcity) {
                    reloadcity = true;
                    RequestParams param1 = new RequestParams();
                    citymaster(activity, param1);
                }

            }
        });
    }

    /**
     * Fourth step. It stores pincode rows, with the pincode value at index 4 for setaddres, and
     * then continues with addresstype.
     */
    public void pincodemaster(RequestParams param) {

        if (!pd.isShowing()) {
            pd.show();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_E);
        String url = EndPoints.getallpincodemaster;
        client.post(url, param, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                if (content != null) {
                    try {

                        JSONArray jsonArray = new JSONArray(content);
                        SQLOperation.DeleteTable(Tablecreation.PincodeMasterFetch);

                        Splash0.db.beginTransaction();
                        String insertSQL = "INSERT INTO " + Tablecreation.PincodeMasterFetch + "(id ,countrycode,statecode,citycode,pincode,status) " +
                                "VALUES (?,?,?,?,?,?)";
                        SQLiteStatement statement = Splash0.db.compileStatement(insertSQL);

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String id = jsonObject.getString("id");
                            String countrycode = jsonObject.getString("countrycode");
                            String statecode = jsonObject.getString("statecode");
                            String citycode = jsonObject.getString("citycode");
                            String pincode = jsonObject.getString("pincode");
                            String status = jsonObject.getString("status");

                            statement.bindString(1, id);
                            statement.bindString(2, countrycode);
                            statement.bindString(3, statecode);
                            statement.bindString(4, citycode);
                            statement.bindString(5, pincode);
                            statement.bindString(6, status);
                            statement.execute();
                            statement.clearBindings();
                        }

                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();

                        RequestParams param2 = new RequestParams();
                        addresstype(ViewOrderDetails.this, param2);

                    } catch (JSONException e) {
                        // This step catches only JSONException, while the other steps catch
                        // Exception. A database error raised in this onSuccess therefore
                        // propagates out of the callback instead of being retried.
                        if (Splash0.db.inTransaction()) {
                            Splash0.db.endTransaction();
                        }
                        if (pd.isShowing()) {
                            pd.dismiss();
                        }
                        e.printStackTrace();
                        if (!reloadpincde) {
                            reloadpincde = true;
                            RequestParams param1 = new RequestParams();
                            pincodemaster(param1);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error,
                                  String content) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

                if (!reloadpincde) {
                    RequestParams param1 = new RequestParams();
                    pincodemaster(param1);
                    reloadpincde = true;
                }
            }
        });


    }

    /**
     * Fifth step. It replaces the address-type table, storing the type name at index 1 for
     * setaddres, and then fetches the user's addresses.
     */
    public void addresstype(final Activity activity, RequestParams param) {

        if (!pd.isShowing()) {
            pd.show();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_E);
        String url = EndPoints.getallcityaddresstype;
        client.post(url, param, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                if (content != null) {
                    try {
                        JSONArray jsonArray = new JSONArray(content);
                        SQLOperation.DeleteTable(Tablecreation.AddressTypeFetch);
                        Splash0.db.beginTransaction();
                        String insertSQL = "INSERT INTO "
                                + Tablecreation.AddressTypeFetch +
                                "(id ,addresstype,status)" +
                                " VALUES (?,?,?)";
                        SQLiteStatement statement = Splash0.db.compileStatement(insertSQL);
                        // An empty JSON array commits an empty table and still moves on to the
                        // next step. The same holds for every step in the chain.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String id = jsonObject.getString("id");
                            String addresstype = jsonObject.getString("addresstype");
                            String status = jsonObject.getString("status");
                            statement.bindString(1, id);
                            statement.bindString(2, addresstype);
                            statement.bindString(3, status);

                            statement.execute();
                            statement.clearBindings();
                        }

                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();

                        RequestParams param2 = new RequestParams();
                        fetcheaddressmaster(activity, param2);

                    } catch (Exception e) {
                        if (Splash0.db.inTransaction()) {
                            Splash0.db.endTransaction();
                        }
                        if (pd.isShowing()) {
                            pd.dismiss();
                        }
                        e.printStackTrace();

                        if (!reloadaddrtype) {
                            reloadaddrtype = true;
                            RequestParams param1 = new RequestParams();
                            addresstype(activity, param1);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error,
                                  String content) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                if (!reloadaddrtype) {
                    reloadaddrtype = true;
                    RequestParams param1 = new RequestParams();
                    addresstype(activity, param1);
                }
            }
        });

    }

    /**
     * Last step, reached either from addresstype or directly from onCreate. It downloads the
     * logged-in user's addresses, replaces the address table, dismisses the dialog and fills the
     * shipping address through setaddres.
     */
    private void fetcheaddressmaster(final Activity activity, RequestParams param) {

        if (!pd.isShowing()) {
            pd.show();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_E);
        // The user id from ConstantsValue.PK_UrbanUserId is appended directly to the endpoint URL
        // rather than sent as a request parameter.
        String url = EndPoints.getaddressmasterbyuserid + ConstantsValue.PK_UrbanUserId;
        client.post(url, param, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                if (content != null) {
                    try {
                        // Each object must contain all 18 keys. Each value is read as a string and
                        // bound in the order of the insert's column list.
                        JSONArray jsonArray = new JSONArray(content);
                        SQLOperation.DeleteTable(Tablecreation.Addressmastergetbyuserid);
                        Splash0.db.beginTransaction();
                        String insertSQL = "INSERT INTO " + Tablecreation.Addressmastergetbyuserid + "(id,countryid ,userid ,name ,mobile ," +
                                "pincode ,address1 ,address2 ,address3 ,cityid ,stateid ,addresstypeid ,creationdate ,creationtime ,modifydate ," +
                                "modifytime ,stampid ,stampuser) " +
                                "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                        SQLiteStatement statement = Splash0.db.compileStatement(insertSQL);

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String id = jsonObject.getString("id");
                            String countryid = jsonObject.getString("countryid");
                            String userid = jsonObject.getString("userid");
                            String name = jsonObject.getString("name");
                            String mobile = jsonObject.getString("mobile");
                            String pincode = jsonObject.getString("pincode");
                            String address1 = jsonObject.getString("address1");
                            String address2 = jsonObject.getString("address2");
                            String address3 = jsonObject.getString("address3");
                            String cityid = jsonObject.getString("cityid");
                            String stateid = jsonObject.getString("stateid");
                            String addresstypeid = jsonObject.getString("addresstypeid");
                            String creationdate = jsonObject.getString("creationdate");
                            String creationtime = jsonObject.getString("creationtime");
                            String modifydate = jsonObject.getString("modifydate");
                            String modifytime = jsonObject.getString("modifytime");
                            String stampid = jsonObject.getString("stampid");
                            String stampuser = jsonObject.getString("stampuser");

                            statement.bindString(1, id);
                            statement.bindString(2, countryid);
                            statement.bindString(3, userid);
                            statement.bindString(4, name);
                            statement.bindString(5, mobile);
                            statement.bindString(6, pincode);

                            statement.bindString(7, address1);
                            statement.bindString(8, address2);
                            statement.bindString(9, address3);
                            statement.bindString(10, cityid);

                            statement.bindString(11, stateid);
                            statement.bindString(12, addresstypeid);
                            statement.bindString(13, creationdate);
                            statement.bindString(14, creationtime);

                            statement.bindString(15, modifydate);
                            statement.bindString(16, modifytime);
                            statement.bindString(17, stampid);
                            statement.bindString(18, stampuser);

                            statement.execute();

                            statement.clearBindings();

                        }

                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();


                        // This is the only success path that dismisses the dialog, because it is
                        // the end of the chain.
                        if (pd.isShowing()) {
                            pd.dismiss();
                        }
                        // setaddres runs after endTransaction, so it reads the newly committed
                        // address rows.
                        setaddres();

                    } catch (Exception e) {
                        if (Splash0.db.inTransaction()) {
                            Splash0.db.endTransaction();
                        }
                        if (pd.isShowing()) {
                            pd.dismiss();
                        }

                        e.printStackTrace();
                        // After a second failure setaddres is never called, and the shipping
                        // address view keeps whatever text it already had.
                        if (!reloaduseraddress) {
                            reloaduseraddress = true;
                            RequestParams param1 = new RequestParams();
                            fetcheaddressmaster(activity, param1);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error,
                                  String content) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                if (!reloaduseraddress) {
                    reloaduseraddress = true;
                    RequestParams param1 = new RequestParams();
                    fetcheaddressmaster(activity, param1);

                }
            }
        });
    }

    /**
     * Returns the cursor's row count and closes the cursor. This lets onCreate test each table for
     * emptiness inside one if-expression without leaving cursors open.
     */
    private static int countAndClose(Cursor cursor) {
        int count = cursor.getCount();
        cursor.close();
        return count;
    }


}
