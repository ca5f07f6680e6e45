package com.myproject.urbanfitapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.provider.FirebaseInitProvider;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.myproject.urbanfitapplication.onlinit.Login1;
import com.myproject.urbanfitapplication.onlinit.Login2;
import com.myproject.urbanfitapplication.onlinit.Login3;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.onlinit.Splash1;
import com.myproject.urbanfitapplication.other_screen.MainActivity;
import com.myproject.urbanfitapplication.utils.EndPoints;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import urbanfit.backend.BackendServer;

/** Helpers shared by the tests: permissions, the main looper, and following started screens. */
public final class AppTestSupport {

    private AppTestSupport() {}

    /**
     * What Android does when the app's process starts and the user has granted the permissions:
     * Robolectric starts no content provider by itself, so Firebase's init provider is started here.
     */
    public static void startApp() {
        KeepHttpHandlers.KEPT.clear();
        Robolectric.setupContentProvider(FirebaseInitProvider.class,
                "com.myproject.urbanfitapplication.firebaseinitprovider");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.ACTIVITY_RECOGNITION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.GET_ACCOUNTS,
                Manifest.permission.READ_CONTACTS);
    }

    private static BackendServer backend;

    /** The backend stand-in, started once at the port of the "urbanfit.backend" setting. */
    public static BackendServer backend() {
        if (backend == null) {
            try {
                backend = new BackendServer().start(java.net.URI.create(EndPoints.BASE_URL).getPort());
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }
        return backend;
    }

    /**
     * Holds the backend's request thread, as a slow server does: it is left reading a request
     * whose last byte comes with {@link #release}. Requests sent meanwhile are answered after it.
     */
    public static Socket holdBackend() {
        try {
            Socket held = new Socket("127.0.0.1", backend().port());
            held.getOutputStream().write(("POST /files/held HTTP/1.1\r\nHost: 127.0.0.1\r\nConnection: close\r\n"
                    + "Content-Length: 2\r\n\r\n-").getBytes(StandardCharsets.US_ASCII));
            held.getOutputStream().flush();
            Thread.sleep(200);
            return held;
        } catch (IOException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    public static void release(Socket held) {
        try {
            held.getOutputStream().write('-');
            held.getOutputStream().flush();
            held.getInputStream().readAllBytes();
            held.close();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Posts a form to the backend stand-in as the app's HTTP client does, and returns the answer. */
    public static String post(String url, String authorization, String... nameValues) {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < nameValues.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(URLEncoder.encode(nameValues[i], "UTF-8"))
                        .append('=').append(URLEncoder.encode(nameValues[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty(EndPoints.Authorization, authorization);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A user registered with the backend stand-in, as SignUp registers one. */
    public static void register(String mobile, String password) {
        register(mobile, password, "1");
    }

    public static void register(String mobile, String password, String activityLevelId) {
        backend();
        post(EndPoints.RegisterUser, EndPoints.Authorizationvalue_U, "Name", "Asha Rao", "EmailID", mobile + "@example.com",
                "MobileNumber", mobile, "Password", password, "Gender", "F", "Age", "30", "Weight", "60",
                "Height", "5.5", "BMI", "22", "ActivityLevelId", activityLevelId, "Goal", "Lose Weight", "Calories", "1800",
                "DeviceType", "Android", "GoogleId", "", "FacebookId", "", "IsSocialMediaLogin", "N",
                "CreationDate", "01-Jan-2026", "ModificationDate", "01-Jan-2026");
    }

    /**
     * A user registered with the backend and logged in through the app's own password login
     * (Login3), which stores the session; the app then starts from Splash0 as a logged-in user.
     */
    public static void logIn(String mobile, String password) {
        register(mobile, password);
        startApp();
        Robolectric.buildActivity(Splash0.class).setup();
        idleFor(2000);
        follow(Splash1.class);
        idleFor(2000);
        follow(Login1.class).findViewById(R.id.reg_btn1).performClick();
        follow(Login2.class).findViewById(R.id.button2).performClick();
        Login3 login = follow(Login3.class);
        ((EditText) login.findViewById(R.id.editText1)).setText(mobile);
        ((EditText) login.findViewById(R.id.editText2)).setText(password);
        login.findViewById(R.id.button2).performClick();
        follow(MainActivity.class);
    }

    /** A logged-in user's start: Splash0 fetches the cart count and opens MainActivity. */
    public static MainActivity openHome() {
        Robolectric.buildActivity(Splash0.class).setup();
        idleFor(2000);
        return follow(MainActivity.class);
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The text of the app's latest toast (Utility's toast layout), or null when none was shown. */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : text(t.getView(), R.id.toastMessage);
    }

    /** A row of the given fields (name, value, ...). */
    public static JsonObject row(String... nameValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < nameValues.length; i += 2) o.addProperty(nameValues[i], nameValues[i + 1]);
        return o;
    }

    /** Lets the main looper's delayed tasks (the splash screens' two seconds) run. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds; network answers arrive on other threads. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not met in time");
    }

    /** The next screen the app started; it must be of the given class. */
    public static Intent nextStarted(Class<? extends Activity> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Waits for the app to start a screen of the given class and opens it as Android would. */
    public static <T extends Activity> T follow(Class<T> expected) {
        final Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }
}
