package com.myproject.urbanfitapplication.other_screen;
import android.content.Intent;
import android.database.Cursor;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.loopj.android.http.RequestParams;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.daily_counter.calorie_counter.SelectSchedule;
import com.myproject.urbanfitapplication.daily_counter.sleep_counter.SleepTracker;
import com.myproject.urbanfitapplication.daily_counter.water_counter.WaterCounter;
import com.myproject.urbanfitapplication.daily_counter.workout_counter.AllExercisesList;
import com.myproject.urbanfitapplication.daily_counter.workout_counter.AttemptExercisesList;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.utils.AppRate;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.CustomProgress;
import com.myproject.urbanfitapplication.utils.LockedSharedPreference;
import com.myproject.urbanfitapplication.utils.SQLOperation;
import com.myproject.urbanfitapplication.utils.Tablecreation;
import java.util.Objects;

public class MainDiscovery extends Fragment {
    BottomNavigationView bottomNavigationView;
    FloatingActionButton trackBT;
    FloatingActionsMenu arcMenuAndroid;
    ImageView cal_track, sleep_track;
    TextView bccatext;
    TextView viewallitem;
    TextView viewallblog;
    TextView viewallex;
    TextView viewallitem2, viewallitem10, viewallitem11, viewallitem12, viewallitem13, viewallitem14, viewallitem15,
            viewallitem16, viewallitem17, viewallitem18, viewallitem19, viewallitem20, viewallitem21, viewallitem22,
            viewallitem23, viewallitem24, viewallitem25, viewallitem26, viewallitem27;
    TextView item3, item4, item5, item6, item7, item8, item9, item10, item11, item12, item13, item14, item15, item16,
            item17, item18, item19, item20, item21, item22, item23, item24, item25, item26, item27, item28, item29, item30;
    TextView txt_maincatid1, txt_maincatid2, txt_maincatid3, txt_maincatid4, txt_maincatid5, txt_maincatid6, txt_maincatid7, txt_maincatid8, txt_maincatid9, txt_maincatid10,
            txt_maincatid11, txt_maincatid12, txt_maincatid13, txt_maincatid14, txt_maincatid15, txt_maincatid16, txt_maincatid17, txt_maincatid18, txt_maincatid19, txt_maincatid20,
            txt_maincatid21, txt_maincatid22, txt_maincatid23, txt_maincatid24, txt_maincatid25, txt_maincatid26, txt_maincatid27, txt_maincatid28, txt_maincatid29, txt_maincatid30;
    RecyclerView recyclerView;
    RecyclerView recyclerView1;
    RecyclerView recyclerView2;
    RecyclerView recyclerView3;
    RecyclerView recyclerView4;
    RecyclerView recyclerView5;
    RecyclerView recyclerView44, recyclerView55, recyclerView66, recyclerView77, recyclerView88, recyclerView99
            , recyclerView10, recyclerView11, recyclerView12, recyclerView13, recyclerView14, recyclerView15, recyclerView16,
            recyclerView17, recyclerView18, recyclerView19, recyclerView20, recyclerView21, recyclerView22, recyclerView23, recyclerView24,
            recyclerView25, recyclerView26, recyclerView27, recyclerView28, recyclerView29, recyclerView30;
    LinearLayout blogfulllay;
    LockedSharedPreference lockedSharedPreference;
    CustomProgress customProgress;
    LinearLayout linearLayout1, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7,
            linearLayout8, linearLayout9, linearLayout10, linearLayout11, linearLayout12, linearLayout13, linearLayout14, linearLayout15,
            linearLayout16, linearLayout17, linearLayout18, linearLayout19, linearLayout20, linearLayout21, linearLayout22, linearLayout23,
            linearLayout24, linearLayout25, linearLayout26, linearLayout27, linearLayout28, linearLayout29, linearLayout30;

    /**
     * Binds every view of the discovery layout, starts the content loaders, and attaches all click
     * handlers. The view passed in must be this fragment's inflated layout, since every section
     * lookup runs against it.
     */
    private void intialization(View view) {
        // The bottom navigation, track button and floating menu belong to the host activity's
        // layout, not this fragment's. When the fragment has no activity yet, these three fields
        // stay null and nothing below may rely on them.
        if (getActivity() != null) {
            bottomNavigationView = getActivity().findViewById(R.id.navigation);
            trackBT = getActivity().findViewById(R.id.trackfab);
            arcMenuAndroid = getActivity().findViewById(R.id.multiple_actions);
        }
        // The progress dialog and preference helper are built from getContext(), so they depend on
        // the fragment being attached at this point.
        customProgress = new CustomProgress(getContext(), R.drawable.progress);
        lockedSharedPreference = new LockedSharedPreference(getContext());
        cal_track = view.findViewById(R.id.cal_track);
        water_track = view.findViewById(R.id.water_track);
        workout_track = view.findViewById(R.id.workout_track);
        sleep_track = view.findViewById(R.id.sleep_track);
        wheyprotine = view.findViewById(R.id.txt_wheyprotin);
        item3 = view.findViewById(R.id.txt_item3);
        // The field and id names differ here: recyclerView is bound to listView1, and
        // recyclerView1 to recycler5 follow the recyclerN ids.
        recyclerView = view.findViewById(R.id.listView1);
        recyclerView1 = view.findViewById(R.id.recycler1);
        recyclerView2 = view.findViewById(R.id.recycler2);
        recyclerView3 = view.findViewById(R.id.recycler3);
        recyclerView4 = view.findViewById(R.id.recycler4);
        recyclerView5 = view.findViewById(R.id.recycler5);


        wheyprotine = view.findViewById(R.id.txt_wheyprotin);
        bccatext = view.findViewById(R.id.txt_bccatext);
        // The first section's link uses the id txt_viewallitemitemmaster, not txt_viewallitem1.
        viewallitem = view.findViewById(R.id.txt_viewallitemitemmaster);
        viewallblog = view.findViewById(R.id.txt_viewallblog);
        viewallex = view.findViewById(R.id.txt_viewallex);
        viewallitem2 = view.findViewById(R.id.txt_viewallitem2);
        viewallitem3 = view.findViewById(R.id.txt_viewallitem3);
        // linearLayoutN is bound to itemmasterN for N from 1 to 30. These containers line up by
        // index with txt_itemN, txt_maincatidN and the section links.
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
        blogfulllay = view.findViewById(R.id.blogfulllay);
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
        // These views hold the category ids that the "view all" listeners read. They are the only
        // link between a section and the category it opens.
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
        // Sections 4 to 9 use the doubled names recycler44 to recycler99 because recyclerView4 and
        // recyclerView5 are already bound to recycler4 and recycler5. From 10 on, field and id
        // numbers match again.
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
        // Called after every lookup above and before the section loaders below. Keep it ahead of
        // them if the order is rearranged.
        SQLOperation.GetAllMaster();

        // The blog block starts hidden. This line runs before the loaders, so any visibility they
        // set later is not overwritten by it.
        blogfulllay.setVisibility(View.GONE);

        // The loaders run only after every findViewById in this method, so all the fields above
        // are already bound when they start.
        Swiperimges();
        Swiperimges2();
        LoadItemMaster();

        Loadbrands();
        Loadblog();
        Get_WorkoutList();
        // The blog link opens the blog list screen directly, with no extras.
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
                // The exercise link reopens MainActivity with Navigation set to "exercise". The
                // key and value must match what MainActivity reads to choose its tab.
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("Navigation", "exercise");
                startActivity(intent);
            }
        });
        // Each "view all" link reads its category id from the matching hidden txt_maincatid view
        // when it is clicked, not when the listener is attached. Whatever text the loaders have
        // written there by then is the id that gets used.
        viewallitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GetFullItemMainCat takes no argument, so the category is handed over through the
                // static ConstantsValue.MainCatID. The value is set just before the call. The last
                // link clicked overwrites it for every other reader.
                ConstantsValue.MainCatID = txt_maincatid1.getText().toString();
                GetFullItemMainCat();


            }
        });
        // The links pair by index: viewallitemN uses txt_maincatidN. The unnumbered viewallitem is
        // the first one and pairs with txt_maincatid1. A new section needs the same index on both
        // views, or it will open another section's category.
        viewallitem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConstantsValue.MainCatID = txt_maincatid2.getText().toString();
                GetFullItemMainCat();


            }
        });
        viewallitem3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ConstantsValue.MainCatID = txt_maincatid3.getText().toString();
                GetFullItemMainCat();

            }
        });
        viewallitem4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConstantsValue.MainCatID = txt_maincatid4.getText().toString();
                GetFullItemMainCat();


            }
        });

        viewallitem5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConstantsValue.MainCatID = txt_maincatid5.getText().toString();
                GetFullItemMainCat();
            }
        });
        viewallitem6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConstantsValue.MainCatID = txt_maincatid6.getText().toString();
                GetFullItemMainCat();

            }
        });
        viewallitem7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ConstantsValue.MainCatID = txt_maincatid7.getText().toString();
                GetFullItemMainCat();
            }
        });
        viewallitem8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConstantsValue.MainCatID = txt_maincatid8.getText().toString();
                GetFullItemMainCat();

            }
        });

        viewallitem9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConstantsValue.MainCatID = txt_maincatid9.getText().toString();
                GetFullItemMainCat();

            }
        });
        viewallitem10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                ConstantsValue.MainCatID = txt_maincatid10.getText().toString();
                GetFullItemMainCat();

            }
        });


        viewallitem11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ConstantsValue.MainCatID = txt_maincatid11.getText().toString();
                GetFullItemMainCat();

            }
        });
        viewallitem12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                ConstantsValue.MainCatID = txt_maincatid12.getText().toString();
                GetFullItemMainCat();

            }

        });

        viewallitem13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                ConstantsValue.MainCatID = txt_maincatid13.getText().toString();
                GetFullItemMainCat();

            }
        });

        viewallitem14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ConstantsValue.MainCatID = txt_maincatid14.getText().toString();
                GetFullItemMainCat();

            }
        });
        viewallitem15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConstantsValue.MainCatID = txt_maincatid15.getText().toString();
                GetFullItemMainCat();

            }
        });
        viewallitem16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ConstantsValue.MainCatID = txt_maincatid16.getText().toString();
                GetFullItemMainCat();

            }
        });
        viewallitem17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                ConstantsValue.MainCatID = txt_maincatid17.getText().toString();
                GetFullItemMainCat();

            }
        });

        viewallitem18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ConstantsValue.MainCatID = txt_maincatid18.getText().toString();
                GetFullItemMainCat();

            }
        });

        viewallitem19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ConstantsValue.MainCatID = txt_maincatid19.getText().toString();
                GetFullItemMainCat();

            }
        });
        viewallitem20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ConstantsValue.MainCatID = txt_maincatid20.getText().toString();
                GetFullItemMainCat();

            }
        });

        viewallitem21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ConstantsValue.MainCatID = txt_maincatid21.getText().toString();
                GetFullItemMainCat();

            }
        });
        viewallitem22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ConstantsValue.MainCatID = txt_maincatid22.getText().toString();
                GetFullItemMainCat();

            }
        });


        viewallitem23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ConstantsValue.MainCatID = txt_maincatid23.getText().toString();
                GetFullItemMainCat();

            }
        });
        viewallitem24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ConstantsValue.MainCatID = txt_maincatid24.getText().toString();
                GetFullItemMainCat();

            }
        });


        viewallitem25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ConstantsValue.MainCatID = txt_maincatid25.getText().toString();
                GetFullItemMainCat();

            }
        });
        viewallitem26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ConstantsValue.MainCatID = txt_maincatid26.getText().toString();
                GetFullItemMainCat();

            }
        });


        viewallitem27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ConstantsValue.MainCatID = txt_maincatid27.getText().toString();
                GetFullItemMainCat();

            }
        });
        viewallitem28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ConstantsValue.MainCatID = txt_maincatid28.getText().toString();
                GetFullItemMainCat();

            }
        });
        viewallitem29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ConstantsValue.MainCatID = txt_maincatid29.getText().toString();
                GetFullItemMainCat();

            }
        });
        viewallitem30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ConstantsValue.MainCatID = txt_maincatid30.getText().toString();
                GetFullItemMainCat();

            }
        });


        //Quickaccess begin

        cal_track.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The calorie shortcut always opens the schedule picker, with no check against
                // stored data.
                Intent intent = new Intent(getActivity(), SelectSchedule.class);
                startActivity(intent);

            }
        });
        water_track.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The water shortcut opens the water counter directly, with no extras.
                Intent intent = new Intent(getActivity(), WaterCounter.class);
                startActivity(intent);


            }
        });
        // The quick-access workout button picks its screen from the local database. It checks
        // whether any workoutcounter rows exist for the day held in ConstantsValue.CallTrscDate,
        // and opens the plain exercise list or the attempted-exercise list depending on the
        // result.
        workout_track.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The date is passed as a bound "?" argument, not concatenated into the SQL, so
                // its text needs no quoting. Splash0.db is a static handle, so it must already be
                // open when this fragment is shown.
                Cursor cursor = Splash0.db.rawQuery("SELECT woroutid,setval,reps FROM " + Tablecreation.workoutcounter + " WHERE " +
                        "trscdate=?", new String[]{String.valueOf(ConstantsValue.CallTrscDate)});
                // If no rows exist for that day, the user starts from the full exercise catalogue.
                // If there is even one row, they land on the list of exercises already attempted.
                if (cursor.getCount() == 0) {
                    Intent intent = new Intent(getActivity(), AllExercisesList.class);
                    startActivity(intent);

                } else {
                    Intent intent = new Intent(getActivity(), AttemptExercisesList.class);
                    startActivity(intent);


                }


            }
        });
        sleep_track.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sleep shortcut opens the sleep tracker directly, with no extras.
                Intent intent = new Intent(getActivity(), SleepTracker.class);
                startActivity(intent);


            }
        });

        //Quickaccess begin End
        AppRate.app_launched(getActivity(), Objects.requireNonNull(getActivity()).getPackageName());

        // These parameters are assembled for Validate_App once all views and listeners are in
        // place. The keys and their exact capitalisation are part of the request it sends.
        RequestParams requestParams = new RequestParams();
        // Prefixing with "" turns the user id into a String whatever its declared type, because
        // the request parameters are passed as text.
        requestParams.put("userid", "" + Splash0.userSession.getUserId());
        requestParams.put("appversion", ConstantsValue.versionNo);
        // The app type is sent as the fixed value "U" on every call.
        requestParams.put("apptype", "U");
        requestParams.put("DeviceId", ConstantsValue.DeviceId);
        requestParams.put("MobileNumber", ConstantsValue.MobileNumber);
        requestParams.put("DeviceType", ConstantsValue.DEVICETYPE);
        // This runs last, so any outcome of the validation finds the screen fully bound and all
        // click handlers already attached.
        Validate_App(getActivity(), requestParams);
    }
}
