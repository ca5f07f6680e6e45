package com.myproject.urbanfitapplication.daily_counter;

import static com.myproject.urbanfitapplication.AppTestSupport.row;
import static com.myproject.urbanfitapplication.AppTestSupport.openHome;
import static com.myproject.urbanfitapplication.AppTestSupport.text;
import static com.myproject.urbanfitapplication.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.back_service.DataMasterService;
import com.myproject.urbanfitapplication.daily_counter.calorie_counter.CalorieCounter;
import com.myproject.urbanfitapplication.daily_counter.calorie_counter.SelectItem;
import com.myproject.urbanfitapplication.daily_counter.calorie_counter.SelectSchedule;
import com.myproject.urbanfitapplication.daily_counter.sleep_counter.SleepTracker;
import com.myproject.urbanfitapplication.daily_counter.water_counter.WaterCounter;
import com.myproject.urbanfitapplication.daily_counter.workout_counter.AllExercisesList;
import com.myproject.urbanfitapplication.daily_counter.workout_counter.AttemptExercisesList;
import com.myproject.urbanfitapplication.daily_counter.workout_counter.WorkoutCounter;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.other_screen.MainActivity;

import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TrackerTest {

    @Test
    public void trackTabShowsTodayAndAPastDayFromTheServer() {
        // Every test uses a different number, and server() reads lists by that user's id, so the
        // row counts asserted in one test refer only to its own user.
        MainActivity main = home("9876530001");
        Calendar past = Calendar.getInstance();
        past.add(Calendar.DAY_OF_MONTH, -2);
        // Formatted as dd-MMM-yyyy in Locale.US, the same text the track tab puts in caldatetv,
        // because the assertion below compares the two strings directly.
        String day = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(past.getTime());
        // The rows are added while holding the backend object's monitor, so any other thread that
        // synchronizes on it never sees the two lists half-changed.
        synchronized (backend()) {
            // row takes key and value pairs; this puts 5 glasses on the past day, and the sleep
            // row below puts 11:30 PM to 07:00 AM on it.
            server("WaterCounter").add(row("trscdate", day, "waterglass", "5"));
            server("SleepCounter").add(row("trscdate", day, "sleeptime", "11:30 PM", "wakeuptime", "07:00 AM"));
        }
        main.findViewById(R.id.action_item5).performClick();
        idleFor(100);
        // Today has no stored rows, so the tab shows zero against the 9-glass goal and no workout.
        assertEquals("0 of 9 glasses consumed", text(main, R.id.track2));
        assertEquals("Not performed yet", text(main, R.id.track3));

        pickDay(main, past);
        // The past day's values come from the server, so the water text is awaited. The sleep line
        // is then checked without waiting: 11:30 PM to 07:00 AM is 7h 30m, set against an 8h goal.
        waitUntil(() -> text(main, R.id.track2).equals("5 of 9 glasses consumed"));
        assertEquals(day, text(main, R.id.caldatetv));
        assertEquals("7h 30m of 8h 0m slept", text(main, R.id.track4));
    }

    @Test
    public void caloriesAddEditAndDeleteAFood() {
        // eggCounter leaves the test on the counter for one egg in the first schedule.
        CalorieCounter counter = eggCounter(home("9876530002"));
        // Spinner position 1 is chosen, and selection is handled only after choose idles the
        // looper.
        choose(counter.findViewById(R.id.spinner), 1);
        counter.findViewById(R.id.button2).performClick();
        SelectSchedule list = follow(SelectSchedule.class);
        waitUntil(() -> server("CaloriesCounter").size() == 1);
        JsonObject stored = server("CaloriesCounter").get(0).getAsJsonObject();
        // The group tapped as row 0 in eggCounter is stored as schedulecode 1. The 156 calories
        // are 2 × 78, and the same 78 fits the later figures: 234 is 3 × 78 and 4290 is 55 × 78.
        assertEquals("1", stored.get("schedulecode").getAsString());
        assertEquals("156", stored.get("calories").getAsString());
        waitUntil(() -> text(list, R.id.gaincalories).equals("156.0"));
        // The list's view at index 1 is the saved food row that carries the menu icon; picking the
        // edit title reopens the calorie counter for it.
        popup(list, ((ExpandableListView) list.findViewById(R.id.expandableLvw)).getChildAt(1), R.string.edit);
        counter = follow(CalorieCounter.class);
        // Editing to position 2 replaces the stored row instead of adding one: the total moves
        // from 156.0 to 234.0 while the server still holds exactly one entry.
        choose(counter.findViewById(R.id.spinner), 2);
        counter.findViewById(R.id.button2).performClick();
        SelectSchedule edited = follow(SelectSchedule.class);
        waitUntil(() -> text(edited, R.id.gaincalories).equals("234.0"));
        assertEquals(1, server("CaloriesCounter").size());

        // Deleting returns a fresh schedule screen whose total reads 0.0 once the server list is
        // empty again.
        popup(edited, ((ExpandableListView) edited.findViewById(R.id.expandableLvw)).getChildAt(1), R.string.delete);
        SelectSchedule after = follow(SelectSchedule.class);
        waitUntil(() -> text(after, R.id.gaincalories).equals("0.0"));
        assertEquals(0, server("CaloriesCounter").size());
    }

    @Test
    public void everyListedQuantityIsStoredUnderACommaLocale() {
        CalorieCounter counter = eggCounter(home("9876530009"));
        Locale before = Locale.getDefault();
        // The JVM default locale is shared by the rest of the run, so the finally block puts the
        // earlier one back even when an assertion fails.
        Locale.setDefault(Locale.GERMANY);
        try {
            choose(counter.findViewById(R.id.spinner), 18);
            // Under the German comma locale the item text still reads 55.0 with a dot, and the
            // stored calories stay a whole number: 55 × 78 = 4290.
            assertEquals("55.0", ((Spinner) counter.findViewById(R.id.spinner)).getSelectedItem());
            counter.findViewById(R.id.button2).performClick();
            waitUntil(() -> server("CaloriesCounter").size() == 1);
            assertEquals("4290", server("CaloriesCounter").get(0).getAsJsonObject().get("calories").getAsString());
        } finally {
            Locale.setDefault(before);
        }
    }

    /** The calorie counter for an egg in the first schedule, found through the search box. */
    private static CalorieCounter eggCounter(MainActivity main) {
        main.findViewById(R.id.cal_track).performClick();
        SelectSchedule schedule = follow(SelectSchedule.class);
        ExpandableListView groups = schedule.findViewById(R.id.expandableLvw);
        // The schedule screen must offer five groups before the first one's add icon is used.
        assertEquals(5, groups.getExpandableListAdapter().getGroupCount());
        // The add icon on group row 0 opens item selection for the first schedule.
        groups.getChildAt(0).findViewById(R.id.imageView1).performClick();

        SelectItem select = follow(SelectItem.class);
        AdapterView<?> items = select.findViewById(R.id.lvProducts);
        // The product list fills in later, so the test waits for an adapter holding all 7 products
        // before typing the search text.
        waitUntil(() -> items.getAdapter() != null && items.getAdapter().getCount() == 7);
        ((TextView) select.findViewById(R.id.autoCompleteTextView1)).setText("egg");
        // Typing egg narrows the list to a single match, which is awaited because filtering also
        // finishes after the call.
        waitUntil(() -> items.getAdapter().getCount() == 1);
        // The row view is built from the adapter rather than taken from the list's children, so it
        // exists even when the list has not been laid out; performItemClick delivers it as
        // position 0.
        View egg = items.getAdapter().getView(0, null, items);
        items.performItemClick(egg, 0, 0);
        return follow(CalorieCounter.class);
    }

    @Test
    public void waterGlassesAreCountedAndSaved() {
        MainActivity main = home("9876530003");
        main.findViewById(R.id.water_track).performClick();
        WaterCounter water = follow(WaterCounter.class);
        // Three increments then one decrement: 0 + 3 − 1 = 2 glasses, shown against the goal of 9.
        for (int i = 0; i < 3; i++) water.findViewById(R.id.imageView3).performClick();
        water.findViewById(R.id.imageView1).performClick();
        assertEquals("2 of 9 Glasses", text(water, R.id.textView1));
        water.findViewById(R.id.button2).performClick();
        // Saving leads back to MainActivity, and the server row is awaited separately because it
        // is written by a request that finishes later.
        nextStarted(MainActivity.class);
        waitUntil(() -> server("WaterCounter").size() == 1);
        assertEquals("2", server("WaterCounter").get(0).getAsJsonObject().get("waterglass").getAsString());
    }

    @Test
    public void sleepAndWakeTimesAreSaved() {
        MainActivity main = home("9876530004");
        main.findViewById(R.id.sleep_track).performClick();
        SleepTracker sleep = follow(SleepTracker.class);
        // pickTime takes 24-hour values: 23:15 shows as 11:15 PM, and 6:45 is stored zero-padded
        // as 06:45 AM.
        pickTime(sleep, R.id.sleeptime, 23, 15);
        pickTime(sleep, R.id.wakeuptime, 6, 45);
        assertEquals("11:15 PM", text(sleep, R.id.sleeptime));
        sleep.findViewById(R.id.button2).performClick();
        nextStarted(MainActivity.class);
        waitUntil(() -> server("SleepCounter").size() == 1);
        JsonObject stored = server("SleepCounter").get(0).getAsJsonObject();
        assertEquals("11:15 PM", stored.get("sleeptime").getAsString());
        assertEquals("06:45 AM", stored.get("wakeuptime").getAsString());
    }

    @Test
    public void workoutsAreLoggedEditedDeletedAndTheListReloaded() {
        MainActivity main = home("9876530005");
        main.findViewById(R.id.workout_track).performClick();
        AllExercisesList all = follow(AllExercisesList.class);
        // Logs Push Up with 3 sets and 12 reps, which the list of done exercises shows as 3 set 12
        // reps.
        logSets(all, "Push Up", "3", "12");
        AttemptExercisesList done = follow(AttemptExercisesList.class);
        waitUntil(() -> server("WorkoutCounter").size() == 1);
        assertEquals("3 set 12 reps", text(((AdapterView<?>) done.findViewById(R.id.lvProducts)).getChildAt(0), R.id.exerciseval));

        popup(done, ((AdapterView<?>) done.findViewById(R.id.lvProducts)).getChildAt(0), R.string.edit);
        WorkoutCounter edit = follow(WorkoutCounter.class);
        // The edit screen opens with the stored set count, and changing it to 4 updates the single
        // server row in place rather than adding a second.
        assertEquals("3", text(edit, R.id.editText3));
        ((EditText) edit.findViewById(R.id.editText3)).setText("4");
        edit.findViewById(R.id.button2).performClick();
        AttemptExercisesList edited = follow(AttemptExercisesList.class);
        waitUntil(() -> server("WorkoutCounter").get(0).getAsJsonObject().get("setval").getAsString().equals("4"));

        // Deleting the last logged workout leads to the full exercise list. The server list must
        // then be empty, and the local database must not be left inside a transaction.
        popup(edited, ((AdapterView<?>) edited.findViewById(R.id.lvProducts)).getChildAt(0), R.string.delete);
        all = follow(AllExercisesList.class);
        assertEquals(0, server("WorkoutCounter").size());
        assertFalse(Splash0.db.inTransaction());

        // With the local exercise rows removed, only the reload menu item can bring the list back;
        // the 6 rows it must show come from the server and are awaited.
        Splash0.db.execSQL("DELETE FROM NewSubExercisesMaster");
        shadowOf(all).clickMenuItem(R.id.reloaddata);
        AdapterView<?> exercises = all.findViewById(R.id.lvProducts);
        waitUntil(() -> exercises.getAdapter().getCount() == 6);

        // Opened with nothing logged, the screen opens the full list once, not again when the
        // server's empty copy arrives.
        Socket held = holdBackend();
        // Built directly while the backend is held, so the screen's first adapter is filled from
        // local data before any server answer can arrive.
        AttemptExercisesList empty = Robolectric.buildActivity(AttemptExercisesList.class).setup().get();
        AdapterView<?> shown = empty.findViewById(R.id.lvProducts);
        Object local = shown.getAdapter();
        // This follow takes the single AllExercisesList start the empty screen makes. The null
        // check at the end then proves the server's later empty copy starts no second one.
        follow(AllExercisesList.class);
        release(held);
        // Once released, the server copy replaces the adapter object, which is why the test
        // compares identities rather than counts.
        waitUntil(() -> shown.getAdapter() != local);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void onlyTodayCanBeChanged() {
        MainActivity main = home("9876530006");
        main.findViewById(R.id.action_item5).performClick();
        idleFor(100);
        Calendar past = Calendar.getInstance();
        past.add(Calendar.DAY_OF_MONTH, -1);
        pickDay(main, past);
        // Yesterday is picked, so caldatetv stops reading Today; the water and calorie screens are
        // then opened from the tab's own rows.
        waitUntil(() -> !text(main, R.id.caldatetv).equals("Today"));

        main.findViewById(R.id.waterlay).performClick();
        // For a day other than today the water counter hides its save button.
        assertEquals(View.GONE, follow(WaterCounter.class).findViewById(R.id.button2).getVisibility());
        main.findViewById(R.id.callay).performClick();
        SelectSchedule schedule = follow(SelectSchedule.class);
        ((ExpandableListView) schedule.findViewById(R.id.expandableLvw)).getChildAt(0).findViewById(R.id.imageView1).performClick();
        SelectItem select = follow(SelectItem.class);
        AdapterView<?> items = select.findViewById(R.id.lvProducts);
        waitUntil(() -> items.getAdapter() != null && items.getAdapter().getCount() == 7);
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        // Choosing a food for a past day starts no calorie counter, so the selection screen stays
        // put.
        assertNull(shadowOf(select).getNextStartedActivity());
    }

    @Test
    public void waterCountStaysWithinZeroAndEighteen() {
        MainActivity main = home("9876530007");
        main.findViewById(R.id.water_track).performClick();
        WaterCounter water = follow(WaterCounter.class);
        // At zero the decrement icon starts disabled.
        assertFalse(water.findViewById(R.id.imageView1).isEnabled());
        // Eighteen increments reach the cap: the count reads 18 against the goal of 9, increment
        // is then disabled and decrement enabled.
        for (int i = 0; i < 18; i++) water.findViewById(R.id.imageView3).performClick();
        assertEquals("18 of 9 Glasses", text(water, R.id.textView1));
        assertFalse(water.findViewById(R.id.imageView3).isEnabled());
        assertTrue(water.findViewById(R.id.imageView1).isEnabled());
    }

    @Test
    public void aSetsWorkoutNeedsItsSets() {
        MainActivity main = home("9876530008");
        main.findViewById(R.id.workout_track).performClick();
        // An empty sets field with reps filled must be refused before anything is saved.
        logSets(follow(AllExercisesList.class), "Push Up", "", "12");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.set),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastMessage)).getText().toString());
        // Nothing is written locally either: workoutcounterNew stays empty.
        assertEquals(0, Splash0.db.rawQuery("SELECT * FROM workoutcounterNew", null).getCount());
    }

    /** A logged-in user's home screen, with the master data the service it starts downloads. */
    private static MainActivity home(String mobile) {
        logIn(mobile, "secret1");
        MainActivity main = openHome();
        Intent[] service = new Intent[1];
        // A one-element array carries the intent out of the lambda, which can't assign a local
        // variable; the wait ends once home has asked for a service.
        waitUntil(() -> (service[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null);
        // Robolectric only records started services, so the test builds DataMasterService with
        // that same intent and calls onStartCommand with flags 0 and start id 1.
        Robolectric.buildService(DataMasterService.class, service[0]).create().startCommand(0, 1);
        // FoodMaster rows show the service's downloads have landed, which the calorie and workout
        // screens rely on.
        waitUntil(() -> Splash0.db.rawQuery("SELECT * FROM FoodMaster", null).getCount() > 0);
        return main;
    }

    /** Taps the exercise of that name in the list, enters sets and reps, and saves. */
    private static void logSets(AllExercisesList all, String name, String sets, String reps) {
        AdapterView<?> list = all.findViewById(R.id.lvProducts);
        // Rows are built from the adapter so off-screen ones are reached too; every row whose name
        // matches is clicked, and the loop does not stop at the first.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (text(row, R.id.exercisenm).equals(name)) list.performItemClick(row, i, i);
        }
        // The click starts WorkoutCounter, where sets go into editText3 and reps into editText4
        // before saving.
        WorkoutCounter counter = follow(WorkoutCounter.class);
        ((EditText) counter.findViewById(R.id.editText3)).setText(sets);
        ((EditText) counter.findViewById(R.id.editText4)).setText(reps);
        counter.findViewById(R.id.button2).performClick();
    }

    /** Picks the spinner's item; the host reports the selected row as Android does (see pom.xml). */
    private static void choose(Spinner spinner, int position) {
        // setSelection alone does not run the selection listener; the 100 ms idle lets the posted
        // callback run before the test goes on.
        spinner.setSelection(position);
        idleFor(100);
    }

    private static void pickDay(MainActivity main, Calendar day) {
        main.findViewById(R.id.caldownlv).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH and the dialog's month are both zero-based, so the values pass straight
        // through.
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // Clicking the positive button fires the screen's date listener, the same path a user's OK
        // takes.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void pickTime(Activity screen, int field, int hour, int minute) {
        screen.findViewById(field).performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Hours are 24-hour values; the screen formats them into its 12-hour AM/PM text.
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Opens the row's menu icon and picks the item with that title. */
    private static void popup(Activity screen, View row, int title) {
        // The earlier popup is kept so the wait below can tell a newly opened menu from one left
        // by an earlier step.
        PopupMenu before = ShadowPopupMenu.getLatestPopupMenu();
        row.findViewById(R.id.imageView1).performClick();
        waitUntil(() -> ShadowPopupMenu.getLatestPopupMenu() != before);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < menu.getMenu().size(); i++) {
            if (menu.getMenu().getItem(i).getTitle().toString().equals(screen.getString(title))) {
                // Robolectric's popup does not dispatch item clicks itself, so the screen's
                // listener is called directly for each item whose title equals the localized
                // string.
                shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(i));
            }
        }
    }

    private static JsonArray server(String list) {
        // The concatenation turns the numeric user id into the string key the backend's lists are
        // stored under.
        return backend().list("" + Splash0.userSession.getUserId(), list);
    }
}
