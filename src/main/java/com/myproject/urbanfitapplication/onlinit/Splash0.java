/*
 * Runs the launch sequence. onCreate opens the shared database, builds the session and progress
 * dialog, then checks eight runtime permissions. When all are granted, directly or through
 * onRequestPermissionsResult, endSplash waits two seconds, records the app version, requests the
 * Firebase token, loads master data and imports the database if MainCategoryMaster is empty.
 * Without a login (checkLogin false) it fetches the cart through getcaetitem, which retries once
 * and then opens MainActivity. With a login it opens Splash1. Static fields db, userSession,
 * newString and notificationid are shared with other screens.
 */
package com.myproject.urbanfitapplication.onlinit;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.model.UserSession;
import com.myproject.urbanfitapplication.other_screen.MainActivity;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.CustomProgress;
import com.myproject.urbanfitapplication.utils.EndPoints;
import com.myproject.urbanfitapplication.utils.SQLOperation;
import com.myproject.urbanfitapplication.utils.Tablecreation;
import com.myproject.urbanfitapplication.utils.Utility;

import java.io.File;

import org.json.JSONArray;

public class Splash0 extends Activity
{
    public CustomProgress customProgress;

    /**
     * newString holds the "click_action" extra of the launching intent, or "" when there were no
     * extras; notificationid its "notification_id" extra, or "0".
     */
    public static String newString="",notificationid="0";

    /**
     * Set by the first failed cart request so getcaetitem retries once. A second failure goes
     * straight to MainActivity instead of looping.
     */
    boolean Reloadgetcaetitem = false;

    /**
     * Opened in onCreate; Login1 and Login2 reopen it only when it is still null.
     */
    public static SQLiteDatabase db;
    /**
     * Only this code is handled in onRequestPermissionsResult; any other code falls through the
     * switch and does nothing.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;

    /**
     * Replaced in endSplash by a session built on the application context.
     */
    public static UserSession userSession;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash);

        // Opened unconditionally here, unlike Login1 and Login2, which only open it when it is
        // null.
        db = openOrCreateDatabase(ConstantsValue.DBanme,MODE_PRIVATE, null);

        SQLOperation.CreateTable();
        userSession = new UserSession(Splash0.this);
        customProgress = new CustomProgress(Splash0.this, R.drawable.progress);

        // TodayDate and CallTrscDate both start from the same Utility.getnormaldate() value.
        ConstantsValue.TodayDate = Utility.getnormaldate();
        ConstantsValue.CallTrscDate =Utility.getnormaldate();

        // endSplash is reached only here or after every permission is granted in
        // onRequestPermissionsResult.
        if (checkPermission())
        {
            endSplash();
        }
        else
        {
            requestPermission(); // Code for permission
        }

    }

    public void endSplash()
    {
        try {
            // The Handler is created on the main thread, so run() executes on the UI thread 2000
            // ms later, and the database queries below run there too.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If getPackageInfo throws, the exception is only printed and pInfo stays
                    // null.
                    PackageInfo pInfo = null;
                    try {
                        pInfo = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    ConstantsValue.versionNo = pInfo.versionName;

                    try {
                        // Only the parent directory is created by mkdirs; the PNG file itself is
                        // not written here. Any exception is printed and the splash continues.
                        File shareImageFile = new File(Environment.getExternalStoragePublicDirectory(getString(R.string.app_name)), "share_image_.png");
                        // have the object build the directory structure, if needed.
                        shareImageFile.getParentFile().mkdirs();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                    // The token arrives asynchronously, so the steps below can run before DeviceId
                    // is set. A failed task returns early and leaves DeviceId unchanged.
                    FirebaseInstanceId.getInstance().getInstanceId()
                            .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                                @Override
                                public void onComplete(@NonNull Task<InstanceIdResult> task) {
                                    if (!task.isSuccessful()) {
                                        return;
                                    }

                                    ConstantsValue.DeviceId = task.getResult().getToken();
                                }
                            });
                    FirebaseMessaging.getInstance().setAutoInitEnabled(true);

                    SQLOperation.GetAllMaster();
                    Utility.GetFCMID();
                    // Counts rows in MainCategoryMaster. Zero rows means the table was never
                    // filled, so importDB runs. The cursor is closed in both cases.
                    Cursor cExistance_prod = db.rawQuery("SELECT * FROM " + Tablecreation.MainCategoryMaster, null);
                    if (cExistance_prod.getCount() == 0)
                    {
                        MainActivity.importDB(Splash0.this);
                    }
                    cExistance_prod.close();

                    userSession = new UserSession(getApplicationContext());
                    // A missing login fetches the cart and ends in MainActivity. An existing login
                    // opens Splash1 without finish(), so this activity stays on the back stack.
                    if (!userSession.checkLogin()) {
                        RequestParams params = new RequestParams();
                        getcaetitem(params);
                    } else {
                        Intent intent = new Intent(Splash0.this, Splash1.class);
                        startActivity(intent);
                    }
                }
            }, 2000);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the progress dialog if it is hidden. It then posts to useritemcartgetdetail with
     * PK_UrbanUserId appended and the authorization header attached, and stores the cart size in
     * ConstantsValue.CartCount before moving on to MainActivity.
     */
    private void getcaetitem(RequestParams params) {

        if (!customProgress.isShowing())
        {
            customProgress.show();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        // 40000 ms is a 40-second timeout for the request.
        client.setTimeout(40000);

        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_E);

        client.post(EndPoints.useritemcartgetdetail + ConstantsValue.PK_UrbanUserId, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String content) {
                // A null body leaves the dialog up and starts no activity.
                if (content != null) {
                    try {
                        // "[]" short-cuts to zero. Otherwise the body is parsed as an array: a
                        // body of two objects gives CartCount 2. A body that is not an array
                        // throws JSONException and takes the catch path below.
                        if (content.equals("[]"))
                        {
                            ConstantsValue.CartCount = 0;
                        }
                        else
                        {
                            ConstantsValue.CartCount = new JSONArray(content).length();
                        }

                        if (customProgress.isShowing())
                        {
                            customProgress.dismiss();
                        }
                        // Extras are read before MainActivity starts, so it can see newString and
                        // notificationid.
                        readNotificationExtras();
                        Intent intent = new Intent(Splash0.this, MainActivity.class);
                        startActivity(intent);
                        // finish() removes the splash, so Back from MainActivity does not return
                        // here.
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (customProgress.isShowing()) {
                            customProgress.dismiss();
                        }
                        // Trace: the first exception sets the flag and calls getcaetitem again. A
                        // second exception finds the flag true and opens MainActivity with
                        // CartCount left as it was.
                        if (Reloadgetcaetitem == false) {
                            Reloadgetcaetitem = true;
                            RequestParams params = new RequestParams();
                            getcaetitem(params);
                        } else {
                            readNotificationExtras();
                            Intent intent = new Intent(Splash0.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error, String content) {

                if (customProgress.isShowing()) {
                    customProgress.dismiss();
                }
                // Network failures follow the same retry-once rule as parse errors in onSuccess.
                if (Reloadgetcaetitem == false) {
                    Reloadgetcaetitem = true;
                    RequestParams params = new RequestParams();
                    getcaetitem(params);
                } else {
                    readNotificationExtras();
                    Intent intent = new Intent(Splash0.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    /**
     * Copies notification extras from the launching intent into the static fields.
     * Bundle.getString returns null when "click_action" is absent, so newString can be null even
     * when extras exist.
     */
    private void readNotificationExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            newString = "";
            notificationid = "0";
        } else {
            newString = extras.getString("click_action");
            notificationid = extras.getString("notification_id", "0");
        }
    }

    /**
     * True only when all eight permissions are granted; activity recognition counts as granted
     * before Android 10. This list must match requestPermission and
     * the indexes in onRequestPermissionsResult.
     */
    private boolean checkPermission()
    {
        int result1 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE);
        int result2 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int result3 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int result4 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA);
        // ACTIVITY_RECOGNITION exists only from Android 10 (Q), so older versions skip the check.
        int result5 = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ? PackageManager.PERMISSION_GRANTED : ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACTIVITY_RECOGNITION);
        int result6 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        int result7 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.GET_ACCOUNTS);
        int result8 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_CONTACTS);

        return result1== PackageManager.PERMISSION_GRANTED && result2== PackageManager.PERMISSION_GRANTED && result3== PackageManager.PERMISSION_GRANTED && result4== PackageManager.PERMISSION_GRANTED && result5== PackageManager.PERMISSION_GRANTED && result6== PackageManager.PERMISSION_GRANTED && result7== PackageManager.PERMISSION_GRANTED && result8== PackageManager.PERMISSION_GRANTED;
    }
    private void requestPermission()
    {
        // The array order fixes the grantResults indexes 0 to 7 used in
        // onRequestPermissionsResult. ACTIVITY_RECOGNITION is listed on every version, but its
        // result is ignored below Q.
        ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,Manifest.permission.ACTIVITY_RECOGNITION,Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.GET_ACCOUNTS,Manifest.permission.READ_CONTACTS}, PERMISSION_REQUEST_CODE);

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // An empty array, as when the request is interrupted, does nothing: neither
                // endSplash nor finish runs.
                if (grantResults.length > 0) {

                    boolean READ_PHONE_STATE = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean Storage = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    boolean Storage1 = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                    boolean CAMERA = grantResults[3] == PackageManager.PERMISSION_GRANTED;
                    // Same version rule as checkPermission: below Q, index 4 counts as granted
                    // whatever its value.
                    boolean ACTIVITY_RECOGNITION = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || grantResults[4] == PackageManager.PERMISSION_GRANTED;
                    boolean ACCESSLOCATION = grantResults[5] == PackageManager.PERMISSION_GRANTED;
                    boolean ACCOUNT = grantResults[6] == PackageManager.PERMISSION_GRANTED;
                    boolean READCONTACTS = grantResults[7] == PackageManager.PERMISSION_GRANTED;

                    // A single denial shows the permissionDenied toast and closes the activity.
                    // The app goes no further than the splash.
                    if (READ_PHONE_STATE && Storage&& Storage1 && CAMERA && ACTIVITY_RECOGNITION && ACCESSLOCATION && ACCOUNT && READCONTACTS)
                    {

                        endSplash();

                    } else {
                        Toast.makeText(getApplicationContext(), R.string.permissionDenied, Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
                break;
        }
    }
}
