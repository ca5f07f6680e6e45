/*
 * Shows the workouts logged for the date in ConstantsValue.CallTrscDate, read from the local
 * SQLite database that Splash0.db shares across screens. When the device is online, it also
 * fetches that date's entries from the server, replaces the local rows with them in one
 * transaction, and then rebuilds the list from the database. Every server call ends with
 * Get_WorkoutList, so the ListView always shows local data, never the raw response. MyAdapter
 * renders each entry with its image, video icon and value text. A per-row popup can edit the entry
 * through WorkoutCounter or delete it on the server. Selection is passed between screens through
 * static fields in ConstantsValue.
 */
package com.myproject.urbanfitapplication.daily_counter.workout_counter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.daily_counter.workout_counter.model.ExercisesModel;
import com.myproject.urbanfitapplication.exercises.ExercisesDetails;
import com.myproject.urbanfitapplication.mycoach.MyDietPlan;
import com.myproject.urbanfitapplication.mycoach.MyWorkoutPlan;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.other_screen.MainActivity;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.CustomProgress;
import com.myproject.urbanfitapplication.utils.EndPoints;
import com.myproject.urbanfitapplication.utils.Tablecreation;
import com.myproject.urbanfitapplication.utils.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields hold the views bound in onCreate, the current adapter and its backing list, and a
 * progress dialog that only the delete request uses.
 */
public class AttemptExercisesList extends Activity {

    LinearLayout planLV;
    ListView exerciseLV;
    Button mydietplanBT, myworkoutplanBT;
    MyAdapter adapter1;
    /**
     * Get_WorkoutList replaces this with a new list on each reload, and the new adapter is handed
     * that new list.
     */
    ArrayList<ExercisesModel> exerciseList = new ArrayList<ExercisesModel>();
    CustomProgress pd;
    TextView uworkoutIconv;
    ImageView uworkoutIconi, ham_iconIV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.atmpt_exercises_listview);


        // The database handle is static and shared with other screens, so it is opened here only
        // if no earlier screen has opened it.
        if (Splash0.db == null) {
            Splash0.db = this.openOrCreateDatabase(ConstantsValue.DBanme, Context.MODE_PRIVATE,
                    null);
        }


        pd = new CustomProgress(AttemptExercisesList.this, R.drawable.progress);
        exerciseLV = (ListView) findViewById(R.id.lvProducts);
        uworkoutIconv = (TextView) findViewById(R.id.uworkoutIconv);
        uworkoutIconi = (ImageView) findViewById(R.id.uworkoutIconi);
        mydietplanBT = (Button) findViewById(R.id.mydietplan);
        myworkoutplanBT = (Button) findViewById(R.id.myworkoutplan);
        ham_iconIV = (ImageView) findViewById(R.id.ham_icon);

        planLV = (LinearLayout) findViewById(R.id.planLV);
        // The plan buttons stay hidden unless a purchased plan id is set; an id of "0" means no
        // plan.
        planLV.setVisibility(View.GONE);

        if (!ConstantsValue.FK_PurchasePlanId.equals("0")) {
            planLV.setVisibility(View.VISIBLE);
        }


        // The menu icon and the back button do the same thing: they return to MainActivity on its
        // "Track" section and finish this screen.
        ham_iconIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(AttemptExercisesList.this, MainActivity.class);
                it.putExtra("Navigation", "Track");
                startActivity(it);
                finish();
            }
        });
        mydietplanBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),
                        MyDietPlan.class));
            }
        });

        myworkoutplanBT.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),
                        MyWorkoutPlan.class));
            }
        });

        // Offline, the screen shows a warning and only the local rows. Online, it shows the local
        // rows first, and the server request then replaces them when it completes.
        if (!Utility.isOnline(AttemptExercisesList.this)) {
            Utility.showToastred(R.string.nonetworkconnection, AttemptExercisesList.this);
            Get_WorkoutList();
        } else {
            Get_WorkoutList();

            // The server identifies the day's log by transaction date and user id; the device and
            // version fields go with every request from this screen.
            RequestParams params = new RequestParams();
            params.put("trscdate", "" + ConstantsValue.CallTrscDate);
            params.put("userid", "" + Splash0.userSession.getUserId());
            params.put("DeviceId", ConstantsValue.DeviceId);
            params.put("DeviceType", ConstantsValue.DEVICETYPE);
            params.put("version", ConstantsValue.versionNo);
            Get_workout_tracker(params, AttemptExercisesList.this);
        }

        exerciseLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                // Entries can be opened for counting only when the shown date is today. Taps on
                // earlier dates do nothing.
                if (ConstantsValue.TodayDate.equals(ConstantsValue.CallTrscDate)) {

                    // The row's hidden code view holds the exercise id, because getView sets it
                    // from the model's id. WorkoutCounter reads these static fields, not Intent
                    // extras.
                    ConstantsValue.Exercisecode = ((TextView) v.findViewById(R.id.exercisecode)).getText()
                            .toString();
                    ConstantsValue.Exercisename = ((TextView) v.findViewById(R.id.exercisenm)).getText()
                            .toString();


                    startActivity(new Intent(getApplicationContext(),
                            WorkoutCounter.class));
                }
            }
        });

        // The text and the image beside it both open the full exercise list, so a user can add a
        // workout from either.
        uworkoutIconv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                Intent it = new Intent(getApplicationContext(),
                        AllExercisesList.class);
                startActivity(it);
            }
        });
        uworkoutIconi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent it = new Intent(getApplicationContext(),
                        AllExercisesList.class);
                startActivity(it);
            }
        });

    }


    /**
     * Posts the fetch with a 40-second timeout and the user authorization header. On success flag
     * 1, the date's local rows become a copy of the server's. Every path that reaches a handler
     * reloads the list, except a null success response.
     */
    public void Get_workout_tracker(RequestParams params, final Activity context) {

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_U);
        client.post(EndPoints.Get_workout_tracker, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {

                if (response != null) {
                    try {
                        JSONObject obj1 = new JSONObject(response);

                        if (obj1.getInt(ConstantsValue.TAG_SUCCESS) == 1) {
                            JSONArray workoutCounterArray = obj1
                                    .getJSONArray("WorkoutCounter");

                            // The delete and the inserts share one transaction. If a JSONException
                            // occurs partway through, setTransactionSuccessful is never reached,
                            // endTransaction rolls back the delete, and the old rows survive.
                            Splash0.db.beginTransaction();
                            try {
                            // Only rows for the shown date are removed, so other days' entries
                            // stay in the table.
                            Splash0.db.execSQL("DELETE FROM "
                                    + Tablecreation.workoutcounter + " WHERE trscdate=?",
                                    new Object[]{String.valueOf(ConstantsValue.CallTrscDate)});

                            String sql = "INSERT INTO "
                                    + Tablecreation.workoutcounter
                                    + "(woroutid,trscdate,setval,reps,timeval,timeunit,uploadstatus) VALUES (?,?,?,?,?,?,?)";
                            SQLiteStatement insert = Splash0.db
                                    .compileStatement(sql);
                            try {
                            // An array whose text form is exactly "[[]]" is treated as no entries,
                            // so the date is left with no rows after the delete.
                            if (!workoutCounterArray.toString().equals("[[]]")) {

                                for (int i = 0; i < workoutCounterArray
                                        .length(); i++) {
                                    JSONObject c1 = workoutCounterArray
                                            .getJSONObject(i);
                                    String woroutid = c1.getString("workoutid");
                                    String trscdate = c1.getString("trscdate");
                                    String setval = c1.getString("setval");
                                    String reps = c1.getString("reps");
                                    String timeval = c1.getString("timeval");
                                    String timeunit = c1.getString("timeunit");


                                    insert.bindString(1, woroutid);
                                    insert.bindString(2, trscdate);
                                    insert.bindString(3, setval);
                                    insert.bindString(4, reps);
                                    insert.bindString(5, timeval);
                                    insert.bindString(6, timeunit);
                                    // Rows copied from the server are stored with upload status
                                    // "Y", which marks them apart from entries not yet sent.
                                    insert.bindString(7, "Y");
                                    insert.execute();

                                    // Clearing the bindings resets every parameter before the next
                                    // row binds its own values.
                                    insert.clearBindings();

                                }

                            }
                            } finally {
                                // The statement is closed even when a JSON field is missing and
                                // the loop throws.
                                insert.close();
                            }
                            Splash0.db.setTransactionSuccessful();
                            } finally {
                                Splash0.db.endTransaction();
                            }
                        }

                        // This runs whether or not the success flag was 1, so a failed fetch still
                        // shows the local rows.
                        Get_WorkoutList();

                    } catch (JSONException e) {
                        Get_WorkoutList();
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error,
                                  String content) {
                Get_WorkoutList();
            }
        });
    }


    /**
     * Rebuilds the list from the local table for the shown date. Each entry gets its names and
     * category from the exercise master tables, then a new adapter replaces the old one.
     */
    public void Get_WorkoutList() {
        exerciseList = new ArrayList<ExercisesModel>();

        Cursor c = Splash0.db.rawQuery("SELECT woroutid,setval,reps,timeval,timeunit FROM "
                + Tablecreation.workoutcounter + " WHERE trscdate=?",
                new String[]{String.valueOf(ConstantsValue.CallTrscDate)});


        // If nothing is logged for the date, the full exercise list opens on top of this screen.
        // This happens on the first build and on a reload that empties a shown list, as after the
        // last entry is deleted; a reload of a list that was already empty does not open it again.
        if (c.getCount() == 0 && (adapter1 == null || adapter1.getCount() > 0)) {
            startActivity(new Intent(getApplicationContext(),
                    AllExercisesList.class));
        }
        // Each logged row becomes one list entry. Duplicate workout ids for the same date
        // therefore show as separate rows.
        while (c.moveToNext()) {
            String woroutid = c.getString(0);
            String setvalue = c.getString(1);
            String reps = c.getString(2);
            String timeval = c.getString(3);
            String timeunit = c.getString(4);

            String SubExercisenm = "";
            String maincatid = "";
            String extype = "";
            String mainexnm = "";


            // The name column is selected twice. mainexnm starts as the sub-exercise's own name
            // and is replaced below only if its main category is found. If the id has no master
            // row, all four fields stay empty strings.
            Cursor c1 = Splash0.db.rawQuery("SELECT name,extype,maincatid,name FROM "
                    + Tablecreation.SubExercisesMasterNew + " WHERE id=?",
                    new String[]{String.valueOf(woroutid)});
            while (c1.moveToNext()) {
                SubExercisenm = c1.getString(0);
                extype = c1.getString(1);
                maincatid = c1.getString(2);
                mainexnm = c1.getString(3);
            }
            c1.close();

            // With maincatid empty, this query matches on id "" and normally returns nothing,
            // leaving mainexnm as the sub-exercise name.
            Cursor c3 = Splash0.db.rawQuery("SELECT name FROM "
                    + Tablecreation.ExercisesMainMaster + " WHERE id=?",
                    new String[]{String.valueOf(maincatid)});
            while (c3.moveToNext()) {
                mainexnm = c3.getString(0);
            }
            c3.close();


            exerciseList.add(new ExercisesModel(woroutid, SubExercisenm,
                    setvalue, reps, maincatid, extype, timeval, timeunit, mainexnm));


        }
        c.close();
        // A fresh adapter is set each time, so the next call's empty-list check reads the count of
        // the list shown before that reload.
        adapter1 = new MyAdapter(this, exerciseList);
        exerciseLV.setAdapter(adapter1);

    }


    /**
     * Shows the progress dialog, then posts the delete for one workout. On success, a JSON error
     * or a network failure, it dismisses the dialog and calls Get_workout_tracker. The local table
     * is changed only through that refetch, which copies the server's rows after the delete.
     */
    public void Delete_workout_tracker(RequestParams params, final Activity context) {

        if (!pd.isShowing())
            pd.show();

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_U);
        client.post(EndPoints.Delete_workout_tracker, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                try {
                    if (response != null) {

                        JSONObject object = new JSONObject(response);
                        // The success flag is read here, but every path below refetches regardless
                        // of its value.
                        object.getInt(ConstantsValue.TAG_SUCCESS);

                    }

                    if (pd.isShowing())
                        pd.dismiss();

                    // The refetch reuses the parameter set built in onCreate, without the workout
                    // id.
                    RequestParams params = new RequestParams();
                    params.put("trscdate", "" + ConstantsValue.CallTrscDate);
                    params.put("userid", "" + Splash0.userSession.getUserId());
                    params.put("DeviceId", ConstantsValue.DeviceId);
                    params.put("DeviceType", ConstantsValue.DEVICETYPE);
                    params.put("version", ConstantsValue.versionNo);
                    Get_workout_tracker(params, AttemptExercisesList.this);
                } catch (JSONException e) {
                    if (pd.isShowing())
                        pd.dismiss();

                    RequestParams params = new RequestParams();
                    params.put("trscdate", "" + ConstantsValue.CallTrscDate);
                    params.put("userid", "" + Splash0.userSession.getUserId());
                    params.put("DeviceId", ConstantsValue.DeviceId);
                    params.put("DeviceType", ConstantsValue.DEVICETYPE);
                    params.put("version", ConstantsValue.versionNo);
                    Get_workout_tracker(params, AttemptExercisesList.this);

                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error,
                                  String content) {
                if (pd.isShowing())
                    pd.dismiss();

                RequestParams params = new RequestParams();
                params.put("trscdate", "" + ConstantsValue.CallTrscDate);
                params.put("userid", "" + Splash0.userSession.getUserId());
                params.put("DeviceId", ConstantsValue.DeviceId);
                params.put("DeviceType", ConstantsValue.DEVICETYPE);
                params.put("version", ConstantsValue.versionNo);
                Get_workout_tracker(params, AttemptExercisesList.this);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back goes to MainActivity on its "Track" section instead of the previous screen, and
        // finishes this one.
        Intent it = new Intent(AttemptExercisesList.this, MainActivity.class);
        it.putExtra("Navigation", "Track");
        startActivity(it);
        finish();
    }


    /**
     * Both value fields point to the same list passed to the constructor. Reading either one gives
     * the same entries, and the list shares the activity's exerciseList.
     */
    public class MyAdapter extends BaseAdapter {
        private final ArrayList<ExercisesModel> mOriginalValues; // Original
        // Values
        private final ArrayList<ExercisesModel> mDisplayedValues; // Values
        // to
        // be displayed
        LayoutInflater inflater;

        MyAdapter(Context context, ArrayList<ExercisesModel> exercises) {
            this.mOriginalValues = exercises;
            this.mDisplayedValues = exercises;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mDisplayedValues.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the model. Callers that need the entry read
            // mDisplayedValues or mOriginalValues directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses row views through ViewHolder. Each call queries the database for a video, sets
         * click handlers bound to this position, loads the category image and formats the value
         * text.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.atmpt_exercises_single_list, null);
                holder.idtv = (TextView) convertView
                        .findViewById(R.id.exercisecode);
                holder.nameTV = (TextView) convertView
                        .findViewById(R.id.exercisenm);
                holder.exercisevaltv = (TextView) convertView
                        .findViewById(R.id.exerciseval);
                holder.popmenuIV = (ImageView) convertView
                        .findViewById(R.id.imageView1);
                holder.exercisesicon = (ImageView) convertView
                        .findViewById(R.id.imageView0);
                holder.videoicon = (ImageView) convertView
                        .findViewById(R.id.videoicon);


                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // recycled rows must point at the item they now show
            holder.popmenuIV.setTag(Integer.valueOf(position));


            // Popup editing is hidden on past dates, matching the rule that only today's entries
            // can be opened.
            if (!ConstantsValue.TodayDate.equals(ConstantsValue.CallTrscDate)) {
                holder.popmenuIV.setVisibility(View.GONE);
            }


            // A row gets a video icon only if its sub-exercise has a non-empty videourl under the
            // same main category. The query runs each time the row is bound.
            Cursor c = Splash0.db.rawQuery("SELECT * FROM "
                    + Tablecreation.SubExercisesMasterNew + " WHERE maincatid=? AND id=? AND videourl != ''",
                    new String[]{String.valueOf(mDisplayedValues.get(position).maincatid),
                            String.valueOf(mDisplayedValues.get(position).id)});


            // The icon is hidden first and shown only when the query finds a matching row.
            holder.videoicon.setVisibility(View.GONE);
            if (c.getCount() == 0) {
                holder.videoicon.setVisibility(View.GONE);
            } else {
                holder.videoicon.setVisibility(View.VISIBLE);
            }
            c.close();


            // The handler captures this call's position, so it always opens the entry the row was
            // bound to here.
            holder.videoicon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    ExercisesModel mExercisesModel1 = mDisplayedValues.get(position);
                    String exesId = mExercisesModel1.getid();
                    String maincatid = mExercisesModel1.getMaincatid();
                    String exesName = mExercisesModel1.getname();


                    Cursor c = Splash0.db.rawQuery("SELECT * FROM "
                            + Tablecreation.SubExercisesMasterNew + " WHERE maincatid=? AND id=? AND videourl != ''",
                            new String[]{String.valueOf(maincatid), String.valueOf(exesId)});
                    // The video check is repeated at click time, so nothing opens if the master
                    // row lost its video after the row was drawn.
                    if (c.getCount() != 0) {


                        // ExercisesDetails is opened without extras. The exercise is passed
                        // through these static fields.
                        ConstantsValue.MainExercisecode = maincatid;
                        ConstantsValue.Exercisecode = exesId;
                        ConstantsValue.Exercisename = exesName;

                        Cursor c1 = Splash0.db
                                .rawQuery(
                                        "SELECT * FROM "
                                                + Tablecreation.ExercisesMainMaster
                                                + " WHERE id=?",
                                        new String[]{String.valueOf(ConstantsValue.MainExercisecode)});
                        // If several main rows share the id, the last one's second column is kept.
                        while (c1.moveToNext()) {
                            ConstantsValue.MainExercisename = c1.getString(1);
                        }
                        c1.close();


                        startActivity(new Intent(getApplicationContext(),
                                ExercisesDetails.class));

                    }
                    c.close();
                }
            });

            final ViewHolder finalHolder = holder;
            holder.popmenuIV.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    // Reads the position from the tag set during binding and looks up the entry in
                    // the current adapter's list. For a recycled row, that is the item now shown
                    // in it.
                    final int position = ((Integer) v.getTag()).intValue();
                    final ExercisesModel entry = adapter1.mOriginalValues
                            .get(position);

                    // The selection is stored on a worker thread. The popup is then built and
                    // shown through runOnUiThread, because views may only be touched on the main
                    // thread.
                    Thread t = new Thread(new Runnable() {
                        public void run() {
                            // Both menu actions depend on these fields: edit opens WorkoutCounter
                            // with them, and delete sends Exercisecode as the workout id.
                            ConstantsValue.Exercisecode = entry.getid();
                            ConstantsValue.Exercisename = entry.getname();

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    PopupMenu popupmenu = new PopupMenu(AttemptExercisesList.this, finalHolder.popmenuIV);
                                    popupmenu.getMenuInflater().inflate(R.menu.poupup_menu, popupmenu.getMenu());

                                    // Implement a listener for popup menu
                                    popupmenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                                        public boolean onMenuItemClick(MenuItem item) {

                                            // Menu items are told apart by comparing their titles
                                            // with the localized edit and delete strings.
                                            String title = String.valueOf(item.getTitle());
                                            if (title.equals(getString(R.string.edit))) {


                                                startActivity(new Intent(getApplicationContext(), WorkoutCounter.class));
                                            } else if (title.equals(getString(R.string.delete))) {

                                                // Deleting needs the server, so offline it only
                                                // warns and changes nothing.
                                                if (!Utility.isOnline(AttemptExercisesList.this)) {
                                                    Utility.showToastred(R
                                                            .string.nonetworkconnection, AttemptExercisesList.this);
                                                } else {
                                                    RequestParams params = new RequestParams();
                                                    params.put("trscdate", ConstantsValue.CallTrscDate);
                                                    params.put("userid", "" + Splash0.userSession.getUserId());
                                                    params.put("workoutid", ConstantsValue.Exercisecode);
                                                    params.put("DeviceId", ConstantsValue.DeviceId);
                                                    params.put("DeviceType", ConstantsValue.DEVICETYPE);
                                                    params.put("version", ConstantsValue.versionNo);
                                                    Delete_workout_tracker(params, AttemptExercisesList.this);
                                                }
                                            }
                                            return true;
                                        }
                                    });

                                    popupmenu.show();

                                }
                            });

                        }
                    });
                    t.start();


                }
            });


            // The id is written into the hidden code view, which the list's item click listener
            // reads back.
            holder.idtv.setText(mDisplayedValues.get(position).id);
            holder.nameTV.setText(mDisplayedValues.get(position).name);


            String Gender = ConstantsValue.Gender;

            String image_url = "";

            // The image base URL depends on gender; any value other than "M" or "F" leaves it
            // empty. For example, gender "F" and maincatid "7" load the female base URL followed
            // by "7.jpg".
            if (Gender.equals("M")) {
                image_url = EndPoints.MaleExercises;
            } else if (Gender.equals("F")) {
                image_url = EndPoints.FemaleExercises;
            }

            Glide.with(AttemptExercisesList.this)
                    .load(image_url + mDisplayedValues.get(position).maincatid + ".jpg")
                    .thumbnail(0.5f)
                    .into(holder.exercisesicon);


            // Type "S" entries show sets and reps, and other types show a duration. For example,
            // setval "3" and repsval "12" give "3 set 12 reps", while repsval "0" gives just "3
            // set ".
            if (mDisplayedValues.get(position).extype.equals("S")) {
                if (Double.parseDouble(mDisplayedValues.get(position).repsval) == 0) {
                    holder.exercisevaltv
                            .setText(mDisplayedValues.get(position).setval + " set ");
                } else {
                    holder.exercisevaltv
                            .setText(mDisplayedValues.get(position).setval + " set " + mDisplayedValues.get(position).repsval + " reps");
                }

            } else {
                // For example, timeval "30" and timeunit "sec" give "30 sec".
                holder.exercisevaltv
                        .setText(mDisplayedValues.get(position).timeval + " " + mDisplayedValues.get(position).timeunit);
            }


            return convertView;
        }

        /**
         * Caches each row's child views so recycled rows skip the findViewById lookups.
         */
        private class ViewHolder {
            TextView idtv, nameTV, exercisevaltv;

            ImageView popmenuIV, videoicon, exercisesicon;
        }

    }


}
