/*
 * Shows a week of workout plans one day at a time, drawn from a local SQLite table that a server
 * call refreshes. onCreate fills seven date tiles and selects the first. Each tile tap goes
 * through selectDay, which updates the highlight, the selected date and the shared
 * ConstantsValue.CallTrscDate, then calls mainCallFun. mainCallFun draws the stored rows at once
 * in both branches and, when online, also posts a request whose success handler replaces that
 * date's rows in one transaction and redraws. initListData builds the list, and the offline,
 * success, error-response, parse-error and failure paths all end there; every query goes through
 * the shared Splash0.db handle.
 */
package com.myproject.urbanfitapplication.mycoach;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.mycoach.model.DaySlotList;
import com.myproject.urbanfitapplication.mycoach.model.ExcerDetailList;
import com.myproject.urbanfitapplication.mycoach.model.WorkoutExpandableAdapter;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.other_screen.MainActivity;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.CustomProgress;
import com.myproject.urbanfitapplication.utils.EndPoints;
import com.myproject.urbanfitapplication.utils.Tablecreation;
import com.myproject.urbanfitapplication.utils.Utility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Workout plan screen: a seven-day strip starting today. For the selected day it lists the
 * planned exercises from WorkoutPlanMasterNew, grouped by schedule. The adapter logs an exercise
 * for ConstantsValue.CallTrscDate, so that value follows the selected day.
 */
public class MyWorkoutPlan extends Activity {

    ExpandableListView expandableListView;
    WorkoutExpandableAdapter exAdpt;
    /**
     * Groups built by initListData; the whole list is replaced on each rebuild rather than edited.
     */
    List<DaySlotList> catList;

    TextView monthnameTV;
    ImageView ham_iconIV;
    /**
     * Parallel arrays indexed by tile position 0 to 6: lay is the tappable tile, tv the day of
     * month, day the weekday, mon the month, and daydate holds the full date string that selectDay
     * reads back.
     */
    LinearLayout[] lay = new LinearLayout[7];
    TextView[] tv = new TextView[7], day = new TextView[7], mon = new TextView[7], daydate = new TextView[7];
    /**
     * Selected date in "dd-MMM-yyyy" form, the same form as ConstantsValue.TodayDate.
     */
    String calltrscdate;
    /**
     * Passed to every new adapter that initListData creates.
     */
    CustomProgress pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_workout_plan);

        if (Splash0.db == null) {

            Splash0.db = openOrCreateDatabase(ConstantsValue.DBanme, MODE_PRIVATE, null);
        }

        pd = new CustomProgress(MyWorkoutPlan.this,
                R.drawable.progress);
        expandableListView = (ExpandableListView) findViewById(R.id.expandableLvw);
        ham_iconIV = (ImageView) findViewById(R.id.ham_icon);
        monthnameTV = (TextView) findViewById(R.id.monthname);
        // The header names the current month only; each tile carries its own month label for days
        // that fall in the next month.
        monthnameTV.setText(DateFormat.format("MMMM", new Date()));

        // The five id arrays are index-aligned, so entry i of each belongs to tile i.
        int[] layIds = {R.id.lay1, R.id.lay2, R.id.lay3, R.id.lay4, R.id.lay5, R.id.lay6, R.id.lay7};
        int[] tvIds = {R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7};
        int[] dayIds = {R.id.day1, R.id.day2, R.id.day3, R.id.day4, R.id.day5, R.id.day6, R.id.day7};
        int[] monIds = {R.id.month1, R.id.month2, R.id.month3, R.id.month4, R.id.month5, R.id.month6, R.id.month7};
        int[] dateIds = {R.id.day1date, R.id.day2date, R.id.day3date, R.id.day4date, R.id.day5date, R.id.day6date, R.id.day7date};

        ham_iconIV.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The hamburger icon acts as back, which leads to MainActivity through
                // onBackPressed.
                onBackPressed();
            }
        });

        // Tile i shows today plus i days, in the device's time zone like TodayDate.
        for (int i = 0; i < 7; i++) {
            lay[i] = (LinearLayout) findViewById(layIds[i]);
            tv[i] = (TextView) findViewById(tvIds[i]);
            day[i] = (TextView) findViewById(dayIds[i]);
            mon[i] = (TextView) findViewById(monIds[i]);
            daydate[i] = (TextView) findViewById(dateIds[i]);

            // A fresh Calendar per tile, so each add counts from now rather than from the previous
            // tile; on the last day of a month, i=1 rolls over to day 01 of the next month.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, i);
            Date date = calendar.getTime();
            // Locale.US keeps the month and weekday text the same on any device locale, which
            // matters because the dd-MMM-yyyy string is the key sent to the server and matched in
            // the table.
            tv[i].setText(new SimpleDateFormat("dd", Locale.US).format(date));
            mon[i].setText(new SimpleDateFormat("MMM", Locale.US).format(date));
            day[i].setText(new SimpleDateFormat("EEE", Locale.US).format(date));
            daydate[i].setText(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(date));

            // The loop variable is copied to a final local so that the anonymous listener can
            // capture it.
            final int pos = i;
            lay[i].setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    selectDay(pos);
                }
            });
        }

        // Starts on today, which also triggers the first load.
        selectDay(0);
    }

    /**
     * Highlights tile pos, makes its date the current one and loads its plan.
     */
    void selectDay(int pos) {
        // Every tile is reset on each call, so exactly one stays highlighted.
        for (int i = 0; i < 7; i++) {
            int color = i == pos ? Color.WHITE : Color.BLACK;
            lay[i].setBackgroundResource(i == pos ? R.drawable.btnitem2pressed : R.drawable.btnitem2normal);
            tv[i].setTextColor(color);
            mon[i].setTextColor(color);
            day[i].setTextColor(color);
        }
        // The date is read back from the tile's text instead of being recomputed, so it matches
        // exactly what onCreate formatted.
        calltrscdate = daydate[pos].getText().toString();
        // Set before loading so that the adapter built in initListData logs exercises against the
        // day being shown.
        ConstantsValue.CallTrscDate = calltrscdate;
        mainCallFun();
    }

    /**
     * Shows the stored plan for calltrscdate at once and, when online, asks the server for it.
     */
    public void mainCallFun() {

        // When offline, only the stored rows are shown and no request is made.
        if (!Utility.isOnline(this)) {
            Utility.showToastred(R.string.nonetworkconnection, MyWorkoutPlan.this);
            initListData();
        } else {
            RequestParams reqparam = new RequestParams();
            reqparam.put("trscdate", calltrscdate);
            // Concatenating with "" turns the user id into a String for the request parameters.
            reqparam.put("userid", "" + Splash0.userSession.getUserId());
            reqparam.put("PK_PersonID", ConstantsValue.TI_PK_PersonID);
            reqparam.put("DeviceId", ConstantsValue.DeviceId);
            reqparam.put("DeviceType", ConstantsValue.DEVICETYPE);
            reqparam.put("version", ConstantsValue.versionNo);

            // The request is asynchronous, so the initListData call right after it shows the
            // stored rows now, and the response handler redraws once the reply arrives.
            Get_workout_plan(reqparam, calltrscdate);
            initListData();
        }

    }

    /**
     * On success, replaces the stored plan rows of trscdate (the date the request was made for)
     * with the server's WorkoutPlanMaster rows.
     */
    public void Get_workout_plan(RequestParams reqparam, final String trscdate) {
        // A new client for each call, with a 40-second timeout given in milliseconds.
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(1000 * 40);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_U);

        client.post(EndPoints.Get_workout_plan, reqparam,
                new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(String response) {
                        try {
                            if (response != null) {
                                JSONObject jobj = new JSONObject(response);
                                // A missing or non-numeric success field throws JSONException,
                                // which lands in the catch below and redraws from the stored rows.
                                int success = jobj.getInt(ConstantsValue.TAG_SUCCESS);
                                if (success == 1) {
                                    JSONArray mJsonArray = jobj.getJSONArray("WorkoutPlanMaster");

                                    // The delete and the inserts run in one transaction: if any
                                    // getString throws partway, endTransaction runs without
                                    // setTransactionSuccessful and rolls back, so the day's old
                                    // rows remain.
                                    Splash0.db.beginTransaction();
                                    try {
                                        // Deletes by the request's date rather than the currently
                                        // selected one, so a late response only replaces the day
                                        // it was fetched for.
                                        Splash0.db.execSQL("DELETE FROM " + Tablecreation.WorkoutPlanMaster
                                                + " WHERE trscdate=?", new Object[]{trscdate});

                                        String insertSql = "INSERT INTO " + Tablecreation.WorkoutPlanMaster
                                                + "(trscid,schedulecode,woroutid,woroutname,maincatid,extype,trscdate,setval,reps,timeval,timeunit,uploadstatus,userid,settimeval) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                                        // One compiled statement is reused for every row;
                                        // clearBindings resets its parameters between rows.
                                        SQLiteStatement insertStatement = Splash0.db.compileStatement(insertSql);

                                        for (int cnt = 0; cnt < mJsonArray.length(); cnt++) {
                                            JSONObject jsonobj = mJsonArray.getJSONObject(cnt);

                                            insertStatement.bindString(1, jsonobj.getString("id"));
                                            insertStatement.bindString(2, jsonobj.getString("schedulecode"));
                                            insertStatement.bindString(3, jsonobj.getString("workoutid"));
                                            insertStatement.bindString(4, jsonobj.getString("workoutname"));
                                            insertStatement.bindString(5, jsonobj.getString("maincatid"));
                                            insertStatement.bindString(6, jsonobj.getString("extype"));
                                            // trscdate is bound from the request, not from the
                                            // JSON, so later lookups with WHERE trscdate=? find
                                            // these rows.
                                            insertStatement.bindString(7, trscdate);
                                            insertStatement.bindString(8, jsonobj.getString("setval"));
                                            insertStatement.bindString(9, jsonobj.getString("reps"));
                                            insertStatement.bindString(10, jsonobj.getString("timeval"));
                                            insertStatement.bindString(11, jsonobj.getString("timeunit"));
                                            insertStatement.bindString(12, "Y");
                                            insertStatement.bindString(13, jsonobj.getString("userid"));
                                            insertStatement.bindString(14, jsonobj.getString("settimeval"));
                                            insertStatement.execute();
                                            insertStatement.clearBindings();
                                        }
                                        insertStatement.close();
                                        Splash0.db.setTransactionSuccessful();
                                    } finally {
                                        Splash0.db.endTransaction();
                                    }
                                }
                            }
                            // Redraws for calltrscdate, the day selected now, which can differ
                            // from trscdate if another tile was tapped while the request was
                            // pending.
                            initListData();
                        } catch (JSONException e) {
                            initListData();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Throwable error,
                                          String content) {
                        // On a network or HTTP failure the stored rows are left unchanged and
                        // shown.
                        initListData();
                    }

                });
    }

    /**
     * Rebuilds the groups from WorkoutPlanMasterNew for calltrscdate: one group per schedule code,
     * named from a ScheduleMasterNew schedule that is not a meal (schtype 'C'), else "Workout",
     * with the planned exercises as children.
     */
    public void initListData() {
        catList = new ArrayList<DaySlotList>();

        // DISTINCT with ascending order gives one group per schedule code, in code order.
        Cursor cursor = Splash0.db
                .rawQuery("SELECT DISTINCT schedulecode FROM "
                        + Tablecreation.WorkoutPlanMaster
                        + " WHERE trscdate=? ORDER BY schedulecode ASC", new String[]{calltrscdate});
        while (cursor.moveToNext()) {
            String schcode = cursor.getString(0);

            // Used when no schedule row with that code passes the schtype filter.
            String schname = "Workout";
            Cursor cursor2 = Splash0.db
                    .rawQuery("SELECT schedulename FROM " + Tablecreation.ScheduleMaster
                            + " WHERE schedulecode = ? AND IFNULL(schtype,'')<>'C'", new String[]{schcode});
            // If several schedule rows match, the last one read supplies the name.
            while (cursor2.moveToNext()) {
                schname = cursor2.getString(0);
            }
            cursor2.close();

            ArrayList<ExcerDetailList> childList = new ArrayList<ExcerDetailList>();
            cursor2 = Splash0.db
                    .rawQuery(
                            "SELECT trscid,schedulecode,woroutid,woroutname,trscdate,setval,reps,maincatid,extype,timeval,timeunit,settimeval FROM "
                                    + Tablecreation.WorkoutPlanMaster
                                    + " WHERE schedulecode = ? AND trscdate=?",
                            new String[]{schcode, calltrscdate});
            while (cursor2.moveToNext()) {
                String maincatid = cursor2.getString(7);

                // Stays empty when the category id has no ExercisesMainMaster row.
                String maincatname = "";
                Cursor cursor3 = Splash0.db
                        .rawQuery("SELECT name FROM " + Tablecreation.ExercisesMainMaster
                                + " WHERE id = ?", new String[]{maincatid});
                while (cursor3.moveToNext()) {
                    maincatname = cursor3.getString(0);
                }
                cursor3.close();

                // getPosition()+1 numbers the items from 1 within each group, so the third
                // exercise of a schedule gets 3; groups are numbered the same way below.
                childList.add(new ExcerDetailList(cursor2.getPosition() + 1,
                        cursor2.getString(0), cursor2.getString(1), cursor2.getString(2),
                        cursor2.getString(3), cursor2.getString(4), cursor2.getString(5),
                        cursor2.getString(6), maincatid, cursor2.getString(8),
                        cursor2.getString(9), cursor2.getString(10), cursor2.getString(11),
                        maincatname));
            }
            cursor2.close();

            // The adapter shows no calorie values, so both stay "0".
            DaySlotList sl = new DaySlotList(cursor.getPosition() + 1, schcode, schname,
                    "0", "0");
            sl.setItemList(childList);
            catList.add(sl);
        }
        cursor.close();

        // A new adapter is created on each rebuild, holding this activity and pd.
        exAdpt = new WorkoutExpandableAdapter(catList, this, pd, MyWorkoutPlan.this);
        expandableListView.setAdapter(exAdpt);

        // Every group is expanded so that all exercises show without a tap.
        for (int i = 0; i < exAdpt.getGroupCount(); i++) {
            expandableListView.expandGroup(i);
        }
    }

    /**
     * Back returns to MainActivity on the coach section and finishes this screen.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(MyWorkoutPlan.this,
                MainActivity.class);
        intent.putExtra("Navigation", "coachd");
        startActivity(intent);
        // finish removes this screen, so back from MainActivity does not return here.
        finish();
    }
}
