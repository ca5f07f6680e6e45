/*
 * Robolectric checks of where the app goes at start: a logged-in user reaches the home screen with
 * an empty cart count, and a fresh app runs Splash0 and Splash1 through to the Login1 screen.
 */
package com.myproject.urbanfitapplication.onlinit;

import static com.myproject.urbanfitapplication.AppTestSupport.openHome;
import static com.myproject.urbanfitapplication.AppTestSupport.follow;
import static com.myproject.urbanfitapplication.AppTestSupport.startApp;
import static com.myproject.urbanfitapplication.AppTestSupport.idleFor;
import static com.myproject.urbanfitapplication.AppTestSupport.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.utils.ConstantsValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void loggedInUserGoesFromSplashToHomeWithCartCount() {
        logIn("9876500001", "secret1");
        openHome();
        // No cart rows were added for this user, so the count read at start is 0.
        assertEquals(0, ConstantsValue.CartCount);
        assertFalse(Splash0.userSession.checkLogin());
    }

    @Test
    public void loggedOutUserGoesFromSplashToLogin() {
        startApp();
        Robolectric.buildActivity(Splash0.class).setup();
        // Each idleFor(2000) advances the clock so the current splash screen moves on.
        idleFor(2000);
        follow(Splash1.class);
        idleFor(2000);
        Login1 login = follow(Login1.class);
        assertNotNull(login.findViewById(R.id.reg_btn));
    }
}
