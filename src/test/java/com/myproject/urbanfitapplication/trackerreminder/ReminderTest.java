/*
 * Tests the tracker reminder screens under Robolectric. Each test logs in, opens the reminder
 * overview from the home drawer, and sets reminders through time picker dialogs and day toggles.
 * It then checks the overview's panels, the values each edit screen loads back, and what deleting
 * removes. PANELS pairs each reminder's "set" panel with its "not set" panel, and assertSet reads
 * the pairs in the order meal, water, workout, sleep. Every check waits on a visibility or a text
 * change, because the screens fill in their views after they start.
 */
package com.myproject.urbanfitapplication.trackerreminder;

import static com.myproject.urbanfitapplication.AppTestSupport.openHome;
import static com.myproject.urbanfitapplication.AppTestSupport.text;
import static com.myproject.urbanfitapplication.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.CompoundButton;

import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.other_screen.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Each test uses its own mobile number and walks the overview through set, edit and delete
 * actions.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    /** The overview's panels of the meal, water, workout and sleep reminders: shown when set, and when not set. */
    private static final int[][] PANELS = {{R.id.fullmeal, R.id.fullsetmealtrack}, {R.id.fullwater, R.id.fullsetwater},
            {R.id.fullexrses, R.id.fullsetexercise}, {R.id.fullsleep, R.id.fullsleeptrack}};

    /**
     * Sets all four reminders with one day each, checks that the overview shows them set, reopens
     * each edit screen to see the saved times, then deletes meal alone and finally the rest.
     */
    @Test
    public void remindersAreSetLoadedBackAndDeleted() {
        TrackMainScreen overview = overview("9876530011");
        assertSet(overview, false, false, false, false);

        overview.findViewById(R.id.btn_setmealtrack).performClick();
        TrackMealReminder meal = follow(TrackMealReminder.class);
        // 8:05 is picked here and comes back as "8:05 AM" on the meal edit screen below.
        pickTime(meal, R.id.breakfast, 8, 5);
        meal.findViewById(R.id.txt_mon).performClick();
        meal.findViewById(R.id.btn_mealreminder).performClick();

        follow(TrackMainScreen.class).findViewById(R.id.btn_setwatertrack).performClick();
        TrackDrikWaterReminder water = follow(TrackDrikWaterReminder.class);
        pickTime(water, R.id.txt_fromtime, 9, 0);
        pickTime(water, R.id.txt_totime, 21, 30);
        // The hourly interval chosen here is expected to be checked again when the reminder is
        // reloaded.
        water.findViewById(R.id.rd_hour).performClick();
        water.findViewById(R.id.txt_tue).performClick();
        water.findViewById(R.id.waterreminder).performClick();

        follow(TrackMainScreen.class).findViewById(R.id.btn_setexercisetrack).performClick();
        WorkoutReminder workout = follow(WorkoutReminder.class);
        pickTime(workout, R.id.morning, 6, 30);
        workout.findViewById(R.id.txt_wed).performClick();
        workout.findViewById(R.id.workoutReminder).performClick();

        follow(TrackMainScreen.class).findViewById(R.id.btn_setsleeptrck).performClick();
        SleepReminder sleep = follow(SleepReminder.class);
        pickTime(sleep, R.id.sleeptime, 22, 45);
        sleep.findViewById(R.id.txt_sun).performClick();
        sleep.findViewById(R.id.sleepReminder).performClick();

        overview = follow(TrackMainScreen.class);
        assertSet(overview, true, true, true, true);
        // txt_setreminder is hidden in this state, with all four reminders set.
        assertEquals(View.GONE, overview.findViewById(R.id.txt_setreminder).getVisibility());

        overview.findViewById(R.id.btn_editmealtrack).performClick();
        Activity loaded = follow(TrackMealReminder.class);
        // The saved time is loaded after the screen starts, so the test waits for it rather than
        // reading it at once.
        waitUntil(() -> text(loaded, R.id.breakfasttime).equals("8:05 AM"));
        overview.findViewById(R.id.btn_editwatertrack).performClick();
        TrackDrikWaterReminder waterLoaded = follow(TrackDrikWaterReminder.class);
        // 21:30 comes back in 12-hour form with a "To" prefix, and 9:00 with "From".
        waitUntil(() -> text(waterLoaded, R.id.txt_totime).equals("To 9:30 PM"));
        assertEquals("From 9:00 AM", text(waterLoaded, R.id.txt_fromtime));
        assertTrue(((CompoundButton) waterLoaded.findViewById(R.id.rd_hour)).isChecked());
        overview.findViewById(R.id.btn_editexercisetrack).performClick();
        Activity workoutLoaded = follow(WorkoutReminder.class);
        waitUntil(() -> text(workoutLoaded, R.id.morningtime).equals("6:30 AM"));
        overview.findViewById(R.id.btn_editsleeptrack).performClick();
        Activity sleepLoaded = follow(SleepReminder.class);
        waitUntil(() -> text(sleepLoaded, R.id.sleeptimetime).equals("10:45 PM"));

        // Deleting one reminder needs the confirm dialog's button1; only the meal panels switch
        // back to not set.
        overview.findViewById(R.id.btn_deletemealtrack).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
        overview = follow(TrackMainScreen.class);
        assertSet(overview, false, true, true, true);
        // deletetracker, after its confirmation, clears every remaining reminder at once.
        overview.findViewById(R.id.deletetracker).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
        assertSet(follow(TrackMainScreen.class), false, false, false, false);
    }

    /**
     * A sleep reminder with a wake-up time but no day selected is not saved, so all four panels
     * stay unset.
     */
    @Test
    public void aReminderWithNoDaysIsNotSet() {
        TrackMainScreen overview = overview("9876530012");
        overview.findViewById(R.id.btn_setsleeptrck).performClick();
        SleepReminder sleep = follow(SleepReminder.class);
        pickTime(sleep, R.id.wakeuptime, 6, 0);
        sleep.findViewById(R.id.sleepReminder).performClick();
        assertSet(follow(TrackMainScreen.class), false, false, false, false);
    }

    /** A logged-in user's reminder overview, opened from the home screen's drawer. */
    private static TrackMainScreen overview(String mobile) {
        logIn(mobile, "secret1");
        MainActivity main = openHome();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.txt_trackreminder, 0);
        return follow(TrackMainScreen.class);
    }

    /** Waits for the overview's status and checks which of meal, water, workout and sleep show as set. */
    private static void assertSet(TrackMainScreen overview, boolean... set) {
        // fulllay becomes visible once the overview has loaded its status, so the panel checks
        // don't read the initial layout.
        waitUntil(() -> overview.findViewById(R.id.fulllay).getVisibility() == View.VISIBLE);
        for (int i = 0; i < PANELS.length; i++) {
            // A set reminder shows its first panel and hides its second; an unset one does the
            // reverse.
            assertEquals(set[i] ? View.VISIBLE : View.GONE, overview.findViewById(PANELS[i][0]).getVisibility());
            assertEquals(set[i] ? View.GONE : View.VISIBLE, overview.findViewById(PANELS[i][1]).getVisibility());
        }
    }

    /**
     * Clicking the field opens the time picker; the time is set on the dialog and confirmed with
     * its positive button, so the screen receives it as if the user had picked it.
     */
    private static void pickTime(Activity screen, int field, int hour, int minute) {
        screen.findViewById(field).performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

}
