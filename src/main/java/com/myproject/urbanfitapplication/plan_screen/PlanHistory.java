/*
 * An Android screen that downloads the user's purchased plans, caches them in three SQLite tables,
 * and lists them. onCreate builds request parameters from the session and calls
 * GetPurchasePlanList. For a response with Status 50, the handler replaces the plan master, plan
 * description and payment transaction tables. While writing each transaction it computes the
 * expiry date, an active flag and a day count against the server date. loanplanPaymentMasternew
 * then pairs each stored transaction with its plan master rows to build PlanHistoryModel items for
 * the nested adapter. A tapped row is handed to PlanDetailes through the static planHistorymodels
 * field rather than through intent extras.
 */
package com.myproject.urbanfitapplication.plan_screen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.other_screen.MainActivity;
import com.myproject.urbanfitapplication.plan_screen.model.PlanHistoryModel;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.CustomProgress;
import com.myproject.urbanfitapplication.utils.EndPoints;
import com.myproject.urbanfitapplication.utils.SQLOperation;
import com.myproject.urbanfitapplication.utils.Tablecreation;
import com.myproject.urbanfitapplication.utils.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity owns the shared database handle only if Splash0 has not opened it; every query and
 * insert here goes through Splash0.db.
 */
public class PlanHistory extends Activity {
    CustomProgress customProgress;
    RecyclerView plan_recycler;
    LinearLayout ham_icon;
    LinearLayoutManager layoutManager;
    /**
     * Holds the last row the user tapped; it is written by the adapter's click listener just
     * before PlanDetailes starts, and being static it outlives this activity instance.
     */
    public static PlanHistoryModel planHistorymodels;
    /**
     * Replaced with a fresh list on each call to loanplanPaymentMasternew, and that list is then
     * handed to the adapter.
     */
    ArrayList<PlanHistoryModel> planHistoryModels = new ArrayList<>();
    AdapterPlanHistory adapterPlanHistory;
    /**
     * Empty-state view, shown only when the server's PaymentTrsc array has no entries.
     */
    LinearLayout noitemcart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plan_history);
        // The response handler and the list loader both use Splash0.db directly, so the handle
        // must exist before the request is sent, even if this activity starts without the splash
        // screen having run.
        if (Splash0.db == null) {
            Splash0.db = openOrCreateDatabase(ConstantsValue.DBanme, MODE_PRIVATE, null);
        }
        customProgress = new CustomProgress(PlanHistory.this, R.drawable.progress);
        plan_recycler = findViewById(R.id.plan_recycler);
        ham_icon = findViewById(R.id.ham_icon);
        noitemcart = findViewById(R.id.noitemcart);

        // Both the list and the empty-state view start hidden; only the progress dialog shows
        // until a response decides which of them to reveal.
        noitemcart.setVisibility(View.GONE);
        plan_recycler.setVisibility(View.GONE);
        // The menu icon opens MainActivity without finishing this activity, so this screen stays
        // on the back stack.
        ham_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
            }
        });

        // The empty-string prefix turns whatever getUserId returns into a String for
        // RequestParams.add.
        RequestParams params = new RequestParams();
        params.add("userid", "" + Splash0.userSession.getUserId());
        params.add("DeviceId", ConstantsValue.DeviceId);
        params.add("DeviceType", ConstantsValue.DEVICETYPE);
        params.add("version", ConstantsValue.versionNo);
        GetPurchasePlanList(params, PlanHistory.this);
    }

    /**
     * Shows the progress dialog, unless it is already showing, and posts the parameters
     * asynchronously; the callbacks run later and do all the table writing and view switching. The
     * activity argument is used only to show the retry toast when JSON parsing fails.
     */
    public void GetPurchasePlanList(RequestParams param, final Activity activity) {
        if (!customProgress.isShowing()) {
            customProgress.show();
        }
        final AsyncHttpClient client = new AsyncHttpClient();
        // Timeout in milliseconds, 40000 ms being 40 seconds.
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_U);
        client.post(EndPoints.GetPurchasePlanList, param, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String responseBody) {
                JSONObject json;
                try {
                    json = new JSONObject(responseBody);
                    int status = json.getInt("Status");
                    // Read before the status check, so a response without systemdateval goes to
                    // the toast branch even when its status is not 50.
                    String systemdateval = json.getString("systemdateval");
                    // Only status 50 is handled; any other value falls through with no table or
                    // view change.
                    if (status == 50) {
                        // On a failed insert the table is recreated and the insert retried once
                        try {
                            JSONArray jsonArray = json.getJSONArray("Data");
                            // Rows are cleared first, so the table ends up holding exactly the
                            // server's current Data array; an empty array leaves it empty.
                            SQLOperation.DeleteTable(Tablecreation.PlanMasterNew);
                            Splash0.db.beginTransaction();
                            // Thirteen columns bound by position 1 to 13; the JSON field plandesc
                            // is stored in the plantypedesc column.
                            String InsertQuery = "INSERT INTO " + Tablecreation.PlanMasterNew + "(Id,PK_PurchasePlanId,planname,amount,descountamount,savepercentage,permonthamount,planvalidity," +
                                    "planstatus,createddate,savepercentageamount,plantype,plantypedesc) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
                            // The statement is compiled once and reused for every row, with fresh
                            // bindings each pass.
                            SQLiteStatement statement = Splash0.db.compileStatement(InsertQuery);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject Object = jsonArray.getJSONObject(i);
                                // getString throws JSONException when a key is absent and converts
                                // numeric JSON values to their text form, so every column receives
                                // a string.
                                String Id = Object.getString("Id");
                                String PK_PurchasePlanId = Object.getString("PK_PurchasePlanId");
                                String planname = Object.getString("planname");
                                String amount = Object.getString("amount");
                                String descountamount = Object.getString("descountamount");
                                String savepercentage = Object.getString("savepercentage");
                                String permonthamount = Object.getString("permonthamount");
                                String planvalidity = Object.getString("planvalidity");
                                String planstatus = Object.getString("planstatus");
                                String createddate = Object.getString("createddate");
                                String savepercentageamount = Object.getString("savepercentageamount");
                                String plantype = Object.getString("plantype");
                                String plandesc = Object.getString("plandesc");
                                statement.bindString(1, Id);
                                statement.bindString(2, PK_PurchasePlanId);
                                statement.bindString(3, planname);
                                statement.bindString(4, amount);
                                statement.bindString(5, descountamount);
                                statement.bindString(6, savepercentage);
                                statement.bindString(7, permonthamount);
                                statement.bindString(8, planvalidity);
                                statement.bindString(9, planstatus);
                                statement.bindString(10, createddate);
                                statement.bindString(11, savepercentageamount);
                                statement.bindString(12, plantype);
                                statement.bindString(13, plandesc);
                                statement.execute();
                                // Clears the bound values so the next row starts from an empty
                                // statement.
                                statement.clearBindings();
                            }
                            // Marking the transaction successful before endTransaction is what
                            // commits the inserts; without it, endTransaction rolls every row
                            // back.
                            Splash0.db.setTransactionSuccessful();
                            Splash0.db.endTransaction();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // The retry runs DropTable and then CreateTable before repeating the
                            // same delete, transaction and insert loop; this second attempt has no
                            // catch of its own.
                            SQLOperation.DropTable(Tablecreation.PlanMasterNew);
                            SQLOperation.CreateTable();
                            JSONArray jsonArray = json.getJSONArray("Data");
                            SQLOperation.DeleteTable(Tablecreation.PlanMasterNew);
                            Splash0.db.beginTransaction();
                            String InsertQuery = "INSERT INTO " + Tablecreation.PlanMasterNew + "(Id,PK_PurchasePlanId,planname,amount,descountamount,savepercentage,permonthamount,planvalidity," +
                                    "planstatus,createddate,savepercentageamount,plantype,plantypedesc) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
                            SQLiteStatement statement = Splash0.db.compileStatement(InsertQuery);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject Object = jsonArray.getJSONObject(i);
                                String Id = Object.getString("Id");
                                String PK_PurchasePlanId = Object.getString("PK_PurchasePlanId");
                                String planname = Object.getString("planname");
                                String amount = Object.getString("amount");
                                String descountamount = Object.getString("descountamount");
                                String savepercentage = Object.getString("savepercentage");
                                String permonthamount = Object.getString("permonthamount");
                                String planvalidity = Object.getString("planvalidity");
                                String planstatus = Object.getString("planstatus");
                                String createddate = Object.getString("createddate");
                                String savepercentageamount = Object.getString("savepercentageamount");
                                String plantype = Object.getString("plantype");
                                String plandesc = Object.getString("plandesc");
                                statement.bindString(1, Id);
                                statement.bindString(2, PK_PurchasePlanId);
                                statement.bindString(3, planname);
                                statement.bindString(4, amount);
                                statement.bindString(5, descountamount);
                                statement.bindString(6, savepercentage);
                                statement.bindString(7, permonthamount);
                                statement.bindString(8, planvalidity);
                                statement.bindString(9, planstatus);
                                statement.bindString(10, createddate);
                                statement.bindString(11, savepercentageamount);
                                statement.bindString(12, plantype);
                                statement.bindString(13, plandesc);
                                statement.execute();
                                statement.clearBindings();
                            }
                            Splash0.db.setTransactionSuccessful();
                            Splash0.db.endTransaction();
                        }

                        try {
                            // Plan descriptions follow the same clear-then-insert pattern with
                            // seven positional columns, including its own single retry after drop
                            // and recreate.
                            JSONArray PlanDescrMaster = json.getJSONArray("PlanDescrMaster");
                            SQLOperation.DeleteTable(Tablecreation.PlanDescMaster);
                            Splash0.db.beginTransaction();
                            String InsertQuery = "INSERT INTO " + Tablecreation.PlanDescMaster + "(id,planid,descr,descr_url,descr_status,createddate,title) VALUES (?,?,?,?,?,?,?)";
                            SQLiteStatement statement = Splash0.db.compileStatement(InsertQuery);
                            for (int i = 0; i < PlanDescrMaster.length(); i++) {
                                JSONObject Object = PlanDescrMaster.getJSONObject(i);
                                String id = Object.getString("id");
                                String planid = Object.getString("planid");
                                String descr = Object.getString("descr");
                                String descr_url = Object.getString("descr_url");
                                String descr_status = Object.getString("descr_status");
                                String createddate = Object.getString("createddate");
                                String title = Object.getString("title");
                                statement.bindString(1, id);
                                statement.bindString(2, planid);
                                statement.bindString(3, descr);
                                statement.bindString(4, descr_url);
                                statement.bindString(5, descr_status);
                                statement.bindString(6, createddate);
                                statement.bindString(7, title);
                                statement.execute();
                                statement.clearBindings();
                            }
                            Splash0.db.setTransactionSuccessful();
                            Splash0.db.endTransaction();
                        } catch (Exception e) {
                            e.printStackTrace();
                            SQLOperation.DropTable(Tablecreation.PlanDescMaster);
                            SQLOperation.CreateTable();
                            JSONArray PlanDescrMaster = json.getJSONArray("PlanDescrMaster");
                            SQLOperation.DeleteTable(Tablecreation.PlanDescMaster);
                            Splash0.db.beginTransaction();
                            String InsertQuery = "INSERT INTO " + Tablecreation.PlanDescMaster + "(id,planid,descr,descr_url,descr_status,createddate,title) VALUES (?,?,?,?,?,?,?)";
                            SQLiteStatement statement = Splash0.db.compileStatement(InsertQuery);
                            for (int i = 0; i < PlanDescrMaster.length(); i++) {
                                JSONObject Object = PlanDescrMaster.getJSONObject(i);
                                String id = Object.getString("id");
                                String planid = Object.getString("planid");
                                String descr = Object.getString("descr");
                                String descr_url = Object.getString("descr_url");
                                String descr_status = Object.getString("descr_status");
                                String createddate = Object.getString("createddate");
                                String title = Object.getString("title");
                                statement.bindString(1, id);
                                statement.bindString(2, planid);
                                statement.bindString(3, descr);
                                statement.bindString(4, descr_url);
                                statement.bindString(5, descr_status);
                                statement.bindString(6, createddate);
                                statement.bindString(7, title);
                                statement.execute();
                                statement.clearBindings();
                            }
                            Splash0.db.setTransactionSuccessful();
                            Splash0.db.endTransaction();
                        }
                        // Payment transactions are written after PlanMasterNew because each row
                        // looks up its plan's validity in that table; reversing the order would
                        // read stale or empty validity values.
                        JSONArray jsonArray = json.getJSONArray("PaymentTrsc");
                        SQLOperation.DeleteTable(Tablecreation.PlanPaymentTrsc);
                        Splash0.db.beginTransaction();
                        // Columns planexpirydate, remainingdays and planstatus are filled from
                        // values computed below, not taken from the JSON row.
                        String InsertQuery = "INSERT INTO " + Tablecreation.PlanPaymentTrsc + "(PK_TransactionId ,Amount,FK_PurchasePlanId ,Payment_Id ,Payment_Type ,Status ,CreationDate ,CreatedDate," +
                                "planexpirydate,remainingdays,planstatus,plantype,planmember) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
                        SQLiteStatement statement = Splash0.db.compileStatement(InsertQuery);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject Object = jsonArray.getJSONObject(i);
                            final String PK_TransactionId = Object.getString("PK_TransactionId");
                            String Amount = Object.getString("Amount");
                            String FK_PurchasePlanId = Object.getString("FK_PurchasePlanId");
                            String Payment_Id = Object.getString("Payment_Id");
                            String Payment_Type = Object.getString("Payment_Type");
                            String Status = Object.getString("Status");
                            String CreationDate = Object.getString("CreationDate");
                            String CreatedDate = Object.getString("CreatedDate");
                            String plantype = Object.getString("plantype");
                            String planmember = Object.getString("planmember");

                            // Stays empty when no plan master row has this FK_PurchasePlanId.
                            String ttarget = "";
                            // Validity of the purchased plan in days
                            Cursor cursortarget = Splash0.db.rawQuery("SELECT planvalidity FROM " + Tablecreation.PlanMasterNew + " WHERE PK_PurchasePlanId=?", new String[]{FK_PurchasePlanId});
                            // If several master rows share the id, the last one read wins.
                            while (cursortarget.moveToNext()) {
                                ttarget = cursortarget.getString(0);
                            }

                            // Expiry date, active flag and days between expiry and server date
                            String expiryDate = "";
                            String planisactiveinactive = "";
                            String planviadity = "0";
                            // Expiry is CreationDate plus planvalidity days. For example, a plan
                            // with validity 30 expires 30 calendar days after its creation day,
                            // and that result is formatted back to dd-MMM-yyyy text.
                            try {
                                // Both values are run through Utility.convertResponseToNewDate6
                                // and then parsed with the dd-MMM-yyyy pattern, so the converted
                                // text must match that pattern. The converted CreationDate is also
                                // what gets stored in column 7.
                                CreationDate = Utility.convertResponseToNewDate6(CreationDate);
                                systemdateval = Utility.convertResponseToNewDate6(systemdateval);
                                Calendar c = Calendar.getInstance();
                                SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
                                SimpleDateFormat df2 = new SimpleDateFormat("dd-MMM-yyyy");
                                Date result;
                                result = df.parse(CreationDate);
                                // Falls back to the current time when parsing yields null.
                                if (result == null) {
                                    result = new Date();
                                }
                                c.setTime(result);
                                int newintvalidaty = Integer.parseInt(ttarget);
                                c.add(Calendar.DATE, newintvalidaty);
                                expiryDate = df2.format(c.getTime());

                                // Expiry and server date are both reparsed with the same Locale.US
                                // pattern, so the comparison is between two midnight dates.
                                SimpleDateFormat myFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                                Date dateBefore = myFormat.parse(expiryDate);
                                Date dateAfter = myFormat.parse(systemdateval);
                                // Expiry after the server date gives "Y" and expiry before it
                                // gives "N". Equal dates also give "Y", so a plan that expires
                                // today still counts as active.
                                if (dateBefore.after(dateAfter)) {
                                    planisactiveinactive = "Y";
                                }
                                if (dateBefore.before(dateAfter)) {
                                    planisactiveinactive = "N";
                                }
                                if (dateBefore.equals(dateAfter)) {
                                    planisactiveinactive = "Y";
                                }
                                // The absolute difference makes expired plans report a positive
                                // count too; the N flag is what marks them expired. For example,
                                // expiry 10 days away gives 864,000,000 ms, divided by 86,400,000,
                                // giving "10". A plan that expired 10 days ago also gives "10",
                                // but flagged N.
                                long difference = Math.abs(dateBefore.getTime() - dateAfter.getTime());
                                // 24 * 60 * 60 * 1000 is 86,400,000 ms per day, small enough to
                                // compute in int, and the long division truncates any partial day.
                                long differenceDates = difference / (24 * 60 * 60 * 1000);
                                planviadity = Long.toString(differenceDates);

                            } catch (ParseException e) {
                                e.printStackTrace();
                                // On a parse failure the day count is reset to "0". expiryDate and
                                // the flag keep whatever had been set before the failing parse,
                                // which may be the empty string.
                                planviadity = "0";
                            }
                            statement.bindString(1, PK_TransactionId);
                            statement.bindString(2, Amount);
                            statement.bindString(3, FK_PurchasePlanId);
                            statement.bindString(4, Payment_Id);
                            statement.bindString(5, Payment_Type);
                            statement.bindString(6, Status);
                            // Column 7 receives the converted creation date, or the raw one if
                            // conversion threw before reassignment.
                            statement.bindString(7, CreationDate);
                            statement.bindString(8, CreatedDate);
                            statement.bindString(9, expiryDate);
                            statement.bindString(10, planviadity);
                            statement.bindString(11, planisactiveinactive);
                            statement.bindString(12, plantype);
                            statement.bindString(13, planmember);
                            statement.execute();
                            statement.clearBindings();
                        }
                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();
                        // The dialog is dismissed only after all three tables have been written.
                        if (customProgress.isShowing()) {
                            customProgress.dismiss();
                        }
                        // The choice between list and empty-state view rests on the PaymentTrsc
                        // array alone, not on the plan master data.
                        if (jsonArray.length() > 0) {
                            noitemcart.setVisibility(View.GONE);
                            plan_recycler.setVisibility(View.VISIBLE);
                            // The list is rebuilt from the tables just written, not from the JSON
                            // in memory.
                            loanplanPaymentMasternew();
                        } else {
                            noitemcart.setVisibility(View.VISIBLE);
                            plan_recycler.setVisibility(View.GONE);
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
            public void onFailure(int statusCode, Throwable error,
                                  String content) {
                // The network failure path only dismisses the dialog; the list and the empty-state
                // view both stay hidden, and no message is shown.
                if (customProgress.isShowing()) {
                    customProgress.dismiss();

                }
            }
        });
    }


    /**
     * Builds one model per pairing of a stored transaction with a plan master row of the same plan
     * id. A transaction with no matching plan produces no item, and one matching two plan rows
     * produces two. The method then installs a new adapter and layout manager on the list.
     */
    public void loanplanPaymentMasternew() {
        planHistoryModels = new ArrayList<>();
        Cursor cursor = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.PlanPaymentTrsc, null);
        // With zero transactions it toasts and starts MainActivity, but execution continues below,
        // so an empty adapter is still attached.
        if (cursor.getCount() == 0) {
            Utility.showToastred(R.string.noanyplanpurchase, PlanHistory.this);
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
        }

        while (cursor.moveToNext()) {
            // The positional reads assume the table's columns are defined in the same order as the
            // INSERT in GetPurchasePlanList lists them.
            String PK_TransactionId = cursor.getString(0);
            String Amount = cursor.getString(1);
            String FK_PurchasePlanId = cursor.getString(2);
            String Payment_Id = cursor.getString(3);
            String Payment_Type = cursor.getString(4);
            String Status = cursor.getString(5);
            String CreationDate = cursor.getString(6);
            String CreatedDate = cursor.getString(7);
            // Indexes 8 to 10 hold the expiry date, day count and Y/N flag computed during the
            // insert.
            String expiryDate = cursor.getString(8);
            String remainingdays = cursor.getString(9);
            String planstatus = cursor.getString(10);
            String plantypemasternew = cursor.getString(11);
            String planmember = cursor.getString(12);

            // One lookup query per transaction row, parameter-bound on the plan id.
            Cursor cursornew = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.PlanMasterNew + " WHERE PK_PurchasePlanId=?", new String[]{FK_PurchasePlanId});
            while (cursornew.moveToNext()) {
                String Id = cursornew.getString(0);
                String PK_PurchasePlanIdnew = cursornew.getString(1);
                String planname = cursornew.getString(2);
                String amount = cursornew.getString(3);
                String descountamount = cursornew.getString(4);
                String savepercentage = cursornew.getString(5);
                String permonthamount = cursornew.getString(6);
                String planvalidity = cursornew.getString(7);
                String planstatusmasternew = cursornew.getString(8);
                String createddate = cursornew.getString(9);
                String savepercentageamount = cursornew.getString(10);
                String plantypemaster = cursornew.getString(11);
                String plantypedesc = cursornew.getString(12);



                // Arguments pass the thirteen transaction fields first, then the thirteen plan
                // master fields, both in column order.
                planHistoryModels.add(new PlanHistoryModel(PK_TransactionId, Amount, FK_PurchasePlanId, Payment_Id, Payment_Type, Status,
                        CreationDate, CreatedDate, expiryDate, remainingdays, planstatus, plantypemasternew, planmember, Id, PK_PurchasePlanIdnew,
                        planname, amount, descountamount, savepercentage, permonthamount, planvalidity, planstatusmasternew, createddate, savepercentageamount,
                        plantypemaster, plantypedesc));

            }
        }


        // The adapter gets the application context for inflating rows, while its styling and
        // navigation calls go through the enclosing activity.
        adapterPlanHistory = new AdapterPlanHistory(getApplication(), planHistoryModels);
        layoutManager = new LinearLayoutManager(getApplication(), RecyclerView.VERTICAL, false);
        plan_recycler.setLayoutManager(layoutManager);
        plan_recycler.setAdapter(adapterPlanHistory);



    }



    /**
     * A non-static inner class, so it can call the activity's getString, getDrawable, getColor and
     * startActivity, and it can write planHistorymodels.
     */
    public class AdapterPlanHistory extends RecyclerView.Adapter<AdapterPlanHistory.ViewHolder> {
        Context context;
        LayoutInflater inflater;
        private final ArrayList<PlanHistoryModel> planHistoryModelArrayList;

        public AdapterPlanHistory(Context context, ArrayList<PlanHistoryModel> planHistoryModelArrayList) {
            this.planHistoryModelArrayList = planHistoryModelArrayList;
            this.context = context;
            inflater = LayoutInflater.from(context);

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = inflater.inflate(R.layout.e_plan_history, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // The title joins the transaction's plan type, the plan name and the word Plan; a type
            // of Gold with name X reads "Gold X Plan".
            holder.plannameTV.setText(planHistoryModelArrayList.get(position).getPlantypemasternew() + " "
                    + planHistoryModelArrayList.get(position).getPlanname() + " " + "Plan");



            // Only the exact string "N" shows as expired. Any other value, including an empty flag
            // left by a date-parse failure, shows the left-days label followed by the stored day
            // count.
            if (planHistoryModelArrayList.get(position).getPlanstatus().equals("N")) {
                holder.planstatusTV.setText(getString(R.string.expired));
            } else {
                holder.planstatusTV.setText(getString(R.string.leftdays) + planHistoryModelArrayList.get(position).getRemainingdays());
            }
            // Styling is chosen by the transaction's plan type. Any value other than the four
            // cases leaves the row as it was, which on a recycled holder means the previous row's
            // colours and backgrounds stay.
            switch (planHistoryModelArrayList.get(position).getPlantypemasternew()) {
                case "Gold":
                    holder.linearLayout.setBackground(getDrawable(R.drawable.edittext_gold_plan));
                    holder.plannameTV.setTextColor(getColor(R.color.white));
                    holder.planstatusTV.setTextColor(getColor(R.color.white));
                    holder.viewdetailesTV.setBackground(getDrawable(R.drawable.edittext_gray_viewdetaile));
                    break;

                case "Premium":
                    holder.linearLayout.setBackground(getDrawable(R.drawable.edittext_premium_plan));
                    holder.plannameTV.setTextColor(getColor(R.color.black));
                    holder.planstatusTV.setTextColor(getColor(R.color.black));
                    holder.viewdetailesTV.setBackground(getDrawable(R.drawable.edittext_gray_premimum_viewdetaile));
                    break;

                case "Basic":
                    holder.linearLayout.setBackground(getDrawable(R.drawable.edittext_basic_plan));
                    holder.plannameTV.setTextColor(getColor(R.color.black));
                    holder.planstatusTV.setTextColor(getColor(R.color.black));
                    holder.viewdetailesTV.setBackground(getDrawable(R.drawable.edittext_gray_basic_viewdetaile));
                    break;

                case "Consultation":
                    holder.linearLayout.setBackground(getDrawable(R.drawable.edittext_consult_plan));
                    holder.plannameTV.setTextColor(getColor(R.color.black));
                    holder.planstatusTV.setTextColor(getColor(R.color.black));
                    holder.viewdetailesTV.setBackground(getDrawable(R.drawable.edittext_gray_consultant_viewdetaile));

                    break;

            }
            // The listener captures this binding's position and stores that model in the static
            // field before starting PlanDetailes, which receives no extras.
            holder.fulllay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    planHistorymodels = planHistoryModelArrayList.get(position);
                    Intent intent = new Intent(PlanHistory.this, PlanDetailes.class);
                    startActivity(intent);
                }
            });


        }

        @Override
        public int getItemCount() {
            // Row count equals the number of transaction and plan pairs built by
            // loanplanPaymentMasternew.
            return planHistoryModelArrayList.size();
        }

        /**
         * Caches the row's title, status, details label and two layouts so binding needs no
         * repeated view lookups.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView plannameTV, planstatusTV, viewdetailesTV;
            LinearLayout linearLayout, fulllay;

            ViewHolder(View itemView) {
                super(itemView);
                plannameTV = itemView.findViewById(R.id.txt_planname);
                planstatusTV = itemView.findViewById(R.id.txt_planstatus);
                linearLayout = itemView.findViewById(R.id.relative);
                fulllay = itemView.findViewById(R.id.fulllay);
                viewdetailesTV = itemView.findViewById(R.id.txt_viewdetailes);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so Back does not finish this activity; it opens
        // MainActivity on top of it instead.
        startActivity(new Intent(getApplicationContext(), MainActivity.class));

    }
}
