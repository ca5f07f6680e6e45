package com.myproject.urbanfitapplication.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.File;
import java.util.HashMap;

/**
 * Wraps a single SharedPreferences file named "UrbanFit". Every put method commits synchronously
 * before it returns. Instances built from the same app context read and write the same file, so a
 * value stored through one instance is visible through any other.
 */
public class UserSession {

    // Shared Preferences
    SharedPreferences pref;

    // Editor for Shared preferences
    SharedPreferences.Editor editor;

    // Context
    Context _context;

    // Shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    // Sharedpref file name
    public static final String PREFER_NAME = "UrbanFit";

    // All Shared Preferences Keys
    public static final String IS_USER_LOGIN = "IsUserLoggedIn";

    // User name (make variable public to access from outside)
    public static final String USER_NAME = "Name";

    // Email address (make variable public to access from outside)
    public static final String EMAIL_ID = "EmailId";

    // Image (make variable public to access from outside)
    public static final String PROFILE_IMG = "Image";

    // Mobile Number (make variable public to access from outside)
    public static final String MOBILE_NO = "Mobileno";

    // Password (make variable public to access from outside)
    public static final String PASSWORD = "Password";

    // PK Urban User Id (make variable public to access from outside)
    public static final String PK_URBAN_USER_ID = "PK_UrbanUserId";

    // PK Purchase Plan Id (make variable public to access from outside)
    public static final String PK_PURCHASE_PLAN_ID = "PK_PurchasePlanId";

    // Plan Name (make variable public to access from outside)
    public static final String PLAN_NAME = "planName";

    // Plan Detail (make variable public to access from outside)
    public static final String PLAN_DETAILS = "planDetails";

    // Plan Expiry Date (make variable public to access from outside)
    public static final String PLAN_EXPIRY_DATE = "planExpiryDate";

    // Diet Plan Name (make variable public to access from outside)
    public static final String DIET_PLAN_NAME = "DietPlanName";

    // Diet Plan Date (make variable public to access from outside)
    public static final String DIET_PLAN_DATE = "DietPlanDate";

    // Workout Plan Name (make variable public to access from outside)
    public static final String WORKOUT_PLAN_NAME = "WorkoutPlanName";

    // Workout Plan Date (make variable public to access from outside)
    public static final String WORKOUT_PLAN_DATE = "WorkoutPlanDate";

    // Latitude (make variable public to access from outside)
    public static final String LATITUDE = "Latitude";

    // Longitude (make variable public to access from outside)
    public static final String LONGITUDE = "Longitude";

    // Nutritionist Mobile Number (make variable public to access from outside)
    public static final String NUTRITIONIST_MOBILE_NO = "NutritionistPhoneNumber";

    // Fitness Trainer Mobile Number (make variable public to access from outside)
    public static final String FITNESS_TRAINER_MOBILE_NO = "FitnessTrainerMobile";

    // Allow Notification (make variable public to access from outside)
    public static final String NOTIFICATION = "AllowNotification";

    // IsPaid value (make variable public to access from outside)
    public static final String ISPAID = "IsPaid";

    // File Name
    public static final String FILE_NAME = "FileName";

    // file
    public static final String FILE = "FName";

    public String file;

    // Constructor
    public UserSession(Context context) {
        this._context = context;
        // PRIVATE_MODE is Context.MODE_PRIVATE, so only this app can open the file.
        pref = _context.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);
        // This one editor is shared by every put method. Any edit still pending on it is written
        // out by the next commit(), whichever method calls it.
        editor = pref.edit();
    }

    /*** Create login session
     * @param emailId*/
    public void createUserLoginSession(String emailId) {
        // Storing login value as TRUE
        editor.putBoolean(IS_USER_LOGIN, true);

        // Storing email in pref
        editor.putString(EMAIL_ID, emailId);

        // commit changes
        editor.commit();
    }

    /*** Put Urban User Id*/
    public void putUserId(int ID) {
        editor.putInt(PK_URBAN_USER_ID, ID);
        // commit changes
        editor.commit();
    }

    /*** Get Urban User Id*/
    public int getUserId() {
        // A missing key returns 0, so callers cannot tell "no user id stored" from a stored id of
        // 0.
        return pref.getInt(PK_URBAN_USER_ID, 0);
    }

    /*** Put Purchase Plan Id*/
    public void putPurchaseId(int ID) {
        editor.putInt(PK_PURCHASE_PLAN_ID, ID);
        // commit changes
        editor.commit();
    }

    /*** Get Purchase Plan Id*/
    public int getPurchaseId() {
        // Like getUserId, 0 stands for both a missing key and a stored 0.
        return pref.getInt(PK_PURCHASE_PLAN_ID, 0);
    }

    /*** Put Notification Value*/
    public void putNotificationValue(String value) {
        editor.putString(NOTIFICATION, value);
        // commit changes
        editor.commit();
    }

    /*** Put IsPaid value*/
    public void putPaidValue(boolean value) {
        editor.putBoolean(ISPAID, value);
        // commit changes
        editor.commit();
    }

    /*** Get IsPaid value*/
    public boolean getPaidValue() {
        // A missing key returns false, so an account that never had the flag set reads as unpaid.
        return pref.getBoolean(ISPAID, false);
    }

    /*** Get Notification Value*/
    public String getNotificationValue() {
        return pref.getString(NOTIFICATION, "");
    }

    /*** Put User Name*/
    public void putName(String name) {
        editor.putString(USER_NAME, name);
        // commit changes
        editor.commit();
    }

    /*** Get User Name*/
    public String getName() {
        return pref.getString(USER_NAME, "");
    }

    /*** Put Plan Expiry Date*/
    public void putPlanExpiryDate(String planExpiryDate) {
        editor.putString(PLAN_EXPIRY_DATE, planExpiryDate);
        // commit changes
        editor.commit();
    }

    /*** Get Plan Expiry Date*/
    public String getPlanExpiryDate() {
        return pref.getString(PLAN_EXPIRY_DATE, "");
    }

    /*** Put Plan Details*/
    public void putPlanDetails(String planName, String planDetail) {
        editor.putString(PLAN_NAME, planName);
        editor.putString(PLAN_DETAILS, planDetail);
        editor.commit();
    }

    /*** Get Plan Details*/
    public HashMap<String, String> getPlanDetails() {
        HashMap<String, String> user = new HashMap<String, String>();
        // The map getters default to null for missing keys, while the single-value getters default
        // to "". Callers must check each style in its own way.
        user.put(PLAN_NAME, pref.getString(PLAN_NAME, null));
        user.put(PLAN_DETAILS, pref.getString(PLAN_DETAILS, null));
        // The expiry date is written by putPlanExpiryDate, not by putPlanDetails. It can be null
        // even when the plan name and details are present.
        user.put(PLAN_EXPIRY_DATE, pref.getString(PLAN_EXPIRY_DATE, null));
        return user;
    }

    /*** Put Diet Plan Details*/
    public void putDietPlanDetails(String planName, String planDate) {
        editor.putString(DIET_PLAN_NAME, planName);
        editor.putString(DIET_PLAN_DATE, planDate);
        editor.commit();
    }

    /*** Get Diet Plan Details*/
    public HashMap<String, String> getDietPlanDetails() {
        HashMap<String, String> user = new HashMap<String, String>();
        user.put(DIET_PLAN_NAME, pref.getString(DIET_PLAN_NAME, null));
        user.put(DIET_PLAN_DATE, pref.getString(DIET_PLAN_DATE, null));

        return user;
    }

    /*** Put Workout Details*/
    public void putWorkoutDetails(String planName, String planDate) {
        editor.putString(WORKOUT_PLAN_NAME, planName);
        editor.putString(WORKOUT_PLAN_DATE, planDate);
        editor.commit();
    }

    /*** Get Workout Plan Details*/
    public HashMap<String, String> getWorkoutPlanDetails() {
        HashMap<String, String> user = new HashMap<String, String>();
        user.put(WORKOUT_PLAN_NAME, pref.getString(WORKOUT_PLAN_NAME, null));
        user.put(WORKOUT_PLAN_DATE, pref.getString(WORKOUT_PLAN_DATE, null));

        return user;
    }

    /*** Put Mobile No*/
    public void putMobileNo(String mobileNo) {
        editor.putString(MOBILE_NO, mobileNo);
        // commit changes
        editor.commit();
    }

    /*** Get Mobile No*/
    public String getMobileNo() {
        return pref.getString(MOBILE_NO, "");
    }

    /*** Put Nutritionist Mobile No*/
    public void putNutirionistMobileNo(String mobileNo) {
        editor.putString(NUTRITIONIST_MOBILE_NO, mobileNo);
        // commit changes
        editor.commit();
    }

    /*** Get Nutritionist Mobile No*/
    public String getNutirionistMobileNo() {
        return pref.getString(NUTRITIONIST_MOBILE_NO, "");
    }

    /*** Put Fitness Trainer Mobile No*/
    public void putFitnessTrainerMobileNo(String mobileNo) {
        editor.putString(FITNESS_TRAINER_MOBILE_NO, mobileNo);
        // commit changes
        editor.commit();
    }

    /*** Get Fitness Trainer Mobile No*/
    public String getFitnessTrainerMobileNo() {
        return pref.getString(FITNESS_TRAINER_MOBILE_NO, "");
    }

    /*** Put Profile Image*/
    public void putProfileImg(String img) {
        editor.putString(PROFILE_IMG, img);
        // commit changes
        editor.commit();
    }

    /*** Get Profile Image*/
    public String getProfileImg() {
        return pref.getString(PROFILE_IMG, "");
    }

    /*** Add Latitude*/
    public void putLatitude(String latitude) {
        editor.putString(LATITUDE, latitude);
        editor.commit();
    }

    /*** Add Longitude*/
    public void putLongitude(String longitude) {
        editor.putString(LONGITUDE, longitude);
        editor.commit();
    }

    /*** Get Latitude*/
    public String getLatitude() {
        return pref.getString(LATITUDE, "");
    }

    /*** Get Longitude*/
    public String getLongitude() {
        return pref.getString(LONGITUDE, "");
    }

    /*** Check login method checks the user login status
     *        Returns true if the user is not logged in
     *        Else returns false
     * */
    public boolean checkLogin() {
        // Check login status
        if (!this.isUserLoggedIn()) {
            // The result is inverted: true means the user is not logged in.
            return true;
        }
        return false;
    }



    /**
     * Get stored session data
     */
    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<String, String>();
        // user email id
        user.put(EMAIL_ID, pref.getString(EMAIL_ID, null));

        // user password
        user.put(PASSWORD, pref.getString(PASSWORD, null));

        // user name
        user.put(USER_NAME, pref.getString(USER_NAME, null));

        // return user
        return user;
    }

    /**
     * Clear session details
     */
    public void logoutUser() {
        // Clearing all data from Shared Preferences
        editor.clear();
        // clear() removes every key in the file, not only the login fields. The user id, purchase
        // id, paid flag, plan data, coordinates and stored file path are all lost too.
        editor.commit();
    }

    public void putFile(File file1) {

        // Stores the path text from File.toString() and also keeps it in the public field file. A
        // null argument throws NullPointerException here, before anything is written.
        file=file1.toString();

        Log.e("userrsessionfile",""+file);
        editor.putString(FILE, file);
// commit changes
        editor.commit();


    }

    public void putFileName(String name) {

        editor.putString(FILE_NAME, name);
        Log.e("userrsessionfileName",""+name);
// commit changes
        editor.commit();


    }


    public String getFile()
    {
        // Returns "" when no file path has been stored.
        return pref.getString(FILE,"");
    }

    public String getFileName()
    {
        return pref.getString(FILE_NAME,"");
    }

    /**
     * Quick check for login
     **/
    // Get Login State
    public boolean isUserLoggedIn() {
        // A missing key reads as false, so a fresh install and a session wiped by logoutUser both
        // count as logged out.
        return pref.getBoolean(IS_USER_LOGIN, false);
    }
}
