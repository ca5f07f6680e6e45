/*
 * Binds a two-level list of meal schedules and their logged food entries to an expandable list.
 * Each group row comes from a ScheduleList in catList. Each child row comes from an ItemDetailList
 * in that schedule's item list, and both are looked up by position on every call. Row icons pass
 * selections to other screens through static fields in ConstantsValue, so those fields are set
 * before each activity starts. Deleting an entry posts to the server through Delete_cal_tracker,
 * which shows the shared progress dialog and returns to SelectSchedule on every outcome.
 */
package com.myproject.urbanfitapplication.daily_counter.calorie_counter.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.daily_counter.calorie_counter.CalorieCounter;
import com.myproject.urbanfitapplication.daily_counter.calorie_counter.SelectItem;
import com.myproject.urbanfitapplication.daily_counter.calorie_counter.SelectSchedule;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.CustomProgress;
import com.myproject.urbanfitapplication.utils.EndPoints;
import com.myproject.urbanfitapplication.utils.Utility;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpandableAdapter extends BaseExpandableListAdapter {

	/**
	 * Used to inflate rows, load images and start the edit, item and schedule screens.
	 */
	private Context               ctx;
	private List<ScheduleList> catList;
	/**
	 * Progress dialog shared with the owning screen; Delete_cal_tracker shows it before the
	 * request and dismisses it in each response path.
	 */
	private CustomProgress pd;
	/**
	 * Used for the offline toast and for opening SelectSchedule after a delete.
	 */
	private Activity activity;
	public ExpandableAdapter(List<ScheduleList> catList, Context ctx,CustomProgress pd,Activity activity) {

		this.catList = catList;
		this.ctx = ctx;
		this.pd=pd;
		this.activity=activity;
	}
	/**
	 * Positions index first into catList, then into that schedule's item list; a position out of
	 * range throws IndexOutOfBoundsException.
	 */
	public Object getChild(final int groupPosition, final int childPosition) {
		return catList.get(groupPosition).getItemList().get(childPosition);
	}

	/**
	 * Ids come from each entry object's hashCode, which hasStableIds reports as stable.
	 */
	public long getChildId(int groupPosition, int childPosition) {
		return catList.get(groupPosition)
				.getItemList().get(childPosition).hashCode();
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		View v = convertView;


		TextView itemcode,itemname,itemdata,caldata,timev;
		ImageView itemimage,popmenuIV;
		LinearLayout ll;
		// A layout is inflated only when no recycled view is offered. A reused view keeps whatever
		// was last set on it, so the fields below are set again on each bind.
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) ctx
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = infalInflater.inflate(R.layout.list_row_child, parent, false);
		}
		itemcode=(TextView) v.findViewById(R.id.itemcode);
		itemname=(TextView) v.findViewById(R.id.itemname);
		itemdata=(TextView) v.findViewById(R.id.itemdata);
		caldata=(TextView) v.findViewById(R.id.caldata);
		timev=(TextView) v.findViewById(R.id.timev);
		itemimage=(ImageView) v.findViewById(R.id.imageViewg);
		popmenuIV=(ImageView) v.findViewById(R.id.imageView1);
		ll=(LinearLayout) v.findViewById(R.id.LinearLayout1);

		// The time field is hidden on every bind, including on recycled views.
		timev.setVisibility(View.GONE);
		final ItemDetailList dto = catList.get(groupPosition)
				.getItemList().get(childPosition);


		popmenuIV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Entries can only be edited or deleted on the current day
				if(ConstantsValue.TodayDate.equals(ConstantsValue.CallTrscDate)){
				// The row's fields are copied into ConstantsValue when the popup opens, and the
				// menu handler reads them later. Opening another row's popup overwrites them, so
				// the last opened row is the one edited or deleted.
				ItemDetailList dto1 = catList.get(groupPosition).getItemList().get(childPosition);
				ConstantsValue.trscid=dto1.gettrscid();
				ConstantsValue.ItemCode=dto1.getitemcode();
				ConstantsValue.ItemName=dto1.getitemname();
				ConstantsValue.ScheduleCode=dto1.getschedulecode();
				ConstantsValue.unit=dto1.getunit();

				PopupMenu popupMenu = new PopupMenu(ctx, popmenuIV);

				popupMenu.getMenuInflater().inflate(R.menu.poupup_menu,popupMenu.getMenu());

				popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

					public boolean onMenuItemClick(MenuItem item) {
                        // Menu items are told apart by comparing their titles with the edit and
                        // delete strings; any other item does nothing but is still reported as
                        // handled.
                        if(TextUtils.equals(item.getTitle(), ctx.getString(R.string.edit))){
						// CalorieCounter gets the entry from the ConstantsValue fields set when
						// the popup opened.
						ctx.startActivity(new Intent(ctx, CalorieCounter.class));
						}
						else if(TextUtils.equals(item.getTitle(), ctx.getString(R.string.delete))){
                            // Without a network connection no request is sent and only a toast is
                            // shown.
                            if(!Utility.isOnline(ctx))
                            {
                                Utility.showToastred(R.string.nonetworkconnection,activity);
                            }
                            else{


                                // The server identifies the entry by date, user, item code and
                                // schedule code, plus device details.
                                RequestParams params = new RequestParams();
								params.put("trscdate", ConstantsValue.CallTrscDate);
                                params.put("userid", Splash0.userSession.getUserId()+"");

                                params.put("itemcode", ConstantsValue.ItemCode);
								params.put("schedulecode", ConstantsValue.ScheduleCode);

								params.put("DeviceId", ConstantsValue.DeviceId);
								params.put("DeviceType",ConstantsValue.DEVICETYPE);
                                params.put("version",ConstantsValue.versionNo);

							Delete_cal_tracker(params,activity);
							}
						}

						return true;
					}

				});

				popupMenu.show();

				}
			}
		});
		// Codes outside "1" to "5" set no background, so a recycled view keeps its previous row's
		// strip; a null code throws NullPointerException at the switch.
		String schdcode =dto.getschedulecode();

		// Background strip follows the schedule code
		switch (schdcode){
			case "1":
				ll.setBackgroundResource(R.drawable.sch_strip1);
				break;
			case "2":
				ll.setBackgroundResource(R.drawable.sch_strip2);
				break;
			case "3":
				ll.setBackgroundResource(R.drawable.sch_strip3);
				break;
			case "4":
				ll.setBackgroundResource(R.drawable.sch_strip4);
				break;
			case "5":
				ll.setBackgroundResource(R.drawable.sch_strip5);
				break;
		}

		// URLs shorter than five characters count as no image. Clearing the view keeps a recycled
		// row from showing the previous row's picture. A null URL throws NullPointerException
		// here.
		if(dto.getitemurl().length()>=5)
		{

			// A half-size thumbnail is shown first while the full image loads.
			Glide.with(ctx)
					.load(dto.getitemurl())
					.thumbnail(0.5f)
					.into(itemimage);
		}
		else
		{
			Glide.with(ctx).clear(itemimage);
		}

		itemcode.setText(dto.getitemcode());
		itemname.setText(dto.getitemname());
		// Unit and category are joined with a space, e.g. unit "2" and category "cups" show "2
		// cups".
		itemdata.setText(dto.getunit()+" "+dto.getcategory());
		caldata.setText(dto.getcalories());
		return v;
	}
	/**
	 * Posts the delete request with a 40-second timeout and an authorization header. Success, a
	 * malformed response and failure each dismiss pd and then open SelectSchedule.
	 */
	public void Delete_cal_tracker(RequestParams Params,final  Activity activity){

		// The dialog is shown only when hidden, so a second delete reuses the one already on
		// screen.
		if (!pd.isShowing())
			pd.show();
		final AsyncHttpClient client = new AsyncHttpClient();
		client.setTimeout(40000);
		client.addHeader(EndPoints.Authorization,
				EndPoints.Authorizationvalue_U);
		client.post(EndPoints.Delete_cal_tracker, Params,
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(String response) {
						try {
							// A null body skips parsing; a body that is not JSON, or has no
							// integer under the success key, goes to the catch below.
							if(response!=null) {
								JSONObject json = new JSONObject(response);
								json.getInt(ConstantsValue.TAG_SUCCESS);
							}
							if (pd.isShowing())
								pd.dismiss();

							activity.startActivity(new Intent(ctx, SelectSchedule.class));
						} catch (JSONException e) {
							if (pd.isShowing())
								pd.dismiss();

							e.printStackTrace();
							activity.startActivity(new Intent(ctx, SelectSchedule.class));
						}
					}

					@Override
					public void onFailure(int statusCode, Throwable error, String content) {
						if(pd.isShowing())
							pd.dismiss();

						activity.startActivity(new Intent(ctx, SelectSchedule.class));

					}

				});}
	/**
	 * The list calls this for each group it lays out; the count is the size of that schedule's
	 * item list.
	 */
	public int getChildrenCount(int groupPosition) {
		int size  = this.catList.get(groupPosition).getItemList().size();
		System.out.println("Child for group [" + groupPosition + "] is [" + size + "]");
		return size;
	}

	public Object getGroup(int groupPosition) {

		return this.catList.get(groupPosition);
	}

	public int getGroupCount() {
		return this.catList.size();
	}

	public long getGroupId(int groupPosition) {
		return this.catList.get(groupPosition).hashCode();
	}

	@Override
	public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView,
			final ViewGroup parent) {
		View v = convertView;

		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) ctx
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = infalInflater.inflate(R.layout.list_row_group, parent, false);
		}
		TextView schedulecode,scheduleName,gaincalories,calories;
		ImageView popmenuIV,banner;
		LinearLayout ll;
		schedulecode=(TextView) v.findViewById(R.id.schedulecode);
		scheduleName=(TextView) v.findViewById(R.id.scheduleName);
		gaincalories=(TextView) v.findViewById(R.id.gaincalories);
		calories=(TextView) v.findViewById(R.id.calories);
		popmenuIV=(ImageView) v.findViewById(R.id.imageView1);
		banner=(ImageView) v.findViewById(R.id.imageView0);
		ll=(LinearLayout) v.findViewById(R.id.fulllay);
		final ScheduleList dto = catList.get(groupPosition);

		// Tapping the group icon stores this schedule's code and name in ConstantsValue and opens
		// SelectItem. Unlike the child menu, there is no same-day check here.
		popmenuIV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ScheduleList dto = catList.get(groupPosition);
				ConstantsValue.ScheduleCode=dto.getschedulecode();
				ConstantsValue.ScheduleName=dto.getschedulename();
				ctx.startActivity(new Intent(ctx,SelectItem.class));

			}
		});
		String schdcode =dto.getschedulecode();

		// Background strip follows the schedule code
		switch (schdcode){
			case "1":
				ll.setBackgroundResource(R.drawable.sch_strip1);
				break;
			case "2":
				ll.setBackgroundResource(R.drawable.sch_strip2);
				break;
			case "3":
				ll.setBackgroundResource(R.drawable.sch_strip3);
				break;
			case "4":
				ll.setBackgroundResource(R.drawable.sch_strip4);
				break;
			case "5":
				ll.setBackgroundResource(R.drawable.sch_strip5);
				break;
		}



		schedulecode.setText(dto.getschedulecode());
		scheduleName.setText(dto.getschedulename());
		gaincalories.setText(dto.getgaincal());
		// e.g. obtcalories "2000" shows " of 2000 Cal" beside the gained value.
		calories.setText(" of "+dto.getobtcalories()+" Cal");
		// The banner is fetched by schedule name, e.g. the name "Lunch" gives AppImages +
		// "Lunch.png".
		String url=EndPoints.AppImages+dto.getschedulename()+".png";
		Glide.with(ctx)
				.load(url)
				.thumbnail(0.5f)
				.into(banner);
		// The colour is reset on each bind because a recycled view may still be red from its
		// previous row.
		gaincalories.setTextColor(Color.BLACK);
		// Highlight when the calories taken exceed the target
		if(Double.parseDouble(dto.getgaincal())>Double.parseDouble(dto.getobtcalories())){
			gaincalories.setTextColor(Color.RED);

		}else{
			gaincalories.setTextColor(Color.BLACK);
		}
		return v;
	}

	public boolean hasStableIds() {
		return true;
	}

	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
