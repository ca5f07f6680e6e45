/*
 * Static helpers used across the app's screens: custom success and error toasts, dialogs, network
 * checks, date reformatting, Google account lookup, the Firebase token fetch, and a
 * profile-completeness score and calorie estimate built from the user fields held in
 * ConstantsValue. The calorie path starts in calculte_Cal_New, which reads age, weight, height and
 * gender from ConstantsValue and then calls calculate_sche_cal to write per-schedule calorie
 * shares into the local database through Splash0.db. That database handle and the ConstantsValue
 * fields are shared static state, so Splash0.db must be open before Get_bookappointment or the
 * calorie methods run. Most date converters return their input unchanged when it fails to parse.
 */
package com.myproject.urbanfitapplication.utils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.model.ErrorToastView;
import com.myproject.urbanfitapplication.model.SuccessToastView;
import com.myproject.urbanfitapplication.onlinit.Splash0;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utility {


    /**
     * Holds the last message cleaned by getcurrectdata; it stays null until that method first runs
     * and is overwritten on each call.
     */
    public static String response;


    /**
     * The message is a string resource id.
     */
    public static void showToastgreen(int msg, Activity activity) {
        // The layout is inflated with no parent, so the toast view takes its own size; startAnim
        // is called on the success view before the toast is shown, so the animation plays as the
        // toast appears.
        Toast toast= new Toast(activity);
        View view=LayoutInflater.from(activity).inflate(R.layout.success_toast_layout, null,false);
        TextView toastmesage=view.findViewById(R.id.toastMessage);

        toastmesage.setText(msg);
        SuccessToastView successToastView=view.findViewById(R.id.successView);
        successToastView.startAnim();



        toastmesage.setBackgroundResource(R.drawable.success_toast);
        toast.setGravity(Gravity.CENTER_VERTICAL,0,0);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }


    /**
     * Follows the same flow as showToastgreen but uses the error layout and background and forces
     * the text to white; msg is a string resource id.
     */
    public static void showToastred(int msg, Activity activity) {
        Toast toast= new Toast(activity);
        View view=LayoutInflater.from(activity).inflate(R.layout.error_toast_layout, null,false);
        TextView toastmesage=view.findViewById(R.id.toastMessage);

        toastmesage.setText(msg);
        ErrorToastView errorToastView=view.findViewById(R.id.errorView);
        errorToastView.startAnim();

        toastmesage.setBackgroundResource(R.drawable.error_toast);
        toastmesage.setTextColor(Color.WHITE);

        toast.setGravity(Gravity.CENTER_VERTICAL,0,0);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }


    /**
     * Same as showToastgreen except that the message is literal text rather than a resource id.
     */
    public static void showNormaltoast(String msg, Activity activity) {
        Toast toast= new Toast(activity);
        View view=LayoutInflater.from(activity).inflate(R.layout.success_toast_layout, null,false);
        TextView toastmesage=view.findViewById(R.id.toastMessage);

        toastmesage.setText(msg);
        SuccessToastView successToastView=view.findViewById(R.id.successView);
        successToastView.startAnim();


        toastmesage.setBackgroundResource(R.drawable.success_toast);
        toast.setGravity(Gravity.CENTER_VERTICAL,0,0);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }


    /**
     * Error-styled counterpart of showNormaltoast: literal text, the error layout and white text.
     */
    public static void showNormaredltoast(String msg, Activity activity) {
        Toast toast= new Toast(activity);
        View view=LayoutInflater.from(activity).inflate(R.layout.error_toast_layout, null,false);
        TextView toastmesage=view.findViewById(R.id.toastMessage);

        toastmesage.setText(msg);
        ErrorToastView errorToastView=view.findViewById(R.id.errorView);
        errorToastView.startAnim();

        toastmesage.setBackgroundResource(R.drawable.error_toast);
        toastmesage.setTextColor(Color.WHITE);

        toast.setGravity(Gravity.CENTER_VERTICAL,0,0);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }


    /**
     * Returns the name of the first Google-type account that getAccount finds, or null when the
     * device has none.
     */
    public static String getEmailID(Context context) {
        AccountManager accountManager = AccountManager.get(context);
        Account account = getAccount(accountManager);

        if (account == null) {
            return null;
        } else {
            return account.name;
        }
    }

    public static Account getAccount(AccountManager accountManager) {
        // Only accounts of type "com.google" are considered; when several exist, the first element
        // of the returned array is used.
        Account[] accounts = accountManager.getAccountsByType("com.google");
        Account account;
        if (accounts.length > 0) {
            account = accounts[0];
        } else {
            account = null;
        }
        return account;
    }

    /**
     * Scales only the alpha channel and keeps red, green and blue as they are. For example,
     * 0xFF336699 with factor 0.5 gives alpha round(255 × 0.5) = 128, so the result is 0x80336699;
     * a factor between 0 and 1 keeps alpha inside 0–255.
     */
    public static int adjustAlpha(int color, float factor) {
        int alpha = Math.round(Color.alpha(color) * factor);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }

    public static double calculateprofile() {
        // Each of the twelve profile fields adds one twelfth of 100 when it is non-empty and not
        // the string "0". A full profile therefore scores about 100, and nine filled fields score
        // about 75.
        double profilestrenght = 0;
        if (ConstantsValue.EmailID.length() != 0 && !ConstantsValue.EmailID.equals("0")) {
            profilestrenght += 8.33333333333;
        }
        if (ConstantsValue.DOB.length() != 0 && !ConstantsValue.DOB.equals("0")) {
            profilestrenght += 8.33333333333;
        }
        if (ConstantsValue.Age.length() != 0 && !ConstantsValue.Age.equals("0")) {
            profilestrenght += 8.33333333333;
        }
        if (ConstantsValue.Gender.length() != 0 && !ConstantsValue.Gender.equals("0")) {
            profilestrenght += 8.33333333333;
        }
        if (ConstantsValue.Height.length() != 0 && !ConstantsValue.Height.equals("0")) {
            profilestrenght += 8.33333333333;
        }
        if (ConstantsValue.Weight.length() != 0 && !ConstantsValue.Weight.equals("0")) {
            profilestrenght += 8.33333333333;
        }
        if (ConstantsValue.TargetWeight.length() != 0 && !ConstantsValue.TargetWeight.equals("0")) {
            profilestrenght += 8.33333333333;
        }
        if (ConstantsValue.ActivityLevel.length() != 0 && !ConstantsValue.ActivityLevel.equals("0")) {
            profilestrenght += 8.33333333333;
        }

        if (ConstantsValue.BMI.length() != 0 && !ConstantsValue.BMI.equals("0")) {
            profilestrenght += 8.33333333333;
        }

        if (ConstantsValue.Goal.length() != 0 && !ConstantsValue.Goal.equals("0")) {
            profilestrenght += 8.33333333333;
        }

        if (ConstantsValue.Foodpreference.length() != 0 && !ConstantsValue.Foodpreference.equals("0")) {
            profilestrenght += 8.33333333333;
        }

        if (ConstantsValue.BodyFat.length() != 0 && !ConstantsValue.BodyFat.equals("0")) {
            profilestrenght += 8.33333333333;
        }


        return profilestrenght;
    }

    public static boolean ValidateEmail(String email) {
        // The pattern needs one or more word characters, dots or hyphens, then an @, then one or
        // more labels that each end in a dot, then a final suffix of 2–4 letters, matched
        // case-insensitively. A suffix of five or more letters, or no dot after the @, fails.
        Pattern pattern = Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    public static ArrayAdapter Get_bookappointment(Context context) {
        List<String> slottimelist = new ArrayList<>();
        Cursor timeslotcursor = null;
        // Only rows with slotstatus 'F' are listed, in the order the query returns them. The
        // strings are copied into slottimelist before the cursor is closed, so closing it does not
        // empty the spinner.
        String time_slot_Query = "SELECT timeslot FROM " + Tablecreation.AppointmentSlot + " WHERE slotstatus='F'";
        timeslotcursor = Splash0.db.rawQuery(time_slot_Query, null);
        while (timeslotcursor.moveToNext()) {
            slottimelist.add(timeslotcursor.getString(0));
        }
        timeslotcursor.close();
        return new ArrayAdapter(context, R.layout.spinner_item, slottimelist);
    }


    public static String capitalize(String s) {
        StringBuffer res = new StringBuffer();
        String strTemp = "";
        // Each run of letters, matched case-insensitively, becomes its first letter upper-cased
        // and the rest lower-cased; appendReplacement and appendTail copy every other character
        // through unchanged. For example, "hELLO wORLD-x" becomes "Hello World-X", and "o'neil"
        // becomes "O'Neil" because the apostrophe splits the run.
        Pattern pattern = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher regexMatcher = pattern.matcher(s);
        while (regexMatcher.find()) {
            strTemp = regexMatcher.group(1).toUpperCase() + regexMatcher.group(2).toLowerCase();
            regexMatcher.appendReplacement(res, strTemp);
        }
        return regexMatcher.appendTail(res).toString();
    }

    /**
     * Shows a single-button dialog titled with the app name; the Ok button only dismisses it, and
     * nothing is reported back to the caller.
     */
    public static void ShowCustomAlertDialog(final Context context, final String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.app_name);
        builder.setMessage(message);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Delegates the test to ConnectivityReceiver.isConnected. When that fails, it also shows a
     * non-cancelable notice before returning false, so the caller only needs to stop its own work.
     */
    public static boolean checkConnection(final Context context) {
        if (ConnectivityReceiver.isConnected(context)) {
            return true;
        } else {

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            alertDialogBuilder
                    .setMessage(R.string.NoInternetMessage)
                    .setCancelable(false)
                    .setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
            return false;
        }
    }

    /**
     * The token arrives asynchronously: ConstantsValue.DeviceId is set only inside the completion
     * callback on success, so code that reads it right after this call may still see its previous
     * value. A failed task is logged and leaves DeviceId untouched.
     */
    public static void GetFCMID() {
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(Task<InstanceIdResult> task) {
                if (!task.isSuccessful()) {
                    Log.w("TAG", "getInstanceId failed", task.getException());
                    return;
                }

                // Get new Instance ID token
                ConstantsValue.DeviceId = task.getResult().getToken();
                Log.d("TAG", ConstantsValue.DeviceId);

            }
        });
        // Runs immediately, before the token callback fires, and turns on automatic messaging
        // initialization.
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);

    }


    public static int calculte_Cal_New() {
        // Calories_user stays 0 when age or weight fail to parse, and that 0 is still passed to
        // calculate_sche_cal, so every schedule row is then written with 0.0.
        int Calories_user = 0;
        int age = 0, userweight = 0;
        double userheight = 0;
        String gender_user = null;
        try {
            age = Integer.parseInt(ConstantsValue.Age);
            userweight = Integer.parseInt(ConstantsValue.Weight);
            String height_record = ConstantsValue.Height;
            gender_user = ConstantsValue.Gender;
            String find = ".";
            String replace = "\'";
            // Height is stored as feet and inches; a dot separator is turned into an apostrophe so
            // that both "5.6" and "5'6" split the same way. For "5.6" the parts are 5 and 6,
            // giving 66 inches and 66 × 2.54 = 167.64 cm.
            String feet_inches = height_record.replace(find, replace);
            try {
                String[] split_format = feet_inches.split("\'");
                String feet = split_format[0].replace("'", "");
                String inches = split_format[1].replace("'", "");
                int num_feet = Integer.parseInt(feet);
                int num_inches = Integer.parseInt(inches);
                int num_feet_inches = (num_feet * 12) + (num_inches);
                userheight = (double) num_feet_inches * 2.54;
            } catch (Exception e) {
                e.printStackTrace();

            }

            double amount = 0.0;


            // Only the exact value "F" picks the first formula; any other gender value uses the
            // second. Example: "F", weight 60, height 167.64, age 30 gives 655.1 + 573.6 + 310.134
            // − 140.1 = 1398.734, which the int cast truncates to 1398.
            if (gender_user.equals("F")) {
                amount = 655.1 + ((9.56) * userweight) + (1.85 * userheight) - (4.67 * age);
                //FEMALE
            } else {
                amount = 66.47 + ((13.75) * userweight) + (5.0 * userheight) - (6.75 * age);
            }


            Calories_user = (int) amount;
        } catch (Exception e) {
            e.printStackTrace();
        }
        calculate_sche_cal(Calories_user);
        return Calories_user;
    }

    /**
     * Splits the daily total across five schedule rows: codes 1 and 3 get 30 percent, codes 2 and
     * 4 get 10 percent, and code 5 gets 20 percent, which sums to 100. The parameter is a double,
     * so the divisions are floating-point. With 1398, the rows receive 419.4, 139.8, 419.4, 139.8
     * and 279.6, each stored as the text form of the double.
     */
    public static void calculate_sche_cal(double Calories_user) {
        double regularcal = (Calories_user * 30) / 100;
        double snackscal = (Calories_user * 10) / 100;
        String MealCalorie = String.valueOf(regularcal);
        String mealcal = "UPDATE " + Tablecreation.ScheduleMaster + " SET calories='" + MealCalorie + "' WHERE schedulecode='1' ";
        Splash0.db.execSQL(mealcal);

        String snackscalorie = String.valueOf(snackscal);
        String snack = "UPDATE " + Tablecreation.ScheduleMaster + " SET calories='" + snackscalorie + "' WHERE schedulecode='2' ";
        Splash0.db.execSQL(snack);

        String MealCalorie1 = String.valueOf(regularcal);
        String mealcal1 = "UPDATE " + Tablecreation.ScheduleMaster + " SET calories='" + MealCalorie1 + "' WHERE schedulecode='3' ";
        Splash0.db.execSQL(mealcal1);

        String snackscalorie1 = String.valueOf(snackscal);
        String snack1 = "UPDATE " + Tablecreation.ScheduleMaster + " SET calories='" + snackscalorie1 + "' WHERE schedulecode='4' ";
        Splash0.db.execSQL(snack1);

        double workout = (Calories_user * 20) / 100;
        String workout_cal = String.valueOf(workout);
        String workout1 = "UPDATE " + Tablecreation.ScheduleMaster + " SET calories='" + workout_cal + "' WHERE schedulecode='5' ";
        Splash0.db.execSQL(workout1);

    }


    /**
     * Reads dd-MM-yyyy and writes the month as its short name. The output formatter uses the
     * device's default locale, so the month text can vary by language. Input that cannot be parsed
     * is returned as is.
     */
    public static String convertDateToNormal(String strDate) {

        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        SimpleDateFormat formatter2 = new SimpleDateFormat("dd-MMM-yyyy");
        Date date = null;
        try {
            date = formatter.parse(strDate);
            return formatter2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strDate;
    }

    /**
     * Keeps only the date part of a timestamp of the form yyyy-MM-dd'T'hh:mm:ss and drops the
     * time; if parsing fails, the original string comes back.
     */
    public static String convertResponseToNewDate(String strDate) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss", Locale.US);

        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = formatter.parse(strDate);

            return formatter2.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strDate;
    }

    /**
     * Takes the same input as convertResponseToNewDate, but the output is dd-MMM-yyyy with a
     * default-locale month name.
     */
    public static String convertResponseToNewDatess(String strDate) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss", Locale.US);

        SimpleDateFormat formatter2 = new SimpleDateFormat("dd-MMM-yyyy");
        Date date = null;
        try {
            date = formatter.parse(strDate);

            return formatter2.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strDate;
    }



    /**
     * Expects a space rather than a T between date and time; otherwise it behaves like
     * convertResponseToNewDatess.
     */
    public static String convertResponseToNewDate1(String strDate) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.US);

        SimpleDateFormat formatter2 = new SimpleDateFormat("dd-MMM-yyyy");
        Date date = null;
        try {
            date = formatter.parse(strDate);

            return formatter2.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strDate;
    }
    /**
     * DateFormat.parse(String) reads from the start of the text and ignores anything after a
     * match, so an input that carries a time after the yyyy-MM-dd part still converts.
     */
    public static String convertResponseToNewDate6(String strDate) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        SimpleDateFormat formatter2 = new SimpleDateFormat("dd-MMM-yyyy");
        Date date = null;
        try {
            date = formatter.parse(strDate);

            return formatter2.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strDate;
    }


    /**
     * Produces a compact six-digit form of day, month and two-digit year with no separators.
     */
    public static String convertResponseToNewDate7(String strDate) {


        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat formatter2 = new SimpleDateFormat("ddMMyy");
        Date date;
        try {
            date = formatter.parse(strDate);
            return formatter2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strDate;
    }

    /**
     * Uses the same input and output patterns as convertResponseToNewDate6.
     */
    public static String convertResponseToNewDate5(String strDate) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        SimpleDateFormat formatter2 = new SimpleDateFormat("dd-MMM-yyyy");
        Date date = null;
        try {
            date = formatter.parse(strDate);

            return formatter2.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strDate;
    }

    /**
     * Reverses convertResponseToNewDate6. The month abbreviation must be English because the
     * parser uses Locale.US.
     */
    public static String convertResponseToNewDate8(String strDate) {

        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);

        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = formatter.parse(strDate);

            return formatter2.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return strDate;
    }

    /**
     * Flattens a JSON-like server reply into readable text. It removes the punctuation and the
     * words Message, Description and null, turns each dot into a blank line, and trims the result.
     * For {"Message":"Saved."} these steps leave Saved followed by two newlines, which trim
     * reduces to Saved. Those words are removed wherever they appear, including inside the message
     * text itself.
     */
    public static void getcurrectdata(String response_temp) {
        response_temp = response_temp.replace(",", "").replace("[", "").replace("]", "")
                .replace("{", "").replace("}", "").replace(":", "").replace("Message", "")
                .replace("Description", "").replace("null", "").replace("\"", "").replace(".", "\n\n").trim();
        response = response_temp;
    }


    /**
     * Returns the current date as dd-MMM-yyyy with US month names, in the same shape that several
     * converters above produce.
     */
    public static String getnormaldate() {
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        return df.format(new Date());
    }

    public static String getnormaldatenew() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return df.format(new Date());
    }

    /**
     * Uses a 12-hour clock with an AM/PM marker, such as 09:05 PM.
     */
    public static String getcurrenttime() {
        SimpleDateFormat df = new SimpleDateFormat("hh:mm a", Locale.US);
        return df.format(new Date());
    }

    /**
     * Returns a month-first date with 12-hour time, seconds and an AM/PM marker.
     */
    public static String gettrscdate() {
        SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US);
        return df.format(new Date());
    }


    /**
     * Returns a month-first date with a 24-hour clock and no seconds.
     */
    public static String gettrscdate1() {
        SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy HH:mm", Locale.US);
        return df.format(new Date());
    }

    /**
     * Parses dd-MM-yyyy and reformats it as dd-MMM-yyyy; unlike convertDateToNormal, both
     * formatters use Locale.US, so the month name is always English.
     */
    public static String dateconverter(String currentdate) {
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        Date date = null;
        try {
            date = formatter.parse(currentdate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat sdfOutPutToSend = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        return sdfOutPutToSend.format(date);
    }


    /**
     * Checks the active network directly through ConnectivityManager and, unlike checkConnection,
     * shows nothing to the user. Both a missing service and no active network yield false.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = false;
        if (cm != null) {
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnected())
                isConnected = true;
        }

        return isConnected;
    }


}
