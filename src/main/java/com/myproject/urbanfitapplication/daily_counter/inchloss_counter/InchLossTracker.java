/*
 * Shows the inch-loss tracker layout and makes sure the shared database handle held in Splash0 is
 * open before the screen is used.
 */
package com.myproject.urbanfitapplication.daily_counter.inchloss_counter;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.utils.ConstantsValue;

public class InchLossTracker extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inch_loss_tracker);

        // The database is opened only when Splash0.db is still null, so a handle already opened by
        // another screen is reused.
        if (Splash0.db == null) {

            Splash0.db = this.openOrCreateDatabase(ConstantsValue.DBanme, MODE_PRIVATE, null);

        }


    }


}
