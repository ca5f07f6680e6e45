/*
 * Lets the user pick a date from tomorrow on, lists the slots for that date and books one.
 * loadSlots rebuilds the slot list and its labels from the local tables each time the date changes
 * or a booking succeeds. The book button reads the checked row by its position in that same list.
 * bookCall posts the request with an authorization header, stores the slot locally on acceptance
 * and reloads. Back navigation opens MainActivity instead of returning to the previous screen.
 */
package com.myproject.urbanfitapplication.mycoach;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.mycoach.model.SlotDetailList1;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.other_screen.MainActivity;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.CustomProgress;
import com.myproject.urbanfitapplication.utils.EndPoints;
import com.myproject.urbanfitapplication.utils.Tablecreation;
import com.myproject.urbanfitapplication.utils.Utility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Books a call with the dietitian. The free slots are the AppointmentSlotNew rows (filled by the
 * master-data sync); a slot already booked for the chosen date is listed as booked. A booking is
 * sent with the AppointmentBooked endpoint and, once the server accepts it, kept in the
 * booked-call table. TrainerBookedCall is the same screen for the trainer.
 */
public class DietitianBookedCall extends Activity {

    // TrainerBookedCall sets its own values in its constructor.
    String bookedtable = Tablecreation.DietitiaBookedCall;
    /**
     * Sent as the typeval parameter of every booking made from this screen.
     */
    String typeval = "D";
    String calltitle = "Book a Call with Dietitian";
    /**
     * Copied from ConstantsValue when the activity object is created, so a later change to
     * DI_PK_PersonID is not seen here.
     */
    String personid = ConstantsValue.DI_PK_PersonID;

    ImageView ham_iconIV;
    TextView dateTV, titleTV;
    ListView slotLV;
    Button bookBT;
    /**
     * Rebuilt by loadSlots in the same order as the list labels, so a checked list position
     * indexes straight into it.
     */
    List<SlotDetailList1> slotList;
    CustomProgress customProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coach_booked_call);
        if (Splash0.db == null) {
            Splash0.db = openOrCreateDatabase(ConstantsValue.DBanme, MODE_PRIVATE, null);
        }
        customProgress = new CustomProgress(this, R.drawable.progress);
        ham_iconIV = (ImageView) findViewById(R.id.ham_icon);
        titleTV = (TextView) findViewById(R.id.calltitle);
        dateTV = (TextView) findViewById(R.id.datetv);
        slotLV = (ListView) findViewById(R.id.slotlist);
        bookBT = (Button) findViewById(R.id.bookBT);

        titleTV.setText(calltitle);
        // Single choice makes getCheckedItemPosition return the one selected row, or
        // INVALID_POSITION when none is selected.
        slotLV.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        ham_iconIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar icon goes through onBackPressed, so both ways out lead to
                // MainActivity.
                onBackPressed();
            }
        });

        // Calls are booked from tomorrow on, like consultations.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        // The date exists only as this text. loadSlots and the booked table compare it as text, so
        // Locale.US keeps the month abbreviation in one form whatever the device language.
        dateTV.setText(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(c.getTime()));

        dateTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar c = Calendar.getInstance();
                c.add(Calendar.DAY_OF_MONTH, 1);
                DatePickerDialog datePickerDialog = new DatePickerDialog(DietitianBookedCall.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                Calendar picked = Calendar.getInstance();
                                picked.set(year, monthOfYear, dayOfMonth);
                                dateTV.setText(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(picked.getTime()));
                                // The booked marks depend on the date, so the list is rebuilt for
                                // the new one.
                                loadSlots();
                            }
                        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                // The earliest selectable moment is one second before tomorrow at the current time
                // of day, which disables today and all earlier days.
                datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis() - 1000);
                datePickerDialog.show();
            }
        });

        bookBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = slotLV.getCheckedItemPosition();
                // The position test comes first, so get is never called with INVALID_POSITION
                // (-1). A slot marked "B" is refused the same way as no selection.
                if (pos == ListView.INVALID_POSITION || !slotList.get(pos).getslotstatus().equals("F")) {
                    Utility.showNormaltoast("Please select a free slot", DietitianBookedCall.this);
                } else if (!Utility.isOnline(DietitianBookedCall.this)) {
                    Utility.showToastred(R.string.nonetworkconnection, DietitianBookedCall.this);
                } else {
                    SlotDetailList1 slot = slotList.get(pos);
                    RequestParams params = new RequestParams();
                    params.put("userid", ConstantsValue.PK_UrbanUserId);
                    params.put("slotid", slot.getslotid());
                    // Rebuilt from the split parts; for example, "10:00 AM" and "10:30 AM" give
                    // "10:00 AM - 10:30 AM".
                    params.put("timeslot", timeslot(slot));
                    params.put("datetrsc", dateTV.getText().toString());
                    params.put("createddate", Utility.getnormaldate());
                    params.put("typeval", typeval);
                    params.put("PK_PersonID", personid);
                    params.put("DeviceId", ConstantsValue.DeviceId);
                    params.put("DeviceType", ConstantsValue.DEVICETYPE);
                    params.put("version", ConstantsValue.versionNo);
                    // The date text is captured here and passed on. The row stored after the reply
                    // then carries the date that was sent, even if the user picks another date
                    // meanwhile.
                    bookCall(params, slot, dateTV.getText().toString());
                }
            }
        });

        loadSlots();
    }

    /**
     * Lists the free slots for the date on screen. A timeslot such as "10:00 AM - 10:30 AM" is
     * split into fromtime and totime; slotstatus is "B" when the booked-call table has that slot
     * for the date, else "F".
     */
    void loadSlots() {
        slotList = new ArrayList<SlotDetailList1>();
        List<String> names = new ArrayList<String>();
        String trscdate = dateTV.getText().toString();
        // Only rows marked 'F' in the slot table are listed. Ordering by id keeps positions stable
        // between reloads.
        Cursor cursor = Splash0.db.rawQuery("SELECT id,timeslot FROM " + Tablecreation.AppointmentSlot
                + " WHERE slotstatus='F' ORDER BY id ASC", null);
        while (cursor.moveToNext()) {
            String slotid = cursor.getString(0);
            // The limit of 2 splits at the first hyphen only. "10:00 AM - 10:30 AM" gives "10:00
            // AM" and "10:30 AM", and text with no hyphen gives an empty totime.
            String[] split = cursor.getString(1).split("-", 2);
            String fromtime = split[0].trim();
            String totime = split.length > 1 ? split[1].trim() : "";

            // The booked table stores the slot id as its id (see the insert in bookCall), so a row
            // with this id and date means the slot is taken that day.
            Cursor booked = Splash0.db.rawQuery("SELECT id FROM " + bookedtable
                    + " WHERE id=? AND trscdate=?", new String[]{slotid, trscdate});
            String slotstatus = booked.getCount() == 0 ? "F" : "B";
            booked.close();

            // The first argument is a 1-based row number: cursor position 0 becomes 1.
            SlotDetailList1 slot = new SlotDetailList1(cursor.getPosition() + 1, slotid, fromtime, totime, slotstatus);
            slotList.add(slot);
            names.add(timeslot(slot) + (slotstatus.equals("B") ? " (Booked)" : ""));
        }
        cursor.close();
        slotLV.setAdapter(new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_single_choice, names));
        // Drops any earlier checked position so that it does not point into the new list.
        slotLV.clearChoices();
    }

    String timeslot(SlotDetailList1 slot) {
        // With an empty totime only fromtime is shown, for example "10:00 AM".
        return slot.gettotime().equals("") ? slot.getfromtime() : slot.getfromtime() + " - " + slot.gettotime();
    }

    /**
     * Answer: {"Status":2,"Message":...} when booked; any other Status shows the Message.
     */
    public void bookCall(RequestParams params, final SlotDetailList1 slot, final String trscdate) {
        // The guard keeps a second tap from showing the dialog again while a request is pending.
        if (!customProgress.isShowing()) {
            customProgress.show();
        }
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(40 * 1000);
        client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_U);
        client.post(EndPoints.AppointmentBooked, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(String responses) {
                if (customProgress.isShowing()) {
                    customProgress.dismiss();
                }
                try {
                    JSONObject jsonObj = new JSONObject(responses);
                    // Message is read before Status. If either key is missing, the JSONException
                    // leads to the retry toast and nothing is stored.
                    String msg = jsonObj.getString("Message");
                    int status = jsonObj.getInt("Status");
                    if (status == 2) {
                        // A row is stored only after the server accepts the booking. Its id holds
                        // the slot id and trscdate the date that was sent, which is what loadSlots
                        // matches to mark the slot booked.
                        Splash0.db.execSQL("INSERT INTO " + bookedtable
                                        + "(id,fromtime,totime,trscdate,trsctime,callstatus,uploadstatus) VALUES (?,?,?,?,?,?,?)",
                                new Object[]{slot.getslotid(), slot.getfromtime(), slot.gettotime(), trscdate,
                                        Utility.getcurrenttime(), "Booked", "Y"});
                        Utility.showNormaltoast(msg, DietitianBookedCall.this);
                        loadSlots();
                    } else {
                        // Any other Status shows the server's Message in a dialog and leaves the
                        // list unchanged.
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(DietitianBookedCall.this);
                        alertDialogBuilder.setTitle(R.string.app_name);
                        alertDialogBuilder.setMessage(msg);
                        alertDialogBuilder.setPositiveButton("Ok", null);
                        alertDialogBuilder.show();
                    }
                } catch (JSONException e) {
                    Utility.showToastred(R.string.pleasetryagain, DietitianBookedCall.this);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable error, String content) {
                if (customProgress.isShowing()) {
                    customProgress.dismiss();
                }
                // A failed request ends here with a retry toast, and nothing is stored.
                Utility.showToastred(R.string.pleasetryagain, DietitianBookedCall.this);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour: it opens MainActivity with Navigation set to
        // "coachd" and closes this screen.
        Intent navigation = new Intent(DietitianBookedCall.this, MainActivity.class);
        navigation.putExtra("Navigation", "coachd");
        startActivity(navigation);
        finish();
    }
}
