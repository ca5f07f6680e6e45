/*
 * Shows the checkout screen for the plan chosen in SubscriptionPlan2 and works out the payable
 * price from local SQLite tables read through the shared Splash0.db handle. initialization credits
 * the unused days of an active non-Gold plan, fills the price views and sets amountPaise; the
 * coupon dialog recomputes that value and the pay button reads it. A background request refreshes
 * the coupon table that the dialog lists. Paying either opens Razorpay Checkout, whose result
 * callbacks feed paymentServiceCall, or skips straight to it when the amount is zero. AddPayment
 * then chains into GetProfileDetails, which opens MainActivity.
 */
package com.myproject.urbanfitapplication.plan_screen;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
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
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.onlinit.Login4;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.other_screen.MainActivity;
import com.myproject.urbanfitapplication.other_screen.Model.PlanCouponModel;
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
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both Razorpay result interfaces, so payment outcomes arrive through whichever
 * onPaymentSuccess or onPaymentError overload the library invokes.
 */
public class SubscriptionPlan3 extends Activity  implements PaymentResultListener, PaymentResultWithDataListener {
    LinearLayout ham_iconIV;
    CustomProgress customProgress;
    LinearLayout oldplanlay;
    TextView plan_title, discount, savepercentage, percentageamount, amount, saveamount;
    TextView gotacoupon;
    LinearLayout couponlay;
    Button paybtn;
    TextView couponcode, couponamount;
    ListView couponlist;
    TextView plantype, planmember;
    /**
     * Name of the selected plan, read from PlanMasterNew; it also becomes the checkout
     * description.
     */
    String packname;
    /**
     * Plan price before any credit or coupon, kept as the raw column string; every payable amount
     * and the coupon limit check start from it.
     */
    String descountamount;
    /**
     * Savings figure as a string; initialization rewrites it with the old-plan credit added, and
     * the coupon handler adds the coupon value to it.
     */
    String savepercentageamount;
    TextView oldplannametv,oldplanamounttv;
    ArrayList<PlanCouponModel> selectplanlist = new ArrayList<PlanCouponModel>();
    MyAdapter1 adapter1;

    /**
     * Amount to charge in paise (rupees times 100, rounded), set by initialization and by a
     * successful coupon apply. Zero makes the pay button skip Checkout.
     */
    int amountPaise = 0;
    /**
     * Rupee credit for unused days of the active non-Gold plan; 0.0 means no credit, and every
     * price step tests it against 0.0.
     */
    double oldplanamount=0.0;
    /**
     * The "0" defaults matter when no active plan row exists, because the later Integer.parseInt
     * comparison then sees zero remaining days and never applies the cap.
     */
    String oldplantype= "0" ,oldplanvalidity1="0",oldamount1="0",oldplanname1="0",oldremainingdays="0",
    oldFK_PurchasePlanId="0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subscription_plan_detail);
        // The database handle is a static shared with other screens, so it is opened here only if
        // nothing else has opened it yet.
        if (Splash0.db==null){
            Splash0.db = openOrCreateDatabase(ConstantsValue.DBanme, Context.MODE_PRIVATE, null);
        }
        initialization();
    }
    private void initialization() {
        customProgress = new CustomProgress(this, R.drawable.progress);
        plan_title = (TextView)findViewById(R.id.plan_title);
        discount = (TextView)findViewById(R.id.discount);
        savepercentage = (TextView)findViewById(R.id.savepercentage);
        percentageamount = (TextView)findViewById(R.id.percentageamount);
        amount = (TextView)findViewById(R.id.amount);
        saveamount = (TextView)findViewById(R.id.saveamount);
        gotacoupon = (TextView)findViewById(R.id.gotacoupon);
        couponlay = (LinearLayout)findViewById(R.id.couponlay);
        paybtn = (Button)findViewById(R.id.paybtn);
        couponcode = (TextView)findViewById(R.id.couponcode);
        couponamount = (TextView)findViewById(R.id.couponamount);
        ham_iconIV = (LinearLayout)findViewById(R.id.ham_icon);
        plantype = (TextView)findViewById(R.id.plantype);
        planmember = (TextView)findViewById(R.id.planmember);
        oldplanlay = (LinearLayout)findViewById(R.id.oldplanlay);
        oldplannametv = (TextView)findViewById(R.id.oldplanname);
        oldplanamounttv = (TextView)findViewById(R.id.oldplanamount);
        // Preloads Checkout resources early so that opening the payment sheet later is faster.
        Checkout.preload(this);
        // Underline the coupon link text
        String text = getString(R.string.gotacoupon);
        SpannableString content = new SpannableString(text);
        content.setSpan(new UnderlineSpan(), 0, text.length(), 0);
        gotacoupon.setText(content);

        couponlay.setVisibility(View.GONE);
        oldplanlay.setVisibility(View.GONE);

        // The back control returns to the plan list and finishes this screen rather than stacking
        // another copy.
        ham_iconIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SubscriptionPlan3.this, SubscriptionPlan2.class);
                startActivity(intent);
                finish();
            }
        });
        // Finds active plan purchases other than Gold; if more than one row matches, each later
        // row overwrites the old* fields, so the last row wins.
        Cursor k = Splash0.db.rawQuery("SELECT PK_TransactionId,planexpirydate,remainingdays,planmember,FK_PurchasePlanId,plantype FROM " + Tablecreation.PlanPaymentTrsc
                + " WHERE planstatus='Y' AND plantype!='Gold'", null);
        while (k.moveToNext()) {
            oldremainingdays =k.getString(2);
            oldFK_PurchasePlanId =k.getString(4);
            oldplantype =k.getString(5);
            // Looks up the master row of the active plan by its id to get its name (column 2),
            // price (column 4) and validity in days (column 7).
            Cursor k1 = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.PlanMasterNew + " WHERE PK_PurchasePlanId='" + oldFK_PurchasePlanId + "'", null);
            while (k1.moveToNext()) {
                oldplanname1  = k1.getString(2);
                oldamount1  = k1.getString(4);
                oldplanvalidity1  = k1.getString(7);
                // Credit is the per-day cost times the remaining days. For example, price 3000
                // over 90 days gives 33.33 per day, and 30 days left gives a credit of 1000, shown
                // as "- ₹ 1000".
                double perdaycost1 = (Double.parseDouble(oldamount1) / Double.parseDouble(oldplanvalidity1));

                 oldplanamount = (Double.parseDouble(oldremainingdays) * perdaycost1);
                // The display rounds to whole rupees, while oldplanamount keeps the fraction for
                // the price arithmetic below.
                int z=(int)Math.round(oldplanamount);
                oldplannametv.setText(oldplanname1+" - "+oldplantype+" Plan");
                oldplanamounttv.setText("- \u20B9 "+z);
                oldplanlay.setVisibility(View.VISIBLE);
            }
        }
        plantype.setText(ConstantsValue.PlanType);
        // The member line is shown only for Basic and Consultation plans. A planmember value of
        // "D" shows the dietitian label and any other value shows the trainer label.
        if (ConstantsValue.PlanType.equals("Basic")||ConstantsValue.PlanType.equals("Consultation")) {
            planmember.setVisibility(View.VISIBLE);
            if (SubscriptionPlan2.planmember.equals("D")){
                planmember.setText(getString(R.string.dietitian));
            } else {
                planmember.setText(getString(R.string.fitnesstrainer));
            }
        } else {
            planmember.setVisibility(View.GONE);
        }

        // Reads the plan selected on the previous screen; the plan id is concatenated directly
        // into the SQL text.
        Cursor cursor = Splash0.db.rawQuery("SELECT planname,amount ,descountamount,savepercentage,savepercentageamount,plantype,planvalidity FROM " + Tablecreation.PlanMasterNew + " WHERE  PK_PurchasePlanId = '" + SubscriptionPlan2.FK_PurchasePlanId + "'", null);
        while (cursor.moveToNext()) {
            packname = cursor.getString(0);
            String amount1 = cursor.getString(1);
            descountamount = cursor.getString(2);
            String savepercentage1 = cursor.getString(3);
            savepercentageamount = cursor.getString(4);
            String plantype1 = cursor.getString(5);
            String planvalidity1 = cursor.getString(6);
            // Upgrading to Gold discards the credit computed above and hides its row.
            if(plantype1.equals("Gold")){
                oldplanlay.setVisibility(View.GONE);
                oldplanamount=0.0;
            } else {
                // Caps the credit when the old plan has more days left than the new plan lasts.
                // For example, 60 days left against a 30-day plan at 33.33 per day gives 30 ×
                // 33.33 = 1000 instead of 2000.
                if (Integer.parseInt(oldremainingdays)>Integer.parseInt(planvalidity1)){

                    double perdaycost1 = (Double.parseDouble(oldamount1) / Double.parseDouble(oldplanvalidity1));

                    oldplanamount = (Double.parseDouble(planvalidity1) * perdaycost1);
                    int z=(int)Math.round(oldplanamount);
                    oldplannametv.setText(oldplanname1+" - "+oldplantype+" Plan");
                    oldplanamounttv.setText("- \u20B9 "+z);
                }
            }
            plan_title.setText(packname);
            discount.setText("\u20B9 " + amount1);
            savepercentage.setText("Save " + savepercentage1 + " %");
            percentageamount.setText("- \u20B9 " + savepercentageamount);
            // Folds the credit into the displayed savings. Savings 500 plus credit 1000 becomes
            // the string "1500.0", which is why it is parsed again before rounding.
            if (oldplanamount!=0.0){
                double   dd=Double.parseDouble(savepercentageamount);
                dd=dd+oldplanamount;
                savepercentageamount=String.valueOf(dd);
            }
            double savepercentageamount1 = Math.round(Double.parseDouble(savepercentageamount));
            int z=(int)savepercentageamount1;
            saveamount.setText("\u20B9 " + z);
            // Payable is the plan price minus the credit. For example, 2500 − 1000 = 1500 rupees,
            // so amountPaise becomes 150000 and the view shows ₹ 1500.
            double am = Double.parseDouble(descountamount);
            if (oldplanamount!=0.0){
                am=am-oldplanamount;
            }
            int i = (int) Math.round(100.0 * am);
            amountPaise = i;
            double am1 = Math.round(am);
            int z1=(int)am1;
            amount.setText("\u20B9 " + z1);

            // Any value containing "$" hides its view; the savings check runs on the string as it
            // was possibly rewritten above.
            if (packname.contains("$")) {
                plan_title.setVisibility(View.GONE);
            }
            if (descountamount.contains("$")) {
                discount.setVisibility(View.GONE);
            }
            if (savepercentage1.contains("$")) {
                savepercentage.setVisibility(View.GONE);
            }
            if (savepercentageamount.contains("$")) {
                percentageamount.setVisibility(View.GONE);
            }
            if (savepercentageamount.contains("$")) {
                saveamount.setVisibility(View.GONE);
            }
            if (amount1.contains("$")) {
                amount.setVisibility(View.GONE);
            }
        }
        // Opens the coupon dialog, which lists coupons from the local table as it stands when the
        // dialog opens, so coupons fetched by GetPlanCoupon afterwards appear only on the next
        // open.
        gotacoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Dialog dialog = new Dialog(SubscriptionPlan3.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.customdialog2);
                ImageView button2 = (ImageView) dialog.findViewById(R.id.button2);
                Button cnfrmbut = (Button) dialog.findViewById(R.id.button3);
                final EditText couponcode=(EditText)dialog.findViewById(R.id.editTextCode);
                TextView textView5 = (TextView) dialog.findViewById(R.id.textView5);

                couponlist = (ListView) dialog.findViewById(R.id.lvProducts);

                // Only rows with coupon_status 'Y' and couponvisible "Y" are offered in the list.
                selectplanlist = new ArrayList<PlanCouponModel>();
                Cursor k = Splash0.db.rawQuery("SELECT id,planid,couponcode,descountpercentage ,coupon_status,couponvisible " +
                        "FROM " + Tablecreation.PlanCouponMasterNew + " where coupon_status = 'Y'", null);
                while (k.moveToNext()){
                    String id  = k.getString(0);
                    String planid = k.getString(1);
                    String couponcode1 = k.getString(2);
                    String descountpercentage = k.getString(3);
                    String coupon_status = k.getString(4);
                    String couponvisible = k.getString(5);
                if (couponvisible.equals("Y")) {

                        PlanCouponModel adSelectModel = new PlanCouponModel(id, planid, couponcode1, descountpercentage, coupon_status);
                        selectplanlist.add(adSelectModel);
                    }
                }
                adapter1 = new MyAdapter1(SubscriptionPlan3.this,selectplanlist);
               couponlist.setAdapter(adapter1);
                textView5.setText(plan_title.getText().toString());

                dialog.setCancelable(false);
                // Tapping a row copies the code text from the row's desc1 view, which MyAdapter1
                // fills, into the input and puts the cursor at its end.
                couponlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                        TextView textView = (TextView) arg1.findViewById(R.id.desc1);
                        String s2 = textView.getText().toString();
                        couponcode.setText(s2);
                        couponcode.setSelection(couponcode.getText().toString().length());
                    }
                });
                button2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                cnfrmbut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty code shows a toast and leaves the dialog open.
                        if (couponcode.getText().toString().length()==0){
                            Utility.showToastred(R.string.entercoupon, SubscriptionPlan3.this);
                        }
                     else{
                            String couponcode2 = couponcode.getText().toString().toUpperCase();
                            // The typed code is upper-cased before lookup, and this query does not
                            // filter on status or visibility, unlike the list above.
                            Cursor k = Splash0.db.rawQuery("SELECT descountpercentage FROM " + Tablecreation.PlanCouponMasterNew + " where couponcode = ?", new String[]{couponcode2});
                            if (k.getCount()==0){
                                Utility.showToastred(R.string.invalidcoupon, SubscriptionPlan3.this);
                            } else {
                                // Each matching row is checked and applied in turn; the
                                // descountpercentage column is used as a rupee amount, matching
                                // the "₹ OFF" text in the list.
                                while (k.moveToNext()){
                                String descountpercentage = k.getString(0);
                                double  couponamt=Double.parseDouble(descountpercentage);
                                double   descountamt=Double.parseDouble(descountamount);
                                // A coupon worth more than the plan price is rejected and the
                                // dialog stays open.
                                if (couponamt>descountamt){
                                    Utility.showToastred(R.string.invalidcoupon, SubscriptionPlan3.this);
                                } else {
                                    dialog.dismiss();
                            couponlay.setVisibility(View.VISIBLE);
                            SubscriptionPlan3.this.couponcode.setText(couponcode2);
                            couponamount.setText("- \u20B9 " + descountpercentage);
                             // The price is recomputed from descountamount rather than from the
                             // current amountPaise, so applying a second coupon replaces the
                             // first. For example, 2500 − 200 − 1000 credit = 1300 rupees, which
                             // is 130000 paise.
                             double   am=Double.parseDouble(descountamount)-Double.parseDouble(descountpercentage);
                            if (oldplanamount!=0.0){
                                am=am-oldplanamount;
                            }
                            int i = (int) Math.round(100.0 * am);
                            amountPaise = i;
                            double am1 = Math.round(am);
                            int z1=(int)am1;
                            amount.setText("\u20B9 " + z1);
                             // Savings also restart from the stored savings string plus this
                             // coupon's value, then the credit is added when it is non-zero.
                             double   savepercentageamount1=Double.parseDouble(savepercentageamount)+Double.parseDouble(descountpercentage);
                                    if (oldplanamount!=0.0){
                                        savepercentageamount1=savepercentageamount1+oldplanamount;
                                    }
                                    double savepercentageamount2 = Math.round(savepercentageamount1);
                                    int z3=(int)savepercentageamount2;
                                    saveamount.setText("\u20B9 " + z3);
                            Utility.showToastgreen(R.string.coupnapplysuccess, SubscriptionPlan3.this);
                                }
                                }
                            }
                        }

                    }
                });
                dialog.show();
            }
        });
        paybtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plan free
                if (amountPaise==0){

                    // When nothing is left to pay, a confirmation dialog (with its checkbox
                    // hidden) stands in for Checkout, and the order is recorded with "N/A" as the
                    // payment id.
                    final Dialog dialog = new Dialog(SubscriptionPlan3.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.customdialog);
                    Button cnfrmbut = (Button) dialog.findViewById(R.id.button1);
                    Button cnfrmbutNO = (Button) dialog.findViewById(R.id.button2);
                    CheckBox chkSure = (CheckBox) dialog.findViewById(R.id.chkSure);
                    chkSure.setVisibility(View.GONE);
                    TextView textView5 = (TextView) dialog.findViewById(R.id.textView5);
                    textView5.setText(getString(R.string.suretoplaceorder));
                    dialog.setCancelable(false);
                    cnfrmbut.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                                    paymentServiceCall("N/A");
                        }
                    });
                    cnfrmbutNO.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // cancel
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    // Any non-zero amountPaise, including a negative one, goes to Checkout.
                    startPayment();
                }
            }
        });
        //Get Coupon
        RequestParams params = new RequestParams();
        // These parameters are built after the plan query, so plan_title already holds the plan
        // name when it is sent.
        params.add("planid", "" + SubscriptionPlan2.FK_PurchasePlanId);
        params.add("userid", "" + Splash0.userSession.getUserId());
        params.add("planname", "" + plan_title.getText().toString());
        params.add("DeviceId", ConstantsValue.DeviceId);
        params.add("DeviceType", ConstantsValue.DEVICETYPE);
        params.add("version", ConstantsValue.versionNo);
        GetPlanCoupon(params);

    }
    /**
     * Posts to the coupon endpoint and, on status 50, replaces the whole local coupon table with
     * the returned list; other status values leave the table untouched.
     */
    public void GetPlanCoupon(RequestParams params) {
        try {
            AsyncHttpClient client = new AsyncHttpClient();
            // Timeout of 40000 ms, the same value used by every request on this screen.
            client.setTimeout(40000);
            client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_U);
            client.post(EndPoints.GetPlanCoupon, params, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(String content) {

                    try {
                        JSONObject jsonObject = new JSONObject(content);
                        int Status = jsonObject.getInt("Status");
                        if (Status == 50) {
                            JSONArray loginarray = jsonObject.getJSONArray("PlanCouponMaster");
                            // All existing rows are deleted before the insert, so the table
                            // mirrors only the latest response.
                            SQLOperation.DeleteTable(Tablecreation.PlanCouponMasterNew);
                            Splash0.db.beginTransaction();
                            String sql1 = "INSERT INTO " + Tablecreation.PlanCouponMasterNew+ "(id,planid,couponcode,descountpercentage,coupon_status,couponvisible)" +
                                    " VALUES (?,?,?,?,?,?)";
                            SQLiteStatement statement = Splash0.db.compileStatement(sql1);
                            // A single compiled statement is reused for each row; clearBindings
                            // resets it between rows.
                            for (int i = 0; i < loginarray.length(); i++) {
                                JSONObject post = loginarray.getJSONObject(i);
                                statement.bindString(1, post.getString("id"));
                                statement.bindString(2, post.getString("planid"));
                                statement.bindString(3, post.getString("couponcode"));
                                statement.bindString(4, post.getString("descountpercentage"));
                                statement.bindString(5, post.getString("coupon_status"));
                                statement.bindString(6, post.getString("CouponVisible"));
                                statement.execute();
                                statement.clearBindings();
                            }
                            // Marking the transaction successful before endTransaction commits all
                            // inserted rows together.
                            Splash0.db.setTransactionSuccessful();
                            Splash0.db.endTransaction();
                        }

                    } catch (JSONException e) {
                        // When the exception message contains either phrase, the table is dropped,
                        // SQLOperation.CreateTable rebuilds it, and the same response is inserted
                        // again; this retry reads the visibility flag from the lowercase
                        // "couponvisible" key.
                        if (Objects.requireNonNull(e.getMessage()).contains("has no column") || e.getMessage().contains("columns but")) {
                            try {
                                SQLOperation.DropTable(Tablecreation.PlanCouponMasterNew);
                                SQLOperation.CreateTable();
                                JSONObject jsonObject = new JSONObject(content);
                                JSONArray loginarray = jsonObject.getJSONArray("PlanCouponMaster");
                                SQLOperation.DeleteTable(Tablecreation.PlanCouponMasterNew);
                                Splash0.db.beginTransaction();
                                String sql1 = "INSERT INTO " + Tablecreation.PlanCouponMasterNew + "(id,planid,couponcode," +
                                        "descountpercentage,coupon_status,couponvisible) VALUES (?,?,?,?,?,?)";
                                SQLiteStatement statement = Splash0.db.compileStatement(sql1);
                                for (int i = 0; i < loginarray.length(); i++) {
                                    JSONObject post = loginarray.getJSONObject(i);
                                    statement.bindString(1, post.getString("id"));
                                    statement.bindString(2, post.getString("planid"));
                                    statement.bindString(3, post.getString("couponcode"));
                                    statement.bindString(4, post.getString("descountpercentage"));
                                    statement.bindString(5, post.getString("coupon_status"));
                                    statement.bindString(6, post.getString("couponvisible"));
                                    statement.execute();
                                    statement.clearBindings();
                                }
                                Splash0.db.setTransactionSuccessful();
                                Splash0.db.endTransaction();
                            } catch (Exception d) {
                                e.printStackTrace();
                            }
                        }
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Throwable error, String content) {
                    // A failed coupon refresh only logs, so the dialog keeps showing whatever the
                    // table already held.
                    Log.d("AMD", "AMS");

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Feeds the coupon list in the dialog from a list the caller supplies; the adapter keeps a
     * reference to that list rather than a copy.
     */
    public class MyAdapter1 extends BaseAdapter {

        LayoutInflater inflater;
        private final ArrayList<PlanCouponModel> mDisplayedValues;

        MyAdapter1(Context context, ArrayList<PlanCouponModel> displayedValues) {
            this.mDisplayedValues = displayedValues;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mDisplayedValues.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the model; the dialog's click handler reads
            // the row view instead.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are inflated once and then reused through a ViewHolder stored as the view tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.subs_plan_list_item4, null);
                holder.couponTV = ((TextView) convertView.findViewById(R.id.desc1));
                holder.applytv = ((TextView) convertView.findViewById(R.id.button3));
                holder.couponvaltv = ((TextView) convertView.findViewById(R.id.couponval));
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The code goes into desc1, the view the dialog's item click reads back. The value
            // shows as "<amount> ₹ OFF On your plan".
            holder.couponTV.setText(mDisplayedValues.get(position).couponcode);
            holder.couponvaltv.setText(mDisplayedValues.get(position).descountpercentage+" \u20B9"+
                    " OFF On your plan");


            return convertView;
        }

        private class ViewHolder {
            TextView couponTV,applytv,couponvaltv;
        }
    }
    /**
     * Opens Razorpay Checkout for the current amountPaise; the result comes back asynchronously
     * through the listener methods below.
     */
    private void startPayment() {
        final Activity activity = this;
        final Checkout co = new Checkout();
        int img = R.mipmap.appicon;
        co.setImage(img);

        try {
            JSONObject options = new JSONObject();
            options.put("name", "UrbanFit");
            options.put("description", packname);
            options.put("currency", "INR");
            // Checkout takes the amount in paise, so 150000 here charges ₹ 1500.
            options.put("amount", amountPaise);
            options.put("image", EndPoints.AppImages + "/appicon.png");
            JSONObject preFill = new JSONObject();
            preFill.put("email", ConstantsValue.EmailID);
            preFill.put("contact", ConstantsValue.MobileNumber);
            options.put("prefill", preFill);
            // An exception while building options or opening Checkout is only logged, and no
            // callback follows.
            co.open(activity, options);
        } catch (Exception e) {
            Log.e("", "Error in starting Razorpay Checkout", e);
        }
    }

    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
        Log.e("Message", "" + s);
        Log.e("paymentData", "" + new Gson().toJson(paymentData));
        paymentServiceCall(paymentData.getPaymentId());
    }

    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
        Log.e("Message", "" + s);
        Toast.makeText(this, "" + s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPaymentSuccess(String s) {
        try {
            Log.d("AMD", s);
            paymentServiceCall(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPaymentError(int i, String s) {
        Log.e("Message", "" + s);
        Toast.makeText(this, "" + s, Toast.LENGTH_SHORT).show();
    }
    /**
     * Records the purchase on the backend with the plan, user, device and payment id, using plan
     * type and member from the shared values.
     */
    private void paymentServiceCall(String trscid) {
        // amountPaise / 100 is integer division, so the paise are dropped before Math.round. For
        // example, 150099 gives 1500.
        int z=Math.round(amountPaise/100);
        RequestParams params = new RequestParams();
        params.put("FK_UrbanUserId", "" + Splash0.userSession.getUserId());
        params.put("Amount", "" +z);
        params.put("FK_PurchasePlanId", "" + SubscriptionPlan2.FK_PurchasePlanId);
        params.put("Payment_Id", "" + trscid);
        params.put("Payment_Type", "Online");
        params.put("CreationDate", Utility.gettrscdate());
        params.put("UserName", ConstantsValue.Name);
        params.put("MobileNumber", ConstantsValue.MobileNumber);
        params.put("DeviceId", ConstantsValue.DeviceId);
        params.put("DeviceType", ConstantsValue.DEVICETYPE);
        params.put("version", ConstantsValue.versionNo);
        params.put("plantype", ConstantsValue.PlanType);
        params.put("planmember", SubscriptionPlan2.planmember);
        AddPayment(params, SubscriptionPlan3.this);
    }
    /**
     * Posts the payment record; on status 53 it stores the purchased plan and chains into
     * GetProfileDetails, and any other status shows the server's Message in an alert.
     */
    public void AddPayment(RequestParams params, final Activity activity) {
        if (!customProgress.isShowing()) {
            customProgress.show();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_U);
        client.post(EndPoints.AddPayment, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                try {
                    if (customProgress.isShowing()) {
                        customProgress.dismiss();
                    }
                    if (content != null) {
                        JSONObject jsonObject = new JSONObject(content);
                        String Message = jsonObject.getString("Message");
                        int intstatus = jsonObject.getInt("Status");
                        if (intstatus == 53) {
                            Splash0.userSession.putPurchaseId(SubscriptionPlan2.FK_PurchasePlanId);
                            // Setting this to a value other than "0" makes GetProfileDetails load
                            // the coach data next.
                            ConstantsValue.FK_PurchasePlanId = "1";
                            Utility.GetFCMID();
                            RequestParams params = new RequestParams();
                            params.put("DeviceId", ConstantsValue.DeviceId);
                            params.put("PK_UrbanUserId", "" + Splash0.userSession.getUserId());
                            params.put("DeviceType", ConstantsValue.DEVICETYPE);
                            params.put("version", ConstantsValue.versionNo);
                            params.put("MobileNumber", ConstantsValue.MobileNumber);
                            GetProfileDetails(params, SubscriptionPlan3.this);

                        } else {
                            // Non-53 replies keep the user on this screen with the server message;
                            // nothing local is changed.
                            AlertDialog.Builder alert = new AlertDialog.Builder(SubscriptionPlan3.this);
                            alert.setMessage(Message);
                            alert.setCancelable(false);
                            alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            });
                            alert.show();
                        }
                    }
                } catch (JSONException e) {
                    if (customProgress.isShowing()) {
                        customProgress.dismiss();
                    }
                    Utility.showToastred(R.string.pleasetryagain, activity);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                if (customProgress.isShowing()) {
                    customProgress.dismiss();
                }
                // The 201 test stands apart from the chain below, so a 201 code also reaches the
                // final else branch.
                if (statusCode == 201) {
                    Utility.showToastred(R.string.invalidcredentials, activity);
                }
                if (statusCode == 204) {
                    Utility.getcurrectdata(content);
                    Utility.showNormaredltoast(Utility.response, activity);
                } else if (statusCode == 400) {
                    Utility.getcurrectdata(content);
                    Utility.showNormaredltoast(Utility.response, activity);
                } else if (statusCode == 401) {
                    Utility.getcurrectdata(content);
                    Utility.showNormaredltoast(Utility.response, activity);
                } else if (statusCode == 403) {
                    Utility.showToastred(R.string.forbidden, activity);
                } else if (statusCode == 404) {
                    Utility.showToastred(R.string.servicenotfound, activity);
                } else if (statusCode == 405) {
                    Utility.showToastred(R.string.methodnotallowed, activity);
                } else if (statusCode == 500) {
                    Utility.showToastred(R.string.somethingwentwrongatserverend, activity);
                } else {
                    Utility.showToastred(R.string.internetorservereerror, activity);
                }
            }
        });
    }
    /**
     * Reloads the user's profile through Login4's parsers after a recorded payment, and on status
     * 50 opens MainActivity and closes this screen.
     */
    public void GetProfileDetails(RequestParams params, final Activity activity) {
        if (!customProgress.isShowing()) {
            customProgress.show();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_U);
        client.post(EndPoints.GetProfileDetails, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                try {
                    if (customProgress.isShowing()) {
                        customProgress.dismiss();
                    }
                    if (content != null) {
                        JSONObject jsonObject = new JSONObject(content);
                        String Message = jsonObject.getString("Message");
                        int intstatus = jsonObject.getInt("Status");
                        if (intstatus == 50) {
                            // Coach details are parsed only when the shared purchase id is not
                            // "0", and AddPayment has just set it to "1".
                            Login4.getprofiledata(jsonObject);

                            //Coach details
                            if (!ConstantsValue.FK_PurchasePlanId.equals("0")) {
                                Login4.getCoachData(jsonObject);
                            }
                                    // The activity passed in is the one started from and finished,
                                    // which here is this screen.
                                    Intent mainIntent = new Intent(activity, MainActivity.class);
                                    activity.startActivity(mainIntent);
                                    activity.finish();
                        } else {
                            Utility.ShowCustomAlertDialog(activity, Message);
                        }
                    }
                } catch (JSONException e) {
                    if (customProgress.isShowing()) {
                        customProgress.dismiss();
                    }
                    Utility.showToastred(R.string.pleasetryagain, activity);
                    e.printStackTrace();
                }
            }

            // Failure only hides the progress, so the user stays here with the payment already
            // recorded.
            @Override
            public void onFailure(int statusCode, Throwable error,
                                  String content) {
                if (customProgress.isShowing()) {
                    customProgress.dismiss();
                }
            }
        });
    }

}
