/*
 * Runs a chat between the user and their trainer, backed by the local Get_TrainerSMS table, which
 * both holds the conversation and queues outgoing text. A row has uploadstatus 'N' while it waits
 * to be sent and 'Y' once the server has it. getSMS redraws the list from that table and marks
 * every row read. onCreate shows the cached rows and, when online, calls Get_trainer_message to
 * swap the uploaded rows for the server copy. Sending stores a pending row, posts all of today's
 * pending rows through Send_trainer_message, and on success marks them uploaded and fetches the
 * conversation again.
 */
package com.myproject.urbanfitapplication.mycoach;

import android.annotation.SuppressLint;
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

public class TrainerMsg extends Activity{

    TextView trainerprofileTV;
    EditText msgET;
    ImageView trainerprofileIV, sendBT, ham_iconIV;
    LinearLayout trainerprofileLV;
    ListView messageLV;
    /**
     * adapter1 and messageList are replaced as a whole by each getSMS call, never changed in
     * place.
     */
    MyAdapter adapter1;
    ArrayList<SMSListview> messageList = new ArrayList<>();
    /**
     * Holds the batch built by the most recent send click; it is set to a new empty array just
     * before each batch is filled.
     */
    JSONArray Transactionsarray1 = new JSONArray();
    /**
     * Shown only for a first load into an empty table, and dismissed on every reply path of
     * Get_trainer_message.
     */
    CustomProgress pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.trainer_msg);
        if (Splash0.db == null) {
            Splash0.db = TrainerMsg.this.openOrCreateDatabase(ConstantsValue.DBanme, MODE_PRIVATE, null);
        }
        pd = new CustomProgress(this, R.drawable.progress);
        trainerprofileTV = (TextView) findViewById(R.id.dietitianname);
        trainerprofileIV = (ImageView) findViewById(R.id.dietitiannameiv);
        trainerprofileLV = (LinearLayout) findViewById(R.id.dietitiannamelv);
        messageLV = (ListView) findViewById(R.id.lvProducts);
        msgET = (EditText) findViewById(R.id.typeamsg);
        sendBT = (ImageView) findViewById(R.id.imageView1);
        ham_iconIV = (ImageView) findViewById(R.id.ham_icon);
        // The trainer photo follows the same rule as the profile screens: a URL shorter than five
        // characters is not loaded.
        if (ConstantsValue.TI_ProfileImage.length() >= 5)
            Glide.with(getApplicationContext()).load(ConstantsValue.TI_ProfileImage).thumbnail(0.5f).into(trainerprofileIV);
        ham_iconIV.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent ii = new Intent(TrainerMsg.this, MainActivity.class);
                ii.putExtra("Navigation", "coachd");
                startActivity(ii);
                finish();
            }
        });
        trainerprofileTV.setText(ConstantsValue.TI_FirstName + " " + ConstantsValue.TI_LastName);
        // The name text and its surrounding layout both open TrainerProfile. This activity is not
        // finished, so Back returns to the chat.
        trainerprofileTV.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(getApplicationContext(),
                        TrainerProfile.class);
                startActivity(intent);
            }
        });
        trainerprofileLV.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(getApplicationContext(),
                        TrainerProfile.class);
                startActivity(intent);
            }
        });
        // When offline, a toast is shown and the list is filled from the local table.
        if (!Utility.isOnline(TrainerMsg.this)) {
            Utility.showToastred(R.string.nonetworkconnection, TrainerMsg.this);
            getSMS();
        } else {
            // The fetch names the trainer and the user and adds the device fields. getSMS runs
            // right after the request starts, so cached rows show at once and are drawn again when
            // the reply arrives.
            RequestParams requestParams = new RequestParams();
            requestParams.put("trainerId", ConstantsValue.TI_PK_PersonID);
            requestParams.put("userid", Splash0.userSession.getUserId() + "");
            requestParams.put("DeviceId", ConstantsValue.DeviceId);
            requestParams.put("DeviceType", ConstantsValue.DEVICETYPE);
            requestParams.put("version", ConstantsValue.versionNo);
            Get_trainer_message(requestParams, TrainerMsg.this);
            getSMS();
        }

        sendBT.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Empty input is rejected before the network check. Only the length is tested, so
                // text made of spaces is still sent.
                if (msgET.getText().toString().length() == 0) {
                    Utility.showToastred(R.string.typeamsg, TrainerMsg.this);
                    return;
                }
                // When offline, nothing is stored, so the typed text stays in the box and nothing
                // is queued.
                if (!Utility.isOnline(TrainerMsg.this)) {
                    Utility.showToastred(R.string.nonetworkconnection, TrainerMsg.this);
                } else {
                    // The message is stored first as pending ('N') and unread, with frommsg 'S' so
                    // the adapter puts it in the second bubble. It is stamped with the current
                    // time and ConstantsValue.TodayDate.
                    String currenttime = Utility.getcurrenttime();
                    Splash0.db.execSQL("INSERT INTO "
                            + Tablecreation.Get_TrainerSMS
                            + " (msg ,readstatus,frommsg,msgtime,msgdate,uploadstatus) VALUES(?,'N','S',?,?,'N');",
                            new Object[]{msgET.getText().toString(), currenttime, ConstantsValue.TodayDate});
                    msgET.setText("");
                    // The query takes every pending row dated today, not only the one just typed.
                    // Rows left pending by an earlier failed send go out in the same batch: one
                    // old pending row plus the new one gives a JSON array of two objects.
                    Cursor cd1 = Splash0.db.rawQuery("SELECT msg,msgtime,msgdate FROM " + Tablecreation.Get_TrainerSMS + " WHERE uploadstatus='N' AND msgdate='" + ConstantsValue.TodayDate + "'", null);
                    // When the query finds no rows, nothing is posted and the list is not redrawn.
                    if (cd1.getCount() != 0) {
                        Transactionsarray1 = new JSONArray();
                        while (cd1.moveToNext()) {
                            String msg = cd1.getString(0);
                            String msgtime = cd1.getString(1);
                            String msgdate = cd1.getString(2);
                            String userId = Splash0.userSession.getUserId() + "";
                            String personId = ConstantsValue.TI_PK_PersonID;
                            // Each object uses the server's field names: the stored date goes out
                            // as trscdate, and frommsg is always sent as "U" whatever the row
                            // holds.
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("trscdate", msgdate);
                                jsonObject.put("userid", userId);
                                jsonObject.put("msg", msg);
                                jsonObject.put("trainerId", personId);
                                jsonObject.put("msgtime", msgtime);
                                jsonObject.put("frommsg", "U");
                                Transactionsarray1.put(jsonObject);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        Log.d("AMS", Transactionsarray1.toString());
                        // The whole batch travels as one JSON string in the JSON parameter,
                        // together with the device fields.
                        RequestParams requestParams = new RequestParams();
                        requestParams.put("JSON", Transactionsarray1.toString());
                        requestParams.put("DeviceId", ConstantsValue.DeviceId);
                        requestParams.put("DeviceType", ConstantsValue.DEVICETYPE);
                        requestParams.put("version", ConstantsValue.versionNo);
                        Send_trainer_message(requestParams, TrainerMsg.this);
                        // Drawing here shows the new pending row at once, before the server
                        // answers.
                        getSMS();
                    }
                    // The cursor is closed after the request starts, since the batch has already
                    // been copied into the JSON array.
                    cd1.close();
                }
            }
        });

    }

    /**
     * Posts a batch of pending messages with a 40000 ms (40 s) timeout and the user authorization
     * header. On failure it only redraws, so the rows stay 'N' and are sent again by the next send
     * on the same date. A reply with success 1 marks the echoed rows uploaded and fetches the
     * conversation; any other success value deletes today's pending rows.
     */
    public void Send_trainer_message(RequestParams requestParams, final Activity activity) {
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_U);
        client.post(EndPoints.Send_trainer_message, requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int arg0, Throwable arg1, String arg2) {
                getSMS();
            }

            @Override
            public void onSuccess(final String arg1) {
                if (arg1 != null) {
                    try {
                        JSONObject jsonobject = new JSONObject(arg1);
                        final int success;
                        // A missing or non-numeric success key, or a missing TrainerSMS array,
                        // throws JSONException. The catch below then skips all handling and the
                        // pending rows stay as they are.
                        success = jsonobject.getInt(ConstantsValue.TAG_SUCCESS);
                        final JSONArray TrainerSMSArray = jsonobject.getJSONArray("TrainerSMS");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (success == 1) {
                                    // An empty echoed array means no row is confirmed: a toast
                                    // reports it and the rows stay pending, though the refresh
                                    // below still runs.
                                    if (TrainerSMSArray.toString().equals("[]")) {
                                        Utility.showToastred(R.string.errorinadd, TrainerMsg.this);
                                    } else {
                                        try {
                                            for (int i = 0; i < TrainerSMSArray.length(); i++) {
                                                JSONObject obj = TrainerSMSArray.getJSONObject(i);
                                                String msgtime = obj.getString("msgtime");
                                                String msgdatetime = obj.getString("trscdate");
                                                // Rows are matched by msgtime and by msgdate taken
                                                // from trscdate, so the server must echo both
                                                // strings exactly. Two pending rows with the same
                                                // time and date are both marked by one entry. If one
                                                // entry fails to parse, the loop stops and later
                                                // entries stay pending.
                                                Splash0.db.execSQL("UPDATE " + Tablecreation.Get_TrainerSMS
                                                        + " SET uploadstatus='Y' WHERE msgtime=? AND msgdate=?",
                                                        new Object[]{msgtime, msgdatetime});
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // After success the list is redrawn and the full conversation
                                    // is fetched again, which replaces the uploaded rows with the
                                    // server copy.
                                    getSMS();
                                    RequestParams requestParams = new RequestParams();
                                    requestParams.put("trainerId", ConstantsValue.TI_PK_PersonID);
                                    requestParams.put("userid", Splash0.userSession.getUserId() + "");
                                    requestParams.put("DeviceId", ConstantsValue.DeviceId);
                                    requestParams.put("DeviceType", ConstantsValue.DEVICETYPE);
                                    requestParams.put("version", ConstantsValue.versionNo);
                                    Get_trainer_message(requestParams, TrainerMsg.this);
                                } else if (success == 0) {
                                    Utility.showToastred(R.string.error, TrainerMsg.this);
                                    // Both non-success branches delete every pending row dated
                                    // today, so the unsent text leaves the chat and is not
                                    // retried. Only the toast text differs between success 0 and
                                    // any other value.
                                    Splash0.db.execSQL("DELETE FROM " + Tablecreation.Get_TrainerSMS
                                            + " WHERE uploadstatus='N' AND msgdate='" + ConstantsValue.TodayDate + "'");
                                    getSMS();
                                }else {
                                    Utility.showToastred(R.string.serviceorinterneterror, TrainerMsg.this);
                                    Splash0.db.execSQL("DELETE FROM " + Tablecreation.Get_TrainerSMS
                                            + " WHERE uploadstatus='N' AND msgdate='" + ConstantsValue.TodayDate + "'");
                                    getSMS();
                                }
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Fetches the whole conversation and replaces the uploaded rows of the local table with it;
     * pending rows are kept.
     */
    public void Get_trainer_message(RequestParams requestParams,
                                    final Activity activity) {
        // only show the progress dialog when there are no cached messages yet
        Cursor c = Splash0.db.rawQuery("SELECT id,msg,frommsg,msgtime,msgdate FROM " + Tablecreation.Get_TrainerSMS + " ORDER BY id ASC", null);
        if (c.getCount() == 0) {
            if (!pd.isShowing()) {
                pd.show();
            }
        }
        c.close();
        // Uses the same client settings as the send: 40-second timeout and the user authorization
        // header.
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_U);
        client.post(EndPoints.Get_trainer_message, requestParams, new AsyncHttpResponseHandler() {
            @Override
            public void onFailure(int arg0, Throwable arg1, String arg2) {
                // On failure the dialog is closed and the cached rows are drawn again; the table
                // is not changed.
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                getSMS();
            }

            @Override
            public void onSuccess(String arg1) {

                try {
                    if (arg1 != null) {
                        JSONObject jsonobject = new JSONObject(arg1);
                        // Only success 1 changes the table. Any other value, or a null body, goes
                        // straight on to close the dialog and redraw.
                        int success = jsonobject.getInt(ConstantsValue.TAG_SUCCESS);
                        if (success == 1) {
                            JSONArray TrainerSMSArray = jsonobject.getJSONArray("TrainerSMS");
                            // Only the exact text "[[]]" skips the refresh. Any other array,
                            // including "[]", clears the uploaded rows and reloads them from the
                            // array, so "[]" leaves only pending rows.
                            if (!TrainerSMSArray.toString().equals("[[]]")) {
                                // The delete keeps pending 'N' rows not yet uploaded. Every
                                // row inserted below is stored as read and uploaded ('Y').
                                Splash0.db.execSQL("DELETE FROM " + Tablecreation.Get_TrainerSMS
                                        + " WHERE uploadstatus='Y'");
                                // All inserts run in one transaction through one compiled
                                // statement reused for each row, with clearBindings resetting its
                                // parameters between rows. If a JSONException is thrown partway
                                // through, the catch ends the transaction without
                                // setTransactionSuccessful, so the inserts from this reply are
                                // rolled back.
                                Splash0.db.beginTransaction();
                                String SQLQu = "INSERT INTO "
                                        + Tablecreation.Get_TrainerSMS
                                        + "(msg,"
                                        + "readstatus,frommsg,msgtime,msgdate,uploadstatus) "
                                        + "VALUES (?,?,?,?,?,?)";
                                SQLiteStatement insert = Splash0.db
                                        .compileStatement(SQLQu);
                                for (int i = 0; i < TrainerSMSArray.length(); i++) {
                                    JSONObject e = TrainerSMSArray
                                            .getJSONObject(i);
                                    // getString throws when an element lacks msg, frommsg, msgtime
                                    // or msgdate, which sends control to the catch block.
                                    String msg = e.getString("msg");
                                    String frommsg = e.getString("frommsg");
                                    String msgtime = e.getString("msgtime");
                                    String msgdate = e.getString("msgdate");
                                    insert.bindString(1, msg);
                                    insert.bindString(2, "Y");
                                    insert.bindString(3, frommsg);
                                    insert.bindString(4, msgtime);
                                    insert.bindString(5, msgdate);
                                    insert.bindString(6, "Y");
                                    insert.execute();
                                    insert.clearBindings();
                                }
                                Splash0.db.setTransactionSuccessful();
                                Splash0.db.endTransaction();
                                insert.close();
                            }
                        }
                    }
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    getSMS();
                } catch (JSONException e1) {
                    // The transaction is ended only when one is open, because the exception can
                    // also come from parsing before beginTransaction was reached.
                    if (Splash0.db.inTransaction()) {
                        Splash0.db.endTransaction();
                    }
                    if (pd.isShowing()) {
                        pd.dismiss();
                    }
                    getSMS();
                    e1.printStackTrace();
                }

            }
        });
    }

    /**
     * Reads every row in ascending id order into a new list, marks all rows read, and attaches a
     * new adapter. It is the one place the list view gets its data, so every path that changes the
     * table calls it afterwards.
     */
    public void getSMS() {
        messageList = new ArrayList<SMSListview>();
        Cursor c = Splash0.db.rawQuery("SELECT id,msg,frommsg,msgtime,msgdate FROM " + Tablecreation.Get_TrainerSMS + " ORDER BY id ASC", null);
        while (c.moveToNext()) {
            String id = c.getString(0);
            String msg = c.getString(1);
            String frommsg = c.getString(2);
            String msgtime = c.getString(3);
            String msgdate = c.getString(4);
            messageList.add(new SMSListview(id, msg, frommsg, msgtime,msgdate));
        }
        c.close();
        // The update has no WHERE clause, so every row, including rows just fetched or still
        // pending, ends up read after each redraw.
        Splash0.db.execSQL("UPDATE " + Tablecreation.Get_TrainerSMS
                + " SET readstatus='Y'");
        adapter1 = new MyAdapter(TrainerMsg.this, messageList);
        messageLV.setAdapter(adapter1);
    }

    /**
     * Draws one row per SMSListview in the list given at construction. getItem and getItemId both
     * return the position, so callers get an index and not the message object.
     */
    public class MyAdapter extends BaseAdapter {

        private final ArrayList<SMSListview> mDisplayedValues;
        LayoutInflater inflater;

        MyAdapter(Context context, ArrayList<SMSListview> messageList) {
            this.mDisplayedValues = messageList;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mDisplayedValues.size();
        }

        @Override
        public Object getItem(int position) {

            return position;
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // A new row view is inflated and its children looked up only when the list has none to
            // reuse; otherwise the cached holder is taken from the view's tag.
            if (convertView == null) {
                holder = new ViewHolder();

                convertView = inflater.inflate(R.layout.sms_list, null);
                holder.smsnoTV = (TextView) convertView
                        .findViewById(R.id.smsno);
                holder.smsmsgTV = (TextView) convertView
                        .findViewById(R.id.smsmsg);
                holder.smsmsgTV1 = (TextView) convertView
                        .findViewById(R.id.smsmsg1);
                holder.smsmsglV = (LinearLayout) convertView.findViewById(R.id.smsmsglv);
                holder.smsmsglV1 = (LinearLayout) convertView.findViewById(R.id.smsmsg1lv);
                holder.msgtimeA = (TextView) convertView.findViewById(R.id.msgtimenew);
                holder.msgtimeS = (TextView) convertView.findViewById(R.id.msgtime1new);

                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The hidden row number shows the table id kept from the cursor.
            holder.smsnoTV.setText(mDisplayedValues.get(position).ID);

            // Both bubbles are made visible first because a reused row may still have one hidden
            // from the message it showed before.
            holder.smsmsglV.setVisibility(View.VISIBLE);
            holder.smsmsglV1.setVisibility(View.VISIBLE);
            // messages marked "A" go in the first bubble, all others in the second
            if (mDisplayedValues.get(position).frommsg.equals("A")) {
                holder.smsmsgTV.setText(mDisplayedValues.get(position).SMSMSG);
                holder.msgtimeA.setText(mDisplayedValues.get(position).msgdate + " " + mDisplayedValues.get(position).msgtime);
                holder.smsmsglV1.setVisibility(View.GONE);
            } else {
                holder.smsmsgTV1.setText(mDisplayedValues.get(position).SMSMSG);
                holder.msgtimeS.setText(mDisplayedValues.get(position).msgdate + " " + mDisplayedValues.get(position).msgtime);
                holder.smsmsglV.setVisibility(View.GONE);
            }
            return convertView;
        }

        /**
         * Holds the child views found at inflation, so a reused row needs no further findViewById
         * calls.
         */
        private class ViewHolder {
            TextView smsnoTV, smsmsgTV, smsmsgTV1, msgtimeA, msgtimeS;
            LinearLayout smsmsglV, smsmsglV1;
        }
    }
}
