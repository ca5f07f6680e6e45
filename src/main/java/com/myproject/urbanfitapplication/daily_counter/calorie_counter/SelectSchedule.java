/*
 * Shows one day's calorie log, grouped by meal schedule, and compares the calories eaten with a
 * daily target. On start it opens the shared database if needed, wires the navigation controls,
 * and builds the list from local tables. When online it also posts the date and user details to
 * the server, replaces that date's local calorie rows with the returned ones, and rebuilds the
 * list. The selected date, the user and the picked item pass between screens through static fields
 * of ConstantsValue.
 */
package com.myproject.urbanfitapplication.daily_counter.calorie_counter;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.daily_counter.calorie_counter.model.ExpandableAdapter;
import com.myproject.urbanfitapplication.daily_counter.calorie_counter.model.ItemDetailList;
import com.myproject.urbanfitapplication.daily_counter.calorie_counter.model.ScheduleList;
import com.myproject.urbanfitapplication.mycoach.MyDietPlan;
import com.myproject.urbanfitapplication.mycoach.MyWorkoutPlan;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.other_screen.MainActivity;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.CustomProgress;
import com.myproject.urbanfitapplication.utils.EndPoints;
import com.myproject.urbanfitapplication.utils.Tablecreation;
import com.myproject.urbanfitapplication.utils.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectSchedule extends Activity{
	ImageView stripIV,ham_iconIV;
	ExpandableAdapter exAdpt;
	/**
	 * Groups built by initListData. The child click handler indexes into it by group and child
	 * position, so it must match the adapter's current data; each rebuild replaces it.
	 */
	List<ScheduleList> catList;
	ExpandableListView expandableListView;
	TextView gaincaloriesTV,caloriesTV;
	CustomProgress pd;
	Button mydietplanBT;
	Button myworkoutplanBT;
	LinearLayout planLV;
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_schedule_new);

		// The database handle is a static shared across screens and every query below uses it, so
		// it is opened here only when it is still null.
		if(Splash0.db==null){
			Splash0.db = this.openOrCreateDatabase(ConstantsValue.DBanme, MODE_PRIVATE, null);
		}
		pd=new CustomProgress(this,R.drawable.progress);
        expandableListView=(ExpandableListView)findViewById(R.id.expandableLvw);
        gaincaloriesTV=(TextView) findViewById(R.id.gaincalories);
        caloriesTV=(TextView) findViewById(R.id.calories);
		mydietplanBT=(Button)findViewById(R.id.mydietplan);
		myworkoutplanBT=(Button)findViewById(R.id.myworkoutplan);
		stripIV=(ImageView)findViewById(R.id.imageView2);
		planLV=(LinearLayout)findViewById(R.id.planLV);
		ham_iconIV=(ImageView)findViewById(R.id.ham_icon);

		// A plan id other than the string "0" selects the first strip image, and the strip click
		// below then navigates with "coachd" instead of "Package".
		if(!ConstantsValue.FK_PurchasePlanId.equals("0")){
			Glide.with(getApplicationContext()).load(EndPoints.AppImages+"schedulestrip1.png").thumbnail(0.5f).into(stripIV);
		}else{
			Glide.with(getApplicationContext()).load(EndPoints.AppImages+"schedulestrip.png").thumbnail(0.5f).into(stripIV);
		}
		stripIV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(!ConstantsValue.FK_PurchasePlanId.equals("0")){
					Intent goHomeIntent=new Intent(SelectSchedule.this,MainActivity.class);
					goHomeIntent.putExtra("Navigation","coachd");
					startActivity(goHomeIntent);
					finish();
				}else{
					Intent goHomeIntent=new Intent(SelectSchedule.this,MainActivity.class);
					goHomeIntent.putExtra("Navigation","Package");
					startActivity(goHomeIntent);
					finish();
				}
			}
		});

		// The hamburger icon and the back key both return to MainActivity with "Track" and finish
		// this screen.
		ham_iconIV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent goHomeIntent=new Intent(SelectSchedule.this,MainActivity.class);
				goHomeIntent.putExtra("Navigation","Track");
				startActivity(goHomeIntent);
				finish();
			}
		});

		mydietplanBT.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent=new Intent(getApplicationContext(),MyDietPlan.class);
				startActivity(intent);
			}
		});
		myworkoutplanBT.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent=new Intent(getApplicationContext(),MyWorkoutPlan.class);
				startActivity(intent);
			}
		});

      // Listview Group expanded listener
    	expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
			
			@Override
			public void onGroupExpand(int groupPosition) {
			}
		});

        // Listview Group collapsed listener
        expandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
			
			@Override
			public void onGroupCollapse(int groupPosition) {
			}
		});

        // Listview on child click listener; items can only be edited for today's date
    	expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			
			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {
				// The fields copied into ConstantsValue are how the chosen item reaches
				// CalorieCounter, so they must be set before startActivity. Returning false
				// reports the click as not consumed.
				if(ConstantsValue.TodayDate.equals(ConstantsValue.CallTrscDate)) {
					ItemDetailList items = catList.get(groupPosition).getItemList().get(childPosition);
					ConstantsValue.trscid = items.gettrscid();
					ConstantsValue.ItemCode = items.getitemcode();
					ConstantsValue.ItemName = items.getitemname();
					ConstantsValue.ScheduleCode = items.getschedulecode();
					ConstantsValue.unit = items.getunit();
					Intent calorieCounter = new Intent(getApplicationContext(), CalorieCounter.class);
					startActivity(calorieCounter);
				}
				return false;
			}
		});

    	// Offline, the list comes from local data only. Online, it is drawn from local data at
    	// once and drawn again when the request ends, whether it succeeds or fails.
    	if(!Utility.isOnline(this)){
    		Utility.showToastred(R.string.nonetworkconnection,this);
			initListData();

		}else{
    		initListData();
			RequestParams params=new RequestParams();
			params.put("trscdate",""+ConstantsValue.CallTrscDate);
			params.put("userid", ConstantsValue.PK_UrbanUserId);
			params.put("DeviceId", ConstantsValue.DeviceId);
			params.put("DeviceType", ConstantsValue.DEVICETYPE);
			params.put("version", ConstantsValue.versionNo);
			Get_cal_tracker(params,this);

    	}
    }

	/**
	 * Posts the request with a 40-second timeout and an authorization header. A success payload
	 * with success == 1 replaces the rows for CallTrscDate; any other success value leaves local
	 * rows untouched. Every path ends in initListData, so the screen is always redrawn.
	 */
	public void Get_cal_tracker(RequestParams params, Activity act) {
		AsyncHttpClient client = new AsyncHttpClient();
		client.setTimeout(40000);
		client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_U);
		client.post(EndPoints.Get_cal_tracker, params, new AsyncHttpResponseHandler() {


			@Override
			public void onSuccess(String arg0) {
				try {
					// A null body skips parsing, but the list is still rebuilt below.
					if (arg0 != null) {
						JSONObject obj = new JSONObject(arg0);
						int success = obj.getInt(ConstantsValue.TAG_SUCCESS);
						if (success == 1) {
							JSONArray ib = obj.getJSONArray("CaloriesCounter");
							Splash0.db.beginTransaction();
							try {
								// This delete runs inside the transaction, so the date's local rows
								// are kept when an insert fails.
								Splash0.db.execSQL("DELETE FROM "+ Tablecreation.caloriescounter+" WHERE trscdate=?",
										new Object[]{String.valueOf(ConstantsValue.CallTrscDate)});
								// Placeholder order must match the bind indexes 1 to 14 below.
								// Each inserted row keeps the trscdate sent by the server, while
								// the delete used CallTrscDate.
								String sql = "INSERT INTO " + Tablecreation.caloriescounter + "(schedulecode,itemcode,trscdate,unit,category," +
										"calories,itemval,itemname,itemunit,protein,carbs,fats,fiber," +
										"uploadstatus) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?," +
										"?)";
								SQLiteStatement statement = Splash0.db.compileStatement(sql);
								// A "[[]]" payload means no rows; only the delete is committed,
								// leaving that date empty locally.
								if (!ib.toString().equals("[[]]")) {
									for (int i = 0; i < ib.length(); i++) {
										JSONObject c = ib.getJSONObject(i);
										String schedulecode = c.getString("schedulecode");
										String trscdate = c.getString("trscdate");
										String itemcode = c.getString("itemcode");
										String unit = c.getString("unit");
										String category = c.getString("category");
										String calories = c.getString("calories");
										String itemval = c.getString("itemval");
										String itemname = c.getString("itemname");
										String itemunit = c.getString("itemunit");
										String protein = c.getString("protein");
										String carbs = c.getString("carbs");
										String fats = c.getString("fats");
										String fiber = c.getString("fiber");
										// Every row taken from the server is stored with
										// uploadstatus "Y".
										String uploadstatus = "Y";
										statement.bindString(1, schedulecode);
										statement.bindString(2, itemcode);
										statement.bindString(3, trscdate);
										statement.bindString(4, unit);
										statement.bindString(5, category);
										statement.bindString(6, calories);
										statement.bindString(7, itemval);
										statement.bindString(8, itemname);
										statement.bindString(9, itemunit);
										statement.bindString(10, protein);
										statement.bindString(11, carbs);
										statement.bindString(12, fats);
										statement.bindString(13, fiber);
										statement.bindString(14, uploadstatus);
										statement.execute();
										// One compiled statement is reused for every row, so its
										// bindings are cleared after each execute.
										statement.clearBindings();
									}
								}
								Splash0.db.setTransactionSuccessful();
							} finally {
								Splash0.db.endTransaction();
							}
						}

					}
					initListData();
				} catch (JSONException e) {
					// A JSONException thrown inside the loop leaves the transaction unmarked, so
					// endTransaction rolls it back. The list is then rebuilt from whatever rows
					// remain stored.
					initListData();
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Throwable error,
								  String content) {
				initListData();
			}
		});
	}

    
    /**
     * Derives the target from either the diet plan or the stored calorie figure, then builds one
     * group per schedule with its logged items. Finally it binds the adapter, expands every group
     * and shows eaten versus target.
     */
    public void initListData(){
    	try{
    	catList = new ArrayList<ScheduleList>();
		Cursor dietPlanCursor=Splash0.db.rawQuery("SELECT calories,schedulecode FROM "+ Tablecreation.DietPlanMaster+" WHERE trscdate=?",
				new String[]{String.valueOf(ConstantsValue.CallTrscDate)});
		int dietPlanCount=dietPlanCursor.getCount();

		// totalcalories holds the daily target. flag records whether a diet plan exists for the
		// date ("Y") or not ("N"), and later decides how items are marked.
		double totalcalories=0;
		String flag="";
		if(dietPlanCount>0){
			// Diet plan exists for the date: sum its calories per schedule and store them as schedule targets
			try {
				double scheduleCal1=0;
				double scheduleCal2=0;
				double scheduleCal3=0;
				double scheduleCal4=0;
				double scheduleCal5=0;
				// Only schedule codes 1 to 5 feed the per-schedule sums, but every row adds to the
				// total. For example, rows (300,1), (200,1) and (150,6) give scheduleCal1 = 500
				// and totalcalories = 650.
				while (dietPlanCursor.moveToNext()){
					double calories=dietPlanCursor.getDouble(0);
					int schedulecode=dietPlanCursor.getInt(1);
					if(schedulecode==1){
						scheduleCal1=scheduleCal1+calories;
					}else if(schedulecode==2){
						scheduleCal2=scheduleCal2+calories;
					}else if(schedulecode==3){
						scheduleCal3=scheduleCal3+calories;
					}else if(schedulecode==4){
						scheduleCal4=scheduleCal4+calories;
					}else if(schedulecode==5){
						scheduleCal5=scheduleCal5+calories;
					}
					totalcalories=totalcalories+calories;

				}

				// All five schedule rows are overwritten, so a schedule with no plan rows gets
				// 0.0. Each value is stored as the text of a double, such as '500.0'.
				Splash0.db.execSQL("UPDATE "+Tablecreation.ScheduleMaster+" SET calories='"+scheduleCal1+"' WHERE schedulecode='1' ");
				Splash0.db.execSQL("UPDATE "+Tablecreation.ScheduleMaster+" SET calories='"+scheduleCal2+"' WHERE schedulecode='2' ");
				Splash0.db.execSQL("UPDATE "+Tablecreation.ScheduleMaster+" SET calories='"+scheduleCal3+"' WHERE schedulecode='3' ");
				Splash0.db.execSQL("UPDATE "+Tablecreation.ScheduleMaster+" SET calories='"+scheduleCal4+"' WHERE schedulecode='4' ");
				Splash0.db.execSQL("UPDATE "+Tablecreation.ScheduleMaster+" SET calories='"+scheduleCal5+"' WHERE schedulecode='5' ");
				flag="Y";
			} catch (Exception e) {
				e.printStackTrace();
				dietPlanCursor.close();
				return;
			}
		}else {
			try {

				// A stored figure of "null", "" or "0" is replaced by Utility.calculte_Cal_New and
				// written back to ConstantsValue.Calories for later calls. Otherwise the stored
				// figure is parsed and passed to Utility.calculate_sche_cal. If parsing fails, the
				// target falls back to 0.
				if(ConstantsValue.Calories.equals("null")||ConstantsValue.Calories.equals("")||ConstantsValue.Calories.equals("0")){

					totalcalories=Utility.calculte_Cal_New();
					ConstantsValue.Calories=String.valueOf(totalcalories);

				}else {
					totalcalories=Double.parseDouble(ConstantsValue.Calories);
					Utility.calculate_sche_cal(totalcalories);
				}

				flag="N";

			} catch (Exception e) {
				e.printStackTrace();
				totalcalories=0;
				flag="N";
			}

		}
		dietPlanCursor.close();




    	// Only schedules of type 'C' are listed, in ascending code order. Each group's id is its
    	// cursor position plus 1, so ids start at 1.
    	Cursor table = Splash0.db.rawQuery("SELECT schedulecode ,schedulename ,calories  FROM "+ Tablecreation.ScheduleMaster+" WHERE schtype='C' ORDER BY schedulecode ASC", null);
    		double totcal=0;

    		while(table.moveToNext()){
    			String schedulecode=table.getString(0);
    			double calori=table.getDouble(2);

				// The consumed figure for the group header is summed by its own query over the
				// same rows that the detail query below reads.
				Cursor t2 = Splash0.db.rawQuery("SELECT calories FROM "+ Tablecreation.caloriescounter+" WHERE schedulecode = ? AND trscdate=?",
						new String[]{String.valueOf(schedulecode), String.valueOf(ConstantsValue.CallTrscDate)});
				double calories3 =0;
				while(t2.moveToNext()){
					calories3=calories3+t2.getDouble(0);
				}
				t2.close();
				ScheduleList	items = createScheduleList(calories3+"", calori+"", table.getString(1),schedulecode,
						table.getPosition()+1);

				Cursor data =Splash0.db.rawQuery("SELECT trscid ,schedulecode,itemcode ,trscdate,unit ,category,calories,itemval,itemname,itemunit,protein,carbs,fats,fiber FROM "+ Tablecreation.caloriescounter+" WHERE schedulecode = ? AND trscdate=?",
						new String[]{String.valueOf(schedulecode), String.valueOf(ConstantsValue.CallTrscDate)});
				// The same list object is passed to setItemList on every item row. A schedule with
				// no logged items never has setItemList called.
				List myList = new ArrayList();
				while(data.moveToNext()) {
					String trscid=data.getString(0);
					String schedulecode1=data.getString(1);
					String itemcode=data.getString(2);
					String trscdate=data.getString(3);
					double unit=data.getDouble(4);
					String category=data.getString(5);
					double calories=data.getDouble(6);
					String itemval=data.getString(7);
					String itemname=data.getString(8);
					String itemunit=data.getString(9);
					double protein=data.getDouble(10);
					double carbs=data.getDouble(11);
					double fats=data.getDouble(12);
					double fiber=data.getDouble(13);
					// "N" only when a diet plan exists for the date and this item is not part of it
					String settimeval="Y";
					// The lookup runs only when flag is "Y"; each item costs one extra query by
					// schedule, date and item code.
					if(flag.equals("Y")){
						Cursor dietplan =Splash0.db.rawQuery("SELECT trscid ,schedulecode,itemcode ,trscdate,unit ,category,calories,itemval,itemname,itemunit,protein,carbs,fats,fiber,settimeval FROM "+ Tablecreation.DietPlanMaster+" WHERE schedulecode = ? AND trscdate=? AND itemcode=?",
								new String[]{String.valueOf(schedulecode1), String.valueOf(ConstantsValue.CallTrscDate), String.valueOf(itemcode)});
						int dietplancount=dietplan.getCount();
						dietplan.close();
						if(dietplancount==0){
							settimeval="N";
						}else {
							settimeval="Y";
						}
					}


					// If ItemMaster has several rows for the code, the last one read wins; with no
					// row the image name stays "0". The URL is the small-image base plus that name
					// plus ".png".
					Cursor imageTable = Splash0.db.rawQuery("SELECT itemurl FROM "+ Tablecreation.ItemMaster+" WHERE itemcode = ?",
							new String[]{String.valueOf(itemcode)});
					String image="0";
					while(imageTable.moveToNext()){
						image=imageTable.getString(0);
					}
					imageTable.close();
					String imageurl=EndPoints.ItemBASESmall_URL+image+".png";
					// totcal sums item calories across all schedules to give the eaten figure
					// shown in the header.
					totcal=totcal+calories;
					myList.add(new ItemDetailList(data.getPosition()+1, trscid, schedulecode1, itemcode, itemname, trscdate,
							""+unit, category, ""+calories, itemval, itemunit, ""+protein, ""+carbs, ""+fats, ""+fiber,
							settimeval, imageurl));
					items.setItemList(myList);
				}
				data.close();
				catList.add(items);
    		}
    		table.close();

    		exAdpt=new ExpandableAdapter(catList,this,pd,this);
    		expandableListView.setAdapter(exAdpt);
    		for(int i=0;i<exAdpt.getGroupCount();i++){
    			expandableListView.expandGroup(i);
    		}

    		// Rounds to one decimal; Locale.US keeps '.' as the separator so parseDouble accepts
    		// it (1234.56 becomes 1234.6). The figure turns red only when it is strictly above the
    		// target, such as 2100.0 against 2000.0.
    		double eaten=Double.parseDouble(String.format(Locale.US,"%.1f",totcal));
    		if(eaten>totalcalories){
    			gaincaloriesTV.setTextColor(Color.RED);
    		}else{
    			gaincaloriesTV.setTextColor(Color.BLACK);
    		}
    		gaincaloriesTV.setText(""+eaten);
    		caloriesTV.setText(" of "+totalcalories+" Cal eaten");
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    }

	/**
	 * The constructor takes position first, then the schedule code, name, consumed and calories,
	 * which is a different order from this method's parameters.
	 */
	private ScheduleList createScheduleList(String consumed, String calories, String scheduleName, String scheduleCode, long position) {
		return new ScheduleList(position, scheduleCode, scheduleName, consumed, calories);
	}

	@Override
	public void onBackPressed() {
		Intent goHomeIntent=new Intent(this,MainActivity.class);
		goHomeIntent.putExtra("Navigation","Track");
		startActivity(goHomeIntent);
		finish();
	}
}
