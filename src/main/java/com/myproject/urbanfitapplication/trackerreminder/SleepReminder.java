/*
 * Lets the user pick a sleep time, a wake-up time and a set of weekdays for a sleep reminder, and
 * saves that choice to a remote service. When the screen is created, it wires every click handler
 * and then requests the user's saved reminder, which fills in the same widgets and flags. Those
 * widgets and flags are shared state: the picker dialogs and day toggles change them, the server
 * response overwrites them, and the save button reads them. The save button turns them into a
 * one-element JSON array and posts it. On success the screen moves to TrackMainScreen.
 */
package com.myproject.urbanfitapplication.trackerreminder;

import android.app.Activity;
import android.app.TimePickerDialog;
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state lives in the view fields and the seven day flags. The save handler reads this
 * state, and both the user handlers and the server loader write it.
 */
public class SleepReminder extends Activity {

    /**
     * There is one day label for each weekday, and each label toggles its matching flag. The two
     * time labels show the chosen times in h:mm AM/PM form, and the save handler sends that text
     * as-is.
     */
    TextView txt_mon,txt_tue,txt_wed,txt_thu,txt_fri,txt_sat,txt_sun, sleeptimetime,wakeuptimetime;
    /**
     * These checkboxes decide whether the matching time label is sent. When a box is unchecked,
     * the time goes out as "0" and the label text is ignored.
     */
    CheckBox sleeptimerd, wakeuptimerd;
    LinearLayout sleeptime,wakeuptime;
    /**
     * The day flags are true when that weekday is selected. The label click handlers and the
     * loader change them, and the save handler maps them to "Y"/"N".
     */
    boolean monbl = false;
    boolean tuebl = false;
    boolean wedbl = false;
    boolean thubl = false;
    boolean fribl = false;
    boolean satbl = false;
    boolean sunbl = false;
    /**
     * One progress indicator is shared by both requests. Each request shows it only if it is not
     * already showing, and each callback dismisses it only if it is showing, so overlapping
     * requests never stack it.
     */
    CustomProgress pd;
    Button sleepReminderBT;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.track_sleep_reminder);

        // The shared database handle is opened here, in private mode, only when no earlier screen
        // has set it up.
        if (Splash0.db == null){
            Splash0.db = openOrCreateDatabase(ConstantsValue.DBanme, MODE_PRIVATE, null);
        }

        pd = new CustomProgress(this, R.drawable.progress);

        txt_mon=findViewById(R.id.txt_mon);
        txt_tue=findViewById(R.id.txt_tue);
        txt_wed=findViewById(R.id.txt_wed);
        txt_thu=findViewById(R.id.txt_thu);
        txt_fri=findViewById(R.id.txt_fri);
        txt_sat=findViewById(R.id.txt_sat);
        txt_sun=findViewById(R.id.txt_sun);

        sleeptimerd = findViewById(R.id.sleeptimerd);
        wakeuptimerd = findViewById(R.id.wakeuptimerd);

        sleeptime=findViewById(R.id.sleeptime);
        wakeuptime=findViewById(R.id.wakeuptime);

        sleeptimetime=findViewById(R.id.sleeptimetime);
        wakeuptimetime=findViewById(R.id.wakeuptimetime);

        sleepReminderBT = findViewById(R.id.sleepReminder);

        // Tapping the sleep-time row opens a picker that starts at the current time. Confirming
        // the picker updates the label and checks the box.
        sleeptime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Calendar cal = Calendar.getInstance();
                int hour = cal.get(Calendar.HOUR_OF_DAY);
                int minute = cal.get(Calendar.MINUTE);

                // The final false asks for a 12-hour picker, but the listener still receives hours
                // from 0 to 23. That is why it converts them itself.
                TimePickerDialog mTimePicker = new TimePickerDialog(SleepReminder.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hours, int minutes) {
                        // The minutes are padded to two digits so that 5 becomes "05". The hour is
                        // left unpadded.
                        String minuteString = String.valueOf(minutes);
                        if (minuteString.length() == 1){
                            minuteString = "0"+minuteString;
                        }
                        // Convert the 24-hour picker value to a 12-hour display
                        String amPm = "PM";
                        // The picker hour is mapped to a 12-hour clock. For example, 0 becomes 12
                        // AM, 12 stays 12 PM, 13 becomes 1 PM and 9 stays 9 AM, so 21:07 displays
                        // as "9:07 PM".
                        if (hours == 0) {
                            hours = hours + 12;
                            amPm = "AM";
                        } else if (hours == 12) {
                            amPm = "PM";
                        } else if (hours > 12) {
                            hours = hours - 12;
                            amPm = "PM";
                        } else {
                            amPm = "AM";
                        }
                        String finaltime = hours + ":" + minuteString + " " + amPm;
                        sleeptimetime.setText(finaltime);
                        // Picking a time also checks the box, so the new time is sent on the next
                        // save without a separate tap.
                        sleeptimerd.setChecked(true);
                    }
                }, hour, minute, false);

                mTimePicker.setTitle("Select Time");
                mTimePicker.show();

            }
        });

        // This works the same way as the sleep-time row, but it writes the wake-up label and
        // checkbox instead.
        wakeuptime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar cal = Calendar.getInstance();
                int hour = cal.get(Calendar.HOUR_OF_DAY);
                int minute = cal.get(Calendar.MINUTE);

                TimePickerDialog mTimePicker = new TimePickerDialog(SleepReminder.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hours, int minutes) {

                        String minuteString = String.valueOf(minutes);
                        if (minuteString.length() == 1){
                            minuteString = "0"+minuteString;
                        }
                        // Convert the 24-hour picker value to a 12-hour display
                        String amPm = "PM";
                        // The conversion matches the sleep picker: 0 becomes 12 AM, and 14:30
                        // becomes "2:30 PM".
                        if (hours == 0) {
                            hours = hours + 12;
                            amPm = "AM";
                        } else if (hours == 12) {
                            amPm = "PM";
                        } else if (hours > 12) {
                            hours = hours - 12;
                            amPm = "PM";
                        } else {
                            amPm = "AM";
                        }
                        String finaltime = hours + ":" + minuteString + " " + amPm;
                        wakeuptimetime.setText(finaltime);
                        wakeuptimerd.setChecked(true);
                    }
                }, hour, minute, false);

                mTimePicker.setTitle("Select Time");
                mTimePicker.show();

            }
        });

        // Each day label works as a toggle. The gray drawable with black text means not selected,
        // and the sleep drawable with white text means selected. The loader uses the same pairs,
        // so the two must be changed together.
        txt_mon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the day was already selected, this click clears it. Otherwise the click
                // selects it.
                if (monbl){
                    txt_mon.setBackground(getResources().getDrawable(R.drawable.roundgraydays));
                    txt_mon.setTextColor(getColor(R.color.black));
                    monbl = false;
                }else {
                    txt_mon.setBackground(getResources().getDrawable(R.drawable.roundsleepdays));
                    txt_mon.setTextColor(getColor(R.color.white));
                    monbl = true;
                }
            }
        });

        txt_tue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tuebl){
                    txt_tue.setBackground(getResources().getDrawable(R.drawable.roundgraydays));
                    txt_tue.setTextColor(getColor(R.color.black));
                    tuebl = false;
                }else {
                    txt_tue.setBackground(getResources().getDrawable(R.drawable.roundsleepdays));
                    txt_tue.setTextColor(getColor(R.color.white));
                    tuebl = true;
                }
            }
        });

        txt_wed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wedbl){
                    txt_wed.setBackground(getResources().getDrawable(R.drawable.roundgraydays));
                    txt_wed.setTextColor(getColor(R.color.black));
                    wedbl = false;
                }else {
                    txt_wed.setBackground(getResources().getDrawable(R.drawable.roundsleepdays));
                    txt_wed.setTextColor(getColor(R.color.white));
                    wedbl = true;
                }
            }
        });

        txt_thu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (thubl){
                    txt_thu.setBackground(getResources().getDrawable(R.drawable.roundgraydays));
                    txt_thu.setTextColor(getColor(R.color.black));
                    thubl = false;
                }else {
                    txt_thu.setBackground(getResources().getDrawable(R.drawable.roundsleepdays));
                    txt_thu.setTextColor(getColor(R.color.white));
                    thubl = true;
                }
            }
        });

        txt_fri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fribl){
                    txt_fri.setBackground(getResources().getDrawable(R.drawable.roundgraydays));
                    txt_fri.setTextColor(getColor(R.color.black));
                    fribl = false;
                }else {
                    txt_fri.setBackground(getResources().getDrawable(R.drawable.roundsleepdays));
                    txt_fri.setTextColor(getColor(R.color.white));
                    fribl = true;
                }
            }
        });

        txt_sat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (satbl){
                    txt_sat.setBackground(getResources().getDrawable(R.drawable.roundgraydays));
                    txt_sat.setTextColor(getColor(R.color.black));
                    satbl = false;
                }else {
                    txt_sat.setBackground(getResources().getDrawable(R.drawable.roundsleepdays));
                    txt_sat.setTextColor(getColor(R.color.white));
                    satbl = true;
                }
            }
        });

        txt_sun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sunbl){
                    txt_sun.setBackground(getResources().getDrawable(R.drawable.roundgraydays));
                    txt_sun.setTextColor(getColor(R.color.black));
                    sunbl = false;
                }else {
                    txt_sun.setBackground(getResources().getDrawable(R.drawable.roundsleepdays));
                    txt_sun.setTextColor(getColor(R.color.white));
                    sunbl = true;
                }
            }
        });

        // The save handler builds the request from the current state of the screen, not from what
        // was last loaded. Any changes the user makes after the load are therefore included.
        sleepReminderBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The outer catch also covers JSONException from put, so a failure to build the
                // request is only printed and nothing is sent.
                try {
                    // "0" marks a reminder time that is not set
                    String sleeptimefinal = "0";
                    String wakeuptimefinal = "0";

                    // A checked box sends whatever text the label shows at that moment. If the box
                    // was ticked by hand without picking a time, that is the label's initial text.
                    if (sleeptimerd.isChecked()){
                        sleeptimefinal = sleeptimetime.getText().toString();
                    }

                    if (wakeuptimerd.isChecked()){
                        wakeuptimefinal = wakeuptimetime.getText().toString();
                    }

                    JSONArray jsonArray = new JSONArray();
                    JSONObject params = new JSONObject();

                    // Every day defaults to "N" and becomes "Y" only when its flag is true. For
                    // example, if only Monday and Friday are selected, mon is "Y", Fri is "Y" and
                    // the other five are "N".
                    String monString = "N";
                    String tueString = "N";
                    String wedString = "N";
                    String thuString = "N";
                    String friString = "N";
                    String satString = "N";
                    String sunString = "N";

                    if (monbl){
                        monString = "Y";
                    }

                    if (tuebl){
                        tueString = "Y";
                    }

                    if (wedbl){
                        wedString = "Y";
                    }

                    if (thubl){
                        thuString = "Y";
                    }

                    if (fribl){
                        friString = "Y";
                    }

                    if (satbl){
                        satString = "Y";
                    }

                    if (sunbl){
                        sunString = "Y";
                    }

                    // The keys, including the lowercase "mon", are the same ones the loader reads
                    // back. The request and response formats must stay in step.
                    params.put("userId",ConstantsValue.PK_UrbanUserId);
                    params.put("mon",monString);
                    params.put("Tue",tueString);
                    params.put("Wed",wedString);
                    params.put("Thu",thuString);
                    params.put("Fri",friString);
                    params.put("Sat",satString);
                    params.put("Sun",sunString);
                    params.put("sleepTime",sleeptimefinal);
                    params.put("wakeupTime",wakeuptimefinal);

                    // The service receives an array that always holds exactly one object.
                    jsonArray.put(params);

                    try {
                        // The body is sent as a raw JSON string entity with a JSON content type,
                        // instead of as form parameters.
                        StringEntity entity = new StringEntity(jsonArray.toString());
                        entity.setContentType(new BasicHeader("Content-Type","application/json"));
                        sleepremindermasteradd(entity,SleepReminder.this);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // The load starts only after all the listeners are attached. Until its response arrives,
        // the screen shows the layout defaults, and a reply that arrives late replaces any picks
        // the user has made in the meantime.
        RequestParams params = new RequestParams();
        sleepremindermastergetdetailByUserId(params,SleepReminder.this);
    }

    /**
     * This method posts the built entity with a 40-second timeout and the authorization header. It
     * shows the progress indicator until either callback runs.
     */
    public void sleepremindermasteradd(StringEntity entity, final Activity activity)
    {
        if (!pd.isShowing()){
            pd.show();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_U);
        // The request is posted with this activity as the context, so the client can associate the
        // request with it.
        client.post(this, EndPoints.sleepremindermasteradd, entity, "application/json", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                if (pd.isShowing()){
                    pd.dismiss();
                }
                Utility.showToastgreen(R.string.sleepremindersuccess, activity);
                // A new TrackMainScreen is started after the success toast, and no intent flags
                // are set.
                startActivity(new Intent(getApplicationContext(),TrackMainScreen.class));
            }

            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                if (pd.isShowing()){
                    pd.dismiss();
                }
                Log.d("AMS", "AMS");
            }
        });
    }

    /**
     * This method fetches the saved reminder for the current user and copies it into the
     * checkboxes, the time labels, the day styles and the flags.
     */
    public void sleepremindermastergetdetailByUserId(RequestParams params, final Activity activity)
    {
        if (!pd.isShowing()){
            pd.show();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_U);
        // The user id is added to the URL path, and the params object is sent empty, so the path
        // is the only thing that identifies the user.
        client.post(EndPoints.sleepremindermastergetdetailByUserId+"/"+ConstantsValue.PK_UrbanUserId, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                try {
                    // The progress indicator is dismissed before parsing, so a parse error does
                    // not leave it on screen.
                    if (pd.isShowing()){
                        pd.dismiss();
                    }
                    // A null body leaves the screen as it is. An empty array also changes nothing,
                    // because the loop never runs.
                    if (response != null){
                        JSONArray jsonArray = new JSONArray(response);
                        // If the array holds more than one object, each one overwrites the same
                        // widgets, so the last element decides what the screen shows.
                        for (int i=0;i<jsonArray.length();i++){
                            // A missing key raises JSONException, which stops the loop. Days and
                            // times that come after the failing read keep their previous state.
                            JSONObject data = jsonArray.getJSONObject(i);
                            String monval = data.getString("mon");
                            String tueval = data.getString("Tue");
                            String wedval = data.getString("Wed");
                            String thuval = data.getString("Thu");
                            String frival = data.getString("Fri");
                            String satval = data.getString("Sat");
                            String sunval = data.getString("Sun");
                            String sleeptime = data.getString("sleepTime");
                            String wakeuptime = data.getString("wakeupTime");

                            // A stored "0" means no time is set. In that case the box is unchecked
                            // and the label goes back to the placeholder string, which mirrors how
                            // the save handler encodes an unset time.
                            if (!sleeptime.equals("0")){
                                sleeptimerd.setChecked(true);
                                sleeptimetime.setText(sleeptime);
                            }else {
                                sleeptimerd.setChecked(false);
                                sleeptimetime.setText(getString(R.string.time));
                            }

                            if (!wakeuptime.equals("0")){
                                wakeuptimerd.setChecked(true);
                                wakeuptimetime.setText(wakeuptime);
                            }else {
                                wakeuptimerd.setChecked(false);
                                wakeuptimetime.setText(getString(R.string.time));
                            }

                            // Only the exact value "Y" selects a day. Any other value, including
                            // lowercase "y", leaves the day in the gray, unselected style.
                            if (monval.equals("Y")){
                                txt_mon.setBackground(getDrawable(R.drawable.roundsleepdays));
                                txt_mon.setTextColor(getColor(R.color.white));
                                monbl = true;
                            }else {
                                txt_mon.setBackground(getDrawable(R.drawable.roundgraydays));
                                txt_mon.setTextColor(getColor(R.color.black));
                                monbl = false;
                            }

                            if (tueval.equals("Y")){
                                txt_tue.setBackground(getDrawable(R.drawable.roundsleepdays));
                                txt_tue.setTextColor(getColor(R.color.white));
                                tuebl = true;
                            }else {
                                txt_tue.setBackground(getDrawable(R.drawable.roundgraydays));
                                txt_tue.setTextColor(getColor(R.color.black));
                                tuebl = false;
                            }

                            if (wedval.equals("Y")){
                                txt_wed.setBackground(getDrawable(R.drawable.roundsleepdays));
                                txt_wed.setTextColor(getColor(R.color.white));
                                wedbl = true;
                            }else {
                                txt_wed.setBackground(getDrawable(R.drawable.roundgraydays));
                                txt_wed.setTextColor(getColor(R.color.black));
                                wedbl = false;
                            }

                            if (thuval.equals("Y")){
                                txt_thu.setBackground(getDrawable(R.drawable.roundsleepdays));
                                txt_thu.setTextColor(getColor(R.color.white));
                                thubl = true;
                            }else {
                                txt_thu.setBackground(getDrawable(R.drawable.roundgraydays));
                                txt_thu.setTextColor(getColor(R.color.black));
                                thubl = false;
                            }

                            if (frival.equals("Y")){
                                txt_fri.setBackground(getDrawable(R.drawable.roundsleepdays));
                                txt_fri.setTextColor(getColor(R.color.white));
                                fribl = true;
                            }else {
                                txt_fri.setBackground(getDrawable(R.drawable.roundgraydays));
                                txt_fri.setTextColor(getColor(R.color.black));
                                fribl = false;
                            }

                            if (satval.equals("Y")){
                                txt_sat.setBackground(getDrawable(R.drawable.roundsleepdays));
                                txt_sat.setTextColor(getColor(R.color.white));
                                satbl = true;
                            }else {
                                txt_sat.setBackground(getDrawable(R.drawable.roundgraydays));
                                txt_sat.setTextColor(getColor(R.color.black));
                                satbl = false;
                            }

                            if (sunval.equals("Y")){
                                txt_sun.setBackground(getDrawable(R.drawable.roundsleepdays));
                                txt_sun.setTextColor(getColor(R.color.white));
                                sunbl = true;
                            }else {
                                txt_sun.setBackground(getDrawable(R.drawable.roundgraydays));
                                txt_sun.setTextColor(getColor(R.color.black));
                                sunbl = false;
                            }
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                // When the load fails, the progress indicator is closed and the widgets keep their
                // layout defaults.
                if (pd.isShowing()){
                    pd.dismiss();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(),TrackMainScreen.class));
    }
}
