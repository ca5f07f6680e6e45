/*
 * Lists exercise main categories from Splash0.db and opens SubExercises for the one tapped.
 * Get_WorkoutList reads every row of the main table, highest id first. It counts each category's
 * sub-exercises that have a non-empty video URL and keeps only the categories with at least one,
 * giving id, name and count to MyAdapter. A tap reads the row's id text, stores it and the
 * category name in ConstantsValue statics, then starts SubExercises. The back key opens
 * MainActivity and finishes the host activity.
 */
package com.myproject.urbanfitapplication.exercises;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.exercises.Model.MainExercisesModel;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.other_screen.MainActivity;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.EndPoints;
import com.myproject.urbanfitapplication.utils.Tablecreation;

import java.util.ArrayList;
import java.util.Objects;

public class MainCatExercises extends Fragment {
    ListView categoryLV;
    MyAdapter adapter1;
    /**
     * Replaced by each Get_WorkoutList call; the adapter keeps a reference to that same list.
     */
    ArrayList<MainExercisesModel> categoryList = new ArrayList<>();
    /**
     * The fragment is created with an empty arguments bundle.
     */
    public static MainCatExercises newInstance() {
        Bundle args = new Bundle();
        MainCatExercises fragment = new MainCatExercises();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.main_cat_exercises, container, false);
        if (Splash0.db== null)//database connection check
        {
            Splash0.db=getActivity().openOrCreateDatabase(ConstantsValue.DBanme, Context.MODE_PRIVATE, null);//database create or connect with our database
        }

        categoryLV = (ListView) view.findViewById(R.id.lvProducts);
        // Must run after categoryLV is assigned, because it sets the adapter on that list view.
        Get_WorkoutList();
        categoryLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The category id comes from the tapped row's id text view, which getView fills,
                // not from the row position.
                TextView idTV=view.findViewById(R.id.exercisecode);
                ConstantsValue. MainExercisecode=idTV.getText().toString();
                // Column 1 is read as the name, the same index Get_WorkoutList uses. If no row
                // matches, MainExercisename keeps its earlier value.
                Cursor c = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.ExercisesMainMaster + " WHERE id=?", new String[]{String.valueOf(ConstantsValue.MainExercisecode)});
                while (c.moveToNext()) {
                    ConstantsValue.MainExercisename=c.getString(1);
                }
                c.close();
                Intent ins=new Intent(MainCatExercises.this.getActivity(),SubExercises.class);
                startActivity(ins);
            }
        });
        return view;
    }
    public  void Get_WorkoutList()
    {
        categoryList = new ArrayList<>();
        Cursor c = Splash0. db.rawQuery("SELECT * FROM " + Tablecreation.ExercisesMainMaster+" ORDER BY id DESC", null);
        while (c.moveToNext()) {

            String id = c.getString(0);
            String name = c.getString(1);
            // One extra query per category, ordered by name. Only its row count is used: for
            // example 3 matching sub-exercises give the count "3", shown as "3 Videos", and 0
            // leaves the category out.
            Cursor c2 = Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.SubExercisesMasterNew+  " WHERE maincatid=? AND videourl != '' ORDER BY name ASC", new String[]{String.valueOf(id)});
            if(c2.getCount() != 0) {
                categoryList.add(new MainExercisesModel(id, name, c2.getCount()+""));
            }
            c2.close();

        }
        c.close();
        adapter1= new MyAdapter(getActivity(), categoryList);
        categoryLV.setAdapter(adapter1);
    }
    public class MyAdapter extends BaseAdapter {

        LayoutInflater inflater;
        private ArrayList<MainExercisesModel> mDisplayedValues;

        MyAdapter (Context ctx, ArrayList<MainExercisesModel> categoryList) {
            this.mDisplayedValues = categoryList;
            inflater = LayoutInflater.from(ctx);
        }
        @Override
        public int getCount() {
            return mDisplayedValues.size();
        }
        @Override
        public Object getItem(int position) {
            // Returns the position, not the model, so callers cannot get the data from getItem.
            return position;
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parentView) {
            // A ViewHolder keeps references to children views to avoid unnecessary calls to findViewById() on each row.
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                // Inflated with a null parent, so the row's layout parameters come from the list
                // view rather than from its root layout.
                convertView = inflater.inflate(R.layout.exercises_m_single_list, null);
                holder.idtv = (TextView) convertView.findViewById(R.id.exercisecode);
                holder.nameTV = (TextView) convertView.findViewById(R.id.exercisenm);
                holder.videocounttv = (TextView) convertView.findViewById(R.id.exercisevideo);
                holder.exercisesicon = (ImageView) convertView.findViewById(R.id.imageView0);

                convertView.setTag(holder);
            } else {
                // Get the ViewHolder back to get fast access to the TextView and the ImageView.
                holder = (ViewHolder) convertView.getTag();
            }
            // Bind the data efficiently with the holder.
            holder.idtv.setText(mDisplayedValues.get(position).id);
            holder.nameTV.setText(mDisplayedValues.get(position).name);
            holder.videocounttv.setText(mDisplayedValues.get(position).videocount+" Videos");
            // The icon URL is the endpoint plus the category id plus ".jpg"; for example id "7"
            // gives the endpoint followed by "7.jpg".
            String exercisesiconurl= EndPoints.MaleExercises;
            // Glide.with needs an attached activity, so the image load is skipped while the
            // fragment is detached.
            if (null != MainCatExercises.this.getActivity()) {
                Glide.with(MainCatExercises.this.getActivity()  /* context */)
                        .load(exercisesiconurl+mDisplayedValues.get(position).id+".jpg")
                        .thumbnail(0.5f)
                        .into(holder.exercisesicon);
            }

            return convertView;
        }
        private class ViewHolder {
            TextView idtv,nameTV,videocounttv;
            ImageView exercisesicon;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable in touch mode and hold focus to receive key events;
        // requireNonNull throws if the view is not created yet.
        Objects.requireNonNull(this.getView()).setFocusableInTouchMode(true);
        this.getView().requestFocus();
        this.getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_UP handles each back press once instead of on both its
                // down and up events.
                if (event.getAction() == KeyEvent.ACTION_UP)
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if(MainCatExercises.this.getActivity()!= null) {
                            Intent intent = new Intent(MainCatExercises.this.getActivity(), MainActivity.class);
                            startActivity(intent);
                            MainCatExercises.this.getActivity().finish();
                        }
                        // Back is consumed even when the fragment is detached, so the default back
                        // handling never runs here.
                        return true;
                    }
                // Other keys return false so the default handling still applies to them.
                return false;
            }
        });
    }
}
