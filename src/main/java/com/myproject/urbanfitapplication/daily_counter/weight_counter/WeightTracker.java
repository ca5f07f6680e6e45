/*
 * Shows the weight tracker layout and opens the app database into the static Splash0.db handle, in
 * private mode, when no other screen has opened it yet.
 */
package com.myproject.urbanfitapplication.daily_counter.weight_counter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.utils.ConstantsValue;

public class WeightTracker extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weight_tracker);
		if (Splash0.db == null) {
			Splash0.db = openOrCreateDatabase(ConstantsValue.DBanme, Context.MODE_PRIVATE, null);
		}
	}

}
