/*
 * Tests the coach features under Robolectric against the backend returned by backend(), one mobile
 * number per test so each test's backend lists and local rows stay apart. The shared helper hub
 * logs in, records a Premium payment, optionally runs the master-data sync, and opens the plans
 * tab once the fitness section and trainer data are ready. Plan, message and booking data are
 * seeded by adding JSON rows to the backend's per-user lists before the screen that loads them is
 * opened. Results are then checked in three places: on screen, in those lists, and in the local
 * database through count.
 */
package com.myproject.urbanfitapplication.mycoach;

import static com.myproject.urbanfitapplication.AppTestSupport.row;
import static com.myproject.urbanfitapplication.AppTestSupport.openHome;
import static com.myproject.urbanfitapplication.AppTestSupport.text;
import static com.myproject.urbanfitapplication.AppTestSupport.toast;
import static com.myproject.urbanfitapplication.AppTestSupport.backend;
import static com.myproject.urbanfitapplication.AppTestSupport.follow;
import static com.myproject.urbanfitapplication.AppTestSupport.idleFor;
import static com.myproject.urbanfitapplication.AppTestSupport.logIn;
import static com.myproject.urbanfitapplication.AppTestSupport.post;
import static com.myproject.urbanfitapplication.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.back_service.DataMasterService;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.other_screen.MainActivity;
import com.myproject.urbanfitapplication.plan_screen.SubscriptionPlan1;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.EndPoints;
import com.myproject.urbanfitapplication.utils.Tablecreation;
import com.myproject.urbanfitapplication.utils.Utility;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Coach jobs P5-P9: messages, profiles, diet and workout plans, booked calls; and today-only logging. */
@RunWith(RobolectricTestRunner.class)
public class CoachTest {

    /**
     * One day in milliseconds (24 × 60 × 60 × 1000); because it is a long, plusDays * DAY in day
     * is computed as a long and does not overflow int.
     */
    private static final long DAY = 86400000L;

    /** A user with a Premium plan (dietitian and trainer) on the Plans/Coach tab, coaches loaded. */
    private static View hub(String mobile, boolean masters) {
        logIn(mobile, "secret1");
        // The purchase is posted directly to the backend before the home screen opens, so the plan
        // is already in place when the plans tab loads. The creation date uses the US 12-hour
        // pattern with AM/PM.
        post(EndPoints.AddPayment, EndPoints.Authorizationvalue_U, "FK_UrbanUserId", user(mobile), "Amount", "2999",
                "FK_PurchasePlanId", "3", "Payment_Id", "pay_p" + mobile, "Payment_Type", "Online",
                "CreationDate", new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.US).format(new Date()), "planmember", "B");
        MainActivity main = openHome();
        // Only tests needing appointment slots or schedule masters pass true. The wait demands
        // rows in both tables, not just one of them.
        if (masters) {
            // The master-data sync the home screen starts, run as Android runs a started service.
            Robolectric.buildService(DataMasterService.class).create().startCommand(0, 1);
            waitUntil(() -> count(Tablecreation.AppointmentSlot) > 0 && count(Tablecreation.ScheduleMaster) > 0);
        }
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.action_item2);
        idleFor(100);
        SubscriptionPlan1 hub = (SubscriptionPlan1) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // Waits for the fitness layout to become visible and for trainer info to reach the local
        // table, so later clicks on coach rows find both.
        waitUntil(() -> hub.getView().findViewById(R.id.fitnesslay).getVisibility() == View.VISIBLE
                && count(Tablecreation.TrainerUserInfo) > 0);
        return hub.getView();
    }

    private static String user(String mobile) {
        // Looks up the backend's id for this mobile number; per-user lists and seeded rows are
        // keyed by it, so it only works once the user exists on the backend.
        return backend().userByMobile(mobile).get("PK_UrbanUserId").getAsString();
    }

    private static int count(String table) {
        // Counts rows by running a full SELECT and reading the cursor's count. The table argument
        // is pasted into the SQL as is, so callers append WHERE clauses to it for the
        // upload-status checks.
        return Splash0.db.rawQuery("SELECT * FROM " + table, null).getCount();
    }



    private static String day(int plusDays) {
        // Formats now plus plusDays in dd-MMM-yyyy with US month abbreviations; day(0) is today
        // and day(6) is six days on.
        return new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date(System.currentTimeMillis() + plusDays * DAY));
    }

    private static JsonObject dietRow(String mobile, int plusDays, String schedule, String item, String name, String calories) {
        // One diet-plan row in the backend's field names, with a fresh id from nextId and fixed
        // nutrient values. trscdate comes from day, so the row lands on the chosen plan day.
        return row("id", "" + backend().nextId(), "schedulecode", schedule, "trscdate", day(plusDays), "itemcode", item, "unit", "1",
                "category", "Veg", "calories", calories, "itemval", "1", "itemname", name, "itemunit", "bowl", "protein", "5",
                "carbs", "20", "fats", "3", "fiber", "4", "userid", user(mobile), "settimeval", "08:00 AM");
    }

    private static JsonObject workoutRow(String mobile, int plusDays) {
        // One timed workout row (type T, 60 sec, zero reps) under schedule 1, dated plusDays from
        // today.
        return row("id", "" + backend().nextId(), "schedulecode", "1", "workoutid", "3", "workoutname", "Jumping Jacks", "maincatid", "2",
                "extype", "T", "setval", "1", "reps", "0", "timeval", "60", "timeunit", "sec", "userid", user(mobile),
                "settimeval", "07:00 AM", "trscdate", day(plusDays));
    }

    /** The diet plan once the answer for the selected day has been drawn into group's items. */
    private static MyDietPlan dietDay(MyDietPlan plan, int group, int items) {
        // Five groups alone could still hold the previous day's items, so the item count of the
        // chosen group confirms the new day has been drawn. Returning plan lets callers wrap
        // follow in it.
        waitUntil(() -> plan.catList.size() == 5 && plan.catList.get(group).getItemList().size() == items);
        return plan;
    }

    @Test
    public void messagesGoToAndComeFromTheDietitianAndTheTrainer() {
        String mobile = "9876540201";
        View hub = hub(mobile, false);
        hub.findViewById(R.id.dietmsgLV).performClick();
        DietitianMsg chat = follow(DietitianMsg.class);
        ListView list = chat.findViewById(R.id.lvProducts);
        // The first load shows a progress dialog; waiting for it to close ensures the empty answer
        // was fully handled before the checks.
        waitUntil(() -> !chat.pd.isShowing());
        // No conversation yet ("[[]]"): nothing is stored and no transaction is left open.
        assertEquals(0, list.getAdapter().getCount());
        assertFalse(Splash0.db.inTransaction());

        chat.findViewById(R.id.imageView1).performClick();
        // Sending with an empty box only shows this toast.
        assertEquals("Please type a message", toast());
        // The coach's reply is seeded before the user sends, so the refresh after sending returns
        // it alongside the user's message, giving two rows.
        backend().list(user(mobile), "DietitianMsg").add(row("id", "1", "msg", "Welcome, what did you eat today?", "frommsg", "A",
                "msgtime", "09:00 AM", "msgdate", day(0)));
        ((EditText) chat.findViewById(R.id.typeamsg)).setText("Oats and an apple");
        chat.findViewById(R.id.imageView1).performClick();
        // Complete only when the backend holds both messages, the list shows both and no local
        // dietitian-message row is still pending upload ('N').
        waitUntil(() -> backend().list(user(mobile), "DietitianMsg").size() == 2 && list.getAdapter().getCount() == 2
                && count(Tablecreation.Get_DietitiaSMS + " WHERE uploadstatus='N'") == 0);
        // The coach's message renders in smsmsg and the user's in smsmsg1, which is how the two
        // sides are told apart.
        assertEquals("Welcome, what did you eat today?", text(list.getAdapter().getView(0, null, list), R.id.smsmsg));
        assertEquals("Oats and an apple", text(list.getAdapter().getView(1, null, list), R.id.smsmsg1));

        // The trainer chat takes the same send path; nothing is seeded there, so one message is
        // expected on each side.
        hub.findViewById(R.id.fitnessmsgLV).performClick();
        TrainerMsg trainer = follow(TrainerMsg.class);
        assertEquals("Vikram Shah", text(trainer.getWindow().getDecorView(), R.id.dietitianname));
        ((EditText) trainer.findViewById(R.id.typeamsg)).setText("Ready for today's workout");
        trainer.findViewById(R.id.imageView1).performClick();
        ListView trainerList = trainer.findViewById(R.id.lvProducts);
        waitUntil(() -> backend().list(user(mobile), "TrainerMsg").size() == 1 && trainerList.getAdapter().getCount() == 1);
        assertEquals("Ready for today's workout", backend().list(user(mobile), "TrainerMsg").get(0).getAsJsonObject().get("msg").getAsString());
    }

    @Test
    public void aMessageNotYetSentOutlivesTheRefresh() {
        String mobile = "9876540207";
        View hub = hub(mobile, false);
        // One coach message waits on the backend while one locally written row is unsent. After
        // the refresh both must show, and the local row must still be 'N'.
        backend().list(user(mobile), "TrainerMsg").add(row("id", "1", "msg", "Warm up first", "frommsg", "A",
                "msgtime", "09:00 AM", "msgdate", day(0)));
        // What a send leaves when the network fails: the row stays 'N' for the next send.
        Splash0.db.execSQL("INSERT INTO " + Tablecreation.Get_TrainerSMS + " (msg,readstatus,frommsg,msgtime,msgdate,uploadstatus)"
                + " VALUES(?,'N','S','09:05 AM',?,'N')", new Object[]{"Done with squats", ConstantsValue.TodayDate});
        hub.findViewById(R.id.fitnessmsgLV).performClick();
        TrainerMsg trainer = follow(TrainerMsg.class);
        ListView list = trainer.findViewById(R.id.lvProducts);
        // The adapter may not exist yet while loading, hence the null check before counting.
        waitUntil(() -> !trainer.pd.isShowing() && list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals(1, count(Tablecreation.Get_TrainerSMS + " WHERE uploadstatus='N'"));
    }

    @Test
    public void coachProfilesShowTheDietitianAndTheTrainer() {
        View hub = hub("9876540202", false);
        // Each profile screen opens from its layout on the hub. Each value is checked with its
        // label prefix such as "Email : " or "Education : ".
        hub.findViewById(R.id.dietlay).performClick();
        View dietitian = follow(DietitianProfile.class).getWindow().getDecorView();
        assertEquals("Asha Rao", text(dietitian, R.id.dietitianname));
        assertEquals("Email : asha.rao@example.com", text(dietitian, R.id.email_txt));
        assertEquals("Experience : 8 years", text(dietitian, R.id.exercise_txt));
        hub.findViewById(R.id.fitnesslay).performClick();
        View trainer = follow(TrainerProfile.class).getWindow().getDecorView();
        assertEquals("Vikram Shah", text(trainer, R.id.dietitianname));
        assertEquals("Education : Certified Strength Coach", text(trainer, R.id.education_txt));
    }

    @Test
    public void dietPlanShowsEachDayAndLogsAPlannedItem() {
        String mobile = "9876540203";
        View hub = hub(mobile, true);
        JsonArray plan = backend().list(user(mobile), "DietPlan");
        // One breakfast item today and one schedule-3 item two days ahead. Schedule 1 lands in
        // group 0 and schedule 3 in group 2, as the checks below show.
        plan.add(dietRow(mobile, 0, "1", "1", "Oats Porridge", "150"));
        plan.add(dietRow(mobile, 2, "3", "4", "Dal", "180"));
        hub.findViewById(R.id.dietplanLV).performClick();
        MyDietPlan diet = dietDay(follow(MyDietPlan.class), 0, 1);
        // The seventh day tab is labelled today plus six days.
        assertEquals(day(6), text(diet.getWindow().getDecorView(), R.id.day7date));
        // The header sums the day's planned calories: the one 150-calorie item gives 150.0.
        assertEquals(" of 150.0 Cal eaten", text(diet.getWindow().getDecorView(), R.id.calories));
        diet.findViewById(R.id.downloadplan).performClick();
        // Download starts a view intent whose URL carries the user id, today's date run through
        // convertResponseToNewDate8, and the dietitian's first and last names joined by an encoded
        // space.
        assertEquals(EndPoints.BASE_URL + "UAdminPanel/download_dietplaninvoice1.php?userid=" + user(mobile) + "&invoicedate="
                + Utility.convertResponseToNewDate8(day(0)) + "&Fullname=" + ConstantsValue.DI_FirstName + "%20" + ConstantsValue.DI_LastName,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().toString());
        // lay3 selects today plus two: its item appears in group 2, and group 0 is empty because
        // the oats are planned only for today.
        diet.findViewById(R.id.lay3).performClick();
        dietDay(diet, 2, 1);
        assertEquals("Dal", diet.catList.get(2).getItemList().get(0).getitemname());
        assertEquals(0, diet.catList.get(0).getItemList().size());

        diet.findViewById(R.id.lay1).performClick();
        dietDay(diet, 0, 1);
        // After returning to today, tapping the tick on the first child logs the oats and reopens
        // the diet plan.
        diet.exAdpt.getChildView(0, 0, false, null, diet.expandableListView).findViewById(R.id.imageView1).performClick();
        MyDietPlan after = dietDay(follow(MyDietPlan.class), 0, 1);
        // Logged once the backend counter holds one entry and the local row is marked uploaded
        // ('Y').
        waitUntil(() -> backend().list(user(mobile), "CaloriesCounter").size() == 1
                && count(Tablecreation.caloriescounter + " WHERE uploadstatus='Y'") == 1);
        assertEquals("1", backend().list(user(mobile), "CaloriesCounter").get(0).getAsJsonObject().get("itemcode").getAsString());
        // The reopened screen shows 150.0 eaten, and the logged item's tick is hidden so it cannot
        // be logged again.
        assertEquals("150.0", text(after.getWindow().getDecorView(), R.id.gaincalories));
        assertEquals(View.GONE, after.exAdpt.getChildView(0, 0, false, null, after.expandableListView).findViewById(R.id.imageView1).getVisibility());
    }

    @Test
    public void workoutPlanShowsTheDayAndLogsAPlannedExercise() {
        String mobile = "9876540204";
        View hub = hub(mobile, false);
        backend().list(user(mobile), "WorkoutPlan").add(workoutRow(mobile, 0));
        hub.findViewById(R.id.fitnessplanLV).performClick();
        MyWorkoutPlan workout = follow(MyWorkoutPlan.class);
        waitUntil(() -> workout.catList.size() == 1);
        // Schedule 1 is the meal "Breakfast": a workout group does not take a meal's name.
        assertEquals("Workout", text(workout.exAdpt.getGroupView(0, true, null, workout.expandableListView), R.id.scheduleName));
        View exercise = workout.exAdpt.getChildView(0, 0, false, null, workout.expandableListView);
        assertEquals("Jumping Jacks", text(exercise, R.id.exercisenm));
        assertEquals("60 sec", text(exercise, R.id.exerciseval));
        // Tapping the tick logs the exercise and reopens the workout plan. The backend entry must
        // keep the planned id, time and unit, and the local row must be marked uploaded.
        exercise.findViewById(R.id.imageView1).performClick();
        follow(MyWorkoutPlan.class);
        JsonObject logged = backend().list(user(mobile), "WorkoutCounter").get(0).getAsJsonObject();
        assertEquals("3", logged.get("workoutid").getAsString());
        // Parsed as a double so only the numeric value of the time matters, not how the text is
        // written.
        assertEquals(60.0, Double.parseDouble(logged.get("timeval").getAsString()), 0);
        assertEquals("sec", logged.get("timeunit").getAsString());
        assertEquals(1, count(Tablecreation.workoutcounter + " WHERE uploadstatus='Y'"));
    }

    @Test
    public void callsAreBookedWithTheDietitianAndTheTrainer() {
        String mobile = "9876540205";
        View hub = hub(mobile, true);
        // Each entry holds the hub row to click and the booking screen class. It also holds the
        // slot position to pick, the type stored on the booking (D or T) and the expected
        // PK_PersonID.
        Object[][] coaches = {{R.id.dietcallLV, DietitianBookedCall.class, 2, "D", "1"}, {R.id.fitnesscallLV, TrainerBookedCall.class, 1, "T", "2"}};
        for (Object[] coach : coaches) {
            hub.findViewById((Integer) coach[0]).performClick();
            // The class comes out of an Object array, hence the unchecked cast; both coaches then
            // go through the same steps.
            @SuppressWarnings("unchecked")
            DietitianBookedCall call = follow((Class<? extends DietitianBookedCall>) coach[1]);
            // A date no other booking uses: ten days ahead.
            call.findViewById(R.id.datetv).performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            Calendar date = Calendar.getInstance();
            date.add(Calendar.DAY_OF_MONTH, 10);
            // Moves the picker ten days ahead, and confirming it loads that day's slots.
            picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idleFor(100);
            ListView slots = call.findViewById(R.id.slotlist);
            int slot = (Integer) coach[2];
            // Booking with no slot checked only shows this toast.
            call.findViewById(R.id.bookBT).performClick();
            assertEquals("Please select a free slot", toast());
            slots.setItemChecked(slot, true);
            call.findViewById(R.id.bookBT).performClick();
            // The booking is finished when the chosen slot's label gains the "(Booked)" suffix.
            waitUntil(() -> ((String) slots.getAdapter().getItem(slot)).endsWith("(Booked)"));
            JsonObject booked = null;
            // Scans every user's bookings ("*") for this user and coach type; if several match,
            // the last one wins.
            for (JsonElement e : backend().list("*", "AppointmentBooked")) {
                if (e.getAsJsonObject().get("userid").getAsString().equals(user(mobile))
                        && e.getAsJsonObject().get("typeval").getAsString().equals(coach[3])) booked = e.getAsJsonObject();
            }
            assertEquals(day(10), booked.get("datetrsc").getAsString());
            assertEquals(coach[4], booked.get("PK_PersonID").getAsString());
            // slotid is one-based: list position 2 is stored as "3".
            assertEquals("" + (slot + 1), booked.get("slotid").getAsString());
        }
    }

    @Test
    public void onlyTodaysPlannedItemsAndExercisesCanBeLogged() {
        String mobile = "9876540206";
        View hub = hub(mobile, true);
        // Both plans hold items only for tomorrow.
        backend().list(user(mobile), "DietPlan").add(dietRow(mobile, 1, "1", "1", "Oats Porridge", "150"));
        backend().list(user(mobile), "WorkoutPlan").add(workoutRow(mobile, 1));
        hub.findViewById(R.id.dietplanLV).performClick();
        MyDietPlan diet = follow(MyDietPlan.class);
        // lay2 selects tomorrow, so the item tapped next is not one of today's.
        diet.findViewById(R.id.lay2).performClick();
        dietDay(diet, 0, 1);
        diet.exAdpt.getChildView(0, 0, false, null, diet.expandableListView).findViewById(R.id.imageView1).performClick();

        hub.findViewById(R.id.fitnessplanLV).performClick();
        MyWorkoutPlan workout = follow(MyWorkoutPlan.class);
        workout.findViewById(R.id.lay2).performClick();
        waitUntil(() -> workout.catList.size() == 1);
        workout.exAdpt.getChildView(0, 0, false, null, workout.expandableListView).findViewById(R.id.imageView1).performClick();
        // Gives any attempted log time to reach the database and the backend before asserting that
        // nothing happened.
        idleFor(500);

        // No local counter rows, no backend entries and no screen started, so neither tap on
        // tomorrow's entries logged anything.
        assertEquals(0, count(Tablecreation.caloriescounter));
        assertEquals(0, count(Tablecreation.workoutcounter));
        assertTrue(backend().list(user(mobile), "CaloriesCounter").size() + backend().list(user(mobile), "WorkoutCounter").size() == 0);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
