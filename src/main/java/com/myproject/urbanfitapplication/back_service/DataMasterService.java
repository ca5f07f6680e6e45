/*
 * Downloads master and per-user data from several HTTP endpoints in a fixed chain and writes it
 * into local SQLite tables through the static Splash0.db handle. onStart starts the chain at
 * Get_all_data_master or at Get_Blog_List. Each success handler stores its arrays and then calls
 * the next step: Get_all_data_master, then Get_Blog_List, then fetchwithstocknew, then
 * FullECommMaster followed by getcaetitem, or getcaetitem alone. Every step calls itself once more
 * on an HTTP failure or a parse error, guarded by its own boolean field. Each table load compiles
 * one INSERT, binds strings for every row and commits inside a single transaction.
 */
package com.myproject.urbanfitapplication.back_service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.os.IBinder;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.EndPoints;
import com.myproject.urbanfitapplication.utils.SQLOperation;
import com.myproject.urbanfitapplication.utils.Tablecreation;
import com.myproject.urbanfitapplication.utils.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A started service whose only instance state is the five retry flags below. Each request builds
 * its own AsyncHttpClient. All database work goes through the shared static Splash0.db, which
 * onStart opens when no one has opened it yet.
 */
public class DataMasterService extends Service {
    /**
     * Retry guard for Get_all_data_master. It is set when the one retry is issued, and no code in
     * this class clears it. A second failure in the same service instance therefore ends that
     * branch of the chain with no further requests.
     */
    boolean ReloadGet_all_data_master = false;
    /**
     * Retry guard for FullECommMaster. It follows the same one-retry rule: it is set on the first
     * failure or parse error and is never cleared here.
     */
    boolean reloadfullitem = false;
    /**
     * Retry guard for Get_Blog_List. It is shared by that method's parse-error path and its
     * HTTP-failure path, so the two together allow only one retry.
     */
    boolean ReloadGet_Blog_List = false;
    /**
     * Retry guard for getcaetitem, the last request in the chain. Once it is set, a further
     * failure leaves ConstantsValue.CartCount at whatever value it already had.
     */
    boolean Reloadgetcaetitem = false;
    /**
     * Retry guard used by fetchwithstocknew. Both its catch block and its onFailure check and set
     * this flag, so at most one repeat request is sent.
     */
    boolean Reloaditemmasterfetch = false;
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        // Nothing is set up here. The database is opened lazily in onStart, which runs on every
        // start request and not just the first.
        super.onCreate();

    }

    @Override
    public void onStart(Intent intent, int startId) {
        // The database is opened only if no earlier code has set the shared handle, so every later
        // query and callback can use Splash0.db directly. MODE_PRIVATE restricts the file to this
        // app.
        if (Splash0.db == null) {
            Splash0.db = openOrCreateDatabase(ConstantsValue.DBanme, Context.MODE_PRIVATE, null);
        }
        // Rows in AppointmentSlot whose loaddate equals ConstantsValue.TodayDate act as the marker
        // that today's master load has already run, because Get_all_data_master stamps that table
        // with TodayDate. For example, the first start of the day finds 0 rows and downloads
        // everything, while a later start finds, say, 12 rows and goes straight to the blog list.
        String selqry = "SELECT * FROM " + Tablecreation.AppointmentSlot + " WHERE loaddate='" + ConstantsValue.TodayDate + "'";
        Cursor cursor = Splash0.db.rawQuery(selqry, null);
        int count = cursor.getCount();
        // Only the row count is needed, so the cursor is closed at once and no rows are read.
        cursor.close();
        if (count == 0) {
            // Unlike the blog-list request, the master request carries no trscdate. It sends only
            // the user id, the device id, the device type and the app version.
            RequestParams params = new RequestParams();
            // Prefixing the user id with an empty string turns it into text whatever its type, so
            // RequestParams receives a String value.
            params.put("userid", "" + Splash0.userSession.getUserId());
            params.put("DeviceId", ConstantsValue.DeviceId);
            params.put("DeviceType", ConstantsValue.DEVICETYPE);
            params.put("version", ConstantsValue.versionNo);

            // The post is asynchronous, so onStart returns at once and the rest of the work
            // continues in the response callbacks.
            Get_all_data_master(params);
        } else {
            // Even when the master tables are already current, the per-day data is refreshed. The
            // trscdate sent here is ConstantsValue.CallTrscDate, the same value Get_Blog_List
            // later uses to delete counter rows before reinserting them.
            RequestParams params = new RequestParams();
            params.put("userid", "" + Splash0.userSession.getUserId());
            params.put("trscdate", ConstantsValue.CallTrscDate);
            params.put("DeviceId", ConstantsValue.DeviceId);
            params.put("DeviceType", ConstantsValue.DEVICETYPE);
            params.put("version", ConstantsValue.versionNo);
            Get_Blog_List(params);
        }
    }

    @Override
    public void onDestroy() {

    }




    /**
     * Sends a POST to the Get_all_data_master endpoint. When the response's success field is 1, it
     * refreshes five tables from the arrays of the same name, and an empty array leaves its table
     * as it was. Only a non-empty AppointmentSlot array leads on to Get_Blog_List, so when that
     * array is empty the chain stops here. Any success value other than 1 writes nothing, calls
     * nothing and triggers no retry.
     */
    public void Get_all_data_master(RequestParams params) {
        AsyncHttpClient client = new AsyncHttpClient();
        // The 40 000 ms timeout applies to each request in this class. A timeout arrives as
        // onFailure and so uses up the single retry.
        client.setTimeout(40 * 1000); // 40 Sec
        // Get_all_data_master and Get_Blog_List send the Authorizationvalue_U header value.
        // fetchwithstocknew, FullECommMaster and getcaetitem send Authorizationvalue_E instead.
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_U);
        client.post(EndPoints.Get_all_data_master, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                try {
                    // The body must be a JSON object. Any other text throws JSONException and ends
                    // up in the catch block, which may retry.
                    JSONObject jobj = new JSONObject(content);
                    // getInt throws JSONException if the success key is absent, which also leads
                    // to the retry path.
                    if (jobj.getInt("success") == 1) {
                        JSONArray jsonsp = jobj.getJSONArray("ScheduleMaster");
                        // The emptiness test comes before the delete, so a response with no
                        // schedule rows keeps the existing local rows instead of emptying the
                        // table.
                        if (jsonsp.length() != 0) {
                            // This call is made before beginTransaction. It is therefore outside
                            // the insert transaction that the catch block ends without success if
                            // a row fails to parse.
                            SQLOperation.DeleteTable(Tablecreation.ScheduleMaster);
                            // The column order here must match the bindString indexes below, 1 to
                            // 5. The server's id key is stored in the schedulecode column.
                            String queryInsertOrder = "INSERT INTO " + Tablecreation.ScheduleMaster + "(" + "schedulecode" + "," + "schedulename" + ","+ "calories" + "," + "schtype" + "," + "loaddate" + ") VALUES (?,?,?,?,?)";
                            // One transaction covers all rows of this table, so they commit
                            // together. If getString throws partway through the loop, the catch
                            // block ends the transaction unmarked and discards the rows inserted
                            // so far.
                            Splash0.db.beginTransaction();
                            // The statement is compiled once and reused for every row, with only
                            // its bindings changing.
                            SQLiteStatement statementOrder = Splash0.db.compileStatement(queryInsertOrder);

                            for (int i = 0; i < jsonsp.length(); i++) {
                                JSONObject jsonObjectsplit = jsonsp.getJSONObject(i);
                                // getString throws JSONException when a key is absent. One
                                // incomplete row therefore aborts this table and every table after
                                // it in the same response.
                                String id = jsonObjectsplit.getString("id");
                                String schedulename = jsonObjectsplit.getString("schedulename");
                                String calories = jsonObjectsplit.getString("calories");
                                String schtype = jsonObjectsplit.getString("schtype");
                                // Every row is stamped with today's date. onStart relies on this
                                // stamp in AppointmentSlot, and fetchwithstocknew relies on it in
                                // E_ItemqtyFetch, to tell whether today's load has happened.
                                String loaddate = ConstantsValue.TodayDate;

                                statementOrder.bindString(1, id);
                                // Only the name passes through Utility.capitalize. The other
                                // fields are stored exactly as the server sent them.
                                statementOrder.bindString(2, Utility.capitalize(schedulename));
                                statementOrder.bindString(3, calories);
                                statementOrder.bindString(4, schtype);
                                statementOrder.bindString(5, loaddate);
                                statementOrder.execute();
                                // Clearing the bindings after each execute ensures that the next
                                // row starts from unbound parameters rather than the previous
                                // row's values.
                                statementOrder.clearBindings();
                            }
                            // setTransactionSuccessful must come before endTransaction. Calling
                            // endTransaction without it rolls back the inserts.
                            Splash0.db.setTransactionSuccessful();
                            Splash0.db.endTransaction();
                        }

                        // getJSONArray throws if the key is absent. All five keys must therefore
                        // be present, even as empty arrays, or the remaining tables are skipped
                        // through the catch block.
                        JSONArray jsonmain = jobj.getJSONArray("ExercisesMainMaster");
                        if (jsonmain.length() != 0) {
                            SQLOperation.DeleteTable(Tablecreation.ExercisesMainMaster);

                            // The ExercisesMainMaster table takes three columns: the server id,
                            // the capitalized name and today's loaddate.
                            String queryInsertOrder = "INSERT INTO " + Tablecreation.ExercisesMainMaster + "(" + "id" + "," + "name" + "," + "loaddate" + ") VALUES (?,?,?)";
                            Splash0.db.beginTransaction();
                            SQLiteStatement statementOrder = Splash0.db.compileStatement(queryInsertOrder);

                            for (int i = 0; i < jsonmain.length(); i++) {
                                JSONObject jsonObjectsplit = jsonmain.getJSONObject(i);
                                String id = jsonObjectsplit.getString("id");
                                String name = jsonObjectsplit.getString("name");
                                String loaddate = ConstantsValue.TodayDate;

                                statementOrder.bindString(1, id);
                                statementOrder.bindString(2, Utility.capitalize(name));
                                statementOrder.bindString(3, loaddate);

                                statementOrder.execute();
                                statementOrder.clearBindings();
                            }
                            Splash0.db.setTransactionSuccessful();
                            Splash0.db.endTransaction();
                        }

                        // The ExercisesMaster array is written into SubExercisesMasterNew. The
                        // names differ, and the table name decides where the rows go.
                        JSONArray jsexercises = jobj.getJSONArray("ExercisesMaster");
                        if (jsexercises.length() != 0) {
                            SQLOperation.DeleteTable(Tablecreation.SubExercisesMasterNew);

                            // There are 24 columns and 24 placeholders. Position 14 is imageurl
                            // and position 24 is loaddate. Adding a column means updating the
                            // list, the placeholder count and every index after it.
                            String queryInsertOrder = "INSERT INTO " + Tablecreation.SubExercisesMasterNew + "("
                                    + "id" + "," + "name" + "," + "extype" + "," + "maincatid" + "," + "descr" + "," + "videourl" + "," + "difficulty" + "," + "duration" + "," + "targetmuscles" + ","
                                    + "benefit1" + "," + "benefit2" + "," + "benefit3" + "," + "benefit4" + "," + "imageurl" + "," + "targetmuscles2" + "," + "targetmuscles3" + "," + "targetmuscles4" + "," + "targetmuscles5" + "," + "targetmuscles6" + "," + "targetmuscles7" + "," + "targetmuscles8" + "," + "targetmuscles9" + "," + "targetmuscles10" + "," + "loaddate" + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                            Splash0.db.beginTransaction();
                            SQLiteStatement statementOrder = Splash0.db.compileStatement(queryInsertOrder);
                            for (int i = 0; i < jsexercises.length(); i++) {
                                JSONObject jsonObjectsplit = jsexercises.getJSONObject(i);
                                // The exercise code arrives under the key excode and is stored in
                                // the id column.
                                String id = jsonObjectsplit.getString("excode");
                                String name = jsonObjectsplit.getString("name");
                                String extype = jsonObjectsplit.getString("extype");
                                String maincatid = jsonObjectsplit.getString("maincatid");

                                String descr = jsonObjectsplit.getString("descr");
                                String videourl = jsonObjectsplit.getString("videourl");
                                String difficulty = jsonObjectsplit.getString("difficulty");

                                String duration = jsonObjectsplit.getString("duration");

                                String targetmuscles = jsonObjectsplit.getString("targetmuscles");
                                String benefit1 = jsonObjectsplit.getString("benefit1");
                                String benefit2 = jsonObjectsplit.getString("benefit2");
                                String benefit3 = jsonObjectsplit.getString("benefit3");
                                String benefit4 = jsonObjectsplit.getString("benefit4");

                                String targetmuscles2 = jsonObjectsplit.getString("targetmuscles2");
                                String targetmuscles3 = jsonObjectsplit.getString("targetmuscles3");
                                String targetmuscles4 = jsonObjectsplit.getString("targetmuscles4");
                                String targetmuscles5 = jsonObjectsplit.getString("targetmuscles5");
                                String targetmuscles6 = jsonObjectsplit.getString("targetmuscles6");
                                String targetmuscles7 = jsonObjectsplit.getString("targetmuscles7");
                                String targetmuscles8 = jsonObjectsplit.getString("targetmuscles8");
                                String targetmuscles9 = jsonObjectsplit.getString("targetmuscles9");
                                String targetmuscles10 = jsonObjectsplit.getString("targetmuscles10");
                                String loaddate = ConstantsValue.TodayDate;

                                statementOrder.bindString(1, id);
                                statementOrder.bindString(2, Utility.capitalize(name));
                                statementOrder.bindString(3, extype);
                                statementOrder.bindString(4, maincatid);
                                statementOrder.bindString(5, descr);
                                statementOrder.bindString(6, videourl);
                                statementOrder.bindString(7, difficulty);
                                statementOrder.bindString(8, duration);
                                statementOrder.bindString(9, targetmuscles);
                                statementOrder.bindString(10, benefit1);
                                statementOrder.bindString(11, benefit2);
                                statementOrder.bindString(12, benefit3);
                                statementOrder.bindString(13, benefit4);
                                // The imageurl column always receives the literal "0". No image
                                // field is read from the response for this table.
                                statementOrder.bindString(14, "0");

                                // Nine additional target-muscle fields follow in positions 15 to
                                // 23, after the imageurl column, matching the order of the column
                                // list.
                                statementOrder.bindString(15, targetmuscles2);
                                statementOrder.bindString(16, targetmuscles3);
                                statementOrder.bindString(17, targetmuscles4);
                                statementOrder.bindString(18, targetmuscles5);
                                statementOrder.bindString(19, targetmuscles6);
                                statementOrder.bindString(20, targetmuscles7);
                                statementOrder.bindString(21, targetmuscles8);
                                statementOrder.bindString(22, targetmuscles9);
                                statementOrder.bindString(23, targetmuscles10);
                                statementOrder.bindString(24, loaddate);

                                statementOrder.execute();
                                statementOrder.clearBindings();
                            }
                            Splash0.db.setTransactionSuccessful();
                            Splash0.db.endTransaction();
                        }

                        // Food items fill a 29-column table. Every nutrient value is stored as
                        // text exactly as received.
                        JSONArray jsitems = jobj.getJSONArray("ItemMaster");
                        if (jsitems.length() != 0) {
                            SQLOperation.DeleteTable(Tablecreation.ItemMaster);
                            String queryInsertOrder = "INSERT INTO " + Tablecreation.ItemMaster + "(" + "itemcode" + "," + "itemname" + "," + "unit" + "," + "category" + "," + "calories" + ","
                                    + "protein" + "," + "carbs" + "," + "fats" + "," + "fiber" + "," + "iron" + "," + "phosphorous" + "," + "calcium" + "," + "vitaminA" + ","
                                    + "vitaminC" + "," + "vitaminD" + "," + "vitaminE" + "," + "vitaminK" + "," + "vitaminB1" + "," + "vitaminB2" + "," + "vitaminB3" + "," + "vitaminB5" + "," + "vitaminB6" + "," + "vitaminB7" + "," + "vitaminB9" + "," + "vitaminB12" + "," + "itemval" + "," + "itemunit" + "," + "itemurl" + "," + "loaddate" + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                            Splash0.db.beginTransaction();
                            SQLiteStatement statementOrder = Splash0.db.compileStatement(queryInsertOrder);

                            for (int i = 0; i < jsitems.length(); i++) {
                                JSONObject jsonObjectsplit = jsitems.getJSONObject(i);
                                String id = jsonObjectsplit.getString("itemcode");
                                String itemname = jsonObjectsplit.getString("itemname");
                                String unit = jsonObjectsplit.getString("unit");
                                String category = jsonObjectsplit.getString("category");
                                String calories = jsonObjectsplit.getString("calories");
                                String protein = jsonObjectsplit.getString("protein");
                                String carbs = jsonObjectsplit.getString("carbs");
                                String fats = jsonObjectsplit.getString("fats");

                                String fiber = jsonObjectsplit.getString("fiber");
                                String iron = jsonObjectsplit.getString("iron");
                                String phosphorous = jsonObjectsplit.getString("phosphorous");
                                String calcium = jsonObjectsplit.getString("calcium");
                                String vitaminA = jsonObjectsplit.getString("vitaminA");
                                String vitaminC = jsonObjectsplit.getString("vitaminC");
                                String vitaminD = jsonObjectsplit.getString("vitaminD");
                                String vitaminE = jsonObjectsplit.getString("vitaminE");
                                String vitaminK = jsonObjectsplit.getString("vitaminK");
                                String vitaminB1 = jsonObjectsplit.getString("vitaminB1");
                                String vitaminB2 = jsonObjectsplit.getString("vitaminB2");
                                String vitaminB3 = jsonObjectsplit.getString("vitaminB3");
                                String vitaminB5 = jsonObjectsplit.getString("vitaminB5");
                                String vitaminB6 = jsonObjectsplit.getString("vitaminB6");
                                String vitaminB7 = jsonObjectsplit.getString("vitaminB7");
                                String vitaminB9 = jsonObjectsplit.getString("vitaminB9");
                                String vitaminB12 = jsonObjectsplit.getString("vitaminB12");
                                String itemval = jsonObjectsplit.getString("itemval");
                                String itemunit = jsonObjectsplit.getString("itemunit");
                                String itemurl = jsonObjectsplit.getString("itemurl");
                                String loaddate = ConstantsValue.TodayDate;
                                // The item name is cleaned in a fixed order: capitalize, remove
                                // apostrophes, turn hyphens into commas, then trim. For example, "
                                // Peanut-Butter's " becomes "Peanut,Butters" if capitalize leaves
                                // it unchanged.
                                itemname=  Utility.capitalize(itemname);

                                itemname=itemname.replace("'","");
                                itemname=itemname.replace("-",",");
                                itemname=itemname.trim();

                                // Position 2 takes the cleaned itemname. Every other position
                                // takes the raw string from the response.
                                statementOrder.bindString(1, id);
                                statementOrder.bindString(2, itemname);
                                statementOrder.bindString(3, unit);
                                statementOrder.bindString(4, category);
                                statementOrder.bindString(5, calories);
                                statementOrder.bindString(6, protein);
                                statementOrder.bindString(7, carbs);
                                statementOrder.bindString(8, fats);

                                statementOrder.bindString(9, fiber);
                                statementOrder.bindString(10, iron);
                                statementOrder.bindString(11, phosphorous);
                                statementOrder.bindString(12, calcium);
                                statementOrder.bindString(13, vitaminA);
                                statementOrder.bindString(14, vitaminC);
                                statementOrder.bindString(15, vitaminD);
                                statementOrder.bindString(16, vitaminE);
                                statementOrder.bindString(17, vitaminK);

                                statementOrder.bindString(18, vitaminB1);
                                statementOrder.bindString(19, vitaminB2);
                                statementOrder.bindString(20, vitaminB3);
                                statementOrder.bindString(21, vitaminB5);
                                statementOrder.bindString(22, vitaminB6);
                                statementOrder.bindString(23, vitaminB7);
                                statementOrder.bindString(24, vitaminB9);
                                statementOrder.bindString(25, vitaminB12);

                                // itemval and itemunit are stored separately from unit in
                                // positions 26 and 27, and itemurl with loaddate close the row in
                                // positions 28 and 29.
                                statementOrder.bindString(26, itemval);
                                statementOrder.bindString(27, itemunit);

                                statementOrder.bindString(28, itemurl);
                                statementOrder.bindString(29, loaddate);


                                statementOrder.execute();
                                statementOrder.clearBindings();
                            }
                            Splash0.db.setTransactionSuccessful();
                            Splash0.db.endTransaction();
                        }

                        // AppointmentSlot is loaded last. Its today-stamped rows are the marker
                        // onStart checks on the next start.
                        JSONArray jsappoint = jobj.getJSONArray("AppointmentSlot");
                        if (jsappoint.length() != 0) {
                            SQLOperation.DeleteTable(Tablecreation.AppointmentSlot);

                            // Four columns: id, timeslot, slotstatus and loaddate. Each row's
                            // slotstatus is stored as the server sent it.
                            String queryInsertOrder = "INSERT INTO " + Tablecreation.AppointmentSlot + "(" + "id" + "," + "timeslot" + "," + "slotstatus" + "," + "loaddate" + ") VALUES (?,?,?,?)";
                            Splash0.db.beginTransaction();
                            SQLiteStatement statementOrder = Splash0.db.compileStatement(queryInsertOrder);

                            for (int i = 0; i < jsappoint.length(); i++) {
                                JSONObject jsonObjectsplit = jsappoint.getJSONObject(i);
                                String id = jsonObjectsplit.getString("id");
                                String timeslot = jsonObjectsplit.getString("timeslot");
                                String slotstatus = jsonObjectsplit.getString("slotstatus");
                                String loaddate = ConstantsValue.TodayDate;

                                statementOrder.bindString(1, id);
                                statementOrder.bindString(2, timeslot);
                                statementOrder.bindString(3, slotstatus);
                                statementOrder.bindString(4, loaddate);
                                statementOrder.execute();
                                statementOrder.clearBindings();
                            }
                            Splash0.db.setTransactionSuccessful();
                            Splash0.db.endTransaction();

                            // The blog-list request is built only here, after AppointmentSlot has
                            // committed. Its parameters match the ones onStart sends on the path
                            // that skips the master load.
                            RequestParams params=new RequestParams();
                            params.put("userid", "" + Splash0.userSession.getUserId());
                            params.put("trscdate", ConstantsValue.CallTrscDate);
                            params.put("DeviceId", ConstantsValue.DeviceId);
                            params.put("DeviceType", ConstantsValue.DEVICETYPE);
                            params.put("version", ConstantsValue.versionNo);
                            Get_Blog_List(params);

                        }


                    }

                } catch (JSONException e) {
                    // This handler catches only JSONException. Other exceptions raised by the
                    // database calls are not handled here.
                    e.printStackTrace();
                    // A parse error can leave one table's transaction open. Ending it unmarked
                    // discards that table's partial inserts, while tables already committed
                    // earlier in this response keep their new rows.
                    if (Splash0.db.inTransaction()) {
                        Splash0.db.endTransaction();
                    }
                    // The retry rebuilds the same four parameters. The flag is set after the post
                    // call, which returns before any response is handled, so the retried request's
                    // own failure finds the flag set and stops.
                    if (!ReloadGet_all_data_master) {
                        RequestParams params = new RequestParams();
                        params.put("userid", "" + Splash0.userSession.getUserId());
                        params.put("DeviceId", ConstantsValue.DeviceId);
                        params.put("DeviceType", ConstantsValue.DEVICETYPE);
                        params.put("version", ConstantsValue.versionNo);
                        Get_all_data_master(params);
                        ReloadGet_all_data_master = true;
                    }

                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                // An HTTP error or timeout takes the same single-retry path as a parse error,
                // sharing the same flag.
                if (!ReloadGet_all_data_master) {
                    RequestParams params = new RequestParams();
                    params.put("userid", "" + Splash0.userSession.getUserId());
                    params.put("DeviceId", ConstantsValue.DeviceId);
                    params.put("DeviceType", ConstantsValue.DEVICETYPE);
                    params.put("version", ConstantsValue.versionNo);
                    Get_all_data_master(params);
                    ReloadGet_all_data_master = true;
                }

            }

        });
    }


    /**
     * Sends a POST to the Get_Blog_List endpoint. When success is 50, it replaces the blog,
     * slider-image, blog-image, like, comment and share tables. It also replaces the current
     * trscdate's rows in the water, workout, calories and sleep counter tables, then loads
     * SliderMaster and calls fetchwithstocknew. Any other success value ends the chain without a
     * retry.
     */
    public void Get_Blog_List(final RequestParams params) {

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40 * 1000); // 40 Sec
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_U);
        client.post(EndPoints.Get_Blog_List, params, new AsyncHttpResponseHandler() {

            public void onSuccess(final String content) {
                // A null body does nothing at all: no write, no next step and no retry.
                if (content != null) {
                    try {
                        JSONObject jobj = new JSONObject(content);
                        // This endpoint signals success with 50, while Get_all_data_master uses 1.
                        if (jobj.getInt("success") == 50) {


                            JSONArray jobj_mbl = jobj.getJSONArray("UserBlog");
                            // An array is skipped only when it prints exactly as [[]], a single
                            // empty inner array. A plain [] passes this test, so the table is
                            // cleared and nothing is inserted.
                            if (!jobj_mbl.toString().equals("[[]]")) {
                                // The table is removed before the transaction begins. The delete
                                // is therefore not undone if a row then fails to parse and the
                                // catch block ends the transaction.
                                SQLOperation.DeleteTable(Tablecreation.BlogMaster);
                                // Ten placeholders. The tenth column, loaddatadate, receives
                                // today's date, not a field from the response.
                                String queryInsert = "INSERT INTO " + Tablecreation.BlogMaster + "(" + "PK_BlogId" + "," + "FK_PersonId" + "," + "Title" + ","
                                        + "Description" + "," + "Image" + "," + "VideoURL" + "," + "WebURL" + "," + "IsActive" + "," + "BlogType"
                                        + "," + "loaddatadate" + ") VALUES (?,?,?,?,?,?,?,?,?,?)";
                                Splash0.db.beginTransaction();
                                SQLiteStatement statemendt = Splash0.db.compileStatement(queryInsert);
                                for (int i = 0; i < jobj_mbl.length(); i++) {
                                    JSONObject jobj1 = jobj_mbl.getJSONObject(i);
                                    String PK_BlogId = jobj1.getString("PK_BlogId");
                                    String FK_PersonId = jobj1.getString("FK_PersonId");
                                    String Title = jobj1.getString("Title");
                                    String Description = jobj1.getString("Description");
                                    String Image = jobj1.getString("Image");
                                    String VideoURL = jobj1.getString("VideoURL");
                                    String WebURL = jobj1.getString("WebURL");
                                    String IsActive = jobj1.getString("IsActive");
                                    String BlogType = jobj1.getString("BlogType");
                                    String loaddatadae = ConstantsValue.TodayDate;

                                    statemendt.bindString(1, PK_BlogId);
                                    statemendt.bindString(2, FK_PersonId);
                                    statemendt.bindString(3, Title);
                                    statemendt.bindString(4, Description);
                                    statemendt.bindString(5, Image);
                                    statemendt.bindString(6, VideoURL);
                                    statemendt.bindString(7, WebURL);
                                    statemendt.bindString(8, IsActive);
                                    statemendt.bindString(9, BlogType);
                                    statemendt.bindString(10, loaddatadae);
                                    statemendt.execute();
                                    statemendt.clearBindings();
                                }
                                Splash0.db.setTransactionSuccessful();
                                Splash0.db.endTransaction();
                            }

                            // App slider images get a loaddate stamp, like the master tables,
                            // along with id, type and imageurl.
                            JSONArray jobj_mmap = jobj.getJSONArray("AppSliderImages");
                            if (!jobj_mmap.toString().equals("[[]]")) {
                                SQLOperation.DeleteTable(Tablecreation.AppSliderImages);
                                String queryInsert = "INSERT INTO " + Tablecreation.AppSliderImages + "(" + "id" + "," + "type" + "," + "imageurl" + ","
                                        + "loaddate" +  ") VALUES (?,?,?,?)";
                                Splash0.db.beginTransaction();
                                SQLiteStatement statemendt = Splash0.db.compileStatement(queryInsert);
                                for (int i = 0; i < jobj_mmap.length(); i++) {
                                    JSONObject jobj1 = jobj_mmap.getJSONObject(i);
                                    String id = jobj1.getString("id");
                                    String type = jobj1.getString("type");
                                    String imageurl = jobj1.getString("imageurl");
                                    String loaddate = ConstantsValue.TodayDate;
                                    statemendt.bindString(1, id);
                                    statemendt.bindString(2, type);
                                    statemendt.bindString(3, imageurl);
                                    statemendt.bindString(4, loaddate);
                                    statemendt.execute();
                                    statemendt.clearBindings();
                                }
                                Splash0.db.setTransactionSuccessful();
                                Splash0.db.endTransaction();
                            }

                            JSONArray jobj_mmapimage = jobj.getJSONArray("UserBlogImages");
                            if (!jobj_mmapimage.toString().equals("[[]]")) {
                                SQLOperation.DeleteTable(Tablecreation.UserBlogImages);
                                // UserBlogImages has no date column. Each of its rows holds only
                                // the four response fields.
                                String queryInsert = "INSERT INTO " + Tablecreation.UserBlogImages + "(" + "id" + "," + "blogid" + "," + "BlogImage" + ","
                                        + "IsActive" +  ") VALUES (?,?,?,?)";
                                Splash0.db.beginTransaction();
                                SQLiteStatement statemendt = Splash0.db.compileStatement(queryInsert);
                                for (int i = 0; i < jobj_mmapimage.length(); i++) {
                                    JSONObject jobj1 = jobj_mmapimage.getJSONObject(i);
                                    String id = jobj1.getString("id");
                                    String blogid = jobj1.getString("blogid");
                                    String BlogImage = jobj1.getString("BlogImage");
                                    String IsActive = jobj1.getString("IsActive");

                                    statemendt.bindString(1, id);
                                    statemendt.bindString(2, blogid);
                                    statemendt.bindString(3, BlogImage);
                                    statemendt.bindString(4, IsActive);

                                    statemendt.execute();
                                    statemendt.clearBindings();
                                }
                                Splash0.db.setTransactionSuccessful();
                                Splash0.db.endTransaction();
                            }

                            JSONArray jbloglike = jobj.getJSONArray("BlogLike");
                            if (!jbloglike.toString().equals("[[]]")) {
                                SQLOperation.DeleteTable(Tablecreation.BlogLike);

                                // Like rows store showval as received, alongside the blog id and
                                // user id keys.
                                String queryInsertOrder = "INSERT INTO " + Tablecreation.BlogLike + "(" + "PK_LikeId" + "," + "FK_BlogId" + "," + "FK_UrbanUserId" + ","
                                        + "showval" + ") VALUES (?,?,?,?)";
                                Splash0.db.beginTransaction();
                                SQLiteStatement statementOrder = Splash0.db.compileStatement(queryInsertOrder);
                                for (int i = 0; i < jbloglike.length(); i++) {
                                    JSONObject jobj1 = jbloglike.getJSONObject(i);
                                    String PK_LikeId = jobj1.getString("PK_LikeId");
                                    String FK_BlogId = jobj1.getString("FK_BlogId");
                                    String FK_UrbanUserId = jobj1.getString("FK_UrbanUserId");
                                    String showval = jobj1.getString("showval");

                                    statementOrder.bindString(1, PK_LikeId);
                                    statementOrder.bindString(2, FK_BlogId);
                                    statementOrder.bindString(3, FK_UrbanUserId);
                                    statementOrder.bindString(4, showval);

                                    statementOrder.execute();
                                    statementOrder.clearBindings();
                                }
                                Splash0.db.setTransactionSuccessful();
                                Splash0.db.endTransaction();
                            }

                            JSONArray jobj_mblogcomment = jobj.getJSONArray("BlogComment");
                            if (!jobj_mblogcomment.toString().equals("[[]]")) {
                                SQLOperation.DeleteTable(Tablecreation.BlogComment);
                                // Six columns. Position 5 takes the converted comment date, not
                                // the raw CommentDate text.
                                String queryInsert = "INSERT INTO " + Tablecreation.BlogComment + "(" + "PK_CommentId" + "," + "FK_BlogId" + "," + "FK_UrbanUserId" + ","
                                        + "Comment" + "," + "CommentDate" + "," + "showval" +  ") VALUES (?,?,?,?,?,?)";
                                Splash0.db.beginTransaction();
                                SQLiteStatement statemendt = Splash0.db.compileStatement(queryInsert);
                                for (int i = 0; i < jobj_mblogcomment.length(); i++) {
                                    JSONObject jobj1 = jobj_mblogcomment.getJSONObject(i);
                                    String PK_CommentId = jobj1.getString("PK_CommentId");
                                    String FK_BlogId = jobj1.getString("FK_BlogId");
                                    String FK_UrbanUserId = jobj1.getString("FK_UrbanUserId");
                                    String Comment = jobj1.getString("Comment");
                                    String CommentDate = jobj1.getString("CommentDate");
                                    String showval = jobj1.getString("showval");


                                    // CommentDate holds a nested JSON object as text, and only its
                                    // date field is used. If that text is not an object,
                                    // JSONException aborts the rest of the handler through the
                                    // catch block.
                                    JSONObject Json_date = new JSONObject(CommentDate);
                                    String CommentDate2 = Json_date.getString("date");
                                    // A literal ".000000" fractional-seconds suffix is removed
                                    // before Utility.convertResponseToNewDate1 reformats the
                                    // value. A value with any other suffix reaches the converter
                                    // unchanged.
                                    CommentDate2 = CommentDate2.replace(".000000", "");
                                    CommentDate2 = Utility.convertResponseToNewDate1(CommentDate2);


                                    statemendt.bindString(1, PK_CommentId);
                                    statemendt.bindString(2, FK_BlogId);
                                    statemendt.bindString(3, FK_UrbanUserId);
                                    statemendt.bindString(4, Comment);
                                    statemendt.bindString(5, CommentDate2);
                                    statemendt.bindString(6, showval);

                                    statemendt.execute();
                                    statemendt.clearBindings();
                                }
                                Splash0.db.setTransactionSuccessful();
                                Splash0.db.endTransaction();
                            }

                            JSONArray jobj_mshare = jobj.getJSONArray("BlogShare");
                            if (!jobj_mshare.toString().equals("[[]]")) {
                                SQLOperation.DeleteTable(Tablecreation.BlogShare);
                                String queryInsert = "INSERT INTO " + Tablecreation.BlogShare + "(" + "PK_shareId" + "," + "FK_BlogId" + "," + "FK_UrbanUserId" + ","
                                        + "showval" +  ") VALUES (?,?,?,?)";
                                Splash0.db.beginTransaction();
                                SQLiteStatement statemendt = Splash0.db.compileStatement(queryInsert);
                                for (int i = 0; i < jobj_mshare.length(); i++) {
                                    JSONObject jobj1 = jobj_mshare.getJSONObject(i);
                                    String PK_shareId = jobj1.getString("PK_shareId");
                                    String FK_BlogId = jobj1.getString("FK_BlogId");
                                    String FK_UrbanUserId = jobj1.getString("FK_UrbanUserId");
                                    String showval = jobj1.getString("showval");

                                    statemendt.bindString(1, PK_shareId);
                                    statemendt.bindString(2, FK_BlogId);
                                    statemendt.bindString(3, FK_UrbanUserId);
                                    statemendt.bindString(4, showval);

                                    statemendt.execute();
                                    statemendt.clearBindings();
                                }
                                Splash0.db.setTransactionSuccessful();
                                Splash0.db.endTransaction();
                            }

                            JSONArray jobj_watercounter = jobj.getJSONArray("WaterCounter");
                            if (!jobj_watercounter.toString().equals("[[]]")) {
                                // Only rows for ConstantsValue.CallTrscDate are deleted, and the
                                // rest of the table stays. Inserted rows take trscdate from each
                                // response row, so a row for another date is added next to any
                                // existing rows for that date.
                                String deleteQuery = "DELETE FROM " + Tablecreation.watercounter + " WHERE trscdate='" + ConstantsValue.CallTrscDate + "'";
                                Splash0.db.execSQL(deleteQuery);

                                // Three columns: the row's own trscdate, the waterglass count and
                                // an uploadstatus.
                                String queryInsert = "INSERT INTO " + Tablecreation.watercounter + "(" + "trscdate" + "," + "waterglass" +  "," + "uploadstatus" + ") VALUES (?,?,?)";
                                Splash0.db.beginTransaction();
                                SQLiteStatement statemendt = Splash0.db.compileStatement(queryInsert);
                                for (int i = 0; i < jobj_watercounter.length(); i++) {
                                    JSONObject jobj1 = jobj_watercounter.getJSONObject(i);

                                    String trscdate = jobj1.getString("trscdate");
                                    String waterglass = jobj1.getString("waterglass");

                                    statemendt.bindString(1, trscdate);
                                    statemendt.bindString(2, waterglass);
                                    // Every counter row written from the server response gets
                                    // uploadstatus "Y". Only rows created elsewhere can carry
                                    // another value.
                                    statemendt.bindString(3, "Y");

                                    statemendt.execute();
                                    statemendt.clearBindings();
                                }
                                Splash0.db.setTransactionSuccessful();
                                Splash0.db.endTransaction();
                            }


                            JSONArray jobj_workoutcounter = jobj.getJSONArray("WorkoutCounter");
                            if (!jobj_workoutcounter.toString().equals("[[]]")) {
                                // The workout counter follows the same rule as the water counter:
                                // it deletes only CallTrscDate's rows, then inserts the response
                                // rows with their own dates.
                                String deleteQuery = "DELETE FROM " + Tablecreation.workoutcounter + " WHERE trscdate='" + ConstantsValue.CallTrscDate + "'";
                                Splash0.db.execSQL(deleteQuery);

                                String queryInsert = "INSERT INTO " + Tablecreation.workoutcounter + "(" + "woroutid" + "," + "trscdate" +  "," + "setval" + "," + "reps"  + "," + "timeval" + "," + "timeunit" + "," + "uploadstatus" + ") VALUES (?,?,?,?,?,?,?)";
                                Splash0.db.beginTransaction();
                                SQLiteStatement statemendt = Splash0.db.compileStatement(queryInsert);
                                for (int i = 0; i < jobj_workoutcounter.length(); i++) {
                                    JSONObject jobj1 = jobj_workoutcounter.getJSONObject(i);

                                    // The response key workoutid is stored in the woroutid column.
                                    String woroutid = jobj1.getString("workoutid");
                                    String trscdate = jobj1.getString("trscdate");
                                    String setval = jobj1.getString("setval");
                                    String reps = jobj1.getString("reps");
                                    String timeval = jobj1.getString("timeval");
                                    String timeunit = jobj1.getString("timeunit");

                                    statemendt.bindString(1, woroutid);
                                    statemendt.bindString(2, trscdate);
                                    statemendt.bindString(3, setval);
                                    statemendt.bindString(4, reps);

                                    statemendt.bindString(5, timeval);
                                    statemendt.bindString(6, timeunit);
                                    statemendt.bindString(7, "Y");

                                    statemendt.execute();
                                    statemendt.clearBindings();
                                }
                                Splash0.db.setTransactionSuccessful();
                                Splash0.db.endTransaction();
                            }

                            JSONArray jobj_caloriescounter = jobj.getJSONArray("CaloriesCounter");
                            if (!jobj_caloriescounter.toString().equals("[[]]")) {
                                // The calories counter deletes only the rows for CallTrscDate
                                // before inserting. Each inserted row carries its own schedulecode
                                // and itemcode.
                                String deleteQuery = "DELETE FROM " + Tablecreation.caloriescounter + " WHERE trscdate='" + ConstantsValue.CallTrscDate + "'";
                                Splash0.db.execSQL(deleteQuery);

                                // There are 14 columns and 14 placeholders. The last position is
                                // the constant uploadstatus "Y".
                                String queryInsert = "INSERT INTO " + Tablecreation.caloriescounter + "(" + "schedulecode" + "," + "itemcode" +  "," + "trscdate" + "," + "unit" + "," + "category" + "," + "calories" + "," + "itemval" + "," + "itemname" + "," + "itemunit" + "," + "protein" + "," + "carbs" + "," + "fats" + "," + "fiber" + "," + "uploadstatus"
                                         + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                                Splash0.db.beginTransaction();
                                SQLiteStatement statemendt = Splash0.db.compileStatement(queryInsert);
                                for (int i = 0; i < jobj_caloriescounter.length(); i++) {
                                    JSONObject jobj1 = jobj_caloriescounter.getJSONObject(i);

                                    String schedulecode = jobj1.getString("schedulecode");
                                    String itemcode = jobj1.getString("itemcode");
                                    String trscdate = jobj1.getString("trscdate");
                                    String unit = jobj1.getString("unit");
                                    String category = jobj1.getString("category");
                                    String calories = jobj1.getString("calories");
                                    String itemval = jobj1.getString("itemval");
                                    String itemname = jobj1.getString("itemname");
                                    String itemunit = jobj1.getString("itemunit");
                                    String protein = jobj1.getString("protein");
                                    String carbs = jobj1.getString("carbs");
                                    String fats = jobj1.getString("fats");
                                    String fiber = jobj1.getString("fiber");


                                    statemendt.bindString(1, schedulecode);
                                    statemendt.bindString(2, itemcode);
                                    statemendt.bindString(3, trscdate);
                                    statemendt.bindString(4, unit);

                                    statemendt.bindString(5, category);
                                    statemendt.bindString(6, calories);
                                    statemendt.bindString(7, itemval);
                                    statemendt.bindString(8, itemname);
                                    statemendt.bindString(9, itemunit);

                                    statemendt.bindString(10, protein);
                                    statemendt.bindString(11, carbs);
                                    statemendt.bindString(12, fats);
                                    statemendt.bindString(13, fiber);
                                    statemendt.bindString(14, "Y");

                                    statemendt.execute();
                                    statemendt.clearBindings();
                                }
                                Splash0.db.setTransactionSuccessful();
                                Splash0.db.endTransaction();
                            }

                            JSONArray jobj_sleepcounter = jobj.getJSONArray("SleepCounter");
                            if (!jobj_sleepcounter.toString().equals("[[]]")) {
                                // The sleep counter also deletes only CallTrscDate's rows before
                                // inserting, and stores sleeptime and wakeuptime as received text.
                                String deleteQuery = "DELETE FROM " + Tablecreation.sleepcounter + " WHERE trscdate='" + ConstantsValue.CallTrscDate + "'";
                                Splash0.db.execSQL(deleteQuery);

                                String queryInsert = "INSERT INTO " + Tablecreation.sleepcounter + "(" + "trscdate" + "," + "sleeptime" + ","  + "wakeuptime" +  "," + "uploadstatus" + ") VALUES (?,?,?,?)";
                                Splash0.db.beginTransaction();
                                SQLiteStatement statemendt = Splash0.db.compileStatement(queryInsert);
                                for (int i = 0; i < jobj_sleepcounter.length(); i++) {
                                    JSONObject jobj1 = jobj_sleepcounter.getJSONObject(i);
                                    String trscdate = jobj1.getString("trscdate");
                                    String sleeptime = jobj1.getString("sleeptime");
                                    String wakeuptime = jobj1.getString("wakeuptime");
                                    statemendt.bindString(1, trscdate);
                                    statemendt.bindString(2, sleeptime);
                                    statemendt.bindString(3, wakeuptime);
                                    statemendt.bindString(4, "Y");

                                    statemendt.execute();
                                    statemendt.clearBindings();
                                }
                                Splash0.db.setTransactionSuccessful();
                                Splash0.db.endTransaction();
                            }

                            // SliderMaster is written to the Sliderimage table. FullECommMaster
                            // loads the same table from its own SliderMaster array, so whichever
                            // of the two runs later decides its contents.
                            JSONArray jsonslider = jobj.getJSONArray("SliderMaster");
                            if (!jsonslider.toString().equals("[[]]")) {
                                SQLOperation.DeleteTable(Tablecreation.Sliderimage);
                                // The response key imageurl is bound to the column imageUrl, at
                                // position 3 of 10.
                                String queryInsert = "INSERT INTO " + Tablecreation.Sliderimage + "(" + "id" + "," + "stampuserid" + "," + "imageUrl" + "," + "type" + "," + "status" + ", " + "subtitle"
                                        + "," + "title" + ", " + "creationdate" + "," + "creationtime" + "," + "stampusername" + ") VALUES (?,?,?,?,?,?,?,?,?,?)";
                                Splash0.db.beginTransaction();
                                SQLiteStatement statemendt = Splash0.db.compileStatement(queryInsert);
                                for (int i = 0; i < jsonslider.length(); i++) {
                                    JSONObject jobj1 = jsonslider.getJSONObject(i);
                                    String id = jobj1.getString("id");
                                    String stampuserid = jobj1.getString("stampuserid");
                                    String imageurl = jobj1.getString("imageurl");
                                    String type = jobj1.getString("type");
                                    String status = jobj1.getString("status");
                                    String subtitle = jobj1.getString("subtitle");
                                    String title = jobj1.getString("title");
                                    String creationdate = jobj1.getString("creationdate");
                                    String creationtime = jobj1.getString("creationtime");
                                    String stampusername = jobj1.getString("stampusername");

                                    statemendt.bindString(1, id);
                                    statemendt.bindString(2, stampuserid);
                                    statemendt.bindString(3, imageurl);
                                    statemendt.bindString(4, type);
                                    statemendt.bindString(5, status);
                                    statemendt.bindString(6, subtitle);
                                    statemendt.bindString(7, title);
                                    statemendt.bindString(8, creationdate);
                                    statemendt.bindString(9, creationtime);
                                    statemendt.bindString(10, stampusername);

                                    statemendt.execute();
                                    statemendt.clearBindings();
                                }
                                Splash0.db.setTransactionSuccessful();
                                Splash0.db.endTransaction();
                            }

                            // fetchwithstocknew is sent with no parameters. It is reached only
                            // after every table in this response has been written.
                            RequestParams params=new RequestParams();
                            fetchwithstocknew(params);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // As in the master handler, only the transaction that was open when
                        // parsing failed is ended unmarked. Tables committed earlier in this
                        // response keep their new data.
                        if (Splash0.db.inTransaction()) {
                            Splash0.db.endTransaction();
                        }
                        // The flag is set before the retry here, the reverse of the order in
                        // Get_all_data_master. With an asynchronous post, the outcome is the same:
                        // one retry at most.
                        if (!ReloadGet_Blog_List) {
                            ReloadGet_Blog_List = true;
                            RequestParams params = new RequestParams();
                            params.put("userid", "" + Splash0.userSession.getUserId());
                            params.put("trscdate", ConstantsValue.CallTrscDate);
                            params.put("DeviceId", ConstantsValue.DeviceId);
                            params.put("DeviceType", ConstantsValue.DEVICETYPE);
                            params.put("version", ConstantsValue.versionNo);
                            Get_Blog_List(params);
                        }
                    }
                }
            }

            public void onFailure(int statusCode, Throwable error, String content) {
                // An HTTP failure uses the same flag as a parse error, so only one retry happens
                // in total across the two paths.
                if (!ReloadGet_Blog_List) {
                    ReloadGet_Blog_List = true;
                    RequestParams params = new RequestParams();
                    params.put("userid", "" + Splash0.userSession.getUserId());
                    params.put("trscdate", ConstantsValue.CallTrscDate);
                    params.put("DeviceId", ConstantsValue.DeviceId);
                    params.put("DeviceType", ConstantsValue.DEVICETYPE);
                    params.put("version", ConstantsValue.versionNo);
                    Get_Blog_List(params);
                }
            }

        });
    }


    /**
     * Sends an empty POST to fetchwithstocknew with the E header and expects a top-level JSON
     * array. Every element becomes one ItemMasterFetchNew row, with names resolved for its ids and
     * a composed fullItemName. It then counts today's E_ItemqtyFetch rows to choose between
     * FullECommMaster and getcaetitem.
     */
    public void fetchwithstocknew(final RequestParams rp) {
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40 * 1000); // 40 Sec
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_E);
        client.post(EndPoints.fetchwithstocknew, rp, new AsyncHttpResponseHandler() {

            public void onSuccess(String content) {
                if (content != null) {
                    try {
                        // The body must be an array. An object body throws and goes to the retry
                        // path.
                        JSONArray jobj = new JSONArray(content);
                        // No emptiness test is made here. An empty [] response clears the table
                        // and leaves it empty.
                        SQLOperation.DeleteTable(Tablecreation.ItemMasterFetchNew);
                        // There are 42 columns and 42 placeholders. The last two are stock and
                        // fullItemName.
                        String queryInsert = "INSERT INTO " + Tablecreation.ItemMasterFetchNew + "(" + "id" + "," + "maincatid" + "," + "maincatname" + "," + "subcatid1"
                                + "," + "subcatname1" + "," + "subcatid2" + "," + "subcatname2" + "," + "itemtypeid" + "," + "itemtypename" + ", " + "flavourid" + "," + "flavourname" + "," + "weightid" + "," + "weightname" + ","
                                + "servingid" + "," + "servingname" + ", " + "qtyid" + ", " + "qtyname" + ", " + "name" + ", " + "itemimage" + "," + "orderid" + "," + "shortdescription" + "," + "rate" + "," + "discountrate" + ", " + "goldrate" + ","
                                + "deliverystamp" + ", " + "features" + "," + "longdescription" + "," + "descriptiontitle" + "," + "imageurl1" + "," + "imageurl2" + ","+"imageurl3" + "," + "imageurl4"+ "," + "imageurl5" + "," +"imageurl6" + "," +"imageurl7" + "," + "status" + "," + "creationdate" + "," + "creationtime" + "," + "stampuserid" + "," + "stampusername"+ "," + "stock"+ "," + "fullItemName" + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                        // All rows share one transaction. An exception in the name lookups inside
                        // the loop also ends it unmarked through the catch block.
                        Splash0.db.beginTransaction();
                        SQLiteStatement statemendt = Splash0.db.compileStatement(queryInsert);
                        for (int i = 0; i < jobj.length(); i++) {
                            JSONObject jobj1 = jobj.getJSONObject(i);
                            String id = jobj1.getString("id");
                            String maincatid = jobj1.getString("maincatid");

                            // An id of "0" means the field is not set. The lookup is skipped and
                            // the name is stored as an empty string.
                            String maincatname = "";
                            if (!maincatid.equals("0")) {
                                // The SQLOperation lookups run before FullECommMaster in this
                                // chain. Any data they read from tables that method fills
                                // therefore comes from an earlier load.
                                maincatname = SQLOperation.GetMainCatName(maincatid);
                            }
                            String subcatid1 = jobj1.getString("subcatid1");
                            String subcatname1 = "";
                            if (!subcatid1.equals("0")) {
                                subcatname1 = SQLOperation.Getsubcat1name(subcatid1);
                            }

                            String subcatid2 = jobj1.getString("subcatid2");
                            String subcatname2 = "";
                            if (!subcatid2.equals("0")) {
                                subcatname2 = SQLOperation.Getsubcat2name(subcatid2);
                            }

                            String itemtypeid = jobj1.getString("itemtypeid");
                            String itemtypename = "";
                            if (!itemtypeid.equals("0")) {
                                itemtypename = SQLOperation.Getitemtypename(itemtypeid);
                            }

                            String flavourid = jobj1.getString("flavourid");
                            String flavourname = "";
                            if (!flavourid.equals("0")) {
                                flavourname = SQLOperation.Getflavourname(flavourid);
                            }

                            String weightid = jobj1.getString("weightid");
                            String weightname = "";
                            if (!weightid.equals("0")) {
                                weightname = SQLOperation.Getweghtiname(weightid);
                            }

                            String servingid = jobj1.getString("servingid");
                            String servingname = "";
                            if (!servingid.equals("0")) {
                                servingname = SQLOperation.Getservingname(servingid);
                            }

                            String qtyid = jobj1.getString("qtyid");
                            String qtyname = "";
                            if (!qtyid.equals("0")) {
                                qtyname = SQLOperation.Getqtyname(qtyid);
                            }


                            // The builder composes fullItemName from the item name followed by
                            // weight, serving and quantity names and a flavour in parentheses,
                            // adding each part only when its id is not "0".
                            StringBuilder builder=new StringBuilder();


                            String name = jobj1.getString("name");
                            String itemimage = jobj1.getString("itemimage");
                            String orderid = jobj1.getString("orderid");
                            String shortdescription = jobj1.getString("shortdescription");
                            String rate = jobj1.getString("rate");
                            String discountrate = jobj1.getString("discountrate");
                            String goldrate = jobj1.getString("goldrate");
                            String deliverystamp = jobj1.getString("deliverystamp");
                            String features = jobj1.getString("features");
                            String longdescription = jobj1.getString("longdescription");
                            String descriptiontitle = jobj1.getString("descriptiontitle");
                            String imageurl1 = jobj1.getString("imageurl1");
                            String imageurl2 = jobj1.getString("imageurl2");
                            String imageurl3 = jobj1.getString("imageurl3");
                            String imageurl4 = jobj1.getString("imageurl4");
                            String imageurl5 = jobj1.getString("imageurl5");

                            String imageurl6 = jobj1.getString("imageurl6");
                            String imageurl7 = jobj1.getString("imageurl7");

                            String status = jobj1.getString("status");
                            String creationdate = jobj1.getString("creationdate");
                            String creationtime = jobj1.getString("creationtime");
                            String stampuserid = jobj1.getString("stampuserid");
                            String stampusername = jobj1.getString("stampusername");
                            String stock = jobj1.getString("stock");

                            // For example, name "Whey", weightid "4" resolving to "1 kg",
                            // servingid "0", qtyid "2" resolving to "2 Pack" and flavourid "7"
                            // resolving to "Chocolate" give "Whey 1 kg 2 Pack (Chocolate)".
                            builder.append(name);
                            if (!weightid.equals("0")) {
                                builder.append(" ");
                                builder.append(weightname);
                            }

                            if (!servingid.equals("0")) {
                                builder.append(" ");
                                builder.append(servingname);
                            }

                            if (!qtyid.equals("0")) {
                                builder.append(" ");
                                builder.append(qtyname);
                            }


                            // The flavour is appended last and in parentheses, after the weight,
                            // serving and quantity parts.
                            if (!flavourid.equals("0")) {
                                builder.append(" (");
                                builder.append(flavourname);
                                builder.append(")");
                            }

                            String fullItemName=builder.toString();

                            // The binding order follows the column list: each id is followed by
                            // its resolved name, then come the raw response fields, then stock and
                            // fullItemName last.
                            statemendt.bindString(1, id);
                            statemendt.bindString(2, maincatid);
                            statemendt.bindString(3, maincatname);
                            statemendt.bindString(4, subcatid1);
                            statemendt.bindString(5, subcatname1);
                            statemendt.bindString(6, subcatid2);
                            statemendt.bindString(7, subcatname2);
                            statemendt.bindString(8, itemtypeid);
                            statemendt.bindString(9, itemtypename);
                            statemendt.bindString(10, flavourid);
                            statemendt.bindString(11, flavourname);
                            statemendt.bindString(12, weightid);
                            statemendt.bindString(13, weightname);

                            statemendt.bindString(14, servingid);
                            statemendt.bindString(15, servingname);
                            statemendt.bindString(16, qtyid);
                            statemendt.bindString(17, qtyname);
                            statemendt.bindString(18, name);

                            statemendt.bindString(19, itemimage);
                            statemendt.bindString(20, orderid);
                            statemendt.bindString(21, shortdescription);
                            statemendt.bindString(22, rate);
                            statemendt.bindString(23, discountrate);
                            statemendt.bindString(24, goldrate);
                            statemendt.bindString(25, deliverystamp);
                            statemendt.bindString(26, features);
                            statemendt.bindString(27, longdescription);
                            statemendt.bindString(28, descriptiontitle);
                            statemendt.bindString(29, imageurl1);
                            statemendt.bindString(30, imageurl2);
                            statemendt.bindString(31, imageurl3);
                            statemendt.bindString(32, imageurl4);
                            statemendt.bindString(33, imageurl5);

                            statemendt.bindString(34, imageurl6);
                            statemendt.bindString(35, imageurl7);
                            statemendt.bindString(36, status);
                            statemendt.bindString(37, creationdate);
                            statemendt.bindString(38, creationtime);
                            statemendt.bindString(39, stampuserid);
                            statemendt.bindString(40, stampusername);
                            statemendt.bindString(41, stock);
                            statemendt.bindString(42, fullItemName);

                            statemendt.execute();
                            statemendt.clearBindings();
                        }
                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();

                       // FullECommMaster stamps E_ItemqtyFetch with TodayDate, so any row for
                       // today means the catalog tables were already loaded today.
                       String sql = "SELECT * FROM " + Tablecreation.E_ItemqtyFetch + " WHERE loaddate='" + ConstantsValue.TodayDate + "'";
                       Cursor c = Splash0.db.rawQuery(sql, null);

                       int count = c.getCount();
                       c.close();
                       // Zero rows sends the chain through FullECommMaster, which then calls
                       // getcaetitem itself. Otherwise only the cart count is refreshed.
                       if (count == 0) {
                           RequestParams emptyParams = new RequestParams();
                           FullECommMaster(emptyParams);

                       } else {
                           RequestParams emptyParams = new RequestParams();
                           getcaetitem(emptyParams);
                       }


                    } catch (Exception e) {
                        e.printStackTrace();
                        if (Splash0.db.inTransaction()) {
                            Splash0.db.endTransaction();
                        }
                        if (!Reloaditemmasterfetch) {
                            Reloaditemmasterfetch = true;
                            RequestParams emptyParams = new RequestParams();

                            fetchwithstocknew(emptyParams);
                        }
                    }
                }
            }


            // An HTTP failure logs a debug line and takes the same single retry as a parse error.
            public void onFailure(int statusCode, Throwable error, String content) {
                Log.d("AMD", "AMD");
                if (!Reloaditemmasterfetch) {
                    Reloaditemmasterfetch = true;
                    RequestParams emptyParams = new RequestParams();
                    fetchwithstocknew(emptyParams);
                }
            }
        });
    }


    /**
     * Sends an empty POST to FullECommMaster and loads nine arrays in order: MainCat, SubCat1,
     * SubCat2, ItemType, ItemFlv, ItemWeight, ItemServingPerBox, ItemQty and SliderMaster. It then
     * calls getcaetitem. Unlike the other loaders, it clears each table even when the array is
     * empty.
     */
    public void FullECommMaster(final RequestParams rp) {
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40 * 1000); // 40 Sec
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_E);
        client.post(EndPoints.FullECommMaster, rp, new AsyncHttpResponseHandler() {
            public void onSuccess(String content) {
                if (content != null) {
                    try {
                        // The whole response is one JSON object. Every one of the nine keys must
                        // be present, or getJSONArray throws and the remaining tables are skipped.
                        JSONObject jobj = new JSONObject(content);

                        JSONArray jobj_item = jobj.getJSONArray("MainCat");
                        // The table is cleared before its transaction begins. If a later row fails
                        // to parse, the table stays empty or partly loaded while the catch block
                        // retries.
                        SQLOperation.DeleteTable(Tablecreation.MainCategoryMaster);


                        String queryInsert = "INSERT INTO " + Tablecreation.MainCategoryMaster + "(" + "id" + ","
                                + "name" + "," + "imageurl" + "," + "orderid" + ", " + "status" + "," + "creationdate" + "," + "creationtime" + ","
                                + "stampuserid" + ", " + "stampusername" + ", " + "sub1count" + "," + "loaddate" + ") VALUES (?,?,?,?,?,?,?,?,?,?,?)";
                        Splash0.db.beginTransaction();

                        SQLiteStatement statemendt = Splash0.db.compileStatement(queryInsert);

                        for (int i = 0; i < jobj_item.length(); i++) {
                            JSONObject jobj1 = jobj_item.getJSONObject(i);
                            String id = jobj1.getString("id");
                            String name = jobj1.getString("name");
                            String imageurl = jobj1.getString("imageurl");
                            String orderid = jobj1.getString("orderid");
                            String status = jobj1.getString("status");
                            String creationdate = jobj1.getString("creationdate");
                            String creationtime = jobj1.getString("creationtime");
                            String stampuserid = jobj1.getString("stampuserid");
                            String stampusername = jobj1.getString("stampusername");
                            // sub1count is stored as the constant "0". The response is not read
                            // for it.
                            String sub1count = "0";
                            String loaddate = ConstantsValue.TodayDate;

                            statemendt.bindString(1, id);
                            statemendt.bindString(2, name);
                            statemendt.bindString(3, imageurl);
                            statemendt.bindString(4, orderid);
                            statemendt.bindString(5, status);
                            statemendt.bindString(6, creationdate);
                            statemendt.bindString(7, creationtime);
                            statemendt.bindString(8, stampuserid);
                            statemendt.bindString(9, stampusername);
                            statemendt.bindString(10, sub1count);
                            statemendt.bindString(11, loaddate);

                            statemendt.execute();
                            statemendt.clearBindings();
                        }
                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();


                        JSONArray jobj_item2 = jobj.getJSONArray("SubCat1");
                        SQLOperation.DeleteTable(Tablecreation.SubCategoryMaster1);
                        String queryInsert2 = "INSERT INTO " + Tablecreation.SubCategoryMaster1 + "(" + "id" + ","
                                + "maincatid" + "," + "name" + "," + "orderid" + ", " + "imageurl" + ","
                                + "status" + "," + "creationdate" + "," + "creationtime" + ","+ "stampuserid" + "," + "stampusername"+ ","+ "mainname"+ ","+ "loaddate" +  ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
                        Splash0.db.beginTransaction();

                        SQLiteStatement statemendt2 = Splash0.db.compileStatement(queryInsert2);

                        for (int i = 0; i < jobj_item2.length(); i++) {
                            JSONObject jobj1 = jobj_item2.getJSONObject(i);
                            String id = jobj1.getString("id");
                            String maincatid = jobj1.getString("maincatid");
                            String name = jobj1.getString("name");
                            String orderid = jobj1.getString("orderid");
                            String imageurl = jobj1.getString("imageurl");
                            String status = jobj1.getString("status");

                            String creationdate = jobj1.getString("creationdate");
                            String creationtime = jobj1.getString("creationtime");
                            String stampuserid = jobj1.getString("stampuserid");
                            String stampusername = jobj1.getString("stampusername");
                            String loaddate = ConstantsValue.TodayDate;

                            statemendt2.bindString(1, id);
                            statemendt2.bindString(2, maincatid);
                            statemendt2.bindString(3, name);
                            statemendt2.bindString(4, orderid);
                            statemendt2.bindString(5, imageurl);
                            statemendt2.bindString(6, status);
                            statemendt2.bindString(7, creationdate);
                            statemendt2.bindString(8, creationtime);
                            statemendt2.bindString(9, stampuserid);
                            statemendt2.bindString(10, stampusername);

                            // Position 11, the mainname column, is stored as an empty string. The
                            // response has no such field.
                            statemendt2.bindString(11, "");
                            statemendt2.bindString(12, loaddate);

                            statemendt2.execute();
                            statemendt2.clearBindings();
                        }
                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();


                        JSONArray jobj_item3 = jobj.getJSONArray("SubCat2");
                        SQLOperation.DeleteTable(Tablecreation.SubCategoryMaster2);
                        String queryInsert3 = "INSERT INTO " + Tablecreation.SubCategoryMaster2 + "(" + "id" + ","
                                + "maincatid" + "," + "subcatid1" + "," + "name" + ",  " + "orderid" + ","
                                + "imageurl" + "," + "status" + "," + "creationdate" + "," + "creationtime" + ","
                                + "stampuserid" + ", " + "stampusername" + ", " + "sub1name" + ", " + "mainname" + "," + "loaddate" + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                        Splash0.db.beginTransaction();

                        SQLiteStatement statemendt3 = Splash0.db.compileStatement(queryInsert3);

                        for (int i = 0; i < jobj_item3.length(); i++) {
                            JSONObject jobj1 = jobj_item3.getJSONObject(i);
                            String id = jobj1.getString("id");
                            String maincatid = jobj1.getString("maincatid");
                            String subcatid1 = jobj1.getString("subcatid1");
                            String name = jobj1.getString("name");
                            String orderid = jobj1.getString("orderid");
                            String imageurl = jobj1.getString("imageurl");
                            String status = jobj1.getString("status");
                            String creationdate = jobj1.getString("creationdate");
                            String creationtime = jobj1.getString("creationtime");
                            String stampuserid = jobj1.getString("stampuserid");
                            String stampusername = jobj1.getString("stampusername");
                            String loaddate = ConstantsValue.TodayDate;

                            statemendt3.bindString(1, id);
                            statemendt3.bindString(2, maincatid);
                            statemendt3.bindString(3, subcatid1);
                            statemendt3.bindString(4, name);
                            statemendt3.bindString(5, orderid);
                            statemendt3.bindString(6, imageurl);
                            statemendt3.bindString(7, status);
                            statemendt3.bindString(8, creationdate);
                            statemendt3.bindString(9, creationtime);
                            statemendt3.bindString(10, stampuserid);

                            statemendt3.bindString(11, stampusername);
                            // sub1name and mainname are stored as empty strings. Only the ids from
                            // the response fill this table.
                            statemendt3.bindString(12, "");
                            statemendt3.bindString(13, "");
                            statemendt3.bindString(14, loaddate);
                            statemendt3.execute();
                            statemendt3.clearBindings();
                        }
                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();


                        JSONArray jobj_item4 = jobj.getJSONArray("ItemType");
                        SQLOperation.DeleteTable(Tablecreation.E_ItemTypeFetch);
                        String queryInsert4 = "INSERT INTO " + Tablecreation.E_ItemTypeFetch + "(" + "id" + ","
                                + "typename" + "," + "status" + "," + "creationdate" + "," + "creationtime"
                                + "," + "stampuserid" + "," + "stampusername" + "," + "loaddate" + ") VALUES (?,?,?,?,?,?,?,?)";
                        Splash0.db.beginTransaction();

                        SQLiteStatement statemendt4 = Splash0.db.compileStatement(queryInsert4);

                        for (int i = 0; i < jobj_item4.length(); i++) {
                            JSONObject jobj1 = jobj_item4.getJSONObject(i);
                            String id = jobj1.getString("id");
                            String typename = jobj1.getString("typename");
                            String status = jobj1.getString("status");
                            String creationdate = jobj1.getString("creationdate");
                            String creationtime = jobj1.getString("creationtime");
                            String stampuserid = jobj1.getString("stampuserid");
                            String stampusername = jobj1.getString("stampusername");
                            String loaddate = ConstantsValue.TodayDate;

                            statemendt4.bindString(1, id);
                            statemendt4.bindString(2, typename);
                            statemendt4.bindString(3, status);
                            statemendt4.bindString(4, creationdate);
                            statemendt4.bindString(5, creationtime);
                            statemendt4.bindString(6, stampuserid);
                            statemendt4.bindString(7, stampusername);
                            statemendt4.bindString(8, loaddate);

                            statemendt4.execute();
                            statemendt4.clearBindings();
                        }
                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();


                        JSONArray jobj_item5 = jobj.getJSONArray("ItemFlv");
                        SQLOperation.DeleteTable(Tablecreation.E_ItemFlavour);
                        // The flavour table keeps the main, sub1 and sub2 ids with each flavour,
                        // plus today's loaddate.
                        String queryInsert5 = "INSERT INTO " + Tablecreation.E_ItemFlavour + "(" + "id" + "," + "maincatid" + "," + "subcatid1" + "," + "subcatid2" + "," + "name" + "," + "status" + "," + "creationdate" + "," + "creationtime" + "," + "stampuserid" + "," + "stampusername" + "," + "loaddate" + ") VALUES (?,?,?,?,?,?,?,?,?,?,?)";
                        Splash0.db.beginTransaction();

                        SQLiteStatement statemendt5 = Splash0.db.compileStatement(queryInsert5);

                        for (int i = 0; i < jobj_item5.length(); i++) {
                            JSONObject jobj1 = jobj_item5.getJSONObject(i);
                            String id = jobj1.getString("id");
                            String maincatid = jobj1.getString("maincatid");
                            String subcatid1 = jobj1.getString("subcatid1");
                            String subcatid2 = jobj1.getString("subcatid2");
                            String name = jobj1.getString("name");
                            String status = jobj1.getString("status");
                            String creationdate = jobj1.getString("creationdate");
                            String creationtime = jobj1.getString("creationtime");
                            String stampuserid = jobj1.getString("stampuserid");
                            String stampusername = jobj1.getString("stampusername");
                            String loaddate = ConstantsValue.TodayDate;

                            statemendt5.bindString(1, id);
                            statemendt5.bindString(2, maincatid);
                            statemendt5.bindString(3, subcatid1);
                            statemendt5.bindString(4, subcatid2);
                            statemendt5.bindString(5, name);
                            statemendt5.bindString(6, status);
                            statemendt5.bindString(7, creationdate);
                            statemendt5.bindString(8, creationtime);
                            statemendt5.bindString(9, stampuserid);
                            statemendt5.bindString(10, stampusername);
                            statemendt5.bindString(11, loaddate);
                            statemendt5.execute();
                            statemendt5.clearBindings();
                        }
                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();


                        JSONArray jobj_item6 = jobj.getJSONArray("ItemWeight");
                        SQLOperation.DeleteTable(Tablecreation.E_ItemWeightFetch);
                        // Weight rows also carry flavourid, so a weight is tied to a category path
                        // and a flavour.
                        String queryInsert6 = "INSERT INTO " + Tablecreation.E_ItemWeightFetch + "(" + "id" + "," + "maincatid" + "," + "subcatid1" + "," + "subcatid2" + "," + "flavourid" + "," + "weight" + "," + "status" + "," + "creationdate" + "," + "creationtime" + "," + "stampuserid" + "," + "stampusername" +"," + "loaddate" + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
                        Splash0.db.beginTransaction();

                        SQLiteStatement statemendt6 = Splash0.db.compileStatement(queryInsert6);

                        for (int i = 0; i < jobj_item6.length(); i++) {
                            JSONObject jobj1 = jobj_item6.getJSONObject(i);
                            String id = jobj1.getString("id");
                            String maincatid = jobj1.getString("maincatid");
                            String subcatid1 = jobj1.getString("subcatid1");
                            String subcatid2 = jobj1.getString("subcatid2");
                            String flavourid = jobj1.getString("flavourid");
                            String weight = jobj1.getString("weight");
                            String status = jobj1.getString("status");
                            String creationdate = jobj1.getString("creationdate");
                            String creationtime = jobj1.getString("creationtime");
                            String stampuserid = jobj1.getString("stampuserid");
                            String stampusername = jobj1.getString("stampusername");
                            String loaddate = ConstantsValue.TodayDate;

                            statemendt6.bindString(1, id);
                            statemendt6.bindString(2, maincatid);
                            statemendt6.bindString(3, subcatid1);
                            statemendt6.bindString(4, subcatid2);
                            statemendt6.bindString(5, flavourid);
                            statemendt6.bindString(6, weight);
                            statemendt6.bindString(7, status);
                            statemendt6.bindString(8, creationdate);
                            statemendt6.bindString(9, creationtime);
                            statemendt6.bindString(10, stampuserid);
                            statemendt6.bindString(11, stampusername);
                            statemendt6.bindString(12, loaddate);

                            statemendt6.execute();
                            statemendt6.clearBindings();
                        }
                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();


                        JSONArray jobj_item7 = jobj.getJSONArray("ItemServingPerBox");
                        SQLOperation.DeleteTable(Tablecreation.E_ItemServingperBoxFetch);
                        // Serving-per-box rows hold only an id, a name, the audit fields and
                        // loaddate.
                        String queryInsert7 = "INSERT INTO " + Tablecreation.E_ItemServingperBoxFetch + "(" + "id" + "," + "name" + "," + "status" + "," + "creationdate" + "," + "creationtime" + "," + "stampuserid" + "," + "stampusername" + "," + "loaddate" + ") VALUES (?,?,?,?,?,?,?,?)";
                        Splash0.db.beginTransaction();

                        SQLiteStatement statemendt7 = Splash0.db.compileStatement(queryInsert7);

                        for (int i = 0; i < jobj_item7.length(); i++) {
                            JSONObject jobj1 = jobj_item7.getJSONObject(i);
                            String id = jobj1.getString("id");
                            String name = jobj1.getString("name");
                            String status = jobj1.getString("status");
                            String creationdate = jobj1.getString("creationdate");
                            String creationtime = jobj1.getString("creationtime");
                            String stampuserid = jobj1.getString("stampuserid");
                            String stampusername = jobj1.getString("stampusername");
                            String loaddate = ConstantsValue.TodayDate;

                            statemendt7.bindString(1, id);
                            statemendt7.bindString(2, name);
                            statemendt7.bindString(3, status);
                            statemendt7.bindString(4, creationdate);
                            statemendt7.bindString(5, creationtime);
                            statemendt7.bindString(6, stampuserid);
                            statemendt7.bindString(7, stampusername);
                            statemendt7.bindString(8, loaddate);

                            statemendt7.execute();
                            statemendt7.clearBindings();
                        }
                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();



                        JSONArray jobj_item8 = jobj.getJSONArray("ItemQty");
                        // E_ItemqtyFetch is loaded last among the catalog tables. Its
                        // today-stamped rows are what fetchwithstocknew checks to skip this whole
                        // method on a later run.
                        SQLOperation.DeleteTable(Tablecreation.E_ItemqtyFetch);
                        String queryInsert8 = "INSERT INTO " + Tablecreation.E_ItemqtyFetch + "(" + "id" + "," + "maincatid" + "," + "subcatid1" + "," + "subcatid2" + "," + "qty" + ","
                                + "status" + "," + "creationdate" + "," + "creationtime" + "," + "stampuserid" + "," + "stampusername" + "," + "loaddate" + ") VALUES (?,?,?,?,?,?,?,?,?,?,?)";
                        Splash0.db.beginTransaction();

                        SQLiteStatement statemendt8 = Splash0.db.compileStatement(queryInsert8);

                        for (int i = 0; i < jobj_item8.length(); i++) {
                            JSONObject jobj1 = jobj_item8.getJSONObject(i);
                            String id = jobj1.getString("id");
                            String maincatid = jobj1.getString("maincatid");
                            String subcatid1 = jobj1.getString("subcatid1");
                            String subcatid2 = jobj1.getString("subcatid2");
                            String qty = jobj1.getString("qty");
                            String status = jobj1.getString("status");
                            String creationdate = jobj1.getString("creationdate");
                            String creationtime = jobj1.getString("creationtime");
                            String stampuserid = jobj1.getString("stampuserid");
                            String stampusername = jobj1.getString("stampusername");
                            String loaddate = ConstantsValue.TodayDate;

                            statemendt8.bindString(1, id);
                            statemendt8.bindString(2, maincatid);
                            statemendt8.bindString(3, subcatid1);
                            statemendt8.bindString(4, subcatid2);
                            statemendt8.bindString(5, qty);
                            statemendt8.bindString(6, status);
                            statemendt8.bindString(7, creationdate);
                            statemendt8.bindString(8, creationtime);
                            statemendt8.bindString(9, stampuserid);
                            statemendt8.bindString(10, stampusername);
                            statemendt8.bindString(11, loaddate);

                            statemendt8.execute();
                            statemendt8.clearBindings();
                        }
                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();

                        JSONArray jsonslider = jobj.getJSONArray("SliderMaster");
                        SQLOperation.DeleteTable(Tablecreation.Sliderimage);
                        // The queryInsert and statemendt variables from the first table are reused
                        // here for the slider table, after the first statement's transaction has
                        // ended.
                        queryInsert = "INSERT INTO " + Tablecreation.Sliderimage + "(" + "id" + "," + "stampuserid" + "," + "imageUrl" + "," + "type" + "," + "status" + ", " + "subtitle"
                                + "," + "title" + ", " + "creationdate" + "," + "creationtime" + "," + "stampusername" + ") VALUES (?,?,?,?,?,?,?,?,?,?)";
                        Splash0.db.beginTransaction();
                        statemendt = Splash0.db.compileStatement(queryInsert);
                        for (int i = 0; i < jsonslider.length(); i++) {
                            JSONObject jobj1 = jsonslider.getJSONObject(i);
                            String id = jobj1.getString("id");
                            String stampuserid = jobj1.getString("stampuserid");
                            String imageurl = jobj1.getString("imageurl");
                            String type = jobj1.getString("type");
                            String status = jobj1.getString("status");
                            String subtitle = jobj1.getString("subtitle");
                            String title = jobj1.getString("title");
                            String creationdate = jobj1.getString("creationdate");
                            String creationtime = jobj1.getString("creationtime");
                            String stampusername = jobj1.getString("stampusername");

                            statemendt.bindString(1, id);
                            statemendt.bindString(2, stampuserid);
                            statemendt.bindString(3, imageurl);
                            statemendt.bindString(4, type);
                            statemendt.bindString(5, status);
                            statemendt.bindString(6, subtitle);
                            statemendt.bindString(7, title);
                            statemendt.bindString(8, creationdate);
                            statemendt.bindString(9, creationtime);
                            statemendt.bindString(10, stampusername);

                            statemendt.execute();
                            statemendt.clearBindings();
                        }
                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();

                        RequestParams emptyParams = new RequestParams();

                        // getcaetitem is called only after all nine tables have committed.
                        getcaetitem(emptyParams);

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Only the open transaction is ended unmarked. Tables loaded earlier in
                        // this response stay committed.
                        if (Splash0.db.inTransaction()) {
                            Splash0.db.endTransaction();
                        }
                        // The retry is sent before the flag is set. Because the post returns
                        // without waiting, the retried request's own failure still finds the flag
                        // set.
                        if (!reloadfullitem) {
                            RequestParams emptyParams = new RequestParams();
                            FullECommMaster(emptyParams);
                            reloadfullitem = true;
                        }
                    }
                }
            }

            public void onFailure(int statusCode, Throwable error, String content) {
                if (!reloadfullitem) {
                    RequestParams emptyParams = new RequestParams();
                    FullECommMaster(emptyParams);
                    reloadfullitem = true;
                }
            }
        });
    }


    /**
     * Sends an empty POST with the E header to useritemcartgetdetail, with
     * ConstantsValue.PK_UrbanUserId appended to the URL path. It stores the number of elements in
     * the returned array in the static ConstantsValue.CartCount. It is the end of the chain and
     * writes nothing to the database.
     */
    private void getcaetitem(final RequestParams rp) {
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40 * 1000); // 40 Sec
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_E);
        client.post(EndPoints.useritemcartgetdetail + ConstantsValue.PK_UrbanUserId, rp, new AsyncHttpResponseHandler() {
            public void onSuccess(String content) {
                if (content != null) {
                    try {
                        // The exact text "[]" gives 0 without parsing. A body such as [ ] with a
                        // space is parsed and also gives 0.
                        if(content.equals("[]")){
                            ConstantsValue.CartCount=0;
                        }else {
                            JSONArray jobj = new JSONArray(content);
                            // The count is the array length. A body with 3 elements sets CartCount
                            // to 3, whatever the elements contain.
                            ConstantsValue.CartCount = jobj.length();
                        }
                    } catch (Exception e) {
                        // A body that is not a JSON array throws here, and CartCount keeps its
                        // previous value unless the single retry succeeds.
                        e.printStackTrace();
                        if (!Reloadgetcaetitem) {
                            Reloadgetcaetitem = true;
                            RequestParams emptyParams = new RequestParams();
                            getcaetitem(emptyParams);
                        }
                    }
                }
            }
            public void onFailure(int statusCode, Throwable error, String content) {
                // An HTTP failure shares the same flag as a parse error, so only one retry is sent
                // across both paths.
                if (!Reloadgetcaetitem) {
                    Reloadgetcaetitem = true;
                    RequestParams emptyParams = new RequestParams();
                    getcaetitem(emptyParams);
                }
            }
        });
    }
}
