package com.myproject.urbanfitapplication.other_screen;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.back_service.DataMasterService;
import com.myproject.urbanfitapplication.exercises.Model.SubExercisesModel;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.other_screen.Adapter.MainFullAdapter;
import com.myproject.urbanfitapplication.other_screen.Model.BlogMasterModel;
import com.myproject.urbanfitapplication.other_screen.Model.SearchBrands;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.EndPoints;
import com.myproject.urbanfitapplication.utils.Tablecreation;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Discovery screen that fills three horizontal lists (brands, recent blogs, workouts) from the
 * local database and runs the app validation sync.
 */
public class MainDiscovery extends Fragment{

    RecyclerView recyclerView1, recyclerView2, recyclerView4;

    /**
     * This field is overwritten by each loader. Each RecyclerView still gets its own new instance,
     * which matters because one LayoutManager cannot be attached to two RecyclerViews.
     */
    LinearLayoutManager HorizontalLayout;

    MainFullAdapter.SearchBrandsAdapter searchbrandsAdapter;
    MainFullAdapter.BlogMasterAdapter blogmasterAdapter;
    MainFullAdapter.WorkoutMasterAdapter yogaAdapter;

    ArrayList<SearchBrands> searchbrandMdels;
    ArrayList<BlogMasterModel> blogmasterModel;
    ArrayList<SubExercisesModel> mProductArrayList;
    LinearLayout blogfulllay;

    /**
     * This is shared by all instances for the process lifetime and is what limits Validate_App to
     * a single retry.
     */
    public static boolean ReloadValidate_App;

    public void Loadbrands(){
        searchbrandMdels = new ArrayList<>();
        // Brands appear in ascending orderid, so the table's orderid values control the on-screen
        // order.
        String query = "SELECT id ,name  ,imageurl FROM "+ Tablecreation.MainCategoryMaster+" ORDER BY orderid ASC";
        Cursor c = Splash0.db.rawQuery(query, null);
        while (c.moveToNext()) {
            String id = c.getString(0);
            String name = c.getString(1);
            String imageurl = c.getString(2);
            searchbrandMdels.add(new SearchBrands(id, name, imageurl));
        }
        searchbrandsAdapter = new MainFullAdapter.SearchBrandsAdapter(getActivity(), searchbrandMdels);
        HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView1.setLayoutManager(HorizontalLayout);
        recyclerView1.setAdapter(searchbrandsAdapter);

    }

    public void Loadblog() {
        blogmasterModel = new ArrayList<>();
        // Only the ten rows with the highest PK_BlogId are shown.
        String query = "SELECT * FROM " + Tablecreation.BlogMaster + " ORDER BY PK_BlogId DESC Limit 10";
        Cursor c = Splash0.db.rawQuery(query, null);
        // The blog section is only ever made visible here, never hidden. Its layout state controls
        // what shows when the table is empty.
        if (c.getCount() > 0) {
            blogfulllay.setVisibility(View.VISIBLE);
        }
        while (c.moveToNext()) {
            // The indexes assume SELECT * returns the columns in table order. Adding or reordering
            // BlogMaster columns would shift these values.
            String pkblogid = c.getString(0);
            String blogtitle = c.getString(1);
            String shortdesc = c.getString(2);
            String description = c.getString(3);
            String image = c.getString(4);
            String title_image = c.getString(5);
            String category = c.getString(6);
            String status = c.getString(7);
            String user_id = c.getString(8);
            String date = c.getString(9);
            blogmasterModel.add(new BlogMasterModel(pkblogid, blogtitle, shortdesc, description, image, title_image, category, status, user_id, date));
        }
        blogmasterAdapter = new MainFullAdapter.BlogMasterAdapter(getActivity(), blogmasterModel);
        HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView2.setLayoutManager(HorizontalLayout);
        recyclerView2.setAdapter(blogmasterAdapter);
    }

    public void Get_WorkoutList() {
        mProductArrayList = new ArrayList<>();
        // Rows with a NULL videourl are also excluded, because NULL != '' is not true in SQL.
        String query = "SELECT * FROM " + Tablecreation.SubExercisesMasterNew +" WHERE videourl != '' AND maincatid='3'";
        Cursor c = Splash0.db.rawQuery(query, null);
        while (c.moveToNext()) {
            // Like the blog query, these indexes depend on the table's column order.
            String pkexercisetypeid = c.getString(0);
            String exercisename = c.getString(1);
            String shortdesc = c.getString(2);
            String description = c.getString(3);
            String uploadimage = c.getString(4);
            String maincategoryid = c.getString(5);
            String durationsec = c.getString(6);
            String workoutcount = c.getString(7);
            String status = c.getString(8);
            String user_id = c.getString(9);
            String date = c.getString(10);
            String imagetype = c.getString(11);
            String videourl = c.getString(12);
            String archieve = c.getString(13);

            // For example, a 24-character name gets a trailing newline while a 25-character name
            // is left as is.
            if(exercisename.length()<25){   // short names get an extra line
                exercisename = exercisename+"\n";
            }

            mProductArrayList.add(new SubExercisesModel(pkexercisetypeid,exercisename,shortdesc,description,uploadimage
                    ,maincategoryid,durationsec,workoutcount,status,user_id,date,imagetype,videourl,archieve));
        }

        yogaAdapter = new MainFullAdapter.WorkoutMasterAdapter(getActivity(), mProductArrayList);
        HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView4.setLayoutManager(HorizontalLayout);
        recyclerView4.setAdapter(yogaAdapter);
    }

    /**
     * Posts the device and app details to the validation endpoint. It shows an update dialog
     * according to the success code, rewrites the diet plan for CallTrscDate from the response,
     * and then fetches blogs or restarts the data service.
     */
    public void Validate_App(final Activity activity, final RequestParams param) {
        AsyncHttpClient client = new AsyncHttpClient();
        // The timeout is in milliseconds: 40 * 1000 = 40000 ms, or 40 seconds.
        client.setTimeout(40 * 1000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_U);
        client.post(EndPoints.Validate_App, param, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String content) {

                try {
                    JSONObject jb = new JSONObject(content);
                    int success = jb.getInt("success");

                    // This is read before success is checked. A missing ShowPriView throws
                    // JSONException, so no dialog is shown and control goes to the single-retry
                    // path.
                    ConstantsValue.ShowPriView = jb.getString("ShowPriView");

                    // Success 0 is a forced update: skip is hidden and both buttons close the app.
                    // Success 2 offers the same dialog with skip available. Any other value shows
                    // no dialog but still syncs the diet plan.
                    if (success == 0) {
                        if (getActivity() != null) {
                            final Dialog dialog = new Dialog(getActivity());
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.customdialog1);

                            ImageView update = (ImageView) dialog.findViewById(R.id.updateiv);
                            ImageView updateok = (ImageView) dialog.findViewById(R.id.updatebt);
                            ImageView skip = (ImageView) dialog.findViewById(R.id.skipbt);

                            skip.setVisibility(View.GONE);

                            // With cancel disabled, the back button cannot dismiss the dialog, so
                            // a button press is the only way out.
                            dialog.setCancelable(false);

                            update.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    dialog.dismiss();
                                    try {
                                        // The https store link comes first. The market scheme is
                                        // tried only when no activity can handle the web link.
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.myproject.urbanfitapplication")));
                                    } catch (ActivityNotFoundException e) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.myproject.urbanfitapplication")));
                                    }

                                    try {
                                        // Finishing the task and then killing the process stops
                                        // the app from continuing on the version the server
                                        // rejected. If the fragment is detached, getActivity() is
                                        // null and the resulting exception lands in the catch,
                                        // which still kills the process.
                                        getActivity().finishAffinity();
                                        android.os.Process.killProcess(android.os.Process.myPid());
                                    } catch (Exception e) {
                                        try {
                                            android.os.Process.killProcess(android.os.Process.myPid());
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                        e.printStackTrace();
                                    }
                                }
                            });

                            updateok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    try {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.myproject.urbanfitapplication")));
                                    } catch (ActivityNotFoundException e) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.myproject.urbanfitapplication")));
                                    }

                                    try {
                                        getActivity().finishAffinity();
                                        android.os.Process.killProcess(android.os.Process.myPid());
                                    } catch (Exception e) {
                                        try {
                                            android.os.Process.killProcess(android.os.Process.myPid());
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                        e.printStackTrace();
                                    }
                                }
                            });

                            dialog.show();
                        }
                    } else if (success == 2) {
                        if (getActivity() != null) {
                            final Dialog dialog = new Dialog(getActivity());
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.customdialog1);

                            ImageView update = (ImageView) dialog.findViewById(R.id.updateiv);
                            ImageView updateok = (ImageView) dialog.findViewById(R.id.updatebt);
                            ImageView skip = (ImageView) dialog.findViewById(R.id.skipbt);

                            dialog.setCancelable(false);
                            update.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    try {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.myproject.urbanfitapplication")));
                                    } catch (ActivityNotFoundException e) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.myproject.urbanfitapplication")));
                                    }
                                }
                            });

                            updateok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();

                                    try {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.myproject.urbanfitapplication")));
                                    } catch (ActivityNotFoundException e) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.myproject.urbanfitapplication")));
                                    }
                                }
                            });

                            skip.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });

                            dialog.show();

                        }
                    }

                    JSONArray dietplan = jb.getJSONArray("DietPlanMaster");

                    // delete rows stored for CallTrscDate
                    String where = "trscdate=?";
                    // Rows for CallTrscDate are removed before the inserts so a repeated
                    // validation replaces that day's plan instead of duplicating it. This delete
                    // runs before the transaction begins.
                    Splash0.db.execSQL("DELETE FROM " + Tablecreation.DietPlanMaster + " WHERE " + where,
                            new Object[]{ConstantsValue.CallTrscDate});

                    // Wrapping every insert in one transaction commits them together and avoids a
                    // separate disk commit per row.
                    Splash0.db.beginTransaction();

                    String sql = "INSERT INTO " + Tablecreation.DietPlanMaster + "(trscid,schedulecode,itemcode,trscdate,unit,category" +
                            ",calories,itemval,itemname,itemunit,protein,carbs,fats,fiber" +
                            ",uploadstatus,userid,settimeval) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                    SQLiteStatement statement = Splash0.db.compileStatement(sql);

                    // A server reply of [[]] means no diet rows. Its only element is an array, so
                    // getJSONObject(0) would throw, and the loop is skipped. A plain [] also
                    // inserts nothing because the loop runs zero times.
                    if (!dietplan.toString().equals("[[]]")) {
                        for (int i = 0; i < dietplan.length(); i++) {
                            JSONObject jsonObject = dietplan.getJSONObject(i);

                            String id = jsonObject.getString("id");
                            String schedulecode = jsonObject.getString("schedulecode");
                            String trscDate = jsonObject.getString("trscdate");
                            String itemcode = jsonObject.getString("itemcode");
                            String unit = jsonObject.getString("unit");
                            String category = jsonObject.getString("category");
                            String calories = jsonObject.getString("calories");
                            String itemval = jsonObject.getString("itemval");
                            String itemname = jsonObject.getString("itemname");
                            String itemunit = jsonObject.getString("itemunit");
                            String protein = jsonObject.getString("protein");
                            String carbs = jsonObject.getString("carbs");
                            String fats = jsonObject.getString("fats");
                            String fiber = jsonObject.getString("fiber");
                            String setuserid = jsonObject.getString("userid");
                            String settimeval = jsonObject.getString("settimeval");

                            // The bind positions follow the column list in the INSERT, not the
                            // order the JSON fields are read: itemcode is 3 and trscdate is 4.
                            statement.bindString(1, id);
                            statement.bindString(2, schedulecode);
                            statement.bindString(3, itemcode);
                            statement.bindString(4, trscDate);
                            statement.bindString(5, unit);
                            statement.bindString(6, category);
                            statement.bindString(7, calories);
                            statement.bindString(8, itemval);
                            statement.bindString(9, itemname);
                            statement.bindString(10, itemunit);
                            statement.bindString(11, protein);
                            statement.bindString(12, carbs);
                            statement.bindString(13, fats);
                            statement.bindString(14, fiber);
                            // Every row from the server is stored with uploadstatus "Y".
                            statement.bindString(15, "Y");
                            statement.bindString(16, setuserid);
                            statement.bindString(17, settimeval);

                            statement.execute();
                            // Bindings are cleared so no value from the previous row can carry
                            // into the next execute.
                            statement.clearBindings();
                        }
                    }
                    Splash0.db.setTransactionSuccessful();
                    Splash0.db.endTransaction();

                    // An empty BlogMaster table means blogs were never fetched, so they are
                    // requested. Otherwise the service is stopped and started again so its start
                    // work runs with the freshly stored diet plan. The cursor here is used only
                    // for its row count.
                    if (Splash0.db.rawQuery("SELECT * FROM "+ Tablecreation.BlogMaster,null).getCount() == 0) {
                        RequestParams param = new RequestParams();
                        param.put("userid", "" + Splash0.userSession.getUserId());
                        param.put("trscdate", ConstantsValue.CallTrscDate);
                        param.put("DeviceId", ConstantsValue.DeviceId);
                        param.put("DeviceType", ConstantsValue.DEVICETYPE);
                        param.put("version", ConstantsValue.versionNo);
                        Get_Blog_List(param,activity);
                    } else {
                        try {
                            // The notification uses getActivity() while the service uses the
                            // activity argument. Any exception from either is caught, so a
                            // detached fragment cannot break the sync that already finished.
                            handlenotification(getActivity(), "Normal");
                            Intent myService = new Intent(activity, DataMasterService.class);
                            activity.stopService(myService);
                            activity.startService(myService);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();

                    // This flag is static and only ever set to true in this class, so a failed or
                    // unparseable validation triggers at most one retry per process, not one per
                    // fragment instance. Without the check, a server that keeps failing would
                    // cause an endless request loop.
                    if (!ReloadValidate_App) {
                        ReloadValidate_App = true;
                        RequestParams param = new RequestParams();
                        param.put("userid", "" + Splash0.userSession.getUserId());
                        param.put("appversion", ConstantsValue.versionNo);
                        param.put("apptype", "U");
                        param.put("DeviceId", ConstantsValue.DeviceId);
                        param.put("MobileNumber", ConstantsValue.MobileNumber);
                        param.put("DeviceType", ConstantsValue.DEVICETYPE);
                        Validate_App(getActivity(), param);
                    }

                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error, String content) {

                // Same single-retry rule as the parse-error path. The retry sends appversion,
                // apptype "U" and MobileNumber, which the caller is expected to have sent in the
                // first request as well.
                if (!ReloadValidate_App) {
                    ReloadValidate_App = true;
                    RequestParams param = new RequestParams();
                    param.put("userid", "" + Splash0.userSession.getUserId());
                    param.put("appversion", ConstantsValue.versionNo);
                    param.put("apptype", "U");
                    param.put("DeviceId", ConstantsValue.DeviceId);
                    param.put("MobileNumber", ConstantsValue.MobileNumber);
                    param.put("DeviceType", ConstantsValue.DEVICETYPE);
                    Validate_App(getActivity(), param);
                }
            }
        });
    }

}
