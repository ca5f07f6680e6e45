/*
 * Runs the cart checkout screen. It loads the saved delivery address from the local SQLite
 * database, fetches the user's cart from the server and prices each line against locally stored
 * item data. It also lets the user change quantities, remove lines, apply a coupon and place the
 * order. Three int fields hold the running totals, and the coupon handlers rewrite only the
 * payable one. Placing an order either opens Razorpay Checkout, whose success callbacks record the
 * payment id and call lastoperation, or calls lastoperation directly; both paths end in
 * callappapi, which posts the order lines and then one payment record per returned order id. Each
 * network call retries once, guarded by its own boolean, while flag, paymentId, itemCartModel and
 * ChooseYourAddress.adreessModel are shared state read across the handlers.
 */
package com.myproject.urbanfitapplication.e_kart;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.e_kart.model.AdreessModel;
import com.myproject.urbanfitapplication.e_kart.model.ItemCartModel;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.other_screen.MainActivity;
import com.myproject.urbanfitapplication.other_screen.Model.PlanCouponModel;
import com.myproject.urbanfitapplication.plan_screen.SubscriptionPlan2;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.CustomProgress;
import com.myproject.urbanfitapplication.utils.EndPoints;
import com.myproject.urbanfitapplication.utils.SQLOperation;
import com.myproject.urbanfitapplication.utils.Tablecreation;
import com.myproject.urbanfitapplication.utils.Utility;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultListener;
import com.razorpay.PaymentResultWithDataListener;

import java.util.ArrayList;

import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;
import org.json.JSONArray;
import org.json.JSONObject;

public class OrderSummary extends Activity implements PaymentResultListener, PaymentResultWithDataListener {
    /**
     * Cross icon shown only while a coupon is applied; tapping it restores the pre-coupon payable
     * total and hides the icon again.
     */
    ImageView cancelcoupontv;

    /**
     * price shows the kept line count, price1TV the list-price total, discountamt and
     * descountmsgTV the saving, amountpayable the charged total, and priceboundTV the notice that
     * appears while cash payment is disabled by the order-size limit.
     */
    TextView nameforpersonTV, addresssTV, price, price1TV, discountamt, amountpayable, priceboundTV, descountmsgTV, applycoupontv, couponamounttv;
    RecyclerView recyclerView;
    Button changeaddressBT, placeyourorderBT;
    RadioGroup radioGroup;
    RadioButton radioforcashRB, radioforpayRB;
    LinearLayoutManager layoutManager;
    LinearLayout ham_iconIV;
    CustomProgress customProgress;
    /**
     * Cart lines that passed the price and stock checks in getcaetitem, rebuilt as a new list on
     * each fetch. startPayment reads it for the description and callappapi for the order lines.
     * Because it is public and static, it outlives any one instance of this screen.
     */
    public static ArrayList<ItemCartModel> itemCartModel = new ArrayList<>();
    OrderAdapter orderAdapter;
    /**
     * All amounts are whole rupees held as int. totalmrp sums list price times quantity,
     * totalcartPrice is the payable sum before any coupon, and paytotalcartPrice is what is
     * actually charged. The coupon handlers always recompute the payable value from
     * totalcartPrice, so applying a second coupon replaces the first rather than stacking.
     */
    int totalcartPrice = 0, totalmrp = 0, paytotalcartPrice = 0;
    /**
     * Payment mode, either "ONLINE" or "COD". The radio group sets it, the cart load forces ONLINE
     * once the payable total passes 10000, and the place-order button forces COD when nothing is
     * payable. lastoperation and callappapi branch on it.
     */
    public static String flag = "ONLINE";
    /**
     * orderId is overwritten for each id the order endpoint returns, so it ends with the last one.
     * paymentId holds the gateway payment id after an online success, or "N/A" for cash and
     * zero-total orders.
     */
    public static String orderId = "", paymentId = "N/A";
    /**
     * Transactionsarray3 carries one object per cart line for the order request;
     * Transactionsarray1 carries one payment record per returned order id for the follow-up
     * request.
     */
    JSONArray Transactionsarray3 = new JSONArray();
    JSONArray Transactionsarray1 = new JSONArray();
    /**
     * Request body shared by both order posts; the payment retry re-sends whatever this field
     * holds at that moment, which by then is the payment body.
     */
    StringEntity entity = null;
    /**
     * One-shot retry guards, one per network call. Each becomes true on the first failure and
     * nothing in this class sets it back, so every call is retried at most once per instance of
     * this screen.
     */
    Boolean reloaduseritemcartupdate = false, reloadremovefromorder = false, reloadgetcaetitem = false, reloadlastoperation = false, reloadpaymenttrsc = false;
    /**
     * Value of the coupon last matched in the apply dialog, kept as the text read from the coupon
     * table and parsed as a double when used.
     */
    String descountpercentagev = "0";

    /**
     * Binds the views and click handlers, then loads the saved address synchronously from SQLite
     * and starts the cart fetch, whose success in turn refreshes the coupon table. The address
     * must be loaded before the user can place an order, because placeyourorderBT checks it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_order_summary);
        // Every query in this class goes through the static Splash0.db handle, so it is opened
        // here when still null.
        if (Splash0.db == null) {
            Splash0.db = openOrCreateDatabase(ConstantsValue.DBanme, Context.MODE_PRIVATE, null);
        }
        customProgress = new CustomProgress(this, R.drawable.progress);
        nameforpersonTV = (TextView) findViewById(R.id.txt_name);
        addresssTV = (TextView) findViewById(R.id.addresss);
        recyclerView = (RecyclerView) findViewById(R.id.ordersummary);
        changeaddressBT = (Button) findViewById(R.id.changeaddress);
        placeyourorderBT = (Button) findViewById(R.id.total3);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        radioforcashRB = (RadioButton) findViewById(R.id.radioButton1);
        radioforpayRB = (RadioButton) findViewById(R.id.radioButton2);
        price = (TextView) findViewById(R.id.txt_price);
        price1TV = (TextView) findViewById(R.id.txt_price1);
        discountamt = (TextView) findViewById(R.id.txt_price3);
        amountpayable = (TextView) findViewById(R.id.txt_total1);
        priceboundTV = (TextView) findViewById(R.id.txt_pricebound);
        descountmsgTV = (TextView) findViewById(R.id.descountmsg);
        applycoupontv = (TextView) findViewById(R.id.applycoupontv);
        couponamounttv = (TextView) findViewById(R.id.couponamounttv);
        cancelcoupontv = (ImageView) findViewById(R.id.cancelcoupontv);
        cancelcoupontv.setVisibility(View.GONE);
        ham_iconIV = (LinearLayout) findViewById(R.id.ham_icon);
        ham_iconIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The explicit flag assignment is needed because this setChecked call runs before the
        // radio group listener is attached further down, so the listener does not fire for it.
        radioforpayRB.setChecked(true);
        flag = "ONLINE";
        cancelcoupontv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dropping the coupon resets the charge to the pre-coupon total. Example: totalmrp
                // 1500, totalcartPrice 1200 and a 100 coupon give a payable of 1100; after
                // cancelling, the payable is 1200 again and the saving shown is 1500 - 1200 = 300.
                paytotalcartPrice = totalcartPrice;
                amountpayable.setText(getString(R.string.curancy) + paytotalcartPrice);
                int desc = totalmrp - paytotalcartPrice;
                descountmsgTV.setText("You will save " + getString(R.string.curancy)
                        + desc + " on this order");
                applycoupontv.setText(getString(R.string.applycoupon));
                cancelcoupontv.setVisibility(View.GONE);


            }
        });


        applycoupontv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the coupon dialog: a list of active, visible coupons read from the local
                // table, a code field, and an apply button that validates the typed code against
                // the same table.
                final Dialog dialog = new Dialog(OrderSummary.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.customdialog2);
                final ImageView closeIV = (ImageView) dialog.findViewById(R.id.button2);
                final Button applyBT = (Button) dialog.findViewById(R.id.button3);
                final EditText promocodeET = (EditText) dialog.findViewById(R.id.editTextCode);
                final TextView textView5 = (TextView) dialog.findViewById(R.id.textView5);

                final ListView lvProducts = (ListView) dialog.findViewById(R.id.lvProducts);
                ArrayList<PlanCouponModel> planCouponModels = new ArrayList<PlanCouponModel>();

                textView5.setVisibility(View.GONE);


                // Only coupons both active and marked visible are listed. Columns are read by
                // position, so indexes 0 to 2 rely on id, couponcode and descountpercentage being
                // the first three columns of the table.
                String selectQuery = "SELECT * FROM " + Tablecreation.E_CouponMaster + " where coupon_status = 'Y' AND CouponVisible='Y'";
                Cursor cursor = Splash0.db.rawQuery(selectQuery, null);
                while (cursor.moveToNext()) {

                    String id = cursor.getString(0);

                    String couponcode = cursor.getString(1);

                    String descountpercentage = cursor.getString(2);

                    planCouponModels.add(new PlanCouponModel(id, "0", couponcode, descountpercentage, "Y"));


                }
                cursor.close();
                lvProducts.setAdapter(new MyAdapter1(OrderSummary.this, planCouponModels));
                // With cancel disabled, the dialog closes only through the close icon or a
                // successful apply.
                dialog.setCancelable(false);
                lvProducts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                        // Tapping a row copies its code from the row's desc1 text into the field
                        // and moves the cursor to the end; the coupon is not applied until the
                        // apply button is pressed.
                        TextView tv = (TextView) view.findViewById(R.id.desc1);

                        promocodeET.setText(tv.getText().toString());
                        promocodeET.setSelection(promocodeET.getText().toString().length());
                    }
                });
                closeIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                applyBT.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (promocodeET.getText().toString().length() == 0) {
                            Utility.showToastred(R.string.entercoupon, OrderSummary.this);
                        } else {
                            // The typed code is upper-cased before the lookup, so it matches only
                            // codes stored in upper case.
                            String couponcode = promocodeET.getText().toString().toUpperCase();


                            // Unlike the list query, this lookup does not filter on CouponVisible,
                            // so an active coupon that is hidden from the list can still be
                            // applied by typing its code.
                            String selectQuery = "SELECT descountpercentage FROM " + Tablecreation.E_CouponMaster + " where couponcode = ? AND coupon_status = 'Y'";
                            Cursor cursor = Splash0.db.rawQuery(selectQuery, new String[]{couponcode});
                            if (cursor.getCount() == 0) {
                                Utility.showToastred(R.string.invalidcoupon, OrderSummary.this);

                            } else {
                                while (cursor.moveToNext()) {

                                    // The stored value is used as a fixed rupee amount. Example:
                                    // totalcartPrice 1200 and a value of 150.5 give (int) 1049.5 =
                                    // 1049 payable. If several rows share the code, the loop
                                    // applies each in turn and the last one decides the result.
                                    descountpercentagev = cursor.getString(0);

                                    // A coupon worth more than the whole pre-coupon total is
                                    // rejected as invalid. A value equal to it passes and brings
                                    // the payable to 0, which later routes the order through the
                                    // cash path.
                                    if (Double.parseDouble(descountpercentagev) > totalcartPrice) {
                                        Utility.showToastred(R.string.invalidcoupon, OrderSummary.this);
                                    } else {
                                        dialog.dismiss();
                                        applycoupontv.setText("Coupon Applied " + couponcode);
                                        couponamounttv.setText("- \u20b9 " + descountpercentagev);
                                        paytotalcartPrice = (int) (totalcartPrice - Double.parseDouble(descountpercentagev));
                                        amountpayable.setText(getString(R.string.curancy) + paytotalcartPrice);
                                        int desc = totalmrp - paytotalcartPrice;
                                        descountmsgTV.setText("You will save " + getString(R.string.curancy)
                                                + desc + " on this order");
                                        cancelcoupontv.setVisibility(View.VISIBLE);

                                        Utility.showToastgreen(R.string.coupnapplysuccess, OrderSummary.this);


                                    }


                                }
                            }
                            cursor.close();
                        }
                    }
                });
                dialog.show();
            }
        });
        changeaddressBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConstantsValue.AdressClickAction = "2";


                Intent intent = new Intent(OrderSummary.this, ChooseYourAddress.class);
                startActivity(intent);
            }
        });

        placeyourorderBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The address comes from the static ChooseYourAddress.adreessModel, which the
                // loader in onCreate fills from the saved setting; without it the order is blocked
                // with an error mark and a toast.
                if (ChooseYourAddress.adreessModel == null) {
                    addresssTV.setError("Error");
                    Utility.showToastred(R.string.SelectAddress, OrderSummary.this);
                } else {
                    // A zero payable total, reached through a full-value coupon or when no line
                    // passed the stock check, skips the gateway and is placed as cash with no
                    // payment id, whatever radio is selected.
                    if (paytotalcartPrice == 0) {
                        flag = "COD";
                        paymentId = "N/A";
                        lastoperation();
                    } else {

                        // Online orders reach lastoperation only through the payment success
                        // callbacks, after startPayment has opened the gateway.
                        if (flag.equals("ONLINE")) {
                            startPayment();
                        } else {
                            paymentId = "N/A";
                            lastoperation();
                        }

                    }

                }
            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.radioButton1:
                        flag = "COD";


                        break;
                    case R.id.radioButton2:
                        flag = "ONLINE";

                        break;


                }
            }
        });


        // Loads the saved delivery address. It reads the address id from the user-setting table,
        // then the full address row, then the names for its country, state, city, address type and
        // pincode ids. If the setting table holds several rows, the last one processed decides
        // adreessModel.
        try {
            String selectQuery = "SELECT addessid FROM " + Tablecreation.E_UserSettingNew;
            Cursor cursor = Splash0.db.rawQuery(selectQuery, null);
            if (cursor.getCount() == 0) {
                ChooseYourAddress.adreessModel = null;
            } else {
                while (cursor.moveToNext()) {

                    String adressid = cursor.getString(0);

                    String selectQuery2 = "SELECT * FROM " + Tablecreation.Addressmastergetbyuserid + " WHERE id='" + adressid + "'";
                    Cursor cursor2 = Splash0.db.rawQuery(selectQuery2, null);
                    // A saved id with no matching address row clears the model, so the screen then
                    // shows no address and ordering is blocked.
                    if (cursor2.getCount() == 0) {
                        ChooseYourAddress.adreessModel = null;
                    } else {
                        ChooseYourAddress.adreessModel = new AdreessModel();
                    }
                    while (cursor2.moveToNext()) {


                        // Columns are read by position, so this mapping depends on the column
                        // order of the address table.
                        String id = cursor2.getString(0);

                        String countryid = cursor2.getString(1);

                        String userid = cursor2.getString(2);

                        String name = cursor2.getString(3);

                        String mobile = cursor2.getString(4);

                        String pincode = cursor2.getString(5);

                        String address1 = cursor2.getString(6);

                        String address2 = cursor2.getString(7);

                        String address3 = cursor2.getString(8);

                        String cityid = cursor2.getString(9);

                        String stateid = cursor2.getString(10);

                        String addresstypeid = cursor2.getString(11);

                        String creationdate = cursor2.getString(12);

                        String creationtime = cursor2.getString(13);

                        String modifydate = cursor2.getString(14);

                        String midifytime = cursor2.getString(15);

                        String stampid = cursor2.getString(16);

                        String stampuser = cursor2.getString(17);

                        // Each name lookup yields an empty string when no row matches, and the
                        // last row wins if several match.
                        String searchQuery2 = "SELECT countryname FROM " + Tablecreation.CountryMasterFetch + " WHERE id='" + countryid + "'";
                        Cursor cursor22 = Splash0.db.rawQuery(searchQuery2, null);
                        String countryname = "";
                        while (cursor22.moveToNext()) {

                            countryname = cursor22.getString(0);
                        }
                        cursor22.close();


                        String searchQuery3 = "SELECT statename FROM " + Tablecreation.StatemasterFetch + " WHERE id='" + stateid + "'";
                        Cursor cursor23 = Splash0.db.rawQuery(searchQuery3, null);
                        String statename = "";

                        while (cursor23.moveToNext()) {

                            statename = cursor23.getString(0);
                        }
                        cursor23.close();

                        String searchQuery4 = "SELECT cityname FROM " + Tablecreation.CityMasterFetch + " WHERE id='" + cityid + "'";
                        Cursor cursor24 = Splash0.db.rawQuery(searchQuery4, null);
                        String cityname = "";

                        while (cursor24.moveToNext()) {

                            cityname = cursor24.getString(0);
                        }
                        cursor24.close();

                        String searchQuery5 = "SELECT addresstype FROM " + Tablecreation.AddressTypeFetch + " WHERE id='" + addresstypeid + "'";
                        Cursor cursor25 = Splash0.db.rawQuery(searchQuery5, null);
                        String addressname = "";

                        while (cursor25.moveToNext()) {

                            addressname = cursor25.getString(0);
                        }
                        cursor25.close();

                        // The address row stores a pincode id; the displayed pincode comes from
                        // the pincode table and is kept in pincodeval, while setPincode keeps the
                        // raw id.
                        String searchQuery6 = "SELECT pincode FROM " + Tablecreation.PincodeMasterFetch + " WHERE id='" + pincode + "'";
                        Cursor cursor26 = Splash0.db.rawQuery(searchQuery6, null);
                        String pincodev = "";

                        while (cursor26.moveToNext()) {

                            pincodev = cursor26.getString(0);
                        }
                        cursor26.close();


                        ChooseYourAddress.adreessModel.setId(id);
                        ChooseYourAddress.adreessModel.setCountryid(countryid);
                        ChooseYourAddress.adreessModel.setCountryname(countryname);
                        ChooseYourAddress.adreessModel.setUserid(userid);
                        ChooseYourAddress.adreessModel.setName(name);
                        ChooseYourAddress.adreessModel.setMobile(mobile);
                        ChooseYourAddress.adreessModel.setPincode(pincode);
                        ChooseYourAddress.adreessModel.setPincodeval(pincodev);
                        ChooseYourAddress.adreessModel.setAddress1(address1);
                        ChooseYourAddress.adreessModel.setAddress2(address2);
                        ChooseYourAddress.adreessModel.setAddress3(address3);
                        ChooseYourAddress.adreessModel.setCityid(cityid);
                        ChooseYourAddress.adreessModel.setCityname(cityname);
                        ChooseYourAddress.adreessModel.setStateid(stateid);
                        ChooseYourAddress.adreessModel.setStatename(statename);
                        ChooseYourAddress.adreessModel.setAddresstypeid(addresstypeid);
                        ChooseYourAddress.adreessModel.setAddressname(addressname);
                        ChooseYourAddress.adreessModel.setCreationdate(creationdate);
                        ChooseYourAddress.adreessModel.setCreationtime(creationtime);
                        ChooseYourAddress.adreessModel.setModifydate(modifydate);
                        ChooseYourAddress.adreessModel.setModifytime(midifytime);
                        ChooseYourAddress.adreessModel.setStampid(stampid);
                        ChooseYourAddress.adreessModel.setStampuser(stampuser);


                    }
                    cursor2.close();


                }
            }
            cursor.close();
            // The address line joins the three address fields, state, city, pincode value and
            // mobile number in that order.
            if (ChooseYourAddress.adreessModel == null) {
                nameforpersonTV.setText("");
                addresssTV.setText("");
            } else {
                nameforpersonTV.setText(ChooseYourAddress.adreessModel.getName());
                addresssTV.setText(ChooseYourAddress.adreessModel.getAddress1() + " , " + ChooseYourAddress.adreessModel.getAddress2() + " , " + ChooseYourAddress.adreessModel.getAddress3() + " , " + ChooseYourAddress.adreessModel.getStatename() + " , " + ChooseYourAddress.adreessModel.getCityname() + " , " + ChooseYourAddress.adreessModel.getPincodeval()
                        + "," + ChooseYourAddress.adreessModel.getMobile());
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        // The cart fetch is the first network call of the screen, and its success triggers the
        // coupon refresh.
        RequestParams params = new RequestParams();
        getcaetitem(params);
    }

    /**
     * Fetches the user's cart and rebuilds itemCartModel and the three totals, joining each server
     * line with the local item table for prices, names and image. A line is kept only when its
     * list and gold prices are both non-zero and its stock is positive. On success it refreshes
     * the summary views and list; on failure or a parse error it retries once.
     */
    private void getcaetitem(final RequestParams params) {
        if (!customProgress.isShowing()) {
            customProgress.show();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        // Every request in this class uses the same 40-second timeout and authorization header.
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_E);
        client.post(EndPoints.useritemcartgetdetail + ConstantsValue.PK_UrbanUserId, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(final String response) {
                try {
                    if (response != null) {
                        // Totals are reset before summing because this method also runs after
                        // every quantity change; without the reset each reload would add to the
                        // old totals.
                        itemCartModel = new ArrayList<ItemCartModel>();
                        totalcartPrice = 0;
                        paytotalcartPrice = 0;
                        totalmrp = 0;
                        JSONArray myJson = new JSONArray(response);

                        // The cart badge count is the server's line count, including lines later
                        // skipped for a zero price or no stock.
                        ConstantsValue.CartCount = myJson.length();
                        // An empty cart opens MainActivity; this activity is not finished here, so
                        // it stays on the back stack.
                        if (myJson.length() == 0) {
                            startActivity(new Intent(getApplicationContext(), MainActivity.class));
                        } else {
                            for (int i = 0; i < myJson.length(); i++) {
                                JSONObject jsonproductModel = myJson.getJSONObject(i);
                                String itemCode = jsonproductModel.getString("itemcode");
                                String id = jsonproductModel.getString("id");
                                String userId = jsonproductModel.getString("userid");
                                String qty_Str = jsonproductModel.getString("qty");
                                String stampDate = jsonproductModel.getString("stampdate");
                                String stampTime = jsonproductModel.getString("stamptime");

                                String stock = jsonproductModel.getString("stock");

                                // The item code is placed into the SQL text as a quoted literal.
                                // Column rate becomes mrp, column discountrate becomes goldrate,
                                // and column goldrate becomes ratestring, which is then used as a
                                // percentage taken off goldrate.
                                String selectQuery = "SELECT itemimage,fullItemName,rate,discountrate,maincatid,subcatid1,subcatid2,flavourid,itemtypeid,weightid,servingid,qtyid,goldrate,deliverystamp FROM " + Tablecreation.ItemMasterFetchNew + " WHERE id='" + itemCode + "'";
                                Cursor cursor = Splash0.db.rawQuery(selectQuery, null);
                                while (cursor.moveToNext()) {

                                    String image = cursor.getString(0);
                                    String fullItemName = cursor.getString(1);
                                    String mrp = cursor.getString(2);
                                    String goldrate = cursor.getString(3);
                                    String maincatid = cursor.getString(4);
                                    String subcatid1 = cursor.getString(5);
                                    String subcatid2 = cursor.getString(6);
                                    String flavourid = cursor.getString(7);
                                    String itemtypeid = cursor.getString(8);
                                    String weightid = cursor.getString(9);
                                    String servingid = cursor.getString(10);
                                    String qtyid = cursor.getString(11);
                                    String ratestring = cursor.getString(12);
                                    String deliverystamp = cursor.getString(13);

                                    String mancatname = SQLOperation.GetMainCatName(maincatid);
                                    String subcatid1name = SQLOperation.Getsubcat1name(subcatid1);
                                    String subcatid2name = SQLOperation.Getsubcat2name(subcatid2);
                                    String itemtypename = SQLOperation.Getitemtypename(itemtypeid);
                                    String flavorname = SQLOperation.Getflavourname(flavourid);
                                    String weightname = SQLOperation.Getweghtiname(weightid);
                                    String servingname = SQLOperation.Getservingname(servingid);
                                    String Qtyname = SQLOperation.Getqtyname(qtyid);
                                    if (mrp.equals("0") || goldrate.equals("0")) {
                                        // items without a price are left out of the cart
                                    } else {

                                        // per is the percent off list price, truncated. Example:
                                        // mrp 2000 and goldrate 1500 give (500 / 2000) * 100 = 25.
                                        // A parse failure leaves it at 0.
                                        int per = 0;
                                        try {
                                            per = (int) (((Double.parseDouble(mrp) - (Double.parseDouble(goldrate))) / Double.parseDouble(mrp)) * 100);
                                        } catch (Exception e) {
                                            e.printStackTrace();

                                        }


                                        // discountrate is goldrate less ratestring percent,
                                        // truncated. Example: goldrate 1500 and ratestring 10 give
                                        // 1500 - 150 = 1350.
                                        int discountrate = 0;
                                        try {
                                            double rateval = (Double.parseDouble(goldrate) * Double.parseDouble(ratestring)) / 100;
                                            discountrate = (int) (Double.parseDouble(goldrate) - (rateval));

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }


                                        // Lines with no stock add nothing to the totals and are
                                        // not put in itemCartModel, so they drop out of both the
                                        // summary and the submitted order.
                                        if (Integer.parseInt(stock) > 0) {
                                            try {
                                                // The (int) cast applies to the parsed price before
                                                // multiplying. Example: list price 999.9 and qty 2
                                                // add 999 * 2 = 1998.
                                                totalmrp = totalmrp + ((int) Double.parseDouble(mrp) * Integer.parseInt(qty_Str));
                                            } catch (Exception e) {
                                                e.printStackTrace();

                                            }
                                            // Non-gold users pay goldrate per unit; gold users pay
                                            // goldrate reduced by ratestring percent. Example:
                                            // goldrate 1500, ratestring 10 and qty 2 add 3000 for
                                            // a non-gold user and (int)(1500 - 150) * 2 = 2700 for
                                            // a gold user.
                                            if (!ConstantsValue.IS_GoldUser) {
                                                paytotalcartPrice = paytotalcartPrice + (((int) Double.parseDouble(goldrate) * Integer.parseInt(qty_Str)));

                                            } else {
                                                try {
                                                    double rateval = (Double.parseDouble(goldrate) * Double.parseDouble(ratestring)) / 100;
                                                    paytotalcartPrice = paytotalcartPrice + ((int) (Double.parseDouble(goldrate) - rateval) * Integer.parseInt(qty_Str));
                                                } catch (Exception e) {
                                                    e.printStackTrace();

                                                }
                                            }


                                            // cash on delivery is not offered for large orders
                                            if (paytotalcartPrice > 10000) {
                                                // The check runs on the running total after each
                                                // counted line. Since the total only grows within
                                                // one load, the state after the last line is what
                                                // the user sees; at 10001 the cash option is
                                                // disabled and the mode is set back to ONLINE.
                                                flag = "ONLINE";
                                                radioforpayRB.setChecked(true);
                                                radioforcashRB.setEnabled(false);
                                                priceboundTV.setVisibility(View.VISIBLE);
                                            } else {
                                                radioforcashRB.setEnabled(true);
                                                priceboundTV.setVisibility(View.GONE);
                                            }
                                            itemCartModel.add(new ItemCartModel(maincatid, itemCode, id, userId, qty_Str, stampDate, stampTime, itemtypename, mrp, goldrate, image, mancatname,
                                                    subcatid1name, subcatid2name, flavorname, weightname, servingname, Qtyname, String.valueOf(per), fullItemName, String.valueOf(discountrate), subcatid1,
                                                    subcatid2, itemtypeid, flavourid, weightid, servingid, qtyid, stock, deliverystamp));
                                        }
                                    }
                                }
                                cursor.close();

                                // This block, including the adapter setup and the coupon refresh
                                // below, sits inside the per-line loop, so it repeats for every
                                // cart line and the last pass leaves the final values on screen.
                                price.setText(getString(R.string.pricet) + " ( " + itemCartModel.size() + " item )");

                                placeyourorderBT.setText(getString(R.string.total1) + " " + getString(R.string.curancy) + " " + paytotalcartPrice);
                                // totalcartPrice keeps the pre-coupon payable so the coupon
                                // handlers can recompute from it. After a reload,
                                // paytotalcartPrice no longer includes any coupon.
                                totalcartPrice = paytotalcartPrice;

                                // Example: totalmrp 3000 and payable 2500 show a discount and
                                // saving of 500.
                                int desc = totalmrp - paytotalcartPrice;
                                price1TV.setText(getString(R.string.curancy) + totalmrp);
                                amountpayable.setText(getString(R.string.curancy) + paytotalcartPrice);
                                discountamt.setText("- " + getString(R.string.curancy) + desc);
                                descountmsgTV.setText("You will save " + getString(R.string.curancy)
                                        + desc + " on this order");


                                orderAdapter = new OrderAdapter(OrderSummary.this, itemCartModel);
                                layoutManager = new LinearLayoutManager(OrderSummary.this, LinearLayoutManager.VERTICAL, false);
                                recyclerView.setLayoutManager(layoutManager);
                                recyclerView.setAdapter(orderAdapter);

                                RequestParams params = new RequestParams();
                                couponmasterfetch(params);

                            }

                        }

                    }

                    if (customProgress.isShowing()) {
                        customProgress.dismiss();
                    }
                } catch (Exception e) {
                    {
                        if (customProgress.isShowing()) {
                            customProgress.dismiss();
                        }
                        e.printStackTrace();


                        if (!reloadgetcaetitem) {
                            reloadgetcaetitem = true;
                            getcaetitem(params);
                        }


                    }
                }

            }

            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                if (customProgress.isShowing()) {
                    customProgress.dismiss();
                }
                Log.d("MSG", "MSG");
                if (!reloadgetcaetitem) {
                    reloadgetcaetitem = true;
                    getcaetitem(params);
                }


            }
        });
    }

    /**
     * Retry guard for the coupon refresh, separate from the other reload flags.
     */
    boolean couponmasterfetch = false;

    /**
     * Replaces the local coupon table with the server's list by deleting all rows and inserting
     * every returned coupon inside one transaction, using a single compiled statement. The apply
     * dialog reads only this table, so its coupons are current only after this finishes.
     */
    private void couponmasterfetch(final RequestParams params) {
        if (!customProgress.isShowing()) {
            customProgress.show();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_E);
        client.post(EndPoints.couponmasterfetch, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                try {

                    if (customProgress.isShowing()) {
                        customProgress.dismiss();
                    }
                    JSONArray couponArray = new JSONArray(response);
                    // The delete is issued before beginTransaction, so it is not part of the
                    // rollback done in the catch block below.
                    SQLOperation.DeleteTable(Tablecreation.E_CouponMaster);
                    Splash0.db.beginTransaction();

                    String sqliteQuery = "INSERT INTO "
                            + Tablecreation.E_CouponMaster
                            + "(id,couponcode,descountpercentage,coupon_status,CouponVisible) VALUES (?,?,?,?,?)";

                    // Compiled once and rebound for each row; clearBindings empties the slots
                    // between rows.
                    SQLiteStatement statement = Splash0.db.compileStatement(sqliteQuery);
                    for (int i = 0; i < couponArray.length(); i++) {
                        // getString throws when a key is missing, which aborts the whole batch and
                        // sends control to the catch block.
                        JSONObject jsonobject = couponArray.getJSONObject(i);
                        String id = jsonobject.getString("id");

                        String couponcode = jsonobject.getString("couponcode");

                        String descountpercentage = jsonobject.getString("descountpercentage");

                        String coupon_status = jsonobject.getString("coupon_status");

                        String CouponVisible = jsonobject.getString("CouponVisible");


                        statement.bindString(1, id);
                        statement.bindString(2, couponcode);
                        statement.bindString(3, descountpercentage);
                        statement.bindString(4, coupon_status);
                        statement.bindString(5, CouponVisible);


                        statement.execute();
                        statement.clearBindings();

                    }
                    Splash0.db.setTransactionSuccessful();
                    Splash0.db.endTransaction();


                } catch (Exception e) {
                    e.printStackTrace();
                    // Ends an open transaction without marking it successful, so SQLite rolls back
                    // the inserts made so far before the retry.
                    if (Splash0.db.inTransaction()) {
                        Splash0.db.endTransaction();
                    }
                    if (customProgress.isShowing()) {
                        customProgress.dismiss();
                    }
                    if (!couponmasterfetch) {
                        couponmasterfetch = true;
                        RequestParams params = new RequestParams();
                        couponmasterfetch(params);
                    }


                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                Log.d("AMs", statusCode + "");
                if (customProgress.isShowing()) {
                    customProgress.dismiss();
                }
                if (!couponmasterfetch) {
                    couponmasterfetch = true;
                    RequestParams params = new RequestParams();
                    couponmasterfetch(params);
                }


            }
        });
    }


    /**
     * RecyclerView adapter over the cart lines. It keeps the list reference it is given, and its
     * quantity and remove controls call the activity's network methods, which either reload the
     * cart and build a new adapter or restart the screen.
     */
    public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.ViewHolder> {

        private final ArrayList<ItemCartModel> mDisplayedValues;
        LayoutInflater inflater;
        Context context;


        OrderAdapter(Context context, ArrayList<ItemCartModel> List) {
            mDisplayedValues = List;
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView productname, productdisc, productprice, deliverytime, productprice2, quantity, stocktv, productpricetv;
            ImageView minus, plus;
            ImageView productimage, goldlockIV;
            LinearLayout linearLayoutbalack;
            TextView orderemoveTV;

            ViewHolder(View itemView) {
                super(itemView);
                productname = itemView.findViewById(R.id.txt_itemname);
                productdisc = itemView.findViewById(R.id.txt_desc);
                productprice = itemView.findViewById(R.id.txt_price);
                deliverytime = (TextView) itemView.findViewById(R.id.txt_deliverytime);
                productprice2 = itemView.findViewById(R.id.productprice2);
                productimage = itemView.findViewById(R.id.img_productimage);
                minus = (ImageView) itemView.findViewById(R.id.img_minus);
                plus = (ImageView) itemView.findViewById(R.id.img_plus);
                quantity = (TextView) itemView.findViewById(R.id.txt_quntity);
                stocktv = (TextView) itemView.findViewById(R.id.stocktv);
                productpricetv = itemView.findViewById(R.id.productprice);
                linearLayoutbalack = itemView.findViewById(R.id.linearLayoutbalack);
                goldlockIV = itemView.findViewById(R.id.imageView6);
                orderemoveTV = itemView.findViewById(R.id.txt_orderemove);


            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = inflater.inflate(R.layout.e_ordersummary_lay, parent, false);
            return new ViewHolder(itemView);
        }

        /**
         * The click listeners capture the bound position and read that index from mDisplayedValues
         * when tapped.
         */
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            holder.plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The plus button stops at the line's stock. Example: qty 3 with stock 3 shows
                    // the no-stock toast; qty 2 with stock 3 sends qty 3. The label changes at
                    // once, and the server reply triggers a full cart reload that redraws from
                    // server data.
                    int max = Integer.parseInt(mDisplayedValues.get(position).qty);
                    int totalstock = Integer.parseInt(mDisplayedValues.get(position).stock);
                    if (max == totalstock) {
                        Utility.showToastred(R.string.nomorestockavailable, OrderSummary.this);
                    } else {
                        max = max + 1;
                        if (max <= Integer.parseInt(mDisplayedValues.get(position).stock)) {
                            holder.quantity.setText(String.valueOf(max));

                            useritemcartupdate(mDisplayedValues.get(position).userid, mDisplayedValues.get(position).itemcode, "" + max, mDisplayedValues.get(position).id);
                        }


                    }
                }
            });


            holder.minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This button never takes the quantity below 1; a line is removed with
                    // orderemoveTV instead.
                    int max = Integer.parseInt(mDisplayedValues.get(position).qty);
                    if (max == 1) {
                        Log.d("AMS", "AMS");
                    } else {
                        max = max - 1;
                        holder.quantity.setText(String.valueOf(max));
                        useritemcartupdate(mDisplayedValues.get(position).userid, mDisplayedValues.get(position).itemcode, "" + max, mDisplayedValues.get(position).id);

                    }


                }
            });


            holder.productname.setText(mDisplayedValues.get(position).mancatname);
            holder.productdisc.setText(mDisplayedValues.get(position).itemFullname);
            holder.productprice.setText(getString(R.string.curancy) + " " + mDisplayedValues.get(position).discountrate);
            holder.productpricetv.setText(getString(R.string.curancy) + " " + mDisplayedValues.get(position).rate);

            holder.productprice2.setText(getString(R.string.curancy) + " " + mDisplayedValues.get(position).goldrateval);

            holder.quantity.setText(mDisplayedValues.get(position).qty);
            holder.deliverytime.setText(getString(R.string.Delivery) + "  " + mDisplayedValues.get(position).deliverystamp + "  " + getString(R.string.Day));

            // Fewer than 5 units left shows the stock text in red; 5 or more shows it in black.
            if (Integer.parseInt(mDisplayedValues.get(position).stock) >= 5) {
                holder.stocktv.setTextColor(getResources().getColor(R.color.black));
            } else {
                holder.stocktv.setTextColor(getResources().getColor(R.color.red));
            }

            holder.stocktv.setText(mDisplayedValues.get(position).stock + " " + getString(R.string.productleft));

            // The lock icon shows the unlocked image for gold users and the lock image for
            // everyone else.
            if (ConstantsValue.IS_GoldUser) {

                holder.goldlockIV.setBackgroundResource(R.drawable.goldunloack);
            } else {

                holder.goldlockIV.setBackgroundResource(R.drawable.lock);
            }
            holder.productimage.setScaleType(ImageView.ScaleType.FIT_XY);
            String url = mDisplayedValues.get(position).image;
            // Glide first loads a thumbnail at half the requested size, then the full image.
            Glide.with(OrderSummary.this).load(url).thumbnail(0.5f).into(holder.productimage);
            holder.productimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SQLOperation.LoadItemMaster1(mDisplayedValues.get(position).itemcode, OrderSummary.this);
                }
            });
            holder.productdisc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SQLOperation.LoadItemMaster1(mDisplayedValues.get(position).itemcode, OrderSummary.this);
                }
            });
            holder.linearLayoutbalack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping linearLayoutbalack sends non-gold users to the subscription screen
                    // with PlanType set to "Gold"; for gold users it does nothing.
                    if (!ConstantsValue.IS_GoldUser) {
                        ConstantsValue.PlanType = "Gold";
                        context.startActivity(new Intent(context, SubscriptionPlan2.class));
                    }
                }
            });
            // Removal deletes the line by its cart row id, not by item code.
            holder.orderemoveTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RequestParams params = new RequestParams();
                    removefromorder(params, mDisplayedValues.get(position).id);
                }
            });


        }


        @Override
        public int getItemCount() {
            return mDisplayedValues.size();
        }


    }

    /**
     * Deletes one cart line by its cart row id, then starts a new instance of this activity and
     * finishes the current one, so the address, cart and totals are loaded again from the start. A
     * failure or exception retries once.
     */
    private void removefromorder(final RequestParams params, final String id) {
        if (!customProgress.isShowing()) {
            customProgress.show();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_E);

        client.post(EndPoints.useritemcartdelete + id, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                try {
                    if (response != null) {
                        if (customProgress.isShowing()) {
                            customProgress.dismiss();
                        }
                        // Starting a fresh OrderSummary instead of calling getcaetitem also gives
                        // the new instance unset retry flags, since they belong to the finished
                        // instance.
                        Intent intent = new Intent(OrderSummary.this, OrderSummary.class);
                        startActivity(intent);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (customProgress.isShowing()) {
                        customProgress.dismiss();
                    }
                    if (!reloadremovefromorder) {
                        reloadremovefromorder = true;
                        RequestParams params = new RequestParams();
                        removefromorder(params, id);
                    }


                }


            }


            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                Log.d("MSG", "MSG");
                if (customProgress.isShowing()) {
                    customProgress.dismiss();
                }
                if (!reloadremovefromorder) {
                    reloadremovefromorder = true;
                    RequestParams params = new RequestParams();
                    removefromorder(params, id);
                }


            }
        });
    }


    /**
     * Sends the new quantity for one cart line and, on success, reloads the whole cart so totals
     * and stock limits come from the server. A failure retries once with the same arguments, and
     * the label set by the caller stays as it is until a reload.
     */
    public void useritemcartupdate(final String userid, final String item_Code, final String quntity, final String id) {

        RequestParams params = new RequestParams();
        params.put("userid", userid);
        params.put("itemcode", item_Code);
        params.put("qty", quntity);
        params.put("id", id);
        if (!customProgress.isShowing()) {
            customProgress.show();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_E);

        client.post(EndPoints.useritemcartupdate, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                try {
                    if (response != null) {
                        if (customProgress.isShowing()) {
                            customProgress.dismiss();
                        }
                        // The reload rebuilds itemCartModel, the totals and the adapter, which
                        // also drops any coupon applied before.
                        RequestParams params = new RequestParams();
                        getcaetitem(params);

                    }
                } catch (Exception e) {
                    if (customProgress.isShowing()) {
                        customProgress.dismiss();
                    }
                    e.printStackTrace();


                    if (!reloaduseritemcartupdate) {
                        reloaduseritemcartupdate = true;
                        useritemcartupdate(userid, item_Code, quntity, id);
                    }


                }


            }


            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                Log.d("MSG", "MSG");
                if (customProgress.isShowing()) {
                    customProgress.dismiss();
                }
                if (!reloaduseritemcartupdate) {
                    reloaduseritemcartupdate = true;
                    useritemcartupdate(userid, item_Code, quntity, id);
                }


            }
        });
    }


    /**
     * Opens Razorpay Checkout for paytotalcartPrice. The result arrives through the payment
     * callbacks below, which are the only path from an online payment to lastoperation.
     */
    private void startPayment() {
        final Checkout checkout = new Checkout();

        checkout.setImage(R.mipmap.appicon);

        /**
         * Pass your payment options to the Razorpay Checkout as a JSONObject
         */
        try {
            // The gateway takes the amount in the smallest currency unit, so 1250 rupees is sent
            // as 125000.
            int pay = paytotalcartPrice * 100;
            String desc = "";
            // With a non-zero total at least one line was kept, so get(0) has an element. One line
            // uses that item's name as the description; more lines use a fixed label.
            if (itemCartModel.size() > 1) {
                desc = "Proteins";
            } else {
                desc = itemCartModel.get(0).getItemname();
            }
            JSONObject options = new JSONObject();
            options.put("name", "UrbanFit");
            options.put("description", desc);
            options.put("amount", pay);
            options.put("currency", "INR");
            options.put("image", EndPoints.AppImages + "/appicon.png");
            JSONObject preFill = new JSONObject();
            preFill.put("email", ConstantsValue.EmailID);
            preFill.put("contact", ConstantsValue.MobileNumber);
            options.put("prefill", preFill);


            checkout.open(OrderSummary.this, options);
        } catch (Exception e) {
            Log.e("", "Error in starting Razorpay Checkout", e);
        }
    }


    /**
     * Cash orders get a confirmation dialog and are submitted only on yes; online orders, reached
     * after a successful payment, are submitted at once. This is also the retry target when the
     * order request fails, so a failed cash order asks for confirmation again.
     */
    public void lastoperation() {

        if (flag.equals("COD")) {
            final Dialog dialog = new Dialog(OrderSummary.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.customdialog);
            final Button yesbutton = (Button) dialog.findViewById(R.id.button1);
            final Button nobutton = (Button) dialog.findViewById(R.id.button2);
            CheckBox chkSure = (CheckBox) dialog.findViewById(R.id.chkSure);
            chkSure.setVisibility(View.GONE);
            final TextView textView5 = (TextView) dialog.findViewById(R.id.textView5);

            textView5.setText(getString(R.string.confirmationorder));
            // With cancel disabled, the dialog closes only through yes or no; no simply leaves the
            // order unplaced.
            dialog.setCancelable(false);
            yesbutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();

                    callappapi();


                }
            });

            nobutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();

                }
            });

            dialog.show();
        } else {

            callappapi();

        }
    }

    /**
     * Submits the order in two chained requests. First it sends one JSON object per cart line to
     * the order endpoint, which replies with a JSON array of order ids. Then it sends one payment
     * record per id to the payment endpoint. ConfirmOrder opens after the second request succeeds,
     * or after it fails twice.
     */
    public void callappapi() {

        Transactionsarray3 = new JSONArray();

        // If putting a field throws, that line's object is not added and the remaining lines are
        // still sent.
        for (int i = 0; i < itemCartModel.size(); i++) {
            JSONObject object3 = new JSONObject();
            try {
                object3.put("itemcode", itemCartModel.get(i).getItemcode());


                object3.put("catid", itemCartModel.get(i).getMaincatid());
                object3.put("subcat1", itemCartModel.get(i).getSubcatid1());
                object3.put("subcat2", itemCartModel.get(i).getSubcatid2());
                object3.put("flavourid", itemCartModel.get(i).getFlavour());
                object3.put("itemtypeid", itemCartModel.get(i).getItemtypeid());
                object3.put("servingid", itemCartModel.get(i).getServingid());
                object3.put("qtyid", itemCartModel.get(i).getQtyidd());
                object3.put("weightid", itemCartModel.get(i).getWeight());
                object3.put("qty", itemCartModel.get(i).getQty());


                object3.put("userid", ConstantsValue.PK_UrbanUserId);
                // adreessModel is non-null here because placeyourorderBT blocks ordering without
                // an address.
                object3.put("addressid", ChooseYourAddress.adreessModel.getId());

                // Order and modify dates and times are sent as empty strings.
                object3.put("orderdate", "");
                object3.put("ordertime", "");
                object3.put("modifydate", "");
                object3.put("modifytime", "");
                object3.put("status", "O");
                object3.put("stampuser", ConstantsValue.Name);
                object3.put("stampid", ConstantsValue.PK_UrbanUserId);
                Transactionsarray3.put(object3);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            Log.d("RecoveryTrsc", Transactionsarray3.toString());
            entity = new StringEntity(Transactionsarray3.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        entity.setContentType(new BasicHeader("Content-Type", "application/json"));
        if (!customProgress.isShowing()) {
            customProgress.show();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_E);
        // This post sends the JSON body with an explicit application/json content type, unlike the
        // form-parameter posts used for the cart calls.
        client.post(OrderSummary.this, EndPoints.ordermasteraddall, entity, "application/json", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                try {

                    JSONArray myJson = new JSONArray(response);
                    Transactionsarray1 = new JSONArray();
                    for (int i = 0; i < myJson.length(); i++) {
                        // Every payment record carries the whole paytotalcartPrice. Example: with
                        // two returned ids and a total of 900, both records say 900.
                        orderId = myJson.getString(i);
                        Log.d("MSG", orderId);
                        try {
                            JSONObject object3 = new JSONObject();
                            object3.put("orderid", orderId);
                            object3.put("userid", ConstantsValue.PK_UrbanUserId);
                            object3.put("amount", paytotalcartPrice);

                            // Both branches send the same paymentId; only the paymode text follows
                            // flag.
                            if (flag.equals("COD")) {
                                object3.put("paymentid", paymentId);
                                object3.put("paymode", "COD");
                            } else {
                                object3.put("paymentid", paymentId);
                                object3.put("paymode", "ONLINE");
                            }
                            object3.put("stampdate", "");
                            object3.put("stamptime", "");
                            Transactionsarray1.put(object3);

                        } catch (Exception e) {
                            if (customProgress.isShowing()) {
                                customProgress.dismiss();
                            }
                            e.printStackTrace();

                        }
                    }

                    try {
                        Log.d("RecoveryTrsc", Transactionsarray1.toString());
                        entity = new StringEntity(Transactionsarray1.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    entity.setContentType(new BasicHeader("Content-Type", "application/json"));

                    // Dismissing and then showing the progress dialog keeps one dialog visible
                    // while the second request runs.
                    if (customProgress.isShowing()) {
                        customProgress.dismiss();
                    }
                    if (!customProgress.isShowing()) {
                        customProgress.show();
                    }
                    AsyncHttpClient client = new AsyncHttpClient();
                    client.setTimeout(40000);
                    client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_E);
                    // The client here is a new local instance, and the retry below reuses it.
                    client.post(OrderSummary.this, EndPoints.orderpaymenttrscadd, entity, "application/json", new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(String response) {
                            if (customProgress.isShowing()) {
                                customProgress.dismiss();
                            }
                            startActivity(new Intent(getApplicationContext(), ConfirmOrder.class));

                        }

                        @Override
                        public void onFailure(int statusCode, Throwable error, String content) {
                            Log.d("MSG", "MSG");
                            if (customProgress.isShowing()) {
                                customProgress.dismiss();
                            }
                            if (!reloadpaymenttrsc) {
                                reloadpaymenttrsc = true;
                                // The retry re-posts with this same handler, so a second failure
                                // lands in the else branch because reloadpaymenttrsc is already
                                // set. Either way the user reaches ConfirmOrder, with an error
                                // toast after the second failure.
                                client.post(OrderSummary.this, EndPoints.orderpaymenttrscadd, entity, "application/json", this);
                            } else {
                                Utility.showToastred(R.string.somethingwentwrongatserverend, OrderSummary.this);
                                startActivity(new Intent(getApplicationContext(), ConfirmOrder.class));
                            }


                        }
                    });

                } catch (Exception e) {
                    if (customProgress.isShowing()) {
                        customProgress.dismiss();
                    }
                    e.printStackTrace();

                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error,
                                  String content) {
                if (customProgress.isShowing()) {
                    customProgress.dismiss();
                }
                Log.d("MSG", "MSG");

                // A failed order post goes back through lastoperation, so cash orders show the
                // confirmation dialog again; a second failure only shows an error toast.
                if (!reloadlastoperation) {
                    reloadlastoperation = true;
                    lastoperation();
                } else {
                    Utility.showToastred(R.string.somethingwentwrongatserverend, OrderSummary.this);
                }


            }
        });
    }

    /**
     * Whichever success callback the gateway invokes, the payment id is stored before
     * lastoperation runs, so callappapi sends it with every payment record.
     */
    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
        try {
            Log.e("Message", "" + s);
            Log.e("paymentData", "" + new Gson().toJson(paymentData));
            paymentId = paymentData.getPaymentId();
            lastoperation();
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    /**
     * A payment error only shows the gateway's message; no order is sent, and the user can press
     * place order again to reopen the gateway.
     */
    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
        try {
            Log.e("Message", "" + s);
            Toast.makeText(this, s + "", Toast.LENGTH_SHORT).show();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onPaymentSuccess(String s) {
        try {
            Log.d("AMD", s);
            paymentId = s;
            lastoperation();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onPaymentError(int i, String s) {
        try {
            Log.e("Message", "" + s);
            Toast.makeText(this, s + "", Toast.LENGTH_SHORT).show();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }


    /**
     * ListView adapter for the coupon dialog. It inflates each row once and reuses it through a
     * ViewHolder kept in the view's tag.
     */
    public class MyAdapter1 extends BaseAdapter {


        private final ArrayList<PlanCouponModel> planCouponModels;

        LayoutInflater inflater;


        MyAdapter1(Context context, ArrayList<PlanCouponModel> planCouponModels) {
            this.planCouponModels = planCouponModels;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return planCouponModels.size();
        }


        /**
         * getItem returns the index rather than the model; the dialog's click handler reads the
         * code from the row's text instead.
         */
        @Override
        public Object getItem(int i) {
            return i;


        }

        private class ViewHolder {
            TextView couponTV, applytv, couponvaltv;
        }


        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.subs_plan_list_item4, null);
                holder.couponTV = (TextView) convertView.findViewById(R.id.desc1);
                holder.applytv = (TextView) convertView.findViewById(R.id.button3);
                holder.couponvaltv = (TextView) convertView.findViewById(R.id.couponval);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.couponTV.setText(planCouponModels.get(position).couponcode);
            // The stored coupon value is shown as a rupee amount, matching how the apply button
            // subtracts it from the total.
            holder.couponvaltv.setText(planCouponModels.get(position).descountpercentage + " \u20b9 OFF On your plan");


            return convertView;
        }


    }


}
