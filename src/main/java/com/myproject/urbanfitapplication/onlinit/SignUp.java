/*
 * A sign-up screen that collects a new user's name, email, password, gender, age, weight, height,
 * activity level and goal, shows a live BMI, and registers the user with the server. On start it
 * reads activity-level and goal options from the local LookUpRecords table, or downloads them
 * through LookUpRecordsList when that table is empty. Submitting runs the field checks, then
 * registerServiceCall copies body values into ConstantsValue and calls FullECommMaster, which
 * replaces ten local catalogue tables from one server response and only then calls RegisterUser. A
 * successful registration opens MainActivity. Form values pass between these steps through the
 * activity's String fields, and every database step uses the shared handle Splash0.db.
 */
package com.myproject.urbanfitapplication.onlinit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.other_screen.MainActivity;
import com.myproject.urbanfitapplication.other_screen.Model.SpinnerListModel;
import com.myproject.urbanfitapplication.other_screen.TermsConditionActivity1;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.CustomProgress;
import com.myproject.urbanfitapplication.utils.EndPoints;
import com.myproject.urbanfitapplication.utils.LockedSharedPreference;
import com.myproject.urbanfitapplication.utils.SQLOperation;
import com.myproject.urbanfitapplication.utils.Tablecreation;
import com.myproject.urbanfitapplication.utils.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps all form state in instance fields rather than reading views at each step, so the
 * asynchronous handlers in FullECommMaster and RegisterUser post whatever those fields held when
 * submit was pressed and the catalogue finished loading.
 */
public class SignUp extends Activity {

    /**
     * Text inputs. my_profile_bmi_txtView is an editable field that calculateBMI fills with a
     * formatted label, and its text is read back as the BMI value on submit.
     */
    EditText full_name_edit_txt,sign_up_email_edit_txt,my_profile_bmi_txtView;
    /**
     * Selection spinners. Age, weight and height use lists built in this class; activity level and
     * goal use lists built from lookup records.
     */
    Spinner agesp,weightsp,heightsp,activity_levelsp,goalsp;
    EditText editTextpass;
    /**
     * submitBT starts validation. The three gender buttons behave as one single-choice group by
     * swapping their background drawables.
     */
    Button submitBT,maleBT,femaleBT,otherBT;
    /**
     * Form values. weight, height and bmi start as "0" so that calculateBMI always receives
     * numeric text, even before both spinners have reported. gender stays empty until a gender
     * button is pressed, and the submit check relies on that. The spinner listeners overwrite age,
     * weight, height, activitylevel and goal with the displayed text of the chosen item.
     */
    String name =  "",email =  "",gender =  "",age =  "",weight =  "0",
            height =  "0",bmi =  "0",activitylevel =  "",
            goal =  "",password =  "";
    /**
     * A single progress overlay shared by all three network calls. Each call shows it only if it
     * is not already showing, and each result handler dismisses it.
     */
    CustomProgress customProgress;
    LockedSharedPreference lockedSharedPreference;

    /**
     * Backing lists for the five spinners. activityLevels and goalarraylist can be filled after
     * the adapters exist, when lookup data arrives later, so they are appended to in place and
     * never replaced by new list objects.
     */
    ArrayList<String> agearraylist,weightarraylist,
            highttarraylist,activityLevels,goalarraylist;
    /**
     * Every lookup record of every type, as loaded from the table or the server. It is null until
     * one of those loads runs, and it is used to map a chosen activity-level name to its numeric
     * id.
     */
    ArrayList<SpinnerListModel> spinnerListModels;
    /**
     * Value sent as ActivityLevelId. It stays 0 if no record name matches the selected text.
     */
    int activityLevelId=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_up_new2);
        // Splash0.db is a static handle shared across screens. It is opened here only when this
        // screen is reached without it being set, using the database name from ConstantsValue.
        if (Splash0.db==null)
        {
            Splash0.db =openOrCreateDatabase(ConstantsValue.DBanme, Context.MODE_PRIVATE, null);
        }

        full_name_edit_txt = findViewById(R.id.editText0);
        sign_up_email_edit_txt = findViewById(R.id.editText1);
        agesp = findViewById(R.id.agesp);
        weightsp = findViewById(R.id.weightsp);
        heightsp = findViewById(R.id.heightsp);
        activity_levelsp = findViewById(R.id.activity_levelsp);
        my_profile_bmi_txtView = findViewById(R.id.editText6);
        goalsp = findViewById(R.id.goalsp);
        submitBT = findViewById(R.id.update_profile);
        maleBT = findViewById(R.id.button1);
        femaleBT = findViewById(R.id.button2);
        otherBT = findViewById(R.id.button3);
        editTextpass = findViewById(R.id.editTextpass);

        lockedSharedPreference=new LockedSharedPreference(getApplicationContext());
        customProgress=new CustomProgress(SignUp.this, R.drawable.progress);

        // An empty mobile number, or the literal "0", counts as absent, and the screen closes with
        // a toast. The submit handler repeats a stricter length check before registering.
        if (ConstantsValue.MobileNumber.length()==0||ConstantsValue.MobileNumber.equals("0")){
            Utility.showToastred(R.string.mobil_eno_txt,this);
            finish();
        }


        // activityLevels and goalarraylist must exist before getSpinnerValues runs, because it
        // appends to them. The other three are created here and then replaced again inside their
        // builder methods.
        activityLevels=new ArrayList<>();
        goalarraylist=new ArrayList<>();
        agearraylist=new ArrayList<>();
        weightarraylist=new ArrayList<>();
        highttarraylist=new ArrayList<>();

        // Lists are filled before the adapters below are built. The exception is when lookup data
        // must first be downloaded; then LookUpRecordsList fills activityLevels and goalarraylist
        // later and notifies the adapters.
        getAgeListValues();
        getWeightListValues();
        getHightListValues();
        getSpinnerValues();
        try {
            // The account email, if Utility.getEmailID finds one, pre-fills the email field, and
            // its part before "@" pre-fills the name. For "abc@xyz" the split gives ["abc", "xyz"]
            // and the name becomes "abc". For "abc@" the trailing empty piece is dropped, the
            // split has one element, and the name field is left untouched.
            String emailid=Utility.getEmailID(getApplicationContext());
            if (emailid==null)
            {
                sign_up_email_edit_txt.setText("");
            }else {
                try{
                    sign_up_email_edit_txt.setText(emailid);
                    String[] splits=emailid.split("@");
                    if (splits.length>1){
                        full_name_edit_txt.setText(splits[0]);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    full_name_edit_txt.setText("");
                }



            }
        }catch (Exception e){
            e.printStackTrace();
            sign_up_email_edit_txt.setText("");
            full_name_edit_txt.setText("");
        }
        // Gender codes sent to the server are "M", "F" and "O". Each button selects its own code,
        // marks itself pressed and resets the other two, so only one ever looks selected.
        maleBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gender = "M";
                maleBT.setBackgroundResource(R.drawable.button_pressed);
                femaleBT.setBackgroundResource(R.drawable.button_normal);
                otherBT.setBackgroundResource(R.drawable.button_normal);
            }
        });
        femaleBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gender = "F";
                maleBT.setBackgroundResource(R.drawable.button_normal);
                femaleBT.setBackgroundResource(R.drawable.button_pressed);
                otherBT.setBackgroundResource(R.drawable.button_normal);
            }
        });
        otherBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gender = "O";
                maleBT.setBackgroundResource(R.drawable.button_normal);
                femaleBT.setBackgroundResource(R.drawable.button_normal);
                otherBT.setBackgroundResource(R.drawable.button_pressed);
            }
        });
        // Ages "10" to "100", with "25" selected by default. A spinner reports its initial
        // selection to its listener after layout, which is how age receives "25" without user
        // action.
        ArrayAdapter<String> ageDataAdapter = new ArrayAdapter<String>(SignUp.this, R.layout.spinner_item, agearraylist);
        agesp.setAdapter(ageDataAdapter);
        agesp.setSelection(((ArrayAdapter<String>) agesp.getAdapter()).getPosition("25"));
        agesp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reads the chosen item's displayed text rather than indexing agearraylist. This
                // depends on R.layout.spinner_item producing a TextView.
                age =  ((TextView) view).getText().toString();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        ArrayAdapter<String> hitghtDataAdapter = new ArrayAdapter<String>(SignUp.this, R.layout.spinner_item, highttarraylist);
        heightsp.setAdapter(hitghtDataAdapter);
        // Default height is "5'4" and default weight below is "60". With both defaults the BMI is
        // 64 inches × 0.0254 = 1.6256 m, and 60 / 1.6256² ≈ 22.71, which is labelled NORMAL.
        heightsp.setSelection(((ArrayAdapter<String>) heightsp.getAdapter()).getPosition("5'4"));
        heightsp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The height and weight listeners each recompute BMI from both current fields, so
                // whichever of the two reports second sees both values. The placeholder texts
                // "Select Weight" and "Select Height" are mapped to "0" before the call.
                height =  ((TextView) view).getText().toString();
                String weighttxt=weight;
                String heighttxt=height;
                if (weight.equals("Select Weight")) {
                    weighttxt="0";
                }
                if (heighttxt.equals("Select Height")) {
                    heighttxt="0";
                }
                calculateBMI(""+heighttxt,""+weighttxt);

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        ArrayAdapter<String> weightDataAdapter = new ArrayAdapter<String>(SignUp.this, R.layout.spinner_item, weightarraylist);
        weightsp.setAdapter(weightDataAdapter);
        // Weights are whole numbers from "30" to "200", with "60" selected by default.
        weightsp.setSelection(((ArrayAdapter<String>) weightsp.getAdapter()).getPosition("60"));
        weightsp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same recomputation as the height listener, triggered from the weight side. If
                // height has not reported yet it still holds "0", which has no apostrophe.
                // calculateBMI then fails to parse it and shows 0.00 until height arrives.
                weight =  (((TextView) view).getText().toString());
                String weighttxt=weight;
                String heighttxt=height;
                if (weight.equals("Select Weight")) {
                    weighttxt="0";
                }
                if (heighttxt.equals("Select Height")) {
                    heighttxt="0";
                }
                calculateBMI(""+heighttxt,""+weighttxt);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Goal options come only from lookup records of type "Goal". No default is set, so the
        // spinner starts on the first entry of that list.
        ArrayAdapter<String> goalDataAdapter = new ArrayAdapter<String>(SignUp.this, R.layout.spinner_item, goalarraylist);
        goalsp.setAdapter(goalDataAdapter);
        goalsp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                goal =  ((TextView) view).getText().toString();

            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        ArrayAdapter<String> activitylevelDataAdapter = new ArrayAdapter<String>(SignUp.this, R.layout.spinner_item, activityLevels);
        activity_levelsp.setAdapter(activitylevelDataAdapter);
        activity_levelsp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps the shown name to a lookup id by scanning every record, whatever its type.
                // If several records share the name, the last match wins; if none matches,
                // activityLevelId keeps its previous value.
                activitylevel =  ((TextView) view).getText().toString();
                for (int i = 0; i < spinnerListModels.size(); i++) {
                    if (activitylevel.equals(spinnerListModels.get(i).getName())) {
                        activityLevelId = spinnerListModels.get(i).getId();
                        // Logs each matched id at error level under the tag activityLevelId.
                        Log.e("activityLevelId",""+activityLevelId);
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        submitBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The four text fields are read only here, at submit time. The spinner-backed
                // fields already hold the latest selections.
                name = full_name_edit_txt.getText().toString();
                email = sign_up_email_edit_txt.getText().toString();
                password = editTextpass.getText().toString();
                bmi = my_profile_bmi_txtView.getText().toString();
                // Numbers of nine characters or fewer are rejected here, and the handler returns
                // after finish() so the checks below do not run.
                if (ConstantsValue.MobileNumber.length()<=9){
                    Utility.showToastred(R.string.mobil_eno_txt,SignUp.this);
                    finish();
                    return;
                }
                // Checks run in order and stop at the first failure, which gets either an inline
                // error with focus or a toast. registerServiceCall runs only when every check
                // passes.
                if (name.length() == 0) {
                    full_name_edit_txt.setError(getResources().getString(R.string.full_name_txt));
                    full_name_edit_txt.requestFocus();
                } else if (!Utility.ValidateEmail(email)) {
                    sign_up_email_edit_txt.setError(getResources().getString(R.string.email_validation));
                    sign_up_email_edit_txt.requestFocus();
                } else if (password.length()==0) {
                    editTextpass.setError(getResources().getString(R.string.password_txt));
                    editTextpass.requestFocus();
                }else if (gender.length() == 0) {
                    Utility.showToastred(R
                                    .string.gender_txt, SignUp.this);
                } else if (age.equals("Select Age")) {
                    // The placeholder comparisons match the literal prompt texts, so an entry with
                    // exactly that text counts as not selected.
                    Utility.showNormaredltoast("Select Age",SignUp.this);
                }  else if (weight.equals("Select Weight")) {
                    Utility.showNormaredltoast("Select Weight",SignUp.this);
                }  else if (height.equals("Select Height")) {
                    Utility.showNormaredltoast("Select Height",SignUp.this);
                }  else if (activitylevel.equals("Select Activity Level")) {
                    Utility.showNormaredltoast("Select Activity Level",SignUp.this);
                } else if (goal.equals("Select Goal")) {
                    Utility.showNormaredltoast("Select Goal",SignUp.this);
                } else if (bmi.length() == 0) {
                    my_profile_bmi_txtView.setError(getResources().getString(R.string.bmi));
                    my_profile_bmi_txtView.requestFocus();
                } else {
                    // Passing validation does not post immediately. registerServiceCall first
                    // needs a connection and then downloads the catalogue before registration is
                    // sent.
                    registerServiceCall();
                }


            }
        });
        // The terms text opens the terms screen on top of this one. The form state is kept because
        // this activity is not finished.
        TextView termsConditionsTV=findViewById(R.id.textView5);
        termsConditionsTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), TermsConditionActivity1.class));

            }
        });
    }
    /**
     * Converts a feet'inches height and a weight into BMI and shows it. Height may arrive as "5'4"
     * or "5.4", because dots are turned into apostrophes first. For "5'10" and "70": 5×12+10 = 70
     * inches, × 0.0254 = 1.778 m, and 70 / 3.1613 ≈ 22.14.
     */
    public void calculateBMI(String heightv,String weightv)
    {
        heightv=heightv.replace(".","'");
        // An empty height, or an empty or null weight, leaves the BMI field as it was.
        if("".equals(heightv) || weightv == null ||"".equals(weightv) )
        {

        }
        else
        {
            // bmi starts at 0, so any parse failure still reaches displayBMI and shows 0.00 with
            // the UNDERWEIGHT label. Examples are a height with no apostrophe such as "0", or a
            // non-numeric weight.
            double bmi=0;
            try{
                // Height is in feet'inches; convert to metres
                String[] splits = heightv.split("'");
                String splits0=splits[0].replace("'","");
                String splits1=splits[1].replace("'","");
                // Total inches is feet × 12 plus inches. "4'12" gives 60, the same total as "5'0"
                // would.
                double intvalue=(Integer.parseInt(splits0)*12)+(Integer.parseInt(splits1));
                // 0.0254 is the number of metres in one inch.
                double m= intvalue*0.0254;
                bmi = Double.parseDouble(weightv) / (m* m);
            }catch (Exception e){
                e.printStackTrace();
            }


            // The double is narrowed to float by way of its string form before labelling.
            displayBMI(Float.parseFloat(String.valueOf(bmi)));
        }
    }

    /**
     * Labels by threshold: up to 18.5 is UNDERWEIGHT, above 18.5 up to 25 is NORMAL, above 25 up
     * to 30 is OVERWEIGHT, and above 30 is OBESE. Each boundary value belongs to the lower band,
     * so exactly 25.0 is NORMAL and exactly 18.5 is UNDERWEIGHT.
     */
    private void displayBMI(float bmi) {
        String bmiLabel = "";

        if (Float.compare(bmi, 18.5f) <= 0) {
            bmiLabel = "UNDERWEIGHT";

        } else if (Float.compare(bmi, 18.5f) > 0 && Float.compare(bmi, 25.0f) <= 0) {
            bmiLabel = "NORMAL";

        } else if (Float.compare(bmi, 25.0f) > 0 && Float.compare(bmi, 30.0f) <= 0) {
            bmiLabel = "OVERWEIGHT";

        } else {
            bmiLabel = "OBESE";

        }

        // Formats with two decimals in the device's default locale, giving text such as "22.71
        // (NORMAL)". This whole string is what the submit handler reads back and posts as BMI.
        bmiLabel = String.format("%.2f", bmi) + " (" + bmiLabel + ")";

        // Display the BMI value and levels
        my_profile_bmi_txtView.setText(bmiLabel);
    }
    /**
     * Does nothing unless Utility.checkConnection reports a connection. It settles
     * activityLevelId, copies body values into ConstantsValue, computes calories, and starts the
     * catalogue download; that download's success handler performs the actual registration.
     */
    private void registerServiceCall() {
        if (Utility.checkConnection(SignUp.this))
        {
            // Before matching, "Lightly Active" is rewritten to "Moderate" and "Very Active" to
            // "High Activity". The id sent is therefore the rewritten name's record, and
            // activitylevel itself changes too. If spinnerListModels is null the loop is skipped
            // and the id chosen by the spinner listener is kept.
            for (int i = 0; spinnerListModels != null && i < spinnerListModels.size(); i++) {
                if (activitylevel.equals("Lightly Active")) {
                    activitylevel = "Moderate";
                } else if (activitylevel.equals("Very Active")) {
                    activitylevel = "High Activity";
                }
                if (activitylevel.equals(spinnerListModels.get(i).getName())) {
                    activityLevelId = spinnerListModels.get(i).getId();
                }
            }
            // Height goes into ConstantsValue with the apostrophe turned into a dot, so "5'10"
            // becomes "5.10". All four values are assigned before Utility.calculte_Cal_New runs.
            ConstantsValue.Weight=weight;
            ConstantsValue.Height=height.replace("'",".");
            ConstantsValue.Age=age;
            ConstantsValue.Gender=gender;
            // The calorie figure is kept as text in ConstantsValue.Calories, which is later posted
            // as Calories. It is also parsed back to a double for Utility.calculate_sche_cal.
            String calories=String.valueOf(Utility.calculte_Cal_New());
            ConstantsValue.Calories=calories;
            Utility.calculate_sche_cal(Double.parseDouble(calories));
            // The catalogue request is posted with no parameters. The registration parameters are
            // built later from the fields, once the catalogue has been stored.
            RequestParams requestParams = new RequestParams();

            FullECommMaster(SignUp.this,requestParams);

        }
    }


    /**
     * Loads lookup options from the LookUpRecords table. With rows present it rebuilds
     * spinnerListModels and fills the activity-level and goal lists before onCreate builds their
     * adapters. With no rows it calls LookUpRecordsList when connected and leaves
     * spinnerListModels null; with no rows and no connection both spinners stay empty.
     */
    private void getSpinnerValues() {
        Cursor cursor=null;
        // Reads every row, of all types, so one query serves both the activity-level and the goal
        // lists.
        cursor   =    Splash0.db.rawQuery("SELECT * FROM "+Tablecreation.LookUpRecords,null);
        String id="";
        String name="";
        String value="";
        String type="";
        // An empty table is the only trigger for a download; existing rows are used as they are.
        if (cursor.getCount()==0)
        {
            if (Utility.checkConnection(SignUp.this))
            {
                RequestParams requestParams = new RequestParams();
                LookUpRecordsList(requestParams);
            }
        }else
        {
            spinnerListModels = new ArrayList<>();
            while (cursor.moveToNext())
            {
                // Columns are read by position, which assumes the table's order is Id, Name,
                // Value, Type, as named in the insert in LookUpRecordsList. parseInt throws on a
                // non-numeric Id, and that exception is not caught here.
                id=cursor.getString(0);
                name=cursor.getString(1);
                value=cursor.getString(2);
                type=cursor.getString(3);
                SpinnerListModel spinnerListModel = new SpinnerListModel();
                spinnerListModel.setId(Integer.parseInt(id));
                spinnerListModel.setName(name);
                spinnerListModel.setValue(value);
                spinnerListModel.setType(type);
                spinnerListModels.add(spinnerListModel);
            }
            // Both filters run over the complete record list just built.
            getActivityLevelValues();
            getGoalListValues();
        }
        cursor.close();

    }


    /**
     * Appends the names of records whose Type is exactly "Activity Level", in record order. It
     * does not clear the list first, so each call adds the names again.
     */
    public void getActivityLevelValues() {
        if (spinnerListModels.size() != 0) {
            for (int i = 0; i < spinnerListModels.size(); i++) {
                if (spinnerListModels.get(i).getType().equals("Activity Level")) {
                    activityLevels.add(spinnerListModels.get(i).getName());
                }
            }

        }
    }

    /**
     * The same filter as getActivityLevelValues, for records whose Type is exactly "Goal"; it also
     * appends without clearing.
     */
    public void getGoalListValues() {
        if (spinnerListModels.size() != 0) {
            for (int i = 0; i < spinnerListModels.size(); i++) {
                if (spinnerListModels.get(i).getType().equals("Goal")) {
                    goalarraylist.add(spinnerListModels.get(i).getName());
                }
            }
        }
    }


    /**
     * Builds 91 entries, "10" to "100", stored as strings so that getPosition("25") in onCreate
     * finds the default.
     */
    private void getAgeListValues() {
        agearraylist = new ArrayList<>();
        for (int i = 10; i <= 100; i++) {
            agearraylist.add(String.valueOf(i));
        }
    }

    /**
     * Builds 171 entries, "30" to "200", stored as strings so that getPosition("60") finds the
     * default.
     */
    private void getWeightListValues() {
        weightarraylist = new ArrayList<>();
        for (int i = 30; i <= 200; i++) {
            weightarraylist.add(String.valueOf(i));
        }
    }

    /**
     * Heights as feet'inches text: inches 1 to 12 for 4, 5 and 6 feet, and 1 to 5 for 7 feet, 41
     * entries in all. The text must stay splittable on the apostrophe for calculateBMI, and
     * registration sends it with the apostrophe turned into a dot.
     */
    private void getHightListValues() {
        highttarraylist = new ArrayList<>();
        highttarraylist.add("4'1");
        highttarraylist.add("4'2");
        highttarraylist.add("4'3");
        highttarraylist.add("4'4");
        highttarraylist.add("4'5");
        highttarraylist.add("4'6");
        highttarraylist.add("4'7");
        highttarraylist.add("4'8");
        highttarraylist.add("4'9");
        highttarraylist.add("4'10");
        highttarraylist.add("4'11");
        highttarraylist.add("4'12");
        highttarraylist.add("5'1");
        highttarraylist.add("5'2");
        highttarraylist.add("5'3");
        highttarraylist.add("5'4");
        highttarraylist.add("5'5");
        highttarraylist.add("5'6");
        highttarraylist.add("5'7");
        highttarraylist.add("5'8");
        highttarraylist.add("5'9");
        highttarraylist.add("5'10");
        highttarraylist.add("5'11");
        highttarraylist.add("5'12");
        highttarraylist.add("6'1");
        highttarraylist.add("6'2");
        highttarraylist.add("6'3");
        highttarraylist.add("6'4");
        highttarraylist.add("6'5");
        highttarraylist.add("6'6");
        highttarraylist.add("6'7");
        highttarraylist.add("6'8");
        highttarraylist.add("6'9");
        highttarraylist.add("6'10");
        highttarraylist.add("6'11");
        highttarraylist.add("6'12");
        highttarraylist.add("7'1");
        highttarraylist.add("7'2");
        highttarraylist.add("7'3");
        highttarraylist.add("7'4");
        highttarraylist.add("7'5");
    }


    /**
     * Set after the first retry of FullECommMaster and never cleared, so it caps retries for the
     * life of this activity.
     */
    boolean reloadfullitem=false;
    /**
     * Downloads the catalogue, rewrites the local catalogue tables, and then posts the
     * registration. The response must be a JSON object holding the arrays MainCat, SubCat1,
     * SubCat2, ItemType, ItemFlv, ItemWeight, ItemServingPerBox, ItemQty, SliderMaster and
     * ItemMaster. A missing array or field throws JSONException and sends control to the catch.
     */
    public void FullECommMaster(final Activity activity, RequestParams params){

        // Shown only if not already visible, because both the submit path and the retry path call
        // this method.
        if (!customProgress.isShowing()){
            customProgress.show();
        }

        AsyncHttpClient client=new AsyncHttpClient();
        // The timeout is in milliseconds, so 40 seconds, the same as the other two requests.
        client.setTimeout(40000);

        // The catalogue endpoint uses the _E authorization value, while registration and lookups
        // use _U.
        client.addHeader(EndPoints.Authorization,EndPoints.Authorizationvalue_E);



        client.post(EndPoints.FullECommMaster,params,new AsyncHttpResponseHandler(){
            @Override
            public void onSuccess(String s) {
                // A null body skips all processing, including the registration call.
                if (s!=null){


                    try {
                        JSONObject jsonObject=new JSONObject(s);

                        // Each section follows the same pattern. It reads the array, clears the
                        // table through SQLOperation.DeleteTable before the transaction starts,
                        // then inserts every element with one compiled statement inside a
                        // transaction. Each section commits on its own, so a failure midway leaves
                        // earlier sections replaced and later ones untouched.
                        JSONArray MainCat=jsonObject.getJSONArray("MainCat");
                        SQLOperation.DeleteTable(Tablecreation.MainCategoryMaster);
                        Splash0.db.beginTransaction();

                        // Eleven columns and eleven placeholders. Bind indexes follow the order of
                        // the column list.
                        String categoryinsert="INSERT INTO "+Tablecreation.MainCategoryMaster +
                                "(id" +
                                " ,name" +
                                ",imageurl " +
                                ",orderid " +
                                ", status" +
                                ",creationdate" +
                                ",creationtime " +
                                ",stampuserid " +
                                ",stampusername" +
                                ",sub1count" +
                                ",loaddate" +
                                ") VALUES (?,?,?,?,?,?,?" +
                                ",?,?,?,?)";

                        SQLiteStatement statement_categoryinsert = Splash0.db.compileStatement(categoryinsert);
                        // JSON values are read with getString, so numeric fields are stored as
                        // their text form.
                        for (int i = 0; i < MainCat.length(); i++) {
                            JSONObject catdata=MainCat.getJSONObject(i);

                            String id=catdata.getString("id");
                            String name=catdata.getString("name");
                            String imageurl=catdata.getString("imageurl");
                            String orderid=catdata.getString("orderid");
                            String status=catdata.getString("status");
                            String creationdate=catdata.getString("creationdate");
                            String creationtime=catdata.getString("creationtime");
                            String stampuserid=catdata.getString("stampuserid");
                            String stampusername=catdata.getString("stampusername");
                            // sub1count is stored as "0" and loaddate as ConstantsValue.TodayDate
                            // for every row; neither comes from the response.
                            String sub1count="0";
                            String loaddate= ConstantsValue.TodayDate;

                            statement_categoryinsert.bindString(1,id);
                            statement_categoryinsert.bindString(2,name);
                            statement_categoryinsert.bindString(3,imageurl);
                            statement_categoryinsert.bindString(4,orderid);
                            statement_categoryinsert.bindString(5,status);
                            statement_categoryinsert.bindString(6,creationdate);
                            statement_categoryinsert.bindString(7,creationtime);
                            statement_categoryinsert.bindString(8,stampuserid);
                            statement_categoryinsert.bindString(9,stampusername);
                            statement_categoryinsert.bindString(10,sub1count);
                            statement_categoryinsert.bindString(11,loaddate);

                            statement_categoryinsert.execute();
                            // Resets the bound values so nothing from the previous element carries
                            // into the next row.
                            statement_categoryinsert.clearBindings();

                        }
                        // endTransaction after setTransactionSuccessful commits. Ending without
                        // it, as the catch does, rolls back that section's inserts.
                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();



                        JSONArray SubCat1=jsonObject.getJSONArray("SubCat1");
                        SQLOperation.DeleteTable(Tablecreation.SubCategoryMaster1);
                        Splash0.db.beginTransaction();



                        // Twelve columns and twelve placeholders. mainname is stored empty for
                        // every row.
                        String subcategoryinsert="INSERT INTO "+Tablecreation.SubCategoryMaster1+
                                "(id" +
                                " ,maincatid" +
                                ",name " +
                                ",orderid " +
                                ", imageurl" +
                                ",status" +
                                ",creationdate " +
                                ",creationtime " +
                                "" +
                                ",stampuserid" +
                                ",stampusername" +
                                ",mainname" +
                                ",loaddate" +
                                ") VALUES (" +
                                "?,?,?,?,?,?,?,?,?,?,?" +
                                ",?)";
                        SQLiteStatement statement_subcategoryinsert = Splash0.db.compileStatement(subcategoryinsert);

                        // Rows keep maincatid, which is their only link to the main category.
                        for (int i = 0; i < SubCat1.length(); i++) {
                            JSONObject subcatdata=SubCat1.getJSONObject(i);
                            String id=subcatdata.getString("id");
                            String maincatid=subcatdata.getString("maincatid");
                            String name=subcatdata.getString("name");
                            String orderid=subcatdata.getString("orderid");
                            String imageurl=subcatdata.getString("imageurl");
                            String status=subcatdata.getString("status");
                            String creationdate=subcatdata.getString("creationdate");
                            String creationtime=subcatdata.getString("creationtime");
                            String stampuserid=subcatdata.getString("stampuserid");
                            String stampusername=subcatdata.getString("stampusername");
                            String mainname="";
                            String loaddate= ConstantsValue.TodayDate;
                            statement_subcategoryinsert.bindString(1,id);
                            statement_subcategoryinsert.bindString(2,maincatid);
                            statement_subcategoryinsert.bindString(3,name);
                            statement_subcategoryinsert.bindString(4,orderid);
                            statement_subcategoryinsert.bindString(5,imageurl);
                            statement_subcategoryinsert.bindString(6,status);
                            statement_subcategoryinsert.bindString(7,creationdate);
                            statement_subcategoryinsert.bindString(8,creationtime);
                            statement_subcategoryinsert.bindString(9,stampuserid);
                            statement_subcategoryinsert.bindString(10,stampusername);
                            statement_subcategoryinsert.bindString(11,mainname);
                            statement_subcategoryinsert.bindString(12,loaddate);
                            statement_subcategoryinsert.execute();
                            statement_subcategoryinsert.clearBindings();

                        }
                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();






                        JSONArray SubCat2=jsonObject.getJSONArray("SubCat2");
                        SQLOperation.DeleteTable(Tablecreation.SubCategoryMaster2);
                        Splash0.db.beginTransaction();



                        // Fourteen columns. sub1name and mainname are stored empty, so only the
                        // ids link a row to its parents.
                        String subcategory2insert="INSERT INTO "+Tablecreation.SubCategoryMaster2+
                                "(id " +
                                ",maincatid" +
                                ",subcatid1 " +
                                ",name" +
                                ",orderid " +
                                ",imageurl " +
                                ",status " +
                                ",creationdate " +
                                ",creationtime" +
                                ",stampuserid" +
                                ",stampusername" +
                                ",sub1name" +
                                ",mainname" +
                                ",loaddate" +
                                ") VALUES (?,?,?,?,?,?,?,?,?,?" +
                                ",?,?,?,?)";
                        SQLiteStatement statement_subcategory2insert = Splash0.db.compileStatement(subcategory2insert);

                        // Each second-level row stores both the main-category id and the
                        // first-level id.
                        for (int i = 0; i < SubCat2.length(); i++) {
                            JSONObject subcat2data=SubCat2.getJSONObject(i);
                            String id=subcat2data.getString("id");
                            String maincatid=subcat2data.getString("maincatid");
                            String subcatid1=subcat2data.getString("subcatid1");
                            String name=subcat2data.getString("name");
                            String orderid=subcat2data.getString("orderid");
                            String imageurl=subcat2data.getString("imageurl");
                            String status=subcat2data.getString("status");
                            String creationdate=subcat2data.getString("creationdate");
                            String creationtime=subcat2data.getString("creationtime");
                            String stampuserid=subcat2data.getString("stampuserid");
                            String stampusername=subcat2data.getString("stampusername");
                            String sub1name="";
                            String mainname="";

                            String loaddate= ConstantsValue.TodayDate;
                            statement_subcategory2insert.bindString(1,id);
                            statement_subcategory2insert.bindString(2,maincatid);
                            statement_subcategory2insert.bindString(3,subcatid1);
                            statement_subcategory2insert.bindString(4,name);
                            statement_subcategory2insert.bindString(5,orderid);
                            statement_subcategory2insert.bindString(6,imageurl);
                            statement_subcategory2insert.bindString(7,status);
                            statement_subcategory2insert.bindString(8,creationdate);
                            statement_subcategory2insert.bindString(9,creationtime);
                            statement_subcategory2insert.bindString(10,stampuserid);
                            statement_subcategory2insert.bindString(11,stampusername);
                            statement_subcategory2insert.bindString(12,sub1name);
                            statement_subcategory2insert.bindString(13,mainname);
                            statement_subcategory2insert.bindString(14,loaddate);
                            statement_subcategory2insert.execute();
                            statement_subcategory2insert.clearBindings();

                        }


                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();




                        // The response key is "ItemType" and the table has eight columns.
                        JSONArray ItemTypes=jsonObject.getJSONArray("ItemType");
                        SQLOperation.DeleteTable(Tablecreation.E_ItemTypeFetch);
                        Splash0.db.beginTransaction();
                        String itemtypeinsert="INSERT INTO "+ Tablecreation.E_ItemTypeFetch+"(id " +
                                ",typename" +
                                ",status " +
                                ",creationdate" +
                                ",creationtime" +
                                ",stampuserid" +
                                ",stampusername" +
                                ",loaddate" +
                                ") VALUES (?,?,?,?,?,?,?,?" +
                                ")";
                        SQLiteStatement statement_itemtypeinsert = Splash0.db.compileStatement(itemtypeinsert);

                        // Item-type rows hold only a type name besides the common fields.
                        for (int i = 0; i < ItemTypes.length(); i++) {
                            JSONObject itemtypedata=ItemTypes.getJSONObject(i);
                            String id=itemtypedata.getString("id");
                            String typename=itemtypedata.getString("typename");
                            String status=itemtypedata.getString("status");
                            String creationdate=itemtypedata.getString("creationdate");
                            String creationtime=itemtypedata.getString("creationtime");
                            String stampuserid=itemtypedata.getString("stampuserid");
                            String stampusername=itemtypedata.getString("stampusername");
                            String loaddate= ConstantsValue.TodayDate;
                            statement_itemtypeinsert.bindString(1,id);
                            statement_itemtypeinsert.bindString(2,typename);
                            statement_itemtypeinsert.bindString(3,status);
                            statement_itemtypeinsert.bindString(4,creationdate);
                            statement_itemtypeinsert.bindString(5,creationtime);
                            statement_itemtypeinsert.bindString(6,stampuserid);
                            statement_itemtypeinsert.bindString(7,stampusername);
                            statement_itemtypeinsert.bindString(8,loaddate);
                            statement_itemtypeinsert.execute();
                            statement_itemtypeinsert.clearBindings();
                        }
                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();





                        // Flavour rows carry the three category ids they belong to, across eleven
                        // columns.
                        JSONArray ItemFlv=jsonObject.getJSONArray("ItemFlv");
                        SQLOperation.DeleteTable(Tablecreation.E_ItemFlavour);
                        Splash0.db.beginTransaction();
                        String itemFlavourinsert="INSERT INTO "+ Tablecreation.E_ItemFlavour+"(id" +
                                ",maincatid" +
                                ",subcatid1 " +
                                ", subcatid2 " +
                                ",name " +
                                ", status" +
                                ",creationdate" +
                                ",creationtime" +
                                ",stampuserid " +
                                ",stampusername" +
                                ",loaddate" +
                                ") VALUES (?,?,?,?,?" +
                                ",?,?,?,?,?,?" +
                                ")";
                        SQLiteStatement statement_itemFlavourinsert= Splash0.db.compileStatement(itemFlavourinsert);
                        // The flavour name stored here is what ItemMaster rows can later take into
                        // flavourname and the bracketed part of fullItemName.
                        for (int i = 0; i < ItemFlv.length(); i++) {
                            JSONObject itemFlvdata=ItemFlv.getJSONObject(i);
                            String id=itemFlvdata.getString("id");
                            String maincatid=itemFlvdata.getString("maincatid");
                            String subcatid1=itemFlvdata.getString("subcatid1");
                            String subcatid2=itemFlvdata.getString("subcatid2");
                            String name=itemFlvdata.getString("name");
                            String status=itemFlvdata.getString("status");
                            String creationdate=itemFlvdata.getString("creationdate");
                            String creationtime=itemFlvdata.getString("creationtime");
                            String stampuserid=itemFlvdata.getString("stampuserid");
                            String stampusername=itemFlvdata.getString("stampusername");
                            String loaddate= ConstantsValue.TodayDate;

                            statement_itemFlavourinsert.bindString(1,id);
                            statement_itemFlavourinsert.bindString(2,maincatid);
                            statement_itemFlavourinsert.bindString(3,subcatid1);
                            statement_itemFlavourinsert.bindString(4,subcatid2);
                            statement_itemFlavourinsert.bindString(5,name);
                            statement_itemFlavourinsert.bindString(6,status);
                            statement_itemFlavourinsert.bindString(7,creationdate);
                            statement_itemFlavourinsert.bindString(8,creationtime);
                            statement_itemFlavourinsert.bindString(9,stampuserid);
                            statement_itemFlavourinsert.bindString(10,stampusername);
                            statement_itemFlavourinsert.bindString(11,loaddate);
                            statement_itemFlavourinsert.execute();
                            statement_itemFlavourinsert.clearBindings();
                        }
                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();








                        // The loop's local variable weight shadows the activity field weight, so
                        // the field posted later as Weight is not affected.
                        JSONArray ItemWeight=jsonObject.getJSONArray("ItemWeight");
                        SQLOperation.DeleteTable(Tablecreation.E_ItemWeightFetch);
                        Splash0.db.beginTransaction();
                        String itemWeightinsert="INSERT INTO "+Tablecreation.E_ItemWeightFetch+"(id" +
                                ",maincatid" +
                                ",subcatid1" +
                                ",subcatid2" +
                                ",flavourid" +
                                ",weight" +
                                ",status" +
                                ",creationdate" +
                                ",creationtime" +
                                ",stampuserid" +
                                ",stampusername" +
                                ",loaddate" +
                                ") VALUES (?,?,?,?,?,?,?,?,?,?," +
                                "?,?)";
                        SQLiteStatement statement_itemWeightinsert = Splash0.db.compileStatement(itemWeightinsert);
                        // Each weight row is tied to a flavour id as well as the three category
                        // ids.
                        for (int i = 0; i < ItemWeight.length(); i++) {
                            JSONObject itemWeight=ItemWeight.getJSONObject(i);
                            String id=itemWeight.getString("id");
                            String maincatid=itemWeight.getString("maincatid");
                            String subcatid1=itemWeight.getString("subcatid1");
                            String subcatid2=itemWeight.getString("subcatid2");
                            String flavourid=itemWeight.getString("flavourid");
                            String weight=itemWeight.getString("weight");
                            String status=itemWeight.getString("status");
                            String creationdate=itemWeight.getString("creationdate");
                            String creationtime=itemWeight.getString("creationtime");
                            String stampuserid=itemWeight.getString("stampuserid");
                            String stampusername=itemWeight.getString("stampusername");
                            String loaddate= ConstantsValue.TodayDate;

                            statement_itemWeightinsert.bindString(1,id);
                            statement_itemWeightinsert.bindString(2,maincatid);
                            statement_itemWeightinsert.bindString(3,subcatid1);
                            statement_itemWeightinsert.bindString(4,subcatid2);
                            statement_itemWeightinsert.bindString(5,flavourid);
                            statement_itemWeightinsert.bindString(6,weight);
                            statement_itemWeightinsert.bindString(7,status);
                            statement_itemWeightinsert.bindString(8,creationdate);
                            statement_itemWeightinsert.bindString(9,creationtime);
                            statement_itemWeightinsert.bindString(10,stampuserid);
                            statement_itemWeightinsert.bindString(11,stampusername);
                            statement_itemWeightinsert.bindString(12,loaddate);
                            statement_itemWeightinsert.execute();
                            statement_itemWeightinsert.clearBindings();
                        }
                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();



                        // Serving-per-box rows hold only id and name besides the common fields.
                        JSONArray ItemServingPerBox=jsonObject.getJSONArray("ItemServingPerBox");
                        SQLOperation.DeleteTable(Tablecreation.E_ItemServingperBoxFetch);
                        Splash0.db.beginTransaction();
                        String itemServingPerBoxinsert="INSERT INTO "+Tablecreation.E_ItemServingperBoxFetch+"(id " +
                                ",name" +
                                ",status " +
                                ",creationdate" +
                                ",creationtime" +
                                ",stampuserid" +
                                ",stampusername" +
                                ",loaddate" +
                                ") VALUES (" +
                                "?,?,?,?,?,?,?," +
                                "?)";
                        SQLiteStatement statement_itemServingPerBoxinsert = Splash0.db.compileStatement(itemServingPerBoxinsert);
                        for (int i = 0; i < ItemServingPerBox.length(); i++) {
                            JSONObject itemServing=ItemServingPerBox.getJSONObject(i);
                            String id=itemServing.getString("id");
                            String name=itemServing.getString("name");
                            String status=itemServing.getString("status");
                            String creationdate=itemServing.getString("creationdate");
                            String creationtime=itemServing.getString("creationtime");
                            String stampuserid=itemServing.getString("stampuserid");
                            String stampusername=itemServing.getString("stampusername");
                            String loaddate= ConstantsValue.TodayDate;
                            statement_itemServingPerBoxinsert.bindString(1,id);
                            statement_itemServingPerBoxinsert.bindString(2,name);
                            statement_itemServingPerBoxinsert.bindString(3,status);
                            statement_itemServingPerBoxinsert.bindString(4,creationdate);
                            statement_itemServingPerBoxinsert.bindString(5,creationtime);
                            statement_itemServingPerBoxinsert.bindString(6,stampuserid);
                            statement_itemServingPerBoxinsert.bindString(7,stampusername);
                            statement_itemServingPerBoxinsert.bindString(8,loaddate);
                            statement_itemServingPerBoxinsert.execute();
                            statement_itemServingPerBoxinsert.clearBindings();
                        }
                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();


                        // Quantity rows are linked to the three category ids, and their qty text
                        // is stored exactly as given.
                        JSONArray ItemQty=jsonObject.getJSONArray("ItemQty");
                        SQLOperation.DeleteTable(Tablecreation.E_ItemqtyFetch);
                        Splash0.db.beginTransaction();
                        String itemItemQtyinsert="INSERT INTO "+Tablecreation.E_ItemqtyFetch
                                + "(id" +
                                "," +
                                "maincatid" +
                                "," +
                                "subcatid1" +
                                "," +
                                " subcatid2 " +
                                ",qty" +
                                "," +
                                " status" +
                                "," +
                                "creationdate" +
                                "," +
                                "creationtime" +
                                "," +
                                "stampuserid" +
                                "," +
                                "stampusername" +
                                "," +
                                "loaddate" +
                                ") VALUES (?,?,?,?,?," +
                                "?,?,?,?,?,?" +
                                ")";
                        SQLiteStatement statement_itemQtyinsert = Splash0.db.compileStatement(itemItemQtyinsert);
                        // Eleven values are bound per row, matching the eleven placeholders.
                        for (int i = 0; i < ItemQty.length(); i++) {
                            JSONObject itemQtydata=ItemQty.getJSONObject(i);
                            String id=itemQtydata.getString("id");
                            String maincatid=itemQtydata.getString("maincatid");
                            String subcatid1=itemQtydata.getString("subcatid1");
                            String subcatid2=itemQtydata.getString("subcatid2");
                            String qty=itemQtydata.getString("qty");
                            String status=itemQtydata.getString("status");
                            String creationdate=itemQtydata.getString("creationdate");
                            String creationtime=itemQtydata.getString("creationtime");
                            String stampuserid=itemQtydata.getString("stampuserid");
                            String stampusername=itemQtydata.getString("stampusername");
                            String loaddate= ConstantsValue.TodayDate;
                            statement_itemQtyinsert.bindString(1,id);
                            statement_itemQtyinsert.bindString(2,maincatid);
                            statement_itemQtyinsert.bindString(3,subcatid1);
                            statement_itemQtyinsert.bindString(4,subcatid2);
                            statement_itemQtyinsert.bindString(5,qty);
                            statement_itemQtyinsert.bindString(6,status);
                            statement_itemQtyinsert.bindString(7,creationdate);
                            statement_itemQtyinsert.bindString(8,creationtime);
                            statement_itemQtyinsert.bindString(9,stampuserid);
                            statement_itemQtyinsert.bindString(10,stampusername);
                            statement_itemQtyinsert.bindString(11,loaddate);
                            statement_itemQtyinsert.execute();
                            statement_itemQtyinsert.clearBindings();
                        }
                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();


                        // Slider rows take the response key "imageurl" into the column imageUrl
                        // and, unlike the other sections, get no loaddate.
                        JSONArray SliderMaster = jsonObject.getJSONArray("SliderMaster");
                        SQLOperation.DeleteTable(Tablecreation.Sliderimage);
                        Splash0.db.beginTransaction();
                        String sliderimage="INSERT INTO "+Tablecreation.Sliderimage+"(id " +
                                ",stampuserid" +
                                ",imageUrl" +
                                ",type " +
                                ", status" +
                                ", subtitle" +
                                ", title" +
                                ", creationdate" +
                                ", creationtime" +
                                ", stampusername" +
                                ") VALUES (?,?,?,?,?,?,?" +
                                ",?,?,?" +
                                ")";
                        SQLiteStatement statement_Sliderimage = Splash0.db.compileStatement(sliderimage);
                        // The slider fields are bound in the column-list order, which differs from
                        // the order of the other tables.
                        for (int i = 0; i <SliderMaster.length(); i++) {
                            JSONObject sliderdata = SliderMaster.getJSONObject(i);
                            String id=sliderdata.getString("id");
                            String stampuserid=sliderdata.getString("stampuserid");
                            String imageurl=sliderdata.getString("imageurl");
                            String type=sliderdata.getString("type");
                            String status=sliderdata.getString("status");
                            String subtitle=sliderdata.getString("subtitle");
                            String title=sliderdata.getString("title");
                            String creationdate=sliderdata.getString("creationdate");
                            String creationtime=sliderdata.getString("creationtime");
                            String stampusername=sliderdata.getString("stampusername");


                            statement_Sliderimage.bindString(1,id);
                            statement_Sliderimage.bindString(2,stampuserid);
                            statement_Sliderimage.bindString(3,imageurl);
                            statement_Sliderimage.bindString(4,type);
                            statement_Sliderimage.bindString(5,status);
                            statement_Sliderimage.bindString(6,subtitle);
                            statement_Sliderimage.bindString(7,title);
                            statement_Sliderimage.bindString(8,creationdate);
                            statement_Sliderimage.bindString(9,creationtime);
                            statement_Sliderimage.bindString(10,stampusername);


                            statement_Sliderimage.execute();
                            statement_Sliderimage.clearBindings();
                        }
                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();

                        // ItemMaster is processed last. Each row's display names are looked up
                        // through SQLOperation helpers by the ids in that row, and those lookups
                        // run only after every other section of this response has been written.
                        JSONArray ItemMasterFetch=jsonObject.getJSONArray("ItemMaster");
                        SQLOperation.DeleteTable(Tablecreation.ItemMasterFetchNew);
                        Splash0.db.beginTransaction();
                        // Forty-two columns matched by forty-two placeholders (seven groups of
                        // five plus seven). Bind indexes 1 to 42 follow the column list.
                        String itemMasterFetchinsert="INSERT INTO "+Tablecreation.ItemMasterFetchNew+"(id " +
                                ",maincatid" +
                                ",maincatname " +
                                ",subcatid1" +
                                ", subcatname1" +
                                ",subcatid2" +
                                ",subcatname2 " +
                                ",itemtypeid" +
                                ",itemtypename" +
                                ",flavourid" +
                                ",flavourname " +
                                ",weightid" +
                                ",weightname " +
                                ",servingid" +
                                ",servingname " +
                                ",qtyid" +
                                ",qtyname " +
                                ",name " +
                                ",itemimage " +
                                ",orderid " +
                                ",shortdescription " +
                                ",rate" +
                                ",discountrate " +
                                ",goldrate " +
                                ",deliverystamp " +
                                ",features " +
                                ",longdescription " +
                                ",descriptiontitle " +
                                ",imageurl1 " +
                                ",imageurl2 " +
                                ",imageurl3" +
                                ",imageurl4" +
                                ",  imageurl5 " +
                                ",imageurl6 " +
                                ",imageurl7 " +
                                ",status " +
                                ",creationdate " +
                                ",creationtime " +
                                ",stampuserid " +
                                ",stampusername" +
                                ",stock" +
                                ",fullItemName" +
                                ") VALUES (?,?,?,?,?" +
                                ",?,?,?,?,?" +
                                ",?,?,?,?,?" +
                                ",?,?,?,?,?" +
                                ",?,?,?,?,?" +
                                ",?,?,?,?,?" +
                                ",?,?,?,?,?" +
                                ",?,?,?,?,?,?,?" +
                                ")";
                        SQLiteStatement statement_ItemMasterFetch = Splash0.db.compileStatement(itemMasterFetchinsert);
                        // For each item, the display names and the full name are computed before
                        // any value is bound.
                        for (int i = 0; i <ItemMasterFetch.length(); i++) {
                            JSONObject itemMasterFetchdata=ItemMasterFetch.getJSONObject(i);
                            String id=itemMasterFetchdata.getString("id");

                            String maincatid=itemMasterFetchdata.getString("maincatid");
                            String maincatname="";
                            // An id of "0" means the item has no value for that attribute. The
                            // lookup is skipped, the name stays empty, and the same rule decides
                            // which parts go into fullItemName.
                            if (!maincatid.equals("0")) {
                                maincatname=SQLOperation.GetMainCatName(maincatid);
                            }
                            String subcatid1=itemMasterFetchdata.getString("subcatid1");
                            String subcatname1="";
                            if (!subcatid1.equals("0")) {
                                subcatname1=SQLOperation.Getsubcat1name(subcatid1);
                            }
                            String subcatid2=itemMasterFetchdata.getString("subcatid2");
                            String subcatname2="";
                            if (!subcatid2.equals("0")) {
                                subcatname2=SQLOperation.Getsubcat2name(subcatid2);
                            }
                            String itemtypeid=itemMasterFetchdata.getString("itemtypeid");
                            String itemtypename="";
                            if (!itemtypeid.equals("0")) {
                                itemtypename =  SQLOperation.Getitemtypename(itemtypeid);
                            }
                            String flavourid=itemMasterFetchdata.getString("flavourid");
                            String flavourname="";
                            if (!flavourid.equals("0")) {
                                flavourname =  SQLOperation.Getflavourname(flavourid);
                            }
                            String weightid=itemMasterFetchdata.getString("weightid");
                            String weightname="";
                            if (!weightid.equals("0")) {
                                weightname =  SQLOperation.Getweghtiname(weightid);
                            }
                            String servingid=itemMasterFetchdata.getString("servingid");
                            String servingname="";
                            if (!servingid.equals("0")) {
                                servingname =  SQLOperation.Getservingname(servingid);
                            }
                            String qtyid=itemMasterFetchdata.getString("qtyid");
                            String qtyname="";
                            if (!qtyid.equals("0")) {

                                qtyname =  SQLOperation.Getqtyname(qtyid);
                            }
                            // Built from the name, then the weight, serving and quantity names
                            // each after a space, then the flavour in parentheses; each part is
                            // added only when its id is not "0". For name "Whey", weight name
                            // "1kg", serving id "0", quantity name "2" and flavour "Vanilla", the
                            // result is "Whey 1kg 2 (Vanilla)".
                            StringBuilder fullItemName=new StringBuilder();

                            String name=itemMasterFetchdata.getString("name");
                            String itemimage=itemMasterFetchdata.getString("itemimage");
                            String orderid=itemMasterFetchdata.getString("orderid");
                            String shortdescription=itemMasterFetchdata.getString("shortdescription");
                            String rate=itemMasterFetchdata.getString("rate");
                            String discountrate=itemMasterFetchdata.getString("discountrate");
                            String goldrate=itemMasterFetchdata.getString("goldrate");
                            String deliverystamp=itemMasterFetchdata.getString("deliverystamp");
                            String features=itemMasterFetchdata.getString("features");
                            String longdescription=itemMasterFetchdata.getString("longdescription");
                            String descriptiontitle=itemMasterFetchdata.getString("descriptiontitle");
                            String imageurl1=itemMasterFetchdata.getString("imageurl1");
                            String imageurl2=itemMasterFetchdata.getString("imageurl2");
                            String imageurl3=itemMasterFetchdata.getString("imageurl3");
                            String imageurl4=itemMasterFetchdata.getString("imageurl4");
                            String imageurl5=itemMasterFetchdata.getString("imageurl5");
                            String imageurl6=itemMasterFetchdata.getString("imageurl6");
                            String imageurl7=itemMasterFetchdata.getString("imageurl7");
                            String status=itemMasterFetchdata.getString("status");
                            String creationdate=itemMasterFetchdata.getString("creationdate");
                            String creationtime=itemMasterFetchdata.getString("creationtime");
                            String stampuserid=itemMasterFetchdata.getString("stampuserid");
                            String stampusername=itemMasterFetchdata.getString("stampusername");
                            String stock=itemMasterFetchdata.getString("stock");


                            fullItemName.append(name);
                            if (!weightid.equals("0")){
                                fullItemName.append(" ").append(weightname);
                            }
                            if (!servingid.equals("0")){
                                fullItemName.append(" ").append(servingname);
                            }
                            if (!qtyid.equals("0")){
                                fullItemName.append(" ").append(qtyname);
                            }
                            if (!flavourid.equals("0")){
                                fullItemName.append(" (").append(flavourname).append(")");
                            }
                            statement_ItemMasterFetch.bindString(1,id);
                            statement_ItemMasterFetch.bindString(2,maincatid);
                            statement_ItemMasterFetch.bindString(3,maincatname);
                            statement_ItemMasterFetch.bindString(4,subcatid1);
                            statement_ItemMasterFetch.bindString(5,subcatname1);
                            statement_ItemMasterFetch.bindString(6,subcatid2);
                            statement_ItemMasterFetch.bindString(7,subcatname2);
                            statement_ItemMasterFetch.bindString(8,itemtypeid);
                            statement_ItemMasterFetch.bindString(9,itemtypename);
                            statement_ItemMasterFetch.bindString(10,flavourid);
                            statement_ItemMasterFetch.bindString(11,flavourname);
                            statement_ItemMasterFetch.bindString(12,weightid);
                            statement_ItemMasterFetch.bindString(13,weightname);
                            statement_ItemMasterFetch.bindString(14,servingid);
                            statement_ItemMasterFetch.bindString(15,servingname);
                            statement_ItemMasterFetch.bindString(16,qtyid);
                            statement_ItemMasterFetch.bindString(17,qtyname);
                            statement_ItemMasterFetch.bindString(18,name);
                            statement_ItemMasterFetch.bindString(19,itemimage);
                            statement_ItemMasterFetch.bindString(20,orderid);
                            statement_ItemMasterFetch.bindString(21,shortdescription);
                            statement_ItemMasterFetch.bindString(22,rate);
                            statement_ItemMasterFetch.bindString(23,discountrate);
                            statement_ItemMasterFetch.bindString(24,goldrate);
                            statement_ItemMasterFetch.bindString(25,deliverystamp);
                            statement_ItemMasterFetch.bindString(26,features);
                            statement_ItemMasterFetch.bindString(27,longdescription);
                            statement_ItemMasterFetch.bindString(28,descriptiontitle);
                            statement_ItemMasterFetch.bindString(29,imageurl1);
                            statement_ItemMasterFetch.bindString(30,imageurl2);
                            statement_ItemMasterFetch.bindString(31,imageurl3);
                            statement_ItemMasterFetch.bindString(32,imageurl4);
                            statement_ItemMasterFetch.bindString(33,imageurl5);
                            statement_ItemMasterFetch.bindString(34,imageurl6);
                            statement_ItemMasterFetch.bindString(35,imageurl7);
                            statement_ItemMasterFetch.bindString(36,status);
                            statement_ItemMasterFetch.bindString(37,creationdate);
                            statement_ItemMasterFetch.bindString(38,creationtime);
                            statement_ItemMasterFetch.bindString(39,stampuserid);
                            statement_ItemMasterFetch.bindString(40,stampusername);
                            statement_ItemMasterFetch.bindString(41,stock);
                            // The combined name is stored alongside the separate parts, so readers
                            // need not rebuild it.
                            statement_ItemMasterFetch.bindString(42,fullItemName.toString());



                            statement_ItemMasterFetch.execute();
                            statement_ItemMasterFetch.clearBindings();

                        }
                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();

                        // Registration is posted only after every section has committed. The body
                        // is built from the activity fields at this moment, with the height
                        // apostrophe turned into a dot and IsSocialMediaLogin set to "N" with
                        // empty Google and Facebook ids.
                        RequestParams requestParams1 = new RequestParams();
                        requestParams1.put("DeviceId", ConstantsValue.DeviceId);
                        requestParams1.put("DeviceType", ConstantsValue.DEVICETYPE);
                        requestParams1.put("EmailID", email);
                        requestParams1.put("Password", password);
                        requestParams1.put("Name", name);
                        requestParams1.put("MobileNumber", ConstantsValue.MobileNumber);
                        requestParams1.put("Gender", gender);
                        requestParams1.put("Age", age);
                        requestParams1.put("Weight", weight);
                        requestParams1.put("Height", height.replace("'","."));
                        requestParams1.put("BMI", bmi);
                        // activityLevelId is sent as text and is 0 if no lookup record matched.
                        requestParams1.put("ActivityLevelId", ""+activityLevelId);
                        requestParams1.put("Goal", goal);
                        requestParams1.put("IsSocialMediaLogin", "N");
                        requestParams1.put("GoogleId", "");
                        requestParams1.put("FacebookId", "");
                        // The creation and modification dates both come from Utility.getnormaldate
                        // at send time.
                        requestParams1.put("CreationDate", Utility.getnormaldate());
                        requestParams1.put("ModificationDate", Utility.getnormaldate());
                        requestParams1.put("Calories", ConstantsValue.Calories);
                        requestParams1.put("version", ConstantsValue.versionNo);
                        // The progress overlay is still showing here, so RegisterUser does not
                        // show it a second time.
                        RegisterUser(requestParams1,SignUp.this);

                    } catch (Exception e) {
                        // If the failure happened inside a section, that section's transaction is
                        // still open. It is ended here without being marked successful, which
                        // rolls back its inserts.
                        if (Splash0.db.inTransaction()) {
                            Splash0.db.endTransaction();
                        }
                        if (customProgress.isShowing()){
                            customProgress.dismiss();
                        }
                        e.printStackTrace();
                        // reloadfullitem is never reset, so only the first failure in the lifetime
                        // of this activity triggers a retry. The parse-error path and the
                        // network-failure path share this one retry. A later failure shows an
                        // error toast. The flag is set after the call because the call only
                        // queues the request.
                        if (!reloadfullitem) {
                            RequestParams requestParams1 = new RequestParams();
                            FullECommMaster(activity,requestParams1);
                            reloadfullitem=true;
                        } else {
                            Utility.showToastred(R.string.pleasetryagain, activity);
                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                if (customProgress.isShowing()){
                    customProgress.dismiss();
                }
                if (!reloadfullitem) {
                    RequestParams requestParams1 = new RequestParams();
                    FullECommMaster(activity,requestParams1);
                    reloadfullitem=true;
                } else {
                    Utility.showToastred(R.string.internetorservereerror, activity);
                }
            }
        });
    }




    /**
     * Posts the registration form built in FullECommMaster. On success the server's Status decides
     * the outcome: 2 stores profile data through Login4.getprofiledata, then opens MainActivity
     * and closes the sign-up screen. Any other value shows the server Message in a dialog and
     * leaves the form open for another try.
     */
    public void RegisterUser(RequestParams params, final Activity activity){

        if (!customProgress.isShowing()){
            customProgress.show();
        }

        AsyncHttpClient client=new AsyncHttpClient();
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization,EndPoints.Authorizationvalue_U);
        client.post(EndPoints.RegisterUser,params,new AsyncHttpResponseHandler(){
            @Override
            public void onSuccess(String s) {
                try {

                    // The overlay is dismissed before parsing, so it closes even when the body is
                    // null.
                    if (customProgress.isShowing()){
                        customProgress.dismiss();
                    }

                    if (s!=null ){
                        JSONObject jsonObject=new JSONObject(s);

                        // Message is read before Status is checked. A response without Message
                        // therefore throws and is caught below even when Status would have been 2,
                        // and no navigation happens.
                        String Message=jsonObject.getString("Message");

                        int Status_Id=jsonObject.getInt("Status");
                        if (Status_Id==2) {
                            // Errors while storing the profile are logged and ignored, so a
                            // successful registration still opens MainActivity.
                            try
                            {
                                Login4.getprofiledata(jsonObject);
                            }catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                            activity.startActivity(new Intent(activity, MainActivity.class));
                            activity.finish();
                        }

                        else {
                            // The dialog shows the server text as it is and only dismisses itself;
                            // no field is reset.
                            AlertDialog.Builder builder=new AlertDialog.Builder(activity);

                            builder.setTitle(R.string.app_name);

                            builder.setMessage(Message);

                            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            });

                            builder.show();
                        }

                    }
                } catch (JSONException e) {
                    if (customProgress.isShowing()){
                        customProgress.dismiss();
                    }
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                if (customProgress.isShowing()){
                    customProgress.dismiss();
                }
                if (statusCode==201){
                    Utility.showToastred(R.string.invalidcredentials, activity);
                }
                if (statusCode==204)
                {
                    Utility.getcurrectdata(content);
                    Utility.showNormaredltoast(Utility.response, activity);
                } else if (statusCode==400){
                    Utility.getcurrectdata(content);
                    Utility.showNormaredltoast(Utility.response, activity);
                } else if (statusCode==401){
                    Utility.getcurrectdata(content);
                    Utility.showNormaredltoast(Utility.response, activity);
                } else if (statusCode==403){
                    Utility.showToastred(R.string.forbidden, activity);
                } else if (statusCode==404)

                {
                    Utility.showToastred(R.string.servicenotfound, activity);
                } else if (statusCode==405){
                    Utility.showToastred(R.string.methodnotallowed, activity);
                } else if (statusCode==500)
                {
                    Utility.showToastred(R.string.somethingwentwrongatserverend, activity);
                } else {
                    Utility.showToastred(R.string.internetorservereerror, activity);
                }

            }
        });


    }


    /**
     * Fetches lookup options when the LookUpRecords table is empty. Only a success value of 50 is
     * acted on: the table is replaced, spinnerListModels is rebuilt from the same records, the two
     * option lists are refilled, and both spinner adapters are notified. Other values and failures
     * only dismiss the overlay, leaving the activity-level and goal spinners empty.
     */
    public void LookUpRecordsList(RequestParams requestParams)
    {
        if (!customProgress.isShowing()){
            customProgress.show();
        }
        AsyncHttpClient client=new AsyncHttpClient();
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization,EndPoints.Authorizationvalue_U);
        client.post(EndPoints.LookUpRecordsList,requestParams,new AsyncHttpResponseHandler(){
            @Override
            public void onSuccess(String s) {
                try
                {
                    // The overlay is dismissed first, so it closes whatever the body holds.
                    if (customProgress.isShowing()){
                        customProgress.dismiss();
                    }
                    if (s!=null ){
                        JSONObject jsonObject=new JSONObject(s);
                        // The response signals success through its "success" field, not a "Status"
                        // field as the registration response does.
                        int Status_Id=jsonObject.getInt("success");
                        // Gson is used only to log the built list as JSON.
                        Gson gson=new Gson();
                        if (Status_Id == 50) {
                            try
                            {
                                JSONArray jsonArray=jsonObject.getJSONArray("result");
                                // The old rows are cleared before the transaction, and the new
                                // ones are inserted inside it.
                                SQLOperation.DeleteTable(Tablecreation.LookUpRecords);
                                Splash0.db.beginTransaction();
                                String query= "INSERT INTO "+ Tablecreation.LookUpRecords +
                                        "(Id," +
                                        "Name," +
                                        "Value," +
                                        "Type)" +
                                        " VALUES (?,?,?,?)";
                                SQLiteStatement st=  Splash0.db.compileStatement(query);
                                // The in-memory list and the table are filled in the same pass, so
                                // the two match once the loop completes.
                                spinnerListModels = new ArrayList<>();
                                for (int i= 0;i<jsonArray.length();i++)
                                {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    SpinnerListModel spinnerListModel = new SpinnerListModel();
                                    String  ID= jsonObject1.getString("Id");
                                    String Name = jsonObject1.getString("Name");
                                    String Value = jsonObject1.getString("Value");
                                    String Type = jsonObject1.getString("Type");
                                    // Integer.parseInt throws on a non-numeric Id. The catch then
                                    // ends the open transaction without success, rolling back the
                                    // table's inserts, while spinnerListModels keeps the records
                                    // added before the failure.
                                    spinnerListModel.setId(Integer.parseInt(ID));
                                    spinnerListModel.setName(Name);
                                    spinnerListModel.setValue(Value);
                                    spinnerListModel.setType(Type);
                                    spinnerListModels.add(spinnerListModel);
                                    st.bindString(1,ID);
                                    st.bindString(2,Name);
                                    st.bindString(3,Value);
                                    st.bindString(4,Type);
                                    st.execute();
                                    st.clearBindings();
                                }
                                Splash0.db.setTransactionSuccessful();
                                Splash0.db.endTransaction();
                                // Logs the whole list at error level under the tag SpinnerList.
                                Log.e("SpinnerList", "" + gson.toJson(spinnerListModels));
                                // The lists are appended to, not replaced, because these are the
                                // list objects passed to the adapters in onCreate. The two
                                // notifyDataSetChanged calls that follow then refresh both
                                // spinners.
                                getActivityLevelValues();
                                getGoalListValues();
                                ((ArrayAdapter<?>) activity_levelsp.getAdapter()).notifyDataSetChanged();
                                ((ArrayAdapter<?>) goalsp.getAdapter()).notifyDataSetChanged();

                            }catch (Exception e){
                                // Ends the transaction only if one is still open, because the
                                // failure may have come after the commit.
                                if (Splash0.db.inTransaction()) {
                                    Splash0.db.endTransaction();
                                }
                                e.printStackTrace();
                            }
                        }

                    }
                } catch (JSONException e) {
                    if (customProgress.isShowing()){
                        customProgress.dismiss();
                    }
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                if (customProgress.isShowing()){
                    customProgress.dismiss();
                }

            }
        });
    }

    /**
     * Back opens Login1 instead of the default back behaviour. super is not called and this
     * activity is not finished, so it stays beneath Login1.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), Login1.class));
    }

}
