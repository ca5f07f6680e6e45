/*
 * Feeds an expandable list in which each group is a ScheduleList from catList and each child is
 * one of that group's ItemDetailList entries, all looked up by position. Child rows check the
 * local calories counter table in the static Splash0.db, so the add button appears only for items
 * not yet recorded on ConstantsValue.CallTrscDate. Tapping the button inserts a row marked 'N',
 * packs every 'N' row into JSON, sends it through Post_cal_tracker and opens MyDietPlan.
 * Post_cal_tracker's response handler then marks confirmed rows 'Y' and deletes the rest. Group
 * rows show the gained calories against the target, in red when the target is exceeded.
 */
package com.myproject.urbanfitapplication.mycoach.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.daily_counter.calorie_counter.SelectItem;
import com.myproject.urbanfitapplication.daily_counter.calorie_counter.model.ItemDetailList;
import com.myproject.urbanfitapplication.daily_counter.calorie_counter.model.ScheduleList;
import com.myproject.urbanfitapplication.mycoach.MyDietPlan;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.CustomProgress;
import com.myproject.urbanfitapplication.utils.EndPoints;
import com.myproject.urbanfitapplication.utils.Tablecreation;
import com.myproject.urbanfitapplication.utils.Utility;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DietExpandableAdapter extends BaseExpandableListAdapter {

	private final Context ctx;
	private final Activity activity;
	/**
	 * Not copied. Every adapter method reads this list by position on each call, so any change to
	 * it by the caller shows up on the next bind.
	 */
	private final List<ScheduleList> catList;

	/*************  CustomAdapter Constructor *****************/
	public DietExpandableAdapter(List<ScheduleList> catList, Context ctx,CustomProgress cusprogress,Activity activity) {
		this.catList = catList;
		this.ctx = ctx;
		this.activity=activity;
	}


	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return catList.get(groupPosition).getItemList().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// The id is the item's hashCode. Because hasStableIds returns true, the list view treats
		// that value as the same item across refreshes.
		return catList.get(groupPosition).getItemList().get(childPosition).hashCode();   

	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		// Rows are recycled, so the layout is inflated only when no old view is given. This is why
		// every visibility, background and image below is set again on each bind.
		if (convertView == null) {
			LayoutInflater vi = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = vi.inflate(R.layout.list_row_child, parent, false);
		}
		TextView itemcode = (TextView) convertView.findViewById(R.id.itemcode);
		TextView itemname = (TextView) convertView.findViewById(R.id.itemname);
		TextView itemdata = (TextView) convertView.findViewById(R.id.itemdata);
		TextView caldata = (TextView) convertView.findViewById(R.id.caldata);
		ImageView itemimage = (ImageView) convertView.findViewById(R.id.imageViewg);
		ImageView imageView = (ImageView) convertView.findViewById(R.id.imageView1);
		TextView settime = (TextView) convertView.findViewById(R.id.timev);
		LinearLayout line=(LinearLayout) convertView.findViewById(R.id.LinearLayout1);

		final ItemDetailList item = catList.get(groupPosition).getItemList().get(childPosition);
		String schedulecode=item.getschedulecode();
		String itemcode1=item.getitemcode();
		// The add button is shown only if the item is not yet tracked for the selected date
		Cursor cur = Splash0.db.rawQuery("SELECT * FROM "
				+ Tablecreation.caloriescounter+ " WHERE schedulecode = ? AND itemcode=? AND trscdate=?",
				new String[]{String.valueOf(schedulecode), String.valueOf(itemcode1), String.valueOf(ConstantsValue.CallTrscDate)});
		imageView.setVisibility(View.GONE);
		if (cur.getCount() == 0) {
			imageView.setVisibility(View.VISIBLE);
		} else {
			imageView.setVisibility(View.GONE);
		}
		// The cursor is closed here because the click listener opens its own query later.
		cur.close();
		imageView.setBackgroundResource(R.drawable.cal_track_plus);

		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// When offline, the tap only shows a toast; nothing is written or sent.
				if (!Utility.isOnline(ctx)) {
					// ask user to connect to Internet
					Utility.showToastred(R.string.nonetworkconnection, activity);
				}
				else {
					// Adding works only when the selected date is today. On any other date the tap
					// does nothing.
					if (ConstantsValue.TodayDate.equals(ConstantsValue.CallTrscDate)) {
						// The item is read again by the group and child positions captured when
						// the row was bound, at the moment of the click.
						ItemDetailList itemsubcatlist = catList.get(groupPosition).getItemList().get(childPosition);
						String itemcode = itemsubcatlist.getitemcode();
						String itemname = itemsubcatlist.getitemname();
						String schedulecode = itemsubcatlist.getschedulecode();
						String unit = itemsubcatlist.getunit();
						String category = itemsubcatlist.getcategory();
						String calories = itemsubcatlist.getcalories();
						String itemval = itemsubcatlist.getitemval();
						String itemunit = itemsubcatlist.getitemunit();
						String protein = itemsubcatlist.getprotein();
						String carbs = itemsubcatlist.getcarbs();
						String fats = itemsubcatlist.getfats();
						String fiber = itemsubcatlist.getfiber();
						// The new row is stored with uploadstatus 'N' until the server confirms
						// it. String.valueOf turns a null field into the text "null".
						Splash0.db.execSQL("INSERT INTO " + Tablecreation.caloriescounter + " " +
								"(schedulecode,itemcode ,trscdate,unit,category,calories,itemval,itemname,itemunit,protein,carbs,fats,fiber,uploadstatus) " +
								"VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,'N');",
								new Object[]{String.valueOf(schedulecode), String.valueOf(itemcode), String.valueOf(ConstantsValue.CallTrscDate),
										String.valueOf(unit), String.valueOf(category), String.valueOf(calories), String.valueOf(itemval),
										String.valueOf(itemname), String.valueOf(itemunit), String.valueOf(protein), String.valueOf(carbs),
										String.valueOf(fats), String.valueOf(fiber)});
						// Collects every pending row, not just the one inserted above, so rows
						// left unsent earlier go out again in the same request.
						Cursor cur = Splash0.db.rawQuery("SELECT schedulecode,itemcode,trscdate,unit,category,calories,itemval,itemname,itemunit,protein,carbs,fats,fiber FROM " + Tablecreation.caloriescounter
								+ " WHERE uploadstatus='N'", null);
						if (cur.getCount() != 0) {
							JSONArray jar = new JSONArray();
							while (cur.moveToNext()) {
								String schedulecode1 = cur.getString(0);
								String itemcode2 = cur.getString(1);
								String trscdate = cur.getString(2);
								String unit1 = cur.getString(3);
								String category1 = cur.getString(4);
								String calories1 = cur.getString(5);
								String itemval1 = cur.getString(6);
								String itemname1 = cur.getString(7);
								String itemunit1 = cur.getString(8);
								String protein1 = cur.getString(9);
								String carbs1 = cur.getString(10);
								String fats1 = cur.getString(11);
								String fiber1 = cur.getString(12);
								// Each JSON object carries the current session user id as text.
								String userid = "" + Splash0.userSession.getUserId();
								JSONObject jobj = new JSONObject();
								try {
									jobj.put("schedulecode", schedulecode1);
									jobj.put("itemcode", itemcode2);
									jobj.put("trscdate", trscdate);
									jobj.put("unit", unit1);
									jobj.put("category", category1);
									jobj.put("calories", calories1);
									jobj.put("itemval", itemval1);
									jobj.put("itemname", itemname1);
									jobj.put("itemunit", itemunit1);
									jobj.put("protein", protein1);
									jobj.put("carbs", carbs1);
									jobj.put("fats", fats1);
									jobj.put("fiber", fiber1);
									jobj.put("userid", userid);
									jar.put(jobj);

								} catch (JSONException e) {
									e.printStackTrace();
								}

							}
							cur.close();
							Log.d("AMS", jar.toString());
							// The server receives the whole array as one JSON text parameter,
							// together with device id, device type and version.
							final RequestParams params = new RequestParams();
							params.put("JSON", jar.toString());
							params.put("DeviceId", ConstantsValue.DeviceId);
							params.put("DeviceType", ConstantsValue.DEVICETYPE);
							params.put("version", ConstantsValue.versionNo);
							// The post is asynchronous, so MyDietPlan starts at once and the table
							// is updated later by the response handler.
							Post_cal_tracker(params);
							Intent toCt = new Intent(ctx,MyDietPlan.class);
							ctx.startActivity(toCt);
						}
					}
				}
			}
		});

		// A URL under 5 characters, for example an empty one of length 0, counts as no image.
		// Clearing the view stops a recycled row from keeping an earlier picture.
		if (item.getitemurl().length()>=5) {
			Glide.with(ctx).load(item.getitemurl()).thumbnail(0.5f).into(itemimage);
		} else {
			Glide.with(ctx).clear(itemimage);
		}
		itemcode.setText(item.getitemcode());
		itemname.setText(item.getitemname());
		// Defaults are restored before the "N" check, because a recycled view may still carry the
		// hidden, yellow state.
		settime.setVisibility(View.VISIBLE);
		line.setBackgroundResource(R.drawable.edittext_white_bg);
		// A set-time value of exactly "N" hides the time text and switches to the yellow
		// background. Any other value is shown as the time.
		if(item.getsettimeval().equals("N")){
			settime.setVisibility(View.GONE);
			line.setBackgroundResource(R.drawable.edittext_bg_yellow_sq);
		}
		settime.setText(item.getsettimeval());
		itemdata.setText(item.getunit()+" "+item.getcategory());
		caldata.setText(item.getcalories());
		return convertView;
	}
	/**
	 * Creates a new client for each call, with a 40-second timeout and the authorization header.
	 * It posts to the tracker endpoint, and on a reply the database changes are made on the
	 * activity's UI thread.
	 */
	public void Post_cal_tracker(RequestParams params){
		AsyncHttpClient client = new AsyncHttpClient();
		client.setTimeout(40000);
		client.addHeader(EndPoints.Authorization, EndPoints.Authorizationvalue_U);
		client.post(EndPoints.Post_cal_tracker, params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(String result) {
				// A null reply is ignored, so every pending row stays 'N'.
				if (result != null) {
					JSONObject response1;
					try {
						response1 = new JSONObject(result);
						// If TAG_SUCCESS or "CaloriesCounter" is missing, a JSONException is
						// thrown and caught below, and the table is left unchanged.
						final int success=response1.getInt(ConstantsValue.TAG_SUCCESS);
						final JSONArray CaloriesCounterArray = response1.getJSONArray("CaloriesCounter");
						//UI Thread
						activity.runOnUiThread(new Runnable() {

							@Override
							public void run()
							{
								// The table changes only when success is 1, as in CalorieCounter. Any
								// other value leaves every row as it is.
								if (success == 1) {
									// The empty array is detected by its text form "[]". With
									// success 1 and "[]", the error toast is shown and the delete
									// below still removes every pending row.
									if (CaloriesCounterArray.toString().equals("[]")) {
										Utility.showToastred(R.string.errorinadd, activity);
									}
									else {
										try {
											// Mark the entries confirmed by the server as uploaded
											for (int j = 0; j < CaloriesCounterArray.length(); j++) {
												JSONObject c = CaloriesCounterArray.getJSONObject(j);
												String trscdate = c.getString("trscdate");
												String itemcode = c.getString("itemcode");
												// Matches on itemcode and trscdate only. The same
												// item entered under two schedules on one date is
												// therefore marked uploaded in both.
												Splash0.db.execSQL("UPDATE " + Tablecreation.caloriescounter + " SET uploadstatus='Y' WHERE itemcode=? AND trscdate=?",
														new Object[]{itemcode, trscdate});
											}
										}
										catch (Exception e){
											e.printStackTrace();
										}
									}
									// Runs after the marking step whenever success is 1. Rows the
									// server did not confirm are discarded, not kept for a later
									// retry.
									Splash0.db.execSQL("DELETE FROM " + Tablecreation.caloriescounter + " WHERE uploadstatus='N';");
								}
							}

						});
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
			// On failure nothing changes, so the 'N' rows remain and are resent with the next
			// successful tap.
			@Override
			public void onFailure(int statusCode, Throwable error,String content) {
			}
		});


	}

	@Override
	public int getChildrenCount(int groupPosition) {
		int size;
		size = catList.get(groupPosition).getItemList().size();
		// Logs the child count to standard output on every call.
		System.out.println("Child for group [" + groupPosition + "] is ["
				+ size + "]");
		return size;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return catList.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return catList.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		// The group id is the schedule's hashCode, relied on as stable through hasStableIds.
		return catList.get(groupPosition).hashCode();
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		View vi = convertView;
		// The same recycling rule applies here: inflate only when no old view is supplied.
		if (vi == null) {
			LayoutInflater ilf = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			vi = ilf.inflate(R.layout.list_row_group, parent, false);
		}
		TextView schedulecode = (TextView) vi.findViewById(R.id.schedulecode);
		TextView schedulename = (TextView) vi.findViewById(R.id.scheduleName);
		TextView gaincal = (TextView) vi.findViewById(R.id.gaincalories);
		TextView totcal = (TextView) vi.findViewById(R.id.calories);
        ImageView imageView1 = (ImageView) vi.findViewById(R.id.imageView1);
		ImageView imageView0 = (ImageView) vi.findViewById(R.id.imageView0);

		ScheduleList sub = catList.get(groupPosition);

        // Stores the tapped group's schedule code and name in ConstantsValue statics before
        // starting SelectItem.
        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScheduleList itemlist = catList.get(groupPosition);
                ConstantsValue.ScheduleCode = itemlist.getschedulecode();
                ConstantsValue.ScheduleName = itemlist.getschedulename();
                Intent toCt = new Intent(ctx, SelectItem.class);
                ctx.startActivity(toCt);
            }
        });

		schedulecode.setText(sub.getschedulecode());
		schedulename.setText(sub.getschedulename());
        gaincal.setText(sub.getgaincal());
		// Shows the target in the form " of 2000 Cal".
		totcal.setText(" of " + sub.getobtcalories() + " Cal");
		imageView1.setVisibility(View.GONE);
		// The image URL is EndPoints.AppImages plus the schedule name plus ".png". For example, a
		// schedule named "Lunch" loads AppImages + "Lunch.png".
		Glide.with(ctx).load(EndPoints.AppImages+sub.getschedulename()+".png").thumbnail(0.5f).into(imageView0);
		gaincal.setTextColor(Color.BLACK);
		// Both values must parse as numbers, otherwise parseDouble throws and the bind fails. For
		// example, gained "2100" against "2000" turns red, while equal values stay black.
		if(Double.parseDouble(sub.getgaincal())>Double.parseDouble(sub.getobtcalories())){
			gaincal.setTextColor(Color.RED);
		}else{
			gaincal.setTextColor(Color.BLACK);
		}
		return vi;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
