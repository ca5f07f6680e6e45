/*
 * Shows every exercise stored in the local SQLite tables as a searchable list and sends the user
 * on to other screens from it. onCreate wires the views and calls Get_WorkoutList, which reads the
 * exercise and category tables into ExercisesModel objects and installs a fresh MyAdapter. The
 * reload menu item calls Get_exercises_master, which downloads both tables, rewrites them, and
 * then calls Get_WorkoutList again on success, on a JSON error and on failure. As the user types,
 * MyAdapter's filter narrows the rows shown. Screens share state through static fields in
 * ConstantsValue and the shared Splash0.db handle, not through intent extras.
 */
package com.myproject.urbanfitapplication.daily_counter.workout_counter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.myproject.urbanfitapplication.utils.SQLOperation;
import com.myproject.urbanfitapplication.utils.Tablecreation;
import com.myproject.urbanfitapplication.utils.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllExercisesList extends Activity {
    LinearLayout planLV;
    Button mydietplanBT, myworkoutplanBT;
    /**
     * Rebuilt from the database on each Get_WorkoutList call; the MyAdapter created there keeps it
     * as its unfiltered source.
     */
    ArrayList<ExercisesModel> exerciseList = new ArrayList<ExercisesModel>();
    /**
     * Replaced by a new instance on each Get_WorkoutList call, so the search box always filters
     * the adapter currently set on the ListView.
     */
    MyAdapter adapter1;
    /**
     * Progress overlay shown while the download in Get_exercises_master runs and dismissed on each
     * handled outcome of that request.
     */
    CustomProgress pd;
    ListView exerciseLV;
    AutoCompleteTextView exercisenameAV;
    ImageView ham_iconIV, clearname;

    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.all_exercises_list);
        // Splash0.db is a static handle shared across screens, and every query on this screen goes
        // through it, so it is opened here whenever it is still null.
        if (Splash0.db == null) {
            Splash0.db = openOrCreateDatabase(ConstantsValue.DBanme, Context.MODE_PRIVATE, null);
        }
        pd = new CustomProgress(this, R.drawable.progress);
        exerciseLV = (ListView) findViewById(R.id.lvProducts);
        clearname = (ImageView) findViewById(R.id.imageView2);
        exercisenameAV = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);
        planLV = (LinearLayout) findViewById(R.id.planLV);
        mydietplanBT = (Button) findViewById(R.id.mydietplan);
        myworkoutplanBT = (Button) findViewById(R.id.myworkoutplan);

        ham_iconIV = (ImageView) findViewById(R.id.ham_icon);
        // The plan row starts hidden and is shown only when ConstantsValue.FK_PurchasePlanId
        // differs from "0".
        planLV.setVisibility(View.GONE);
        if (!ConstantsValue.FK_PurchasePlanId.equals("0")) {
            planLV.setVisibility(View.VISIBLE);
        }
        mydietplanBT.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent Newact = new Intent(getApplicationContext(), MyDietPlan.class);
                startActivity(Newact);
            }
        });
        myworkoutplanBT.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent Newact = new Intent(getApplicationContext(), MyWorkoutPlan.class);
                startActivity(Newact);
            }
        });


        // Fills the list from the tables already on the device; nothing is downloaded until the
        // reload menu item is chosen.
        Get_WorkoutList();

        ham_iconIV.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Counts the workoutcounter rows logged for ConstantsValue.CallTrscDate to pick a
                // destination. With none, it starts MainActivity with the Navigation extra set to
                // Track and finishes this screen. With at least one, it opens AttemptExercisesList
                // and leaves this screen on the back stack. onBackPressed makes the same choice.
                Cursor c12 = Splash0.db.rawQuery("SELECT woroutid,setval,reps FROM " + Tablecreation.workoutcounter + " WHERE trscdate=?", new String[]{String.valueOf(ConstantsValue.CallTrscDate)});
                int count12 = c12.getCount();
                c12.close();
                if (count12 == 0) {
                    Intent in = new Intent(AllExercisesList.this,
                            MainActivity.class);
                    in.putExtra("Navigation", "Track");
                    startActivity(in);
                    finish();
                } else {
                    Intent Newact = new Intent(getApplicationContext(), AttemptExercisesList.class);
                    startActivity(Newact);
                }

            }
        });
        exerciseLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap opens the counter only when the date being viewed is today; for any other
                // CallTrscDate the tap does nothing.
                if (ConstantsValue.TodayDate.equals(ConstantsValue.CallTrscDate)) {
                    // Reads the code and name back from the row's text views, which getView fills
                    // from the model's id and name. It stores them in static fields before
                    // starting WorkoutCounter.
                    ConstantsValue.Exercisecode = ((TextView) view
                            .findViewById(R.id.exercisecode)).getText()
                            .toString();
                    ConstantsValue.Exercisename = ((TextView) view
                            .findViewById(R.id.exercisenm)).getText()
                            .toString();

                    Intent Newact = new Intent(getApplicationContext(), WorkoutCounter.class);
                    startActivity(Newact);

                }

            }
        });

        exercisenameAV.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Lets the autocomplete react after a single typed character; the threshold is set
                // again before every edit.
                exercisenameAV.setThreshold(1);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon becomes visible on any text change, including the change that
                // empties the box.
                clearname.setVisibility(View.VISIBLE);
                if (s.equals("")) {
                    return;
                }
                // Passes the typed text to MyAdapter's filter, which matches it against exercise
                // names.
                adapter1.getFilter().filter(s.toString());
            }
        });
        clearname.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Emptying the box fires the TextWatcher's onTextChanged like any other edit.
                exercisenameAV.setText("");
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu holding the reloaddata item that onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.reload_item, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.reloaddata) {

            // The request carries the session's user id and the device id, device type and app
            // version from ConstantsValue. The response decides whether both exercise tables are
            // rewritten.
            RequestParams params = new RequestParams();
            params.put("userid", "" + Splash0.userSession.getUserId());
            params.put("DeviceId", ConstantsValue.DeviceId);
            params.put("DeviceType", ConstantsValue.DEVICETYPE);
            params.put("version", ConstantsValue.versionNo);
            Get_exercises_master(params, AllExercisesList.this);
            return true;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Posts params to the exercises master endpoint. When the response reports success, it
     * replaces the local ExercisesMainMaster and SubExercisesMasterNew tables with the downloaded
     * rows, then reloads the list.
     */
    public void Get_exercises_master(RequestParams params, final Activity context) {

        pd.show();

        AsyncHttpClient client = new AsyncHttpClient();
        // 40000 ms gives the request a 40-second timeout.
        client.setTimeout(40000);
        // Each request carries the Authorization header value taken from EndPoints.
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_U);
        client.post(EndPoints.Get_exercises_master, params, new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(String response) {
                        // called when response HTTP status is "200 OK"
                        if (response != null) {

                            try {
                                JSONObject jsnobject = new JSONObject(response);
                                // Only a TAG_SUCCESS value of 1 leads to table writes. Any other
                                // value skips both rewrites, but the dialog is still dismissed and
                                // the list reloaded below.
                                if (jsnobject.getInt(ConstantsValue.TAG_SUCCESS) == 1) {

                                    String sql = null;
                                    JSONArray jsonArray = jsnobject.getJSONArray("ExercisesMainMaster");
                                    // An array whose JSON text is exactly "[[]]" counts as no data
                                    // and leaves the existing categories in place. Any other
                                    // content clears the table first and then inserts the rows; an
                                    // empty "[]" clears it and inserts nothing.
                                    if (!jsonArray.toString().equals("[[]]")) {

                                        // The table is cleared before the transaction below
                                        // begins, so the clearing is separate from that
                                        // transaction.
                                        SQLOperation.DeleteTable(Tablecreation.ExercisesMainMaster);

                                        // One transaction around all inserts commits them
                                        // together. endTransaction in the finally block rolls them
                                        // back if setTransactionSuccessful was not reached, for
                                        // example when a row lacks a field and getString throws a
                                        // JSONException.
                                        Splash0.db.beginTransaction();

                                        sql = "INSERT INTO "
                                                + Tablecreation.ExercisesMainMaster
                                                + "(id,name,loaddate) VALUES (?,?,?)";

                                        // Compiled once and reused for every row, then closed in
                                        // the finally block.
                                        SQLiteStatement insert = Splash0.db
                                                .compileStatement(sql);
                                        try {

                                        // Each row binds id, name and loaddate, then clearBindings resets
                                        // the statement so the next row starts with no bound
                                        // values.
                                        for (int i = 0; i < jsonArray.length(); i++) {

                                            JSONObject explrObject = jsonArray.getJSONObject(i);
                                            String id = explrObject.getString("id");
                                            String name = explrObject.getString("name");
                                            // loaddate is the app's TodayDate at the time of the
                                            // download, not a value sent by the server.
                                            String loaddate = ConstantsValue.TodayDate;
                                            // The stored name is the output of Utility.capitalize.
                                            // Get_WorkoutList sorts on this stored form, and the
                                            // filter searches it.
                                            name = Utility.capitalize(name);
                                            insert.bindString(1, id);
                                            insert.bindString(2, name);
                                            insert.bindString(3, loaddate);
                                            insert.execute();
                                            insert.clearBindings();
                                        }


                                        Splash0.db.setTransactionSuccessful();
                                        } finally {
                                            insert.close();
                                            Splash0.db.endTransaction();
                                        }
                                    }

                                    // This array is checked by length instead. An empty array
                                    // leaves the exercise table untouched, while any rows replace
                                    // it completely.
                                    JSONArray jsonArrayNew = jsnobject.getJSONArray("ExercisesMaster");
                                    if (jsonArrayNew.length() != 0) {
                                        SQLOperation.DeleteTable(Tablecreation.SubExercisesMasterNew);

                                        Splash0.db.beginTransaction();

                                        // The 24 placeholders follow the column order listed here,
                                        // and each bindString index below must match it: 1 is id
                                        // (from excode), 14 is imageurl and 24 is loaddate.
                                        sql = "INSERT INTO "
                                                + Tablecreation.SubExercisesMasterNew
                                                + "(id,name,extype,maincatid,descr,videourl,difficulty,duration,targetmuscles,benefit1,benefit2,benefit3,benefit4,imageurl,targetmuscles2,targetmuscles3,targetmuscles4,targetmuscles5,targetmuscles6,targetmuscles7,targetmuscles8,targetmuscles9,targetmuscles10,loaddate) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

                                        SQLiteStatement insert = Splash0.db
                                                .compileStatement(sql);
                                        try {

                                        for (int i = 0; i < jsonArrayNew
                                                .length(); i++) {

                                            JSONObject explJson3 = jsonArrayNew
                                                    .getJSONObject(i);
                                            // The server's excode becomes the local id column, by
                                            // which Get_WorkoutList, getView and the video click
                                            // look exercises up.
                                            String id = explJson3
                                                    .getString("excode");
                                            String name = explJson3
                                                    .getString("name");
                                            String extype = explJson3
                                                    .getString("extype");
                                            String descr = explJson3
                                                    .getString("descr");
                                            String videourl = explJson3
                                                    .getString("videourl");
                                            String maincatid = explJson3
                                                    .getString("maincatid");
                                            String difficulty = explJson3
                                                    .getString("difficulty");
                                            String duration = explJson3
                                                    .getString("duration");
                                            String targetmuscles = explJson3
                                                    .getString("targetmuscles");
                                            String benefit1 = explJson3
                                                    .getString("benefit1");
                                            String benefit2 = explJson3
                                                    .getString("benefit2");
                                            String benefit3 = explJson3
                                                    .getString("benefit3");
                                            String benefit4 = explJson3
                                                    .getString("benefit4");
                                            // imageurl is always stored as "0"; getView builds
                                            // image paths from maincatid and gender instead.
                                            String imageurl = "0";
                                            String targetmuscles2 = explJson3
                                                    .getString("targetmuscles2");
                                            String targetmuscles3 = explJson3
                                                    .getString("targetmuscles3");
                                            String targetmuscles4 = explJson3
                                                    .getString("targetmuscles4");
                                            String targetmuscles5 = explJson3
                                                    .getString("targetmuscles5");
                                            String targetmuscles6 = explJson3
                                                    .getString("targetmuscles6");
                                            String targetmuscles7 = explJson3
                                                    .getString("targetmuscles7");
                                            String targetmuscles8 = explJson3
                                                    .getString("targetmuscles8");
                                            String targetmuscles9 = explJson3
                                                    .getString("targetmuscles9");
                                            String targetmuscles10 = explJson3
                                                    .getString("targetmuscles10");
                                            String loaddate = ConstantsValue.TodayDate;
                                            name = Utility.capitalize(name);
                                            insert.bindString(1, id);
                                            insert.bindString(2, name);
                                            insert.bindString(3, extype);
                                            insert.bindString(4, maincatid);
                                            insert.bindString(5, descr);
                                            insert.bindString(6, videourl);
                                            insert.bindString(7, difficulty);
                                            insert.bindString(8, duration);
                                            insert.bindString(9, targetmuscles);
                                            insert.bindString(10, benefit1);
                                            insert.bindString(11, benefit2);
                                            insert.bindString(12, benefit3);
                                            insert.bindString(13, benefit4);
                                            insert.bindString(14, imageurl);
                                            insert.bindString(15, targetmuscles2);
                                            insert.bindString(16, targetmuscles3);
                                            insert.bindString(17, targetmuscles4);
                                            insert.bindString(18, targetmuscles5);
                                            insert.bindString(19, targetmuscles6);
                                            insert.bindString(20, targetmuscles7);
                                            insert.bindString(21, targetmuscles8);
                                            insert.bindString(22, targetmuscles9);
                                            insert.bindString(23, targetmuscles10);
                                            insert.bindString(24, loaddate);
                                            insert.execute();
                                            insert.clearBindings();

                                        }

                                        Splash0.db.setTransactionSuccessful();
                                        } finally {
                                            insert.close();
                                            Splash0.db.endTransaction();
                                        }
                                    }

                                }

                                // Runs after both rewrites, and also when the success flag was not
                                // 1, so the list is rebuilt from whatever the tables now hold.
                                pd.dismiss();
                                Get_WorkoutList();

                            } catch (JSONException e) {

                                // A malformed body or a missing key lands here. The list is still
                                // rebuilt from the tables as they stand after any writes that
                                // completed.
                                pd.dismiss();
                                Get_WorkoutList();
                                e.printStackTrace();
                            }

                        }

                    }

                    @Override
                    public void onFailure(int statusCode, Throwable error,
                                          String content) {

                        // A network or HTTP error leaves the tables untouched and only refreshes
                        // the list from them.
                        pd.dismiss();
                        Get_WorkoutList();
                    }
                }

        );
    }

    /**
     * Rebuilds exerciseList from SubExercisesMasterNew and installs a new MyAdapter, which also
     * drops any active search filter. For each distinct (name, id) pair, sorted by name, it looks
     * up the exercise's extype and maincatid by id, then the category name by maincatid. Any
     * exception is printed, and the ListView keeps its previous adapter.
     */
    public void Get_WorkoutList() {
        try {
            exerciseList = new ArrayList<ExercisesModel>();
            Cursor c1 = Splash0.db.rawQuery("SELECT distinct name,id FROM " + Tablecreation.SubExercisesMasterNew + " ORDER BY name ASC", null);
            ExercisesModel exercise;
            String exercisename, exerciseids, maincatid, maincatname, extype;
            while (c1.moveToNext()) {
                exercisename = c1.getString(0);
                exerciseids = c1.getString(1);
                maincatid = "";
                maincatname = "";
                extype = "";
                // When several rows share this id, the loop keeps the last row's values.
                Cursor c = Splash0.db
                        .rawQuery(
                                "SELECT extype,maincatid,name FROM "
                                        + Tablecreation.SubExercisesMasterNew + " WHERE id=?",
                                new String[]{String.valueOf(exerciseids)});
                while (c.moveToNext()) {
                    extype = c.getString(0);
                    maincatid = c.getString(1);
                    // maincatname first takes the exercise's own name, so it stays the exercise
                    // name when no category row matches below.
                    maincatname = c.getString(2);
                }
                c.close();
                // Example: for an exercise whose maincatid is "3", a category row whose id matches
                // "3" and is named Chest sets maincatname to Chest. With no such row, the exercise
                // name read above remains.
                Cursor c2 = Splash0.db
                        .rawQuery(
                                "SELECT name FROM "
                                        + Tablecreation.ExercisesMainMaster + " WHERE id=?",
                                new String[]{String.valueOf(maincatid)});
                while (c2.moveToNext()) {
                    maincatname = c2.getString(0);
                }
                c2.close();
                // Only id, name, maincatid, extype and maincatname are filled; the set, reps, time
                // and unit fields stay empty strings.
                exercise = new ExercisesModel(exerciseids,
                        exercisename, "", "", maincatid, extype,
                        "", "", maincatname);
                exerciseList.add(exercise);
            }
            c1.close();

            adapter1 = new MyAdapter(AllExercisesList.this,
                    exerciseList);

            // Setting a new adapter redraws the whole list from the freshly read rows.
            exerciseLV.setAdapter(adapter1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adapter over ExercisesModel rows. It keeps the full list in mOriginalValues and the rows
     * currently shown in mDisplayedValues. getCount and getView read only the shown rows, and the
     * filter replaces them.
     */
    public class MyAdapter extends BaseAdapter implements Filterable {
        private ArrayList<ExercisesModel> mOriginalValues;
        private ArrayList<ExercisesModel> mDisplayedValues;
        LayoutInflater inflater;

        MyAdapter(Context context,
                  ArrayList<ExercisesModel> exerciseList) {
            // Both fields start as the same list, so before any filtering the rows shown are
            // exactly the list passed in.
            this.mOriginalValues = exerciseList;
            this.mDisplayedValues = exerciseList;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mDisplayedValues.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            AllExercisesList.MyAdapter.ViewHolder holder;

            // Rows are recycled: a new view and ViewHolder are created only when no view is passed
            // in. Otherwise the holder stored in the view's tag is reused, and every field is set
            // again below.
            if (convertView == null) {
                holder = new ViewHolder();

                convertView = inflater.inflate(R.layout.exercises_single_list,
                        null);

                holder.idtv = (TextView) convertView
                        .findViewById(R.id.exercisecode);
                holder.nameTV = (TextView) convertView
                        .findViewById(R.id.exercisenm);
                holder.exercisesicon = (ImageView) convertView
                        .findViewById(R.id.imageView0);
                holder.videoicon = (ImageView) convertView
                        .findViewById(R.id.videoicon);
                convertView.setTag(holder);
            } else {
                holder = (AllExercisesList.MyAdapter.ViewHolder) convertView.getTag();

            }


            // The id text is what the list's item click listener reads back as the exercise code.
            holder.idtv.setText(mDisplayedValues.get(position).id);

            holder.nameTV.setText(mDisplayedValues.get(position).name);
            // One query per displayed row decides whether this exercise has a matching row with a
            // non-empty videourl; the count alone sets the video icon's visibility.
            Cursor c = Splash0.db
                    .rawQuery(
                            "SELECT * FROM "
                                    + Tablecreation.SubExercisesMasterNew
                                    + " WHERE maincatid=? AND id=? AND videourl != ''",
                            new String[]{String.valueOf(mDisplayedValues.get(position).maincatid),
                                    String.valueOf(mDisplayedValues.get(position).id)});
            holder.videoicon.setVisibility(View.GONE);
            if (c.getCount() == 0) {
                holder.videoicon.setVisibility(View.GONE);
            } else {
                holder.videoicon.setVisibility(View.VISIBLE);
            }
            c.close();
            // The listener captures position and reads mDisplayedValues when clicked, so it acts
            // on whatever row is shown at that position, after any filtering.
            holder.videoicon
                    .setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            ExercisesModel exercise = mDisplayedValues
                                    .get(position);

                            String exerciseids = exercise.getid();
                            String exercisecatid = exercise
                                    .getMaincatid();
                            String exercisename = exercise.getname();
                            Cursor c = Splash0.db
                                    .rawQuery(
                                            "SELECT * FROM "
                                                    + Tablecreation.SubExercisesMasterNew
                                                    + " WHERE maincatid=? AND id=? AND videourl != ''",
                                            new String[]{String.valueOf(exercisecatid),
                                                    String.valueOf(exerciseids)});
                            // The shared static fields are set and ExercisesDetails opened only
                            // when a video row exists at click time; otherwise the tap does
                            // nothing.
                            if (c.getCount() != 0) {
                                ConstantsValue.MainExercisecode = exercisecatid;
                                ConstantsValue.Exercisecode = exerciseids;
                                ConstantsValue.Exercisename = exercisename;

                                Cursor c2 = Splash0.db
                                        .rawQuery(
                                                "SELECT * FROM "
                                                        + Tablecreation.ExercisesMainMaster
                                                        + " WHERE id=?",
                                                new String[]{String.valueOf(ConstantsValue.MainExercisecode)});
                                // Takes column index 1 of each matching ExercisesMainMaster row as
                                // the category name. With several matches the last one wins; with
                                // none, MainExercisename keeps its earlier value.
                                while (c2.moveToNext()) {
                                    ConstantsValue.MainExercisename = c2
                                            .getString(1);
                                }
                                c2.close();

                                Intent next = new Intent(
                                        getApplicationContext(),
                                        ExercisesDetails.class);
                                startActivity(next);
                            }
                            c.close();
                        }
                    });


            // The image folder depends on ConstantsValue.Gender: "M" and "F" pick the male or
            // female endpoint, and any other value leaves the prefix empty.
            String imageurlprefix = "";
            if (ConstantsValue.Gender.equals("M")) {
                imageurlprefix = EndPoints.MaleExercises;
            } else if (ConstantsValue.Gender.equals("F")) {
                imageurlprefix = EndPoints.FemaleExercises;
            }

            // Example: Gender "F" and maincatid "3" give FemaleExercises + "3.jpg", so every
            // exercise in one category shows the same picture.
            String imagepath = imageurlprefix + mDisplayedValues.get(position).maincatid + ".jpg";


            // Glide loads the image asynchronously into the recycled icon view and shows a
            // half-size thumbnail first.
            Glide.with(AllExercisesList.this)
                    .load(imagepath)
                    .thumbnail(0.5f)

                    .into(holder.exercisesicon);
            return convertView;
        }


        /**
         * Caches the row's child views in the row's tag so that getView avoids repeated
         * findViewById calls.
         */
        private class ViewHolder {
            TextView idtv;
            TextView nameTV;
            ImageView exercisesicon;
            ImageView videoicon;
        }

        @Override
        public Filter getFilter() {
            // Each call returns a new Filter. performFiltering runs on a worker thread and
            // publishResults on the UI thread, where the shown list is replaced and the ListView
            // is told to redraw.
            return new Filter() {

                @SuppressWarnings("unchecked")
                @Override
                protected void publishResults(CharSequence constraint,
                                              Filter.FilterResults results) {
                    // assign the data to the filtered data to be used by the
                    // adapter
                    mDisplayedValues = (ArrayList<ExercisesModel>) results.values;
                    notifyDataSetChanged();
                }

                @Override
                protected Filter.FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();
                    ArrayList<ExercisesModel> filteredArrList = new ArrayList<ExercisesModel>();

                    if (mOriginalValues == null) {
                        mOriginalValues = new ArrayList<ExercisesModel>(
                                mDisplayedValues);
                    }

                    // A null or empty constraint yields the full original list, which brings every
                    // row back.
                    if (constraint == null || constraint.length() == 0) {
                        results.count = mOriginalValues.size();
                        results.values = mOriginalValues;
                    } else {
                        // Matching is a case-insensitive substring test on the name: "push"
                        // matches "Push Up" and "Incline Push Up" but not "Pull Up".
                        constraint = constraint.toString().toLowerCase();
                        for (int i = 0; i < mOriginalValues.size(); i++) {
                            String data = mOriginalValues.get(i).name;
                            if (data.toLowerCase().contains(constraint.toString())) {
                                // Each match is copied into a new ExercisesModel carrying all nine
                                // fields, and the original list is only read, never changed, by
                                // filtering.
                                filteredArrList
                                        .add(new ExercisesModel(mOriginalValues
                                                .get(i).id, mOriginalValues
                                                .get(i).name, mOriginalValues.get(i).setval,
                                                mOriginalValues.get(i).repsval,
                                                mOriginalValues.get(i).maincatid,
                                                mOriginalValues.get(i).extype,
                                                mOriginalValues.get(i).timeval,
                                                mOriginalValues.get(i).timeunit,
                                                mOriginalValues.get(i).maincatname));
                            }
                        }
                        // set the Filtered result to return
                        results.count = filteredArrList.size();
                        results.values = filteredArrList;
                    }
                    return results;
                }
            };
        }

    }


    /**
     * Replaces back navigation without calling super. With no workoutcounter rows for
     * CallTrscDate, it starts MainActivity with Navigation set to Track and finishes. Otherwise it
     * opens AttemptExercisesList, and this screen stays on the stack.
     */
    @Override
    public void onBackPressed() {
        Cursor c12 = Splash0.db.rawQuery("SELECT woroutid,setval,reps FROM " + Tablecreation.workoutcounter + " WHERE trscdate=?", new String[]{String.valueOf(ConstantsValue.CallTrscDate)});
        int count12 = c12.getCount();
        c12.close();
        if (count12 == 0) {
            Intent in = new Intent(this,
                    MainActivity.class);
            in.putExtra("Navigation", "Track");
            startActivity(in);
            finish();
        } else {
            Intent Newact = new Intent(getApplicationContext(), AttemptExercisesList.class);
            startActivity(Newact);
        }
    }
}
