/*
 * Lets the user choose which weekdays and up to three daily times (morning, afternoon, evening)
 * carry a workout reminder. It loads the saved choice from the server when the screen opens and
 * posts the edited choice back. Seven boolean fields track the day selections, and three
 * checkbox/label pairs hold the time slots. The day toggles, the time pickers and the load
 * response all write this same state, and the save button reads it. onCreate wires every listener
 * first and starts the load last, so a response that arrives later overwrites anything the user
 * changed in the meantime.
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

/**
 * Activity whose on-screen state lives in its view fields and seven day flags; the two endpoint
 * methods below translate that state to and from the server's JSON record.
 */
public class WorkoutReminder extends Activity {

    /**
     * Tappable day labels. A label's look, either a highlighted background with white text or a
     * gray background with black text, is the only visible sign of its flag below.
     */
    TextView txt_mon, txt_tue, txt_wed, txt_thu, txt_fri, txt_sat, txt_sun;
    /**
     * Tapping a row opens a time picker for that slot.
     */
    LinearLayout morning, afternoon, evening;
    /**
     * When a box is ticked, save sends its slot's label text; when it is unticked, save sends "0"
     * instead.
     */
    CheckBox morningrd, afternoonrd, eveningrd;

    /**
     * Day flags, false until a tap or the load response sets them. They must stay in step with the
     * label styling, because save builds the Y/N values from these flags alone and never reads the
     * views.
     */
    boolean monbl = false, tuebl = false, wedbl = false, thubl = false, fribl = false, satbl = false, sunbl = false;
    /**
     * Hold the formatted time, for example "7:05 AM". Save sends it to the server as-is, and load
     * shows it as-is.
     */
    TextView morningtime, afternoontime, eveningtime;
    /**
     * Save button; its handler is the only place a request body is built.
     */
    Button workoutReminderBT;
    /**
     * Single progress dialog shared by the load and save requests. Each one checks isShowing
     * before show and dismiss, so a second request does not show it again.
     */
    CustomProgress pd;

    /**
     * Binds every view and registers all listeners, then starts the load, so the views are bound
     * before the response callback writes to them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.track_workout_reminder);

        // The shared database handle on Splash0 is opened here only when it is still null, so it
        // is non-null after this block whether or not an earlier screen set it.
        if (Splash0.db == null) {
            Splash0.db = this.openOrCreateDatabase(ConstantsValue.DBanme, Context.MODE_PRIVATE, null);
        }
        // Created before either request method runs, since both dereference pd immediately.
        pd = new CustomProgress(this, R.drawable.progress);
        // These ids come from the track_workout_reminder layout set just above; calling
        // findViewById before setContentView would return null.
        txt_mon = findViewById(R.id.txt_mon);
        txt_tue = findViewById(R.id.txt_tue);
        txt_wed = findViewById(R.id.txt_wed);
        txt_thu = findViewById(R.id.txt_thu);
        txt_fri = findViewById(R.id.txt_fri);
        txt_sat = findViewById(R.id.txt_sat);
        txt_sun = findViewById(R.id.txt_sun);

        morningrd = findViewById(R.id.morningrd);
        afternoonrd = findViewById(R.id.afternoonrd);
        eveningrd = findViewById(R.id.eveningrd);

        morning = findViewById(R.id.morning);
        afternoon = findViewById(R.id.afternoon);
        evening = findViewById(R.id.evening);

        morningtime = findViewById(R.id.morningtime);
        afternoontime = findViewById(R.id.afternoontime);
        eveningtime = findViewById(R.id.eveningtime);

        workoutReminderBT = findViewById(R.id.workoutReminder);

        // The morning, afternoon and evening rows use identical picker logic and differ only in
        // which label and checkbox they write.
        morning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The picker opens at the current wall-clock time, and the last constructor
                // argument, false, puts the dialog in 12-hour mode.
                Calendar mcurrentTime = Calendar.getInstance();
                final int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                final int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(WorkoutReminder.this, new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        String strHrsToShow = "";
                        String strMinToShow = "";
                        String stAMPM = "PM";
                        strHrsToShow = String.valueOf(selectedHour);
                        strMinToShow = String.valueOf(selectedMinute);
                        if (strHrsToShow.length() == 1) {

                        }
                        // Only minutes are zero-padded, so 5 becomes "05". Hours are never padded,
                        // so 9:05 shows as "9:05 AM".
                        if (strMinToShow.length() == 1) {
                            strMinToShow = "0" + strMinToShow;
                        }
                        // Convert 24-hour value to 12-hour display with AM/PM
                        if (selectedHour == 0) {

                            // Midnight: hour 0 with minute 15 becomes "12:15 AM".
                            selectedHour += 12;
                            stAMPM = "AM";
                        } else if (selectedHour == 12) {

                            // Noon keeps 12 and is PM, so 12:00 shows as "12:00 PM".
                            stAMPM = "PM";
                        } else if (selectedHour > 12) {

                            // Afternoon hours shift down by twelve, so 18:45 becomes "6:45 PM".
                            selectedHour -= 12;
                            stAMPM = "PM";
                        } else {
                            // Hours 1 to 11 are unchanged, so 7:30 gives "7:30 AM".
                            stAMPM = "AM";
                        }
                        // This label text is the exact value later sent as the slot's time.
                        // Changing the format therefore changes what the server stores and what
                        // the load shows back.
                        morningtime.setText((selectedHour + ":" + strMinToShow + " " + stAMPM));
                        // Picking a time also ticks the slot, so the next save includes it without
                        // a separate tap.
                        morningrd.setChecked(true);

                    }
                }, hour, minute, false);

                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
            }
        });

        // Same conversion as the morning picker, writing the afternoon label; for example, 14:00
        // gives "2:00 PM".
        afternoon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Calendar mcurrentTime = Calendar.getInstance();
                final int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                final int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(WorkoutReminder.this, new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        String strHrsToShow = "";
                        String strMinToShow = "";
                        String stAMPM = "PM";
                        strHrsToShow = String.valueOf(selectedHour);
                        strMinToShow = String.valueOf(selectedMinute);
                        if (strHrsToShow.length() == 1) {

                        }
                        if (strMinToShow.length() == 1) {
                            strMinToShow = "0" + strMinToShow;
                        }
                        if (selectedHour == 0) {

                            selectedHour += 12;
                            stAMPM = "AM";
                        } else if (selectedHour == 12) {

                            stAMPM = "PM";
                        } else if (selectedHour > 12) {

                            selectedHour -= 12;
                            stAMPM = "PM";
                        } else {
                            stAMPM = "AM";
                        }
                        afternoontime.setText((selectedHour + ":" + strMinToShow + " " + stAMPM));
                        afternoonrd.setChecked(true);

                    }
                }, hour, minute, false);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
            }
        });

        // Same conversion again, writing the evening label and checkbox.
        evening.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Calendar mcurrentTime = Calendar.getInstance();
                final int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                final int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(WorkoutReminder.this, new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        String strHrsToShow = "";
                        String strMinToShow = "";
                        String stAMPM = "PM";
                        strHrsToShow = String.valueOf(selectedHour);
                        strMinToShow = String.valueOf(selectedMinute);
                        if (strHrsToShow.length() == 1) {

                        }
                        if (strMinToShow.length() == 1) {
                            strMinToShow = "0" + strMinToShow;
                        }
                        if (selectedHour == 0) {

                            selectedHour += 12;
                            stAMPM = "AM";
                        } else if (selectedHour == 12) {

                            stAMPM = "PM";
                        } else if (selectedHour > 12) {

                            selectedHour -= 12;
                            stAMPM = "PM";
                        } else {
                            stAMPM = "AM";
                        }
                        eveningtime.setText((selectedHour + ":" + strMinToShow + " " + stAMPM));
                        eveningrd.setChecked(true);

                    }
                }, hour, minute, false);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
            }
        });

        // Each day label toggles its flag and swaps between the gray and highlighted drawable on
        // every tap, so two taps return it to where it started.
        txt_mon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is read before it is flipped, so each branch applies the style for the
                // new state: a true flag turns gray and becomes false.
                if (monbl) {
                    txt_mon.setBackground(getResources().getDrawable(R.drawable.roundgraydays));
                    txt_mon.setTextColor(getColor(R.color.black));
                    monbl = false;
                } else {
                    txt_mon.setBackground(getResources().getDrawable(R.drawable.roundexrsisedays));
                    txt_mon.setTextColor(getColor(R.color.white));
                    monbl = true;
                }
            }
        });

        // Tuesday through Sunday repeat the Monday toggle, each with its own label and flag.
        txt_tue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tuebl) {
                    txt_tue.setBackground(getResources().getDrawable(R.drawable.roundgraydays));
                    txt_tue.setTextColor(getColor(R.color.black));
                    tuebl = false;
                } else {
                    txt_tue.setBackground(getResources().getDrawable(R.drawable.roundexrsisedays));
                    txt_tue.setTextColor(getColor(R.color.white));
                    tuebl = true;
                }
            }
        });
        txt_wed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wedbl) {
                    txt_wed.setBackground(getResources().getDrawable(R.drawable.roundgraydays));
                    txt_wed.setTextColor(getColor(R.color.black));
                    wedbl = false;
                } else {
                    txt_wed.setBackground(getResources().getDrawable(R.drawable.roundexrsisedays));
                    txt_wed.setTextColor(getColor(R.color.white));
                    wedbl = true;
                }
            }
        });
        txt_thu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (thubl) {
                    txt_thu.setBackground(getResources().getDrawable(R.drawable.roundgraydays));
                    txt_thu.setTextColor(getColor(R.color.black));
                    thubl = false;
                } else {
                    txt_thu.setBackground(getResources().getDrawable(R.drawable.roundexrsisedays));
                    txt_thu.setTextColor(getColor(R.color.white));
                    thubl = true;
                }
            }
        });
        txt_fri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fribl) {
                    txt_fri.setBackground(getResources().getDrawable(R.drawable.roundgraydays));
                    txt_fri.setTextColor(getColor(R.color.black));
                    fribl = false;
                } else {
                    txt_fri.setBackground(getResources().getDrawable(R.drawable.roundexrsisedays));
                    txt_fri.setTextColor(getColor(R.color.white));
                    fribl = true;
                }
            }
        });
        txt_sat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (satbl) {
                    txt_sat.setBackground(getResources().getDrawable(R.drawable.roundgraydays));
                    txt_sat.setTextColor(getColor(R.color.black));
                    satbl = false;
                } else {
                    txt_sat.setBackground(getResources().getDrawable(R.drawable.roundexrsisedays));
                    txt_sat.setTextColor(getColor(R.color.white));
                    satbl = true;
                }
            }
        });
        txt_sun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sunbl) {
                    txt_sun.setBackground(getResources().getDrawable(R.drawable.roundgraydays));
                    txt_sun.setTextColor(getColor(R.color.black));
                    sunbl = false;
                } else {
                    txt_sun.setBackground(getResources().getDrawable(R.drawable.roundexrsisedays));
                    txt_sun.setTextColor(getColor(R.color.white));
                    sunbl = true;
                }
            }
        });

        // Builds the payload from the current view and flag state and posts it. Nothing is checked
        // first, so saving with no day and no slot sends seven "N" values and three "0" values.
        workoutReminderBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    // Unticked slots send "0", and the load handler treats that same "0" as an
                    // empty slot, so the sentinel must match on both sides. A box ticked by hand
                    // without choosing a time sends whatever text its label shows at that moment.
                    String MorningTime,AfternoonTime,EveningTime;
                    if (morningrd.isChecked() == true) {
                        MorningTime = morningtime.getText().toString();
                    } else {
                        MorningTime = "0";
                    }
                    if (afternoonrd.isChecked() == true) {
                        AfternoonTime = afternoontime.getText().toString();
                    } else {
                        AfternoonTime = "0";
                    }
                    if (eveningrd.isChecked() == true) {
                        EveningTime = eveningtime.getText().toString();
                    } else {
                        EveningTime = "0";
                    }
                    // The server receives one object wrapped in a single-element array.
                    JSONArray jsonArray = new JSONArray();
                    JSONObject jsonObject = new JSONObject();
                    // Days default to "N", and only true flags switch to "Y"; the load handler
                    // compares against "Y" in the same way.
                    String monString = "N", tueString = "N", wedString = "N", thuString = "N", friString = "N", satString = "N", sunString = "N";
                    if ( monbl ){
                        monString = "Y";
                    }
                    if ( tuebl ){
                        tueString = "Y";
                    }
                    if ( wedbl ){
                        wedString = "Y";
                    }
                    if ( thubl ){
                        thuString = "Y";
                    }
                    if ( fribl ){
                        friString = "Y";
                    }
                    if ( satbl ) {
                        satString = "Y";
                    }
                    if ( sunbl ) {
                        sunString = "Y";
                    }
                    // Key spellings, including lowercase "mon" and "WKTwoTime", are matched
                    // exactly by the getString calls in the load handler. Renaming a key on only
                    // one side makes the load throw JSONException.
                    jsonObject.put("userId", ConstantsValue.PK_UrbanUserId);
                    jsonObject.put("mon", monString);
                    jsonObject.put("Tue", tueString);
                    jsonObject.put("Wed", wedString);
                    jsonObject.put("Thu", thuString);
                    jsonObject.put("Fri", friString);
                    jsonObject.put("Sat", satString);
                    jsonObject.put("Sun", sunString);
                    jsonObject.put("WkOneTime", MorningTime);
                    jsonObject.put("WKTwoTime", AfternoonTime);
                    jsonObject.put("WkThreeTime", EveningTime);
                    // With only Monday and a morning time chosen, the body looks like
                    // [{"userId":…,"mon":"Y","Tue":"N",…,"WkOneTime":"7:05
                    // AM","WKTwoTime":"0","WkThreeTime":"0"}].
                    jsonArray.put(jsonObject);
                    StringEntity stringEntity = null;
                    try {
                        // The one-argument StringEntity constructor declares
                        // UnsupportedEncodingException, which is why this block has its own catch;
                        // the outer catch covers the JSONException that put can throw.
                        stringEntity = new StringEntity(jsonArray.toString());
                        // The content type is set on the entity as well as passed to post in the
                        // save method.
                        stringEntity.setContentType(new BasicHeader(HTTP.CONTENT_TYPE, "application/json"));
                        // The request is sent only after the entity is built. On an encoding
                        // failure, the stack trace is printed and nothing is posted.
                        workoutremindermasteradd(stringEntity, WorkoutReminder.this);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    // Any other exception is printed, and the click does nothing further, with no
                    // toast shown.
                    e.printStackTrace();
                }
            }
        });

        // The load request carries no body parameters; the user id travels in the URL path
        // instead.
        RequestParams params = new RequestParams();
        // Issued last in onCreate; its response rewrites the day flags, the label styles, the
        // checkboxes and the time labels.
        workoutremindermastergetdetailByUserId(params, WorkoutReminder.this);

    }

    /**
     * Posts the reminder array as application/json. On success it shows a confirmation and opens
     * TrackMainScreen. On failure it dismisses the progress dialog, logs and shows an error toast, so
     * the screen stays as it was.
     */
    public void workoutremindermasteradd(final StringEntity params, final Activity activity) {
        // Shows the shared dialog unless the load request still has it open.
        if (!pd.isShowing()) {
            pd.show();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        // A 40000 ms timeout, that is 40 seconds, the same as the load request.
        client.setTimeout(40000);
        // Both requests send the same authorization header pair from EndPoints.
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_U);
        // This overload passes the activity as the request context and sends the entity body with
        // an explicit application/json type.
        client.post(this, EndPoints.workoutremindermasteradd, params, "application/json", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                Utility.showToastgreen(R.string.workoutremindersuccess, activity);
                // The new screen is started without finishing this activity, so this activity
                // stays on the back stack beneath TrackMainScreen.
                Intent intent = new Intent(getApplicationContext(), TrackMainScreen.class);
                startActivity(intent);
            }

            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                // The status code, error and content are not used beyond this fixed log line and
                // the toast.
                Log.d("AMS", "AMS");
                Utility.showToastred(R.string.pleasetryagain, activity);
            }
        });
    }

    /**
     * Fetches the saved reminder for ConstantsValue.PK_UrbanUserId with a POST to the endpoint
     * followed by "/" and the id, then copies each returned field into the day flags, label
     * styles, checkboxes and time labels. A missing key or a body that is not an array throws
     * JSONException. That exception is caught and printed after the dialog has already been
     * dismissed, and a failure in the first element leaves the screen as onCreate built it.
     */
    public void workoutremindermastergetdetailByUserId(final RequestParams params, final Activity activity) {
        if (!pd.isShowing()) {
            pd.show();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_U);
        // The user id is appended to the endpoint as a path segment.
        client.post(EndPoints.workoutremindermastergetdetailByUserId + "/" + ConstantsValue.PK_UrbanUserId, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {

                try {
                    // The dialog is dismissed before parsing, so a parse failure further down
                    // still clears it.
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    // A null body skips all updates, and an empty array "[]" changes nothing
                    // either, because the loop never runs.
                    if ( response != null ){
                        JSONArray jsonArray = new JSONArray(response);
                        // Elements are applied in order, so with several elements the last one's
                        // values are what remain on screen and in the flags.
                        for ( int i=0;i<jsonArray.length();i++ ){
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            // All ten fields are read before any view is changed, so a missing key
                            // throws before that element alters anything.
                            String mon = jsonObject.getString("mon");
                            String tue = jsonObject.getString("Tue");
                            String wed = jsonObject.getString("Wed");
                            String thu = jsonObject.getString("Thu");
                            String fri = jsonObject.getString("Fri");
                            String sat = jsonObject.getString("Sat");
                            String sun = jsonObject.getString("Sun");
                            String wkOnetime = jsonObject.getString("WkOneTime");
                            String WKTwoTime = jsonObject.getString("WKTwoTime");
                            String WkThreeTime = jsonObject.getString("WkThreeTime");
                            // "0" marks an empty slot, matching what the save handler sends for an
                            // unticked box. Any other string is shown verbatim and ticks the box.
                            if ( !wkOnetime.equals("0") ){
                                morningrd.setChecked(true);
                                morningtime.setText(wkOnetime);
                            } else {
                                morningrd.setChecked(false);
                                // Empty slots have their label reset to the R.string.time
                                // placeholder.
                                morningtime.setText(getString(R.string.time));
                            }
                            if ( !WKTwoTime.equals("0") ){
                                afternoonrd.setChecked(true);
                                afternoontime.setText(WKTwoTime);
                            }else {
                                afternoonrd.setChecked(false);
                                afternoontime.setText(getString(R.string.time));
                            }
                            if ( !WkThreeTime.equals("0") ){
                                eveningrd.setChecked(true);
                                eveningtime.setText(WkThreeTime);
                            }else {
                                eveningrd.setChecked(false);
                                eveningtime.setText(getString(R.string.time));
                            }
                            // Only the exact string "Y" selects a day; "N", lowercase "y" or
                            // anything else leaves it unselected. Each branch sets the style and
                            // the flag together, keeping them in step for the toggles and the
                            // save.
                            if ( mon.equals("Y") ){
                                txt_mon.setBackground(getDrawable(R.drawable.roundexrsisedays));
                                txt_mon.setTextColor(getColor(R.color.white));
                                monbl = true;
                            } else {
                                txt_mon.setBackground(getDrawable(R.drawable.roundgraydays));
                                txt_mon.setTextColor(getColor(R.color.black));
                                monbl = false;
                            }
                            if ( tue.equals("Y") ) {
                                txt_tue.setBackground(getDrawable(R.drawable.roundexrsisedays));
                                txt_tue.setTextColor(getColor(R.color.white));
                                tuebl = true;
                            } else {
                                txt_tue.setBackground(getDrawable(R.drawable.roundgraydays));
                                txt_tue.setTextColor(getColor(R.color.black));
                                tuebl = false;
                            }
                            if ( wed.equals("Y") ){
                                txt_wed.setBackground(getDrawable(R.drawable.roundexrsisedays));
                                txt_wed.setTextColor(getColor(R.color.white));
                                wedbl = true;
                            } else {
                                txt_wed.setBackground(getDrawable(R.drawable.roundgraydays));
                                txt_wed.setTextColor(getColor(R.color.black));
                                wedbl = false;
                            }
                            if ( thu.equals("Y") ) {
                                txt_thu.setBackground(getDrawable(R.drawable.roundexrsisedays));
                                txt_thu.setTextColor(getColor(R.color.white));
                                thubl = true;
                            } else {
                                txt_thu.setBackground(getDrawable(R.drawable.roundgraydays));
                                txt_thu.setTextColor(getColor(R.color.black));
                                thubl = false;
                            }
                            if ( fri.equals("Y") ){
                                txt_fri.setBackground(getDrawable(R.drawable.roundexrsisedays));
                                txt_fri.setTextColor(getColor(R.color.white));
                                fribl = true;
                            } else {
                                txt_fri.setBackground(getDrawable(R.drawable.roundgraydays));
                                txt_fri.setTextColor(getColor(R.color.black));
                                fribl = false;
                            }
                            if ( sat.equals("Y") ){
                                txt_sat.setBackground(getDrawable(R.drawable.roundexrsisedays));
                                txt_sat.setTextColor(getColor(R.color.white));
                                satbl = true;
                            } else {
                                txt_sat.setBackground(getDrawable(R.drawable.roundgraydays));
                                txt_sat.setTextColor(getColor(R.color.black));
                                satbl = false;
                            }
                            if ( sun.equals("Y") ){
                                txt_sun.setBackground(getDrawable(R.drawable.roundexrsisedays));
                                txt_sun.setTextColor(getColor(R.color.white));
                                sunbl = true;
                            } else {
                                txt_sun.setBackground(getDrawable(R.drawable.roundgraydays));
                                txt_sun.setTextColor(getColor(R.color.black));
                                sunbl = false;
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A JSONException stops processing at that point. Elements already applied
                    // stay applied, and no toast is shown.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                // After a failed load, the flags stay false and the views keep their layout
                // defaults. A save from here therefore sends all "N" unless the user selects some
                // days.
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                // The same retry toast is used here and for a failed save.
                Utility.showToastred(R.string.pleasetryagain, activity);
            }
        });
    }
    /**
     * Back always starts TrackMainScreen without calling the superclass, so this activity is not
     * finished and remains on the back stack.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), TrackMainScreen.class);
        startActivity(intent);
    }
}
