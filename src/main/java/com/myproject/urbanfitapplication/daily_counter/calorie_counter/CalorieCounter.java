/*
 * Shows one food item's nutrition, scaled by a quantity the user picks, and records it as a
 * calorie-counter entry that is saved locally and then uploaded. onCreate reads the item's
 * per-unit values from the ItemMaster table for ConstantsValue.ItemCode, fills the quantity and
 * category spinners, and attaches the listeners. The quantity spinner's listener recomputes every
 * total and writes it to the labels. The done button stores those totals in the caloriescounter
 * table with uploadstatus 'N' and, when online, sends every pending row through Post_cal_tracker,
 * which marks rows the server accepted as 'Y' and moves to SelectSchedule. ConstantsValue fields
 * such as ItemCode, ItemName, unit, trscid and the two dates must be set before this screen opens,
 * and the database handle is shared through Splash0.db.
 */
package com.myproject.urbanfitapplication.daily_counter.calorie_counter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.CustomProgress;
import com.myproject.urbanfitapplication.utils.EndPoints;
import com.myproject.urbanfitapplication.utils.Tablecreation;
import com.myproject.urbanfitapplication.utils.Utility;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for a single item. All nutrient state lives in fields, so the spinner listener and the
 * done button, which run at different times, see the same totals.
 */
public class CalorieCounter extends Activity implements Animation.AnimationListener {

    TextView itemnameTV,itemdataTV,proteinTV,carbsTV,fatsTV,fiberTV,ironTV,phosphorousTV,calciumTV,vitaminATV,vitaminCTV,vitaminDTV,vitaminETV,vitaminKTV,vitaminB1TV,vitaminB2TV,vitaminB3TV,vitaminB5TV,itaminB6TV,vitaminB7TV,vitaminB9TV,vitaminB12TV;
    Spinner categoruSP,unitSP;
    /**
     * Per-unit value times the selected quantity, rounded to two decimals. These are recomputed on
     * every quantity selection, and the done button reads them, so they always hold the figures
     * last shown.
     */
    double totalcal, totalprotein, totalcarbs, totalfats, totalfiber, setitemval, totalitemval,totaliron,totalphosphorous,totalcalcium,totalvitaminA,totalvitaminC,totalvitaminD,totalvitaminE,totalvitaminK,totalvitaminB1,totalvitaminB2,totalvitaminB3,totalvitaminB5,totalitaminB6,totalvitaminB7,totalvitaminB9,totalvitaminB12;
    /**
     * Per-unit values read from ItemMaster in onCreate. Nothing changes them afterwards, so every
     * selection scales from the same base.
     */
    double setcalories, setprotein, setcarbs, setfats, setfiber, iron, phosphorous, calcium, vitaminA, vitaminC, vitaminD, vitaminE, vitaminK, vitaminB1, vitaminB2, vitaminB3, vitaminB5, itaminB6, vitaminB7, vitaminB9, vitaminB12;
    /**
     * Quantity multiplier. It starts at 0, is set from the item's unit column on load, and is then
     * replaced by the spinner's selected value; the done button stores whatever it holds last.
     */
    double setunit = 0;
    String setcategory, setitemunit;
    Button doneBT;
    ImageView itemimageIV,ham_iconIV,arrowIV;
    ImageView ironIV,phosphorousIV,calciumIV,vitaminAIV,vitaminCIV,vitaminDIV,vitaminEIV,vitaminKIV,vitaminB1IV,vitaminB2IV,vitaminB3IV,vitaminB5IV,itaminB6IV,vitaminB7IV,vitaminB9IV,vitaminB12IV;

    Animation animatmove;
    /**
     * Upload payload. It is rebuilt as a new array before each post, so a request carries only the
     * rows pending at that moment.
     */
    JSONArray Transactionsarray1 = new JSONArray();
    CustomProgress pd;
    /**
     * Whether the extra nutrient panel fulllayLV is expanded. It starts false to match the
     * collapsed panel and down arrow, and each tap on showadddataLv flips it.
     */
    boolean caldataopen=false;
    LinearLayout showadddataLv,fulllayLV;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calorie_counter);

        // The database handle is shared on Splash0. It is opened here when this screen is reached
        // while the handle is still null, so every query below has a connection.
        if (Splash0.db == null) {
            Splash0.db = openOrCreateDatabase(ConstantsValue.DBanme, Context.MODE_PRIVATE, null);
        }

        pd = new CustomProgress(this, R.drawable.progress);
        itemnameTV=(TextView)findViewById(R.id.itemname);
        itemdataTV=(TextView)findViewById(R.id.itemdata);
        proteinTV=(TextView)findViewById(R.id.protein);
        carbsTV=(TextView)findViewById(R.id.carbs);
        fatsTV=(TextView)findViewById(R.id.fats);
        fiberTV=(TextView)findViewById(R.id.fiber);
        unitSP=(Spinner)findViewById(R.id.spinner);
        categoruSP=(Spinner)findViewById(R.id.spinner1);
        doneBT=(Button)findViewById(R.id.button2);
        itemimageIV=(ImageView)findViewById(R.id.imageView2);
        ham_iconIV=(ImageView)findViewById(R.id.ham_icon);
        showadddataLv=(LinearLayout)findViewById(R.id.showadddata);
        fulllayLV=(LinearLayout)findViewById(R.id.fulllay);
        arrowIV=(ImageView)findViewById(R.id.arrow);
        //----datas
        ironTV=(TextView)findViewById(R.id.iron);
        phosphorousTV=(TextView)findViewById(R.id.phosphorous);
        calciumTV=(TextView)findViewById(R.id.calcium);
        vitaminATV=(TextView)findViewById(R.id.vitamina);
        vitaminCTV=(TextView)findViewById(R.id.vitaminc);
        vitaminDTV=(TextView)findViewById(R.id.vitamind);
        vitaminETV=(TextView)findViewById(R.id.vitamine);
        vitaminKTV=(TextView)findViewById(R.id.vitamink);
        vitaminB1TV=(TextView)findViewById(R.id.vitaminb1);
        vitaminB2TV=(TextView)findViewById(R.id.vitaminb2);
        vitaminB3TV=(TextView)findViewById(R.id.vitaminb3);
        vitaminB5TV=(TextView)findViewById(R.id.vitaminb5);
        itaminB6TV=(TextView)findViewById(R.id.vitaminb6);
        vitaminB7TV=(TextView)findViewById(R.id.vitaminb7);
        vitaminB9TV=(TextView)findViewById(R.id.vitaminb9);
        vitaminB12TV=(TextView)findViewById(R.id.vitaminb12);
        //------datasicon
        ironIV=(ImageView)findViewById(R.id.ironi);
        phosphorousIV=(ImageView)findViewById(R.id.phosphorousi);
        calciumIV=(ImageView)findViewById(R.id.calciumi);
        vitaminAIV=(ImageView)findViewById(R.id.vitaminai);
        vitaminCIV=(ImageView)findViewById(R.id.vitaminci);
        vitaminDIV=(ImageView)findViewById(R.id.vitamindi);
        vitaminEIV=(ImageView)findViewById(R.id.vitaminei);
        vitaminKIV=(ImageView)findViewById(R.id.vitaminki);
        vitaminB1IV=(ImageView)findViewById(R.id.vitaminb1i);
        vitaminB2IV=(ImageView)findViewById(R.id.vitaminb2i);
        vitaminB3IV=(ImageView)findViewById(R.id.vitaminb3i);
        vitaminB5IV=(ImageView)findViewById(R.id.vitaminb5i);
        itaminB6IV=(ImageView)findViewById(R.id.vitaminb6i);
        vitaminB7IV=(ImageView)findViewById(R.id.vitaminb7i);
        vitaminB9IV=(ImageView)findViewById(R.id.vitaminb9i);
        vitaminB12IV=(ImageView)findViewById(R.id.vitaminb12i);



        // Initial state must agree with caldataopen being false: the down arrow shows and the
        // detail panel is hidden.
        itemnameTV.setText(ConstantsValue.ItemName);
        arrowIV.setBackgroundResource(R.drawable.caldown);
        fulllayLV.setVisibility(View.GONE);

        showadddataLv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap toggles the panel and swaps the arrow to match, so the flag and the
                // visibility never drift apart.
                if(caldataopen==false) {
                    caldataopen = true;
                    arrowIV.setBackgroundResource(R.drawable.calup);
                    fulllayLV.setVisibility(View.VISIBLE);

                }else{
                    caldataopen=false;
                    arrowIV.setBackgroundResource(R.drawable.caldown);
                    fulllayLV.setVisibility(View.GONE);
                }
            }
        });

        // item details and nutrient values per unit
        Cursor c1 = Splash0.db.rawQuery("SELECT unit , category ,calories ,protein ,carbs ,fats ,fiber, itemval, itemunit,itemurl,iron,phosphorous,calcium,vitaminA,vitaminC,vitaminD,vitaminE,vitaminK,vitaminB1,vitaminB2,vitaminB3,vitaminB5,vitaminB6,vitaminB7,vitaminB9,vitaminB12  FROM " + Tablecreation.ItemMaster + " WHERE itemcode=?", new String[]{String.valueOf(ConstantsValue.ItemCode)});
        while (c1.moveToNext()) {
              // The unit column is read as an integer. This value only lasts until the spinner
              // reports its selection and overwrites it.
              setunit = c1.getInt(0);
              setcategory = c1.getString(1);
              setcalories = c1.getDouble(2);
              setprotein = c1.getDouble(3);
              setcarbs = c1.getDouble(4);
              setfats = c1.getDouble(5);
              setfiber = c1.getDouble(6);
              setitemval = c1.getDouble(7);
              setitemunit = c1.getString(8);
            String itemmainurl=c1.getString(9);
              iron = c1.getDouble(10);
              phosphorous = c1.getDouble(11);
              calcium = c1.getDouble(12);
              vitaminA = c1.getDouble(13);
              vitaminC = c1.getDouble(14);
              vitaminD = c1.getDouble(15);
              vitaminE = c1.getDouble(16);
              vitaminK = c1.getDouble(17);
              vitaminB1 = c1.getDouble(18);
              vitaminB2 = c1.getDouble(19);
              vitaminB3 = c1.getDouble(20);
              vitaminB5 = c1.getDouble(21);
              itaminB6 = c1.getDouble(22);
              vitaminB7 = c1.getDouble(23);
              vitaminB9 = c1.getDouble(24);
              vitaminB12 = c1.getDouble(25);

              // The image address is the item base URL plus the stored name with a .png suffix.
              // Glide loads it asynchronously and shows a half-size thumbnail first.
              String url= EndPoints.ItemBASE_URL+ itemmainurl+".png";
            if (url.length()>=5) {
                Glide.with(getApplicationContext()).load(url).thumbnail(0.5f).into(itemimageIV);
            }
        }
        c1.close();
        // animatmove gets this activity as its listener; the listener callbacks below have empty
        // bodies.
        animatmove = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.simple_grow);
        animatmove.setAnimationListener(this);
        // Quantity choices run 1 to 10, then steps of 5 up to 60, then 70, 80, 90 and 100. Each
        // goes through Double.parseDouble and back, so the labels read "1.0", "15.0" and so on.
        // onItemSelected parses exactly that text, and ConstantsValue.unit must use the same form
        // to be found below.
        ArrayList<String> units = new ArrayList<String>();
        units.add(String.valueOf(Double.parseDouble("1")));
        units.add(String.valueOf(Double.parseDouble("2")));
        units.add(String.valueOf(Double.parseDouble("3")));
        units.add(String.valueOf(Double.parseDouble("4")));
        units.add(String.valueOf(Double.parseDouble("5")));
        units.add(String.valueOf(Double.parseDouble("6")));
        units.add(String.valueOf(Double.parseDouble("7")));
        units.add(String.valueOf(Double.parseDouble("8")));
        units.add(String.valueOf(Double.parseDouble("9")));
        units.add(String.valueOf(Double.parseDouble("10")));
        units.add(String.valueOf(Double.parseDouble("15")));
        units.add(String.valueOf(Double.parseDouble("20")));
        units.add(String.valueOf(Double.parseDouble("25")));
        units.add(String.valueOf(Double.parseDouble("30")));
        units.add(String.valueOf(Double.parseDouble("35")));
        units.add(String.valueOf(Double.parseDouble("40")));
        units.add(String.valueOf(Double.parseDouble("45")));
        units.add(String.valueOf(Double.parseDouble("50")));
        units.add(String.valueOf(Double.parseDouble("55")));
        units.add(String.valueOf(Double.parseDouble("60")));
        units.add(String.valueOf(Double.parseDouble("70")));
        units.add(String.valueOf(Double.parseDouble("80")));
        units.add(String.valueOf(Double.parseDouble("90")));
        units.add(String.valueOf(Double.parseDouble("100")));
        ArrayAdapter adapterunit = new ArrayAdapter(this,R.layout.spinner_item, units);
        unitSP.setAdapter(adapterunit);


        //    CATEGORY
        ArrayList<String> CATEGORY = new ArrayList<String>();
        // Category choices come from the same item's rows, one entry per matching row. The spinner
        // only displays them; the category saved is setcategory from the earlier query.
        Cursor c = Splash0.db.rawQuery("SELECT category  FROM " + Tablecreation.ItemMaster + " WHERE itemcode=?", new String[]{String.valueOf(ConstantsValue.ItemCode)});
        while (c.moveToNext()) {
            CATEGORY.add(c.getString(0));
        }
        c.close();
        ArrayAdapter adaptercategory = new ArrayAdapter(this,R.layout.spinner_item, CATEGORY);
        categoruSP.setAdapter(adaptercategory);

        // Preselects the quantity held in ConstantsValue.unit. getPosition compares strings, so
        // the value must read like "2.0"; a plain "2" matches no entry.
        ArrayAdapter<String> unitAdapter = (ArrayAdapter<String>) unitSP.getAdapter();
        int pos = unitAdapter.getPosition(ConstantsValue.unit);
        unitSP.setSelection(pos);

        // The menu icon opens SelectSchedule without saving anything.
        ham_iconIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(CalorieCounter.this, SelectSchedule.class);
                startActivity(i);
            }
        });
        // Spinner also reports the initial selection after layout. That first callback is what
        // fills every label when the screen opens.
        unitSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                // The quantity comes from the selected row's text, e.g. 2.0. Each total is the
                // product formatted to two decimals with Locale.US, so the separator is always a
                // dot and parseDouble can read it back. Example: 2.0 × 52.35 = 104.7 → "104.70" →
                // 104.7.
                setunit = Double.parseDouble(((TextView) arg1).getText().toString());
                totalcal = Double.parseDouble(String.format(Locale.US, "%.2f", setunit * setcalories));
                totalprotein = Double.parseDouble(String.format(Locale.US, "%.2f", setunit * setprotein));
                totalcarbs = Double.parseDouble(String.format(Locale.US, "%.2f", setunit * setcarbs));
                totalfats = Double.parseDouble(String.format(Locale.US, "%.2f", setunit * setfats));
                totalfiber = Double.parseDouble(String.format(Locale.US, "%.2f", setunit * setfiber));
                totalitemval = Double.parseDouble(String.format(Locale.US, "%.2f", setunit * setitemval));


                // Vitamin and mineral totals are computed only when ConstantsValue.ShowPriView is
                // "Y". Otherwise they are set to 0.0 and the icons switch to the alternate
                // drawables, so the labels show 0.0 rather than stale values.
                if(ConstantsValue.ShowPriView.equals("Y")) {
                    totaliron = Double.parseDouble(String.format(Locale.US, "%.2f", setunit * iron));
                    totalphosphorous= Double.parseDouble(String.format(Locale.US, "%.2f", setunit * phosphorous));
                    totalcalcium = Double.parseDouble(String.format(Locale.US, "%.2f", setunit * calcium));
                    totalvitaminA = Double.parseDouble(String.format(Locale.US, "%.2f", setunit * vitaminA));
                    totalvitaminC = Double.parseDouble(String.format(Locale.US, "%.2f", setunit * vitaminC));
                    totalvitaminD = Double.parseDouble(String.format(Locale.US, "%.2f", setunit * vitaminD));
                    totalvitaminE = Double.parseDouble(String.format(Locale.US, "%.2f", setunit * vitaminE));
                    totalvitaminK = Double.parseDouble(String.format(Locale.US, "%.2f", setunit * vitaminK));
                    totalvitaminB1 = Double.parseDouble(String.format(Locale.US, "%.2f", setunit * vitaminB1));
                    totalvitaminB2 = Double.parseDouble(String.format(Locale.US, "%.2f", setunit * vitaminB2));
                    totalvitaminB3 = Double.parseDouble(String.format(Locale.US, "%.2f", setunit * vitaminB3));
                    totalvitaminB5 = Double.parseDouble(String.format(Locale.US, "%.2f", setunit * vitaminB5));
                    totalitaminB6 = Double.parseDouble(String.format(Locale.US, "%.2f", setunit * itaminB6));
                    totalvitaminB7 = Double.parseDouble(String.format(Locale.US, "%.2f", setunit * vitaminB7));
                    totalvitaminB9= Double.parseDouble(String.format(Locale.US, "%.2f", setunit * vitaminB9));
                    totalvitaminB12 = Double.parseDouble(String.format(Locale.US, "%.2f", setunit * vitaminB12));

                    ironIV.setBackgroundResource(R.drawable.iron);
                    phosphorousIV.setBackgroundResource(R.drawable.phosphorous);
                    calciumIV.setBackgroundResource(R.drawable.calcium);
                    vitaminAIV.setBackgroundResource(R.drawable.vitamina);
                    vitaminCIV.setBackgroundResource(R.drawable.vitaminc);
                    vitaminDIV.setBackgroundResource(R.drawable.vitamind);
                    vitaminEIV.setBackgroundResource(R.drawable.vitamine);
                    vitaminKIV.setBackgroundResource(R.drawable.vitamink);
                    vitaminB1IV.setBackgroundResource(R.drawable.vitaminb1);
                    vitaminB2IV.setBackgroundResource(R.drawable.vitaminb2);
                    vitaminB3IV.setBackgroundResource(R.drawable.vitaminb3);
                    vitaminB5IV.setBackgroundResource(R.drawable.vitaminb5);
                    itaminB6IV.setBackgroundResource(R.drawable.vitaminb6);
                    vitaminB7IV.setBackgroundResource(R.drawable.vitaminb7);
                    vitaminB9IV.setBackgroundResource(R.drawable.vitaminb9);
                    vitaminB12IV.setBackgroundResource(R.drawable.vitamin12);
                }else{
                    totaliron= 0.0;
                    totalphosphorous= 0.0;
                    totalcalcium = 0.0;
                    totalvitaminA = 0.0;
                    totalvitaminC = 0.0;
                    totalvitaminD = 0.0;
                    totalvitaminE = 0.0;
                    totalvitaminK = 0.0;
                    totalvitaminB1 = 0.0;
                    totalvitaminB2 = 0.0;
                    totalvitaminB3 = 0.0;
                    totalvitaminB5 = 0.0;
                    totalitaminB6 = 0.0;
                    totalvitaminB7 = 0.0;
                    totalvitaminB9= 0.0;
                    totalvitaminB12 = 0.0;

                    ironIV.setBackgroundResource(R.drawable.ironi);
                    phosphorousIV.setBackgroundResource(R.drawable.phosphorousi);
                    calciumIV.setBackgroundResource(R.drawable.calcium);
                    vitaminAIV.setBackgroundResource(R.drawable.vitaminai);
                    vitaminCIV.setBackgroundResource(R.drawable.vitaminci);
                    vitaminDIV.setBackgroundResource(R.drawable.vitamindi);
                    vitaminEIV.setBackgroundResource(R.drawable.vitaminei);
                    vitaminKIV.setBackgroundResource(R.drawable.vitaminki);
                    vitaminB1IV.setBackgroundResource(R.drawable.vitaminb1i);
                    vitaminB2IV.setBackgroundResource(R.drawable.vitaminb2i);
                    vitaminB3IV.setBackgroundResource(R.drawable.vitaminb3i);
                    vitaminB5IV.setBackgroundResource(R.drawable.vitaminb5i);
                    itaminB6IV.setBackgroundResource(R.drawable.vitaminb6i);
                    vitaminB7IV.setBackgroundResource(R.drawable.vitaminb7i);
                    vitaminB9IV.setBackgroundResource(R.drawable.vitaminb9i);
                    vitaminB12IV.setBackgroundResource(R.drawable.vitaminb12i);
                }




                // Labels print the doubles with Java's default formatting, so 104.70 shows as
                // 104.7. With a per-unit itemval of 100, unit g and quantity 2.0, the first line
                // reads "200.0 g - 104.7 Cal".
                itemdataTV.setText(totalitemval + " " + setitemunit + " - " + totalcal + " Cal");
                proteinTV.setText(totalprotein + " g");
                carbsTV.setText(totalcarbs + " g");
                fatsTV.setText(totalfats + " g");
                fiberTV.setText(totalfiber + " g");
                ironTV.setText(totaliron + " g");
                phosphorousTV.setText(totalphosphorous + " g");
                calciumTV.setText(totalcalcium + " g");
                vitaminATV.setText(totalvitaminA + " g");
                vitaminCTV.setText(totalvitaminC + " g");
                vitaminDTV.setText(totalvitaminD + " g");
                vitaminETV.setText(totalvitaminE + " g");
                vitaminKTV.setText(totalvitaminK + " g");
                vitaminB1TV.setText(totalvitaminB1 + " g");
                vitaminB2TV.setText(totalvitaminB2 + " g");
                vitaminB3TV.setText(totalvitaminB3 + " g");
                vitaminB5TV.setText(totalvitaminB5 + " g");
                itaminB6TV.setText(totalitaminB6 + " g");
                vitaminB7TV.setText(totalvitaminB7 + " g");
                vitaminB9TV.setText(totalvitaminB9 + " g");
                vitaminB12TV.setText(totalvitaminB12 + " g");

            }

            // Nothing to reset here; the totals keep the last selection.
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        doneBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Saving only happens when the entry's date, ConstantsValue.CallTrscDate, equals
                // today's; for any other date the tap has no effect.
                if (ConstantsValue.TodayDate.equals(ConstantsValue.CallTrscDate)) {
                    // trscid "0" means no stored row exists yet, so a new one is inserted; any
                    // other value updates that row. Both paths set uploadstatus to 'N' to mark the
                    // row as pending upload. All values are stored as strings, e.g. a quantity of
                    // 2 as "2.0".
                    if (ConstantsValue.trscid.equals("0")) {
                        Splash0.db.execSQL("INSERT INTO " + Tablecreation.caloriescounter + " (schedulecode,itemcode ,trscdate,unit,category,calories,itemval,itemname,itemunit,protein,carbs,fats,fiber,uploadstatus) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,'N');",
                                new Object[]{String.valueOf(ConstantsValue.ScheduleCode), String.valueOf(ConstantsValue.ItemCode), String.valueOf(ConstantsValue.TodayDate), String.valueOf(setunit), String.valueOf(setcategory), String.valueOf(totalcal), String.valueOf(totalitemval), String.valueOf(ConstantsValue.ItemName), String.valueOf(setitemunit), String.valueOf(totalprotein), String.valueOf(totalcarbs), String.valueOf(totalfats), String.valueOf(totalfiber)});
                    } else {
                        // The update leaves schedulecode, itemcode, trscdate and itemname as they
                        // are. Only the category and the quantity-dependent values change.
                        Splash0.db.execSQL("UPDATE " + Tablecreation.caloriescounter + " SET unit=?, category = ?, calories=?, itemval=?, itemunit=?, protein=?, carbs=?, fats=?, uploadstatus='N', fiber=?  WHERE trscid=?",
                                new Object[]{String.valueOf(setunit), String.valueOf(setcategory), String.valueOf(totalcal), String.valueOf(totalitemval), String.valueOf(setitemunit), String.valueOf(totalprotein), String.valueOf(totalcarbs), String.valueOf(totalfats), String.valueOf(totalfiber), String.valueOf(ConstantsValue.trscid)});
                    }


                    // When offline, the row stays pending and the screen stays open. The query
                    // below collects every 'N' row, not just this one, so the row is sent with the
                    // next online save.
                    if(Utility.isOnline(CalorieCounter.this)) {
                        Cursor c = Splash0.db.rawQuery("SELECT schedulecode,itemcode,trscdate,unit,category,calories,itemval,itemname,itemunit,protein,carbs,fats,fiber FROM " + Tablecreation.caloriescounter + " WHERE uploadstatus='N'", null);
                        // With no pending rows, no request is made and the progress dialog never
                        // appears.
                        if (c.getCount() != 0) {
                            Transactionsarray1 = new JSONArray();
                            while (c.moveToNext()) {
                                String schedulecode = c.getString(0);
                                String itemcode = c.getString(1);
                                String trscdate = c.getString(2);
                                String unit = c.getString(3);
                                String category = c.getString(4);
                                String calories = c.getString(5);
                                String itemval = c.getString(6);
                                String itemname = c.getString(7);
                                String itemunit = c.getString(8);
                                String protein = c.getString(9);
                                String carbs = c.getString(10);
                                String fats = c.getString(11);
                                String fiber = c.getString(12);
                                // Each object carries the user id of the current session, so the
                                // server can attribute every row.
                                String userid=Splash0.userSession.getUserId()+"";
                                JSONObject Jsonobjins = new JSONObject();
                                try {
                                    Jsonobjins.put("schedulecode", schedulecode);
                                    Jsonobjins.put("itemcode", itemcode);
                                    Jsonobjins.put("trscdate", trscdate);
                                    Jsonobjins.put("unit", unit);
                                    Jsonobjins.put("category", category);
                                    Jsonobjins.put("calories", calories);
                                    Jsonobjins.put("itemval", itemval);
                                    Jsonobjins.put("itemname", itemname);
                                    Jsonobjins.put("itemunit", itemunit);
                                    Jsonobjins.put("protein", protein);
                                    Jsonobjins.put("carbs", carbs);
                                    Jsonobjins.put("fats", fats);
                                    Jsonobjins.put("fiber", fiber);
                                    Jsonobjins.put("userid", userid);
                                    Transactionsarray1.put(Jsonobjins);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // The full payload is written to the debug log under the AMS tag
                            // before sending.
                            Log.d("AMS", Transactionsarray1.toString());
                            // The array travels as a single JSON string form field, alongside the
                            // device id, device type and version taken from ConstantsValue.
                            RequestParams params = new RequestParams();
                            params.put("JSON", Transactionsarray1.toString());
                            params.put("DeviceId", ConstantsValue.DeviceId);
                            params.put("DeviceType", ConstantsValue.DEVICETYPE);
                            params.put("version", ConstantsValue.versionNo);
                            Post_cal_tracker(params, CalorieCounter.this);
                        }
                        c.close();
                    }
                }
            }
        });

    }

    //---webservice
    public void Post_cal_tracker(RequestParams param, final Activity a) {
        // Shows the progress dialog only if it is not already up; each reply path below dismisses
        // it again.
        if (!pd.isShowing()) {
            pd.show();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        // Requests time out after 40 seconds. Every call carries the authorization header from
        // EndPoints.
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_U);
        client.post(EndPoints.Post_cal_tracker, param, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                try {
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    // A reply counts only when TAG_SUCCESS is 1. With any other value or a null
                    // body, rows stay pending and the user stays on this screen.
                    if (response != null) {
                        JSONObject json = new JSONObject(response);
                        if (json.getInt(ConstantsValue.TAG_SUCCESS) == 1) {
                            // The server lists the rows it accepted under CaloriesCounter, each
                            // with its trscdate and itemcode.
                            final JSONArray CaloriesCounterArray = json.getJSONArray("CaloriesCounter");
                            CalorieCounter.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    // An empty array means nothing was accepted. An error toast is
                                    // shown, but navigation to SelectSchedule still follows.
                                    if (CaloriesCounterArray.toString().equals("[]")) {
                                        Utility.showToastred(R.string.errorinadd, CalorieCounter.this);
                                    } else {
                                        try {
                                            for (int i = 0; i < CaloriesCounterArray.length(); i++) {
                                                JSONObject curObj1 = CaloriesCounterArray.getJSONObject(i);
                                                // Rows are matched by item code and date, so every
                                                // local row for that item on that date is marked
                                                // uploaded, whatever its quantity.
                                                String trscdate = curObj1.getString("trscdate");
                                                String itemcode = curObj1.getString("itemcode");
                                                Splash0.db.execSQL("UPDATE " + Tablecreation.caloriescounter + " SET uploadstatus='Y' WHERE itemcode=? AND trscdate=?", new Object[]{itemcode, trscdate});
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // Runs whether or not rows were marked, so any success reply
                                    // leaves this screen.
                                    Intent i = new Intent(CalorieCounter.this, SelectSchedule.class);
                                    startActivity(i);
                                }
                            });
                        }
                    }
                } catch (JSONException e1) {
                    // A body that is not valid JSON only prints a trace. The dialog is already
                    // gone and the rows stay pending.
                    e1.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error,
                                  String content) {
                // On a network or HTTP failure the dialog closes and the rows keep uploadstatus
                // 'N' for a later attempt.
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                Log.d("AMS", "AMS");
            }
        });
    }


    /**
     * Required by Animation.AnimationListener; no work is done at any animation stage.
     */
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }


    /**
     * Back opens SelectSchedule instead of calling super, so this activity is not finished and
     * stays beneath the new screen in the task.
     */
    @Override
    public void onBackPressed() {
        Intent i=new Intent(CalorieCounter.this,SelectSchedule.class);
        startActivity(i);
    }
}
