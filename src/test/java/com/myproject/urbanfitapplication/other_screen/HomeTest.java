/*
 * Robolectric tests of the home screen and its content for a logged-in user: the feed, the update
 * dialog, tabs, drawer and navigation extras, notification tags, profile editing, customer care
 * and feedback, consultation booking, blogs, terms, FAQ and database export and import. Helpers
 * log in and open MainActivity, and read the fragment in content_frame after letting queued work
 * run. They also tap drawer items and run DataMasterService by hand, since Robolectric only
 * records started services. Tests read and change the shared backend() data; those that change
 * versions, plans or blogs put the values back in a finally block. Local state is checked through
 * Splash0.db and ConstantsValue statics.
 */
package com.myproject.urbanfitapplication.other_screen;

import static com.myproject.urbanfitapplication.AppTestSupport.openHome;
import static com.myproject.urbanfitapplication.AppTestSupport.toast;
import static com.myproject.urbanfitapplication.AppTestSupport.backend;
import static com.myproject.urbanfitapplication.AppTestSupport.follow;
import static com.myproject.urbanfitapplication.AppTestSupport.idleFor;
import static com.myproject.urbanfitapplication.AppTestSupport.logIn;
import static com.myproject.urbanfitapplication.AppTestSupport.nextStarted;
import static com.myproject.urbanfitapplication.AppTestSupport.holdBackend;
import static com.myproject.urbanfitapplication.AppTestSupport.register;
import static com.myproject.urbanfitapplication.AppTestSupport.release;
import static com.myproject.urbanfitapplication.AppTestSupport.startApp;
import static com.myproject.urbanfitapplication.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.back_service.DataMasterService;
import com.myproject.urbanfitapplication.daily_counter.UserTrack;
import com.myproject.urbanfitapplication.daily_counter.calorie_counter.SelectSchedule;
import com.myproject.urbanfitapplication.daily_counter.sleep_counter.SleepTracker;
import com.myproject.urbanfitapplication.daily_counter.water_counter.WaterCounter;
import com.myproject.urbanfitapplication.daily_counter.workout_counter.AllExercisesList;
import com.myproject.urbanfitapplication.e_kart.AllShopItem;
import com.myproject.urbanfitapplication.e_kart.Shop;
import com.myproject.urbanfitapplication.e_kart.ShoppingCart;
import com.myproject.urbanfitapplication.exercises.ExercisesDetails;
import com.myproject.urbanfitapplication.exercises.MainCatExercises;
import com.myproject.urbanfitapplication.onlinit.Login1;
import com.myproject.urbanfitapplication.onlinit.Login4;
import com.myproject.urbanfitapplication.onlinit.SignUp;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.onlinit.Splash1;
import com.myproject.urbanfitapplication.plan_screen.SubscriptionPlan1;
import com.myproject.urbanfitapplication.plan_screen.SubscriptionPlan2;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.Tablecreation;

import java.io.File;
import java.net.Socket;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Home and content jobs H1-H10: the home feed, navigation, deep links, profile, care, blogs, terms, FAQ, import/export. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** A logged-in user's start: Splash0 fetches the cart and opens MainActivity, whose feed asks Validate_App. */
    private static MainActivity home(String mobile) {
        // Every user created by this helper has the password secret1.
        logIn(mobile, "secret1");
        // Cleared first so the wait below only passes once this home screen sets it to Y again.
        ConstantsValue.ShowPriView = "";
        MainActivity main = openHome();
        // The feed is ready when content_frame holds MainDiscovery and ShowPriView has turned Y;
        // the extra idle lets the feed's views fill.
        waitUntil(() -> content(main) instanceof MainDiscovery && ConstantsValue.ShowPriView.equals("Y"));
        idleFor(1000);
        return main;
    }

    private static Fragment content(MainActivity main) {
        // Lets queued fragment transactions run before the lookup; otherwise the previous fragment
        // could still be returned.
        idleFor(100);
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private static void drawer(MainActivity main, int id) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
        idleFor(100);
    }

    /** The drawer's My account, once GetProfileDetails has answered. */
    private static MyProfile openProfile(MainActivity main) {
        drawer(main, R.id.my_account_txt);
        MyProfile profile = (MyProfile) content(main);
        // The progress dialog closes once the profile request has finished; reading fields earlier
        // would see empty views.
        waitUntil(() -> !profile.customProgress.isShowing());
        idleFor(100);
        return profile;
    }

    private static String userId(String mobile) {
        return backend().userByMobile(mobile).get("PK_UrbanUserId").getAsString();
    }

    private static int count(View recycler) {
        // Works only on RecyclerViews; any other view fails the cast.
        return ((RecyclerView) recycler).getAdapter().getItemCount();
    }


    /** Runs the service the app started, as Android would. */
    private static void runStartedService() {
        // getNextStartedService takes the intent off the recorded queue, so each started service
        // is run once.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DataMasterService.class.getName(), service.getComponent().getClassName());
        // create, then startCommand delivers the intent with flags 0 and start id 1.
        Robolectric.buildService(DataMasterService.class, service).create().startCommand(0, 1);
    }

    @Test
    public void homeFeedShowsSlidersSectionsBrandsBlogsAndWorkouts() {
        MainActivity main = home("9876510001");
        View feed = content(main).getView();
        // Two slider pages, one banner page and three items in each list come from the backend's
        // data.
        assertEquals(2, ((ViewPager) feed.findViewById(R.id.swipeimages)).getAdapter().getCount());
        assertEquals(1, ((ViewPager) feed.findViewById(R.id.swipe)).getAdapter().getCount());
        assertEquals("Proteins", ((TextView) feed.findViewById(R.id.txt_wheyprotin)).getText().toString());
        assertEquals(View.VISIBLE, feed.findViewById(R.id.itemmaster1).getVisibility());
        assertEquals(3, count(feed.findViewById(R.id.listView1)));
        assertEquals(3, count(feed.findViewById(R.id.recycler1)));
        assertEquals(View.VISIBLE, feed.findViewById(R.id.blogfulllay).getVisibility());
        assertEquals(3, count(feed.findViewById(R.id.recycler2)));
        assertEquals(2, count(feed.findViewById(R.id.recycler4)));
        // blog images are asked by their file names, not by anything else from the database
        Cursor blogs = Splash0.db.rawQuery("SELECT Image FROM " + Tablecreation.BlogMaster, null);
        // Every stored blog image name must end in .png; the assertion message shows a failing
        // name.
        while (blogs.moveToNext()) {
            assertTrue(blogs.getString(0), blogs.getString(0).endsWith(".png"));
        }
        // With the backend's versions at their usual values, no shown dialog holding an update
        // button may still be open.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d.isShowing() && d.findViewById(R.id.updatebt) != null);
        }
    }

    @Test
    public void validateAppAsksForAForcedOrAnOptionalUpdate() {
        // The App section is changed in place while the test runs and set back to 1.0 in finally.
        JsonObject app = backend().data.getAsJsonObject("App");
        try {
            // minVersion and latestVersion both at 2.0 force the update: the dialog shows without
            // its skip button.
            app.addProperty("minVersion", "2.0");
            app.addProperty("latestVersion", "2.0");
            MainActivity main = home("9876510002");
            Dialog forced = ShadowDialog.getLatestDialog();
            assertTrue(forced.isShowing());
            assertEquals(View.GONE, forced.findViewById(R.id.skipbt).getVisibility());

            // With minVersion back at 1.0 but latestVersion still 2.0, the update becomes
            // optional.
            app.addProperty("minVersion", "1.0");
            ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.action_item1);
            // Selecting the first tab again brings a new check; the wait needs a dialog other than
            // the forced one.
            waitUntil(() -> ShadowDialog.getLatestDialog() != forced);
            Dialog optional = ShadowDialog.getLatestDialog();
            assertEquals(View.VISIBLE, optional.findViewById(R.id.skipbt).getVisibility());
            optional.findViewById(R.id.skipbt).performClick();
            // Skip closes the optional dialog.
            assertFalse(optional.isShowing());
        } finally {
            app.addProperty("minVersion", "1.0");
            app.addProperty("latestVersion", "1.0");
        }
    }

    @Test
    public void bottomTabsDrawerAndNavigationExtraOpenTheirScreens() {
        MainActivity main = home("9876510003");
        BottomNavigationView tabs = main.findViewById(R.id.navigation);
        // Each row pairs a bottom-tab id with the fragment class expected in content_frame; the
        // last row returns to the feed for the shortcut checks.
        Object[][] tabScreens = {{R.id.action_item2, SubscriptionPlan1.class}, {R.id.action_item3, MainShop.class},
                {R.id.action_item4, MainCatExercises.class}, {R.id.action_item5, UserTrack.class}, {R.id.action_item1, MainDiscovery.class}};
        for (Object[] t : tabScreens) {
            tabs.setSelectedItemId((Integer) t[0]);
            assertEquals(t[1], content(main).getClass());
        }
        View fabs = main.findViewById(R.id.multiple_actions);
        // Each tracker shortcut is tapped twice, on the floating action menu and on the same id in
        // the feed's view, and each tap must start its activity.
        Object[][] shortcuts = {{R.id.cal_track, SelectSchedule.class}, {R.id.water_track, WaterCounter.class},
                {R.id.workout_track, AllExercisesList.class}, {R.id.sleep_track, SleepTracker.class}};
        for (Object[] s : shortcuts) {
            fabs.findViewById((Integer) s[0]).performClick();
            nextStarted((Class<? extends Activity>) s[1]);
            content(main).getView().findViewById((Integer) s[0]).performClick();
            nextStarted((Class<? extends Activity>) s[1]);
        }
        // These drawer items replace the content fragment instead of starting an activity.
        Object[][] drawerFragments = {{R.id.customer_care_txt, CustomerCareActivity.class}, {R.id.feedback_txt, FeedBackActivity.class}};
        for (Object[] d : drawerFragments) {
            drawer(main, (Integer) d[0]);
            assertEquals(d[1], content(main).getClass());
        }
        openProfile(main);
        // The remaining drawer items each start their own activity, checked in order by
        // nextStarted.
        Object[][] drawerScreens = {{R.id.orderhistory, com.myproject.urbanfitapplication.e_kart.OrderHistory.class},
                {R.id.planhostory, com.myproject.urbanfitapplication.plan_screen.PlanHistory.class},
                {R.id.txt_whishlist, com.myproject.urbanfitapplication.e_kart.WhishList.class},
                {R.id.txt_youradress, com.myproject.urbanfitapplication.e_kart.ChooseYourAddress.class},
                {R.id.txt_trackreminder, com.myproject.urbanfitapplication.trackerreminder.TrackMainScreen.class},
                {R.id.terms_cond_txt, TermsConditionActivity1.class}, {R.id.txt_faq, FAQ_screen.class},
                {R.id.mywallet, com.myproject.urbanfitapplication.wallet.WalletMain.class}};
        for (Object[] d : drawerScreens) {
            drawer(main, (Integer) d[0]);
            nextStarted((Class<? extends Activity>) d[1]);
        }
        // The Navigation extra makes a new MainActivity open straight on the named fragment.
        Object[][] extras = {{"Track", UserTrack.class}, {"exercise", MainCatExercises.class}, {"Shop", MainShop.class},
                {"Package", SubscriptionPlan1.class}, {"Profile", MyProfile.class}};
        for (Object[] e : extras) {
            MainActivity opened = Robolectric.buildActivity(MainActivity.class,
                    new Intent(main, MainActivity.class).putExtra("Navigation", (String) e[0])).setup().get();
            assertEquals(e[1], content(opened).getClass());
        }
    }

    @Test
    public void cartBadgeShowsTheCartCount() {
        logIn("9876510004", "secret1");
        // The same row object is added twice, giving the cart two entries.
        JsonObject row = new JsonObject();
        row.addProperty("id", 1);
        row.addProperty("userid", userId("9876510004"));
        row.addProperty("itemcode", "1");
        row.addProperty("qty", "2");
        backend().list(userId("9876510004"), "Cart").add(row);
        backend().list(userId("9876510004"), "Cart").add(row);
        MainActivity main = openHome();
        // CartCount counts the rows, 2, not the sum of their qty values, which would be 4.
        assertEquals(2, ConstantsValue.CartCount);
        // The cart menu icon is replaced by a drawn bitmap.
        assertTrue(shadowOf(main).getOptionsMenu().findItem(R.id.shopkart).getIcon() instanceof BitmapDrawable);
    }

    @Test
    public void notificationTagsOpenTheirScreensAndAreTracked() {
        String mobile = "9876510005";
        logIn(mobile, "secret1");
        // A tapped notification starts Splash0 with the tag in click_action and its id in
        // notification_id.
        Intent tapped = new Intent(RuntimeEnvironment.getApplication(), Splash0.class).putExtra("click_action", "#AllBlog@")
                .putExtra("notification_id", "42");
        Robolectric.buildActivity(Splash0.class, tapped).setup();
        idleFor(2000);
        MainActivity main = follow(MainActivity.class);
        // The tap is reported to the backend as one Notifications row with the user's mobile and
        // the notification id.
        waitUntil(() -> backend().list(userId(mobile), "Notifications").size() == 1);
        nextStarted(BlogListActivity.class);
        assertEquals(mobile, backend().list(userId(mobile), "Notifications").get(0).getAsJsonObject().get("usermobile").getAsString());
        assertEquals("42", backend().list(userId(mobile), "Notifications").get(0).getAsJsonObject().get("notification_id").getAsString());

        // Each tag placed in Splash0.newString is routed by handlenotification; #Plan@0#,
        // #AllTracker@ and #Exercise@ reopen MainActivity instead of a separate screen.
        Object[][] links = {{"#Itemwise@1,2#", Shop.class}, {"#Plan@Basic#", SubscriptionPlan2.class}, {"#Plan@0#", MainActivity.class},
                {"#MainCatItem@1#", Shop.class}, {"#AllItem@", AllShopItem.class}, {"#ConsultationCall@", AppointmentBooked.class},
                {"#AllBlog@", BlogListActivity.class}, {"#AllTracker@", MainActivity.class}, {"#FoodTracker@", SelectSchedule.class},
                {"#WaterTracker@", WaterCounter.class}, {"#WorkoutTracker@", AllExercisesList.class}, {"#SleepTracker@", SleepTracker.class},
                {"#Exercise@", MainActivity.class}, {"#ExerciseCode@4#", ExercisesDetails.class}, {"#MyCart@", ShoppingCart.class}};
        for (Object[] l : links) {
            Splash0.newString = (String) l[0];
            MainDiscovery.handlenotification(main, "Slider");
            nextStarted((Class<? extends Activity>) l[1]);
        }
        // The item codes after #Itemwise@ are split on commas, so 1,2 leaves "2" at index 1 of
        // itemlistval.
        assertEquals("2", MainDiscovery.itemlistval.get(1));
        // A tag carrying a web address is opened with an ACTION_VIEW intent.
        Splash0.newString = "#Instagram@http://instagram.com/urbanfit";
        MainDiscovery.handlenotification(main, "Slider");
        assertEquals(Intent.ACTION_VIEW, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        // Tags routed directly through handlenotification add no report; only the tapped
        // notification was counted.
        assertEquals(1, backend().list(userId(mobile), "Notifications").size());
    }

    @Test
    public void editProfileSavesTheActivityLevelAndTakesThePhoto() {
        String mobile = "9876510006";
        // The spinner below opens on Lightly Active for this registration.
        register(mobile, "secret1", "2");
        otpLogIn(mobile);
        MainActivity main = follow(MainActivity.class);
        MyProfile profile = openProfile(main);
        Spinner level = profile.getView().findViewById(R.id.activity_levelsp);
        assertEquals("Lightly Active", level.getSelectedItem());

        // Very Active is saved to the backend as ActivityLevelId 3.
        select(level, "Very Active");
        ((EditText) profile.getView().findViewById(R.id.my_profile_name_txtView)).setText("Asha R");
        profile.getView().findViewById(R.id.update_profile).performClick();
        waitUntil(() -> backend().userByMobile(mobile).get("Name").getAsString().equals("Asha R"));
        assertEquals("3", backend().userByMobile(mobile).get("ActivityLevelId").getAsString());
        // Success is shown as an alert dialog message, not as a toast.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Profile updated successfully".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));

        profile.getView().findViewById(R.id.profilepic).performClick();
        // Item 0 of the picture dialog starts the camera for a result; the reply carries the photo
        // as a bitmap in the data extra.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        // The photo is kept as encoded text in the static encodedImage and shown in the profile
        // picture.
        assertTrue(MyProfile.encodedImage.length() > 0);
        ImageView pic = profile.getView().findViewById(R.id.profilepic);
        assertEquals(photo, ((BitmapDrawable) pic.getDrawable()).getBitmap());
        profile.getView().findViewById(R.id.update_profile).performClick();
        // Saving sends the encoded image; the backend value is compared with the trimmed text.
        waitUntil(() -> backend().userByMobile(mobile).get("ProfileImage").getAsString().equals(MyProfile.encodedImage.trim()));

        // The library is the user's own photos.
        profile.getView().findViewById(R.id.profilepic).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Item 1 asks for an image from the media store's external images.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(main).getNextStartedActivityForResult().intent.getData());

        // A photo taken and left unsaved is not sent by a later screen's save.
        String saved = backend().userByMobile(mobile).get("ProfileImage").getAsString();
        profile.getView().findViewById(R.id.profilepic).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        // A fresh profile screen is opened after the new photo; its save must keep the old image,
        // so the pending photo does not carry over.
        MyProfile again = openProfile(main);
        ((EditText) again.getView().findViewById(R.id.my_profile_name_txtView)).setText("Asha K");
        again.getView().findViewById(R.id.update_profile).performClick();
        waitUntil(() -> backend().userByMobile(mobile).get("Name").getAsString().equals("Asha K"));
        assertEquals(saved, backend().userByMobile(mobile).get("ProfileImage").getAsString());
    }

    @Test
    public void aProfileLeftBeforeItsDetailsArriveIsNotRedrawn() {
        home("9876510016");
        // The backend is held through the returned socket until release, so the profile request is
        // still open while the screen is torn down.
        Socket held = holdBackend();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("Navigation", "Profile")).setup();
        MyProfile profile = (MyProfile) screen.get().getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // Paused, stopped and destroyed before any reply; after release the progress dialog must
        // still close.
        screen.pause().stop().destroy();
        release(held);
        waitUntil(() -> !profile.customProgress.isShowing());
    }

    /** Picks a spinner entry by its text, as a user's tap does. */
    private static void select(Spinner spinner, String text) {
        for (int i = 0; i < spinner.getCount(); i++) {
            // Every matching entry is selected in turn, so with duplicates the last one wins; no
            // match leaves the selection unchanged.
            if (text.equals(spinner.getItemAtPosition(i))) spinner.setSelection(i);
        }
        idleFor(100);
    }

    @Test
    public void customerCareAndFeedbackAreStoredWithTheirType() {
        String mobile = "9876510007";
        MainActivity main = home(mobile);
        drawer(main, R.id.customer_care_txt);
        View care = content(main).getView();
        // An empty form is refused with an error on the subject field.
        care.findViewById(R.id.submit_btn).performClick();
        assertNotNull(((EditText) care.findViewById(R.id.subject_edit_txt)).getError());
        ((EditText) care.findViewById(R.id.subject_edit_txt)).setText("Order late");
        ((EditText) care.findViewById(R.id.description_edit_txt)).setText("My order has not arrived.");
        care.findViewById(R.id.submit_btn).performClick();
        // The backend's live list: rows the app adds later show up in it, which the wait for size
        // 2 below relies on.
        JsonArray rows = backend().list(userId(mobile), "SupportFeedback");
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && shadowOf(ShadowAlertDialog.getLatestAlertDialog())
                .getMessage().toString().startsWith("Thank you, we have received your request."));
        assertEquals(1, rows.size());
        // Customer care rows carry type C; feedback rows carry type F.
        assertEquals("C", rows.get(0).getAsJsonObject().get("Type").getAsString());
        assertEquals("Order late", rows.get(0).getAsJsonObject().get("SubjectContent").getAsString());
        // Confirming the thank-you dialog starts MainActivity again.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(100);
        nextStarted(MainActivity.class);

        drawer(main, R.id.feedback_txt);
        View feedback = content(main).getView();
        ((EditText) feedback.findViewById(R.id.subject_edit_txt)).setText("Great app");
        ((EditText) feedback.findViewById(R.id.description_edit_txt)).setText("The water tracker helps.");
        feedback.findViewById(R.id.submit_btn).performClick();
        waitUntil(() -> rows.size() == 2);
        assertEquals("F", rows.get(1).getAsJsonObject().get("Type").getAsString());
    }

    @Test
    public void consultationSlotIsBookedForADate() {
        String mobile = "9876510008";
        MainActivity main = home(mobile);
        // The sync fills the appointment slots that the booking screen's spinner lists.
        runStartedService();
        waitUntil(() -> Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.AppointmentSlot, null).getCount() > 0);
        // The consultation tag opens the booking screen as a notification would.
        Splash0.newString = "#ConsultationCall@";
        MainDiscovery.handlenotification(main, "Slider");
        AppointmentBooked booking = follow(AppointmentBooked.class);
        Spinner slots = booking.findViewById(R.id.sp1);
        idleFor(100);
        // Chooses the second slot; the booked row must carry the same text.
        slots.setSelection(1);
        booking.findViewById(R.id.datetv).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // Tomorrow's date is set in the picker before confirming.
        picker.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(100);
        String date = ((TextView) booking.findViewById(R.id.datetv)).getText().toString();
        // button11 books the call; the screen finishes once the booking is done.
        booking.findViewById(R.id.button11).performClick();
        waitUntil(booking::isFinishing);
        JsonObject row = null;
        // Bookings from all users are scanned, and the last row for this user is kept.
        for (JsonElement e : backend().list("*", "AppointmentBooked")) {
            if (e.getAsJsonObject().get("userid").getAsString().equals(userId(mobile))) row = e.getAsJsonObject();
        }
        assertEquals(date, row.get("datetrsc").getAsString());
        assertEquals(slots.getSelectedItem(), row.get("timeslot").getAsString());
        assertTrue(toast().startsWith("Your consultation call is booked for " + date));
    }

    @Test
    public void blogListOpensTheBlogPageOrItsImages() {
        MainActivity main = home("9876510009");
        runStartedService();
        // The sync also fills UserBlogImages, which the image-type blog needs.
        waitUntil(() -> Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.UserBlogImages, null).getCount() > 0);
        content(main).getView().findViewById(R.id.txt_viewallblog).performClick();
        BlogListActivity list = follow(BlogListActivity.class);
        RecyclerView blogs = list.findViewById(R.id.recyclerblog);
        assertEquals(3, count(blogs));
        idleFor(100);
        // The first blog has a page, opened in the web view from the backend's files/BlogPages
        // path.
        blogs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.blog_img).performClick();
        VideoViewActivity page = follow(VideoViewActivity.class);
        WebView web = page.findViewById(R.id.webview);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(backend().baseUrl() + "files/BlogPages/healthy_breakfast.html", shadowOf(web).getLastLoadedUrl());
        // Scrolled first so position 2 has a bound view holder to click.
        blogs.scrollToPosition(2);
        idleFor(100);
        blogs.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.blog_img).performClick();
        VideoViewActivity images = follow(VideoViewActivity.class);
        // The third blog has no page: the web view is hidden and its two images are shown.
        assertEquals(View.GONE, images.findViewById(R.id.webview).getVisibility());
        assertEquals(View.VISIBLE, images.findViewById(R.id.blog_img).getVisibility());
        assertEquals(View.VISIBLE, images.findViewById(R.id.blog_img1).getVisibility());
    }

    @Test
    public void emptyListsInTheBlogSyncKeepTheStoredRows() {
        JsonArray blogs = backend().section("Blogs");
        // Deep copy kept so the emptied section can be refilled in finally.
        JsonArray saved = blogs.deepCopy();
        try {
            MainActivity main = home("9876510010");
            while (blogs.size() > 0) blogs.remove(0);
            runStartedService();
            // Waits until no further service is queued and the image table is filled, so the sync
            // has run.
            waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() == null
                    && Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.UserBlogImages, null).getCount() > 0);
            // An empty blog list from the sync leaves the three stored blogs in place, and the
            // feed still shows them.
            assertEquals(3, Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.BlogMaster, null).getCount());
            assertEquals(3, count(content(main).getView().findViewById(R.id.recycler2)));
        } finally {
            for (JsonElement e : saved) blogs.add(e);
        }
    }

    /** Sign up or log in with the mobile number and the OTP the server sent (Login1, Login4). */
    private static void otpLogIn(String mobile) {
        backend();
        startApp();
        Robolectric.buildActivity(Splash0.class).setup();
        idleFor(2000);
        follow(Splash1.class);
        idleFor(2000);
        follow(Login1.class).findViewById(R.id.reg_btn).performClick();
        Login4 otp = follow(Login4.class);
        ((EditText) otp.findViewById(R.id.editTextPhone)).setText(mobile);
        otp.findViewById(R.id.buttonContinue).performClick();
        // Waits until the backend has sent a code for this number; the extra idle lets the verify
        // layout appear before the boxes are typed.
        waitUntil(() -> backend().lastOtp(mobile) != null);
        idleFor(500);
        String code = backend().lastOtp(mobile);
        int[] boxes = {R.id.editTextCode, R.id.editTextCode2, R.id.editTextCode3, R.id.editTextCode4};
        // One digit per box, in box order; the code must have at least four characters.
        for (int i = 0; i < 4; i++) ((EditText) otp.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        otp.findViewById(R.id.buttonSignIn).performClick();
    }

    @Test
    public void termsOpenFromSignUpAndDrawerAndFaqListsItsRows() {
        otpLogIn("9876510011");
        SignUp signUp = follow(SignUp.class);
        // textView5 on the sign-up form opens the terms page from the backend's files path.
        signUp.findViewById(R.id.textView5).performClick();
        TermsConditionActivity1 terms = follow(TermsConditionActivity1.class);
        assertEquals(backend().baseUrl() + "files/TermsAndConditions.html",
                shadowOf((WebView) terms.findViewById(R.id.webview01)).getLastLoadedUrl());

        // A second, logged-in user for the drawer's terms and FAQ entries.
        MainActivity main = home("9876510012");
        drawer(main, R.id.terms_cond_txt);
        follow(TermsConditionActivity1.class);
        drawer(main, R.id.txt_faq);
        FAQ_screen faq = follow(FAQ_screen.class);
        ListView list = faq.findViewById(R.id.faq_list);
        // The five questions that the asset database brings, in id order.
        assertEquals(5, list.getAdapter().getCount());
        // The idle lets the list lay out its rows, so getChildAt(0) returns a view.
        idleFor(100);
        assertEquals("How do I log in?", ((TextView) list.getChildAt(0).findViewById(R.id.question_txt)).getText().toString());
    }

    @Test
    public void exportThenImportOfTheDatabaseFromTheDrawer() {
        MainActivity main = home("9876510013");
        drawer(main, R.id.Export);
        // Export writes a copy named after the database into a backup folder under external
        // storage.
        File backup = new File(android.os.Environment.getExternalStorageDirectory(), "UrbanFit/DBBACKUP/" + ConstantsValue.DBanme + ".db");
        assertTrue(backup.length() > 0);
        assertEquals("DB Export", toast());

        // The table is emptied so the import has something to restore.
        Splash0.db.execSQL("DELETE FROM " + Tablecreation.MainCategoryMaster);
        drawer(main, R.id.Import);
        // Import brings back the three category rows from the backup, and the first blog title is
        // checked too.
        assertEquals(3, Splash0.db.rawQuery("SELECT * FROM " + Tablecreation.MainCategoryMaster, null).getCount());
        Cursor blogs = Splash0.db.rawQuery("SELECT Title FROM " + Tablecreation.BlogMaster + " ORDER BY PK_BlogId", null);
        blogs.moveToFirst();
        assertEquals("Five quick healthy breakfasts", blogs.getString(0));
    }
}
