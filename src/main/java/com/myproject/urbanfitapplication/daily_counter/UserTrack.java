/*
 * Shows a daily tracking summary for one chosen date: calories eaten against a target, water
 * glasses, workout types done and hours slept, all read from the SQLite database held in
 * Splash0.db. ConstantsValue.CallTrscDate is the shared state that selects the date for every
 * query, and it starts as ConstantsValue.TodayDate. Picking a date updates it and posts it to the
 * tracker endpoint through Get_all_tracker_data, which replaces that date's rows in four local
 * tables and then calls refreshSummaryAndProfile. refreshSummaryAndProfile redraws the labels
 * through check_all_caldata and posts a profile request whose success path redraws them again. The
 * remaining tiles and buttons only start other activities.
 */
package com.myproject.urbanfitapplication.daily_counter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.daily_counter.calorie_counter.SelectSchedule;
import com.myproject.urbanfitapplication.daily_counter.sleep_counter.SleepTracker;
import com.myproject.urbanfitapplication.daily_counter.water_counter.WaterCounter;
import com.myproject.urbanfitapplication.daily_counter.workout_counter.AllExercisesList;
import com.myproject.urbanfitapplication.daily_counter.workout_counter.AttemptExercisesList;
import com.myproject.urbanfitapplication.onlinit.Login4;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.other_screen.AppointmentBooked;
import com.myproject.urbanfitapplication.other_screen.MainActivity;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.CustomProgress;
import com.myproject.urbanfitapplication.utils.EndPoints;
import com.myproject.urbanfitapplication.utils.Tablecreation;
import com.myproject.urbanfitapplication.utils.Utility;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view fields are bound in initialization, and check_all_caldata writes the labels, so
 * check_all_caldata must not run before initialization.
 */
public class UserTrack extends Fragment {
TextView  caldataTV, waterdatatv, workoutdatatv, sleepdatatv, weighttracktv, inchlosstracktv,todayTV;
LinearLayout  callay, waterlay, workoutlay, sleeplay, weightlay, inchlosslay,datePickerLV;
ImageView watchworkouvideo,dietplan,workoutplan,talktodiet;
/**
 * Starts at the current moment and is moved by onDateSet, so the picker reopens on the last chosen
 * date.
 */
Calendar myCalendar;
    CustomProgress customProgress;

    /**
     * The arguments bundle is empty, and the fragment reads nothing from it.
     */
    public static UserTrack newInstance() {
        Bundle args = new Bundle();
        UserTrack fragment = new UserTrack();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.user_track, container, false);

        initialization(view);
        return view;
    }

    /**
     * Order matters here: the database is opened before refreshSummaryAndProfile queries it, and
     * CallTrscDate is reset to today before that first summary is drawn.
     */
    private void initialization(View view) {
        // Every query in this class goes through Splash0.db, so it is opened here if still null,
        // under the name in ConstantsValue.DBanme.
        if (Splash0.db==null)
        {
            Splash0.db=getActivity().openOrCreateDatabase(ConstantsValue.DBanme,Context.MODE_PRIVATE,null);
        }
        customProgress=new CustomProgress(getContext(), R.drawable.progress);
        caldataTV = view.findViewById(R.id.track1);
        waterdatatv = view.findViewById(R.id.track2);
        workoutdatatv = view.findViewById(R.id.track3);
        sleepdatatv = view.findViewById(R.id.track4);
        weighttracktv = view.findViewById(R.id.track5);
        inchlosstracktv = view.findViewById(R.id.track6);

        callay=view.findViewById(R.id.callay);
        waterlay=view.findViewById(R.id.waterlay);
        workoutlay=view.findViewById(R.id.workoutlay);
        sleeplay=view.findViewById(R.id.sleeplay);
        weightlay=view.findViewById(R.id.weightlay);
        inchlosslay=view.findViewById(R.id.inchlosslay);

        watchworkouvideo=view.findViewById(R.id.btn1);
        dietplan=view.findViewById(R.id.btn2);
        workoutplan=view.findViewById(R.id.btn3);
        talktodiet=view.findViewById(R.id.btn4);

        todayTV=view.findViewById(R.id.caldatetv);
        datePickerLV=view.findViewById(R.id.caldownlv);
        // The talk button shows only when FK_PurchasePlanId is exactly "0". Any other value,
        // including an empty string, hides it.
        if (!ConstantsValue.FK_PurchasePlanId.equals("0")){
            talktodiet.setVisibility(View.GONE);
        }
        else {
            talktodiet.setVisibility(View.VISIBLE);
        }
        //////////////////////////////////////DATE PICKER////////////////////
        ConstantsValue.CallTrscDate = ConstantsValue.TodayDate;
        // CallTrscDate was just set to today, so the label shows the "today" string instead of a
        // date.
        todayTV.setText(getString(R.string.todays));
        myCalendar = Calendar.getInstance();
        // Draws the summary for today straight away and starts the profile request, before the
        // user picks any date.
        refreshSummaryAndProfile();
        // monthOfYear is zero based, so one is added for the text form. Day 5 with monthOfYear 2
        // gives "5-3-" followed by the year, without zero padding, and Utility.dateconverter turns
        // it into the form kept in CallTrscDate.
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                int month = monthOfYear + 1;
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String myFormat = "" + dayOfMonth + "-" + month + "-" + year;
                ConstantsValue.CallTrscDate = Utility.dateconverter(myFormat);
                // The label shows the converted date unless it equals TodayDate, so choosing today
                // again brings back the "today" string.
                if (!ConstantsValue.TodayDate.equals(ConstantsValue.CallTrscDate)) {
                    todayTV.setText(ConstantsValue.CallTrscDate);
                } else {
                    todayTV.setText(getString(R.string.todays));
                }
                // The request carries the chosen date and user id. The screen is redrawn from the
                // success path when the status is 1, and from the failure path.
                RequestParams requestParams = new RequestParams();
                requestParams.put("trscdate", "" + ConstantsValue.CallTrscDate);
                requestParams.put("userid", "" + Splash0.userSession.getUserId());
                requestParams.put("DeviceId", ConstantsValue.DeviceId);
                requestParams.put("DeviceType", ConstantsValue.DEVICETYPE);
                requestParams.put("version", ConstantsValue.versionNo);
               Get_all_tracker_data(requestParams, getActivity());
            }
        };
        ///////////////////////////////ON CLICK OF DATE iCON/////////////////////////////////////////////////////////
        datePickerLV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // requireNonNull throws if the fragment is no longer attached when the icon is
                // tapped. The dialog opens on the date held in myCalendar.
                DatePickerDialog dpDialog =new DatePickerDialog(Objects.requireNonNull(getActivity()), date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));

                // A maximum of the current time keeps future dates from being picked.
                dpDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                dpDialog.show();
            }
        });
        //////////////////////////////////OPEN CAL SCHEDULE/////////////////////////////////////////////////////
        callay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), SelectSchedule.class);
                startActivity(i);
            }
        });
        waterlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), WaterCounter.class);
                startActivity(i);
            }
        });
        workoutlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The query only counts workout rows for the chosen date. Zero rows opens the full
                // exercise list, and any rows open the list of attempted exercises.
                String select_query="SELECT woroutid,setval,reps" +
                        " FROM "+ Tablecreation.workoutcounter+" WHERE trscdate='"+ConstantsValue.CallTrscDate+"'";
                Cursor cursor_item=Splash0.db.rawQuery(select_query,null);
                int itemCount=cursor_item.getCount();
                cursor_item.close();
                if (itemCount==0){
                    Intent i = new Intent(getActivity(), AllExercisesList.class);
                    startActivity(i);
                }
                else {
                    Intent i = new Intent(getActivity(), AttemptExercisesList.class);
                    startActivity(i);
                }
            }
        });
        sleeplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), SleepTracker.class);
                startActivity(i);
            }
        });
        waterlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), WaterCounter.class);
                startActivity(i);
            }
        });
        weightlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), WaterCounter.class);
                startActivity(i);
            }
        });
        inchlosslay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), WaterCounter.class);
                startActivity(i);
            }
        });
        // MainActivity picks its screen from the "Navigation" extra. This button sends "exercise",
        // while the diet plan and workout plan buttons below both send "coachd".
        watchworkouvideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("Navigation", "exercise");
                startActivity(intent);
            }
        });
        dietplan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("Navigation", "coachd");
                startActivity(intent);
            }
        });
        workoutplan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("Navigation", "coachd");
                startActivity(intent);
            }
        });
        // This button is hidden or shown by the FK_PurchasePlanId check above.
        talktodiet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AppointmentBooked.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Redraws from local tables first, so the screen is filled before the network answers, then
     * posts the profile request. When it comes back with status 50, GetProfileDetails calls
     * check_all_caldata again, so a successful round draws the summary twice.
     */
    public void refreshSummaryAndProfile()
    {
        check_all_caldata();
        RequestParams requestParams = new RequestParams();
        // Called before the parameters are built. DeviceId is read just after it.
        Utility.GetFCMID();
        requestParams.put("DeviceId", ConstantsValue.DeviceId);
        requestParams.put("PK_UrbanUserId", "" + Splash0.userSession.getUserId());
        requestParams.add("DeviceType", ConstantsValue.DEVICETYPE);
        requestParams.add("version", ConstantsValue.versionNo);
        requestParams.add("MobileNumber", ConstantsValue.MobileNumber);
        GetProfileDetails(requestParams, getActivity());
    }

    /**
     * Fills the four labels for CallTrscDate. The calorie target comes from DietPlanMaster rows
     * for that date if any exist, and otherwise from ConstantsValue.Calories. Calories eaten are
     * the caloriescounter rows for that date, summed over the schedule codes listed in
     * ScheduleMaster.
     */
    public void check_all_caldata() {

        SpannableStringBuilder builder = new SpannableStringBuilder();
        double totCal = 0;
        double cal_taget = 0;
        double tot_sum = 0;
        String scheduleCode = "";
        double getcal_schedule = 0;
        //////////////////////////////////////////////////GET TOTAL CAL//////////////////////////////////////////////////////

        String select_query = "SELECT calories,schedulecode FROM " + Tablecreation.DietPlanMaster +
                " WHERE trscdate='" + ConstantsValue.CallTrscDate + "'";
        Cursor cursor = Splash0.db.rawQuery(select_query, null);
        // When diet plan rows exist for the date, the target is the sum of their calories, and the
        // per-schedule sums are written back to ScheduleMaster.
        if (cursor.getCount() > 0) {
            double sum_cal_sched_1 = 0, sum_cal_sched_2 = 0, sum_cal_sched_3 = 0, sum_cal_sched_4 = 0, sum_cal_sched_5 = 0;
            while (cursor.moveToNext()) {
                double caltar = 0;
                caltar =
                        cursor.getDouble(0);
                int schcode2 =
                        cursor.getInt(1);
                // Only codes 1 to 5 get a schedule sum, but every row adds to the total. For
                // example, rows (300, code 1), (200, code 1) and (150, code 3) give schedule 1 =
                // 500, schedule 3 = 150, the rest 0, and a target of 650.
                if (schcode2 == 1) {
                    sum_cal_sched_1 = sum_cal_sched_1 + caltar;
                } else if (schcode2 == 2) {
                    sum_cal_sched_2 = sum_cal_sched_2 + caltar;
                } else if (schcode2 == 3) {
                    sum_cal_sched_3 = sum_cal_sched_3 + caltar;
                } else if (schcode2 == 4) {
                    sum_cal_sched_4 = sum_cal_sched_4 + caltar;
                } else if (schcode2 == 5) {
                    sum_cal_sched_5 = sum_cal_sched_5 + caltar;
                }

                totCal = totCal + caltar;
            }
            cal_taget = totCal;
            String update_query1 = "UPDATE " + Tablecreation.ScheduleMaster + " SET calories='" + sum_cal_sched_1 + "' WHERE schedulecode='1' ";
            String update_query2 = "UPDATE " + Tablecreation.ScheduleMaster + " SET calories='" + sum_cal_sched_2 + "' WHERE schedulecode='2' ";
            String update_query3 = "UPDATE " + Tablecreation.ScheduleMaster + " SET calories='" + sum_cal_sched_3 + "' WHERE schedulecode='3' ";
            String update_query4 = "UPDATE " + Tablecreation.ScheduleMaster + " SET calories='" + sum_cal_sched_4 + "' WHERE schedulecode='4' ";
            String update_query5 = "UPDATE " + Tablecreation.ScheduleMaster + " SET calories='" + sum_cal_sched_5 + "' WHERE schedulecode='5' ";
            // All five updates run even when a schedule had no rows, so a schedule with nothing
            // planned that day is reset to 0 calories.
            Splash0.db.execSQL(update_query1);
            Splash0.db.execSQL(update_query2);
            Splash0.db.execSQL(update_query3);
            Splash0.db.execSQL(update_query4);
            Splash0.db.execSQL(update_query5);
        } else {
            // No plan rows for the date: a stored value of "null", "" or "0" makes the target come
            // from Utility.calculte_Cal_New, and the result is stored back into
            // ConstantsValue.Calories. If parsing fails, the exception is caught and the target
            // stays 0.
            try {
                double cal_target = 0;
                if (ConstantsValue.Calories.equals("null") || ConstantsValue.Calories.equals("") || ConstantsValue.Calories.equals("0")) {
                    cal_target = Utility.calculte_Cal_New();
                    ConstantsValue.Calories = String.valueOf(cal_target);
                } else {
                    // Here the stored value is parsed and passed to Utility.calculate_sche_cal
                    // before being used as the target.
                    cal_target = Double.parseDouble(ConstantsValue.Calories);
                    Utility.calculate_sche_cal(cal_target);
                }
                cal_taget = cal_target;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        /////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        cursor.close();
        // Walks ScheduleMaster in code order and sums the calories column, index 6, of that date's
        // caloriescounter rows for each code. Rows whose schedulecode is not in ScheduleMaster are
        // never counted.
        String select_query_schedule = "SELECT schedulecode ," +
                "schedulename ,calories " +
                " FROM " + Tablecreation.ScheduleMaster + " ORDER BY schedulecode ASC";
        Cursor cursor_schedule = Splash0.db.rawQuery(select_query_schedule, null);
        while (cursor_schedule.moveToNext()) {
            scheduleCode = cursor_schedule.getString(0);
            getcal_schedule = cursor_schedule.getDouble(2);
            String select_query_order = "SELECT trscid ,schedulecode,itemcode ," +
                    "trscdate,unit ," +
                    "category,calories,itemval,itemname" +
                    " FROM " + Tablecreation.caloriescounter + " WHERE schedulecode = '" + scheduleCode + "'" +
                    " AND trscdate='" + ConstantsValue.CallTrscDate + "'";
            Cursor cursor_order = Splash0.db.rawQuery(select_query_order, null);
            while (cursor_order.moveToNext()) {
                tot_sum = tot_sum + cursor_order.getDouble(6);
            }
            cursor_order.close();
        }
        cursor_schedule.close();
        // Rounds to one decimal. Locale.US makes the decimal separator a dot, which parseDouble
        // needs; for example, 1234.56 becomes 1234.6.
        double eatenCal = Double.parseDouble(String.format(Locale.US, "%.1f", tot_sum));
        // Red only when eaten is strictly above the target. Equal or below stays black.
        if (eatenCal > cal_taget) {
            SpannableString s = new SpannableString("" + eatenCal);
            s.setSpan(new ForegroundColorSpan(Color.RED), 0, s.length(), 0);
            builder.append(s);
        } else {
            SpannableString sss = new SpannableString("" + eatenCal);
            sss.setSpan(new ForegroundColorSpan(Color.BLACK), 0, sss.length(), 0);
            builder.append(sss);
        }
        // The target is a double, so it prints with a fraction, as in "1234.6 of 1800.0 Cal
        // eaten".
        SpannableString sss = new SpannableString(" of " + cal_taget + " Cal eaten");
        sss.setSpan(new ForegroundColorSpan(Color.BLACK), 0, sss.length(), 0);
        builder.append(sss);
        caldataTV.setText(builder, TextView.BufferType.SPANNABLE);


        /////////////////////////// GET WATER DATA ////////////////////////////////////////////////////////////
         String wcount="0";
        // If several rows share the date, the last one read wins. With no rows, the label shows 0.
        // The goal of 9 glasses is fixed text.
        String select_query_order = "SELECT waterglass" +
                " FROM " + Tablecreation.watercounter+" WHERE trscdate='" + ConstantsValue.CallTrscDate + "'";
        Cursor cursor_order = Splash0.db.rawQuery(select_query_order, null);
        while (cursor_order.moveToNext()) {
            wcount= cursor_order.getInt(0)+"";
        }
        cursor_order.close();
        waterdatatv.setText(wcount+" of 9 glasses consumed");

        /////////////////////////////////////////////////////////////////////////////////////////


        //////////////////////////// GET WORKOUT DATA ////////////////////////////////////////////////
        String select_query_order_workout = "SELECT * FROM " + Tablecreation.workoutcounter +" WHERE trscdate='" + ConstantsValue.CallTrscDate + "'";
        // Every workout row for the date counts as one type, so three rows read "3 type of workout
        // done".
        Cursor cursor_order_workout = Splash0.db.rawQuery(select_query_order_workout, null);
                int count=cursor_order_workout.getCount();
        cursor_order_workout.close();
        if (count==0){
            workoutdatatv.setText("Not performed yet");
        }else {
            workoutdatatv.setText(count+" type of workout done");
        }
        //////////////////////////SLEEP DATA/////////////////////////////////////////////////////////////

        String sleeptime="0",wakeupTime="0",totsleeptime="0";
        // As with water, the last row wins. The duration is worked out only when both times differ
        // from the default "0".
        String select_query_order_sleep = "SELECT sleeptime,wakeuptime FROM " + Tablecreation.sleepcounter +" WHERE trscdate='" + ConstantsValue.CallTrscDate + "'";
        Cursor cursor_order_sleep = Splash0.db.rawQuery(select_query_order_sleep, null);
        while (cursor_order_sleep.moveToNext()) {
            sleeptime=cursor_order_sleep.getString(0);
            wakeupTime=cursor_order_sleep.getString(1);
        }
        cursor_order_sleep.close();
        if (!sleeptime.equals("0")&&!wakeupTime.equals("0")) {
            try {
                // The stored times are 12-hour text with an AM/PM marker, as in "11:30 PM". Each
                // is reformatted to 24-hour "HH:mm" and parsed again, so both Dates share the same
                // base day and their difference is just the gap in clock time.
                SimpleDateFormat sdfs = new SimpleDateFormat("hh:mm a");
                Date dt = sdfs.parse(sleeptime);
                SimpleDateFormat sdfs1 = new SimpleDateFormat("HH:mm");
                String sleeptime1 = sdfs1.format(dt);

                SimpleDateFormat sdfs2 = new SimpleDateFormat("hh:mm a");
                Date dt2 = sdfs2.parse(wakeupTime);
                SimpleDateFormat sdfs3 = new SimpleDateFormat("HH:mm");
                String wakeupTime1 = sdfs3.format(dt2);
                SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                Date date1 = format.parse(sleeptime1);
                Date date2 = format.parse(wakeupTime1);
                // A wake time before the sleep time is on the next day: 11:30 PM to 7:00 AM is
                // -16 h 30 m, plus a day gives "7h 30m".
                long difference = date2.getTime() - date1.getTime();
                if (difference < 0) {
                    difference += 1000 * 60 * 60 * 24;
                }
                // After the wrap the difference is under one day, so days comes out 0 here. For
                // example, 27,000,000 ms gives 7 hours, and the remaining 1,800,000 ms gives 30
                // minutes.
                int days = (int) (difference / (1000 * 60 * 60 * 24));
                int hours = (int) ((difference - (1000 * 60 * 60 * 24 * days)) / (1000 * 60 * 60));
                int min = (int) (difference - (1000 * 60 * 60 * 24 * days) - (1000 * 60 * 60 * hours)) / (1000 * 60);
                totsleeptime=hours+"h "+min+"m";
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // The 8-hour goal is fixed text.
        sleepdatatv.setText(totsleeptime+" of 8h 0m slept");
    }

    /**
     * Posts with a 40-second timeout and the authorization header. On status 1, it replaces the
     * chosen date's rows in watercounter, workoutcounter, caloriescounter and sleepcounter with
     * the server's rows, marks each with uploadstatus "Y", and then refreshes. Each table is
     * deleted outside a transaction and refilled inside its own transaction.
     */
    public void Get_all_tracker_data(RequestParams requestParams, final Activity activity) {
        final AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_U);
        client.post(EndPoints.Get_all_tracker_data, requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                // A null body does nothing, and no refresh follows.
                if (content != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(content);
                        int status = jsonObject.getInt(ConstantsValue.TAG_SUCCESS);
                        if (status == 1) {
                            //// watercounter data
                            JSONArray waterCounterarray = jsonObject.getJSONArray("WaterCounter");
                            // Deleting the date's rows first means the server rows replace the
                            // local ones instead of being added next to them.
                            String updatedeletewater = "DELETE FROM " + Tablecreation.watercounter + " WHERE trscdate='" + ConstantsValue.CallTrscDate + "'";
                            Splash0.db.execSQL(updatedeletewater);
                            Splash0.db.beginTransaction();
                            String insert_water_query = "INSERT INTO " + Tablecreation.watercounter + "(trscdate,waterglass,uploadstatus) VALUES (?,?,?)";
                            // One compiled statement is reused for every row. clearBindings
                            // empties it between rows.
                            SQLiteStatement insert_water_data = Splash0.db.compileStatement(insert_water_query);
                            // An array holding one empty array prints as "[[]]". The loop is
                            // skipped for it, since getJSONObject on an inner array would throw
                            // JSONException.
                            if (!waterCounterarray.toString().equals("[[]]")){
                            for (int i1 = 0; i1 < waterCounterarray.length(); i1++) {
                                JSONObject explrObject = waterCounterarray.getJSONObject(i1);
                                String trscdate = explrObject.getString("trscdate");
                                String waterglass = explrObject.getString("waterglass");
                                insert_water_data.bindString(1, trscdate);
                                insert_water_data.bindString(2, waterglass);
                                insert_water_data.bindString(3, "Y");
                                insert_water_data.execute();
                                insert_water_data.clearBindings();
                            }
                            }
                            Splash0.db.setTransactionSuccessful();
                            Splash0.db.endTransaction();

                            /// workoutcounter data
                            JSONArray workoutcounterarray = jsonObject.getJSONArray("WorkoutCounter");
                            String updatedeletework = "DELETE FROM " + Tablecreation.workoutcounter + " WHERE trscdate='" + ConstantsValue.CallTrscDate + "'";
                            Splash0.db.execSQL(updatedeletework);
                            Splash0.db.beginTransaction();
                            String insert_workout_query = "INSERT INTO " + Tablecreation.workoutcounter + "(woroutid,trscdate,setval,reps,timeval,timeunit,uploadstatus) VALUES (?,?,?,?,?,?,?)";
                            SQLiteStatement insert_workout_data = Splash0.db.compileStatement(insert_workout_query);
                            if (!workoutcounterarray.toString().equals("[[]]")){
                            for (int i = 0; i < workoutcounterarray.length(); i++) {
                                JSONObject explrObject = workoutcounterarray.getJSONObject(i);
                                // The server sends this field as "workoutid", and it goes into the
                                // column spelled woroutid.
                                String woroutid = explrObject.getString("workoutid");
                                String trscdate = explrObject.getString("trscdate");
                                String setval = explrObject.getString("setval");
                                String reps = explrObject.getString("reps");
                                String timeval = explrObject.getString("timeval");
                                String timeunit = explrObject.getString("timeunit");
                                insert_workout_data.bindString(1, woroutid);
                                insert_workout_data.bindString(2, trscdate);
                                insert_workout_data.bindString(3, setval);
                                insert_workout_data.bindString(4, reps);
                                insert_workout_data.bindString(5, timeval);
                                insert_workout_data.bindString(6, timeunit);
                                insert_workout_data.bindString(7, "Y");
                                insert_workout_data.execute();
                                insert_workout_data.clearBindings();
                            }
                            }
                            Splash0.db.setTransactionSuccessful();
                            Splash0.db.endTransaction();

                            /// caloriescounter data
                            JSONArray caloriescounterarray = jsonObject.getJSONArray("CaloriesCounter");
                            String updatedeletecal = "DELETE FROM " + Tablecreation.caloriescounter + " WHERE trscdate='" + ConstantsValue.CallTrscDate + "'";
                            Splash0.db.execSQL(updatedeletecal);
                            Splash0.db.beginTransaction();
                            // The 14 placeholders follow the column list. The binds below use the
                            // same order, so itemcode is bound second even though the server's
                            // trscdate is read before it.
                            String insert_calories_query = "INSERT INTO " + Tablecreation.caloriescounter +
                                    "(schedulecode,itemcode,trscdate,unit,category,calories,itemval,itemname,itemunit,protein,carbs,fats,fiber,uploadstatus) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                            SQLiteStatement insert_calories_data = Splash0.db.compileStatement(insert_calories_query);
                            if (!caloriescounterarray.toString().equals("[[]]")){
                            for (int i2 = 0; i2 < caloriescounterarray.length(); i2++) {
                                JSONObject explrObject = caloriescounterarray.getJSONObject(i2);
                                String schedulecode = explrObject.getString("schedulecode");
                                String trscdate = explrObject.getString("trscdate");
                                String itemcode = explrObject.getString("itemcode");
                                String unit = explrObject.getString("unit");
                                String category = explrObject.getString("category");
                                String calories = explrObject.getString("calories");
                                String itemval = explrObject.getString("itemval");
                                String itemname = explrObject.getString("itemname");
                                String itemunit = explrObject.getString("itemunit");
                                String protin = explrObject.getString("protein");
                                String carbs = explrObject.getString("carbs");
                                String fat = explrObject.getString("fats");
                                String fiber = explrObject.getString("fiber");
                                insert_calories_data.bindString(1, schedulecode);
                                insert_calories_data.bindString(2, itemcode);
                                insert_calories_data.bindString(3, trscdate);
                                insert_calories_data.bindString(4, unit);
                                insert_calories_data.bindString(5, category);
                                insert_calories_data.bindString(6, calories);
                                insert_calories_data.bindString(7, itemval);
                                insert_calories_data.bindString(8, itemname);
                                insert_calories_data.bindString(9, itemunit);
                                insert_calories_data.bindString(10, protin);
                                insert_calories_data.bindString(11, carbs);
                                insert_calories_data.bindString(12, fat);
                                insert_calories_data.bindString(13, fiber);
                                insert_calories_data.bindString(14, "Y");
                                insert_calories_data.execute();
                                insert_calories_data.clearBindings();
                            }
                            }
                            Splash0.db.setTransactionSuccessful();
                            Splash0.db.endTransaction();

                            /// SleepCounter data
                            JSONArray sleepcounterarray = jsonObject.getJSONArray("SleepCounter");
                            String updatedelesleep = "DELETE FROM " + Tablecreation.sleepcounter + " WHERE trscdate='" + ConstantsValue.CallTrscDate + "'";
                            Splash0.db.execSQL(updatedelesleep);
                            Splash0.db.beginTransaction();
                            // Sleep and wake times are stored as text exactly as the server sends
                            // them, and check_all_caldata then parses them as 12-hour "hh:mm a".
                            String insert_sleep_query = "INSERT INTO " + Tablecreation.sleepcounter + "(trscdate,sleeptime,wakeuptime,uploadstatus) VALUES (?,?,?,?)";
                            SQLiteStatement insert_sleep_data = Splash0.db.compileStatement(insert_sleep_query);
                            if (!sleepcounterarray.toString().equals("[[]]")){
                            for (int i3 = 0; i3 < sleepcounterarray.length(); i3++) {
                                JSONObject explrObject = sleepcounterarray.getJSONObject(i3);
                                String trscdate = explrObject.getString("trscdate");
                                String sleeptime = explrObject.getString("sleeptime");
                                String wakeuptime = explrObject.getString("wakeuptime");
                                insert_sleep_data.bindString(1, trscdate);
                                insert_sleep_data.bindString(2, sleeptime);
                                insert_sleep_data.bindString(3, wakeuptime);
                                insert_sleep_data.bindString(4, "Y");
                                insert_sleep_data.execute();
                                insert_sleep_data.clearBindings();
                            }
                            }
                            Splash0.db.setTransactionSuccessful();
                            Splash0.db.endTransaction();
                            // Runs only after all four tables are written, so the labels and
                            // profile reflect the new rows.
                            refreshSummaryAndProfile();
                        }
                    } catch (JSONException e) {
                        // Ending without setTransactionSuccessful discards the inserts of the
                        // table in progress. Tables already finished keep their rows, and the
                        // delete for the table in progress has already taken effect because it ran
                        // outside the transaction. No refresh follows on this path.
                        if (Splash0.db.inTransaction()) {
                            Splash0.db.endTransaction();
                        }
                        e.printStackTrace();
                        }
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                // On a network or server error, the screen is still redrawn from whatever is in
                // the local tables.
                refreshSummaryAndProfile();
            }
        });
    }

    /**
     * Status 50 counts as success. Message is read before Status, so a body without "Message"
     * throws and is only logged. Any other status shows Message in a dialog on the given activity.
     */
    public void GetProfileDetails(RequestParams requestParams, final Activity activity) {
        final AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_U);
        client.post(EndPoints.GetProfileDetails, requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject jsonRootObject = new JSONObject(content);
                    String Message = jsonRootObject.getString("Message");
                    int Status = jsonRootObject.getInt("Status");
                    if (Status == 50) {
                        //  Get All User Details
                        Login4.getprofiledata(jsonRootObject);
                        if (!ConstantsValue.FK_PurchasePlanId.equals("0")){
                        Login4.getCoachData(jsonRootObject);}
                        // Redraws the summary after the profile handlers, so any values they set
                        // are shown. This is the second draw after refreshSummaryAndProfile's
                        // first.
                        check_all_caldata();

                    }
                    else
                    {
                        Utility.ShowCustomAlertDialog(activity, Message);
                    }

                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                // A failed profile request only writes a debug log. The summary already drawn
                // stays as it is.
                Log.d("AMD","AMS");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Objects.requireNonNull(getView()).setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of back is handled: it starts MainActivity, finishes the host
                // activity and consumes the event. A detached fragment just consumes it. Other
                // keys, and the key-down of back, return false and pass on.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (getActivity() != null) {
                        Intent i = new Intent(getActivity(), MainActivity.class);
                        startActivity(i);
                        getActivity().finish();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
    }
}
