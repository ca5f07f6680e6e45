/*
 * Lets the user set a drinking-water reminder by toggling days of the week, picking a start and
 * end time, and choosing one of two radio options. onCreate wires every listener and then requests
 * the user's saved reminder, whose values fill the labels, radio buttons and day flags. Tapping
 * waterreminderBT packs those same flags, the time labels and remindme into a one-element JSON
 * array and posts it. On success it shows a toast and opens TrackMainScreen. The seven day flags
 * and remindme are the state shared by the click handlers, the load response and the save.
 */
package com.myproject.urbanfitapplication.trackerreminder;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.CustomProgress;
import com.myproject.urbanfitapplication.utils.EndPoints;
import com.myproject.urbanfitapplication.utils.Utility;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;

import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrackDrikWaterReminder extends Activity {

	/**
	 * Progress dialog shown before each network call and dismissed in each success and failure
	 * callback.
	 */
	CustomProgress pd;
	TextView txt_mon, txt_tue, txt_wed, txt_thu, txt_fri, txt_sat, txt_sun,
			txt_fromtime, txt_totime;
	RadioButton r1, r2;
	Button waterreminderBT;
	RadioGroup radioroup;

	/**
	 * Per-day selection flags. Taps toggle them, the load response overwrites them, and the save
	 * reads them; all start false, so a save before any tap or load sends "N" for every day.
	 */
	boolean monbl = false, tuebl = false, wedbl = false, thubl = false,
			fribl = false, satbl = false, sunbl = false;

	/**
	 * Stays "0" until a radio button is checked or a saved "1" or "2" is loaded; it is sent as-is,
	 * so a save with no choice sends "0".
	 */
	String remindme = "0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.track_drik_water_reminder);

		// Reuses the static database handle on Splash0 and opens it here only when it is still
		// null; nothing else in this class reads it.
		if (Splash0.db == null) {
			Splash0.db = this.openOrCreateDatabase(
					ConstantsValue.DBanme, MODE_PRIVATE, null);
		}

		pd = new CustomProgress(TrackDrikWaterReminder.this, R.drawable.progress);
		txt_mon = (TextView) findViewById(R.id.txt_mon);
		txt_tue = (TextView) findViewById(R.id.txt_tue);
		txt_wed = (TextView) findViewById(R.id.txt_wed);
		txt_thu = (TextView) findViewById(R.id.txt_thu);
		txt_fri = (TextView) findViewById(R.id.txt_fri);
		txt_sat = (TextView) findViewById(R.id.txt_sat);
		txt_sun = (TextView) findViewById(R.id.txt_sun);
		r1 = (RadioButton) findViewById(R.id.rd_min);
		r2 = (RadioButton) findViewById(R.id.rd_hour);
		txt_fromtime = (TextView) findViewById(R.id.txt_fromtime);
		txt_totime = (TextView) findViewById(R.id.txt_totime);
		waterreminderBT = (Button) findViewById(R.id.waterreminder);
		radioroup = (RadioGroup) findViewById(R.id.radioroup);

		txt_fromtime.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The picker opens at the current time, and the final false argument puts it in
				// 12-hour mode.
				Calendar mcurrentTime = Calendar.getInstance();
				int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
				int minute = mcurrentTime.get(Calendar.MINUTE);
				TimePickerDialog mTimePicker;
				mTimePicker = new TimePickerDialog(TrackDrikWaterReminder.this,
						new TimePickerDialog.OnTimeSetListener() {
							@Override
							public void onTimeSet(TimePicker timePicker,
									int selectedHour, int selectedMinute) {

								// Pads single-digit minutes, so 5 becomes "05".
								String strmin = String.valueOf(selectedMinute);
								if (strmin.length() == 1) {
									strmin = "0" + strmin;
								}

								// Converts the 24-hour value to 12-hour form: 0 becomes 12 AM, 12
								// stays 12 PM, 13 to 23 drop by 12 as PM, and 1 to 11 are AM. For
								// example, 14:05 shows "From 2:05 PM". This label text is exactly
								// what the save sends.
								String am_pm = "PM";
								if (selectedHour == 0) {
									selectedHour += 12;
									am_pm = "AM";
								} else if (selectedHour == 12) {
									// noon stays 12 PM
								} else if (selectedHour > 12) {
									selectedHour -= 12;
								} else {
									am_pm = "AM";
								}

								txt_fromtime.setText("From "
										+ (selectedHour) + ":" + (strmin) + " "
										+ (am_pm));
							}
						}, hour, minute, false);
				mTimePicker.setTitle("Select Time");
				mTimePicker.show();

			}
		});

		// Same conversion as the start-time picker, but it writes to txt_totime with a "To "
		// prefix.
		txt_totime.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Calendar mcurrentTime = Calendar.getInstance();
				int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
				int minute = mcurrentTime.get(Calendar.MINUTE);
				TimePickerDialog mTimePicker;
				mTimePicker = new TimePickerDialog(TrackDrikWaterReminder.this,
						new TimePickerDialog.OnTimeSetListener() {
							@Override
							public void onTimeSet(TimePicker timePicker,
									int selectedHour, int selectedMinute) {

								String strmin = String.valueOf(selectedMinute);
								if (strmin.length() == 1) {
									strmin = "0" + strmin;
								}

								String am_pm = "PM";

								if (selectedHour == 0) {
									selectedHour += 12;
									am_pm = "AM";
								} else if (selectedHour == 12) {
									// noon stays 12 PM
								} else if (selectedHour > 12) {
									selectedHour -= 12;
								} else {
									am_pm = "AM";
								}
								// For example, 0:30 becomes "To 12:30 AM".
								txt_totime.setText("To " + (selectedHour) + ":"
										+ (strmin) + " " + (am_pm));
							}
						}, hour, minute, false);
				mTimePicker.setTitle("Select Time");
				mTimePicker.show();

			}
		});

		waterreminderBT.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				try {
					String strfrom = txt_fromtime.getText().toString();
					String strto = txt_totime.getText().toString();

					// Strips the label prefixes so only the time, such as "2:05 PM", goes to the
					// server. If no time was picked or loaded, whatever the layout put in the
					// label is sent.
					strfrom = strfrom.replace("From ", "");
					strto = strto.replace("To ", "");

					JSONArray js = new JSONArray();
					JSONObject json = new JSONObject();

					String strmon, strtue, strwed, strthu, strfri, strsat, strsun;

					// Each flag becomes "Y" or "N", the same letters the load response is compared
					// against.
					if (monbl == true) {
						strmon = "Y";
					} else {
						strmon = "N";
					}

					if (tuebl == true) {
						strtue = "Y";
					} else {
						strtue = "N";
					}

					if (wedbl == true) {
						strwed = "Y";
					} else {
						strwed = "N";
					}

					if (thubl == true) {
						strthu = "Y";
					} else {
						strthu = "N";
					}

					if (fribl == true) {
						strfri = "Y";
					} else {
						strfri = "N";
					}

					if (satbl == true) {
						strsat = "Y";
					} else {
						strsat = "N";
					}

					if (sunbl == true) {
						strsun = "Y";
					} else {
						strsun = "N";
					}
					
					// The key casing is uneven ("mon" is lowercase, the others are capitalized),
					// and the load reads the same keys. Changing a key on one side needs the same
					// change on the other.
					json.put("userId", ConstantsValue.PK_UrbanUserId);
					json.put("mon", strmon);
					json.put("Tue", strtue);
					json.put("Wed", strwed);
					json.put("Thu", strthu);
					json.put("Fri", strfri);
					json.put("Sat", strsat);
					json.put("Sun", strsun);
					json.put("fromTime", strfrom);
					json.put("toTime", strto);
					json.put("remindme", remindme);

					// The server receives an array holding this single object.
					js.put(json);
					StringEntity se = null;
					try {
						// If building the entity throws UnsupportedEncodingException, nothing is
						// posted and the progress dialog is never shown. The outer catch covers a
						// JSONException from the put calls.
						se = new StringEntity(js.toString());
						se.setContentType(new BasicHeader("Content-Type",
								"application/json"));
						waterremindermasteradd(se, TrackDrikWaterReminder.this);
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});

		// Each day tap flips its flag and swaps the background between roundgraydays (off) and
		// roundwaterdays (on). The load response uses the same pairing, so the look and the flag
		// stay in step.
		txt_mon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (monbl == true) {
					txt_mon.setBackground(getResources().getDrawable(
							R.drawable.roundgraydays));
					monbl = false;
				} else {
					txt_mon.setBackground(getResources().getDrawable(
							R.drawable.roundwaterdays));
					monbl = true;
				}
			}
		});
		txt_tue.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (tuebl == true) {
					txt_tue.setBackground(getResources().getDrawable(
							R.drawable.roundgraydays));
					tuebl = false;
				} else {
					txt_tue.setBackground(getResources().getDrawable(
							R.drawable.roundwaterdays));
					tuebl = true;
				}

			}
		});
		txt_wed.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (wedbl == true) {
					txt_wed.setBackground(getResources().getDrawable(
							R.drawable.roundgraydays));
					wedbl = false;
				} else {
					txt_wed.setBackground(getResources().getDrawable(
							R.drawable.roundwaterdays));
					wedbl = true;
				}
			}
		});
		txt_thu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (thubl == true) {
					txt_thu.setBackground(getResources().getDrawable(
							R.drawable.roundgraydays));
					thubl = false;
				} else {
					txt_thu.setBackground(getResources().getDrawable(
							R.drawable.roundwaterdays));
					thubl = true;
				}

			}
		});
		txt_fri.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (fribl == true) {
					txt_fri.setBackground(getResources().getDrawable(
							R.drawable.roundgraydays));
					fribl = false;
				} else {
					txt_fri.setBackground(getResources().getDrawable(
							R.drawable.roundwaterdays));
					fribl = true;
				}

			}
		});
		txt_sat.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (satbl == true) {
					txt_sat.setBackground(getResources().getDrawable(
							R.drawable.roundgraydays));
					satbl = false;
				} else {
					txt_sat.setBackground(getResources().getDrawable(
							R.drawable.roundwaterdays));
					satbl = true;
				}

			}
		});
		txt_sun.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (sunbl == true) {
					txt_sun.setBackground(getResources().getDrawable(
							R.drawable.roundgraydays));
					sunbl = false;
				} else {
					txt_sun.setBackground(getResources().getDrawable(
							R.drawable.roundwaterdays));
					sunbl = true;
				}

			}
		});

		// The load request carries empty params because the user id goes in the URL path. Its
		// answer arrives asynchronously, after all listeners are in place.
		RequestParams params = new RequestParams();
		waterremindermastergetdetailByUserId(params,
				TrackDrikWaterReminder.this);

	}

	/**
	 * Sets remindme from the radio button that fired: rd_hour gives "2" and rd_min gives "1". An
	 * event where the button is not checked leaves the value unchanged.
	 */
	public void onRadioButtonClicked(View view) {
		// Is the button now checked?
		boolean checked = ((RadioButton) view).isChecked();

		// Check which radio button was clicked
		switch (view.getId()) {
		case R.id.rd_hour:
			if (checked)
				remindme = "2";
			break;
		case R.id.rd_min:
			if (checked)
				remindme = "1";
			break;
		}
	}

	// =============== waterreminder Master ======================

	public void waterremindermasteradd(StringEntity params,
			final Activity activity) {
		// Avoids showing the dialog again when it is already visible.
		if (!pd.isShowing()) {
			pd.show();
		}

		AsyncHttpClient client = new AsyncHttpClient();
		// Both requests use a 40-second timeout and the same Authorization header taken from
		// EndPoints.
		client.setTimeout(40000);
		client.addHeader(EndPoints.Authorization,
				EndPoints.Authorizationvalue_U);

		client.post(TrackDrikWaterReminder.this,
				EndPoints.waterremindermasteradd, params,
				"application/json", new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(String response) {

						if (pd.isShowing()) {
							pd.dismiss();
						}
						Utility.showToastgreen(R.string.waterremindersuccess,
								activity);
						// Opens TrackMainScreen after the toast; this activity is not finished
						// here, so it stays on the back stack.
						startActivity(new Intent(getApplicationContext(),
								TrackMainScreen.class));
					}

					@Override
					public void onFailure(int statusCode, Throwable e,
							String errorResponse) {
						// A failure only dismisses the dialog and writes a log line. The user sees
						// no message and the form keeps its values for another try.
						if (pd.isShowing()) {
							pd.dismiss();
						}
						Log.d("AMS", "AMS");
					}
				});
	}

	public void waterremindermastergetdetailByUserId(RequestParams params,
			final Activity activity) {

		if (!pd.isShowing()) {
			pd.show();
		}

		AsyncHttpClient client = new AsyncHttpClient();
		client.setTimeout(40000);
		client.addHeader(EndPoints.Authorization,
				EndPoints.Authorizationvalue_U);

		// Appends the user id to the endpoint path and posts the empty params.
		client.post(EndPoints.waterremindermastergetdetailByUserId + "/"
				+ ConstantsValue.PK_UrbanUserId, params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(String response) {

						try {
							if (pd.isShowing()) {
								pd.dismiss();
							}

							// Each array element overwrites the labels, radio button, remindme and
							// day flags, so with several elements the last one wins. An empty
							// array leaves every default in place.
							if (response != null) {
								JSONArray jArray = new JSONArray(response);

								for (int i = 0; i < jArray.length(); i++) {

									JSONObject json_data = jArray
											.getJSONObject(i);

									String strmon = json_data.getString("mon");
									String strtue = json_data.getString("Tue");
									String strwed = json_data.getString("Wed");
									String strthu = json_data.getString("Thu");
									String strfri = json_data.getString("Fri");
									String strsat = json_data.getString("Sat");
									String strsun = json_data.getString("Sun");
									String strfromtime = json_data
											.getString("fromTime");
									String strtotime = json_data
											.getString("toTime");
									// This local name hides the field, which is why the field is
									// assigned through TrackDrikWaterReminder.this below.
									String remindme = json_data
											.getString("remindme");

									txt_fromtime.setText("From " + strfromtime);
									txt_totime.setText("To " + strtotime);

									// Any value other than "1" or "2" leaves both radio buttons
									// and the field untouched.
									if (remindme.equals("1")) {
										r1.setChecked(true);
										TrackDrikWaterReminder.this.remindme="1";
										Log.d("AMS", "AMS");
									} else if (remindme.equals("2")) {
										r2.setChecked(true);
										TrackDrikWaterReminder.this.remindme="2";
										Log.d("AMS", "AMS");
									}

									// Only "Y" marks a day on; any other value turns it off.
									if (strmon.equals("Y")) {
										txt_mon.setBackground(getDrawable(R.drawable.roundwaterdays));
										monbl = true;
									} else {
										txt_mon.setBackground(getDrawable(R.drawable.roundgraydays));
										monbl = false;
									}
									if (strtue.equals("Y")) {
										txt_tue.setBackground(getDrawable(R.drawable.roundwaterdays));
										tuebl = true;
									} else {
										txt_tue.setBackground(getDrawable(R.drawable.roundgraydays));
										tuebl = false;
									}

									if (strwed.equals("Y")) {
										txt_wed.setBackground(getDrawable(R.drawable.roundwaterdays));
										wedbl = true;
									} else {
										txt_wed.setBackground(getDrawable(R.drawable.roundgraydays));
										wedbl = false;
									}

									if (strthu.equals("Y")) {
										txt_thu.setBackground(getDrawable(R.drawable.roundwaterdays));
										thubl = true;
									} else {
										txt_thu.setBackground(getDrawable(R.drawable.roundgraydays));
										thubl = false;
									}

									if (strfri.equals("Y")) {
										txt_fri.setBackground(getDrawable(R.drawable.roundwaterdays));
										fribl = true;
									} else {
										txt_fri.setBackground(getDrawable(R.drawable.roundgraydays));
										fribl = false;
									}

									if (strsat.equals("Y")) {
										txt_sat.setBackground(getDrawable(R.drawable.roundwaterdays));
										satbl = true;
									} else {
										txt_sat.setBackground(getDrawable(R.drawable.roundgraydays));
										satbl = false;
									}

									if (strsun.equals("Y")) {
										txt_sun.setBackground(getDrawable(R.drawable.roundwaterdays));
										sunbl = true;
									} else {
										txt_sun.setBackground(getDrawable(R.drawable.roundgraydays));
										sunbl = false;
									}
								}
							}

						} catch (JSONException e) {
							// A missing key or a response that is not an array stops processing
							// here. The dialog is already dismissed, and any labels or flags set
							// before the error keep their new values.
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(int statusCode, Throwable e,
							String errorResponse) {
						// A failed load only closes the dialog, so the form keeps its layout
						// defaults and false flags.
						if (pd.isShowing()) {
							pd.dismiss();
						}
					}
				});
	}

}
