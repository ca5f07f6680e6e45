package com.myproject.urbanfitapplication.other_screen;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.myproject.urbanfitapplication.daily_counter.calorie_counter.SelectSchedule;
import com.myproject.urbanfitapplication.daily_counter.sleep_counter.SleepTracker;
import com.myproject.urbanfitapplication.daily_counter.water_counter.WaterCounter;
import com.myproject.urbanfitapplication.daily_counter.workout_counter.AllExercisesList;
import com.myproject.urbanfitapplication.daily_counter.workout_counter.AttemptExercisesList;
import com.myproject.urbanfitapplication.e_kart.AllShopItem;
import com.myproject.urbanfitapplication.e_kart.Shop;
import com.myproject.urbanfitapplication.e_kart.ShoppingCart;
import com.myproject.urbanfitapplication.exercises.ExercisesDetails;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.plan_screen.SubscriptionPlan2;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.EndPoints;

import java.util.ArrayList;

public class MainDiscovery extends Fragment {


    /**
     * Becomes true once a tracker retry has been sent. It then blocks any further retries.
     */
    public static boolean Reloadnotificationtrackeradd;

    /**
     * Item ids parsed from an "#Itemwise@" payload. It is replaced on each such payload.
     */
    public static ArrayList<String> itemlistval;
    /**
     * "1" after an Itemwise route and "0" after a MainCatItem route.
     */
    public static String sliderItemStatus = "0";

    @Override
    public void onResume() {
        // Called on every resume, before super.onResume().
        setHasOptionsMenu(true);
        super.onResume();
    }

    // Routes the pending notification payload in Splash0.newString to the matching screen.
    public static void handlenotification(Context context,String notifytype)
    {
        // Null or empty means no pending payload, so nothing is tracked or opened.
        if (Splash0.newString != null && !Splash0.newString.equals(""))
        {

            // Only "Normal" notifications are reported to the tracker. notifytype must not be
            // null.
            if(notifytype.equals("Normal"))
            {
                //Tracker add
                RequestParams params = new RequestParams();
                params.put("notification_id", Splash0.notificationid);
                params.put("userid", ConstantsValue.PK_UrbanUserId);
                params.put("username", ConstantsValue.Name);
                params.put("usermobile", ConstantsValue.MobileNumber);
                params.put("gender", ConstantsValue.Gender);
                params.put("emailid", ConstantsValue.EmailID);
                notificationtrackeradd(params);
            }

            // Strips only the "Itemwise@" tag, so the '#' marks stay and are removed per item
            // after splitting on commas. For example, "#Itemwise@12,34#" becomes "#12,34#", then
            // "#12" and "34#", then "12" and "34".
            if (Splash0.newString.contains("#Itemwise@")) {

                // Each route clears Splash0.newString before or while starting its screen. This
                // marks the payload as used so a later call does not route it again.
                Splash0.newString = Splash0.newString.replace("Itemwise@", "");
                String[] xstring = Splash0.newString.split(",");
                itemlistval = new ArrayList<>();
                for (String s : xstring) {
                    itemlistval.add(s.replace(",", "").replace("#", ""));
                }
                sliderItemStatus = "1";

                // When no main category is chosen yet, the first row of MainCategoryMaster
                // supplies one before Shop opens. The loop breaks after that row.
                if (ConstantsValue.MainCatID.equals("0")) {
                    Cursor rsk = Splash0.db.rawQuery("SELECT * FROM " + com.myproject.urbanfitapplication.utils.Tablecreation.MainCategoryMaster, null);
                    while (rsk.moveToNext()) {
                        ConstantsValue.MainCatID = rsk.getString(0);
                        break;
                    }
                }

                Splash0.newString = "";
                context.startActivity(new Intent(context, Shop.class));

            } else if (Splash0.newString.contains("#Plan@")) {
                Splash0.newString = Splash0.newString.replace("Plan@", "").replace("#", "");
                // The stripped payload, such as "Basic", is kept in PlanType before the switch. A
                // value matching no case opens no screen and leaves Splash0.newString holding that
                // value.
                ConstantsValue.PlanType = Splash0.newString;
                switch (ConstantsValue.PlanType) {
                    case "Basic":

                        Cursor ftcursor = Splash0.db.rawQuery("SELECT * FROM " + com.myproject.urbanfitapplication.utils.Tablecreation.PlanPaymentTrsc + " WHERE plantype='" + "Basic" + "' AND planstatus='Y'", null);
                        int count = ftcursor.getCount();
                        // Any row for this plan with planstatus 'Y' means it is already bought, so
                        // the Package tab opens instead of the subscription screen.
                        if (count >= 1) {
                            Splash0.newString = "";
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.putExtra("Navigation", "Package");
                            context.startActivity(intent);
                        }
                        else
                        {
                            Splash0.newString = "";
                            context.startActivity(new Intent(context, SubscriptionPlan2.class));
                        }


                        break;
                    case "Consultation":


                        Cursor ftcursor2 = Splash0.db.rawQuery("SELECT * FROM " + com.myproject.urbanfitapplication.utils.Tablecreation.PlanPaymentTrsc + " WHERE plantype='" + "Consultation" + "' AND planstatus='Y'", null);
                        int count2 = ftcursor2.getCount();
                        if (count2 >= 1) {
                            Splash0.newString = "";
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.putExtra("Navigation", "Package");
                            context.startActivity(intent);
                        }
                        else
                        {
                            Splash0.newString = "";
                            context.startActivity(new Intent(context, SubscriptionPlan2.class));
                        }



                        break;


                    case "Premium":

                        Cursor ftcursor3 = Splash0.db.rawQuery("SELECT * FROM " + com.myproject.urbanfitapplication.utils.Tablecreation.PlanPaymentTrsc + " WHERE plantype='" + "Premium" + "' AND planstatus='Y'", null);
                        int count3 = ftcursor3.getCount();
                        if (count3 >= 1) {
                            Splash0.newString = "";
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.putExtra("Navigation", "Package");
                            context.startActivity(intent);
                        }
                        else
                        {
                            Splash0.newString = "";
                            context.startActivity(new Intent(context, SubscriptionPlan2.class));
                        }


                        break;

                    case "Gold":

                        Cursor ftcursor4 = Splash0.db.rawQuery("SELECT * FROM " + com.myproject.urbanfitapplication.utils.Tablecreation.PlanPaymentTrsc + " WHERE plantype='" + "Gold" + "' AND planstatus='Y'", null);
                        int count4 = ftcursor4.getCount();
                        if (count4 >= 1) {
                            Splash0.newString = "";
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.putExtra("Navigation", "Package");
                            context.startActivity(intent);
                        }
                        else
                        {
                            Splash0.newString = "";
                            context.startActivity(new Intent(context, SubscriptionPlan2.class));
                        }


                        break;

                    // Plan "0" always opens the Package tab without a lookup, and
                    // Splash0.newString keeps "0".
                    case "0":

                        Intent intent = new Intent(context, MainActivity.class);
                        intent.putExtra("Navigation", "Package");
                        context.startActivity(intent);

                        break;

                }


            } else if (Splash0.newString.contains("#MainCatItem@")) {

                Splash0.newString = Splash0.newString.replace("MainCatItem@", "").replace("#", "");
                // MainCatID changes even when the category turns out to have no items.
                ConstantsValue.MainCatID = Splash0.newString;
                Cursor x = Splash0.db.rawQuery("SELECT * FROM " + com.myproject.urbanfitapplication.utils.Tablecreation.ItemMasterFetchNew + " WHERE " +
                        "maincatid" + "=? ORDER BY name ASC", new String[]{ConstantsValue.MainCatID});
                // With no items for the category, no screen opens and Splash0.newString is not
                // cleared.
                if(x.getCount()!=0)
                {
                    Splash0.newString = "";
                    // "0" marks a category listing, unlike the Itemwise route, which sets "1" and
                    // fills itemlistval.
                    sliderItemStatus = "0";
                    context.startActivity(new Intent(context, Shop.class));
                }


            } else if (Splash0.newString.contains("#AllItem@")) {

                Splash0.newString = "";
                context.startActivity(new Intent(context, AllShopItem.class));

            } else if (Splash0.newString.contains("#ConsultationCall@")) {
                Splash0.newString = "";
                context.startActivity(new Intent(context, AppointmentBooked.class));
            } else if (Splash0.newString.contains("#AllBlog@")) {

                Splash0.newString = "";
                context.startActivity(new Intent(context, BlogListActivity.class));

            } else if (Splash0.newString.contains("#AllTracker@")) {

                Splash0.newString = "";
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("Navigation", "Track");
                context.startActivity(intent);

            } else if (Splash0.newString.contains("#FoodTracker@")) {

                Splash0.newString = "";
                context.startActivity(new Intent(context, SelectSchedule.class));


            } else if (Splash0.newString.contains("#WaterTracker@")) {

                Splash0.newString = "";
                context.startActivity(new Intent(context, WaterCounter.class));


            } else if (Splash0.newString.contains("#WorkoutTracker@")) {
                Splash0.newString = "";

                Cursor sx2 = Splash0.db.rawQuery("SELECT " + "woroutid," + "setval," + "reps" + " FROM " + com.myproject.urbanfitapplication.utils.Tablecreation.workoutcounter + " WHERE " + "trscdate" + "='" + ConstantsValue.TodayDate + "'", null);
                // No workout rows for today start at the full exercise list; otherwise the list of
                // attempted exercises opens.
                if (sx2.getCount() == 0) {
                    context.startActivity(new Intent(context, AllExercisesList.class));
                } else {
                    context.startActivity(new Intent(context, AttemptExercisesList.class));
                }
            } else if (Splash0.newString.contains("#SleepTracker@")) {
                Splash0.newString = "";
                context.startActivity(new Intent(context, SleepTracker.class));

            } else if (Splash0.newString.contains("#Exercise@")) {
                Splash0.newString = "";
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("Navigation", "exercise");
                context.startActivity(intent);
            } else if (Splash0.newString.contains("#ExerciseCode@")) {
                Splash0.newString = Splash0.newString.replace("ExerciseCode@", "").replace("#", "");
                ConstantsValue.Exercisecode = Splash0.newString;
                // Only rows with a non-empty videourl count. If several match, the last row's name
                // wins; if none match, Exercisename keeps its earlier value.
                Cursor rsk = Splash0.db.rawQuery("SELECT * FROM " + com.myproject.urbanfitapplication.utils.Tablecreation.SubExercisesMasterNew + " WHERE id=?" + " AND videourl != ''" + " ORDER BY name ASC", new String[]{ConstantsValue.Exercisecode});
                while (rsk.moveToNext()) {
                    ConstantsValue.Exercisename = rsk.getString(1);
                }
                Splash0.newString = "";
                context.startActivity(new Intent(context, ExercisesDetails.class));

            } else if (Splash0.newString.contains("#MyCart@")) {

                Splash0.newString = "";
                context.startActivity(new Intent(context, ShoppingCart.class));

            } else if (Splash0.newString.contains("#Instagram@")) {

                try {
                    String valurl = Splash0.newString;
                    Splash0.newString = "";
                    Uri uri = Uri.parse(valurl.replace("#Instagram@", ""));
                    Intent intentinsta = new Intent(Intent.ACTION_VIEW, uri);
                    // Pinning the Instagram app package makes startActivity throw when that app
                    // cannot handle the link. The catch then opens a fixed profile in any viewer.
                    intentinsta.setPackage("com.instagram.android");
                    context.startActivity(intentinsta);
                } catch (Exception p) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/example_account")));
                }
            }
        }
    }

    // Posts notification tracking data; on failure it is retried once with an empty notification id.
    public static void notificationtrackeradd(RequestParams params1) {
        AsyncHttpClient client = new AsyncHttpClient();
        // The timeout is in milliseconds: 40 * 1000 = 40 seconds.
        client.setTimeout(40 * 1000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_E);
        client.post(EndPoints.notificationtrackeradd, params1, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                if (response != null) {
                    // An exception while handling the response triggers the same single retry as a
                    // failed request.
                    try {
                        Log.d("AMS", response);

                    }
                    catch (Exception e) {
                        e.printStackTrace();
                        // Reloadnotificationtrackeradd is set before the retry, and this class
                        // never sets it back to false. So at most one retry is sent while the
                        // static stays true, across every later call.
                        if (!Reloadnotificationtrackeradd) {
                            Reloadnotificationtrackeradd = true;
                            RequestParams params = new RequestParams();
                            params.put("notification_id", "");
                            params.put("userid", ConstantsValue.PK_UrbanUserId);
                            params.put("username", ConstantsValue.Name);
                            params.put("usermobile", ConstantsValue.MobileNumber);
                            params.put("gender", ConstantsValue.Gender);
                            params.put("emailid", ConstantsValue.EmailID);
                            notificationtrackeradd(params);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int i, Throwable throwable, String s) {

                // A failed post is resent once with an empty notification_id, under the same
                // one-time flag as the catch in onSuccess.
                if (!Reloadnotificationtrackeradd) {
                    Reloadnotificationtrackeradd = true;
                    RequestParams params = new RequestParams();
                    params.put("notification_id", "");
                    params.put("userid", ConstantsValue.PK_UrbanUserId);
                    params.put("username", ConstantsValue.Name);
                    params.put("usermobile", ConstantsValue.MobileNumber);
                    params.put("gender", ConstantsValue.Gender);
                    params.put("emailid", ConstantsValue.EmailID);
                    notificationtrackeradd(params);
                }


            }
        });
    }




}
