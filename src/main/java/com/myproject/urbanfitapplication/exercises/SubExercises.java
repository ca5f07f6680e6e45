/*
 * Shows the exercises of one main category from the local SQLite cache as a searchable list, and
 * can refresh that cache from the server. onCreate opens the shared database if needed, wires the
 * views and calls Get_WorkoutList, which queries SubExercisesMasterNew by the category code in
 * ConstantsValue and hands the rows to MyAdapter. The reload menu item posts user and device
 * fields to Get_exercises_master, which on success rewrites both master tables inside
 * transactions. After a success, a JSON error or a network failure it reruns Get_WorkoutList, so
 * the list shows whatever the database now holds. Typing narrows the list through the adapter's
 * Filter, and tapping a row stores its code and name in ConstantsValue before opening
 * ExercisesDetails.
 */
package com.myproject.urbanfitapplication.exercises;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.graphics.drawable.Drawable;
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
import com.myproject.urbanfitapplication.exercises.Model.SubExercisesModel;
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

public class SubExercises extends Activity {
    ListView exerciseLV;
    TextView excnameTV;

    CustomProgress pd;

    /**
     * Rebuilt from the database on every Get_WorkoutList call, and that same list object is handed
     * to the new adapter.
     */
    ArrayList<SubExercisesModel> exerciseList = new ArrayList<>();

    AutoCompleteTextView exercisenameAV;
    /**
     * Replaced on every Get_WorkoutList call; the search watcher always filters through whichever
     * adapter is current.
     */
    MyAdapter adapter1;
    ImageView clearname;
    ImageView ham_iconIV;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sub_exercises);
        // Splash0.db is a shared static handle; it is opened here only when null, so the queries
        // below always have a database to run against.
        if (Splash0.db == null) {
            Splash0.db = openOrCreateDatabase(ConstantsValue.DBanme, Context.MODE_PRIVATE, null);
        }

        pd = new CustomProgress(this, R.drawable.progress);
        exerciseLV = (ListView) findViewById(R.id.lvProducts);
        clearname = (ImageView) findViewById(R.id.imageView2);
        exercisenameAV = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);
        excnameTV = (TextView) findViewById(R.id.custom_toolbar_text);
        ham_iconIV = (ImageView) findViewById(R.id.ham_icon);
        // The toolbar title comes from the shared static MainExercisename rather than from an
        // intent extra.
        excnameTV.setText(ConstantsValue.MainExercisename);

        // Must run before any text is typed, because it creates adapter1, which the search watcher
        // below dereferences.
        Get_WorkoutList();

        ham_iconIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                Intent in2 = new Intent(SubExercises.this, MainActivity.class);
                // MainActivity receives the "exercise" navigation extra, and finish() removes this
                // screen so back does not return here.
                in2.putExtra("Navigation", "exercise"); startActivity(in2);
                finish();
            }
        });
        exerciseLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {


                // Code and name are read from the tapped row's TextViews, which getView filled
                // from the displayed (possibly filtered) list, so they match what the user saw
                // even after filtering.
                ConstantsValue.Exercisecode = ((TextView) v.findViewById(R.id.exercisecode)).getText().toString();
                ConstantsValue.Exercisename = ((TextView) v.findViewById(R.id.exercisenm)).getText().toString();

                Intent ii = new Intent(getApplicationContext(), ExercisesDetails.class);
                startActivity(ii);
            }
        });
        exercisenameAV.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence c, int start, int before, int count) {
                // The clear icon is made visible on every change, including when the text becomes
                // empty.
                clearname.setVisibility(View.VISIBLE);
                if (c.equals("")) {
                    return;
                }
                // Filtering is asynchronous: performFiltering computes the matches and
                // publishResults swaps them into the adapter.
                adapter1.getFilter().filter(c.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence c, int start, int count,
                                          int after) {
                // A threshold of 1 lets the dropdown react after a single typed character.
                exercisenameAV.setThreshold(1);
            }

            @Override
            public void afterTextChanged(Editable c) {
            }
        });
        clearname.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Setting empty text fires onTextChanged again with an empty sequence.
                exercisenameAV.setText("");
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.reload_item, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        if (id == R.id.reloaddata) {

            RequestParams params = new RequestParams();
            // Concatenating with "" turns the user id into the string the request parameters
            // expect.
            params.put("userid", "" + Splash0.userSession.getUserId());
            params.put("DeviceId", ConstantsValue.DeviceId);
            params.put("DeviceType", ConstantsValue.DEVICETYPE);
            params.put("version", ConstantsValue.versionNo);
            SubExercises.this.Get_exercises_master(params, SubExercises.this);

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void Get_exercises_master(RequestParams params, final Activity activity) {
        // The progress dialog is dismissed in every callback path below (success, JSON error,
        // failure).
        pd.show();
        AsyncHttpClient client = new AsyncHttpClient();
        // The timeout is in milliseconds, so requests give up after 40 seconds.
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_U);
        client.post(EndPoints.Get_exercises_master, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(String response) {

                try {

                    if (response != null) {
                        JSONObject json = new JSONObject(response);
                        // getInt throws JSONException when the success key is missing, which lands
                        // in the catch below and simply reloads the list from the cache.
                        int success = json.getInt(ConstantsValue.TAG_SUCCESS);

                        if (success == 1) {

                            JSONArray resultdata6 = json.getJSONArray("ExercisesMainMaster");

                            // The main-category table is only replaced when the array's text form
                            // differs from "[[]]"; otherwise the existing cached rows stay.
                            if (!(resultdata6.toString().equals("[[]]"))) {

                                // Old rows are deleted first so the table ends up holding only the
                                // rows in this response.
                                SQLOperation.DeleteTable(Tablecreation.ExercisesMainMaster);

                                // Inserts run in one transaction: endTransaction in the finally
                                // block commits only if setTransactionSuccessful was reached, so a
                                // JSON error mid-loop rolls back that table's inserts.
                                Splash0.db.beginTransaction();
                                try {

                                String query = "INSERT INTO " + Tablecreation.ExercisesMainMaster + "(id,name,loaddate)"
                                        + " VALUES (?,?,?)";
                                // One compiled statement is reused for every row; clearBindings
                                // resets its parameters between executions.
                                SQLiteStatement statement = Splash0.db.compileStatement(query);
                                for (int i = 0; i < resultdata6.length(); i++) {
                                    JSONObject c = resultdata6.getJSONObject(i);
                                    String id = c.getString("id");
                                    String name = c.getString("name");
                                    // Each row is stamped with the shared TodayDate value as its
                                    // load date.
                                    String loaddate = ConstantsValue.TodayDate;
                                    // Names are stored already capitalized, so later reads and the
                                    // search filter see the capitalized form.
                                    name = Utility.capitalize(name);
                                    statement.bindString(1, id);
                                    statement.bindString(2, name);
                                    statement.bindString(3, loaddate);

                                    statement.execute();
                                    statement.clearBindings();
                                }
                                statement.close();
                                Splash0.db.setTransactionSuccessful();
                                } finally {
                                Splash0.db.endTransaction();
                                }
                            }

                            JSONArray resultdata7 = json.getJSONArray("ExercisesMaster");

                            // The exercise table is only cleared and refilled when the response
                            // holds at least one exercise, so an empty array keeps the cached
                            // list.
                            if (!(resultdata7.length() == 0)) {
                                SQLOperation.DeleteTable(Tablecreation.SubExercisesMasterNew);
                                Splash0.db.beginTransaction();
                                try {

                                // 24 columns and 24 placeholders; the bindString indices below
                                // must follow this column order exactly.
                                String query = "INSERT INTO " + Tablecreation.SubExercisesMasterNew + "(id,name,extype,maincatid,descr,videourl,difficulty,"
                                        + "duration,targetmuscles,benefit1,benefit2,benefit3,benefit4,imageurl,targetmuscles2,targetmuscles3,targetmuscles4,"
                                        + "targetmuscles5,targetmuscles6,targetmuscles7,targetmuscles8,targetmuscles9,targetmuscles10,loaddate)"
                                        + " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                                SQLiteStatement statement = Splash0.db.compileStatement(query);

                                for (int i = 0; i < resultdata7.length(); i++) {
                                    JSONObject c = resultdata7.getJSONObject(i);
                                    // The server's excode field is stored in the id column, which
                                    // the list later shows as the exercise code.
                                    String id = c.getString("excode");
                                    String name = c.getString("name");
                                    String extype = c.getString("extype");
                                    String descr = c.getString("descr");
                                    String videourl = c.getString("videourl");
                                    String maincatid = c.getString("maincatid");
                                    String difficulty = c.getString("difficulty");
                                    String duration = c.getString("duration");
                                    String targetmuscles = c.getString("targetmuscles");
                                    String benefit1 = c.getString("benefit1");
                                    String benefit2 = c.getString("benefit2");
                                    String benefit3 = c.getString("benefit3");
                                    String benefit4 = c.getString("benefit4");
                                    // The image URL column is always written as "0"; the list
                                    // builds preview URLs from the exercise name instead.
                                    String imageurl = "0";
                                    String targetmuscles2 = c.getString("targetmuscles2");
                                    String targetmuscles3 = c.getString("targetmuscles3");
                                    String targetmuscles4 = c.getString("targetmuscles4");
                                    String targetmuscles5 = c.getString("targetmuscles5");
                                    String targetmuscles6 = c.getString("targetmuscles6");
                                    String targetmuscles7 = c.getString("targetmuscles7");
                                    String targetmuscles8 = c.getString("targetmuscles8");
                                    String targetmuscles9 = c.getString("targetmuscles9");
                                    String targetmuscles10 = c.getString("targetmuscles10");
                                    String loaddate = ConstantsValue.TodayDate;
                                    name = Utility.capitalize(name);
                                    // Binding follows the column list, not the read order, so
                                    // maincatid goes to index 4 even though it was read after
                                    // videourl.
                                    statement.bindString(1, id);
                                    statement.bindString(2, name);
                                    statement.bindString(3, extype);
                                    statement.bindString(4, maincatid);
                                    statement.bindString(5, descr);
                                    statement.bindString(6, videourl);
                                    statement.bindString(7, difficulty);
                                    statement.bindString(8, duration);
                                    statement.bindString(9, targetmuscles);
                                    statement.bindString(10, benefit1);
                                    statement.bindString(11, benefit2);
                                    statement.bindString(12, benefit3);
                                    statement.bindString(13, benefit4);
                                    statement.bindString(14, imageurl);
                                    statement.bindString(15, targetmuscles2);
                                    statement.bindString(16, targetmuscles3);
                                    statement.bindString(17, targetmuscles4);
                                    statement.bindString(18, targetmuscles5);
                                    statement.bindString(19, targetmuscles6);
                                    statement.bindString(20, targetmuscles7);
                                    statement.bindString(21, targetmuscles8);
                                    statement.bindString(22, targetmuscles9);
                                    statement.bindString(23, targetmuscles10);
                                    statement.bindString(24, loaddate);

                                    statement.execute();
                                    statement.clearBindings();
                                }
                                statement.close();
                                Splash0.db.setTransactionSuccessful();
                                } finally {
                                Splash0.db.endTransaction();
                                }
                            }
                        }
                    }
                    // Reload happens after the writes, so a successful refresh is visible
                    // immediately.
                    pd.dismiss();
                    Get_WorkoutList();
                } catch (JSONException e) {
                    pd.dismiss();
                    Get_WorkoutList();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error,
                                  String content) {
                // On a network failure nothing was written, so this just redraws the existing
                // cached list.
                Get_WorkoutList();
                pd.dismiss();
            }
        });
    }

    public void Get_WorkoutList() {

        exerciseList = new ArrayList<>();
        // Only exercises of the current main category with a non-empty video URL are listed,
        // sorted by name.
        Cursor cr = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.SubExercisesMasterNew + " WHERE maincatid=? AND videourl != ''  ORDER BY name ASC",
                new String[]{String.valueOf(ConstantsValue.MainExercisecode)});

        while (cr.moveToNext()) {
            // Columns are read by position, which assumes the table's column order matches the
            // insert list: id, name, extype, maincatid, descr, videourl and so on up to imageurl
            // at 13.
            String id = cr.getString(0);
            String name = cr.getString(1);
            String extype = cr.getString(2);
            String maincatid = cr.getString(3);
            String descr = cr.getString(4);
            String videourl = cr.getString(5);
            String difficulty = cr.getString(6);
            String duration = cr.getString(7);
            String targetmuscles = cr.getString(8);
            String benefit1 = cr.getString(9);
            String benefit2 = cr.getString(10);
            String benefit3 = cr.getString(11);
            String benefit4 = cr.getString(12);
            String imageurl = cr.getString(13);

            exerciseList.add(new SubExercisesModel(id, name, extype, maincatid, descr,
                    videourl, difficulty, duration, targetmuscles,
                    benefit1, benefit2, benefit3, benefit4,
                    imageurl));

        }
        cr.close();

        // A fresh adapter shows the full list again, so any search text typed before a reload no
        // longer narrows the rows.
        adapter1 = new MyAdapter(this, exerciseList);
        exerciseLV.setAdapter(adapter1);
    }


    /**
     * Backs the list with the exercise models and narrows them by a case-insensitive substring
     * match on the name.
     */
    public class MyAdapter extends BaseAdapter implements Filterable {
        LayoutInflater inflater;
        /**
         * Starts as the same list as mOriginalValues; each filter pass replaces it with the result
         * list, while mOriginalValues keeps the full set to filter from.
         */
        private ArrayList<SubExercisesModel> mDisplayedValues;
        private ArrayList<SubExercisesModel> mOriginalValues;

        MyAdapter(Context context, ArrayList<SubExercisesModel> myarray) {

            mDisplayedValues = myarray;
            mOriginalValues = myarray;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {

            return mDisplayedValues.size();
        }

        /**
         * Returns the position itself rather than the model; callers needing row data read it from
         * the row's views.
         */
        @Override
        public Object getItem(int position) {

            return position;
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {


            final ViewHolder holder;

            // Row views are recycled: a new row is inflated and its child views cached in a
            // ViewHolder tag only when there is no view to reuse.
            if (convertView == null) {

                holder = new ViewHolder();

                convertView = inflater.inflate(R.layout.exercises_v_single_list, null);

                holder.idtv = (TextView) convertView.findViewById(R.id.exercisecode);
                holder.nameTV = (TextView) convertView.findViewById(R.id.exercisenm);
                holder.exercisedurationTV = (TextView) convertView.findViewById(R.id.exerciseduration);
                holder.exercisedifficultyTV = (TextView) convertView.findViewById(R.id.exercisedifficulty);
                holder.exercisedurationlv = (LinearLayout) convertView.findViewById(R.id.exercisedurationlv);
                holder.exercisedifficultylv = (LinearLayout) convertView.findViewById(R.id.exercisedifficultylv);
                holder.exercisesicon = (ImageView) convertView.findViewById(R.id.imageView0);
                convertView.setTag(holder);
            } else {

                holder = (ViewHolder) convertView.getTag();
            }

            holder.idtv.setText(mDisplayedValues.get(position).id);
            holder.nameTV.setText(mDisplayedValues.get(position).name);

            holder.exercisedurationTV.setText(mDisplayedValues.get(position).duration);
            holder.exercisedifficultyTV.setText(mDisplayedValues.get(position).difficulty);

            // Visibility is reset first because a recycled row may still have these views hidden
            // from the item it showed before.
            holder.exercisedurationTV.setVisibility(View.VISIBLE);
            holder.exercisedifficultyTV.setVisibility(View.VISIBLE);
            if (mDisplayedValues.get(position).duration.equals("")) {
                holder.exercisedurationTV.setVisibility(View.GONE);
            }
            if (mDisplayedValues.get(position).difficulty.equals("")) {
                holder.exercisedifficultyTV.setVisibility(View.GONE);
            }


            try {
                // Preview image file name is derived from the exercise name
                String exercisepic = mDisplayedValues.get(position).name;
                // The file name is derived from the name: "Push-Up  Row" becomes "push-up  row",
                // then "push_up__row", and the "__" replacement yields "push_up_row", giving
                // push_up_row.jpg.
                exercisepic = exercisepic.toLowerCase().trim().replace("\n", "").replace(" ", "_")
                        .replace("-", "_").replace("__", "_").replace("___", "_")
                        .replace("____", "_").replace("__", "_");

                String imageUrl = EndPoints.ExercisesPreview +exercisepic+".jpg";
                // Glide loads the image asynchronously into the row's icon, showing a half-size
                // thumbnail first.
                Glide.with(SubExercises.this)
                        .load(imageUrl)
                        .thumbnail(0.5f)
                        .into(holder.exercisesicon);

            } catch (Exception e) {
                // The bundled workout_track1 drawable is used only when an exception is thrown
                // synchronously inside the try block.
                int imid = getResources().getIdentifier("@drawable/workout_track1", null, getPackageName());
                Drawable dImg = getResources().getDrawable(imid);
                holder.exercisesicon.setImageDrawable(dImg);
                e.printStackTrace();
            }

            return convertView;
        }

        @Override
        public Filter getFilter() {
            // A new Filter is built on each call; it reads and replaces the adapter's two lists.
            return new Filter() {

                @SuppressWarnings("unchecked")
                @Override
                protected void publishResults(CharSequence constraint,
                                              FilterResults results) {
                    // publishResults runs on the UI thread, so swapping the displayed list and
                    // notifying the ListView happens safely there.
                    mDisplayedValues = (ArrayList<SubExercisesModel>) results.values;
                    // Update the ArrayList and refresh ListView
                    notifyDataSetChanged();
                }

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {

                    // performFiltering runs on a worker thread, so it only builds a result list
                    // and leaves mDisplayedValues untouched.
                    FilterResults results = new FilterResults();
                    ArrayList<SubExercisesModel> FilteredArrList = new ArrayList<>();
                    // The full list is copied from the displayed list only if mOriginalValues was
                    // never set.
                    if (mOriginalValues == null) {
                        mOriginalValues = new ArrayList<>(
                                mDisplayedValues);
                    }

                    // Null or empty text returns the complete original list, restoring every row.
                    if ((constraint == null) || (constraint.length() == 0)) {

                        // set the Original result to return
                        results.count = mOriginalValues.size();
                        results.values = mOriginalValues;
                    } else {
                        // Matching is case-insensitive substring: typing "UP" becomes "up", which
                        // matches "Push Up" because "push up" contains "up".
                        constraint = constraint.toString().toLowerCase();
                        for (int i = 0; i < mOriginalValues.size(); i++) {

                            String data = mOriginalValues.get(i).name;
                            if (data.toLowerCase().contains(
                                    constraint.toString())) {
                                // Each match is added as a new model copied field by field from
                                // the original entry.
                                FilteredArrList.add(new SubExercisesModel(
                                        mOriginalValues.get(i).id,
                                        mOriginalValues.get(i).name,
                                        mOriginalValues.get(i).extype,
                                        mOriginalValues.get(i).maincatid,
                                        mOriginalValues.get(i).descr,
                                        mOriginalValues.get(i).videourl,
                                        mOriginalValues.get(i).difficulty,
                                        mOriginalValues.get(i).duration,
                                        mOriginalValues.get(i).targetmuscles,
                                        mOriginalValues.get(i).benefit1,
                                        mOriginalValues.get(i).benefit2,
                                        mOriginalValues.get(i).benefit3,
                                        mOriginalValues.get(i).benefit4,
                                        mOriginalValues.get(i).imageurl
                                ));
                            }
                        }
                        // set the Filtered result to return
                        results.count = FilteredArrList.size();
                        results.values = FilteredArrList;
                    }

                    return results;
                }
            };
        }

        /**
         * Caches a row's child views so getView avoids repeated findViewById lookups on recycled
         * rows.
         */
        private class ViewHolder {
            TextView idtv, nameTV, exercisedurationTV, exercisedifficultyTV;
            ImageView exercisesicon;
            LinearLayout exercisedurationlv, exercisedifficultylv;
        }
    }
}
