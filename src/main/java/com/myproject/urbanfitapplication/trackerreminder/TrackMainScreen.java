/*
 * Shows the user's four reminder categories (meal, water, workout, sleep) and lets the user open
 * or clear each one. onCreate binds the views, hides the outer panel and posts a status request.
 * SetUiStatus then chooses, per category, between an active panel with edit and delete buttons and
 * a panel that offers to set the reminder. Each delete button first writes the t1 to t4 flags,
 * then deletealert asks for confirmation. deleteReminder posts those flags and, on success, starts
 * this screen again so its status is fetched anew. Both requests share one progress dialog and
 * each retries once, guarded by its own boolean flag.
 */
package com.myproject.urbanfitapplication.trackerreminder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.other_screen.MainActivity;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.CustomProgress;
import com.myproject.urbanfitapplication.utils.EndPoints;
import com.myproject.urbanfitapplication.utils.Utility;

import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrackMainScreen extends Activity {
	/**
	 * Each category has two containers that SetUiStatus keeps mutually exclusive:
	 * fullmeal/fullsetmealtrack, fullwater/fullsetwater, fullexrses/fullsetexercise and
	 * fullsleep/fullsleeptrack. fulllay wraps them all and stays hidden until a status result or
	 * the fallback arrives.
	 */
	LinearLayout fulllay, watertracklinear, exercisetracklinear, mealtracklinear, sleeplinear,
			setmealtracklinear, setwatertracklinear, setexercisetracklinear, setsleeptrcklinear,
			fullwater, fullmeal, fullexrses, fullsleep, fullsetwater, fullsetmealtrack, fullsleeptrack, fullsetexercise;
	Button btn_setmealtrack, btn_setwatertrack, btn_setsleeptrck, btn_setexercisetrack, btn_editmealtrack,
			btn_editwatertrack, btn_editexercisetrack, btn_editsleeptrack;
	TextView txt_setreminder, txt_activetext;
	LinearLayout ham_icon;
	ImageView deletetrackerIV, btn_deletemealtrack, btn_deletewatertrack, btn_deleteexercisetrack, btn_deletesleeptrack;
	CustomProgress pd;
	/**
	 * One-shot retry guards, one per request type. Nothing in this class resets them, so within
	 * one instance the status request gets a single retry, and so does the delete request, even
	 * across several delete attempts.
	 */
	boolean fullreminderstatusreq = false, deleteReminderreq = false;
	/**
	 * Delete flags in the order meal, water, workout, sleep, where "Y" marks a category to clear.
	 * Delete clicks must set them before calling deletealert, because the yes handler and the
	 * delete retry read them only when the body is built.
	 */
	String t1 = "N", t2 = "N", t3 = "N", t4 = "N";

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.track_main_screen);

		// =============Open Application DataBase, If Null ===================
		if (Splash0.db == null) {
			// Splash0.db is a shared static handle, opened here only when this screen is reached
			// without it already being set.
			Splash0.db = openOrCreateDatabase(ConstantsValue.DBanme, MODE_PRIVATE, null);
		}

		// One progress dialog serves both requests; every show and dismiss checks isShowing, so a
		// retry can show it again after the failed call dismissed it.
		pd = new CustomProgress(this, R.drawable.progress);

		txt_activetext = (TextView) findViewById(R.id.txt_activetext);
		txt_setreminder = (TextView) findViewById(R.id.txt_setreminder);

		ham_icon = (LinearLayout) findViewById(R.id.ham_icon);

		// ==============================For Mealtrack=================================
		deletetrackerIV = (ImageView) findViewById(R.id.deletetracker);
		fullmeal = (LinearLayout) findViewById(R.id.fullmeal);
		mealtracklinear = (LinearLayout) findViewById(R.id.mealtracklinear);
		btn_editmealtrack = (Button) findViewById(R.id.btn_editmealtrack);
		btn_deletemealtrack = (ImageView) findViewById(R.id.btn_deletemealtrack);
		// ==============================For watertrack=================================
		fulllay = (LinearLayout) findViewById(R.id.fulllay);
		fullwater = (LinearLayout) findViewById(R.id.fullwater);
		watertracklinear = (LinearLayout) findViewById(R.id.watertracklinear);
		btn_editwatertrack = (Button) findViewById(R.id.btn_editwatertrack);
		btn_deletewatertrack = (ImageView) findViewById(R.id.btn_deletewatertrack);
		// ==============================For exercisetrack=================================
		fullexrses = (LinearLayout) findViewById(R.id.fullexrses);
		exercisetracklinear = (LinearLayout) findViewById(R.id.exercisetracklinear);
		btn_editexercisetrack = (Button) findViewById(R.id.btn_editexercisetrack);
		btn_deleteexercisetrack = (ImageView) findViewById(R.id.btn_deleteexercisetrack);
		// ==============================For sleeptrack=================================
		fullsleep = (LinearLayout) findViewById(R.id.fullsleep);
		sleeplinear = (LinearLayout) findViewById(R.id.sleeplinear);
		btn_editsleeptrack = (Button) findViewById(R.id.btn_editsleeptrack);
		btn_deletesleeptrack = (ImageView) findViewById(R.id.btn_deletesleeptrack);

		// ==============================For Set Mealtrack=================================
		setmealtracklinear = (LinearLayout) findViewById(R.id.setmealtracklinear);
		fullsetmealtrack = (LinearLayout) findViewById(R.id.fullsetmealtrack);
		btn_setmealtrack = (Button) findViewById(R.id.btn_setmealtrack);
		// ==============================For set water track=================================
		btn_setwatertrack = (Button) findViewById(R.id.btn_setwatertrack);
		fullsetwater = (LinearLayout) findViewById(R.id.fullsetwater);
		setwatertracklinear = (LinearLayout) findViewById(R.id.setwatertracklinear);
		// ==============================For set exercise track=================================
		btn_setexercisetrack = (Button) findViewById(R.id.btn_setexercisetrack);
		fullsetexercise = (LinearLayout) findViewById(R.id.fullsetexercise);
		setexercisetracklinear = (LinearLayout) findViewById(R.id.setexercisetracklinear);
		// ==============================For set sleep track=================================
		btn_setsleeptrck = (Button) findViewById(R.id.btn_setsleeptrck);
		setsleeptrcklinear = (LinearLayout) findViewById(R.id.setsleeptrcklinear);
		fullsleeptrack = (LinearLayout) findViewById(R.id.fullsleeptrack);

		// Hidden so that no half-known state is shown before the server answers; it stays hidden
		// if a success arrives with a null body.
		fulllay.setVisibility(View.GONE);

		RequestParams params = new RequestParams();
		// The params carry nothing; the user id travels in the URL path instead.
		fullreminderstatus(params, TrackMainScreen.this);

		// Four views per category (row, edit button, set row, set button) open the same activity,
		// so both the active and the unset panel lead to the same editor.
		mealtracklinear.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(TrackMainScreen.this, TrackMealReminder.class);
				startActivity(i);
			}
		});
		btn_editmealtrack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(TrackMainScreen.this, TrackMealReminder.class);
				startActivity(i);
			}
		});
		setmealtracklinear.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(TrackMainScreen.this, TrackMealReminder.class);
				startActivity(i);
			}
		});
		btn_setmealtrack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(TrackMainScreen.this, TrackMealReminder.class);
				startActivity(i);
			}
		});
		watertracklinear.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(TrackMainScreen.this, TrackDrikWaterReminder.class);
				startActivity(i);
			}
		});
		btn_editwatertrack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(TrackMainScreen.this, TrackDrikWaterReminder.class);
				startActivity(i);
			}
		});
		setwatertracklinear.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(TrackMainScreen.this, TrackDrikWaterReminder.class);
				startActivity(i);
			}
		});
		btn_setwatertrack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(TrackMainScreen.this, TrackDrikWaterReminder.class);
				startActivity(i);
			}
		});
		exercisetracklinear.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(TrackMainScreen.this, WorkoutReminder.class);
				startActivity(i);
			}
		});
		btn_editexercisetrack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(TrackMainScreen.this, WorkoutReminder.class);
				startActivity(i);
			}
		});
		setexercisetracklinear.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(TrackMainScreen.this, WorkoutReminder.class);
				startActivity(i);
			}
		});
		btn_setexercisetrack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(TrackMainScreen.this, WorkoutReminder.class);
				startActivity(i);
			}
		});
		sleeplinear.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(TrackMainScreen.this, SleepReminder.class);
				startActivity(i);
			}
		});
		btn_editsleeptrack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(TrackMainScreen.this, SleepReminder.class);
				startActivity(i);
			}
		});
		setsleeptrcklinear.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(TrackMainScreen.this, SleepReminder.class);
				startActivity(i);
			}
		});
		btn_setsleeptrck.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(TrackMainScreen.this, SleepReminder.class);
				startActivity(i);
			}
		});

		// Clears everything: all four flags become "Y" before the dialog opens.
		deletetrackerIV.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				t1 = "Y";
				t2 = "Y";
				t3 = "Y";
				t4 = "Y";
				deletealert();
			}
		});
		// Each per-category delete marks only its own flag, so deleting water sends t1 "N", t2
		// "Y", t3 "N", t4 "N".
		btn_deletemealtrack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				t1 = "Y";
				t2 = "N";
				t3 = "N";
				t4 = "N";
				deletealert();
			}
		});
		btn_deletewatertrack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				t1 = "N";
				t2 = "Y";
				t3 = "N";
				t4 = "N";
				deletealert();
			}
		});
		btn_deleteexercisetrack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				t1 = "N";
				t2 = "N";
				t3 = "Y";
				t4 = "N";
				deletealert();
			}
		});
		btn_deletesleeptrack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				t1 = "N";
				t2 = "N";
				t3 = "N";
				t4 = "Y";
				deletealert();
			}
		});

	}

	// ========================Delete Reminder & Tracker==========================
	/********* CUSTOM-DIALOG ******************/
	public void deletealert() {
		// Cancelling is turned off below, so only the two buttons can close this dialog.
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.customdialog);
		final Button yes = (Button) dialog.findViewById(R.id.button1);
		final Button no = (Button) dialog.findViewById(R.id.button2);

		TextView name = (TextView) dialog.findViewById(R.id.textView5);
		name.setText(getString(R.string.suretocleartrackersetting));
		dialog.setCancelable(false);
		yes.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Dismissed before the body is built, so an exception in the try block closes the
				// dialog with no request sent and no message shown.
				dialog.dismiss();

				try {
					// The body is a JSON array holding one object, for example
					// [{"userId":…,"t1":"N","t2":"Y","t3":"N","t4":"N"}] for a water-only delete.
					JSONArray array = new JSONArray();
					JSONObject object = new JSONObject();
					object.put("userId", ConstantsValue.PK_UrbanUserId);
					object.put("t1", t1);
					object.put("t2", t2);
					object.put("t3", t3);
					object.put("t4", t4);
					array.put(object);
					Log.d("RecoveryTrsc", array.toString());
					StringEntity params = new StringEntity(array.toString());
					params.setContentType(new BasicHeader("Content-Type", "application/json"));
					// The entity is passed on as is; deleteReminder sends it with the content type
					// "application/json".
					deleteReminder(params, TrackMainScreen.this);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});

		no.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	// =================Check FullReminder Status ============================
	public void fullreminderstatus(RequestParams param, Activity ctx) {
		if (!pd.isShowing())
			pd.show();
		final Activity activity = ctx;

		AsyncHttpClient myClient = new AsyncHttpClient();
		// The timeout is 40000 milliseconds, 40 seconds, for this status request.
		myClient.setTimeout(40000);
		myClient.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_U);
		// The target URL is the status endpoint, then "/", then the user id.
		myClient.post(EndPoints.fullreminderstatus + "/" + ConstantsValue.PK_UrbanUserId,
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(String response) {

						// Dismissed before parsing, so a retry from the catch block can show the
						// dialog again.
						if (pd.isShowing())
							pd.dismiss();

						if (response != null) {
							try {
								JSONObject object = new JSONObject(response);
								// getString throws JSONException when any of the four keys is
								// missing, which sends control to the retry branch below, just
								// like a body that is not JSON.
								String CalReminderStatus = object.getString("calReminderStatus");
								String WaterReminderStatus = object.getString("waterReminderStatus");
								String WorkoutReminderStatus = object.getString("workoutReminderStatus");
								String SleepReminderStatus = object.getString("sleepReminderStatus");

								// The four strings go on in the fixed order meal, water, workout,
								// sleep, which must match SetUiStatus's parameters.
								SetUiStatus(CalReminderStatus, WaterReminderStatus, WorkoutReminderStatus,
										SleepReminderStatus);

							} catch (JSONException jex) {
								jex.printStackTrace();
								// Retry once, then fall back to "no reminders set"
								if (!fullreminderstatusreq) {
									fullreminderstatusreq = true;
									RequestParams param = new RequestParams();
									fullreminderstatus(param, activity);
								} else {

									SetUiStatus("N", "N", "N", "N");
								}
							}

						}
					}

					@Override
					public void onFailure(int statusCode, Throwable error, String content) {
						if (pd.isShowing())
							pd.dismiss();
						// The flag is shared with the parse-error branch, so a parse error
						// followed by a network failure, or the reverse, still allows only one
						// retry in total. After that, every category is shown as unset.
						if (!fullreminderstatusreq) {
							fullreminderstatusreq = true;
							RequestParams param = new RequestParams();
							fullreminderstatus(param, activity);
						} else {

							SetUiStatus("N", "N", "N", "N");
						}
					}

				});
	}

	// ================DeleteReminder============================
	public void deleteReminder(StringEntity params, Activity ctx) {
		if (!pd.isShowing())
			pd.show();

		AsyncHttpClient myClient = new AsyncHttpClient();
		myClient.setTimeout(40000);
		myClient.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_U);
		// This overload takes the Activity context plus the JSON entity and content type, unlike
		// the status call, which posts to a plain URL.
		myClient.post(this, EndPoints.deleteReminder, params, "application/json", new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(String response) {

				if (pd.isShowing())
					pd.dismiss();

				// Success is judged by the client callback alone; the response body is not read.
				Utility.showToastgreen(R.string.reminderresetsuccess, TrackMainScreen.this);
				// ======================REFRESH THE PAGE=======================
				startActivity(new Intent(getApplicationContext(), TrackMainScreen.class));

			}

			@Override
			public void onFailure(int statusCode, Throwable error, String content) {
				if (pd.isShowing())
					pd.dismiss();
				// Retry the delete request once
				if (!deleteReminderreq) {
					// The retry rebuilds the body from the current t1 to t4 in the same shape as
					// the dialog sends. After the retry fails, an error toast asks the user
					// to try again.
					deleteReminderreq = true;
					try {
						JSONArray array = new JSONArray();
						JSONObject object = new JSONObject();
						object.put("userId", ConstantsValue.PK_UrbanUserId);
						object.put("t1", t1);
						object.put("t2", t2);
						object.put("t3", t3);
						object.put("t4", t4);
						array.put(object);
						Log.d("RecoveryTrsc", array.toString());
						StringEntity params = new StringEntity(array.toString());
						params.setContentType(new BasicHeader("Content-Type", "application/json"));
						// The recursive call gets a new handler, but deleteReminderreq is already
						// true, so a second failure goes to the toast branch instead of looping.
						deleteReminder(params, TrackMainScreen.this);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					// Shown when the retry has also failed, or on any later delete failure in this
					// instance, since the flag is never cleared.
					Utility.showToastred(R.string.pleasetryagain, TrackMainScreen.this);
				}

			}

		});
	}

	//=============UPDATE UI STATUS===================================================
	public void SetUiStatus(String CalReminderStatus, String WaterReminderStatus, String WorkoutReminderStatus,
			String SleepReminderStatus) {

			//================VISIBILITY TRUE====================================
			fulllay.setVisibility(View.VISIBLE);
			
			//===================Cal Reminder====================================
			if (CalReminderStatus.equals("N")) {
				// Only the exact string "N" counts as unset; any other value, such as "Y" or an
				// unexpected "X", shows the active panel. The same rule holds for the three
				// categories below.
				fullmeal.setVisibility(View.GONE);
				fullsetmealtrack.setVisibility(View.VISIBLE);
			} else {
				fullmeal.setVisibility(View.VISIBLE);
				fullsetmealtrack.setVisibility(View.GONE);
			}
			
			//================Water Reminder================================================
			if (WaterReminderStatus.equals("N")) {
				// The water pair follows the same rule: "N" shows fullsetwater, anything else
				// shows fullwater.
				fullwater.setVisibility(View.GONE);
				fullsetwater.setVisibility(View.VISIBLE);
			} else {
				fullwater.setVisibility(View.VISIBLE);
				fullsetwater.setVisibility(View.GONE);
			}
			// ===============================Workout Reminder==================================
			if (WorkoutReminderStatus.equals("N")) {
				// For workout, "N" shows fullsetexercise; anything else shows fullexrses.
				fullexrses.setVisibility(View.GONE);
				fullsetexercise.setVisibility(View.VISIBLE);
			} else {
				fullexrses.setVisibility(View.VISIBLE);
				fullsetexercise.setVisibility(View.GONE);
			}
			//==========================Sleep Reminder==============================================
			if (SleepReminderStatus.equals("N")) {
				// For sleep, the unset panel is fullsleeptrack and the active one is fullsleep.
				fullsleep.setVisibility(View.GONE);
				fullsleeptrack.setVisibility(View.VISIBLE);
			} else {
				fullsleep.setVisibility(View.VISIBLE);
				fullsleeptrack.setVisibility(View.GONE);
			}

			//=========No Reminder Set ================================================================
			if (CalReminderStatus.equals("N") && WaterReminderStatus.equals("N") && WorkoutReminderStatus.equals("N")
					&& SleepReminderStatus.equals("N")) {
				// Hidden only when all four are "N". Nothing in this class makes it visible again,
				// so its shown state comes from the layout.
				txt_activetext.setVisibility(View.GONE);
			}
			
			//=================All Reminder Set========================================================
			if (CalReminderStatus.equals("Y") && WaterReminderStatus.equals("Y") && WorkoutReminderStatus.equals("Y")
					&& SleepReminderStatus.equals("Y")) {

				// Hidden only when all four are exactly "Y". A mix such as Y, N, Y, Y leaves both
				// text views as the layout and the earlier branches left them.
				txt_setreminder.setVisibility(View.GONE);

			}
	}
	
	//================HARDWARE BACK PRESS==================================================
	@Override
	public void onBackPressed() {
		// Back opens MainActivity instead of calling super, so this handler neither finishes this
		// screen nor returns to whatever screen opened it.
		startActivity(new Intent(getApplicationContext(), MainActivity.class));
	}
}
