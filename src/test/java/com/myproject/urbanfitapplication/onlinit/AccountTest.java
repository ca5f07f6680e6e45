/*
 * Robolectric tests of the account flows: OTP login and sign-up, refusal of an empty number and of
 * a stale OTP, password login, forgot password, the first master-data sync and log-out. Each test
 * starts the app through launch, which builds Splash0, advances the clock past both splash screens
 * and follows the started activities to Login1, then taps through to the password or OTP screen.
 * The shared backend() object holds the users and the OTPs it sent. Assertions read both that
 * backend and the app's SQLite database through Splash0.db. Every test runs with the default time
 * zone switched to India's and put back afterwards.
 */
package com.myproject.urbanfitapplication.onlinit;

import static com.myproject.urbanfitapplication.AppTestSupport.register;
import static com.myproject.urbanfitapplication.AppTestSupport.openHome;
import static com.myproject.urbanfitapplication.AppTestSupport.toast;
import static com.myproject.urbanfitapplication.AppTestSupport.backend;
import static com.myproject.urbanfitapplication.AppTestSupport.follow;
import static com.myproject.urbanfitapplication.AppTestSupport.idleFor;
import static com.myproject.urbanfitapplication.AppTestSupport.logIn;
import static com.myproject.urbanfitapplication.AppTestSupport.post;
import static com.myproject.urbanfitapplication.AppTestSupport.startApp;
import static com.myproject.urbanfitapplication.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.back_service.DataMasterService;
import com.myproject.urbanfitapplication.other_screen.MainActivity;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.EndPoints;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The four single-digit OTP boxes in the order enterOtp fills them: box i receives character i
     * of the code.
     */
    private static final int[] OTP_BOXES = {R.id.editTextCode, R.id.editTextCode2, R.id.editTextCode3, R.id.editTextCode4};
    /**
     * Default zone saved by indiaTime so that restoreTime can put it back.
     */
    private TimeZone zone;

    /** The app writes and checks OTP times in India's zone. */
    @Before
    public void indiaTime() {
        // Saved before the change; without the restore, later tests in the same JVM would keep the
        // India zone.
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Calcutta"));
    }

    @After
    public void restoreTime() {
        // Runs even when a test fails, so the India zone does not carry into other test classes.
        TimeZone.setDefault(zone);
    }

    @Test
    public void knownNumberLogsInWithOtpAfterAWrongOne() {
        register("9876500010", "pass10");
        // The number is already registered, so the OTP-login path through Login2 is used instead
        // of sign-up.
        Login4 login = otpScreen("9876500010", false);
        String otp = backend().lastOtp("9876500010");
        // Types a code that always differs from the real one: if the backend sent 1111, 2222 is
        // entered, otherwise 1111.
        enterOtp(login.getWindow().getDecorView(), otp.equals("1111") ? "2222" : "1111");
        // The refusal toast must appear before the right code is tried, which shows the screen
        // still accepts input after a wrong attempt.
        waitUntil(() -> "Invalid OTP, please try again".equals(toast()));
        enterOtp(login.getWindow().getDecorView(), otp);
        // follow returns the next activity the app started; reaching MainActivity shows the second
        // code was accepted.
        follow(MainActivity.class);
        assertEquals("9876500010", Splash0.userSession.getMobileNo());
        // After a successful login checkLogin reports false; the log-out test expects true once
        // the session is gone.
        assertFalse(Splash0.userSession.checkLogin());
        // The profile row is stored locally with the name the backend holds for this number.
        assertEquals(1, count("SELECT * FROM UserInfoNew WHERE MobileNumber='9876500010' AND Name='Asha Rao'"));
        // No local row keeps the clear-text password given at registration.
        assertEquals(0, count("SELECT * FROM UserInfoNew WHERE PlainPassword='pass10'"));
    }

    @Test
    public void newNumberSignsUpWithCalorieTarget() {
        // A number the backend does not know, reached through Login1's sign-up button.
        Login4 login = otpScreen("9876500011", true);
        enterOtp(login.getWindow().getDecorView(), backend().lastOtp("9876500011"));
        SignUp signUp = follow(SignUp.class);
        ((EditText) signUp.findViewById(R.id.editText0)).setText("Meera Nair");
        ((EditText) signUp.findViewById(R.id.editText1)).setText("meera@example.com");
        ((EditText) signUp.findViewById(R.id.editTextpass)).setText("meera11");
        // Fields other than name, email and password keep the screen's defaults, which the
        // expected calorie and height values below assume.
        signUp.findViewById(R.id.button2).performClick();
        signUp.findViewById(R.id.update_profile).performClick();
        follow(MainActivity.class);
        // Female, 25 years, 60 kg, 5'4" (162.56 cm): 655.1 + 9.56*60 + 1.85*162.56 - 4.67*25 = 1412
        JsonObject user = backend().userByMobile("9876500011");
        assertEquals("1412", user.get("Calories").getAsString());
        assertEquals("Meera Nair", user.get("Name").getAsString());
        // Height is stored as feet and inches joined by a dot: 5'4" becomes 5.4.
        assertEquals("5.4", user.get("Height").getAsString());
        // The stored id is turned back into its lookup name through LookUpRecordsNew.
        assertEquals("Sedentary", activityName(user.get("ActivityLevelId").getAsString()));
        // Meal schedule targets are shares of the 1412 total: 423.6 is 30% of it for schedule 1,
        // and 141.2 is 10% for schedule 2.
        assertEquals(1, count("SELECT * FROM ScheduleMasterNew WHERE schedulecode=1 AND calories=423.6"));
        assertEquals(1, count("SELECT * FROM ScheduleMasterNew WHERE schedulecode=2 AND calories=141.2"));
        // The daily target is also kept as text in UserCalValNew.
        assertEquals(1, count("SELECT * FROM UserCalValNew WHERE Calories='1412'"));
        assertFalse(Splash0.userSession.checkLogin());
    }

    @Test
    public void emptyNumberAndExpiredOtpAreRefused() {
        // An empty number: otpScreen skips its wait here, since the verify layout never appears.
        Login4 login = otpScreen("", false);
        assertEquals("Valid number is required", ((EditText) login.findViewById(R.id.editTextPhone)).getError().toString());
        // The OTP section stays hidden when the number is refused.
        assertEquals(View.GONE, login.findViewById(R.id.verifylay).getVisibility());

        ((EditText) login.findViewById(R.id.editTextPhone)).setText("9876500012");
        // Same screen, now with a valid number; Continue asks the backend for an OTP.
        login.findViewById(R.id.buttonContinue).performClick();
        waitUntil(() -> login.findViewById(R.id.verifylay).getVisibility() == View.VISIBLE);
        // Ten minutes pass: the OTP's time runs out.
        backend().otp("9876500012")[1] = new SimpleDateFormat("MM/dd/yyyy HH:mm", Locale.US)
                .format(new Date(System.currentTimeMillis() - 2 * 60000L));
        // The code typed is correct, but its recorded time, rewritten just above to two minutes
        // before now in MM/dd/yyyy HH:mm, is what the app checks against.
        enterOtp(login.getWindow().getDecorView(), backend().lastOtp("9876500012"));
        waitUntil(() -> "OTP Expired".equals(toast()));
        // getNextStartedActivity returns null when nothing was started, so the user stays on the
        // OTP screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        register("9876500013", "right13");
        // loginScreen goes Login1, Login2, Login3, ending on the password login screen.
        Login3 login = loginScreen();
        ((EditText) login.findViewById(R.id.editText1)).setText("9876500013");
        ((EditText) login.findViewById(R.id.editText2)).setText("wrong13");
        login.findViewById(R.id.button2).performClick();
        waitUntil(() -> "Invalid mobile number/email or password".equals(toast()));
        // A refused password starts no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aProfileReplyThatCannotBeStoredKeepsTheUserOnLogin() {
        register("9876500016", "pass16");
        // The first plan in the backend's Plans section loses its plandesc field, so the plan data
        // in the login reply cannot be stored locally.
        JsonObject plan = backend().section("Plans").get(0).getAsJsonObject();
        JsonElement description = plan.remove("plandesc");
        // The finally block puts the field back even when an assertion fails, since later tests
        // read the same backend data.
        try {
            Login3 login = loginScreen();
            ((EditText) login.findViewById(R.id.editText1)).setText("9876500016");
            ((EditText) login.findViewById(R.id.editText2)).setText("pass16");
            login.findViewById(R.id.button2).performClick();
            waitUntil(() -> login.getString(R.string.pleasetryagain).equals(toast()));
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            // The failed store must not leave the database inside an open transaction.
            assertFalse(Splash0.db.inTransaction());
        } finally {
            plan.add("plandesc", description);
        }
    }

    @Test
    public void forgotPasswordSetsANewOne() {
        register("9876500014", "old14");
        Login3 login = loginScreen();
        login.findViewById(R.id.forgetPass_txt).performClick();
        // forgetPass_txt opens a dialog; its decor view holds the phone, OTP and new-password
        // sections used below.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        ((EditText) root.findViewById(R.id.editTextPhone)).setText("9876500014");
        root.findViewById(R.id.buttonContinue).performClick();
        waitUntil(() -> root.findViewById(R.id.verifylay).getVisibility() == View.VISIBLE);
        enterOtp(root, backend().lastOtp("9876500014"));
        // A correct OTP reveals the dialog's new-password section.
        waitUntil(() -> root.findViewById(R.id.newpasslay).getVisibility() == View.VISIBLE);
        ((EditText) root.findViewById(R.id.newpass)).setText("new14");
        ((EditText) root.findViewById(R.id.confirmedpass)).setText("new14");
        root.findViewById(R.id.changepass).performClick();
        // Changing the password also opens MainActivity.
        follow(MainActivity.class);
        assertEquals(1, count("SELECT * FROM UserInfoNew WHERE MobileNumber='9876500014'"));
        // The new password is kept in neither password column of the local user row.
        assertEquals(0, count("SELECT * FROM UserInfoNew WHERE Password='new14' OR PlainPassword='new14'"));
        // Direct calls to the password-login endpoint check the server side: Status 1 for the new
        // password, Status 0 for the old one.
        assertTrue(post(EndPoints.Login_With_Pass, EndPoints.Authorizationvalue_U, "mobileoremail", "9876500014", "password", "new14")
                .contains("\"Status\":1"));
        assertTrue(post(EndPoints.Login_With_Pass, EndPoints.Authorizationvalue_U, "mobileoremail", "9876500014", "password", "old14")
                .contains("\"Status\":0"));
    }

    @Test
    public void homeScreenStartsTheMasterDataSync() {
        logIn("9876500015", "pass15");
        String userId = backend().userByMobile("9876500015").get("PK_UrbanUserId").getAsString();
        // A one-row cart for this user in the backend; the sync is expected to count it.
        JsonObject cartRow = new JsonObject();
        cartRow.addProperty("id", "1");
        cartRow.addProperty("userid", userId);
        cartRow.addProperty("itemcode", "5");
        cartRow.addProperty("qty", "1");
        backend().list(userId, "Cart").add(cartRow);
        // The imported catalogue is there; today's masters are not.
        assertEquals(3, count("SELECT * FROM MainCategoryMaster"));
        assertEquals(0, count("SELECT * FROM AppointmentSlotNew"));

        Application app = RuntimeEnvironment.getApplication();
        // One-element array so the lambda below can store the intent it finds.
        final Intent[] started = new Intent[1];
        // Robolectric only records started services; the intent is read from the application's
        // shadow.
        waitUntil(() -> (started[0] = shadowOf(app).getNextStartedService()) != null);
        assertEquals(DataMasterService.class.getName(), started[0].getComponent().getClassName());
        // Reset so the wait below passes only when the service sets the count from the single
        // backend cart row.
        ConstantsValue.CartCount = 0;
        // Creates the service and delivers the recorded intent, as Android would after
        // startService.
        Robolectric.buildService(DataMasterService.class, started[0]).create().startCommand(0, 1);
        waitUntil(() -> ConstantsValue.CartCount == 1);
        // Rows written by the sync carry today's date in loaddate; BlogMasterNew uses loaddatadate
        // instead.
        String today = "loaddate='" + ConstantsValue.TodayDate + "'";
        assertEquals(4, count("SELECT * FROM AppointmentSlotNew WHERE " + today));
        assertEquals(5, count("SELECT * FROM ScheduleMasterNew WHERE " + today));
        assertEquals(7, count("SELECT * FROM FoodMaster WHERE " + today));
        assertEquals(3, count("SELECT * FROM BlogMasterNew WHERE loaddatadate='" + ConstantsValue.TodayDate + "'"));
        assertEquals(2, count("SELECT * FROM E_ItemqtyFetch WHERE " + today));
        // Item 5, the cart row's itemcode, is stored with its full name and stock.
        assertEquals(1, count("SELECT * FROM ItemMasterFetchNew WHERE id=5 AND fullItemName='Daily Multivitamin 60 Tablets' AND stock=40"));
    }

    @Test
    public void logOutDeletesTheDatabaseAndShowsLogin() {
        logIn("9876500016", "pass16");
        MainActivity main = openHome();
        NavigationView drawer = main.findViewById(R.id.nav_view);
        // Fires the drawer's logout entry as a tap would; a confirmation dialog follows.
        main.onNavigationItemSelected(drawer.getMenu().findItem(R.id.logout_txt));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idleFor(0) runs the tasks already queued by the confirm click without advancing the
        // clock.
        idleFor(0);
        // Log-out removes the database file itself, not just its rows.
        assertFalse(RuntimeEnvironment.getApplication().getDatabasePath(ConstantsValue.DBanme).exists());
        assertTrue(main.isFinishing());
        assertTrue(Splash0.userSession.checkLogin());

        // A fresh start after log-out goes through both splash screens to Login1 again.
        Robolectric.buildActivity(Splash0.class).setup();
        idleFor(2000);
        follow(Splash1.class);
        idleFor(2000);
        follow(Login1.class);
    }


    /** From the launch to Login1. */
    private static Login1 launch() {
        backend();
        startApp();
        Robolectric.buildActivity(Splash0.class).setup();
        // Each idleFor(2000) advances the clock two seconds so the current splash screen starts
        // the next activity.
        idleFor(2000);
        follow(Splash1.class);
        idleFor(2000);
        return follow(Login1.class);
    }

    private static Login3 loginScreen() {
        // reg_btn1 leads to Login2, whose button2 opens the password screen and whose button1
        // opens the OTP screen.
        launch().findViewById(R.id.reg_btn1).performClick();
        follow(Login2.class).findViewById(R.id.button2).performClick();
        return follow(Login3.class);
    }

    /** Login4 reached by sign-up (Login1) or by OTP login (Login2), with the number entered and Continue tapped. */
    private static Login4 otpScreen(String mobile, boolean signUp) {
        Login1 first = launch();
        // Sign-up goes straight from Login1 to Login4; OTP login passes through Login2 first.
        if (signUp) {
            first.findViewById(R.id.reg_btn).performClick();
        } else {
            first.findViewById(R.id.reg_btn1).performClick();
            follow(Login2.class).findViewById(R.id.button1).performClick();
        }
        Login4 login = follow(Login4.class);
        ((EditText) login.findViewById(R.id.editTextPhone)).setText(mobile);
        login.findViewById(R.id.buttonContinue).performClick();
        // An empty number is refused with the verify layout left hidden, so waiting for it would
        // never end.
        if (!mobile.isEmpty()) {
            waitUntil(() -> login.findViewById(R.id.verifylay).getVisibility() == View.VISIBLE);
        }
        return login;
    }

    /**
     * The code needs at least four characters, or substring throws; only the first four are typed.
     */
    private static void enterOtp(View root, String otp) {
        for (int i = 0; i < 4; i++) {
            ((EditText) root.findViewById(OTP_BOXES[i])).setText(otp.substring(i, i + 1));
        }
        root.findViewById(R.id.buttonSignIn).performClick();
    }

    /** The text of the app's last toast (its own toast layout). */

    private static int count(String sql) {
        // Counts rows by running the query and reading the cursor's row count; the cursor is
        // closed before returning.
        Cursor c = Splash0.db.rawQuery(sql, null);
        int n = c.getCount();
        c.close();
        return n;
    }

    private static String activityName(String id) {
        // Returns the lookup Name for the id, or null when no row matches.
        Cursor c = Splash0.db.rawQuery("SELECT Name FROM LookUpRecordsNew WHERE Id=?", new String[]{id});
        String name = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        return name;
    }
}
