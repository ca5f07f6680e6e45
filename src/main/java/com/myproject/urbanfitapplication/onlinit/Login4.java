/*
 * Runs the phone-number and one-time-code sign-in screen, and after a code is verified it reloads
 * the local SQLite catalogue and user records from server JSON. Tapping continue or resend posts
 * the number to CheckMobileNo, which reveals the code boxes and stores the number in
 * ConstantsValue. Verify first calls FullECommMaster to replace the catalogue tables, and only
 * when that succeeds is the code posted to Validate_Mobile. A valid code then fills look-up,
 * profile, plan, payment and coach tables through the static helpers before moving on to sign-up
 * or the main screen. All database work shares the static Splash0.db handle and static
 * ConstantsValue fields.
 */
package com.myproject.urbanfitapplication.onlinit;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.other_screen.MainActivity;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.CustomProgress;
import com.myproject.urbanfitapplication.utils.EndPoints;
import com.myproject.urbanfitapplication.utils.LockedSharedPreference;
import com.myproject.urbanfitapplication.utils.SQLOperation;
import com.myproject.urbanfitapplication.utils.Tablecreation;
import com.myproject.urbanfitapplication.utils.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Objects;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static com.myproject.urbanfitapplication.utils.Tablecreation.*;

/**
 * Activity whose instance fields carry state between asynchronous HTTP callbacks. Each callback
 * runs after its own request completes, so a value such as NewUserStatus must be set by an earlier
 * request before a later one reads it.
 */
public class Login4 extends AppCompatActivity
{
    LockedSharedPreference lockedSharedPreference;
    Button verifyBT,continueBT;
    EditText mobileET,otpET1,otpET2,otpET3,otpET4;
    /**
     * Holds the trimmed number from the most recent continue or resend tap and is sent unchanged
     * under its own key. The verify step does not read it; it uses ConstantsValue.MobileNumber
     * instead.
     */
    String phoneNumberwith91;
    /**
     * One progress dialog shared by all three requests. Each request shows it only if it is not
     * already showing, so the chained FullECommMaster then Validate_Mobile calls keep a single
     * dialog open until Validate_Mobile dismisses it.
     */
    CustomProgress customProgress;
    /**
     * Server flag set by CheckMobileNo. "Y" switches the labels to registration and later sends a
     * verified user to SignUp instead of loading the profile. It starts empty, so a verify without
     * a prior check response takes the existing-user path.
     */
    String NewUserStatus="";
    LinearLayout verifylay;
    TextView firstTV,resendotpTV;
    /**
     * One-shot retry guard for FullECommMaster. The first failure re-issues the request and sets
     * it to true; any later failure only shows a toast. Nothing shown here sets it back to false,
     * so at most one automatic retry happens for each instance of this screen.
     */
    boolean reloadfullitem=false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The layout must be set before initialization runs, because findViewById only finds views
        // once the content view exists.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login4);
        // Splash0.db is a static handle shared with other screens. It is opened here when it is
        // still null, because every later insert and query in this class uses it without checking.
        if(Splash0.db==null)
            Splash0.db = openOrCreateDatabase(ConstantsValue.DBanme, android.content.Context.MODE_PRIVATE, null);
        // Binding views and attaching listeners happens after the database handle exists, so no
        // listener can fire before Splash0.db is ready.
        initialization();
    }

    /**
     * Binds every view and attaches the listeners for continue, resend, the code boxes and verify.
     * Nothing is sent to the server until the user taps a button.
     */
    private void initialization()
    {
        // The dialog is built once here and reused by every request, which checks isShowing before
        // calling show or dismiss.
        customProgress=new CustomProgress(Login4.this,R.drawable.progress);
        mobileET=findViewById(R.id.editTextPhone);
        verifylay=findViewById(R.id.verifylay);
        otpET1=findViewById(R.id.editTextCode);
        otpET2=findViewById(R.id.editTextCode2);
        otpET3=findViewById(R.id.editTextCode3);
        otpET4=findViewById(R.id.editTextCode4);
        continueBT=findViewById(R.id.buttonContinue);
        verifyBT=findViewById(R.id.buttonSignIn);
        firstTV=findViewById(R.id.tv1);
        resendotpTV=findViewById(R.id.resendotp);

        String styledText = getString(R.string.resendotp);
        SpannableString content = new SpannableString(styledText);
        // An UnderlineSpan covers the whole label, from index 0 to its length, so the resend text
        // looks like a link. The last argument passes no span flags.
        content.setSpan(new UnderlineSpan(), 0, styledText.length(), 0);
        resendotpTV.setText(content);

        lockedSharedPreference=new LockedSharedPreference(getApplicationContext());
        // The code-entry area stays hidden until CheckMobileNo gets Status 1 or 2 back from the
        // server.
        verifylay.setVisibility(View.GONE);

        continueBT.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Only the trimmed length is checked. An empty entry or one shorter than 10
                // characters is rejected, while longer entries, or entries with non-digit
                // characters, pass unchanged.
                String strmobileET=mobileET.getText().toString().trim();
                if (strmobileET.isEmpty()||strmobileET.length() < 10)
                {
                    // The error is shown on the field and focus moves back to it, so the user can
                    // correct the number without any request being sent.
                    mobileET.setError("Valid number is required");
                    mobileET.requestFocus();
                    return;
                }
                phoneNumberwith91 = strmobileET;

                // Parameters for the code request: the number twice, today's date, a current stamp
                // and otptime, which is that stamp plus ten minutes. Utility.gettrscdate1 is
                // called once for each key, so if the minute changes between the two calls the
                // values are computed from different minutes.
                RequestParams params = new RequestParams();

                params.put("phoneNumberwith91",phoneNumberwith91);
                params.put("MobileNumber",strmobileET);
                params.put("trscdate", ConstantsValue.TodayDate);
                params.put("trscstamp", Utility.gettrscdate1());
                params.put("otptime", Login4.getTimeAfter10minutes(Utility.gettrscdate1()));
                // Runs before ConstantsValue.DeviceId is read, so the value put into the request
                // is whatever is present after this call.
                Utility.GetFCMID();
                params.put("DeviceId", ConstantsValue.DeviceId);
                params.put("DeviceType", ConstantsValue.DEVICETYPE);
                params.put("version",ConstantsValue.versionNo);
                // Shows the dialog and posts asynchronously. The switch to code-entry mode happens
                // later in the success callback, not when this call returns.
                CheckMobileNo(params,Login4.this);
            }
        });

        // Each of the first three code boxes moves focus to the next as soon as it holds any text.
        // The fourth box has no watcher, so focus stays there after the last digit. Clearing a box
        // leaves focus where it is.
        otpET1.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2)
            {
                // The check uses the new text length, so an edit that leaves the box non-empty
                // also moves focus forward.
                if(s.length()!=0)
                    otpET2.requestFocus();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        otpET2.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2)
            {
                if(s.length()!=0)
                    otpET3.requestFocus();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        otpET3.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2)
            {
                if(s.length()!=0)
                    otpET4.requestFocus();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Resend repeats the continue request with fresh stamps, so the server gets a new otptime
        // ten minutes after the new stamp. The only difference is that the trimmed text is put
        // directly under the phoneNumberwith91 key.
        resendotpTV.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String strmobileET=mobileET.getText().toString().trim();
                // Uses the same length rule as continue, so a resend cannot be sent after the
                // field has been edited to fewer than 10 characters.
                if (strmobileET.isEmpty()||strmobileET.length() < 10)
                {
                    mobileET.setError("Valid number is required");
                    mobileET.requestFocus();
                    return;
                }

                phoneNumberwith91 = strmobileET;
                RequestParams params = new RequestParams();
                params.put("phoneNumberwith91",strmobileET);
                params.put("MobileNumber",strmobileET);
                params.put("trscdate", ConstantsValue.TodayDate);
                params.put("trscstamp", Utility.gettrscdate1());
                params.put("otptime", Login4.getTimeAfter10minutes(Utility.gettrscdate1()));
                Utility.GetFCMID();
                params.put("DeviceId", ConstantsValue.DeviceId);
                params.put("DeviceType", ConstantsValue.DEVICETYPE);
                params.put("version", ConstantsValue.versionNo);
                CheckMobileNo(params,Login4.this);
            }
        });

        verifyBT.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Joins the four trimmed boxes in order; for example "1", "2", "3", "4" gives
                // "1234". Each non-empty box adds at least one character, so a result shorter than
                // 4 means some box is empty after trimming.
                String code=otpET1.getText().toString().trim()+otpET2.getText().toString().trim()+otpET3.getText().toString().trim()+otpET4.getText().toString().trim();

                // Focus and an error go to the first box whose raw text is empty. A box holding
                // only spaces trims to nothing but has a non-zero length, so in that case no box
                // gets an error and the tap simply returns.
                if (code.isEmpty()||code.length() < 4)
                {
                    if (otpET1.getText().length() == 0)
                    {
                        otpET1.setError("Enter code...");
                        otpET1.requestFocus();
                    }
                    else if (otpET2.getText().length() == 0)
                    {
                        otpET2.setError("Enter code...");
                        otpET2.requestFocus();
                    }
                    else if (otpET3.getText().length() == 0)
                    {
                        otpET3.setError("Enter code...");
                        otpET3.requestFocus();
                    }
                    else if (otpET4.getText().length() == 0)
                    {
                        otpET4.setError("Enter code...");
                        otpET4.requestFocus();
                    }
                    // Returning here sends no request, so the catalogue download and verification
                    // only start once all four boxes contribute to the code.
                    return;
                }

                // Unlike continue and resend, this reads the text without trimming, so spaces
                // count toward the ten characters. The number is not sent from this handler;
                // Validate_Mobile later uses ConstantsValue.MobileNumber, which CheckMobileNo set.
                String strmobileET=mobileET.getText().toString();
                if (strmobileET.isEmpty()||strmobileET.length() < 10)
                {
                    mobileET.setError("Valid number is required");
                    mobileET.requestFocus();
                    return;
                }

                // An empty parameter set is posted. The code is carried in FullECommMaster's
                // closure so it can be passed to Validate_Mobile only after the catalogue is
                // stored.
                RequestParams params = new RequestParams();
                FullECommMaster(Login4.this,params,code);
            }
        });

    }

    /**
     * Downloads the full catalogue, rewrites each local catalogue table in its own transaction,
     * then chains to Validate_Mobile with the entered code. The dialog opened here stays up for
     * Validate_Mobile to dismiss. On any failure the dialog is dismissed here and one automatic
     * retry is made, guarded by reloadfullitem.
     */
    public void FullECommMaster(final Activity activity, final RequestParams paramstemp, final String code)
    {
        if(!customProgress.isShowing())
        {
            customProgress.show();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        // 40000 ms timeout. The catalogue call uses the _E authorization value, while the user
        // calls in this class use _U.
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization,EndPoints.Authorizationvalue_E);
        client.post(EndPoints.FullECommMaster,paramstemp, new AsyncHttpResponseHandler()
        {
            @Override
            public void onSuccess(String responseString)
            {
                // A null body is ignored entirely: the dialog stays up and no retry, toast or
                // verification follows.
                if(responseString != null)
                {
                    try
                    {
                        // Each getJSONArray and getString below throws JSONException if a key is
                        // missing. That exception is caught at the end of this callback and
                        // handled by the retry logic.
                        JSONObject response = new JSONObject(responseString);

                        /*----------------------- MainCategoryMaster Start  ---------------------------------------*/
                        JSONArray AJSMainCategoryMaster = response.getJSONArray("MainCat");
                        // Every table follows the same pattern: clear it, open a transaction,
                        // compile one INSERT, then bind and execute once per array element.
                        // clearBindings after each row stops a value from the previous row
                        // carrying over, and one transaction per table avoids a separate commit
                        // for every row.
                        SQLOperation.DeleteTable(MainCategoryMaster);
                        Splash0.db.beginTransaction();
                        String sql1 = "INSERT INTO " + MainCategoryMaster + "(id ,name," +
                                "imageurl ,orderid , status,creationdate,creationtime ," +
                                "stampuserid ,stampusername,sub1count,loaddate) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
                        // The compiled statement is reused for every row of this array, so only
                        // the bindings change inside the loop.
                        SQLiteStatement insert1 = Splash0.db.compileStatement(sql1);
                        // An empty array still clears the table, which then stays empty until the
                        // next download.
                        for (int i = 0; i < AJSMainCategoryMaster.length(); i++)
                        {
                            JSONObject JO_MainCategoryMaster = AJSMainCategoryMaster.getJSONObject(i);
                            String Id = JO_MainCategoryMaster.getString("id");
                            String Name = JO_MainCategoryMaster.getString("name");
                            String Imageurl = JO_MainCategoryMaster.getString("imageurl");
                            String Orderid = JO_MainCategoryMaster.getString("orderid");
                            String Status = JO_MainCategoryMaster.getString("status");
                            String Creationdate = JO_MainCategoryMaster.getString("creationdate");
                            String Creationtime = JO_MainCategoryMaster.getString("creationtime");
                            String Stampuserid = JO_MainCategoryMaster.getString("stampuserid");
                            String Stampusername = JO_MainCategoryMaster.getString("stampusername");

                            insert1.bindString(1, Id);
                            insert1.bindString(2, Name);
                            insert1.bindString(3, Imageurl);
                            insert1.bindString(4, Orderid);
                            insert1.bindString(5, Status);
                            insert1.bindString(6, Creationdate);
                            insert1.bindString(7, Creationtime);
                            insert1.bindString(8, Stampuserid);
                            insert1.bindString(9, Stampusername);
                            // sub1count does not come from the JSON; every row starts at "0".
                            // loaddate records the day of the download.
                            insert1.bindString(10, "0");
                            insert1.bindString(11, ConstantsValue.TodayDate);

                            insert1.execute();
                            insert1.clearBindings();
                        }
                        // setTransactionSuccessful followed by endTransaction commits this table.
                        // Ending without it, as the catch does, rolls back only the block in
                        // progress, while tables already ended stay committed.
                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();
                        /*----------------------- MainCategoryMaster End ---------------------------------------*/

                        /*----------------------- SubCategoryMaster1 Start ---------------------------------------*/
                        JSONArray AJSSubCategoryMaster = response.getJSONArray("SubCat1");
                        // Level-one sub-categories keep the main category id of each JSON row next
                        // to their own id.
                        SQLOperation.DeleteTable(SubCategoryMaster1);
                        Splash0.db.beginTransaction();
                        String sql2 = "INSERT INTO " + SubCategoryMaster1 + "(id ,maincatid," +
                                "name ,orderid , imageurl,status,creationdate ," +
                                "creationtime ,stampuserid,stampusername,mainname,loaddate) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
                        SQLiteStatement insert2 = Splash0.db.compileStatement(sql2);
                        for (int i = 0; i < AJSSubCategoryMaster.length(); i++)
                        {
                            JSONObject JO_SubCategoryMaster = AJSSubCategoryMaster.getJSONObject(i);
                            String Id = JO_SubCategoryMaster.getString("id");
                            String Maincatid = JO_SubCategoryMaster.getString("maincatid");
                            String Name = JO_SubCategoryMaster.getString("name");
                            String Orderid = JO_SubCategoryMaster.getString("orderid");
                            String Imageurl = JO_SubCategoryMaster.getString("imageurl");
                            String Status = JO_SubCategoryMaster.getString("status");
                            String Creationdate = JO_SubCategoryMaster.getString("creationdate");
                            String Creationtime = JO_SubCategoryMaster.getString("creationtime");
                            String Stampuserid = JO_SubCategoryMaster.getString("stampuserid");
                            String Stampusername = JO_SubCategoryMaster.getString("stampusername");

                            insert2.bindString(1, Id);
                            insert2.bindString(2, Maincatid);
                            insert2.bindString(3, Name);
                            insert2.bindString(4, Orderid);
                            insert2.bindString(5, Imageurl);
                            insert2.bindString(6, Status);
                            insert2.bindString(7, Creationdate);
                            insert2.bindString(8, Creationtime);
                            insert2.bindString(9, Stampuserid);
                            insert2.bindString(10, Stampusername);
                            // mainname is written as an empty string here; nothing in this class
                            // fills it later.
                            insert2.bindString(11, "");
                            insert2.bindString(12, ConstantsValue.TodayDate);

                            insert2.execute();
                            insert2.clearBindings();
                        }
                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();
                        /*----------------------- SubCategoryMaster1 End ---------------------------------------*/

                        /*----------------------- SubCategoryMaster2 Start---------------------------------------*/
                        JSONArray AJSSubCat2 = response.getJSONArray("SubCat2");
                        // Level-two sub-categories store both parent ids, maincatid and subcatid1,
                        // as they arrive in the JSON.
                        SQLOperation.DeleteTable(SubCategoryMaster2);
                        Splash0.db.beginTransaction();
                        String sql3 = "INSERT INTO " + SubCategoryMaster2 + "(id ,maincatid,subcatid1 ," +
                                "name,orderid,imageurl,status ,creationdate ," +
                                "creationtime,stampuserid,stampusername,sub1name,mainname,loaddate) " +
                                "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                        SQLiteStatement insert3 = Splash0.db.compileStatement(sql3);
                        for (int i = 0; i < AJSSubCat2.length(); i++)
                        {
                            JSONObject JO_SubCat2 = AJSSubCat2.getJSONObject(i);
                            String Id = JO_SubCat2.getString("id");
                            String Maincatid = JO_SubCat2.getString("maincatid");
                            String Subcatid1 = JO_SubCat2.getString("subcatid1");
                            String Name = JO_SubCat2.getString("name");
                            String Orderid = JO_SubCat2.getString("orderid");
                            String Imageurl = JO_SubCat2.getString("imageurl");
                            String Status = JO_SubCat2.getString("status");
                            String Creationdate = JO_SubCat2.getString("creationdate");
                            String Creationtime = JO_SubCat2.getString("creationtime");
                            String Stampuserid = JO_SubCat2.getString("stampuserid");
                            String Stampusername = JO_SubCat2.getString("stampusername");

                            insert3.bindString(1, Id);
                            insert3.bindString(2, Maincatid);
                            insert3.bindString(3, Subcatid1);
                            insert3.bindString(4, Name);
                            insert3.bindString(5, Orderid);
                            insert3.bindString(6, Imageurl);
                            insert3.bindString(7, Status);
                            insert3.bindString(8, Creationdate);
                            insert3.bindString(9, Creationtime);
                            insert3.bindString(10, Stampuserid);
                            insert3.bindString(11, Stampusername);
                            // sub1name and mainname start as empty strings; only the ids from the
                            // JSON are stored for the parent levels.
                            insert3.bindString(12, "");
                            insert3.bindString(13, "");
                            insert3.bindString(14, ConstantsValue.TodayDate);

                            insert3.execute();
                            insert3.clearBindings();
                        }

                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();
                        /*----------------------- SubCategoryMaster2 End---------------------------------------*/

                        /*----------------------- E_ItemTypeFetch Start  ---------------------------------------*/
                        JSONArray JOA_E_ItemType = response.getJSONArray("ItemType");
                        // Item types carry only an id, a name and audit fields, plus the download
                        // day in loaddate.
                        SQLOperation.DeleteTable(E_ItemTypeFetch);
                        Splash0.db.beginTransaction();
                        String sql4 = "INSERT INTO " + E_ItemTypeFetch + "(id ,typename," +
                                "status ,creationdate ,creationtime,stampuserid,stampusername,loaddate) VALUES (?,?,?,?,?,?,?,?)";
                        SQLiteStatement insert4 = Splash0.db.compileStatement(sql4);
                        for (int i = 0; i < JOA_E_ItemType.length(); i++)
                        {
                            JSONObject JO_E_ItemType = JOA_E_ItemType.getJSONObject(i);
                            String Id = JO_E_ItemType.getString("id");
                            String Typename = JO_E_ItemType.getString("typename");
                            String Status = JO_E_ItemType.getString("status");
                            String Creationdate = JO_E_ItemType.getString("creationdate");
                            String Creationtime = JO_E_ItemType.getString("creationtime");
                            String Stampuserid = JO_E_ItemType.getString("stampuserid");
                            String Stampusername = JO_E_ItemType.getString("stampusername");

                            insert4.bindString(1, Id);
                            insert4.bindString(2, Typename);
                            insert4.bindString(3, Status);
                            insert4.bindString(4, Creationdate);
                            insert4.bindString(5, Creationtime);
                            insert4.bindString(6, Stampuserid);
                            insert4.bindString(7, Stampusername);
                            insert4.bindString(8, ConstantsValue.TodayDate);

                            insert4.execute();
                            insert4.clearBindings();
                        }
                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();
                        /*----------------------- E_ItemTypeFetch End ---------------------------------------*/

                        /*----------------------- E_ItemFlv Start ---------------------------------------*/
                        JSONArray JOA_ItemFlv = response.getJSONArray("ItemFlv");
                        // Each flavour row stores the main, sub1 and sub2 category ids it arrives
                        // with, so flavours are held per category path.
                        SQLOperation.DeleteTable(E_ItemFlavour);
                        Splash0.db.beginTransaction();
                        String sql5 = "INSERT INTO " + E_ItemFlavour + "(id,maincatid,subcatid1,subcatid2 ," +
                                "name,status ,creationdate ,creationtime,stampuserid,stampusername,loaddate) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
                        SQLiteStatement insert5 = Splash0.db.compileStatement(sql5);

                        for (int i = 0; i < JOA_ItemFlv.length(); i++)
                        {
                            JSONObject JO_ItemFlv = JOA_ItemFlv.getJSONObject(i);
                            String Id = JO_ItemFlv.getString("id");
                            String Maincatid = JO_ItemFlv.getString("maincatid");
                            String Subcatid1 = JO_ItemFlv.getString("subcatid1");
                            String Subcatid2 = JO_ItemFlv.getString("subcatid2");
                            String Name = JO_ItemFlv.getString("name");
                            String Status = JO_ItemFlv.getString("status");
                            String Creationdate = JO_ItemFlv.getString("creationdate");
                            String Creationtime = JO_ItemFlv.getString("creationtime");
                            String Stampuserid = JO_ItemFlv.getString("stampuserid");
                            String Stampusername = JO_ItemFlv.getString("stampusername");

                            insert5.bindString(1, Id);
                            insert5.bindString(2, Maincatid);
                            insert5.bindString(3, Subcatid1);
                            insert5.bindString(4, Subcatid2);
                            insert5.bindString(5, Name);
                            insert5.bindString(6, Status);
                            insert5.bindString(7, Creationdate);
                            insert5.bindString(8, Creationtime);
                            insert5.bindString(9, Stampuserid);
                            insert5.bindString(10, Stampusername);
                            insert5.bindString(11, ConstantsValue.TodayDate);

                            insert5.execute();
                            insert5.clearBindings();
                        }
                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();
                        /*----------------------- E_ItemFlv End ---------------------------------------*/

                        /*----------------------- E_ItemWeightFetch Start ---------------------------------------*/
                        JSONArray JOA_ItemWeight = response.getJSONArray("ItemWeight");
                        SQLOperation.DeleteTable(E_ItemWeightFetch);
                        Splash0.db.beginTransaction();
                        // Weight rows also store the flavourid they belong to, in addition to the
                        // three category ids.
                        String sql6 = "INSERT INTO " + E_ItemWeightFetch + "(id,maincatid" +
                                ",subcatid1,subcatid2,flavourid,weight" +
                                ",status ,creationdate ,creationtime" +
                                ",stampuserid,stampusername,loaddate) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
                        SQLiteStatement insert6 = Splash0.db.compileStatement(sql6);

                        for (int i = 0; i < JOA_ItemWeight.length(); i++)
                        {
                            JSONObject JO_ItemWeight = JOA_ItemWeight.getJSONObject(i);

                            String Id = JO_ItemWeight.getString("id");
                            String Maincatid = JO_ItemWeight.getString("maincatid");
                            String Subcatid1 = JO_ItemWeight.getString("subcatid1");
                            String Subcatid2 = JO_ItemWeight.getString("subcatid2");
                            String Flavourid = JO_ItemWeight.getString("flavourid");
                            String Weight = JO_ItemWeight.getString("weight");
                            String Status = JO_ItemWeight.getString("status");
                            String Creationdate = JO_ItemWeight.getString("creationdate");
                            String Creationtime = JO_ItemWeight.getString("creationtime");
                            String Stampuserid = JO_ItemWeight.getString("stampuserid");
                            String Stampusername = JO_ItemWeight.getString("stampusername");

                            insert6.bindString(1, Id);
                            insert6.bindString(2, Maincatid);
                            insert6.bindString(3, Subcatid1);
                            insert6.bindString(4, Subcatid2);
                            insert6.bindString(5, Flavourid);
                            insert6.bindString(6, Weight);
                            insert6.bindString(7, Status);
                            insert6.bindString(8, Creationdate);
                            insert6.bindString(9, Creationtime);
                            insert6.bindString(10, Stampuserid);
                            insert6.bindString(11, Stampusername);
                            insert6.bindString(12, ConstantsValue.TodayDate);

                            insert6.execute();
                            insert6.clearBindings();
                        }
                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();
                        /*----------------------- E_ItemWeightFetch End ---------------------------------------*/

                        /*----------------------- E_ItemServingperBoxFetch Start ---------------------------------------*/
                        JSONArray JOA_ItemServingPerBox = response.getJSONArray("ItemServingPerBox");
                        // Servings per box follow the same flat layout as item types: id, name,
                        // status and audit fields, plus loaddate.
                        SQLOperation.DeleteTable(E_ItemServingperBoxFetch);
                        Splash0.db.beginTransaction();
                        String sql7 = "INSERT INTO " + E_ItemServingperBoxFetch + "(id ,name," +
                                "status ,creationdate ,creationtime,stampuserid,stampusername,loaddate) VALUES (?,?,?,?,?,?,?,?)";
                        SQLiteStatement insert7 = Splash0.db.compileStatement(sql7);

                        for (int i = 0; i < JOA_ItemServingPerBox.length(); i++)
                        {
                            JSONObject JO_ItemServingPerBox = JOA_ItemServingPerBox.getJSONObject(i);
                            String Id = JO_ItemServingPerBox.getString("id");
                            String Name = JO_ItemServingPerBox.getString("name");
                            String Status = JO_ItemServingPerBox.getString("status");
                            String Creationdate = JO_ItemServingPerBox.getString("creationdate");
                            String Creationtime = JO_ItemServingPerBox.getString("creationtime");
                            String Stampuserid = JO_ItemServingPerBox.getString("stampuserid");
                            String Stampusername = JO_ItemServingPerBox.getString("stampusername");

                            insert7.bindString(1, Id);
                            insert7.bindString(2, Name);
                            insert7.bindString(3, Status);
                            insert7.bindString(4, Creationdate);
                            insert7.bindString(5, Creationtime);
                            insert7.bindString(6, Stampuserid);
                            insert7.bindString(7, Stampusername);
                            insert7.bindString(8, ConstantsValue.TodayDate);

                            insert7.execute();
                            insert7.clearBindings();
                        }
                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();
                        /*----------------------- E_ItemServingperBoxFetch End ---------------------------------------*/

                        /*----------------------- E_ItemqtyFetch Start ---------------------------------------*/
                        JSONArray JOA_Item_Qty = response.getJSONArray("ItemQty");
                        SQLOperation.DeleteTable(E_ItemqtyFetch);
                        Splash0.db.beginTransaction();
                        // Quantity rows store the three category ids and the quantity label from
                        // the qty key.
                        String sql8 = "INSERT INTO " + E_ItemqtyFetch + "(id,maincatid" +
                                ",subcatid1,subcatid2 ,qty" +
                                ",status ,creationdate" +
                                " ,creationtime,stampuserid,stampusername,loaddate) VALUES (?,?,?,?,?,?,?,?,?,?,?)";

                        SQLiteStatement insert8 = Splash0.db.compileStatement(sql8);
                        for (int i = 0; i < JOA_Item_Qty.length(); i++)
                        {
                            JSONObject JO_Item_Qty = JOA_Item_Qty.getJSONObject(i);
                            String Id = JO_Item_Qty.getString("id");
                            String Maincatid = JO_Item_Qty.getString("maincatid");
                            String Subcatid1 = JO_Item_Qty.getString("subcatid1");
                            String Subcatid2 = JO_Item_Qty.getString("subcatid2");
                            String Qty = JO_Item_Qty.getString("qty");
                            String Status = JO_Item_Qty.getString("status");
                            String Creationdate = JO_Item_Qty.getString("creationdate");
                            String Creationtime = JO_Item_Qty.getString("creationtime");
                            String Stampuserid = JO_Item_Qty.getString("stampuserid");
                            String Stampusername = JO_Item_Qty.getString("stampusername");

                            insert8.bindString(1, Id);
                            insert8.bindString(2, Maincatid);
                            insert8.bindString(3, Subcatid1);
                            insert8.bindString(4, Subcatid2);
                            insert8.bindString(5, Qty);
                            insert8.bindString(6, Status);
                            insert8.bindString(7, Creationdate);
                            insert8.bindString(8, Creationtime);
                            insert8.bindString(9, Stampuserid);
                            insert8.bindString(10, Stampusername);
                            insert8.bindString(11, ConstantsValue.TodayDate);

                            insert8.execute();
                            insert8.clearBindings();
                        }
                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();
                        /*----------------------- E_ItemqtyFetch End ---------------------------------------*/

                        /*----------------------- Sliderimage Start ---------------------------------------*/
                        JSONArray JOA_SliderMaster = response.getJSONArray("SliderMaster");
                        // Slider rows write no loaddate column. The JSON key imageurl is stored in
                        // the column imageUrl, and the column order differs from the JSON order,
                        // so the bind positions follow the column list rather than the JSON.
                        SQLOperation.DeleteTable(Sliderimage);
                        Splash0.db.beginTransaction();
                        String sql9 = "INSERT INTO " + Sliderimage + "(id ,stampuserid,imageUrl,type,status," +
                                " subtitle,title, creationdate,creationtime,stampusername) VALUES (?,?,?,?,?,?,?,?,?,?)";
                        SQLiteStatement insert9 = Splash0.db.compileStatement(sql9);

                        for (int i = 0; i < JOA_SliderMaster.length(); i++)
                        {
                            JSONObject JO_SliderMaster = JOA_SliderMaster.getJSONObject(i);
                            String id = JO_SliderMaster.getString("id");
                            String stampuserid = JO_SliderMaster.getString("stampuserid");
                            String imageurl = JO_SliderMaster.getString("imageurl");
                            String type = JO_SliderMaster.getString("type");
                            String status = JO_SliderMaster.getString("status");
                            String subtitle = JO_SliderMaster.getString("subtitle");
                            String title = JO_SliderMaster.getString("title");
                            String creationdate = JO_SliderMaster.getString("creationdate");
                            String creationtime = JO_SliderMaster.getString("creationtime");
                            String stampusername = JO_SliderMaster.getString("stampusername");

                            insert9.bindString(1, id);
                            insert9.bindString(2, stampuserid);
                            insert9.bindString(3, imageurl);
                            insert9.bindString(4, type);
                            insert9.bindString(5, status);
                            insert9.bindString(6, subtitle);
                            insert9.bindString(7, title);
                            insert9.bindString(8, creationdate);
                            insert9.bindString(9, creationtime);
                            insert9.bindString(10, stampusername);

                            insert9.execute();
                            insert9.clearBindings();
                        }

                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();
                        /*----------------------- Sliderimage End ITEM START---------------------------------------*/

                        /*----------------------- ITEM_MASTER Start ---------------------------------------*/
                        JSONArray JOA_ItemMaster = response.getJSONArray("ItemMaster");
                        // Item table in which, for each of the eight ids, the matching name is
                        // looked up through SQLOperation and stored next to it. These lookups run
                        // after the category, type, flavour, weight, serving and quantity tables
                        // above have been refilled from the same response.
                        SQLOperation.DeleteTable(ItemMasterFetchNew);
                        Splash0.db.beginTransaction();
                        // The column list has 42 entries matching 42 placeholders (23 on the first
                        // VALUES line and 19 on the second); bind positions 1 to 42 below follow
                        // this order.
                        String sql10 = "INSERT INTO " + ItemMasterFetchNew + "(id ,maincatid," +
                                "maincatname ,subcatid1,subcatname1 ,subcatid2,subcatname2 " +
                                ",itemtypeid, itemtypename" +
                                ", flavourid,flavourname " +
                                ",weightid,weightname " +
                                ",servingid,servingname " +
                                ",qtyid,qtyname " +
                                ",name  ,itemimage " +
                                ",orderid ,shortdescription " +
                                ",rate,discountrate ,goldrate " +
                                ",deliverystamp ,features " +
                                ",longdescription ,descriptiontitle " +
                                ",imageurl1 ,imageurl2 " +
                                ",imageurl3,imageurl4," +
                                " imageurl5 ,imageurl6 " +
                                ",imageurl7 ,status " +
                                ",creationdate ,creationtime " +
                                ",stampuserid ,stampusername,stock,fullItemName) VALUES " +
                                "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?," +
                                "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

                        SQLiteStatement insert10 = Splash0.db.compileStatement(sql10);
                        for (int i = 0; i < JOA_ItemMaster.length(); i++)
                        {
                            JSONObject JO_ItemMaster = JOA_ItemMaster.getJSONObject(i);
                            String id = JO_ItemMaster.getString("id");
                            String Maincatid = JO_ItemMaster.getString("maincatid");
                            String Maincatname = "";
                            // An id of "0" means no value: the lookup is skipped and the stored
                            // name stays empty. The same rule is applied to all eight ids.
                            if(!Maincatid.equals("0"))
                                Maincatname=SQLOperation.GetMainCatName(Maincatid);
                            String Subcatid1 = JO_ItemMaster.getString("subcatid1");
                            String Subcatname1="";
                            if(!Subcatid1.equals("0"))
                                Subcatname1=SQLOperation.Getsubcat1name(Subcatid1);
                            String Subcatid2 = JO_ItemMaster.getString("subcatid2");
                            String Subcatname2="";
                            if(!Subcatid2.equals("0"))
                                Subcatname2=SQLOperation.Getsubcat2name(Subcatid2);
                            String Itemtypeid = JO_ItemMaster.getString("itemtypeid");
                            String ItemTypeName="";
                            if(!Itemtypeid.equals("0"))
                                ItemTypeName=SQLOperation.Getitemtypename(Itemtypeid);
                            String Flavourid = JO_ItemMaster.getString("flavourid");
                            String FlavourName="";
                            if(!Flavourid.equals("0"))
                                FlavourName=SQLOperation.Getflavourname(Flavourid);
                            String Weightid = JO_ItemMaster.getString("weightid");
                            String WeightName="";
                            if(!Weightid.equals("0"))
                                WeightName=SQLOperation.Getweghtiname(Weightid);
                            String Servingid = JO_ItemMaster.getString("servingid");
                            String ServingName="";
                            if(!Servingid.equals("0"))
                                ServingName=SQLOperation.Getservingname(Servingid);
                            String Qtyid = JO_ItemMaster.getString("qtyid");
                            String QtyName="";
                            if(!Qtyid.equals("0"))
                                QtyName=SQLOperation.Getqtyname(Qtyid);
                            StringBuilder sb=new StringBuilder();
                            String Name = JO_ItemMaster.getString("name");
                            String Itemimage = JO_ItemMaster.getString("itemimage");
                            String Orderid = JO_ItemMaster.getString("orderid");
                            String Shortdescription = JO_ItemMaster.getString("shortdescription");
                            String Rate = JO_ItemMaster.getString("rate");
                            String Discountrate = JO_ItemMaster.getString("discountrate");
                            String Goldrate = JO_ItemMaster.getString("goldrate");
                            String Deliverystamp = JO_ItemMaster.getString("deliverystamp");
                            String Features = JO_ItemMaster.getString("features");
                            String Longdescription = JO_ItemMaster.getString("longdescription");
                            String Descriptiontitle = JO_ItemMaster.getString("descriptiontitle");
                            String Imageurl1 = JO_ItemMaster.getString("imageurl1");
                            String Imageurl2 = JO_ItemMaster.getString("imageurl2");
                            String Imageurl3 = JO_ItemMaster.getString("imageurl3");
                            String Imageurl4 = JO_ItemMaster.getString("imageurl4");
                            String Imageurl5 = JO_ItemMaster.getString("imageurl5");
                            String Imageurl6 = JO_ItemMaster.getString("imageurl6");
                            String Imageurl7 = JO_ItemMaster.getString("imageurl7");
                            String Status = JO_ItemMaster.getString("status");
                            String Creationdate = JO_ItemMaster.getString("creationdate");
                            String Creationtime = JO_ItemMaster.getString("creationtime");
                            String Stampuserid = JO_ItemMaster.getString("stampuserid");
                            String Stampusername = JO_ItemMaster.getString("stampusername");
                            String Stock = JO_ItemMaster.getString("stock");
                            // Builds fullItemName from the name, then the weight, serving and
                            // quantity names separated by spaces, then the flavour in parentheses,
                            // each added only when its id is not "0". For example, name "Whey",
                            // weight "1kg", serving id 0, quantity "2 Pack" and flavour "Vanilla"
                            // give "Whey 1kg 2 Pack (Vanilla)".
                            sb.append(Name);if(!Weightid.equals("0")){sb.append(" ");sb.append(WeightName);}
                            if(!Servingid.equals("0")){sb.append(" ");sb.append(ServingName);}
                            if(!Qtyid.equals("0")){sb.append(" ");sb.append(QtyName);}
                            if(!Flavourid.equals("0")){sb.append(" ");sb.append("(");sb.append(FlavourName);sb.append(")");}
                            String  Fullitem=sb.toString();

                            // Binds follow the column list. Adding a column means changing the
                            // list, the placeholder count and these indexes together, otherwise
                            // SQLite reports a count mismatch.
                            insert10.bindString(1, id);
                            insert10.bindString(2, Maincatid);
                            insert10.bindString(3, Maincatname);
                            insert10.bindString(4, Subcatid1);
                            insert10.bindString(5, Subcatname1);
                            insert10.bindString(6, Subcatid2);
                            insert10.bindString(7, Subcatname2);
                            insert10.bindString(8, Itemtypeid);
                            insert10.bindString(9, ItemTypeName);
                            insert10.bindString(10, Flavourid);
                            insert10.bindString(11, FlavourName);
                            insert10.bindString(12, Weightid);
                            insert10.bindString(13, WeightName);
                            insert10.bindString(14, Servingid);
                            insert10.bindString(15, ServingName);
                            insert10.bindString(16, Qtyid);
                            insert10.bindString(17, QtyName);
                            insert10.bindString(18, Name);
                            insert10.bindString(19, Itemimage);
                            insert10.bindString(20, Orderid);
                            insert10.bindString(21, Shortdescription);
                            insert10.bindString(22, Rate);
                            insert10.bindString(23, Discountrate);
                            insert10.bindString(24, Goldrate);
                            insert10.bindString(25, Deliverystamp);
                            insert10.bindString(26, Features);
                            insert10.bindString(27, Longdescription);
                            insert10.bindString(28, Descriptiontitle);
                            insert10.bindString(29, Imageurl1);
                            insert10.bindString(30, Imageurl2);
                            insert10.bindString(31, Imageurl3);
                            insert10.bindString(32, Imageurl4);
                            insert10.bindString(33, Imageurl5);
                            insert10.bindString(34, Imageurl6);
                            insert10.bindString(35, Imageurl7);
                            insert10.bindString(36, Status);
                            insert10.bindString(37, Creationdate);
                            insert10.bindString(38, Creationtime);
                            insert10.bindString(39, Stampuserid);
                            insert10.bindString(40, Stampusername);
                            insert10.bindString(41, Stock);
                            insert10.bindString(42, Fullitem);

                            insert10.execute();
                            insert10.clearBindings();
                        }
                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();

                        // The code is verified only after every catalogue table has committed. The
                        // number comes from ConstantsValue.MobileNumber, which CheckMobileNo
                        // stored when the code was sent.
                        RequestParams params = new RequestParams();
                        Utility.GetFCMID();
                        params.put("MobileNumber",ConstantsValue.MobileNumber);
                        params.put("otpnumber",code);
                        params.put("trscdate",ConstantsValue.TodayDate);
                        params.put("DeviceId",ConstantsValue.DeviceId);
                        params.put("DeviceType",ConstantsValue.DEVICETYPE);
                        params.put("version",ConstantsValue.versionNo);
                        // Validate_Mobile reuses the dialog that is already showing and is the
                        // call that dismisses it when this chain succeeds.
                        Validate_Mobile(params,Login4.this);
                    } catch (Exception e)
                    {
                        // Any failure, including a missing JSON key, ends the open transaction
                        // without marking it successful, so that table's partial rows are rolled
                        // back. The dialog is hidden and the whole download is retried once with
                        // empty parameters; a second failure shows a please-try-again toast.
                        if(Splash0.db.inTransaction())
                            Splash0.db.endTransaction();
                        if(customProgress.isShowing())
                            customProgress.dismiss();
                        e.printStackTrace();
                        if(!reloadfullitem)
                        {
                            RequestParams params = new RequestParams();
                            FullECommMaster(activity,params,code);
                            // The flag is set after the retry is issued. The request is
                            // asynchronous, so the retry's own callbacks run later and already see
                            // true.
                            reloadfullitem=true;
                        }
                        else
                            Utility.showToastred(R.string.pleasetryagain,activity);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode,Throwable error,String content)
            {
                // A network or HTTP failure follows the same single-retry rule, but the final
                // toast reports an internet or server error instead.
                if(customProgress.isShowing())
                    customProgress.dismiss();

                if(!reloadfullitem)
                {
                    RequestParams params = new RequestParams();
                    FullECommMaster(activity,params,code);
                    reloadfullitem=true;
                }
                else
                    Utility.showToastred(R.string.internetorservereerror,activity);
            }
        });
    }

    /**
     * Parses a "MM/dd/yyyy HH:mm" stamp, adds ten minutes and formats the result in the same
     * pattern. For example, 23:55 becomes 00:05, and Calendar advances the day, month or year as
     * needed. Returns null when the input does not parse.
     */
    public static String getTimeAfter10minutes(String date)
    {
        SimpleDateFormat formatter3 = new SimpleDateFormat("MM/dd/yyyy HH:mm");
        String sOutputDateTime=null;
        try {
            Calendar calendar = new GregorianCalendar(TimeZone
                    .getTimeZone("Asia/Calcutta"));
            // SimpleDateFormat.parse either returns a Date or throws ParseException, so
            // requireNonNull does not fire on a successful parse.
            calendar.setTime(Objects.requireNonNull(formatter3.parse(date)));
            calendar.add(Calendar.MINUTE,10);
            SimpleDateFormat sdfOutput = new SimpleDateFormat("MM/dd/yyyy HH:mm");
            sdfOutput.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
            // The output has minute precision, matching the pattern that Validate_Mobile uses to
            // compare otptime with the current stamp.
            sOutputDateTime = sdfOutput.format(calendar.getTime());
        } catch (ParseException e)
        {
            e.printStackTrace();
        }
        return sOutputDateTime;
    }

    /**
     * Asks the server to send a code. On Status 1 or 2 it switches the screen into code-entry mode
     * and stores the entered number in ConstantsValue.MobileNumber for the verify path. Any other
     * Status shows the server Message in a red toast and leaves the screen unchanged.
     */
    public void CheckMobileNo(RequestParams paramstemp, final Activity activity)
    {
        if(!customProgress.isShowing())
        {
            customProgress.show();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization,EndPoints.Authorizationvalue_U);
        client.post(EndPoints.CheckMobileNo,paramstemp, new AsyncHttpResponseHandler()
        {
            @Override
            public void onSuccess(String responseString)
            {
                if(responseString != null)
                {
                    try
                    {
                        // The dialog is dismissed before parsing, so it is already hidden whether
                        // the reply is accepted, refused or malformed.
                        if(customProgress.isShowing())
                            customProgress.dismiss();
                        JSONObject response = new JSONObject(responseString);
                        String Message =response.getString("Message");
                        // NewUserStatus is read before Status, so it is updated even when the
                        // request is refused. A missing key throws and lands in the catch with a
                        // please-try-again toast.
                        NewUserStatus =response.getString("NewUserStatus");
                        int Status =response.getInt("Status");
                        // Status 1 and 2 are both handled as "code sent"; the only visible
                        // difference to the user is the Message text shown in the toast.
                        if (Status==1||Status==2)
                        {
                            Utility.showNormaltoast(Message,Login4.this);
                            otpET1.requestFocus();
                            // continueBT gets the resend label but is hidden on the next lines, so
                            // further resends go through resendotpTV.
                            continueBT.setText(getString(R.string.resendotp));
                            verifylay.setVisibility(View.VISIBLE);
                            continueBT.setVisibility(View.GONE);
                            // "Y" marks a number with no account: the heading and verify button
                            // read register; any other value reads login.
                            if(NewUserStatus.equals("Y"))
                            {
                                firstTV.setText(getString(R.string.register_txt));
                                verifyBT.setText(getString(R.string.register_txt));
                            }
                            else
                            {
                                firstTV.setText(getString(R.string.login_txt));
                                verifyBT.setText(getString(R.string.login_txt));
                            }
                            // Stores the raw, untrimmed field text, which can differ from the
                            // trimmed phoneNumberwith91 if spaces were typed.
                            ConstantsValue.MobileNumber=mobileET.getText().toString();
                        }
                        else
                            Utility.showNormaredltoast(Message,Login4.this);
                    }
                    catch (JSONException e)
                    {
                        if(customProgress.isShowing())
                            customProgress.dismiss();
                        Utility.showToastred(R.string.pleasetryagain,activity);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode,Throwable error,String response)
            {
                if (customProgress.isShowing())
                    customProgress.dismiss();
                // Maps the HTTP status to a message. For 204, 400 and 401, Utility.getcurrectdata
                // reads the body and Utility.response is shown; 403, 404, 405 and 500 show fixed
                // strings; any other status reports an internet or server error.
                if (statusCode == 201)
                {
                    Utility.showToastred(R.string.invalidcredentials,activity);
                }
                if (statusCode == 204)
                {
                    Utility.getcurrectdata(response);
                    Utility.showNormaredltoast(Utility.response, activity);
                }
                else if (statusCode == 400)
                {
                    Utility.getcurrectdata(response);
                    Utility.showNormaredltoast(Utility.response, activity);
                }
                else if (statusCode == 401)
                {
                    Utility.getcurrectdata(response);
                    Utility.showNormaredltoast(Utility.response, activity);
                }
                else if (statusCode == 403)
                {
                    Utility.showToastred(R.string.forbidden,activity);
                }
                else if (statusCode == 404)
                {
                    Utility.showToastred(R.string.servicenotfound,activity);
                }
                else if (statusCode == 405)
                {
                    Utility.showToastred(R.string.methodnotallowed,activity);
                }
                else if (statusCode == 500)
                {
                    Utility.showToastred(R.string.somethingwentwrongatserverend,activity);
                }
                else
                {
                    Utility.showToastred(R.string.internetorservereerror,activity);
                }
            }
        });
    }

    /**
     * Verifies the entered code. On Status 1 it checks the server's otptime against the current
     * stamp, then loads look-up records and either opens SignUp for a new user or loads the
     * profile, optional coach data and MainActivity. It closes the dialog left open by
     * FullECommMaster.
     */
    public void Validate_Mobile(RequestParams paramstemp, final Activity activity)
    {
        if(!customProgress.isShowing())
        {
            customProgress.show();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization,EndPoints.Authorizationvalue_U);
        client.post(EndPoints.Validate_Mobile,paramstemp, new AsyncHttpResponseHandler()
        {
            @Override
            public void onSuccess(String responseString)
            {
                try
                {
                    // Dismissed first, so every outcome below, including an expired code or a
                    // parse failure, leaves the dialog hidden.
                    if(customProgress.isShowing())
                        customProgress.dismiss();

                    if(responseString != null)
                    {
                        JSONObject response = new JSONObject(responseString);
                        // Message is read for every reply and shown as the error text whenever
                        // Status is not 1.
                        String dbotptime = response.getString("Message");
                        int Status = response.getInt("Status");
                        if(Status == 1)
                        {
                            // otptime is taken from the verify reply itself, not from the value
                            // this screen sent when requesting the code.
                            String dbotptime1 = response.getString("otptime");
                            String lastOtpTime = Utility.gettrscdate1();
                            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm");
                            Date oldDate = null;
                            try
                            {
                                // Both stamps are parsed with minute precision. A server value in
                                // another format throws ParseException, which is only logged, so
                                // the screen stays as it is with no message.
                                oldDate = sdf.parse(dbotptime1);
                                Date currentDate = sdf.parse(lastOtpTime);
                                long diff = currentDate.getTime() - oldDate.getTime();
                                // The code counts as expired once the current stamp is at least
                                // one whole minute past otptime. With otptime 10:15, a current
                                // time of 10:15 gives 0 and passes, while 10:16 gives 1 and fails.
                                // A current time before otptime gives a negative value and also
                                // passes.
                                long diffMinutes = diff / (60 * 1000);
                                if (!(diffMinutes > 0)) {
                                    // LookUpRecords is filled before getprofiledata, because that
                                    // method turns the activity, food and fitness ids into names
                                    // by querying this table.
                                    getLookUpRecords(response);
                                    if (NewUserStatus.equals("Y")) {
                                        // A new user goes to sign-up without this screen
                                        // finishing, so pressing back returns to login.
                                        startActivity(new Intent(getApplicationContext(), SignUp.class));
                                    } else {
                                        getprofiledata(response);
                                        // Coach profiles are loaded only when getprofiledata has
                                        // set a plan id other than "0".
                                        if (!ConstantsValue.FK_PurchasePlanId.equals("0"))
                                            getCoachData(response);
                                        // MainActivity opens and this screen finishes, so back
                                        // does not return to login.
                                        activity.startActivity(new Intent(activity, MainActivity.class));
                                        activity.finish();
                                    }
                                } else {
                                    // An expired code only shows a toast. The user must resend to
                                    // get a new code and a fresh otptime.
                                    Utility.showNormaredltoast("OTP Expired", Login4.this);
                                }
                            }
                            catch (ParseException e)
                            {
                                e.printStackTrace();
                            }
                        }
                        else
                        {
                            Utility.showNormaredltoast(dbotptime,Login4.this);
                        }
                    }
                }
                catch (JSONException e)
                {
                    // This catch also receives the JSONException that getprofiledata rethrows for
                    // failures other than schema mismatches, so such cases end with
                    // please-try-again and no navigation.
                    if(customProgress.isShowing())
                        customProgress.dismiss();
                    Utility.showToastred(R.string.pleasetryagain,activity);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode,Throwable error,String response)
            {
                if (customProgress.isShowing())
                    customProgress.dismiss();
                // Uses the same status-to-message mapping as CheckMobileNo's failure handler.
                if (statusCode == 201)
                {
                    Utility.showToastred(R.string.invalidcredentials,activity);
                }
                if (statusCode == 204)
                {
                    Utility.getcurrectdata(response);
                    Utility.showNormaredltoast(Utility.response, activity);
                }
                else if (statusCode == 400)
                {
                    Utility.getcurrectdata(response);
                    Utility.showNormaredltoast(Utility.response, activity);
                }
                else if (statusCode == 401)
                {
                    Utility.getcurrectdata(response);
                    Utility.showNormaredltoast(Utility.response, activity);
                }
                else if (statusCode == 403)
                {
                    Utility.showToastred(R.string.forbidden,activity);
                }
                else if (statusCode == 404)
                {
                    Utility.showToastred(R.string.servicenotfound,activity);
                }
                else if (statusCode == 405)
                {
                    Utility.showToastred(R.string.methodnotallowed,activity);
                }
                else if (statusCode == 500)
                {
                    Utility.showToastred(R.string.somethingwentwrongatserverend,activity);
                }
                else
                {
                    Utility.showToastred(R.string.internetorservereerror,activity);
                }
            }
        });
    }

    /**
     * Copies the user record from the reply into ConstantsValue, rebuilds the plan and payment
     * tables, writes the login session and replaces UserInfo and UserCalVal. If the failure
     * message shows that a local table no longer matches the columns being inserted, it drops the
     * listed tables, recreates them and reruns the plan, payment, session and user inserts. Any
     * other failure is rethrown as JSONException.
     */
    public static void getprofiledata(JSONObject response) throws JSONException
    {
        // Server's current date. It is the reference day from which each payment's plan status and
        // remaining days are measured.
        String systemdateval= "";
        try
        {
            systemdateval = response.getString("systemdateval");
            JSONArray AJSUrbanUser = response.getJSONArray("UrbanUser");
            // The loop assigns shared static fields, so if the array holds several users, the
            // values of the last one remain.
            for (int i = 0; i < AJSUrbanUser.length(); i++)
            {
                JSONObject JO_UrbanUser = AJSUrbanUser.getJSONObject(i);
                ConstantsValue.PK_UrbanUserId = JO_UrbanUser.getString("PK_UrbanUserId");
                ConstantsValue.Name = JO_UrbanUser.getString("Name");
                ConstantsValue.EmailID = JO_UrbanUser.getString("EmailID");
                ConstantsValue.Password = JO_UrbanUser.getString("Password");
                ConstantsValue.Salt = JO_UrbanUser.getString("Salt");
                ConstantsValue.ProfileImage = JO_UrbanUser.getString("ProfileImage");
                ConstantsValue.MobileNumber = JO_UrbanUser.getString("MobileNumber");
                ConstantsValue.DOB= JO_UrbanUser.getString("DOB");
                ConstantsValue.Age = JO_UrbanUser.getString("Age");
                ConstantsValue.Gender = JO_UrbanUser.getString("Gender");
                ConstantsValue.Height = JO_UrbanUser.getString("Height");
                ConstantsValue.Weight = JO_UrbanUser.getString("Weight");
                ConstantsValue.TargetHeight = JO_UrbanUser.getString("TargetHeight");
                ConstantsValue.TargetWeight = JO_UrbanUser.getString("TargetWeight");
                ConstantsValue.BodyFat = JO_UrbanUser.getString("BodyFat");
                ConstantsValue.ActivityLevelId =JO_UrbanUser.getString("ActivityLevelId");
                ConstantsValue.BMI = JO_UrbanUser.getString("BMI");
                ConstantsValue.Goal = JO_UrbanUser.getString("Goal");
                ConstantsValue.FoodpreferenceId = JO_UrbanUser.getString("FoodPreferenceId");
                ConstantsValue.FitnessLevelId = JO_UrbanUser.getString("FitnessLevelId");
                ConstantsValue.FK_PurchasePlanId = JO_UrbanUser.getString("FK_PurchasePlanId");
                ConstantsValue.Calories = JO_UrbanUser.getString("Calories");
                // DEVICETYPE is overwritten with the server's stored value, so later requests send
                // that value rather than the one held before login.
                ConstantsValue.DEVICETYPE = JO_UrbanUser.getString("DeviceType");
                ConstantsValue.IsActive = JO_UrbanUser.getString("IsActive");
                // The server's "1" becomes "Y" and any other value becomes "N". The same mapping
                // is applied to IsSocialMediaLogin and AllowNotification.
                if (ConstantsValue.IsActive.equals("1"))
                    ConstantsValue.IsActive = "Y";
                else
                    ConstantsValue.IsActive = "N";
                ConstantsValue.IP_Address = JO_UrbanUser.getString("IP_Address");
                ConstantsValue.CreatedBy = JO_UrbanUser.getString("CreatedBy");
                ConstantsValue.CreationDate = JO_UrbanUser.getString("CreationDate");
                ConstantsValue.ModifiedBy = JO_UrbanUser.getString("ModifiedBy");
                ConstantsValue.ModificationDate = JO_UrbanUser.getString("ModificationDate");
                ConstantsValue.IsSocialMediaLogin = JO_UrbanUser.getString("IsSocialMediaLogin");
                if (ConstantsValue.IsSocialMediaLogin.equals("1"))
                    ConstantsValue.IsSocialMediaLogin = "Y";
                else
                    ConstantsValue.IsSocialMediaLogin = "N";
                ConstantsValue.GoogleId = JO_UrbanUser.getString("GoogleId");
                ConstantsValue.FacebookId = JO_UrbanUser.getString("FacebookId");
                ConstantsValue.AllowNotification = JO_UrbanUser.getString("AllowNotification");
                if (ConstantsValue.AllowNotification.equals("1"))
                    ConstantsValue.AllowNotification = "Y";
                else
                    ConstantsValue.AllowNotification = "N";
                // PlainPassword is kept in ConstantsValue, but the UserInfo row below writes an
                // empty string into that column.
                ConstantsValue.PlainPassword = JO_UrbanUser.getString("PlainPassword");

                // Each level id is turned into a display name from LookUpRecords. The name is
                // reset to empty first, so an id with no row gives an empty name rather than a
                // stale one; if several rows match, the last one wins.
                ConstantsValue.ActivityLevel="";
                Cursor cursor = Splash0.db.rawQuery("SELECT Name FROM "+ Tablecreation.LookUpRecords+" WHERE Id=?", new String[]{ConstantsValue.ActivityLevelId});
                while (cursor.moveToNext())
                {
                    ConstantsValue.ActivityLevel=cursor.getString(0);
                }
                cursor.close();
                ConstantsValue.Foodpreference="";
                Cursor cursor1 = Splash0.db.rawQuery("SELECT Name FROM "+ Tablecreation.LookUpRecords+" WHERE Id=?", new String[]{ConstantsValue.FoodpreferenceId});
                while (cursor1.moveToNext())
                {
                    ConstantsValue.Foodpreference=cursor1.getString(0);
                }
                cursor1.close();
                ConstantsValue.FitnessLevel="";
                Cursor cursor2 = Splash0.db.rawQuery("SELECT Name FROM "+ Tablecreation.LookUpRecords+" WHERE Id=?", new String[]{ConstantsValue.FitnessLevelId});
                while (cursor2.moveToNext())
                {
                    ConstantsValue.FitnessLevel=cursor2.getString(0);
                }
                cursor2.close();
            }

            // PlanMasterNew is filled before the payments, because each payment looks up its
            // plan's validity there.
            JSONArray AJSPlanMaster = response.getJSONArray("PlanMaster");
            SQLOperation.DeleteTable(PlanMasterNew);
            Splash0.db.beginTransaction();
            String sql1 = "INSERT INTO " + PlanMasterNew + "(Id,PK_PurchasePlanId,planname,amount,descountamount,savepercentage,permonthamount,planvalidity,planstatus,createddate,savepercentageamount,plantype,plantypedesc) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            SQLiteStatement insertplan = Splash0.db.compileStatement(sql1);
            for (int i = 0; i < AJSPlanMaster.length(); i++)
            {
                JSONObject JO_PlanMaster = AJSPlanMaster.getJSONObject(i);
                // The Id column gets the 1-based position in the array (first plan 1, second 2),
                // while the server's id goes into PK_PurchasePlanId. The JSON plandesc is stored
                // as plantypedesc.
                int AutoId=i+1;
                String Id = JO_PlanMaster.getString("id");
                String Planname = JO_PlanMaster.getString("planname");
                String Amount = JO_PlanMaster.getString("amount");
                String Descountamount = JO_PlanMaster.getString("descountamount");
                String Savepercentage = JO_PlanMaster.getString("savepercentage");
                String Permonthamount = JO_PlanMaster.getString("permonthamount");
                String Planvalidity = JO_PlanMaster.getString("planvalidity");
                String Planstatus = JO_PlanMaster.getString("planstatus");
                String Createddate = JO_PlanMaster.getString("createddate");
                String Savepercentageamount = JO_PlanMaster.getString("savepercentageamount");
                String Plantype = JO_PlanMaster.getString("plantype");
                String Plandesc = JO_PlanMaster.getString("plandesc");

                insertplan.bindString(1, ""+AutoId);
                insertplan.bindString(2, Id);
                insertplan.bindString(3, Planname);
                insertplan.bindString(4, Amount);
                insertplan.bindString(5, Descountamount);
                insertplan.bindString(6, Savepercentage);
                insertplan.bindString(7, Permonthamount);
                insertplan.bindString(8, Planvalidity);
                insertplan.bindString(9, Planstatus);
                insertplan.bindString(10, Createddate);
                insertplan.bindString(11,Savepercentageamount);
                insertplan.bindString(12, Plantype);
                insertplan.bindString(13, Plandesc);

                insertplan.execute();
                insertplan.clearBindings();
            }
            Splash0.db.setTransactionSuccessful();
            Splash0.db.endTransaction();

            // Payment rows are enriched with values computed on this device: expiry date,
            // remaining days and active status.
            JSONArray AJSPaymentTrsc = response.getJSONArray("PaymentTrsc");
            SQLOperation.DeleteTable(PlanPaymentTrsc);
            Splash0.db.beginTransaction();
            String sql2 = "INSERT INTO " + PlanPaymentTrsc + "(PK_TransactionId ,Amount,FK_PurchasePlanId ,Payment_Id ,Payment_Type ,Status ,CreationDate ,CreatedDate,planexpirydate,remainingdays,planstatus,plantype,planmember) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            SQLiteStatement insertpaytrsc = Splash0.db.compileStatement(sql2);
            for (int i = 0; i < AJSPaymentTrsc.length(); i++)
            {
                JSONObject JO_PaymentTrsc = AJSPaymentTrsc.getJSONObject(i);
                String PK_TransactionId = JO_PaymentTrsc.getString("PK_TransactionId");
                String Amount = JO_PaymentTrsc.getString("Amount");
                String FK_PurchasePlanId = JO_PaymentTrsc.getString("FK_PurchasePlanId");
                String Payment_Id = JO_PaymentTrsc.getString("Payment_Id");
                String Payment_Type = JO_PaymentTrsc.getString("Payment_Type");
                String Status = JO_PaymentTrsc.getString("Status");
                String CreationDate = JO_PaymentTrsc.getString("CreationDate");
                String CreatedDate = JO_PaymentTrsc.getString("CreatedDate");
                String plantype = JO_PaymentTrsc.getString("plantype");
                String planmember = JO_PaymentTrsc.getString("planmember");

                // planvalidity stays empty when no plan row matches the payment's plan id.
                // parseDouble("") then throws NumberFormatException, which the inner catch does
                // not handle, so it reaches the outer handler.
                String planvalidity = "";
                Cursor cursor = Splash0.db.rawQuery("SELECT planvalidity FROM " + PlanMasterNew + " WHERE PK_PurchasePlanId=?", new String[]{FK_PurchasePlanId});
                while (cursor.moveToNext()) {
                    planvalidity = cursor.getString(0);
                }
                String planexpirydate = "";
                String leftDays = "";
                String planstatus ="";
                try {
                    // The dates are then parsed with the pattern "dd-MMM-yyyy", so this conversion
                    // must produce that form or the inner catch sets leftDays to "0".
                    CreationDate = Utility.convertResponseToNewDate6(CreationDate);
                    systemdateval = Utility.convertResponseToNewDate6(systemdateval);

                    Calendar c = Calendar.getInstance();
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
                    SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MMM-yyyy");
                    Date endDate = null;
                    // Expiry is the creation day plus the validity in whole days. Validity "30.5"
                    // is truncated to 30, so a plan created on day D expires on day D plus 30.
                    endDate = sdf.parse(CreationDate);
                    if (endDate == null)
                        endDate = new Date();
                    c.setTime(endDate);
                    c.add(Calendar.DATE, (int) Double.parseDouble(planvalidity));
                    String output = sdf1.format(c.getTime());
                    planexpirydate = output;

                    // Expiry and system dates are reparsed with a US-locale formatter, while the
                    // first two formatters use the default locale, so the month abbreviations must
                    // read the same in both.
                    SimpleDateFormat format = new SimpleDateFormat(
                            "dd-MMM-yyyy", java.util.Locale.US);
                    Date CD = format.parse(planexpirydate);
                    Date ED = format.parse(systemdateval);

                    // The status is "Y" when the expiry is on or after the system day and "N" when
                    // it is before. The three checks are exclusive, so exactly one of them assigns
                    // a value.
                    planstatus ="";
                    if (CD.after(ED)) {
                        planstatus = "Y";
                    }

                    if (CD.before(ED)) {
                        planstatus = "N";
                    }

                    if (CD.equals(ED)) {
                        planstatus = "Y";
                    }

                    // Remaining days are the absolute difference in whole days. An expiry five
                    // days after the system date gives "5", but an expiry five days before it also
                    // gives "5"; planstatus "N" tells the two apart.
                    long diff = Math.abs(CD.getTime() - ED.getTime());

                    leftDays = Long.toString(diff / (24 * 60 * 60 * 1000));

                } catch (ParseException e) {
                    // When a date fails to parse, leftDays is "0", and planexpirydate and
                    // planstatus keep whatever they held before the failure, which can be empty.
                    e.printStackTrace();
                    leftDays = "0";
                }
                insertpaytrsc.bindString(1, PK_TransactionId);
                insertpaytrsc.bindString(2, Amount);
                insertpaytrsc.bindString(3, FK_PurchasePlanId);
                insertpaytrsc.bindString(4, Payment_Id);
                insertpaytrsc.bindString(5, Payment_Type);
                insertpaytrsc.bindString(6, Status);
                insertpaytrsc.bindString(7, CreationDate);
                insertpaytrsc.bindString(8, CreatedDate);
                insertpaytrsc.bindString(9, planexpirydate);
                insertpaytrsc.bindString(10, leftDays);
                insertpaytrsc.bindString(11, planstatus);
                insertpaytrsc.bindString(12, plantype);
                insertpaytrsc.bindString(13, planmember);

                insertpaytrsc.execute();
                insertpaytrsc.clearBindings();
            }
            Splash0.db.setTransactionSuccessful();
            Splash0.db.endTransaction();



            // A plan id of "0" means no purchase, so IsPaid is "N"; any other id gives "Y". The
            // local copy feeds the session flag below.
            String isPaid="";
            if(ConstantsValue.FK_PurchasePlanId.equals("0"))
            {
                ConstantsValue.IsPaid="N";
                isPaid="N";
            }
            else
            {
                ConstantsValue.IsPaid="Y";
                isPaid="Y";
            }

            /*----------------------- Shared Preference Value Set Start ---------------------------------------*/
            Splash0.userSession.createUserLoginSession(ConstantsValue.EmailID);
            // The session is filled from the ConstantsValue fields set above, so it must come
            // after the UrbanUser loop.
            Splash0.userSession.putName(ConstantsValue.Name);
            Splash0.userSession.putMobileNo(ConstantsValue.MobileNumber);
            Splash0.userSession.putProfileImg(ConstantsValue.ProfileImage);
            // Integer.parseInt throws NumberFormatException for a non-numeric user or plan id. The
            // outer catch treats that as a non-schema error and rethrows it.
            Splash0.userSession.putUserId(Integer.parseInt(ConstantsValue.PK_UrbanUserId));
            Splash0.userSession.putPurchaseId(Integer.parseInt(ConstantsValue.FK_PurchasePlanId));
            // Coach phone numbers and the plan expiry start empty in the session; nothing in this
            // method fills them.
            Splash0.userSession.putNutirionistMobileNo("");
            Splash0.userSession.putPlanExpiryDate("");
            Splash0.userSession.putNotificationValue(ConstantsValue.AllowNotification);
            Splash0.userSession.putPaidValue(isPaid.equals("Y"));
            Splash0.userSession.putFitnessTrainerMobileNo("");

            /*----------------------- UserDetails Start ---------------------------------------*/
            SQLOperation.DeleteTable(UserInfo);
            // Placeholders and the Object array line up in order. Columns given '' in the SQL
            // (ProfileUpload, FitnessPlan, PlanExpiry, NutritionistPhoneNumber,
            // FitnessTrainerMobile) take no argument, logindate gets TodayDate, and PlainPassword
            // is bound to an empty string, making 39 arguments in all.
            Splash0.db.execSQL("INSERT INTO " + UserInfo + "(PK_UrbanUserId ,Name,EmailID,MobileNumber,ProfileImage,Password,Salt,ProfileUpload,DOB,Age,Gender,Height,Weight," +
                    "TargetHeight,TargetWeight,BodyFat," +
                    "ActivityLevel,BMI,Goal," +
                    "Foodpreference,FitnessLevel,FitnessPlan,PlanExpiry,DeviceType,DeviceId," +
                    "IsActive,IP_Address,CreatedBy,CreationDate,ModifiedBy,ModificationDate," +
                    "ActivityLevelId,FoodpreferenceId,FitnessLevelId,FK_PurchasePlanId,NutritionistPhoneNumber,AllowNotification,IsPaid,FitnessTrainerMobile,logindate," +
                    "IsSocialMediaLogin,GoogleId,FacebookId,PlainPassword) VALUES(" +
                    "?,?,?,?,?,?,?,''," +
                    "?,?,?,?,?,?,?,?,?,?,?,?,?,'',''," +
                    "?,?,?,?,?,?,?,?,?,?,?,?,''," +
                    "?,?,''," +
                    "?,?,?,?,?);",
                    new Object[]{ConstantsValue.PK_UrbanUserId, ConstantsValue.Name, ConstantsValue.EmailID, ConstantsValue.MobileNumber, ConstantsValue.ProfileImage, ConstantsValue.Password, ConstantsValue.Salt,
                            ConstantsValue.DOB, ConstantsValue.Age, ConstantsValue.Gender, ConstantsValue.Height, ConstantsValue.Weight,
                            ConstantsValue.TargetHeight, ConstantsValue.TargetWeight, ConstantsValue.BodyFat,
                            ConstantsValue.ActivityLevel, ConstantsValue.BMI, ConstantsValue.Goal,
                            ConstantsValue.Foodpreference, ConstantsValue.FitnessLevel,
                            ConstantsValue.DEVICETYPE, ConstantsValue.DeviceId,
                            ConstantsValue.IsActive, ConstantsValue.IP_Address, ConstantsValue.CreatedBy, ConstantsValue.CreationDate, ConstantsValue.ModifiedBy,
                            ConstantsValue.ModificationDate, ConstantsValue.ActivityLevelId, ConstantsValue.FoodpreferenceId, ConstantsValue.FitnessLevelId, ConstantsValue.FK_PurchasePlanId,
                            ConstantsValue.AllowNotification, ConstantsValue.IsPaid,
                            ConstantsValue.TodayDate, ConstantsValue.IsSocialMediaLogin, ConstantsValue.GoogleId, ConstantsValue.FacebookId, ""});

            /*----------------------- UserCalVal Start ---------------------------------------*/
            SQLOperation.DeleteTable(UserCalVal);
            // Calories are kept in their own one-row table keyed by the user id, replaced on every
            // login.
            Splash0.db.execSQL("INSERT INTO " + UserCalVal + "(PK_UrbanUserId ,Calories) VALUES(?,?);", new Object[]{ConstantsValue.PK_UrbanUserId, ConstantsValue.Calories});

            // Runs last, after UserInfo and UserCalVal have been rewritten.
            SQLOperation.GetAllMaster();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // An exception thrown mid-transaction leaves it open. Ending it without marking
            // success rolls back that block before any table is dropped.
            if (Splash0.db.inTransaction()) {
                Splash0.db.endTransaction();
            }
            // Messages containing "has no column" or "columns but" come from SQLite when an INSERT
            // names a column the local table lacks or supplies the wrong number of values. The
            // stored schema is then treated as outdated.
            if(Objects.requireNonNull(e.getMessage()).contains("has no column")||e.getMessage().contains("columns but"))
            {
                /*----------- Drop Tables -----------------*/
                SQLOperation.DropTable(UserInfo);
                SQLOperation.DropTable(UserCalVal);
                SQLOperation.DropTable(LookUpRecords);
                SQLOperation.DropTable(updatevaluedata);
                SQLOperation.DropTable(DietitianUserInfo);
                SQLOperation.DropTable(TrainerUserInfo);
                SQLOperation.DropTable(ExercisesMainMaster);
                SQLOperation.DropTable(SubExercisesMasterNew);
                SQLOperation.DropTable(ScheduleMaster);
                SQLOperation.DropTable(ItemMaster);
                SQLOperation.DropTable(PlanMasterNew);
                SQLOperation.DropTable(BlogMaster);
                SQLOperation.DropTable(BlogLike);
                SQLOperation.DropTable(BlogShare);
                SQLOperation.DropTable(BlogComment);
                SQLOperation.DropTable(watercounter);
                SQLOperation.DropTable(workoutcounter);
                SQLOperation.DropTable(caloriescounter);
                SQLOperation.DropTable(Get_DietitiaSMS);
                SQLOperation.DropTable(Get_TrainerSMS);
                SQLOperation.DropTable(callslotmaster);
                SQLOperation.DropTable(DietitiaBookedCall);
                SQLOperation.DropTable(TrainerBookedCall);
                SQLOperation.DropTable(DietPlanMaster);
                SQLOperation.DropTable(WorkoutPlanMaster);
                // After the user, coach, exercise, plan, blog, counter, call and diet or workout
                // tables are dropped, CreateTable rebuilds the schema before the inserts are
                // repeated.
                SQLOperation.CreateTable();
                try
                {
                    // The retry repeats the plan, payment, session and user inserts using the
                    // ConstantsValue fields already filled before the failure. The UrbanUser
                    // parsing and the look-up name queries are not rerun.
                    JSONArray AJSPlanMaster = response.getJSONArray("PlanMaster");
                    SQLOperation.DeleteTable(PlanMasterNew);
                    Splash0.db.beginTransaction();
                    String sql1 = "INSERT INTO " + PlanMasterNew + "(Id,PK_PurchasePlanId,planname,amount,descountamount,savepercentage,permonthamount,planvalidity,planstatus,createddate,savepercentageamount,plantype,plantypedesc) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
                    SQLiteStatement insertplan = Splash0.db.compileStatement(sql1);
                    for (int i = 0; i < AJSPlanMaster.length(); i++)
                    {
                        JSONObject JO_PlanMaster = AJSPlanMaster.getJSONObject(i);
                        int AutoId=i+1;
                        String Id = JO_PlanMaster.getString("id");
                        String Planname = JO_PlanMaster.getString("planname");
                        String Amount = JO_PlanMaster.getString("amount");
                        String Descountamount = JO_PlanMaster.getString("descountamount");
                        String Savepercentage = JO_PlanMaster.getString("savepercentage");
                        String Permonthamount = JO_PlanMaster.getString("permonthamount");
                        String Planvalidity = JO_PlanMaster.getString("planvalidity");
                        String Planstatus = JO_PlanMaster.getString("planstatus");
                        String Createddate = JO_PlanMaster.getString("createddate");
                        String Savepercentageamount = JO_PlanMaster.getString("savepercentageamount");
                        String Plantype = JO_PlanMaster.getString("plantype");
                        String Plandesc = JO_PlanMaster.getString("plandesc");

                        insertplan.bindString(1, ""+AutoId);
                        insertplan.bindString(2, Id);
                        insertplan.bindString(3, Planname);
                        insertplan.bindString(4, Amount);
                        insertplan.bindString(5, Descountamount);
                        insertplan.bindString(6, Savepercentage);
                        insertplan.bindString(7, Permonthamount);
                        insertplan.bindString(8, Planvalidity);
                        insertplan.bindString(9, Planstatus);
                        insertplan.bindString(10, Createddate);
                        insertplan.bindString(11,Savepercentageamount);
                        insertplan.bindString(12, Plantype);
                        insertplan.bindString(13, Plandesc);

                        insertplan.execute();
                        insertplan.clearBindings();
                    }
                    Splash0.db.setTransactionSuccessful();
                    Splash0.db.endTransaction();

                    JSONArray AJSPaymentTrsc = response.getJSONArray("PaymentTrsc");
                    SQLOperation.DeleteTable(PlanPaymentTrsc);
                    Splash0.db.beginTransaction();
                    String sql2 = "INSERT INTO " + PlanPaymentTrsc + "(PK_TransactionId ,Amount,FK_PurchasePlanId ,Payment_Id ,Payment_Type ,Status ,CreationDate ,CreatedDate,planexpirydate,remainingdays,planstatus,plantype,planmember) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
                    SQLiteStatement insertpaytrsc = Splash0.db.compileStatement(sql2);
                    for (int i = 0; i < AJSPaymentTrsc.length(); i++)
                    {
                        JSONObject JO_PaymentTrsc = AJSPaymentTrsc.getJSONObject(i);
                        String PK_TransactionId = JO_PaymentTrsc.getString("PK_TransactionId");
                        String Amount = JO_PaymentTrsc.getString("Amount");
                        String FK_PurchasePlanId = JO_PaymentTrsc.getString("FK_PurchasePlanId");
                        String Payment_Id = JO_PaymentTrsc.getString("Payment_Id");
                        String Payment_Type = JO_PaymentTrsc.getString("Payment_Type");
                        String Status = JO_PaymentTrsc.getString("Status");
                        String CreationDate = JO_PaymentTrsc.getString("CreationDate");
                        String CreatedDate = JO_PaymentTrsc.getString("CreatedDate");
                        String plantype = JO_PaymentTrsc.getString("plantype");
                        String planmember = JO_PaymentTrsc.getString("planmember");

                        String planvalidity = "";
                        // Each payment again looks up its plan's validity in the PlanMasterNew
                        // rows that were just reinserted.
                        Cursor cursor = Splash0.db.rawQuery("SELECT planvalidity FROM " + PlanMasterNew + " WHERE PK_PurchasePlanId=?", new String[]{FK_PurchasePlanId});
                        while (cursor.moveToNext()) {
                            planvalidity = cursor.getString(0);
                        }
                        String planexpirydate = "";
                        String leftDays = "";
                        String planstatus ="";
                        try {
                            CreationDate = Utility.convertResponseToNewDate6(CreationDate);
                            systemdateval = Utility.convertResponseToNewDate6(systemdateval);

                            Calendar c = Calendar.getInstance();
                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
                            SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MMM-yyyy");
                            Date endDate = null;
                            endDate = sdf.parse(CreationDate);
                            if (endDate == null)
                                endDate = new Date();
                            c.setTime(endDate);
                            c.add(Calendar.DATE, (int) Double.parseDouble(planvalidity));
                            String output = sdf1.format(c.getTime());
                            planexpirydate = output;

                            SimpleDateFormat format = new SimpleDateFormat(
                                    "dd-MMM-yyyy", java.util.Locale.US);
                            Date CD = format.parse(planexpirydate);
                            Date ED = format.parse(systemdateval);
                            // This copy computes status and days differently: "Y" with the day
                            // count when the expiry is after the system day, "Y" with "0" when
                            // they are equal, and "N" with "0" when expired, so an expired plan
                            // never shows a positive count.
                            if (CD.after(ED)) {
                                planstatus = "Y";

                                long diff = Math.abs(CD.getTime() - ED.getTime());

                                leftDays = Long.toString(diff / (24 * 60 * 60 * 1000));
                            }
                            else
                            {
                                planstatus = "";
                                leftDays = "0";
                            }

                            if (CD.before(ED)) {
                                planstatus = "N";
                                leftDays = "0";
                            }

                            if (CD.equals(ED)) {
                                planstatus = "Y";

                                long diff1 = Math.abs(ED.getTime() - CD.getTime());

                                leftDays = Long.toString(diff1 / (24 * 60 * 60 * 1000));
                            }

                        } catch (ParseException e3) {
                            e3.printStackTrace();
                            leftDays = "0";
                        }
                        insertpaytrsc.bindString(1, PK_TransactionId);
                        insertpaytrsc.bindString(2, Amount);
                        insertpaytrsc.bindString(3, FK_PurchasePlanId);
                        insertpaytrsc.bindString(4, Payment_Id);
                        insertpaytrsc.bindString(5, Payment_Type);
                        insertpaytrsc.bindString(6, Status);
                        insertpaytrsc.bindString(7, CreationDate);
                        insertpaytrsc.bindString(8, CreatedDate);
                        insertpaytrsc.bindString(9, planexpirydate);
                        insertpaytrsc.bindString(10, leftDays);
                        insertpaytrsc.bindString(11, planstatus);
                        insertpaytrsc.bindString(12, plantype);
                        insertpaytrsc.bindString(13, planmember);

                        insertpaytrsc.execute();
                        insertpaytrsc.clearBindings();
                    }
                    Splash0.db.setTransactionSuccessful();
                    Splash0.db.endTransaction();

                    String isPaid="";
                    if(ConstantsValue.FK_PurchasePlanId.equals("0"))
                    {
                        ConstantsValue.IsPaid="N";
                        isPaid="N";
                    }
                    else
                    {
                        ConstantsValue.IsPaid="Y";
                        isPaid="Y";
                    }

                    /*----------------------- Shared Preference Value Set Start ---------------------------------------*/
                    Splash0.userSession.createUserLoginSession(ConstantsValue.EmailID);
                    Splash0.userSession.putName(ConstantsValue.Name);
                    Splash0.userSession.putMobileNo(ConstantsValue.MobileNumber);
                    Splash0.userSession.putProfileImg(ConstantsValue.ProfileImage);
                    Splash0.userSession.putUserId(Integer.parseInt(ConstantsValue.PK_UrbanUserId));
                    Splash0.userSession.putPurchaseId(Integer.parseInt(ConstantsValue.FK_PurchasePlanId));
                    Splash0.userSession.putNutirionistMobileNo("");
                    Splash0.userSession.putPlanExpiryDate("");
                    Splash0.userSession.putNotificationValue(ConstantsValue.AllowNotification);
                    Splash0.userSession.putPaidValue(isPaid.equals("Y"));
                    Splash0.userSession.putFitnessTrainerMobileNo("");

                    /*----------------------- UserDetails Start ---------------------------------------*/
                    SQLOperation.DeleteTable(UserInfo);
                    Splash0.db.execSQL("INSERT INTO " + UserInfo + "(PK_UrbanUserId ,Name,EmailID,MobileNumber,ProfileImage,Password,Salt,ProfileUpload,DOB,Age,Gender,Height,Weight," +
                            "TargetHeight,TargetWeight,BodyFat," +
                            "ActivityLevel,BMI,Goal," +
                            "Foodpreference,FitnessLevel,FitnessPlan,PlanExpiry,DeviceType,DeviceId," +
                            "IsActive,IP_Address,CreatedBy,CreationDate,ModifiedBy,ModificationDate," +
                            "ActivityLevelId,FoodpreferenceId,FitnessLevelId,FK_PurchasePlanId,NutritionistPhoneNumber,AllowNotification,IsPaid,FitnessTrainerMobile,logindate," +
                            "IsSocialMediaLogin,GoogleId,FacebookId,PlainPassword) VALUES(" +
                            "?,?,?,?,?,?,?,''," +
                            "?,?,?,?,?,?,?,?,?,?,?,?,?,'',''," +
                            "?,?,?,?,?,?,?,?,?,?,?,?,''," +
                            "?,?,''," +
                            "?,?,?,?,?);",
                            new Object[]{ConstantsValue.PK_UrbanUserId, ConstantsValue.Name, ConstantsValue.EmailID, ConstantsValue.MobileNumber, ConstantsValue.ProfileImage, ConstantsValue.Password, ConstantsValue.Salt,
                                    ConstantsValue.DOB, ConstantsValue.Age, ConstantsValue.Gender, ConstantsValue.Height, ConstantsValue.Weight,
                                    ConstantsValue.TargetHeight, ConstantsValue.TargetWeight, ConstantsValue.BodyFat,
                                    ConstantsValue.ActivityLevel, ConstantsValue.BMI, ConstantsValue.Goal,
                                    ConstantsValue.Foodpreference, ConstantsValue.FitnessLevel,
                                    ConstantsValue.DEVICETYPE, ConstantsValue.DeviceId,
                                    ConstantsValue.IsActive, ConstantsValue.IP_Address, ConstantsValue.CreatedBy, ConstantsValue.CreationDate, ConstantsValue.ModifiedBy,
                                    ConstantsValue.ModificationDate, ConstantsValue.ActivityLevelId, ConstantsValue.FoodpreferenceId, ConstantsValue.FitnessLevelId, ConstantsValue.FK_PurchasePlanId,
                                    ConstantsValue.AllowNotification, ConstantsValue.IsPaid,
                                    ConstantsValue.TodayDate, ConstantsValue.IsSocialMediaLogin, ConstantsValue.GoogleId, ConstantsValue.FacebookId, ""});

                    /*----------------------- UserCalVal Start ---------------------------------------*/
                    SQLOperation.DeleteTable(UserCalVal);
                    Splash0.db.execSQL("INSERT INTO " + UserCalVal + "(PK_UrbanUserId ,Calories) VALUES(?,?);", new Object[]{ConstantsValue.PK_UrbanUserId, ConstantsValue.Calories});
                }
                catch (Exception e1)
                {
                    // Failures in the retry are only logged. GetAllMaster still runs and the
                    // method returns normally, so Validate_Mobile goes on to MainActivity.
                    e1.printStackTrace();
                }
                SQLOperation.GetAllMaster();
            }
            else
            {
                // Any other failure is rethrown as JSONException carrying the original text, so
                // Validate_Mobile's catch shows please-try-again and the screen stays open.
                throw new JSONException(e.toString());
            }
        }
    }

    /**
     * Replaces LookUpRecords with the reply's Id, Name, Value and Type rows in one transaction.
     * Errors are only logged, so the caller continues with whatever the table then holds.
     */
    public static void getLookUpRecords(JSONObject response)
    {
        try {
            JSONArray AJSLookUpRecords = response.getJSONArray("LookUpRecords");
            SQLOperation.DeleteTable(LookUpRecords);
            Splash0.db.beginTransaction();
            // All four values are bound as strings in column order. Rows are not deduplicated, so
            // duplicate ids in the JSON become duplicate rows.
            String sql10 = "INSERT INTO " + LookUpRecords + "(Id,Name,Value,Type) VALUES (?,?,?,?)";
            SQLiteStatement insert10 = Splash0.db.compileStatement(sql10);
            for (int i = 0; i < AJSLookUpRecords.length(); i++)
            {
                JSONObject JO_LookUpRecords = AJSLookUpRecords.getJSONObject(i);
                String Id = JO_LookUpRecords.getString("Id");
                String Name = JO_LookUpRecords.getString("Name");
                String Value = JO_LookUpRecords.getString("Value");
                String Type = JO_LookUpRecords.getString("Type");

                insert10.bindString(1, Id);
                insert10.bindString(2, Name);
                insert10.bindString(3, Value);
                insert10.bindString(4, Type);

                insert10.execute();
                insert10.clearBindings();
            }
            Splash0.db.setTransactionSuccessful();
            Splash0.db.endTransaction();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Stores dietitian profiles from DIPROFILE into DietitianUserInfo and trainer profiles from
     * TIPROFILE into TrainerUserInfo. Password, ConfirmPassword and Salt are written as empty
     * literals. A missing TIPROFILE array stops the method after the dietitian rows are stored,
     * and every error is only logged.
     */
    public static void getCoachData(JSONObject response_)
    {
        try {
            JSONArray JOA_EmpProfile = response_.getJSONArray("DIPROFILE");

            for (int j = 0; j < JOA_EmpProfile.length(); j++) {
                JSONObject JO_EmpProfile = JOA_EmpProfile.getJSONObject(j);
                String FK_PersonId = JO_EmpProfile.getString("FK_PersonId");
                String PK_PersonID = JO_EmpProfile.getString("PK_PersonID");
                String FirstName = JO_EmpProfile.getString("FirstName");
                String LastName = JO_EmpProfile.getString("LastName");
                String EmailID = JO_EmpProfile.getString("EmailID");
                String MobileNumber = JO_EmpProfile.getString("MobileNumber");
                String ProfileImage = JO_EmpProfile.getString("ProfileImage");
                String IsActive = JO_EmpProfile.getString("IsActive");
                // IsActive "1" becomes "Y" and anything else becomes "N", the same mapping used
                // for the user record.
                if (IsActive.equals("1"))
                    IsActive = "Y";
                else
                    IsActive = "N";
                String DOB = JO_EmpProfile.getString("DOB");
                String Experience = JO_EmpProfile.getString("Experience");
                String Education = JO_EmpProfile.getString("Education");
                String Description = JO_EmpProfile.getString("Description");
                // DOB is reformatted by Utility before storage, and loaddatadate records the day
                // of the download.
                DOB = Utility.convertResponseToNewDate5(DOB);


                SQLOperation.DeleteTable(DietitianUserInfo);
                // Thirteen placeholders take the values in the listed order; the three '' literals
                // fill the password and salt columns without arguments.
                Splash0.db.execSQL("INSERT INTO " + DietitianUserInfo + "(FK_PersonId," +
                        "DOB,Experience,Education,Description,PK_PersonID,FirstName,LastName,EmailID," +
                        "MobileNumber,Password,ConfirmPassword,IsActive,ProfileImage,Salt,loaddatadate) VALUES" +
                        "(?,?,?,?,?,?,?,?,?,?,'','',?,?,'',?);",
                        new Object[]{FK_PersonId, DOB, Experience, Education, Description, PK_PersonID, FirstName, LastName, EmailID, MobileNumber, IsActive, ProfileImage, ConstantsValue.TodayDate});

            }

            // Trainer profiles use the same keys and conversions as dietitian profiles, but go
            // into TrainerUserInfo.
            JSONArray JOA_EmpProfile1 = response_.getJSONArray("TIPROFILE");

            for (int j = 0; j < JOA_EmpProfile1.length(); j++) {
                JSONObject JO_EmpProfile1 = JOA_EmpProfile1.getJSONObject(j);
                String FK_PersonId = JO_EmpProfile1.getString("FK_PersonId");
                String PK_PersonID = JO_EmpProfile1.getString("PK_PersonID");
                String FirstName = JO_EmpProfile1.getString("FirstName");
                String LastName = JO_EmpProfile1.getString("LastName");
                String EmailID = JO_EmpProfile1.getString("EmailID");
                String MobileNumber = JO_EmpProfile1.getString("MobileNumber");
                String ProfileImage = JO_EmpProfile1.getString("ProfileImage");
                String IsActive = JO_EmpProfile1.getString("IsActive");
                if (IsActive.equals("1"))
                    IsActive = "Y";
                else
                    IsActive = "N";
                String DOB = JO_EmpProfile1.getString("DOB");
                String Experience = JO_EmpProfile1.getString("Experience");
                String Education = JO_EmpProfile1.getString("Education");
                String Description = JO_EmpProfile1.getString("Description");
                DOB = Utility.convertResponseToNewDate5(DOB);


                SQLOperation.DeleteTable(TrainerUserInfo);
                Splash0.db.execSQL("INSERT INTO " + TrainerUserInfo + "(FK_PersonId," +
                        "DOB,Experience,Education,Description,PK_PersonID,FirstName,LastName,EmailID," +
                        "MobileNumber,Password,ConfirmPassword,IsActive,ProfileImage,Salt,loaddatadate) VALUES" +
                        "(?,?,?,?,?,?,?,?,?,?,'','',?,?,'',?);",
                        new Object[]{FK_PersonId, DOB, Experience, Education, Description, PK_PersonID, FirstName, LastName, EmailID, MobileNumber, IsActive, ProfileImage, ConstantsValue.TodayDate});
            }
            // Runs once after both arrays are stored, as getprofiledata also does at its end.
            SQLOperation.GetAllMaster();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
