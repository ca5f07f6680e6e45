/*
 * A profile-editing fragment that shows the user's cached profile, lets the user change it through
 * text fields, spinners, a date picker and a photo picker, and posts the result to the server.
 * Creation binds the views, fills them from ConstantsValue through setUI, and requests fresh
 * profile details. A status-50 reply is handed to Login4 and setUI runs again, which rebuilds and
 * rebinds every spinner list. Spinner lists come from the local lookup table, or from the server
 * when that table is empty. The update button validates email, mobile and name, then updateProfile
 * gathers the fields, BMI text and static encoded picture into one request.
 */
package com.myproject.urbanfitapplication.other_screen;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.onlinit.Login4;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.other_screen.Model.SpinnerListModel;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.CustomProgress;
import com.myproject.urbanfitapplication.utils.EndPoints;
import com.myproject.urbanfitapplication.utils.Tablecreation;
import com.myproject.urbanfitapplication.utils.Utility;
import com.white.progressview.HorizontalProgressView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyProfile extends Fragment {
    /**
     * Text fields are read as plain text on update. The DOB field is changed only through the date
     * picker, and the BMI field is rewritten by displayBMI whenever height or weight changes.
     */
    EditText my_profile_name_txtView, my_profile_mobile_no_txtView, my_profile_email_txtView,
            my_profile_dob_txtView, my_profile_body_fat_txtView, my_profile_bmi_txtView, my_profile_target_txtView;
    /**
     * Each spinner gets its adapter and listener in bindDataToView, so until the lookup rows are
     * loaded the spinners are empty.
     */
    Spinner food_prefsp, agesp, gendersp, weightsp, heightsp, activity_levelsp, goalsp;
    Button update_profile;
    /**
     * Current spinner selections as shown text, written by the listeners and read by
     * updateProfile. weight and height start as "0", so the BMI check in the height and weight
     * listeners has a value before the other spinner has fired.
     */
    String food_pref = "", age = "", genders = "", weight = "0", height = "0", activity_level = "", goal = "";
    /**
     * Backing lists for the spinner adapters. setUI replaces them all with empty lists on every
     * call. The fixed-range lists are replaced again by their builders, while the lookup-based
     * lists and the gender list are appended to, so setUI must run before getSpinnerValues or
     * entries would repeat.
     */
    ArrayList<String> fitnessLevels, foodPreferences, activityLevels, goalarraylist, agearraylist, weightarraylist, highttarraylist, genderList;
    /**
     * Lookup ids of the chosen entries. 0 means no listener has matched a lookup row yet, and
     * updateProfile then searches by name itself.
     */
    int fitnessLevelId = 0, foodPreferenceId = 0, activityLevelId = 0;
    TextView nameTV, usertypeTV, completeyourprofileTV, account_plan_txtView, account_plan_expiry_txtView, account_plan_remaining_txtView;
    /**
     * One progress indicator shared by all three requests. Each request checks isShowing before
     * show or dismiss, so overlapping requests do not stack it.
     */
    CustomProgress customProgress;
    HorizontalProgressView mHorizontalProgressView;
    LinearLayout activeplanlay;
    /**
     * Date offered by the picker: now, from the constructor, or the last picked day. It is not
     * filled from the stored DOB text.
     */
    Calendar myCalendar;
    /**
     * Lookup rows (id, name, value, type) from the local database or the server. Every id lookup
     * in this class searches it by name only, across all types.
     */
    ArrayList<SpinnerListModel> spinnerListModels;
    /**
     * Request codes that onActivityResult uses to tell a camera result from a gallery result.
     */
    public static int CAMERA_REQUEST = 1888;
    public static int PICK_FROM_GALLARY = 2;
    /**
     * This is static, so the encoded picture outlives this fragment instance and is shared by
     * every instance. Each new screen clears it, as its icon shows no picked picture.
     */
    public static String encodedImage = "";
    ImageView profilepic;

    /**
     * Creates the fragment with an empty argument bundle. Nothing in this class reads the
     * arguments.
     */
    public static MyProfile newInstance() {
        Bundle args = new Bundle();
        MyProfile myProfile = new MyProfile();
        myProfile.setArguments(args);
        return myProfile;
    }

    public MyProfile() {
        myCalendar = Calendar.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.edit_my_profile1, container, false);
        encodedImage = "";
        // Splash0.db is shared static state. It is opened here only when nothing has opened it
        // yet, because getSpinnerValues queries it during initialization.
        if (Splash0.db == null) {
            Splash0.db = getActivity().openOrCreateDatabase(ConstantsValue.DBanme, Context.MODE_PRIVATE, null);
        }
        initialization(rootView);
        return rootView;
    }


    /**
     * Binds every view and fills them via setUI, then asks the server for fresh details. The
     * screen shows cached values until that reply triggers setUI again. The DOB, update and
     * picture listeners are set afterwards and do not wait for the reply.
     */
    private void initialization(final View view) {
        customProgress = new CustomProgress(getActivity(), R.drawable.progress);
        my_profile_name_txtView = (EditText) view.findViewById(R.id.my_profile_name_txtView);
        my_profile_mobile_no_txtView = (EditText) view.findViewById(R.id.my_profile_mobile_no_txtView);
        my_profile_email_txtView = (EditText) view.findViewById(R.id.my_profile_email_txtView);
        my_profile_dob_txtView = (EditText) view.findViewById(R.id.my_profile_dob_txtView);
        food_prefsp = (Spinner) view.findViewById(R.id.food_prefsp);
        agesp = (Spinner) view.findViewById(R.id.agesp);
        gendersp = (Spinner) view.findViewById(R.id.gendersp);
        weightsp = (Spinner) view.findViewById(R.id.weightsp);
        heightsp = (Spinner) view.findViewById(R.id.heightsp);
        activity_levelsp = (Spinner) view.findViewById(R.id.activity_levelsp);
        my_profile_body_fat_txtView = (EditText) view.findViewById(R.id.my_profile_body_fat_txtView);
        goalsp = (Spinner) view.findViewById(R.id.goalsp);
        my_profile_bmi_txtView = (EditText) view.findViewById(R.id.my_profile_bmi_txtView);
        my_profile_target_txtView = (EditText) view.findViewById(R.id.my_profile_target_txtView);
        update_profile = (Button) view.findViewById(R.id.update_profile);
        completeyourprofileTV = (TextView) view.findViewById(R.id.completeyourprofile);
        activeplanlay = (LinearLayout) view.findViewById(R.id.activeplanlay);
        account_plan_txtView = (TextView) view.findViewById(R.id.account_plan_txtView);
        account_plan_expiry_txtView = (TextView) view.findViewById(R.id.account_plan_expiry_txtView);
        account_plan_remaining_txtView = (TextView) view.findViewById(R.id.account_plan_remaining_txtView);
        nameTV = (TextView) view.findViewById(R.id.nametv);
        usertypeTV = (TextView) view.findViewById(R.id.usertype);
        mHorizontalProgressView = (HorizontalProgressView) view.findViewById(R.id.horizontal_progress);
        profilepic = (ImageView) view.findViewById(R.id.profilepic);
        setUI();
        RequestParams params = new RequestParams();
        // GetFCMID runs before ConstantsValue.DeviceId is copied into the request, the same order
        // used when the profile is reloaded after an update.
        Utility.GetFCMID();
        params.put("DeviceId", ConstantsValue.DeviceId);
        params.put("PK_UrbanUserId", Splash0.userSession.getUserId() + "");
        params.add("DeviceType", ConstantsValue.DEVICETYPE);
        params.add("version", ConstantsValue.versionNo);
        params.add("MobileNumber", ConstantsValue.MobileNumber);
        GetProfileDetails(params, getActivity());

        // Stores the chosen day in myCalendar and rewrites the DOB field, so the next picker opens
        // on that day. The picker's month is zero-based like Calendar's, so it is set without
        // adjustment.
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }

        };
        // setUI gives this field TYPE_NULL, so the picker opened by a click is the way its text
        // changes.
        my_profile_dob_txtView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new DatePickerDialog(getActivity(), date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        update_profile.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Nothing is sent unless Validate passes. Validate stops at the first empty or
                // short field.
                if (Validate()) {
                    updateProfile();
                }
            }
        });
        // Dialog items are matched by their text, so a label changed here must change in the
        // branches below too. Both picture choices return through onActivityResult with the
        // request code passed here.
        profilepic.setOnClickListener(view2 -> {
            final CharSequence[] items = {"Take Photo", "Choose from Library", "Cancel"};
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Add Photo!");
            builder.setItems(items, (dialog, item) -> {
                if (items[item].equals("Take Photo")) {
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(cameraIntent, CAMERA_REQUEST);
                } else if (items[item].equals("Choose from Library")) {
                    Intent intent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, PICK_FROM_GALLARY);
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            });
            builder.show();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick leaves encodedImage and the shown picture unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CAMERA_REQUEST) {
                // With no output file given, the camera returns only a small bitmap under the
                // "data" extra, and that bitmap is what gets encoded and shown. If it is null, the
                // stream stays empty and so does the encoding.
                Bitmap photo = (Bitmap) Objects.requireNonNull(data.getExtras()).get("data");
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                if (photo != null) {
                    // Quality 100 gives the least JPEG compression. The size check below is made
                    // on the Base64 text, not on the bitmap.
                    photo.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                }
                byte[] byte_arr = stream.toByteArray();
                encodedImage = Base64.encodeToString(byte_arr, Base64.DEFAULT);
                // The limit is on the encoded length, which includes the line breaks that
                // Base64.DEFAULT inserts. Over the limit, the picture is dropped, a toast reports
                // it as too large, and the camera icon is restored, so an oversized picture is
                // never sent.
                if (encodedImage.length() < 1053928) {
                    profilepic.setImageBitmap(photo);
                } else {
                    encodedImage = "";
                    Utility.showToastred(R.string.picturesizesoalrge, getActivity());
                    profilepic.setImageResource(R.drawable.ic_menu_camera);
                }
            } else if (requestCode == PICK_FROM_GALLARY) {
                // The full gallery image is loaded, compressed to JPEG and encoded, then checked
                // against the same length limit as the camera picture.
                Uri selectedImage = data.getData();
                Bitmap bitmap = null;
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), selectedImage);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    byte[] byte_arr = stream.toByteArray();
                    encodedImage = Base64.encodeToString(byte_arr, Base64.DEFAULT);
                    if (encodedImage.length() < 1053928) {
                        try {
                            // The preview is decoded back from the encoded text, so it shows
                            // exactly the bytes updateProfile will send.
                            byte[] decodedString = Base64.decode(encodedImage, Base64.DEFAULT);
                            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                            profilepic.setImageBitmap(decodedByte);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        encodedImage = "";
                        Utility.showToastred(R.string.picturesizesoalrge, getActivity());
                        profilepic.setImageResource(R.drawable.ic_menu_camera);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Redraws the header, progress bar, fields and spinners from the static ConstantsValue
     * profile. It runs at start and again after each successful profile load. Each call resets the
     * spinner lists and rebinds every adapter, and bindDataToView then sets fields and selections
     * from the stored values, replacing unsaved edits.
     */
    public void setUI() {
        nameTV.setText(ConstantsValue.Name);
        activeplanlay.setVisibility(View.GONE);
        // A purchase plan id of "0" marks a free user, and any other value is shown as premium.
        if (!ConstantsValue.FK_PurchasePlanId.equals("0")) {
            usertypeTV.setText(getString(R.string.premium));
        } else {
            usertypeTV.setText(getString(R.string.free));
        }
        activeplanlay.setVisibility(View.GONE);
        mHorizontalProgressView.setProgress(0);
        mHorizontalProgressView.setNormalBarSize(8);
        mHorizontalProgressView.setReachBarSize(8);
        mHorizontalProgressView.setReachBarColor(0xff3f51b5);
        mHorizontalProgressView.setNormalBarColor(Utility.adjustAlpha(0xff3f51b5, 0.3f));
        // The percentage is truncated to an int, and 99 is then shown as 100. For example, 99.6
        // truncates to 99 and becomes 100, which hides the complete-your-profile prompt.
        int percent = (int) Utility.calculateprofile();
        if (percent == 99) {
            percent = 100;
        }
        // This method only ever hides the prompt and never makes it visible.
        if (percent == 100) {
            completeyourprofileTV.setVisibility(View.GONE);
        }
        mHorizontalProgressView.setProgress(percent);
        fitnessLevels = new ArrayList<>();
        foodPreferences = new ArrayList<>();
        activityLevels = new ArrayList<>();
        goalarraylist = new ArrayList<>();
        genderList = new ArrayList<>();
        agearraylist = new ArrayList<>();
        weightarraylist = new ArrayList<>();
        highttarraylist = new ArrayList<>();
        Utility.GetFCMID();
        getSpinnerValues();
        // Body fat uses DecimalDigitsInputFilter with arguments 6 and 2. The filter turns these
        // into pattern bounds one lower.
        my_profile_body_fat_txtView.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(6, 2)});
        // TYPE_NULL keeps the soft keyboard from opening on the DOB field, leaving the click
        // listener's date picker as its editor.
        my_profile_dob_txtView.setInputType(InputType.TYPE_NULL);
    }

    /**
     * Input filter that accepts or rejects each keystroke in the body-fat field by looking at the
     * field's current text. Returning null keeps the typed text, and returning "" drops it.
     */
    public class DecimalDigitsInputFilter implements InputFilter {

        Pattern mPattern;

        /**
         * Constructor to set the limit to the decimal digits count.
         */
        public DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
            // Each bound is one less than its argument. With (6, 2) the pattern is up to 5 digits
            // with an optional point and at most 1 digit, or an empty match, or a lone point. The
            // doubled bar adds the empty alternative, so an empty field always matches.
            mPattern = Pattern
                    .compile("[0-9]{0," + (digitsBeforeZero - 1)
                            + "}+((\\.[0-9]{0," + (digitsAfterZero - 1)
                            + "})?)||(\\.)?");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            double value;
            // dest is turned into HTML and stripped of tags and newlines, which gives its plain
            // text for parsing.
            String dstNew = Html.toHtml(dest)
                    .replaceAll("\\<.*?>", "").replaceAll("\n", "");
            // The pattern is tested against dest, the text before this keystroke, so a keystroke
            // is refused here only when the existing text already fails the pattern.
            if (!mPattern.matcher(dest).matches())
                return "";
            // Traced examples: existing "123" plus "4" is kept (123 < 1000, no point), existing
            // "1234" plus "5" is dropped (no point and not below 1000), and existing "12.5" plus
            // "1" is kept (a point and below 9999.99). Because && binds tighter than ||, a typed
            // "." passes whenever the first test fails.
            try {
                value = Double.parseDouble(dstNew);
                if ((value < 9999.99) && (dstNew.contains("."))) {
                    return null;
                } else if ((value < 1000) && (!dstNew.contains(".")) || (source.equals("."))) {
                    return null;
                } else {
                    return "";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Computes BMI as weight divided by the square of the height in metres and writes it to the
     * BMI field. Example: "5'7" and "70" give (5 × 12 + 7) × 0.0254 = 1.7018 m, and 70 / 1.7018² ≈
     * 24.17.
     */
    public void calculateBMI(String height1, String weight1) {


        // Stored heights use a point and spinner heights an apostrophe, so both forms are
        // normalised to an apostrophe before the split.
        height1 = height1.replace(".", "'");

        // An empty height or missing weight returns early and leaves the BMI field untouched.
        if ("".equals(height1) || weight1 == null || "".equals(weight1))
            return;

        double bmi = 0;
        try {
            // Text with no separator, such as "0", has no second part. The index error is caught,
            // bmi stays 0, and that 0 is still displayed.
            String[] data = height1.split("'");
            String ft = data[0].replace("'", "");
            String inch = data[1].replace("'", "");
            // feet and inches converted to metres
            double totalMeter = ((Integer.parseInt(ft) * 12) + (Integer.parseInt(inch))) * 0.0254;
            bmi = Double.parseDouble(weight1) / (totalMeter * totalMeter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        displayBMI(Float.parseFloat(String.valueOf(bmi)));


    }

    /**
     * Bands: 18.5 and below is underweight, above 18.5 up to 25 is normal, above 25 up to 30 is
     * overweight, and above 30 is obese. Each upper bound belongs to the lower band, so exactly
     * 25.0 is normal.
     */
    private void displayBMI(float bmi) {
        String bmiLabel = "";
        if (Float.compare(bmi, 18.5f) <= 0) {
            bmiLabel = "UNDERWEIGHT";
        } else if (Float.compare(bmi, 18.5f) > 0 && Float.compare(bmi, 25f) <= 0) {
            bmiLabel = "NORMAL";
        } else if (Float.compare(bmi, 25f) > 0 && Float.compare(bmi, 30f) <= 0) {
            bmiLabel = "OVERWEIGHT";
        } else if (Float.compare(bmi, 30f) > 0) {
            bmiLabel = "OBESE";
        }
        // The text is the value to two decimals followed by the band, for example "24.17
        // (NORMAL)". updateProfile sends this whole text as BMI.
        bmiLabel = String.format("%.2f", bmi) + " (" + bmiLabel + ")";
        my_profile_bmi_txtView.setText(bmiLabel);
    }


    /**
     * Writes the picked date as two-digit month, day and year. The US locale fixes the digits and
     * layout whatever the device locale is, and this text is sent as DOB unchanged.
     */
    private void updateLabel() {
        String myFormat = "MM/dd/yy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        my_profile_dob_txtView.setText(sdf.format(myCalendar.getTime()));
    }

    /**
     * Builds the update request from the current fields and selections. It does nothing when
     * Utility.checkConnection reports no connection.
     */
    private void updateProfile() {
        if (Utility.checkConnection(getActivity())) {
            String PK_UrbanUserId = Splash0.userSession.getUserId() + "";
            String Name = my_profile_name_txtView.getText().toString();
            String DOB = my_profile_dob_txtView.getText().toString();
            String Age = age;
            String Gender = "";
            // Gender goes as "M" or "F", or as empty text if neither entry is selected.
            if (genders.equals("Male")) {
                Gender = "M";
            } else if (genders.equals("Female")) {
                Gender = "F";
            }
            // The apostrophe is turned back into a point, so "5'7" is sent as "5.7", the form
            // bindDataToView converts back when selecting.
            String Height = height.replace("'", ".");
            String Weight = weight;
            // Target height cannot be edited here. The stored value is passed through, or empty
            // text when none is stored.
            String TargetHeight = "";
            if (ConstantsValue.TargetHeight != null) {
                TargetHeight = ConstantsValue.TargetHeight;
            }
            String TargetWeight = my_profile_target_txtView.getText().toString();
            String BodyFat = my_profile_body_fat_txtView.getText().toString();
            // This local shadows the field of the same name. The field is what the listener sets
            // and what the name search below updates.
            int activityLevelId = 0;
            // If the spinner listener never set an id, the id is looked up by the selected level's
            // lookup name. The lookup searches all lookup types, and the last row with a matching
            // name wins.
            if (this.activityLevelId == 0) {
                for (int i = 0; i < spinnerListModels.size(); i++) {
                    if (activity_level.equals(spinnerListModels.get(i).getName())) {
                        this.activityLevelId = spinnerListModels.get(i).getId();
                    }
                }
                activityLevelId = this.activityLevelId;
            } else {
                activityLevelId = this.activityLevelId;
            }
            String BMI = my_profile_bmi_txtView.getText().toString();
            String Goal = goal;

            // Same name search for the food preference. It runs only when the spinner listener has
            // not found an id, and the last matching row wins.
            int FoodPreferenceId = 0;
            if (foodPreferenceId == 0) {
                for (int i = 0; i < spinnerListModels.size(); i++) {
                    if (food_pref.equals(spinnerListModels.get(i).getName())) {
                        foodPreferenceId = spinnerListModels.get(i).getId();
                    }
                }
                FoodPreferenceId = foodPreferenceId;
            } else {
                FoodPreferenceId = this.foodPreferenceId;
            }
            int FitnessLevelId = fitnessLevelId;

            // Calories are recomputed by Utility.calculte_Cal_New when the stored value is the
            // text "null", empty or "0". The result is kept in ConstantsValue and also sent.
            if (ConstantsValue.Calories.equals("null") || ConstantsValue.Calories.equals("") || ConstantsValue.Calories.equals("0")) {
                ConstantsValue.Calories = String.valueOf(Utility.calculte_Cal_New());
            }

            RequestParams params = new RequestParams();
            params.put("PK_UrbanUserId", PK_UrbanUserId);
            params.put("Name", Name);
            params.put("DOB", DOB);
            params.put("Age", Age);
            params.put("Gender", Gender);
            params.put("Height", Height);
            params.put("Weight", Weight);
            params.put("TargetHeight", TargetHeight);
            params.put("TargetWeight", TargetWeight);
            params.put("BodyFat", BodyFat);
            params.put("ActivityLevelId", activityLevelId + "");
            params.put("BMI", BMI);
            params.put("Goal", Goal);
            params.put("FoodPreferenceId", FoodPreferenceId + "");
            params.put("FitnessLevelId", FitnessLevelId + "");
            // Empty unless a picture was picked on this screen, so an update without a new picture
            // sends ProfileImage as empty text.
            params.put("ProfileImage", encodedImage);
            // The entered name is also sent as the modifier.
            params.put("ModifiedBy", Name);
            params.put("ModificationDate", Utility.getnormaldate());
            params.put("DeviceId", ConstantsValue.DeviceId);

            params.put("Calories", ConstantsValue.Calories);
            params.put("DeviceType", ConstantsValue.DEVICETYPE);
            params.put("version", ConstantsValue.versionNo);
            UpdateUserProfile(params, getActivity());

        }
    }

    /**
     * Attaches an adapter and selection listener to each spinner, then fills the fields and
     * selections from ConstantsValue. The adapters wrap the lists built just before, so those
     * lists must be complete when this runs. Any exception stops the rest of the binding and is
     * only logged.
     */
    private void bindDataToView() {
        try {
            // setUI emptied genderList, so these two entries are the only gender choices.
            // updateProfile matches them by this exact text.
            genderList.add("Male");
            genderList.add("Female");
            ArrayAdapter genderaaAdapter = new ArrayAdapter(getActivity(), R.layout.spinner_item1, genderList);
            gendersp.setAdapter(genderaaAdapter);
            gendersp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapter, final View v, int position, long id) {
                    // The entry is read from the adapter: v is null when the spinner's adapter was
                    // set again before its next layout.
                    genders = adapter.getItemAtPosition(position).toString();
                    Log.d("AMS", genders);
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });


            // The listener maps the shown food name to its lookup id. If several rows share that
            // name, the last one wins.
            ArrayAdapter foodprefadapter = new ArrayAdapter(getActivity(), R.layout.spinner_item1, foodPreferences);
            food_prefsp.setAdapter(foodprefadapter);
            food_prefsp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapter, final View v, int position, long id) {
                    food_pref = adapter.getItemAtPosition(position).toString();
                    for (int i = 0; i < spinnerListModels.size(); i++) {
                        if (food_pref.equals(spinnerListModels.get(i).getName())) {
                            foodPreferenceId = spinnerListModels.get(i).getId();
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });

            ArrayAdapter ageadapter = new ArrayAdapter(getActivity(), R.layout.spinner_item1, agearraylist);
            agesp.setAdapter(ageadapter);
            agesp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapter, final View v, int position, long id) {
                    // Age is kept as the selected text, for example "25", and sent as it is.
                    age = adapter.getItemAtPosition(position).toString();
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });


            // The height and weight listeners both recompute BMI from the latest pair, so changing
            // either one refreshes the BMI field. A spinner also reports its first selection after
            // layout, which recomputes the BMI then.
            ArrayAdapter heightadapter = new ArrayAdapter(getActivity(), R.layout.spinner_item1, highttarraylist);
            heightsp.setAdapter(heightadapter);
            heightsp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapter, final View v, int position, long id) {
                    height = adapter.getItemAtPosition(position).toString();
                    // The "Select ..." placeholders are mapped to "0", and BMI is skipped only
                    // when both values are "0".
                    String weight1 = weight.equals("Select Weight") ? "0" : weight;
                    String height1 = height.equals("Select Height") ? "0" : height;
                    if (!(height1.equals("0") && weight1.equals("0"))) {
                        calculateBMI(height1 + "", weight1 + "");
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }

            });


            ArrayAdapter weightadapter = new ArrayAdapter(getActivity(), R.layout.spinner_item1, weightarraylist);
            weightsp.setAdapter(weightadapter);
            weightsp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapter, final View v, int position, long id) {
                    weight = adapter.getItemAtPosition(position).toString();
                    String weight1 = weight.equals("Select Weight") ? "0" : weight;
                    String height1 = height.equals("Select Height") ? "0" : height;
                    if (!(height1.equals("0") && weight1.equals("0"))) {
                        calculateBMI(height1 + "", weight1 + "");
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });

            ArrayAdapter goaladapter = new ArrayAdapter(getActivity(), R.layout.spinner_item1, goalarraylist);
            goalsp.setAdapter(goaladapter);
            goalsp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapter, final View v, int position, long id) {
                    goal = adapter.getItemAtPosition(position).toString();
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });


            // The adapter shows the relabelled names built in getActivityLevelValues, and the
            // listener below maps a selection back before searching for its id.
            ArrayAdapter activityadapter = new ArrayAdapter(getActivity(), R.layout.spinner_item1, activityLevels);
            activity_levelsp.setAdapter(activityadapter);
            activity_levelsp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapter, final View v, int position, long id) {
                    activity_level = adapter.getItemAtPosition(position).toString();
                    // the shown name back to the lookup name, as SignUp does
                    activity_level = activity_level.equals("Lightly Active") ? "Moderate"
                            : activity_level.equals("Very Active") ? "High Activity" : activity_level;
                    for (int i = 0; i < spinnerListModels.size(); i++) {
                        if (activity_level.equals(spinnerListModels.get(i).getName())) {
                            activityLevelId = spinnerListModels.get(i).getId();
                            Log.e("activityLevelId",activityLevelId+"");
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });


            // Each text field takes its stored value, or empty text when that value is null or
            // empty, overwriting whatever was typed before this rebind.
            if (ConstantsValue.Name != null) {
                if (!ConstantsValue.Name.isEmpty()) {
                    my_profile_name_txtView.setText(ConstantsValue.Name);
                } else {
                    my_profile_name_txtView.setText("");
                }
            } else {
                my_profile_name_txtView.setText("");
            }


            if (ConstantsValue.MobileNumber != null) {
                if (!ConstantsValue.MobileNumber.isEmpty()) {
                    my_profile_mobile_no_txtView.setText(ConstantsValue.MobileNumber);
                } else {
                    my_profile_mobile_no_txtView.setText("");
                }
            } else {
                my_profile_mobile_no_txtView.setText("");
            }

            if (ConstantsValue.EmailID != null) {
                if (!ConstantsValue.EmailID.isEmpty()) {
                    my_profile_email_txtView.setText(ConstantsValue.EmailID);
                } else {
                    my_profile_email_txtView.setText("");
                }
            } else {
                my_profile_email_txtView.setText("");
            }

            if (ConstantsValue.DOB != null) {
                if (!ConstantsValue.DOB.isEmpty()) {
                    my_profile_dob_txtView.setText(ConstantsValue.DOB);
                } else {
                    my_profile_dob_txtView.setText("");
                }
            } else {
                my_profile_dob_txtView.setText("");
            }

            // Spinner selections are found by text with ArrayAdapter.getPosition, which gives -1
            // when the stored text is not in the list. A null or empty stored value leaves the
            // spinner on its first entry.
            if (ConstantsValue.Foodpreference != null) {
                if (!ConstantsValue.Foodpreference.isEmpty()) {
                    int pos = ((ArrayAdapter) food_prefsp.getAdapter()).getPosition(ConstantsValue.Foodpreference);
                    food_prefsp.setSelection(pos);
                }
            }


            if (ConstantsValue.Age != null) {
                if (!ConstantsValue.Age.isEmpty()) {
                    int pos = ((ArrayAdapter) agesp.getAdapter()).getPosition(ConstantsValue.Age);
                    agesp.setSelection(pos);
                }
            }


            // Gender is stored as "M" or "F" and mapped to the male or female string resource
            // before the position lookup. Any other stored value leaves the selection as it is.
            if (ConstantsValue.Gender != null) {
                if (!ConstantsValue.Gender.isEmpty()) {
                    if (ConstantsValue.Gender.equals("M")) {
                        int pos = ((ArrayAdapter) gendersp.getAdapter()).getPosition(getString(R.string.male));
                        gendersp.setSelection(pos);
                    } else if (ConstantsValue.Gender.equals("F")) {
                        int pos = ((ArrayAdapter) gendersp.getAdapter()).getPosition(getString(R.string.female));
                        gendersp.setSelection(pos);
                    }
                }
            }


            if (ConstantsValue.Weight != null) {
                if (!ConstantsValue.Weight.isEmpty()) {
                    int pos = ((ArrayAdapter) weightsp.getAdapter()).getPosition(ConstantsValue.Weight);
                    weightsp.setSelection(pos);
                }
            }


            // Stored heights use a point, so "5.7" is looked up as "5'7" in the spinner list.
            if (ConstantsValue.Height != null) {
                if (!ConstantsValue.Height.isEmpty()) {
                    int pos = ((ArrayAdapter) heightsp.getAdapter()).getPosition(ConstantsValue.Height.replace(".", "'"));
                    heightsp.setSelection(pos);
                }
            }


            if (ConstantsValue.BodyFat != null) {
                if (!ConstantsValue.BodyFat.isEmpty()) {
                    my_profile_body_fat_txtView.setText(ConstantsValue.BodyFat);
                } else {
                    my_profile_body_fat_txtView.setText("");
                }
            } else {
                my_profile_body_fat_txtView.setText("");
            }
            // Reverses the relabelling from getActivityLevelValues: a stored lookup name is shown
            // under its spinner label before the position lookup.
            if (ConstantsValue.ActivityLevel != null) {
                if (!ConstantsValue.ActivityLevel.isEmpty()) {
                    String shown = ConstantsValue.ActivityLevel.equals("Moderate") ? "Lightly Active"
                            : ConstantsValue.ActivityLevel.equals("High Activity") ? "Very Active" : ConstantsValue.ActivityLevel;
                    int pos = ((ArrayAdapter) activity_levelsp.getAdapter()).getPosition(shown);
                    activity_levelsp.setSelection(pos);
                }
            }

            if (ConstantsValue.BMI != null) {
                if (!ConstantsValue.BMI.isEmpty()) {
                    my_profile_bmi_txtView.setText(ConstantsValue.BMI);
                } else {
                    my_profile_bmi_txtView.setText("");
                }
            } else {
                my_profile_bmi_txtView.setText("");
            }

            if (ConstantsValue.TargetWeight != null) {
                if (!ConstantsValue.TargetWeight.isEmpty()) {
                    my_profile_target_txtView.setText(ConstantsValue.TargetWeight);
                } else {
                    my_profile_target_txtView.setText("");
                }
            } else {
                my_profile_target_txtView.setText("");
            }

            if (ConstantsValue.Goal != null) {
                if (!ConstantsValue.Goal.isEmpty()) {
                    int pos = ((ArrayAdapter) goalsp.getAdapter()).getPosition(ConstantsValue.Goal);
                    goalsp.setSelection(pos);
                }
            }

        } catch (Exception ex) {
            Log.e("Exception", "" + ex.getMessage());
        }
    }

    /**
     * Loads lookup rows from the local table, then fills and binds every spinner from them. When
     * the table is empty and a connection exists, the rows come from the server and the same steps
     * run in that reply. With neither, the spinners stay empty.
     */
    private void getSpinnerValues() {
        String sql = "SELECT * FROM " + Tablecreation.LookUpRecords;
        Cursor c1 = Splash0.db.rawQuery(sql, null);
        if (c1.getCount() == 0) {
            if (Utility.checkConnection(getActivity())) {
                RequestParams params = new RequestParams();
                LookUpRecordsList(params, getActivity());
            }
        } else {
            spinnerListModels = new ArrayList<>();
            while (c1.moveToNext()) {
                // Columns are read by position as id, name, value and type, and the id text is
                // parsed as an int.
                String Id = c1.getString(0);
                String Name = c1.getString(1);
                String Value = c1.getString(2);
                String Type = c1.getString(3);
                SpinnerListModel spinnerListModel = new SpinnerListModel();
                spinnerListModel.setId(Integer.parseInt(Id));
                spinnerListModel.setName(Name);
                spinnerListModel.setValue(Value);
                spinnerListModel.setType(Type);
                spinnerListModels.add(spinnerListModel);
            }
            // The lists are built before bindDataToView because the adapters are created over
            // them.
            getAgeListValues();
            getWeightListValues();
            getHightListValues();
            getFitnessValues();
            getFoodPreferenceValues();
            getActivityLevelValues();
            getGoalListValues();
            bindDataToView();
        }
    }

    /**
     * Keeps only rows of type "Activity Level", in table order, and shows two lookup names under
     * other labels. Both the activity listener and bindDataToView map these labels back.
     */
    public void getActivityLevelValues() {
        if (spinnerListModels.size() != 0) {
            for (int i = 0; i < spinnerListModels.size(); i++) {
                if (spinnerListModels.get(i).getType().equals("Activity Level")) {
                    if (spinnerListModels.get(i).getName().equals("Moderate")) {
                        activityLevels.add("Lightly Active");
                    } else if (spinnerListModels.get(i).getName().equals("High Activity")) {
                        activityLevels.add("Very Active");
                    } else {
                        activityLevels.add(spinnerListModels.get(i).getName());
                    }
                }
            }
        }
    }

    /**
     * Goals are fixed text, sent exactly as chosen, and the stored goal is matched against them by
     * text.
     */
    private void getGoalListValues() {

        goalarraylist = new ArrayList<>();
        goalarraylist.add("Lose Weight");
        goalarraylist.add("Be Fitter");
        goalarraylist.add("Gain Muscle");
        goalarraylist.add("Run Better");

    }

    /**
     * 91 ages as text, from 10 through 100 inclusive.
     */
    private void getAgeListValues() {
        agearraylist = new ArrayList<>();

        for (int i = 10; i <= 100; i++) {
            agearraylist.add(String.valueOf(i));
        }
    }

    /**
     * 171 weights as text, from 30 through 200 inclusive.
     */
    private void getWeightListValues() {
        weightarraylist = new ArrayList<>();
        for (int i = 30; i <= 200; i++) {
            weightarraylist.add(String.valueOf(i));
        }
    }

    /**
     * 41 heights as feet'inches text, from 4'1 to 7'5. calculateBMI turns each one into total
     * inches as 12 × feet + inches, so "6'2" is 74 inches.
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
     * Appends the names of "Fitness Level" rows to the list that setUI emptied.
     */
    public void getFitnessValues() {
        if (spinnerListModels.size() != 0) {
            for (int i = 0; i < spinnerListModels.size(); i++) {
                if (spinnerListModels.get(i).getType().equals("Fitness Level")) {
                    fitnessLevels.add(spinnerListModels.get(i).getName());
                }
            }
        }
    }

    /**
     * Appends the names of "Food Preferences" rows in table order. The food listener and
     * updateProfile map a name back to its id.
     */
    public void getFoodPreferenceValues() {
        if (spinnerListModels.size() != 0) {
            for (int i = 0; i < spinnerListModels.size(); i++) {
                if (spinnerListModels.get(i).getType().equals("Food Preferences")) {
                    foodPreferences.add(spinnerListModels.get(i).getName());
                }
            }
        }
    }

    /**
     * Checks email, mobile and name in that order. The first failing field gets an error and
     * focus, and false is returned. Each field's error is cleared once it passes. Mobile must be
     * at least 10 characters after trimming, while email only has to be non-empty.
     */
    private boolean Validate() {
        String EmailID = my_profile_email_txtView.getText().toString();
        String Mobile = my_profile_mobile_no_txtView.getText().toString();
        String Name = my_profile_name_txtView.getText().toString();

        if (EmailID.trim().isEmpty()) {
            my_profile_email_txtView.setError(getResources().getString(R.string.email_message));
            my_profile_email_txtView.requestFocus();
            return false;
        }
        my_profile_email_txtView.setError(null);


        if (Mobile.trim().isEmpty() || Mobile.trim().length() < 10) {
            my_profile_mobile_no_txtView.setError(getResources().getString(R.string.phone_message));
            my_profile_mobile_no_txtView.requestFocus();
            return false;
        }
        my_profile_mobile_no_txtView.setError(null);

        if (Name.trim().isEmpty()) {
            my_profile_name_txtView.setError(getResources().getString(R.string.name_message));
            my_profile_name_txtView.requestFocus();
            return false;
        }
        my_profile_name_txtView.setError(null);
        return true;
    }

    /**
     * Posts the profile update with a 40-second timeout and the Authorization header. On status 21
     * it reloads the profile through GetProfileDetails, which ends in setUI, and shows the
     * server's message. Any other status only shows the message, and a failed request only hides
     * the progress indicator.
     */
    public void UpdateUserProfile(RequestParams params, Activity context) {
        if (!customProgress.isShowing()) {
            customProgress.show();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40 * 1000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_U);
        client.post(EndPoints.UpdateUserProfile, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                try {
                    if (customProgress.isShowing()) {
                        customProgress.dismiss();
                    }
                    JSONObject jsonObject = new JSONObject(response);
                    String msg = jsonObject.getString("Message");
                    // GetProfileDetails shows the progress indicator again, right after it was
                    // hidden above.
                    if (jsonObject.getInt("Status") == 21) {
                        RequestParams params = new RequestParams();
                        Utility.GetFCMID();
                        params.put("DeviceId", ConstantsValue.DeviceId);
                        params.put("PK_UrbanUserId", Splash0.userSession.getUserId() + "");
                        params.add("DeviceType", ConstantsValue.DEVICETYPE);
                        params.add("version", ConstantsValue.versionNo);
                        params.add("MobileNumber", ConstantsValue.MobileNumber);
                        GetProfileDetails(params, getActivity());
                        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                        dialog.setTitle(R.string.app_name);
                        dialog.setMessage(msg);
                        dialog.setPositiveButton("Ok", (dialog1, which) -> dialog1.dismiss());
                        dialog.show();
                    } else {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                        dialog.setTitle(R.string.app_name);
                        dialog.setMessage(msg);
                        dialog.setPositiveButton("Ok", (dialog1, which) -> dialog1.dismiss());
                        dialog.show();
                    }
                } catch (JSONException e) {
                    if (customProgress.isShowing()) {
                        customProgress.dismiss();
                    }
                    Utility.showToastred(R.string.pleasetryagain, context);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                if (customProgress.isShowing()) {
                    customProgress.dismiss();
                }
            }
        });
    }

    /**
     * Posts the user id, device, version and mobile number, and hands a status-50 reply to the
     * Login4 loaders.
     */
    public void GetProfileDetails(RequestParams params, Activity context) {
        if (!customProgress.isShowing()) {
            customProgress.show();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40 * 1000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_U);
        client.post(EndPoints.GetProfileDetails, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                try {
                    if (customProgress.isShowing()) {
                        customProgress.dismiss();
                    }
                    JSONObject jsonObject = new JSONObject(response);
                    String msg = jsonObject.getString("Message");
                    // On status 50 the response is loaded into ConstantsValue before setUI
                    // redraws the screen, if it is still shown. Coach data is read only when a
                    // purchased plan id is set. Any other status shows the server's Message.
                    if (jsonObject.getInt("Status") == 50) {
                        Login4.getprofiledata(jsonObject);
                        if (!ConstantsValue.FK_PurchasePlanId.equals("0")) {
                            Login4.getCoachData(jsonObject);
                        }
                        if (getActivity() != null) {
                            setUI();
                        }
                    } else {
                        Utility.ShowCustomAlertDialog(context, msg);
                    }
                } catch (JSONException e) {
                    if (customProgress.isShowing()) {
                        customProgress.dismiss();
                    }
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                Log.d("AMS", "AMS");
                if (customProgress.isShowing()) {
                    customProgress.dismiss();
                }
            }
        });
    }

    /**
     * Fetches lookup rows when the local table is empty. On success 1 it replaces
     * spinnerListModels with the "result" rows and runs the same list-building and binding steps
     * as getSpinnerValues. This method does not write the rows to the local table.
     */
    public void LookUpRecordsList(RequestParams params, Activity context) {
        if (!customProgress.isShowing()) {
            customProgress.show();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40 * 1000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_U);
        client.post(EndPoints.LookUpRecordsList, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String response) {
                try {
                    if (customProgress.isShowing()) {
                        customProgress.dismiss();
                    }
                    JSONObject jsonObject = new JSONObject(response);
                    // Any other success value leaves the spinners empty and shows no message.
                    if (jsonObject.getInt("success") == 1) {
                        JSONArray array = jsonObject.getJSONArray("result");
                        spinnerListModels = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsonObject1 = array.getJSONObject(i);
                            SpinnerListModel spinnerListModel = new SpinnerListModel();

                            String Id = jsonObject1.getString("Id");
                            String Name = jsonObject1.getString("Name");
                            String Value = jsonObject1.getString("Value");
                            String Type = jsonObject1.getString("Type");
                            spinnerListModel.setId(Integer.parseInt(Id));
                            spinnerListModel.setName(Name);
                            spinnerListModel.setValue(Value);
                            spinnerListModel.setType(Type);
                            spinnerListModels.add(spinnerListModel);
                        }

                        getAgeListValues();
                        getWeightListValues();
                        getHightListValues();
                        getFitnessValues();
                        getFoodPreferenceValues();
                        getActivityLevelValues();
                        getGoalListValues();
                        bindDataToView();

                    }
                } catch (JSONException e) {
                    if (customProgress.isShowing()) {
                        customProgress.dismiss();
                    }
                    Utility.showToastred(R.string.pleasetryagain, context);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                if (customProgress.isShowing()) {
                    customProgress.dismiss();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Back key returns to MainActivity and closes the current activity
        Objects.requireNonNull(getView()).setFocusableInTouchMode(true);
        // A view must be focusable and focused to receive key events, so both are set again on
        // every resume.
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            // The back key sends events for both press and release. Acting only on ACTION_UP
            // starts MainActivity once per press, and returning true consumes the key so the
            // default back handling does not also run.
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                if (getActivity() != null) {
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                }
                return true;
            } else {
                return false;
            }

        });


    }
}
