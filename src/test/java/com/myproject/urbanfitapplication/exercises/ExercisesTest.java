/*
 * Drives the exercises feature under Robolectric from login to an exercise's detail page. The
 * master-data service is run by hand, and the test polls the shared database until sub-exercise
 * rows exist. It then goes from the category tab to one category's exercise list, which it
 * filters, reloads and taps. Each new screen is picked up with follow after the click that opens
 * it, so the steps only work in this order. Rows are read by inflating them from the adapters, so
 * they need not be on screen.
 */
package com.myproject.urbanfitapplication.exercises;

import static com.myproject.urbanfitapplication.AppTestSupport.openHome;
import static com.myproject.urbanfitapplication.AppTestSupport.text;
import static com.myproject.urbanfitapplication.AppTestSupport.follow;
import static com.myproject.urbanfitapplication.AppTestSupport.idleFor;
import static com.myproject.urbanfitapplication.AppTestSupport.logIn;
import static com.myproject.urbanfitapplication.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.support.design.widget.BottomNavigationView;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.back_service.DataMasterService;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.other_screen.MainActivity;
import com.myproject.urbanfitapplication.utils.Tablecreation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** Exercise job P10: categories, an exercise list with search and reload, and an exercise's page with its video. */
@RunWith(RobolectricTestRunner.class)
public class ExercisesTest {


    /** Taps the list's row at position as a user would. */
    private static void tap(ListView list, int position) {
        // Builds the row from the adapter itself and passes position as the row id too, so a click
        // listener reading either argument gets the row index.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void categoriesListTheirExercisesAndAnExercisePlaysItsVideo() {
        logIn("9876540301", "secret1");
        MainActivity main = openHome();
        // The master-data sync the home screen starts, run as Android runs a started service.
        Robolectric.buildService(DataMasterService.class).create().startCommand(0, 1);
        // Blocks until the sync has written at least one sub-exercise row, so the category tab
        // below is opened only after exercise data exists locally.
        waitUntil(() -> Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.SubExercisesMasterNew, null).getCount() > 0);

        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.action_item4);
        // Gives the tab change time to attach its fragment before content_frame is queried for the
        // category list.
        idleFor(100);
        ListView categories = main.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView().findViewById(R.id.lvProducts);
        // Stretching has no exercise with a video, so it is left out; the newest category comes first.
        assertEquals(3, categories.getAdapter().getCount());
        // Position 2 is the third and last row, inflated straight from the adapter to read its
        // name and video-count labels.
        View strength = categories.getAdapter().getView(2, null, categories);
        assertEquals("Strength", text(strength, R.id.exercisenm));
        assertEquals("2 Videos", text(strength, R.id.exercisevideo));
        tap(categories, 2);

        SubExercises exercises = follow(SubExercises.class);
        ListView list = exercises.findViewById(R.id.lvProducts);
        assertEquals(2, list.getAdapter().getCount());
        ((TextView) exercises.findViewById(R.id.autoCompleteTextView1)).setText("squ");
        waitUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("Squat", text(list.getAdapter().getView(0, null, list), R.id.exercisenm));
        exercises.onOptionsItemSelected(new RoboMenuItem(R.id.reloaddata));
        // Both conditions are needed: the progress dialog must have closed and the list must be
        // back to both exercises, showing the reload cleared the earlier filter.
        waitUntil(() -> !exercises.pd.isShowing() && list.getAdapter().getCount() == 2);
        tap(list, 0);

        ExercisesDetails details = follow(ExercisesDetails.class);
        assertEquals("Push Up", text(details.getWindow().getDecorView(), R.id.exercise_detail_title_txt));
        assertEquals("Keep the body straight and lower the chest to the floor.", text(details.getWindow().getDecorView(), R.id.exercise_desc_txt));
        // The detail screen's playback state is checked without any tap, so the video must start
        // when the page opens.
        assertEquals(PlaybackStateCompat.STATE_PLAYING, details.mStateBuilder.build().getState());
    }
}
