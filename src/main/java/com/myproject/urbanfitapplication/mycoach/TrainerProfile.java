/*
 * Shows the assigned trainer's profile, opened by tapping the name in the chat screen, using text
 * and a photo URL from static TI_ fields of ConstantsValue. onCreate binds the views, which share
 * the dietitian layout's ids, sets the menu icon to go back to MainActivity, and then writes each
 * value once. Nothing is fetched or queried, so changes made after the screen opens do not show
 * until it is created again.
 */
package com.myproject.urbanfitapplication.mycoach;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.other_screen.MainActivity;
import com.myproject.urbanfitapplication.utils.ConstantsValue;

public class TrainerProfile extends Activity {
	TextView trainernameTV, email_txtTV, mobil_eno_txtTV, exercise_txtTV,
			education_txtTV, description_txtTV;
	LinearLayout email_txtLV, mobil_eno_txtLV, exercise_txtLV, education_txtLV;
	ImageView ham_iconIV,profileicon;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.trainer_profile);
		// The shared Splash0 database handle is opened only when it is null, so a handle set up
		// earlier is kept.
		if (Splash0.db == null) {
			Splash0.db = TrainerProfile.this.openOrCreateDatabase(
					ConstantsValue.DBanme, MODE_PRIVATE, null);
		}
		profileicon = (ImageView) findViewById(R.id.dietitiannameiv);
		trainernameTV = (TextView) findViewById(R.id.dietitianname);
		email_txtTV = (TextView) findViewById(R.id.email_txt);
		mobil_eno_txtTV = (TextView) findViewById(R.id.mobil_eno_txt);
		exercise_txtTV = (TextView) findViewById(R.id.exercise_txt);
		education_txtTV = (TextView) findViewById(R.id.education_txt);
		description_txtTV = (TextView) findViewById(R.id.description_txt);

		email_txtLV = (LinearLayout) findViewById(R.id.email_txtLV);
		mobil_eno_txtLV = (LinearLayout) findViewById(R.id.mobil_eno_txtLV);
		exercise_txtLV = (LinearLayout) findViewById(R.id.exercise_txtLV);
		education_txtLV = (LinearLayout) findViewById(R.id.education_txtLV);
		ham_iconIV = (ImageView) findViewById(R.id.ham_icon);
		// The menu icon opens MainActivity with Navigation "coachd" and finishes this screen, so
		// Back from there skips the profile.
		ham_iconIV.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent ii = new Intent(TrainerProfile.this,
						MainActivity.class);
				ii.putExtra("Navigation", "coachd");
				startActivity(ii);
				finish();
			}
		});
		// A photo URL shorter than five characters, including an empty one, is not loaded, and the
		// image keeps its layout content. thumbnail(0.5f) asks Glide for a half-size preview
		// first.
		if (ConstantsValue.TI_ProfileImage.length() >= 5)
			Glide.with(getApplicationContext()).load(ConstantsValue.TI_ProfileImage).thumbnail(0.5f).into(profileicon);
		// Values are joined with fixed labels by concatenation, so a null field appears as the
		// text null, for example "Education : null".
		trainernameTV.setText(ConstantsValue.TI_FirstName + " "
				+ ConstantsValue.TI_LastName);
		email_txtTV.setText("Email : " + ConstantsValue.TI_EmailID);
		mobil_eno_txtTV.setText("Mobile No : "
				+ ConstantsValue.TI_MobileNumber);
		exercise_txtTV.setText("Experience : "
				+ ConstantsValue.TI_Experience);
		education_txtTV.setText("Education : "
				+ ConstantsValue.TI_Education);
		description_txtTV.setText(ConstantsValue.TI_Description);

	}

}
