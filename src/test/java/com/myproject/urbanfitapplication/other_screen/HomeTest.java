package com.myproject.urbanfitapplication.other_screen;

import static com.myproject.urbanfitapplication.AppTestSupport.*;

import android.database.Cursor;
import android.support.v7.widget.RecyclerView;

import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.onlinit.Splash0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void explore() {
        logIn("9876510001", "secret1");
        Robolectric.buildActivity(Splash0.class).setup();
        idleFor(2000);
        MainActivity main = follow(MainActivity.class);
        idleFor(3000);
        for (int i = 0; i < 50; i++) { idleFor(100); try { Thread.sleep(50);} catch (Exception e) {} }
        Cursor c = Splash0.db.rawQuery("SELECT * FROM BlogMasterNew", null);
        System.out.println("EXPLORE blogs " + c.getCount());
        while (c.moveToNext()) System.out.println("EXPLORE row " + c.getString(0) + " | " + c.getString(4));
        RecyclerView r = main.findViewById(R.id.recycler2);
        System.out.println("EXPLORE recycler2 " + r.getAdapter().getItemCount());
    }
}
