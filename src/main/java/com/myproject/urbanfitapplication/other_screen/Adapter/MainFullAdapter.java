/*
 * Binds lists of product items, slider images, brands, workouts and blog tiles into RecyclerView
 * and ViewPager rows, and turns taps on those rows into navigation. Thirty item adapters share one
 * layout and one binding. A tap on a row writes ConstantsValue.MainCatID and SubCatID1 and then
 * calls SQLOperation.LoadItemMaster1. A tap on the locked strip sends users whose
 * ConstantsValue.IS_GoldUser is false to SubscriptionPlan2 with PlanType set to "Gold". The slider
 * adapters react only to slides whose title holds '#', passing the title through Splash0.newString
 * to MainDiscovery.handlenotification, and the brand and workout adapters query the database in
 * Splash0.db before opening Shop or ExercisesDetails, so that database must be open before any
 * tap; every intent built here carries no extras, so selected ids and names travel only through
 * those static fields.
 */
package com.myproject.urbanfitapplication.other_screen.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.e_kart.Shop;
import com.myproject.urbanfitapplication.e_kart.model.ItemMasterModel;
import com.myproject.urbanfitapplication.e_kart.model.SwiperImagesModel;
import com.myproject.urbanfitapplication.exercises.ExercisesDetails;
import com.myproject.urbanfitapplication.exercises.Model.SubExercisesModel;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.other_screen.BlogListActivity;
import com.myproject.urbanfitapplication.other_screen.MainDiscovery;
import com.myproject.urbanfitapplication.other_screen.Model.BlogMasterModel;
import com.myproject.urbanfitapplication.other_screen.Model.SearchBrands;
import com.myproject.urbanfitapplication.plan_screen.SubscriptionPlan2;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.EndPoints;
import com.myproject.urbanfitapplication.utils.SQLOperation;
import com.myproject.urbanfitapplication.utils.Tablecreation;
import com.myproject.urbanfitapplication.utils.Utility;

import java.util.ArrayList;

/**
 * Serves only as a holder for static nested adapters: it overrides no Activity callbacks, and each
 * nested class is static, so callers build the adapters without any MainFullAdapter instance.
 */
public class MainFullAdapter extends Activity {

    /**
     * Shows one ItemMasterModel per row in e_single_item_mainpage with its category, name, three
     * prices, a discount percentage and a gold lock icon; row taps go to
     * SQLOperation.LoadItemMaster1, and taps on the locked strip lead non-gold users to the plan
     * screen.
     */
    public static class ItemMasterAdapter  extends RecyclerView.Adapter<ItemMasterAdapter.ViewHolder> {
        /**
         * Kept as the caller's list reference, not a copy, so changes the caller makes show up
         * after the caller notifies the adapter; the list must not be null because getItemCount
         * reads its size.
         */
        private final ArrayList<ItemMasterModel> mDisplayedValues;
        Context mcontext;
        LayoutInflater inflater;
        Activity activity;
        /**
         * mcontext feeds the inflater, the currency string, Glide and startActivity, while
         * activity is only passed on to SQLOperation.LoadItemMaster1; building the inflater here
         * means every view holder reuses one instance.
         */
        public ItemMasterAdapter(Context mcontext, Activity activity, ArrayList<ItemMasterModel> newItemMasterModel) {
            this.mDisplayedValues = newItemMasterModel;
            this.mcontext = mcontext;
            this.activity = activity;
            inflater = LayoutInflater.from(mcontext);

        }

        /**
         * Passes false for attachToRoot because RecyclerView attaches the row itself; the parent
         * is still given so the row's layout parameters are resolved against it.
         */
        @Override
        public ItemMasterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.e_single_item_mainpage, parent, false);
            return new ItemMasterAdapter.ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return mDisplayedValues.size();
        }

        /**
         * Sets both click listeners and all texts on every bind, so a recycled holder never keeps
         * the listener or prices of the row it showed before.
         */
        @Override
        public void onBindViewHolder(ItemMasterAdapter.ViewHolder holder, final int position) {
            // The listener captures this bind's position and reads the list only at click time; it
            // stays correct only while the list is not changed between a bind and the tap without
            // a rebind.
            holder.linearLayoutitem1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Both category ids are written before LoadItemMaster1 runs, so any code that
                    // reads ConstantsValue during or after that call sees the tapped row's
                    // category.
                    ConstantsValue.MainCatID = mDisplayedValues.get(position).maincatid;
                    ConstantsValue.SubCatID1 = mDisplayedValues.get(position).subcatid1;
                    // Only the item id and the activity travel as arguments; the category reaches
                    // the next step through the static fields set just above.
                    SQLOperation.LoadItemMaster1(mDisplayedValues.get(position).id,activity);
                }
            });


            holder.productname.setText(mDisplayedValues.get(position).maincatname);
            holder.productdisc.setText(mDisplayedValues.get(position).itemname +"\n");
            // Prices are plain concatenation of the curancy string, a space and the model value:
            // with discountrate 400 the text is the currency string followed by " 400", and no
            // number formatting or rounding happens here.
            holder.productprice.setText(mcontext.getString(R.string.curancy)+" "+mDisplayedValues.get(position).discountrate);
            // productprice shows discountrate and discountproductprice shows rate, so the view
            // names and the model names cross over; keep this mapping in mind when editing either
            // side.
            holder.discountproductprice.setText(mcontext.getString(R.string.curancy)+" "+mDisplayedValues.get(position).rate);
            // percentvalue is shown as given with "% off" appended, e.g. 20 becomes "20% off"; the
            // percentage is not computed from the two prices.
            holder.price.setText(mDisplayedValues.get(position).percentvalue +"% off");
            holder.productprice2.setText(mcontext.getString(R.string.curancy)+" "+mDisplayedValues.get(position).goldratepercent);
            // The lock icon follows IS_GoldUser as it is at bind time; if the flag changes,
            // visible rows keep the old icon until they are bound again.
            if(ConstantsValue.IS_GoldUser){
                holder.goldlockIV.setBackgroundResource(R.drawable.goldunloack);
            }else{
                holder.goldlockIV.setBackgroundResource(R.drawable.lock);
            }
            String imageurl= mDisplayedValues.get(position).itemimage;
            // Glide.with needs a non-null context; when this check fails, the ImageView keeps
            // whatever image a recycled holder showed last.
            if(mcontext != null){
                // into() cancels any earlier request on the same ImageView, so a recycled row does
                // not end up with the previous item's picture; thumbnail(0.5f) shows a half-size
                // version first while the full image loads.
                Glide.with(mcontext).load(imageurl).thumbnail(0.5f).into(holder.itemmaster);

            }
            holder.blacklinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Gold users get no reaction from this strip; only when IS_GoldUser is false
                    // is the plan type set and the subscription screen opened.
                    if(!ConstantsValue.IS_GoldUser) {
                        // Set before startActivity so that anything reading PlanType when
                        // SubscriptionPlan2 opens already sees "Gold".
                        ConstantsValue.PlanType = "Gold";
                        // mcontext must be an Activity context here: Android rejects startActivity
                        // from a non-Activity context unless FLAG_ACTIVITY_NEW_TASK is set, and no
                        // flag is added.
                        mcontext.startActivity(new Intent(mcontext, SubscriptionPlan2.class));
                    }
                }
            });
        }

        /**
         * Looks up every child view once when the row is inflated, so binding only sets values
         * instead of searching the view tree each time.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout linearLayoutitem1,blacklinear;
            TextView productname,productdisc,productprice,discountproductprice,price,productprice2;
            ImageView itemmaster,goldlockIV;

            public ViewHolder( View view) {
                super(view);
                // The clickable row container has id itemmaster1 in this layout; every item
                // adapter in this class looks it up under that id.
                linearLayoutitem1 = (LinearLayout)view.findViewById(R.id.itemmaster1);
                productname = (TextView) view.findViewById(R.id.productname);
                productdisc = (TextView)view.findViewById(R.id.productdisc);
                productprice = (TextView)view.findViewById(R.id.productprice);
                discountproductprice = (TextView)view.findViewById(R.id.discountproductprice);
                price = (TextView)view.findViewById(R.id.price);
                productprice2 = (TextView)view.findViewById(R.id.productprice2);
                itemmaster = (ImageView)view.findViewById(R.id.product1);
                blacklinear = (LinearLayout)view.findViewById(R.id.blacklinear);
                // The lock image has id imageView6; its background, not its source, is swapped
                // between the lock and unlocked drawables during binding.
                goldlockIV = (ImageView)view.findViewById(R.id.imageView6);
            }
        }


    }
    /**
     * Binds ItemMasterModel rows exactly as ItemMasterAdapter does, with the same layout, texts,
     * prices and tap handling; only the class name and the holder's container field name,
     * linearLayout2, differ.
     */
    public static class ItemMasterAdapter2  extends RecyclerView.Adapter<ItemMasterAdapter2.ViewHolder> {
        /**
         * Holds the caller's list itself; getItemCount, binding and the click listeners all read
         * from it, so it must stay non-null and in step with what was last notified.
         */
        private final ArrayList<ItemMasterModel> mDisplayedValues;
        Context mContext;
        LayoutInflater inflater;
        Activity activity;
        /**
         * mContext serves inflation, strings, Glide and startActivity; activity is only handed to
         * LoadItemMaster1 when a row is tapped.
         */
        public ItemMasterAdapter2(Context mcontext, Activity activity, ArrayList<ItemMasterModel> newItemMasterModel) {
            this.mDisplayedValues = newItemMasterModel;
            this.mContext = mcontext;
            this.activity = activity;
            inflater = LayoutInflater.from(mcontext);

        }

        @Override
        public ItemMasterAdapter2.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.e_single_item_mainpage, parent, false);
            return new ItemMasterAdapter2.ViewHolder(view);
        }

        /**
         * Returns the list size; an empty list gives zero rows and no binding calls at all.
         */
        @Override
        public int getItemCount() {
            return mDisplayedValues.size();
        }

        /**
         * Each bind sets texts, icon, image and both listeners from the item at position,
         * replacing everything a recycled holder carried.
         */
        @Override
        public void onBindViewHolder(ItemMasterAdapter2.ViewHolder holder, final int position) {

            // The listener is replaced on every bind, so the position it captured always matches
            // the latest bind of this holder.
            holder.linearLayout2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // MainCatID and SubCatID1 come from the tapped item and overwrite whatever an
                    // earlier tap, from this or any other adapter, left there.
                    ConstantsValue.MainCatID = mDisplayedValues.get(position).maincatid;
                    ConstantsValue.SubCatID1 = mDisplayedValues.get(position).subcatid1;
                    SQLOperation.LoadItemMaster1(mDisplayedValues.get(position).id,activity);
                }
            });


            holder.productname.setText(mDisplayedValues.get(position).maincatname);
            // The appended newline puts a line break after the item name inside the description
            // view.
            holder.productdisc.setText(mDisplayedValues.get(position).itemname +"\n");
            holder.productprice.setText(mContext.getString(R.string.curancy) +" "+mDisplayedValues.get(position).discountrate);
            holder.discountproductprice.setText(mContext.getString(R.string.curancy)+" "+mDisplayedValues.get(position).rate);
            // Example: percentvalue 15 shows as "15% off"; string concatenation does not throw on
            // a null reference and would print "null% off" if the field were null.
            holder.price.setText(mDisplayedValues.get(position).percentvalue +"% off");
            // goldratepercent is displayed with the currency prefix like a price, not with a
            // percent sign.
            holder.productprice2.setText(mContext.getString(R.string.curancy)+" "+mDisplayedValues.get(position).goldratepercent);
            // Both branches set a background, so a recycled holder never keeps the other lock
            // state from an earlier bind.
            if(ConstantsValue.IS_GoldUser){
                holder.goldlockIV.setBackgroundResource(R.drawable.goldunloack);
            }else{
                holder.goldlockIV.setBackgroundResource(R.drawable.lock);
            }

            String imageurl= mDisplayedValues.get(position).itemimage;
            if(mContext != null){
                // No placeholder or error image is configured, so a failed load leaves the view
                // without the item picture.
                Glide.with(mContext).load(imageurl).thumbnail(0.5f).into(holder.itemmaster);

            }
            // The strip listener is attached for every user but only acts for non-gold users.
            holder.blacklinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!ConstantsValue.IS_GoldUser) {
                        ConstantsValue.PlanType = "Gold";
                        // No extras are attached; the plan choice reaches SubscriptionPlan2 only
                        // through ConstantsValue.PlanType.
                        mContext.startActivity(new Intent(mContext, SubscriptionPlan2.class));
                    }
                }
            });

        }

        /**
         * Uses the same view ids as the first item adapter's holder; e_single_item_mainpage must
         * keep all ten ids, or the matching field stays null and binding throws a
         * NullPointerException.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout linearLayout2,blacklinear;
            TextView productname,productdisc,productprice,discountproductprice,price,productprice2;
            ImageView itemmaster,goldlockIV;

            public ViewHolder( View view) {
                super(view);
                linearLayout2= (LinearLayout)view.findViewById(R.id.itemmaster1);
                productname = (TextView) view.findViewById(R.id.productname);
                productdisc = (TextView)view.findViewById(R.id.productdisc);
                productprice = (TextView)view.findViewById(R.id.productprice);
                discountproductprice = (TextView)view.findViewById(R.id.discountproductprice);
                price = (TextView)view.findViewById(R.id.price);
                productprice2 = (TextView)view.findViewById(R.id.productprice2);
                itemmaster = (ImageView)view.findViewById(R.id.product1);
                blacklinear = (LinearLayout)view.findViewById(R.id.blacklinear);
                goldlockIV = (ImageView)view.findViewById(R.id.imageView6);
            }

        }

    }

    /**
     * Third item adapter with the same binding; from here on the numbered adapters name the row
     * container field linearLayout3.
     */
    public static class ItemMasterAdapter3  extends RecyclerView.Adapter<ItemMasterAdapter3.ViewHolder> {
        /**
         * Displayed items; read during binding and again at click time.
         */
        private final ArrayList<ItemMasterModel> mDisplayedValues;
        Context context;
        LayoutInflater inflater;
        Activity activity;

        /**
         * All four fields are set here and never reassigned; the inflater depends on context, so
         * context must be non-null when the adapter is built.
         */
        public ItemMasterAdapter3(Context context, Activity activity, ArrayList<ItemMasterModel> newItemMasterModel) {
            this.mDisplayedValues = newItemMasterModel;
            this.context = context;
            this.activity = activity;
            inflater = LayoutInflater.from(context);

        }

        /**
         * Returns the inner ViewHolder type; the layout is inflated without attaching so
         * RecyclerView controls when the row is added.
         */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.e_single_item_mainpage, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Row count equals list size; items added without notifying the adapter stay unseen.
         */
        @Override
        public int getItemCount() {
            return mDisplayedValues.size();
        }

        /**
         * Every view value comes from mDisplayedValues.get(position), read afresh for each view
         * rather than once per bind.
         */
        @Override
        public void onBindViewHolder(ItemMasterAdapter3.ViewHolder holder, final int position) {

            holder.linearLayout3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tapped item's main and first sub category become the global current
                    // category before the item is loaded.
                    ConstantsValue.MainCatID = mDisplayedValues.get(position).maincatid;
                    ConstantsValue.SubCatID1 = mDisplayedValues.get(position).subcatid1;
                    // activity, not context, is handed on here, so LoadItemMaster1 always gets an
                    // Activity even when context is some other Context.
                    SQLOperation.LoadItemMaster1(mDisplayedValues.get(position).id,activity);
                }
            });

            // The title line shows the main category name, not the item name; the item name goes
            // into the description view below.
            holder.productname.setText(mDisplayedValues.get(position).maincatname);
            holder.productdisc.setText(mDisplayedValues.get(position).itemname +"\n");
            // Example with currency string C and discountrate 999: the text becomes "C 999".
            holder.productprice.setText(context.getString(R.string.curancy) +" "+mDisplayedValues.get(position).discountrate);
            holder.discountproductprice.setText(context.getString(R.string.curancy)+" "+mDisplayedValues.get(position).rate);
            holder.price.setText(mDisplayedValues.get(position).percentvalue +"% off");
            holder.productprice2.setText(context.getString(R.string.curancy)+" "+mDisplayedValues.get(position).goldratepercent);
            // The true branch uses goldunloack and the false branch uses lock, both as backgrounds
            // of goldlockIV.
            if(ConstantsValue.IS_GoldUser){
                holder.goldlockIV.setBackgroundResource(R.drawable.goldunloack);
            }else{
                holder.goldlockIV.setBackgroundResource(R.drawable.lock);
            }
            String imageurl= mDisplayedValues.get(position).itemimage;
            if(context != null){
                // Glide.with ties the request to the context's lifecycle, so when context is an
                // Activity, pending loads stop once it is destroyed.
                Glide.with(context).load(imageurl).thumbnail(0.5f).into(holder.itemmaster);
            }
            holder.blacklinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The negated check means tapping the strip as a gold user does nothing at
                    // all.
                    if(!ConstantsValue.IS_GoldUser) {
                        ConstantsValue.PlanType = "Gold";
                        // Opens SubscriptionPlan2 on top of the current screen; nothing is
                        // finished here, so Back returns to this list.
                        context.startActivity(new Intent(context, SubscriptionPlan2.class));
                    }
                }
            });


        }

        /**
         * Caches the ten views the bind method writes to, looked up once per inflated row.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout linearLayout3,blacklinear;
            TextView productname,productdisc,productprice,discountproductprice,price,productprice2;
            ImageView itemmaster,goldlockIV;

            public ViewHolder( View view) {
                super(view);
                linearLayout3= (LinearLayout)view.findViewById(R.id.itemmaster1);

                productname = (TextView) view.findViewById(R.id.productname);
                productdisc = (TextView)view.findViewById(R.id.productdisc);
                productprice = (TextView)view.findViewById(R.id.productprice);
                discountproductprice = (TextView)view.findViewById(R.id.discountproductprice);
                price = (TextView)view.findViewById(R.id.price);
                productprice2 = (TextView)view.findViewById(R.id.productprice2);
                itemmaster = (ImageView)view.findViewById(R.id.product1);
                blacklinear = (LinearLayout)view.findViewById(R.id.blacklinear);
                goldlockIV = (ImageView)view.findViewById(R.id.imageView6);

            }
        }

    }

    /**
     * Fourth item adapter; its binding, layout and tap handling match the third one line for line.
     */
    public static class ItemMasterAdapter4  extends RecyclerView.Adapter<ItemMasterAdapter4.ViewHolder> {
        private final ArrayList<ItemMasterModel> mDisplayedValues;
        Context context;
        LayoutInflater inflater;
        Activity activity;

        /**
         * The inflater is built from context once; LayoutInflater.from needs a non-null context.
         */
        public ItemMasterAdapter4(Context context, Activity activity, ArrayList<ItemMasterModel> newItemMasterModel) {
            this.mDisplayedValues = newItemMasterModel;
            this.context = context;
            this.activity = activity;
            inflater = LayoutInflater.from(context);

        }

        /**
         * Every view type gets the same row layout because viewType is never examined.
         */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.e_single_item_mainpage, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Reports the current size of the shared list on each call.
         */
        @Override
        public int getItemCount() {
            return mDisplayedValues.size();
        }

        @Override
        public void onBindViewHolder(ItemMasterAdapter4.ViewHolder holder, final int position) {

            // A fresh listener per bind captures this position; the list lookup inside happens
            // only when the row is tapped.
            holder.linearLayout3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Overwrites the global main category id; later screens see the value of the
                    // last tapped item.
                    ConstantsValue.MainCatID = mDisplayedValues.get(position).maincatid;
                    ConstantsValue.SubCatID1 = mDisplayedValues.get(position).subcatid1;
                    SQLOperation.LoadItemMaster1(mDisplayedValues.get(position).id,activity);
                }
            });

            holder.productname.setText(mDisplayedValues.get(position).maincatname);
            holder.productdisc.setText(mDisplayedValues.get(position).itemname +"\n");
            // discountrate appears in productprice, rate in discountproductprice and
            // goldratepercent in productprice2, each after the currency string and one space.
            holder.productprice.setText(context.getString(R.string.curancy) +" "+mDisplayedValues.get(position).discountrate);
            holder.discountproductprice.setText(context.getString(R.string.curancy)+" "+mDisplayedValues.get(position).rate);
            // No arithmetic here: the text is percentvalue with "% off" appended.
            holder.price.setText(mDisplayedValues.get(position).percentvalue +"% off");
            holder.productprice2.setText(context.getString(R.string.curancy)+" "+mDisplayedValues.get(position).goldratepercent);
            // Because the icon is chosen at bind time, rebinding visible rows after IS_GoldUser
            // changes is what refreshes the lock.
            if(ConstantsValue.IS_GoldUser){
                holder.goldlockIV.setBackgroundResource(R.drawable.goldunloack);
            }else{
                holder.goldlockIV.setBackgroundResource(R.drawable.lock);
            }
            String imageurl= mDisplayedValues.get(position).itemimage;
            if(context != null){
                // Half-size thumbnail first, full image after; the request replaces any earlier
                // one on this ImageView.
                Glide.with(context).load(imageurl).thumbnail(0.5f).into(holder.itemmaster);
            }
            holder.blacklinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only users without gold status are sent to the plan screen.
                    if(!ConstantsValue.IS_GoldUser) {
                        // PlanType is written before the screen starts, so the value is already in
                        // place when SubscriptionPlan2 opens.
                        ConstantsValue.PlanType = "Gold";
                        context.startActivity(new Intent(context, SubscriptionPlan2.class));
                    }
                }
            });


        }

        /**
         * The field set mirrors the earlier holders; linearLayout3 is the itemmaster1 container
         * that receives the item-loading listener.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout linearLayout3,blacklinear;
            TextView productname,productdisc,productprice,discountproductprice,price,productprice2;
            ImageView itemmaster,goldlockIV;

            public ViewHolder( View view) {
                super(view);
                linearLayout3= (LinearLayout)view.findViewById(R.id.itemmaster1);

                productname = (TextView) view.findViewById(R.id.productname);
                productdisc = (TextView)view.findViewById(R.id.productdisc);
                productprice = (TextView)view.findViewById(R.id.productprice);
                discountproductprice = (TextView)view.findViewById(R.id.discountproductprice);
                price = (TextView)view.findViewById(R.id.price);
                productprice2 = (TextView)view.findViewById(R.id.productprice2);
                itemmaster = (ImageView)view.findViewById(R.id.product1);
                blacklinear = (LinearLayout)view.findViewById(R.id.blacklinear);
                goldlockIV = (ImageView)view.findViewById(R.id.imageView6);

            }
        }

    }

    /**
     * Fifth item adapter; same layout, texts, lock icon and tap routes as the adapters above.
     */
    public static class ItemMasterAdapter5  extends RecyclerView.Adapter<ItemMasterAdapter5.ViewHolder> {
        /**
         * The reference is final, so the adapter can't switch to another list; callers edit this
         * list and notify, or build a new adapter.
         */
        private final ArrayList<ItemMasterModel> mDisplayedValues;
        Context context;
        LayoutInflater inflater;
        Activity activity;

        /**
         * Takes both a Context and an Activity; the Activity is used only when a row is tapped.
         */
        public ItemMasterAdapter5(Context context, Activity activity, ArrayList<ItemMasterModel> newItemMasterModel) {
            this.mDisplayedValues = newItemMasterModel;
            this.context = context;
            this.activity = activity;
            inflater = LayoutInflater.from(context);

        }

        /**
         * inflate with parent and false returns the row root, which becomes the holder's itemView.
         */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.e_single_item_mainpage, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return mDisplayedValues.size();
        }

        /**
         * Rebinds everything for position, including both click listeners.
         */
        @Override
        public void onBindViewHolder(ItemMasterAdapter5.ViewHolder holder, final int position) {

            holder.linearLayout3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The category fields are static, so several adapters on screen share them and
                    // the most recent tap wins.
                    ConstantsValue.MainCatID = mDisplayedValues.get(position).maincatid;
                    ConstantsValue.SubCatID1 = mDisplayedValues.get(position).subcatid1;
                    // LoadItemMaster1 receives the item id and activity; what it loads or opens is
                    // decided inside that call.
                    SQLOperation.LoadItemMaster1(mDisplayedValues.get(position).id,activity);
                }
            });

            holder.productname.setText(mDisplayedValues.get(position).maincatname);
            holder.productdisc.setText(mDisplayedValues.get(position).itemname +"\n");
            // Currency prefix, a space, then discountrate, e.g. "C 250" for discountrate 250 and
            // currency string C.
            holder.productprice.setText(context.getString(R.string.curancy) +" "+mDisplayedValues.get(position).discountrate);
            holder.discountproductprice.setText(context.getString(R.string.curancy)+" "+mDisplayedValues.get(position).rate);
            holder.price.setText(mDisplayedValues.get(position).percentvalue +"% off");
            holder.productprice2.setText(context.getString(R.string.curancy)+" "+mDisplayedValues.get(position).goldratepercent);
            // Chooses the lock background from the static gold flag at bind time.
            if(ConstantsValue.IS_GoldUser){
                holder.goldlockIV.setBackgroundResource(R.drawable.goldunloack);
            }else{
                holder.goldlockIV.setBackgroundResource(R.drawable.lock);
            }
            String imageurl= mDisplayedValues.get(position).itemimage;
            if(context != null){
                // Skipped only when context is null; otherwise itemimage goes straight to Glide
                // with no base URL added.
                Glide.with(context).load(imageurl).thumbnail(0.5f).into(holder.itemmaster);
            }
            // Set on every bind even for gold users, for whom the tap then does nothing.
            holder.blacklinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!ConstantsValue.IS_GoldUser) {
                        ConstantsValue.PlanType = "Gold";
                        // Starts the subscription screen with an intent that holds only its target
                        // class.
                        context.startActivity(new Intent(context, SubscriptionPlan2.class));
                    }
                }
            });


        }

        /**
         * One holder per inflated row, reused by RecyclerView for whichever position it is bound
         * to next.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout linearLayout3,blacklinear;
            TextView productname,productdisc,productprice,discountproductprice,price,productprice2;
            ImageView itemmaster,goldlockIV;

            public ViewHolder( View view) {
                super(view);
                linearLayout3= (LinearLayout)view.findViewById(R.id.itemmaster1);

                productname = (TextView) view.findViewById(R.id.productname);
                productdisc = (TextView)view.findViewById(R.id.productdisc);
                productprice = (TextView)view.findViewById(R.id.productprice);
                discountproductprice = (TextView)view.findViewById(R.id.discountproductprice);
                price = (TextView)view.findViewById(R.id.price);
                productprice2 = (TextView)view.findViewById(R.id.productprice2);
                itemmaster = (ImageView)view.findViewById(R.id.product1);
                blacklinear = (LinearLayout)view.findViewById(R.id.blacklinear);
                goldlockIV = (ImageView)view.findViewById(R.id.imageView6);

            }
        }

    }

    /**
     * Sixth item adapter; binds the same ten views from ItemMasterModel and routes taps the same
     * way as ItemMasterAdapter.
     */
    public static class ItemMasterAdapter6  extends RecyclerView.Adapter<ItemMasterAdapter6.ViewHolder> {
        private final ArrayList<ItemMasterModel> mDisplayedValues;
        Context context;
        LayoutInflater inflater;
        Activity activity;

        /**
         * No copy of the list is made; the adapter and the caller share one ArrayList, so caller
         * edits must be followed by a notify call.
         */
        public ItemMasterAdapter6(Context context, Activity activity, ArrayList<ItemMasterModel> newItemMasterModel) {
            this.mDisplayedValues = newItemMasterModel;
            this.context = context;
            this.activity = activity;
            inflater = LayoutInflater.from(context);

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.e_single_item_mainpage, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Zero when the caller passes an empty list, in which case RecyclerView shows no rows and
         * never calls onBindViewHolder.
         */
        @Override
        public int getItemCount() {
            return mDisplayedValues.size();
        }

        /**
         * The order of steps inside the bind doesn't affect what is shown; each view is set
         * independently from the same item.
         */
        @Override
        public void onBindViewHolder(ItemMasterAdapter6.ViewHolder holder, final int position) {

            holder.linearLayout3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stored globally before the load call, so the step that follows can find the
                    // category without it being passed as an argument.
                    ConstantsValue.MainCatID = mDisplayedValues.get(position).maincatid;
                    ConstantsValue.SubCatID1 = mDisplayedValues.get(position).subcatid1;
                    SQLOperation.LoadItemMaster1(mDisplayedValues.get(position).id,activity);
                }
            });

            holder.productname.setText(mDisplayedValues.get(position).maincatname);
            holder.productdisc.setText(mDisplayedValues.get(position).itemname +"\n");
            // With discountrate 1200 the view reads the currency string, a space and 1200; the
            // value is shown exactly as the model holds it.
            holder.productprice.setText(context.getString(R.string.curancy) +" "+mDisplayedValues.get(position).discountrate);
            holder.discountproductprice.setText(context.getString(R.string.curancy)+" "+mDisplayedValues.get(position).rate);
            holder.price.setText(mDisplayedValues.get(position).percentvalue +"% off");
            holder.productprice2.setText(context.getString(R.string.curancy)+" "+mDisplayedValues.get(position).goldratepercent);
            // Both branches set a background, so recycled rows never keep a stale lock state from
            // another bind.
            if(ConstantsValue.IS_GoldUser){
                holder.goldlockIV.setBackgroundResource(R.drawable.goldunloack);
            }else{
                holder.goldlockIV.setBackgroundResource(R.drawable.lock);
            }
            String imageurl= mDisplayedValues.get(position).itemimage;
            if(context != null){
                // Glide cancels the previous load on holder.itemmaster before starting this one,
                // keeping fast scrolling from showing mixed pictures.
                Glide.with(context).load(imageurl).thumbnail(0.5f).into(holder.itemmaster);
            }
            holder.blacklinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Acts for non-gold users only; a gold user's tap on the strip is ignored.
                    if(!ConstantsValue.IS_GoldUser) {
                        ConstantsValue.PlanType = "Gold";
                        context.startActivity(new Intent(context, SubscriptionPlan2.class));
                    }
                }
            });


        }

        /**
         * Holds references found once per row view; binding writes into these fields instead of
         * searching the layout again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout linearLayout3,blacklinear;
            TextView productname,productdisc,productprice,discountproductprice,price,productprice2;
            ImageView itemmaster,goldlockIV;

            public ViewHolder( View view) {
                super(view);
                linearLayout3= (LinearLayout)view.findViewById(R.id.itemmaster1);

                productname = (TextView) view.findViewById(R.id.productname);
                productdisc = (TextView)view.findViewById(R.id.productdisc);
                productprice = (TextView)view.findViewById(R.id.productprice);
                discountproductprice = (TextView)view.findViewById(R.id.discountproductprice);
                price = (TextView)view.findViewById(R.id.price);
                productprice2 = (TextView)view.findViewById(R.id.productprice2);
                itemmaster = (ImageView)view.findViewById(R.id.product1);
                blacklinear = (LinearLayout)view.findViewById(R.id.blacklinear);
                goldlockIV = (ImageView)view.findViewById(R.id.imageView6);
            }
        }

    }

    /**
     * Seventh item adapter with the same behaviour; each numbered class is its own type, so its
     * ViewHolder can't be handed to another adapter.
     */
    public static class ItemMasterAdapter7  extends RecyclerView.Adapter<ItemMasterAdapter7.ViewHolder> {
        /**
         * Items shown in order: position n displays mDisplayedValues.get(n).
         */
        private final ArrayList<ItemMasterModel> mDisplayedValues;
        Context context;
        LayoutInflater inflater;
        Activity activity;

        public ItemMasterAdapter7(Context context, Activity activity, ArrayList<ItemMasterModel> newItemMasterModel) {
            this.mDisplayedValues = newItemMasterModel;
            this.context = context;
            this.activity = activity;
            inflater = LayoutInflater.from(context);

        }

        /**
         * Creates rows from e_single_item_mainpage for every position, since only one row type
         * exists.
         */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.e_single_item_mainpage, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return mDisplayedValues.size();
        }

        @Override
        public void onBindViewHolder(ItemMasterAdapter7.ViewHolder holder, final int position) {

            // Container tap; it reads the item at the captured position when the tap happens, not
            // when the row was bound.
            holder.linearLayout3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConstantsValue.MainCatID = mDisplayedValues.get(position).maincatid;
                    ConstantsValue.SubCatID1 = mDisplayedValues.get(position).subcatid1;
                    // The activity given at construction, not the row view's context, is what
                    // LoadItemMaster1 receives.
                    SQLOperation.LoadItemMaster1(mDisplayedValues.get(position).id,activity);
                }
            });

            holder.productname.setText(mDisplayedValues.get(position).maincatname);
            // itemname is followed by a newline, adding a line break after the name inside
            // productdisc.
            holder.productdisc.setText(mDisplayedValues.get(position).itemname +"\n");
            holder.productprice.setText(context.getString(R.string.curancy) +" "+mDisplayedValues.get(position).discountrate);
            holder.discountproductprice.setText(context.getString(R.string.curancy)+" "+mDisplayedValues.get(position).rate);
            holder.price.setText(mDisplayedValues.get(position).percentvalue +"% off");
            // productprice2 gets goldratepercent with the currency prefix, e.g. "C 350" for a
            // value of 350 and currency string C.
            holder.productprice2.setText(context.getString(R.string.curancy)+" "+mDisplayedValues.get(position).goldratepercent);
            if(ConstantsValue.IS_GoldUser){
                holder.goldlockIV.setBackgroundResource(R.drawable.goldunloack);
            }else{
                holder.goldlockIV.setBackgroundResource(R.drawable.lock);
            }
            String imageurl= mDisplayedValues.get(position).itemimage;
            // A null context skips the image load and leaves the ImageView showing whatever it
            // showed before.
            if(context != null){
                Glide.with(context).load(imageurl).thumbnail(0.5f).into(holder.itemmaster);
            }
            holder.blacklinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!ConstantsValue.IS_GoldUser) {
                        // The plan type is always "Gold" for this strip, whatever item the row
                        // shows.
                        ConstantsValue.PlanType = "Gold";
                        context.startActivity(new Intent(context, SubscriptionPlan2.class));
                    }
                }
            });


        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout linearLayout3,blacklinear;
            TextView productname,productdisc,productprice,discountproductprice,price,productprice2;
            ImageView itemmaster,goldlockIV;

            public ViewHolder( View view) {
                super(view);
                // Row container looked up by itemmaster1; the item-loading click listener is
                // attached to it during binding.
                linearLayout3= (LinearLayout)view.findViewById(R.id.itemmaster1);

                productname = (TextView) view.findViewById(R.id.productname);
                productdisc = (TextView)view.findViewById(R.id.productdisc);
                productprice = (TextView)view.findViewById(R.id.productprice);
                discountproductprice = (TextView)view.findViewById(R.id.discountproductprice);
                price = (TextView)view.findViewById(R.id.price);
                productprice2 = (TextView)view.findViewById(R.id.productprice2);
                itemmaster = (ImageView)view.findViewById(R.id.product1);
                blacklinear = (LinearLayout)view.findViewById(R.id.blacklinear);
                goldlockIV = (ImageView)view.findViewById(R.id.imageView6);
            }
        }

    }

    /**
     * Eighth item adapter with the shared row binding and tap handling.
     */
    public static class ItemMasterAdapter8  extends RecyclerView.Adapter<ItemMasterAdapter8.ViewHolder> {
        private final ArrayList<ItemMasterModel> mDisplayedValues;
        Context context;
        LayoutInflater inflater;
        Activity activity;

        /**
         * Stores context, activity and list, then builds one LayoutInflater that every row of this
         * adapter reuses.
         */
        public ItemMasterAdapter8(Context context, Activity activity, ArrayList<ItemMasterModel> newItemMasterModel) {
            this.mDisplayedValues = newItemMasterModel;
            this.context = context;
            this.activity = activity;
            inflater = LayoutInflater.from(context);

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.e_single_item_mainpage, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return mDisplayedValues.size();
        }

        /**
         * Reuses the holder's views: every text, the lock icon, the picture and both listeners are
         * replaced for this position.
         */
        @Override
        public void onBindViewHolder(ItemMasterAdapter8.ViewHolder holder, final int position) {

            holder.linearLayout3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConstantsValue.MainCatID = mDisplayedValues.get(position).maincatid;
                    // SubCatID1 is taken from the same tapped item as MainCatID, so the two
                    // globals always describe one item after a tap.
                    ConstantsValue.SubCatID1 = mDisplayedValues.get(position).subcatid1;
                    SQLOperation.LoadItemMaster1(mDisplayedValues.get(position).id,activity);
                }
            });

            // maincatname goes in the top text; an empty string leaves that line blank rather than
            // hiding it.
            holder.productname.setText(mDisplayedValues.get(position).maincatname);
            holder.productdisc.setText(mDisplayedValues.get(position).itemname +"\n");
            holder.productprice.setText(context.getString(R.string.curancy) +" "+mDisplayedValues.get(position).discountrate);
            holder.discountproductprice.setText(context.getString(R.string.curancy)+" "+mDisplayedValues.get(position).rate);
            // The percentage is taken as stored and followed by "% off"; a value of 0 would read
            // "0% off".
            holder.price.setText(mDisplayedValues.get(position).percentvalue +"% off");
            holder.productprice2.setText(context.getString(R.string.curancy)+" "+mDisplayedValues.get(position).goldratepercent);
            // Gold users see goldunloack as the icon background, every other user sees lock.
            if(ConstantsValue.IS_GoldUser){
                holder.goldlockIV.setBackgroundResource(R.drawable.goldunloack);
            }else{
                holder.goldlockIV.setBackgroundResource(R.drawable.lock);
            }
            // itemimage is passed to Glide unchanged; no base URL is prefixed here, unlike the
            // blog and workout adapters below.
            String imageurl= mDisplayedValues.get(position).itemimage;
            if(context != null){
                Glide.with(context).load(imageurl).thumbnail(0.5f).into(holder.itemmaster);
            }
            holder.blacklinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!ConstantsValue.IS_GoldUser) {
                        ConstantsValue.PlanType = "Gold";
                        // Opens SubscriptionPlan2 from context; the tap reaches this line only
                        // when IS_GoldUser is false.
                        context.startActivity(new Intent(context, SubscriptionPlan2.class));
                    }
                }
            });


        }

        /**
         * Same ten lookups as the other item holders, by the same ids.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout linearLayout3,blacklinear;
            TextView productname,productdisc,productprice,discountproductprice,price,productprice2;
            ImageView itemmaster,goldlockIV;

            public ViewHolder( View view) {
                super(view);
                linearLayout3= (LinearLayout)view.findViewById(R.id.itemmaster1);

                productname = (TextView) view.findViewById(R.id.productname);
                productdisc = (TextView)view.findViewById(R.id.productdisc);
                productprice = (TextView)view.findViewById(R.id.productprice);
                discountproductprice = (TextView)view.findViewById(R.id.discountproductprice);
                price = (TextView)view.findViewById(R.id.price);
                productprice2 = (TextView)view.findViewById(R.id.productprice2);
                itemmaster = (ImageView)view.findViewById(R.id.product1);
                blacklinear = (LinearLayout)view.findViewById(R.id.blacklinear);
                goldlockIV = (ImageView)view.findViewById(R.id.imageView6);
            }
        }

    }

    /**
     * Ninth item adapter; same layout, fields and listeners as the others.
     */
    public static class ItemMasterAdapter9  extends RecyclerView.Adapter<ItemMasterAdapter9.ViewHolder> {
        /**
         * Source of every row; its size sets the row count and its entries feed both binding and
         * the tap handlers.
         */
        private final ArrayList<ItemMasterModel> mDisplayedValues;
        Context context;
        LayoutInflater inflater;
        Activity activity;

        public ItemMasterAdapter9(Context context, Activity activity, ArrayList<ItemMasterModel> newItemMasterModel) {
            this.mDisplayedValues = newItemMasterModel;
            this.context = context;
            this.activity = activity;
            inflater = LayoutInflater.from(context);

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.e_single_item_mainpage, parent, false);
            return new ViewHolder(view);
        }

        /**
         * List size, read each time RecyclerView asks, so it follows later edits once the adapter
         * is notified.
         */
        @Override
        public int getItemCount() {
            return mDisplayedValues.size();
        }

        @Override
        public void onBindViewHolder(ItemMasterAdapter9.ViewHolder holder, final int position) {

            // Tap handler for the row container; it carries no state besides the captured
            // position.
            holder.linearLayout3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sets the two global category ids and then hands the item id and activity to
                    // LoadItemMaster1, in that order.
                    ConstantsValue.MainCatID = mDisplayedValues.get(position).maincatid;
                    ConstantsValue.SubCatID1 = mDisplayedValues.get(position).subcatid1;
                    SQLOperation.LoadItemMaster1(mDisplayedValues.get(position).id,activity);
                }
            });

            holder.productname.setText(mDisplayedValues.get(position).maincatname);
            holder.productdisc.setText(mDisplayedValues.get(position).itemname +"\n");
            holder.productprice.setText(context.getString(R.string.curancy) +" "+mDisplayedValues.get(position).discountrate);
            // discountproductprice shows rate, the value that sits opposite discountrate in
            // productprice.
            holder.discountproductprice.setText(context.getString(R.string.curancy)+" "+mDisplayedValues.get(position).rate);
            holder.price.setText(mDisplayedValues.get(position).percentvalue +"% off");
            holder.productprice2.setText(context.getString(R.string.curancy)+" "+mDisplayedValues.get(position).goldratepercent);
            // Gold status decides the lock picture on each bind.
            if(ConstantsValue.IS_GoldUser){
                holder.goldlockIV.setBackgroundResource(R.drawable.goldunloack);
            }else{
                holder.goldlockIV.setBackgroundResource(R.drawable.lock);
            }
            String imageurl= mDisplayedValues.get(position).itemimage;
            if(context != null){
                // thumbnail(0.5f) asks Glide for a half-size version to show while the full-size
                // image loads.
                Glide.with(context).load(imageurl).thumbnail(0.5f).into(holder.itemmaster);
            }
            // The black strip has its own listener, separate from the item container's, and only
            // it leads to the plan screen.
            holder.blacklinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!ConstantsValue.IS_GoldUser) {
                        ConstantsValue.PlanType = "Gold";
                        context.startActivity(new Intent(context, SubscriptionPlan2.class));
                    }
                }
            });


        }

        /**
         * Field names follow the layout ids except linearLayout3 (itemmaster1), itemmaster
         * (product1) and goldlockIV (imageView6).
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout linearLayout3,blacklinear;
            TextView productname,productdisc,productprice,discountproductprice,price,productprice2;
            ImageView itemmaster,goldlockIV;

            public ViewHolder( View view) {
                super(view);
                linearLayout3= (LinearLayout)view.findViewById(R.id.itemmaster1);

                productname = (TextView) view.findViewById(R.id.productname);
                productdisc = (TextView)view.findViewById(R.id.productdisc);
                productprice = (TextView)view.findViewById(R.id.productprice);
                discountproductprice = (TextView)view.findViewById(R.id.discountproductprice);
                price = (TextView)view.findViewById(R.id.price);
                productprice2 = (TextView)view.findViewById(R.id.productprice2);
                itemmaster = (ImageView)view.findViewById(R.id.product1);
                blacklinear = (LinearLayout)view.findViewById(R.id.blacklinear);
                goldlockIV = (ImageView)view.findViewById(R.id.imageView6);
            }
        }

    }

    /**
     * Tenth item adapter; shares layout, binding and tap logic with the adapters above.
     */
    public static class ItemMasterAdapter10  extends RecyclerView.Adapter<ItemMasterAdapter10.ViewHolder> {
        private final ArrayList<ItemMasterModel> mDisplayedValues;
        Context context;
        LayoutInflater inflater;
        Activity activity;

        /**
         * activity is kept only for LoadItemMaster1; context covers inflation, resources, Glide
         * and starting the plan screen.
         */
        public ItemMasterAdapter10(Context context, Activity activity, ArrayList<ItemMasterModel> newItemMasterModel) {
            this.mDisplayedValues = newItemMasterModel;
            this.context = context;
            this.activity = activity;
            inflater = LayoutInflater.from(context);

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.e_single_item_mainpage, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Returns the size of the list given at construction, including any later changes made to
         * that list.
         */
        @Override
        public int getItemCount() {
            return mDisplayedValues.size();
        }

        /**
         * Fills the row at position and rewires both tap targets for it.
         */
        @Override
        public void onBindViewHolder(ItemMasterAdapter10.ViewHolder holder, final int position) {

            holder.linearLayout3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tapped row's category ids replace the globals first; LoadItemMaster1
                    // runs after that.
                    ConstantsValue.MainCatID = mDisplayedValues.get(position).maincatid;
                    ConstantsValue.SubCatID1 = mDisplayedValues.get(position).subcatid1;
                    SQLOperation.LoadItemMaster1(mDisplayedValues.get(position).id,activity);
                }
            });

            holder.productname.setText(mDisplayedValues.get(position).maincatname);
            holder.productdisc.setText(mDisplayedValues.get(position).itemname +"\n");
            // Example: discountrate "49.99" shows as the currency string, a space and 49.99; any
            // formatting comes from the model value itself.
            holder.productprice.setText(context.getString(R.string.curancy) +" "+mDisplayedValues.get(position).discountrate);
            holder.discountproductprice.setText(context.getString(R.string.curancy)+" "+mDisplayedValues.get(position).rate);
            holder.price.setText(mDisplayedValues.get(position).percentvalue +"% off");
            holder.productprice2.setText(context.getString(R.string.curancy)+" "+mDisplayedValues.get(position).goldratepercent);
            // Read at bind: the icon won't flip by itself if gold status changes while rows are on
            // screen.
            if(ConstantsValue.IS_GoldUser){
                holder.goldlockIV.setBackgroundResource(R.drawable.goldunloack);
            }else{
                holder.goldlockIV.setBackgroundResource(R.drawable.lock);
            }
            String imageurl= mDisplayedValues.get(position).itemimage;
            if(context != null){
                // Each bind starts a new request that replaces any pending one on the same
                // ImageView.
                Glide.with(context).load(imageurl).thumbnail(0.5f).into(holder.itemmaster);
            }
            holder.blacklinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap on the strip acts only for non-gold users.
                    if(!ConstantsValue.IS_GoldUser) {
                        ConstantsValue.PlanType = "Gold";
                        context.startActivity(new Intent(context, SubscriptionPlan2.class));
                    }
                }
            });


        }

        /**
         * Caches child views so onBindViewHolder doesn't repeat findViewById for each row.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout linearLayout3,blacklinear;
            TextView productname,productdisc,productprice,discountproductprice,price,productprice2;
            ImageView itemmaster,goldlockIV;

            public ViewHolder( View view) {
                super(view);
                linearLayout3= (LinearLayout)view.findViewById(R.id.itemmaster1);

                productname = (TextView) view.findViewById(R.id.productname);
                productdisc = (TextView)view.findViewById(R.id.productdisc);
                productprice = (TextView)view.findViewById(R.id.productprice);
                discountproductprice = (TextView)view.findViewById(R.id.discountproductprice);
                price = (TextView)view.findViewById(R.id.price);
                productprice2 = (TextView)view.findViewById(R.id.productprice2);
                itemmaster = (ImageView)view.findViewById(R.id.product1);
                blacklinear = (LinearLayout)view.findViewById(R.id.blacklinear);
                goldlockIV = (ImageView)view.findViewById(R.id.imageView6);

            }
        }

    }

    /**
     * Eleventh item adapter with the shared row behaviour.
     */
    public static class ItemMasterAdapter11  extends RecyclerView.Adapter<ItemMasterAdapter11.ViewHolder> {
        /**
         * Held by reference; a null list would throw as soon as RecyclerView asks for the count.
         */
        private final ArrayList<ItemMasterModel> mDisplayedValues;
        Context context;
        LayoutInflater inflater;
        Activity activity;

        public ItemMasterAdapter11(Context context, Activity activity, ArrayList<ItemMasterModel> newItemMasterModel) {
            this.mDisplayedValues = newItemMasterModel;
            this.context = context;
            this.activity = activity;
            inflater = LayoutInflater.from(context);

        }

        /**
         * Inflates without attaching; RecyclerView adds the row when it lays it out.
         */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.e_single_item_mainpage, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return mDisplayedValues.size();
        }

        @Override
        public void onBindViewHolder(ItemMasterAdapter11.ViewHolder holder, final int position) {

            // The captured position is fixed for this bind; RecyclerView rebinds a holder whenever
            // it shows it at another position.
            holder.linearLayout3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConstantsValue.MainCatID = mDisplayedValues.get(position).maincatid;
                    ConstantsValue.SubCatID1 = mDisplayedValues.get(position).subcatid1;
                    // Loading starts only after the two category globals hold this row's values.
                    SQLOperation.LoadItemMaster1(mDisplayedValues.get(position).id,activity);
                }
            });

            holder.productname.setText(mDisplayedValues.get(position).maincatname);
            // The description shows itemname followed by a newline.
            holder.productdisc.setText(mDisplayedValues.get(position).itemname +"\n");
            holder.productprice.setText(context.getString(R.string.curancy) +" "+mDisplayedValues.get(position).discountrate);
            holder.discountproductprice.setText(context.getString(R.string.curancy)+" "+mDisplayedValues.get(position).rate);
            holder.price.setText(mDisplayedValues.get(position).percentvalue +"% off");
            // goldratepercent appears as a price with the currency prefix in front.
            holder.productprice2.setText(context.getString(R.string.curancy)+" "+mDisplayedValues.get(position).goldratepercent);
            if(ConstantsValue.IS_GoldUser){
                holder.goldlockIV.setBackgroundResource(R.drawable.goldunloack);
            }else{
                holder.goldlockIV.setBackgroundResource(R.drawable.lock);
            }
            String imageurl= mDisplayedValues.get(position).itemimage;
            // A null context skips loading, so the ImageView keeps its previous image.
            if(context != null){
                Glide.with(context).load(imageurl).thumbnail(0.5f).into(holder.itemmaster);
            }
            holder.blacklinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!ConstantsValue.IS_GoldUser) {
                        // "Gold" is written to PlanType just before the plan screen starts.
                        ConstantsValue.PlanType = "Gold";
                        context.startActivity(new Intent(context, SubscriptionPlan2.class));
                    }
                }
            });


        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout linearLayout3,blacklinear;
            TextView productname,productdisc,productprice,discountproductprice,price,productprice2;
            ImageView itemmaster,goldlockIV;

            public ViewHolder( View view) {
                super(view);
                // The itemmaster1 container is the target of the item-loading listener.
                linearLayout3= (LinearLayout)view.findViewById(R.id.itemmaster1);

                productname = (TextView) view.findViewById(R.id.productname);
                productdisc = (TextView)view.findViewById(R.id.productdisc);
                productprice = (TextView)view.findViewById(R.id.productprice);
                discountproductprice = (TextView)view.findViewById(R.id.discountproductprice);
                price = (TextView)view.findViewById(R.id.price);
                productprice2 = (TextView)view.findViewById(R.id.productprice2);
                itemmaster = (ImageView)view.findViewById(R.id.product1);
                blacklinear = (LinearLayout)view.findViewById(R.id.blacklinear);
                goldlockIV = (ImageView)view.findViewById(R.id.imageView6);
            }

        }

    }

    /**
     * Twelfth item adapter; identical binding and routing.
     */
    public static class ItemMasterAdapter12  extends RecyclerView.Adapter<ItemMasterAdapter12.ViewHolder> {
        private final ArrayList<ItemMasterModel> mDisplayedValues;
        Context context;
        LayoutInflater inflater;
        Activity activity;

        /**
         * LayoutInflater.from(context) runs once here; a null context would fail at this point,
         * before any row is shown.
         */
        public ItemMasterAdapter12(Context context, Activity activity, ArrayList<ItemMasterModel> newItemMasterModel) {
            this.mDisplayedValues = newItemMasterModel;
            this.context = context;
            this.activity = activity;
            inflater = LayoutInflater.from(context);

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.e_single_item_mainpage, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return mDisplayedValues.size();
        }

        /**
         * Sets every view and both listeners, so a recycled holder shows only this row's data.
         */
        @Override
        public void onBindViewHolder(ItemMasterAdapter12.ViewHolder holder, final int position) {

            holder.linearLayout3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConstantsValue.MainCatID = mDisplayedValues.get(position).maincatid;
                    // The sub category id comes from subcatid1 of the same item as the main
                    // category id.
                    ConstantsValue.SubCatID1 = mDisplayedValues.get(position).subcatid1;
                    SQLOperation.LoadItemMaster1(mDisplayedValues.get(position).id,activity);
                }
            });

            // The top text is the main category name, not the item name.
            holder.productname.setText(mDisplayedValues.get(position).maincatname);
            holder.productdisc.setText(mDisplayedValues.get(position).itemname +"\n");
            holder.productprice.setText(context.getString(R.string.curancy) +" "+mDisplayedValues.get(position).discountrate);
            holder.discountproductprice.setText(context.getString(R.string.curancy)+" "+mDisplayedValues.get(position).rate);
            // Displays percentvalue followed by "% off"; e.g. 35 gives "35% off".
            holder.price.setText(mDisplayedValues.get(position).percentvalue +"% off");
            holder.productprice2.setText(context.getString(R.string.curancy)+" "+mDisplayedValues.get(position).goldratepercent);
            // Lock drawable: goldunloack when IS_GoldUser is true, lock otherwise.
            if(ConstantsValue.IS_GoldUser){
                holder.goldlockIV.setBackgroundResource(R.drawable.goldunloack);
            }else{
                holder.goldlockIV.setBackgroundResource(R.drawable.lock);
            }
            // The model's itemimage is used as is for the Glide load.
            String imageurl= mDisplayedValues.get(position).itemimage;
            if(context != null){
                Glide.with(context).load(imageurl).thumbnail(0.5f).into(holder.itemmaster);
            }
            holder.blacklinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!ConstantsValue.IS_GoldUser) {
                        ConstantsValue.PlanType = "Gold";
                        // context starts the plan screen; it has to be an Activity context because
                        // no new-task flag is set on the intent.
                        context.startActivity(new Intent(context, SubscriptionPlan2.class));
                    }
                }
            });


        }

        /**
         * Ten view references filled once per inflated row.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout linearLayout3,blacklinear;
            TextView productname,productdisc,productprice,discountproductprice,price,productprice2;
            ImageView itemmaster,goldlockIV;

            public ViewHolder( View view) {
                super(view);
                linearLayout3= (LinearLayout)view.findViewById(R.id.itemmaster1);

                productname = (TextView) view.findViewById(R.id.productname);
                productdisc = (TextView)view.findViewById(R.id.productdisc);
                productprice = (TextView)view.findViewById(R.id.productprice);
                discountproductprice = (TextView)view.findViewById(R.id.discountproductprice);
                price = (TextView)view.findViewById(R.id.price);
                productprice2 = (TextView)view.findViewById(R.id.productprice2);
                itemmaster = (ImageView)view.findViewById(R.id.product1);
                blacklinear = (LinearLayout)view.findViewById(R.id.blacklinear);
                goldlockIV = (ImageView)view.findViewById(R.id.imageView6);
            }

        }

    }

    /**
     * Thirteenth item adapter with the same layout and tap handling.
     */
    public static class ItemMasterAdapter13  extends RecyclerView.Adapter<ItemMasterAdapter13.ViewHolder> {
        /**
         * Items shown by this adapter; positions map directly to list indexes.
         */
        private final ArrayList<ItemMasterModel> mDisplayedValues;
        Context context;
        LayoutInflater inflater;
        Activity activity;

        public ItemMasterAdapter13(Context context, Activity activity, ArrayList<ItemMasterModel> newItemMasterModel) {
            this.mDisplayedValues = newItemMasterModel;
            this.context = context;
            this.activity = activity;
            inflater = LayoutInflater.from(context);

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.e_single_item_mainpage, parent, false);
            return new ViewHolder(view);
        }

        /**
         * The count comes straight from the list, with no header or footer rows added.
         */
        @Override
        public int getItemCount() {
            return mDisplayedValues.size();
        }

        @Override
        public void onBindViewHolder(ItemMasterAdapter13.ViewHolder holder, final int position) {

            // Container listener; it reads the item only when tapped.
            holder.linearLayout3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Global category ids first, then LoadItemMaster1 with the item id and
                    // activity.
                    ConstantsValue.MainCatID = mDisplayedValues.get(position).maincatid;
                    ConstantsValue.SubCatID1 = mDisplayedValues.get(position).subcatid1;
                    SQLOperation.LoadItemMaster1(mDisplayedValues.get(position).id,activity);
                }
            });

            holder.productname.setText(mDisplayedValues.get(position).maincatname);
            holder.productdisc.setText(mDisplayedValues.get(position).itemname +"\n");
            holder.productprice.setText(context.getString(R.string.curancy) +" "+mDisplayedValues.get(position).discountrate);
            // rate goes into discountproductprice with the currency prefix and one space.
            holder.discountproductprice.setText(context.getString(R.string.curancy)+" "+mDisplayedValues.get(position).rate);
            holder.price.setText(mDisplayedValues.get(position).percentvalue +"% off");
            holder.productprice2.setText(context.getString(R.string.curancy)+" "+mDisplayedValues.get(position).goldratepercent);
            // Picks the lock background from the static gold flag at bind time.
            if(ConstantsValue.IS_GoldUser){
                holder.goldlockIV.setBackgroundResource(R.drawable.goldunloack);
            }else{
                holder.goldlockIV.setBackgroundResource(R.drawable.lock);
            }
            String imageurl= mDisplayedValues.get(position).itemimage;
            if(context != null){
                // Half-size thumbnail shown first, then the full image replaces it.
                Glide.with(context).load(imageurl).thumbnail(0.5f).into(holder.itemmaster);
            }
            // Strip listener, separate from the container; only non-gold users see any effect.
            holder.blacklinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!ConstantsValue.IS_GoldUser) {
                        ConstantsValue.PlanType = "Gold";
                        context.startActivity(new Intent(context, SubscriptionPlan2.class));
                    }
                }
            });


        }

        /**
         * Holder with the same ten views as every other item adapter here.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout linearLayout3,blacklinear;
            TextView productname,productdisc,productprice,discountproductprice,price,productprice2;
            ImageView itemmaster,goldlockIV;

            public ViewHolder( View view) {
                super(view);
                linearLayout3= (LinearLayout)view.findViewById(R.id.itemmaster1);

                productname = (TextView) view.findViewById(R.id.productname);
                productdisc = (TextView)view.findViewById(R.id.productdisc);
                productprice = (TextView)view.findViewById(R.id.productprice);
                discountproductprice = (TextView)view.findViewById(R.id.discountproductprice);
                price = (TextView)view.findViewById(R.id.price);
                productprice2 = (TextView)view.findViewById(R.id.productprice2);
                itemmaster = (ImageView)view.findViewById(R.id.product1);
                blacklinear = (LinearLayout)view.findViewById(R.id.blacklinear);
                goldlockIV = (ImageView)view.findViewById(R.id.imageView6);
            }

        }

    }

    /**
     * Fourteenth item adapter with the same behaviour.
     */
    public static class ItemMasterAdapter14  extends RecyclerView.Adapter<ItemMasterAdapter14.ViewHolder> {
        private final ArrayList<ItemMasterModel> mDisplayedValues;
        Context context;
        LayoutInflater inflater;
        Activity activity;

        /**
         * Keeps the caller's list, context and activity; the inflater is created from context.
         */
        public ItemMasterAdapter14(Context context, Activity activity, ArrayList<ItemMasterModel> newItemMasterModel) {
            this.mDisplayedValues = newItemMasterModel;
            this.context = context;
            this.activity = activity;
            inflater = LayoutInflater.from(context);

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.e_single_item_mainpage, parent, false);
            return new ViewHolder(view);
        }

        /**
         * An empty list gives zero rows and no bind calls.
         */
        @Override
        public int getItemCount() {
            return mDisplayedValues.size();
        }

        /**
         * Writes all texts, the icon, the image and both listeners for the row at position.
         */
        @Override
        public void onBindViewHolder(ItemMasterAdapter14.ViewHolder holder, final int position) {

            holder.linearLayout3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Writes MainCatID from the tapped row before the load call, so global state
                    // already matches this item.
                    ConstantsValue.MainCatID = mDisplayedValues.get(position).maincatid;
                    ConstantsValue.SubCatID1 = mDisplayedValues.get(position).subcatid1;
                    SQLOperation.LoadItemMaster1(mDisplayedValues.get(position).id,activity);
                }
            });

            holder.productname.setText(mDisplayedValues.get(position).maincatname);
            holder.productdisc.setText(mDisplayedValues.get(position).itemname +"\n");
            // Example: discountrate 80 shows as the currency string followed by " 80".
            holder.productprice.setText(context.getString(R.string.curancy) +" "+mDisplayedValues.get(position).discountrate);
            holder.discountproductprice.setText(context.getString(R.string.curancy)+" "+mDisplayedValues.get(position).rate);
            holder.price.setText(mDisplayedValues.get(position).percentvalue +"% off");
            holder.productprice2.setText(context.getString(R.string.curancy)+" "+ mDisplayedValues.get(position).goldratepercent);
            // Both branches set the background, keeping recycled rows consistent with the current
            // flag.
            if(ConstantsValue.IS_GoldUser){
                holder.goldlockIV.setBackgroundResource(R.drawable.goldunloack);
            }else{
                holder.goldlockIV.setBackgroundResource(R.drawable.lock);
            }
            String imageurl= mDisplayedValues.get(position).itemimage;
            if(context != null){
                // Glide replaces any earlier request on this ImageView, so only the latest bound
                // item's picture arrives.
                Glide.with(context).load(imageurl).thumbnail(0.5f).into(holder.itemmaster);
            }
            holder.blacklinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Skipped entirely for gold users.
                    if(!ConstantsValue.IS_GoldUser) {
                        ConstantsValue.PlanType = "Gold";
                        context.startActivity(new Intent(context, SubscriptionPlan2.class));
                    }
                }
            });


        }

        /**
         * View references cached once per row.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout linearLayout3,blacklinear;
            TextView productname,productdisc,productprice,discountproductprice,price,productprice2;
            ImageView itemmaster,goldlockIV;

            public ViewHolder( View view) {
                super(view);
                linearLayout3= (LinearLayout)view.findViewById(R.id.itemmaster1);

                productname = (TextView) view.findViewById(R.id.productname);
                productdisc = (TextView)view.findViewById(R.id.productdisc);
                productprice = (TextView)view.findViewById(R.id.productprice);
                discountproductprice = (TextView)view.findViewById(R.id.discountproductprice);
                price = (TextView)view.findViewById(R.id.price);
                productprice2 = (TextView)view.findViewById(R.id.productprice2);
                itemmaster = (ImageView)view.findViewById(R.id.product1);
                blacklinear = (LinearLayout)view.findViewById(R.id.blacklinear);
                goldlockIV = (ImageView)view.findViewById(R.id.imageView6);
            }
        }

    }

    /**
     * Fifteenth item adapter with identical binding.
     */
    public static class ItemMasterAdapter15  extends RecyclerView.Adapter<ItemMasterAdapter15.ViewHolder> {
        /**
         * Shared, not copied; the adapter sees caller edits after a notify.
         */
        private final ArrayList<ItemMasterModel> mDisplayedValues;
        Context context;
        LayoutInflater inflater;
        Activity activity;

        public ItemMasterAdapter15(Context context, Activity activity, ArrayList<ItemMasterModel> newItemMasterModel) {
            this.mDisplayedValues = newItemMasterModel;
            this.context = context;
            this.activity = activity;
            inflater = LayoutInflater.from(context);

        }

        /**
         * A single row layout serves every position.
         */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.e_single_item_mainpage, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return mDisplayedValues.size();
        }

        @Override
        public void onBindViewHolder(ItemMasterAdapter15.ViewHolder holder, final int position) {

            // A new listener per bind, capturing this position.
            holder.linearLayout3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConstantsValue.MainCatID = mDisplayedValues.get(position).maincatid;
                    ConstantsValue.SubCatID1 = mDisplayedValues.get(position).subcatid1;
                    // Hands the item id and activity to LoadItemMaster1 after the globals are set.
                    SQLOperation.LoadItemMaster1(mDisplayedValues.get(position).id,activity);
                }
            });

            holder.productname.setText(mDisplayedValues.get(position).maincatname);
            // The description text ends with a newline after the item name.
            holder.productdisc.setText(mDisplayedValues.get(position).itemname +"\n");
            holder.productprice.setText(context.getString(R.string.curancy) +" "+mDisplayedValues.get(position).discountrate);
            holder.discountproductprice.setText(context.getString(R.string.curancy)+" "+mDisplayedValues.get(position).rate);
            holder.price.setText(mDisplayedValues.get(position).percentvalue +"% off");
            // The gold price is shown as the currency string, a space and goldratepercent.
            holder.productprice2.setText(context.getString(R.string.curancy)+" "+ mDisplayedValues.get(position).goldratepercent);
            if(ConstantsValue.IS_GoldUser){
                holder.goldlockIV.setBackgroundResource(R.drawable.goldunloack);
            }else{
                holder.goldlockIV.setBackgroundResource(R.drawable.lock);
            }
            String imageurl= mDisplayedValues.get(position).itemimage;
            // The image load is skipped when context is null.
            if(context != null){
                Glide.with(context).load(imageurl).thumbnail(0.5f).into(holder.itemmaster);
            }
            holder.blacklinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!ConstantsValue.IS_GoldUser) {
                        // Sets the plan type the subscription screen is opened for, always "Gold"
                        // here.
                        ConstantsValue.PlanType = "Gold";
                        context.startActivity(new Intent(context, SubscriptionPlan2.class));
                    }
                }
            });


        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout linearLayout3,blacklinear;
            TextView productname,productdisc,productprice,discountproductprice,price,productprice2;
            ImageView itemmaster,goldlockIV;

            public ViewHolder( View view) {
                super(view);
                // Container view for item taps, found by id itemmaster1.
                linearLayout3= (LinearLayout)view.findViewById(R.id.itemmaster1);

                productname = (TextView) view.findViewById(R.id.productname);
                productdisc = (TextView)view.findViewById(R.id.productdisc);
                productprice = (TextView)view.findViewById(R.id.productprice);
                discountproductprice = (TextView)view.findViewById(R.id.discountproductprice);
                price = (TextView)view.findViewById(R.id.price);
                productprice2 = (TextView)view.findViewById(R.id.productprice2);
                itemmaster = (ImageView)view.findViewById(R.id.product1);
                blacklinear = (LinearLayout)view.findViewById(R.id.blacklinear);
                goldlockIV = (ImageView)view.findViewById(R.id.imageView6);
            }
        }

    }

    /**
     * Sixteenth item adapter with the same behaviour as the rest.
     */
    public static class ItemMasterAdapter16  extends RecyclerView.Adapter<ItemMasterAdapter16.ViewHolder> {
        private final ArrayList<ItemMasterModel> mDisplayedValues;
        Context context;
        LayoutInflater inflater;
        Activity activity;

        /**
         * One inflater for all rows, built from context at construction.
         */
        public ItemMasterAdapter16(Context context, Activity activity, ArrayList<ItemMasterModel> newItemMasterModel) {
            this.mDisplayedValues = newItemMasterModel;
            this.context = context;
            this.activity = activity;
            inflater = LayoutInflater.from(context);

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.e_single_item_mainpage, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return mDisplayedValues.size();
        }

        /**
         * Full rebind of the holder for position, listeners included.
         */
        @Override
        public void onBindViewHolder(ItemMasterAdapter16.ViewHolder holder, final int position) {

            holder.linearLayout3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConstantsValue.MainCatID = mDisplayedValues.get(position).maincatid;
                    // SubCatID1 is taken from the same item as MainCatID.
                    ConstantsValue.SubCatID1 = mDisplayedValues.get(position).subcatid1;
                    SQLOperation.LoadItemMaster1(mDisplayedValues.get(position).id,activity);
                }
            });

            // maincatname fills the top line of the row.
            holder.productname.setText(mDisplayedValues.get(position).maincatname);
            holder.productdisc.setText(mDisplayedValues.get(position).itemname +"\n");
            holder.productprice.setText(context.getString(R.string.curancy) +" "+mDisplayedValues.get(position).discountrate);
            holder.discountproductprice.setText(context.getString(R.string.curancy)+" "+mDisplayedValues.get(position).rate);
            // percentvalue is shown as given, followed by "% off".
            holder.price.setText(mDisplayedValues.get(position).percentvalue +"% off");
            holder.productprice2.setText(context.getString(R.string.curancy)+" "+ mDisplayedValues.get(position).goldratepercent);
            // Lock state comes from IS_GoldUser at the moment of binding.
            if(ConstantsValue.IS_GoldUser){
                holder.goldlockIV.setBackgroundResource(R.drawable.goldunloack);
            }else{
                holder.goldlockIV.setBackgroundResource(R.drawable.lock);
            }
            // The image path is taken from the model unchanged.
            String imageurl= mDisplayedValues.get(position).itemimage;
            if(context != null){
                Glide.with(context).load(imageurl).thumbnail(0.5f).into(holder.itemmaster);
            }
            holder.blacklinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!ConstantsValue.IS_GoldUser) {
                        ConstantsValue.PlanType = "Gold";
                        // Starts the plan screen with no extras; PlanType was set on the line
                        // above.
                        context.startActivity(new Intent(context, SubscriptionPlan2.class));
                    }
                }
            });


        }

        /**
         * The same ten views as the other holders.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout linearLayout3,blacklinear;
            TextView productname,productdisc,productprice,discountproductprice,price,productprice2;
            ImageView itemmaster,goldlockIV;

            public ViewHolder( View view) {
                super(view);
                linearLayout3= (LinearLayout)view.findViewById(R.id.itemmaster1);

                productname = (TextView) view.findViewById(R.id.productname);
                productdisc = (TextView)view.findViewById(R.id.productdisc);
                productprice = (TextView)view.findViewById(R.id.productprice);
                discountproductprice = (TextView)view.findViewById(R.id.discountproductprice);
                price = (TextView)view.findViewById(R.id.price);
                productprice2 = (TextView)view.findViewById(R.id.productprice2);
                itemmaster = (ImageView)view.findViewById(R.id.product1);
                blacklinear = (LinearLayout)view.findViewById(R.id.blacklinear);
                goldlockIV = (ImageView)view.findViewById(R.id.imageView6);
            }
        }

    }

    /**
     * Seventeenth item adapter; same layout and tap routes.
     */
    public static class ItemMasterAdapter17  extends RecyclerView.Adapter<ItemMasterAdapter17.ViewHolder> {
        /**
         * The items behind every row; list order is row order.
         */
        private final ArrayList<ItemMasterModel> mDisplayedValues;
        Context context;
        LayoutInflater inflater;
        Activity activity;

        public ItemMasterAdapter17(Context context, Activity activity, ArrayList<ItemMasterModel> newItemMasterModel) {
            this.mDisplayedValues = newItemMasterModel;
            this.context = context;
            this.activity = activity;
            inflater = LayoutInflater.from(context);

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.e_single_item_mainpage, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Row count equals the list size at the time of the call.
         */
        @Override
        public int getItemCount() {
            return mDisplayedValues.size();
        }

        @Override
        public void onBindViewHolder(ItemMasterAdapter17.ViewHolder holder, final int position) {

            // Row container listener; only the captured position is stored.
            holder.linearLayout3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Category globals are written before LoadItemMaster1 is called with the item
                    // id.
                    ConstantsValue.MainCatID = mDisplayedValues.get(position).maincatid;
                    ConstantsValue.SubCatID1 = mDisplayedValues.get(position).subcatid1;
                    SQLOperation.LoadItemMaster1(mDisplayedValues.get(position).id,activity);
                }
            });

            holder.productname.setText(mDisplayedValues.get(position).maincatname);
            holder.productdisc.setText(mDisplayedValues.get(position).itemname +"\n");
            holder.productprice.setText(context.getString(R.string.curancy) +" "+mDisplayedValues.get(position).discountrate);
            // discountproductprice receives rate with the currency prefix.
            holder.discountproductprice.setText(context.getString(R.string.curancy)+" "+mDisplayedValues.get(position).rate);
            holder.price.setText(mDisplayedValues.get(position).percentvalue +"% off");
            holder.productprice2.setText(context.getString(R.string.curancy)+" "+ mDisplayedValues.get(position).goldratepercent);
            // The static gold flag picks the lock drawable on each bind.
            if(ConstantsValue.IS_GoldUser){
                holder.goldlockIV.setBackgroundResource(R.drawable.goldunloack);
            }else{
                holder.goldlockIV.setBackgroundResource(R.drawable.lock);
            }
            String imageurl= mDisplayedValues.get(position).itemimage;
            if(context != null){
                // Glide loads a half-size thumbnail before the full image.
                Glide.with(context).load(imageurl).thumbnail(0.5f).into(holder.itemmaster);
            }
            // The strip has its own listener; only non-gold users are redirected by it.
            holder.blacklinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!ConstantsValue.IS_GoldUser) {
                        ConstantsValue.PlanType = "Gold";
                        context.startActivity(new Intent(context, SubscriptionPlan2.class));
                    }
                }
            });


        }

        /**
         * The holder caches the ten child views used by binding.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout linearLayout3,blacklinear;
            TextView productname,productdisc,productprice,discountproductprice,price,productprice2;
            ImageView itemmaster,goldlockIV;

            public ViewHolder( View view) {
                super(view);
                linearLayout3= (LinearLayout)view.findViewById(R.id.itemmaster1);

                productname = (TextView) view.findViewById(R.id.productname);
                productdisc = (TextView)view.findViewById(R.id.productdisc);
                productprice = (TextView)view.findViewById(R.id.productprice);
                discountproductprice = (TextView)view.findViewById(R.id.discountproductprice);
                price = (TextView)view.findViewById(R.id.price);
                productprice2 = (TextView)view.findViewById(R.id.productprice2);
                itemmaster = (ImageView)view.findViewById(R.id.product1);
                blacklinear = (LinearLayout)view.findViewById(R.id.blacklinear);
                goldlockIV = (ImageView)view.findViewById(R.id.imageView6);
            }
        }

    }

    /**
     * Eighteenth item adapter with the shared binding.
     */
    public static class ItemMasterAdapter18  extends RecyclerView.Adapter<ItemMasterAdapter18.ViewHolder> {
        private final ArrayList<ItemMasterModel> mDisplayedValues;
        Context context;
        LayoutInflater inflater;
        Activity activity;

        /**
         * Stores the caller's list without copying and builds the inflater from context.
         */
        public ItemMasterAdapter18(Context context, Activity activity, ArrayList<ItemMasterModel> newItemMasterModel) {
            this.mDisplayedValues = newItemMasterModel;
            this.context = context;
            this.activity = activity;
            inflater = LayoutInflater.from(context);

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.e_single_item_mainpage, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Zero for an empty list; a null list would throw here.
         */
        @Override
        public int getItemCount() {
            return mDisplayedValues.size();
        }

        /**
         * Rebinds every view and listener for the row at position.
         */
        @Override
        public void onBindViewHolder(ItemMasterAdapter18.ViewHolder holder, final int position) {

            holder.linearLayout3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tapped row's main category is stored before the load call.
                    ConstantsValue.MainCatID = mDisplayedValues.get(position).maincatid;
                    ConstantsValue.SubCatID1 = mDisplayedValues.get(position).subcatid1;
                    SQLOperation.LoadItemMaster1(mDisplayedValues.get(position).id,activity);
                }
            });

            holder.productname.setText(mDisplayedValues.get(position).maincatname);
            holder.productdisc.setText(mDisplayedValues.get(position).itemname +"\n");
            // Example: discountrate 300 shows as the currency string followed by " 300".
            holder.productprice.setText(context.getString(R.string.curancy) +" "+mDisplayedValues.get(position).discountrate);
            holder.discountproductprice.setText(context.getString(R.string.curancy)+" "+mDisplayedValues.get(position).rate);
            holder.price.setText(mDisplayedValues.get(position).percentvalue +"% off");
            holder.productprice2.setText(context.getString(R.string.curancy)+" "+ mDisplayedValues.get(position).goldratepercent);
            // Both branches set the background, so the lock never lingers from an earlier row.
            if(ConstantsValue.IS_GoldUser){
                holder.goldlockIV.setBackgroundResource(R.drawable.goldunloack);
            }else{
                holder.goldlockIV.setBackgroundResource(R.drawable.lock);
            }
            String imageurl= mDisplayedValues.get(position).itemimage;
            if(context != null){
                // The request replaces any earlier Glide load on this ImageView.
                Glide.with(context).load(imageurl).thumbnail(0.5f).into(holder.itemmaster);
            }
            holder.blacklinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Acts only when the user is not gold.
                    if(!ConstantsValue.IS_GoldUser) {
                        ConstantsValue.PlanType = "Gold";
                        context.startActivity(new Intent(context, SubscriptionPlan2.class));
                    }
                }
            });


        }

        /**
         * View lookups happen once here, not on every bind.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout linearLayout3,blacklinear;
            TextView productname,productdisc,productprice,discountproductprice,price,productprice2;
            ImageView itemmaster,goldlockIV;

            public ViewHolder( View view) {
                super(view);
                linearLayout3= (LinearLayout)view.findViewById(R.id.itemmaster1);

                productname = (TextView) view.findViewById(R.id.productname);
                productdisc = (TextView)view.findViewById(R.id.productdisc);
                productprice = (TextView)view.findViewById(R.id.productprice);
                discountproductprice = (TextView)view.findViewById(R.id.discountproductprice);
                price = (TextView)view.findViewById(R.id.price);
                productprice2 = (TextView)view.findViewById(R.id.productprice2);
                itemmaster = (ImageView)view.findViewById(R.id.product1);
                blacklinear = (LinearLayout)view.findViewById(R.id.blacklinear);
                goldlockIV = (ImageView)view.findViewById(R.id.imageView6);
            }
        }

    }

    /**
     * Nineteenth item adapter; same behaviour as the rest.
     */
    public static class ItemMasterAdapter19  extends RecyclerView.Adapter<ItemMasterAdapter19.ViewHolder> {
        /**
         * Caller-owned list, read by count, binding and the tap handlers.
         */
        private final ArrayList<ItemMasterModel> mDisplayedValues;
        Context context;
        LayoutInflater inflater;
        Activity activity;

        public ItemMasterAdapter19(Context context, Activity activity, ArrayList<ItemMasterModel> newItemMasterModel) {
            this.mDisplayedValues = newItemMasterModel;
            this.context = context;
            this.activity = activity;
            inflater = LayoutInflater.from(context);

        }

        /**
         * Rows inflate from e_single_item_mainpage without being attached.
         */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.e_single_item_mainpage, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return mDisplayedValues.size();
        }

        @Override
        public void onBindViewHolder(ItemMasterAdapter19.ViewHolder holder, final int position) {

            // The listener is created fresh on each bind with that bind's position.
            holder.linearLayout3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConstantsValue.MainCatID = mDisplayedValues.get(position).maincatid;
                    ConstantsValue.SubCatID1 = mDisplayedValues.get(position).subcatid1;
                    // Called only after both category globals are set for this row.
                    SQLOperation.LoadItemMaster1(mDisplayedValues.get(position).id,activity);
                }
            });

            holder.productname.setText(mDisplayedValues.get(position).maincatname);
            // Item name plus a trailing newline.
            holder.productdisc.setText(mDisplayedValues.get(position).itemname +"\n");
            holder.productprice.setText(context.getString(R.string.curancy) +" "+mDisplayedValues.get(position).discountrate);
            holder.discountproductprice.setText(context.getString(R.string.curancy)+" "+mDisplayedValues.get(position).rate);
            holder.price.setText(mDisplayedValues.get(position).percentvalue +"% off");
            // goldratepercent is shown like a price, after the currency string.
            holder.productprice2.setText(context.getString(R.string.curancy)+" "+ mDisplayedValues.get(position).goldratepercent);
            if(ConstantsValue.IS_GoldUser){
                holder.goldlockIV.setBackgroundResource(R.drawable.goldunloack);
            }else{
                holder.goldlockIV.setBackgroundResource(R.drawable.lock);
            }
            String imageurl= mDisplayedValues.get(position).itemimage;
            // A null context skips the load, leaving the old image.
            if(context != null){
                Glide.with(context).load(imageurl).thumbnail(0.5f).into(holder.itemmaster);
            }
            holder.blacklinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!ConstantsValue.IS_GoldUser) {
                        // PlanType is set to "Gold" before the screen opens.
                        ConstantsValue.PlanType = "Gold";
                        context.startActivity(new Intent(context, SubscriptionPlan2.class));
                    }
                }
            });


        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout linearLayout3,blacklinear;
            TextView productname,productdisc,productprice,discountproductprice,price,productprice2;
            ImageView itemmaster,goldlockIV;

            public ViewHolder( View view) {
                super(view);
                // Container for item taps, id itemmaster1.
                linearLayout3= (LinearLayout)view.findViewById(R.id.itemmaster1);

                productname = (TextView) view.findViewById(R.id.productname);
                productdisc = (TextView)view.findViewById(R.id.productdisc);
                productprice = (TextView)view.findViewById(R.id.productprice);
                discountproductprice = (TextView)view.findViewById(R.id.discountproductprice);
                price = (TextView)view.findViewById(R.id.price);
                productprice2 = (TextView)view.findViewById(R.id.productprice2);
                itemmaster = (ImageView)view.findViewById(R.id.product1);
                blacklinear = (LinearLayout)view.findViewById(R.id.blacklinear);
                goldlockIV = (ImageView)view.findViewById(R.id.imageView6);
            }
        }

    }

    /**
     * Twentieth item adapter; same binding and taps.
     */
    public static class ItemMasterAdapter20  extends RecyclerView.Adapter<ItemMasterAdapter20.ViewHolder> {
        private final ArrayList<ItemMasterModel> mDisplayedValues;
        Context context;
        LayoutInflater inflater;
        Activity activity;

        /**
         * One inflater created here and reused for every row.
         */
        public ItemMasterAdapter20(Context context, Activity activity, ArrayList<ItemMasterModel> newItemMasterModel) {
            this.mDisplayedValues = newItemMasterModel;
            this.context = context;
            this.activity = activity;
            inflater = LayoutInflater.from(context);

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.e_single_item_mainpage, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return mDisplayedValues.size();
        }

        /**
         * Replaces all views and listeners for position.
         */
        @Override
        public void onBindViewHolder(ItemMasterAdapter20.ViewHolder holder, final int position) {

            holder.linearLayout3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConstantsValue.MainCatID = mDisplayedValues.get(position).maincatid;
                    // Sub category comes from the same tapped item.
                    ConstantsValue.SubCatID1 = mDisplayedValues.get(position).subcatid1;
                    SQLOperation.LoadItemMaster1(mDisplayedValues.get(position).id,activity);
                }
            });

            // The top line shows maincatname.
            holder.productname.setText(mDisplayedValues.get(position).maincatname);
            holder.productdisc.setText(mDisplayedValues.get(position).itemname +"\n");
            holder.productprice.setText(context.getString(R.string.curancy) +" "+mDisplayedValues.get(position).discountrate);
            holder.discountproductprice.setText(context.getString(R.string.curancy)+" "+mDisplayedValues.get(position).rate);
            // e.g. percentvalue 50 shows "50% off".
            holder.price.setText(mDisplayedValues.get(position).percentvalue +"% off");
            holder.productprice2.setText(context.getString(R.string.curancy)+" "+ mDisplayedValues.get(position).goldratepercent);
            // The lock drawable follows IS_GoldUser at bind time.
            if(ConstantsValue.IS_GoldUser){
                holder.goldlockIV.setBackgroundResource(R.drawable.goldunloack);
            }else{
                holder.goldlockIV.setBackgroundResource(R.drawable.lock);
            }
            // itemimage is used directly as the Glide model.
            String imageurl= mDisplayedValues.get(position).itemimage;
            if(context != null){
                Glide.with(context).load(imageurl).thumbnail(0.5f).into(holder.itemmaster);
            }
            holder.blacklinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!ConstantsValue.IS_GoldUser) {
                        ConstantsValue.PlanType = "Gold";
                        // Starts the plan screen; context must be an Activity since no new-task
                        // flag is added.
                        context.startActivity(new Intent(context, SubscriptionPlan2.class));
                    }
                }
            });


        }

        /**
         * The same ten view references as the other holders.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout linearLayout3,blacklinear;
            TextView productname,productdisc,productprice,discountproductprice,price,productprice2;
            ImageView itemmaster,goldlockIV;

            public ViewHolder( View view) {
                super(view);
                linearLayout3= (LinearLayout)view.findViewById(R.id.itemmaster1);

                productname = (TextView) view.findViewById(R.id.productname);
                productdisc = (TextView)view.findViewById(R.id.productdisc);
                productprice = (TextView)view.findViewById(R.id.productprice);
                discountproductprice = (TextView)view.findViewById(R.id.discountproductprice);
                price = (TextView)view.findViewById(R.id.price);
                productprice2 = (TextView)view.findViewById(R.id.productprice2);
                itemmaster = (ImageView)view.findViewById(R.id.product1);
                blacklinear = (LinearLayout)view.findViewById(R.id.blacklinear);
                goldlockIV = (ImageView)view.findViewById(R.id.imageView6);
            }
        }

    }

    /**
     * Twenty-first item adapter with the shared row behaviour.
     */
    public static class ItemMasterAdapter21  extends RecyclerView.Adapter<ItemMasterAdapter21.ViewHolder> {
        /**
         * Row data; each position reads one entry.
         */
        private final ArrayList<ItemMasterModel> mDisplayedValues;
        Context context;
        LayoutInflater inflater;
        Activity activity;

        public ItemMasterAdapter21(Context context, Activity activity, ArrayList<ItemMasterModel> newItemMasterModel) {
            this.mDisplayedValues = newItemMasterModel;
            this.context = context;
            this.activity = activity;
            inflater = LayoutInflater.from(context);

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.e_single_item_mainpage, parent, false);
            return new ViewHolder(view);
        }

        /**
         * List size, including edits made since construction.
         */
        @Override
        public int getItemCount() {
            return mDisplayedValues.size();
        }

        @Override
        public void onBindViewHolder(ItemMasterAdapter21.ViewHolder holder, final int position) {

            // Tap on the container reads the item at click time.
            holder.linearLayout3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Globals first, then LoadItemMaster1, so the call sees this row's category.
                    ConstantsValue.MainCatID = mDisplayedValues.get(position).maincatid;
                    ConstantsValue.SubCatID1 = mDisplayedValues.get(position).subcatid1;
                    SQLOperation.LoadItemMaster1(mDisplayedValues.get(position).id,activity);
                }
            });

            holder.productname.setText(mDisplayedValues.get(position).maincatname);
            holder.productdisc.setText(mDisplayedValues.get(position).itemname +"\n");
            holder.productprice.setText(context.getString(R.string.curancy) +" "+mDisplayedValues.get(position).discountrate);
            // rate shown in discountproductprice with the currency prefix.
            holder.discountproductprice.setText(context.getString(R.string.curancy)+" "+mDisplayedValues.get(position).rate);
            holder.price.setText(mDisplayedValues.get(position).percentvalue +"% off");
            holder.productprice2.setText(context.getString(R.string.curancy)+" "+ mDisplayedValues.get(position).goldratepercent);
            // Icon choice depends on the gold flag when the row is bound.
            if(ConstantsValue.IS_GoldUser){
                holder.goldlockIV.setBackgroundResource(R.drawable.goldunloack);
            }else{
                holder.goldlockIV.setBackgroundResource(R.drawable.lock);
            }
            String imageurl= mDisplayedValues.get(position).itemimage;
            if(context != null){
                // Half-size thumbnail first, then the full picture.
                Glide.with(context).load(imageurl).thumbnail(0.5f).into(holder.itemmaster);
            }
            // The strip listener, acting for non-gold users only.
            holder.blacklinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!ConstantsValue.IS_GoldUser) {
                        ConstantsValue.PlanType = "Gold";
                        context.startActivity(new Intent(context, SubscriptionPlan2.class));
                    }
                }
            });


        }

        /**
         * Cached views for binding.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout linearLayout3,blacklinear;
            TextView productname,productdisc,productprice,discountproductprice,price,productprice2;
            ImageView itemmaster,goldlockIV;

            public ViewHolder( View view) {
                super(view);
                linearLayout3= (LinearLayout)view.findViewById(R.id.itemmaster1);

                productname = (TextView) view.findViewById(R.id.productname);
                productdisc = (TextView)view.findViewById(R.id.productdisc);
                productprice = (TextView)view.findViewById(R.id.productprice);
                discountproductprice = (TextView)view.findViewById(R.id.discountproductprice);
                price = (TextView)view.findViewById(R.id.price);
                productprice2 = (TextView)view.findViewById(R.id.productprice2);
                itemmaster = (ImageView)view.findViewById(R.id.product1);
                blacklinear = (LinearLayout)view.findViewById(R.id.blacklinear);
                goldlockIV = (ImageView)view.findViewById(R.id.imageView6);
            }
        }

    }

    /**
     * Twenty-second item adapter with the same behaviour.
     */
    public static class ItemMasterAdapter22  extends RecyclerView.Adapter<ItemMasterAdapter22.ViewHolder> {
        private final ArrayList<ItemMasterModel> mDisplayedValues;
        Context context;
        LayoutInflater inflater;
        Activity activity;

        /**
         * Keeps the list by reference and builds the inflater once from context.
         */
        public ItemMasterAdapter22(Context context, Activity activity, ArrayList<ItemMasterModel> newItemMasterModel) {
            this.mDisplayedValues = newItemMasterModel;
            this.context = context;
            this.activity = activity;
            inflater = LayoutInflater.from(context);

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.e_single_item_mainpage, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Zero rows for an empty list.
         */
        @Override
        public int getItemCount() {
            return mDisplayedValues.size();
        }

        /**
         * Fills the row and rewires both listeners.
         */
        @Override
        public void onBindViewHolder(ItemMasterAdapter22.ViewHolder holder, final int position) {

            holder.linearLayout3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tapped row's main category is written before the load.
                    ConstantsValue.MainCatID = mDisplayedValues.get(position).maincatid;
                    ConstantsValue.SubCatID1 = mDisplayedValues.get(position).subcatid1;
                    SQLOperation.LoadItemMaster1(mDisplayedValues.get(position).id,activity);
                }
            });

            holder.productname.setText(mDisplayedValues.get(position).maincatname);
            holder.productdisc.setText(mDisplayedValues.get(position).itemname +"\n");
            // Example: discountrate 75 gives the currency string, a space and 75.
            holder.productprice.setText(context.getString(R.string.curancy) +" "+mDisplayedValues.get(position).discountrate);
            holder.discountproductprice.setText(context.getString(R.string.curancy)+" "+mDisplayedValues.get(position).rate);
            holder.price.setText(mDisplayedValues.get(position).percentvalue +"% off");
            holder.productprice2.setText(context.getString(R.string.curancy)+" "+ mDisplayedValues.get(position).goldratepercent);
            // Both branches set a background, so recycled rows stay correct.
            if(ConstantsValue.IS_GoldUser){
                holder.goldlockIV.setBackgroundResource(R.drawable.goldunloack);
            }else{
                holder.goldlockIV.setBackgroundResource(R.drawable.lock);
            }
            String imageurl= mDisplayedValues.get(position).itemimage;
            if(context != null){
                // Any earlier request on the ImageView is replaced by this one.
                Glide.with(context).load(imageurl).thumbnail(0.5f).into(holder.itemmaster);
            }
            holder.blacklinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Gold users are left on this screen.
                    if(!ConstantsValue.IS_GoldUser) {
                        ConstantsValue.PlanType = "Gold";
                        context.startActivity(new Intent(context, SubscriptionPlan2.class));
                    }
                }
            });


        }

        /**
         * Child views found once per row.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout linearLayout3,blacklinear;
            TextView productname,productdisc,productprice,discountproductprice,price,productprice2;
            ImageView itemmaster,goldlockIV;

            public ViewHolder( View view) {
                super(view);
                linearLayout3= (LinearLayout)view.findViewById(R.id.itemmaster1);

                productname = (TextView) view.findViewById(R.id.productname);
                productdisc = (TextView)view.findViewById(R.id.productdisc);
                productprice = (TextView)view.findViewById(R.id.productprice);
                discountproductprice = (TextView)view.findViewById(R.id.discountproductprice);
                price = (TextView)view.findViewById(R.id.price);
                productprice2 = (TextView)view.findViewById(R.id.productprice2);
                itemmaster = (ImageView)view.findViewById(R.id.product1);
                blacklinear = (LinearLayout)view.findViewById(R.id.blacklinear);
                goldlockIV = (ImageView)view.findViewById(R.id.imageView6);
            }
        }

    }

    /**
     * Twenty-third item adapter; same layout and taps.
     */
    public static class ItemMasterAdapter23  extends RecyclerView.Adapter<ItemMasterAdapter23.ViewHolder> {
        /**
         * Shared list reference; edits need a notify to show up.
         */
        private final ArrayList<ItemMasterModel> mDisplayedValues;
        Context context;
        LayoutInflater inflater;
        Activity activity;

        public ItemMasterAdapter23(Context context, Activity activity, ArrayList<ItemMasterModel> newItemMasterModel) {
            this.mDisplayedValues = newItemMasterModel;
            this.context = context;
            this.activity = activity;
            inflater = LayoutInflater.from(context);

        }

        /**
         * Row inflation with no attach; RecyclerView adds the row itself.
         */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.e_single_item_mainpage, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return mDisplayedValues.size();
        }

        @Override
        public void onBindViewHolder(ItemMasterAdapter23.ViewHolder holder, final int position) {

            // A new listener per bind holds this position.
            holder.linearLayout3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConstantsValue.MainCatID = mDisplayedValues.get(position).maincatid;
                    ConstantsValue.SubCatID1 = mDisplayedValues.get(position).subcatid1;
                    // Runs after the category globals are set.
                    SQLOperation.LoadItemMaster1(mDisplayedValues.get(position).id,activity);
                }
            });

            holder.productname.setText(mDisplayedValues.get(position).maincatname);
            // The name is followed by a newline inside productdisc.
            holder.productdisc.setText(mDisplayedValues.get(position).itemname +"\n");
            holder.productprice.setText(context.getString(R.string.curancy) +" "+mDisplayedValues.get(position).discountrate);
            holder.discountproductprice.setText(context.getString(R.string.curancy)+" "+mDisplayedValues.get(position).rate);
            holder.price.setText(mDisplayedValues.get(position).percentvalue +"% off");
            // The gold price carries the currency prefix.
            holder.productprice2.setText(context.getString(R.string.curancy)+" "+ mDisplayedValues.get(position).goldratepercent);
            if(ConstantsValue.IS_GoldUser){
                holder.goldlockIV.setBackgroundResource(R.drawable.goldunloack);
            }else{
                holder.goldlockIV.setBackgroundResource(R.drawable.lock);
            }
            String imageurl= mDisplayedValues.get(position).itemimage;
            // Without a context no image request is made.
            if(context != null){
                Glide.with(context).load(imageurl).thumbnail(0.5f).into(holder.itemmaster);
            }
            holder.blacklinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!ConstantsValue.IS_GoldUser) {
                        // Writes the plan type before opening SubscriptionPlan2.
                        ConstantsValue.PlanType = "Gold";
                        context.startActivity(new Intent(context, SubscriptionPlan2.class));
                    }
                }
            });


        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout linearLayout3,blacklinear;
            TextView productname,productdisc,productprice,discountproductprice,price,productprice2;
            ImageView itemmaster,goldlockIV;

            public ViewHolder( View view) {
                super(view);
                // Item-tap container, id itemmaster1.
                linearLayout3= (LinearLayout)view.findViewById(R.id.itemmaster1);

                productname = (TextView) view.findViewById(R.id.productname);
                productdisc = (TextView)view.findViewById(R.id.productdisc);
                productprice = (TextView)view.findViewById(R.id.productprice);
                discountproductprice = (TextView)view.findViewById(R.id.discountproductprice);
                price = (TextView)view.findViewById(R.id.price);
                productprice2 = (TextView)view.findViewById(R.id.productprice2);
                itemmaster = (ImageView)view.findViewById(R.id.product1);
                blacklinear = (LinearLayout)view.findViewById(R.id.blacklinear);
                goldlockIV = (ImageView)view.findViewById(R.id.imageView6);
            }
        }

    }

    /**
     * Twenty-fourth item adapter with identical binding.
     */
    public static class ItemMasterAdapter24  extends RecyclerView.Adapter<ItemMasterAdapter24.ViewHolder> {
        private final ArrayList<ItemMasterModel> mDisplayedValues;
        Context context;
        LayoutInflater inflater;
        Activity activity;

        /**
         * A single inflater built from context serves all rows.
         */
        public ItemMasterAdapter24(Context context, Activity activity, ArrayList<ItemMasterModel> newItemMasterModel) {
            this.mDisplayedValues = newItemMasterModel;
            this.context = context;
            this.activity = activity;
            inflater = LayoutInflater.from(context);

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.e_single_item_mainpage, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return mDisplayedValues.size();
        }

        /**
         * Sets texts, icon, image and listeners for position.
         */
        @Override
        public void onBindViewHolder(ItemMasterAdapter24.ViewHolder holder, final int position) {

            holder.linearLayout3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConstantsValue.MainCatID = mDisplayedValues.get(position).maincatid;
                    // SubCatID1 comes from the tapped item as well.
                    ConstantsValue.SubCatID1 = mDisplayedValues.get(position).subcatid1;
                    SQLOperation.LoadItemMaster1(mDisplayedValues.get(position).id,activity);
                }
            });

            // maincatname is shown as the row title.
            holder.productname.setText(mDisplayedValues.get(position).maincatname);
            holder.productdisc.setText(mDisplayedValues.get(position).itemname +"\n");
            holder.productprice.setText(context.getString(R.string.curancy) +" "+mDisplayedValues.get(position).discountrate);
            holder.discountproductprice.setText(context.getString(R.string.curancy)+" "+mDisplayedValues.get(position).rate);
            // Stored percentage plus "% off", with no calculation.
            holder.price.setText(mDisplayedValues.get(position).percentvalue +"% off");
            holder.productprice2.setText(context.getString(R.string.curancy)+" "+ mDisplayedValues.get(position).goldratepercent);
            // goldunloack for gold users, lock for the others.
            if(ConstantsValue.IS_GoldUser){
                holder.goldlockIV.setBackgroundResource(R.drawable.goldunloack);
            }else{
                holder.goldlockIV.setBackgroundResource(R.drawable.lock);
            }
            // The model's image string goes to Glide unchanged.
            String imageurl= mDisplayedValues.get(position).itemimage;
            if(context != null){
                Glide.with(context).load(imageurl).thumbnail(0.5f).into(holder.itemmaster);
            }
            holder.blacklinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!ConstantsValue.IS_GoldUser) {
                        ConstantsValue.PlanType = "Gold";
                        // Opens the plan screen with an intent that has no extras.
                        context.startActivity(new Intent(context, SubscriptionPlan2.class));
                    }
                }
            });


        }

        /**
         * The same view set as the other item holders.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout linearLayout3,blacklinear;
            TextView productname,productdisc,productprice,discountproductprice,price,productprice2;
            ImageView itemmaster,goldlockIV;

            public ViewHolder( View view) {
                super(view);
                linearLayout3= (LinearLayout)view.findViewById(R.id.itemmaster1);

                productname = (TextView) view.findViewById(R.id.productname);
                productdisc = (TextView)view.findViewById(R.id.productdisc);
                productprice = (TextView)view.findViewById(R.id.productprice);
                discountproductprice = (TextView)view.findViewById(R.id.discountproductprice);
                price = (TextView)view.findViewById(R.id.price);
                productprice2 = (TextView)view.findViewById(R.id.productprice2);
                itemmaster = (ImageView)view.findViewById(R.id.product1);
                blacklinear = (LinearLayout)view.findViewById(R.id.blacklinear);
                goldlockIV = (ImageView)view.findViewById(R.id.imageView6);
            }
        }

    }

    /**
     * Twenty-fifth item adapter with the shared behaviour.
     */
    public static class ItemMasterAdapter25  extends RecyclerView.Adapter<ItemMasterAdapter25.ViewHolder> {
        /**
         * Items shown in list order.
         */
        private final ArrayList<ItemMasterModel> mDisplayedValues;
        Context context;
        LayoutInflater inflater;
        Activity activity;

        public ItemMasterAdapter25(Context context, Activity activity, ArrayList<ItemMasterModel> newItemMasterModel) {
            this.mDisplayedValues = newItemMasterModel;
            this.context = context;
            this.activity = activity;
            inflater = LayoutInflater.from(context);

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.e_single_item_mainpage, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Count taken from the list on each call.
         */
        @Override
        public int getItemCount() {
            return mDisplayedValues.size();
        }

        @Override
        public void onBindViewHolder(ItemMasterAdapter25.ViewHolder holder, final int position) {

            // The container listener reads the list when tapped.
            holder.linearLayout3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Globals are set, then the load is triggered with the item id.
                    ConstantsValue.MainCatID = mDisplayedValues.get(position).maincatid;
                    ConstantsValue.SubCatID1 = mDisplayedValues.get(position).subcatid1;
                    SQLOperation.LoadItemMaster1(mDisplayedValues.get(position).id,activity);
                }
            });

            holder.productname.setText(mDisplayedValues.get(position).maincatname);
            holder.productdisc.setText(mDisplayedValues.get(position).itemname +"\n");
            holder.productprice.setText(context.getString(R.string.curancy) +" "+mDisplayedValues.get(position).discountrate);
            // discountproductprice shows rate after the currency string.
            holder.discountproductprice.setText(context.getString(R.string.curancy)+" "+mDisplayedValues.get(position).rate);
            holder.price.setText(mDisplayedValues.get(position).percentvalue +"% off");
            holder.productprice2.setText(context.getString(R.string.curancy)+" "+ mDisplayedValues.get(position).goldratepercent);
            // The lock picture is decided at bind time from the static flag.
            if(ConstantsValue.IS_GoldUser){
                holder.goldlockIV.setBackgroundResource(R.drawable.goldunloack);
            }else{
                holder.goldlockIV.setBackgroundResource(R.drawable.lock);
            }
            String imageurl= mDisplayedValues.get(position).itemimage;
            if(context != null){
                // A half-size thumbnail precedes the full image.
                Glide.with(context).load(imageurl).thumbnail(0.5f).into(holder.itemmaster);
            }
            // Strip taps matter only to non-gold users.
            holder.blacklinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!ConstantsValue.IS_GoldUser) {
                        ConstantsValue.PlanType = "Gold";
                        context.startActivity(new Intent(context, SubscriptionPlan2.class));
                    }
                }
            });


        }

        /**
         * Holder caching the ten child views.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout linearLayout3,blacklinear;
            TextView productname,productdisc,productprice,discountproductprice,price,productprice2;
            ImageView itemmaster,goldlockIV;

            public ViewHolder( View view) {
                super(view);
                linearLayout3= (LinearLayout)view.findViewById(R.id.itemmaster1);

                productname = (TextView) view.findViewById(R.id.productname);
                productdisc = (TextView)view.findViewById(R.id.productdisc);
                productprice = (TextView)view.findViewById(R.id.productprice);
                discountproductprice = (TextView)view.findViewById(R.id.discountproductprice);
                price = (TextView)view.findViewById(R.id.price);
                productprice2 = (TextView)view.findViewById(R.id.productprice2);
                itemmaster = (ImageView)view.findViewById(R.id.product1);
                blacklinear = (LinearLayout)view.findViewById(R.id.blacklinear);
                goldlockIV = (ImageView)view.findViewById(R.id.imageView6);
            }
        }

    }

    /**
     * Twenty-sixth item adapter with the same binding.
     */
    public static class ItemMasterAdapter26  extends RecyclerView.Adapter<ItemMasterAdapter26.ViewHolder> {
        private final ArrayList<ItemMasterModel> mDisplayedValues;
        Context context;
        LayoutInflater inflater;
        Activity activity;

        /**
         * List stored by reference; inflater built from context.
         */
        public ItemMasterAdapter26(Context context, Activity activity, ArrayList<ItemMasterModel> newItemMasterModel) {
            this.mDisplayedValues = newItemMasterModel;
            this.context = context;
            this.activity = activity;
            inflater = LayoutInflater.from(context);

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.e_single_item_mainpage, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Returns zero for an empty list, so no rows are drawn.
         */
        @Override
        public int getItemCount() {
            return mDisplayedValues.size();
        }

        /**
         * Rebinds all views and both listeners.
         */
        @Override
        public void onBindViewHolder(ItemMasterAdapter26.ViewHolder holder, final int position) {

            holder.linearLayout3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Main category written before the load call.
                    ConstantsValue.MainCatID = mDisplayedValues.get(position).maincatid;
                    ConstantsValue.SubCatID1 = mDisplayedValues.get(position).subcatid1;
                    SQLOperation.LoadItemMaster1(mDisplayedValues.get(position).id,activity);
                }
            });

            holder.productname.setText(mDisplayedValues.get(position).maincatname);
            holder.productdisc.setText(mDisplayedValues.get(position).itemname +"\n");
            // Example: discountrate 60 gives the currency string followed by " 60".
            holder.productprice.setText(context.getString(R.string.curancy) +" "+mDisplayedValues.get(position).discountrate);
            holder.discountproductprice.setText(context.getString(R.string.curancy)+" "+mDisplayedValues.get(position).rate);
            holder.price.setText(mDisplayedValues.get(position).percentvalue +"% off");
            holder.productprice2.setText(context.getString(R.string.curancy)+" "+ mDisplayedValues.get(position).goldratepercent);
            // Both branches reset the background on recycled rows.
            if(ConstantsValue.IS_GoldUser){
                holder.goldlockIV.setBackgroundResource(R.drawable.goldunloack);
            }else{
                holder.goldlockIV.setBackgroundResource(R.drawable.lock);
            }
            String imageurl= mDisplayedValues.get(position).itemimage;
            if(context != null){
                // A new Glide request replaces the old one on this view.
                Glide.with(context).load(imageurl).thumbnail(0.5f).into(holder.itemmaster);
            }
            holder.blacklinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Non-gold users only.
                    if(!ConstantsValue.IS_GoldUser) {
                        ConstantsValue.PlanType = "Gold";
                        context.startActivity(new Intent(context, SubscriptionPlan2.class));
                    }
                }
            });


        }

        /**
         * View lookups done once per row.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout linearLayout3,blacklinear;
            TextView productname,productdisc,productprice,discountproductprice,price,productprice2;
            ImageView itemmaster,goldlockIV;

            public ViewHolder( View view) {
                super(view);
                linearLayout3= (LinearLayout)view.findViewById(R.id.itemmaster1);

                productname = (TextView) view.findViewById(R.id.productname);
                productdisc = (TextView)view.findViewById(R.id.productdisc);
                productprice = (TextView)view.findViewById(R.id.productprice);
                discountproductprice = (TextView)view.findViewById(R.id.discountproductprice);
                price = (TextView)view.findViewById(R.id.price);
                productprice2 = (TextView)view.findViewById(R.id.productprice2);
                itemmaster = (ImageView)view.findViewById(R.id.product1);
                blacklinear = (LinearLayout)view.findViewById(R.id.blacklinear);
                goldlockIV = (ImageView)view.findViewById(R.id.imageView6);
            }
        }

    }

    /**
     * Twenty-seventh item adapter with the same behaviour.
     */
    public static class ItemMasterAdapter27  extends RecyclerView.Adapter<ItemMasterAdapter27.ViewHolder> {
        /**
         * Caller's list, shared rather than copied.
         */
        private final ArrayList<ItemMasterModel> mDisplayedValues;
        Context context;
        LayoutInflater inflater;
        Activity activity;

        public ItemMasterAdapter27(Context context, Activity activity, ArrayList<ItemMasterModel> newItemMasterModel) {
            this.mDisplayedValues = newItemMasterModel;
            this.context = context;
            this.activity = activity;
            inflater = LayoutInflater.from(context);

        }

        /**
         * Inflates the common row layout without attaching it.
         */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.e_single_item_mainpage, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return mDisplayedValues.size();
        }

        @Override
        public void onBindViewHolder(ItemMasterAdapter27.ViewHolder holder, final int position) {

            // Fresh listener per bind, capturing the position.
            holder.linearLayout3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConstantsValue.MainCatID = mDisplayedValues.get(position).maincatid;
                    ConstantsValue.SubCatID1 = mDisplayedValues.get(position).subcatid1;
                    // Runs after both globals hold this item's categories.
                    SQLOperation.LoadItemMaster1(mDisplayedValues.get(position).id,activity);
                }
            });

            holder.productname.setText(mDisplayedValues.get(position).maincatname);
            // itemname followed by a newline.
            holder.productdisc.setText(mDisplayedValues.get(position).itemname +"\n");
            holder.productprice.setText(context.getString(R.string.curancy) +" "+mDisplayedValues.get(position).discountrate);
            holder.discountproductprice.setText(context.getString(R.string.curancy)+" "+mDisplayedValues.get(position).rate);
            holder.price.setText(mDisplayedValues.get(position).percentvalue +"% off");
            // goldratepercent shown with the currency prefix.
            holder.productprice2.setText(context.getString(R.string.curancy)+" "+ mDisplayedValues.get(position).goldratepercent);
            if(ConstantsValue.IS_GoldUser){
                holder.goldlockIV.setBackgroundResource(R.drawable.goldunloack);
            }else{
                holder.goldlockIV.setBackgroundResource(R.drawable.lock);
            }
            String imageurl= mDisplayedValues.get(position).itemimage;
            // Null context means no image request.
            if(context != null){
                Glide.with(context).load(imageurl).thumbnail(0.5f).into(holder.itemmaster);
            }
            holder.blacklinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!ConstantsValue.IS_GoldUser) {
                        // Sets PlanType to "Gold" ahead of opening the plan screen.
                        ConstantsValue.PlanType = "Gold";
                        context.startActivity(new Intent(context, SubscriptionPlan2.class));
                    }
                }
            });


        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout linearLayout3,blacklinear;
            TextView productname,productdisc,productprice,discountproductprice,price,productprice2;
            ImageView itemmaster,goldlockIV;

            public ViewHolder( View view) {
                super(view);
                // Container for the item-loading tap.
                linearLayout3= (LinearLayout)view.findViewById(R.id.itemmaster1);

                productname = (TextView) view.findViewById(R.id.productname);
                productdisc = (TextView)view.findViewById(R.id.productdisc);
                productprice = (TextView)view.findViewById(R.id.productprice);
                discountproductprice = (TextView)view.findViewById(R.id.discountproductprice);
                price = (TextView)view.findViewById(R.id.price);
                productprice2 = (TextView)view.findViewById(R.id.productprice2);
                itemmaster = (ImageView)view.findViewById(R.id.product1);
                blacklinear = (LinearLayout)view.findViewById(R.id.blacklinear);
                goldlockIV = (ImageView)view.findViewById(R.id.imageView6);
            }
        }

    }

    /**
     * Twenty-eighth item adapter with the same binding and taps.
     */
    public static class ItemMasterAdapter28  extends RecyclerView.Adapter<ItemMasterAdapter28.ViewHolder> {
        private final ArrayList<ItemMasterModel> mDisplayedValues;
        Context context;
        LayoutInflater inflater;
        Activity activity;

        /**
         * One inflater per adapter, made from context.
         */
        public ItemMasterAdapter28(Context context, Activity activity, ArrayList<ItemMasterModel> newItemMasterModel) {
            this.mDisplayedValues = newItemMasterModel;
            this.context = context;
            this.activity = activity;
            inflater = LayoutInflater.from(context);

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.e_single_item_mainpage, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return mDisplayedValues.size();
        }

        /**
         * Full rebind for the row at position.
         */
        @Override
        public void onBindViewHolder(ItemMasterAdapter28.ViewHolder holder, final int position) {

            holder.linearLayout3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConstantsValue.MainCatID = mDisplayedValues.get(position).maincatid;
                    // The sub category is taken from the same item.
                    ConstantsValue.SubCatID1 = mDisplayedValues.get(position).subcatid1;
                    SQLOperation.LoadItemMaster1(mDisplayedValues.get(position).id,activity);
                }
            });

            // The row title is the main category name.
            holder.productname.setText(mDisplayedValues.get(position).maincatname);
            holder.productdisc.setText(mDisplayedValues.get(position).itemname +"\n");
            holder.productprice.setText(context.getString(R.string.curancy) +" "+mDisplayedValues.get(position).discountrate);
            holder.discountproductprice.setText(context.getString(R.string.curancy)+" "+mDisplayedValues.get(position).rate);
            // The percentage text comes straight from the model with "% off" added.
            holder.price.setText(mDisplayedValues.get(position).percentvalue +"% off");
            holder.productprice2.setText(context.getString(R.string.curancy)+" "+ mDisplayedValues.get(position).goldratepercent);
            // Lock drawable depends on the gold flag at bind time.
            if(ConstantsValue.IS_GoldUser){
                holder.goldlockIV.setBackgroundResource(R.drawable.goldunloack);
            }else{
                holder.goldlockIV.setBackgroundResource(R.drawable.lock);
            }
            // The image URL comes from the model with no prefix.
            String imageurl= mDisplayedValues.get(position).itemimage;
            if(context != null){
                Glide.with(context).load(imageurl).thumbnail(0.5f).into(holder.itemmaster);
            }
            holder.blacklinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!ConstantsValue.IS_GoldUser) {
                        ConstantsValue.PlanType = "Gold";
                        // Plan screen started from context, with no flags or extras.
                        context.startActivity(new Intent(context, SubscriptionPlan2.class));
                    }
                }
            });


        }

        /**
         * Same ten views as the other holders.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout linearLayout3,blacklinear;
            TextView productname,productdisc,productprice,discountproductprice,price,productprice2;
            ImageView itemmaster,goldlockIV;

            public ViewHolder( View view) {
                super(view);
                linearLayout3= (LinearLayout)view.findViewById(R.id.itemmaster1);

                productname = (TextView) view.findViewById(R.id.productname);
                productdisc = (TextView)view.findViewById(R.id.productdisc);
                productprice = (TextView)view.findViewById(R.id.productprice);
                discountproductprice = (TextView)view.findViewById(R.id.discountproductprice);
                price = (TextView)view.findViewById(R.id.price);
                productprice2 = (TextView)view.findViewById(R.id.productprice2);
                itemmaster = (ImageView)view.findViewById(R.id.product1);
                blacklinear = (LinearLayout)view.findViewById(R.id.blacklinear);
                goldlockIV = (ImageView)view.findViewById(R.id.imageView6);
            }
        }

    }

    /**
     * Twenty-ninth item adapter with the shared behaviour.
     */
    public static class ItemMasterAdapter29  extends RecyclerView.Adapter<ItemMasterAdapter29.ViewHolder> {
        /**
         * Row data in display order.
         */
        private final ArrayList<ItemMasterModel> mDisplayedValues;
        Context context;
        LayoutInflater inflater;
        Activity activity;

        public ItemMasterAdapter29(Context context, Activity activity, ArrayList<ItemMasterModel> newItemMasterModel) {
            this.mDisplayedValues = newItemMasterModel;
            this.context = context;
            this.activity = activity;
            inflater = LayoutInflater.from(context);

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.e_single_item_mainpage, parent, false);
            return new ViewHolder(view);
        }

        /**
         * List size is the row count.
         */
        @Override
        public int getItemCount() {
            return mDisplayedValues.size();
        }

        @Override
        public void onBindViewHolder(ItemMasterAdapter29.ViewHolder holder, final int position) {

            // Tap on the container reads the current entry at the captured index.
            holder.linearLayout3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Globals are set first, then LoadItemMaster1 receives the item id and
                    // activity.
                    ConstantsValue.MainCatID = mDisplayedValues.get(position).maincatid;
                    ConstantsValue.SubCatID1 = mDisplayedValues.get(position).subcatid1;
                    SQLOperation.LoadItemMaster1(mDisplayedValues.get(position).id,activity);
                }
            });

            holder.productname.setText(mDisplayedValues.get(position).maincatname);
            holder.productdisc.setText(mDisplayedValues.get(position).itemname +"\n");
            holder.productprice.setText(context.getString(R.string.curancy) +" "+mDisplayedValues.get(position).discountrate);
            // rate goes to discountproductprice with the currency prefix.
            holder.discountproductprice.setText(context.getString(R.string.curancy)+" "+mDisplayedValues.get(position).rate);
            holder.price.setText(mDisplayedValues.get(position).percentvalue +"% off");
            holder.productprice2.setText(context.getString(R.string.curancy)+" "+ mDisplayedValues.get(position).goldratepercent);
            // Static gold flag chooses the lock picture on bind.
            if(ConstantsValue.IS_GoldUser){
                holder.goldlockIV.setBackgroundResource(R.drawable.goldunloack);
            }else{
                holder.goldlockIV.setBackgroundResource(R.drawable.lock);
            }
            String imageurl= mDisplayedValues.get(position).itemimage;
            if(context != null){
                // Half-size thumbnail, then the full image.
                Glide.with(context).load(imageurl).thumbnail(0.5f).into(holder.itemmaster);
            }
            // Separate strip listener; it does nothing for gold users.
            holder.blacklinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!ConstantsValue.IS_GoldUser) {
                        ConstantsValue.PlanType = "Gold";
                        context.startActivity(new Intent(context, SubscriptionPlan2.class));
                    }
                }
            });


        }

        /**
         * Holder with cached child views.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout linearLayout3,blacklinear;
            TextView productname,productdisc,productprice,discountproductprice,price,productprice2;
            ImageView itemmaster,goldlockIV;

            public ViewHolder( View view) {
                super(view);
                linearLayout3= (LinearLayout)view.findViewById(R.id.itemmaster1);

                productname = (TextView) view.findViewById(R.id.productname);
                productdisc = (TextView)view.findViewById(R.id.productdisc);
                productprice = (TextView)view.findViewById(R.id.productprice);
                discountproductprice = (TextView)view.findViewById(R.id.discountproductprice);
                price = (TextView)view.findViewById(R.id.price);
                productprice2 = (TextView)view.findViewById(R.id.productprice2);
                itemmaster = (ImageView)view.findViewById(R.id.product1);
                blacklinear = (LinearLayout)view.findViewById(R.id.blacklinear);
                goldlockIV = (ImageView)view.findViewById(R.id.imageView6);
            }
        }

    }

    /**
     * Thirtieth and last item adapter; same layout, binding and taps as ItemMasterAdapter.
     */
    public static class ItemMasterAdapter30  extends RecyclerView.Adapter<ItemMasterAdapter30.ViewHolder> {
        private final ArrayList<ItemMasterModel> mDisplayedValues;
        Context context;
        LayoutInflater inflater;
        Activity activity;

        /**
         * Stores the list by reference and builds the inflater from context.
         */
        public ItemMasterAdapter30(Context context, Activity activity, ArrayList<ItemMasterModel> newItemMasterModel) {
            this.mDisplayedValues = newItemMasterModel;
            this.context = context;
            this.activity = activity;
            inflater = LayoutInflater.from(context);

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.e_single_item_mainpage, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Zero rows for an empty list; a null list would throw.
         */
        @Override
        public int getItemCount() {
            return mDisplayedValues.size();
        }

        /**
         * Replaces every view value and both listeners for position.
         */
        @Override
        public void onBindViewHolder(ItemMasterAdapter30.ViewHolder holder, final int position) {

            holder.linearLayout3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Main category id written before the load call reads global state.
                    ConstantsValue.MainCatID = mDisplayedValues.get(position).maincatid;
                    ConstantsValue.SubCatID1 = mDisplayedValues.get(position).subcatid1;
                    SQLOperation.LoadItemMaster1(mDisplayedValues.get(position).id,activity);
                }
            });

            holder.productname.setText(mDisplayedValues.get(position).maincatname);
            holder.productdisc.setText(mDisplayedValues.get(position).itemname +"\n");
            // Example: discountrate 199 shows the currency string, a space and 199.
            holder.productprice.setText(context.getString(R.string.curancy) +" "+mDisplayedValues.get(position).discountrate);
            holder.discountproductprice.setText(context.getString(R.string.curancy)+" "+mDisplayedValues.get(position).rate);
            holder.price.setText(mDisplayedValues.get(position).percentvalue +"% off");
            holder.productprice2.setText(context.getString(R.string.curancy)+" "+ mDisplayedValues.get(position).goldratepercent);
            // Both branches set the background, so no stale lock remains.
            if(ConstantsValue.IS_GoldUser){
                holder.goldlockIV.setBackgroundResource(R.drawable.goldunloack);
            }else{
                holder.goldlockIV.setBackgroundResource(R.drawable.lock);
            }
            String imageurl= mDisplayedValues.get(position).itemimage;
            if(context != null){
                // Glide drops any earlier request on this ImageView.
                Glide.with(context).load(imageurl).thumbnail(0.5f).into(holder.itemmaster);
            }
            holder.blacklinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ignored for gold users.
                    if(!ConstantsValue.IS_GoldUser) {
                        ConstantsValue.PlanType = "Gold";
                        context.startActivity(new Intent(context, SubscriptionPlan2.class));
                    }
                }
            });


        }

        /**
         * The ten child views, looked up once per row.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            LinearLayout linearLayout3,blacklinear;
            TextView productname,productdisc,productprice,discountproductprice,price,productprice2;
            ImageView itemmaster,goldlockIV;

            public ViewHolder( View view) {
                super(view);
                linearLayout3= (LinearLayout)view.findViewById(R.id.itemmaster1);

                productname = (TextView) view.findViewById(R.id.productname);
                productdisc = (TextView)view.findViewById(R.id.productdisc);
                productprice = (TextView)view.findViewById(R.id.productprice);
                discountproductprice = (TextView)view.findViewById(R.id.discountproductprice);
                price = (TextView)view.findViewById(R.id.price);
                productprice2 = (TextView)view.findViewById(R.id.productprice2);
                itemmaster = (ImageView)view.findViewById(R.id.product1);
                blacklinear = (LinearLayout)view.findViewById(R.id.blacklinear);
                goldlockIV = (ImageView)view.findViewById(R.id.imageView6);
            }
        }

    }
    /**
     * ViewPager adapter for slider images: each page is an e_pager_item whose image fills the page
     * and, when the slide's title contains '#', forwards that title to MainDiscovery on tap.
     */
    public static class SwiperImagesAdapter extends PagerAdapter {

        Context mContext;
        Activity sactivity;
        LayoutInflater inflater;


        /**
         * Slides in page order; null is allowed and counts as zero pages.
         */
        private final ArrayList<SwiperImagesModel> swiperImagesModelArrayList;
        /**
         * Takes a FragmentActivity and stores it as both context and activity; the inflater comes
         * from its layout inflater service, which gives the same inflater LayoutInflater.from
         * would.
         */
        public SwiperImagesAdapter(FragmentActivity activity, ArrayList<SwiperImagesModel> swiperImagesModelArrayList) {
            this.mContext = activity;
            this.sactivity = activity;
            this.swiperImagesModelArrayList = swiperImagesModelArrayList;
            inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        /**
         * A null list gives zero pages instead of throwing, so instantiateItem is never reached in
         * that case.
         */
        @Override
        public int getCount() {
            return swiperImagesModelArrayList != null ? swiperImagesModelArrayList.size() : 0;
        }
        /**
         * instantiateItem returns the page view itself as the key, so identity comparison is
         * enough to match a view with its page.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return (view == object);
        }

        /**
         * Inflates a page, sets up its tap and image, adds it to the container and returns it as
         * the page key; the view must be added here because a PagerAdapter is expected to put the
         * page into the container itself.
         */
        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            View itemView = inflater.inflate(R.layout.e_pager_item, container,false);
            ImageView imageView = (ImageView) itemView.findViewById(R.id.image);
            // FIT_XY stretches the picture to fill the page exactly, ignoring its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only titles containing '#' react; a slide with any other title ignores taps.
                    if(swiperImagesModelArrayList.get(position).title.contains("#")){
                        // Stored in Splash0.newString first, because
                        // MainDiscovery.handlenotification receives only the context and the
                        // source label "Slider", not the title.
                        Splash0.newString =  swiperImagesModelArrayList.get(position).title ;
                        MainDiscovery.handlenotification(mContext,"Slider");
                    }
                }
            });
            // The slide's image URL is loaded as given, with no base prefix.
            String imageurl= swiperImagesModelArrayList.get(position).imageurl;
            if(mContext != null){
                Glide.with(mContext).load(imageurl).thumbnail(0.5f).into(imageView);
            }
            // The page is added before being returned; destroyItem later removes this same view.
            container.addView(itemView);
            return itemView;
        }
        /**
         * Removes the view created for this page; object is the view instantiateItem returned.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast requires the root of e_pager_item to be a LinearLayout; any other root type
            // would throw ClassCastException here.
            container.removeView((LinearLayout) object);
        }
    }

    /**
     * Second slider adapter with the same page layout, scaling and '#' tap rule as
     * SwiperImagesAdapter.
     */
    public static class SwiperImagesAdapter1 extends PagerAdapter {

        Context mContext;
        LayoutInflater inflater;
        Activity sactivity;


        /**
         * Slides shown as pages; a null list is treated as empty by getCount.
         */
        private final ArrayList<SwiperImagesModel> swiperImagesModelArrayList;
        /**
         * Stores the FragmentActivity as context and builds the inflater from its layout inflater
         * service.
         */
        public SwiperImagesAdapter1(FragmentActivity activity, ArrayList<SwiperImagesModel> swiperImagesModelArrayList) {
            this.mContext = activity;
            this.swiperImagesModelArrayList = swiperImagesModelArrayList;
            inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        /**
         * Returns 0 for a null list, otherwise the list size.
         */
        @Override
        public int getCount() {
            return swiperImagesModelArrayList != null ? swiperImagesModelArrayList.size() : 0;
        }
        /**
         * Pages are keyed by their own view, so a page matches only the exact object returned for
         * it.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return (view == object);
        }

        /**
         * Builds one page per position and adds it to the container before returning it.
         */
        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            View itemView = inflater.inflate(R.layout.e_pager_item, container,false);
            ImageView imageView = (ImageView) itemView.findViewById(R.id.image);
            // Stretches the image over the whole page regardless of aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // For example a title such as "Offer#2" is forwarded, while a title with no
                    // '#' makes the tap do nothing.
                    if(swiperImagesModelArrayList.get(position).title.contains("#")){
                        Splash0.newString =  swiperImagesModelArrayList.get(position).title ;
                        // Called after newString is set, since the title is not passed as an
                        // argument.
                        MainDiscovery.handlenotification(mContext,"Slider");
                    }
                }
            });
            String imageurl= swiperImagesModelArrayList.get(position).imageurl;
            if(mContext != null){
                // Glide loads the image only when a context is present, showing a half-size
                // thumbnail first.
                Glide.with(mContext).load(imageurl).thumbnail(0.5f).into(imageView);
            }
            // The page must be in the container before the pager can show it.
            container.addView(itemView);
            return itemView;
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Works only while the page root stays a LinearLayout, because of this cast.
            container.removeView((LinearLayout) object);
        }
    }

    /**
     * Lists SearchBrands entries with image and name; a tap counts the items of that main category
     * in the local database and opens Shop only when there are any.
     */
    public static class SearchBrandsAdapter extends RecyclerView.Adapter<SearchBrandsAdapter.ViewHolder> implements View.OnClickListener {
        /**
         * Entries shown; each supplies a name, an image and an id used as the main category id.
         */
        private final ArrayList<SearchBrands> mDisplayedValues;
        Activity context;
        LayoutInflater inflater;
        /**
         * context is typed Activity here, so startActivity and the toast helper always get an
         * Activity.
         */
        public SearchBrandsAdapter(Activity context, ArrayList<SearchBrands> newBrandMasterModel) {
            this.mDisplayedValues = newBrandMasterModel;
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        /**
         * Inflates e_search_brand_mainpage without attaching; RecyclerView adds the row itself.
         */
        @Override
        public ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.e_search_brand_mainpage, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Row count equals the list size; the list must not be null.
         */
        @Override
        public int getItemCount() {
            return mDisplayedValues.size();
        }

        /**
         * Sets name and image, then a listener on the whole row view.
         */
        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            holder.productname.setText(mDisplayedValues.get(position).name);
            String image = mDisplayedValues.get(position).image;
            // The image load is skipped when context is null.
            if(context != null){
                Glide.with(context).load(image).thumbnail(0.5f).into(holder.productimage);
            }
            // The listener sits on itemView, so a tap anywhere on the row counts.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The entry's id becomes the global main category id before any query, and
                    // stays set even when no items are found.
                    ConstantsValue.MainCatID = mDisplayedValues.get(position).getId();
                    // Uses a ? placeholder so the id is bound as a value, not spliced into the SQL
                    // text; the ORDER BY has no effect on the count that follows.
                    String itemcount = "SELECT * FROM " + Tablecreation.ItemMasterFetchNew + " WHERE maincatid=? ORDER BY name ASC";
                    // Splash0.db must already be open; the query runs on the UI thread inside the
                    // click handler.
                    Cursor itemcursor = Splash0.db.rawQuery(itemcount, new String[]{String.valueOf(ConstantsValue.MainCatID)});
                    // Only the number of matching rows is used; no columns are read.
                    int itemtotal = itemcursor.getCount();
                    // Closed right after counting, so the cursor is released whichever branch
                    // follows.
                    itemcursor.close();
                    // Zero matching items: show a red toast and stay on this screen.
                    if(itemtotal == 0){
                        Utility.showToastred(R.string.noanyitemhere, context);
                    }else{
                        // Set to "0" before Shop is opened.
                        MainDiscovery.sliderItemStatus = "0";
                        // For id "0" the first row of MainCategoryMaster replaces it; since the
                        // count query above already used "0", this branch runs only when
                        // ItemMasterFetchNew has rows with maincatid 0.
                        if(ConstantsValue.MainCatID.equals("0")){
                            String categorysql = "SELECT * FROM " + Tablecreation.MainCategoryMaster;
                            Cursor categorycursor = Splash0.db.rawQuery(categorysql, null);
                            // On a fresh cursor moveToNext lands on the first row; an empty table
                            // leaves MainCatID at "0".
                            if (categorycursor.moveToNext()){
                                // Column 0 of the first category row; with no ORDER BY, which row
                                // comes first depends on the table's natural order.
                                ConstantsValue.MainCatID = categorycursor.getString(0);
                            }
                            // Closed whether or not a row was found.
                            categorycursor.close();
                        }
                        // Shop is opened with no extras, so the chosen category reaches it only
                        // through ConstantsValue.MainCatID.
                        context.startActivity(new Intent(context,Shop.class));
                    }

                }
            });

        }
        /**
         * Empty; row taps are handled by the per-row listeners set in onBindViewHolder.
         */
        @Override
        public void onClick(View v) {
        }
        /**
         * Caches the brand image and name views for binding.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView productimage;
            TextView productname;
            public ViewHolder( View view) {
                super(view);
                productimage = (ImageView) view.findViewById(R.id.img_productimage);
                productname = (TextView) view.findViewById(R.id.txt_productname);
            }
        }
    }

    /**
     * Lists SubExercisesModel entries by name with a preview picture whose file name is built from
     * that name; a tap stores the exercise ids and names in ConstantsValue and opens
     * ExercisesDetails.
     */
    public static class WorkoutMasterAdapter  extends RecyclerView.Adapter<WorkoutMasterAdapter.ViewHolder> {

        /**
         * Exercises shown in list order; the list must not be null.
         */
        private final ArrayList<SubExercisesModel> mDisplayedValues;
        LayoutInflater inflater;
        Context context;
        /**
         * Stores the list and context and builds one inflater from the context.
         */
        public WorkoutMasterAdapter(Context context, ArrayList<SubExercisesModel> newworkoutMasterModel) {
            this.mDisplayedValues = newworkoutMasterModel;
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        /**
         * Inflates e_workout_mainpage for every row without attaching it.
         */
        @Override
        public WorkoutMasterAdapter.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.e_workout_mainpage, parent, false);
            return new WorkoutMasterAdapter.ViewHolder(view);
        }

        /**
         * Row count equals the list size.
         */
        @Override
        public int getItemCount() {
            return mDisplayedValues.size();
        }

        /**
         * Sets the name and click listener, then loads the preview inside a try block whose catch
         * falls back to a bundled drawable.
         */
        @Override
        public void onBindViewHolder(WorkoutMasterAdapter.ViewHolder holder, final int position) {
            // The name is shown as stored, newlines included.
            holder.textView.setText(mDisplayedValues.get(position).name);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the model at click time from the captured position.
                    SubExercisesModel model = mDisplayedValues.get(position);
                    // MainExercisecode and Exercisecode come from the model; the main exercise
                    // name is looked up from the database below.
                    ConstantsValue.MainExercisecode = model.getMaincatid();
                    ConstantsValue.Exercisecode = model.getId();
                    // Newlines are removed from the stored name, so "Push\nUp" becomes "PushUp".
                    ConstantsValue.Exercisename = model.getName().replace("\n","");
                    // Looks up the main exercise row by id with a bound parameter.
                    String sql = "SELECT * FROM " + Tablecreation.ExercisesMainMaster + " WHERE id=?";
                    Cursor cursor = Splash0.db.rawQuery(sql, new String[]{String.valueOf(ConstantsValue.MainExercisecode)});
                    // If several rows match, the last one's column 1 wins; if none match,
                    // MainExercisename keeps whatever value it held before.
                    while (cursor.moveToNext()){
                        ConstantsValue.MainExercisename = cursor.getString(1);
                    }
                    // Closed before the next screen starts.
                    cursor.close();
                    // Opened after all four ConstantsValue fields are set; the intent itself
                    // carries no extras.
                    context.startActivity(new Intent(context, ExercisesDetails.class));
                }
            });
            // Any exception while building the file name or starting the request, such as a null
            // name, falls through to the bundled image.
            try{
                // Preview file name is derived from the exercise name
                String namepic = mDisplayedValues.get(position).name.toLowerCase().trim();
                // trim ran before this step, so only leading and trailing whitespace was trimmed;
                // inner newlines are dropped here without leaving an underscore.
                namepic =  namepic.replace("\n","");
                namepic =  namepic.replace(" ","_");
                // Hyphens become underscores too, so " - " turns into three underscores before the
                // collapsing passes.
                namepic =  namepic.replace("-","_");
                // String.replace works left to right without overlap, so "___" becomes "__" here,
                // and the final "__" pass reduces it to "_".
                namepic =  namepic.replace("__","_");
                namepic =  namepic.replace("___","_");
                namepic =  namepic.replace("____","_");
                // Example: "Push - Up" becomes "push - up", then "push_-_up", "push___up",
                // "push__up" after the first collapse, stays the same through the triple and
                // quadruple passes, and ends as "push_up" here.
                namepic =  namepic.replace("__","_");
                // The preview URL is EndPoints.ExercisesPreview plus the file name and ".jpg",
                // e.g. the base followed by push_up.jpg.
                String imageurl= EndPoints.ExercisesPreview+namepic+".jpg";
                // A failed network load does not reach the catch; Glide reports that
                // asynchronously, so the catch covers only exceptions thrown while the request is
                // built.
                Glide.with(context).load(imageurl).thumbnail(0.5f).into(holder.productimage);

            }catch (Exception e){
                // Resolves the fallback drawable workout_track1 by name at runtime in the app
                // package, then sets it directly on the image view.
                int  resID = context.getResources().getIdentifier("@drawable/workout_track1", null, "com.myproject.urbanfitapplication");
                Drawable drawable = context.getResources().getDrawable(resID);
                holder.productimage.setImageDrawable(drawable);
                e.printStackTrace();
            }
        }
        /**
         * Caches the preview image and name views.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView productimage;
            TextView textView;
            public ViewHolder(View view) {
                super(view);
                productimage = (ImageView) view.findViewById(R.id.img_blogproduct);
                textView = (TextView) view.findViewById(R.id.txt_txtworkoutname);
            }
        }
    }

    /**
     * Shows blog images; tapping either a tile's image or its container opens BlogListActivity.
     */
    public static class BlogMasterAdapter  extends RecyclerView.Adapter<BlogMasterAdapter.ViewHolder> {

        /**
         * Blog entries; only their image file names are used.
         */
        private final ArrayList<BlogMasterModel> mDisplayedValues;
        Context context;
        LayoutInflater inflater;

        /**
         * Stores the list and context and builds the inflater from the context.
         */
        public BlogMasterAdapter(Context context, ArrayList<BlogMasterModel> newBlogMasterModel) {
            this.mDisplayedValues = newBlogMasterModel;
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        /**
         * productimage is looked up by the same id name, img_blogproduct, that the workout rows
         * use, inside a different layout.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView productimage;
            LinearLayout bloglinearlayout;
            public ViewHolder(View view) {
                super(view);
                productimage = (ImageView) view.findViewById(R.id.img_blogproduct);
                bloglinearlayout= (LinearLayout)view.findViewById(R.id.bloglinear);

            }
        }

        /**
         * Inflates e_blog_mainpage without attaching it.
         */
        @Override
        public BlogMasterAdapter.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.e_blog_mainpage, parent, false);
            return new BlogMasterAdapter.ViewHolder(view);
        }

        /**
         * Row count equals the list size; the list must not be null.
         */
        @Override
        public int getItemCount() {
            return mDisplayedValues.size();
        }

        /**
         * Loads the tile image and sets the same target on two click listeners.
         */
        @Override
        public void onBindViewHolder(BlogMasterAdapter.ViewHolder holder, final int position) {
            String image= mDisplayedValues.get(position).image;
            // The model holds only a file name; the full URL is EndPoints.NewBlogImages followed
            // by it, e.g. the base plus "a.jpg".
            String imageurl= EndPoints.NewBlogImages+image;
            // The load is skipped when context is null.
            if(context != null){
                Glide.with(context).load(imageurl).thumbnail(0.5f).into(holder.productimage);
            }
            // Both the image and its container open the same screen with no extras, so which tile
            // was tapped is not passed on.
            holder.productimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context,BlogListActivity.class));
                }
            });
            // The container listener matches the image listener, so taps on the container outside
            // the image also open the list.
            holder.bloglinearlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context,BlogListActivity.class));
                }
            });

        }

    }

}
