package com.myproject.urbanfitapplication.onlinit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.myproject.urbanfitapplication.R;

/**
 * Second launch screen, opened by Splash0 for a user who is not logged in. After the same two
 * seconds as Splash0 it opens Login1.
 */
public class Splash1 extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Splash1.this, Login1.class);
                startActivity(intent);
                finish();
            }
        }, 2000);
    }
}
