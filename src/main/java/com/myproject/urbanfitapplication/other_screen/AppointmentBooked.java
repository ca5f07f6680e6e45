/*
 * Books a consultation call. The spinner's listener stores the chosen time text in avilableSCh and
 * looks up its id in the local AppointmentSlot table through the shared Splash0.db handle, storing
 * it in slotid. The date picker writes the chosen day into dateTV, and that text is both the value
 * sent and the validation state. The save button checks the date and the network, then
 * appointmentBooked posts all fields. Whatever the server status, the user is sent back to
 * MainActivity, either at once or after a dialog.
 */
package com.myproject.urbanfitapplication.other_screen;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.CustomProgress;
import com.myproject.urbanfitapplication.utils.EndPoints;
import com.myproject.urbanfitapplication.utils.Tablecreation;
import com.myproject.urbanfitapplication.utils.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class AppointmentBooked extends AppCompatActivity {
ImageView bannericon,ham_iconIV;
    Spinner avilableSChSP;
    /**
     * Both stay empty until the spinner listener fires; save sends whatever they hold at that
     * moment.
     */
    String avilableSCh="";
    String slotid="";
    Button saveBT;
    TextView dateTV;
    CustomProgress customProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.appointment_booked);
        // Reopens the shared database when the static handle is null, so the slot query in the
        // spinner listener has a handle to use.
        if(Splash0.db==null){
            Splash0.db = openOrCreateDatabase(ConstantsValue.DBanme, android.content.Context.MODE_PRIVATE, null);
        }
        customProgress = new CustomProgress(this, R.drawable.progress);
        avilableSChSP=findViewById(R.id.sp1);
        saveBT=findViewById(R.id.button11);
        dateTV = findViewById(R.id.datetv);
        bannericon = findViewById(R.id.banner_img);
        ham_iconIV = findViewById(R.id.ham_icon);
        Glide.with(getApplicationContext())
                .load(EndPoints.AppImages + "consultationcall"+"."+"jpg")
                .thumbnail(0.5f)
                .into(bannericon);
        ham_iconIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AppointmentBooked.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        avilableSChSP.setAdapter(Utility.Get_bookappointment(this));
        avilableSChSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Casts the selected row to TextView, so this depends on the Utility adapter
                // producing TextView rows; the visible text is the key for the slot lookup.
                avilableSCh=((TextView) view).getText().toString();

              // Matches the slot by exact text. If several rows match, the loop keeps the last id.
              // If none match, slotid keeps the value from the previous selection.
              Cursor  tc=Splash0.db.rawQuery("SELECT id FROM "+Tablecreation.AppointmentSlot+" WHERE timeslot=?",new String[]{avilableSCh});
              while(tc.moveToNext()){
                  slotid=tc.getString(0);      }
              tc.close();


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        dateTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the dialog on today's date.
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // current year
                int mMonth = c.get(Calendar.MONTH); // current month
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
                // date picker dialog
                DatePickerDialog datePickerDialog = new DatePickerDialog(AppointmentBooked.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                String month;
                                String day;
                                // DatePicker months are zero-based, hence the +1. Month and day
                                // are zero-padded, so 5 March 2019 (monthOfYear 2) becomes
                                // "05-03-2019".
                                int mMonth = monthOfYear + 1;
                                if (mMonth < 10)
                                    month = "0" + mMonth;
                                else
                                    month = String.valueOf(mMonth);

                                if (dayOfMonth < 10)
                                    day = "0" + dayOfMonth;
                                else
                                    day = String.valueOf(dayOfMonth);

                                String date = day + "-" + month + "-" + year;

                                // The string is parsed back with the same pattern and then
                                // reformatted with a short month name, so "05-03-2019" is shown as
                                // "05-Mar-2019"; Locale.US fixes the month names whatever the
                                // device language is.
                                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                                Date stateDate = null;
                                try {
                                    stateDate = sdf.parse(date);
                                } catch (ParseException e1) {
                                    e1.printStackTrace();
                                }

                                // formatted date selected from the calender popup with format as 23-Jan-2019
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
                                String DateSelected = simpleDateFormat.format(stateDate);
                                dateTV.setText(DateSelected);

                                // Warns only, and the date stays in the view. The save button
                                // repeats this comparison, so a same-day booking is refused there.
                                if (dateTV.getText().toString().equals(ConstantsValue.TodayDate))
                                {
                                    Utility.showToastred(R.string.pleaseselectnextdate, AppointmentBooked.this);
                                }
                            }
                        }, mYear, mMonth, mDay);
                // Days before today are disabled, but today can still be picked, which is why the
                // comparison against TodayDate exists.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis()-1000);

                datePickerDialog.show();
            }
        });
        saveBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dateTV starts out showing the selectdate string, so equality with it means no
                // date has been chosen yet.
                if(dateTV.getText().toString().equals(getString(R.string.selectdate))){
                    Utility.showToastred(R.string.selectdate, AppointmentBooked.this);
                }else if (dateTV.getText().toString().equals(ConstantsValue.TodayDate))
                {
                    Utility.showToastred(R.string.pleaseselectnextdate, AppointmentBooked.this);
                }else {
                    if (!Utility.isOnline(AppointmentBooked.this)) {
                        Utility.showToastred(R.string.nonetworkconnection, AppointmentBooked.this);
                    } else {
                        // datetrsc is sent in the displayed dd-MMM-yyyy form, and slotid and
                        // timeslot come from the last spinner selection.
                        RequestParams params = new RequestParams();
                        params.put("userid", ConstantsValue.PK_UrbanUserId);
                        params.put("slotid", slotid);
                        params.put("timeslot", avilableSCh);
                        params.put("datetrsc", dateTV.getText().toString());
                        params.put("createddate", Utility.getnormaldate());
                        params.put("DeviceId", ConstantsValue.DeviceId);
                        params.put("DeviceType", ConstantsValue.DEVICETYPE);
                        params.put("version", ConstantsValue.versionNo);
                        appointmentBooked(params, AppointmentBooked.this);
                    }
                }
            }
        });
    }
    //AppointmentBooked
    public void appointmentBooked(RequestParams params, final Activity activity) {
        // The progress dialog shown here is dismissed on every callback path: at the top of
        // onSuccess, in its JSON catch, and in onFailure. Requests time out after 40 seconds.
        if (!customProgress.isShowing()) {
            customProgress.show();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40 * 1000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_U);
        client.post(EndPoints.AppointmentBooked, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String responses) {
                try {
                    if (customProgress.isShowing()) {
                        customProgress.dismiss();
                    }
                    // The response must be JSON with Message and Status. A missing key throws
                    // JSONException, which shows the try-again toast and leaves the user on this
                    // screen.
                    JSONObject jsonObj = new JSONObject(responses);
                    String msg = jsonObj.getString("Message");
                    int status = jsonObj.getInt("Status");
                    // Status 2 shows the message as a toast and returns to MainActivity at once.
                    // Any other status shows the message in a dialog and returns there once Ok is
                    // tapped.
                    if (status == 2) {
                        Utility.showNormaltoast(msg, AppointmentBooked.this);
                        Intent intent = new Intent(AppointmentBooked.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    } else
                    if (status != 2) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                        alertDialogBuilder.setTitle(R.string.app_name);
                        alertDialogBuilder.setMessage(msg);
                        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                arg0.dismiss();
                                Intent intent = new Intent(AppointmentBooked.this, MainActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                        alertDialogBuilder.show();
                    }
                } catch (JSONException e) {
                    if (customProgress.isShowing()) {
                        customProgress.dismiss();
                    }
                    Utility.showToastred(R.string.pleasetryagain, activity);
                    e.printStackTrace();
                }
            }

            // Only closes the progress dialog; no message is shown, and the form stays filled in
            // so the user can press save again.
            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                if (customProgress.isShowing()) {
                    customProgress.dismiss();
                }
            }
        });
    }
}
