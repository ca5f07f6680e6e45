/*
 * Shows a strip of seven date tiles, from today to six days ahead, and an expandable list for the
 * selected day. The list holds the meal schedules, each with its planned diet items, the extra
 * items eaten and the calorie totals. onCreate fills the tiles, stores today as the selection in
 * calltrscdate and calls mainCallFun. Each tile tap changes calltrscdate and calls mainCallFun
 * again. mainCallFun publishes the date and, when online, has Get_diet_plan fetch the day's plan
 * and replace that date's DietPlanMaster rows. initListData always builds the list from the shared
 * Splash0.db database, joining ScheduleMaster, DietPlanMaster, caloriescounter and ItemMaster rows
 * for calltrscdate.
 */
package com.myproject.urbanfitapplication.mycoach;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.ExpandableListView.OnGroupCollapseListener;
import android.widget.ExpandableListView.OnGroupExpandListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.daily_counter.calorie_counter.model.ItemDetailList;
import com.myproject.urbanfitapplication.daily_counter.calorie_counter.model.ScheduleList;
import com.myproject.urbanfitapplication.mycoach.model.DietExpandableAdapter;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.other_screen.MainActivity;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.CustomProgress;
import com.myproject.urbanfitapplication.utils.EndPoints;
import com.myproject.urbanfitapplication.utils.Tablecreation;
import com.myproject.urbanfitapplication.utils.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity whose state lives in its view fields, in calltrscdate and in the static ConstantsValue
 * and Splash0 members it reads and writes. Several of those statics are shared with other screens,
 * so changing them here affects the rest of the app.
 */
@SuppressWarnings("deprecation")
public class MyDietPlan extends Activity {

    /**
     * List whose groups are schedules and whose children are food items. Its adapter is replaced
     * on every initListData call, not updated in place.
     */
    ExpandableListView expandableListView;
    /**
     * Built fresh in initListData from catList and set on expandableListView; all of its groups
     * are expanded right after it is set.
     */
    DietExpandableAdapter exAdpt;
    /**
     * Schedule groups for the selected date. A new list is created at the start of each
     * initListData, so no group carries over from a previously selected tile.
     */
    List<ScheduleList> catList;

    /**
     * caloriesTV shows the " of ... Cal eaten" target text. gaincaloriesTV shows the eaten total,
     * coloured by comparing it with that target. monthnameTV shows the current month name.
     */
    TextView caloriesTV, gaincaloriesTV, monthnameTV;
    /**
     * Tile number labels: tvN shows the zero-padded day of month for today plus N-1 days.
     */
    TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7;
    /**
     * Tile containers. The selected one gets the btnitem2pressed background and the others
     * btnitem2normal, and tapping one selects its date and reloads the list.
     */
    LinearLayout lay1, lay2, lay3, lay4, lay5, lay6, lay7;
    /**
     * dayN holds the weekday abbreviation and monN the month part of tile N. With tvN they turn
     * white on the selected tile and black on the others.
     */
    TextView day1, day2, day3, day4, day5, day6, day7, mon1, mon2, mon3, mon4, mon5, mon6, mon7;
    /**
     * ham_iconIV returns to MainActivity. downloadplan opens the PDF link for calltrscdate and
     * stays hidden until initListData shows a list with at least one group.
     */
    ImageView ham_iconIV, downloadplan;
    /**
     * Selected date in the form produced by Utility.convertDateToNormal. It is the trscdate used
     * in every local query, in the server request and in the download link, so it must be set
     * before mainCallFun runs.
     */
    String calltrscdate;
    /**
     * Each holds its tile's full converted date string, which the tile's click handler reads back
     * as the new calltrscdate.
     */
    TextView day1date, day2date, day3date, day4date, day5date, day6date, day7date;
    /**
     * Progress indicator created once in onCreate and handed to each new DietExpandableAdapter.
     */
    CustomProgress pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_diet_plan);

        // Splash0.db is a static handle shared with the rest of the app. It is opened here if not
        // yet open, because every query in initListData and the sync in Get_diet_plan use it, and
        // the first load runs at the end of onCreate.
        if (Splash0.db == null) {

            Splash0.db = openOrCreateDatabase(ConstantsValue.DBanme, MODE_PRIVATE, null);
        }

        pd = new CustomProgress(MyDietPlan.this,
                R.drawable.progress);
        expandableListView = (ExpandableListView) findViewById(R.id.expandableLvw);
        gaincaloriesTV = (TextView) findViewById(R.id.gaincalories);
        caloriesTV = (TextView) findViewById(R.id.calories);
        downloadplan = (ImageView) findViewById(R.id.downloadplan);

        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv3 = (TextView) findViewById(R.id.tv3);
        tv4 = (TextView) findViewById(R.id.tv4);
        tv5 = (TextView) findViewById(R.id.tv5);
        tv6 = (TextView) findViewById(R.id.tv6);
        tv7 = (TextView) findViewById(R.id.tv7);

        ham_iconIV = (ImageView) findViewById(R.id.ham_icon);

        lay1 = (LinearLayout) findViewById(R.id.lay1);
        lay2 = (LinearLayout) findViewById(R.id.lay2);
        lay3 = (LinearLayout) findViewById(R.id.lay3);
        lay4 = (LinearLayout) findViewById(R.id.lay4);
        lay5 = (LinearLayout) findViewById(R.id.lay5);
        lay6 = (LinearLayout) findViewById(R.id.lay6);
        lay7 = (LinearLayout) findViewById(R.id.lay7);

        day1 = (TextView) findViewById(R.id.day1);
        day2 = (TextView) findViewById(R.id.day2);
        day3 = (TextView) findViewById(R.id.day3);
        day4 = (TextView) findViewById(R.id.day4);
        day5 = (TextView) findViewById(R.id.day5);
        day6 = (TextView) findViewById(R.id.day6);
        day7 = (TextView) findViewById(R.id.day7);

        mon1 = (TextView) findViewById(R.id.month1);
        mon2 = (TextView) findViewById(R.id.month2);
        mon3 = (TextView) findViewById(R.id.month3);
        mon4 = (TextView) findViewById(R.id.month4);
        mon5 = (TextView) findViewById(R.id.month5);
        mon6 = (TextView) findViewById(R.id.month6);
        mon7 = (TextView) findViewById(R.id.month7);

        day1date = (TextView) findViewById(R.id.day1date);
        day2date = (TextView) findViewById(R.id.day2date);
        day3date = (TextView) findViewById(R.id.day3date);
        day4date = (TextView) findViewById(R.id.day4date);
        day5date = (TextView) findViewById(R.id.day5date);
        day6date = (TextView) findViewById(R.id.day6date);
        day7date = (TextView) findViewById(R.id.day7date);

        // Opens MainActivity with the Navigation extra "coachd" and finishes this screen, the same
        // path onBackPressed takes. This activity is therefore not left beneath MainActivity.
        ham_iconIV.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyDietPlan.this,
                        MainActivity.class);
                intent.putExtra("Navigation", "coachd");
                startActivity(intent);
                finish();
            }
        });

        // Hidden at start. initListData makes it visible once the adapter has a group, and nothing
        // in this class hides it again afterwards.
        downloadplan.setVisibility(View.GONE);
        downloadplan.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                try {
                    // Utility.convertResponseToNewDate8 converts the selected date into the
                    // invoicedate parameter. Uri.encode escapes that date and the full name (first
                    // and last name joined by one space), so spaces or reserved characters cannot
                    // break the query string.
                    String downloaddate = Utility.convertResponseToNewDate8(calltrscdate);

                    // The finished URL is kept in the shared static ConstantsValue.Web_Url and
                    // then used to build the intent below.
                    ConstantsValue.Web_Url = EndPoints.BASE_URL + "UAdminPanel/download_dietplaninvoice1.php?userid="
                            + ConstantsValue.PK_UrbanUserId + "&invoicedate=" + Uri.encode(downloaddate)
                            + "&Fullname=" + Uri.encode(ConstantsValue.DI_FirstName + " " + ConstantsValue.DI_LastName);

                    // ACTION_VIEW with the application/pdf type lets the system choose an app for
                    // the document at that URL. If no app can handle it, startActivity throws, and
                    // the catch below only prints the trace, so the screen stays open.
                    Intent i = new Intent();
                    i.setAction(Intent.ACTION_VIEW);
                    i.setDataAndType(Uri.parse(ConstantsValue.Web_Url),
                            "application/pdf");
                    startActivity(i);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        monthnameTV = (TextView) findViewById(R.id.monthname);
        // The month name comes from the device clock in the default time zone and locale. The
        // tiles below compute their dates in GMT.
        monthnameTV.setText(DateFormat.format("MMMM", new Date()));

        // All seven tiles start invisible; each pass of the loop below reveals the tiles up to its
        // own.
        lay1.setVisibility(View.INVISIBLE);
        lay2.setVisibility(View.INVISIBLE);
        lay3.setVisibility(View.INVISIBLE);
        lay4.setVisibility(View.INVISIBLE);
        lay5.setVisibility(View.INVISIBLE);
        lay6.setVisibility(View.INVISIBLE);
        lay7.setVisibility(View.INVISIBLE);

        // Pass ii fills tile ii+1 with the date ii days after today in GMT. The ii == 6 branch
        // breaks out, so passes run for ii 0 through 6 and end with all seven tiles visible.
        for (int ii = 0; ii <= 7; ii++) {
            if (ii == 0) {
                // Each pass uses a new GMT Calendar moved forward by its offset. Calendar.add
                // rolls over month and year, so a tile past the month's last day shows day 1 of
                // the next month.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeZone(TimeZone.getTimeZone("GMT"));
                calendar.add(Calendar.DAY_OF_MONTH, 0);
                // Builds day-month-year joined by hyphens without padding. Calendar.MONTH counts
                // from zero, hence the +1.
                String tileDate = calendar.get(Calendar.DAY_OF_MONTH) + "-"
                        + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.YEAR);

                // The code below needs the converted string as day, month and year joined by
                // hyphens, parseable by SimpleDateFormat "dd-MMM-yyyy" in Locale.US. split4[0]
                // becomes the tile's day number and split4[1] its month label.
                tileDate = Utility.convertDateToNormal(tileDate);
                String[] split4 = tileDate.split("-");
                String datadate = split4[0].replace("-", "");
                String monthname = split4[1].replace("-", "");
                // Pads a one-digit day, so "7" becomes "07" and every tile shows two digits.
                if (datadate.length() == 1) {
                    datadate = "0" + datadate;
                }
                tv1.setText(datadate);
                mon1.setText(monthname);
                day1date.setText(tileDate);
                lay1.setVisibility(View.VISIBLE);
                lay2.setVisibility(View.INVISIBLE);
                lay3.setVisibility(View.INVISIBLE);
                lay4.setVisibility(View.INVISIBLE);
                lay5.setVisibility(View.INVISIBLE);
                lay6.setVisibility(View.INVISIBLE);
                lay7.setVisibility(View.INVISIBLE);

                // Today's tile starts as the selected one, with the same background and colours
                // that lay1's click handler applies later.
                lay1.setBackgroundResource(R.drawable.btnitem2pressed);
                lay2.setBackgroundResource(R.drawable.btnitem2normal);
                lay3.setBackgroundResource(R.drawable.btnitem2normal);
                lay4.setBackgroundResource(R.drawable.btnitem2normal);
                lay5.setBackgroundResource(R.drawable.btnitem2normal);
                lay6.setBackgroundResource(R.drawable.btnitem2normal);
                lay7.setBackgroundResource(R.drawable.btnitem2normal);

                tv1.setTextColor(Color.WHITE);
                tv2.setTextColor(Color.BLACK);
                tv3.setTextColor(Color.BLACK);
                tv4.setTextColor(Color.BLACK);
                tv5.setTextColor(Color.BLACK);
                tv6.setTextColor(Color.BLACK);
                tv7.setTextColor(Color.BLACK);

                mon1.setTextColor(Color.WHITE);
                mon2.setTextColor(Color.BLACK);
                mon3.setTextColor(Color.BLACK);
                mon4.setTextColor(Color.BLACK);
                mon5.setTextColor(Color.BLACK);
                mon6.setTextColor(Color.BLACK);
                mon7.setTextColor(Color.BLACK);

                day1.setTextColor(Color.WHITE);
                day2.setTextColor(Color.BLACK);
                day3.setTextColor(Color.BLACK);
                day4.setTextColor(Color.BLACK);
                day5.setTextColor(Color.BLACK);
                day6.setTextColor(Color.BLACK);
                day7.setTextColor(Color.BLACK);

                // The weekday label, such as "Mon" in US locale, is formatted from the parsed
                // converted string. If parsing fails, the tile keeps its day and month text but
                // shows no weekday.
                Date date = null;
                try {
                    date = new SimpleDateFormat("dd-MMM-yyyy", Locale.US)
                            .parse(tileDate);

                    String weekday = new SimpleDateFormat("EEE", Locale.US)
                            .format(date);
                    day1.setText(weekday);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Today's converted date becomes the initial selection that the final mainCallFun
                // call in onCreate loads.
                calltrscdate = tileDate;
            } else if (ii == 1) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeZone(TimeZone.getTimeZone("GMT"));
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                String tileDate = calendar.get(Calendar.DAY_OF_MONTH) + "-"
                        + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.YEAR);

                tileDate = Utility.convertDateToNormal(tileDate);
                String[] split4 = tileDate.split("-");
                String datadate = split4[0].replace("-", "");
                String monthname = split4[1].replace("-", "");
                if (datadate.length() == 1) {
                    datadate = "0" + datadate;
                }
                tv2.setText(datadate);
                mon2.setText(monthname);
                day2date.setText(tileDate);
                // Later branches only reveal tiles and set labels. They leave backgrounds and
                // colours untouched, so tile 1 stays highlighted.
                lay1.setVisibility(View.VISIBLE);
                lay2.setVisibility(View.VISIBLE);
                lay3.setVisibility(View.INVISIBLE);
                lay4.setVisibility(View.INVISIBLE);
                lay5.setVisibility(View.INVISIBLE);
                lay6.setVisibility(View.INVISIBLE);
                lay7.setVisibility(View.INVISIBLE);
                Date date = null;
                try {
                    date = new SimpleDateFormat("dd-MMM-yyyy", Locale.US)
                            .parse(tileDate);
                    String weekday = new SimpleDateFormat("EEE", Locale.US)
                            .format(date);
                    day2.setText(weekday);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (ii == 2) {
                // Same steps as the branch before, with an offset of two days, writing only tile
                // 3's views; the branches that follow repeat this for offsets 3 to 6.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeZone(TimeZone.getTimeZone("GMT"));
                calendar.add(Calendar.DAY_OF_MONTH, 2);

                String tileDate = calendar.get(Calendar.DAY_OF_MONTH) + "-"
                        + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.YEAR);

                tileDate = Utility.convertDateToNormal(tileDate);
                String[] split4 = tileDate.split("-");
                String datadate = split4[0].replace("-", "");
                String monthname = split4[1].replace("-", "");
                if (datadate.length() == 1) {
                    datadate = "0" + datadate;
                }
                tv3.setText(datadate);
                mon3.setText(monthname);
                day3date.setText(tileDate);
                lay1.setVisibility(View.VISIBLE);
                lay2.setVisibility(View.VISIBLE);
                lay3.setVisibility(View.VISIBLE);
                lay4.setVisibility(View.INVISIBLE);
                lay5.setVisibility(View.INVISIBLE);
                lay6.setVisibility(View.INVISIBLE);
                lay7.setVisibility(View.INVISIBLE);
                Date date = null;
                try {
                    date = new SimpleDateFormat("dd-MMM-yyyy", Locale.US)
                            .parse(tileDate);
                    String weekday = new SimpleDateFormat("EEE", Locale.US)
                            .format(date);
                    day3.setText(weekday);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (ii == 3) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeZone(TimeZone.getTimeZone("GMT"));
                calendar.add(Calendar.DAY_OF_MONTH, 3);
                String tileDate = calendar.get(Calendar.DAY_OF_MONTH) + "-"
                        + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.YEAR);

                tileDate = Utility.convertDateToNormal(tileDate);
                String[] split4 = tileDate.split("-");
                String datadate = split4[0].replace("-", "");
                String monthname = split4[1].replace("-", "");
                if (datadate.length() == 1) {
                    datadate = "0" + datadate;
                }
                tv4.setText(datadate);
                mon4.setText(monthname);
                day4date.setText(tileDate);
                lay1.setVisibility(View.VISIBLE);
                lay2.setVisibility(View.VISIBLE);
                lay3.setVisibility(View.VISIBLE);
                lay4.setVisibility(View.VISIBLE);
                lay5.setVisibility(View.INVISIBLE);
                lay6.setVisibility(View.INVISIBLE);
                lay7.setVisibility(View.INVISIBLE);
                Date date = null;
                try {
                    date = new SimpleDateFormat("dd-MMM-yyyy", Locale.US)
                            .parse(tileDate);
                    String weekday = new SimpleDateFormat("EEE", Locale.US)
                            .format(date);
                    day4.setText(weekday);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (ii == 4) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeZone(TimeZone.getTimeZone("GMT"));
                calendar.add(Calendar.DAY_OF_MONTH, 4);
                String tileDate = calendar.get(Calendar.DAY_OF_MONTH) + "-"
                        + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.YEAR);

                tileDate = Utility.convertDateToNormal(tileDate);
                String[] split4 = tileDate.split("-");
                String datadate = split4[0].replace("-", "");
                String monthname = split4[1].replace("-", "");
                if (datadate.length() == 1) {
                    datadate = "0" + datadate;
                }
                tv5.setText(datadate);
                mon5.setText(monthname);
                day5date.setText(tileDate);
                lay1.setVisibility(View.VISIBLE);
                lay2.setVisibility(View.VISIBLE);
                lay3.setVisibility(View.VISIBLE);
                lay4.setVisibility(View.VISIBLE);
                lay5.setVisibility(View.VISIBLE);
                lay6.setVisibility(View.INVISIBLE);
                lay7.setVisibility(View.INVISIBLE);
                Date date = null;
                try {
                    date = new SimpleDateFormat("dd-MMM-yyyy", Locale.US)
                            .parse(tileDate);
                    String weekday = new SimpleDateFormat("EEE", Locale.US)
                            .format(date);
                    day5.setText(weekday);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (ii == 5) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeZone(TimeZone.getTimeZone("GMT"));
                calendar.add(Calendar.DAY_OF_MONTH, 5);
                String tileDate = calendar.get(Calendar.DAY_OF_MONTH) + "-"
                        + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.YEAR);

                tileDate = Utility.convertDateToNormal(tileDate);
                String[] split4 = tileDate.split("-");
                String datadate = split4[0].replace("-", "");
                String monthname = split4[1].replace("-", "");
                if (datadate.length() == 1) {
                    datadate = "0" + datadate;
                }
                tv6.setText(datadate);
                mon6.setText(monthname);
                day6date.setText(tileDate);
                lay1.setVisibility(View.VISIBLE);
                lay2.setVisibility(View.VISIBLE);
                lay3.setVisibility(View.VISIBLE);
                lay4.setVisibility(View.VISIBLE);
                lay5.setVisibility(View.VISIBLE);
                lay6.setVisibility(View.VISIBLE);
                lay7.setVisibility(View.INVISIBLE);
                Date date = null;
                try {
                    date = new SimpleDateFormat("dd-MMM-yyyy", Locale.US)
                            .parse(tileDate);
                    String weekday = new SimpleDateFormat("EEE", Locale.US)
                            .format(date);
                    day6.setText(weekday);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (ii == 6) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeZone(TimeZone.getTimeZone("GMT"));
                calendar.add(Calendar.DAY_OF_MONTH, 6);
                String tileDate = calendar.get(Calendar.DAY_OF_MONTH) + "-"
                        + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.YEAR);

                tileDate = Utility.convertDateToNormal(tileDate);
                String[] split4 = tileDate.split("-");
                String datadate = split4[0].replace("-", "");
                String monthname = split4[1].replace("-", "");
                if (datadate.length() == 1) {
                    datadate = "0" + datadate;
                }
                tv7.setText(datadate);
                mon7.setText(monthname);
                day7date.setText(tileDate);
                lay1.setVisibility(View.VISIBLE);
                lay2.setVisibility(View.VISIBLE);
                lay3.setVisibility(View.VISIBLE);
                lay4.setVisibility(View.VISIBLE);
                lay5.setVisibility(View.VISIBLE);
                lay6.setVisibility(View.VISIBLE);
                lay7.setVisibility(View.VISIBLE);
                Date date = null;
                try {
                    date = new SimpleDateFormat("dd-MMM-yyyy", Locale.US)
                            .parse(tileDate);
                    String weekday = new SimpleDateFormat("EEE", Locale.US)
                            .format(date);
                    day7.setText(weekday);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Leaving the loop after tile 7 means a pass with ii equal to 7 never happens.
                break;
            }
        }

        // Every tile handler follows one order: highlight its own tile, make its labels white and
        // the rest black, copy its stored full date into calltrscdate, then reload. mainCallFun
        // reads calltrscdate, so the assignment must come before the call.
        lay1.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                lay1.setBackgroundResource(R.drawable.btnitem2pressed);
                lay2.setBackgroundResource(R.drawable.btnitem2normal);
                lay3.setBackgroundResource(R.drawable.btnitem2normal);
                lay4.setBackgroundResource(R.drawable.btnitem2normal);
                lay5.setBackgroundResource(R.drawable.btnitem2normal);
                lay6.setBackgroundResource(R.drawable.btnitem2normal);
                lay7.setBackgroundResource(R.drawable.btnitem2normal);

                tv1.setTextColor(Color.WHITE);
                tv2.setTextColor(Color.BLACK);
                tv3.setTextColor(Color.BLACK);
                tv4.setTextColor(Color.BLACK);
                tv5.setTextColor(Color.BLACK);
                tv6.setTextColor(Color.BLACK);
                tv7.setTextColor(Color.BLACK);

                mon1.setTextColor(Color.WHITE);
                mon2.setTextColor(Color.BLACK);
                mon3.setTextColor(Color.BLACK);
                mon4.setTextColor(Color.BLACK);
                mon5.setTextColor(Color.BLACK);
                mon6.setTextColor(Color.BLACK);
                mon7.setTextColor(Color.BLACK);

                day1.setTextColor(Color.WHITE);
                day2.setTextColor(Color.BLACK);
                day3.setTextColor(Color.BLACK);
                day4.setTextColor(Color.BLACK);
                day5.setTextColor(Color.BLACK);
                day6.setTextColor(Color.BLACK);
                day7.setTextColor(Color.BLACK);

                // day1date holds the string set in the loop, so tapping tile 1 returns the screen
                // to today.
                calltrscdate = day1date.getText().toString();
                mainCallFun();
            }
        });
        lay2.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                lay1.setBackgroundResource(R.drawable.btnitem2normal);
                lay2.setBackgroundResource(R.drawable.btnitem2pressed);
                lay3.setBackgroundResource(R.drawable.btnitem2normal);
                lay4.setBackgroundResource(R.drawable.btnitem2normal);
                lay5.setBackgroundResource(R.drawable.btnitem2normal);
                lay6.setBackgroundResource(R.drawable.btnitem2normal);
                lay7.setBackgroundResource(R.drawable.btnitem2normal);

                tv1.setTextColor(Color.BLACK);
                tv2.setTextColor(Color.WHITE);
                tv3.setTextColor(Color.BLACK);
                tv4.setTextColor(Color.BLACK);
                tv5.setTextColor(Color.BLACK);
                tv6.setTextColor(Color.BLACK);
                tv7.setTextColor(Color.BLACK);

                mon1.setTextColor(Color.BLACK);
                mon2.setTextColor(Color.WHITE);
                mon3.setTextColor(Color.BLACK);
                mon4.setTextColor(Color.BLACK);
                mon5.setTextColor(Color.BLACK);
                mon6.setTextColor(Color.BLACK);
                mon7.setTextColor(Color.BLACK);

                day1.setTextColor(Color.BLACK);
                day2.setTextColor(Color.WHITE);
                day3.setTextColor(Color.BLACK);
                day4.setTextColor(Color.BLACK);
                day5.setTextColor(Color.BLACK);
                day6.setTextColor(Color.BLACK);
                day7.setTextColor(Color.BLACK);

                calltrscdate = day2date.getText().toString();
                mainCallFun();
            }
        });
        lay3.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                lay1.setBackgroundResource(R.drawable.btnitem2normal);
                lay2.setBackgroundResource(R.drawable.btnitem2normal);
                lay3.setBackgroundResource(R.drawable.btnitem2pressed);
                lay4.setBackgroundResource(R.drawable.btnitem2normal);
                lay5.setBackgroundResource(R.drawable.btnitem2normal);
                lay6.setBackgroundResource(R.drawable.btnitem2normal);
                lay7.setBackgroundResource(R.drawable.btnitem2normal);

                tv1.setTextColor(Color.BLACK);
                tv2.setTextColor(Color.BLACK);
                tv3.setTextColor(Color.WHITE);
                tv4.setTextColor(Color.BLACK);
                tv5.setTextColor(Color.BLACK);
                tv6.setTextColor(Color.BLACK);
                tv7.setTextColor(Color.BLACK);

                mon1.setTextColor(Color.BLACK);
                mon2.setTextColor(Color.BLACK);
                mon3.setTextColor(Color.WHITE);
                mon4.setTextColor(Color.BLACK);
                mon5.setTextColor(Color.BLACK);
                mon6.setTextColor(Color.BLACK);
                mon7.setTextColor(Color.BLACK);

                day1.setTextColor(Color.BLACK);
                day2.setTextColor(Color.BLACK);
                day3.setTextColor(Color.WHITE);
                day4.setTextColor(Color.BLACK);
                day5.setTextColor(Color.BLACK);
                day6.setTextColor(Color.BLACK);
                day7.setTextColor(Color.BLACK);

                calltrscdate = day3date.getText().toString();
                mainCallFun();
            }
        });
        lay4.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                lay1.setBackgroundResource(R.drawable.btnitem2normal);
                lay2.setBackgroundResource(R.drawable.btnitem2normal);
                lay3.setBackgroundResource(R.drawable.btnitem2normal);
                lay4.setBackgroundResource(R.drawable.btnitem2pressed);
                lay5.setBackgroundResource(R.drawable.btnitem2normal);
                lay6.setBackgroundResource(R.drawable.btnitem2normal);
                lay7.setBackgroundResource(R.drawable.btnitem2normal);

                tv1.setTextColor(Color.BLACK);
                tv2.setTextColor(Color.BLACK);
                tv3.setTextColor(Color.BLACK);
                tv4.setTextColor(Color.WHITE);
                tv5.setTextColor(Color.BLACK);
                tv6.setTextColor(Color.BLACK);
                tv7.setTextColor(Color.BLACK);

                mon1.setTextColor(Color.BLACK);
                mon2.setTextColor(Color.BLACK);
                mon3.setTextColor(Color.BLACK);
                mon4.setTextColor(Color.WHITE);
                mon5.setTextColor(Color.BLACK);
                mon6.setTextColor(Color.BLACK);
                mon7.setTextColor(Color.BLACK);

                day1.setTextColor(Color.BLACK);
                day2.setTextColor(Color.BLACK);
                day3.setTextColor(Color.BLACK);
                day4.setTextColor(Color.WHITE);
                day5.setTextColor(Color.BLACK);
                day6.setTextColor(Color.BLACK);
                day7.setTextColor(Color.BLACK);

                calltrscdate = day4date.getText().toString();
                mainCallFun();
            }
        });
        lay5.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                lay1.setBackgroundResource(R.drawable.btnitem2normal);
                lay2.setBackgroundResource(R.drawable.btnitem2normal);
                lay3.setBackgroundResource(R.drawable.btnitem2normal);
                lay4.setBackgroundResource(R.drawable.btnitem2normal);
                lay5.setBackgroundResource(R.drawable.btnitem2pressed);
                lay6.setBackgroundResource(R.drawable.btnitem2normal);
                lay7.setBackgroundResource(R.drawable.btnitem2normal);

                tv1.setTextColor(Color.BLACK);
                tv2.setTextColor(Color.BLACK);
                tv3.setTextColor(Color.BLACK);
                tv4.setTextColor(Color.BLACK);
                tv5.setTextColor(Color.WHITE);
                tv6.setTextColor(Color.BLACK);
                tv7.setTextColor(Color.BLACK);

                mon1.setTextColor(Color.BLACK);
                mon2.setTextColor(Color.BLACK);
                mon3.setTextColor(Color.BLACK);
                mon4.setTextColor(Color.BLACK);
                mon5.setTextColor(Color.WHITE);
                mon6.setTextColor(Color.BLACK);
                mon7.setTextColor(Color.BLACK);

                day1.setTextColor(Color.BLACK);
                day2.setTextColor(Color.BLACK);
                day3.setTextColor(Color.BLACK);
                day4.setTextColor(Color.BLACK);
                day5.setTextColor(Color.WHITE);
                day6.setTextColor(Color.BLACK);
                day7.setTextColor(Color.BLACK);

                calltrscdate = day5date.getText().toString();
                mainCallFun();
            }
        });
        lay6.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                lay1.setBackgroundResource(R.drawable.btnitem2normal);
                lay2.setBackgroundResource(R.drawable.btnitem2normal);
                lay3.setBackgroundResource(R.drawable.btnitem2normal);
                lay4.setBackgroundResource(R.drawable.btnitem2normal);
                lay5.setBackgroundResource(R.drawable.btnitem2normal);
                lay6.setBackgroundResource(R.drawable.btnitem2pressed);
                lay7.setBackgroundResource(R.drawable.btnitem2normal);

                tv1.setTextColor(Color.BLACK);
                tv2.setTextColor(Color.BLACK);
                tv3.setTextColor(Color.BLACK);
                tv4.setTextColor(Color.BLACK);
                tv5.setTextColor(Color.BLACK);
                tv6.setTextColor(Color.WHITE);
                tv7.setTextColor(Color.BLACK);

                mon1.setTextColor(Color.BLACK);
                mon2.setTextColor(Color.BLACK);
                mon3.setTextColor(Color.BLACK);
                mon4.setTextColor(Color.BLACK);
                mon5.setTextColor(Color.BLACK);
                mon6.setTextColor(Color.WHITE);
                mon7.setTextColor(Color.BLACK);

                day1.setTextColor(Color.BLACK);
                day2.setTextColor(Color.BLACK);
                day3.setTextColor(Color.BLACK);
                day4.setTextColor(Color.BLACK);
                day5.setTextColor(Color.BLACK);
                day6.setTextColor(Color.WHITE);
                day7.setTextColor(Color.BLACK);

                calltrscdate = day6date.getText().toString();
                mainCallFun();
            }
        });
        lay7.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                lay1.setBackgroundResource(R.drawable.btnitem2normal);
                lay2.setBackgroundResource(R.drawable.btnitem2normal);
                lay3.setBackgroundResource(R.drawable.btnitem2normal);
                lay4.setBackgroundResource(R.drawable.btnitem2normal);
                lay5.setBackgroundResource(R.drawable.btnitem2normal);
                lay6.setBackgroundResource(R.drawable.btnitem2normal);
                lay7.setBackgroundResource(R.drawable.btnitem2pressed);

                tv1.setTextColor(Color.BLACK);
                tv2.setTextColor(Color.BLACK);
                tv3.setTextColor(Color.BLACK);
                tv4.setTextColor(Color.BLACK);
                tv5.setTextColor(Color.BLACK);
                tv6.setTextColor(Color.BLACK);
                tv7.setTextColor(Color.WHITE);

                mon1.setTextColor(Color.BLACK);
                mon2.setTextColor(Color.BLACK);
                mon3.setTextColor(Color.BLACK);
                mon4.setTextColor(Color.BLACK);
                mon5.setTextColor(Color.BLACK);
                mon6.setTextColor(Color.BLACK);
                mon7.setTextColor(Color.WHITE);

                day1.setTextColor(Color.BLACK);
                day2.setTextColor(Color.BLACK);
                day3.setTextColor(Color.BLACK);
                day4.setTextColor(Color.BLACK);
                day5.setTextColor(Color.BLACK);
                day6.setTextColor(Color.BLACK);
                day7.setTextColor(Color.WHITE);

                calltrscdate = day7date.getText().toString();
                mainCallFun();
            }
        });

        // Returning false reports the child click as not handled by this listener.
        expandableListView.setOnChildClickListener(new OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                return false;
            }
        });

        // The expand and collapse listeners do nothing; initListData expands groups itself after
        // setting the adapter.
        expandableListView.setOnGroupExpandListener(new OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });

        expandableListView.setOnGroupCollapseListener(new OnGroupCollapseListener() {

            @Override
            public void onGroupCollapse(int groupPosition) {
            }
        });

        // First load for today's date. It runs after all views, tiles and listeners are set up,
        // because initListData writes to those views.
        mainCallFun();
    }

    /**
     * Reloads the screen for calltrscdate. It is called once from onCreate and again on each tile
     * tap.
     */
    public void mainCallFun() {
        // DietExpandableAdapter logs and checks items for ConstantsValue.CallTrscDate, so it
        // follows the selected day.
        ConstantsValue.CallTrscDate = calltrscdate;

        // When offline, a red toast is shown and the list is built only from rows already stored
        // locally for the date; no request is sent.
        if (!Utility.isOnline(this)) {
            Utility.showToastred(R.string.nonetworkconnection, MyDietPlan.this);
            initListData();
        } else {
            // Request fields: the selected date, the user id from Splash0.userSession, the person
            // id, the device id and type, and the app version number.
            RequestParams reqparam = new RequestParams();
            reqparam.put("trscdate", calltrscdate);
            reqparam.put("userid", "" + Splash0.userSession.getUserId());
            reqparam.put("PK_PersonID", ConstantsValue.DI_PK_PersonID);
            reqparam.put("DeviceId", ConstantsValue.DeviceId);
            reqparam.put("DeviceType", ConstantsValue.DEVICETYPE);
            reqparam.put("version", ConstantsValue.versionNo);

            // The request is asynchronous, so initListData right after it shows the cached rows at
            // once. The response handler then calls initListData again with the refreshed rows, so
            // an online reload builds the list twice.
            Get_diet_plan(reqparam, MyDietPlan.this);
            initListData();
        }

    }

    /**
     * Posts the request to EndPoints.Get_diet_plan. When the reply's success code is 1, the
     * DietPlanMaster rows for the requested date are replaced with the server's items. Every
     * outcome (success, other code, bad JSON or network failure) ends by rebuilding the list
     * through initListData.
     */
    public void Get_diet_plan(RequestParams reqparam, Activity activity) {
        final String reqtrscdate = calltrscdate;
        AsyncHttpClient client = new AsyncHttpClient();
        // 1000 * 40 gives a 40000 ms, or 40 second, timeout.
        client.setTimeout(1000 * 40);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_U);

        client.post(EndPoints.Get_diet_plan, reqparam,
                new AsyncHttpResponseHandler() {

                    // The date the request was sent for is kept in reqtrscdate, so a day tile
                    // tapped before the response arrives does not change which rows are deleted.
                    @Override
                    public void onSuccess(String response) {
                        try {
                            // A null response skips the database update and only rebuilds the list
                            // from the rows already stored.
                            if (response != null) {
                                JSONObject jobj = new JSONObject(response);
                                // getInt throws JSONException when the success key is missing or
                                // not numeric. That lands in the catch below, which still rebuilds
                                // the list.
                                int success = jobj.getInt(ConstantsValue.TAG_SUCCESS);
                                if (success == 1) {
                                    // Deletion happens only when success is 1 and the
                                    // DietPlanMaster array is present. An error code or missing
                                    // array (the latter throws) leaves the cached plan for the
                                    // date untouched.
                                    JSONArray mJsonArray = jobj.getJSONArray("DietPlanMaster");

                                    // The delete runs before beginTransaction, so ending the
                                    // transaction without setTransactionSuccessful does not undo
                                    // it. An empty "[[]]" plan therefore leaves the date with no
                                    // plan rows. A JSONException midway rolls back the inserted
                                    // rows while the delete stands.
                                    Splash0.db.execSQL("DELETE FROM " + Tablecreation.DietPlanMaster
                                            + " WHERE trscdate=?", new Object[]{reqtrscdate});

                                    SQLiteStatement insertStatement = null;
                                    Splash0.db.beginTransaction();
                                    try {
                                        // Seventeen columns and seventeen placeholders. The bind
                                        // indexes below follow this column order, not the order
                                        // the JSON fields are read, so itemcode binds at 3 and
                                        // trscdate at 4.
                                        String insertSql = "INSERT INTO " + Tablecreation.DietPlanMaster
                                                + "(trscid,schedulecode,itemcode,trscdate,unit,category,calories,itemval,itemname,itemunit,protein,carbs,fats,fiber,uploadstatus,userid,settimeval) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                                        insertStatement = Splash0.db
                                                .compileStatement(insertSql);

                                        // The server sends "[[]]" when there is no plan for the date
                                        if (!mJsonArray.toString().equals("[[]]")) {

                                            // Each element must be an object with all sixteen keys
                                            // read below. getString throws JSONException on a
                                            // missing key, which ends the loop and leaves the
                                            // transaction uncommitted.
                                            for (int cnt = 0; cnt < mJsonArray.length(); cnt++) {

                                                JSONObject jsonobj = mJsonArray
                                                        .getJSONObject(cnt);

                                                String id = jsonobj.getString("id");
                                                String schedulecode = jsonobj.getString("schedulecode");
                                                // The row keeps the trscdate the server sends, while
                                                // the delete used reqtrscdate. Later queries and
                                                // deletes only find these rows if both strings have
                                                // the same form.
                                                String trscdate = jsonobj.getString("trscdate");
                                                String itemcode = jsonobj.getString("itemcode");
                                                String unit = jsonobj.getString("unit");
                                                String category = jsonobj.getString("category");
                                                String calories = jsonobj.getString("calories");
                                                String itemval = jsonobj.getString("itemval");
                                                String itemname = jsonobj.getString("itemname");
                                                String itemunit = jsonobj.getString("itemunit");
                                                String protein = jsonobj.getString("protein");
                                                String carbs = jsonobj.getString("carbs");
                                                String fats = jsonobj.getString("fats");
                                                String fiber = jsonobj.getString("fiber");
                                                String userid = jsonobj.getString("userid");
                                                String settimeval = jsonobj.getString("settimeval");

                                                insertStatement.bindString(1, id);
                                                insertStatement.bindString(2, schedulecode);
                                                insertStatement.bindString(3, itemcode);
                                                insertStatement.bindString(4, trscdate);
                                                insertStatement.bindString(5, unit);
                                                insertStatement.bindString(6, category);
                                                insertStatement.bindString(7, calories);
                                                insertStatement.bindString(8, itemval);
                                                insertStatement.bindString(9, itemname);
                                                insertStatement.bindString(10, itemunit);
                                                insertStatement.bindString(11, protein);
                                                insertStatement.bindString(12, carbs);
                                                insertStatement.bindString(13, fats);
                                                insertStatement.bindString(14, fiber);
                                                // uploadstatus is set to "Y" for every row that came
                                                // from the server.
                                                insertStatement.bindString(15, "Y");
                                                insertStatement.bindString(16, userid);
                                                insertStatement.bindString(17, settimeval);

                                                insertStatement.execute();
                                                // clearBindings resets all seventeen values after
                                                // each execute, so nothing from one row carries into
                                                // the next.
                                                insertStatement.clearBindings();
                                            }

                                            // Reached only after every element is inserted without
                                            // an exception; only then does the transaction commit.
                                            Splash0.db.setTransactionSuccessful();

                                        }
                                    } finally {
                                        // finally closes the compiled statement and ends the
                                        // transaction on every path, including a JSONException
                                        // thrown mid-loop. That path rolls back the rows inserted
                                        // so far.
                                        if (insertStatement != null) {
                                            insertStatement.close();
                                        }
                                        Splash0.db.endTransaction();
                                    }
                                }
                            }
                            // The rebuild uses the current calltrscdate. If the user tapped
                            // another tile while waiting, this can differ from reqtrscdate.
                            initListData();
                        } catch (JSONException e) {
                            initListData();
                            e.printStackTrace();
                        }

                    }

                    // On a network error or failing status, the list is rebuilt from whatever is
                    // already cached for the selected date.
                    @Override
                    public void onFailure(int statusCode, Throwable error,
                                          String content) {
                        initListData();
                    }

                });
    }

    /**
     * Builds the schedule groups and totals for calltrscdate from the local database and installs
     * a new adapter. For each ScheduleMaster row with schtype 'C', in schedulecode order, it
     * computes the schedule's target and eaten calories and lists its planned items. It then
     * appends eaten items not in the plan. Along the way it sums gaincalories and planCalories,
     * which set the header texts.
     */
    public void initListData() {
        catList = new ArrayList<ScheduleList>();
        try {
            // When ConstantsValue.Calories is "null", empty or "0", it is replaced by the result
            // of Utility.calculte_Cal_New(). Otherwise its parsed value is passed to
            // Utility.calculate_sche_cal. Any exception, such as a non-numeric Calories string, is
            // printed and the list is still built.
            if (ConstantsValue.Calories.equals("null")
                    || ConstantsValue.Calories.equals("")
                    || ConstantsValue.Calories.equals("0")) {

                ConstantsValue.Calories = String.valueOf(Utility.calculte_Cal_New());

            } else {
                Utility.calculate_sche_cal(Double.parseDouble(ConstantsValue.Calories));

            }

        } catch (Exception e) {

            e.printStackTrace();
        }

        // gaincalories sums eaten calories across all schedules. counterCalories holds only the
        // current item's calories. planCalories sums planned item calories.
        double gaincalories = 0;
        double counterCalories = 0;
        double planCalories = 0;

        Cursor cursor;
        // Only schtype 'C' schedules become groups, ascending by schedulecode. The cursor position
        // plus one becomes the group's number, so the first group is 1.
        cursor = Splash0.db
                .rawQuery("SELECT schedulecode ,schedulename ,calories  FROM "
                        + Tablecreation.ScheduleMaster
                        + " WHERE schtype='C' ORDER BY schedulecode ASC", null);
        while (cursor.moveToNext()) {

            String schcode = cursor.getString(0);
            String schname = cursor.getString(1);
            double schcal = Double.parseDouble(cursor.getString(2));
            Cursor cursor2 = Splash0.db
                    .rawQuery("SELECT calories FROM "
                            + Tablecreation.DietPlanMaster
                            + " WHERE schedulecode = ? AND trscdate=?", new String[]{schcode, calltrscdate});
            // A planned schedule shows the plan's calories instead of the schedule default
            if (cursor2.getCount() != 0) {
                schcal = 0;
            }
            // Example: a default of 400 with plan rows of 150 and 200 gives 350. With no plan rows
            // the schedule keeps 400.
            while (cursor2.moveToNext()) {
                schcal += cursor2.getDouble(0);
            }
            cursor2.close();
            cursor2 = Splash0.db
                    .rawQuery("SELECT calories FROM "
                            + Tablecreation.caloriescounter
                            + " WHERE schedulecode = ? AND trscdate=?", new String[]{schcode, calltrscdate});
            // counterschcal sums every calorie logged for this schedule and date, planned or not.
            // It becomes the group's first calorie value and schcal the second.
            double counterschcal = 0;
            while (cursor2.moveToNext()) {
                counterschcal += Double.parseDouble(cursor2.getString(0));
            }
            cursor2.close();
            ScheduleList sl = createScheduleList("" + counterschcal,
                    "" + schcal, schname, schcode, cursor.getPosition() + 1);
            ArrayList<ItemDetailList> childList = new ArrayList<ItemDetailList>();
            // Planned items for this schedule and date become the group's first children, in the
            // order the query returns them.
            cursor2 = Splash0.db
                    .rawQuery(
                            "SELECT trscid ,schedulecode,itemcode ,trscdate,unit ,category,calories,itemval,itemname,itemunit,protein,carbs,fats,fiber,settimeval FROM "
                                    + Tablecreation.DietPlanMaster
                                    + " WHERE schedulecode = ? AND trscdate=?",
                            new String[]{schcode, calltrscdate});
            // itemd is only assigned in the loop over unplanned eaten items below.
            String itemd = "";
            while (cursor2.moveToNext()) {
                String id = cursor2.getString(0);
                String dscode = cursor2.getString(1);
                String ditemcode = cursor2.getString(2);
                String dtrscdate = cursor2.getString(3);
                double dunit = cursor2.getDouble(4);
                String dcat = cursor2.getString(5);
                double dcal = cursor2.getDouble(6);
                String ditemval = cursor2.getString(7);
                String ditemname = cursor2.getString(8);
                String ditemunit = cursor2.getString(9);
                double dprotein = cursor2.getDouble(10);
                double dcarbs = cursor2.getDouble(11);
                double dfat = cursor2.getDouble(12);
                double dfiber = cursor2.getDouble(13);
                String dsettimeval = cursor2.getString(14);

                // Calories logged in caloriescounter for the same schedule, item and date are
                // added to gaincalories for each planned item. If two plan rows share an item
                // code, the same eaten rows are added once for each of them.
                Cursor cursor3 = Splash0.db
                        .rawQuery(
                                "SELECT calories FROM "
                                        + Tablecreation.caloriescounter
                                        + " WHERE schedulecode = ?"
                                        + " AND itemcode=?"
                                        + " AND trscdate=?",
                                new String[]{dscode, ditemcode, calltrscdate});
                while (cursor3.moveToNext()) {
                    gaincalories += Double.parseDouble(cursor3.getString(0));
                }
                cursor3.close();

                // The image name comes from ItemMaster. It is "0" when the item has no ItemMaster
                // row, and the last row wins when there are several. The URL is ItemBASESmall_URL
                // plus that name plus ".png".
                Cursor curitemm = Splash0.db.rawQuery("SELECT itemurl FROM "
                        + Tablecreation.ItemMaster + " WHERE itemcode = ?",
                        new String[]{ditemcode});
                String imag = "0";
                while (curitemm.moveToNext()) {
                    imag = curitemm.getString(0);
                }
                curitemm.close();
                String dimage = EndPoints.ItemBASESmall_URL + imag + ".png";

                counterCalories = dcal;
                // planCalories is the planned calorie total across all schedules for the date. It drives
                // the red/black colour and the "of ... Cal eaten" figure.
                planCalories += counterCalories;

                // The child number is the plan row's position plus one. Numeric columns read as
                // doubles are turned back into strings, so a stored unit of 1 appears as "1.0".
                childList.add(new ItemDetailList(
                        cursor2.getPosition() + 1, id, dscode, ditemcode,
                        ditemname, dtrscdate, "" + dunit, dcat, "" + dcal,
                        ditemval, ditemunit, "" + dprotein, "" + dcarbs, ""
                        + dfat, "" + dfiber, dsettimeval, dimage));
                // setItemList is called only when a child is added, so this method never gives an
                // item list to a schedule that has neither planned nor extra items.
                sl.setItemList(childList);
            }
            cursor2.close();

            // Items eaten for this schedule that are not part of the diet plan
            cursor2 = Splash0.db
                    .rawQuery(
                            "SELECT trscid ,schedulecode,itemcode ,trscdate,unit ,category,calories,itemval,itemname,itemunit,protein,carbs,fats,fiber FROM "
                                    + Tablecreation.caloriescounter
                                    + " WHERE schedulecode = ? AND trscdate=?",
                            new String[]{schcode, calltrscdate});
            // For each eaten row, a plan lookup by schedule, date and item code decides whether it
            // is an extra. Only rows with no matching plan item are added, so a planned item that
            // was eaten does not appear twice.
            while (cursor2.moveToNext()) {
                String itemcode = cursor2.getString(2);
                Cursor cursor3 = Splash0.db
                        .rawQuery("SELECT trscid ,schedulecode,itemcode ,trscdate,unit ,category,calories,itemval,itemname,itemunit,protein,carbs,fats,fiber,settimeval FROM"
                                        + " "
                                        + Tablecreation.DietPlanMaster
                                        + " WHERE schedulecode = ?"
                                        + " AND trscdate=?"
                                        + " AND itemcode=?",
                                new String[]{schcode, calltrscdate, itemcode});
                if (cursor3.getCount() == 0) {
                    String id = cursor2.getString(0);
                    String dscode = cursor2.getString(1);
                    String ditemcode = cursor2.getString(2);
                    String dtrscdate = cursor2.getString(3);
                    double dunit = cursor2.getDouble(4);
                    String dcat = cursor2.getString(5);
                    double dcal = cursor2.getDouble(6);
                    String ditemval = cursor2.getString(7);
                    String ditemname = cursor2.getString(8);
                    String ditemunit = cursor2.getString(9);
                    double dprotein = cursor2.getDouble(10);
                    double dcarbs = cursor2.getDouble(11);
                    double dfat = cursor2.getDouble(12);
                    double dfiber = cursor2.getDouble(13);

                    Cursor curitemm = Splash0.db
                            .rawQuery("SELECT itemurl FROM"
                                    + " "
                                    + Tablecreation.ItemMaster
                                    + " WHERE itemcode = ?", new String[]{ditemcode});
                    String imag = "0";
                    while (curitemm.moveToNext()) {
                        imag = curitemm.getString(0);
                    }
                    curitemm.close();
                    String dimage = EndPoints.ItemBASESmall_URL + imag + ".png";

                    counterCalories = dcal;
                    // Extras are counted toward gaincalories here, because the plan loop only
                    // counted eaten rows matching a plan item. Example: plan item A eaten at 120
                    // plus unplanned C eaten at 80 gives 120 + 80 = 200.
                    gaincalories += counterCalories;
                    // Extras pass "N" in the slot where planned rows pass their settimeval value.
                    itemd = "N";

                    // Extras are numbered by their position in the caloriescounter query plus one,
                    // independent of the planned children already in childList.
                    childList.add(new ItemDetailList(
                            cursor2.getPosition() + 1, id, dscode, ditemcode,
                            ditemname, dtrscdate, "" + dunit, dcat,
                            "" + counterCalories, ditemval, ditemunit,
                            "" + dprotein, "" + dcarbs, "" + dfat, "" + dfiber,
                            itemd, dimage));

                    sl.setItemList(childList);
                }
                cursor3.close();

            }
            cursor2.close();
            catList.add(sl);
        }
        cursor.close();

        // The new adapter gets the rebuilt groups, this activity and the shared progress
        // indicator.
        exAdpt = new DietExpandableAdapter(catList, this, pd, MyDietPlan.this);
        expandableListView.setAdapter(exAdpt);

        // Every group is expanded. The download button becomes visible if at least one group
        // exists; with no groups, its visibility stays as it was.
        for (int i = 0; i < exAdpt.getGroupCount(); i++) {
            expandableListView.expandGroup(i);
            downloadplan.setVisibility(View.VISIBLE);
        }

        // Rounds to one decimal with Locale.US, so the text uses a dot and parses back. For
        // example, 1234.56 becomes 1234.6.
        double planCaloriesRounded = Double.parseDouble(String.format(Locale.US, "%.1f", planCalories));
        double caltodisplay = 0;
        // With no planned calories for the date, the target falls back to ConstantsValue.Calories,
        // computed through calculte_Cal_New when unset. Any exception there leaves the target at
        // 0.
        if (planCaloriesRounded == 0) {
            try {
                if (ConstantsValue.Calories.equals("null")
                        || ConstantsValue.Calories.equals("")
                        || ConstantsValue.Calories.equals("0")) {

                    double cal = Utility.calculte_Cal_New();
                    ConstantsValue.Calories = "" + cal;
                    caltodisplay = cal;
                } else {
                    double cal = Double.parseDouble(ConstantsValue.Calories);
                    caltodisplay = cal;
                    Utility.calculate_sche_cal(cal);
                }

            } catch (Exception e) {

                e.printStackTrace();
                caltodisplay = 0;
            }
        } else {
            caltodisplay = planCaloriesRounded;
        }

        // Eaten calories are compared against the displayed target, and red marks eating more
        // than that target.
        if (gaincalories > caltodisplay) {
            // For example, 1850.0 eaten against a target of 1800.0 turns red, while exactly 1800.0
            // stays black.
            gaincaloriesTV.setTextColor(Color.RED);
        } else {
            gaincaloriesTV.setTextColor(Color.BLACK);
        }
        // Both values are doubles concatenated into text, so they show a decimal point, as in
        // "200.0" and " of 1800.0 Cal eaten".
        gaincaloriesTV.setText("" + gaincalories);
        caloriesTV.setText(" of " + caltodisplay + " Cal eaten");
    }

    /**
     * pos becomes the group's number, cal1 the eaten total and cal2 the target total, both already
     * converted to strings by the caller.
     */
    private ScheduleList createScheduleList(String cal1, String cal2,
                                            String scheTitle, String schedulecode, long pos) {
        return new ScheduleList(pos, schedulecode,
                scheTitle, cal1, cal2);
    }

    /**
     * Back goes to MainActivity with Navigation "coachd" and finishes this screen, the same as the
     * ham icon.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(MyDietPlan.this,
                MainActivity.class);
        intent.putExtra("Navigation", "coachd");
        startActivity(intent);
        finish();
    }
}
