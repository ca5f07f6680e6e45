/*
 * Shows the purchasable plans for the plan type held in ConstantsValue.PlanType and sends the user
 * on to SubscriptionPlan3 with the chosen plan. The plans are read from the SQLite database opened
 * by Splash0. onCreate makes sure that database is open, then initialization binds the views,
 * schedules the banner slider and calls loadplandata. loadplandata fills two lists: the plan's
 * description cards (MyAdapter1) and the price options (MyAdapter). Choosing a price row writes
 * that plan's PK_PurchasePlanId into the text of idBT and its price onto submitBT. The submit
 * handler then parses idBT into the static FK_PurchasePlanId and sets the static planmember, so
 * both statics carry the choice to the next screen.
 */
package com.myproject.urbanfitapplication.plan_screen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.other_screen.MainActivity;
import com.myproject.urbanfitapplication.other_screen.Model.PicassoImageLoadingService;
import com.myproject.urbanfitapplication.other_screen.Model.PlanImageSliderAdapter;
import com.myproject.urbanfitapplication.plan_screen.model.PlanDescrpMasterModel;
import com.myproject.urbanfitapplication.plan_screen.model.PlanMasterModel;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.CustomProgress;
import com.myproject.urbanfitapplication.utils.EndPoints;
import com.myproject.urbanfitapplication.utils.Tablecreation;

import java.util.ArrayList;

import ss.com.bannerslider.Slider;

/**
 * Plan-options screen; its theme colours and the dialog flow on submit both branch on the same
 * four PlanType strings: Gold, Premium, Basic and Consultation.
 */
public class SubscriptionPlan2 extends Activity {

    Slider slider;CustomProgress customProgress;LinearLayout ham_iconIV,layval1,applicablelv;
    TextView mainplanname,label2,label1;
    /**
     * Static, so the chosen id outlives this activity instance; it is assigned only in the submit
     * handler, just before SubscriptionPlan3 is started.
     */
    public static int FK_PurchasePlanId;
    RecyclerView planlist,plandescrp;
    MyAdapter adapter;
    Button submitBT,idBT;
    ArrayList<PlanMasterModel> planMasterModel=new ArrayList<>();
    ArrayList<PlanDescrpMasterModel> plandescrMasterModel=new ArrayList<>();
    /**
     * Lives on the activity rather than the adapter, so the first-row preselection in MyAdapter
     * happens at most once per activity instance, even though rows are rebound many times.
     */
    boolean initcheck=false;
    /**
     * Static for the same reason as FK_PurchasePlanId; it keeps "N" until the submit handler
     * overwrites it.
     */
    public static  String planmember="N";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subscription_plan2);
        // loadplandata queries Splash0.db directly, so the database must be non-null before
        // initialization runs; this opens it when the activity is started without Splash0 having
        // done so.
        if (Splash0.db == null) {
            Splash0.db = openOrCreateDatabase(ConstantsValue.DBanme, MODE_PRIVATE, null);
        }
        initialization();
    }

    /**
     * Views must all be looked up before setupViews and loadplandata run, because both of them,
     * and the adapters loadplandata creates, write to these fields.
     */
    private void initialization() {
        customProgress = new CustomProgress(getApplicationContext(),R.drawable.progress);
        slider = (Slider)findViewById(R.id.banner_slider1);
        mainplanname=(TextView)findViewById(R.id.mainplanname);
        label2=(TextView)findViewById(R.id.label2);
        label1=(TextView)findViewById(R.id.label1);

        planlist=(RecyclerView)findViewById(R.id.planlist);
        plandescrp=(RecyclerView)findViewById(R.id.plandescrp);
        layval1=(LinearLayout)findViewById(R.id.layval1);
        submitBT=(Button)findViewById(R.id.total3);
        idBT=(Button)findViewById(R.id.idval);
        ham_iconIV=(LinearLayout) findViewById(R.id.ham_icon);
        applicablelv=(LinearLayout)findViewById(R.id.applicablelv);
        // Both headings show the raw PlanType string, the same value that loadplandata uses as the
        // SQL filter and the submit switch matches on.
        mainplanname.setText(ConstantsValue.PlanType);
        label2.setText(ConstantsValue.PlanType);
        // Registers the image loading service the slider library uses; it is called before
        // setupViews so it is in place when the slider adapter is attached.
        Slider.init(new PicassoImageLoadingService(getApplicationContext()));
        setupViews();

        loadplandata();

        // The header icon goes back to MainActivity with the "Navigation"="Package" extra and
        // finishes this activity, so pressing back from MainActivity does not return here.
        ham_iconIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SubscriptionPlan2.this, MainActivity.class);
                intent.putExtra("Navigation","Package");
                startActivity(intent);
                finish();
            }
        });

        submitBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // idBT's text is set by MyAdapter on preselection or on a row click, so it must
                // hold an integer plan id by now; Integer.parseInt throws NumberFormatException on
                // any other text.
                FK_PurchasePlanId=Integer.parseInt(idBT.getText().toString());
                // planmember: "B" premium, "N" gold, "D"/"F" dietitian or fitness trainer chosen in the dialog
                switch (ConstantsValue.PlanType)
                {
                    case "Premium":
                        planmember="B";
                        startActivity(new Intent(getApplicationContext(),SubscriptionPlan3.class));
                        break;
                    case "Basic":
                        // Basic asks whether the user wants a dietitian or a fitness trainer
                        // before continuing. The dialog is not cancelable, so only button1
                        // (continue) or button2 (close) can dismiss it.
                        final Dialog dialog = new Dialog(SubscriptionPlan2.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.customdialog4);
                        ImageView imageView1 = (ImageView)dialog.findViewById(R.id.imageView1);
                        ImageView imageView2 = (ImageView)dialog.findViewById(R.id.imageView2);
                        Button button1 = (Button) dialog.findViewById(R.id.button1);

                        Button button2 = (Button) dialog.findViewById(R.id.button2);
                        final LinearLayout dietitianlv = (LinearLayout) dialog.findViewById(R.id.dietitianlv);
                        final LinearLayout fitnesstrainerlv = (LinearLayout) dialog.findViewById(R.id.fitnesstrainerlv);
                        dialog.setCancelable(false);
                        dietitianlv.setBackgroundResource(R.drawable.edittextbackgreen_sq);
                        fitnesstrainerlv.setBackgroundResource(R.drawable.edittextback_sq1);
                        // Preset to "D" to match the dietitian box, which is highlighted by
                        // default, so continuing without tapping either image keeps the dietitian
                        // choice.
                        planmember="D";
                        // The two image listeners toggle together: each sets planmember and swaps
                        // the highlighted and plain backgrounds, so exactly one box looks
                        // selected.
                        imageView1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                planmember="D";
                                dietitianlv.setBackgroundResource(R.drawable.edittextbackgreen_sq);
                                fitnesstrainerlv.setBackgroundResource(R.drawable.edittextback_sq1);
                            }
                        });
                        imageView2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                planmember="F";
                                fitnesstrainerlv.setBackgroundResource(R.drawable.edittextbackgreen_sq);
                                dietitianlv.setBackgroundResource(R.drawable.edittextback_sq1);
                            }
                        });
                        button1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                startActivity(new Intent(getApplicationContext(),SubscriptionPlan3.class));
                            }
                        });
                        // Closing keeps this screen open without navigating; planmember is left at
                        // whatever the dialog last set, and it is overwritten on the next submit.
                        button2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                        break;
                    case "Gold":
                        planmember="N";
                        startActivity(new Intent(getApplicationContext(),SubscriptionPlan3.class));
                        break;
                    case "Consultation":
                        // Same layout, same preset of "D" and same toggle logic as the Basic
                        // dialog, built with separately named variables.
                        final Dialog dialog5 = new Dialog(SubscriptionPlan2.this);
                        dialog5.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog5.setContentView(R.layout.customdialog4);
                        ImageView imageView12 = (ImageView)dialog5.findViewById(R.id.imageView1);
                        ImageView imageView22 = (ImageView)dialog5.findViewById(R.id.imageView2);
                        Button button11 = (Button) dialog5.findViewById(R.id.button1);

                        Button button22 = (Button) dialog5.findViewById(R.id.button2);
                        final LinearLayout dietitianlv2 = (LinearLayout) dialog5.findViewById(R.id.dietitianlv);
                        final LinearLayout fitnesstrainerlv2 = (LinearLayout) dialog5.findViewById(R.id.fitnesstrainerlv);
                        dialog5.setCancelable(false);
                        dietitianlv2.setBackgroundResource(R.drawable.edittextbackgreen_sq);
                        fitnesstrainerlv2.setBackgroundResource(R.drawable.edittextback_sq1);
                        planmember="D";
                        imageView12.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                planmember="D";
                                dietitianlv2.setBackgroundResource(R.drawable.edittextbackgreen_sq);
                                fitnesstrainerlv2.setBackgroundResource(R.drawable.edittextback_sq1);
                            }
                        });
                        imageView22.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                planmember="F";
                                fitnesstrainerlv2.setBackgroundResource(R.drawable.edittextbackgreen_sq);
                                dietitianlv2.setBackgroundResource(R.drawable.edittextback_sq1);
                            }
                        });
                        button11.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog5.dismiss();
                                startActivity(new Intent(getApplicationContext(),SubscriptionPlan3.class));
                            }
                        });
                        button22.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog5.dismiss();
                            }
                        });
                        dialog5.show();
                        break;
                }

            }
        });

    }
    /**
     * The slider is configured inside a Runnable posted on the slider with a 3000 ms delay, so the
     * banner appears about three seconds after the screen opens. The try/catch guards only the
     * posting; the Runnable body runs later on the UI thread, outside it.
     */
    public void  setupViews(){
        try
        {
            slider.postDelayed(new Runnable() {public void run() {

                slider.setAdapter(new PlanImageSliderAdapter());
                slider.setSelectedSlide(0);
                // Slides advance every 3000 ms and, because looping is on, wrap from the last
                // slide back to the first.
                slider.setInterval(3000);
                slider.setIndicatorSize(35);
                slider.setLoopSlides(true);
                slider.setAnimateIndicators(true);
                slider.showIndicators();
                slider.setSelectedSlideIndicator(ContextCompat.getDrawable(getApplicationContext(), R.drawable.selected_slide_indicator));
                slider.setUnSelectedSlideIndicator(ContextCompat.getDrawable(getApplicationContext(), R.drawable.unselected_slide_indicator));
            }
            }, 3000);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    MyAdapter1 adapter1;
    /**
     * Two queries on PlanMasterNew filter by PlanType. The first uses only the first matching
     * row's Id to theme the header and load that plan's descriptions; the second loads every
     * matching row as a price option. If no row matches, the header keeps its layout styling and
     * both lists are bound empty.
     */
    public void loadplandata()
    {
        plandescrMasterModel=new ArrayList<PlanDescrpMasterModel>();
           // ID is shared: the first query sets it for the description lookup, and the plan loop
           // overwrites it on each row.
           String ID = "";
           String plaintype = "";
           String amount = "";
           String descountamount = "";
           String permonthamount = "";
           String planname = "";
           String totalamount = "";
           String percentageamount = "";
           String stripeplanamounytype = "";
           String stripeplanproductid = "";
           String stripeplanid = "";
           String offervalue = "";
           String purchasingplandays="";
           Cursor cursor = Splash0.db.rawQuery("SELECT Id FROM " + Tablecreation.PlanMasterNew + " WHERE plantype=?", new String[]{String.valueOf(ConstantsValue.PlanType)});
           if (cursor.moveToNext())
           {
                ID = cursor.getString(0);
           // applicablelv is hidden here and shown again only in the Gold branch below.
           applicablelv.setVisibility(View.GONE);
        // Each plan type gets its own header background and text colours; any other type keeps the
        // layout's defaults.
        if(ConstantsValue.PlanType.equals("Gold"))
        {
            layval1.setBackgroundResource(R.drawable.black_top_curve);
            mainplanname.setTextColor(getResources().getColor(R.color.Gold));
            label2.setTextColor(getResources().getColor(R.color.Gold));
            label1.setTextColor(getResources().getColor(R.color.white));
            applicablelv.setVisibility(View.VISIBLE);
        }
        if(ConstantsValue.PlanType.equals("Premium"))
        {
            layval1.setBackgroundResource(R.drawable.gray_top_curve);
            mainplanname.setTextColor(getResources().getColor(R.color.colorPrimary));
            label2.setTextColor(getResources().getColor(R.color.colorPrimary));
            label1.setTextColor(getResources().getColor(R.color.black));
        }
        if(ConstantsValue.PlanType.equals("Basic"))
        {
            layval1.setBackgroundResource(R.drawable.yellow_top_curve);
            mainplanname.setTextColor(getResources().getColor(R.color.orangedark));
            label2.setTextColor(getResources().getColor(R.color.black));
            label1.setTextColor(getResources().getColor(R.color.black));
        }
        if(ConstantsValue.PlanType.equals("Consultation"))
        {
            layval1.setBackgroundResource(R.drawable.blue_top_curve);
            mainplanname.setTextColor(getResources().getColor(R.color.bluedark));
            label2.setTextColor(getResources().getColor(R.color.black));
            label1.setTextColor(getResources().getColor(R.color.black));
        }
           // Descriptions are keyed to the first plan's Id only. For example, if Gold rows with
           // Ids 4 and 5 exist, only rows with planid 4 are listed, whichever price row the user
           // later selects.
           Cursor cursor1 = Splash0.db.rawQuery("SELECT id,planid,descr,descr_url,descr_status,createddate,title FROM " + Tablecreation.PlanDescMaster +" WHERE planid=?", new String[]{String.valueOf(ID)});
           while (cursor1.moveToNext())
           {
               String descrid=cursor1.getString(0);
               String planid=cursor1.getString(1);
               String descr=cursor1.getString(2);
               String descr_url=cursor1.getString(3);
               String descr_status=cursor1.getString(4);
               String createddate=cursor1.getString(5);
               String title=cursor1.getString(6);
               plandescrMasterModel.add(new PlanDescrpMasterModel(descrid,planid,descr,descr_url,descr_status,createddate,title));
           }
           }
       planMasterModel=new ArrayList<PlanMasterModel>();
       // Columns are read by position from SELECT *, so PlanMasterNew's column order must match
       // these indexes 0 to 12 and the PlanMasterModel constructor's argument order.
       Cursor cursor_plandata = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.PlanMasterNew+" WHERE plantype=?", new String[]{String.valueOf(ConstantsValue.PlanType)});
       while (cursor_plandata.moveToNext())
       {
           ID = cursor_plandata.getString(0);
           plaintype = cursor_plandata.getString(1);
           amount = cursor_plandata.getString(2);
           descountamount = cursor_plandata.getString(3);
           permonthamount = cursor_plandata.getString(4);
            planname = cursor_plandata.getString(5);
           totalamount = cursor_plandata.getString(6);
           percentageamount = cursor_plandata.getString(7);
           stripeplanamounytype = cursor_plandata.getString(8);
           stripeplanproductid = cursor_plandata.getString(9);
           stripeplanid = cursor_plandata.getString(10);
           offervalue = cursor_plandata.getString(11);
           purchasingplandays = cursor_plandata.getString(12);
           planMasterModel.add(new PlanMasterModel(ID,plaintype,amount,descountamount,permonthamount,planname,totalamount,percentageamount,stripeplanamounytype,stripeplanproductid,stripeplanid,offervalue,purchasingplandays));
       }
        // Both adapters are created even when their lists are empty, so each RecyclerView is bound
        // even when there is nothing to show.
        adapter1 = new MyAdapter1(getApplicationContext(), plandescrMasterModel);
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        plandescrp.setLayoutManager(layoutManager3);
        plandescrp.setAdapter(adapter1);
           adapter = new MyAdapter(getApplicationContext(), planMasterModel);
           LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
           planlist.setLayoutManager(layoutManager);
           planlist.setAdapter(adapter);
      }

    /**
     * Non-static inner class so its bind and click code can write the activity's submitBT, idBT
     * and initcheck. Single selection is held in selectedPosition rather than in each CheckBox.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        private final ArrayList<PlanMasterModel> mDisplayedValues;
        LayoutInflater inflater;
        boolean[] itemChecked;
        /**
         * -1 means no row is selected; the first bind of row 0 replaces it with 0.
         */
        private int selectedPosition = -1;

        MyAdapter(Context context, ArrayList<PlanMasterModel> results) {
            mDisplayedValues = results;
            inflater = LayoutInflater.from(context);
            itemChecked = new boolean[results.size()];
        }
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.subs_plan_list_item1, parent, false);
            return new ViewHolder(view);
        }
        @Override
        public int getItemCount() {
            return mDisplayedValues.size();
        }

        /**
         * Several setChecked calls run during a bind, but the final one before the colour branches
         * recomputes the state from selectedPosition. That last call decides what the user sees on
         * a recycled view.
         */
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            holder.planrd.setChecked(selectedPosition == position);
            // amount goes to the view that gets the strike drawable below, so it shows crossed
            // out, while descountamount is the price shown plainly and put on the pay button.
            holder.plan_dis_amount_txt_view.setText(getString(R.string.curancy)+mDisplayedValues.get(position).amount);
            holder.plan_amount_txt_view.setText(getString(R.string.curancy)+mDisplayedValues.get(position).descountamount);
            holder.plan_per_month.setText(getString(R.string.curancy)+mDisplayedValues.get(position).permonthamount+"/month");
            holder.label1.setText(mDisplayedValues.get(position).planname);
            holder.planrd.setButtonTintList(ColorStateList.valueOf(getColor(R.color.black)));
            // Preselect the first plan once
            if(initcheck==false && position==0)
            {
                initcheck=true;
                holder.planrd.setChecked(true);
                // The pay button text and idBT are filled here too, so a submit without any tap
                // still pays for row 0.
                selectedPosition = holder.getAdapterPosition();
                holder.planrd.setChecked(selectedPosition == position);
                submitBT.setText(getString(R.string.Pay)+" "+getString(R.string.curancy)+mDisplayedValues.get(position).descountamount);
                idBT.setText(mDisplayedValues.get(position).PK_PurchasePlanId);
            }
            holder.planrd.setChecked(true);
            // The listener captures this bind's position for the button texts but reads
            // holder.getAdapterPosition() for the selection. notifyDataSetChanged rebinds every
            // row so that only the tapped one ends up checked.
            holder.planrd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                selectedPosition = holder.getAdapterPosition();
                notifyDataSetChanged();
                submitBT.setText(getString(R.string.Pay)+" "+getString(R.string.curancy)+mDisplayedValues.get(position).descountamount);
                idBT.setText(mDisplayedValues.get(position).PK_PurchasePlanId);
            }});
            holder.planrd.setChecked(selectedPosition == position);
            // Per-type row colours mirror the header theming in loadplandata. Consultation uses
            // the white strike drawable to suit its dark blue row.
            if(ConstantsValue.PlanType.equals("Gold"))
            {
                holder.planrd.setButtonTintList(ColorStateList.valueOf(getColor(R.color.white)));
                holder.fulllay.setBackgroundResource(R.color.black);
                holder.viewm.setBackgroundResource(R.color.white);
                holder.plan_dis_amount_txt_view.setBackground(getResources().getDrawable(R.drawable.strike));
                holder.plan_dis_amount_txt_view.setTextColor(getResources().getColor(R.color.light_white));
                holder.plan_per_month.setTextColor(getResources().getColor(R.color.light_white));
                holder.plan_amount_txt_view.setTextColor(getResources().getColor(R.color.white));
                holder.label1.setTextColor(getResources().getColor(R.color.white));
            }
            if(ConstantsValue.PlanType.equals("Premium"))
            {
                holder.planrd.setButtonTintList(ColorStateList.valueOf(getColor(R.color.black)));
                holder.fulllay.setBackgroundResource(R.color.lilywhite);
                holder.viewm.setBackgroundResource(R.color.black);
                holder.plan_dis_amount_txt_view.setBackground(getResources().getDrawable(R.drawable.strike));
                holder.plan_dis_amount_txt_view.setTextColor(getResources().getColor(R.color.half_black));
                holder.plan_per_month.setTextColor(getResources().getColor(R.color.half_black));
                holder.plan_amount_txt_view.setTextColor(getResources().getColor(R.color.black));
                holder.label1.setTextColor(getResources().getColor(R.color.black));
            }
            if(ConstantsValue.PlanType.equals("Basic"))
            {
                holder.planrd.setButtonTintList(ColorStateList.valueOf(getColor(R.color.black)));
                holder.fulllay.setBackgroundResource(R.color.orangelight);
                holder.viewm.setBackgroundResource(R.color.black);
                holder.plan_dis_amount_txt_view.setBackground(getResources().getDrawable(R.drawable.strike));
                holder.plan_dis_amount_txt_view.setTextColor(getResources().getColor(R.color.half_black));
                holder.plan_per_month.setTextColor(getResources().getColor(R.color.half_black));
                holder.plan_amount_txt_view.setTextColor(getResources().getColor(R.color.black));
                holder.label1.setTextColor(getResources().getColor(R.color.black));
            }
            if(ConstantsValue.PlanType.equals("Consultation"))
            {
                holder.planrd.setButtonTintList(ColorStateList.valueOf(getColor(R.color.white)));
                holder.fulllay.setBackgroundResource(R.color.bluedark);
                holder.viewm.setBackgroundResource(R.color.white);
                holder.plan_dis_amount_txt_view.setBackground(getResources().getDrawable(R.drawable.strikewhite));
                holder.plan_dis_amount_txt_view.setTextColor(getResources().getColor(R.color.white));
                holder.plan_per_month.setTextColor(getResources().getColor(R.color.white));
                holder.plan_amount_txt_view.setTextColor(getResources().getColor(R.color.black));
                holder.label1.setTextColor(getResources().getColor(R.color.black));
            }
        }
        /**
         * Caches one plan row's views so binding does not repeat findViewById.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView plan_dis_amount_txt_view;
            TextView plan_amount_txt_view;
            TextView plan_per_month;
            TextView label1;
            CheckBox planrd;
            LinearLayout fulllay;
            View viewm;
            ViewHolder(View itemView) {
                super(itemView);
                plan_dis_amount_txt_view = (TextView) itemView.findViewById(R.id.plan_dis_amount_txt_view);
                plan_amount_txt_view = (TextView) itemView.findViewById(R.id.plan_amount_txt_view);
                plan_per_month = (TextView) itemView.findViewById(R.id.plan_per_month);
                label1 = (TextView) itemView.findViewById(R.id.label1);
                planrd = (CheckBox) itemView.findViewById(R.id.planrd);
                fulllay = (LinearLayout) itemView.findViewById(R.id.fulllay);
                viewm = (View) itemView.findViewById(R.id.viewm);
        }}
    }
    /**
     * Static nested class, so it reaches nothing from the activity; it is given a Context
     * explicitly and only needs it to build the inflater.
     */
    public static  class MyAdapter1 extends RecyclerView.Adapter<MyAdapter1.ViewHolder> {
        private final ArrayList<PlanDescrpMasterModel> mDisplayedValues;
        LayoutInflater inflater;Context Context;
        MyAdapter1(Context context, ArrayList<PlanDescrpMasterModel> results) {
            mDisplayedValues = results;inflater = LayoutInflater.from(context);Context=context;
        }
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.subs_plan_list_item02, parent, false);
            return new ViewHolder(view);
        }
        @Override
        public int getItemCount() {
            return mDisplayedValues.size();
        }

        @Override
        public void onBindViewHolder(MyAdapter1.ViewHolder holder, int position) {
            // Each card shows a description row's title and text, plus an image loaded from the
            // backend.
            holder.title1.setText(mDisplayedValues.get(position).title);
            holder.desc1.setText(mDisplayedValues.get(position).descr);
            // The image name from descr_url is appended to the backend's image folder, so descr_url must be
            // a file name relative to that folder.
            final String IMAGE_URL = EndPoints.BASE_URL + "UAdminPanel/assets/PlanDescrImages/"+mDisplayedValues.get(position).descr_url ;
            // Glide is bound to the ImageView's own context. thumbnail(0.5f) first shows a
            // half-size load of the same image, then replaces it with the full one, and a recycled
            // view's image is swapped for the new URL.
            Glide.with(holder.imageView1.getContext())
                    .load(IMAGE_URL).thumbnail(0.5f)
                    .into(holder.imageView1);
        }

        /**
         * Caches one description card's title, image and text views.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView title1;
            ImageView imageView1;
            TextView desc1;

            ViewHolder(View itemView) {
                super(itemView);
                title1 = (TextView) itemView.findViewById(R.id.title1);
                imageView1 = (ImageView) itemView.findViewById(R.id.imageView1);
                desc1 = (TextView) itemView.findViewById(R.id.desc1);

            }
        }
    }
}
