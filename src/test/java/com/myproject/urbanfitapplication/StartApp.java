package com.myproject.urbanfitapplication;

import static com.myproject.urbanfitapplication.AppTestSupport.follow;
import static com.myproject.urbanfitapplication.AppTestSupport.idleFor;
import static com.myproject.urbanfitapplication.AppTestSupport.register;
import static com.myproject.urbanfitapplication.AppTestSupport.startApp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.myproject.urbanfitapplication.onlinit.Login1;
import com.myproject.urbanfitapplication.onlinit.Login2;
import com.myproject.urbanfitapplication.onlinit.Login3;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.onlinit.Splash1;
import com.myproject.urbanfitapplication.other_screen.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app in its host: launches Splash0 as Android launches the app, with the backend stand-in
 * running, goes through the screens a new user sees up to the home screen, and saves a PNG of each
 * under target/screens/. Started by the README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void run() throws IOException {
        register("9000000001", "secret1");
        startApp();
        // setup() takes the activity through create, start and resume, so the first capture shows
        // a drawn splash screen rather than an empty window.
        save(Robolectric.buildActivity(Splash0.class).setup().get(), "1-splash0");
        // Gives the splash screen 2000 ms of idle time before its next screen is followed; Splash1
        // gets the same wait below.
        idleFor(2000);
        save(follow(Splash1.class), "2-splash1");
        idleFor(2000);
        Login1 login1 = follow(Login1.class);
        save(login1, "3-login1");
        // Each click starts the next screen, and follow hands the test that screen's instance so
        // its views can be clicked and filled.
        login1.findViewById(R.id.reg_btn1).performClick();
        Login2 login2 = follow(Login2.class);
        save(login2, "4-login2");
        login2.findViewById(R.id.button2).performClick();
        Login3 login3 = follow(Login3.class);
        ((EditText) login3.findViewById(R.id.editText1)).setText("9000000001");
        ((EditText) login3.findViewById(R.id.editText2)).setText("secret1");
        // Saved only after both fields are filled, so the PNG shows the entered number and
        // password.
        save(login3, "5-login3");
        login3.findViewById(R.id.button2).performClick();
        MainActivity main = follow(MainActivity.class);
        // The home screen gets 3000 ms before its capture, longer than the others, so replies it
        // asked for have time to reach the picture.
        idleFor(3000);
        save(main, "6-home");
    }

    /**
     * Runs pending work for 500 ms first. It then forces the decor view to exactly 1080 by 1920,
     * so every PNG has the same size, lays it out and draws it into a bitmap. NATIVE graphics mode
     * on the class is what makes this draw produce real pixels.
     */
    private static void save(Activity activity, String name) throws IOException {
        idleFor(500);
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The boolean from mkdirs is ignored because it is also false when the folder already
        // exists; a folder that truly can't be made surfaces as an IOException on the write below.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument 100 has no effect; a file of the same name
            // from an earlier run is overwritten.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
