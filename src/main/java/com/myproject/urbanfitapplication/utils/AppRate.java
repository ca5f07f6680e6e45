/*
 * Counts launches in a private preference file and shows a rating dialog once both the launch and
 * day thresholds are met; each call to app_launched counts as one launch. app_launched updates the
 * stored count and first-launch time, then hands its editor to showRateDialog, whose buttons write
 * the user's answer later, when one is clicked. Either "Rate now" or "No, thanks" sets a flag that
 * ends all counting, while "Later" only resets the count and keeps the first-launch time.
 */
package com.myproject.urbanfitapplication.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Asks the user to rate the app once it has been opened often enough over a few days.
 * State is kept in the preference file "apprater".
 */
public class AppRate {

    /**
     * The wait runs from the first launch, not the latest; three days are 259,200,000 ms in the
     * check below.
     */
    private static final int DAYS_UNTIL_PROMPT = 3;
    private static final int LAUNCHES_UNTIL_PROMPT = 7;

    /**
     * Counts one launch and shows the rating dialog when at least LAUNCHES_UNTIL_PROMPT launches
     * and DAYS_UNTIL_PROMPT days since the first one have passed, unless the user declined.
     */
    public static void app_launched(Activity activity, String packageName) {
        SharedPreferences prefs = activity.getSharedPreferences("apprater", Activity.MODE_PRIVATE);
        // After the user rated or declined, return before counting, so the stored count stays
        // where it was.
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();

        // Includes this launch: with nothing stored, the count becomes 1.
        long launchCount = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launchCount);

        long firstLaunch = prefs.getLong("date_firstlaunch", 0);
        // 0 doubles as "not yet set", so the first call stores its own time and the day check
        // measures from it.
        if (firstLaunch == 0) {
            firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", firstLaunch);
        }

        // 24L makes the product long: 3 * 24 * 60 * 60 * 1000 = 259,200,000. With the first launch
        // on day 0, a seventh launch on day 2 doesn't prompt, but an eighth on day 3 does.
        if (launchCount >= LAUNCHES_UNTIL_PROMPT
                && System.currentTimeMillis() >= firstLaunch + DAYS_UNTIL_PROMPT * 24L * 60 * 60 * 1000) {
            // show returns without waiting for a click, so the apply below runs first and the
            // buttons write later through this same editor. A dialog closed without a button
            // stores nothing, so the next launch prompts again.
            showRateDialog(activity, packageName, editor);
        }
        editor.apply();
    }

    private static void showRateDialog(final Activity activity, final String packageName,
                                       final SharedPreferences.Editor editor) {
        new AlertDialog.Builder(activity)
                .setTitle("Rate this app")
                .setMessage("If you enjoy using this app, please take a moment to rate it. Thanks for your support!")
                .setPositiveButton("Rate now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Set before leaving for the store, so a rating attempt ends prompting
                        // even if the user never rates.
                        editor.putBoolean("dontshowagain", true).apply();
                        try {
                            // An installed store app handles the market: scheme; when none does,
                            // the store's web page opens instead.
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                        } catch (ActivityNotFoundException e) {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                        }
                    }
                })
                .setNeutralButton("Later", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Count again from this point.
                        editor.putLong("launch_count", 0).apply();
                    }
                })
                .setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        editor.putBoolean("dontshowagain", true).apply();
                    }
                })
                .show();
    }
}
