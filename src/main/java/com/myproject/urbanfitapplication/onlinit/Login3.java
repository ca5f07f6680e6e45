/*
 * Drives the login screen. There are two paths: a password login that first refreshes the local
 * shop catalogue, and a forgot-password dialog that checks a phone number by OTP and then changes
 * the password. Pressing login calls FullECommMaster, which clears and rewrites a series of SQLite
 * tables from one server reply. Only after that does it post the typed credentials through
 * Login_With_Pass. In the dialog, CheckMobileNo, Validate_Mobile and Change_Pass must run in that
 * order, because each uses state left by the one before: NewUserStatus and
 * ConstantsValue.MobileNumber from the first, then validateMobileResponse and
 * ConstantsValue.PK_UrbanUserId from the second. Every request uses AsyncHttpClient with one
 * shared CustomProgress spinner, and its callbacks update the views and the shared ConstantsValue
 * fields.
 */
package com.myproject.urbanfitapplication.onlinit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.myproject.urbanfitapplication.utils.SQLOperation;
import com.myproject.urbanfitapplication.utils.Tablecreation;
import com.myproject.urbanfitapplication.utils.Utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Login3 extends Activity {


    /**
     * Main-screen credentials. FullECommMaster reads their text only after its catalogue load
     * succeeds, so the login sends whatever the fields hold at that moment, not what they held
     * when the button was pressed.
     */
    EditText mobileET;
    EditText passwordET;
    Button loginBT;
    TextView forgetPass_txt;

    /**
     * Views of the forgot-password dialog. They are reassigned every time the dialog is built, so
     * the network callbacks below always work on the views of the most recently opened dialog.
     */
    ImageView cancelbt;
    EditText newpassword;
    EditText confirmedpass;
    LinearLayout newpasslay;
    LinearLayout forgotlay;
    Button changepassBT;


    /**
     * OTP row and phone entry of the dialog. CheckMobileNo makes the row visible and moves focus
     * into it, and Validate_Mobile hides the panel that holds them once verification passes for an
     * existing user.
     */
    LinearLayout verifylay;
    EditText otpET1, otpET2, otpET3, otpET4;
    /**
     * Number copied here by the continue and resend handlers. It is cleared each time the dialog
     * opens.
     */
    String phoneNumberwith91;
    TextView resendotpTV;
    Button verifyBT;
    Button continueBT;
    EditText mobileET1;
    /**
     * Body of the last Validate_Mobile reply. Change_Pass later passes it to Login4.getprofiledata
     * and getCoachData, so a password change depends on this having been filled by a successful
     * verification first.
     */
    JSONObject validateMobileResponse;
    /**
     * Overwritten by every CheckMobileNo reply and reset to an empty string whenever the dialog
     * opens. Validate_Mobile compares it with "Y" to choose between SignUp and the new-password
     * panel.
     */
    String NewUserStatus = "";

    /**
     * Controls FullECommMaster's single automatic retry. While it is false, a failed load starts
     * one more attempt; once it is true, the next failure shows a toast instead. This class only
     * ever sets it to true, so at most one retry happens for each activity instance.
     */
    boolean reloadfullitem = false;

    /**
     * One spinner shared by every request. Each method shows it only if it is not already showing,
     * and each callback dismisses it only if it is showing, so chained calls such as
     * FullECommMaster followed by Login_With_Pass keep a single spinner on screen.
     */
    CustomProgress customProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login3);

        // Splash0.db is a static database handle shared with other screens. It is opened here only
        // when it is still null, using the same database name, so the catalogue and user-info
        // writes below always have a connection.
        if (Splash0.db == null)
            Splash0.db = openOrCreateDatabase(ConstantsValue.DBanme, MODE_PRIVATE, null);

        // Created before any listener can fire, because every request method below calls isShowing
        // on it.
        customProgress = new CustomProgress(this, R.drawable.progress);

        mobileET = findViewById(R.id.editText1);
        passwordET = findViewById(R.id.editText2);
        loginBT = findViewById(R.id.button2);
        forgetPass_txt = findViewById(R.id.forgetPass_txt);

        // A login tap does not post credentials directly. It starts the catalogue refresh, and the
        // credentials are sent from that request's success path.
        loginBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mobileET.getText().toString().length() <= 5) {
                    Utility.showToastred(R.string.entermobileemail, Login3.this);
                } else if (passwordET.getText().toString().length() <= 0) {
                    Utility.showToastred(R.string.enterpassword_txt, Login3.this);
                } else {
                    // The catalogue request carries no parameters; the mobile and password values
                    // are added later, in the request that FullECommMaster builds after its tables
                    // are written.
                    RequestParams params = new RequestParams();
                    FullECommMaster(Login3.this, params);
                }
            }
        });

        forgetPass_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a fresh dialog on every tap. It starts with only the phone entry showing,
                // and the OTP row and the new-password panel stay hidden until the server answers.
                final Dialog dialog = new Dialog(Login3.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.customdialog3);
                cancelbt = dialog.findViewById(R.id.cancelbt);
                newpassword = dialog.findViewById(R.id.newpass);
                confirmedpass = dialog.findViewById(R.id.confirmedpass);
                newpasslay = dialog.findViewById(R.id.newpasslay);
                forgotlay = dialog.findViewById(R.id.forgotlay);
                newpasslay.setVisibility(View.GONE);

                mobileET1 = dialog.findViewById(R.id.editTextPhone);

                verifylay = dialog.findViewById(R.id.verifylay);
                otpET1 = dialog.findViewById(R.id.editTextCode);
                otpET2 = dialog.findViewById(R.id.editTextCode2);
                otpET3 = dialog.findViewById(R.id.editTextCode3);
                otpET4 = dialog.findViewById(R.id.editTextCode4);

                continueBT = dialog.findViewById(R.id.buttonContinue);
                verifyBT = dialog.findViewById(R.id.buttonSignIn);
                changepassBT = dialog.findViewById(R.id.changepass);
                resendotpTV = dialog.findViewById(R.id.resendotp);
                // The resend label is wrapped in an UnderlineSpan covering its whole length, so it
                // reads as a link.
                String resend = getString(R.string.resendotp);
                SpannableString content = new SpannableString(resend);
                content.setSpan(new UnderlineSpan(), 0, resend.length(), 0);
                resendotpTV.setText(content);

                // Clears the values left by an earlier dialog, so a new OTP flow never reuses the
                // previous number or new-user flag.
                phoneNumberwith91 = "";
                NewUserStatus = "";
                verifylay.setVisibility(View.GONE);

                // Sends the number to CheckMobileNo. The OTP row appears only if that reply's
                // Status is 1 or 2.
                continueBT.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String mob = mobileET1.getText().toString().trim();
                        // Any trimmed number shorter than 10 characters, including an empty one,
                        // gets an inline error and stops here; longer entries are not capped. For
                        // example, "98765" is refused and "9876543210" is sent.
                        if (mob.isEmpty() || mob.length() < 10) {
                            mobileET1.setError("Valid number is required");
                            mobileET1.requestFocus();
                            return;
                        } else {
                            phoneNumberwith91 = mob;
                            RequestParams params = new RequestParams();
                            // The same trimmed number goes under both phoneNumberwith91 and
                            // MobileNumber; no country prefix is added here.
                            params.put("phoneNumberwith91", phoneNumberwith91);
                            params.put("MobileNumber", mob);
                            params.put("trscdate", ConstantsValue.TodayDate);
                            // trscstamp and otptime both come from Utility.gettrscdate1(); otptime
                            // is that stamp passed through Login4.getTimeAfter10minutes.
                            // Validate_Mobile later reads an otptime field from its own reply and
                            // compares it with the clock.
                            params.put("trscstamp", Utility.gettrscdate1());

                            String otptime = Login4.getTimeAfter10minutes(Utility.gettrscdate1());
                            params.put("otptime", otptime);

                            // Utility.GetFCMID() is called just before ConstantsValue.DeviceId is
                            // read, as in the other request builders in this class that send a
                            // DeviceId.
                            Utility.GetFCMID();
                            params.put("DeviceId", ConstantsValue.DeviceId);
                            params.put("DeviceType", ConstantsValue.DEVICETYPE);
                            params.put("version", ConstantsValue.versionNo);

                            CheckMobileNo(params, Login3.this);

                        }

                    }
                });


                // Each of the first three OTP boxes moves focus to the next one as soon as it
                // holds text, so typing four digits goes 1 → 2 → 3 → 4. The fourth box has no
                // watcher, so focus stays there.
                otpET1.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // The check uses the field's whole length, not the size of the change.
                        // Deleting the only character leaves the length at zero, so focus stays in
                        // this box.
                        if (s.length() != 0)
                            otpET2.requestFocus();
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                otpET2.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (s.length() != 0)
                            otpET3.requestFocus();
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                otpET3.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        if (s.length() != 0)
                            otpET4.requestFocus();
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                // Posts the same request as the continue button to CheckMobileNo again, after the
                // same 10-character check, so the server can issue a new code and a new otptime.
                resendotpTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String mob = mobileET1.getText().toString().trim();
                        if (mob.isEmpty() || mob.length() < 10) {
                            mobileET1.setError("Valid number is required");
                            mobileET1.requestFocus();
                            return;
                        } else {
                            phoneNumberwith91 = mob;
                            RequestParams params = new RequestParams();
                            params.put("phoneNumberwith91", mob);
                            params.put("MobileNumber", mob);
                            params.put("trscdate", ConstantsValue.TodayDate);
                            params.put("trscstamp", Utility.gettrscdate1());

                            String otptime = Login4.getTimeAfter10minutes(Utility.gettrscdate1());
                            params.put("otptime", otptime);

                            Utility.GetFCMID();
                            params.put("DeviceId", ConstantsValue.DeviceId);
                            params.put("DeviceType", ConstantsValue.DEVICETYPE);
                            params.put("version", ConstantsValue.versionNo);

                            CheckMobileNo(params, Login3.this);

                        }
                    }
                });


                verifyBT.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Joins the four trimmed boxes into one code, so "1","2","3","4" becomes
                        // "1234".
                        String otp = otpET1.getText().toString().trim()
                                + otpET2.getText().toString().trim()
                                + otpET3.getText().toString().trim()
                                + otpET4.getText().toString().trim();

                        // A complete code is four characters after trimming. A shorter result
                        // marks the first empty box. For example, boxes "1","","3","4" give "134",
                        // so box 2 gets the error and the focus.
                        if (otp.isEmpty() || otp.length() < 4) {

                            if (otpET1.getText().length() == 0) {
                                otpET1.setError("Enter code...");
                                otpET1.requestFocus();
                            } else if (otpET2.getText().length() == 0) {
                                otpET2.setError("Enter code...");
                                otpET2.requestFocus();
                            } else if (otpET3.getText().length() == 0) {
                                otpET3.setError("Enter code...");
                                otpET3.requestFocus();
                            } else if (otpET4.getText().length() == 0) {
                                otpET4.setError("Enter code...");
                                otpET4.requestFocus();
                            }
                            return;
                        } else {

                            // The phone field is checked again here, but the request sends
                            // ConstantsValue.MobileNumber, which CheckMobileNo stored when it
                            // accepted a number.
                            if (mobileET1.getText().toString().isEmpty() || mobileET1.getText().toString().length() < 10) {
                                mobileET1.setError("Valid number is required");
                                mobileET1.requestFocus();
                                return;
                            } else {
                                RequestParams params = new RequestParams();
                                Utility.GetFCMID();

                                // Verification sends the code together with the stored number, the
                                // date and the device fields. The number is not sent from the text
                                // field.
                                params.put("MobileNumber", ConstantsValue.MobileNumber);
                                params.put("otpnumber", otp);
                                params.put("trscdate", ConstantsValue.TodayDate);
                                params.put("DeviceId", ConstantsValue.DeviceId);
                                params.put("DeviceType", ConstantsValue.DEVICETYPE);
                                params.put("version", ConstantsValue.versionNo);

                                Validate_Mobile(params, Login3.this);

                            }
                        }


                    }
                });

                // Closing the dialog cancels nothing that is already in flight. A reply still
                // arriving goes to the views of this dismissed dialog.
                cancelbt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                changepassBT.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Three checks run in order: the new password is not empty, the
                        // confirmation is not empty, and the two match exactly with no trimming,
                        // so "abc" and "abc " differ. Each failure shows a toast and keeps the
                        // dialog open.
                        if (newpassword.getText().toString().length() == 0) {
                            Utility.showToastred(R.string.new_pass_txt, Login3.this);
                            return;
                        }
                        if (confirmedpass.getText().toString().length() == 0) {
                            Utility.showToastred(R.string.confirmpassword, Login3.this);
                            return;
                        }
                        if (!newpassword.getText().toString().equals(confirmedpass.getText().toString())) {
                            Utility.showToastred(R.string.match_password_message, Login3.this);
                            return;
                        }

                        // The dialog closes before the request is sent. The newpassword field
                        // keeps its text, and Change_Pass reads it again on success.
                        dialog.dismiss();

                        RequestParams params = new RequestParams();
                        // userid is the PK_UrbanUserId stored by Validate_Mobile, and mobileno is
                        // the number stored by CheckMobileNo. This request is only meaningful
                        // after both have succeeded in this order.
                        params.put("userid", ConstantsValue.PK_UrbanUserId);
                        params.put("mobileno", ConstantsValue.MobileNumber);
                        params.put("password", newpassword.getText().toString());

                        Change_Pass(params, Login3.this);

                    }
                });

                // The dialog is shown only after every listener is attached, so no tap can reach a
                // missing handler.
                dialog.show();
            }
        });


    }



    /**
     * Posts the credentials collected in FullECommMaster's success path. On Status 1 it stores
     * lookup and profile data through Login4, opens MainActivity and finishes this screen. Any
     * other Status shows the server's Message and leaves the user here to try again.
     */
    public void Login_With_Pass(RequestParams params, Activity activity) {

        if (!customProgress.isShowing()) {
            customProgress.show();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        // The timeout is in milliseconds, so each request here gets 40 seconds.
        client.setTimeout(40000);
        // Uses the U authorization value, as do the OTP and password calls; only FullECommMaster
        // sends the E value.
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_U);

        client.post(EndPoints.Login_With_Pass, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(String response) {

                try {

                    // The spinner is closed before parsing, so it is gone whichever branch
                    // follows.
                    if (customProgress.isShowing()) {
                        customProgress.dismiss();
                    }
                    if (response != null) {

                        JSONObject obj = new JSONObject(response);

                        // Message and Status are both required keys. A reply missing either one
                        // throws and goes to the catch below, even when the login itself
                        // succeeded.
                        String Message = obj.getString("Message");
                        int Status = obj.getInt("Status");

                        if (Status == 1) {

                            // getLookUpRecords and getprofiledata run before the plan check, so
                            // the FK_PurchasePlanId test sees whatever value they leave. Coach
                            // data is loaded only when that id is not "0".
                            Login4.getLookUpRecords(obj);
                            Login4.getprofiledata(obj);

                            if (!ConstantsValue.FK_PurchasePlanId.equals("0")) {
                                Login4.getCoachData(obj);
                            }

                            // Finishing this activity removes the login screen from the back
                            // stack, so Back from MainActivity does not return here.
                            activity.startActivity(new Intent(activity, MainActivity.class));
                            activity.finish();
                        } else {
                            Utility.showNormaredltoast(Message, Login3.this);
                        }
                    }
                } catch (JSONException e) {
                    // A malformed body or a missing key ends up here: the spinner closes and a
                    // generic try-again toast is shown.
                    if (customProgress.isShowing()) {
                        customProgress.dismiss();
                    }
                    Utility.showToastred(R.string.pleasetryagain, activity);
                    e.printStackTrace();
                }
            }

            // Maps HTTP status codes to messages. For 204, 400 and 401 the body is passed to
            // Utility.getcurrectdata, and the text shown is whatever Utility.response holds
            // afterwards. 403, 404, 405 and 500 use fixed strings, and any other code gets the
            // internet-or-server message.
            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                if (customProgress.isShowing()) {
                    customProgress.dismiss();
                }
                if (statusCode == 201) {
                    Utility.showToastred(R.string.invalidcredentials, activity);
                }
                if (statusCode == 204) {
                    Utility.getcurrectdata(content);
                    Utility.showNormaredltoast(Utility.response, activity);
                } else if (statusCode == 400) {
                    Utility.getcurrectdata(content);
                    Utility.showNormaredltoast(Utility.response, activity);
                } else if (statusCode == 401) {
                    Utility.getcurrectdata(content);
                    Utility.showNormaredltoast(Utility.response, activity);
                } else if (statusCode == 403) {
                    Utility.showToastred(R.string.forbidden, activity);
                } else if (statusCode == 404) {
                    Utility.showToastred(R.string.servicenotfound, activity);
                } else if (statusCode == 405) {
                    Utility.showToastred(R.string.methodnotallowed, activity);
                } else if (statusCode == 500) {
                    Utility.showToastred(R.string.somethingwentwrongatserverend, activity);
                } else {
                    Utility.showToastred(R.string.internetorservereerror, activity);
                }
            }
        });
    }

    /**
     * Downloads the catalogue and rebuilds nine local tables in a fixed order: main categories,
     * the two sub-category levels, item type, flavour, weight, servings per box, quantity, slider
     * images, and finally items. When all of them have committed, it posts the login through
     * Login_With_Pass. A failure at any point retries once and then shows a toast.
     */
    public void FullECommMaster(Activity activity, RequestParams params) {

        if (!customProgress.isShowing()) {
            customProgress.show();
        }

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_E);


        client.post(EndPoints.FullECommMaster, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(String response) {

                // A null body does nothing at all here: no table is touched and no login is
                // attempted.
                if (response != null) {

                    try {

                        JSONObject obj = new JSONObject(response);

                        String sql;
                        // One statement variable is recompiled for each section, because each
                        // table has its own column list.
                        SQLiteStatement statement;


                        //Category Master
                        JSONArray maincat = obj.getJSONArray("MainCat");
                        // Every section follows the same pattern. It reads its JSON array first,
                        // so a missing key throws before that section's table is cleared. It then
                        // clears the table and inserts every row inside a transaction of its own.
                        // A section that has committed stays committed even if a later one fails.
                        SQLOperation.DeleteTable(Tablecreation.MainCategoryMaster);
                        Splash0.db.beginTransaction();
                        sql = "INSERT INTO "
                                + Tablecreation.MainCategoryMaster
                                + "(id ,name,imageurl ,orderid , status,creationdate,creationtime ,stampuserid ,stampusername,sub1count,loaddate) VALUES (?,?,?,?,?,?,?,?,?,?,?)";

                        statement = Splash0.db.compileStatement(sql);
                        // Rows are inserted in the order of the JSON array. An empty array leaves
                        // the table empty after the delete above.
                        for (int i = 0; i < maincat.length(); i++) {

                            JSONObject maincatObj = maincat.getJSONObject(i);

                            String id = maincatObj.getString("id");
                            String name = maincatObj.getString("name");
                            String imageurl = maincatObj.getString("imageurl");
                            String orderid = maincatObj.getString("orderid");
                            String status = maincatObj.getString("status");
                            String creationdate = maincatObj.getString("creationdate");
                            String creationtime = maincatObj.getString("creationtime");
                            String stampuserid = maincatObj.getString("stampuserid");
                            String stampusername = maincatObj.getString("stampusername");
                            // sub1count is always stored as "0" and loaddate as
                            // ConstantsValue.TodayDate; neither value comes from the server.
                            String subcount = "0";
                            String loaddate = ConstantsValue.TodayDate;

                            statement.bindString(1, id);
                            statement.bindString(2, name);
                            statement.bindString(3, imageurl);
                            statement.bindString(4, orderid);
                            statement.bindString(5, status);
                            statement.bindString(6, creationdate);
                            statement.bindString(7, creationtime);
                            statement.bindString(8, stampuserid);
                            statement.bindString(9, stampusername);
                            statement.bindString(10, subcount);
                            statement.bindString(11, loaddate);

                            statement.execute();
                            // One compiled statement serves every row. clearBindings after execute
                            // makes sure no value from the previous row stays bound.
                            statement.clearBindings();

                        }

                        // setTransactionSuccessful must come before endTransaction. Without it,
                        // endTransaction rolls back every insert of this section.
                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();


                        //Sub Category1 Master
                        JSONArray subcat1 = obj.getJSONArray("SubCat1");
                        SQLOperation.DeleteTable(Tablecreation.SubCategoryMaster1);
                        Splash0.db.beginTransaction();
                        sql = "INSERT INTO "
                                + Tablecreation.SubCategoryMaster1
                                + "(id ,maincatid,name ,orderid , imageurl,status,creationdate ,creationtime ,stampuserid,stampusername,mainname,loaddate) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";

                        statement = Splash0.db.compileStatement(sql);
                        // Sub-category level 1 rows keep the parent id from the server as
                        // maincatid.
                        for (int i = 0; i < subcat1.length(); i++) {

                            JSONObject subcit1Obj = subcat1.getJSONObject(i);

                            String id = subcit1Obj.getString("id");
                            String maincatid = subcit1Obj.getString("maincatid");
                            String name = subcit1Obj.getString("name");
                            String orderid = subcit1Obj.getString("orderid");
                            String imageurl = subcit1Obj.getString("imageurl");
                            String status = subcit1Obj.getString("status");
                            String creationdate = subcit1Obj.getString("creationdate");
                            String creationtime = subcit1Obj.getString("creationtime");
                            String stampuserid = subcit1Obj.getString("stampuserid");
                            String stampusername = subcit1Obj.getString("stampusername");

                            // mainname is stored empty; no main-category name is looked up for
                            // this table.
                            String mainname = "";
                            String loaddate = ConstantsValue.TodayDate;

                            statement.bindString(1, id);
                            statement.bindString(2, maincatid);
                            statement.bindString(3, name);
                            statement.bindString(4, orderid);
                            statement.bindString(5, imageurl);
                            statement.bindString(6, status);
                            statement.bindString(7, creationdate);
                            statement.bindString(8, creationtime);
                            statement.bindString(9, stampuserid);
                            statement.bindString(10, stampusername);
                            statement.bindString(11, mainname);
                            statement.bindString(12, loaddate);

                            statement.execute();
                            statement.clearBindings();

                        }

                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();


                        //Sub Category2 Master
                        JSONArray subcat2 = obj.getJSONArray("SubCat2");
                        SQLOperation.DeleteTable(Tablecreation.SubCategoryMaster2);
                        Splash0.db.beginTransaction();
                        sql = "INSERT INTO "
                                + Tablecreation.SubCategoryMaster2
                                + "(id ,maincatid,subcatid1 ,name,orderid,imageurl,status ,creationdate ,creationtime,stampuserid,stampusername,sub1name,mainname,loaddate) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

                        statement = Splash0.db.compileStatement(sql);
                        // Sub-category level 2 rows carry both parent ids, maincatid and
                        // subcatid1.
                        for (int i = 0; i < subcat2.length(); i++) {

                            JSONObject subcit2Obj = subcat2.getJSONObject(i);


                            String id = subcit2Obj.getString("id");
                            String maincatid = subcit2Obj.getString("maincatid");
                            String subcatid1 = subcit2Obj.getString("subcatid1");
                            String name = subcit2Obj.getString("name");
                            String orderid = subcit2Obj.getString("orderid");
                            String imageurl = subcit2Obj.getString("imageurl");
                            String status = subcit2Obj.getString("status");
                            String creationdate = subcit2Obj.getString("creationdate");
                            String creationtime = subcit2Obj.getString("creationtime");
                            String stampuserid = subcit2Obj.getString("stampuserid");
                            String stampusername = subcit2Obj.getString("stampusername");


                            // sub1name and mainname are stored empty; no names are looked up for
                            // these rows.
                            String sub1name = "";
                            String mainname = "";
                            String loaddate = ConstantsValue.TodayDate;

                            statement.bindString(1, id);
                            statement.bindString(2, maincatid);
                            statement.bindString(3, subcatid1);
                            statement.bindString(4, name);
                            statement.bindString(5, orderid);
                            statement.bindString(6, imageurl);
                            statement.bindString(7, status);
                            statement.bindString(8, creationdate);
                            statement.bindString(9, creationtime);
                            statement.bindString(10, stampuserid);
                            statement.bindString(11, stampusername);
                            statement.bindString(12, sub1name);
                            statement.bindString(13, mainname);
                            statement.bindString(14, loaddate);

                            statement.execute();
                            statement.clearBindings();

                        }

                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();


                        //Item Type Master
                        JSONArray itemtype = obj.getJSONArray("ItemType");
                        SQLOperation.DeleteTable(Tablecreation.E_ItemTypeFetch);
                        Splash0.db.beginTransaction();
                        sql = "INSERT INTO "
                                + Tablecreation.E_ItemTypeFetch
                                + "(id ,typename,status ,creationdate ,creationtime,stampuserid,stampusername,loaddate) VALUES (?,?,?,?,?,?,?,?)";

                        // Item types have no parent ids, only a typename and the audit fields.
                        statement = Splash0.db.compileStatement(sql);
                        for (int i = 0; i < itemtype.length(); i++) {

                            JSONObject itemtypeObj = itemtype.getJSONObject(i);


                            String id = itemtypeObj.getString("id");
                            String typename = itemtypeObj.getString("typename");
                            String status = itemtypeObj.getString("status");
                            String creationdate = itemtypeObj.getString("creationdate");
                            String creationtime = itemtypeObj.getString("creationtime");
                            String stampuserid = itemtypeObj.getString("stampuserid");
                            String stampusername = itemtypeObj.getString("stampusername");
                            String loaddate = ConstantsValue.TodayDate;

                            statement.bindString(1, id);
                            statement.bindString(2, typename);
                            statement.bindString(3, status);
                            statement.bindString(4, creationdate);
                            statement.bindString(5, creationtime);
                            statement.bindString(6, stampuserid);
                            statement.bindString(7, stampusername);
                            statement.bindString(8, loaddate);

                            statement.execute();
                            statement.clearBindings();

                        }

                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();


                        //ItemFlv Master
                        JSONArray itemflv = obj.getJSONArray("ItemFlv");
                        SQLOperation.DeleteTable(Tablecreation.E_ItemFlavour);
                        Splash0.db.beginTransaction();
                        sql = "INSERT INTO "
                                + Tablecreation.E_ItemFlavour
                                + "(id,maincatid,subcatid1,subcatid2 ,name,status ,creationdate ,creationtime,stampuserid,stampusername,loaddate) VALUES (?,?,?,?,?,?,?,?,?,?,?)";

                        statement = Splash0.db.compileStatement(sql);
                        // Flavours are tied to the full category path through maincatid, subcatid1
                        // and subcatid2.
                        for (int i = 0; i < itemflv.length(); i++) {

                            JSONObject itemflvObj = itemflv.getJSONObject(i);


                            String id = itemflvObj.getString("id");
                            String maincatid = itemflvObj.getString("maincatid");
                            String subcatid1 = itemflvObj.getString("subcatid1");
                            String subcatid2 = itemflvObj.getString("subcatid2");
                            String name = itemflvObj.getString("name");
                            String status = itemflvObj.getString("status");
                            String creationdate = itemflvObj.getString("creationdate");
                            String creationtime = itemflvObj.getString("creationtime");
                            String stampuserid = itemflvObj.getString("stampuserid");
                            String stampusername = itemflvObj.getString("stampusername");
                            String loaddate = ConstantsValue.TodayDate;

                            statement.bindString(1, id);
                            statement.bindString(2, maincatid);
                            statement.bindString(3, subcatid1);
                            statement.bindString(4, subcatid2);
                            statement.bindString(5, name);
                            statement.bindString(6, status);
                            statement.bindString(7, creationdate);
                            statement.bindString(8, creationtime);
                            statement.bindString(9, stampuserid);
                            statement.bindString(10, stampusername);
                            statement.bindString(11, loaddate);

                            statement.execute();
                            statement.clearBindings();

                        }

                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();


                        //Item Weight Master
                        JSONArray itemweaight = obj.getJSONArray("ItemWeight");
                        SQLOperation.DeleteTable(Tablecreation.E_ItemWeightFetch);
                        Splash0.db.beginTransaction();
                        sql = "INSERT INTO "
                                + Tablecreation.E_ItemWeightFetch
                                + "(id,maincatid,subcatid1,subcatid2,flavourid,weight,status ,creationdate ,creationtime,stampuserid,stampusername,loaddate) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";

                        statement = Splash0.db.compileStatement(sql);
                        // Weights carry the category path plus flavourid, so each weight row
                        // belongs to one flavour.
                        for (int i = 0; i < itemweaight.length(); i++) {

                            JSONObject itemweaightObj = itemweaight.getJSONObject(i);


                            String id = itemweaightObj.getString("id");
                            String maincatid = itemweaightObj.getString("maincatid");
                            String subcatid1 = itemweaightObj.getString("subcatid1");
                            String subcatid2 = itemweaightObj.getString("subcatid2");
                            String flavourid = itemweaightObj.getString("flavourid");
                            String weight = itemweaightObj.getString("weight");
                            String status = itemweaightObj.getString("status");
                            String creationdate = itemweaightObj.getString("creationdate");
                            String creationtime = itemweaightObj.getString("creationtime");
                            String stampuserid = itemweaightObj.getString("stampuserid");
                            String stampusername = itemweaightObj.getString("stampusername");
                            String loaddate = ConstantsValue.TodayDate;


                            statement.bindString(1, id);
                            statement.bindString(2, maincatid);
                            statement.bindString(3, subcatid1);
                            statement.bindString(4, subcatid2);
                            statement.bindString(5, flavourid);
                            statement.bindString(6, weight);
                            statement.bindString(7, status);
                            statement.bindString(8, creationdate);
                            statement.bindString(9, creationtime);
                            statement.bindString(10, stampuserid);
                            statement.bindString(11, stampusername);
                            statement.bindString(12, loaddate);

                            statement.execute();
                            statement.clearBindings();

                        }

                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();


                        //Item Serving Per Box Master
                        JSONArray itemServing = obj.getJSONArray("ItemServingPerBox");
                        SQLOperation.DeleteTable(Tablecreation.E_ItemServingperBoxFetch);
                        Splash0.db.beginTransaction();
                        sql = "INSERT INTO "
                                + Tablecreation.E_ItemServingperBoxFetch
                                + "(id ,name,status ,creationdate ,creationtime,stampuserid,stampusername,loaddate) VALUES (?,?,?,?,?,?,?,?)";

                        // Servings per box are a flat list with no parent ids.
                        statement = Splash0.db.compileStatement(sql);
                        for (int i = 0; i < itemServing.length(); i++) {

                            JSONObject itemServingObj = itemServing.getJSONObject(i);


                            String id = itemServingObj.getString("id");
                            String name = itemServingObj.getString("name");
                            String status = itemServingObj.getString("status");
                            String creationdate = itemServingObj.getString("creationdate");
                            String creationtime = itemServingObj.getString("creationtime");
                            String stampuserid = itemServingObj.getString("stampuserid");
                            String stampusername = itemServingObj.getString("stampusername");
                            String loaddate = ConstantsValue.TodayDate;


                            statement.bindString(1, id);
                            statement.bindString(2, name);
                            statement.bindString(3, status);
                            statement.bindString(4, creationdate);
                            statement.bindString(5, creationtime);
                            statement.bindString(6, stampuserid);
                            statement.bindString(7, stampusername);
                            statement.bindString(8, loaddate);

                            statement.execute();
                            statement.clearBindings();

                        }

                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();


                        //Item QTY Master
                        JSONArray qty = obj.getJSONArray("ItemQty");
                        SQLOperation.DeleteTable(Tablecreation.E_ItemqtyFetch);
                        Splash0.db.beginTransaction();
                        sql = "INSERT INTO "
                                + Tablecreation.E_ItemqtyFetch
                                + "(id,maincatid,subcatid1,subcatid2 ,qty,status ,creationdate ,creationtime,stampuserid,stampusername,loaddate) VALUES (?,?,?,?,?,?,?,?,?,?,?)";

                        statement = Splash0.db.compileStatement(sql);
                        // The JSON qty value is held in qtyy so that it does not shadow the array
                        // variable qty that drives this loop.
                        for (int i = 0; i < qty.length(); i++) {

                            JSONObject qtyObje = qty.getJSONObject(i);


                            String id = qtyObje.getString("id");
                            String maincatid = qtyObje.getString("maincatid");
                            String subcatid1 = qtyObje.getString("subcatid1");
                            String subcatid2 = qtyObje.getString("subcatid2");
                            String qtyy = qtyObje.getString("qty");
                            String status = qtyObje.getString("status");
                            String creationdate = qtyObje.getString("creationdate");
                            String creationtime = qtyObje.getString("creationtime");
                            String stampuserid = qtyObje.getString("stampuserid");
                            String stampusername = qtyObje.getString("stampusername");
                            String loaddate = ConstantsValue.TodayDate;

                            statement.bindString(1, id);
                            statement.bindString(2, maincatid);
                            statement.bindString(3, subcatid1);
                            statement.bindString(4, subcatid2);
                            statement.bindString(5, qtyy);
                            statement.bindString(6, status);
                            statement.bindString(7, creationdate);
                            statement.bindString(8, creationtime);
                            statement.bindString(9, stampuserid);
                            statement.bindString(10, stampusername);
                            statement.bindString(11, loaddate);

                            statement.execute();
                            statement.clearBindings();

                        }

                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();


                        //Slider Master
                        JSONArray slider = obj.getJSONArray("SliderMaster");
                        // Slider rows have no loaddate column. The server's lower-case imageurl
                        // key is stored in the imageUrl column.
                        SQLOperation.DeleteTable(Tablecreation.Sliderimage);
                        Splash0.db.beginTransaction();
                        sql = "INSERT INTO "
                                + Tablecreation.Sliderimage
                                + "(id ,stampuserid,imageUrl,type,status, subtitle,title, creationdate,creationtime,stampusername) VALUES (?,?,?,?,?,?,?,?,?,?)";

                        statement = Splash0.db.compileStatement(sql);
                        for (int i = 0; i < slider.length(); i++) {

                            JSONObject sliderObj = slider.getJSONObject(i);


                            String id = sliderObj.getString("id");
                            String stampuserid = sliderObj.getString("stampuserid");
                            String imageurl = sliderObj.getString("imageurl");
                            String type = sliderObj.getString("type");
                            String status = sliderObj.getString("status");
                            String subtitle = sliderObj.getString("subtitle");
                            String title = sliderObj.getString("title");
                            String creationdate = sliderObj.getString("creationdate");
                            String creationtime = sliderObj.getString("creationtime");
                            String stampusername = sliderObj.getString("stampusername");


                            statement.bindString(1, id);
                            statement.bindString(2, stampuserid);
                            statement.bindString(3, imageurl);
                            statement.bindString(4, type);
                            statement.bindString(5, status);
                            statement.bindString(6, subtitle);
                            statement.bindString(7, title);
                            statement.bindString(8, creationdate);
                            statement.bindString(9, creationtime);
                            statement.bindString(10, stampusername);

                            statement.execute();
                            statement.clearBindings();

                        }

                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();


                        //Item Master
                        JSONArray item = obj.getJSONArray("ItemMaster");
                        // Item rows are written last and store names beside ids, so one row holds
                        // everything needed to display an item.
                        SQLOperation.DeleteTable(Tablecreation.ItemMasterFetchNew);
                        Splash0.db.beginTransaction();
                        sql = "INSERT INTO "
                                + Tablecreation.ItemMasterFetchNew
                                + "(id ,maincatid,maincatname ,subcatid1,subcatname1 ,subcatid2,subcatname2 ,itemtypeid, itemtypename, flavourid,flavourname ,weightid,weightname ,servingid,servingname ,qtyid,qtyname ,name  ,itemimage ,orderid ,shortdescription ,rate,discountrate ,goldrate ,deliverystamp ,features ,longdescription ,descriptiontitle ,imageurl1 ,imageurl2 ,imageurl3,imageurl4,  imageurl5 ,imageurl6 ,imageurl7 ,status ,creationdate ,creationtime ,stampuserid ,stampusername,stock,fullItemName) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

                        statement = Splash0.db.compileStatement(sql);
                        for (int i = 0; i < item.length(); i++) {

                            JSONObject itemedObj = item.getJSONObject(i);


                            String id = itemedObj.getString("id");
                            String maincatid = itemedObj.getString("maincatid");

                            // For every id field below, "0" means none: the name stays empty and
                            // no lookup runs. Otherwise SQLOperation turns the id into a name.
                            // These lookups come after the sections above have rewritten their
                            // tables, so keep this section last.
                            String maincatname = "";
                            if (!maincatid.equals("0"))
                                maincatname = SQLOperation.GetMainCatName(maincatid);

                            String subcatid1 = itemedObj.getString("subcatid1");

                            String subcatname1 = "";
                            if (!subcatid1.equals("0"))
                                subcatname1 = SQLOperation.Getsubcat1name(subcatid1);

                            String subcatid2 = itemedObj.getString("subcatid2");

                            String subcatname2 = "";
                            if (!subcatid2.equals("0"))
                                subcatname2 = SQLOperation.Getsubcat2name(subcatid2);

                            String itemtypeid = itemedObj.getString("itemtypeid");

                            String itemtypename = "";
                            if (!itemtypeid.equals("0"))
                                itemtypename = SQLOperation.Getitemtypename(itemtypeid);

                            String flavourid = itemedObj.getString("flavourid");

                            String flavourname = "";
                            if (!flavourid.equals("0"))
                                flavourname = SQLOperation.Getflavourname(flavourid);

                            String weightid = itemedObj.getString("weightid");

                            String weightname = "";
                            if (!weightid.equals("0"))
                                weightname = SQLOperation.Getweghtiname(weightid);

                            String servingid = itemedObj.getString("servingid");

                            String servingname = "";
                            if (!servingid.equals("0"))
                                servingname = SQLOperation.Getservingname(servingid);


                            String qtyid = itemedObj.getString("qtyid");

                            String qtyname = "";
                            if (!qtyid.equals("0"))
                                qtyname = SQLOperation.Getqtyname(qtyid);

                            // Builds fullItemName from the item name plus its weight, serving and
                            // quantity names, and the flavour in parentheses. Each part is added
                            // only when its id is not "0".
                            StringBuilder sb = new StringBuilder();


                            String name = itemedObj.getString("name");
                            String itemimage = itemedObj.getString("itemimage");
                            String orderid = itemedObj.getString("orderid");
                            String shortdescription = itemedObj.getString("shortdescription");
                            String rate = itemedObj.getString("rate");
                            String discountrate = itemedObj.getString("discountrate");
                            String goldrate = itemedObj.getString("goldrate");
                            String deliverystamp = itemedObj.getString("deliverystamp");
                            String features = itemedObj.getString("features");
                            String longdescription = itemedObj.getString("longdescription");
                            String descriptiontitle = itemedObj.getString("descriptiontitle");
                            String imageurl1 = itemedObj.getString("imageurl1");
                            String imageurl2 = itemedObj.getString("imageurl2");
                            String imageurl3 = itemedObj.getString("imageurl3");
                            String imageurl4 = itemedObj.getString("imageurl4");
                            String imageurl5 = itemedObj.getString("imageurl5");
                            String imageurl6 = itemedObj.getString("imageurl6");
                            String imageurl7 = itemedObj.getString("imageurl7");
                            String status = itemedObj.getString("status");

                            String creationdate = itemedObj.getString("creationdate");
                            String creationtime = itemedObj.getString("creationtime");
                            String stampuserid = itemedObj.getString("stampuserid");
                            String stampusername = itemedObj.getString("stampusername");
                            String stock = itemedObj.getString("stock");

                            // For example, name "Whey Protein", weightid 3 with name "1 kg",
                            // servingid 0, qtyid 0 and flavourid 2 with name "Chocolate" give
                            // "Whey Protein 1 kg (Chocolate)". With every id at "0", the result is
                            // just the name.
                            sb.append(name);


                            if (!weightid.equals("0")) {
                                sb.append(" ");
                                sb.append(weightname);
                            }

                            if (!servingid.equals("0")) {
                                sb.append(" ");
                                sb.append(servingname);
                            }

                            if (!qtyid.equals("0")) {
                                sb.append(" ");
                                sb.append(qtyname);
                            }

                            if (!flavourid.equals("0")) {
                                sb.append(" (");
                                sb.append(flavourname);
                                sb.append(")");
                            }


                            String fullitemname = sb.toString();


                            // There are 42 placeholders, bound 1 to 42 in the order of the column
                            // list. Adding a column means updating the column list, the
                            // placeholder count and every later index together.
                            statement.bindString(1, id);
                            statement.bindString(2, maincatid);
                            statement.bindString(3, maincatname);
                            statement.bindString(4, subcatid1);
                            statement.bindString(5, subcatname1);
                            statement.bindString(6, subcatid2);
                            statement.bindString(7, subcatname2);
                            statement.bindString(8, itemtypeid);
                            statement.bindString(9, itemtypename);
                            statement.bindString(10, flavourid);
                            statement.bindString(11, flavourname);
                            statement.bindString(12, weightid);
                            statement.bindString(13, weightname);
                            statement.bindString(14, servingid);
                            statement.bindString(15, servingname);
                            statement.bindString(16, qtyid);
                            statement.bindString(17, qtyname);

                            statement.bindString(18, name);
                            statement.bindString(19, itemimage);
                            statement.bindString(20, orderid);
                            statement.bindString(21, shortdescription);
                            statement.bindString(22, rate);
                            statement.bindString(23, discountrate);
                            statement.bindString(24, goldrate);
                            statement.bindString(25, deliverystamp);
                            statement.bindString(26, features);
                            statement.bindString(27, longdescription);
                            statement.bindString(28, descriptiontitle);
                            statement.bindString(29, imageurl1);
                            statement.bindString(30, imageurl2);
                            statement.bindString(31, imageurl3);
                            statement.bindString(32, imageurl4);
                            statement.bindString(33, imageurl5);
                            statement.bindString(34, imageurl6);
                            statement.bindString(35, imageurl7);
                            statement.bindString(36, status);
                            statement.bindString(37, creationdate);
                            statement.bindString(38, creationtime);
                            statement.bindString(39, stampuserid);
                            statement.bindString(40, stampusername);
                            statement.bindString(41, stock);
                            statement.bindString(42, fullitemname);

                            statement.execute();
                            statement.clearBindings();

                        }

                        Splash0.db.setTransactionSuccessful();
                        Splash0.db.endTransaction();

                        // This point is reached only after all nine sections have committed. The
                        // credentials are read from the main fields now, not when the button was
                        // pressed.
                        RequestParams params1 = new RequestParams();
                        Utility.GetFCMID();
                        String email = mobileET.getText().toString();
                        String password = passwordET.getText().toString();
                        params1.put("mobileoremail", email);
                        params1.put("password", password);
                        params1.put("trscdate", ConstantsValue.TodayDate);
                        params1.put("DeviceId", ConstantsValue.DeviceId);
                        params1.put("DeviceType", ConstantsValue.DEVICETYPE);
                        params1.put("version", ConstantsValue.versionNo);

                        Login_With_Pass(params1, Login3.this);


                    } catch (Exception e) {
                        // Rolls back only the section in progress; sections that already committed
                        // keep their new data. That section's DeleteTable call came before
                        // beginTransaction, so it lies outside this rollback.
                        if (Splash0.db.inTransaction()) {
                            Splash0.db.endTransaction();
                        }
                        if (customProgress.isShowing()) {
                            customProgress.dismiss();
                        }
                        e.printStackTrace();

                        // The first failure starts a fresh load with empty params and sets the
                        // flag. The call is asynchronous, so the flag is already true when that
                        // retry reports back, and a second failure shows the try-again toast
                        // instead of looping.
                        if (!reloadfullitem) {
                            RequestParams params1 = new RequestParams();
                            FullECommMaster(activity, params1);
                            reloadfullitem = true;
                        } else {
                            Utility.showToastred(R.string.pleasetryagain, activity);
                        }

                    }
                }

            }


            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                // A network or HTTP failure follows the same one-retry rule as a parse failure
                // above, without looking at the status code.
                if (customProgress.isShowing()) {
                    customProgress.dismiss();
                }


                if (!reloadfullitem) {
                    RequestParams params1 = new RequestParams();
                    FullECommMaster(activity, params1);
                    reloadfullitem = true;
                } else {
                    Utility.showToastred(R.string.internetorservereerror, activity);
                }

            }
        });
    }

    /**
     * Asks the server to send an OTP to the number. On Status 1 or 2 it reveals the OTP row and
     * stores the number for Validate_Mobile and Change_Pass. Any other Status shows the server's
     * Message.
     */
    public void CheckMobileNo(RequestParams params, Activity activity) {

        if (!customProgress.isShowing()) {
            customProgress.show();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_U);

        client.post(EndPoints.CheckMobileNo, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(String response) {

                if (response != null) {
                    try {
                        // The spinner is closed before parsing, so it is gone on every branch of
                        // this reply.
                        if (customProgress.isShowing()) {
                            customProgress.dismiss();
                        }

                        JSONObject obj = new JSONObject(response);

                        String Message = obj.getString("Message");
                        // NewUserStatus is saved before Status is checked, so even a rejected
                        // number overwrites it. A reply without this key throws, and the catch
                        // below shows the try-again toast.
                        NewUserStatus = obj.getString("NewUserStatus");
                        int Status = obj.getInt("Status");

                        // Status 1 and 2 are both accepted. The OTP row appears and the first box
                        // gets focus.
                        if (Status == 1 || Status == 2) {

                            Utility.showNormaltoast(Message, Login3.this);
                            otpET1.requestFocus();

                            // The continue button is relabelled and then hidden straight after, so
                            // the underlined resend link is what remains for requesting another
                            // code.
                            continueBT.setText(getString(R.string.resendotp));
                            verifylay.setVisibility(View.VISIBLE);
                            continueBT.setVisibility(View.GONE);

                            // Stored from the field as it reads when the reply arrives, without
                            // trimming. Validate_Mobile and Change_Pass send this value, not the
                            // field.
                            ConstantsValue.MobileNumber = mobileET1.getText().toString();
                        } else {
                            Utility.showNormaredltoast(Message, Login3.this);
                        }
                    } catch (JSONException e) {
                        if (customProgress.isShowing()) {
                            customProgress.dismiss();
                        }
                        Utility.showToastred(R.string.pleasetryagain, activity);
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                // Same status-code mapping as in Login_With_Pass.
                if (customProgress.isShowing()) {
                    customProgress.dismiss();
                }
                if (statusCode == 201) {
                    Utility.showToastred(R.string.invalidcredentials, activity);
                }
                if (statusCode == 204) {
                    Utility.getcurrectdata(content);
                    Utility.showNormaredltoast(Utility.response, activity);
                } else if (statusCode == 400) {
                    Utility.getcurrectdata(content);
                    Utility.showNormaredltoast(Utility.response, activity);
                } else if (statusCode == 401) {
                    Utility.getcurrectdata(content);
                    Utility.showNormaredltoast(Utility.response, activity);
                } else if (statusCode == 403) {
                    Utility.showToastred(R.string.forbidden, activity);
                } else if (statusCode == 404) {
                    Utility.showToastred(R.string.servicenotfound, activity);
                } else if (statusCode == 405) {
                    Utility.showToastred(R.string.methodnotallowed, activity);
                } else if (statusCode == 500) {
                    Utility.showToastred(R.string.somethingwentwrongatserverend, activity);
                } else {
                    Utility.showToastred(R.string.internetorservereerror, activity);
                }
            }
        });
    }

    /**
     * Sends the typed code for checking. On Status 1 it also checks, on the device clock, that the
     * reply's otptime has not passed. It then stores the user id and either opens SignUp or shows
     * the new-password panel, and keeps the whole reply for Change_Pass.
     */
    public void Validate_Mobile(RequestParams params, Activity activity) {

        if (!customProgress.isShowing()) {
            customProgress.show();
        }

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_U);

        client.post(EndPoints.Validate_Mobile, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(String response) {

                try {
                    if (customProgress.isShowing()) {
                        customProgress.dismiss();
                    }
                    if (response != null) {
                        // Kept in a field, not a local, because Change_Pass reads it later for
                        // profile and coach data.
                        validateMobileResponse = new JSONObject(response);

                        String Message = validateMobileResponse.getString("Message");
                        int Status = validateMobileResponse.getInt("Status");

                        if (Status == 1) {

                            // Both times are parsed to the minute, so diff is a whole number of
                            // minutes. For example, otptime 10:20 with the clock at 10:15 gives -5
                            // and passes, 10:20 gives 0 and passes, and 10:21 gives 1 and shows
                            // "OTP Expired".
                            String time = validateMobileResponse.getString("otptime");
                            String time2 = Utility.gettrscdate1();

                            // Utility.gettrscdate1() and the server's otptime must both match
                            // MM/dd/yyyy HH:mm; otherwise parse throws, and the ParseException
                            // branch below only logs it.
                            SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm");

                            Date networkTime = null;
                            Date currentTime = null;

                            try {
                                networkTime = dateFormat.parse(time);
                                currentTime = dateFormat.parse(time2);
                                // The OTP is still valid while the current time has not passed its expiry time
                                long diff = currentTime.getTime() - networkTime.getTime();
                                long minutes = (diff) / (60 * 1000);

                                if (minutes <= 0) {

                                    // Lookup records are stored only when the code is still in
                                    // time; an expired code changes no shared state.
                                    Login4.getLookUpRecords(validateMobileResponse);

                                    JSONArray user = validateMobileResponse.getJSONArray("UrbanUser");

                                    // If several UrbanUser entries come back, the last one's id
                                    // wins. An empty array leaves the previous PK_UrbanUserId in
                                    // place, and Change_Pass would send that value.
                                    for (int i = 0; i < user.length(); i++) {
                                        JSONObject u = user.getJSONObject(i);
                                        ConstantsValue.PK_UrbanUserId = u.getString("PK_UrbanUserId");
                                    }

                                    // A new user (NewUserStatus "Y" from CheckMobileNo) goes to
                                    // SignUp with the dialog still open. Anyone else stays in the
                                    // dialog, where the phone and OTP panel is replaced by the
                                    // new-password panel.
                                    if (NewUserStatus.equals("Y")) {
                                        startActivity(new Intent(getApplicationContext(), SignUp.class));
                                    } else {
                                        forgotlay.setVisibility(View.GONE);
                                        newpasslay.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    Utility.showNormaredltoast("OTP Expired", Login3.this);
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Utility.showNormaredltoast(Message, Login3.this);
                        }
                    }
                } catch (JSONException e) {
                    // Also reached when the reply lacks the otptime or UrbanUser keys, so a
                    // malformed success reply looks like any other failure.
                    if (customProgress.isShowing()) {
                        customProgress.dismiss();
                    }
                    Utility.showToastred(R.string.pleasetryagain, activity);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                // Same status-code mapping as in Login_With_Pass.
                if (customProgress.isShowing()) {
                    customProgress.dismiss();
                }
                if (statusCode == 201) {
                    Utility.showToastred(R.string.invalidcredentials, activity);
                }
                if (statusCode == 204) {
                    Utility.getcurrectdata(content);
                    Utility.showNormaredltoast(Utility.response, activity);
                } else if (statusCode == 400) {
                    Utility.getcurrectdata(content);
                    Utility.showNormaredltoast(Utility.response, activity);
                } else if (statusCode == 401) {
                    Utility.getcurrectdata(content);
                    Utility.showNormaredltoast(Utility.response, activity);
                } else if (statusCode == 403) {
                    Utility.showToastred(R.string.forbidden, activity);
                } else if (statusCode == 404) {
                    Utility.showToastred(R.string.servicenotfound, activity);
                } else if (statusCode == 405) {
                    Utility.showToastred(R.string.methodnotallowed, activity);
                } else if (statusCode == 500) {
                    Utility.showToastred(R.string.somethingwentwrongatserverend, activity);
                } else {
                    Utility.showToastred(R.string.internetorservereerror, activity);
                }
            }
        });
    }

    /**
     * Posts the new password for the user found by Validate_Mobile. On Status 1 it stores profile
     * data from the earlier verification reply, updates the user-info table, and enters
     * MainActivity in place of this screen.
     */
    public void Change_Pass(RequestParams params, Activity activity) {

        if (!customProgress.isShowing()) {
            customProgress.show();
        }

        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_U);

        client.post(EndPoints.Change_Pass, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(String response) {

                try {

                    // Closed first, so the spinner is gone before any branch runs.
                    if (customProgress.isShowing()) {
                        customProgress.dismiss();
                    }
                    if (response != null) {

                        JSONObject obj = new JSONObject(response);

                        String Message = obj.getString("Message");
                        int Status = obj.getInt("Status");

                        if (Status == 1) {

                            // Profile and coach data come from validateMobileResponse, not from
                            // this reply, so the profile stored is the one returned at OTP
                            // verification.
                            Login4.getprofiledata(validateMobileResponse);

                            if (!ConstantsValue.FK_PurchasePlanId.equals("0")) {
                                Login4.getCoachData(validateMobileResponse);
                            }

                            // newpassword still holds the typed text even though the dialog was
                            // dismissed before the request.
                            ConstantsValue.Password = newpassword.getText().toString();
                            ConstantsValue.PlainPassword = ConstantsValue.Password;
                            Splash0.db.execSQL("UPDATE " + Tablecreation.UserInfo + " SET Password=?,PlainPassword=?",
                                    new Object[]{"", ""});

                            // As in Login_With_Pass, this screen finishes once MainActivity
                            // starts.
                            activity.startActivity(new Intent(activity, MainActivity.class));
                            activity.finish();

                        } else {
                            Utility.showNormaredltoast(Message, Login3.this);
                        }
                    }
                } catch (JSONException e) {
                    if (customProgress.isShowing()) {
                        customProgress.dismiss();
                    }
                    Utility.showToastred(R.string.pleasetryagain, activity);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                // Same status-code mapping as in Login_With_Pass.
                if (customProgress.isShowing()) {
                    customProgress.dismiss();
                }
                if (statusCode == 201) {
                    Utility.showToastred(R.string.invalidcredentials, activity);
                }
                if (statusCode == 204) {
                    Utility.getcurrectdata(content);
                    Utility.showNormaredltoast(Utility.response, activity);
                } else if (statusCode == 400) {
                    Utility.getcurrectdata(content);
                    Utility.showNormaredltoast(Utility.response, activity);
                } else if (statusCode == 401) {
                    Utility.getcurrectdata(content);
                    Utility.showNormaredltoast(Utility.response, activity);
                } else if (statusCode == 403) {
                    Utility.showToastred(R.string.forbidden, activity);
                } else if (statusCode == 404) {
                    Utility.showToastred(R.string.servicenotfound, activity);
                } else if (statusCode == 405) {
                    Utility.showToastred(R.string.methodnotallowed, activity);
                } else if (statusCode == 500) {
                    Utility.showToastred(R.string.somethingwentwrongatserverend, activity);
                } else {
                    Utility.showToastred(R.string.internetorservereerror, activity);
                }
            }
        });
    }
}
