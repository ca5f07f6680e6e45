/*
 * Shows and sends chat messages between the signed-in user and the dietitian held in
 * ConstantsValue, using the shared Splash0.db table as the store between screen and server.
 * onCreate asks for the thread through Get_dietitian_message and draws the current table at once
 * with getSMS. The send button stores the new row, then Send_dietitian_message uploads today's
 * pending rows. On a successful upload it marks them uploaded and fetches again. Every network
 * callback ends by calling getSMS, so the list is rebuilt from the table whatever the outcome.
 */
package com.myproject.urbanfitapplication.mycoach;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.mycoach.model.SMSListview;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.other_screen.MainActivity;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.CustomProgress;
import com.myproject.urbanfitapplication.utils.EndPoints;
import com.myproject.urbanfitapplication.utils.Tablecreation;
import com.myproject.urbanfitapplication.utils.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Chat screen between the user and the dietitian. The list always shows the local SQLite table,
 * never the server reply directly. Sent messages are queued in the table as pending, and each
 * successful fetch replaces the uploaded rows with the server's copy; rows still pending upload
 * are kept.
 */
public class DietitianMsg extends Activity {
    TextView dietitianprofileTV;
    ImageView dietitianprofileIV;
    LinearLayout dietitianprofileLV;
    ListView messageLV;
    /**
     * Replaced with a new list on each getSMS call, and the adapter made in that call keeps a
     * reference to it.
     */
    ArrayList<SMSListview> messageList = new ArrayList<SMSListview>();
    ImageView ham_iconIV, sendBT;
    CustomProgress pd;
    EditText msgET;
    MyAdapter adapter1;
    /**
     * Rebuilt on every send, so each request carries only the pending rows found by that send's
     * query, not rows from earlier sends.
     */
    JSONArray Transactionsarray1 = new JSONArray();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dietitian_msg);
        // The screen can be opened when Splash0 has not set the shared database, so it is opened
        // here under the same name before any query runs.
        if (Splash0.db == null) {

            Splash0.db = openOrCreateDatabase(
                    ConstantsValue.DBanme, MODE_PRIVATE, null);
        }
        pd = new CustomProgress(this, R.drawable.progress);
        dietitianprofileTV=(TextView)findViewById(R.id.dietitianname);

        dietitianprofileIV=(ImageView)findViewById(R.id.dietitiannameiv);
        dietitianprofileLV=(LinearLayout)findViewById(R.id.dietitiannamelv);

        messageLV = (ListView) findViewById(R.id.lvProducts);
        ham_iconIV=(ImageView)findViewById(R.id.ham_icon);
        msgET=(EditText)findViewById(R.id.typeamsg);
        sendBT=(ImageView)findViewById(R.id.imageView1);

        // A path shorter than five characters is treated as no image, and the ImageView keeps
        // whatever the layout gives it.
        if(ConstantsValue.DI_ProfileImage.length()>=5) {
            Glide.with(getApplicationContext()).load(ConstantsValue.DI_ProfileImage).thumbnail(0.5f).into(dietitianprofileIV);
        }

        // Goes back to MainActivity with Navigation set to "coachd" and finishes this activity, so
        // it is not left on the back stack.
        ham_iconIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent navigation = new Intent(DietitianMsg.this, MainActivity.class);
                navigation.putExtra("Navigation", "coachd");

                startActivity(navigation);
                DietitianMsg.this.finish();
            }
        });


        dietitianprofileTV.setText(ConstantsValue.DI_FirstName+" "+ConstantsValue.DI_LastName);

        dietitianprofileLV.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {


                Intent intent = new Intent(getApplicationContext(), DietitianProfile.class);
                startActivity(intent);


            }
        });
        // When offline, a toast is shown and the list is filled from the local table.
        if (!Utility.isOnline(this)) {


            Utility.showToastred(R.string.nonetworkconnection, DietitianMsg.this);
            getSMS();
        } else {

            // The fetch is asynchronous, so the getSMS call after it shows the cached rows at once
            // and the callbacks redraw when the reply arrives.
            RequestParams params = new RequestParams();
            params.put("dietitiaId", "" + ConstantsValue.DI_PK_PersonID);
            params.put("userid", "" + Splash0.userSession.getUserId());
            params.put("DeviceId", ConstantsValue.DeviceId);
            params.put("DeviceType", ConstantsValue.DEVICETYPE);
            params.put("version", ConstantsValue.versionNo);


            Get_dietitian_message(params, DietitianMsg.this);
            getSMS();

        }


        sendBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty field only shows a toast, and nothing is stored or sent.
                if (msgET.getText().toString().length()==0){
                    Utility.showToastred(R.string.typeamsg, DietitianMsg.this);

                }
                else {

                    // When offline the message is neither stored nor sent, and the typed text
                    // stays in the field.
                    if (!Utility.isOnline(DietitianMsg.this)) {


                        Utility.showToastred(R.string.nonetworkconnection, DietitianMsg.this);
                    } else {


                        String mytime = Utility.getcurrenttime();
                        // store the message locally as not yet uploaded
                        Splash0.db.execSQL("INSERT INTO " + Tablecreation.Get_DietitiaSMS + " "
                                + "(msg ,readstatus,frommsg,msgtime,msgdate,uploadstatus)"
                                + " VALUES" + "(?,'N','U',?,?,'N')" +
                                ";",
                                new Object[]{msgET.getText().toString(), mytime, ConstantsValue.TodayDate});



                        msgET.setText("");
                        // Picks up every row still pending for today, not just the one inserted
                        // above, so messages from an earlier failed request go out again with this
                        // one. Pending rows dated on other days are not selected.
                        Cursor smssendsqlcursor = Splash0.db
                                .rawQuery("SELECT msg,msgtime,msgdate FROM "
                                        + Tablecreation.Get_DietitiaSMS + " WHERE uploadstatus='N' AND msgdate='" + ConstantsValue.TodayDate + "'", null);
                        if (smssendsqlcursor.getCount() != 0) {
                            Transactionsarray1 = new JSONArray();
                            while (smssendsqlcursor.moveToNext()) {
                                // Each row becomes one JSON object. For example, two pending rows
                                // at 10:01 and 10:05 give an array of two objects, both with
                                // frommsg "U" and the same userid and dietitiaId.
                                String smsTextstr, msgDateStr,msgTimeStr,useridStr,dietitianidStr;

                                smsTextstr = smssendsqlcursor.getString(0);
                                msgTimeStr = smssendsqlcursor.getString(1);
                                msgDateStr = smssendsqlcursor.getString(2);

                                useridStr =""+Splash0.userSession.getUserId();
                                dietitianidStr =""+ ConstantsValue.DI_PK_PersonID;

                                JSONObject jsonobj = new JSONObject();
                                try {
                                    jsonobj.put("trscdate", msgDateStr);
                                    jsonobj.put("userid", useridStr);
                                    jsonobj.put("msg", smsTextstr);
                                    jsonobj.put("dietitiaId", dietitianidStr);
                                    jsonobj.put("msgtime", msgTimeStr);
                                    jsonobj.put("frommsg", "U");


                                    Transactionsarray1.put(jsonobj);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            Log.d("AMS", Transactionsarray1.toString());
                            RequestParams rp = new RequestParams();

                            // The whole batch goes as one JSON string in the "JSON" field, beside
                            // the device fields.
                            rp.put("JSON", Transactionsarray1.toString());

                            rp.put("DeviceId", ConstantsValue.DeviceId);
                            rp.put("DeviceType", ConstantsValue.DEVICETYPE);
                            rp.put("version", ConstantsValue.versionNo);
                            Send_dietitian_message(rp, DietitianMsg.this);
                        }
                        // getSMS runs right away, so the new row shows in the list before the
                        // server answers.
                        smssendsqlcursor.close();

                        getSMS();


                    }

                }
            }

        });

    }



    /**
     * Uploads a batch built in onCreate's send handler and syncs the table with the reply. Status
     * 1 marks the echoed rows as uploaded and starts a fresh fetch. Status 0, or any other status,
     * deletes today's pending rows. A missing status is read as 0.
     */
    public void Send_dietitian_message(RequestParams rp, Activity activity) {

        AsyncHttpClient client = new AsyncHttpClient();
        // Gives up after 40000 ms, which ends in onFailure.
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization,
                EndPoints.Authorizationvalue_U);
        client.post(EndPoints.Send_dietitian_message, rp,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(final String response) {
                        // called when response HTTP status is "200 OK"

                        if (response != null) {
                            // If the reply is not JSON or has no DietitiaSMS array, the catch only
                            // redraws the list and the pending rows stay in the table. A null
                            // response changes nothing.
                            try {
                                final JSONObject jsons = new JSONObject(
                                        response);

                                final JSONArray DietitiaSMSArray = jsons
                                        .getJSONArray("DietitiaSMS");
                                // The status check, the table writes and the redraw all run on the
                                // UI thread.
                                runOnUiThread(new Runnable() {

                                    public void run() {
                                        int success = 0;
                                        try {
                                            // If TAG_SUCCESS is missing, success stays 0 and the
                                            // pending rows for today are deleted below.
                                            success = jsons.getInt(ConstantsValue.TAG_SUCCESS);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        if (success == 1) {
                                            // An empty array with status 1 marks nothing as
                                            // uploaded, so the rows stay pending and are sent
                                            // again by the next send today.
                                            if ((DietitiaSMSArray.toString().equals("[]"))) {

                                               Utility.showToastred(R.string.errorinadd, DietitianMsg.this);
                                            } else {
                                                try {
                                                    for (int i = 0; i < DietitiaSMSArray.length(); i++) {
                                                        JSONObject c = DietitiaSMSArray.getJSONObject(i);
                                                        String msgtime = c.getString("msgtime");
                                                        String smsdatesqlstr = c.getString("trscdate");


                                                        // Rows are matched only on time and date as echoed
                                                        // by the server, so every local row sharing that
                                                        // pair is marked, whether or not its text differs.
                                                        Splash0.db.execSQL("UPDATE " + Tablecreation.Get_DietitiaSMS + " SET uploadstatus = 'Y'  WHERE msgtime=? AND msgdate=?",
                                                                new Object[]{msgtime, smsdatesqlstr});


                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                            }


                                            // The list is redrawn first, then a new fetch replaces
                                            // the rows just marked 'Y' with the server's own
                                            // copies.
                                            getSMS();
                                            RequestParams params = new RequestParams();
                                            params.put("dietitiaId", "" + ConstantsValue.DI_PK_PersonID);
                                            params.put("userid", "" + Splash0.userSession.getUserId());
                                            params.put("DeviceId", ConstantsValue.DeviceId);
                                            params.put("DeviceType", ConstantsValue.DEVICETYPE);
                                            params.put("version", ConstantsValue.versionNo);

                                            Get_dietitian_message(params, DietitianMsg.this);


                                        } else if (success == 0) {

                                         // The rejected rows are removed for good, so the typed
                                         // text is lost rather than retried.
                                         Utility.showToastred(R.string.error, DietitianMsg.this);
                                            Splash0.db
                                                    .execSQL("DELETE FROM "
                                                            + Tablecreation.Get_DietitiaSMS
                                                            + " WHERE uploadstatus='N' AND msgdate='" + ConstantsValue.TodayDate + "'");

                                            getSMS();

                                        } else {

                                            Utility.showToastred(R.string.serviceorinterneterror, DietitianMsg.this);
                                            Splash0.db
                                                    .execSQL("DELETE FROM "
                                                            + Tablecreation.Get_DietitiaSMS
                                                            + " WHERE uploadstatus='N' AND msgdate='" + ConstantsValue.TodayDate + "'");

                                            getSMS();
                                        }


                                    }
                                });


                            } catch (JSONException e) {
                                // The catch is reached only before the runnable is queued, so the
                                // table is left as it was.
                                getSMS();
                                e.printStackTrace();


                            }
                        }

                    }

                    // On a timeout or HTTP error the pending rows are kept, and today's next send
                    // will include them.
                    @Override
                    public void onFailure(int statusCode, Throwable error,
                                          String content) {
                        // called when the request fails

                        getSMS();

                    }
                });

    }




    /**
     * Loads the dietitian thread and rewrites the uploaded part of the table with it. rp is sent
     * as given, and activity is not used.
     */
    public void Get_dietitian_message(RequestParams rp, Activity activity) {

        // The row count decides the spinner: an empty table shows the progress dialog for the
        // first load, while a table with rows keeps showing its cached messages without it.
        Cursor getsmssql = Splash0.db.rawQuery("SELECT id,msg,frommsg,msgtime,msgdate FROM "
                + Tablecreation.Get_DietitiaSMS + " ORDER BY id ASC", null);
        int smsrowcount = getsmssql.getCount();
        getsmssql.close();
        if (smsrowcount == 0) {

            if (!pd.isShowing()) {
                pd.show();
            }
        }
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_U);
        client.post(EndPoints.Get_dietitian_message, rp,
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(final String response) {
                        // called when response HTTP status is "200 OK"
                        try {
                            // Any status other than 1 leaves the table untouched, and the cached
                            // messages are shown again.
                            if (response != null) {


                                JSONObject jsons = new JSONObject(
                                        response);


                                int success = 0;
                                success = jsons
                                        .getInt(ConstantsValue.TAG_SUCCESS);
                                if (success == 1) {
                                    JSONArray DietitiaSMSArray = jsons
                                            .getJSONArray("DietitiaSMS");

                                    // The uploaded rows are replaced by what the server returns.
                                    // Rows still waiting for upload are kept.
                                    Splash0.db.execSQL("DELETE FROM " + Tablecreation.Get_DietitiaSMS
                                            + " WHERE uploadstatus='Y'");
                                    String sql = "INSERT INTO "
                                            + Tablecreation.Get_DietitiaSMS
                                            + "(msg,readstatus,frommsg,msgtime,msgdate,uploadstatus)"

                                            + " VALUES"
                                            + " (?,?,?,?,?,?)";
                                    // One compiled statement is bound again for each server row,
                                    // and clearBindings empties it between rows.
                                    SQLiteStatement insert = Splash0.db
                                            .compileStatement(sql);
                                    // Rows are inserted, in a transaction begun and ended here as
                                    // TrainerMsg does, only when the server array's text is not "[[]]".
                                    try {
                                    if (!DietitiaSMSArray.toString().equals("[[]]")) {
                                        Splash0.db.beginTransaction();
                                        try {
                                        // If a server object lacks a field, getString throws. The
                                        // transaction then ends without being marked successful,
                                        // so the inserts made so far roll back. The DELETE above
                                        // ran outside the transaction and stays.
                                        for (int i = 0; i < DietitiaSMSArray
                                                .length(); i++) {
                                            JSONObject c = DietitiaSMSArray
                                                    .getJSONObject(i);
                                            String SMSMsgStr = c.getString("msg");
                                            String frommsgstr = c.getString("frommsg");
                                            String msgTimeStr = c.getString("msgtime");
                                            String msgdateStr = c.getString("msgdate");
                                            insert.bindString(1, SMSMsgStr);
                                            // Server rows are stored as already read and already
                                            // uploaded, so the next fetch deletes and replaces
                                            // them too.
                                            insert.bindString(2, "Y");
                                            insert.bindString(3, frommsgstr);
                                            insert.bindString(4, msgTimeStr);
                                            insert.bindString(5, msgdateStr);
                                            insert.bindString(6, "Y");
                                            insert.execute();
                                            insert.clearBindings();

                                        }


                                        Splash0.db.setTransactionSuccessful();
                                        } finally {
                                        Splash0.db.endTransaction();
                                        }
                                    }
                                    } finally {
                                        // Closed in finally so the statement is released even when
                                        // the loop throws.
                                        insert.close();
                                    }


                                }


                            }


                            // Every path ends by closing the spinner if it is open and redrawing
                            // from the table.
                            if (pd.isShowing()) {
                                pd.dismiss();
                            }
                            getSMS();


                        } catch (JSONException e) {
                            if (pd.isShowing()) {
                                pd.dismiss();
                            }
                            getSMS();

                            e.printStackTrace();
                        }

                    }

                    // A failed fetch changes no rows, and the list shows what is already stored.
                    @Override
                    public void onFailure(int statusCode, Throwable error,
                                          String content) {
                        // called when the request fails
                        if (pd.isShowing()) {
                            pd.dismiss();
                        }
                        getSMS();
                    }
                });

    }

    /**
     * Rebuilds the whole list from the table in id order and gives the ListView a new adapter. It
     * is called after every insert, update or delete in this class.
     */
    public void getSMS() {

        messageList = new ArrayList<SMSListview>();
        Cursor getsmssql = Splash0.db.rawQuery("SELECT id,msg,frommsg,msgtime,msgdate FROM "
                + Tablecreation.Get_DietitiaSMS + " ORDER BY id ASC", null);

        while (getsmssql.moveToNext()) {
            String idStr = getsmssql.getString(0);
            String msgStr = getsmssql.getString(1);
            String frommsgStr = getsmssql.getString(2);
            String msgtimeStr = getsmssql.getString(3);
            String msgdateStr = getsmssql.getString(4);


            messageList.add(new SMSListview(idStr, msgStr, frommsgStr, msgtimeStr, msgdateStr));

        }
        getsmssql.close();


        // Every row in the table is marked read as soon as it has been drawn once, including the
        // user's own.
        Splash0.db.execSQL("UPDATE " + Tablecreation.Get_DietitiaSMS + " SET readstatus = 'Y'");


        adapter1 = new MyAdapter(DietitianMsg.this, messageList);
        messageLV.setAdapter(adapter1);
    }




    /**
     * Draws each SMSListview row as either a dietitian bubble or a user bubble, taken from the
     * list passed to the constructor.
     */
    public class MyAdapter extends BaseAdapter {
        private final ArrayList<SMSListview> mDisplayedValues;
        LayoutInflater inflater;

        MyAdapter(Context context, ArrayList<SMSListview> displayedValues) {
            mDisplayedValues = displayedValues;
            inflater = LayoutInflater.from(context);

        }

        @Override
        public int getCount() {
            return mDisplayedValues.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position rather than the SMSListview, so callers of getItem get an
            // Integer.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // Views are reused by the ListView, and the holder saves the findViewById lookups on
            // each reuse.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.sms_list, null);
                holder.smsnoTV = (TextView) convertView.findViewById(R.id.smsno);
                holder.smsmsgTV = (TextView) convertView.findViewById(R.id.smsmsg);
                holder.smsmsgTV1 = (TextView) convertView.findViewById(R.id.smsmsg1);
                holder.smsmsglV = (LinearLayout) convertView.findViewById(R.id.smsmsglv);
                holder.smsmsglV1 = (LinearLayout) convertView.findViewById(R.id.smsmsg1lv);
                holder.msgtimeA = (TextView) convertView.findViewById(R.id.msgtimenew);
                holder.msgtimeS = (TextView) convertView.findViewById(R.id.msgtime1new);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.smsnoTV.setText(mDisplayedValues.get(position).ID);
            // Both bubbles are made visible first because a reused view may still have one hidden
            // from its previous row. The branch below then hides the bubble not used.
            holder.smsmsglV.setVisibility(View.VISIBLE);
            holder.smsmsglV1.setVisibility(View.VISIBLE);

            // "A" marks a message from the dietitian, anything else is from the user
            if (mDisplayedValues.get(position).frommsg.equals("A")) {
                holder.smsmsgTV.setText(mDisplayedValues.get(position).SMSMSG);
                // The time shown is the stored date and time joined by a space, for example
                // "2024-01-05 10:01" when the stored strings look like that.
                holder.msgtimeA.setText(mDisplayedValues.get(position).msgdate+" "+mDisplayedValues.get(position).msgtime);

                holder.smsmsglV1.setVisibility(View.GONE);

            } else {
                holder.smsmsgTV1.setText(mDisplayedValues.get(position).SMSMSG);
                holder.msgtimeS.setText(mDisplayedValues.get(position).msgdate+" "+mDisplayedValues.get(position).msgtime);

                holder.smsmsglV.setVisibility(View.GONE);
            }

            return convertView;
        }

        /**
         * Holds the views of one inflated sms_list row, stored as the view's tag.
         */
        private class ViewHolder {

            TextView smsnoTV,msgtimeA,msgtimeS,smsmsgTV, smsmsgTV1;
            LinearLayout smsmsglV, smsmsglV1;
        }

    }

}
