/*
 * Records today's effort for one exercise and sends unsynced entries to a server. onCreate looks
 * up the exercise's type and picture id in the shared SQLite database using the static
 * ConstantsValue.Exercisecode, then shows either the sets/reps inputs or the time inputs and
 * prefills them from today's workoutcounter row. Done validates the input, inserts or updates that
 * row with uploadstatus 'N', and, when online, packs every 'N' row into one JSON array for
 * Post_workout_tracker. On success, the server's reply marks the confirmed rows 'Y' and opens
 * AttemptExercisesList. Splash0.db and the ConstantsValue fields are shared static state and must
 * be set before this activity starts.
 */
package com.myproject.urbanfitapplication.daily_counter.workout_counter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkoutCounter  extends Activity {

    TextView excnameTV;
    ImageView exercisesicon,ham_iconIV;
    CustomProgress pd;
    /**
     * extype is the type code read from the master row, where "S" selects sets/reps mode; setunit
     * is the time-unit label, filled from the saved row and then from the spinner.
     */
    String extype,setunit;
    EditText setEt,repsET,timeET;
    Spinner unitSP;
    LinearLayout setrepslay,timelay;
    Button doneBT;
    /**
     * Rebuilt on each upload so that it holds exactly one JSON object per unsynced row.
     */
    JSONArray Transactionsarray1=new JSONArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.workout_counter);
        // The shared handle can be null when this activity starts, so it is opened here under the
        // same database name.
        if(Splash0.db==null){
            Splash0.db=openOrCreateDatabase(ConstantsValue.DBanme,Context.MODE_PRIVATE,null);
        }
        pd=new CustomProgress(this, R.drawable.progress);
        excnameTV=(TextView)findViewById(R.id.exercise_detail_title_txt);
        exercisesicon=(ImageView)findViewById(R.id.imageView2);

        setEt=(EditText)findViewById(R.id.editText3);
        repsET=(EditText)findViewById(R.id.editText4);
        timeET=(EditText)findViewById(R.id.editText5);
        doneBT=(Button)findViewById(R.id.button2);


        setrepslay=(LinearLayout)findViewById(R.id.setrepslay);
        timelay=(LinearLayout)findViewById(R.id.timelay);
        unitSP=(Spinner)findViewById(R.id.spinner);
        ham_iconIV=(ImageView)findViewById(R.id.ham_icon);
        // Both input groups stay hidden until the exercise type is read, so if no master row
        // matches the code, neither group appears.
        setrepslay.setVisibility(View.GONE);
        timelay.setVisibility(View.GONE);


        // These labels double as the stored timeunit values, and getPosition later matches the
        // saved unit against these exact strings.
        List<String> list = new ArrayList<String>();
        list.add("Minutes");
        list.add("Hours");
        list.add("Second");
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this, R.layout.spinner_item, list);
        unitSP.setAdapter(dataAdapter1);

        // Only the last matching row's values survive the loop. The image URL is the gender prefix
        // + maincatid + ".jpg". If Gender is neither "M" nor "F", the prefix stays empty and the
        // URL is just the id plus ".jpg".
        Cursor mCursor3 = Splash0.db.rawQuery("SELECT extype,maincatid,name FROM " + Tablecreation.SubExercisesMasterNew+" WHERE id='"+ConstantsValue.Exercisecode+"'", null);
        while (mCursor3.moveToNext()) {
            extype= mCursor3.getString(0);
            String pictureid =mCursor3.getString(1);
            String imageUrlPrefix = "";
            if (ConstantsValue.Gender.equals("M")) {
                imageUrlPrefix = EndPoints.MaleExercises;
            } else if (ConstantsValue.Gender.equals("F")) {
                imageUrlPrefix = EndPoints.FemaleExercises;
            }
            Glide.with(this).load(imageUrlPrefix+pictureid+".jpg").thumbnail(0.5f).into(exercisesicon);
            // "S" exercises are counted in sets/reps, the others in time
            if(extype.equals("S")){
                setrepslay.setVisibility(View.VISIBLE);
                timelay.setVisibility(View.GONE);
            }else{
                setrepslay.setVisibility(View.GONE);
                timelay.setVisibility(View.VISIBLE);
            }
        }
        mCursor3.close();
        excnameTV.setText(ConstantsValue.Exercisename);

        ham_iconIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any row logged today, for any exercise, sends the user to the attempted list;
                // with none, the full list opens instead.
                Cursor Tempcursor=Splash0.db.rawQuery("SELECT setval,reps FROM " + Tablecreation.workoutcounter+" WHERE trscdate='"+ ConstantsValue.TodayDate+"'",null);
                if(Tempcursor.getCount()==0) {
                    startActivity(new Intent(WorkoutCounter.this, AllExercisesList.class));
                }else{
                    startActivity(new Intent(WorkoutCounter.this, AttemptExercisesList.class));
                }
                Tempcursor.close();
            }
        });


        // Prefills the inputs from today's row for this exercise. If no row exists, the fields are
        // cleared and setunit stays null.
        Cursor dbcursor1 = Splash0.db.rawQuery("SELECT setval,reps,timeval,timeunit FROM " + Tablecreation.workoutcounter + " WHERE trscdate='" + ConstantsValue.TodayDate+"' AND woroutid="+"'"+ConstantsValue.Exercisecode + "'", null);
        while (dbcursor1.moveToNext()) {
            String setva=dbcursor1.getString(0);
            String repsv=dbcursor1.getString(1);
            String timev=dbcursor1.getString(2);
            setunit=dbcursor1.getString(3);

            setEt.setText(setva);
            repsET.setText(repsv);
            timeET.setText(timev);
        }
        if(dbcursor1.getCount()==0){
            setEt.setText("");
            repsET.setText("");
            timeET.setText("");
        }
        dbcursor1.close();
        // ArrayAdapter.getPosition returns -1 when setunit is null or not one of the three labels.
        int spinnerPosition = ((ArrayAdapter)unitSP.getAdapter()).getPosition(setunit);
        unitSP.setSelection(spinnerPosition);


        unitSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, final View view, int position, long id) {
                // The visible label text becomes setunit, which Done stores as timeunit.
                setunit=((TextView)view).getText().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        doneBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For "S" exercises, sets are required, empty reps default to "0" and time is
                // forced to "0". For example, sets "3" with empty reps saves setval "3", reps "0",
                // timeval "0". Other types require a time and force sets and reps to "0".
                if("S".equals(extype)){
                    if(setEt.getText().toString().length()==0){
                        Utility.showToastred(R.string.set, WorkoutCounter.this);
                        return;
                    }
                    if(repsET.getText().toString().length()==0){
                        repsET.setText("0");
                    }
                    timeET.setText("0");
                }else{
                    if(timeET.getText().toString().length()==0){
                        Utility.showToastred(R.string.time,WorkoutCounter.this);
                        return;
                    }
                    setEt.setText("0");
                    repsET.setText("0");
                }

                // Keeps one row per trscdate and woroutid: a new row is inserted when none exists,
                // otherwise the existing one is updated. Both paths set uploadstatus to 'N' so
                // that an edited entry is sent again.
                Cursor dbcursoror = Splash0.db.rawQuery("SELECT setval,reps,timeval,timeunit FROM " + Tablecreation.workoutcounter + " WHERE trscdate='" + ConstantsValue.TodayDate+"' AND woroutid="+"'"+ConstantsValue.Exercisecode + "'", null);
                if (dbcursoror.getCount()==0){
                    Splash0.db.execSQL("INSERT INTO " + Tablecreation.workoutcounter+ " (woroutid,trscdate,setval,reps,timeval,timeunit,uploadstatus) VALUES(?,?,?,?,?,?,'N');",
                            new Object[]{String.valueOf(ConstantsValue.Exercisecode), String.valueOf(ConstantsValue.TodayDate),
                                    setEt.getText().toString(),
                                    repsET.getText().toString(),
                                    timeET.getText().toString(),
                                    String.valueOf(setunit)});
                }else{
                    Splash0.db.execSQL("UPDATE " + Tablecreation.workoutcounter + " SET setval=?, reps = ?,timeval=?, timeunit=?,uploadstatus='N' WHERE trscdate=? AND woroutid=?",
                            new Object[]{setEt.getText().toString(),
                                    repsET.getText().toString(),
                                    timeET.getText().toString(),
                                    String.valueOf(setunit),
                                    String.valueOf(ConstantsValue.TodayDate), String.valueOf(ConstantsValue.Exercisecode)});
                }
                dbcursoror.close();
                // When offline, the row simply stays 'N' and is included the next time Done runs
                // online.
                if(Utility.isOnline(WorkoutCounter.this)){
                    // Upload every row that has not been synced yet
                    Cursor dbcursor = Splash0.db.rawQuery("SELECT setval,reps,timeval,timeunit,woroutid,trscdate FROM " + Tablecreation.workoutcounter + " WHERE uploadstatus='N'", null);
                    if (dbcursor.getCount() != 0) {
                        // Reset before filling so that objects from an earlier press are not sent
                        // twice.
                        Transactionsarray1=new JSONArray();
                        while (dbcursor.moveToNext()) {
                            String setval=dbcursor.getString(0);
                            String reps=dbcursor.getString(1);
                            String timeval=dbcursor.getString(2);
                            String timeunit=dbcursor.getString(3);
                            String woroutid=dbcursor.getString(4);
                            String trscdate=dbcursor.getString(5);
                            // The session's user id is attached to every object, not stored in the
                            // table.
                            String userid=""+Splash0.userSession.getUserId();

                            JSONObject jsonObj1 = new JSONObject();
                            try {
                                jsonObj1.put("setval",setval);
                                jsonObj1.put("reps", reps);
                                jsonObj1.put("timeval",timeval);
                                jsonObj1.put("timeunit", timeunit);
                                jsonObj1.put("workoutid", woroutid);
                                jsonObj1.put("trscdate", trscdate);
                                jsonObj1.put("userid",userid);
                                Transactionsarray1.put(jsonObj1);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        Log.d("AMS",Transactionsarray1.toString());
                        RequestParams params = new RequestParams();
                        // The whole array travels as one string form field named "JSON", alongside
                        // the device fields.
                        params.put("JSON", Transactionsarray1.toString());
                        params.put("DeviceId", ConstantsValue.DeviceId);
                        params.put("DeviceType", ConstantsValue.DEVICETYPE);
                        params.put("version", ConstantsValue.versionNo);
                        // Reached only when at least one 'N' row exists; the row just saved
                        // guarantees that whenever this branch runs.
                        Post_workout_tracker(params, WorkoutCounter.this);

                    }
                    dbcursor.close();
                }
            }
        });

    }


    public void Post_workout_tracker(RequestParams params, Activity activity) {
        // The dialog is dismissed on success, on a JSON parse error and on failure.
        pd.show();
        AsyncHttpClient client = new AsyncHttpClient();
        // Timeout in milliseconds, i.e. 40 seconds.
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_U);
        client.post(EndPoints.Post_workout_tracker, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String s) {
                if (s != null) {
                    try {
                        if (pd.isShowing()) {
                            pd.dismiss();
                        }
                        JSONObject Jsonobj = new JSONObject(s);
                        int Success_respose = Jsonobj.getInt(ConstantsValue.TAG_SUCCESS);
                        // A success value of 1 means "WorkoutCounter" lists the rows the server
                        // accepted. Each entry's workoutid and trscdate are matched back to local
                        // woroutid and trscdate and flagged 'Y'.
                        if (Success_respose == 1) {
                            final JSONArray WorkoutCounterArray = Jsonobj.getJSONArray("WorkoutCounter");
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // An empty array means nothing was accepted, so a red toast is
                                    // shown and every row stays 'N' for the next upload.
                                    if (WorkoutCounterArray.toString().equals("[]")) {
                                        Utility.showToastred(R.string.errorinadd, WorkoutCounter.this);
                                    } else {
                                        try {
                                            // Mark the rows confirmed by the server as uploaded
                                            for (int i = 0; i < WorkoutCounterArray.length(); i++) {
                                                JSONObject jObj = WorkoutCounterArray.getJSONObject(i);
                                                String trscdate=jObj.getString("trscdate");
                                                String woroutid=jObj.getString("workoutid");
                                                // Rows the server did not echo back keep 'N', so
                                                // they are resent later. One bad entry aborts the
                                                // rest of the loop through the catch.
                                                Splash0.db.execSQL("UPDATE " + Tablecreation.workoutcounter + " SET uploadstatus='Y' WHERE woroutid=? AND trscdate=?",
                                                        new Object[]{woroutid, trscdate});
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                        }
                        // Runs after any parsable response, even when the success value is not 1.
                        // A body that is not valid JSON skips it and leaves the user on this
                        // screen.
                        startActivity(new Intent(WorkoutCounter.this, AttemptExercisesList.class));
                    } catch (JSONException e) {
                        if (pd.isShowing()) {
                            pd.dismiss();
                        }
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error,
                                  String content) {
                // Nothing is marked uploaded here, so all pending rows are retried on the next
                // Done while online.
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                Log.d("AMD", "AMS");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back opens a list instead of using the default behaviour. As with the menu icon, any
        // entry logged today picks the attempted list.
        Cursor Tempcursor=Splash0.db.rawQuery("SELECT setval,reps FROM " + Tablecreation.workoutcounter+" WHERE trscdate='"+ ConstantsValue.TodayDate+"'",null);
        if(Tempcursor.getCount()==0) {
            startActivity(new Intent(WorkoutCounter.this, AllExercisesList.class));
        }else{
            startActivity(new Intent(WorkoutCounter.this, AttemptExercisesList.class));
        }
        Tempcursor.close();
    }
}
