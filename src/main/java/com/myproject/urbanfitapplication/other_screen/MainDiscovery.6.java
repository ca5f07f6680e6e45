package com.myproject.urbanfitapplication.other_screen;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteStatement;
import android.support.v4.app.Fragment;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.myproject.urbanfitapplication.back_service.DataMasterService;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.CustomProgress;
import com.myproject.urbanfitapplication.utils.EndPoints;
import com.myproject.urbanfitapplication.utils.SQLOperation;
import com.myproject.urbanfitapplication.utils.Tablecreation;
import com.myproject.urbanfitapplication.utils.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that posts to the Get_Blog_List endpoint and copies each list in the reply into its
 * local SQLite table, then calls Loadblog. All writes go through the shared Splash0.db handle.
 */
public class MainDiscovery extends Fragment {

    CustomProgress customProgress;
    /**
     * Static, so one flag covers every instance for the whole process. Only the two retry paths
     * set it, and nothing in this class sets it back to false, so after one retry no later failure
     * is retried.
     */
    public static boolean ReloadGet_Blog_List = false;

    /**
     * customProgress must be set before this is called, because it is read on the first line. The
     * activity argument is used only to stop and start DataMasterService after a successful reply.
     * Retries pass getActivity() in its place.
     */
    public void Get_Blog_List(RequestParams params, final Activity activity) {
        // Shows the dialog only when it is not already up, so a call made while it is visible does
        // not show it a second time.
        if (!customProgress.isShowing()) {
            customProgress.show();
        }
        // Each call, including a retry, builds its own client with the same timeout and header.
        AsyncHttpClient client = new AsyncHttpClient();
        // The timeout is 40000 ms, which is 40 seconds.
        client.setTimeout(40000);

        // Every request carries this authorization header. Without it the reply would not be
        // expected to hold the lists below.
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_U);
        client.post(EndPoints.Get_Blog_List, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                if (response != null) {
                    try {
                        JSONObject jObject = new JSONObject(response);
                        // getInt throws JSONException if "success" is missing or not a number.
                        // That leads to the catch block below, which can retry.
                        int success_code = jObject.getInt("success");

                        // Only code 50 changes the database. Any other code writes nothing and
                        // does not reach the dismiss calls in this branch.
                        if (success_code == 50) {

                            // each list is skipped when the server sends "[[]]"
                            JSONArray UserBlogarray = jObject.getJSONArray("UserBlog");
                            // Only the exact text "[[]]" skips a list. A plain empty array "[]"
                            // does not match, so its table is cleared and no rows are inserted.
                            if (!UserBlogarray.toString().equals("[[]]")) {
                                // Full replace: every existing row is removed first, then the
                                // server's list is written as it stands.
                                SQLOperation.DeleteTable(Tablecreation.BlogMaster);
                                Splash0.db.beginTransaction();
                                String BlogMasterSql = "INSERT INTO " + Tablecreation.BlogMaster + "(PK_BlogId,FK_PersonId,Title,Description,Image,VideoURL,WebURL,IsActive,BlogType,loaddatadate) VALUES (?,?,?,?,?,?,?,?,?,?)";
                                // The statement is compiled once and reused for every row.
                                // clearBindings after each execute stops a value from one row
                                // carrying over to the next.
                                SQLiteStatement BlogMasterstmt = Splash0.db.compileStatement(BlogMasterSql);
                                // getJSONObject and getString throw JSONException on a non-object
                                // element or a missing key. That stops the remaining arrays.
                                // Tables already committed keep their new rows, and control goes
                                // to the retry path.
                                for (int i = 0; i < UserBlogarray.length(); i++) {
                                    JSONObject c = UserBlogarray.getJSONObject(i);
                                    String blogid = c.getString("PK_BlogId");
                                    String userid = c.getString("FK_PersonId");
                                    String Title = c.getString("Title");
                                    String Description = c.getString("Description");
                                    String Image = c.getString("Image");
                                    String VideoURL = c.getString("VideoURL");
                                    String WebURL = c.getString("WebURL");
                                    String IsActive = c.getString("IsActive");
                                    String BlogType = c.getString("BlogType");
                                    BlogMasterstmt.bindString(1, blogid);
                                    BlogMasterstmt.bindString(2, userid);
                                    BlogMasterstmt.bindString(3, Title);
                                    BlogMasterstmt.bindString(4, Description);
                                    BlogMasterstmt.bindString(5, Image);
                                    BlogMasterstmt.bindString(6, VideoURL);
                                    BlogMasterstmt.bindString(7, WebURL);
                                    BlogMasterstmt.bindString(8, IsActive);
                                    BlogMasterstmt.bindString(9, BlogType);
                                    // loaddatadate is taken from ConstantsValue.TodayDate on the
                                    // device, not from the server.
                                    BlogMasterstmt.bindString(10, ConstantsValue.TodayDate);
                                    BlogMasterstmt.execute();
                                    BlogMasterstmt.clearBindings();
                                }
                                // Without setTransactionSuccessful, endTransaction rolls back
                                // every insert in the loop.
                                Splash0.db.setTransactionSuccessful();
                                Splash0.db.endTransaction();
                            }

                            JSONArray AppSliderImagesarray = jObject.getJSONArray("AppSliderImages");
                            if (!AppSliderImagesarray.toString().equals("[[]]")) {
                                // Whole-table replace, as with the blog list above.
                                SQLOperation.DeleteTable(Tablecreation.AppSliderImages);

                                Splash0.db.beginTransaction();
                                String BlogMasterSql = "INSERT INTO " + Tablecreation.AppSliderImages + "(id,type,imageurl,loaddate) VALUES (?,?,?,?)";
                                SQLiteStatement BlogMasterstmt = Splash0.db.compileStatement(BlogMasterSql);
                                for (int i = 0; i < AppSliderImagesarray.length(); i++) {
                                    JSONObject c = AppSliderImagesarray.getJSONObject(i);
                                    String id = c.getString("id");
                                    String type = c.getString("type");
                                    String imageurl = c.getString("imageurl");
                                    // loaddate comes from the device, like loaddatadate in the
                                    // blog table.
                                    String loaddate = ConstantsValue.TodayDate;
                                    BlogMasterstmt.bindString(1, id);
                                    BlogMasterstmt.bindString(2, type);
                                    BlogMasterstmt.bindString(3, imageurl);
                                    BlogMasterstmt.bindString(4, loaddate);
                                    BlogMasterstmt.execute();
                                    BlogMasterstmt.clearBindings();
                                }
                                Splash0.db.setTransactionSuccessful();
                                Splash0.db.endTransaction();
                            }

                            JSONArray UserBlogImagesarray = jObject.getJSONArray("UserBlogImages");
                            if (!UserBlogImagesarray.toString().equals("[[]]")) {
                                // Whole-table replace of the blog image rows.
                                SQLOperation.DeleteTable(Tablecreation.UserBlogImages);
                                Splash0.db.beginTransaction();
                                String BlogMasterSql = "INSERT INTO " + Tablecreation.UserBlogImages + "(id,blogid,BlogImage,IsActive) VALUES (?,?,?,?)";
                                SQLiteStatement BlogMasterstmt = Splash0.db.compileStatement(BlogMasterSql);
                                for (int i = 0; i < UserBlogImagesarray.length(); i++) {
                                    JSONObject c = UserBlogImagesarray.getJSONObject(i);
                                    String id = c.getString("id");
                                    String blogid = c.getString("blogid");
                                    String BlogImage = c.getString("BlogImage");
                                    String IsActive = c.getString("IsActive");
                                    BlogMasterstmt.bindString(1, id);
                                    BlogMasterstmt.bindString(2, blogid);
                                    BlogMasterstmt.bindString(3, BlogImage);
                                    BlogMasterstmt.bindString(4, IsActive);
                                    BlogMasterstmt.execute();
                                    BlogMasterstmt.clearBindings();
                                }
                                Splash0.db.setTransactionSuccessful();
                                Splash0.db.endTransaction();
                            }

                            JSONArray BlogLikearray = jObject.getJSONArray("BlogLike");
                            if (!BlogLikearray.toString().equals("[[]]")) {
                                // Whole-table replace. showval is stored as the server sent it.
                                SQLOperation.DeleteTable(Tablecreation.BlogLike);
                                Splash0.db.beginTransaction();
                                String BlogMasterSql = "INSERT INTO " + Tablecreation.BlogLike + "(PK_LikeId,FK_BlogId,FK_UrbanUserId,showval) VALUES (?,?,?,?)";
                                SQLiteStatement BlogMasterstmt = Splash0.db.compileStatement(BlogMasterSql);
                                for (int i = 0; i < BlogLikearray.length(); i++) {
                                    JSONObject c = BlogLikearray.getJSONObject(i);
                                    String pk_likeid = c.getString("PK_LikeId");
                                    String fk_blogid = c.getString("FK_BlogId");
                                    String fk_urbanuserid = c.getString("FK_UrbanUserId");
                                    String showval = c.getString("showval");
                                    BlogMasterstmt.bindString(1, pk_likeid);
                                    BlogMasterstmt.bindString(2, fk_blogid);
                                    BlogMasterstmt.bindString(3, fk_urbanuserid);
                                    BlogMasterstmt.bindString(4, showval);
                                    BlogMasterstmt.execute();
                                    BlogMasterstmt.clearBindings();
                                }
                                Splash0.db.setTransactionSuccessful();
                                Splash0.db.endTransaction();
                            }

                            JSONArray BlogCommentarray = jObject.getJSONArray("BlogComment");
                            if (!BlogCommentarray.toString().equals("[[]]")) {
                                // Whole-table replace. CommentDate is stored in converted form,
                                // not as the server's text.
                                SQLOperation.DeleteTable(Tablecreation.BlogComment);
                                Splash0.db.beginTransaction();
                                String BlogMasterSql = "INSERT INTO " + Tablecreation.BlogComment + "(PK_CommentId,FK_BlogId,FK_UrbanUserId,Comment,CommentDate,showval) VALUES (?,?,?,?,?,?)";
                                SQLiteStatement BlogMasterstmt = Splash0.db.compileStatement(BlogMasterSql);
                                for (int i = 0; i < BlogCommentarray.length(); i++) {
                                    JSONObject c = BlogCommentarray.getJSONObject(i);
                                    String PK_CommentId = c.getString("PK_CommentId");
                                    String FK_BlogId = c.getString("FK_BlogId");
                                    String FK_UrbanUserId = c.getString("FK_UrbanUserId");
                                    String Comment = c.getString("Comment");
                                    String CommentDate = c.getString("CommentDate");
                                    String showval = c.getString("showval");
                                    // CommentDate holds a JSON object whose "date" field carries the timestamp
                                    JSONObject timedate = new JSONObject(CommentDate);
                                    // Removes the literal ".000000" fraction so only whole seconds
                                    // reach the converter. Any other fraction text stays in place.
                                    String sql_date = timedate.getString("date").replace(".000000", "");
                                    // The stored comment date is the output of this conversion.
                                    String newdate = Utility.convertResponseToNewDate1(sql_date);
                                    BlogMasterstmt.bindString(1, PK_CommentId);
                                    BlogMasterstmt.bindString(2, FK_BlogId);
                                    BlogMasterstmt.bindString(3, FK_UrbanUserId);
                                    BlogMasterstmt.bindString(4, Comment);
                                    BlogMasterstmt.bindString(5, newdate);
                                    BlogMasterstmt.bindString(6, showval);
                                    BlogMasterstmt.execute();
                                    BlogMasterstmt.clearBindings();
                                }
                                Splash0.db.setTransactionSuccessful();
                                Splash0.db.endTransaction();
                            }

                            JSONArray BlogShareSring = jObject.getJSONArray("BlogShare");
                            if (!BlogShareSring.toString().equals("[[]]")) {
                                // Whole-table replace of the share rows.
                                SQLOperation.DeleteTable(Tablecreation.BlogShare);
                                Splash0.db.beginTransaction();
                                String BlogMasterSql = "INSERT INTO " + Tablecreation.BlogShare + "(PK_shareId,FK_BlogId,FK_UrbanUserId,showval) VALUES (?,?,?,?)";
                                SQLiteStatement BlogMasterstmt = Splash0.db.compileStatement(BlogMasterSql);
                                for (int i = 0; i < BlogShareSring.length(); i++) {
                                    JSONObject c = BlogShareSring.getJSONObject(i);
                                    String PK_shareId = c.getString("PK_shareId");
                                    String FK_BlogId = c.getString("FK_BlogId");
                                    String FK_UrbanUserId = c.getString("FK_UrbanUserId");
                                    String showval = c.getString("showval");
                                    BlogMasterstmt.bindString(1, PK_shareId);
                                    BlogMasterstmt.bindString(2, FK_BlogId);
                                    BlogMasterstmt.bindString(3, FK_UrbanUserId);
                                    BlogMasterstmt.bindString(4, showval);
                                    BlogMasterstmt.execute();
                                    BlogMasterstmt.clearBindings();
                                }
                                Splash0.db.setTransactionSuccessful();
                                Splash0.db.endTransaction();
                            }

                            JSONArray WaterCounterArray = jObject.getJSONArray("WaterCounter");
                            if (!WaterCounterArray.toString().equals("[[]]")) {
                                // Unlike the blog lists, the counter tables are not cleared. Only
                                // rows whose trscdate equals ConstantsValue.CallTrscDate are
                                // removed. Rows for other dates stay, and each server row is
                                // inserted with the trscdate it carries.
                                Splash0.db.execSQL("DELETE FROM " + Tablecreation.watercounter + " WHERE " + "trscdate" + "='" + ConstantsValue.CallTrscDate + "'");
                                Splash0.db.beginTransaction();
                                String BlogMasterSql = "INSERT INTO " + Tablecreation.watercounter + "(trscdate,waterglass,uploadstatus)" + " VALUES " + "(?,?,?)";
                                SQLiteStatement BlogMasterstmt = Splash0.db.compileStatement(BlogMasterSql);
                                for (int i = 0; i < WaterCounterArray.length(); i++) {
                                    JSONObject c = WaterCounterArray.getJSONObject(i);
                                    String actualdate = c.getString("trscdate");
                                    String waterglass = c.getString("waterglass");
                                    BlogMasterstmt.bindString(1, actualdate);
                                    BlogMasterstmt.bindString(2, waterglass);
                                    // Rows written from the server reply are stored with
                                    // uploadstatus "Y".
                                    BlogMasterstmt.bindString(3, "Y");
                                    BlogMasterstmt.execute();
                                    BlogMasterstmt.clearBindings();
                                }
                                Splash0.db.setTransactionSuccessful();
                                Splash0.db.endTransaction();
                            }

                            JSONArray WorkoutCounterArray = jObject.getJSONArray("WorkoutCounter");
                            if (!WorkoutCounterArray.toString().equals("[[]]")) {
                                // Clears only the CallTrscDate rows, as for the water counter.
                                Splash0.db.execSQL("DELETE FROM " + Tablecreation.workoutcounter + " WHERE " + "trscdate" + "='" + ConstantsValue.CallTrscDate + "'");
                                Splash0.db.beginTransaction();
                                // The column is named woroutid while the JSON key is "workoutid".
                                // Both spellings must stay as they are to match the table and the
                                // reply.
                                String BlogMasterSql = "INSERT INTO " + Tablecreation.workoutcounter + "(woroutid,trscdate,setval,reps,timeval,timeunit,uploadstatus)" + " VALUES " + "(?,?,?,?,?,?,?)";
                                SQLiteStatement BlogMasterstmt = Splash0.db.compileStatement(BlogMasterSql);
                                for (int i = 0; i < WorkoutCounterArray.length(); i++) {
                                    JSONObject c = WorkoutCounterArray.getJSONObject(i);
                                    String workoutid = c.getString("workoutid");
                                    String actualdate = c.getString("trscdate");
                                    String setval = c.getString("setval");
                                    String reps = c.getString("reps");
                                    String timeval = c.getString("timeval");
                                    String timeunit = c.getString("timeunit");
                                    BlogMasterstmt.bindString(1, workoutid);
                                    BlogMasterstmt.bindString(2, actualdate);
                                    BlogMasterstmt.bindString(3, setval);
                                    BlogMasterstmt.bindString(4, reps);
                                    BlogMasterstmt.bindString(5, timeval);
                                    BlogMasterstmt.bindString(6, timeunit);
                                    // Server rows get uploadstatus "Y", as in the other counters.
                                    BlogMasterstmt.bindString(7, "Y");
                                    BlogMasterstmt.execute();
                                    BlogMasterstmt.clearBindings();
                                }
                                Splash0.db.setTransactionSuccessful();
                                Splash0.db.endTransaction();
                            }

                            JSONArray CaloriesCounterArray = jObject.getJSONArray("CaloriesCounter");
                            if (!CaloriesCounterArray.toString().equals("[[]]")) {
                                // Clears only the CallTrscDate rows, as for the other counters.
                                Splash0.db.execSQL("DELETE FROM " + Tablecreation.caloriescounter + " WHERE " + "trscdate" + "='" + ConstantsValue.CallTrscDate + "'");
                                Splash0.db.beginTransaction();
                                // The column order puts itemcode second and trscdate third, while
                                // the fields are read in a different order below. Bind indexes
                                // follow this column list, not the read order.
                                String BlogMasterSql = "INSERT INTO " + Tablecreation.caloriescounter + "(schedulecode,itemcode,trscdate,unit,category,calories,itemval,itemname,itemunit,protein,carbs,fats,fiber,uploadstatus)" + " VALUES " + "(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                                SQLiteStatement BlogMasterstmt = Splash0.db.compileStatement(BlogMasterSql);
                                for (int i = 0; i < CaloriesCounterArray.length(); i++) {
                                    JSONObject c = CaloriesCounterArray.getJSONObject(i);
                                    String schedulecode = c.getString("schedulecode");
                                    String actualdate = c.getString("trscdate");
                                    String itemcode = c.getString("itemcode");
                                    String unit = c.getString("unit");
                                    String category = c.getString("category");
                                    String calories = c.getString("calories");
                                    String itemval = c.getString("itemval");
                                    String itemname = c.getString("itemname");
                                    String itemunit = c.getString("itemunit");
                                    String protein = c.getString("protein");
                                    String carbs = c.getString("carbs");
                                    String fats = c.getString("fats");
                                    String fiber = c.getString("fiber");
                                    BlogMasterstmt.bindString(1, schedulecode);
                                    BlogMasterstmt.bindString(2, itemcode);
                                    // Index 3 is trscdate to match the column list, even though
                                    // the value is read before itemcode.
                                    BlogMasterstmt.bindString(3, actualdate);
                                    BlogMasterstmt.bindString(4, unit);
                                    BlogMasterstmt.bindString(5, category);
                                    BlogMasterstmt.bindString(6, calories);
                                    BlogMasterstmt.bindString(7, itemval);
                                    BlogMasterstmt.bindString(8, itemname);
                                    BlogMasterstmt.bindString(9, itemunit);
                                    BlogMasterstmt.bindString(10, protein);
                                    BlogMasterstmt.bindString(11, carbs);
                                    BlogMasterstmt.bindString(12, fats);
                                    BlogMasterstmt.bindString(13, fiber);
                                    BlogMasterstmt.bindString(14, "Y");
                                    BlogMasterstmt.execute();
                                    BlogMasterstmt.clearBindings();
                                }
                                Splash0.db.setTransactionSuccessful();
                                Splash0.db.endTransaction();
                            }

                            JSONArray SleepCounterArray = jObject.getJSONArray("SleepCounter");
                            if (!SleepCounterArray.toString().equals("[[]]")) {
                                // Clears only the CallTrscDate rows. Sleep and wake times are
                                // stored as the server's text.
                                Splash0.db.execSQL("DELETE FROM " + Tablecreation.sleepcounter + " WHERE " + "trscdate" + "='" + ConstantsValue.CallTrscDate + "'");
                                Splash0.db.beginTransaction();
                                String BlogMasterSql = "INSERT INTO " + Tablecreation.sleepcounter + "(trscdate,sleeptime,wakeuptime,uploadstatus)" + " VALUES " + "(?,?,?,?)";
                                SQLiteStatement BlogMasterstmt = Splash0.db.compileStatement(BlogMasterSql);
                                for (int i = 0; i < SleepCounterArray.length(); i++) {
                                    JSONObject c = SleepCounterArray.getJSONObject(i);
                                    String actualdate = c.getString("trscdate");
                                    String sleeptime = c.getString("sleeptime");
                                    String wakeuptime = c.getString("wakeuptime");
                                    BlogMasterstmt.bindString(1, actualdate);
                                    BlogMasterstmt.bindString(2, sleeptime);
                                    BlogMasterstmt.bindString(3, wakeuptime);
                                    BlogMasterstmt.bindString(4, "Y");
                                    BlogMasterstmt.execute();
                                    BlogMasterstmt.clearBindings();
                                }
                                Splash0.db.setTransactionSuccessful();
                                Splash0.db.endTransaction();
                            }

                            JSONArray SliderMasterarray = jObject.getJSONArray("SliderMaster");
                            if (!SliderMasterarray.toString().equals("[[]]")) {
                                // Whole-table replace of the slider rows.
                                SQLOperation.DeleteTable(Tablecreation.Sliderimage);
                                Splash0.db.beginTransaction();
                                String BlogMasterSql = "INSERT INTO " + Tablecreation.Sliderimage + "(id ,stampuserid,imageUrl,type,status, subtitle," +
                                        "title, " + "creationdate,creationtime," + "stampusername)" + " VALUES " + "(?,?,?,?,?,?,?,?,?,?)";
                                SQLiteStatement BlogMasterstmt = Splash0.db.compileStatement(BlogMasterSql);
                                for (int i = 0; i < SliderMasterarray.length(); i++) {
                                    JSONObject c = SliderMasterarray.getJSONObject(i);
                                    String id = c.getString("id");
                                    String stampuserid = c.getString("stampuserid");
                                    // The JSON key is lowercase "imageurl", and it fills the
                                    // imageUrl column.
                                    String imageUrl = c.getString("imageurl");
                                    String type = c.getString("type");
                                    String status = c.getString("status");
                                    String subtitle = c.getString("subtitle");
                                    String title = c.getString("title");
                                    String creationdate = c.getString("creationdate");
                                    String creationtime = c.getString("creationtime");
                                    String stampusername = c.getString("stampusername");
                                    BlogMasterstmt.bindString(1, id);
                                    BlogMasterstmt.bindString(2, stampuserid);
                                    BlogMasterstmt.bindString(3, imageUrl);
                                    BlogMasterstmt.bindString(4, type);
                                    BlogMasterstmt.bindString(5, status);
                                    BlogMasterstmt.bindString(6, subtitle);
                                    BlogMasterstmt.bindString(7, title);
                                    BlogMasterstmt.bindString(8, creationdate);
                                    BlogMasterstmt.bindString(9, creationtime);
                                    BlogMasterstmt.bindString(10, stampusername);
                                    BlogMasterstmt.execute();
                                    BlogMasterstmt.clearBindings();
                                }
                                Splash0.db.setTransactionSuccessful();
                                Splash0.db.endTransaction();
                            }

                            // Runs only after every list above has been written, so it sees the
                            // new rows.
                            Loadblog();

                            // The dialog is closed only on the success-code-50 path, after all
                            // writes.
                            if (customProgress.isShowing()) {
                                customProgress.dismiss();
                            }

                            // no appointment slots loaded today: restart the data service
                            if (Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.AppointmentSlot + " WHERE loaddate='" + ConstantsValue.TodayDate + "'", null).getCount() == 0) {
                                // Exceptions here are printed and swallowed, so a failure in the
                                // notification or service step does not reach the retry path.
                                try {
                                    handlenotification(MainDiscovery.this.getActivity(), "Normal");
                                    // Stops the service before starting it, so a running instance
                                    // is torn down and started fresh rather than only receiving
                                    // another start request.
                                    activity.stopService(new Intent(activity, DataMasterService.class));
                                    activity.startService(new Intent(activity, DataMasterService.class));

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }


                        }
                    } catch (JSONException e) {
                        // Closed before a possible retry. The retry's own call shows it again.
                        if (customProgress.isShowing()) {
                            customProgress.dismiss();
                        }
                        e.printStackTrace();
                        // retry only once
                        if (!ReloadGet_Blog_List) {
                            // The retry rebuilds its parameters from the current session and
                            // ConstantsValue instead of reusing the original ones. Any extra
                            // parameter the first caller sent is not resent.
                            RequestParams params = new RequestParams();
                            params.put("userid", "" + Splash0.userSession.getUserId());
                            params.put("trscdate", ConstantsValue.CallTrscDate);
                            params.put("DeviceId", ConstantsValue.DeviceId);
                            params.put("DeviceType", ConstantsValue.DEVICETYPE);
                            params.put("version", ConstantsValue.versionNo);
                            Get_Blog_List(params, getActivity());
                            // Set after the retry is issued. Once true, neither this path nor
                            // onFailure issues another request.
                            ReloadGet_Blog_List = true;
                        }

                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error, String content) {

                // A failed request leaves every table as it was. Only the dialog is closed.
                if (customProgress.isShowing()) {
                    customProgress.dismiss();
                }

                // retry only once
                if (!ReloadGet_Blog_List) {
                    // Builds the same parameters as the JSON-error retry, so both paths send one
                    // identical request.
                    RequestParams params = new RequestParams();
                    params.put("userid", "" + Splash0.userSession.getUserId());
                    params.put("trscdate", ConstantsValue.CallTrscDate);
                    params.put("DeviceId", ConstantsValue.DeviceId);
                    params.put("DeviceType", ConstantsValue.DEVICETYPE);
                    params.put("version", ConstantsValue.versionNo);
                    Get_Blog_List(params, getActivity());
                    ReloadGet_Blog_List = true;
                }
            }

        });
    }

}
