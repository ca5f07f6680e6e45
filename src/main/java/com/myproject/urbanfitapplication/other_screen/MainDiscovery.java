package com.myproject.urbanfitapplication.other_screen;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.e_kart.model.SwiperImagesModel;
import com.myproject.urbanfitapplication.exercises.Model.SubExercisesModel;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.other_screen.Adapter.MainFullAdapter;
import com.myproject.urbanfitapplication.other_screen.Model.BlogMasterModel;
import com.myproject.urbanfitapplication.other_screen.Model.SearchBrands;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.CustomProgress;
import com.myproject.urbanfitapplication.utils.LockedSharedPreference;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Fragment built from the blog0 layout, with two image sliders that advance on their own on fixed
 * timers.
 */
public class MainDiscovery extends Fragment {
    public static boolean ReloadGet_Blog_List;
    public static boolean ReloadValidate_App;
    public static boolean Reloadnotificationtrackeradd;
    public static ArrayList<String> itemlistval;
    public static String sliderItemStatus = "0";
    LinearLayoutManager HorizontalLayout;
    FloatingActionsMenu arcMenuAndroid;
    TextView bccatext;
    LinearLayout blogfulllay;
    MainFullAdapter.BlogMasterAdapter blogmasterAdapter;
    BottomNavigationView bottomNavigationView;
    ImageView cal_track;
    CustomProgress customProgress;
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
    RecyclerView recyclerView;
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
    RecyclerView recyclerView4;
    RecyclerView recyclerView44;
    RecyclerView recyclerView5;
    RecyclerView recyclerView55;
    RecyclerView recyclerView66;
    RecyclerView recyclerView77;
    RecyclerView recyclerView88;
    RecyclerView recyclerView99;
    MainFullAdapter.SearchBrandsAdapter searchbrandsAdapter;
    ImageView sleep_track;
    ViewPager swipe;
    MainFullAdapter.SwiperImagesAdapter swiperImagesAdapter;
    MainFullAdapter.SwiperImagesAdapter1 swiperImagesAdapter1;
    TabLayout tabLayout;
    TabLayout tab_layout1;
    FloatingActionButton trackBT;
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
    ViewPager viewPager;
    TextView viewallblog;
    TextView viewallex;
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
    ImageView water_track;
    TextView wheyprotine;
    ImageView workout_track;
    MainFullAdapter.WorkoutMasterAdapter yogaAdapter;
    int currentPage1 = 0;
    int currentPage2 = 0;
    final long DELAY_MS;
    final long PERIOD_MS;
    ArrayList<SearchBrands> searchbrandMdels;
    ArrayList<BlogMasterModel> blogmasterModel;
    ArrayList<SubExercisesModel> mProductArrayList;
    ArrayList<SwiperImagesModel> swiperImagesModels;
    ArrayList<SwiperImagesModel> swiperImagesModels1;

    /**
     * The framework recreates fragments through this public no-argument constructor, so
     * per-instance setup belongs here and not in newInstance.
     */
    public MainDiscovery() {
        // slider start delay and auto-advance period, in milliseconds
        DELAY_MS = 500L;
        PERIOD_MS = 5000L;
        searchbrandMdels = new ArrayList<>();
        blogmasterModel = new ArrayList<>();
        mProductArrayList = new ArrayList<>();
        swiperImagesModels = new ArrayList<>();
        swiperImagesModels1 = new ArrayList<>();
    }

    public static MainDiscovery newInstance() {
        // An empty Bundle is attached so that getArguments() on this fragment returns a Bundle
        // rather than null.
        Bundle bundle = new Bundle();
        MainDiscovery discovery = new MainDiscovery();
        discovery.setArguments(bundle);
        return discovery;
    }

    @Override//-------------------fragment call
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A builder with no detections enabled sets a VM policy with no checks. setVmPolicy
        // replaces the whole process's policy, not just this fragment's.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        //  set view of layout
        View view = inflater.inflate(R.layout.blog0, container, false);
        // open database...
        if (Splash0.db == null) {

            // The database handle is a static on Splash0 shared across screens. It is opened here
            // only when nothing has opened it yet, with mode 0 (private to the app).
            Splash0.db = getActivity().openOrCreateDatabase(ConstantsValue.DBanme, 0, null);
        }
        // Without this flag the fragment gets no options-menu callbacks.
        setHasOptionsMenu(true);

        //Swiper horizontally up side slider
        viewPager = (ViewPager) view.findViewById(R.id.swipeimages);

        tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);

        //Swiper horizontally middle slider
        swipe = (ViewPager) view.findViewById(R.id.swipe);
        tab_layout1 = (TabLayout) view.findViewById(R.id.tab_layout1);


//1st swipe horizontally  display up side
        final Handler handler3 = new Handler();
        // Runs on the main thread through handler3, since ViewPager may only be touched from the
        // thread that created it.
        final Runnable Update3 = new Runnable() {
            public void run() {
                // Wraps the index back to the first slide once it reaches the list size. With 3
                // images the pages shown go 0, 1, 2, 0, 1, and so on.
                if (currentPage1 == swiperImagesModels.size()) {

                    currentPage1 = 0;
                }
                // The post-increment shows the current index and leaves the next one in
                // currentPage1 for the following tick.
                viewPager.setCurrentItem(currentPage1++, true);

            }
        };

        // Timer runs its tasks on its own background thread, so this task only posts to the
        // handler and never touches views itself.
        Timer swipeTimer1 = new Timer();

        // First tick comes after DELAY_MS, then one every PERIOD_MS: at 0.5 s, 5.5 s, 10.5 s, and
        // so on.
        swipeTimer1.schedule(new TimerTask() {
            @Override
            public void run() {

                // handler3 was created on the thread running onCreateView, so posting here moves
                // the page change onto that thread.
                handler3.post(Update3);
            }
        }, DELAY_MS, PERIOD_MS);

        //2nd swipe horizontaly image middle side
        final Handler handler = new Handler();

        // Same wrap-and-advance logic as Update3, but for the middle slider and
        // swiperImagesModels1.
        final Runnable Update = new Runnable() {
            public void run() {
                // Checks the middle list's own size, so each slider wraps independently of the
                // other.
                if (currentPage2 == swiperImagesModels1.size()) {

                    currentPage2 = 0;
                }

                swipe.setCurrentItem(currentPage2++, true);

            }
        };


        // A separate Timer, so the two sliders tick on their own threads with the same delay and
        // period.
        Timer swipeTimer2 = new Timer();

        swipeTimer2.schedule(new TimerTask() {
            @Override
            public void run() {

                handler.post(Update);
            }
        }, DELAY_MS, PERIOD_MS);

        // The timers are scheduled before this call. Their first posted update can only run after
        // onCreateView returns, because it is queued on this same thread.
        intialization(view);


        return view;
    }

}
