/*
 * Lets the user set a sleep time and a wake-up time for the date held in CallTrscDate, stores them
 * in the sleepcounter table and syncs them with a server. On creation the screen first shows the
 * local row through checksleepfn. If online, Get_sleep_tracker then pulls the server's rows,
 * replaces the local ones when nothing is pending upload, and redraws; offline, the screen closes.
 * The done button upserts the row with uploadstatus 'N' and, when online, posts it through
 * Post_sleep_tracker, whose success flips the status to 'Y'. Every query goes through the static
 * Splash0.db handle, so it must be open before any of them runs.
 */
package com.myproject.urbanfitapplication.daily_counter.sleep_counter;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.other_screen.MainActivity;
import com.myproject.urbanfitapplication.utils.CustomProgress;
import com.myproject.urbanfitapplication.utils.EndPoints;
import com.myproject.urbanfitapplication.utils.Tablecreation;
import com.myproject.urbanfitapplication.utils.Utility;

import static com.myproject.urbanfitapplication.onlinit.Splash0.db;
import static com.myproject.urbanfitapplication.utils.ConstantsValue.CallTrscDate;
import static com.myproject.urbanfitapplication.utils.ConstantsValue.DBanme;
import static com.myproject.urbanfitapplication.utils.ConstantsValue.DEVICETYPE;
import static com.myproject.urbanfitapplication.utils.ConstantsValue.DeviceId;
import static com.myproject.urbanfitapplication.utils.ConstantsValue.TAG_SUCCESS;
import static com.myproject.urbanfitapplication.utils.ConstantsValue.versionNo;
import static com.myproject.urbanfitapplication.utils.Tablecreation.sleepcounter;

import java.text.SimpleDateFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SleepTracker extends Activity {
	
	ImageView ham_iconIV;
	TextView sleeptime,wakeuptime;
	Button doneBT;
	
	CustomProgress pd;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sleep_tracker);
		
		// Every query below uses the static handle from Splash0, so it is opened here only if no
		// earlier screen did.
		if (db == null) {

			db = this.openOrCreateDatabase(DBanme, MODE_PRIVATE, null);

		}
		pd = new CustomProgress(this,R.drawable.progress);

		doneBT=(Button)findViewById(R.id.button2);
		
		sleeptime=(TextView)findViewById(R.id.sleeptime);
		wakeuptime=(TextView)findViewById(R.id.wakeuptime);
		ham_iconIV=(ImageView)findViewById(R.id.ham_icon);
		
		// Fills both labels from the database before the network fetch, so local or default times
		// are shown even if the fetch fails.
		checksleepfn();
		
		ham_iconIV.setOnClickListener(new View.OnClickListener() {
			
			
			@Override
			public void onClick(View v) {
				// Returns to the main screen on its "Track" section; this activity is not finished
				// here.
				Intent intent = new Intent(SleepTracker.this, MainActivity.class);
				intent.putExtra("Navigation", "Track");
				startActivity(intent);
			}
		});
		
		sleeptime.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				
				java.util.Calendar mcurrentTime = java.util.Calendar.getInstance();
				int hour = mcurrentTime.get(java.util.Calendar.HOUR_OF_DAY);
				int minute = mcurrentTime.get(java.util.Calendar.MINUTE);
				// The dialog starts at the current time and uses 12-hour mode, because the last
				// argument is false.
				TimePickerDialog mTimePicker = new TimePickerDialog(SleepTracker.this,new TimePickerDialog.OnTimeSetListener(){
					@Override
					public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
						try{

							// The picker gives unpadded numbers: for example, 23 and 5 build
							// "23:5", which the HH:mm parse accepts and hh:mm a formats as "11:05
							// PM". The label text is what gets stored when done is pressed.
							String date_ = hourOfDay + ":" + minute  ; 
							java.text.SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
							java.text.SimpleDateFormat sdf2= new java.text.SimpleDateFormat( "hh:mm a" );

							String time12hours = sdf2.format(sdf.parse(date_));
							sleeptime.setText(time12hours);
						}catch(Exception e){e.printStackTrace();}



					}}, hour, minute, false);
				mTimePicker.show();
			}
		});
		
		wakeuptime.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				java.util.Calendar mcurrentTime = java.util.Calendar.getInstance();
				int hour = mcurrentTime.get(java.util.Calendar.HOUR_OF_DAY);
				int minute = mcurrentTime.get(java.util.Calendar.MINUTE);
				TimePickerDialog mTimePicker = new TimePickerDialog(SleepTracker.this,new TimePickerDialog.OnTimeSetListener(){
					@Override
					public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
						try{
							// Same conversion as the sleep picker: 7 and 0 build "7:0", which
							// becomes "07:00 AM".
							String old_date = hourOfDay + ":" + minute  ; 
							java.text.SimpleDateFormat fromFormat = new java.text.SimpleDateFormat( "HH:mm" );
							java.text.SimpleDateFormat toFormat = new java.text.SimpleDateFormat( "hh:mm a" );

							String timeinAM = toFormat.format( fromFormat.parse( old_date ) );
							wakeuptime.setText(timeinAM);
						}catch(Exception e){e.printStackTrace();}



					}}, hour, minute, false);
				mTimePicker.show();

			}
		});
		
		doneBT.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				
				// Rows are looked up by trscdate, and this count picks insert or update, so a
				// second save for the same date updates the existing row instead of adding
				// another.
				Cursor check_existrec = db.rawQuery("SELECT sleeptime,wakeuptime FROM "
						+ sleepcounter + " WHERE trscdate='"+CallTrscDate+"'", null);
				if (check_existrec.getCount() == 0) {
					// The two times are bound as parameters, and uploadstatus 'N' marks the row as
					// not yet sent to the server.
					db.execSQL("INSERT INTO " + sleepcounter + " (trscdate,sleeptime,wakeuptime,uploadstatus)"
							+ " VALUES('" + CallTrscDate + "',?,?,'N');",
							new Object[]{sleeptime.getText().toString(), wakeuptime.getText().toString()});


				}else{
					// An edit also resets uploadstatus to 'N', so a row already sent is sent
					// again, and a later fetch will not overwrite it until that post succeeds.
					String query = "UPDATE "
							+ sleepcounter
							+ " SET sleeptime=?,wakeuptime=?, uploadstatus='N' WHERE trscdate='"+CallTrscDate+"'";
					db.execSQL(query, new Object[]{sleeptime.getText().toString(), wakeuptime.getText().toString()});
				}
				check_existrec.close();
				
				
				// An offline save stays at 'N' until a later online save posts it; until then
				// Get_sleep_tracker leaves it in place.
				boolean Deviceisonline = Utility.isOnline(SleepTracker.this);
				if (Deviceisonline == true) {
					Cursor check_existingtransdets = db.rawQuery("SELECT sleeptime,wakeuptime FROM "
							+ sleepcounter + " WHERE trscdate='"+CallTrscDate+"' AND uploadstatus='N' ", null);
					if(check_existingtransdets.getCount()!=0){
						String sleeptime="",wakeuptime="";

						// If several rows matched, the last one read is the one sent.
						while (check_existingtransdets.moveToNext()) {

							sleeptime = check_existingtransdets.getString(0);
							wakeuptime = check_existingtransdets.getString(1);
						}

						final RequestParams params = new RequestParams();
						params.put("trscdate",""+CallTrscDate);
						params.put("userid",""+Splash0.userSession.getUserId());
						params.put("sleeptime",""+sleeptime);
						params.put("wakeuptime",""+wakeuptime);
						params.put("DeviceId",DeviceId);
						params.put("DeviceType",DEVICETYPE);
						params.put("version",versionNo);
						// The post is asynchronous, so the navigation below starts at once without
						// waiting for its result.
						Post_sleep_tracker(params,SleepTracker.this);


					}
					check_existingtransdets.close();
				}
				
				
				Intent intent = new Intent(SleepTracker.this, MainActivity.class);
				intent.putExtra("Navigation", "Track");
				startActivity(intent);
			}
		});
		
		
		
		// Offline, a toast is shown and the activity finishes even though the listeners above are
		// already set; online, the server copy for the date is requested.
		Boolean isOnline = Utility.isOnline(SleepTracker.this);
		if (isOnline == false) {
			Utility.showToastred(R.string.nonetworkconnection,
					SleepTracker.this);
			finish();

		} else {

			final RequestParams params = new RequestParams();
			params.put("trscdate",""+CallTrscDate);
			params.put("userid",""+Splash0.userSession.getUserId());
			params.put("DeviceId",DeviceId);
			params.put("DeviceType",DEVICETYPE);
			params.put("version",versionNo);
			Get_sleep_tracker(params,SleepTracker.this);
		}
		
		
		
	}


	// Custom method to post
	public void Post_sleep_tracker(RequestParams params, final Activity context) {

		AsyncHttpClient client = new AsyncHttpClient();
		// A 40-second timeout, given in milliseconds.
		client.setTimeout(40 * 1000);
		client.addHeader(EndPoints.Authorization,
				EndPoints.Authorizationvalue_U);

		client.post(EndPoints.Post_sleep_tracker, params,
				new AsyncHttpResponseHandler() {

			// When the response returned by REST has Http
			// response code '200'
			@Override
			public void onSuccess(String response) {
				try {
					if (response != null) {

						JSONObject mainObject = new JSONObject(response);
						// getInt throws JSONException when the success key is missing or not
						// numeric; the catch below only prints it, which leaves the row at 'N'.
						int success = mainObject.getInt(TAG_SUCCESS);

						if (success == 1) {
							// Marks every row of the date as sent; only this change lets
							// Get_sleep_tracker replace the local row later.
							db.execSQL("UPDATE "+sleepcounter+" SET uploadstatus='Y' WHERE "
									+ "trscdate='"+CallTrscDate+"'");

						}


					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			// When the response returned by REST has
			// Http response code other than '200'
			@Override
			public void onFailure(int statusCode, Throwable error,
					String content) {
				// A failed post is only logged, so the row stays at 'N'.
				Log.d("AMD", "AMS");

			}
		});
	}

// Custom method to post
	public void Get_sleep_tracker(RequestParams params, final Activity context) {
		AsyncHttpClient client = new AsyncHttpClient();
		client.setTimeout(40 * 1000);
		client.addHeader(EndPoints.Authorization,
				EndPoints.Authorizationvalue_U);
		client.post(EndPoints.Get_sleep_tracker, params,
				new AsyncHttpResponseHandler() {

			// When the response returned by REST has Http
			// response code '200'
			@Override
			public void onSuccess(String response) {
				try {
					if (response != null) {

						JSONObject mainObject = new JSONObject(response);
						int success = mainObject.getInt(TAG_SUCCESS);
						// This is checked before anything is replaced: a local row still marked
						// 'N' holds times the server has not received, so the fetched copy must
						// not overwrite them.
						Cursor unsent = db.rawQuery("SELECT sleeptime FROM "
								+ sleepcounter + " WHERE trscdate='"+CallTrscDate+"' AND uploadstatus='N'", null);
						boolean hasUnsent = unsent.getCount() != 0;
						unsent.close();
						if (success == 1 && !hasUnsent) {

							JSONArray jsonarray=mainObject.getJSONArray("SleepCounter");
							
							// This DELETE runs before beginTransaction, so it is kept even when
							// the inserts that follow are rolled back.
							db.execSQL("DELETE FROM "+sleepcounter+" WHERE trscdate='"+CallTrscDate+"'");
							
							db.beginTransaction();
							try {
							java.lang.String sql = "INSERT INTO "+sleepcounter+"(trscdate,sleeptime,wakeuptime,uploadstatus) VALUES (?,?,?,?)";
							SQLiteStatement sqliteStatement = db.compileStatement(sql);
							
							// An array that prints as "[[]]" is treated as no data. Nothing is
							// inserted and setTransactionSuccessful is skipped, so the date is
							// left with no row and checksleepfn shows the defaults.
							if(!jsonarray.toString().equals("[[]]")){
								
								for (int i = 0; i < jsonarray.length(); i++) {
									
									JSONObject sleepRow = jsonarray.getJSONObject(i);
									String trscdate = sleepRow.getString("trscdate");
									String sleeptime = sleepRow.getString("sleeptime");
									String wakeuptime = sleepRow.getString("wakeuptime");
									
									sqliteStatement.bindString(1, trscdate);
									sqliteStatement.bindString(2, sleeptime);
									sqliteStatement.bindString(3, wakeuptime);
									// Rows from the server are stored as 'Y' because the server
									// already has them.
									sqliteStatement.bindString(4, "Y");
									
									sqliteStatement.execute();
									sqliteStatement.clearBindings();
								}
								
								
								
								
								// This is reached only after every row is inserted; an exception
								// before it leaves the transaction unmarked, so endTransaction
								// rolls the inserts back.
								db.setTransactionSuccessful();
							}
							} finally {
								db.endTransaction();
							}
							
						
						}

						// Redraws from the database whether or not the replacement ran.
						checksleepfn();


					}

				} catch (JSONException e) {
					checksleepfn();
					e.printStackTrace();
				}
			}

			// When the response returned by REST has
			// Http response code other than '200'
			@Override
			public void onFailure(int statusCode, Throwable error,
					String content) {

				// On an HTTP failure the screen shows the local row, or the defaults when there is
				// none.
				checksleepfn();

			}
		});
	}
	
	
	public void checksleepfn(){
		final Cursor check_exist = db.rawQuery("SELECT sleeptime,wakeuptime FROM "
				+ Tablecreation.sleepcounter + " WHERE trscdate='"+CallTrscDate+"'", null);
		// With no row, the defaults are shown; they reach the database only when done is pressed.
		if(check_exist.getCount()==0){
			sleeptime.setText("11:00 PM");
			wakeuptime.setText("7:00 AM");

		}
		// When more than one row matches, the last row read is the one shown.
		while (check_exist.moveToNext()) 
		{
			sleeptime.setText(check_exist.getString(0));
			wakeuptime.setText(check_exist.getString(1));	
		}
		check_exist.close();
		
	}


}
