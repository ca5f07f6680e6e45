package com.myproject.urbanfitapplication.other_screen;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.back_service.DataMasterService;
import com.myproject.urbanfitapplication.daily_counter.calorie_counter.SelectSchedule;
import com.myproject.urbanfitapplication.daily_counter.sleep_counter.SleepTracker;
import com.myproject.urbanfitapplication.daily_counter.water_counter.WaterCounter;
import com.myproject.urbanfitapplication.daily_counter.workout_counter.AllExercisesList;
import com.myproject.urbanfitapplication.daily_counter.workout_counter.AttemptExercisesList;
import com.myproject.urbanfitapplication.e_kart.AllShopItem;
import com.myproject.urbanfitapplication.e_kart.Shop;
import com.myproject.urbanfitapplication.e_kart.ShoppingCart;
import com.myproject.urbanfitapplication.e_kart.model.ItemMasterModel;
import com.myproject.urbanfitapplication.e_kart.model.SwiperImagesModel;
import com.myproject.urbanfitapplication.exercises.ExercisesDetails;
import com.myproject.urbanfitapplication.exercises.Model.SubExercisesModel;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.other_screen.Adapter.MainFullAdapter;
import com.myproject.urbanfitapplication.other_screen.Model.BlogMasterModel;
import com.myproject.urbanfitapplication.other_screen.Model.SearchBrands;
import com.myproject.urbanfitapplication.plan_screen.SubscriptionPlan2;
import com.myproject.urbanfitapplication.utils.AppRate;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.CustomProgress;
import com.myproject.urbanfitapplication.utils.EndPoints;
import com.myproject.urbanfitapplication.utils.LockedSharedPreference;
import com.myproject.urbanfitapplication.utils.SQLOperation;
import com.myproject.urbanfitapplication.utils.Tablecreation;
import com.myproject.urbanfitapplication.utils.Utility;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment built from the blog0 layout, with two image sliders that advance on their own on fixed
 * timers.
 * <p>
 * Home-screen fragment that shows up to thirty category sections, each one a horizontal list of
 * items read from the local database through Splash0.db.
 * <p>
 * Discovery screen that fills three horizontal lists (brands, recent blogs, workouts) from the
 * local database and runs the app validation sync.
 * <p>
 * Fragment that posts to the Get_Blog_List endpoint and copies each list in the reply into its
 * local SQLite table, then calls Loadblog. All writes go through the shared Splash0.db handle.
 */
public class MainDiscovery extends Fragment {
    /**
     * Static, so it outlives any one fragment. It becomes true once Get_Blog_List has queued its
     * single retry. Nothing in this class sets it back to false, so after one retry no instance in
     * the process retries again.
     */
    public static boolean ReloadGet_Blog_List;
    /**
     * One-shot guard for the Validate_App retry. The parse-error path and the failure path both
     * check it before re-posting, so between them they allow a single retry rather than a loop.
     */
    public static boolean ReloadValidate_App;
    /**
     * The same one-shot guard for notificationtrackeradd. Being static like that method, it is
     * shared by every caller.
     */
    public static boolean Reloadnotificationtrackeradd;
    /**
     * Filled on the Itemwise route of handlenotification with the comma-separated values of the
     * payload, each stripped of '#' and ','. Each such route replaces it with a new list.
     */
    public static ArrayList<String> itemlistval;
    /**
     * Static, so the value is shared by every instance of this fragment and by any class that
     * reads it, and it outlives the fragment.
     * "1" after an Itemwise route and "0" after a MainCatItem route.
     */
    public static String sliderItemStatus = "0";
    /**
     * Reassigned by every loader. Each RecyclerView gets its own new manager, because a
     * LayoutManager already attached to one RecyclerView can't be set on another. The field only
     * keeps the last one made.
     */
    LinearLayoutManager HorizontalLayout;
    /**
     * Looked up in the host activity's layout, not in this fragment's view, and only when
     * getActivity() returns non-null. Otherwise it stays null.
     */
    FloatingActionsMenu arcMenuAndroid;
    /**
     * Title of the second item section, set from cursor position 1 in LoadItemMaster.
     */
    TextView bccatext;
    /**
     * Wrapper of the blog strip. intialization hides it, and Loadblog makes it visible once the
     * blog table has at least one row.
     */
    LinearLayout blogfulllay;
    MainFullAdapter.BlogMasterAdapter blogmasterAdapter;
    BottomNavigationView bottomNavigationView;
    /**
     * Quick-access icon whose listener opens the meal schedule screen.
     */
    ImageView cal_track;
    /**
     * Progress dialog that Get_Blog_List shows while its request is in flight and dismisses on
     * each exit path of its callbacks.
     */
    CustomProgress customProgress;
    /**
     * Title of section 10, set from cursor position 9. The item3 to item30 fields follow one rule:
     * itemN titles section N from position N - 1. Sections 1 and 2 use wheyprotine and bccatext
     * instead.
     */
    TextView item10;
    TextView item11;
    TextView item12;
    TextView item13;
    TextView item14;
    TextView item15;
    TextView item16;
    TextView item17;
    TextView item18;
    TextView item19;
    TextView item20;
    TextView item21;
    TextView item22;
    TextView item23;
    TextView item24;
    TextView item25;
    TextView item26;
    TextView item27;
    TextView item28;
    TextView item29;
    TextView item3;
    TextView item30;
    TextView item4;
    TextView item5;
    TextView item6;
    TextView item7;
    TextView item8;
    TextView item9;
    /**
     * Adapter of section 1. Each numbered adapter field holds the list of one section and is
     * replaced on every LoadItemMaster run. The sixth is the exception: it is rebuilt once per
     * item row.
     */
    MainFullAdapter.ItemMasterAdapter itemMasterAdapter;
    MainFullAdapter.ItemMasterAdapter10 itemMasterAdapter10;
    MainFullAdapter.ItemMasterAdapter11 itemMasterAdapter11;
    MainFullAdapter.ItemMasterAdapter12 itemMasterAdapter12;
    MainFullAdapter.ItemMasterAdapter13 itemMasterAdapter13;
    MainFullAdapter.ItemMasterAdapter14 itemMasterAdapter14;
    MainFullAdapter.ItemMasterAdapter15 itemMasterAdapter15;
    MainFullAdapter.ItemMasterAdapter16 itemMasterAdapter16;
    MainFullAdapter.ItemMasterAdapter17 itemMasterAdapter17;
    MainFullAdapter.ItemMasterAdapter18 itemMasterAdapter18;
    MainFullAdapter.ItemMasterAdapter19 itemMasterAdapter19;
    MainFullAdapter.ItemMasterAdapter2 itemMasterAdapter2;
    MainFullAdapter.ItemMasterAdapter20 itemMasterAdapter20;
    MainFullAdapter.ItemMasterAdapter21 itemMasterAdapter21;
    MainFullAdapter.ItemMasterAdapter22 itemMasterAdapter22;
    MainFullAdapter.ItemMasterAdapter23 itemMasterAdapter23;
    MainFullAdapter.ItemMasterAdapter24 itemMasterAdapter24;
    MainFullAdapter.ItemMasterAdapter25 itemMasterAdapter25;
    MainFullAdapter.ItemMasterAdapter26 itemMasterAdapter26;
    MainFullAdapter.ItemMasterAdapter27 itemMasterAdapter27;
    MainFullAdapter.ItemMasterAdapter28 itemMasterAdapter28;
    MainFullAdapter.ItemMasterAdapter29 itemMasterAdapter29;
    MainFullAdapter.ItemMasterAdapter3 itemMasterAdapter3;
    MainFullAdapter.ItemMasterAdapter30 itemMasterAdapter30;
    MainFullAdapter.ItemMasterAdapter4 itemMasterAdapter4;
    MainFullAdapter.ItemMasterAdapter5 itemMasterAdapter5;
    MainFullAdapter.ItemMasterAdapter6 itemMasterAdapter6;
    MainFullAdapter.ItemMasterAdapter7 itemMasterAdapter7;
    MainFullAdapter.ItemMasterAdapter8 itemMasterAdapter8;
    MainFullAdapter.ItemMasterAdapter9 itemMasterAdapter9;
    /**
     * Container of section 1. All thirty containers are hidden at the start of LoadItemMaster and
     * shown only when their category query returns a row, so empty slots take no space.
     */
    LinearLayout linearLayout1;
    LinearLayout linearLayout10;
    LinearLayout linearLayout11;
    LinearLayout linearLayout12;
    LinearLayout linearLayout13;
    LinearLayout linearLayout14;
    LinearLayout linearLayout15;
    LinearLayout linearLayout16;
    LinearLayout linearLayout17;
    LinearLayout linearLayout18;
    LinearLayout linearLayout19;
    LinearLayout linearLayout2;
    LinearLayout linearLayout20;
    LinearLayout linearLayout21;
    LinearLayout linearLayout22;
    LinearLayout linearLayout23;
    LinearLayout linearLayout24;
    LinearLayout linearLayout25;
    LinearLayout linearLayout26;
    LinearLayout linearLayout27;
    LinearLayout linearLayout28;
    LinearLayout linearLayout29;
    LinearLayout linearLayout3;
    LinearLayout linearLayout30;
    LinearLayout linearLayout4;
    LinearLayout linearLayout5;
    LinearLayout linearLayout6;
    LinearLayout linearLayout7;
    LinearLayout linearLayout8;
    LinearLayout linearLayout9;
    LockedSharedPreference lockedSharedPreference;
    /**
     * List of section 1. Sections are not paired with fields by number: section 2 uses
     * recyclerView3, section 3 uses recyclerView5, sections 4 to 9 use recyclerView44 to
     * recyclerView99, and sections 10 to 30 use the fields with the same number.
     */
    RecyclerView recyclerView;
    /**
     * Strip of all main categories, filled by Loadbrands.
     */
    RecyclerView recyclerView1;
    RecyclerView recyclerView10;
    RecyclerView recyclerView11;
    RecyclerView recyclerView12;
    RecyclerView recyclerView13;
    RecyclerView recyclerView14;
    RecyclerView recyclerView15;
    RecyclerView recyclerView16;
    RecyclerView recyclerView17;
    RecyclerView recyclerView18;
    RecyclerView recyclerView19;
    /**
     * Blog strip, filled by Loadblog.
     */
    RecyclerView recyclerView2;
    RecyclerView recyclerView20;
    RecyclerView recyclerView21;
    RecyclerView recyclerView22;
    RecyclerView recyclerView23;
    RecyclerView recyclerView24;
    RecyclerView recyclerView25;
    RecyclerView recyclerView26;
    RecyclerView recyclerView27;
    RecyclerView recyclerView28;
    RecyclerView recyclerView29;
    RecyclerView recyclerView3;
    RecyclerView recyclerView30;
    /**
     * Workout strip, filled by Get_WorkoutList.
     */
    RecyclerView recyclerView4;
    RecyclerView recyclerView44;
    RecyclerView recyclerView5;
    RecyclerView recyclerView55;
    RecyclerView recyclerView66;
    RecyclerView recyclerView77;
    RecyclerView recyclerView88;
    RecyclerView recyclerView99;
    /**
     * Adapter of recyclerView1. Its models are built from MainCategoryMaster rows (id, name,
     * imageurl).
     */
    MainFullAdapter.SearchBrandsAdapter searchbrandsAdapter;
    /**
     * Quick-access icon that opens SleepTracker.
     */
    ImageView sleep_track;
    /**
     * Middle slider. It shows slider rows of type 'B' and is advanced by swipeTimer2.
     */
    ViewPager swipe;
    MainFullAdapter.SwiperImagesAdapter swiperImagesAdapter;
    MainFullAdapter.SwiperImagesAdapter1 swiperImagesAdapter1;
    /**
     * Indicator of the top slider. Swiperimges links it to viewPager, giving it one tab per page.
     */
    TabLayout tabLayout;
    /**
     * Indicator of the middle slider, linked to swipe in Swiperimges2.
     */
    TabLayout tab_layout1;
    /**
     * Looked up from the activity like arcMenuAndroid, so it stays null when the fragment has no
     * activity at that moment.
     */
    FloatingActionButton trackBT;
    /**
     * Hidden holder of the category id of section 1. It is written only when that section gets
     * items, and the View All button of the same section reads it back. The other twenty-nine
     * holders work the same way for their own sections.
     */
    TextView txt_maincatid1;
    TextView txt_maincatid10;
    TextView txt_maincatid11;
    TextView txt_maincatid12;
    TextView txt_maincatid13;
    TextView txt_maincatid14;
    TextView txt_maincatid15;
    TextView txt_maincatid16;
    TextView txt_maincatid17;
    TextView txt_maincatid18;
    TextView txt_maincatid19;
    TextView txt_maincatid2;
    TextView txt_maincatid20;
    TextView txt_maincatid21;
    TextView txt_maincatid22;
    TextView txt_maincatid23;
    TextView txt_maincatid24;
    TextView txt_maincatid25;
    TextView txt_maincatid26;
    TextView txt_maincatid27;
    TextView txt_maincatid28;
    TextView txt_maincatid29;
    TextView txt_maincatid3;
    TextView txt_maincatid30;
    TextView txt_maincatid4;
    TextView txt_maincatid5;
    TextView txt_maincatid6;
    TextView txt_maincatid7;
    TextView txt_maincatid8;
    TextView txt_maincatid9;
    /**
     * Top slider. It shows slider rows of type 'A' and is advanced by swipeTimer1.
     */
    ViewPager viewPager;
    /**
     * Opens BlogListActivity.
     */
    TextView viewallblog;
    /**
     * Opens MainActivity with the Navigation extra set to "exercise".
     */
    TextView viewallex;
    /**
     * View All button of section 1. Its name has no number and pairs with txt_maincatid1; the
     * other buttons pair with the holder of the same number.
     */
    TextView viewallitem;
    TextView viewallitem10;
    TextView viewallitem11;
    TextView viewallitem12;
    TextView viewallitem13;
    TextView viewallitem14;
    TextView viewallitem15;
    TextView viewallitem16;
    TextView viewallitem17;
    TextView viewallitem18;
    TextView viewallitem19;
    TextView viewallitem2;
    TextView viewallitem20;
    TextView viewallitem21;
    TextView viewallitem22;
    TextView viewallitem23;
    TextView viewallitem24;
    TextView viewallitem25;
    TextView viewallitem26;
    TextView viewallitem27;
    TextView viewallitem28;
    TextView viewallitem29;
    TextView viewallitem3;
    TextView viewallitem30;
    TextView viewallitem4;
    TextView viewallitem5;
    TextView viewallitem6;
    TextView viewallitem7;
    TextView viewallitem8;
    TextView viewallitem9;
    /**
     * Quick-access icon that opens WaterCounter.
     */
    ImageView water_track;
    TextView wheyprotine;
    /**
     * Quick-access icon. The screen it opens depends on whether workout rows exist for
     * ConstantsValue.CallTrscDate.
     */
    ImageView workout_track;
    /**
     * Adapter of the workout strip in recyclerView4.
     */
    MainFullAdapter.WorkoutMasterAdapter yogaAdapter;
    /**
     * Next page index of the top slider. The runnable in onCreateView shows that page, increments
     * the index, and sets it back to 0 when it equals the list size.
     */
    int currentPage1 = 0;
    /**
     * Next page index of the middle slider, used the same way with swiperImagesModels1.
     */
    int currentPage2 = 0;
    /**
     * Runs the top slider's advance on a background thread. onDestroyView cancels it so a
     * destroyed view stops getting ticks.
     */
    Timer swipeTimer1;
    Timer swipeTimer2;
    /**
     * Final instance fields, so the constructor must assign them. onCreateView passes both to each
     * timer.
     */
    final long DELAY_MS;
    final long PERIOD_MS;
    /**
     * Models of the category strip. Each Loadbrands call replaces the list.
     */
    ArrayList<SearchBrands> searchbrandMdels;
    /**
     * Models of the blog strip. Each Loadblog call replaces the list.
     */
    ArrayList<BlogMasterModel> blogmasterModel;
    /**
     * Models of the workout strip. Each Get_WorkoutList call replaces the list.
     */
    ArrayList<SubExercisesModel> workoutList;
    /**
     * Models of the top slider. The runnable reads this field on every tick, so after Swiperimges
     * swaps in a new list, the wrap-around uses the new size.
     */
    ArrayList<SwiperImagesModel> swiperImagesModels;
    /**
     * Models of the middle slider, read the same way by the second runnable.
     */
    ArrayList<SwiperImagesModel> swiperImagesModels1;

    /**
     * Public no-argument constructor, which the framework uses to recreate the fragment. It sets
     * the timer constants and starts every list empty, so no list field is null before the loaders
     * run.
     */
    public MainDiscovery() {
        // slider start delay and auto-advance period, in milliseconds
        DELAY_MS = 500L;
        PERIOD_MS = 5000L;
        searchbrandMdels = new ArrayList<>();
        blogmasterModel = new ArrayList<>();
        workoutList = new ArrayList<>();
        swiperImagesModels = new ArrayList<>();
        swiperImagesModels1 = new ArrayList<>();
    }

    /**
     * Factory that attaches an empty argument Bundle. Nothing in this class reads the arguments
     * back.
     */
    public static MainDiscovery newInstance() {
        Bundle bundle = new Bundle();
        MainDiscovery discovery = new MainDiscovery();
        discovery.setArguments(bundle);
        return discovery;
    }

    /**
     * Inflates blog0, opens the shared database if needed, starts both slider timers, then calls
     * intialization, which fills every list before the view is returned.
     */
    @Override//-------------------fragment call
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Installs a VM policy built with no detections or penalties. StrictMode's VM policy is
        // process-wide, so this replaces any VM policy that was active for the whole app, not just
        // for this screen.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        //  set view of layout
        View view = inflater.inflate(R.layout.blog0, container, false);
        // open database...
        if (Splash0.db == null) {

            // The database handle is a static on Splash0 shared across screens. It is opened here
            // only when nothing has opened it yet, private to the app.
            Splash0.db = getActivity().openOrCreateDatabase(ConstantsValue.DBanme, Context.MODE_PRIVATE, null);
        }
        // Asks to take part in the options menu. onResume repeats the call.
        setHasOptionsMenu(true);

        //Swiper horizontally up side slider
        viewPager = (ViewPager) view.findViewById(R.id.swipeimages);

        // Indicator under the top slider. It is linked to viewPager only later, in Swiperimges.
        tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);

        //Swiper horizontally middle slider
        swipe = (ViewPager) view.findViewById(R.id.swipe);
        // Indicator under the middle slider. Swiperimges2 links it to swipe.
        tab_layout1 = (TabLayout) view.findViewById(R.id.tab_layout1);


//1st swipe horizontally  display up side
        final Handler handler3 = new Handler();
        // Runs on the main thread, because handler3 was created here on the main looper. Worked
        // example with three slides: the ticks show pages 0, 1 and 2; on the fourth tick
        // currentPage1 equals 3, is reset, and page 0 shows again.
        final Runnable Update3 = new Runnable() {
            public void run() {
                // The reset needs exact equality with the current size. With no slides the index
                // rises by one each tick, and ViewPager ignores setCurrentItem while its adapter
                // has no pages.
                if (currentPage1 == swiperImagesModels.size()) {

                    currentPage1 = 0;
                }
                // Post-increment: this tick shows the current value and leaves the next page for
                // the following tick. The true argument animates the move.
                viewPager.setCurrentItem(currentPage1++, true);

            }
        };

        // A java.util.Timer runs its tasks on its own thread, which must not touch views. That is
        // why each tick only posts to handler3.
        swipeTimer1 = new Timer();

        // schedule with a period runs at a fixed delay: the first tick comes 500 ms after this
        // call, and each later tick about 5000 ms after the previous one ran.
        swipeTimer1.schedule(new TimerTask() {
            @Override
            public void run() {

                // Only posts the runnable. The page change happens when the main thread runs it.
                handler3.post(Update3);
            }
        }, DELAY_MS, PERIOD_MS);

        //2nd swipe horizontaly image middle side
        final Handler handler = new Handler();

        // The same scheme for the middle slider, driven by currentPage2 and swiperImagesModels1.
        // With two slides the pages go 0, 1, 0, 1 and so on.
        final Runnable Update = new Runnable() {
            public void run() {
                if (currentPage2 == swiperImagesModels1.size()) {

                    currentPage2 = 0;
                }

                swipe.setCurrentItem(currentPage2++, true);

            }
        };


        // A separate timer, so the two sliders tick on their own schedules even though both use
        // the same delay and period.
        swipeTimer2 = new Timer();

        swipeTimer2.schedule(new TimerTask() {
            @Override
            public void run() {

                handler.post(Update);
            }
        }, DELAY_MS, PERIOD_MS);

        // Must run after viewPager, swipe and both tab layouts are found, because the slider
        // loaders set adapters on them. Since it runs to the end inside this call, it finishes
        // before the first timer tick can run on the main thread.
        intialization(view);


        // The returned view already holds all the local data. Network replies arrive later, in
        // callbacks.
        return view;
    }

    /**
     * Finds every view, fills all lists from local tables in a fixed order, wires the click
     * listeners, and finally starts the Validate_App request. Every database read here runs on the
     * main thread.
     */
    private void intialization(View view) {
        // getActivity() is null when the fragment isn't attached. The three activity-level views
        // are then left null.
        if (getActivity() != null) {
            bottomNavigationView = getActivity().findViewById(R.id.navigation);
            trackBT = getActivity().findViewById(R.id.trackfab);
            arcMenuAndroid = getActivity().findViewById(R.id.multiple_actions);
        }
        // Built with the drawable it shows. Get_Blog_List shows and dismisses it.
        customProgress = new CustomProgress(getContext(), R.drawable.progress);
        lockedSharedPreference = new LockedSharedPreference(getContext());
        // The four quick-access icons, each wired further down to a tracker screen.
        cal_track = view.findViewById(R.id.cal_track);
        water_track = view.findViewById(R.id.water_track);
        workout_track = view.findViewById(R.id.workout_track);
        sleep_track = view.findViewById(R.id.sleep_track);
        // Title of section 1, set from cursor position 0.
        wheyprotine = view.findViewById(R.id.txt_wheyprotin);
        // Title of section 3. Unlike item4 and later, it is looked up here, before the list
        // fields.
        item3 = view.findViewById(R.id.txt_item3);
        // List of section 1, filled from cursor position 0 of LoadItemMaster.
        recyclerView = view.findViewById(R.id.listView1);
        // Strip of all categories, filled by Loadbrands.
        recyclerView1 = view.findViewById(R.id.recycler1);
        // Blog strip, filled by Loadblog and reloaded when Get_Blog_List finishes its writes.
        recyclerView2 = view.findViewById(R.id.recycler2);
        // List of section 2, not section 3: LoadItemMaster puts position 1 here.
        recyclerView3 = view.findViewById(R.id.recycler3);
        // Workout strip, filled by Get_WorkoutList.
        recyclerView4 = view.findViewById(R.id.recycler4);
        // List of section 3, filled from cursor position 2.
        recyclerView5 = view.findViewById(R.id.recycler5);


        wheyprotine = view.findViewById(R.id.txt_wheyprotin);
        // Title of section 2.
        bccatext = view.findViewById(R.id.txt_bccatext);
        // View All button of section 1.
        viewallitem = view.findViewById(R.id.txt_viewallitemitemmaster);
        // Button that opens the full blog list.
        viewallblog = view.findViewById(R.id.txt_viewallblog);
        // Button that opens the exercise tab of MainActivity.
        viewallex = view.findViewById(R.id.txt_viewallex);
        viewallitem2 = view.findViewById(R.id.txt_viewallitem2);
        viewallitem3 = view.findViewById(R.id.txt_viewallitem3);
        // Thirty section containers, itemmaster1 to itemmaster30. LoadItemMaster hides them all
        // and shows only the ones it fills.
        linearLayout1 = view.findViewById(R.id.itemmaster1);
        linearLayout2 = view.findViewById(R.id.itemmaster2);
        linearLayout3 = view.findViewById(R.id.itemmaster3);
        linearLayout4 = view.findViewById(R.id.itemmaster4);
        linearLayout5 = view.findViewById(R.id.itemmaster5);
        linearLayout6 = view.findViewById(R.id.itemmaster6);
        linearLayout7 = view.findViewById(R.id.itemmaster7);
        linearLayout8 = view.findViewById(R.id.itemmaster8);
        linearLayout9 = view.findViewById(R.id.itemmaster9);
        linearLayout10 = view.findViewById(R.id.itemmaster10);
        linearLayout11 = view.findViewById(R.id.itemmaster11);
        linearLayout12 = view.findViewById(R.id.itemmaster12);
        linearLayout13 = view.findViewById(R.id.itemmaster13);
        linearLayout14 = view.findViewById(R.id.itemmaster14);
        linearLayout15 = view.findViewById(R.id.itemmaster15);
        linearLayout16 = view.findViewById(R.id.itemmaster16);
        linearLayout17 = view.findViewById(R.id.itemmaster17);
        linearLayout18 = view.findViewById(R.id.itemmaster18);
        linearLayout19 = view.findViewById(R.id.itemmaster19);
        linearLayout20 = view.findViewById(R.id.itemmaster20);
        linearLayout21 = view.findViewById(R.id.itemmaster21);
        linearLayout22 = view.findViewById(R.id.itemmaster22);
        linearLayout23 = view.findViewById(R.id.itemmaster23);
        linearLayout24 = view.findViewById(R.id.itemmaster24);
        linearLayout25 = view.findViewById(R.id.itemmaster25);
        linearLayout26 = view.findViewById(R.id.itemmaster26);
        linearLayout27 = view.findViewById(R.id.itemmaster27);
        linearLayout28 = view.findViewById(R.id.itemmaster28);
        linearLayout29 = view.findViewById(R.id.itemmaster29);
        linearLayout30 = view.findViewById(R.id.itemmaster30);
        // Blog strip wrapper, hidden a few lines below until Loadblog finds rows.
        blogfulllay = view.findViewById(R.id.blogfulllay);
        // Titles of sections 4 to 30, each set from cursor position N - 1.
        item4 = view.findViewById(R.id.txt_item4);
        item5 = view.findViewById(R.id.txt_item5);
        item6 = view.findViewById(R.id.txt_item6);
        item7 = view.findViewById(R.id.txt_item7);
        item8 = view.findViewById(R.id.txt_item8);
        item9 = view.findViewById(R.id.txt_item9);
        item10 = view.findViewById(R.id.txt_item10);
        item11 = view.findViewById(R.id.txt_item11);
        item12 = view.findViewById(R.id.txt_item12);
        item13 = view.findViewById(R.id.txt_item13);
        item14 = view.findViewById(R.id.txt_item14);
        item15 = view.findViewById(R.id.txt_item15);
        item16 = view.findViewById(R.id.txt_item16);
        item17 = view.findViewById(R.id.txt_item17);
        item18 = view.findViewById(R.id.txt_item18);
        item19 = view.findViewById(R.id.txt_item19);
        item20 = view.findViewById(R.id.txt_item20);
        item21 = view.findViewById(R.id.txt_item21);
        item22 = view.findViewById(R.id.txt_item22);
        item23 = view.findViewById(R.id.txt_item23);
        item24 = view.findViewById(R.id.txt_item24);
        item25 = view.findViewById(R.id.txt_item25);
        item26 = view.findViewById(R.id.txt_item26);
        item27 = view.findViewById(R.id.txt_item27);
        item28 = view.findViewById(R.id.txt_item28);
        item29 = view.findViewById(R.id.txt_item29);
        item30 = view.findViewById(R.id.txt_item30);
        // Thirty hidden id holders. A section's holder is written only when that section has at
        // least one item.
        txt_maincatid1 = view.findViewById(R.id.txt_maincatid1);
        txt_maincatid2 = view.findViewById(R.id.txt_maincatid2);
        txt_maincatid3 = view.findViewById(R.id.txt_maincatid3);
        txt_maincatid4 = view.findViewById(R.id.txt_maincatid4);
        txt_maincatid5 = view.findViewById(R.id.txt_maincatid5);
        txt_maincatid6 = view.findViewById(R.id.txt_maincatid6);
        txt_maincatid7 = view.findViewById(R.id.txt_maincatid7);
        txt_maincatid8 = view.findViewById(R.id.txt_maincatid8);
        txt_maincatid9 = view.findViewById(R.id.txt_maincatid9);
        txt_maincatid10 = view.findViewById(R.id.txt_maincatid10);
        txt_maincatid11 = view.findViewById(R.id.txt_maincatid11);
        txt_maincatid12 = view.findViewById(R.id.txt_maincatid12);
        txt_maincatid13 = view.findViewById(R.id.txt_maincatid13);
        txt_maincatid14 = view.findViewById(R.id.txt_maincatid14);
        txt_maincatid15 = view.findViewById(R.id.txt_maincatid15);
        txt_maincatid16 = view.findViewById(R.id.txt_maincatid16);
        txt_maincatid17 = view.findViewById(R.id.txt_maincatid17);
        txt_maincatid18 = view.findViewById(R.id.txt_maincatid18);
        txt_maincatid19 = view.findViewById(R.id.txt_maincatid19);
        txt_maincatid20 = view.findViewById(R.id.txt_maincatid20);
        txt_maincatid21 = view.findViewById(R.id.txt_maincatid21);
        txt_maincatid22 = view.findViewById(R.id.txt_maincatid22);
        txt_maincatid23 = view.findViewById(R.id.txt_maincatid23);
        txt_maincatid24 = view.findViewById(R.id.txt_maincatid24);
        txt_maincatid25 = view.findViewById(R.id.txt_maincatid25);
        txt_maincatid26 = view.findViewById(R.id.txt_maincatid26);
        txt_maincatid27 = view.findViewById(R.id.txt_maincatid27);
        txt_maincatid28 = view.findViewById(R.id.txt_maincatid28);
        txt_maincatid29 = view.findViewById(R.id.txt_maincatid29);
        txt_maincatid30 = view.findViewById(R.id.txt_maincatid30);
        // Lists of sections 4 to 9. Their ids double the digit, recycler44 to recycler99, while
        // sections 10 to 30 use recycler10 to recycler30.
        recyclerView44 = view.findViewById(R.id.recycler44);
        recyclerView55 = view.findViewById(R.id.recycler55);
        recyclerView66 = view.findViewById(R.id.recycler66);
        recyclerView77 = view.findViewById(R.id.recycler77);
        recyclerView88 = view.findViewById(R.id.recycler88);
        recyclerView99 = view.findViewById(R.id.recycler99);
        recyclerView10 = view.findViewById(R.id.recycler10);
        recyclerView11 = view.findViewById(R.id.recycler11);
        recyclerView12 = view.findViewById(R.id.recycler12);
        recyclerView13 = view.findViewById(R.id.recycler13);
        recyclerView14 = view.findViewById(R.id.recycler14);
        recyclerView15 = view.findViewById(R.id.recycler15);
        recyclerView16 = view.findViewById(R.id.recycler16);
        recyclerView17 = view.findViewById(R.id.recycler17);
        recyclerView18 = view.findViewById(R.id.recycler18);
        recyclerView19 = view.findViewById(R.id.recycler19);
        recyclerView20 = view.findViewById(R.id.recycler20);
        recyclerView21 = view.findViewById(R.id.recycler21);
        recyclerView22 = view.findViewById(R.id.recycler22);
        recyclerView23 = view.findViewById(R.id.recycler23);
        recyclerView24 = view.findViewById(R.id.recycler24);
        recyclerView25 = view.findViewById(R.id.recycler25);
        recyclerView26 = view.findViewById(R.id.recycler26);
        recyclerView27 = view.findViewById(R.id.recycler27);
        recyclerView28 = view.findViewById(R.id.recycler28);
        recyclerView29 = view.findViewById(R.id.recycler29);
        recyclerView30 = view.findViewById(R.id.recycler30);
        // View All buttons of sections 4 to 30.
        viewallitem4 = view.findViewById(R.id.txt_viewallitem4);
        viewallitem5 = view.findViewById(R.id.txt_viewallitem5);
        viewallitem6 = view.findViewById(R.id.txt_viewallitem6);
        viewallitem7 = view.findViewById(R.id.txt_viewallitem7);
        viewallitem8 = view.findViewById(R.id.txt_viewallitem8);
        viewallitem9 = view.findViewById(R.id.txt_viewallitem9);
        viewallitem10 = view.findViewById(R.id.txt_viewallitem10);
        viewallitem11 = view.findViewById(R.id.txt_viewallitem11);
        viewallitem12 = view.findViewById(R.id.txt_viewallitem12);
        viewallitem13 = view.findViewById(R.id.txt_viewallitem13);
        viewallitem14 = view.findViewById(R.id.txt_viewallitem14);
        viewallitem15 = view.findViewById(R.id.txt_viewallitem15);
        viewallitem16 = view.findViewById(R.id.txt_viewallitem16);
        viewallitem17 = view.findViewById(R.id.txt_viewallitem17);
        viewallitem18 = view.findViewById(R.id.txt_viewallitem18);
        viewallitem19 = view.findViewById(R.id.txt_viewallitem19);
        viewallitem20 = view.findViewById(R.id.txt_viewallitem20);
        viewallitem21 = view.findViewById(R.id.txt_viewallitem21);
        viewallitem22 = view.findViewById(R.id.txt_viewallitem22);
        viewallitem23 = view.findViewById(R.id.txt_viewallitem23);
        viewallitem24 = view.findViewById(R.id.txt_viewallitem24);
        viewallitem25 = view.findViewById(R.id.txt_viewallitem25);
        viewallitem26 = view.findViewById(R.id.txt_viewallitem26);
        viewallitem27 = view.findViewById(R.id.txt_viewallitem27);
        viewallitem28 = view.findViewById(R.id.txt_viewallitem28);
        viewallitem29 = view.findViewById(R.id.txt_viewallitem29);
        viewallitem30 = view.findViewById(R.id.txt_viewallitem30);
        // Called before any loader below reads the local tables.
        SQLOperation.GetAllMaster();

        // Hidden first, so the blog section takes no space while the blog table is empty. Loadblog
        // only ever makes it visible.
        blogfulllay.setVisibility(View.GONE);

        // Loader order: the two sliders, the thirty sections, then the category, blog and workout
        // strips. Each loader replaces its model list and sets a new adapter.
        Swiperimges();
        Swiperimges2();
        LoadItemMaster();

        Loadbrands();
        Loadblog();
        Get_WorkoutList();
        // The listeners below only build an Intent or set shared state. Of them, only the workout
        // icon and GetFullItemMainCat read the database.
        viewallblog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), BlogListActivity.class);
                startActivity(intent);
            }
        });
        viewallex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "exercise" is the same Navigation value that handlenotification sends on its
                // #Exercise@ route.
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("Navigation", "exercise");
                startActivity(intent);
            }
        });
        viewallitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The category id travels through the global ConstantsValue.MainCatID, which
                // GetFullItemMainCat reads, so it must be written before that call. A section that
                // never got items keeps the layout's text in its holder, but its button then sits
                // inside a hidden container.
                ConstantsValue.MainCatID = txt_maincatid1.getText().toString();
                GetFullItemMainCat();


            }
        });
        viewallitem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Section 2 button. Its id came from cursor position 1, the section whose list is
                // recyclerView3.
                ConstantsValue.MainCatID = txt_maincatid2.getText().toString();
                GetFullItemMainCat();


            }
        });
        viewallitem3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Section 3 button. Its id came from position 2, and its list is recyclerView5.
                ConstantsValue.MainCatID = txt_maincatid3.getText().toString();
                GetFullItemMainCat();

            }
        });
        viewallitem4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Section 4 button. Its id came from position 3, and its list is recyclerView44.
                ConstantsValue.MainCatID = txt_maincatid4.getText().toString();
                GetFullItemMainCat();


            }
        });

        viewallitem5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Section 5 button. Its id came from position 4, and its list is recyclerView55.
                ConstantsValue.MainCatID = txt_maincatid5.getText().toString();
                GetFullItemMainCat();
            }
        });
        viewallitem6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Section 6 button. Its id came from position 5, and its list is recyclerView66.
                ConstantsValue.MainCatID = txt_maincatid6.getText().toString();
                GetFullItemMainCat();

            }
        });
        viewallitem7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Section 7 button. Its id came from position 6, and its list is recyclerView77.
                ConstantsValue.MainCatID = txt_maincatid7.getText().toString();
                GetFullItemMainCat();
            }
        });
        viewallitem8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Section 8 button. Its id came from position 7, and its list is recyclerView88.
                ConstantsValue.MainCatID = txt_maincatid8.getText().toString();
                GetFullItemMainCat();

            }
        });

        viewallitem9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Section 9 button. Its id came from position 8, and its list is recyclerView99,
                // the last list with a doubled-digit name.
                ConstantsValue.MainCatID = txt_maincatid9.getText().toString();
                GetFullItemMainCat();

            }
        });
        viewallitem10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Section 10 button. From here on the button, the holder and the list share a
                // number; this id came from position 9.
                ConstantsValue.MainCatID = txt_maincatid10.getText().toString();
                GetFullItemMainCat();

            }
        });


        viewallitem11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Section 11 button, with its id from position 10. The holder's text is read at
                // click time, so if a later LoadItemMaster run reorders the categories, this
                // button sends the new id.
                ConstantsValue.MainCatID = txt_maincatid11.getText().toString();
                GetFullItemMainCat();

            }
        });
        viewallitem12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Section 12 button, with its id from position 11.
                ConstantsValue.MainCatID = txt_maincatid12.getText().toString();
                GetFullItemMainCat();

            }

        });

        viewallitem13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Section 13 button, with its id from position 12.
                ConstantsValue.MainCatID = txt_maincatid13.getText().toString();
                GetFullItemMainCat();

            }
        });

        viewallitem14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Section 14 button, with its id from position 13. MainCatID keeps this value
                // after the shop opens, so later readers of it see the id chosen here.
                ConstantsValue.MainCatID = txt_maincatid14.getText().toString();
                GetFullItemMainCat();

            }
        });
        viewallitem15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Section 15 button, with its id from position 14.
                ConstantsValue.MainCatID = txt_maincatid15.getText().toString();
                GetFullItemMainCat();

            }
        });
        viewallitem16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Section 16 button, with its id from position 15.
                ConstantsValue.MainCatID = txt_maincatid16.getText().toString();
                GetFullItemMainCat();

            }
        });
        viewallitem17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Section 17 button, with its id from position 16.
                ConstantsValue.MainCatID = txt_maincatid17.getText().toString();
                GetFullItemMainCat();

            }
        });

        viewallitem18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Section 18 button, with its id from position 17.
                ConstantsValue.MainCatID = txt_maincatid18.getText().toString();
                GetFullItemMainCat();

            }
        });

        viewallitem19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Section 19 button, with its id from position 18.
                ConstantsValue.MainCatID = txt_maincatid19.getText().toString();
                GetFullItemMainCat();

            }
        });
        viewallitem20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Section 20 button, with its id from position 19.
                ConstantsValue.MainCatID = txt_maincatid20.getText().toString();
                GetFullItemMainCat();

            }
        });

        viewallitem21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Section 21 button, with its id from position 20.
                ConstantsValue.MainCatID = txt_maincatid21.getText().toString();
                GetFullItemMainCat();

            }
        });
        viewallitem22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Section 22 button, with its id from position 21.
                ConstantsValue.MainCatID = txt_maincatid22.getText().toString();
                GetFullItemMainCat();

            }
        });


        viewallitem23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Section 23 button, with its id from position 22.
                ConstantsValue.MainCatID = txt_maincatid23.getText().toString();
                GetFullItemMainCat();

            }
        });
        viewallitem24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Section 24 button, with its id from position 23.
                ConstantsValue.MainCatID = txt_maincatid24.getText().toString();
                GetFullItemMainCat();

            }
        });


        viewallitem25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Section 25 button, with its id from position 24.
                ConstantsValue.MainCatID = txt_maincatid25.getText().toString();
                GetFullItemMainCat();

            }
        });
        viewallitem26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Section 26 button, with its id from position 25.
                ConstantsValue.MainCatID = txt_maincatid26.getText().toString();
                GetFullItemMainCat();

            }
        });


        viewallitem27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Section 27 button, with its id from position 26.
                ConstantsValue.MainCatID = txt_maincatid27.getText().toString();
                GetFullItemMainCat();

            }
        });
        viewallitem28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Section 28 button, with its id from position 27.
                ConstantsValue.MainCatID = txt_maincatid28.getText().toString();
                GetFullItemMainCat();

            }
        });
        viewallitem29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Section 29 button, with its id from position 28.
                ConstantsValue.MainCatID = txt_maincatid29.getText().toString();
                GetFullItemMainCat();

            }
        });
        viewallitem30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Section 30 button, the last slot. It is filled only when the category query
                // returns at least thirty rows and position 29 has in-stock items.
                ConstantsValue.MainCatID = txt_maincatid30.getText().toString();
                GetFullItemMainCat();

            }
        });


        //Quickaccess begin

        cal_track.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the meal schedule screen with no local check first.
                Intent intent = new Intent(getActivity(), SelectSchedule.class);
                startActivity(intent);

            }
        });
        water_track.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WaterCounter.class);
                startActivity(intent);


            }
        });
        workout_track.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Chooses the screen by whether any workout row exists for
                // ConstantsValue.CallTrscDate, which is passed as a bound argument. The three
                // selected columns are never read; only the row count is used.
                Cursor cursor = Splash0.db.rawQuery("SELECT woroutid,setval,reps FROM " + Tablecreation.workoutcounter + " WHERE " +
                        "trscdate=?", new String[]{String.valueOf(ConstantsValue.CallTrscDate)});
                // No rows for that date opens the full exercise list. One or more rows opens the
                // list of attempted exercises.
                if (cursor.getCount() == 0) {
                    Intent intent = new Intent(getActivity(), AllExercisesList.class);
                    startActivity(intent);

                } else {
                    Intent intent = new Intent(getActivity(), AttemptExercisesList.class);
                    startActivity(intent);


                }
                // Closed after the activity start. startActivity returns at once, so the cursor is
                // released within the same click.
                cursor.close();


            }
        });
        sleep_track.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SleepTracker.class);
                startActivity(intent);


            }
        });

        //Quickaccess begin End
        AppRate.app_launched(getActivity(), Objects.requireNonNull(getActivity()).getPackageName());

        // Body of the validation request, sent as form fields. The "" + turns the user id into a
        // String whatever type getUserId returns.
        RequestParams requestParams = new RequestParams();
        requestParams.put("userid", "" + Splash0.userSession.getUserId());
        requestParams.put("appversion", ConstantsValue.versionNo);
        requestParams.put("apptype", "U");
        requestParams.put("DeviceId", ConstantsValue.DeviceId);
        requestParams.put("MobileNumber", ConstantsValue.MobileNumber);
        requestParams.put("DeviceType", ConstantsValue.DEVICETYPE);
        // Runs last, after every list is filled. Its reply arrives in a later callback and can
        // show a dialog and rewrite tables.
        Validate_App(getActivity(), requestParams);
    }

    /**
     * Reads the category from ConstantsValue.MainCatID, which each View All listener sets just
     * before the call. Only the row count is used, so the name ordering doesn't change the
     * outcome.
     */
    public void GetFullItemMainCat() {

        // Opens the shop only when the selected main category has items
        Cursor cursor = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.ItemMasterFetchNew + " WHERE maincatid=? ORDER BY name ASC", new String[]{String.valueOf(ConstantsValue.MainCatID)});
        // getCount runs the query through to the end. The cursor is then closed before any
        // activity starts.
        int count = cursor.getCount();
        cursor.close();
        if (count == 0) {
            // For an empty category: a red toast, no navigation, and sliderItemStatus left
            // unchanged.
            Utility.showToastred(R.string.noanyitemhere, getActivity());
        } else {
            // Reset before Shop starts, replacing any "1" that an earlier Itemwise route left.
            sliderItemStatus = "0";
            startActivity(new Intent(getActivity(), Shop.class));

        }

    }

    /**
     * Rebuilds the top slider. The type 'A' rows of the slider table become the pages of
     * viewPager, each with one indicator tab.
     */
    public void Swiperimges() {
        // A new list rather than clear(), so the tick runnable sees the new size through the
        // field.
        swiperImagesModels = new ArrayList<>();
        // Columns are read by position 0 to 9, so the table's column order must match the column
        // list in the SliderMaster insert of Get_Blog_List.
        Cursor cursor = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.Sliderimage + " where type = 'A'", null);
        while (cursor.moveToNext()) {
            String id = cursor.getString(0);
            String stampuserid = cursor.getString(1);
            String imageurl = cursor.getString(2);
            String type = cursor.getString(3);
            String status = cursor.getString(4);
            String subtitle = cursor.getString(5);
            String title = cursor.getString(6);
            String creationdate = cursor.getString(7);
            String creationtime = cursor.getString(8);
            String stampusername = cursor.getString(9);

            swiperImagesModels.add(new SwiperImagesModel(id, stampuserid, imageurl, type, status, subtitle, title,creationdate,creationtime,stampusername));
        }
        // Closed before the adapter is built. The models already hold the strings read from it.
        cursor.close();

        // With zero rows the adapter has no pages, and the tick runnable's setCurrentItem calls do
        // nothing.
        swiperImagesAdapter = new MainFullAdapter.SwiperImagesAdapter(getActivity(), swiperImagesModels);
        viewPager.setAdapter(swiperImagesAdapter);
        // Passing true for autoRefresh makes the tabs follow later changes to the adapter's pages.
        tabLayout.setupWithViewPager(viewPager, true);
    }


    /**
     * Works like Swiperimges for type 'B' rows, feeding the middle slider swipe and tab_layout1.
     */
    public void Swiperimges2() {
        swiperImagesModels1 = new ArrayList<>();
        // Only the type literal differs from the top slider's query.
        Cursor cursor = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.Sliderimage + " where type = 'B'", null);
        while (cursor.moveToNext()) {
            String id = cursor.getString(0);
            String stampuserid = cursor.getString(1);
            String imageurl = cursor.getString(2);
            String type = cursor.getString(3);
            String status = cursor.getString(4);
            String subtitle = cursor.getString(5);
            String title = cursor.getString(6);
            String creationdate = cursor.getString(7);
            String creationtime = cursor.getString(8);
            String stampusername = cursor.getString(9);

            swiperImagesModels1.add(new SwiperImagesModel(id, stampuserid, imageurl, type, status, subtitle, title,creationdate,creationtime,stampusername));
        }
        cursor.close();

        swiperImagesAdapter1 = new MainFullAdapter.SwiperImagesAdapter1(getActivity(), swiperImagesModels1);
        swipe.setAdapter(swiperImagesAdapter1);
        tab_layout1.setupWithViewPager(swipe, true);
    }

    /**
     * Builds up to thirty sections. Every container is hidden first. Each outer row, one per main
     * category, picks its section slot by cursor position, and each slot shows up to ten random
     * in-stock items of that category.
     */
    public void LoadItemMaster() {
        // Hiding every slot first means a slot with no category, or whose category has no in-stock
        // items, never shows.
        linearLayout1.setVisibility(View.GONE);
        linearLayout2.setVisibility(View.GONE);
        linearLayout3.setVisibility(View.GONE);
        linearLayout4.setVisibility(View.GONE);
        linearLayout5.setVisibility(View.GONE);
        linearLayout6.setVisibility(View.GONE);
        linearLayout7.setVisibility(View.GONE);
        linearLayout8.setVisibility(View.GONE);
        linearLayout9.setVisibility(View.GONE);
        linearLayout10.setVisibility(View.GONE);
        linearLayout11.setVisibility(View.GONE);
        linearLayout12.setVisibility(View.GONE);
        linearLayout13.setVisibility(View.GONE);
        linearLayout14.setVisibility(View.GONE);
        linearLayout15.setVisibility(View.GONE);
        linearLayout16.setVisibility(View.GONE);
        linearLayout17.setVisibility(View.GONE);
        linearLayout18.setVisibility(View.GONE);
        linearLayout19.setVisibility(View.GONE);
        linearLayout20.setVisibility(View.GONE);
        linearLayout21.setVisibility(View.GONE);
        linearLayout22.setVisibility(View.GONE);
        linearLayout23.setVisibility(View.GONE);
        linearLayout24.setVisibility(View.GONE);
        linearLayout25.setVisibility(View.GONE);
        linearLayout26.setVisibility(View.GONE);
        linearLayout27.setVisibility(View.GONE);
        linearLayout28.setVisibility(View.GONE);
        linearLayout29.setVisibility(View.GONE);
        linearLayout30.setVisibility(View.GONE);

        // Joins categories and items with no join condition, keeps in-stock items and groups by
        // maincat.id. Each category gives one row as long as any in-stock item exists in the
        // table, even in another category. If none exists, the cursor is empty and every section
        // stays hidden. Columns 0 and 1 come from the category table, which is listed first.
        Cursor cursor = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.MainCategoryMaster + " as maincat," + Tablecreation.ItemMasterFetchNew + " as item WHERE item.stock != '0' GROUP BY maincat.id ORDER BY maincat.orderid ASC", null);
        // Each outer row is tested against all thirty positions, and only the block for its
        // position runs. Rows at position 30 or later match no block and are passed over.
        while (cursor.moveToNext()) {
            // Position 0 fills section 1: title in wheyprotine, id in txt_maincatid1, items in
            // recyclerView.
            if (cursor.getPosition() == 0) {
                // A new list per section, so each adapter owns its items.
                ArrayList<ItemMasterModel> itemMasterModels = new ArrayList<>();
                // Category id from column 0 of the outer row, bound below as the query argument.
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                // The title is set even when the category has no in-stock items; its container
                // then stays hidden.
                wheyprotine.setText(maincatogory);
                // Returns up to ten in-stock items of this category, reshuffled by RANDOM() on
                // every load, so the same category can show different items each time the view is
                // built. stock is compared as text with '0'.
                Cursor cursor2 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew
                        + " WHERE  maincatid=? AND stock != '0' ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});

                // The container becomes visible and the id is stored only when at least one item
                // came back. View All reads that id.
                if (cursor2.getCount() >= 1) {
                    linearLayout1.setVisibility(View.VISIBLE);
                    txt_maincatid1.setText(id);
                }

                // Columns are read by fixed position, so this code depends on the column order of
                // the item table.
                while (cursor2.moveToNext()) {
                    String itemid = cursor2.getString(0);
                    String maincatid = cursor2.getString(1);
                    String maincatname = cursor2.getString(2);
                    String subcatid1 = cursor2.getString(3);
                    String subcat1name = cursor2.getString(4);
                    String subcatid2 = cursor2.getString(5);
                    String subcat2name = cursor2.getString(6);
                    String itemtypeid = cursor2.getString(7);
                    String itemtypename = cursor2.getString(8);
                    String flavourid = cursor2.getString(9);
                    String flavourname = cursor2.getString(10);
                    String weightid = cursor2.getString(11);
                    String weightname = cursor2.getString(12);
                    String servingid = cursor2.getString(13);
                    String servingname = cursor2.getString(14);
                    String qtyid = cursor2.getString(15);
                    String qtyname = cursor2.getString(16);
                    String name = cursor2.getString(17);
                    String itemimage = cursor2.getString(18);
                    String orderid = cursor2.getString(19);
                    String shortdescription = cursor2.getString(20);
                    String rate = cursor2.getString(21);
                    String discountrate = cursor2.getString(22);
                    String goldrate = cursor2.getString(23);
                    String deliverystamp = cursor2.getString(24);
                    String features = cursor2.getString(25);
                    String longdescription = cursor2.getString(26);
                    String descriptiontitle = cursor2.getString(27);
                    String imageurl1 = cursor2.getString(28);
                    String imageurl2 = cursor2.getString(29);
                    String imageurl3 = cursor2.getString(30);
                    String imageurl4 = cursor2.getString(31);
                    String imageurl5 = cursor2.getString(32);
                    String imageurl6 = cursor2.getString(33);
                    String imageurl7 = cursor2.getString(34);
                    String status = cursor2.getString(35);
                    String creationdate = cursor2.getString(36);
                    String creationtime = cursor2.getString(37);
                    String stampuserid = cursor2.getString(38);
                    String stampusername = cursor2.getString(39);
                    // Index 40 is never read, and itemname comes from index 41. The item table
                    // therefore needs at least 42 columns, or getString(41) fails.
                    String itemname = cursor2.getString(41);

                    // Both values start at 0 and stay there when the guard below fails. For
                    // instance, rate "0" passes "0" and "0" to the model.
                    int percentvalue = 0;
                    int goldprice = 0;
                    // The guard compares text, so only the exact string "0" skips the calculation;
                    // "0.0" or " 0" passes. The equals calls sit outside both try blocks, so rate
                    // and discountrate must be non-null here. If rate is "0", discountrate is
                    // never examined.
                    if (!rate.equals("0") && !discountrate.equals("0")) {
                        try {
                            // Worked example: rate 500 and discountrate 400 give (500 - 400) /
                            // 500 * 100 = 20. If discountrate exceeds rate, the result is
                            // negative: rate 400 and discountrate 500 give -25.
                            double percent = (((Double.parseDouble(rate) - Double.parseDouble(discountrate)) / Double.parseDouble(rate)) * 100);
                            percentvalue = (int) percent;
                        } catch (Exception e) {
                            // A non-numeric rate or discountrate throws NumberFormatException
                            // and lands here with 0. The second calculation still runs
                            // independently.
                            percentvalue = 0;
                            e.printStackTrace();
                        }

                        try {
                            // Worked example: discountrate 400 and goldrate 5 give 400 * 5 / 100 =
                            // 20, so goldprice is 400 - 20 = 380.
                            double golddiscount = (Double.parseDouble(discountrate) * Double.parseDouble(goldrate) / 100);
                            // A goldrate above 100 makes the result negative. Fractions are
                            // truncated, so 189.05 becomes 189.
                            goldprice = (int) ((Double.parseDouble(discountrate)) - (golddiscount));
                        } catch (Exception e) {
                            // Null or empty goldrate reaches here, because Double.parseDouble throws
                            // on both and catch(Exception) takes either. goldprice is then 0
                            // while percentvalue keeps its computed value.
                            goldprice = 0;
                            e.printStackTrace();
                        }
                    }
                    // The argument order must match the constructor exactly. All values are passed
                    // as text, the two derived numbers as String.valueOf of the ints, followed by
                    // itemname.
                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, maincatid, maincatname, subcatid1, subcat1name,
                            subcatid2, subcat2name, itemtypeid, itemtypename, flavourid, flavourname, weightid, weightname, servingid,
                            servingname, qtyid, qtyname, name, itemimage, orderid, shortdescription, rate, discountrate,
                            goldrate, deliverystamp, features,
                            longdescription, descriptiontitle, imageurl1, imageurl2, imageurl3, imageurl4,
                            imageurl5, imageurl6, imageurl7, status,
                            creationdate, creationtime, stampuserid, stampusername,
                            String.valueOf(percentvalue), String.valueOf(goldprice), itemname);
                    itemMasterModels.add(itemMasterModel);
                }
                // Closed after the loop; the models keep the strings.
                cursor2.close();
                // The activity is passed twice, once for each of the first two constructor
                // parameters.
                itemMasterAdapter = new MainFullAdapter.ItemMasterAdapter(getActivity(), getActivity(), itemMasterModels);
                // A new horizontal, non-reversed manager for this list only.
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(HorizontalLayout);
                // Setting a new adapter drops whatever this list showed before this load.
                recyclerView.setAdapter(itemMasterAdapter);
            }


            // 2 nd position

            if (cursor.getPosition() == 1) {
                // Position 1 fills section 2: title bccatext, holder txt_maincatid2, list
                // recyclerView3.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                // bccatext titles section 2; its name doesn't follow the itemN pattern used from
                // section 3 on.
                bccatext.setText(maincatogory);


                // The same shape as section 1's query, with this row's id bound as the only
                // argument. String.valueOf returns a String unchanged, but turns a null id into
                // the text "null".
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0' ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // With no in-stock item for this category, the container stays hidden and
                // txt_maincatid2 keeps its old text.
                if (cursor1.getCount() >= 1) {
                    linearLayout2.setVisibility(View.VISIBLE);
                    txt_maincatid2.setText(id);
                }

                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String maincatid = cursor1.getString(1);
                    String maincatname = cursor1.getString(2);
                    String subcatid1 = cursor1.getString(3);
                    String subcat1name = cursor1.getString(4);
                    String subcatid2 = cursor1.getString(5);
                    String subcat2name = cursor1.getString(6);
                    String itemtypeid = cursor1.getString(7);
                    String itemtypename = cursor1.getString(8);
                    String flavourid = cursor1.getString(9);
                    String flavourname = cursor1.getString(10);
                    String weightid = cursor1.getString(11);
                    String weightname = cursor1.getString(12);
                    String servingid = cursor1.getString(13);
                    String servingname = cursor1.getString(14);
                    String qtyid = cursor1.getString(15);
                    String qtyname = cursor1.getString(16);
                    String name = cursor1.getString(17);
                    String itemimage = cursor1.getString(18);
                    String orderid = cursor1.getString(19);
                    String shortdescription = cursor1.getString(20);
                    String rate = cursor1.getString(21);
                    String discountrate = cursor1.getString(22);
                    String goldrate = cursor1.getString(23);
                    String deliverystamp = cursor1.getString(24);
                    String features = cursor1.getString(25);
                    String longdescription = cursor1.getString(26);
                    String descriptiontitle = cursor1.getString(27);
                    String imageurl1 = cursor1.getString(28);
                    String imageurl2 = cursor1.getString(29);
                    String imageurl3 = cursor1.getString(30);
                    String imageurl4 = cursor1.getString(31);
                    String imageurl5 = cursor1.getString(32);
                    String imageurl6 = cursor1.getString(33);
                    String imageurl7 = cursor1.getString(34);
                    String status = cursor1.getString(35);
                    String creationdate = cursor1.getString(36);
                    String creationtime = cursor1.getString(37);
                    String stampuserid = cursor1.getString(38);
                    String stampusername = cursor1.getString(39);
                    String itemname = cursor1.getString(41);
                    int percentvalue = 0;
                    int goldprice = 0;
                    // Worked example: rate 1000 and discountrate 750 give 25; with goldrate 4, 750
                    // * 4 / 100 = 30, so goldprice is 720.
                    if (!rate.equals("0") && !discountrate.equals("0")) {
                        // Worked example with exponent text: rate "1e3" passes the guard and
                        // parses as 1000, so with discountrate 750 the result is 25, the same as
                        // for "1000".
                        try {
                            double percent = (((Double.parseDouble(rate) - Double.parseDouble(discountrate)) / Double.parseDouble(rate)) * 100);
                            percentvalue = (int) percent;
                        } catch (Exception e) {
                            percentvalue = 0;
                            e.printStackTrace();
                        }

                        // The gold price is taken off discountrate, not rate, so rate affects only
                        // percentvalue.
                        try {
                            double golddiscount = (Double.parseDouble(discountrate) * Double.parseDouble(goldrate) / 100);
                            goldprice = (int) ((Double.parseDouble(discountrate)) - (golddiscount));
                        } catch (Exception e) {
                            goldprice = 0;
                            e.printStackTrace();
                        }
                    }

                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, maincatid, maincatname, subcatid1, subcat1name,
                            subcatid2, subcat2name, itemtypeid, itemtypename, flavourid, flavourname, weightid, weightname, servingid,
                            servingname, qtyid, qtyname, name, itemimage, orderid, shortdescription, rate, discountrate,
                            goldrate, deliverystamp, features,
                            longdescription, descriptiontitle, imageurl1, imageurl2, imageurl3, imageurl4,
                            imageurl5, imageurl6, imageurl7, status,
                            creationdate, creationtime, stampuserid, stampusername, String.valueOf(percentvalue), String.valueOf(goldprice), itemname);
                    itemMasterModelArrayList.add(itemMasterModel);

                }

                // Closed before the adapter is built, as in section 1.
                cursor1.close();
                itemMasterAdapter2 = new MainFullAdapter.ItemMasterAdapter2(getActivity(), getActivity(), itemMasterModelArrayList);
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                // Position 1 lands in recyclerView3; recyclerView2 is the blog strip.
                recyclerView3.setLayoutManager(HorizontalLayout);
                recyclerView3.setAdapter(itemMasterAdapter2);
            }


            // 3 rd position

            if (cursor.getPosition() == 2) {
                // Position 2 fills section 3: title item3, holder txt_maincatid3, list
                // recyclerView5.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                // item3 titles section 3, the first of the itemN titles.
                item3.setText(maincatogory);


                // Limit 10 caps the rows: a category with 25 in-stock items still gives ten cards,
                // a random subset.
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0' ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // At least one row makes section 3 visible and stores its id for View All.
                if (cursor1.getCount() >= 1) {
                    linearLayout3.setVisibility(View.VISIBLE);
                    txt_maincatid3.setText(id);
                }

                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String maincatid = cursor1.getString(1);
                    String maincatname = cursor1.getString(2);
                    String subcatid1 = cursor1.getString(3);
                    String subcat1name = cursor1.getString(4);
                    String subcatid2 = cursor1.getString(5);
                    String subcat2name = cursor1.getString(6);
                    String itemtypeid = cursor1.getString(7);
                    String itemtypename = cursor1.getString(8);
                    String flavourid = cursor1.getString(9);
                    String flavourname = cursor1.getString(10);
                    String weightid = cursor1.getString(11);
                    String weightname = cursor1.getString(12);
                    String servingid = cursor1.getString(13);
                    String servingname = cursor1.getString(14);
                    String qtyid = cursor1.getString(15);
                    String qtyname = cursor1.getString(16);
                    String name = cursor1.getString(17);
                    String itemimage = cursor1.getString(18);
                    String orderid = cursor1.getString(19);
                    String shortdescription = cursor1.getString(20);
                    String rate = cursor1.getString(21);
                    String discountrate = cursor1.getString(22);
                    String goldrate = cursor1.getString(23);
                    String deliverystamp = cursor1.getString(24);
                    String features = cursor1.getString(25);
                    String longdescription = cursor1.getString(26);
                    String descriptiontitle = cursor1.getString(27);
                    String imageurl1 = cursor1.getString(28);
                    String imageurl2 = cursor1.getString(29);
                    String imageurl3 = cursor1.getString(30);
                    String imageurl4 = cursor1.getString(31);
                    String imageurl5 = cursor1.getString(32);
                    String imageurl6 = cursor1.getString(33);
                    String imageurl7 = cursor1.getString(34);
                    String status = cursor1.getString(35);
                    String creationdate = cursor1.getString(36);
                    String creationtime = cursor1.getString(37);
                    String stampuserid = cursor1.getString(38);
                    String stampusername = cursor1.getString(39);
                    String itemname = cursor1.getString(41);
                    int percentvalue = 0;
                    int goldprice = 0;
                    // Worked example: rate 120 and discountrate 90 give (30 / 120) * 100 = 25;
                    // goldrate 10 gives 90 * 10 / 100 = 9, so goldprice is 81.
                    if (!rate.equals("0") && !discountrate.equals("0")) {
                        // Worked example with a zero written as "0.0": it passes the text guard,
                        // and with discountrate 400 the division by 0.0 gives negative infinity,
                        // which the int cast clamps to -2147483648. With discountrate also "0.0",
                        // the quotient is NaN, which casts to 0.
                        try {
                            double percent = (((Double.parseDouble(rate) - Double.parseDouble(discountrate)) / Double.parseDouble(rate)) * 100);
                            percentvalue = (int) percent;
                        } catch (Exception e) {
                            percentvalue = 0;
                            e.printStackTrace();
                        }

                        // goldrate has no range check: a negative goldrate such as -10 on
                        // discountrate 200 gives -20, so goldprice is 220, above discountrate.
                        try {
                            double golddiscount = (Double.parseDouble(discountrate) * Double.parseDouble(goldrate) / 100);
                            goldprice = (int) ((Double.parseDouble(discountrate)) - (golddiscount));
                        } catch (Exception e) {
                            goldprice = 0;
                            e.printStackTrace();
                        }
                    }

                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, maincatid, maincatname, subcatid1, subcat1name,
                            subcatid2, subcat2name, itemtypeid, itemtypename, flavourid, flavourname, weightid, weightname, servingid,
                            servingname, qtyid, qtyname, name, itemimage, orderid, shortdescription, rate, discountrate,
                            goldrate, deliverystamp, features,
                            longdescription, descriptiontitle, imageurl1, imageurl2, imageurl3, imageurl4,
                            imageurl5, imageurl6, imageurl7, status,
                            creationdate, creationtime, stampuserid, stampusername, String.valueOf(percentvalue), String.valueOf(goldprice), itemname);
                    itemMasterModelArrayList.add(itemMasterModel);

                }

                // Cursor closed once all rows are copied into models.
                cursor1.close();
                itemMasterAdapter3 = new MainFullAdapter.ItemMasterAdapter3(getActivity(), getActivity(), itemMasterModelArrayList);
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                recyclerView5.setLayoutManager(HorizontalLayout);
                // Position 2 lands in recyclerView5.
                recyclerView5.setAdapter(itemMasterAdapter3);
            }


            // 4 th position

            if (cursor.getPosition() == 3) {
                // Position 3 fills section 4: title item4, holder txt_maincatid4, list
                // recyclerView44.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                // The title comes from column 1 of the category row.
                item4.setText(maincatogory);


                // Items need a stock other than the text '0'. Since the comparison is between
                // texts, "00" or "0.0" still count as in stock.
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0' ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // The container is revealed only when this random draw returns rows.
                if (cursor1.getCount() >= 1) {
                    linearLayout4.setVisibility(View.VISIBLE);
                    txt_maincatid4.setText(id);
                }

                // Column positions match the earlier sections; itemname is again read from
                // index 41.
                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String maincatid = cursor1.getString(1);
                    String maincatname = cursor1.getString(2);
                    String subcatid1 = cursor1.getString(3);
                    String subcat1name = cursor1.getString(4);
                    String subcatid2 = cursor1.getString(5);
                    String subcat2name = cursor1.getString(6);
                    String itemtypeid = cursor1.getString(7);
                    String itemtypename = cursor1.getString(8);
                    String flavourid = cursor1.getString(9);
                    String flavourname = cursor1.getString(10);
                    String weightid = cursor1.getString(11);
                    String weightname = cursor1.getString(12);
                    String servingid = cursor1.getString(13);
                    String servingname = cursor1.getString(14);
                    String qtyid = cursor1.getString(15);
                    String qtyname = cursor1.getString(16);
                    String name = cursor1.getString(17);
                    String itemimage = cursor1.getString(18);
                    String orderid = cursor1.getString(19);
                    String shortdescription = cursor1.getString(20);
                    String rate = cursor1.getString(21);
                    String discountrate = cursor1.getString(22);
                    String goldrate = cursor1.getString(23);
                    String deliverystamp = cursor1.getString(24);
                    String features = cursor1.getString(25);
                    String longdescription = cursor1.getString(26);
                    String descriptiontitle = cursor1.getString(27);
                    String imageurl1 = cursor1.getString(28);
                    String imageurl2 = cursor1.getString(29);
                    String imageurl3 = cursor1.getString(30);
                    String imageurl4 = cursor1.getString(31);
                    String imageurl5 = cursor1.getString(32);
                    String imageurl6 = cursor1.getString(33);
                    String imageurl7 = cursor1.getString(34);
                    String status = cursor1.getString(35);
                    String creationdate = cursor1.getString(36);
                    String creationtime = cursor1.getString(37);
                    String stampuserid = cursor1.getString(38);
                    String stampusername = cursor1.getString(39);
                    String itemname = cursor1.getString(41);
                    int percentvalue = 0;
                    int goldprice = 0;
                    // Worked example: rate 300 and discountrate 200 give 33.33, truncated to 33;
                    // goldrate 3 gives 6, so goldprice is 194.
                    if (!rate.equals("0") && !discountrate.equals("0")) {
                        // The text "NaN" parses to NaN, and the int cast turns NaN into 0, so rate
                        // "NaN" yields percentvalue 0 without reaching the catch.
                        try {
                            double percent = (((Double.parseDouble(rate) - Double.parseDouble(discountrate)) / Double.parseDouble(rate)) * 100);
                            percentvalue = (int) percent;
                        } catch (Exception e) {
                            percentvalue = 0;
                            e.printStackTrace();
                        }

                        // Large values are clamped by the cast: discountrate 3e9 with goldrate 0
                        // makes goldprice 2147483647, the largest int.
                        try {
                            double golddiscount = (Double.parseDouble(discountrate) * Double.parseDouble(goldrate) / 100);
                            goldprice = (int) ((Double.parseDouble(discountrate)) - (golddiscount));
                        } catch (Exception e) {
                            goldprice = 0;
                            e.printStackTrace();
                        }
                    }

                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, maincatid, maincatname, subcatid1, subcat1name,
                            subcatid2, subcat2name, itemtypeid, itemtypename, flavourid, flavourname, weightid, weightname, servingid,
                            servingname, qtyid, qtyname, name, itemimage, orderid, shortdescription, rate, discountrate,
                            goldrate, deliverystamp, features,
                            longdescription, descriptiontitle, imageurl1, imageurl2, imageurl3, imageurl4,
                            imageurl5, imageurl6, imageurl7, status,
                            creationdate, creationtime, stampuserid, stampusername, String.valueOf(percentvalue), String.valueOf(goldprice), itemname);
                    itemMasterModelArrayList.add(itemMasterModel);

                }

                // Closed after the loop; the adapter gets the finished list.
                cursor1.close();
                itemMasterAdapter4 = new MainFullAdapter.ItemMasterAdapter4(getActivity(), getActivity(), itemMasterModelArrayList);
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                // recyclerView44 holds section 4.
                recyclerView44.setLayoutManager(HorizontalLayout);
                recyclerView44.setAdapter(itemMasterAdapter4);
            }


            // 5 th position

            if (cursor.getPosition() == 4) {
                // Position 4 fills section 5: title item5, holder txt_maincatid5, list
                // recyclerView55.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                // Set on every load, so the title follows the category that now sits at position
                // 4.
                item5.setText(maincatogory);


                // Bound argument, so a category id containing quotes can't break the SQL.
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0'  ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // Visibility and stored id depend only on the row count of this query.
                if (cursor1.getCount() >= 1) {
                    linearLayout5.setVisibility(View.VISIBLE);
                    txt_maincatid5.setText(id);
                }

                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String maincatid = cursor1.getString(1);
                    String maincatname = cursor1.getString(2);
                    String subcatid1 = cursor1.getString(3);
                    String subcat1name = cursor1.getString(4);
                    String subcatid2 = cursor1.getString(5);
                    String subcat2name = cursor1.getString(6);
                    String itemtypeid = cursor1.getString(7);
                    String itemtypename = cursor1.getString(8);
                    String flavourid = cursor1.getString(9);
                    String flavourname = cursor1.getString(10);
                    String weightid = cursor1.getString(11);
                    String weightname = cursor1.getString(12);
                    String servingid = cursor1.getString(13);
                    String servingname = cursor1.getString(14);
                    String qtyid = cursor1.getString(15);
                    String qtyname = cursor1.getString(16);
                    String name = cursor1.getString(17);
                    String itemimage = cursor1.getString(18);
                    String orderid = cursor1.getString(19);
                    String shortdescription = cursor1.getString(20);
                    String rate = cursor1.getString(21);
                    String discountrate = cursor1.getString(22);
                    String goldrate = cursor1.getString(23);
                    String deliverystamp = cursor1.getString(24);
                    String features = cursor1.getString(25);
                    String longdescription = cursor1.getString(26);
                    String descriptiontitle = cursor1.getString(27);
                    String imageurl1 = cursor1.getString(28);
                    String imageurl2 = cursor1.getString(29);
                    String imageurl3 = cursor1.getString(30);
                    String imageurl4 = cursor1.getString(31);
                    String imageurl5 = cursor1.getString(32);
                    String imageurl6 = cursor1.getString(33);
                    String imageurl7 = cursor1.getString(34);
                    String status = cursor1.getString(35);
                    String creationdate = cursor1.getString(36);
                    String creationtime = cursor1.getString(37);
                    String stampuserid = cursor1.getString(38);
                    String stampusername = cursor1.getString(39);
                    String itemname = cursor1.getString(41);
                    int percentvalue = 0;
                    int goldprice = 0;
                    // Worked example: rate 80 and discountrate 60 give 25; goldrate 15 gives 60 *
                    // 15 / 100 = 9, so goldprice is 51.
                    if (!rate.equals("0") && !discountrate.equals("0")) {
                        // A negative discountrate pushes the percentage past 100: rate 100 and
                        // discountrate -50 give 150.
                        try {
                            double percent = (((Double.parseDouble(rate) - Double.parseDouble(discountrate)) / Double.parseDouble(rate)) * 100);
                            percentvalue = (int) percent;
                        } catch (Exception e) {
                            percentvalue = 0;
                            e.printStackTrace();
                        }

                        // goldrate 0 leaves the full discountrate: 250 with goldrate 0 gives
                        // goldprice 250.
                        try {
                            double golddiscount = (Double.parseDouble(discountrate) * Double.parseDouble(goldrate) / 100);
                            goldprice = (int) ((Double.parseDouble(discountrate)) - (golddiscount));
                        } catch (Exception e) {
                            goldprice = 0;
                            e.printStackTrace();
                        }
                    }

                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, maincatid, maincatname, subcatid1, subcat1name,
                            subcatid2, subcat2name, itemtypeid, itemtypename, flavourid, flavourname, weightid, weightname, servingid,
                            servingname, qtyid, qtyname, name, itemimage, orderid, shortdescription, rate, discountrate,
                            goldrate, deliverystamp, features,
                            longdescription, descriptiontitle, imageurl1, imageurl2, imageurl3, imageurl4,
                            imageurl5, imageurl6, imageurl7, status,
                            creationdate, creationtime, stampuserid, stampusername, String.valueOf(percentvalue), String.valueOf(goldprice), itemname);
                    itemMasterModelArrayList.add(itemMasterModel);

                }

                // Cursor closed before the adapter is created.
                cursor1.close();
                itemMasterAdapter5 = new MainFullAdapter.ItemMasterAdapter5(getActivity(), getActivity(), itemMasterModelArrayList);
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                // recyclerView55 holds section 5.
                recyclerView55.setLayoutManager(HorizontalLayout);
                recyclerView55.setAdapter(itemMasterAdapter5);
            }


            // 6 th position

            if (cursor.getPosition() == 5) {
                // Position 5 fills section 6: title item6, holder txt_maincatid6, list
                // recyclerView66.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                // Title of section 6, written whether or not the container is shown.
                item6.setText(maincatogory);


                // The same random in-stock query as the other sections, limited to ten rows.
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0'  ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // No rows leaves section 6 hidden.
                if (cursor1.getCount() >= 1) {
                    linearLayout6.setVisibility(View.VISIBLE);
                    txt_maincatid6.setText(id);
                }

                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String maincatid = cursor1.getString(1);
                    String maincatname = cursor1.getString(2);
                    String subcatid1 = cursor1.getString(3);
                    String subcat1name = cursor1.getString(4);
                    String subcatid2 = cursor1.getString(5);
                    String subcat2name = cursor1.getString(6);
                    String itemtypeid = cursor1.getString(7);
                    String itemtypename = cursor1.getString(8);
                    String flavourid = cursor1.getString(9);
                    String flavourname = cursor1.getString(10);
                    String weightid = cursor1.getString(11);
                    String weightname = cursor1.getString(12);
                    String servingid = cursor1.getString(13);
                    String servingname = cursor1.getString(14);
                    String qtyid = cursor1.getString(15);
                    String qtyname = cursor1.getString(16);
                    String name = cursor1.getString(17);
                    String itemimage = cursor1.getString(18);
                    String orderid = cursor1.getString(19);
                    String shortdescription = cursor1.getString(20);
                    String rate = cursor1.getString(21);
                    String discountrate = cursor1.getString(22);
                    String goldrate = cursor1.getString(23);
                    String deliverystamp = cursor1.getString(24);
                    String features = cursor1.getString(25);
                    String longdescription = cursor1.getString(26);
                    String descriptiontitle = cursor1.getString(27);
                    String imageurl1 = cursor1.getString(28);
                    String imageurl2 = cursor1.getString(29);
                    String imageurl3 = cursor1.getString(30);
                    String imageurl4 = cursor1.getString(31);
                    String imageurl5 = cursor1.getString(32);
                    String imageurl6 = cursor1.getString(33);
                    String imageurl7 = cursor1.getString(34);
                    String status = cursor1.getString(35);
                    String creationdate = cursor1.getString(36);
                    String creationtime = cursor1.getString(37);
                    String stampuserid = cursor1.getString(38);
                    String stampusername = cursor1.getString(39);
                    String itemname = cursor1.getString(41);
                    int percentvalue = 0;
                    int goldprice = 0;
                    // Worked example: rate 999 and discountrate 499 give 500 / 999 * 100 =
                    // 50.05, truncated to 50; goldrate 12 gives 59.88, so goldprice is 439.12,
                    // truncated to 439.
                    if (!rate.equals("0") && !discountrate.equals("0")) {
                        // Double.parseDouble accepts leading and trailing spaces, so " 500" and
                        // "400 " still give 20. Only the text guard above sees the spaces.
                        try {
                            double percent = (((Double.parseDouble(rate) - Double.parseDouble(discountrate)) / Double.parseDouble(rate)) * 100);
                            percentvalue = (int) percent;
                        } catch (Exception e) {
                            percentvalue = 0;
                            e.printStackTrace();
                        }

                        // goldrate "Infinity" parses to infinity: with discountrate 100,
                        // golddiscount is infinite, and goldprice is cast from negative infinity
                        // to -2147483648.
                        try {
                            double golddiscount = (Double.parseDouble(discountrate) * Double.parseDouble(goldrate) / 100);
                            goldprice = (int) ((Double.parseDouble(discountrate)) - (golddiscount));
                        } catch (Exception e) {
                            goldprice = 0;
                            e.printStackTrace();
                        }
                    }

                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, maincatid, maincatname, subcatid1, subcat1name,
                            subcatid2, subcat2name, itemtypeid, itemtypename, flavourid, flavourname, weightid, weightname, servingid,
                            servingname, qtyid, qtyname, name, itemimage, orderid, shortdescription, rate, discountrate,
                            goldrate, deliverystamp, features,
                            longdescription, descriptiontitle, imageurl1, imageurl2, imageurl3, imageurl4,
                            imageurl5, imageurl6, imageurl7, status,
                            creationdate, creationtime, stampuserid, stampusername, String.valueOf(percentvalue), String.valueOf(goldprice), itemname);
                    itemMasterModelArrayList.add(itemMasterModel);
                    // Unlike the other sections, the adapter and its manager are rebuilt for every
                    // row. After the loop the list holds the last adapter, which wraps the whole
                    // model list. With no rows, nothing is attached.
                    itemMasterAdapter6 = new MainFullAdapter.ItemMasterAdapter6(getActivity(), getActivity(), itemMasterModelArrayList);
                    // A new manager per row, so no manager is ever attached to two lists.
                    HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                    recyclerView66.setLayoutManager(HorizontalLayout);
                    // Each row's setAdapter replaces the previous one; only the last call decides
                    // what section 6 shows.
                    recyclerView66.setAdapter(itemMasterAdapter6);
                }
                // Closed once, after the loop.
                cursor1.close();
            }


            // 7 th position

            if (cursor.getPosition() == 6) {
                // Position 6 fills section 7: title item7, holder txt_maincatid7, list
                // recyclerView77.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                // Title of section 7, from column 1 of the category row.
                item7.setText(maincatogory);


                // Per-category query, run only when the outer row sits at position 6.
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0'  ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // At least one row reveals section 7 and records its id.
                if (cursor1.getCount() >= 1) {
                    linearLayout7.setVisibility(View.VISIBLE);
                    txt_maincatid7.setText(id);
                }

                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String maincatid = cursor1.getString(1);
                    String maincatname = cursor1.getString(2);
                    String subcatid1 = cursor1.getString(3);
                    String subcat1name = cursor1.getString(4);
                    String subcatid2 = cursor1.getString(5);
                    String subcat2name = cursor1.getString(6);
                    String itemtypeid = cursor1.getString(7);
                    String itemtypename = cursor1.getString(8);
                    String flavourid = cursor1.getString(9);
                    String flavourname = cursor1.getString(10);
                    String weightid = cursor1.getString(11);
                    String weightname = cursor1.getString(12);
                    String servingid = cursor1.getString(13);
                    String servingname = cursor1.getString(14);
                    String qtyid = cursor1.getString(15);
                    String qtyname = cursor1.getString(16);
                    String name = cursor1.getString(17);
                    String itemimage = cursor1.getString(18);
                    String orderid = cursor1.getString(19);
                    String shortdescription = cursor1.getString(20);
                    String rate = cursor1.getString(21);
                    String discountrate = cursor1.getString(22);
                    String goldrate = cursor1.getString(23);
                    String deliverystamp = cursor1.getString(24);
                    String features = cursor1.getString(25);
                    String longdescription = cursor1.getString(26);
                    String descriptiontitle = cursor1.getString(27);
                    String imageurl1 = cursor1.getString(28);
                    String imageurl2 = cursor1.getString(29);
                    String imageurl3 = cursor1.getString(30);
                    String imageurl4 = cursor1.getString(31);
                    String imageurl5 = cursor1.getString(32);
                    String imageurl6 = cursor1.getString(33);
                    String imageurl7 = cursor1.getString(34);
                    String status = cursor1.getString(35);
                    String creationdate = cursor1.getString(36);
                    String creationtime = cursor1.getString(37);
                    String stampuserid = cursor1.getString(38);
                    String stampusername = cursor1.getString(39);
                    String itemname = cursor1.getString(41);
                    int percentvalue = 0;
                    int goldprice = 0;
                    // Worked example: equal values, rate 50 and discountrate 50, give
                    // percentvalue 0; goldrate 20 gives 10, so goldprice is 40.
                    if (!rate.equals("0") && !discountrate.equals("0")) {
                        // A value with a thousands separator, such as "1,200", throws
                        // NumberFormatException and leaves percentvalue at 0.
                        try {
                            double percent = (((Double.parseDouble(rate) - Double.parseDouble(discountrate)) / Double.parseDouble(rate)) * 100);
                            percentvalue = (int) percent;
                        } catch (Exception e) {
                            percentvalue = 0;
                            e.printStackTrace();
                        }

                        // The same "1,200" as discountrate also fails here, so both derived values
                        // are 0, while rate and discountrate reach the model unchanged.
                        try {
                            double golddiscount = (Double.parseDouble(discountrate) * Double.parseDouble(goldrate) / 100);
                            goldprice = (int) ((Double.parseDouble(discountrate)) - (golddiscount));
                        } catch (Exception e) {
                            goldprice = 0;
                            e.printStackTrace();
                        }
                    }

                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, maincatid, maincatname, subcatid1, subcat1name,
                            subcatid2, subcat2name, itemtypeid, itemtypename, flavourid, flavourname, weightid, weightname, servingid,
                            servingname, qtyid, qtyname, name, itemimage, orderid, shortdescription, rate, discountrate,
                            goldrate, deliverystamp, features,
                            longdescription, descriptiontitle, imageurl1, imageurl2, imageurl3, imageurl4,
                            imageurl5, imageurl6, imageurl7, status,
                            creationdate, creationtime, stampuserid, stampusername, String.valueOf(percentvalue), String.valueOf(goldprice), itemname);
                    itemMasterModelArrayList.add(itemMasterModel);

                }

                // Closed after all rows are read.
                cursor1.close();
                itemMasterAdapter7 = new MainFullAdapter.ItemMasterAdapter7(getActivity(), getActivity(), itemMasterModelArrayList);
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                // recyclerView77 holds section 7.
                recyclerView77.setLayoutManager(HorizontalLayout);
                recyclerView77.setAdapter(itemMasterAdapter7);
            }


            // 8 th position

            if (cursor.getPosition() == 7) {
                // Position 7 fills section 8: title item8, holder txt_maincatid8, list
                // recyclerView88.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                // Title of section 8.
                item8.setText(maincatogory);


                // Up to ten random in-stock items of the category at position 7.
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0'  ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // The section appears only with at least one row.
                if (cursor1.getCount() >= 1) {
                    linearLayout8.setVisibility(View.VISIBLE);
                    txt_maincatid8.setText(id);
                }

                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String maincatid = cursor1.getString(1);
                    String maincatname = cursor1.getString(2);
                    String subcatid1 = cursor1.getString(3);
                    String subcat1name = cursor1.getString(4);
                    String subcatid2 = cursor1.getString(5);
                    String subcat2name = cursor1.getString(6);
                    String itemtypeid = cursor1.getString(7);
                    String itemtypename = cursor1.getString(8);
                    String flavourid = cursor1.getString(9);
                    String flavourname = cursor1.getString(10);
                    String weightid = cursor1.getString(11);
                    String weightname = cursor1.getString(12);
                    String servingid = cursor1.getString(13);
                    String servingname = cursor1.getString(14);
                    String qtyid = cursor1.getString(15);
                    String qtyname = cursor1.getString(16);
                    String name = cursor1.getString(17);
                    String itemimage = cursor1.getString(18);
                    String orderid = cursor1.getString(19);
                    String shortdescription = cursor1.getString(20);
                    String rate = cursor1.getString(21);
                    String discountrate = cursor1.getString(22);
                    String goldrate = cursor1.getString(23);
                    String deliverystamp = cursor1.getString(24);
                    String features = cursor1.getString(25);
                    String longdescription = cursor1.getString(26);
                    String descriptiontitle = cursor1.getString(27);
                    String imageurl1 = cursor1.getString(28);
                    String imageurl2 = cursor1.getString(29);
                    String imageurl3 = cursor1.getString(30);
                    String imageurl4 = cursor1.getString(31);
                    String imageurl5 = cursor1.getString(32);
                    String imageurl6 = cursor1.getString(33);
                    String imageurl7 = cursor1.getString(34);
                    String status = cursor1.getString(35);
                    String creationdate = cursor1.getString(36);
                    String creationtime = cursor1.getString(37);
                    String stampuserid = cursor1.getString(38);
                    String stampusername = cursor1.getString(39);
                    String itemname = cursor1.getString(41);
                    int percentvalue = 0;
                    int goldprice = 0;
                    // Worked example: rate 280 and discountrate 350 give (-70 / 280) * 100 =
                    // -25; goldrate 8 gives 28, so goldprice is 322.
                    if (!rate.equals("0") && !discountrate.equals("0")) {
                        // Either zero skips both calculations: discountrate "0" with rate 500
                        // leaves percentvalue at 0, though the formula would give 100.
                        try {
                            double percent = (((Double.parseDouble(rate) - Double.parseDouble(discountrate)) / Double.parseDouble(rate)) * 100);
                            percentvalue = (int) percent;
                        } catch (Exception e) {
                            percentvalue = 0;
                            e.printStackTrace();
                        }

                        // A goldrate with a unit, such as "5%", can't be parsed, so goldprice
                        // stays 0 while percentvalue keeps its value.
                        try {
                            double golddiscount = (Double.parseDouble(discountrate) * Double.parseDouble(goldrate) / 100);
                            goldprice = (int) ((Double.parseDouble(discountrate)) - (golddiscount));
                        } catch (Exception e) {
                            goldprice = 0;
                            e.printStackTrace();
                        }
                    }
                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, maincatid, maincatname, subcatid1, subcat1name,
                            subcatid2, subcat2name, itemtypeid, itemtypename, flavourid, flavourname, weightid, weightname, servingid,
                            servingname, qtyid, qtyname, name, itemimage, orderid, shortdescription, rate, discountrate,
                            goldrate, deliverystamp, features,
                            longdescription, descriptiontitle, imageurl1, imageurl2, imageurl3, imageurl4,
                            imageurl5, imageurl6, imageurl7, status,
                            creationdate, creationtime, stampuserid, stampusername, String.valueOf(percentvalue), String.valueOf(goldprice), itemname);
                    itemMasterModelArrayList.add(itemMasterModel);

                }

                // Closed after the loop.
                cursor1.close();
                itemMasterAdapter8 = new MainFullAdapter.ItemMasterAdapter8(getActivity(), getActivity(), itemMasterModelArrayList);
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                // recyclerView88 holds section 8.
                recyclerView88.setLayoutManager(HorizontalLayout);
                recyclerView88.setAdapter(itemMasterAdapter8);
            }


            // 9 th position

            if (cursor.getPosition() == 8) {
                // Position 8 fills section 9: title item9, holder txt_maincatid9, list
                // recyclerView99.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                // Title of section 9.
                item9.setText(maincatogory);


                // Category query for position 8; the rows come back in random order.
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0'  ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // Section 9 stays hidden when the query returns nothing.
                if (cursor1.getCount() >= 1) {
                    linearLayout9.setVisibility(View.VISIBLE);
                    txt_maincatid9.setText(id);
                }

                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String maincatid = cursor1.getString(1);
                    String maincatname = cursor1.getString(2);
                    String subcatid1 = cursor1.getString(3);
                    String subcat1name = cursor1.getString(4);
                    String subcatid2 = cursor1.getString(5);
                    String subcat2name = cursor1.getString(6);
                    String itemtypeid = cursor1.getString(7);
                    String itemtypename = cursor1.getString(8);
                    String flavourid = cursor1.getString(9);
                    String flavourname = cursor1.getString(10);
                    String weightid = cursor1.getString(11);
                    String weightname = cursor1.getString(12);
                    String servingid = cursor1.getString(13);
                    String servingname = cursor1.getString(14);
                    String qtyid = cursor1.getString(15);
                    String qtyname = cursor1.getString(16);
                    String name = cursor1.getString(17);
                    String itemimage = cursor1.getString(18);
                    String orderid = cursor1.getString(19);
                    String shortdescription = cursor1.getString(20);
                    String rate = cursor1.getString(21);
                    String discountrate = cursor1.getString(22);
                    String goldrate = cursor1.getString(23);
                    String deliverystamp = cursor1.getString(24);
                    String features = cursor1.getString(25);
                    String longdescription = cursor1.getString(26);
                    String descriptiontitle = cursor1.getString(27);
                    String imageurl1 = cursor1.getString(28);
                    String imageurl2 = cursor1.getString(29);
                    String imageurl3 = cursor1.getString(30);
                    String imageurl4 = cursor1.getString(31);
                    String imageurl5 = cursor1.getString(32);
                    String imageurl6 = cursor1.getString(33);
                    String imageurl7 = cursor1.getString(34);
                    String status = cursor1.getString(35);
                    String creationdate = cursor1.getString(36);
                    String creationtime = cursor1.getString(37);
                    String stampuserid = cursor1.getString(38);
                    String stampusername = cursor1.getString(39);
                    String itemname = cursor1.getString(41);
                    int percentvalue = 0;
                    int goldprice = 0;
                    // Worked example: rate 700 and discountrate 350 give 50; goldrate 1 gives 3.5,
                    // so goldprice is 346.5, truncated to 346.
                    if (!rate.equals("0") && !discountrate.equals("0")) {
                        // Negative inputs with the same ratio give the same result: rate -500 and
                        // discountrate -400 give (-100 / -500) * 100 = 20.
                        try {
                            double percent = (((Double.parseDouble(rate) - Double.parseDouble(discountrate)) / Double.parseDouble(rate)) * 100);
                            percentvalue = (int) percent;
                        } catch (Exception e) {
                            percentvalue = 0;
                            e.printStackTrace();
                        }

                        // With goldrate 100 the gold discount equals discountrate, so goldprice is
                        // 0: discountrate 320 gives 0.
                        try {
                            double golddiscount = (Double.parseDouble(discountrate) * Double.parseDouble(goldrate) / 100);
                            goldprice = (int) ((Double.parseDouble(discountrate)) - (golddiscount));
                        } catch (Exception e) {
                            goldprice = 0;
                            e.printStackTrace();
                        }
                    }


                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, maincatid, maincatname, subcatid1, subcat1name,
                            subcatid2, subcat2name, itemtypeid, itemtypename, flavourid, flavourname, weightid, weightname, servingid,
                            servingname, qtyid, qtyname, name, itemimage, orderid, shortdescription, rate, discountrate,
                            goldrate, deliverystamp, features,
                            longdescription, descriptiontitle, imageurl1, imageurl2, imageurl3, imageurl4,
                            imageurl5, imageurl6, imageurl7, status,
                            creationdate, creationtime, stampuserid, stampusername, String.valueOf(percentvalue), String.valueOf(goldprice), itemname);
                    itemMasterModelArrayList.add(itemMasterModel);

                }

                // Cursor released before the adapter is built.
                cursor1.close();
                itemMasterAdapter9 = new MainFullAdapter.ItemMasterAdapter9(getActivity(), getActivity(), itemMasterModelArrayList);
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                // recyclerView99 holds section 9.
                recyclerView99.setLayoutManager(HorizontalLayout);
                recyclerView99.setAdapter(itemMasterAdapter9);
            }


            // 10 th position

            if (cursor.getPosition() == 9) {
                // Position 9 fills section 10. From here the title, holder, container and list all
                // carry the number 10.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                // Title of section 10.
                item10.setText(maincatogory);


                // Random in-stock query for the category at position 9.
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0'  ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // Visibility follows the row count.
                if (cursor1.getCount() >= 1) {
                    linearLayout10.setVisibility(View.VISIBLE);
                    txt_maincatid10.setText(id);
                }

                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String maincatid = cursor1.getString(1);
                    String maincatname = cursor1.getString(2);
                    String subcatid1 = cursor1.getString(3);
                    String subcat1name = cursor1.getString(4);
                    String subcatid2 = cursor1.getString(5);
                    String subcat2name = cursor1.getString(6);
                    String itemtypeid = cursor1.getString(7);
                    String itemtypename = cursor1.getString(8);
                    String flavourid = cursor1.getString(9);
                    String flavourname = cursor1.getString(10);
                    String weightid = cursor1.getString(11);
                    String weightname = cursor1.getString(12);
                    String servingid = cursor1.getString(13);
                    String servingname = cursor1.getString(14);
                    String qtyid = cursor1.getString(15);
                    String qtyname = cursor1.getString(16);
                    String name = cursor1.getString(17);
                    String itemimage = cursor1.getString(18);
                    String orderid = cursor1.getString(19);
                    String shortdescription = cursor1.getString(20);
                    String rate = cursor1.getString(21);
                    String discountrate = cursor1.getString(22);
                    String goldrate = cursor1.getString(23);
                    String deliverystamp = cursor1.getString(24);
                    String features = cursor1.getString(25);
                    String longdescription = cursor1.getString(26);
                    String descriptiontitle = cursor1.getString(27);
                    String imageurl1 = cursor1.getString(28);
                    String imageurl2 = cursor1.getString(29);
                    String imageurl3 = cursor1.getString(30);
                    String imageurl4 = cursor1.getString(31);
                    String imageurl5 = cursor1.getString(32);
                    String imageurl6 = cursor1.getString(33);
                    String imageurl7 = cursor1.getString(34);
                    String status = cursor1.getString(35);
                    String creationdate = cursor1.getString(36);
                    String creationtime = cursor1.getString(37);
                    String stampuserid = cursor1.getString(38);
                    String stampusername = cursor1.getString(39);
                    String itemname = cursor1.getString(41);
                    int percentvalue = 0;
                    int goldprice = 0;
                    // Worked example: rate 800 and discountrate 700 give 100 / 800 * 100 = 12.5,
                    // truncated to 12; goldrate 18 gives 126, so goldprice is 574.
                    if (!rate.equals("0") && !discountrate.equals("0")) {
                        // Truncation goes toward zero for negative results too: rate 300 and
                        // discountrate 301 give -0.333, which casts to 0, not -1.
                        try {
                            double percent = (((Double.parseDouble(rate) - Double.parseDouble(discountrate)) / Double.parseDouble(rate)) * 100);
                            percentvalue = (int) percent;
                        } catch (Exception e) {
                            percentvalue = 0;
                            e.printStackTrace();
                        }

                        // goldrate 33.3 on discountrate 10 gives 3.33, so goldprice is 6.67,
                        // truncated to 6.
                        try {
                            double golddiscount = (Double.parseDouble(discountrate) * Double.parseDouble(goldrate) / 100);
                            goldprice = (int) ((Double.parseDouble(discountrate)) - (golddiscount));
                        } catch (Exception e) {
                            goldprice = 0;
                            e.printStackTrace();
                        }
                    }


                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, maincatid, maincatname, subcatid1, subcat1name,
                            subcatid2, subcat2name, itemtypeid, itemtypename, flavourid, flavourname, weightid, weightname, servingid,
                            servingname, qtyid, qtyname, name, itemimage, orderid, shortdescription, rate, discountrate,
                            goldrate, deliverystamp, features,
                            longdescription, descriptiontitle, imageurl1, imageurl2, imageurl3, imageurl4,
                            imageurl5, imageurl6, imageurl7, status,
                            creationdate, creationtime, stampuserid, stampusername, String.valueOf(percentvalue), String.valueOf(goldprice), itemname);
                    itemMasterModelArrayList.add(itemMasterModel);

                }

                // Closed after the last row.
                cursor1.close();
                itemMasterAdapter10 = new MainFullAdapter.ItemMasterAdapter10(getActivity(), getActivity(), itemMasterModelArrayList);
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                // recyclerView10 holds section 10; the numbers match from here to the end.
                recyclerView10.setLayoutManager(HorizontalLayout);
                recyclerView10.setAdapter(itemMasterAdapter10);
            }


            // 11 th position

            if (cursor.getPosition() == 10) {
                // Position 10 fills section 11.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                // Title of section 11.
                item11.setText(maincatogory);


                // Query for the category at position 10, at most ten rows.
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0'  ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // With rows, section 11 shows and its id is kept for View All.
                if (cursor1.getCount() >= 1) {
                    linearLayout11.setVisibility(View.VISIBLE);
                    txt_maincatid11.setText(id);
                }

                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String maincatid = cursor1.getString(1);
                    String maincatname = cursor1.getString(2);
                    String subcatid1 = cursor1.getString(3);
                    String subcat1name = cursor1.getString(4);
                    String subcatid2 = cursor1.getString(5);
                    String subcat2name = cursor1.getString(6);
                    String itemtypeid = cursor1.getString(7);
                    String itemtypename = cursor1.getString(8);
                    String flavourid = cursor1.getString(9);
                    String flavourname = cursor1.getString(10);
                    String weightid = cursor1.getString(11);
                    String weightname = cursor1.getString(12);
                    String servingid = cursor1.getString(13);
                    String servingname = cursor1.getString(14);
                    String qtyid = cursor1.getString(15);
                    String qtyname = cursor1.getString(16);
                    String name = cursor1.getString(17);
                    String itemimage = cursor1.getString(18);
                    String orderid = cursor1.getString(19);
                    String shortdescription = cursor1.getString(20);
                    String rate = cursor1.getString(21);
                    String discountrate = cursor1.getString(22);
                    String goldrate = cursor1.getString(23);
                    String deliverystamp = cursor1.getString(24);
                    String features = cursor1.getString(25);
                    String longdescription = cursor1.getString(26);
                    String descriptiontitle = cursor1.getString(27);
                    String imageurl1 = cursor1.getString(28);
                    String imageurl2 = cursor1.getString(29);
                    String imageurl3 = cursor1.getString(30);
                    String imageurl4 = cursor1.getString(31);
                    String imageurl5 = cursor1.getString(32);
                    String imageurl6 = cursor1.getString(33);
                    String imageurl7 = cursor1.getString(34);
                    String status = cursor1.getString(35);
                    String creationdate = cursor1.getString(36);
                    String creationtime = cursor1.getString(37);
                    String stampuserid = cursor1.getString(38);
                    String stampusername = cursor1.getString(39);
                    String itemname = cursor1.getString(41);
                    int percentvalue = 0;
                    int goldprice = 0;
                    // Worked example: rate 64 and discountrate 48 give 25; goldrate 6 gives 2.88,
                    // so goldprice is 45.12, truncated to 45.
                    if (!rate.equals("0") && !discountrate.equals("0")) {
                        // Small decimal prices work like whole ones: rate 0.5 and discountrate
                        // 0.25 give 50.
                        try {
                            double percent = (((Double.parseDouble(rate) - Double.parseDouble(discountrate)) / Double.parseDouble(rate)) * 100);
                            percentvalue = (int) percent;
                        } catch (Exception e) {
                            percentvalue = 0;
                            e.printStackTrace();
                        }

                        // A goldrate of -100 doubles the price: discountrate 60 gives golddiscount
                        // -60 and goldprice 120.
                        try {
                            double golddiscount = (Double.parseDouble(discountrate) * Double.parseDouble(goldrate) / 100);
                            goldprice = (int) ((Double.parseDouble(discountrate)) - (golddiscount));
                        } catch (Exception e) {
                            goldprice = 0;
                            e.printStackTrace();
                        }
                    }


                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, maincatid, maincatname, subcatid1, subcat1name,
                            subcatid2, subcat2name, itemtypeid, itemtypename, flavourid, flavourname, weightid, weightname, servingid,
                            servingname, qtyid, qtyname, name, itemimage, orderid, shortdescription, rate, discountrate,
                            goldrate, deliverystamp, features,
                            longdescription, descriptiontitle, imageurl1, imageurl2, imageurl3, imageurl4,
                            imageurl5, imageurl6, imageurl7, status,
                            creationdate, creationtime, stampuserid, stampusername, String.valueOf(percentvalue), String.valueOf(goldprice), itemname);
                    itemMasterModelArrayList.add(itemMasterModel);

                }

                // Closed before the adapter is built.
                cursor1.close();
                itemMasterAdapter11 = new MainFullAdapter.ItemMasterAdapter11(getActivity(), getActivity(), itemMasterModelArrayList);
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                // recyclerView11 holds section 11.
                recyclerView11.setLayoutManager(HorizontalLayout);
                recyclerView11.setAdapter(itemMasterAdapter11);
            }


            // 12 th position

            if (cursor.getPosition() == 11) {
                // Position 11 fills section 12.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                // Title of section 12.
                item12.setText(maincatogory);


                // Category query for position 11.
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0'  ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // Section 12 shows only with rows.
                if (cursor1.getCount() >= 1) {
                    linearLayout12.setVisibility(View.VISIBLE);
                    txt_maincatid12.setText(id);
                }

                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String maincatid = cursor1.getString(1);
                    String maincatname = cursor1.getString(2);
                    String subcatid1 = cursor1.getString(3);
                    String subcat1name = cursor1.getString(4);
                    String subcatid2 = cursor1.getString(5);
                    String subcat2name = cursor1.getString(6);
                    String itemtypeid = cursor1.getString(7);
                    String itemtypename = cursor1.getString(8);
                    String flavourid = cursor1.getString(9);
                    String flavourname = cursor1.getString(10);
                    String weightid = cursor1.getString(11);
                    String weightname = cursor1.getString(12);
                    String servingid = cursor1.getString(13);
                    String servingname = cursor1.getString(14);
                    String qtyid = cursor1.getString(15);
                    String qtyname = cursor1.getString(16);
                    String name = cursor1.getString(17);
                    String itemimage = cursor1.getString(18);
                    String orderid = cursor1.getString(19);
                    String shortdescription = cursor1.getString(20);
                    String rate = cursor1.getString(21);
                    String discountrate = cursor1.getString(22);
                    String goldrate = cursor1.getString(23);
                    String deliverystamp = cursor1.getString(24);
                    String features = cursor1.getString(25);
                    String longdescription = cursor1.getString(26);
                    String descriptiontitle = cursor1.getString(27);
                    String imageurl1 = cursor1.getString(28);
                    String imageurl2 = cursor1.getString(29);
                    String imageurl3 = cursor1.getString(30);
                    String imageurl4 = cursor1.getString(31);
                    String imageurl5 = cursor1.getString(32);
                    String imageurl6 = cursor1.getString(33);
                    String imageurl7 = cursor1.getString(34);
                    String status = cursor1.getString(35);
                    String creationdate = cursor1.getString(36);
                    String creationtime = cursor1.getString(37);
                    String stampuserid = cursor1.getString(38);
                    String stampusername = cursor1.getString(39);
                    String itemname = cursor1.getString(41);
                    int percentvalue = 0;
                    int goldprice = 0;
                    // Worked example: rate 1600 and discountrate 1200 give 25; goldrate 25 gives
                    // 300, so goldprice is 900.
                    if (!rate.equals("0") && !discountrate.equals("0")) {
                        // Only the exact text "0" is excluded. discountrate "00" passes, parses as
                        // 0, and with rate 400 gives 100.
                        try {
                            double percent = (((Double.parseDouble(rate) - Double.parseDouble(discountrate)) / Double.parseDouble(rate)) * 100);
                            percentvalue = (int) percent;
                        } catch (Exception e) {
                            percentvalue = 0;
                            e.printStackTrace();
                        }

                        // goldrate 12.5 on discountrate 80 gives 10, so goldprice is 70.
                        try {
                            double golddiscount = (Double.parseDouble(discountrate) * Double.parseDouble(goldrate) / 100);
                            goldprice = (int) ((Double.parseDouble(discountrate)) - (golddiscount));
                        } catch (Exception e) {
                            goldprice = 0;
                            e.printStackTrace();
                        }
                    }


                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, maincatid, maincatname, subcatid1, subcat1name,
                            subcatid2, subcat2name, itemtypeid, itemtypename, flavourid, flavourname, weightid, weightname, servingid,
                            servingname, qtyid, qtyname, name, itemimage, orderid, shortdescription, rate, discountrate,
                            goldrate, deliverystamp, features,
                            longdescription, descriptiontitle, imageurl1, imageurl2, imageurl3, imageurl4,
                            imageurl5, imageurl6, imageurl7, status,
                            creationdate, creationtime, stampuserid, stampusername, String.valueOf(percentvalue), String.valueOf(goldprice), itemname);
                    itemMasterModelArrayList.add(itemMasterModel);

                }

                // Closed after reading.
                cursor1.close();
                itemMasterAdapter12 = new MainFullAdapter.ItemMasterAdapter12(getActivity(), getActivity(), itemMasterModelArrayList);
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                // recyclerView12 holds section 12.
                recyclerView12.setLayoutManager(HorizontalLayout);
                recyclerView12.setAdapter(itemMasterAdapter12);
            }


            // 13 th position

            if (cursor.getPosition() == 12) {
                // Position 12 fills section 13.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                // Title of section 13.
                item13.setText(maincatogory);


                // Query for the category at position 12.
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0'  ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // With no rows section 13 stays hidden.
                if (cursor1.getCount() >= 1) {
                    linearLayout13.setVisibility(View.VISIBLE);
                    txt_maincatid13.setText(id);
                }

                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String maincatid = cursor1.getString(1);
                    String maincatname = cursor1.getString(2);
                    String subcatid1 = cursor1.getString(3);
                    String subcat1name = cursor1.getString(4);
                    String subcatid2 = cursor1.getString(5);
                    String subcat2name = cursor1.getString(6);
                    String itemtypeid = cursor1.getString(7);
                    String itemtypename = cursor1.getString(8);
                    String flavourid = cursor1.getString(9);
                    String flavourname = cursor1.getString(10);
                    String weightid = cursor1.getString(11);
                    String weightname = cursor1.getString(12);
                    String servingid = cursor1.getString(13);
                    String servingname = cursor1.getString(14);
                    String qtyid = cursor1.getString(15);
                    String qtyname = cursor1.getString(16);
                    String name = cursor1.getString(17);
                    String itemimage = cursor1.getString(18);
                    String orderid = cursor1.getString(19);
                    String shortdescription = cursor1.getString(20);
                    String rate = cursor1.getString(21);
                    String discountrate = cursor1.getString(22);
                    String goldrate = cursor1.getString(23);
                    String deliverystamp = cursor1.getString(24);
                    String features = cursor1.getString(25);
                    String longdescription = cursor1.getString(26);
                    String descriptiontitle = cursor1.getString(27);
                    String imageurl1 = cursor1.getString(28);
                    String imageurl2 = cursor1.getString(29);
                    String imageurl3 = cursor1.getString(30);
                    String imageurl4 = cursor1.getString(31);
                    String imageurl5 = cursor1.getString(32);
                    String imageurl6 = cursor1.getString(33);
                    String imageurl7 = cursor1.getString(34);
                    String status = cursor1.getString(35);
                    String creationdate = cursor1.getString(36);
                    String creationtime = cursor1.getString(37);
                    String stampuserid = cursor1.getString(38);
                    String stampusername = cursor1.getString(39);
                    String itemname = cursor1.getString(41);
                    int percentvalue = 0;
                    int goldprice = 0;
                    // Worked example: rate 89 and discountrate 79 give 10 / 89 * 100 = 11.24,
                    // truncated to 11; goldrate 7 gives 5.53, so goldprice is 73.47, truncated to
                    // 73.
                    if (!rate.equals("0") && !discountrate.equals("0")) {
                        // A percentage just under 100: rate 100 and discountrate 0.5 give 99.5,
                        // truncated to 99.
                        try {
                            double percent = (((Double.parseDouble(rate) - Double.parseDouble(discountrate)) / Double.parseDouble(rate)) * 100);
                            percentvalue = (int) percent;
                        } catch (Exception e) {
                            percentvalue = 0;
                            e.printStackTrace();
                        }

                        // goldrate 99 on discountrate 1000 gives 990, so goldprice is 10.
                        try {
                            double golddiscount = (Double.parseDouble(discountrate) * Double.parseDouble(goldrate) / 100);
                            goldprice = (int) ((Double.parseDouble(discountrate)) - (golddiscount));
                        } catch (Exception e) {
                            goldprice = 0;
                            e.printStackTrace();
                        }
                    }


                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, maincatid, maincatname, subcatid1, subcat1name,
                            subcatid2, subcat2name, itemtypeid, itemtypename, flavourid, flavourname, weightid, weightname, servingid,
                            servingname, qtyid, qtyname, name, itemimage, orderid, shortdescription, rate, discountrate,
                            goldrate, deliverystamp, features,
                            longdescription, descriptiontitle, imageurl1, imageurl2, imageurl3, imageurl4,
                            imageurl5, imageurl6, imageurl7, status,
                            creationdate, creationtime, stampuserid, stampusername, String.valueOf(percentvalue), String.valueOf(goldprice), itemname);
                    itemMasterModelArrayList.add(itemMasterModel);

                }

                // Closed after the loop.
                cursor1.close();
                itemMasterAdapter13 = new MainFullAdapter.ItemMasterAdapter13(getActivity(), getActivity(), itemMasterModelArrayList);
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                // recyclerView13 holds section 13.
                recyclerView13.setLayoutManager(HorizontalLayout);
                recyclerView13.setAdapter(itemMasterAdapter13);
            }


            // 14 th position

            if (cursor.getPosition() == 13) {
                // Position 13 fills section 14.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                // Title of section 14.
                item14.setText(maincatogory);


                // Query for the category at position 13.
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0'  ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // Rows reveal section 14 and store its id.
                if (cursor1.getCount() >= 1) {
                    linearLayout14.setVisibility(View.VISIBLE);
                    txt_maincatid14.setText(id);
                }

                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String maincatid = cursor1.getString(1);
                    String maincatname = cursor1.getString(2);
                    String subcatid1 = cursor1.getString(3);
                    String subcat1name = cursor1.getString(4);
                    String subcatid2 = cursor1.getString(5);
                    String subcat2name = cursor1.getString(6);
                    String itemtypeid = cursor1.getString(7);
                    String itemtypename = cursor1.getString(8);
                    String flavourid = cursor1.getString(9);
                    String flavourname = cursor1.getString(10);
                    String weightid = cursor1.getString(11);
                    String weightname = cursor1.getString(12);
                    String servingid = cursor1.getString(13);
                    String servingname = cursor1.getString(14);
                    String qtyid = cursor1.getString(15);
                    String qtyname = cursor1.getString(16);
                    String name = cursor1.getString(17);
                    String itemimage = cursor1.getString(18);
                    String orderid = cursor1.getString(19);
                    String shortdescription = cursor1.getString(20);
                    String rate = cursor1.getString(21);
                    String discountrate = cursor1.getString(22);
                    String goldrate = cursor1.getString(23);
                    String deliverystamp = cursor1.getString(24);
                    String features = cursor1.getString(25);
                    String longdescription = cursor1.getString(26);
                    String descriptiontitle = cursor1.getString(27);
                    String imageurl1 = cursor1.getString(28);
                    String imageurl2 = cursor1.getString(29);
                    String imageurl3 = cursor1.getString(30);
                    String imageurl4 = cursor1.getString(31);
                    String imageurl5 = cursor1.getString(32);
                    String imageurl6 = cursor1.getString(33);
                    String imageurl7 = cursor1.getString(34);
                    String status = cursor1.getString(35);
                    String creationdate = cursor1.getString(36);
                    String creationtime = cursor1.getString(37);
                    String stampuserid = cursor1.getString(38);
                    String stampusername = cursor1.getString(39);
                    String itemname = cursor1.getString(41);
                    int percentvalue = 0;
                    int goldprice = 0;
                    // Worked example: rate 400 and discountrate 300 give 25; goldrate 50 gives 150,
                    // so goldprice is 150.
                    if (!rate.equals("0") && !discountrate.equals("0")) {
                        // parseDouble accepts a leading plus sign: rate "+200" and discountrate
                        // "150" give 25.
                        try {
                            double percent = (((Double.parseDouble(rate) - Double.parseDouble(discountrate)) / Double.parseDouble(rate)) * 100);
                            percentvalue = (int) percent;
                        } catch (Exception e) {
                            percentvalue = 0;
                            e.printStackTrace();
                        }

                        // Exponent text works in goldrate too: "1e1" acts as 10, so discountrate
                        // 90 gives 9 and goldprice 81.
                        try {
                            double golddiscount = (Double.parseDouble(discountrate) * Double.parseDouble(goldrate) / 100);
                            goldprice = (int) ((Double.parseDouble(discountrate)) - (golddiscount));
                        } catch (Exception e) {
                            goldprice = 0;
                            e.printStackTrace();
                        }
                    }


                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, maincatid, maincatname, subcatid1, subcat1name,
                            subcatid2, subcat2name, itemtypeid, itemtypename, flavourid, flavourname, weightid, weightname, servingid,
                            servingname, qtyid, qtyname, name, itemimage, orderid, shortdescription, rate, discountrate,
                            goldrate, deliverystamp, features,
                            longdescription, descriptiontitle, imageurl1, imageurl2, imageurl3, imageurl4,
                            imageurl5, imageurl6, imageurl7, status,
                            creationdate, creationtime, stampuserid, stampusername, String.valueOf(percentvalue), String.valueOf(goldprice), itemname);
                    itemMasterModelArrayList.add(itemMasterModel);

                }

                // Closed after reading.
                cursor1.close();
                itemMasterAdapter14 = new MainFullAdapter.ItemMasterAdapter14(getActivity(), getActivity(), itemMasterModelArrayList);
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                // recyclerView14 holds section 14.
                recyclerView14.setLayoutManager(HorizontalLayout);
                recyclerView14.setAdapter(itemMasterAdapter14);
            }


            // 15 th position

            if (cursor.getPosition() == 14) {
                // Position 14 fills section 15.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                // Title of section 15.
                item15.setText(maincatogory);


                // Query for the category at position 14.
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0'  ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // Section 15 is shown only when items came back.
                if (cursor1.getCount() >= 1) {
                    linearLayout15.setVisibility(View.VISIBLE);
                    txt_maincatid15.setText(id);
                }

                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String maincatid = cursor1.getString(1);
                    String maincatname = cursor1.getString(2);
                    String subcatid1 = cursor1.getString(3);
                    String subcat1name = cursor1.getString(4);
                    String subcatid2 = cursor1.getString(5);
                    String subcat2name = cursor1.getString(6);
                    String itemtypeid = cursor1.getString(7);
                    String itemtypename = cursor1.getString(8);
                    String flavourid = cursor1.getString(9);
                    String flavourname = cursor1.getString(10);
                    String weightid = cursor1.getString(11);
                    String weightname = cursor1.getString(12);
                    String servingid = cursor1.getString(13);
                    String servingname = cursor1.getString(14);
                    String qtyid = cursor1.getString(15);
                    String qtyname = cursor1.getString(16);
                    String name = cursor1.getString(17);
                    String itemimage = cursor1.getString(18);
                    String orderid = cursor1.getString(19);
                    String shortdescription = cursor1.getString(20);
                    String rate = cursor1.getString(21);
                    String discountrate = cursor1.getString(22);
                    String goldrate = cursor1.getString(23);
                    String deliverystamp = cursor1.getString(24);
                    String features = cursor1.getString(25);
                    String longdescription = cursor1.getString(26);
                    String descriptiontitle = cursor1.getString(27);
                    String imageurl1 = cursor1.getString(28);
                    String imageurl2 = cursor1.getString(29);
                    String imageurl3 = cursor1.getString(30);
                    String imageurl4 = cursor1.getString(31);
                    String imageurl5 = cursor1.getString(32);
                    String imageurl6 = cursor1.getString(33);
                    String imageurl7 = cursor1.getString(34);
                    String status = cursor1.getString(35);
                    String creationdate = cursor1.getString(36);
                    String creationtime = cursor1.getString(37);
                    String stampuserid = cursor1.getString(38);
                    String stampusername = cursor1.getString(39);
                    String itemname = cursor1.getString(41);
                    int percentvalue = 0;
                    int goldprice = 0;
                    // Worked example: rate 2000 and discountrate 1999 give 0.05, truncated to 0;
                    // goldrate 100 gives 1999, so goldprice is 0.
                    if (!rate.equals("0") && !discountrate.equals("0")) {
                        // When rate far exceeds discountrate, as with 10000 and 1, the result is
                        // 99.99, truncated to 99.
                        try {
                            double percent = (((Double.parseDouble(rate) - Double.parseDouble(discountrate)) / Double.parseDouble(rate)) * 100);
                            percentvalue = (int) percent;
                        } catch (Exception e) {
                            percentvalue = 0;
                            e.printStackTrace();
                        }

                        // goldrate 1 on discountrate 99 gives 0.99, so goldprice is 98.01,
                        // truncated to 98.
                        try {
                            double golddiscount = (Double.parseDouble(discountrate) * Double.parseDouble(goldrate) / 100);
                            goldprice = (int) ((Double.parseDouble(discountrate)) - (golddiscount));
                        } catch (Exception e) {
                            goldprice = 0;
                            e.printStackTrace();
                        }
                    }


                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, maincatid, maincatname, subcatid1, subcat1name,
                            subcatid2, subcat2name, itemtypeid, itemtypename, flavourid, flavourname, weightid, weightname, servingid,
                            servingname, qtyid, qtyname, name, itemimage, orderid, shortdescription, rate, discountrate,
                            goldrate, deliverystamp, features,
                            longdescription, descriptiontitle, imageurl1, imageurl2, imageurl3, imageurl4,
                            imageurl5, imageurl6, imageurl7, status,
                            creationdate, creationtime, stampuserid, stampusername, String.valueOf(percentvalue), String.valueOf(goldprice), itemname);
                    itemMasterModelArrayList.add(itemMasterModel);

                }

                // Closed before the adapter.
                cursor1.close();
                itemMasterAdapter15 = new MainFullAdapter.ItemMasterAdapter15(getActivity(), getActivity(), itemMasterModelArrayList);
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                // recyclerView15 holds section 15.
                recyclerView15.setLayoutManager(HorizontalLayout);
                recyclerView15.setAdapter(itemMasterAdapter15);
            }


            // 16 th position

            if (cursor.getPosition() == 15) {
                // Position 15 fills section 16.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                // Title of section 16.
                item16.setText(maincatogory);


                // Query for the category at position 15.
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0'  ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // Rows reveal section 16.
                if (cursor1.getCount() >= 1) {
                    linearLayout16.setVisibility(View.VISIBLE);
                    txt_maincatid16.setText(id);
                }

                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String maincatid = cursor1.getString(1);
                    String maincatname = cursor1.getString(2);
                    String subcatid1 = cursor1.getString(3);
                    String subcat1name = cursor1.getString(4);
                    String subcatid2 = cursor1.getString(5);
                    String subcat2name = cursor1.getString(6);
                    String itemtypeid = cursor1.getString(7);
                    String itemtypename = cursor1.getString(8);
                    String flavourid = cursor1.getString(9);
                    String flavourname = cursor1.getString(10);
                    String weightid = cursor1.getString(11);
                    String weightname = cursor1.getString(12);
                    String servingid = cursor1.getString(13);
                    String servingname = cursor1.getString(14);
                    String qtyid = cursor1.getString(15);
                    String qtyname = cursor1.getString(16);
                    String name = cursor1.getString(17);
                    String itemimage = cursor1.getString(18);
                    String orderid = cursor1.getString(19);
                    String shortdescription = cursor1.getString(20);
                    String rate = cursor1.getString(21);
                    String discountrate = cursor1.getString(22);
                    String goldrate = cursor1.getString(23);
                    String deliverystamp = cursor1.getString(24);
                    String features = cursor1.getString(25);
                    String longdescription = cursor1.getString(26);
                    String descriptiontitle = cursor1.getString(27);
                    String imageurl1 = cursor1.getString(28);
                    String imageurl2 = cursor1.getString(29);
                    String imageurl3 = cursor1.getString(30);
                    String imageurl4 = cursor1.getString(31);
                    String imageurl5 = cursor1.getString(32);
                    String imageurl6 = cursor1.getString(33);
                    String imageurl7 = cursor1.getString(34);
                    String status = cursor1.getString(35);
                    String creationdate = cursor1.getString(36);
                    String creationtime = cursor1.getString(37);
                    String stampuserid = cursor1.getString(38);
                    String stampusername = cursor1.getString(39);
                    String itemname = cursor1.getString(41);
                    int percentvalue = 0;
                    int goldprice = 0;
                    // Worked example: rate 75 and discountrate 70 give 6.67, truncated to 6;
                    // goldrate 3 gives 2.1, so goldprice is 67.9, truncated to 67.
                    if (!rate.equals("0") && !discountrate.equals("0")) {
                        // The arithmetic is done in double: rate 0.3 and discountrate 0.1 give
                        // 66.666..., cast to 66.
                        try {
                            double percent = (((Double.parseDouble(rate) - Double.parseDouble(discountrate)) / Double.parseDouble(rate)) * 100);
                            percentvalue = (int) percent;
                        } catch (Exception e) {
                            percentvalue = 0;
                            e.printStackTrace();
                        }

                        // goldrate 2 on discountrate 0.5 gives 0.01, so goldprice is 0.49,
                        // truncated to 0.
                        try {
                            double golddiscount = (Double.parseDouble(discountrate) * Double.parseDouble(goldrate) / 100);
                            goldprice = (int) ((Double.parseDouble(discountrate)) - (golddiscount));
                        } catch (Exception e) {
                            goldprice = 0;
                            e.printStackTrace();
                        }
                    }


                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, maincatid, maincatname, subcatid1, subcat1name,
                            subcatid2, subcat2name, itemtypeid, itemtypename, flavourid, flavourname, weightid, weightname, servingid,
                            servingname, qtyid, qtyname, name, itemimage, orderid, shortdescription, rate, discountrate,
                            goldrate, deliverystamp, features,
                            longdescription, descriptiontitle, imageurl1, imageurl2, imageurl3, imageurl4,
                            imageurl5, imageurl6, imageurl7, status,
                            creationdate, creationtime, stampuserid, stampusername, String.valueOf(percentvalue), String.valueOf(goldprice), itemname);
                    itemMasterModelArrayList.add(itemMasterModel);

                }

                // Closed after the loop.
                cursor1.close();
                itemMasterAdapter16 = new MainFullAdapter.ItemMasterAdapter16(getActivity(), getActivity(), itemMasterModelArrayList);
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                // recyclerView16 holds section 16.
                recyclerView16.setLayoutManager(HorizontalLayout);
                recyclerView16.setAdapter(itemMasterAdapter16);
            }


            // 17 th position

            if (cursor.getPosition() == 16) {
                // Position 16 fills section 17.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                // Title of section 17.
                item17.setText(maincatogory);


                // Query for the category at position 16.
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0'  ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // Section 17 appears only with rows.
                if (cursor1.getCount() >= 1) {
                    linearLayout17.setVisibility(View.VISIBLE);
                    txt_maincatid17.setText(id);
                }

                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String maincatid = cursor1.getString(1);
                    String maincatname = cursor1.getString(2);
                    String subcatid1 = cursor1.getString(3);
                    String subcat1name = cursor1.getString(4);
                    String subcatid2 = cursor1.getString(5);
                    String subcat2name = cursor1.getString(6);
                    String itemtypeid = cursor1.getString(7);
                    String itemtypename = cursor1.getString(8);
                    String flavourid = cursor1.getString(9);
                    String flavourname = cursor1.getString(10);
                    String weightid = cursor1.getString(11);
                    String weightname = cursor1.getString(12);
                    String servingid = cursor1.getString(13);
                    String servingname = cursor1.getString(14);
                    String qtyid = cursor1.getString(15);
                    String qtyname = cursor1.getString(16);
                    String name = cursor1.getString(17);
                    String itemimage = cursor1.getString(18);
                    String orderid = cursor1.getString(19);
                    String shortdescription = cursor1.getString(20);
                    String rate = cursor1.getString(21);
                    String discountrate = cursor1.getString(22);
                    String goldrate = cursor1.getString(23);
                    String deliverystamp = cursor1.getString(24);
                    String features = cursor1.getString(25);
                    String longdescription = cursor1.getString(26);
                    String descriptiontitle = cursor1.getString(27);
                    String imageurl1 = cursor1.getString(28);
                    String imageurl2 = cursor1.getString(29);
                    String imageurl3 = cursor1.getString(30);
                    String imageurl4 = cursor1.getString(31);
                    String imageurl5 = cursor1.getString(32);
                    String imageurl6 = cursor1.getString(33);
                    String imageurl7 = cursor1.getString(34);
                    String status = cursor1.getString(35);
                    String creationdate = cursor1.getString(36);
                    String creationtime = cursor1.getString(37);
                    String stampuserid = cursor1.getString(38);
                    String stampusername = cursor1.getString(39);
                    String itemname = cursor1.getString(41);
                    int percentvalue = 0;
                    int goldprice = 0;
                    // Worked example: rate 640 and discountrate 480 give 25; goldrate 16 gives
                    // 76.8, so goldprice is 403.2, truncated to 403.
                    if (!rate.equals("0") && !discountrate.equals("0")) {
                        // A space inside a number, as in "1 000", can't be parsed, so percentvalue
                        // is 0.
                        try {
                            double percent = (((Double.parseDouble(rate) - Double.parseDouble(discountrate)) / Double.parseDouble(rate)) * 100);
                            percentvalue = (int) percent;
                        } catch (Exception e) {
                            percentvalue = 0;
                            e.printStackTrace();
                        }

                        // goldrate 0.1 on discountrate 10000 gives 10, so goldprice is 9990.
                        try {
                            double golddiscount = (Double.parseDouble(discountrate) * Double.parseDouble(goldrate) / 100);
                            goldprice = (int) ((Double.parseDouble(discountrate)) - (golddiscount));
                        } catch (Exception e) {
                            goldprice = 0;
                            e.printStackTrace();
                        }
                    }


                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, maincatid, maincatname, subcatid1, subcat1name,
                            subcatid2, subcat2name, itemtypeid, itemtypename, flavourid, flavourname, weightid, weightname, servingid,
                            servingname, qtyid, qtyname, name, itemimage, orderid, shortdescription, rate, discountrate,
                            goldrate, deliverystamp, features,
                            longdescription, descriptiontitle, imageurl1, imageurl2, imageurl3, imageurl4,
                            imageurl5, imageurl6, imageurl7, status,
                            creationdate, creationtime, stampuserid, stampusername, String.valueOf(percentvalue), String.valueOf(goldprice), itemname);
                    itemMasterModelArrayList.add(itemMasterModel);

                }

                // Closed after reading.
                cursor1.close();
                itemMasterAdapter17 = new MainFullAdapter.ItemMasterAdapter17(getActivity(), getActivity(), itemMasterModelArrayList);
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                // recyclerView17 holds section 17.
                recyclerView17.setLayoutManager(HorizontalLayout);
                recyclerView17.setAdapter(itemMasterAdapter17);
            }


            // 18 th position

            if (cursor.getPosition() == 17) {
                // Position 17 fills section 18.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                // Title of section 18.
                item18.setText(maincatogory);


                // Query for the category at position 17.
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0'  ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // Rows make section 18 visible.
                if (cursor1.getCount() >= 1) {
                    linearLayout18.setVisibility(View.VISIBLE);
                    txt_maincatid18.setText(id);
                }

                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String maincatid = cursor1.getString(1);
                    String maincatname = cursor1.getString(2);
                    String subcatid1 = cursor1.getString(3);
                    String subcat1name = cursor1.getString(4);
                    String subcatid2 = cursor1.getString(5);
                    String subcat2name = cursor1.getString(6);
                    String itemtypeid = cursor1.getString(7);
                    String itemtypename = cursor1.getString(8);
                    String flavourid = cursor1.getString(9);
                    String flavourname = cursor1.getString(10);
                    String weightid = cursor1.getString(11);
                    String weightname = cursor1.getString(12);
                    String servingid = cursor1.getString(13);
                    String servingname = cursor1.getString(14);
                    String qtyid = cursor1.getString(15);
                    String qtyname = cursor1.getString(16);
                    String name = cursor1.getString(17);
                    String itemimage = cursor1.getString(18);
                    String orderid = cursor1.getString(19);
                    String shortdescription = cursor1.getString(20);
                    String rate = cursor1.getString(21);
                    String discountrate = cursor1.getString(22);
                    String goldrate = cursor1.getString(23);
                    String deliverystamp = cursor1.getString(24);
                    String features = cursor1.getString(25);
                    String longdescription = cursor1.getString(26);
                    String descriptiontitle = cursor1.getString(27);
                    String imageurl1 = cursor1.getString(28);
                    String imageurl2 = cursor1.getString(29);
                    String imageurl3 = cursor1.getString(30);
                    String imageurl4 = cursor1.getString(31);
                    String imageurl5 = cursor1.getString(32);
                    String imageurl6 = cursor1.getString(33);
                    String imageurl7 = cursor1.getString(34);
                    String status = cursor1.getString(35);
                    String creationdate = cursor1.getString(36);
                    String creationtime = cursor1.getString(37);
                    String stampuserid = cursor1.getString(38);
                    String stampusername = cursor1.getString(39);
                    String itemname = cursor1.getString(41);
                    int percentvalue = 0;
                    int goldprice = 0;
                    // Worked example: rate 16 and discountrate 14 give 12.5, truncated to 12;
                    // goldrate 30 gives 4.2, so goldprice is 9.8, truncated to 9.
                    if (!rate.equals("0") && !discountrate.equals("0")) {
                        // Only the ratio matters: rate 90 and discountrate 45 give 50, as do 180
                        // and 90.
                        try {
                            double percent = (((Double.parseDouble(rate) - Double.parseDouble(discountrate)) / Double.parseDouble(rate)) * 100);
                            percentvalue = (int) percent;
                        } catch (Exception e) {
                            percentvalue = 0;
                            e.printStackTrace();
                        }

                        // goldrate 3.5 on discountrate 200 gives 7, so goldprice is 193.
                        try {
                            double golddiscount = (Double.parseDouble(discountrate) * Double.parseDouble(goldrate) / 100);
                            goldprice = (int) ((Double.parseDouble(discountrate)) - (golddiscount));
                        } catch (Exception e) {
                            goldprice = 0;
                            e.printStackTrace();
                        }
                    }


                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, maincatid, maincatname, subcatid1, subcat1name,
                            subcatid2, subcat2name, itemtypeid, itemtypename, flavourid, flavourname, weightid, weightname, servingid,
                            servingname, qtyid, qtyname, name, itemimage, orderid, shortdescription, rate, discountrate,
                            goldrate, deliverystamp, features,
                            longdescription, descriptiontitle, imageurl1, imageurl2, imageurl3, imageurl4,
                            imageurl5, imageurl6, imageurl7, status,
                            creationdate, creationtime, stampuserid, stampusername, String.valueOf(percentvalue), String.valueOf(goldprice), itemname);
                    itemMasterModelArrayList.add(itemMasterModel);

                }

                // Closed after the loop.
                cursor1.close();
                itemMasterAdapter18 = new MainFullAdapter.ItemMasterAdapter18(getActivity(), getActivity(), itemMasterModelArrayList);
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                // recyclerView18 holds section 18.
                recyclerView18.setLayoutManager(HorizontalLayout);
                recyclerView18.setAdapter(itemMasterAdapter18);
            }


            // 19 th position

            if (cursor.getPosition() == 18) {
                // Position 18 fills section 19.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                // Title of section 19.
                item19.setText(maincatogory);


                // Query for the category at position 18.
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0'  ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // Section 19 shows only with rows.
                if (cursor1.getCount() >= 1) {
                    linearLayout19.setVisibility(View.VISIBLE);
                    txt_maincatid19.setText(id);
                }

                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String maincatid = cursor1.getString(1);
                    String maincatname = cursor1.getString(2);
                    String subcatid1 = cursor1.getString(3);
                    String subcat1name = cursor1.getString(4);
                    String subcatid2 = cursor1.getString(5);
                    String subcat2name = cursor1.getString(6);
                    String itemtypeid = cursor1.getString(7);
                    String itemtypename = cursor1.getString(8);
                    String flavourid = cursor1.getString(9);
                    String flavourname = cursor1.getString(10);
                    String weightid = cursor1.getString(11);
                    String weightname = cursor1.getString(12);
                    String servingid = cursor1.getString(13);
                    String servingname = cursor1.getString(14);
                    String qtyid = cursor1.getString(15);
                    String qtyname = cursor1.getString(16);
                    String name = cursor1.getString(17);
                    String itemimage = cursor1.getString(18);
                    String orderid = cursor1.getString(19);
                    String shortdescription = cursor1.getString(20);
                    String rate = cursor1.getString(21);
                    String discountrate = cursor1.getString(22);
                    String goldrate = cursor1.getString(23);
                    String deliverystamp = cursor1.getString(24);
                    String features = cursor1.getString(25);
                    String longdescription = cursor1.getString(26);
                    String descriptiontitle = cursor1.getString(27);
                    String imageurl1 = cursor1.getString(28);
                    String imageurl2 = cursor1.getString(29);
                    String imageurl3 = cursor1.getString(30);
                    String imageurl4 = cursor1.getString(31);
                    String imageurl5 = cursor1.getString(32);
                    String imageurl6 = cursor1.getString(33);
                    String imageurl7 = cursor1.getString(34);
                    String status = cursor1.getString(35);
                    String creationdate = cursor1.getString(36);
                    String creationtime = cursor1.getString(37);
                    String stampuserid = cursor1.getString(38);
                    String stampusername = cursor1.getString(39);
                    String itemname = cursor1.getString(41);
                    int percentvalue = 0;
                    int goldprice = 0;
                    // Worked example with a non-numeric rate such as "abc": the first try fails
                    // and percentvalue stays 0. goldprice still comes from discountrate and
                    // goldrate, so 150 with goldrate 10 gives 135.
                    if (!rate.equals("0") && !discountrate.equals("0")) {
                        // rate "Infinity" parses. With discountrate 100, infinity divided by
                        // infinity is NaN, so percentvalue is cast to 0 without reaching the
                        // catch.
                        try {
                            double percent = (((Double.parseDouble(rate) - Double.parseDouble(discountrate)) / Double.parseDouble(rate)) * 100);
                            percentvalue = (int) percent;
                        } catch (Exception e) {
                            percentvalue = 0;
                            e.printStackTrace();
                        }

                        // discountrate "Infinity" with goldrate 10 gives an infinite golddiscount.
                        // Infinity minus infinity is NaN, so goldprice is 0, again without the
                        // catch.
                        try {
                            double golddiscount = (Double.parseDouble(discountrate) * Double.parseDouble(goldrate) / 100);
                            goldprice = (int) ((Double.parseDouble(discountrate)) - (golddiscount));
                        } catch (Exception e) {
                            goldprice = 0;
                            e.printStackTrace();
                        }
                    }

                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, maincatid, maincatname, subcatid1, subcat1name,
                            subcatid2, subcat2name, itemtypeid, itemtypename, flavourid, flavourname, weightid, weightname, servingid,
                            servingname, qtyid, qtyname, name, itemimage, orderid, shortdescription, rate, discountrate,
                            goldrate, deliverystamp, features,
                            longdescription, descriptiontitle, imageurl1, imageurl2, imageurl3, imageurl4,
                            imageurl5, imageurl6, imageurl7, status,
                            creationdate, creationtime, stampuserid, stampusername, String.valueOf(percentvalue), String.valueOf(goldprice), itemname);
                    itemMasterModelArrayList.add(itemMasterModel);

                }

                // Cursor closed before the adapter.
                cursor1.close();
                itemMasterAdapter19 = new MainFullAdapter.ItemMasterAdapter19(getActivity(), getActivity(), itemMasterModelArrayList);
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                // recyclerView19 holds section 19.
                recyclerView19.setLayoutManager(HorizontalLayout);
                recyclerView19.setAdapter(itemMasterAdapter19);
            }


            // 20 th position

            if (cursor.getPosition() == 19) {
                // Position 19 fills section 20.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                // Title of section 20.
                item20.setText(maincatogory);


                // Query for the category at position 19.
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0'  ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // Rows reveal section 20.
                if (cursor1.getCount() >= 1) {
                    linearLayout20.setVisibility(View.VISIBLE);
                    txt_maincatid20.setText(id);
                }

                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String maincatid = cursor1.getString(1);
                    String maincatname = cursor1.getString(2);
                    String subcatid1 = cursor1.getString(3);
                    String subcat1name = cursor1.getString(4);
                    String subcatid2 = cursor1.getString(5);
                    String subcat2name = cursor1.getString(6);
                    String itemtypeid = cursor1.getString(7);
                    String itemtypename = cursor1.getString(8);
                    String flavourid = cursor1.getString(9);
                    String flavourname = cursor1.getString(10);
                    String weightid = cursor1.getString(11);
                    String weightname = cursor1.getString(12);
                    String servingid = cursor1.getString(13);
                    String servingname = cursor1.getString(14);
                    String qtyid = cursor1.getString(15);
                    String qtyname = cursor1.getString(16);
                    String name = cursor1.getString(17);
                    String itemimage = cursor1.getString(18);
                    String orderid = cursor1.getString(19);
                    String shortdescription = cursor1.getString(20);
                    String rate = cursor1.getString(21);
                    String discountrate = cursor1.getString(22);
                    String goldrate = cursor1.getString(23);
                    String deliverystamp = cursor1.getString(24);
                    String features = cursor1.getString(25);
                    String longdescription = cursor1.getString(26);
                    String descriptiontitle = cursor1.getString(27);
                    String imageurl1 = cursor1.getString(28);
                    String imageurl2 = cursor1.getString(29);
                    String imageurl3 = cursor1.getString(30);
                    String imageurl4 = cursor1.getString(31);
                    String imageurl5 = cursor1.getString(32);
                    String imageurl6 = cursor1.getString(33);
                    String imageurl7 = cursor1.getString(34);
                    String status = cursor1.getString(35);
                    String creationdate = cursor1.getString(36);
                    String creationtime = cursor1.getString(37);
                    String stampuserid = cursor1.getString(38);
                    String stampusername = cursor1.getString(39);
                    String itemname = cursor1.getString(41);
                    int percentvalue = 0;
                    int goldprice = 0;
                    // Worked example with an empty goldrate: rate 200 and discountrate 150 still
                    // give percentvalue 25, but parsing "" throws, so goldprice is 0.
                    if (!rate.equals("0") && !discountrate.equals("0")) {
                        // rate 250 and discountrate 187.5 give 62.5 / 250 * 100 = 25.
                        try {
                            double percent = (((Double.parseDouble(rate) - Double.parseDouble(discountrate)) / Double.parseDouble(rate)) * 100);
                            percentvalue = (int) percent;
                        } catch (Exception e) {
                            percentvalue = 0;
                            e.printStackTrace();
                        }

                        // goldrate 8 on discountrate 187.5 gives 15, so goldprice is 172.5,
                        // truncated to 172.
                        try {
                            double golddiscount = (Double.parseDouble(discountrate) * Double.parseDouble(goldrate) / 100);
                            goldprice = (int) ((Double.parseDouble(discountrate)) - (golddiscount));
                        } catch (Exception e) {
                            goldprice = 0;
                            e.printStackTrace();
                        }
                    }


                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, maincatid, maincatname, subcatid1, subcat1name,
                            subcatid2, subcat2name, itemtypeid, itemtypename, flavourid, flavourname, weightid, weightname, servingid,
                            servingname, qtyid, qtyname, name, itemimage, orderid, shortdescription, rate, discountrate,
                            goldrate, deliverystamp, features,
                            longdescription, descriptiontitle, imageurl1, imageurl2, imageurl3, imageurl4,
                            imageurl5, imageurl6, imageurl7, status,
                            creationdate, creationtime, stampuserid, stampusername, String.valueOf(percentvalue), String.valueOf(goldprice), itemname);
                    itemMasterModelArrayList.add(itemMasterModel);

                }

                // Closed after reading.
                cursor1.close();
                itemMasterAdapter20 = new MainFullAdapter.ItemMasterAdapter20(getActivity(), getActivity(), itemMasterModelArrayList);
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                // recyclerView20 holds section 20.
                recyclerView20.setLayoutManager(HorizontalLayout);
                recyclerView20.setAdapter(itemMasterAdapter20);
            }


            // 21 th position

            if (cursor.getPosition() == 20) {
                // Position 20 fills section 21.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                // Title of section 21.
                item21.setText(maincatogory);


                // Query for the category at position 20.
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0'  ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // Section 21 is shown only when rows came back.
                if (cursor1.getCount() >= 1) {
                    linearLayout21.setVisibility(View.VISIBLE);
                    txt_maincatid21.setText(id);
                }

                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String maincatid = cursor1.getString(1);
                    String maincatname = cursor1.getString(2);
                    String subcatid1 = cursor1.getString(3);
                    String subcat1name = cursor1.getString(4);
                    String subcatid2 = cursor1.getString(5);
                    String subcat2name = cursor1.getString(6);
                    String itemtypeid = cursor1.getString(7);
                    String itemtypename = cursor1.getString(8);
                    String flavourid = cursor1.getString(9);
                    String flavourname = cursor1.getString(10);
                    String weightid = cursor1.getString(11);
                    String weightname = cursor1.getString(12);
                    String servingid = cursor1.getString(13);
                    String servingname = cursor1.getString(14);
                    String qtyid = cursor1.getString(15);
                    String qtyname = cursor1.getString(16);
                    String name = cursor1.getString(17);
                    String itemimage = cursor1.getString(18);
                    String orderid = cursor1.getString(19);
                    String shortdescription = cursor1.getString(20);
                    String rate = cursor1.getString(21);
                    String discountrate = cursor1.getString(22);
                    String goldrate = cursor1.getString(23);
                    String deliverystamp = cursor1.getString(24);
                    String features = cursor1.getString(25);
                    String longdescription = cursor1.getString(26);
                    String descriptiontitle = cursor1.getString(27);
                    String imageurl1 = cursor1.getString(28);
                    String imageurl2 = cursor1.getString(29);
                    String imageurl3 = cursor1.getString(30);
                    String imageurl4 = cursor1.getString(31);
                    String imageurl5 = cursor1.getString(32);
                    String imageurl6 = cursor1.getString(33);
                    String imageurl7 = cursor1.getString(34);
                    String status = cursor1.getString(35);
                    String creationdate = cursor1.getString(36);
                    String creationtime = cursor1.getString(37);
                    String stampuserid = cursor1.getString(38);
                    String stampusername = cursor1.getString(39);
                    String itemname = cursor1.getString(41);
                    int percentvalue = 0;
                    int goldprice = 0;
                    // Worked example: rate 100 and discountrate 100.5 give -0.5, which truncates
                    // toward zero to 0; goldrate 4 gives 4.02, so goldprice is 96.48, truncated to
                    // 96.
                    if (!rate.equals("0") && !discountrate.equals("0")) {
                        // Large prices work the same way: rate 2000000 and discountrate 1500000
                        // give 25.
                        try {
                            double percent = (((Double.parseDouble(rate) - Double.parseDouble(discountrate)) / Double.parseDouble(rate)) * 100);
                            percentvalue = (int) percent;
                        } catch (Exception e) {
                            percentvalue = 0;
                            e.printStackTrace();
                        }

                        // goldrate 10 on discountrate 1500000 gives 150000, so goldprice is
                        // 1350000, well inside the int range.
                        try {
                            double golddiscount = (Double.parseDouble(discountrate) * Double.parseDouble(goldrate) / 100);
                            goldprice = (int) ((Double.parseDouble(discountrate)) - (golddiscount));
                        } catch (Exception e) {
                            goldprice = 0;
                            e.printStackTrace();
                        }
                    }


                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, maincatid, maincatname, subcatid1, subcat1name,
                            subcatid2, subcat2name, itemtypeid, itemtypename, flavourid, flavourname, weightid, weightname, servingid,
                            servingname, qtyid, qtyname, name, itemimage, orderid, shortdescription, rate, discountrate,
                            goldrate, deliverystamp, features,
                            longdescription, descriptiontitle, imageurl1, imageurl2, imageurl3, imageurl4,
                            imageurl5, imageurl6, imageurl7, status,
                            creationdate, creationtime, stampuserid, stampusername, String.valueOf(percentvalue), String.valueOf(goldprice), itemname);
                    itemMasterModelArrayList.add(itemMasterModel);

                }

                // Closed after the loop.
                cursor1.close();
                itemMasterAdapter21 = new MainFullAdapter.ItemMasterAdapter21(getActivity(), getActivity(), itemMasterModelArrayList);
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                // recyclerView21 holds section 21.
                recyclerView21.setLayoutManager(HorizontalLayout);
                recyclerView21.setAdapter(itemMasterAdapter21);
            }


            // 22 th position

            if (cursor.getPosition() == 21) {
                // Position 21 fills section 22.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                // Title of section 22.
                item22.setText(maincatogory);


                // Query for the category at position 21.
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0'  ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // Rows make section 22 visible.
                if (cursor1.getCount() >= 1) {
                    linearLayout22.setVisibility(View.VISIBLE);
                    txt_maincatid22.setText(id);
                }

                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String maincatid = cursor1.getString(1);
                    String maincatname = cursor1.getString(2);
                    String subcatid1 = cursor1.getString(3);
                    String subcat1name = cursor1.getString(4);
                    String subcatid2 = cursor1.getString(5);
                    String subcat2name = cursor1.getString(6);
                    String itemtypeid = cursor1.getString(7);
                    String itemtypename = cursor1.getString(8);
                    String flavourid = cursor1.getString(9);
                    String flavourname = cursor1.getString(10);
                    String weightid = cursor1.getString(11);
                    String weightname = cursor1.getString(12);
                    String servingid = cursor1.getString(13);
                    String servingname = cursor1.getString(14);
                    String qtyid = cursor1.getString(15);
                    String qtyname = cursor1.getString(16);
                    String name = cursor1.getString(17);
                    String itemimage = cursor1.getString(18);
                    String orderid = cursor1.getString(19);
                    String shortdescription = cursor1.getString(20);
                    String rate = cursor1.getString(21);
                    String discountrate = cursor1.getString(22);
                    String goldrate = cursor1.getString(23);
                    String deliverystamp = cursor1.getString(24);
                    String features = cursor1.getString(25);
                    String longdescription = cursor1.getString(26);
                    String descriptiontitle = cursor1.getString(27);
                    String imageurl1 = cursor1.getString(28);
                    String imageurl2 = cursor1.getString(29);
                    String imageurl3 = cursor1.getString(30);
                    String imageurl4 = cursor1.getString(31);
                    String imageurl5 = cursor1.getString(32);
                    String imageurl6 = cursor1.getString(33);
                    String imageurl7 = cursor1.getString(34);
                    String status = cursor1.getString(35);
                    String creationdate = cursor1.getString(36);
                    String creationtime = cursor1.getString(37);
                    String stampuserid = cursor1.getString(38);
                    String stampusername = cursor1.getString(39);
                    String itemname = cursor1.getString(41);
                    int percentvalue = 0;
                    int goldprice = 0;
                    // Worked example: rate 550 and discountrate 440 give 20; goldrate 200 gives
                    // 880, so goldprice is -440.
                    if (!rate.equals("0") && !discountrate.equals("0")) {
                        // rate 4 and discountrate 1 give 75.
                        try {
                            double percent = (((Double.parseDouble(rate) - Double.parseDouble(discountrate)) / Double.parseDouble(rate)) * 100);
                            percentvalue = (int) percent;
                        } catch (Exception e) {
                            percentvalue = 0;
                            e.printStackTrace();
                        }

                        // goldrate 75 on discountrate 1 gives 0.75, leaving 0.25, truncated to 0.
                        try {
                            double golddiscount = (Double.parseDouble(discountrate) * Double.parseDouble(goldrate) / 100);
                            goldprice = (int) ((Double.parseDouble(discountrate)) - (golddiscount));
                        } catch (Exception e) {
                            goldprice = 0;
                            e.printStackTrace();
                        }
                    }

                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, maincatid, maincatname, subcatid1, subcat1name,
                            subcatid2, subcat2name, itemtypeid, itemtypename, flavourid, flavourname, weightid, weightname, servingid,
                            servingname, qtyid, qtyname, name, itemimage, orderid, shortdescription, rate, discountrate,
                            goldrate, deliverystamp, features,
                            longdescription, descriptiontitle, imageurl1, imageurl2, imageurl3, imageurl4,
                            imageurl5, imageurl6, imageurl7, status,
                            creationdate, creationtime, stampuserid, stampusername, String.valueOf(percentvalue), String.valueOf(goldprice), itemname);
                    itemMasterModelArrayList.add(itemMasterModel);

                }

                // Closed before the adapter.
                cursor1.close();
                itemMasterAdapter22 = new MainFullAdapter.ItemMasterAdapter22(getActivity(), getActivity(), itemMasterModelArrayList);
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                // recyclerView22 holds section 22.
                recyclerView22.setLayoutManager(HorizontalLayout);
                recyclerView22.setAdapter(itemMasterAdapter22);
            }


            // 23 th position

            if (cursor.getPosition() == 22) {
                // Position 22 fills section 23.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                // Title of section 23.
                item23.setText(maincatogory);


                // Query for the category at position 22.
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0'  ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // Section 23 shows only with rows.
                if (cursor1.getCount() >= 1) {
                    linearLayout23.setVisibility(View.VISIBLE);
                    txt_maincatid23.setText(id);
                }

                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String maincatid = cursor1.getString(1);
                    String maincatname = cursor1.getString(2);
                    String subcatid1 = cursor1.getString(3);
                    String subcat1name = cursor1.getString(4);
                    String subcatid2 = cursor1.getString(5);
                    String subcat2name = cursor1.getString(6);
                    String itemtypeid = cursor1.getString(7);
                    String itemtypename = cursor1.getString(8);
                    String flavourid = cursor1.getString(9);
                    String flavourname = cursor1.getString(10);
                    String weightid = cursor1.getString(11);
                    String weightname = cursor1.getString(12);
                    String servingid = cursor1.getString(13);
                    String servingname = cursor1.getString(14);
                    String qtyid = cursor1.getString(15);
                    String qtyname = cursor1.getString(16);
                    String name = cursor1.getString(17);
                    String itemimage = cursor1.getString(18);
                    String orderid = cursor1.getString(19);
                    String shortdescription = cursor1.getString(20);
                    String rate = cursor1.getString(21);
                    String discountrate = cursor1.getString(22);
                    String goldrate = cursor1.getString(23);
                    String deliverystamp = cursor1.getString(24);
                    String features = cursor1.getString(25);
                    String longdescription = cursor1.getString(26);
                    String descriptiontitle = cursor1.getString(27);
                    String imageurl1 = cursor1.getString(28);
                    String imageurl2 = cursor1.getString(29);
                    String imageurl3 = cursor1.getString(30);
                    String imageurl4 = cursor1.getString(31);
                    String imageurl5 = cursor1.getString(32);
                    String imageurl6 = cursor1.getString(33);
                    String imageurl7 = cursor1.getString(34);
                    String status = cursor1.getString(35);
                    String creationdate = cursor1.getString(36);
                    String creationtime = cursor1.getString(37);
                    String stampuserid = cursor1.getString(38);
                    String stampusername = cursor1.getString(39);
                    String itemname = cursor1.getString(41);
                    int percentvalue = 0;
                    int goldprice = 0;
                    // Worked example: rate 1200 and discountrate 900 give 25; a fractional goldrate
                    // of 0.5 gives 4.5, so goldprice is 895.5, truncated to 895.
                    if (!rate.equals("0") && !discountrate.equals("0")) {
                        // A non-numeric discountrate such as "free" fails in both try blocks, so
                        // percentvalue and goldprice are both 0.
                        try {
                            double percent = (((Double.parseDouble(rate) - Double.parseDouble(discountrate)) / Double.parseDouble(rate)) * 100);
                            percentvalue = (int) percent;
                        } catch (Exception e) {
                            percentvalue = 0;
                            e.printStackTrace();
                        }

                        // goldrate 50 on discountrate 7 gives 3.5, so goldprice is 3.5, truncated
                        // to 3.
                        try {
                            double golddiscount = (Double.parseDouble(discountrate) * Double.parseDouble(goldrate) / 100);
                            goldprice = (int) ((Double.parseDouble(discountrate)) - (golddiscount));
                        } catch (Exception e) {
                            goldprice = 0;
                            e.printStackTrace();
                        }
                    }

                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, maincatid, maincatname, subcatid1, subcat1name,
                            subcatid2, subcat2name, itemtypeid, itemtypename, flavourid, flavourname, weightid, weightname, servingid,
                            servingname, qtyid, qtyname, name, itemimage, orderid, shortdescription, rate, discountrate,
                            goldrate, deliverystamp, features,
                            longdescription, descriptiontitle, imageurl1, imageurl2, imageurl3, imageurl4,
                            imageurl5, imageurl6, imageurl7, status,
                            creationdate, creationtime, stampuserid, stampusername, String.valueOf(percentvalue), String.valueOf(goldprice), itemname);
                    itemMasterModelArrayList.add(itemMasterModel);

                }

                // Closed after reading.
                cursor1.close();
                itemMasterAdapter23 = new MainFullAdapter.ItemMasterAdapter23(getActivity(), getActivity(), itemMasterModelArrayList);
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                // recyclerView23 holds section 23.
                recyclerView23.setLayoutManager(HorizontalLayout);
                recyclerView23.setAdapter(itemMasterAdapter23);
            }


            // 24 th position

            if (cursor.getPosition() == 23) {
                // Position 23 fills section 24.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                // Title of section 24.
                item24.setText(maincatogory);


                // Query for the category at position 23.
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0'  ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // Rows reveal section 24.
                if (cursor1.getCount() >= 1) {
                    linearLayout24.setVisibility(View.VISIBLE);
                    txt_maincatid24.setText(id);
                }

                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String maincatid = cursor1.getString(1);
                    String maincatname = cursor1.getString(2);
                    String subcatid1 = cursor1.getString(3);
                    String subcat1name = cursor1.getString(4);
                    String subcatid2 = cursor1.getString(5);
                    String subcat2name = cursor1.getString(6);
                    String itemtypeid = cursor1.getString(7);
                    String itemtypename = cursor1.getString(8);
                    String flavourid = cursor1.getString(9);
                    String flavourname = cursor1.getString(10);
                    String weightid = cursor1.getString(11);
                    String weightname = cursor1.getString(12);
                    String servingid = cursor1.getString(13);
                    String servingname = cursor1.getString(14);
                    String qtyid = cursor1.getString(15);
                    String qtyname = cursor1.getString(16);
                    String name = cursor1.getString(17);
                    String itemimage = cursor1.getString(18);
                    String orderid = cursor1.getString(19);
                    String shortdescription = cursor1.getString(20);
                    String rate = cursor1.getString(21);
                    String discountrate = cursor1.getString(22);
                    String goldrate = cursor1.getString(23);
                    String deliverystamp = cursor1.getString(24);
                    String features = cursor1.getString(25);
                    String longdescription = cursor1.getString(26);
                    String descriptiontitle = cursor1.getString(27);
                    String imageurl1 = cursor1.getString(28);
                    String imageurl2 = cursor1.getString(29);
                    String imageurl3 = cursor1.getString(30);
                    String imageurl4 = cursor1.getString(31);
                    String imageurl5 = cursor1.getString(32);
                    String imageurl6 = cursor1.getString(33);
                    String imageurl7 = cursor1.getString(34);
                    String status = cursor1.getString(35);
                    String creationdate = cursor1.getString(36);
                    String creationtime = cursor1.getString(37);
                    String stampuserid = cursor1.getString(38);
                    String stampusername = cursor1.getString(39);
                    String itemname = cursor1.getString(41);
                    int percentvalue = 0;
                    int goldprice = 0;
                    // Worked example: rate 100 and discountrate 71 give 0.29 * 100, which in
                    // double arithmetic is 28.999999999999996 and truncates to 28. Stock 10 gives
                    // 7.1, so goldprice is 63.9, truncated to 63.
                    if (!rate.equals("0") && !discountrate.equals("0")) {
                        // rate 40 and discountrate 10 give 75.
                        try {
                            double percent = (((Double.parseDouble(rate) - Double.parseDouble(discountrate)) / Double.parseDouble(rate)) * 100);
                            percentvalue = (int) percent;
                        } catch (Exception e) {
                            percentvalue = 0;
                            e.printStackTrace();
                        }

                        // goldrate 20 on discountrate 10 gives 2, so goldprice is 8.
                        try {
                            double golddiscount = (Double.parseDouble(discountrate) * Double.parseDouble(goldrate) / 100);
                            goldprice = (int) ((Double.parseDouble(discountrate)) - (golddiscount));
                        } catch (Exception e) {
                            goldprice = 0;
                            e.printStackTrace();
                        }
                    }

                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, maincatid, maincatname, subcatid1, subcat1name,
                            subcatid2, subcat2name, itemtypeid, itemtypename, flavourid, flavourname, weightid, weightname, servingid,
                            servingname, qtyid, qtyname, name, itemimage, orderid, shortdescription, rate, discountrate,
                            goldrate, deliverystamp, features,
                            longdescription, descriptiontitle, imageurl1, imageurl2, imageurl3, imageurl4,
                            imageurl5, imageurl6, imageurl7, status,
                            creationdate, creationtime, stampuserid, stampusername, String.valueOf(percentvalue), String.valueOf(goldprice), itemname);
                    itemMasterModelArrayList.add(itemMasterModel);

                }

                // Closed after the loop.
                cursor1.close();
                itemMasterAdapter24 = new MainFullAdapter.ItemMasterAdapter24(getActivity(), getActivity(), itemMasterModelArrayList);
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                // recyclerView24 holds section 24.
                recyclerView24.setLayoutManager(HorizontalLayout);
                recyclerView24.setAdapter(itemMasterAdapter24);
            }


            // 25 th position

            if (cursor.getPosition() == 24) {
                // Position 24 fills section 25.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                // Title of section 25.
                item25.setText(maincatogory);


                // Query for the category at position 24.
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0'  ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // Section 25 appears only with rows.
                if (cursor1.getCount() >= 1) {
                    linearLayout25.setVisibility(View.VISIBLE);
                    txt_maincatid25.setText(id);
                }

                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String maincatid = cursor1.getString(1);
                    String maincatname = cursor1.getString(2);
                    String subcatid1 = cursor1.getString(3);
                    String subcat1name = cursor1.getString(4);
                    String subcatid2 = cursor1.getString(5);
                    String subcat2name = cursor1.getString(6);
                    String itemtypeid = cursor1.getString(7);
                    String itemtypename = cursor1.getString(8);
                    String flavourid = cursor1.getString(9);
                    String flavourname = cursor1.getString(10);
                    String weightid = cursor1.getString(11);
                    String weightname = cursor1.getString(12);
                    String servingid = cursor1.getString(13);
                    String servingname = cursor1.getString(14);
                    String qtyid = cursor1.getString(15);
                    String qtyname = cursor1.getString(16);
                    String name = cursor1.getString(17);
                    String itemimage = cursor1.getString(18);
                    String orderid = cursor1.getString(19);
                    String shortdescription = cursor1.getString(20);
                    String rate = cursor1.getString(21);
                    String discountrate = cursor1.getString(22);
                    String goldrate = cursor1.getString(23);
                    String deliverystamp = cursor1.getString(24);
                    String features = cursor1.getString(25);
                    String longdescription = cursor1.getString(26);
                    String descriptiontitle = cursor1.getString(27);
                    String imageurl1 = cursor1.getString(28);
                    String imageurl2 = cursor1.getString(29);
                    String imageurl3 = cursor1.getString(30);
                    String imageurl4 = cursor1.getString(31);
                    String imageurl5 = cursor1.getString(32);
                    String imageurl6 = cursor1.getString(33);
                    String imageurl7 = cursor1.getString(34);
                    String status = cursor1.getString(35);
                    String creationdate = cursor1.getString(36);
                    String creationtime = cursor1.getString(37);
                    String stampuserid = cursor1.getString(38);
                    String stampusername = cursor1.getString(39);
                    String itemname = cursor1.getString(41);
                    int percentvalue = 0;
                    int goldprice = 0;
                    // Worked example: rate 360 and discountrate 270 give 25; goldrate 12 gives
                    // 32.4, so goldprice is 237.6, truncated to 237.
                    if (!rate.equals("0") && !discountrate.equals("0")) {
                        // rate 8 and discountrate 7 give 12.5, truncated to 12.
                        try {
                            double percent = (((Double.parseDouble(rate) - Double.parseDouble(discountrate)) / Double.parseDouble(rate)) * 100);
                            percentvalue = (int) percent;
                        } catch (Exception e) {
                            percentvalue = 0;
                            e.printStackTrace();
                        }

                        // goldrate 12.5 on discountrate 8 gives 1, so goldprice is 7.
                        try {
                            double golddiscount = (Double.parseDouble(discountrate) * Double.parseDouble(goldrate) / 100);
                            goldprice = (int) ((Double.parseDouble(discountrate)) - (golddiscount));
                        } catch (Exception e) {
                            goldprice = 0;
                            e.printStackTrace();
                        }
                    }

                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, maincatid, maincatname, subcatid1, subcat1name,
                            subcatid2, subcat2name, itemtypeid, itemtypename, flavourid, flavourname, weightid, weightname, servingid,
                            servingname, qtyid, qtyname, name, itemimage, orderid, shortdescription, rate, discountrate,
                            goldrate, deliverystamp, features,
                            longdescription, descriptiontitle, imageurl1, imageurl2, imageurl3, imageurl4,
                            imageurl5, imageurl6, imageurl7, status,
                            creationdate, creationtime, stampuserid, stampusername, String.valueOf(percentvalue), String.valueOf(goldprice), itemname);
                    itemMasterModelArrayList.add(itemMasterModel);

                }

                // Closed before the adapter.
                cursor1.close();
                itemMasterAdapter25 = new MainFullAdapter.ItemMasterAdapter25(getActivity(), getActivity(), itemMasterModelArrayList);
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                // recyclerView25 holds section 25.
                recyclerView25.setLayoutManager(HorizontalLayout);
                recyclerView25.setAdapter(itemMasterAdapter25);
            }

            // 26 th position

            if (cursor.getPosition() == 25) {
                // Position 25 fills section 26.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                // Title of section 26.
                item26.setText(maincatogory);


                // Query for the category at position 25.
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0'  ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // Rows reveal section 26.
                if (cursor1.getCount() >= 1) {
                    linearLayout26.setVisibility(View.VISIBLE);
                    txt_maincatid26.setText(id);
                }

                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String maincatid = cursor1.getString(1);
                    String maincatname = cursor1.getString(2);
                    String subcatid1 = cursor1.getString(3);
                    String subcat1name = cursor1.getString(4);
                    String subcatid2 = cursor1.getString(5);
                    String subcat2name = cursor1.getString(6);
                    String itemtypeid = cursor1.getString(7);
                    String itemtypename = cursor1.getString(8);
                    String flavourid = cursor1.getString(9);
                    String flavourname = cursor1.getString(10);
                    String weightid = cursor1.getString(11);
                    String weightname = cursor1.getString(12);
                    String servingid = cursor1.getString(13);
                    String servingname = cursor1.getString(14);
                    String qtyid = cursor1.getString(15);
                    String qtyname = cursor1.getString(16);
                    String name = cursor1.getString(17);
                    String itemimage = cursor1.getString(18);
                    String orderid = cursor1.getString(19);
                    String shortdescription = cursor1.getString(20);
                    String rate = cursor1.getString(21);
                    String discountrate = cursor1.getString(22);
                    String goldrate = cursor1.getString(23);
                    String deliverystamp = cursor1.getString(24);
                    String features = cursor1.getString(25);
                    String longdescription = cursor1.getString(26);
                    String descriptiontitle = cursor1.getString(27);
                    String imageurl1 = cursor1.getString(28);
                    String imageurl2 = cursor1.getString(29);
                    String imageurl3 = cursor1.getString(30);
                    String imageurl4 = cursor1.getString(31);
                    String imageurl5 = cursor1.getString(32);
                    String imageurl6 = cursor1.getString(33);
                    String imageurl7 = cursor1.getString(34);
                    String status = cursor1.getString(35);
                    String creationdate = cursor1.getString(36);
                    String creationtime = cursor1.getString(37);
                    String stampuserid = cursor1.getString(38);
                    String stampusername = cursor1.getString(39);
                    String itemname = cursor1.getString(41);
                    int percentvalue = 0;
                    int goldprice = 0;
                    // Worked example: rate 48 and discountrate 36 give 25; goldrate 25 gives 9, so
                    // goldprice is 27.
                    if (!rate.equals("0") && !discountrate.equals("0")) {
                        // rate 1000 and discountrate 1 give 99.9, truncated to 99.
                        try {
                            double percent = (((Double.parseDouble(rate) - Double.parseDouble(discountrate)) / Double.parseDouble(rate)) * 100);
                            percentvalue = (int) percent;
                        } catch (Exception e) {
                            percentvalue = 0;
                            e.printStackTrace();
                        }

                        // goldrate 1000 on discountrate 5 gives 50, so goldprice is -45.
                        try {
                            double golddiscount = (Double.parseDouble(discountrate) * Double.parseDouble(goldrate) / 100);
                            goldprice = (int) ((Double.parseDouble(discountrate)) - (golddiscount));
                        } catch (Exception e) {
                            goldprice = 0;
                            e.printStackTrace();
                        }
                    }

                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, maincatid, maincatname, subcatid1, subcat1name,
                            subcatid2, subcat2name, itemtypeid, itemtypename, flavourid, flavourname, weightid, weightname, servingid,
                            servingname, qtyid, qtyname, name, itemimage, orderid, shortdescription, rate, discountrate,
                            goldrate, deliverystamp, features,
                            longdescription, descriptiontitle, imageurl1, imageurl2, imageurl3, imageurl4,
                            imageurl5, imageurl6, imageurl7, status,
                            creationdate, creationtime, stampuserid, stampusername, String.valueOf(percentvalue), String.valueOf(goldprice), itemname);
                    itemMasterModelArrayList.add(itemMasterModel);

                }

                // Closed after reading.
                cursor1.close();
                itemMasterAdapter26 = new MainFullAdapter.ItemMasterAdapter26(getActivity(), getActivity(), itemMasterModelArrayList);
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                // recyclerView26 holds section 26.
                recyclerView26.setLayoutManager(HorizontalLayout);
                recyclerView26.setAdapter(itemMasterAdapter26);
            }

            // 27 th position

            if (cursor.getPosition() == 26) {
                // Position 26 fills section 27.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                // Title of section 27.
                item27.setText(maincatogory);


                // Query for the category at position 26.
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0'  ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // Section 27 shows only with rows.
                if (cursor1.getCount() >= 1) {
                    linearLayout27.setVisibility(View.VISIBLE);
                    txt_maincatid27.setText(id);
                }

                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String maincatid = cursor1.getString(1);
                    String maincatname = cursor1.getString(2);
                    String subcatid1 = cursor1.getString(3);
                    String subcat1name = cursor1.getString(4);
                    String subcatid2 = cursor1.getString(5);
                    String subcat2name = cursor1.getString(6);
                    String itemtypeid = cursor1.getString(7);
                    String itemtypename = cursor1.getString(8);
                    String flavourid = cursor1.getString(9);
                    String flavourname = cursor1.getString(10);
                    String weightid = cursor1.getString(11);
                    String weightname = cursor1.getString(12);
                    String servingid = cursor1.getString(13);
                    String servingname = cursor1.getString(14);
                    String qtyid = cursor1.getString(15);
                    String qtyname = cursor1.getString(16);
                    String name = cursor1.getString(17);
                    String itemimage = cursor1.getString(18);
                    String orderid = cursor1.getString(19);
                    String shortdescription = cursor1.getString(20);
                    String rate = cursor1.getString(21);
                    String discountrate = cursor1.getString(22);
                    String goldrate = cursor1.getString(23);
                    String deliverystamp = cursor1.getString(24);
                    String features = cursor1.getString(25);
                    String longdescription = cursor1.getString(26);
                    String descriptiontitle = cursor1.getString(27);
                    String imageurl1 = cursor1.getString(28);
                    String imageurl2 = cursor1.getString(29);
                    String imageurl3 = cursor1.getString(30);
                    String imageurl4 = cursor1.getString(31);
                    String imageurl5 = cursor1.getString(32);
                    String imageurl6 = cursor1.getString(33);
                    String imageurl7 = cursor1.getString(34);
                    String status = cursor1.getString(35);
                    String creationdate = cursor1.getString(36);
                    String creationtime = cursor1.getString(37);
                    String stampuserid = cursor1.getString(38);
                    String stampusername = cursor1.getString(39);
                    String itemname = cursor1.getString(41);
                    int percentvalue = 0;
                    int goldprice = 0;
                    // Worked example: rate 5000 and discountrate 4375 give 12.5, truncated to
                    // 12; goldrate 5 gives 218.75, so goldprice is 4156.25, truncated to 4156.
                    if (!rate.equals("0") && !discountrate.equals("0")) {
                        // rate 2 and discountrate 4 give -100.
                        try {
                            double percent = (((Double.parseDouble(rate) - Double.parseDouble(discountrate)) / Double.parseDouble(rate)) * 100);
                            percentvalue = (int) percent;
                        } catch (Exception e) {
                            percentvalue = 0;
                            e.printStackTrace();
                        }

                        // goldrate 0.5 on discountrate 2 gives 0.01, so goldprice is 1.99,
                        // truncated to 1.
                        try {
                            double golddiscount = (Double.parseDouble(discountrate) * Double.parseDouble(goldrate) / 100);
                            goldprice = (int) ((Double.parseDouble(discountrate)) - (golddiscount));
                        } catch (Exception e) {
                            goldprice = 0;
                            e.printStackTrace();
                        }
                    }

                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, maincatid, maincatname, subcatid1, subcat1name,
                            subcatid2, subcat2name, itemtypeid, itemtypename, flavourid, flavourname, weightid, weightname, servingid,
                            servingname, qtyid, qtyname, name, itemimage, orderid, shortdescription, rate, discountrate,
                            goldrate, deliverystamp, features,
                            longdescription, descriptiontitle, imageurl1, imageurl2, imageurl3, imageurl4,
                            imageurl5, imageurl6, imageurl7, status,
                            creationdate, creationtime, stampuserid, stampusername, String.valueOf(percentvalue), String.valueOf(goldprice), itemname);
                    itemMasterModelArrayList.add(itemMasterModel);

                }

                // Closed after the loop.
                cursor1.close();
                itemMasterAdapter27 = new MainFullAdapter.ItemMasterAdapter27(getActivity(), getActivity(), itemMasterModelArrayList);
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                // recyclerView27 holds section 27.
                recyclerView27.setLayoutManager(HorizontalLayout);
                recyclerView27.setAdapter(itemMasterAdapter27);
            }

            // 28 th position

            if (cursor.getPosition() == 27) {
                // Position 27 fills section 28.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                // Title of section 28.
                item28.setText(maincatogory);


                // Query for the category at position 27.
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0'  ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // Rows make section 28 visible.
                if (cursor1.getCount() >= 1) {
                    linearLayout28.setVisibility(View.VISIBLE);
                    txt_maincatid28.setText(id);
                }

                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String maincatid = cursor1.getString(1);
                    String maincatname = cursor1.getString(2);
                    String subcatid1 = cursor1.getString(3);
                    String subcat1name = cursor1.getString(4);
                    String subcatid2 = cursor1.getString(5);
                    String subcat2name = cursor1.getString(6);
                    String itemtypeid = cursor1.getString(7);
                    String itemtypename = cursor1.getString(8);
                    String flavourid = cursor1.getString(9);
                    String flavourname = cursor1.getString(10);
                    String weightid = cursor1.getString(11);
                    String weightname = cursor1.getString(12);
                    String servingid = cursor1.getString(13);
                    String servingname = cursor1.getString(14);
                    String qtyid = cursor1.getString(15);
                    String qtyname = cursor1.getString(16);
                    String name = cursor1.getString(17);
                    String itemimage = cursor1.getString(18);
                    String orderid = cursor1.getString(19);
                    String shortdescription = cursor1.getString(20);
                    String rate = cursor1.getString(21);
                    String discountrate = cursor1.getString(22);
                    String goldrate = cursor1.getString(23);
                    String deliverystamp = cursor1.getString(24);
                    String features = cursor1.getString(25);
                    String longdescription = cursor1.getString(26);
                    String descriptiontitle = cursor1.getString(27);
                    String imageurl1 = cursor1.getString(28);
                    String imageurl2 = cursor1.getString(29);
                    String imageurl3 = cursor1.getString(30);
                    String imageurl4 = cursor1.getString(31);
                    String imageurl5 = cursor1.getString(32);
                    String imageurl6 = cursor1.getString(33);
                    String imageurl7 = cursor1.getString(34);
                    String status = cursor1.getString(35);
                    String creationdate = cursor1.getString(36);
                    String creationtime = cursor1.getString(37);
                    String stampuserid = cursor1.getString(38);
                    String stampusername = cursor1.getString(39);
                    String itemname = cursor1.getString(41);
                    int percentvalue = 0;
                    int goldprice = 0;
                    // Worked example: rate 30 and discountrate 20 give 33.33, truncated to 33;
                    // goldrate 40 gives 8, so goldprice is 12.
                    if (!rate.equals("0") && !discountrate.equals("0")) {
                        // rate 6 and discountrate 3 give 50.
                        try {
                            double percent = (((Double.parseDouble(rate) - Double.parseDouble(discountrate)) / Double.parseDouble(rate)) * 100);
                            percentvalue = (int) percent;
                        } catch (Exception e) {
                            percentvalue = 0;
                            e.printStackTrace();
                        }

                        // goldrate 60 on discountrate 5 gives 3, so goldprice is 2.
                        try {
                            double golddiscount = (Double.parseDouble(discountrate) * Double.parseDouble(goldrate) / 100);
                            goldprice = (int) ((Double.parseDouble(discountrate)) - (golddiscount));
                        } catch (Exception e) {
                            goldprice = 0;
                            e.printStackTrace();
                        }
                    }

                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, maincatid, maincatname, subcatid1, subcat1name,
                            subcatid2, subcat2name, itemtypeid, itemtypename, flavourid, flavourname, weightid, weightname, servingid,
                            servingname, qtyid, qtyname, name, itemimage, orderid, shortdescription, rate, discountrate,
                            goldrate, deliverystamp, features,
                            longdescription, descriptiontitle, imageurl1, imageurl2, imageurl3, imageurl4,
                            imageurl5, imageurl6, imageurl7, status,
                            creationdate, creationtime, stampuserid, stampusername, String.valueOf(percentvalue), String.valueOf(goldprice), itemname);
                    itemMasterModelArrayList.add(itemMasterModel);

                }

                // Closed before the adapter.
                cursor1.close();
                itemMasterAdapter28 = new MainFullAdapter.ItemMasterAdapter28(getActivity(), getActivity(), itemMasterModelArrayList);
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                // recyclerView28 holds section 28.
                recyclerView28.setLayoutManager(HorizontalLayout);
                recyclerView28.setAdapter(itemMasterAdapter28);
            }


            // 29 th position

            if (cursor.getPosition() == 28) {
                // Position 28 fills section 29.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                // Title of section 29.
                item29.setText(maincatogory);


                // Query for the category at position 28.
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0'  ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // Section 29 appears only with rows.
                if (cursor1.getCount() >= 1) {
                    linearLayout29.setVisibility(View.VISIBLE);
                    txt_maincatid29.setText(id);
                }

                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String maincatid = cursor1.getString(1);
                    String maincatname = cursor1.getString(2);
                    String subcatid1 = cursor1.getString(3);
                    String subcat1name = cursor1.getString(4);
                    String subcatid2 = cursor1.getString(5);
                    String subcat2name = cursor1.getString(6);
                    String itemtypeid = cursor1.getString(7);
                    String itemtypename = cursor1.getString(8);
                    String flavourid = cursor1.getString(9);
                    String flavourname = cursor1.getString(10);
                    String weightid = cursor1.getString(11);
                    String weightname = cursor1.getString(12);
                    String servingid = cursor1.getString(13);
                    String servingname = cursor1.getString(14);
                    String qtyid = cursor1.getString(15);
                    String qtyname = cursor1.getString(16);
                    String name = cursor1.getString(17);
                    String itemimage = cursor1.getString(18);
                    String orderid = cursor1.getString(19);
                    String shortdescription = cursor1.getString(20);
                    String rate = cursor1.getString(21);
                    String discountrate = cursor1.getString(22);
                    String goldrate = cursor1.getString(23);
                    String deliverystamp = cursor1.getString(24);
                    String features = cursor1.getString(25);
                    String longdescription = cursor1.getString(26);
                    String descriptiontitle = cursor1.getString(27);
                    String imageurl1 = cursor1.getString(28);
                    String imageurl2 = cursor1.getString(29);
                    String imageurl3 = cursor1.getString(30);
                    String imageurl4 = cursor1.getString(31);
                    String imageurl5 = cursor1.getString(32);
                    String imageurl6 = cursor1.getString(33);
                    String imageurl7 = cursor1.getString(34);
                    String status = cursor1.getString(35);
                    String creationdate = cursor1.getString(36);
                    String creationtime = cursor1.getString(37);
                    String stampuserid = cursor1.getString(38);
                    String stampusername = cursor1.getString(39);
                    String itemname = cursor1.getString(41);
                    int percentvalue = 0;
                    int goldprice = 0;
                    // Worked example: rate 256 and discountrate 224 give 12.5, truncated to 12;
                    // goldrate 11 gives 24.64, so goldprice is 199.36, truncated to 199.
                    if (!rate.equals("0") && !discountrate.equals("0")) {
                        // rate 12 and discountrate 9 give 25.
                        try {
                            double percent = (((Double.parseDouble(rate) - Double.parseDouble(discountrate)) / Double.parseDouble(rate)) * 100);
                            percentvalue = (int) percent;
                        } catch (Exception e) {
                            percentvalue = 0;
                            e.printStackTrace();
                        }

                        // goldrate 50 on discountrate 9 gives 4.5, so goldprice is 4.5, truncated
                        // to 4.
                        try {
                            double golddiscount = (Double.parseDouble(discountrate) * Double.parseDouble(goldrate) / 100);
                            goldprice = (int) ((Double.parseDouble(discountrate)) - (golddiscount));
                        } catch (Exception e) {
                            goldprice = 0;
                            e.printStackTrace();
                        }
                    }

                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, maincatid, maincatname, subcatid1, subcat1name,
                            subcatid2, subcat2name, itemtypeid, itemtypename, flavourid, flavourname, weightid, weightname, servingid,
                            servingname, qtyid, qtyname, name, itemimage, orderid, shortdescription, rate, discountrate,
                            goldrate, deliverystamp, features,
                            longdescription, descriptiontitle, imageurl1, imageurl2, imageurl3, imageurl4,
                            imageurl5, imageurl6, imageurl7, status,
                            creationdate, creationtime, stampuserid, stampusername, String.valueOf(percentvalue), String.valueOf(goldprice), itemname);
                    itemMasterModelArrayList.add(itemMasterModel);

                }

                // Closed after reading.
                cursor1.close();
                itemMasterAdapter29 = new MainFullAdapter.ItemMasterAdapter29(getActivity(), getActivity(), itemMasterModelArrayList);
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                // recyclerView29 holds section 29.
                recyclerView29.setLayoutManager(HorizontalLayout);
                recyclerView29.setAdapter(itemMasterAdapter29);
            }


            // 30 th position

            if (cursor.getPosition() == 29) {
                // Position 29 fills section 30, the last slot; categories past it get no section.
                ArrayList<ItemMasterModel> itemMasterModelArrayList = new ArrayList<>();
                String id = cursor.getString(0);
                String maincatogory = cursor.getString(1);
                // Title of section 30.
                item30.setText(maincatogory);


                // Query for the category at position 29.
                Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM  " + Tablecreation.ItemMasterFetchNew + "  WHERE maincatid=? AND stock != '0'  ORDER BY RANDOM() Limit 10", new String[]{String.valueOf(id)});
                // Rows reveal section 30.
                if (cursor1.getCount() >= 1) {
                    linearLayout30.setVisibility(View.VISIBLE);
                    txt_maincatid30.setText(id);
                }

                while (cursor1.moveToNext()) {
                    String itemid = cursor1.getString(0);
                    String maincatid = cursor1.getString(1);
                    String maincatname = cursor1.getString(2);
                    String subcatid1 = cursor1.getString(3);
                    String subcat1name = cursor1.getString(4);
                    String subcatid2 = cursor1.getString(5);
                    String subcat2name = cursor1.getString(6);
                    String itemtypeid = cursor1.getString(7);
                    String itemtypename = cursor1.getString(8);
                    String flavourid = cursor1.getString(9);
                    String flavourname = cursor1.getString(10);
                    String weightid = cursor1.getString(11);
                    String weightname = cursor1.getString(12);
                    String servingid = cursor1.getString(13);
                    String servingname = cursor1.getString(14);
                    String qtyid = cursor1.getString(15);
                    String qtyname = cursor1.getString(16);
                    String name = cursor1.getString(17);
                    String itemimage = cursor1.getString(18);
                    String orderid = cursor1.getString(19);
                    String shortdescription = cursor1.getString(20);
                    String rate = cursor1.getString(21);
                    String discountrate = cursor1.getString(22);
                    String goldrate = cursor1.getString(23);
                    String deliverystamp = cursor1.getString(24);
                    String features = cursor1.getString(25);
                    String longdescription = cursor1.getString(26);
                    String descriptiontitle = cursor1.getString(27);
                    String imageurl1 = cursor1.getString(28);
                    String imageurl2 = cursor1.getString(29);
                    String imageurl3 = cursor1.getString(30);
                    String imageurl4 = cursor1.getString(31);
                    String imageurl5 = cursor1.getString(32);
                    String imageurl6 = cursor1.getString(33);
                    String imageurl7 = cursor1.getString(34);
                    String status = cursor1.getString(35);
                    String creationdate = cursor1.getString(36);
                    String creationtime = cursor1.getString(37);
                    String stampuserid = cursor1.getString(38);
                    String stampusername = cursor1.getString(39);
                    String itemname = cursor1.getString(41);
                    int percentvalue = 0;
                    int goldprice = 0;
                    // Worked example: rate 1000 and discountrate 1250 give -25; goldrate 4 gives
                    // 50, so goldprice is 1200.
                    if (!rate.equals("0") && !discountrate.equals("0")) {
                        // rate 1 and discountrate 0.875 give 12.5, truncated to 12.
                        try {
                            double percent = (((Double.parseDouble(rate) - Double.parseDouble(discountrate)) / Double.parseDouble(rate)) * 100);
                            percentvalue = (int) percent;
                        } catch (Exception e) {
                            percentvalue = 0;
                            e.printStackTrace();
                        }

                        // goldrate 8 on discountrate 0.875 gives 0.07, so goldprice is 0.805,
                        // truncated to 0.
                        try {
                            double golddiscount = (Double.parseDouble(discountrate) * Double.parseDouble(goldrate) / 100);
                            goldprice = (int) ((Double.parseDouble(discountrate)) - (golddiscount));
                        } catch (Exception e) {
                            goldprice = 0;
                            e.printStackTrace();
                        }
                    }

                    ItemMasterModel itemMasterModel = new ItemMasterModel(itemid, maincatid, maincatname, subcatid1, subcat1name,
                            subcatid2, subcat2name, itemtypeid, itemtypename, flavourid, flavourname, weightid, weightname, servingid,
                            servingname, qtyid, qtyname, name, itemimage, orderid, shortdescription, rate, discountrate,
                            goldrate, deliverystamp, features,
                            longdescription, descriptiontitle, imageurl1, imageurl2, imageurl3, imageurl4,
                            imageurl5, imageurl6, imageurl7, status,
                            creationdate, creationtime, stampuserid, stampusername, String.valueOf(percentvalue), String.valueOf(goldprice), itemname);
                    itemMasterModelArrayList.add(itemMasterModel);

                }

                // Closed after the loop.
                cursor1.close();
                itemMasterAdapter30 = new MainFullAdapter.ItemMasterAdapter30(getActivity(), getActivity(), itemMasterModelArrayList);
                HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                // recyclerView30 holds section 30.
                recyclerView30.setLayoutManager(HorizontalLayout);
                recyclerView30.setAdapter(itemMasterAdapter30);
            }
        }
        // The outer cursor is closed only after all thirty position checks have run for every row.
        cursor.close();

    }

    /**
     * Lists every main category ordered by orderid, including categories with no in-stock items,
     * which LoadItemMaster leaves out.
     */
    public void Loadbrands(){
        searchbrandMdels = new ArrayList<>();
        // Columns are named explicitly, so this query doesn't depend on the table's column order.
        String query = "SELECT id ,name  ,imageurl FROM "+ Tablecreation.MainCategoryMaster+" ORDER BY orderid ASC";
        Cursor c = Splash0.db.rawQuery(query, null);
        while (c.moveToNext()) {
            String id = c.getString(0);
            String name = c.getString(1);
            String imageurl = c.getString(2);
            searchbrandMdels.add(new SearchBrands(id, name, imageurl));
        }
        c.close();
        searchbrandsAdapter = new MainFullAdapter.SearchBrandsAdapter(getActivity(), searchbrandMdels);
        HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView1.setLayoutManager(HorizontalLayout);
        // Same horizontal layout as the item sections, with its own manager.
        recyclerView1.setAdapter(searchbrandsAdapter);

    }

    /**
     * Shows the ten blog rows with the highest PK_BlogId. Called from intialization, and again
     * after Get_Blog_List has written new blog rows.
     */
    public void Loadblog() {
        blogmasterModel = new ArrayList<>();
        String query = "SELECT * FROM " + Tablecreation.BlogMaster + " ORDER BY PK_BlogId DESC Limit 10";
        Cursor c = Splash0.db.rawQuery(query, null);
        // Made visible only once rows exist. This method never hides the wrapper, so it stays
        // visible even if a later load finds nothing.
        if (c.getCount() > 0) {
            blogfulllay.setVisibility(View.VISIBLE);
        }
        while (c.moveToNext()) {
            // Columns 0 to 9 follow the order of the BlogMaster insert in Get_Blog_List, with
            // loaddatadate last.
            String pk_blogId = c.getString(0);
            String fk_personId = c.getString(1);
            String title = c.getString(2);
            String description = c.getString(3);
            String image = c.getString(4);
            String videoURL = c.getString(5);
            String webURL = c.getString(6);
            String isActive = c.getString(7);
            String blogType = c.getString(8);
            String loaddatadate = c.getString(9);
            blogmasterModel.add(new BlogMasterModel(pk_blogId, fk_personId, title, description, image, videoURL, webURL, isActive, blogType, loaddatadate));
        }
        c.close();
        blogmasterAdapter = new MainFullAdapter.BlogMasterAdapter(getActivity(), blogmasterModel);
        HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView2.setLayoutManager(HorizontalLayout);
        // Setting the adapter again replaces the list shown by an earlier call.
        recyclerView2.setAdapter(blogmasterAdapter);
    }

    /**
     * Fills the workout strip with exercises whose maincatid is the text '3' and whose videourl
     * isn't empty. There is no ORDER BY and no limit, so every match is shown, in whatever order
     * SQLite returns them.
     */
    public void Get_WorkoutList() {
        workoutList = new ArrayList<>();
        String query = "SELECT * FROM " + Tablecreation.SubExercisesMasterNew +" WHERE videourl != '' AND maincatid='3'";
        Cursor c = Splash0.db.rawQuery(query, null);
        while (c.moveToNext()) {
            String id = c.getString(0);
            String name = c.getString(1);
            String extype = c.getString(2);
            String maincatid = c.getString(3);
            String descr = c.getString(4);
            String videourl = c.getString(5);
            String difficulty = c.getString(6);
            String duration = c.getString(7);
            String targetmuscles = c.getString(8);
            String benefit1 = c.getString(9);
            String benefit2 = c.getString(10);
            String benefit3 = c.getString(11);
            String benefit4 = c.getString(12);
            String imageurl = c.getString(13);

            // Worked example: "Squats" (6 characters) becomes "Squats\n", while a name of 25
            // characters or more is kept as it is. A NULL name would make length() throw.
            if(name.length()<25){   // short names get an extra line
                name = name+"\n";
            }

            workoutList.add(new SubExercisesModel(id,name,extype,maincatid,descr
                    ,videourl,difficulty,duration,targetmuscles,benefit1,benefit2,benefit3,benefit4,imageurl));
        }
        c.close();

        yogaAdapter = new MainFullAdapter.WorkoutMasterAdapter(getActivity(), workoutList);
        HorizontalLayout = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView4.setLayoutManager(HorizontalLayout);
        // The strip shows the models in the order the cursor gave them.
        recyclerView4.setAdapter(yogaAdapter);
    }

    /**
     * Posts the user, device and version fields. The reply can show an update dialog, sets
     * ConstantsValue.ShowPriView, replaces the day's diet plan, and then either downloads blogs or
     * routes a pending notification.
     */
    public void Validate_App(final Activity activity, final RequestParams param) {
        AsyncHttpClient client = new AsyncHttpClient();
        // 40 seconds, written as 40 * 1000 milliseconds.
        client.setTimeout(40 * 1000);
        // Uses the _U authorization value, like Get_Blog_List.
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_U);
        client.post(EndPoints.Validate_App, param, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String content) {

                // Everything in this callback is inside one try, so any missing key ends in the
                // catch and its single retry.
                try {
                    JSONObject jb = new JSONObject(content);
                    // getInt throws JSONException when "success" is missing.
                    int success = jb.getInt("success");

                    // Stored before any branch, so it is set whatever the success value is; a
                    // missing key throws and goes to the retry path.
                    ConstantsValue.ShowPriView = jb.getString("ShowPriView");

                    // success 0 gives a blocking dialog, success 2 gives one the user can skip,
                    // and any other value shows no dialog. All three go on to the diet sync below.
                    if (success == 0) {
                        // With no activity attached, no dialog is built, and the code goes
                        // straight to the sync.
                        if (getActivity() != null) {
                            final Dialog dialog = new Dialog(getActivity());
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.customdialog1);

                            ImageView update = (ImageView) dialog.findViewById(R.id.updateiv);
                            ImageView updateok = (ImageView) dialog.findViewById(R.id.updatebt);
                            ImageView skip = (ImageView) dialog.findViewById(R.id.skipbt);

                            // Skip is hidden here, unlike in the success == 2 branch, and the
                            // dialog can't be cancelled, so the only way out is through the two
                            // update views.
                            skip.setVisibility(View.GONE);

                            dialog.setCancelable(false);

                            update.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Both update views dismiss the dialog, open the store page
                                    // and then end the app.
                                    dialog.dismiss();
                                    try {
                                        // The https store page is tried first. If no activity can
                                        // handle that Intent, startActivity throws
                                        // ActivityNotFoundException and the market: scheme is
                                        // tried instead.
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.myproject.urbanfitapplication")));
                                    } catch (ActivityNotFoundException e) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.myproject.urbanfitapplication")));
                                    }

                                    try {
                                        // After sending the user to the store, the whole task
                                        // stack is finished and the process killed, so the app
                                        // can't be used past this dialog.
                                        getActivity().finishAffinity();
                                        android.os.Process.killProcess(android.os.Process.myPid());
                                    } catch (Exception e) {
                                        // If finishAffinity throws, for example a
                                        // NullPointerException because getActivity() returns null
                                        // by then, this inner try still kills the process.
                                        try {
                                            android.os.Process.killProcess(android.os.Process.myPid());
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                        e.printStackTrace();
                                    }
                                }
                            });

                            // Does the same as the update view above: store page, then end the
                            // app.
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

                            // Shown while the callback goes on to the diet sync below.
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

                            // Also not cancellable, but the skip view below closes it.
                            dialog.setCancelable(false);
                            // In this branch the update views open the store page without ending
                            // the app.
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

                            // Skip only dismisses the dialog; nothing else changes.
                            skip.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });

                            dialog.show();

                        }
                    }

                    // Read after the dialogs are shown. The sync below runs in the same callback
                    // whatever the success value, including 0, where the update views later end
                    // the process.
                    JSONArray dietplan = jb.getJSONArray("DietPlanMaster");

                    // delete rows stored for CallTrscDate
                    String where = "trscdate=?";
                    // Rows for CallTrscDate are removed before the inserts so a repeated
                    // validation replaces that day's plan instead of duplicating it. This delete
                    // runs inside the same transaction as the inserts. Wrapping every insert in
                    // one transaction commits them together and avoids a separate disk commit per
                    // row.
                    Splash0.db.beginTransaction();
                    // Everything from the delete to the last insert is inside this try, so the
                    // finally below always ends the transaction.
                    try {
                    // A bound argument. If the reply carries no rows, this delete still commits,
                    // and the day ends with no plan rows.
                    Splash0.db.execSQL("DELETE FROM " + Tablecreation.DietPlanMaster + " WHERE " + where,
                            new Object[]{ConstantsValue.CallTrscDate});

                    // Seventeen placeholders, one per listed column, bound in the same order
                    // below.
                    String sql = "INSERT INTO " + Tablecreation.DietPlanMaster + "(trscid,schedulecode,itemcode,trscdate,unit,category" +
                            ",calories,itemval,itemname,itemunit,protein,carbs,fats,fiber" +
                            ",uploadstatus,userid,settimeval) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                    // Compiled once and reused for every row.
                    SQLiteStatement statement = Splash0.db.compileStatement(sql);

                    // Compares the array's serialized text with "[[]]". A plain "[]" fails this
                    // test, but the loop then runs zero times, with the same result.
                    if (!dietplan.toString().equals("[[]]")) {
                        // Each JSON object becomes one row. Any missing key throws, and the
                        // transaction is rolled back in finally.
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

                            // Column 1 (trscid) gets the JSON "id". The other bindings follow the
                            // column list of the INSERT one by one.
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
                            // uploadstatus is always the literal "Y" for rows written here.
                            statement.bindString(15, "Y");
                            statement.bindString(16, setuserid);
                            statement.bindString(17, settimeval);

                            statement.execute();
                            // clearBindings resets every placeholder so nothing carries over into
                            // the next row; all 17 are bound again anyway.
                            statement.clearBindings();
                        }
                    }
                    // Without this call endTransaction rolls everything back, including the
                    // delete.
                    Splash0.db.setTransactionSuccessful();
                    } finally {
                        // In finally, so an exception thrown mid-loop still closes the
                        // transaction, rolled back, before the outer catch retries.
                        Splash0.db.endTransaction();
                    }

                    // Counts every blog row; only an empty table starts the blog download.
                    Cursor blogCursor = Splash0.db.rawQuery("SELECT * FROM "+ Tablecreation.BlogMaster,null);
                    int blogCount = blogCursor.getCount();
                    blogCursor.close();
                    if (blogCount == 0) {
                        // The same trscdate, device and version fields that the retries inside
                        // Get_Blog_List send.
                        RequestParams param = new RequestParams();
                        param.put("userid", "" + Splash0.userSession.getUserId());
                        param.put("trscdate", ConstantsValue.CallTrscDate);
                        param.put("DeviceId", ConstantsValue.DeviceId);
                        param.put("DeviceType", ConstantsValue.DEVICETYPE);
                        param.put("version", ConstantsValue.versionNo);
                        // Passes the activity given to Validate_App, not getActivity().
                        Get_Blog_List(param,activity);
                    } else {
                        try {
                            // Runs only when blogs already exist locally. A pending notification
                            // is routed and the background service restarted. getActivity() may be
                            // null if the fragment was detached, and the catch below takes any
                            // exception that follows.
                            handlenotification(getActivity(), "Normal");
                            Intent myService = new Intent(activity, DataMasterService.class);
                            // stopService before startService, so a running instance is stopped
                            // before the new start is sent.
                            activity.stopService(myService);
                            activity.startService(myService);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                } catch (JSONException e) {
                    // A JSONException can come from the reply or from any getString or
                    // getJSONArray above, including one after the diet rows were committed.
                    e.printStackTrace();

                    // Checked and set before the call, so a second failure can't chain further.
                    if (!ReloadValidate_App) {
                        ReloadValidate_App = true;
                        RequestParams param = new RequestParams();
                        param.put("userid", "" + Splash0.userSession.getUserId());
                        param.put("appversion", ConstantsValue.versionNo);
                        param.put("apptype", "U");
                        param.put("DeviceId", ConstantsValue.DeviceId);
                        param.put("MobileNumber", ConstantsValue.MobileNumber);
                        param.put("DeviceType", ConstantsValue.DEVICETYPE);
                        // The retry passes getActivity() rather than the original activity
                        // argument.
                        Validate_App(getActivity(), param);
                    }

                }
            }

            // On a network or HTTP failure: one retry, guarded by the same flag as the parse-error
            // path, so together the two paths allow a single retry.
            @Override
            public void onFailure(int statusCode, Throwable error, String content) {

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

    /**
     * Downloads blog data, slider images and the day's tracker rows, writes each list into its
     * table, then reloads the blog strip. Validate_App calls it when the blog table is empty, and
     * its own failure paths call it once more.
     */
    public void Get_Blog_List(RequestParams params, final Activity activity) {
        // The isShowing check avoids showing the dialog twice when a retry arrives while it is
        // still up.
        if (!customProgress.isShowing()) {
            customProgress.show();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        // 40 seconds, the same as Validate_App.
        client.setTimeout(40000);

        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_U);
        client.post(EndPoints.Get_Blog_List, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                // A null body only closes the progress dialog.
                if (response != null) {
                    try {
                        JSONObject jObject = new JSONObject(response);
                        // getInt throws JSONException when the key is missing, which leads to the
                        // catch and its retry.
                        int success_code = jObject.getInt("success");

                        // Only code 50 writes anything; any other code just closes the progress
                        // dialog in the else branch below.
                        if (success_code == 50) {

                            // each list is skipped when the server sends "[[]]"
                            JSONArray UserBlogarray = jObject.getJSONArray("UserBlog");
                            if (!UserBlogarray.toString().equals("[[]]")) {
                                // The whole table is cleared before the new rows go in, so the
                                // blog table ends with exactly this reply's rows. The call comes
                                // before beginTransaction and is not part of it.
                                SQLOperation.DeleteTable(Tablecreation.BlogMaster);
                                // Commit and end follow the loop directly, not in a finally. On a
                                // JSONException the catch at the end of this method ends the open
                                // transaction, which rolls back this array's inserts.
                                Splash0.db.beginTransaction();
                                String insertSql = "INSERT INTO " + Tablecreation.BlogMaster + "(PK_BlogId,FK_PersonId,Title,Description,Image,VideoURL,WebURL,IsActive,BlogType,loaddatadate) VALUES (?,?,?,?,?,?,?,?,?,?)";
                                // Compiled once per array and reused for every row with new
                                // bindings.
                                SQLiteStatement insertStmt = Splash0.db.compileStatement(insertSql);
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
                                    insertStmt.bindString(1, blogid);
                                    insertStmt.bindString(2, userid);
                                    insertStmt.bindString(3, Title);
                                    insertStmt.bindString(4, Description);
                                    insertStmt.bindString(5, Image);
                                    insertStmt.bindString(6, VideoURL);
                                    insertStmt.bindString(7, WebURL);
                                    insertStmt.bindString(8, IsActive);
                                    insertStmt.bindString(9, BlogType);
                                    // loaddatadate is the device's ConstantsValue.TodayDate, not a
                                    // value from the reply. Loadblog reads it back as column 9.
                                    insertStmt.bindString(10, ConstantsValue.TodayDate);
                                    insertStmt.execute();
                                    insertStmt.clearBindings();
                                }
                                Splash0.db.setTransactionSuccessful();
                                Splash0.db.endTransaction();
                            }

                            // getJSONArray throws for a missing key, so each list must be present
                            // in the reply, even when empty. Arrays committed before a missing one
                            // keep their new rows.
                            JSONArray AppSliderImagesarray = jObject.getJSONArray("AppSliderImages");
                            if (!AppSliderImagesarray.toString().equals("[[]]")) {
                                // Slider images: the same clear-then-insert pattern as the blog
                                // table.
                                SQLOperation.DeleteTable(Tablecreation.AppSliderImages);

                                Splash0.db.beginTransaction();
                                String insertSql = "INSERT INTO " + Tablecreation.AppSliderImages + "(id,type,imageurl,loaddate) VALUES (?,?,?,?)";
                                SQLiteStatement insertStmt = Splash0.db.compileStatement(insertSql);
                                for (int i = 0; i < AppSliderImagesarray.length(); i++) {
                                    JSONObject c = AppSliderImagesarray.getJSONObject(i);
                                    String id = c.getString("id");
                                    String type = c.getString("type");
                                    String imageurl = c.getString("imageurl");
                                    // Slider image rows also get today's date as their load date.
                                    String loaddate = ConstantsValue.TodayDate;
                                    insertStmt.bindString(1, id);
                                    insertStmt.bindString(2, type);
                                    insertStmt.bindString(3, imageurl);
                                    insertStmt.bindString(4, loaddate);
                                    insertStmt.execute();
                                    insertStmt.clearBindings();
                                }
                                Splash0.db.setTransactionSuccessful();
                                Splash0.db.endTransaction();
                            }

                            JSONArray UserBlogImagesarray = jObject.getJSONArray("UserBlogImages");
                            if (!UserBlogImagesarray.toString().equals("[[]]")) {
                                // Blog images: cleared and replaced the same way.
                                SQLOperation.DeleteTable(Tablecreation.UserBlogImages);
                                Splash0.db.beginTransaction();
                                String insertSql = "INSERT INTO " + Tablecreation.UserBlogImages + "(id,blogid,BlogImage,IsActive) VALUES (?,?,?,?)";
                                SQLiteStatement insertStmt = Splash0.db.compileStatement(insertSql);
                                for (int i = 0; i < UserBlogImagesarray.length(); i++) {
                                    JSONObject c = UserBlogImagesarray.getJSONObject(i);
                                    String id = c.getString("id");
                                    String blogid = c.getString("blogid");
                                    String BlogImage = c.getString("BlogImage");
                                    String IsActive = c.getString("IsActive");
                                    insertStmt.bindString(1, id);
                                    insertStmt.bindString(2, blogid);
                                    insertStmt.bindString(3, BlogImage);
                                    insertStmt.bindString(4, IsActive);
                                    insertStmt.execute();
                                    insertStmt.clearBindings();
                                }
                                Splash0.db.setTransactionSuccessful();
                                Splash0.db.endTransaction();
                            }

                            // Likes: cleared and replaced like the other blog tables.
                            JSONArray BlogLikearray = jObject.getJSONArray("BlogLike");
                            if (!BlogLikearray.toString().equals("[[]]")) {
                                SQLOperation.DeleteTable(Tablecreation.BlogLike);
                                Splash0.db.beginTransaction();
                                String insertSql = "INSERT INTO " + Tablecreation.BlogLike + "(PK_LikeId,FK_BlogId,FK_UrbanUserId,showval) VALUES (?,?,?,?)";
                                SQLiteStatement insertStmt = Splash0.db.compileStatement(insertSql);
                                for (int i = 0; i < BlogLikearray.length(); i++) {
                                    JSONObject c = BlogLikearray.getJSONObject(i);
                                    String pk_likeid = c.getString("PK_LikeId");
                                    String fk_blogid = c.getString("FK_BlogId");
                                    String fk_urbanuserid = c.getString("FK_UrbanUserId");
                                    String showval = c.getString("showval");
                                    insertStmt.bindString(1, pk_likeid);
                                    insertStmt.bindString(2, fk_blogid);
                                    insertStmt.bindString(3, fk_urbanuserid);
                                    insertStmt.bindString(4, showval);
                                    insertStmt.execute();
                                    insertStmt.clearBindings();
                                }
                                Splash0.db.setTransactionSuccessful();
                                Splash0.db.endTransaction();
                            }

                            // Comments: the same pattern, except the comment date is reworked
                            // before it is stored.
                            JSONArray BlogCommentarray = jObject.getJSONArray("BlogComment");
                            if (!BlogCommentarray.toString().equals("[[]]")) {
                                SQLOperation.DeleteTable(Tablecreation.BlogComment);
                                Splash0.db.beginTransaction();
                                String insertSql = "INSERT INTO " + Tablecreation.BlogComment + "(PK_CommentId,FK_BlogId,FK_UrbanUserId,Comment,CommentDate,showval) VALUES (?,?,?,?,?,?)";
                                SQLiteStatement insertStmt = Splash0.db.compileStatement(insertSql);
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
                                    // The ".000000" fraction is removed wherever it appears in the
                                    // string before conversion.
                                    String sql_date = timedate.getString("date").replace(".000000", "");
                                    // The stored CommentDate is the result of
                                    // Utility.convertResponseToNewDate1, not the server's raw
                                    // value.
                                    String newdate = Utility.convertResponseToNewDate1(sql_date);
                                    insertStmt.bindString(1, PK_CommentId);
                                    insertStmt.bindString(2, FK_BlogId);
                                    insertStmt.bindString(3, FK_UrbanUserId);
                                    insertStmt.bindString(4, Comment);
                                    insertStmt.bindString(5, newdate);
                                    insertStmt.bindString(6, showval);
                                    insertStmt.execute();
                                    insertStmt.clearBindings();
                                }
                                Splash0.db.setTransactionSuccessful();
                                Splash0.db.endTransaction();
                            }

                            // Shares: the same pattern as likes.
                            JSONArray BlogSharearray = jObject.getJSONArray("BlogShare");
                            if (!BlogSharearray.toString().equals("[[]]")) {
                                SQLOperation.DeleteTable(Tablecreation.BlogShare);
                                Splash0.db.beginTransaction();
                                String insertSql = "INSERT INTO " + Tablecreation.BlogShare + "(PK_shareId,FK_BlogId,FK_UrbanUserId,showval) VALUES (?,?,?,?)";
                                SQLiteStatement insertStmt = Splash0.db.compileStatement(insertSql);
                                for (int i = 0; i < BlogSharearray.length(); i++) {
                                    JSONObject c = BlogSharearray.getJSONObject(i);
                                    String PK_shareId = c.getString("PK_shareId");
                                    String FK_BlogId = c.getString("FK_BlogId");
                                    String FK_UrbanUserId = c.getString("FK_UrbanUserId");
                                    String showval = c.getString("showval");
                                    insertStmt.bindString(1, PK_shareId);
                                    insertStmt.bindString(2, FK_BlogId);
                                    insertStmt.bindString(3, FK_UrbanUserId);
                                    insertStmt.bindString(4, showval);
                                    insertStmt.execute();
                                    insertStmt.clearBindings();
                                }
                                Splash0.db.setTransactionSuccessful();
                                Splash0.db.endTransaction();
                            }

                            JSONArray WaterCounterArray = jObject.getJSONArray("WaterCounter");
                            if (!WaterCounterArray.toString().equals("[[]]")) {
                                // The tracker tables aren't cleared whole: only rows for
                                // ConstantsValue.CallTrscDate are deleted, with the date written
                                // into the SQL, and this delete runs before the transaction and
                                // outside it.
                                Splash0.db.execSQL("DELETE FROM " + Tablecreation.watercounter + " WHERE " + "trscdate" + "='" + ConstantsValue.CallTrscDate + "'");
                                Splash0.db.beginTransaction();
                                String insertSql = "INSERT INTO " + Tablecreation.watercounter + "(trscdate,waterglass,uploadstatus)" + " VALUES " + "(?,?,?)";
                                SQLiteStatement insertStmt = Splash0.db.compileStatement(insertSql);
                                for (int i = 0; i < WaterCounterArray.length(); i++) {
                                    JSONObject c = WaterCounterArray.getJSONObject(i);
                                    // Each inserted row keeps its own trscdate from the reply,
                                    // which need not be CallTrscDate. Rows for other dates are
                                    // added beside the rows already stored for them.
                                    String actualdate = c.getString("trscdate");
                                    String waterglass = c.getString("waterglass");
                                    insertStmt.bindString(1, actualdate);
                                    insertStmt.bindString(2, waterglass);
                                    // uploadstatus "Y" marks these rows as in the other tracker
                                    // tables written here.
                                    insertStmt.bindString(3, "Y");
                                    insertStmt.execute();
                                    insertStmt.clearBindings();
                                }
                                Splash0.db.setTransactionSuccessful();
                                Splash0.db.endTransaction();
                            }

                            JSONArray WorkoutCounterArray = jObject.getJSONArray("WorkoutCounter");
                            if (!WorkoutCounterArray.toString().equals("[[]]")) {
                                // Workout rows: the same date-scoped delete as for water.
                                Splash0.db.execSQL("DELETE FROM " + Tablecreation.workoutcounter + " WHERE " + "trscdate" + "='" + ConstantsValue.CallTrscDate + "'");
                                Splash0.db.beginTransaction();
                                String insertSql = "INSERT INTO " + Tablecreation.workoutcounter + "(woroutid,trscdate,setval,reps,timeval,timeunit,uploadstatus)" + " VALUES " + "(?,?,?,?,?,?,?)";
                                SQLiteStatement insertStmt = Splash0.db.compileStatement(insertSql);
                                for (int i = 0; i < WorkoutCounterArray.length(); i++) {
                                    JSONObject c = WorkoutCounterArray.getJSONObject(i);
                                    // The JSON key is "workoutid" while the column is woroutid;
                                    // binding position 1 links the two.
                                    String workoutid = c.getString("workoutid");
                                    String actualdate = c.getString("trscdate");
                                    String setval = c.getString("setval");
                                    String reps = c.getString("reps");
                                    String timeval = c.getString("timeval");
                                    String timeunit = c.getString("timeunit");
                                    insertStmt.bindString(1, workoutid);
                                    insertStmt.bindString(2, actualdate);
                                    insertStmt.bindString(3, setval);
                                    insertStmt.bindString(4, reps);
                                    insertStmt.bindString(5, timeval);
                                    insertStmt.bindString(6, timeunit);
                                    insertStmt.bindString(7, "Y");
                                    insertStmt.execute();
                                    insertStmt.clearBindings();
                                }
                                Splash0.db.setTransactionSuccessful();
                                Splash0.db.endTransaction();
                            }

                            JSONArray CaloriesCounterArray = jObject.getJSONArray("CaloriesCounter");
                            if (!CaloriesCounterArray.toString().equals("[[]]")) {
                                // Calorie rows: the same date-scoped delete.
                                Splash0.db.execSQL("DELETE FROM " + Tablecreation.caloriescounter + " WHERE " + "trscdate" + "='" + ConstantsValue.CallTrscDate + "'");
                                Splash0.db.beginTransaction();
                                // The same thirteen food fields as the diet-plan insert in
                                // Validate_App, without trscid, userid and settimeval.
                                String insertSql = "INSERT INTO " + Tablecreation.caloriescounter + "(schedulecode,itemcode,trscdate,unit,category,calories,itemval,itemname,itemunit,protein,carbs,fats,fiber,uploadstatus)" + " VALUES " + "(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                                SQLiteStatement insertStmt = Splash0.db.compileStatement(insertSql);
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
                                    insertStmt.bindString(1, schedulecode);
                                    insertStmt.bindString(2, itemcode);
                                    insertStmt.bindString(3, actualdate);
                                    insertStmt.bindString(4, unit);
                                    insertStmt.bindString(5, category);
                                    insertStmt.bindString(6, calories);
                                    insertStmt.bindString(7, itemval);
                                    insertStmt.bindString(8, itemname);
                                    insertStmt.bindString(9, itemunit);
                                    insertStmt.bindString(10, protein);
                                    insertStmt.bindString(11, carbs);
                                    insertStmt.bindString(12, fats);
                                    insertStmt.bindString(13, fiber);
                                    insertStmt.bindString(14, "Y");
                                    insertStmt.execute();
                                    insertStmt.clearBindings();
                                }
                                Splash0.db.setTransactionSuccessful();
                                Splash0.db.endTransaction();
                            }

                            JSONArray SleepCounterArray = jObject.getJSONArray("SleepCounter");
                            if (!SleepCounterArray.toString().equals("[[]]")) {
                                // Sleep rows: the same date-scoped delete.
                                Splash0.db.execSQL("DELETE FROM " + Tablecreation.sleepcounter + " WHERE " + "trscdate" + "='" + ConstantsValue.CallTrscDate + "'");
                                Splash0.db.beginTransaction();
                                String insertSql = "INSERT INTO " + Tablecreation.sleepcounter + "(trscdate,sleeptime,wakeuptime,uploadstatus)" + " VALUES " + "(?,?,?,?)";
                                SQLiteStatement insertStmt = Splash0.db.compileStatement(insertSql);
                                for (int i = 0; i < SleepCounterArray.length(); i++) {
                                    JSONObject c = SleepCounterArray.getJSONObject(i);
                                    String actualdate = c.getString("trscdate");
                                    String sleeptime = c.getString("sleeptime");
                                    String wakeuptime = c.getString("wakeuptime");
                                    insertStmt.bindString(1, actualdate);
                                    insertStmt.bindString(2, sleeptime);
                                    insertStmt.bindString(3, wakeuptime);
                                    insertStmt.bindString(4, "Y");
                                    insertStmt.execute();
                                    insertStmt.clearBindings();
                                }
                                Splash0.db.setTransactionSuccessful();
                                Splash0.db.endTransaction();
                            }

                            JSONArray SliderMasterarray = jObject.getJSONArray("SliderMaster");
                            if (!SliderMasterarray.toString().equals("[[]]")) {
                                // The slider table is cleared whole, unlike the date-scoped
                                // tracker tables.
                                SQLOperation.DeleteTable(Tablecreation.Sliderimage);
                                Splash0.db.beginTransaction();
                                String insertSql = "INSERT INTO " + Tablecreation.Sliderimage + "(id ,stampuserid,imageUrl,type,status, subtitle," +
                                        "title, " + "creationdate,creationtime," + "stampusername)" + " VALUES " + "(?,?,?,?,?,?,?,?,?,?)";
                                SQLiteStatement insertStmt = Splash0.db.compileStatement(insertSql);
                                for (int i = 0; i < SliderMasterarray.length(); i++) {
                                    JSONObject c = SliderMasterarray.getJSONObject(i);
                                    String id = c.getString("id");
                                    String stampuserid = c.getString("stampuserid");
                                    // The key is "imageurl" and the column imageUrl. SQLite column
                                    // names are case-insensitive, so this is the column
                                    // Swiperimges reads at index 2.
                                    String imageUrl = c.getString("imageurl");
                                    String type = c.getString("type");
                                    String status = c.getString("status");
                                    String subtitle = c.getString("subtitle");
                                    String title = c.getString("title");
                                    String creationdate = c.getString("creationdate");
                                    String creationtime = c.getString("creationtime");
                                    String stampusername = c.getString("stampusername");
                                    insertStmt.bindString(1, id);
                                    insertStmt.bindString(2, stampuserid);
                                    insertStmt.bindString(3, imageUrl);
                                    insertStmt.bindString(4, type);
                                    insertStmt.bindString(5, status);
                                    insertStmt.bindString(6, subtitle);
                                    insertStmt.bindString(7, title);
                                    insertStmt.bindString(8, creationdate);
                                    insertStmt.bindString(9, creationtime);
                                    insertStmt.bindString(10, stampusername);
                                    insertStmt.execute();
                                    insertStmt.clearBindings();
                                }
                                Splash0.db.setTransactionSuccessful();
                                Splash0.db.endTransaction();
                            }

                            // Only the blog strip is reloaded. The new slider rows appear the next
                            // time the view is built.
                            Loadblog();

                            // On the success-code-50 path the dialog is closed after all
                            // writes.
                            if (customProgress.isShowing()) {
                                customProgress.dismiss();
                            }

                            // no appointment slots loaded today: restart the data service
                            Cursor slotCursor = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.AppointmentSlot + " WHERE loaddate='" + ConstantsValue.TodayDate + "'", null);
                            // Counts the appointment slots loaded today. The service restart below
                            // runs only when there are none.
                            int slotCount = slotCursor.getCount();
                            slotCursor.close();
                            if (slotCount == 0) {
                                try {
                                    // Routes any pending notification first, using the outer
                                    // fragment's activity rather than the activity argument.
                                    handlenotification(MainDiscovery.this.getActivity(), "Normal");
                                    activity.stopService(new Intent(activity, DataMasterService.class));
                                    activity.startService(new Intent(activity, DataMasterService.class));

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }


                        } else if (customProgress.isShowing()) {
                            // Success codes other than 50 end here, with no writes.
                            customProgress.dismiss();
                        }
                    } catch (JSONException e) {
                        // A parse error can leave one array's transaction open. Ending it without
                        // setTransactionSuccessful rolls that array back, while arrays committed
                        // earlier stay.
                        if (Splash0.db.inTransaction()) {
                            Splash0.db.endTransaction();
                        }
                        // Dismissed before the retry, which shows the dialog again.
                        if (customProgress.isShowing()) {
                            customProgress.dismiss();
                        }
                        e.printStackTrace();
                        // retry only once
                        if (!ReloadGet_Blog_List) {
                            // Rebuilds the five fields Validate_App sends. The flag is set after
                            // the call, which is enough because the call only queues the request.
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
                } else if (customProgress.isShowing()) {
                    customProgress.dismiss();
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error, String content) {

                // Dismissed first, since a retry shows the dialog again.
                if (customProgress.isShowing()) {
                    customProgress.dismiss();
                }

                // retry only once
                if (!ReloadGet_Blog_List) {
                    RequestParams params = new RequestParams();
                    params.put("userid", "" + Splash0.userSession.getUserId());
                    params.put("trscdate", ConstantsValue.CallTrscDate);
                    params.put("DeviceId", ConstantsValue.DeviceId);
                    params.put("DeviceType", ConstantsValue.DEVICETYPE);
                    params.put("version", ConstantsValue.versionNo);
                    // getActivity() may not be the activity first passed in. Only the
                    // DataMasterService calls on the success path use this argument.
                    Get_Blog_List(params, getActivity());
                    ReloadGet_Blog_List = true;
                }
            }

        });
    }

    @Override
    public void onDestroyView() {
        // Timer threads aren't tied to the view, and each onCreateView starts a new pair. Without
        // cancel, the old pair would keep posting ticks for a view that no longer exists. A tick
        // already posted to a handler may still run once.
        swipeTimer1.cancel();
        swipeTimer2.cancel();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        // Repeats, on every resume, the options-menu request made in onCreateView.
        setHasOptionsMenu(true);
        super.onResume();
    }

    // Routes the pending notification payload in Splash0.newString to the matching screen.
    public static void handlenotification(Context context,String notifytype)
    {
        // Does nothing unless a payload is pending. The routes below clear it when they act on it.
        if (Splash0.newString != null && !Splash0.newString.equals(""))
        {

            // Only the "Normal" type reports to the tracker endpoint; any other notifytype skips
            // the report but still routes.
            if(notifytype.equals("Normal"))
            {
                //Tracker add
                RequestParams params = new RequestParams();
                // notification_id comes from Splash0.notificationid; the retry in
                // notificationtrackeradd sends it empty instead.
                params.put("notification_id", Splash0.notificationid);
                params.put("userid", ConstantsValue.PK_UrbanUserId);
                params.put("username", ConstantsValue.Name);
                params.put("usermobile", ConstantsValue.MobileNumber);
                params.put("gender", ConstantsValue.Gender);
                params.put("emailid", ConstantsValue.EmailID);
                notificationtrackeradd(params);
            }

            // Markers are tested with contains, in this order, and the first match wins. Each
            // marker is wrapped in '#' and '@', so "#Exercise@" doesn't match a "#ExerciseCode@"
            // payload.
            if (Splash0.newString.contains("#Itemwise@")) {

                // Only "Itemwise@" is removed; the leading '#' stays until each value is stripped
                // below.
                Splash0.newString = Splash0.newString.replace("Itemwise@", "");
                // Worked example: "#Itemwise@A1,B2" becomes "#A1,B2", splits into "#A1" and "B2",
                // and itemlistval ends as A1 and B2.
                String[] xstring = Splash0.newString.split(",");
                itemlistval = new ArrayList<>();
                for (String s : xstring) {
                    itemlistval.add(s.replace(",", "").replace("#", ""));
                }
                // "1" marks the Itemwise route, unlike the "0" that GetFullItemMainCat and the
                // MainCatItem route set.
                sliderItemStatus = "1";

                // When the selected category is the text "0", the first category row returned
                // takes its place; with no rows it stays "0". The query has no ORDER BY, so which
                // row comes first is up to SQLite.
                if (ConstantsValue.MainCatID.equals("0")) {
                    Cursor rsk = Splash0.db.rawQuery("SELECT * FROM " + com.myproject.urbanfitapplication.utils.Tablecreation.MainCategoryMaster, null);
                    while (rsk.moveToNext()) {
                        ConstantsValue.MainCatID = rsk.getString(0);
                        // Leaves the loop after the first row.
                        break;
                    }
                }

                // Cleared before navigating, so the same payload isn't routed twice.
                Splash0.newString = "";
                context.startActivity(new Intent(context, Shop.class));

            } else if (Splash0.newString.contains("#Plan@")) {
                // Both "Plan@" and every '#' are removed, leaving the plan name: "#Plan@Basic"
                // gives "Basic".
                Splash0.newString = Splash0.newString.replace("Plan@", "").replace("#", "");
                ConstantsValue.PlanType = Splash0.newString;
                // Each named plan looks for an active purchase (planstatus 'Y') of its type. One
                // or more rows opens the package tab of MainActivity; none opens
                // SubscriptionPlan2. A name not listed matches no case, starts nothing and keeps
                // Splash0.newString.
                switch (ConstantsValue.PlanType) {
                    case "Basic":

                        // The plan name is written into the SQL as a literal, not bound.
                        Cursor ftcursor = Splash0.db.rawQuery("SELECT * FROM " + com.myproject.urbanfitapplication.utils.Tablecreation.PlanPaymentTrsc + " WHERE plantype='" + "Basic" + "' AND planstatus='Y'", null);
                        int count = ftcursor.getCount();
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
                    // The same check for the "Consultation" plan type.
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


                    // The same check for the "Premium" plan type.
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

                    // The same check for the "Gold" plan type.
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

                    // Opens the package tab with no check. Unlike the named cases, it leaves
                    // Splash0.newString as "0".
                    case "0":

                        Intent intent = new Intent(context, MainActivity.class);
                        intent.putExtra("Navigation", "Package");
                        context.startActivity(intent);

                        break;

                }


            } else if (Splash0.newString.contains("#MainCatItem@")) {

                // What remains after removing the marker and every '#' is used as the category id.
                Splash0.newString = Splash0.newString.replace("MainCatItem@", "").replace("#", "");
                ConstantsValue.MainCatID = Splash0.newString;
                Cursor x = Splash0.db.rawQuery("SELECT * FROM " + com.myproject.urbanfitapplication.utils.Tablecreation.ItemMasterFetchNew + " WHERE " +
                        "maincatid" + "=? ORDER BY name ASC", new String[]{ConstantsValue.MainCatID});
                // Shop opens only when the category has items. Otherwise nothing starts and the
                // payload stays pending.
                if(x.getCount()!=0)
                {
                    Splash0.newString = "";
                    sliderItemStatus = "0";
                    context.startActivity(new Intent(context, Shop.class));
                }


            } else if (Splash0.newString.contains("#AllItem@")) {

                // Opens the screen with every shop item.
                Splash0.newString = "";
                context.startActivity(new Intent(context, AllShopItem.class));

            } else if (Splash0.newString.contains("#ConsultationCall@")) {
                Splash0.newString = "";
                // Opens AppointmentBooked from this package.
                context.startActivity(new Intent(context, AppointmentBooked.class));
            } else if (Splash0.newString.contains("#AllBlog@")) {

                // Opens the full blog list.
                Splash0.newString = "";
                context.startActivity(new Intent(context, BlogListActivity.class));

            } else if (Splash0.newString.contains("#AllTracker@")) {

                Splash0.newString = "";
                // The Navigation extra selects the track tab of MainActivity.
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("Navigation", "Track");
                context.startActivity(intent);

            } else if (Splash0.newString.contains("#FoodTracker@")) {

                // Opens the meal schedule screen.
                Splash0.newString = "";
                context.startActivity(new Intent(context, SelectSchedule.class));


            } else if (Splash0.newString.contains("#WaterTracker@")) {

                // Opens WaterCounter.
                Splash0.newString = "";
                context.startActivity(new Intent(context, WaterCounter.class));


            } else if (Splash0.newString.contains("#WorkoutTracker@")) {
                Splash0.newString = "";

                // Unlike the workout icon, which binds ConstantsValue.CallTrscDate, this route
                // checks ConstantsValue.TodayDate, written into the SQL.
                Cursor sx2 = Splash0.db.rawQuery("SELECT " + "woroutid," + "setval," + "reps" + " FROM " + com.myproject.urbanfitapplication.utils.Tablecreation.workoutcounter + " WHERE " + "trscdate" + "='" + ConstantsValue.TodayDate + "'", null);
                // No rows today opens the full exercise list; otherwise the attempted exercises
                // open.
                if (sx2.getCount() == 0) {
                    context.startActivity(new Intent(context, AllExercisesList.class));
                } else {
                    context.startActivity(new Intent(context, AttemptExercisesList.class));
                }
            } else if (Splash0.newString.contains("#SleepTracker@")) {
                // Opens SleepTracker.
                Splash0.newString = "";
                context.startActivity(new Intent(context, SleepTracker.class));

            } else if (Splash0.newString.contains("#Exercise@")) {
                // Opens the exercise tab of MainActivity.
                Splash0.newString = "";
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("Navigation", "exercise");
                context.startActivity(intent);
            } else if (Splash0.newString.contains("#ExerciseCode@")) {
                // The exercise id is what remains after removing the marker and every '#'.
                Splash0.newString = Splash0.newString.replace("ExerciseCode@", "").replace("#", "");
                ConstantsValue.Exercisecode = Splash0.newString;
                // Only an exercise with a non-empty videourl matches.
                Cursor rsk = Splash0.db.rawQuery("SELECT * FROM " + com.myproject.urbanfitapplication.utils.Tablecreation.SubExercisesMasterNew + " WHERE id=?" + " AND videourl != ''" + " ORDER BY name ASC", new String[]{ConstantsValue.Exercisecode});
                while (rsk.moveToNext()) {
                    // Column 1 is the name. With several matching rows the last one wins; with
                    // none, Exercisename keeps its earlier value.
                    ConstantsValue.Exercisename = rsk.getString(1);
                }
                Splash0.newString = "";
                context.startActivity(new Intent(context, ExercisesDetails.class));

            } else if (Splash0.newString.contains("#MyCart@")) {

                // Opens ShoppingCart.
                Splash0.newString = "";
                context.startActivity(new Intent(context, ShoppingCart.class));

            } else if (Splash0.newString.contains("#Instagram@")) {

                try {
                    // Copied before clearing so the URI can still be built.
                    String valurl = Splash0.newString;
                    Splash0.newString = "";
                    // Everything after the marker is parsed as the URI to open.
                    Uri uri = Uri.parse(valurl.replace("#Instagram@", ""));
                    Intent intentinsta = new Intent(Intent.ACTION_VIEW, uri);
                    // Limiting the Intent to one package makes startActivity throw
                    // ActivityNotFoundException when that app isn't installed, which sends control
                    // to the catch.
                    intentinsta.setPackage("com.instagram.android");
                    context.startActivity(intentinsta);
                } catch (Exception p) {
                    // Fallback: a fixed web address, opened by any app that handles it.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/example_account")));
                }
            }
        }
    }

    // Posts notification tracking data; on failure it is retried once with an empty notification id.
    public static void notificationtrackeradd(RequestParams params1) {
        // Static, so handlenotification can call it without a fragment; its retry flag is static
        // too.
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40 * 1000);
        // Uses the _E authorization value, where the other two requests here use _U.
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_E);
        client.post(EndPoints.notificationtrackeradd, params1, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                if (response != null) {
                    try {
                        // The reply is only logged under the tag "AMS". The retry in the catch
                        // runs only if this block throws.
                        Log.d("AMS", response);

                    }
                    catch (Exception e) {
                        e.printStackTrace();
                        if (!Reloadnotificationtrackeradd) {
                            Reloadnotificationtrackeradd = true;
                            RequestParams params = new RequestParams();
                            // The retry sends an empty notification_id with the same user fields.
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

                // At most one retry per process, with the flag shared with the catch in onSuccess.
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
