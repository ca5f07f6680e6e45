/*
 * Hosts the app's main screen: a toolbar with a drawer toggle, a navigation drawer, a bottom
 * navigation bar and a floating menu of tracker shortcuts, all of which either swap fragments into
 * content_frame or start other activities. onCreate wires the views, reads active plan rows from
 * the shared Splash0.db database into static ConstantsValue fields, then shows the Discover
 * fragment and may jump to the page named by the "Navigation" intent extra. Most page methods
 * follow the same order: refresh the plan menu with updateScreem_menu, collapse the floating menu
 * and show or hide it, mark a bottom item with setnavmenu, set the title, then call
 * replaceFragment. The drawer can also import or export the database file and handles logout, and
 * the back key asks before closing the whole task.
 */
package com.myproject.urbanfitapplication.other_screen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.daily_counter.UserTrack;
import com.myproject.urbanfitapplication.daily_counter.calorie_counter.SelectSchedule;
import com.myproject.urbanfitapplication.daily_counter.sleep_counter.SleepTracker;
import com.myproject.urbanfitapplication.daily_counter.water_counter.WaterCounter;
import com.myproject.urbanfitapplication.daily_counter.workout_counter.AllExercisesList;
import com.myproject.urbanfitapplication.daily_counter.workout_counter.AttemptExercisesList;
import com.myproject.urbanfitapplication.e_kart.ChooseYourAddress;
import com.myproject.urbanfitapplication.e_kart.OrderHistory;
import com.myproject.urbanfitapplication.e_kart.ShoppingCart;
import com.myproject.urbanfitapplication.e_kart.WhishList;
import com.myproject.urbanfitapplication.exercises.MainCatExercises;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.other_screen.Model.Converter;
import com.myproject.urbanfitapplication.plan_screen.PlanHistory;
import com.myproject.urbanfitapplication.plan_screen.SubscriptionPlan1;
import com.myproject.urbanfitapplication.trackerreminder.TrackMainScreen;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.CustomProgress;
import com.myproject.urbanfitapplication.utils.Tablecreation;
import com.myproject.urbanfitapplication.utils.Utility;
import com.myproject.urbanfitapplication.utils.font.CustomTypefaceSpan;
import com.myproject.urbanfitapplication.wallet.WalletMain;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.channels.FileChannel;
import java.util.Objects;

/**
 * Handles drawer item clicks itself through onNavigationItemSelected, while the bottom bar gets
 * its own anonymous listener in onCreate; both routes end in the same page methods.
 */
@SuppressWarnings("unused")
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Floating menu holding the four tracker buttons; its expand listener hides content_frame, and
     * each page method collapses it and decides whether it stays visible.
     */
    FloatingActionsMenu arcMenuAndroid;
    View mShadowView;
    FloatingActionButton cal_track,water_track,sleep_track;
    FloatingActionButton workout_track;
    BottomNavigationView bottomNavigationView;
    NavigationView navigationView;
    /**
     * Menu items looked up in onCreate so that updateScreem_menu and subscriptionPlanActivity1 can
     * retitle, re-icon or hide them later; they must be found before either method runs.
     */
    MenuItem plan_coach_Manu,myplans_txt_Menu,subscription_txt;
    @SuppressWarnings("unused")
    public static CustomProgress customProgress;
    int cart_count = 0;
    FrameLayout content_frame;
    /**
     * Support-library floating button, separate from the menu buttons above; onCreate makes it
     * open the shop page.
     */
    android.support.design.widget.FloatingActionButton trackBT;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main);

        // Reuses a handle opened elsewhere when one exists, otherwise opens or creates the private
        // database, because every query below goes through Splash0.db.
        if (Splash0.db==null) {
            Splash0.db = this.openOrCreateDatabase(ConstantsValue.DBanme, MODE_PRIVATE, null);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        toolbar.setTitleTextColor(getResources().getColor(android.R.color.black));
        // The toolbar does not expose its title view, so its children are scanned and the asset
        // font is applied to each TextView found; the font is loaded again for each one.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View view = toolbar.getChildAt(i);

            if (view instanceof TextView) {
                TextView tv = (TextView) view;
                Typeface myTypeface = Typeface.createFromAsset(getAssets(), "brandon.ttf");
                tv.setTypeface(myTypeface);
            }
        }

        customProgress=new CustomProgress(this, R.drawable.progress);


        // Facebook SDK setup. Any exception is only printed, so the screen still loads if
        // initialization fails.
        try {
            FacebookSdk.setAutoLogAppEventsEnabled(true);
            FacebookSdk.setAdvertiserIDCollectionEnabled(true);
            FacebookSdk.setAutoInitEnabled(true);
            FacebookSdk.fullyInitialize();
            FacebookSdk.setIsDebugEnabled(true);
            FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
            FacebookSdk.addLoggingBehavior(LoggingBehavior.REQUESTS);
            FacebookSdk.setAutoLogAppEventsEnabled(true);
            FacebookSdk.setAdvertiserIDCollectionEnabled(true);
        }catch (Exception ex){
            ex.printStackTrace();
        }

        trackBT=findViewById(R.id.trackfab);
        bottomNavigationView = findViewById(R.id.navigation);
        cal_track=findViewById(R.id.cal_track);
        water_track=findViewById(R.id.water_track);
        workout_track=findViewById(R.id.workout_track);
        sleep_track=findViewById(R.id.sleep_track);
        arcMenuAndroid = findViewById(R.id.multiple_actions);
        mShadowView = findViewById(R.id.background_dimmer);
        content_frame=findViewById(R.id.content_frame);
        Utility.GetFCMID();


        // Any active Gold row sets IS_GoldUser. This line can only set it to true; setnavmenu
        // later recomputes it either way.
        Cursor getplgoldpln=Splash0.db.rawQuery("SELECT * FROM "+ Tablecreation.PlanPaymentTrsc+ " WHERE plantype='Gold' AND planstatus='Y'", null);
        if (getplgoldpln.getCount()>=1){
            ConstantsValue.IS_GoldUser=true;
        }

        // FK_PurchasePlanId holds the count of active non-Gold plans as a string, for example
        // three rows give "3". updateScreem_menu and subscriptionPlanActivity1 treat "0" as having
        // no plan.
        Cursor Pcountpl=Splash0.db.rawQuery("SELECT * FROM "+ Tablecreation.PlanPaymentTrsc+ " WHERE planstatus='Y' AND plantype!='Gold'", null);
        ConstantsValue.FK_PurchasePlanId=String.valueOf(Pcountpl.getCount());


        // While the floating menu is open, the dimmer is shown and content_frame is hidden, so the
        // fragment underneath cannot take taps; collapsing reverses both.
        arcMenuAndroid.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuExpanded() {
                mShadowView.setVisibility(View.VISIBLE);
                content_frame.setVisibility(View.GONE);
            }


            @Override
            public void onMenuCollapsed() {
                mShadowView.setVisibility(View.GONE);
                content_frame.setVisibility(View.VISIBLE);
            }
        });

        // This is the bottom item that updateScreem_menu and subscriptionPlanActivity1 retitle and
        // re-icon depending on whether a plan is active.
        plan_coach_Manu = bottomNavigationView.getMenu().findItem(R.id.action_item2);
        // show the icons in their own colors
        bottomNavigationView.setItemIconTintList(null);

        navigationView=findViewById(R.id.nav_view);
        Menu menu=navigationView.getMenu();
        myplans_txt_Menu=menu.findItem(R.id.plans_txt);
        subscription_txt=menu.findItem(R.id.subscription_txt);

        Menu m = navigationView.getMenu();
        // Walks each top-level drawer item, and the items of any submenu one level deep, applying
        // the asset font to every title.
        for (int i=0;i<m.size();i++) {
            MenuItem mi = m.getItem(i);SubMenu subMenu = mi.getSubMenu();if (subMenu!=null && subMenu.size() >0) {
                for (int j=0; j <subMenu.size();j++) {
                    MenuItem subMenuItem = subMenu.getItem(j);applyFontToMenuItem(subMenuItem);
                }
            }applyFontToMenuItem(mi);
        }
        navigationView.setNavigationItemSelectedListener(this);

        // Treats the bottom bar's first child as its menu view; the cast fails if it is anything
        // else.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);

        // turn off the shifting mode of the bottom navigation through reflection
        try {
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");shiftingMode.setAccessible(true);shiftingMode.setBoolean(menuView, false);
            shiftingMode.setAccessible(false);
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                //noinspection RestrictedApi
                item.setShifting(false);
                // set once again checked value, so view will be updated

                //noinspection RestrictedApi
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (Exception e) {e.printStackTrace();}



        // Maps each of the five bottom items to a page method. Returning true always lets the
        // tapped item show as selected, and any other id does nothing.
        @SuppressWarnings("deprecation")
        BottomNavigationView.OnNavigationItemSelectedListener navListener=new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()){
                    case R.id.action_item1:
                        blogFrag();
                        break;

                    case R.id.action_item2:
                        subscriptionPlanActivity1();
                        break;

                    case R.id.action_item3:
                        shopFrag();
                        break;

                    case R.id.action_item4:
                        exerciseFrag();
                        break;

                    case R.id.action_item5:
                        trackFrag();
                        break;
                }
                return true;
            }
        };

        bottomNavigationView.setOnNavigationItemSelectedListener(navListener);


        // Each tracker shortcut starts its activity directly, without collapsing the floating menu
        // first.
        cal_track.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), SelectSchedule.class);
                startActivity(i);
            }
        });

        water_track.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), WaterCounter.class);
                startActivity(i);
            }
        });

        workout_track.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chooses the workout screen by whether any rows exist for the date in
                // ConstantsValue.CallTrscDate: none opens the full exercise list, and one or more
                // open the attempted list.
                Cursor workoutRows=Splash0.db.rawQuery("SELECT woroutid,setval,reps FROM "+ Tablecreation.workoutcounter+" WHERE trscdate=?",
                        new String[]{String.valueOf(ConstantsValue.CallTrscDate)});
                if (workoutRows.getCount()==0){
                    Intent i = new Intent(getApplicationContext(), AllExercisesList.class);
                    startActivity(i);
                }else{
                    Intent i = new Intent(getApplicationContext(), AttemptExercisesList.class);
                    startActivity(i);
                }
            }
        });

        sleep_track.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 Intent i = new Intent(getApplicationContext(), SleepTracker.class);
                 startActivity(i);
            }
        });

        trackBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shopFrag();
            }
        });


        // Links the drawer to the toolbar's navigation icon; syncState makes the icon match the
        // drawer's current open state.
        final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        // Sets up the plan menu before the first page appears, and blogFrag runs it again. The
        // Discover page is always shown first, so a Navigation extra below replaces it.
        updateScreem_menu();
        blogFrag();

        // Maps the Navigation extra to a page: "Package" and "coachd" open the plan page, "Shop"
        // the shop, "exercise" the exercises, "Track" the tracker and "Profile" the profile. Any
        // other value keeps -1, and the Discover page stays.
        int specificPageIndex=-1;
        String navigation = getIntent().getStringExtra("Navigation");
        if(navigation!=null) {
            switch (navigation) {
                case "Package":
                    specificPageIndex=1;
                    break;

                case "Shop":
                    specificPageIndex=4;
                    break;

                case "coachd":
                    specificPageIndex=1;
                    break;

                case "exercise":
                    specificPageIndex=2;
                    break;
                case "Track":
                    specificPageIndex=3;
                    break;
                case "Profile":
                    specificPageIndex=5;
                    break;
            }

            switch (specificPageIndex){
                case 1:
                    subscriptionPlanActivity1();
                    break;
                case 2:
                    exerciseFrag();
                    break;
                case 3:
                    trackFrag();
                    break;
                case 4:
                    shopFrag();
                    break;
                case 5:
                    profileFrag();
                    break;
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // hands a fragment's result (MyProfile's photo) on to that fragment
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK leave MyProfile.encodedImage as it was. requireNonNull
        // throws when a camera result carries no extras.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == MyProfile.CAMERA_REQUEST) {
                Bitmap photo = (Bitmap) Objects.requireNonNull(data.getExtras()).get("data");
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                if (photo!=null){
                    // A missing thumbnail leaves the stream empty, so the encoded image is then
                    // built from zero bytes.
                    photo.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                }
                // Stores the image as a JPEG at quality 100, Base64-encoded with default flags,
                // which insert line breaks, in MyProfile's static field.
                MyProfile.encodedImage = android.util.Base64.encodeToString(stream.toByteArray(), android.util.Base64.DEFAULT);
            }else if (requestCode == MyProfile.PICK_FROM_GALLARY) {
                Uri selectedImage = data.getData();
                Bitmap recordImage = null;
                // On an IOException the stack trace is printed and the previous encodedImage is
                // kept.
                try {
                    recordImage = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    recordImage.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    MyProfile.encodedImage = android.util.Base64.encodeToString(stream.toByteArray(), android.util.Base64.DEFAULT);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Replaces the first menu item's icon with an image that Converter.convertLayoutToImage
        // builds from the current ConstantsValue.CartCount and the cart drawable.
        menu.getItem(0).setIcon(Converter.convertLayoutToImage(this,ConstantsValue.CartCount,R.drawable.blackcart));

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The cart item opens the shopping cart; other ids fall through to the default handling.
        if (id == R.id.shopkart) {
            startActivity(new Intent(getApplicationContext(), ShoppingCart.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Wraps the whole title in a span that applies the asset font; the font is loaded again for
     * each item.
     */
    private void applyFontToMenuItem(MenuItem mi) {
        Typeface font = Typeface.createFromAsset(getAssets(), "brandon.ttf");
        SpannableString mNewTitle = new SpannableString(mi.getTitle());mNewTitle.setSpan(new CustomTypefaceSpan("" , font), 0 , mNewTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mi.setTitle(mNewTitle);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Drawer items either swap a page fragment in place or start another activity. The plans
        // and subscription items both lead to the same plan page.
        if (id == R.id.plans_txt) {
            subscriptionPlanActivity1();
        } else if (id == R.id.my_account_txt) {
            myAccountActivity();
        } else if (id == R.id.orderhistory) {
            startActivity(new Intent(getApplicationContext(), OrderHistory.class));
        } else if (id == R.id.subscription_txt) {
            subscriptionPlanActivity1();
        } else if (id == R.id.planhostory) {
            startActivity(new Intent(this, PlanHistory.class));
        } else if (id == R.id.txt_whishlist) {
            startActivity(new Intent(this, WhishList.class));
        } else if (id == R.id.txt_youradress) {
            // AdressClickAction is set to "1" before the address screen opens, and the same static
            // flag is set before the reminder and FAQ screens.
            ConstantsValue.AdressClickAction="1";
            startActivity(new Intent(this, ChooseYourAddress.class));
        } else if (id == R.id.feedback_txt) {
            feedbackActivity();
        } else if (id == R.id.customer_care_txt) {
            customerCareActivity();
        }else if (id == R.id.txt_trackreminder){
            ConstantsValue.AdressClickAction="1";
            startActivity(new Intent(this, TrackMainScreen.class));
        }  else if (id == R.id.terms_cond_txt) {
            startActivity(new Intent(getApplicationContext(), TermsConditionActivity1.class));
        } else if(id==R.id.txt_faq){
            ConstantsValue.AdressClickAction="1";
            startActivity(new Intent(this, FAQ_screen.class));
        }else if (id == R.id.Import) {
            importDB(this);
        }else if (id == R.id.Export) {
            exportDB();
        } else if (id == R.id.mywallet) {
            startActivity(new Intent(this, WalletMain.class));
        }else if (id == R.id.logout_txt) {

            // Logout asks first, and the dialog cannot be dismissed by tapping outside it. Ok
            // deletes the database file, ends the session and finishes this task's activities,
            // while Cancel only closes the dialog.
            AlertDialog.Builder alertdialog = new AlertDialog.Builder(this);
            alertdialog.setTitle(R.string.app_name);
            alertdialog.setCancelable(false);
            alertdialog.setMessage(getResources().getString(R.string.logout_msg_txt));
            alertdialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    deleteDatabase(ConstantsValue.DBanme);
                    Splash0.userSession.logoutUser();

                    try{
                        finishAffinity();
                    }catch (Exception e){e.printStackTrace();}

                    dialog.dismiss();
                }
            });

            alertdialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                }
            });

            AlertDialog alert = alertdialog.create();
            alert.show();

        }

        // The drawer closes after every item, even while the logout dialog is open. Returning
        // false keeps the tapped item from showing as selected.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return false;
    }


    /**
     * Reads FK_PurchasePlanId, so that value must be set first, as onCreate and
     * subscriptionPlanActivity1 do. With "0", the second bottom item reads as subscription plans
     * with the gray icon. Otherwise it reads as coach, and its icon depends on a fresh count of
     * active non-Gold plans. The drawer's plans and subscription items end up hidden in every
     * case.
     */
    public void updateScreem_menu(){
        if (ConstantsValue.FK_PurchasePlanId.equals("0")){
            plan_coach_Manu.setTitle(getString(R.string.subs_plans));
            plan_coach_Manu.setIcon(R.mipmap.coachgray);

            myplans_txt_Menu.setVisible(false);
        }else {
            plan_coach_Manu.setTitle(getString(R.string.coach));
            myplans_txt_Menu.setVisible(false);
            Cursor isNGoldpln=Splash0.db.rawQuery("SELECT * FROM "+ Tablecreation.PlanPaymentTrsc+ " WHERE plantype!='Gold' AND planstatus='Y'", null);
            if (isNGoldpln.getCount()>=1){
                plan_coach_Manu.setIcon(R.mipmap.coachgraynew);
            }else {plan_coach_Manu.setIcon(R.mipmap.coachgray);}
        }
        subscription_txt.setVisible(false);
    }


    /**
     * Exercise page: checks bottom index 3 and hides the floating menu.
     */
    private void exerciseFrag(){
        updateScreem_menu();
        if (arcMenuAndroid.isExpanded())
            arcMenuAndroid.collapse();
        setnavmenu(3);
        arcMenuAndroid.setVisibility(View.GONE);
        setTitle(getString(R.string.exercise_txt));
        MainCatExercises fragment = MainCatExercises.newInstance();
        replaceFragment(fragment, "");
    }

    /**
     * Tracker page: checks bottom index 4 and hides the floating menu, so the tracker shortcuts
     * are not reachable from this page.
     */
    private void trackFrag(){
        updateScreem_menu();
        if (arcMenuAndroid.isExpanded())
            arcMenuAndroid.collapse();
        setnavmenu(4);
        arcMenuAndroid.setVisibility(View.GONE);
        setTitle(getString(R.string.track));
        UserTrack fragment = UserTrack.newInstance();
        replaceFragment(fragment, "");
    }

    /**
     * Shop page: checks bottom index 2 and hides the floating menu. It is reached from the bottom
     * bar, the track button and the "Shop" extra.
     */
    private void shopFrag(){
        updateScreem_menu();
        if (arcMenuAndroid.isExpanded())
            arcMenuAndroid.collapse();
        setnavmenu(2);
        arcMenuAndroid.setVisibility(View.GONE);
        setTitle(getString(R.string.shop));
        MainShop fragment = MainShop.newInstance();
        replaceFragment(fragment, "");
    }

    /**
     * Feedback page: checks index 0, keeps the floating menu visible and passes Flag 4 to the
     * fragment as an argument.
     */
    private void feedbackActivity() {
        updateScreem_menu();
        if (arcMenuAndroid.isExpanded())
            arcMenuAndroid.collapse();
        setnavmenu(0);
        arcMenuAndroid.setVisibility(View.VISIBLE);
        setTitle(getString(R.string.feedback_txt));
        Fragment fragment = FeedBackActivity.newInstance();
        Bundle args = new Bundle();
        args.putInt("Flag", 4);
        fragment.setArguments(args);
        replaceFragment(fragment, "");
    }

    /**
     * Customer care page: the same steps as feedback, but the fragment gets Flag 3.
     */
    private void customerCareActivity() {
        updateScreem_menu();
        if (arcMenuAndroid.isExpanded())
            arcMenuAndroid.collapse();
        setnavmenu(0);
        arcMenuAndroid.setVisibility(View.VISIBLE);
        setTitle(getString(R.string.customer_care_txt));
        Fragment fragment = CustomerCareActivity.newInstance();
        Bundle args = new Bundle();
        args.putInt("Flag", 3);
        fragment.setArguments(args);
        replaceFragment(fragment, "");
    }

    /**
     * Account page from the drawer: shows MyProfile with the floating menu visible and index 0
     * checked.
     */
    private void myAccountActivity() {
        updateScreem_menu();
        if (arcMenuAndroid.isExpanded())
            arcMenuAndroid.collapse();
        setnavmenu(0);
        arcMenuAndroid.setVisibility(View.VISIBLE);
        setTitle(getString(R.string.my_account_txt));
        Bundle args = new Bundle();
        args.putInt("Flag", 2);
        MyProfile fragment = MyProfile.newInstance();
        replaceFragment(fragment, "");
    }


    /**
     * Recounts active non-Gold plans before choosing, so a plan bought since onCreate is picked
     * up. With a count such as "2", the item gets the new green icon, the coach title and bottom
     * index 0. With "0", it gets the green icon, the plans title and index 1. Either way the
     * floating menu is hidden and SubscriptionPlan1 gets Flag 5.
     */
    private void subscriptionPlanActivity1() {
        Cursor Pcountpl=Splash0.db.rawQuery("SELECT * FROM "+ Tablecreation.PlanPaymentTrsc+ " WHERE planstatus='Y' AND plantype!='Gold'", null);
        ConstantsValue.FK_PurchasePlanId=String.valueOf(Pcountpl.getCount());

        if (!ConstantsValue.FK_PurchasePlanId.equals("0")) {
            plan_coach_Manu.setIcon(R.mipmap.coachgreennew);
            setTitle(getString(R.string.coach));
            if (arcMenuAndroid.isExpanded())
                arcMenuAndroid.collapse();
            setnavmenu(0);
        }else {
            plan_coach_Manu.setIcon(R.mipmap.coachgreen);
            setTitle(getString(R.string.subs_plans));
            if (arcMenuAndroid.isExpanded())
                arcMenuAndroid.collapse();
            setnavmenu(1);
        }

        arcMenuAndroid.setVisibility(View.GONE);
        Bundle args = new Bundle();
        args.putInt("Flag", 5);
        Fragment fragment = SubscriptionPlan1.newInstance();
        fragment.setArguments(args);
        replaceFragment(fragment, "");
    }

    /**
     * Profile page, opened by the "Profile" extra. Unlike the other pages, it leaves the bottom
     * checks as they were.
     */
    private void profileFrag(){
        updateScreem_menu();
        if (arcMenuAndroid.isExpanded())
            arcMenuAndroid.collapse();
        arcMenuAndroid.setVisibility(View.GONE);
        setTitle(getString(R.string.profile_txt));
        MyProfile fragment = MyProfile.newInstance();
        replaceFragment(fragment, "");
    }

    /**
     * Discover page, the default that onCreate shows. Its fragment is the only one given a tag,
     * "Blog".
     */
    private void blogFrag() {
        updateScreem_menu();
        if (arcMenuAndroid.isExpanded())
            arcMenuAndroid.collapse();
        setnavmenu(0);
        arcMenuAndroid.setVisibility(View.VISIBLE);
        setTitle(getString(R.string.discover));
        MainDiscovery fragment = MainDiscovery.newInstance();
        replaceFragment(fragment, "Blog");
    }

    /**
     * Recomputes IS_GoldUser either way on every call, then unchecks every bottom item and checks
     * the one at pos. pos must be below the menu size, or getItem throws.
     */
    public void setnavmenu(int pos){

        Cursor getplgoldpln=Splash0.db.rawQuery("SELECT * FROM "+ Tablecreation.PlanPaymentTrsc+ " WHERE plantype='Gold' AND planstatus='Y'", null);
        ConstantsValue.IS_GoldUser = getplgoldpln.getCount() >= 1;


        int size = bottomNavigationView.getMenu().size();
        for (int i = 0; i < size; i++) {
            bottomNavigationView.getMenu().getItem(i).setChecked(false);
        }
        bottomNavigationView.getMenu().getItem(pos).setChecked(true);
    }

    public void replaceFragment(Fragment fragment, String fragname) {
        // The back stack entry is looked up by the fragment's class name.
        String backStateName = fragment.getClass().getName();

        // reuse the back stack entry of this fragment class if one exists
        boolean fragmentPopped = getSupportFragmentManager().popBackStackImmediate(backStateName, 0);
        if (!fragmentPopped) {

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Replaces whatever is in content_frame, tags the new fragment with fragname and
            // records the transaction on the back stack.
            transaction.replace(R.id.content_frame, fragment,fragname);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    public static void importDB(Activity activity) {
        // An open handle would go on reading the replaced file through its old schema (blog rows
        // came back as sqlite_master rows), so it is closed before the copy and opened after it.
        if (Splash0.db != null) {
            Splash0.db.close();
        }
        try {
            // The copy writes over the database file that the app opens by name, from an asset
            // with the same name plus ".db".
            String outFileName = activity.getDatabasePath(ConstantsValue.DBanme).getPath();
            OutputStream myOutput = new FileOutputStream(outFileName);
            InputStream myInput = activity.getAssets().open(ConstantsValue.DBanme+".db");
            File shm = new File(outFileName+"-shm");
            File wal = new File(outFileName+"-wal");
            // Leftover -shm and -wal files belong to the old database; they are removed so that
            // SQLite does not pair them with the copied file.
            if (shm.exists()) {
                shm.delete();
            }
            if (wal.exists()) {
                wal.delete();
            }
            // Copies 1024 bytes at a time until read returns -1 at the end of the stream.
            byte[] buffer = new byte[1024];
            int length;
            while ((length = myInput.read(buffer))>0){
                myOutput.write(buffer, 0, length);
            }
            myInput.close(); myOutput.flush(); myOutput.close();
        } catch (Exception e) {
            // A failure only shows its message. The database is reopened below either way, so
            // Splash0.db is reopened whether or not the copy finished.
            Utility.showNormaltoast(e.getMessage(),activity);
        }
        Splash0.db = activity.openOrCreateDatabase(ConstantsValue.DBanme, MODE_PRIVATE, null);
    }

    private void exportDB(){
        // Backups go to a fixed folder on external storage, created together with any missing
        // parent folders. If the folder cannot be created, the file stream below throws an
        // IOException.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath()+"/UrbanFit/DBBACKUP/";
        File Folder = new File(path);
        if (!Folder.exists()) {
            //noinspection ResultOfMethodCallIgnored
            Folder.mkdirs();
        }

        File currentDB;
        File backupDB;

        String currentDBPath = getDatabasePath(ConstantsValue.DBanme).getPath();
        String backupDBPath = ConstantsValue.DBanme+".db";

        currentDB = new File(currentDBPath);
        backupDB = new File(Folder, backupDBPath);

        try {
            FileChannel src = new FileInputStream(currentDB).getChannel();
            FileChannel dst = new FileOutputStream(backupDB).getChannel();
            // Copies the whole file in one transfer, overwriting any earlier backup with the same
            // name. Success shows a toast, and an error shows its message through a different
            // toast helper.
            dst.transferFrom(src, 0, src.size());
            src.close();
            dst.close();
            Utility.showNormaltoast("DB Export", this);
        } catch (IOException e) {
            Utility.showNormaredltoast(e.getMessage(), this);
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // The back key never pops fragments or calls super. It always asks first: Yes finishes
        // this activity and those below it in the task, and No just closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.app_name))
                .setMessage("Are you sure you want to exit?")
                .setNegativeButton(android.R.string.no,null)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finishAffinity();
                    }
                })
                .create()
                .show();
    }
}
