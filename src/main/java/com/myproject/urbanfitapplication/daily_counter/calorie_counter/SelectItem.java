/*
 * Shows every item from the local item table in a searchable list and, on a tap, records the
 * chosen item in shared ConstantsValue fields before opening CalorieCounter. onCreate makes sure
 * the shared Splash0.db handle is open, starts LoadItemsTask, then wires the listeners. The task
 * reads ItemMaster off the UI thread, builds MyAdapter and attaches it on the UI thread. Typing in
 * the search box feeds MyAdapter's Filter, which puts names starting with the text before names
 * that only contain it. A tap looks up any existing calorie entry for the current schedule, date
 * and item, so the next screen can start from that entry instead of zero.
 */
package com.myproject.urbanfitapplication.daily_counter.calorie_counter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.daily_counter.calorie_counter.model.ItemSingleView;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.CustomProgress;
import com.myproject.urbanfitapplication.utils.EndPoints;
import com.myproject.urbanfitapplication.utils.Tablecreation;
import com.myproject.urbanfitapplication.utils.Utility;

import java.util.ArrayList;

public class SelectItem extends Activity {

    ListView itemLV;
    AutoCompleteTextView itemnameAV;
    ArrayList<ItemSingleView> selectitemlist = new ArrayList<>();
    CustomProgress pd;
    ImageView clearname, ham_iconIV;

    MyAdapter adapter1;

    /**
     * Back starts SelectSchedule; super is not called, so the default finish of this activity does
     * not run.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(SelectItem.this, SelectSchedule.class);
        startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.select_item);

        // The database is opened here only if no shared handle exists yet, so the rawQuery calls
        // below and in LoadItemsTask have one to use.
        if(Splash0.db==null)
            Splash0.db = openOrCreateDatabase(ConstantsValue.DBanme,	MODE_PRIVATE, null);

        pd = new CustomProgress(SelectItem.this, R.drawable.progress);
        itemLV = (ListView) findViewById(R.id.lvProducts);
        clearname = (ImageView) findViewById(R.id.imageView2);
        itemnameAV = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView1);
        ham_iconIV = (ImageView) findViewById(R.id.ham_icon);



        // The task is started before the listeners exist, so adapter1 stays null until loading
        // ends; the text listener checks for that.
        new LoadItemsTask().execute(); // call all items

        ham_iconIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SelectItem.this, SelectSchedule.class);
                startActivity(intent);
            }
        });

        itemLV.setTextFilterEnabled(true);
        itemLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Taps act only when the schedule being edited is today's; on any other date the
                // tap is ignored.
                if (ConstantsValue.TodayDate.equals(ConstantsValue.CallTrscDate)) {

                    // Code and name are read from the tapped row's TextViews, which getView filled
                    // from the displayed item, so they match the filtered list rather than a
                    // position in selectitemlist.
                    ConstantsValue.ItemCode = ((TextView) view.findViewById(R.id.itemcode)).getText().toString();
                    ConstantsValue.ItemName = ((TextView) view.findViewById(R.id.itemname)).getText().toString();
                    // These "0" defaults stand for no existing entry; they are overwritten only if
                    // the query below finds one.
                    ConstantsValue.unit = "0";
                    ConstantsValue.trscid="0";

                    String Query = "SELECT trscid,unit FROM " + Tablecreation.caloriescounter + " WHERE " +
                            "schedulecode = ? AND trscdate=? AND " +
                            "itemcode=?";

                    Cursor c1 = Splash0.db.rawQuery(Query, new String[]{String.valueOf(ConstantsValue.ScheduleCode),
                            String.valueOf(ConstantsValue.CallTrscDate), String.valueOf(ConstantsValue.ItemCode)});

                    // If several rows match, the loop leaves the last row's values in place. unit
                    // is stored as the text of a double, so a stored 2 becomes "2.0".
                    while (c1.moveToNext()) {
                        ConstantsValue.trscid = c1.getString(0);
                        ConstantsValue.unit = String.valueOf(c1.getDouble(1));
                    }
                    c1.close();

                    Intent intent = new Intent(SelectItem.this, CalorieCounter.class);
                    startActivity(intent);

                }
            }
        });


        itemnameAV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // The threshold is set before every change, so suggestions can appear after a
                // single character.
                itemnameAV.setThreshold(1);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // adapter1 is null while LoadItemsTask is still running; text typed then is
                // applied once the adapter is attached.
                if (adapter1 != null)
                    adapter1.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // The clear icon is shown after any change, including the empty text set by the
                // clear button.
                clearname.setVisibility(View.VISIBLE);
            }
        });

        clearname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemnameAV.setText("");
            }
        });

    }

    /**
     * Loads every ItemMaster row, sorted by name, into selectitemlist and attaches a new adapter;
     * all the work happens in doInBackground, and onPostExecute does nothing.
     */
    private class LoadItemsTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before loading, so each run starts from an empty list instead
            // of appending to an earlier one.
            selectitemlist = new ArrayList<>();

        }

        @Override
        protected Void doInBackground(Void... params) {
            String sql2 = "SELECT itemcode ,itemname ,unit , category ,calories ,"
                    + "protein ,carbs ,fats ,fiber,itemurl FROM " + Tablecreation.ItemMaster + " ORDER BY itemname ASC";
            Cursor c2 = Splash0.db.rawQuery(sql2, null);

            // An empty table only triggers a toast; the code continues and attaches an adapter
            // over the empty list.
            if (c2.getCount() == 0){
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Utility.showToastred(R.string.noanyitemhere, SelectItem.this);
                    }
                });
            }

            while (c2.moveToNext()) {
                String itemcode = c2.getString(0);
                String itemname = c2.getString(1);
                double unit = c2.getDouble(2);
                String category = c2.getString(3);
                double calories = c2.getDouble(4);
                double protein = c2.getDouble(5);
                double carbs = c2.getDouble(6);
                double fats = c2.getDouble(7);
                double fiber = c2.getDouble(8);
                String url = c2.getString(9);


                // Each image address is the small-image base URL, then the stored name, then
                // ".png"; a stored name "apple" gives the base followed by "apple.png".
                String imageurl = EndPoints.ItemBASESmall_URL+url+ ".png";

                    // Numeric columns become strings by concatenation, so calories 52 is stored as
                    // "52.0", the form the list later shows.
                    selectitemlist.add(new ItemSingleView(itemcode + "", itemname, unit + "", category, calories + "", protein + "",
                            carbs + "", fats + "", fiber + "",imageurl));


            }
            c2.close();
            // The adapter is built on the background thread but attached inside runOnUiThread,
            // because ListView must be changed on the UI thread.
            adapter1 = new MyAdapter(SelectItem.this, selectitemlist);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    itemLV.setAdapter(adapter1);
                    // Filters by any text typed while the items were loading.
                    if (itemnameAV.getText().length() > 0)
                        adapter1.getFilter().filter(itemnameAV.getText().toString());
                }
            });
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
        }
    }

    /**
     * Shows a list of ItemSingleView rows and filters it by item name. mOriginalValues keeps the
     * full list; each filter run builds a new list from it, and publishResults swaps that list
     * into mDisplayedValues, which getCount and getView read.
     */
    public class MyAdapter extends BaseAdapter implements Filterable{

        private ArrayList<ItemSingleView> mOriginalValues; // Original Values
        private ArrayList<ItemSingleView> mDisplayedValues;    // Values to be displayed

        LayoutInflater inflater;

        MyAdapter(Context context, ArrayList<ItemSingleView> array) {
            // Both fields start as the same list; filtering never modifies that list and only
            // replaces mDisplayedValues.
            mOriginalValues	= array;
            mDisplayedValues=array;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mDisplayedValues.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself, not the ItemSingleView; the click listener reads item
            // data from the row views instead.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Rows are recycled: a new view and ViewHolder are created only when none is passed
            // in; otherwise the holder stored in the tag saves repeated findViewById calls.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_single_list, null);
                holder.itemcodeTV = (TextView) convertView.findViewById(R.id.itemcode);
                holder.itemnameTV = (TextView) convertView.findViewById(R.id.itemname);
                holder.itemdataTV          = (TextView) convertView.findViewById(R.id.itemdata);
                holder.caldataTV = (TextView) convertView.findViewById(R.id.caldata);
                holder.itemimage = (ImageView) convertView.findViewById(R.id.itemimage);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Glide is called only for addresses of at least five characters; otherwise the image
            // view keeps whatever a recycled row last showed.
            if(mDisplayedValues.get(position).itemurl.length()>=5) {
                Glide.with(getApplicationContext())
                        .load(mDisplayedValues.get(position).itemurl)
                        .thumbnail(0.5f)
                        .into(holder.itemimage);
            }

            // The item code goes into the row's own TextView because the item click listener reads
            // it back from there.
            holder.itemcodeTV.setText(mDisplayedValues.get(position).itemcode);
            holder.itemnameTV.setText(mDisplayedValues.get(position).itemname);
            holder.caldataTV.setText(mDisplayedValues.get(position).calories);
            holder.itemdataTV.setText(mDisplayedValues.get(position).unit+" "+mDisplayedValues.get(position).category);

            return convertView;
        }

        private class ViewHolder {
            TextView itemcodeTV,itemnameTV,itemdataTV,caldataTV;
            ImageView itemimage;
        }


        @Override
        public Filter getFilter() {
            // A new Filter is made per call; performFiltering runs on a worker thread and
            // publishResults on the UI thread, where the displayed list is replaced.
            return new Filter() {
                @SuppressWarnings("unchecked")
                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    mDisplayedValues = (ArrayList<ItemSingleView>) results.values; // has the filtered values
                    notifyDataSetChanged();  // notifies the data with new filtered values
                }

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();        // Holds the results of a filtering operation in values
                    ArrayList<ItemSingleView> FilteredArrList = new ArrayList<ItemSingleView>();

                    if (mOriginalValues == null) {
                        mOriginalValues = new ArrayList<ItemSingleView>(mDisplayedValues); // saves the original data in mOriginalValues
                    }

                    /********
                     *
                     *  If constraint(CharSequence that is received) is null returns the mOriginalValues(Original) values
                     *  else does the Filtering and returns FilteredArrList(Filtered)
                     ********/
                    if (constraint == null || constraint.length() == 0) {
                        // set the Original result to return

                        results.count = mOriginalValues.size();
                        // The full list is returned as is, not copied, so clearing the search
                        // shows every loaded item in its alphabetical order.
                        results.values = mOriginalValues;
                    } else {
                        // Both the names and the text are lowercased with the default locale, so
                        // matching ignores case.
                        constraint = constraint.toString().toLowerCase();
                        // names starting with the text come first, then names merely containing it
                        for (int i = 0; i < mOriginalValues.size(); i++) {
                            String data = mOriginalValues.get(i).itemname;
                            if (data.toLowerCase().startsWith(constraint.toString()))  {
                                FilteredArrList.add(new ItemSingleView(mOriginalValues.get(i).itemcode,
                                        mOriginalValues.get(i).itemname, mOriginalValues.get(i).unit, mOriginalValues.get(i).category,
                                        mOriginalValues.get(i).calories, mOriginalValues.get(i).protein, mOriginalValues.get(i).carbs,
                                        mOriginalValues.get(i).fats, mOriginalValues.get(i).fiber,  mOriginalValues.get(i).itemurl));
                            }
                        }

                        // For the text "app" over Apple, Grape and Pineapple, the first pass adds
                        // Apple, this pass adds Pineapple, and Grape is left out; each pass keeps
                        // the alphabetical order of the source list.
                        for (int i = 0; i < mOriginalValues.size(); i++) {
                            String data = mOriginalValues.get(i).itemname;

                            if (!data.toLowerCase().startsWith(constraint.toString())&& data.toLowerCase().contains(constraint.toString())) {
                                FilteredArrList.add(new ItemSingleView(mOriginalValues.get(i).itemcode,
                                        mOriginalValues.get(i).itemname, mOriginalValues.get(i).unit, mOriginalValues.get(i).category,
                                        mOriginalValues.get(i).calories, mOriginalValues.get(i).protein, mOriginalValues.get(i).carbs,
                                        mOriginalValues.get(i).fats, mOriginalValues.get(i).fiber,  mOriginalValues.get(i).itemurl));
                              }
                        }
                        // set the Filtered result to return
                        results.count = FilteredArrList.size();
                        results.values = FilteredArrList;

                    }
                    return results;
                }
            };
        }
    }


}
