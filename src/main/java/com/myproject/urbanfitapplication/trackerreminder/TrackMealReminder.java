/*
 * Lets the user pick reminder times for five meals and the weekdays they apply to, loads any saved
 * reminder from the server when the screen opens, and posts the new choice back. onCreate binds
 * the views, attaches time-picker and day-toggle listeners, then calls
 * calremindermastergetdetailByUserId, whose success callback fills the checkboxes, time labels and
 * the seven day flags. The save button reads the same flags and labels into one JSON object and
 * hands it to calremindermasteradd. Both directions share the string "0" for an unset meal time
 * and "Y"/"N" for each day, so the loaded state is sent back unchanged unless the user edits it.
 */
package com.myproject.urbanfitapplication.trackerreminder;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.CustomProgress;
import com.myproject.urbanfitapplication.utils.EndPoints;
import com.myproject.urbanfitapplication.utils.Utility;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;

import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.HTTP;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrackMealReminder extends Activity {
    /**
     * Day labels act as toggle buttons; the five time labels show the chosen time for each meal
     * and are read verbatim into the request when the matching checkbox is ticked.
     */
    TextView txt_mon,txt_tue,txt_wed,txt_thu,txt_fri,txt_sat,txt_sun,txt_msg,breakfasttime,morningsnacktime,lunchtime,eveningsnacktime,dinnertime;
    Button btn_mealreminder;
    /**
     * A ticked checkbox means that meal's label text is sent; an unticked one sends "0" instead of
     * the label.
     */
    CheckBox breakfastrd,morningsnackrd,lunchrd,eveningsnackrd,dinnerrd;
    /**
     * Tappable rows that open a time picker for the matching meal.
     */
    LinearLayout breakfast,morningsnack,lunch,eveningsnack,dinner;
    /**
     * Progress dialog shared by both network calls; each call shows it if it is not already
     * visible and dismisses it in its callbacks.
     */
    CustomProgress pd;
    /**
     * One flag per weekday, kept in step with the label background by the toggle listeners and by
     * the load callback; the save button turns each into "Y" or "N".
     */
    boolean monbl=false,tuebl=false,wedbl=false,thubl=false,fribl=false,satbl=false,sunbl=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.track_meal_reminder);
        // Opens the shared static database handle only when no earlier screen has set it, so
        // repeated visits reuse one handle.
        if (Splash0.db == null) {
            Splash0.db = openOrCreateDatabase(ConstantsValue.DBanme, Context.MODE_PRIVATE, null);
        }
        pd = new CustomProgress(this, R.drawable.progress);

        // All views are looked up before the load request at the end of onCreate, so its callback
        // can write into them.
        txt_mon=(TextView) findViewById(R.id.txt_mon);
        txt_tue=(TextView) findViewById(R.id.txt_tue);
        txt_wed=(TextView) findViewById(R.id.txt_wed);
        txt_thu=(TextView) findViewById(R.id.txt_thu);
        txt_fri=(TextView) findViewById(R.id.txt_fri);
        txt_sat=(TextView) findViewById(R.id.txt_sat);
        txt_sun=(TextView) findViewById(R.id.txt_sun);
        btn_mealreminder=(Button) findViewById(R.id.btn_mealreminder);
        txt_msg=(TextView) findViewById(R.id.txt_msg);

        breakfastrd=(CheckBox) findViewById(R.id.breakfastrd);
        morningsnackrd=(CheckBox) findViewById(R.id.morningsnackrd);
        lunchrd=(CheckBox) findViewById(R.id.lunchrd);
        eveningsnackrd=(CheckBox) findViewById(R.id.eveningsnackrd);
        dinnerrd=(CheckBox) findViewById(R.id.dinnerrd);

        breakfast=(LinearLayout) findViewById(R.id.breakfast);
        morningsnack=(LinearLayout) findViewById(R.id.morningsnack);
        lunch=(LinearLayout) findViewById(R.id.lunch);
        eveningsnack=(LinearLayout) findViewById(R.id.eveningsnack);
        dinner=(LinearLayout) findViewById(R.id.dinner);

        breakfasttime=(TextView) findViewById(R.id.breakfasttime);
        morningsnacktime=(TextView) findViewById(R.id.morningsnacktime);
        lunchtime=(TextView) findViewById(R.id.lunchtime);
        eveningsnacktime=(TextView) findViewById(R.id.eveningsnacktime);
        dinnertime=(TextView) findViewById(R.id.dinnertime);

        // Builds the save payload from the current widget state and flag fields, then posts it.
        btn_mealreminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                try {
                    // "0" is the unset value; the load callback treats the same string as "no
                    // reminder", so an unticked meal comes back unticked.
                    String btime="0",mtime="0",ltime="0",etime="0",dtime="0";
                    if(breakfastrd.isChecked())
                    {
                        btime=breakfasttime.getText().toString();
                    }
                    if(morningsnackrd.isChecked())
                    {
                        mtime=morningsnacktime.getText().toString();
                    }

                    if(lunchrd.isChecked())
                    {
                        ltime=lunchtime.getText().toString();
                    }
                    if(eveningsnackrd.isChecked())
                    {
                        etime=eveningsnacktime.getText().toString();
                    }
                    if(dinnerrd.isChecked())
                    {
                        dtime=dinnertime.getText().toString();
                    }

                    // Each day flag becomes "Y" or "N"; e.g. with only Monday and Friday toggled
                    // on, mon and Fri are "Y" and the other five are "N".
                    String monvalue,tuevalue,wedvalue,thuvalue,frivalue,satvalue,sunvalue;
                    JSONArray jsonArray = new JSONArray();
                    JSONObject jsonObject=new JSONObject();
                    if(monbl==true)
                    {
                        monvalue="Y";
                    }
                    else {
                        monvalue="N";
                    }

                    if(tuebl==true)
                    {
                        tuevalue="Y";
                    }
                    else {
                        tuevalue="N";
                    }
                    if(wedbl==true)
                    {
                        wedvalue="Y";
                    }
                    else {
                        wedvalue="N";
                    }
                    if(thubl==true)
                    {
                        thuvalue="Y";
                    }
                    else {
                        thuvalue="N";
                    }
                    if(fribl==true)
                    {
                        frivalue="Y";
                    }
                    else {
                        frivalue="N";
                    }

                    if(satbl==true)
                    {
                        satvalue="Y";
                    }
                    else {
                        satvalue="N";
                    }
                    if(sunbl==true)
                    {
                        sunvalue="Y";
                    }
                    else {
                        sunvalue="N";
                    }

                    // The key spellings here (lowercase "mon", capitalised others) must match the
                    // keys read in the load callback, or a saved reminder will not round-trip.
                    jsonObject.put("userId",ConstantsValue.PK_UrbanUserId);
                    jsonObject.put("mon",monvalue);
                    jsonObject.put("Tue",tuevalue);
                    jsonObject.put("Wed",wedvalue);
                    jsonObject.put("Thu",thuvalue);
                    jsonObject.put("Fri",frivalue);
                    jsonObject.put("Sat",satvalue);
                    jsonObject.put("Sun",sunvalue);
                    // Times are sent as the label text, e.g. breakfast ticked with its label
                    // showing "8:30 AM" gives BKTimeSelected "8:30 AM", while an unticked dinner
                    // gives DinnerTimeSelected "0".
                    jsonObject.put("BKTimeSelected",btime);
                    jsonObject.put("MKTimeSelected",mtime);
                    jsonObject.put("LunchTimeSelected",ltime);
                    jsonObject.put("ESTimeSelected",etime);
                    jsonObject.put("DinnerTimeSelected",dtime);
                    // The single object is wrapped in an array; the load callback likewise
                    // iterates over an array of such objects.
                    jsonArray.put(jsonObject);
                    StringEntity entity = null;
                    try {
                        // The StringEntity constructor can throw UnsupportedEncodingException; in
                        // that case the request is never posted and only a stack trace is printed.
                        entity = new StringEntity(jsonArray.toString());
                        // Marks the body as JSON; calremindermasteradd also passes
                        // "application/json" to the client post call.
                        entity.setContentType(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));
                        calremindermasteradd(entity,TrackMealReminder.this);

                    } catch (UnsupportedEncodingException e1) {
                        e1.printStackTrace();
                    }


                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });


        breakfast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The picker opens at the current hour and minute; the final false argument
                // selects a 12-hour picker layout, although the listener still receives a 24-hour
                // value.
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);

                TimePickerDialog mTimePicker = new TimePickerDialog(TrackMealReminder.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int newhour,
                                          int newMinute) {
                        String timeset = "", hourin, minin;
                        hourin = String.valueOf(newhour);
                        minin = String.valueOf(newMinute);
                        if (hourin.length() == 1) {
                        }

                        // Pads single-digit minutes, e.g. 5 becomes "05"; the hour is left
                        // unpadded, so 9:05 shows as "9:05".
                        if (minin.length() == 1) {
                            minin = "0" + minin;
                        }

                        // 24-hour value to 12-hour clock with AM/PM suffix
                        if (newhour == 0) {
                            // Midnight hour 0 is shown as 12 AM, e.g. 0:15 becomes "12:15 AM".
                            newhour += 12;
                            timeset = "AM";
                        } else if (newhour == 12) {
                            // Hour 12 keeps its value and only gets the PM suffix, e.g. 12:40
                            // becomes "12:40 PM".
                            timeset = "PM";
                        } else if (newhour > 12) {
                            timeset = "PM";
                            // Afternoon hours drop by 12, e.g. 18:30 becomes "6:30 PM"; hours 1 to
                            // 11 pass through unchanged with AM.
                            newhour -= 12;
                        } else {
                            timeset = "AM";
                        }

                        // Worked example: newhour 13, newMinute 7 gives minin "07", hour 1, suffix
                        // PM, so the label shows "1:07 PM".
                        String time = newhour + ":" + minin + " " + timeset;
                        breakfasttime.setText(time);
                        // Choosing a time also ticks the checkbox, so the picked time is included
                        // on the next save without a separate tap.
                        breakfastrd.setChecked(true);
                    }
                }, hour, minute, false);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
            }
        });

        // Same picker and 12-hour conversion as breakfast, writing into the morning snack label
        // and checkbox.
        morningsnack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);

                TimePickerDialog mTimePicker = new TimePickerDialog(TrackMealReminder.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int newhour,
                                          int newMinute) {
                        String timeset = "", hourin, minin;
                        hourin = String.valueOf(newhour);
                        minin = String.valueOf(newMinute);
                        if (hourin.length() == 1) {
                        }

                        if (minin.length() == 1) {
                            minin = "0" + minin;
                        }

                        // Same mapping as breakfast: 0 to 12 AM, 12 stays 12 PM, 13 to 23 minus 12
                        // with PM, others AM.
                        if (newhour == 0) {
                            newhour += 12;
                            timeset = "AM";
                        } else if (newhour == 12) {
                            timeset = "PM";
                        } else if (newhour > 12) {
                            timeset = "PM";
                            newhour -= 12;
                        } else {
                            timeset = "AM";
                        }

                        String time = newhour + ":" + minin + " " + timeset;
                        morningsnacktime.setText(time);
                        // Ticks the morning snack checkbox so the chosen time is sent on save.
                        morningsnackrd.setChecked(true);
                    }
                }, hour, minute, false);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
            }
        });

        // Same picker and conversion, writing into the lunch label and checkbox.
        lunch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);

                TimePickerDialog mTimePicker = new TimePickerDialog(TrackMealReminder.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int newhour,
                                          int newMinute) {
                        String timeset = "", hourin, minin;
                        hourin = String.valueOf(newhour);
                        minin = String.valueOf(newMinute);
                        if (hourin.length() == 1) {
                        }

                        if (minin.length() == 1) {
                            minin = "0" + minin;
                        }

                        if (newhour == 0) {
                            newhour += 12;
                            timeset = "AM";
                        } else if (newhour == 12) {
                            timeset = "PM";
                        } else if (newhour > 12) {
                            timeset = "PM";
                            newhour -= 12;
                        } else {
                            timeset = "AM";
                        }

                        String time = newhour + ":" + minin + " " + timeset;
                        lunchtime.setText(time);
                        // Ticks the lunch checkbox so the chosen time is sent on save.
                        lunchrd.setChecked(true);
                    }
                }, hour, minute, false);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
            }
        });

        // Same picker and conversion, writing into the evening snack label and checkbox.
        eveningsnack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);

                TimePickerDialog mTimePicker = new TimePickerDialog(TrackMealReminder.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int newhour,
                                          int newMinute) {
                        String timeset = "", hourin, minin;
                        hourin = String.valueOf(newhour);
                        minin = String.valueOf(newMinute);
                        if (hourin.length() == 1) {
                        }

                        if (minin.length() == 1) {
                            minin = "0" + minin;
                        }

                        if (newhour == 0) {
                            newhour += 12;
                            timeset = "AM";
                        } else if (newhour == 12) {
                            timeset = "PM";
                        } else if (newhour > 12) {
                            timeset = "PM";
                            newhour -= 12;
                        } else {
                            timeset = "AM";
                        }

                        String time = newhour + ":" + minin + " " + timeset;
                        eveningsnacktime.setText(time);
                        // Ticks the evening snack checkbox so the chosen time is sent on save.
                        eveningsnackrd.setChecked(true);
                    }
                }, hour, minute, false);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
            }
        });

        // Same picker and conversion, writing into the dinner label and checkbox.
        dinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);

                TimePickerDialog mTimePicker = new TimePickerDialog(TrackMealReminder.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int newhour,
                                          int newMinute) {
                        String timeset = "", hourin, minin;
                        hourin = String.valueOf(newhour);
                        minin = String.valueOf(newMinute);
                        if (hourin.length() == 1) {
                        }

                        if (minin.length() == 1) {
                            minin = "0" + minin;
                        }

                        if (newhour == 0) {
                            newhour += 12;
                            timeset = "AM";
                        } else if (newhour == 12) {
                            timeset = "PM";
                        } else if (newhour > 12) {
                            timeset = "PM";
                            newhour -= 12;
                        } else {
                            timeset = "AM";
                        }

                        String time = newhour + ":" + minin + " " + timeset;
                        dinnertime.setText(time);
                        // Ticks the dinner checkbox so the chosen time is sent on save.
                        dinnerrd.setChecked(true);
                    }
                }, hour, minute, false);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
            }
        });


        // Each tap flips monbl and swaps the background between the gray and highlighted
        // drawables, so the visible state and the flag read at save time stay matched.
        txt_mon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if(monbl)
                {
                    txt_mon.setBackground(getDrawable(R.drawable.roundgraydays));
                    monbl=false;

                }
                else
                {
                    txt_mon.setBackground(getDrawable(R.drawable.roundmealdays));
                    monbl=true;
                }
            }
        });


        // Same toggle pattern as Monday, driving tuebl.
        txt_tue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if(tuebl)
                {
                    txt_tue.setBackground(getDrawable(R.drawable.roundgraydays));
                    tuebl=false;

                }
                else
                {
                    txt_tue.setBackground(getDrawable(R.drawable.roundmealdays));
                    tuebl=true;
                }
            }
        });

        // Same toggle pattern, driving wedbl.
        txt_wed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if(wedbl)
                {
                    txt_wed.setBackground(getDrawable(R.drawable.roundgraydays));
                    wedbl=false;

                }
                else
                {
                    txt_wed.setBackground(getDrawable(R.drawable.roundmealdays));
                    wedbl=true;
                }
            }
        });

        // Same toggle pattern, driving thubl.
        txt_thu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if(thubl)
                {
                    txt_thu.setBackground(getDrawable(R.drawable.roundgraydays));
                    thubl=false;

                }
                else
                {
                    txt_thu.setBackground(getDrawable(R.drawable.roundmealdays));
                    thubl=true;
                }
            }
        });


        // Same toggle pattern, driving fribl.
        txt_fri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if(fribl)
                {
                    txt_fri.setBackground(getDrawable(R.drawable.roundgraydays));
                    fribl=false;

                }
                else
                {
                    txt_fri.setBackground(getDrawable(R.drawable.roundmealdays));
                    fribl=true;
                }
            }
        });

        // Same toggle pattern, driving satbl.
        txt_sat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if(satbl)
                {
                    txt_sat.setBackground(getDrawable(R.drawable.roundgraydays));
                    satbl=false;

                }
                else
                {
                    txt_sat.setBackground(getDrawable(R.drawable.roundmealdays));
                    satbl=true;
                }
            }
        });

        // Same toggle pattern, driving sunbl.
        txt_sun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if(sunbl)
                {
                    txt_sun.setBackground(getDrawable(R.drawable.roundgraydays));
                    sunbl=false;

                }
                else
                {
                    txt_sun.setBackground(getDrawable(R.drawable.roundmealdays));
                    sunbl=true;
                }
            }
        });

      // The request carries no body parameters; the user id travels in the URL path built inside
      // the called method.
      RequestParams params = new RequestParams();
      // Issued last in onCreate, after every listener is attached, so the callback only updates
      // views and flags that already exist.
      calremindermastergetdetailByUserId(params,this);

    }

    /**
     * Posts the JSON entity built by the save button, shows the shared progress dialog for the
     * duration, and on success returns the user to TrackMainScreen.
     */
    public void calremindermasteradd(StringEntity entity, final Activity activity) {
        if (!pd.isShowing()) {
            pd.show();
        }

        // A new client is created per call, with a 40000 ms (40 second) timeout and the
        // authorization header from EndPoints.
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_U);
        // This overload takes the context, a prebuilt entity and its content type, unlike the load
        // call, which posts RequestParams.
        client.post(TrackMealReminder.this, EndPoints.calremindermasteradd, entity, "application/json", new AsyncHttpResponseHandler() {


            @Override
            public void onSuccess(String responseString) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }

                // The success toast uses the activity passed in, which the save button supplies as
                // this screen.
                Utility.showToastgreen(R.string.mealremindersuccess, activity);
                // Starts TrackMainScreen without finishing this activity here.
                startActivity(new Intent(getApplicationContext(), TrackMainScreen.class));
            }

            @Override
            public void onFailure(int statusCode, Throwable error,
                                   String content) {


                // On failure the dialog is closed and the user stays on the screen with the edited
                // values intact.
                if (pd.isShowing()) {
                    pd.dismiss();
                }


                Log.d("AMS", "AMS");

            }

        });
    }

    /**
     * Fetches the stored reminder for the current user and writes it into the checkboxes, time
     * labels, day backgrounds and day flags.
     */
    public void calremindermastergetdetailByUserId(RequestParams params, final Activity activity) {
        if (!pd.isShowing()) {
            pd.show();
        }

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_U);
        // The user id is appended as a path segment, e.g. the endpoint followed by "/" and the id
        // from ConstantsValue.PK_UrbanUserId.
        client.post(EndPoints.calremindermastergetdetailByUserId+"/"+ ConstantsValue.PK_UrbanUserId, params, new AsyncHttpResponseHandler() {


            @Override
            public void onSuccess(String responseString) {
                try {

                    // The dialog is dismissed before parsing, so a JSONException below does not
                    // leave it showing.
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }

                    if(responseString!=null) {
                        // The body is parsed as a JSON array, matching the array shape the save
                        // button sends.
                        JSONArray result = new JSONArray(responseString);
                        // Every element writes into the same widgets, so with several elements the
                        // last one decides the screen; an empty array leaves the layout defaults
                        // untouched.
                        for (int i = 0; i < result.length(); i++) {

                            JSONObject jsonObject = result.getJSONObject(i);

                            // getString throws JSONException when a key is absent, which jumps to
                            // the catch and leaves the remaining widgets unchanged.
                            String mon=jsonObject.getString("mon");
                            String tue=jsonObject.getString("Tue");
                            String wed=jsonObject.getString("Wed");
                            String thu=jsonObject.getString("Thu");
                            String fri=jsonObject.getString("Fri");
                            String sat=jsonObject.getString("Sat");
                            String sun=jsonObject.getString("Sun");

                            String breaktime=jsonObject.getString("BKTimeSelected");
                            String morntime=jsonObject.getString("MKTimeSelected");
                            // This local String shares the name of the lunch label field and hides
                            // it inside the loop, which is why the label is reached below through
                            // TrackMealReminder.this.
                            String lunchtime=jsonObject.getString("LunchTimeSelected");
                            String evetime=jsonObject.getString("ESTimeSelected");
                            String dintime=jsonObject.getString("DinnerTimeSelected");

                            // "0" means no reminder set for that meal
                            if(breaktime.equals("0"))
                            {
                                breakfastrd.setChecked(false);
                                // An unset meal shows the R.string.time placeholder text in place
                                // of a time.
                                breakfasttime.setText(getString(R.string.time));

                            }
                            else
                            {
                                breakfastrd.setChecked(true);
                                // A set meal shows the stored string as is, e.g. "8:30 AM" exactly
                                // as it was saved from the label.
                                breakfasttime.setText(breaktime);
                            }

                            if(morntime.equals("0"))
                            {
                                morningsnackrd.setChecked(false);
                                morningsnacktime.setText(getString(R.string.time));
                            }
                            else
                            {
                                morningsnackrd.setChecked(true);
                                morningsnacktime.setText(morntime);
                            }

                            if(lunchtime.equals("0"))
                            {
                                lunchrd.setChecked(false);
                                // Qualified access to the field, since the local lunchtime is the
                                // String read from the response.
                                TrackMealReminder.this.lunchtime.setText(getString(R.string.time));
                            }
                            else
                            {
                                lunchrd.setChecked(true);
                                TrackMealReminder.this.lunchtime.setText(lunchtime);
                            }

                            if(evetime.equals("0"))
                            {
                                eveningsnackrd.setChecked(false);
                                eveningsnacktime.setText(getString(R.string.time));
                            }
                            else
                            {
                                eveningsnackrd.setChecked(true);
                                eveningsnacktime.setText(evetime);
                            }

                            if(dintime.equals("0"))
                            {
                                dinnerrd.setChecked(false);
                                dinnertime.setText(getString(R.string.time));
                            }
                            else
                            {
                                dinnerrd.setChecked(true);
                                dinnertime.setText(dintime);
                            }

                            // Only the exact string "Y" counts as selected; any other value, such
                            // as "N", turns the day off and resets its flag.
                            if(mon.equals("Y"))
                            {
                                txt_mon.setBackground(getDrawable(R.drawable.roundmealdays));
                                // The flag is set together with the background so a later save
                                // sends this day back exactly as loaded.
                                monbl=true;
                            }
                            else
                            {
                                txt_mon.setBackground(getDrawable(R.drawable.roundgraydays));
                                monbl=false;
                            }

                            if(tue.equals("Y"))
                            {
                                txt_tue.setBackground(getDrawable(R.drawable.roundmealdays));
                                tuebl=true;
                            }
                            else
                            {
                                txt_tue.setBackground(getDrawable(R.drawable.roundgraydays));
                                tuebl=false;
                            }

                            if(wed.equals("Y"))
                            {
                                txt_wed.setBackground(getDrawable(R.drawable.roundmealdays));
                                wedbl=true;
                            }
                            else
                            {
                                txt_wed.setBackground(getDrawable(R.drawable.roundgraydays));
                                wedbl=false;
                            }

                            if(thu.equals("Y"))
                            {
                                txt_thu.setBackground(getDrawable(R.drawable.roundmealdays));
                                thubl=true;
                            }
                            else
                            {
                                txt_thu.setBackground(getDrawable(R.drawable.roundgraydays));
                                thubl=false;
                            }

                            if(fri.equals("Y"))
                            {
                                txt_fri.setBackground(getDrawable(R.drawable.roundmealdays));
                                fribl=true;
                            }
                            else
                            {
                                txt_fri.setBackground(getDrawable(R.drawable.roundgraydays));
                                fribl=false;
                            }
                            if(sat.equals("Y"))
                            {
                                txt_sat.setBackground(getDrawable(R.drawable.roundmealdays));
                                satbl=true;
                            }
                            else
                            {
                                txt_sat.setBackground(getDrawable(R.drawable.roundgraydays));
                                satbl=false;
                            }
                            if(sun.equals("Y"))
                            {
                                txt_sun.setBackground(getDrawable(R.drawable.roundmealdays));
                                sunbl=true;
                            }
                            else
                            {
                                txt_sun.setBackground(getDrawable(R.drawable.roundgraydays));
                                sunbl=false;
                            }
                        }
                    }

                } catch (JSONException e) {
                    // A parse error only prints a stack trace; widgets updated before the failing
                    // key keep their new values.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error,
                                   String content) {


                // On failure only the dialog is closed, so the screen keeps its layout defaults
                // and all day flags remain false.
                if (pd.isShowing()) {
                    pd.dismiss();
                }


            }

        });
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), TrackMainScreen.class));
    }

}
