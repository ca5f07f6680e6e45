/*
 * Shows the user's subscription state and plan offers on a fragment screen, built from three local
 * SQLite tables that a server response refreshes. On creation it opens the shared database if
 * needed, wires the views, draws once from whatever is already cached, and then posts to
 * GetPurchasePlanList. That response rewrites the plan, plan-description and payment tables,
 * computing each payment's expiry, status and remaining days. It then either redraws directly or
 * first fetches profile and coach details through GetProfileDetails, which redraws afterwards.
 * loadplandata resets every view through initallparam, sets the four active-plan flags from the
 * cached payments and picks which upgrade cards and coach cards to show; those flags also decide
 * where the coach message and plan buttons lead.
 */
package com.myproject.urbanfitapplication.plan_screen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.mycoach.DietitianBookedCall;
import com.myproject.urbanfitapplication.mycoach.DietitianMsg;
import com.myproject.urbanfitapplication.mycoach.DietitianProfile;
import com.myproject.urbanfitapplication.mycoach.MyDietPlan;
import com.myproject.urbanfitapplication.mycoach.MyWorkoutPlan;
import com.myproject.urbanfitapplication.mycoach.TrainerBookedCall;
import com.myproject.urbanfitapplication.mycoach.TrainerMsg;
import com.myproject.urbanfitapplication.mycoach.TrainerProfile;
import com.myproject.urbanfitapplication.onlinit.Login4;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.other_screen.MainActivity;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.CustomProgress;
import com.myproject.urbanfitapplication.utils.EndPoints;
import com.myproject.urbanfitapplication.utils.SQLOperation;
import com.myproject.urbanfitapplication.utils.Tablecreation;
import com.myproject.urbanfitapplication.utils.Utility;
import com.razorpay.Checkout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubscriptionPlan1 extends Fragment  {

    /**
     * fulllay, fulllay1, fulllay2 and fulllay3 are the offer cards for Gold, Premium, Basic and
     * Consultation, in that order, as loadplandata fills them. PremiumGoldLay, basicGoldLay and
     * consultationGoldLay mark an active plan combined with Gold. moreplanlv is shown as soon as
     * any plan row has at least one payment row.
     */
    LinearLayout dietlay,fitnesslay,goldframlay,PremiumGoldLay,basicGoldLay,consultationGoldLay,fulllay,fulllay1,fulllay2,fulllay3,moreplanlv;
    /**
     * The label digits follow the card: label1..label4 belong to the Gold card, label11..label41
     * to Premium, label12..label42 to Basic and label13..label43 to Consultation. loadplandata
     * writes the first, third and fourth label of each set: plan type, price per month and
     * description. The first label's text is what a card click copies into
     * ConstantsValue.PlanType.
     */
    TextView PremiumLay,GoldLay,basicLay,consultationLay,label1,label2,label3,label4,label11,label21,label31,label41,label12,label22,label32,label42, label13,label23,label33,label43;

    CustomProgress customProgress;
    /**
     * Recomputed from scratch on each loadplandata call, after initallparam clears them.
     * activeconsultation also reroutes the coach message and plan buttons to the purchase screen
     * instead of the coach features.
     */
    boolean activegoldoplan=false, activepremimum=false, activebasic=false, activeconsultation=false;

    /**
     * Views of the dietitian and trainer coach cards, filled from the DI_ and TI_ values in
     * ConstantsValue at the end of loadplandata.
     */
    ImageView dietprifileiv,fitnessprifileiv;
    TextView dietnameTV,fitnessnameTV;
    LinearLayout dietmsgLV,dietcallLV,dietplanLV,fitnessmsgLV,fitnesscallLV,fitnessplanLV;
    /**
     * Takes no inputs; the Bundle is attached empty, so nothing is restored from arguments.
     */
    public static SubscriptionPlan1 newInstance() {
        Bundle args = new Bundle();
        SubscriptionPlan1 fragment = new SubscriptionPlan1();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.subscription_plan1, container, false);

        // loadplandata queries Splash0.db synchronously during initialization, so the shared
        // handle has to exist before that call, for example when this fragment is reached without
        // Splash0 having opened it in the same process.
        if (Splash0.db == null) {
            Splash0.db = getActivity().openOrCreateDatabase(ConstantsValue.DBanme, Context.MODE_PRIVATE, null);
        }
        // Runs only after the database check, because initialization draws from the cached tables
        // and then starts the network refresh.
        initialization(view);
        return view;
    }

    private void initialization(View view) {
        dietlay = view.findViewById(R.id.dietlay);
        fitnesslay = view.findViewById(R.id.fitnesslay);
        goldframlay = view.findViewById(R.id.goldframlay);
        PremiumGoldLay = view.findViewById(R.id.PremiumGoldLay);
        basicGoldLay = view.findViewById(R.id.basicGoldLay);
        consultationGoldLay = view.findViewById(R.id.consultationGoldLay);
        PremiumLay = view.findViewById(R.id.PremiumLay);
        GoldLay = view.findViewById(R.id.GoldLay);
        basicLay = view.findViewById(R.id.basicLay);
        consultationLay = view.findViewById(R.id.consultationLay);
        fulllay =  view.findViewById(R.id.fulllay);
        fulllay1 = view.findViewById(R.id.fulllay1);
        fulllay2 = view.findViewById(R.id.fulllay2);
        fulllay3 = view.findViewById(R.id.fulllay3);

        label1 = view.findViewById(R.id.label1);
        label2 = view.findViewById(R.id.label2);
        label3 = view.findViewById(R.id.label3);
        label4 = view.findViewById(R.id.label4);

        label11 = view.findViewById(R.id.label11);
        label21 = view.findViewById(R.id.label21);
        label31 = view.findViewById(R.id.label31);
        label41 = view.findViewById(R.id.label41);

        label12 = view.findViewById(R.id.label12);
        label22 = view.findViewById(R.id.label22);
        label32 = view.findViewById(R.id.label32);
        label42 = view.findViewById(R.id.label42);

        label13 = view.findViewById(R.id.label13);
        label23 = view.findViewById(R.id.label23);
        label33 = view.findViewById(R.id.label33);
        label43 = view.findViewById(R.id.label43);

        moreplanlv = view.findViewById(R.id.moreplanlv);

        dietprifileiv = view.findViewById(R.id.dietprifileiv);
        dietnameTV = view.findViewById(R.id.dietnameTV);
        dietmsgLV = view.findViewById(R.id.dietmsgLV);
        dietcallLV = view.findViewById(R.id.dietcallLV);
        dietplanLV = view.findViewById(R.id.dietplanLV);

        fitnessprifileiv = view.findViewById(R.id.fitnessprifileiv);
        fitnessnameTV = view.findViewById(R.id.fitnessnameTV);
        fitnessmsgLV = view.findViewById(R.id.fitnessmsgLV);
        fitnesscallLV = view.findViewById(R.id.fitnesscallLV);
        fitnessplanLV = view.findViewById(R.id.fitnessplanLV);


        // One progress dialog is shared by both network calls. Each call shows it only if it is
        // not already visible and dismisses it only if it is, so the chained GetProfileDetails
        // request reuses the same dialog.
        customProgress = new CustomProgress(getContext(), R.drawable.progress);

        // getActivity() is null when the fragment is detached; the checkout preload is skipped in
        // that case rather than called with no context.
        if (getActivity() != null) {
            Checkout.preload(getActivity());
        }
        // Draws from whatever the tables already hold, so the screen has content while the request
        // below is in flight. The response handler redraws once the tables are rewritten.
        loadplandata();

        // These parameters use add() with the user id turned into a string; GetProfileDetails
        // builds its own set with put() and a different key for the user.
        RequestParams params = new RequestParams();
        params.add("userid", "" + Splash0.userSession.getUserId());
        params.add("DeviceId", ConstantsValue.DeviceId);
        params.add("DeviceType", ConstantsValue.DEVICETYPE);
        params.add("version", ConstantsValue.versionNo);
        // Fire-and-forget: the result comes back on the response handler, which owns the table
        // rewrite and the next redraw.
        GetPurchasePlanList(params, getActivity());

        // Each of the four offer cards stores its own title label (label1, label11, label12,
        // label13) into the shared ConstantsValue.PlanType before opening SubscriptionPlan2, so
        // the next screen learns which plan type was picked through that static field, not through
        // the Intent.
        fulllay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConstantsValue.PlanType=label1.getText().toString();
                Intent in=new Intent(getActivity(),SubscriptionPlan2.class);
                startActivity(in);
            }
        });
        fulllay1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConstantsValue.PlanType=label11.getText().toString();
                Intent in=new Intent(getActivity(),SubscriptionPlan2.class);
                startActivity(in);
            }
        });
        fulllay2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConstantsValue.PlanType=label12.getText().toString();
                Intent in=new Intent(getActivity(),SubscriptionPlan2.class);
                startActivity(in);
            }
        });
        fulllay3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConstantsValue.PlanType=label13.getText().toString();
                Intent in=new Intent(getActivity(),SubscriptionPlan2.class);
                startActivity(in);
            }
        });

        // With a consultation plan active the message button becomes an upsell: it stores the
        // Premium card title from label11 and opens the purchase screen. Otherwise it opens
        // dietitian messaging. The flag is the one left by the last loadplandata run.
        dietmsgLV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activeconsultation){
                    ConstantsValue.PlanType=label11.getText().toString();
                    Intent in=new Intent(getActivity(),SubscriptionPlan2.class);
                    startActivity(in);
                }else{
                    Intent in=new Intent(getActivity(),DietitianMsg.class);
                    startActivity(in);
                }

            }
        });

        // The booked-call screens open whatever the plan state is; only the message and plan
        // buttons check activeconsultation.
        dietcallLV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in=new Intent(getActivity(),DietitianBookedCall.class);
                startActivity(in);
            }
        });

        // Same rule as the message button: active consultation leads to the Premium purchase
        // screen, anything else to the diet plan.
        dietplanLV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activeconsultation){
                    ConstantsValue.PlanType=label11.getText().toString();
                    Intent in=new Intent(getActivity(),SubscriptionPlan2.class);
                    startActivity(in);
                }else{
                    Intent in=new Intent(getActivity(),MyDietPlan.class);
                    startActivity(in);
                }
            }
        });

        dietlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getActivity(),DietitianProfile.class);
                startActivity(intent);
            }
        });

        // Trainer-side twin of the dietitian message button, with the same redirect to the Premium
        // offer while activeconsultation is true.
        fitnessmsgLV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activeconsultation){
                    ConstantsValue.PlanType=label11.getText().toString();
                    Intent in=new Intent(getActivity(),SubscriptionPlan2.class);
                    startActivity(in);
                }else{
                    Intent in=new Intent(getActivity(),TrainerMsg.class);
                    startActivity(in);
                }

            }
        });

        fitnesscallLV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), TrainerBookedCall.class);
                startActivity(i);
            }
        });

        // Trainer-side twin of the diet plan button: consultation holders are sent to buy Premium,
        // others see the workout plan.
        fitnessplanLV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activeconsultation){
                    ConstantsValue.PlanType=label11.getText().toString();
                    Intent in=new Intent(getActivity(),SubscriptionPlan2.class);
                    startActivity(in);
                }else{
                    Intent in=new Intent(getActivity(),MyWorkoutPlan.class);
                    startActivity(in);
                }
            }
        });

        dietlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent dietintent=new Intent(getActivity(),DietitianProfile.class);
                startActivity(dietintent);
            }
        });
        // Tapping the trainer card body opens the trainer profile, as the dietitian card does for
        // the dietitian.
        fitnesslay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent fitintent=new Intent(getActivity(),TrainerProfile.class);
                startActivity(fitintent);
            }
        });

        // Every active-plan marker, combined or single, opens the same plan history screen; none
        // of them passes any extra data.
        PremiumGoldLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GotoPlanHistory();
            }
        });
        basicGoldLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GotoPlanHistory();
            }
        });
        consultationGoldLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GotoPlanHistory();
            }
        });
        PremiumLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GotoPlanHistory();
            }
        });
        GoldLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GotoPlanHistory();
            }
        });
        basicLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GotoPlanHistory();
            }
        });
        consultationLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GotoPlanHistory();
            }
        });

        goldframlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GotoPlanHistory();
            }
        });

    }

    /**
     * Shared target of all plan-marker clicks; it only starts PlanHistory with an empty Intent.
     */
    public void GotoPlanHistory(){
        Intent in=new Intent(getActivity(),PlanHistory.class);
        startActivity(in);
    }
    /**
     * Posts the user's device and session parameters and, on Status 50, rebuilds PlanMasterNew,
     * PlanDescMaster and PlanPaymentTrsc from the response. Ends by redrawing the screen or by
     * chaining GetProfileDetails. The activity argument is used only to show the retry toast.
     */
    public void GetPurchasePlanList(RequestParams params, final Activity activity){
        // The dialog may already be up from an earlier call, so it is shown only when hidden.
        if (!customProgress.isShowing()){
            customProgress.show();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        // 40000 ms, that is 40 seconds, before the request gives up and onFailure runs.
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_U);
        // The handler runs on the thread the client calls back on, and it does all database writes
        // and view updates inline there.
        client.post(EndPoints.GetPurchasePlanList, params, new AsyncHttpResponseHandler(){
            @Override
            public void onSuccess(String res) {
                try {
                    JSONObject jobj = new JSONObject(res);
                    // Both keys are read before the switch, so a response missing either one goes
                    // straight to the outer JSONException branch and shows the retry toast.
                    int Status = jobj.getInt("Status");
                    // The server's current date. Each payment's expiry is compared against this
                    // value rather than the device clock.
                    String SystemDateval=jobj.getString("systemdateval");
                    switch (Status){
                        // Status 50 is the only value that changes anything; any other status
                        // leaves the tables and the screen as they are.
                        case 50:
                            try{
                                JSONArray ja = jobj.getJSONArray("Data");

                                // Full replace: existing rows are deleted first, so the table
                                // afterwards holds exactly the plans in this response, or none if
                                // Data is empty.
                                SQLOperation.DeleteTable(Tablecreation.PlanMasterNew);
                                // All inserts share one transaction, which lets SQLite commit them
                                // together instead of once per row.
                                Splash0.db.beginTransaction();
                                // The thirteenth column, plantypedesc, is filled from the response
                                // key plandesc, not from a key of the same name.
                                String sql = "INSERT INTO " + Tablecreation.PlanMasterNew
                                        + "(Id,PK_PurchasePlanId,planname,amount,descountamount,savepercentage,permonthamount,planvalidity,planstatus,createddate,savepercentageamount,plantype,plantypedesc) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
                                SQLiteStatement stmt = Splash0.db.compileStatement(sql);
                                for (int i = 0; i < ja.length(); i++) {
                                    JSONObject json = ja.getJSONObject(i);
                                    stmt.bindString(1, json.getString("Id"));
                                    stmt.bindString(2, json.getString("PK_PurchasePlanId"));
                                    stmt.bindString(3, json.getString("planname"));
                                    stmt.bindString(4, json.getString("amount"));
                                    stmt.bindString(5, json.getString("descountamount"));
                                    stmt.bindString(6, json.getString("savepercentage"));
                                    stmt.bindString(7, json.getString("permonthamount"));
                                    stmt.bindString(8, json.getString("planvalidity"));
                                    stmt.bindString(9, json.getString("planstatus"));
                                    stmt.bindString(10, json.getString("createddate"));
                                    stmt.bindString(11, json.getString("savepercentageamount"));
                                    stmt.bindString(12, json.getString("plantype"));
                                    stmt.bindString(13, json.getString("plandesc"));

                                    // clearBindings resets all thirteen parameters before the next
                                    // row, so the compiled statement can be reused for every row.
                                    stmt.execute();
                                    stmt.clearBindings();
                                }
                                // The transaction commits only when setTransactionSuccessful is
                                // called before endTransaction.
                                Splash0.db.setTransactionSuccessful();
                                Splash0.db.endTransaction();

                            } catch (Exception e) {
                                e.printStackTrace();
                                // Recovery path: any failure in the first attempt, such as a table
                                // whose columns no longer match the insert, drops the table and
                                // recreates the schema through SQLOperation.CreateTable, then
                                // repeats the same insert once. A second failure is not caught
                                // here.
                                SQLOperation.DropTable(Tablecreation.PlanMasterNew);
                                SQLOperation.CreateTable();

                                JSONArray ja = jobj.getJSONArray("Data");

                                SQLOperation.DeleteTable(Tablecreation.PlanMasterNew);
                                Splash0.db.beginTransaction();
                                String sql = "INSERT INTO " + Tablecreation.PlanMasterNew
                                        + "(Id,PK_PurchasePlanId,planname,amount,descountamount,savepercentage,permonthamount,planvalidity,planstatus,createddate,savepercentageamount,plantype,plantypedesc) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
                                SQLiteStatement stmt = Splash0.db.compileStatement(sql);
                                for (int i = 0; i < ja.length(); i++) {
                                    JSONObject json = ja.getJSONObject(i);
                                    stmt.bindString(1, json.getString("Id"));
                                    stmt.bindString(2, json.getString("PK_PurchasePlanId"));
                                    stmt.bindString(3, json.getString("planname"));
                                    stmt.bindString(4, json.getString("amount"));
                                    stmt.bindString(5, json.getString("descountamount"));
                                    stmt.bindString(6, json.getString("savepercentage"));
                                    stmt.bindString(7, json.getString("permonthamount"));
                                    stmt.bindString(8, json.getString("planvalidity"));
                                    stmt.bindString(9, json.getString("planstatus"));
                                    stmt.bindString(10, json.getString("createddate"));
                                    stmt.bindString(11, json.getString("savepercentageamount"));
                                    stmt.bindString(12, json.getString("plantype"));
                                    stmt.bindString(13, json.getString("plandesc"));

                                    stmt.execute();
                                    stmt.clearBindings();
                                }
                                Splash0.db.setTransactionSuccessful();
                                Splash0.db.endTransaction();
                            }
                            // Same replace-in-one-transaction pattern for PlanDescMaster, with its
                            // own drop-and-recreate retry. It does not depend on the plan rows
                            // written above.
                            try{
                                JSONArray ja2 = jobj.getJSONArray("PlanDescrMaster");

                                SQLOperation.DeleteTable(Tablecreation.PlanDescMaster);
                                Splash0.db.beginTransaction();
                                String sql = "INSERT INTO " + Tablecreation.PlanDescMaster
                                        + "(id,planid,descr,descr_url,descr_status,createddate,title) VALUES (?,?,?,?,?,?,?)";
                                SQLiteStatement stmt = Splash0.db.compileStatement(sql);
                                for (int i = 0; i < ja2.length(); i++) {
                                    JSONObject json = ja2.getJSONObject(i);
                                    stmt.bindString(1, json.getString("id"));
                                    stmt.bindString(2, json.getString("planid"));
                                    stmt.bindString(3, json.getString("descr"));
                                    stmt.bindString(4, json.getString("descr_url"));
                                    stmt.bindString(5, json.getString("descr_status"));
                                    stmt.bindString(6, json.getString("createddate"));
                                    stmt.bindString(7, json.getString("title"));

                                    stmt.execute();
                                    stmt.clearBindings();
                                }
                                Splash0.db.setTransactionSuccessful();
                                Splash0.db.endTransaction();
                            } catch (Exception e) {
                                e.printStackTrace();
                                SQLOperation.DropTable(Tablecreation.PlanDescMaster);
                                SQLOperation.CreateTable();

                                JSONArray ja2 = jobj.getJSONArray("PlanDescrMaster");

                                SQLOperation.DeleteTable(Tablecreation.PlanDescMaster);
                                Splash0.db.beginTransaction();
                                String sql = "INSERT INTO " + Tablecreation.PlanDescMaster
                                        + "(id,planid,descr,descr_url,descr_status,createddate,title) VALUES (?,?,?,?,?,?,?)";
                                SQLiteStatement stmt = Splash0.db.compileStatement(sql);
                                for (int i = 0; i < ja2.length(); i++) {
                                    JSONObject json = ja2.getJSONObject(i);
                                    stmt.bindString(1, json.getString("id"));
                                    stmt.bindString(2, json.getString("planid"));
                                    stmt.bindString(3, json.getString("descr"));
                                    stmt.bindString(4, json.getString("descr_url"));
                                    stmt.bindString(5, json.getString("descr_status"));
                                    stmt.bindString(6, json.getString("createddate"));
                                    stmt.bindString(7, json.getString("title"));

                                    stmt.execute();
                                    stmt.clearBindings();
                                }
                                Splash0.db.setTransactionSuccessful();
                                Splash0.db.endTransaction();
                            }
                            // Must come after the PlanMasterNew rewrite, because each payment's
                            // validity length is looked up in that freshly written table.
                            try{

                                JSONArray ja2 = jobj.getJSONArray("PaymentTrsc");
                                SQLOperation.DeleteTable(Tablecreation.PlanPaymentTrsc);
                                Splash0.db.beginTransaction();
                                String sql2 = "INSERT INTO " + Tablecreation.PlanPaymentTrsc
                                        + "(PK_TransactionId ,Amount,FK_PurchasePlanId ,Payment_Id ,Payment_Type ,Status ,CreationDate ,CreatedDate,planexpirydate,remainingdays,planstatus,plantype,planmember) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
                                SQLiteStatement stmt2 = Splash0.db.compileStatement(sql2);
                                for (int i = 0; i < ja2.length(); i++) {
                                    JSONObject json = ja2.getJSONObject(i);
                                    String PK_TransactionId =json.getString("PK_TransactionId");
                                    String Amount =json.getString("Amount");
                                    String FK_PurchasePlanId =json.getString("FK_PurchasePlanId");
                                    String Payment_Id =json.getString("Payment_Id");
                                    String Payment_Type =json.getString("Payment_Type");
                                    String PaymentStatus =json.getString("Status");
                                    String CreationDate =json.getString("CreationDate");
                                    String CreatedDate =json.getString("CreatedDate");
                                    // Computed below rather than read from the response.
                                    // planstatus stays empty and remainingdays becomes "0" when
                                    // the dates cannot be parsed.
                                    String planexpirydate="";
                                    String remainingdays="";
                                    String planstatus="";
                                    String plantype =json.getString("plantype");
                                    String planmember =json.getString("planmember");

                                    String validityDays="";
                                    // Finds the purchased plan's validity in days. If several rows
                                    // match, the loop keeps the last one.
                                    Cursor cursor = Splash0.db.rawQuery("SELECT planvalidity FROM " + Tablecreation.PlanMasterNew+ " WHERE PK_PurchasePlanId=?", new String[]{FK_PurchasePlanId});
                                    while (cursor.moveToNext()) {
                                        validityDays=cursor.getString(0);
                                    }

                                    try {
                                        // Both dates go through the same Utility conversion, and
                                        // the results are then parsed as dd-MMM-yyyy, the pattern
                                        // used throughout this block. The converted CreationDate
                                        // is also what gets stored in the table.
                                        CreationDate=Utility.convertResponseToNewDate6(CreationDate);
                                        SystemDateval=Utility.convertResponseToNewDate6(SystemDateval);
                                        Calendar c = Calendar.getInstance();
                                        String inputFormat = "dd-MMM-yyyy";
                                        String outputFormat="dd-MMM-yyyy";
                                        SimpleDateFormat originalFormat = new SimpleDateFormat(inputFormat);
                                        SimpleDateFormat targetFormat = new SimpleDateFormat(outputFormat);
                                        Date date = null;
                                        // A date that does not match the pattern throws
                                        // ParseException here, which skips the expiry calculation
                                        // and leaves planexpirydate empty.
                                        date = originalFormat.parse(CreationDate);
                                        if (date == null) {
                                            date = new Date();
                                        }
                                        c.setTime(date);
                                        // The expiry is the creation date plus the validity days:
                                        // a 30-day plan created on some day expires exactly 30
                                        // days later. Calendar.add rolls over month and year ends
                                        // for this.
                                        c.add(Calendar.DATE, Integer.parseInt(validityDays));
                                        planexpirydate=targetFormat.format(c.getTime());
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    // plan current status desc
                                    try {
                                        // Parses with Locale.US so that English month
                                        // abbreviations from the dd-MMM-yyyy pattern are read the
                                        // same whatever the device language is.
                                        String myFormatString = "dd-MMM-yyyy";
                                        SimpleDateFormat myFormat = new SimpleDateFormat(myFormatString,Locale.US);
                                        Date startDate = null;
                                        Date endDate = null;
                                        startDate = myFormat.parse(planexpirydate);
                                        endDate = myFormat.parse(SystemDateval);

                                        // startDate holds the expiry and endDate the server date.
                                        // An expiry later than today or equal to it gives Y
                                        // (active); an earlier expiry gives N (expired).
                                        if (startDate.after(endDate)) {
                                            planstatus="Y";
                                        }
                                        if (startDate.before(endDate)) {
                                            planstatus="N";
                                        }
                                        if (startDate.equals(endDate)) {
                                            planstatus="Y";
                                        }
                                        // Absolute difference in whole days, truncated by the
                                        // integer division. An expiry 10 days ahead and one 10
                                        // days past both store 10, so remainingdays has to be read
                                        // together with planstatus.
                                        final long diff2 = Math.abs(endDate.getTime() - startDate.getTime());
                                        long diff3 = diff2 / (1000 * 60 * 60 *24);
                                        remainingdays = Long.toString(diff3);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                        remainingdays="0";
                                    }

                                    // Column order matches sql2: the first eight values come from
                                    // the response, except the converted CreationDate, and
                                    // positions 9 to 11 hold the computed expiry, remaining days
                                    // and status.
                                    stmt2.bindString(1, PK_TransactionId);
                                    stmt2.bindString(2, Amount);
                                    stmt2.bindString(3, FK_PurchasePlanId);
                                    stmt2.bindString(4, Payment_Id);
                                    stmt2.bindString(5, Payment_Type);
                                    stmt2.bindString(6, PaymentStatus);
                                    stmt2.bindString(7, CreationDate);
                                    stmt2.bindString(8, CreatedDate);
                                    stmt2.bindString(9, planexpirydate);
                                    stmt2.bindString(10, remainingdays);
                                    stmt2.bindString(11, planstatus);
                                    stmt2.bindString(12, plantype);
                                    stmt2.bindString(13, planmember);


                                    stmt2.execute();
                                    stmt2.clearBindings();
                                }
                                // All payment rows commit together, and only after every row has
                                // been bound and executed.
                                Splash0.db.setTransactionSuccessful();
                                Splash0.db.endTransaction();

                                // The dialog is dismissed before the branch; GetProfileDetails
                                // shows it again if it is called.
                                if (customProgress.isShowing()){
                                    customProgress.dismiss();
                                }
                                // Counts the payment rows that match this filter on Status and
                                // plantype, to decide whether profile and coach data must be
                                // refreshed before redrawing.
                                Cursor cursor = Splash0.db.rawQuery("SELECT PK_TransactionId,planexpirydate,remainingdays,planstatus,planmember FROM " + Tablecreation.PlanPaymentTrsc+ " WHERE Status ='success' AND plantype='Basic' OR plantype='Premium' OR plantype='Consultation'" , null);
                                int i=cursor.getCount();
                                // No matching rows: the cached profile is enough, so the screen is
                                // redrawn immediately.
                                if (i==0){
                                    loadplandata();
                                }else{
                                    // Matching rows exist, so profile and coach details are
                                    // fetched first. GetProfileDetails calls loadplandata on every
                                    // outcome, so the redraw still happens.
                                    Utility.GetFCMID();
                                    RequestParams params = new RequestParams();
                                    params.put("DeviceId", ConstantsValue.DeviceId);
                                    params.put("PK_UrbanUserId", "" + Splash0.userSession.getUserId());
                                    params.put("DeviceType", ConstantsValue.DEVICETYPE);
                                    params.put("version", ConstantsValue.versionNo);
                                    params.put("MobileNumber", ConstantsValue.MobileNumber);
                                    GetProfileDetails(params, getActivity());
                                }

                                // Leaves the switch after a successful rewrite. If the inner
                                // JSONException catch runs instead, control falls through to
                                // default, which also just breaks.
                                break;

                            }catch (JSONException ex){
                                // A missing PaymentTrsc array or field lands here, after the plan
                                // tables may already have been rewritten, and only hides the
                                // dialog and asks the user to retry.
                                if (customProgress.isShowing()){
                                    customProgress.dismiss();
                                }
                                Utility.showToastred(R.string.pleasetryagain, activity);
                                ex.printStackTrace();
                            }


                        default:
                            break;
                    }

                } catch (JSONException ex){
                    if (customProgress.isShowing()){
                        customProgress.dismiss();
                    }
                    Utility.showToastred(R.string.pleasetryagain, activity);
                    ex.printStackTrace();
                }
            }

            // On a network failure only the dialog is hidden; the screen keeps what the earlier
            // loadplandata drew from the cache.
            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                // Hide Progress Dialog
                if (customProgress.isShowing()){
                    customProgress.dismiss();
                }
            }
        });

    }

    /**
     * Refreshes profile and coach data through the Login4 helpers, then redraws with loadplandata
     * whether the call succeeds, returns another status, fails to parse or fails on the network.
     */
    public void GetProfileDetails(RequestParams params, final Activity activity) {
        if (!customProgress.isShowing()){
            customProgress.show();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_U);
        client.post(EndPoints.GetProfileDetails, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String res) {
                try {
                    // The dialog is dismissed before parsing, so even a malformed body does not
                    // leave it on screen.
                    if (customProgress.isShowing()){
                        customProgress.dismiss();
                    }
                    JSONObject jobj = new JSONObject(res);
                    // Message is read before the status check so it can be shown in the dialog for
                    // any status other than 50.
                    String Message= jobj.getString("Message");
                    int status=jobj.getInt("Status");
                    switch (status) {

                        case 50:
                            // getprofiledata runs first. Coach data is loaded only when
                            // ConstantsValue.FK_PurchasePlanId, read after that call, is anything
                            // other than "0".
                            Login4.getprofiledata(jobj);
                            if (!ConstantsValue.FK_PurchasePlanId.equals("0")){
                                Login4.getCoachData(jobj);
                            }
                            break;
                        default:
                            Utility.ShowCustomAlertDialog(activity, Message);
                    }
                    // Redraws after either branch, so the coach names and images reflect whatever
                    // the Login4 helpers stored.
                    loadplandata();
                } catch (JSONException ex) {
                    if (customProgress.isShowing()){
                        customProgress.dismiss();
                    }
                    ex.printStackTrace();
                    // A parse failure still redraws, from the cached tables and the current
                    // ConstantsValue fields.
                    loadplandata();
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                Log.d("AMS", "AMS");
                if (customProgress.isShowing()){
                    customProgress.dismiss();
                }
                // A network failure also redraws, which keeps the screen consistent with the
                // cached tables.
                loadplandata();
            }
        });

    }

    /**
     * Rebuilds the whole screen from the tables: it resets everything, derives the four active
     * flags from the payment rows, then shows the offer cards for the highest active plan in the
     * order Premium, Basic, Consultation, Gold, and finally fills the coach cards.
     */
    public void loadplandata(){
        // Everything is hidden and every flag cleared first, so views and flags from a previous
        // call never carry over into this one.
        initallparam();
        String plantype="";
        // Walks every cached plan row, and for each one the payment rows whose FK_PurchasePlanId
        // equals that plan's Id column.
        Cursor cursorPI = Splash0.db.rawQuery("SELECT Id,plantype FROM " + Tablecreation.PlanMasterNew, null);
        while (cursorPI.moveToNext()){
            String pK_PurchasePlanId=cursorPI.getString(0);
            plantype=cursorPI.getString(1);
            Cursor cursor = Splash0.db.rawQuery("SELECT PK_TransactionId,planexpirydate,remainingdays,planstatus,planmember FROM " + Tablecreation.PlanPaymentTrsc+ " WHERE FK_PurchasePlanId=?", new String[]{String.valueOf(pK_PurchasePlanId)});
            int i=cursor.getCount();
            // Any plan with at least one payment row reveals moreplanlv, whatever that payment's
            // status is.
            if (i>=1){
                moreplanlv.setVisibility(View.VISIBLE);
            }
                while (cursor.moveToNext()) {
                    String planstatus=cursor.getString(3);
                    String planmember=cursor.getString(4);
                    int caseselectedvalue=-1;
                    // Maps the plan type string onto 0 to 3. An unknown type keeps -1, hits the
                    // default branch and changes nothing.
                    switch (plantype){
                        case "Gold":
                            caseselectedvalue=0;
                            break;
                        case "Premium":
                            caseselectedvalue=1;
                            break;
                        case "Basic":
                            caseselectedvalue=2;
                            break;
                        case "Consultation":
                            caseselectedvalue=3;
                            break;
                    }
                    switch (caseselectedvalue){
                        case 0:
                            // Each payment row overwrites the flag, so with several rows for the
                            // same type the last row read decides: an expired row read after an
                            // active one leaves the flag false.
                            if (planstatus.equals("Y")){
                                activegoldoplan=true;
                            }else{
                                activegoldoplan=false;
                            }
                            //Activate Gold Plan
                            break;
                        case 1:
                            //Activate Premium Plan
                            if (planstatus.equals("Y")){
                                activepremimum=true;
                            }else{
                                activepremimum=false;
                            }
                            // Premium shows both coach cards, unlocked. The cards are made visible
                            // even when this payment's status is N.
                            dietlay.setVisibility(View.VISIBLE);
                            fitnesslay.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            //Activate basic Plan
                            if (planstatus.equals("Y")){
                                activebasic=true;
                            }else{
                                activebasic=false;
                            }
                            // Basic unlocks a single coach: planmember D shows the dietitian card
                            // and F the trainer card; any other value shows neither.
                            if (planmember.equals("D")){
                                dietlay.setVisibility(View.VISIBLE);
                            }else if (planmember.equals("F")){
                                fitnesslay.setVisibility(View.VISIBLE);
                            }
                            break;
                        case 3:
                            if (planstatus.equals("Y")){
                                activeconsultation=true;
                            }else{
                                activeconsultation=false;
                            }
                            // Consultation shows one coach card, chosen by planmember as for
                            // Basic, but swaps in locked drawables for its message and plan
                            // buttons; the clicks on those buttons then redirect to the purchase
                            // screen while activeconsultation is true.
                            if (planmember.equals("D")){
                                dietlay.setVisibility(View.VISIBLE);
                                dietmsgLV.setBackgroundResource(R.drawable.msgwithlock);
                                dietplanLV.setBackgroundResource(R.drawable.dietwithlock);
                            }else if (planmember.equals("F")){
                                fitnesslay.setVisibility(View.VISIBLE);
                                    fitnessmsgLV.setBackgroundResource(R.drawable.msgwithlock);
                                    fitnessplanLV.setBackgroundResource(R.drawable.workoutwithlock);

                            }
                            break;
                        default:

                            break;
                    }
                }
        }
        // Premium has top priority. With Gold also active only the combined marker and frame show
        // and moreplanlv is hidden again; otherwise the Gold offer card is shown as the upgrade.
        if (activepremimum) {// Only Premium Available
            if (activegoldoplan){
                PremiumGoldLay.setVisibility(View.VISIBLE);
                moreplanlv.setVisibility(View.GONE);
                goldframlay.setVisibility(View.VISIBLE);
            }else {
                fulllay.setVisibility(View.VISIBLE);
                // An aggregate without GROUP BY always returns exactly one row, so the loop runs
                // once. If no Gold plan is cached, every column is NULL, which the null check
                // below catches, leaving the card with its layout defaults.
                Cursor cursor2 = Splash0.db.rawQuery("SELECT plantype,plantypedesc,min(permonthamount) FROM " + Tablecreation.PlanMasterNew+ " WHERE plantype='Gold'", null);
                while (cursor2.moveToNext()){
                    String plantypedesc= cursor2.getString(0);
                    String plantypedesc2= cursor2.getString(1);
                    String plantypedesc3= cursor2.getString(2);
                    if (plantypedesc!=null){
                        label1.setText(plantypedesc);
                        // For a minimum per-month amount of 499 this shows the currency string, a
                        // space, 499 and " /mo".
                        label3.setText(getString(R.string.curancy)+" "+plantypedesc3+" /mo");
                        label4.setText(plantypedesc2);
                    }
                }
                PremiumLay.setVisibility(View.VISIBLE);
            }
        }
        else if (activebasic) {// Only basic Available
            // Basic comes second. With Gold active, only the Premium upgrade is offered; without
            // it, both Premium and Gold are offered next to the Basic marker.
            if (activegoldoplan){
                basicGoldLay.setVisibility(View.VISIBLE);
                goldframlay.setVisibility(View.VISIBLE);
                fulllay1.setVisibility(View.VISIBLE);
                // Fills the Premium card (label11, label31, label41) from the cheapest cached
                // Premium per-month amount.
                Cursor cursor2 = Splash0.db.rawQuery("SELECT plantype,plantypedesc,min(permonthamount) FROM " + Tablecreation.PlanMasterNew+ " WHERE plantype='Premium'", null);
                while (cursor2.moveToNext()){
                    String plantypedesc= cursor2.getString(0);
                    String plantypedesc2= cursor2.getString(1);
                    String plantypedesc3= cursor2.getString(2);
                    if (plantypedesc!=null){
                        label11.setText(plantypedesc);
                        label31.setText(getString(R.string.curancy)+" "+plantypedesc3+" /mo");
                        label41.setText(plantypedesc2);
                    }
                }
            }
            else {
                fulllay1.setVisibility(View.VISIBLE);
                Cursor cursor2 = Splash0.db.rawQuery("SELECT plantype,plantypedesc,min(permonthamount) FROM " + Tablecreation.PlanMasterNew+ " WHERE plantype='Premium'", null);
                while (cursor2.moveToNext()){
                    String plantypedesc= cursor2.getString(0);
                    String plantypedesc2= cursor2.getString(1);
                    String plantypedesc3= cursor2.getString(2);
                    if (plantypedesc!=null){
                        label11.setText(plantypedesc);
                        label31.setText(getString(R.string.curancy)+" "+plantypedesc3+" /mo");
                        label41.setText(plantypedesc2);
                    }
                }
                fulllay.setVisibility(View.VISIBLE);
                Cursor cursor3 = Splash0.db.rawQuery("SELECT plantype,plantypedesc,min(permonthamount) FROM " + Tablecreation.PlanMasterNew+ " WHERE plantype='Gold'", null);
                while (cursor3.moveToNext()){
                    String plantypedesc= cursor3.getString(0);
                    String plantypedesc2= cursor3.getString(1);
                    String plantypedesc3= cursor3.getString(2);
                    if (plantypedesc!=null){
                        label1.setText(plantypedesc);
                        label3.setText(getString(R.string.curancy)+" "+plantypedesc3+" /mo");
                        label4.setText(plantypedesc2);
                    }
                }
                basicLay.setVisibility(View.VISIBLE);
            }
        }
        else if (activeconsultation) {// Consulatation Plan Available
            // Consultation comes third. With Gold active, the Premium and Basic upgrades are
            // offered; without it, Gold, Premium and Basic are offered next to the Consultation
            // marker.
            if (activegoldoplan){
                consultationGoldLay.setVisibility(View.VISIBLE);
                goldframlay.setVisibility(View.VISIBLE);
                fulllay1.setVisibility(View.VISIBLE);
                Cursor cursor2 = Splash0.db.rawQuery("SELECT plantype,plantypedesc,min(permonthamount) FROM " + Tablecreation.PlanMasterNew+ " WHERE plantype='Premium'", null);
                while (cursor2.moveToNext()){
                    String plantypedesc= cursor2.getString(0);
                    String plantypedesc2= cursor2.getString(1);
                    String plantypedesc3= cursor2.getString(2);
                    if (plantypedesc!=null){
                        label11.setText(plantypedesc);
                        label31.setText(getString(R.string.curancy)+" "+plantypedesc3+" /mo");
                        label41.setText(plantypedesc2);
                    }
                }
                fulllay2.setVisibility(View.VISIBLE);
                Cursor cursor3 = Splash0.db.rawQuery("SELECT plantype,plantypedesc,min(permonthamount) FROM " + Tablecreation.PlanMasterNew+ " WHERE plantype='Basic'", null);
                while (cursor3.moveToNext()){
                    String plantypedesc= cursor3.getString(0);
                    String plantypedesc2= cursor3.getString(1);
                    String plantypedesc3= cursor3.getString(2);
                    if (plantypedesc!=null){
                        label12.setText(plantypedesc);
                        label32.setText(getString(R.string.curancy)+" "+plantypedesc3+" /mo");
                        label42.setText(plantypedesc2);
                    }
                }
            }
            else {
                // Gold card first, then Premium and Basic below, each filled from its own
                // single-row aggregate query.
                fulllay.setVisibility(View.VISIBLE);
                Cursor cursor2 = Splash0.db.rawQuery("SELECT plantype,plantypedesc,min(permonthamount) FROM " + Tablecreation.PlanMasterNew+ " WHERE plantype='Gold'", null);
                while (cursor2.moveToNext()){
                    String plantypedesc= cursor2.getString(0);
                    String plantypedesc2= cursor2.getString(1);
                    String plantypedesc3= cursor2.getString(2);
                    if (plantypedesc!=null){
                        label1.setText(plantypedesc);
                        label3.setText(getString(R.string.curancy)+" "+plantypedesc3+" /mo");
                        label4.setText(plantypedesc2);
                    }
                }
                fulllay1.setVisibility(View.VISIBLE);
                Cursor cursor3 = Splash0.db.rawQuery("SELECT plantype,plantypedesc,min(permonthamount) FROM " + Tablecreation.PlanMasterNew+ " WHERE plantype='Premium'", null);
                while (cursor3.moveToNext()){
                    String plantypedesc= cursor3.getString(0);
                    String plantypedesc2= cursor3.getString(1);
                    String plantypedesc3= cursor3.getString(2);
                    if (plantypedesc!=null){
                        label11.setText(plantypedesc);
                        label31.setText(getString(R.string.curancy)+" "+plantypedesc3+" /mo");
                        label41.setText(plantypedesc2);
                    }
                }
                fulllay2.setVisibility(View.VISIBLE);
                Cursor cursor4 = Splash0.db.rawQuery("SELECT plantype,plantypedesc,min(permonthamount) FROM " + Tablecreation.PlanMasterNew+ " WHERE plantype='Basic'", null);
                while (cursor4.moveToNext()){
                    String plantypedesc= cursor4.getString(0);
                    String plantypedesc2= cursor4.getString(1);
                    String plantypedesc3= cursor4.getString(2);
                    if (plantypedesc!=null){
                        label12.setText(plantypedesc);
                        label32.setText(getString(R.string.curancy)+" "+plantypedesc3+" /mo");
                        label42.setText(plantypedesc2);
                    }
                }
                consultationLay.setVisibility(View.VISIBLE);
            }
        }
        else if (activegoldoplan) {// Only Gold Available
            // Only Gold is active: the Gold card stays hidden, the Gold frame shows, and the
            // Basic, Premium and Consultation cards are offered.
            GoldLay.setVisibility(View.GONE);
            goldframlay.setVisibility(View.VISIBLE);
            fulllay.setVisibility(View.GONE);
            goldframlay.setVisibility(View.VISIBLE);
            fulllay2.setVisibility(View.VISIBLE);
            Cursor cursor1 = Splash0.db.rawQuery("SELECT plantype,plantypedesc,min(permonthamount) FROM " + Tablecreation.PlanMasterNew+ " WHERE plantype='Basic'", null);
            while (cursor1.moveToNext()){
                String plantypedesc= cursor1.getString(0);
                String plantypedesc2= cursor1.getString(1);
                String plantypedesc3= cursor1.getString(2);
                if (plantypedesc!=null){
                    label12.setText(plantypedesc);
                    label32.setText(getString(R.string.curancy)+" "+plantypedesc3+" /mo");
                    label42.setText(plantypedesc2);
                }
            }
            fulllay1.setVisibility(View.VISIBLE);
            Cursor cursor2 = Splash0.db.rawQuery("SELECT plantype,plantypedesc,min(permonthamount) FROM " + Tablecreation.PlanMasterNew+ " WHERE plantype='Premium'", null);
            while (cursor2.moveToNext()){
                String plantypedesc= cursor2.getString(0);
                String plantypedesc2= cursor2.getString(1);
                String plantypedesc3= cursor2.getString(2);
                if (plantypedesc!=null){
                    label11.setText(plantypedesc);
                    label31.setText(getString(R.string.curancy)+" "+plantypedesc3+" /mo");
                    label41.setText(plantypedesc2);
                }
            }
            fulllay3.setVisibility(View.VISIBLE);
            Cursor cursor3 = Splash0.db.rawQuery("SELECT plantype,plantypedesc,min(permonthamount) FROM " + Tablecreation.PlanMasterNew+ " WHERE plantype='Consultation'", null);
            while (cursor3.moveToNext()){
                String plantypedesc= cursor3.getString(0);
                String plantypedesc2= cursor3.getString(1);
                String plantypedesc3= cursor3.getString(2);
                if (plantypedesc!=null){
                    label13.setText(plantypedesc);
                    label33.setText(getString(R.string.curancy)+" "+plantypedesc3+" /mo");
                    label43.setText(plantypedesc2);
                }
            }

        }else {
            // User has no plan yet, offer all plans
            fulllay.setVisibility(View.VISIBLE);
            // No active plan of any type: all four offer cards are shown, each filled from the
            // cheapest cached plan of its type.
            Cursor cursor1 = Splash0.db.rawQuery("SELECT plantype,plantypedesc,min(permonthamount) FROM " + Tablecreation.PlanMasterNew+ " WHERE plantype='Gold'", null);
            while (cursor1.moveToNext()){
                String plantypedesc= cursor1.getString(0);
                String plantypedesc2= cursor1.getString(1);
                String plantypedesc3= cursor1.getString(2);
                if (plantypedesc!=null){
                    label1.setText(plantypedesc);
                    label3.setText(getString(R.string.curancy)+" "+plantypedesc3+" /mo");
                    label4.setText(plantypedesc2);
                }
            }
            fulllay2.setVisibility(View.VISIBLE);
            Cursor cursor2 = Splash0.db.rawQuery("SELECT plantype,plantypedesc,min(permonthamount) FROM " + Tablecreation.PlanMasterNew+ " WHERE plantype='Basic'", null);
            while (cursor2.moveToNext()){
                String plantypedesc= cursor2.getString(0);
                String plantypedesc2= cursor2.getString(1);
                String plantypedesc3= cursor2.getString(2);
                if (plantypedesc!=null){
                    label12.setText(plantypedesc);
                    label32.setText(getString(R.string.curancy)+" "+plantypedesc3+" /mo");
                    label42.setText(plantypedesc2);
                }
            }
            fulllay1.setVisibility(View.VISIBLE);
            Cursor cursor3 = Splash0.db.rawQuery("SELECT plantype,plantypedesc,min(permonthamount) FROM " + Tablecreation.PlanMasterNew+ " WHERE plantype='Premium'", null);
            while (cursor3.moveToNext()){
                String plantypedesc= cursor3.getString(0);
                String plantypedesc2= cursor3.getString(1);
                String plantypedesc3= cursor3.getString(2);
                if (plantypedesc!=null){
                    label11.setText(plantypedesc);
                    label31.setText(getString(R.string.curancy)+" "+plantypedesc3+" /mo");
                    label41.setText(plantypedesc2);
                }
            }
            fulllay3.setVisibility(View.VISIBLE);
            Cursor cursor4 = Splash0.db.rawQuery("SELECT plantype,plantypedesc,min(permonthamount) FROM " + Tablecreation.PlanMasterNew+ " WHERE plantype='Consultation'", null);
            while (cursor4.moveToNext()){
                String plantypedesc= cursor4.getString(0);
                String plantypedesc2= cursor4.getString(1);
                String plantypedesc3= cursor4.getString(2);
                if (plantypedesc!=null){
                    label13.setText(plantypedesc);
                    label33.setText(getString(R.string.curancy)+" "+plantypedesc3+" /mo");
                    label43.setText(plantypedesc2);
                }
            }
        }

        // Coach names come from ConstantsValue fields that GetProfileDetails refreshes through
        // Login4; before that they hold whatever earlier screens stored.
        dietnameTV.setText(ConstantsValue.DI_FirstName+" "+ConstantsValue.DI_LastName);
        // Images load only for URL strings of at least five characters, so a blank field leaves
        // the image view unchanged. thumbnail(0.5f) makes Glide show a half-size version first.
        if (ConstantsValue.DI_ProfileImage.length()>=5){
            Glide.with(getActivity()).load(ConstantsValue.DI_ProfileImage).thumbnail(0.5f).into(dietprifileiv);
        }

        fitnessnameTV.setText(ConstantsValue.TI_FirstName+" "+ConstantsValue.TI_LastName);
        if (ConstantsValue.TI_ProfileImage.length()>=5){
            Glide.with(getActivity()).load(ConstantsValue.TI_ProfileImage).thumbnail(0.5f).into(fitnessprifileiv);
        }
    }
    /**
     * Brings the screen to a known baseline before loadplandata redraws it: every card and marker
     * hidden, all four flags false, and the coach buttons back on their unlocked drawables. The
     * consultation case is the only one that re-applies the locked ones.
     */
    public void initallparam(){
        dietlay.setVisibility(View.GONE);
        fitnesslay.setVisibility(View.GONE);
        goldframlay.setVisibility(View.GONE);
        PremiumGoldLay.setVisibility(View.GONE);
        basicGoldLay.setVisibility(View.GONE);
        consultationGoldLay.setVisibility(View.GONE);

        PremiumLay.setVisibility(View.GONE);
        GoldLay.setVisibility(View.GONE);
        basicLay.setVisibility(View.GONE);
        consultationLay.setVisibility(View.GONE);

        fulllay.setVisibility(View.GONE);
        fulllay1.setVisibility(View.GONE);
        fulllay2.setVisibility(View.GONE);
        fulllay3.setVisibility(View.GONE);
        moreplanlv.setVisibility(View.GONE);

        // Clearing the flags here means a plan missing from a later refresh no longer counts as
        // active.
        activegoldoplan=false;
        activepremimum=false;
        activebasic=false;
        activeconsultation=false;

        // Undoes any locked drawables from an earlier consultation draw before the flags are
        // evaluated again.
        dietmsgLV.setBackgroundResource(R.drawable.msgwithout);
        dietplanLV.setBackgroundResource(R.drawable.dietwithout);
        fitnessmsgLV.setBackgroundResource(R.drawable.msgwithout);
        fitnessplanLV.setBackgroundResource(R.drawable.workoutwithout);
    }

    /**
     * Takes over the back key on every resume so that leaving this screen always goes to
     * MainActivity instead of the previous fragment or activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The root view gets key events only while it is focusable and focused, so both calls have
        // to come before the listener can see the back key.
        Objects.requireNonNull(getView()).setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only on key release, so one press starts MainActivity once; when the
                // fragment is detached it just consumes the key.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (getActivity() != null) {
                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }
                    return true;
                }
                // Every other key is passed on for normal handling.
                return false;
            }
        });

    }

}
