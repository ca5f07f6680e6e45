/*
 * Counts glasses of water drunk on the date held in CallTrscDate, keeping the count in the
 * watercounter table and syncing it with a server. The plus and minus buttons change the stored
 * count and mark it unsent ('N'). After each change, checkglassfn redraws the label, glass image,
 * messages and button states from the table. On creation the local count is drawn, and when online
 * Get_water_tracker fetches the server's count and replaces the local row unless it is still
 * unsent. The done button, shown only for today's date, posts an unsent count, and a successful
 * post marks it 'Y'.
 */
package com.myproject.urbanfitapplication.daily_counter.water_counter;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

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
import static com.myproject.urbanfitapplication.utils.ConstantsValue.TodayDate;
import static com.myproject.urbanfitapplication.utils.ConstantsValue.versionNo;
import static com.myproject.urbanfitapplication.utils.Tablecreation.watercounter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WaterCounter extends Activity {
	
	ImageView ham_iconIV,minusIV,glassIV,plusIV;
	TextView glasstv,msgtv1,msgtv2;
	Button doneBT;
	CustomProgress pd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.water_counter);
		// All queries use the static handle from Splash0, so it is opened here only if no earlier
		// screen did.
		if (db == null) {

			db = this.openOrCreateDatabase(DBanme, MODE_PRIVATE, null);

		}
		pd = new CustomProgress(this,R.drawable.progress);


		glasstv=(TextView)findViewById(R.id.textView1);
		msgtv1=(TextView)findViewById(R.id.textView3);
		msgtv2=(TextView)findViewById(R.id.textView4);


		minusIV=(ImageView)findViewById(R.id.imageView1);
		glassIV=(ImageView)findViewById(R.id.imageView2);
		plusIV=(ImageView)findViewById(R.id.imageView3);
		ham_iconIV=(ImageView)findViewById(R.id.ham_icon);
		doneBT=(Button)findViewById(R.id.button2);
		
		
		// Done is hidden when the shown date is not today, so plus and minus still change a past
		// date's count locally but it is not posted from this screen.
		if(!TodayDate.equals(CallTrscDate)){
			
			doneBT.setVisibility(View.GONE);
		}
		
		// Unlike the sleep screen, this one stays open offline and shows the local count; online,
		// it draws the local count first and then fetches.
		if(!Utility.isOnline(WaterCounter.this))
		{
			Utility.showToastred(R.string.nonetworkconnection, WaterCounter.this);
			checkglassfn();
		}else{
			checkglassfn();
			final RequestParams params = new RequestParams();
			params.put("trscdate",""+CallTrscDate);
			params.put("userid",""+Splash0.userSession.getUserId());
			params.put("DeviceId",DeviceId);
			params.put("DeviceType",DEVICETYPE);
			params.put("version",versionNo);
			Get_water_tracker(params,WaterCounter.this);
			
		}
		
		
		
		
		ham_iconIV.setOnClickListener(new View.OnClickListener() {
			
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(WaterCounter.this, MainActivity.class);
				intent.putExtra("Navigation", "Track");
				startActivity(intent);
				// This screen is finished after the main one starts, so back does not return here.
				WaterCounter.this.finish();
			}
		});
		
		minusIV.setOnClickListener(new View.OnClickListener() {
			
			
			@Override
			public void onClick(View v) {
				// checkglassfn disables minus at 0, so through the button this normally starts
				// from 1 or more.
				final Cursor check_exist = db.rawQuery("SELECT waterglass FROM "
						+ Tablecreation.watercounter + " WHERE trscdate='"+CallTrscDate+"'", null);
				
				int temp_count=0;
				while (check_exist.moveToNext()) 
				{
				temp_count = check_exist.getInt(0);
				}
				check_exist.close();
				// When the date has no row, the UPDATE below matches nothing and the table is
				// unchanged.
				temp_count=temp_count-1;
				
				String query = "UPDATE "
						 + watercounter
						 + " SET waterglass='" + temp_count + "', uploadstatus='N' WHERE trscdate='"+CallTrscDate+"'";
			    db.execSQL(query);
			    
			    checkglassfn();
			}
		});
		
		
		
		plusIV.setOnClickListener(new View.OnClickListener() {
			
			
			@Override
			public void onClick(View v) {
				
				
				final Cursor check_exist = db.rawQuery("SELECT waterglass FROM "
						+ Tablecreation.watercounter + " WHERE trscdate='"+CallTrscDate+"'", null);
				// getCount is taken before the insert, so for a new date the loop below reads
				// nothing: temp_count goes from 0 to 1, and the UPDATE writes 1 over the '1' just
				// inserted.
				if (check_exist.getCount() == 0) {
					db.execSQL("INSERT INTO " + Tablecreation.watercounter + " (trscdate,waterglass,uploadstatus)"
							+ " VALUES('" + CallTrscDate + "','1','N');");


				}
				
				int temp_count=0;
				while (check_exist.moveToNext()) 
				{
				temp_count = check_exist.getInt(0);
				}
				check_exist.close();
				// For an existing row, a stored 4 becomes 5, and uploadstatus goes back to 'N'.
				temp_count=temp_count+1;
				
				
				String query = "UPDATE "
						 + Tablecreation.watercounter + " SET waterglass='" + temp_count + "', uploadstatus='N' WHERE trscdate='"+CallTrscDate+"'";
			    db.execSQL(query);
			    checkglassfn();
				
			}
		});
		
		doneBT.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				
				
				boolean Deviceisonline = Utility.isOnline(WaterCounter.this);
				// Posting needs a row still marked 'N'; if the count was already sent, nothing is
				// posted, and the navigation below happens either way.
				if (Deviceisonline == true) {
					Cursor check_existingtransdets = db.rawQuery("SELECT waterglass FROM "
							+ watercounter + " WHERE trscdate='"+CallTrscDate+"' AND uploadstatus='N' ", null);
					if(check_existingtransdets.getCount()==0){
						check_existingtransdets.close();
					}else{
						
						
						int count = 0;

						// If several rows match, the last one's count is sent.
						while (check_existingtransdets.moveToNext()) {

							count = check_existingtransdets.getInt(0);
						}
						check_existingtransdets.close();

						final RequestParams params = new RequestParams();
						params.put("trscdate",CallTrscDate);
						params.put("userid",""+Splash0.userSession.getUserId());
						params.put("waterglass",""+count);
						params.put("DeviceId",DeviceId);
						params.put("DeviceType",DEVICETYPE);
						params.put("version",versionNo);
						// The post is asynchronous and this activity is not finished; the callback
						// later updates the status through the static db.
						Post_water_tracker(params,WaterCounter.this);


					}
				}
				
				
				Intent intent = new Intent(WaterCounter.this, MainActivity.class);
				intent.putExtra("Navigation", "Track");
				startActivity(intent);
			}
		});
	}
	
	
	// Custom method to post
		public void Post_water_tracker(RequestParams params, final Activity context) {

			AsyncHttpClient client = new AsyncHttpClient();
			// A 40-second timeout, given in milliseconds.
			client.setTimeout(40 * 1000);
			client.addHeader(EndPoints.Authorization,
					EndPoints.Authorizationvalue_U);

			client.post(EndPoints.Post_water_tracker, params,
					new AsyncHttpResponseHandler() {

						// When the response returned by REST has Http
						// response code '200'
						@Override
						public void onSuccess(String response) {
							try {
								if (response != null) {

									JSONObject mainObject = new JSONObject(response);
									// A missing or non-numeric success key throws JSONException,
									// which is caught below, so the count stays at 'N'.
									int success = mainObject.getInt(TAG_SUCCESS);

									if (success == 1) {
										// Only a success of 1 marks the date as sent, and only
										// then may Get_water_tracker overwrite it.
										db.execSQL("UPDATE "+watercounter+" SET uploadstatus='Y' WHERE "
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
							// A failure is only logged, so the count stays pending.
							Log.d("AMD", "AMS");

						}
					});
		}

	// Custom method to post
	public void Get_water_tracker(RequestParams params, final Activity context) {
		AsyncHttpClient client = new AsyncHttpClient();
		client.setTimeout(40 * 1000);
		client.addHeader(EndPoints.Authorization,
				EndPoints.Authorizationvalue_U);
		client.post(EndPoints.Get_water_tracker, params,
				new AsyncHttpResponseHandler() {

			// When the response returned by REST has Http
			// response code '200'
			@Override
			public void onSuccess(String response) {
				try {
					if (response != null) {

						JSONObject mainObject = new JSONObject(response);
						int success = mainObject.getInt(TAG_SUCCESS);
						// A pending local count blocks the replacement, so clicks not yet sent are
						// not overwritten by the server's older value.
						Cursor unsent = db.rawQuery("SELECT waterglass FROM "
								+ watercounter + " WHERE trscdate='"+CallTrscDate+"' AND uploadstatus='N'", null);
						boolean hasUnsent = unsent.getCount() != 0;
						unsent.close();
						if (success == 1 && !hasUnsent) {

							JSONArray jsonarray=mainObject.getJSONArray("WaterCounter");
							
							// The insert statement is compiled after the transaction begins and is
							// closed in the finally block.
							db.beginTransaction();
							java.lang.String sql = "INSERT INTO "+watercounter+"(trscdate,waterglass,uploadstatus) VALUES (?,?,?)";
							SQLiteStatement sqliteStatement = db.compileStatement(sql);
							try {
							// This DELETE runs inside the transaction, so a failed insert keeps
							// the date's row.
							db.execSQL("DELETE FROM "+watercounter+" WHERE trscdate='"+CallTrscDate+"'");
							
							// When the array prints as "[[]]", nothing is inserted; the delete is
							// still committed, so the date is left with no row and checkglassfn
							// shows 0.
							if(!jsonarray.toString().equals("[[]]")){
								
								// Each server row is stored as already sent ('Y'), with waterglass
								// bound as the string the server gave.
								for (int i = 0; i < jsonarray.length(); i++) {
									
									JSONObject waterRow = jsonarray.getJSONObject(i);
									String trscdate = waterRow.getString("trscdate");
									String waterglass = waterRow.getString("waterglass");
									
									sqliteStatement.bindString(1, trscdate);
									sqliteStatement.bindString(2, waterglass);
									sqliteStatement.bindString(3, "Y");
									
									
									sqliteStatement.execute();
									sqliteStatement.clearBindings();
								}
							}
							// Commits the delete and the inserts together; a JSONException while
							// reading a row skips this line, so endTransaction rolls both back.
							db.setTransactionSuccessful();
							} finally {
								sqliteStatement.close();
								db.endTransaction();
							}
							
						
						}
						
						// Redraws from the table whether the replacement ran or was skipped.
						checkglassfn();

					}

				} catch (JSONException e) {
					checkglassfn();
					e.printStackTrace();
				}
			}

			// When the response returned by REST has
			// Http response code other than '200'
			@Override
			public void onFailure(int statusCode, Throwable error,
					String content) {
				// On an HTTP failure the local count is drawn again.
				checkglassfn();
				
			}
		});
	}
	
	
	/**
	 * Reads the count for CallTrscDate (0 when there is no row, the last row if there are several)
	 * and sets every view from it, so it can run only after onCreate has looked up the views.
	 */
	public void checkglassfn(){
		final Cursor check_exist = db.rawQuery("SELECT waterglass FROM "
				+ Tablecreation.watercounter + " WHERE trscdate='"+CallTrscDate+"'", null);
		
		
		int temp_count=0;
		while (check_exist.moveToNext()) 
		{
		temp_count = check_exist.getInt(0);
		}
		
		check_exist.close();
		// The label always reads "of 9", while plus stays enabled up to 18, so a count of 12 shows
		// "12 of 9 Glasses".
		glasstv.setText(""+temp_count+" of 9 Glasses");
		
		// At 0 the messages are hidden and minus is disabled, which keeps the button from taking
		// the count below zero.
		if(temp_count==0){
			msgtv1.setVisibility(View.INVISIBLE);
			msgtv2.setVisibility(View.INVISIBLE);
			
			minusIV.setEnabled(false);
			glassIV.setBackgroundResource(R.drawable.water0);
			minusIV.setBackgroundResource(R.drawable.uwaterminus);

		}else{
			msgtv1.setVisibility(View.VISIBLE);
			msgtv2.setVisibility(View.VISIBLE);
			
			minusIV.setEnabled(true);
			minusIV.setBackgroundResource(R.drawable.uwaterminus);
		}
		
		// Plus is disabled from 18 up: at 17, one more click stores 18 and the redraw then
		// disables it.
		if(temp_count>=18){
			plusIV.setEnabled(false);
			
		}else{
			plusIV.setEnabled(true);
		}
		
		// Counts 1 to 9 each get their own message pair and the matching glass image, water1 to
		// water9.
		if(temp_count==1){msgtv1.setText("Bottoms up!");msgtv2.setText("You made it! Great work");glassIV.setBackgroundResource(R.drawable.water1);}
		if(temp_count==2){msgtv1.setText("Awesome!");msgtv2.setText("Water helps prevent constipation");glassIV.setBackgroundResource(R.drawable.water2);}
		if(temp_count==3){msgtv1.setText("You rock!");msgtv2.setText("Water boosts performance during exercise");glassIV.setBackgroundResource(R.drawable.water3);}
		if(temp_count==4){msgtv1.setText("Half-way there!");msgtv2.setText("Water prevents kidney damage");glassIV.setBackgroundResource(R.drawable.water4);}
		if(temp_count==5){msgtv1.setText("Drink up!");msgtv2.setText("Water makes minerals and nutrients accessible");glassIV.setBackgroundResource(R.drawable.water5);}
		if(temp_count==6){msgtv1.setText("Way to go!");msgtv2.setText("Water helps maintain blood pressure");glassIV.setBackgroundResource(R.drawable.water6);}
		if(temp_count==7){msgtv1.setText("Awesome!");msgtv2.setText("Water regulates body temperature");glassIV.setBackgroundResource(R.drawable.water7);}
		if(temp_count==8){msgtv1.setText("You rock!");msgtv2.setText("Water boosts skin health and beauty");glassIV.setBackgroundResource(R.drawable.water8);}
		if(temp_count==9){msgtv1.setText("You made it!");msgtv2.setText("Water cushions the brain, spinal cord, and other sensitive tissues");glassIV.setBackgroundResource(R.drawable.water9);}
		// Above 9, the image stays at water9 and the message pair no longer changes.
		if(temp_count>9){msgtv1.setText("Awesome!");msgtv2.setText("Water cushions the brain, spinal cord, and other sensitive tissues");glassIV.setBackgroundResource(R.drawable.water9);}
	
		
		
	}
	
	

	@Override
	public void onBackPressed() {
		
		// Back opens the main screen on its "Track" section and finishes this one, instead of the
		// default back behaviour.
		Intent intent = new Intent(WaterCounter.this, MainActivity.class);
		intent.putExtra("Navigation", "Track");
		startActivity(intent);
		finish();

	}


	
}
