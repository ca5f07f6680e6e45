/*
 * Binds day slots as groups and their exercises as children of an expandable list, reading from
 * the shared SQLite handle Splash0.db and the static selections held in ConstantsValue. Each child
 * row queries workoutcounter for the viewed transaction date to decide whether to show the add
 * button, and SubExercisesMasterNew to decide whether to show the video icon. Tapping add stores a
 * row locally with uploadstatus 'N', then sends every pending row to the server through
 * Post_workout_tracker. The server's reply marks the rows it confirmed, and then MyWorkoutPlan is
 * reopened. Tapping the video icon writes the chosen exercise into static ConstantsValue fields
 * before ExercisesDetails is started.
 */
package com.myproject.urbanfitapplication.mycoach.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.exercises.ExercisesDetails;
import com.myproject.urbanfitapplication.mycoach.MyWorkoutPlan;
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

public class WorkoutExpandableAdapter extends BaseExpandableListAdapter {

	
   /**
    * Used to inflate rows, to load images with Glide and to start activities.
    */
   private final Context ctx;   
   private final List<DaySlotList> catList;
   /**
    * Progress dialog shown for the length of an upload and dismissed on every response path.
    */
   private final CustomProgress pd;   
   /**
    * Needed for toasts and for runOnUiThread in the upload callback.
    */
   private final Activity activity;
   

	/**
	 * The list is kept by reference and indexed directly by group and child position, with no copy
	 * made.
	 */
	public WorkoutExpandableAdapter(List<DaySlotList> catList, Context ctx,
				CustomProgress pd, Activity activity) {
			this.catList = catList;
			this.ctx = ctx;
			this.pd = pd;
			this.activity = activity;		
		}

	@Override
     public Object getChild(int groupPosition, int childPosition) {
      return catList.get(groupPosition).getItemList().get(childPosition);

     }

     @Override
     public long getChildId(int groupPosition, int childPosition) {
 		// The id comes from the child object's hashCode rather than its position, which
 		// hasStableIds relies on.
 		return catList.get(groupPosition).getItemList().get(childPosition).hashCode();
 	 }

     @Override
     public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                               View view, ViewGroup parent) {

     	// A recycled row keeps the visibility and listeners of its last binding, so every view
     	// state below is set again on each call.
     	View row=null;
     	 String Imagepath = "";	 
    	 if (view == null) {
             LayoutInflater inflater = (LayoutInflater) ctx
                      .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	     row = inflater.inflate(R.layout.ex_list_row_child, parent, false);
        } else {
             row = view;
        }
    	 
    	     TextView exercisecodeTV = (TextView) row.findViewById(R.id.exercisecode);		
			TextView exercisenmTV = (TextView) row.findViewById(R.id.exercisenm);		
			TextView exercisevalTV = (TextView) row.findViewById(R.id.exerciseval);	
			
			ImageView imageView0 = (ImageView) row.findViewById(R.id.imageView0);		
			ImageView imageView1 = (ImageView) row.findViewById(R.id.imageView1);

			ImageView videoiconIV = (ImageView) row.findViewById(R.id.videoicon);

			TextView timevTV = (TextView) row.findViewById(R.id.timev);
		    	 
    		imageView1.setBackgroundResource(R.drawable.workout_track_plus);
    		ExcerDetailList mbdList = ((DaySlotList)getGroup(groupPosition)).getItemList().get(childPosition);
    		
    		final String workoutid= mbdList.getexcode();

    		final String Musclegroup_id		= mbdList.getmaincatid();

    		// Any row for this exercise on ConstantsValue.CallTrscDate counts as already tracked.
    		// For example, a stored row with woroutid "17" for that date hides the add button on
    		// exercise 17.
    		final Cursor cursor0 = Splash0.db.rawQuery("SELECT * FROM "+ Tablecreation.workoutcounter +" WHERE woroutid=? AND trscdate=?",
    				new String[]{String.valueOf(workoutid), String.valueOf(ConstantsValue.CallTrscDate)});	

			imageView1.setVisibility(View.GONE);
			
			// The add button is only shown while the exercise is not yet tracked for the day
			if(cursor0.getCount()==0){
				
				imageView1.setVisibility(View.VISIBLE);

			}else{
				
				imageView1.setVisibility(View.GONE);
			}
			cursor0.close();
			
			// Only a row with a non-empty video URL counts. Under SQL comparison rules, a NULL
			// videourl does not satisfy != '' either.
			final Cursor submcursor = Splash0.db.rawQuery("SELECT * FROM "+Tablecreation.SubExercisesMasterNew+" WHERE maincatid=? AND id=?" +" AND videourl != ''",
					new String[]{String.valueOf(Musclegroup_id), String.valueOf(workoutid)});

			videoiconIV.setVisibility(View.GONE);
			
			if(submcursor.getCount()==0){
				
				videoiconIV.setVisibility(View.GONE);

			}else{
				
				videoiconIV.setVisibility(View.VISIBLE);
			}
			submcursor.close();


			videoiconIV.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// Positions are captured as finals at bind time, so the item is looked up
					// again from the list when the click happens.
					ExcerDetailList mbdList = ((DaySlotList)getGroup(groupPosition)).getItemList().get(childPosition);

					final String Exercise_id		= mbdList.getexcode();

					final String Mainexercise_id = mbdList.getmaincatid();

					final String exname = mbdList.getexname();

					// The video check is repeated at click time, so ExercisesDetails opens only if
					// a matching video row exists at that moment.
					final Cursor cursor1 = Splash0.db.rawQuery("SELECT * FROM "+Tablecreation.SubExercisesMasterNew+" WHERE maincatid=? AND id=?" +" AND videourl != ''",
							new String[]{String.valueOf(Mainexercise_id), String.valueOf(Exercise_id)});

					final int videoCount = cursor1.getCount();
					cursor1.close();
					if(videoCount!=0){

						// These static fields are how the selected exercise is handed to the next
						// screen; no Intent extras are used.
						ConstantsValue.MainExercisecode = Mainexercise_id;
						ConstantsValue.Exercisecode		= Exercise_id;
						ConstantsValue.Exercisename		= exname;

						final Cursor cursor2 = Splash0.db.rawQuery("SELECT * FROM "+Tablecreation.ExercisesMainMaster+" WHERE id=?",
								new String[]{String.valueOf(ConstantsValue.MainExercisecode)});
						// If several rows match, the second column of the last row wins. If none
						// match, MainExercisename keeps its previous value.
						while (cursor2.moveToNext()) {

							ConstantsValue.MainExercisename	= cursor2.getString(1);

						}

						cursor2.close();
						ctx.startActivity(new Intent(ctx, ExercisesDetails.class));

					}


				}
			});
			
			imageView1.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// When offline, only a toast is shown and nothing is written to the database.
					if(!Utility.isOnline(ctx)){

						Utility.showToastred(R.string.nonetworkconnection, activity);

					}else{
						
						// Tracking is allowed only while the viewed date is today. For any other
						// date the tap does nothing and gives no feedback.
						if(ConstantsValue.TodayDate.equals(ConstantsValue.CallTrscDate)){
							
							ExcerDetailList mbdList = ((DaySlotList)getGroup(groupPosition)).getItemList().get(childPosition);
							
							final String workoutid		= mbdList.getexcode();
							
							final String setval		= mbdList.getsetval();
							
							final String repsval	= mbdList.getrepsval();

							final String timeval	= mbdList.gettimeval();
							
							final String timeunit	= mbdList.gettimeunit();

							// The row is written before any network call, so it survives a failed
							// upload as a pending 'N' record.
							Splash0.db.execSQL("INSERT INTO "+Tablecreation.workoutcounter+ " (woroutid,trscdate,setval,reps,timeval,timeunit,uploadstatus)"
									+ " VALUES(?,?,?,?,?,?,'N');",
									new Object[]{workoutid, ConstantsValue.CallTrscDate, setval, repsval, timeval, timeunit});
							
							
							// Upload every record that has not been sent yet
							final Cursor cursor = Splash0.db.rawQuery("SELECT setval,reps,timeval,timeunit,woroutid,trscdate FROM "+Tablecreation.workoutcounter+" WHERE uploadstatus='N'", null);
							JSONArray workoutArray = new JSONArray();
							// Because a row was just inserted with 'N', the count here is at least
							// 1.
							int count = cursor.getCount();
							if(count!=0){							
								while (cursor.moveToNext()) {

									final String setvalue 		= cursor.getString(0);
									final String repsvalue		= cursor.getString(1);
									final String rowTimeval		= cursor.getString(2);
									final String rowTimeunit	= cursor.getString(3);
									final String rowWorkoutid 	= cursor.getString(4);
									final String trscdate 		= cursor.getString(5);
									// Every array element carries the same session user id.
									final String userid			= ""+Splash0.userSession.getUserId();
									
									// Each element looks like
									// {"setval":"3","reps":"12","timeval":...,"workoutid":"17",...},
									// with values taken as strings from the cursor.
									JSONObject jobject = new JSONObject();
									try {
										jobject.put("setval", setvalue);
										jobject.put("reps", repsvalue);
										jobject.put("timeval", rowTimeval);
										jobject.put("timeunit", rowTimeunit);
										jobject.put("workoutid", rowWorkoutid);
										jobject.put("trscdate", trscdate);
										jobject.put("userid", userid);
										
										workoutArray.put(jobject);
									} catch (JSONException e) {
										e.printStackTrace();
									}
								}
								
								cursor.close();
								Log.d("AMS", workoutArray.toString());

								// The whole array is sent as one string field named JSON, together
								// with the device and version values.
								RequestParams params = new RequestParams();
								params.put("JSON", workoutArray.toString());
								params.put("DeviceId", ConstantsValue.DeviceId);
								params.put("DeviceType", ConstantsValue.DEVICETYPE);
								params.put("version", ConstantsValue.versionNo);
						    	Post_workout_tracker(params);	
							}
						}
					}				
				}
			});
			
			// Only "M" and "F" pick a folder. Any other value leaves Imagepath empty, so the URL
			// becomes just maincatid + ".jpg". For example, "M" with maincatid "5" loads
			// MaleExercises + "5.jpg".
			if(ConstantsValue.Gender.equals("M"))
				Imagepath = EndPoints.MaleExercises;
			else if(ConstantsValue.Gender.equals("F"))
				Imagepath = EndPoints.FemaleExercises;

          Glide.with(ctx)
		  .load(Imagepath + mbdList.getmaincatid() + ".jpg")
		  .thumbnail(0.5f)
		  .into(imageView0);

			timevTV.setText(mbdList.getsettimeval());

			exercisecodeTV.setText(mbdList.getexcode());
			
			exercisenmTV.setText(mbdList.getexname());		

			// Type "S" is shown as sets and reps, and anything else as time. setval "3" with
			// repsval "12" gives "3 set 12 reps", while repsval "0" or "0.0" gives "3 set ". A
			// non-numeric repsval makes parseDouble throw NumberFormatException.
			if(mbdList.getextype().equals("S")){

				if(Double.parseDouble(mbdList.getrepsval())==0){
					exercisevalTV.setText(mbdList.getsetval()+" set ");
				}else{
					exercisevalTV.setText(mbdList.getsetval()+" set " + mbdList.getrepsval() + " reps");
				}

			}else{
				// Reads the timeval field directly instead of going through gettimeval().
				exercisevalTV.setText(mbdList.timeval+ " " +mbdList.gettimeunit());

			}


        return row;

     }
     

        
        /**
         * Posts the pending records with a 40-second timeout and the authorization header. The
         * reply must contain an integer success and a WorkoutCounter array. If either is missing,
         * a JSONException is caught, the dialog is dismissed, and the local rows stay 'N' for the
         * next upload.
         */
        public void Post_workout_tracker(RequestParams params) {
    		
		  	 if (!pd.isShowing()) {
		  		pd.show();
		       }
		    AsyncHttpClient client = new AsyncHttpClient();
		    client.setTimeout(40000);
		    client.addHeader(EndPoints.Authorization,EndPoints.Authorizationvalue_U);
		    client.post(EndPoints.Post_workout_tracker, params,
		    new AsyncHttpResponseHandler() {
		     @Override
		     public void onSuccess(String response) {
		    
		    	 try {

		    		 if (response != null) {

		    			 JSONObject object = new JSONObject(response);

		    			 final int success = object.getInt(ConstantsValue.TAG_SUCCESS);

		    			 final JSONArray WorkoutCounterArray = object.getJSONArray("WorkoutCounter");	
		    			 
		    			 activity.runOnUiThread(new Runnable() {
		    				 @Override
		    				 public void run() {

		    					 if(success==1){

		    						 // An empty reply array is detected by comparing its string
		    						 // form with "[]".
		    						 if(WorkoutCounterArray.toString().equals("[]")){
		    							 Utility.showToastred(R.string.errorinadd,activity);
		    						 }else{

		    							 try {
		    								 // Mark the records confirmed by the server as uploaded
		    								 for(int j=0;j<WorkoutCounterArray.length();j++){

		    									 JSONObject object = WorkoutCounterArray.getJSONObject(j);

		    									 String trscdate = object.getString("trscdate");

		    									 String workoutid = object.getString("workoutid");

		    									 // Rows are matched on the workoutid and trscdate
		    									 // pair the server returns. An entry
		    									 // {"workoutid":"17",...} marks the local row for
		    									 // exercise 17 on that date as 'Y'.
		    									 Splash0.db.execSQL("UPDATE "+Tablecreation.workoutcounter+" SET uploadstatus='Y' WHERE woroutid=? AND trscdate=?",
		    											 new Object[]{workoutid, trscdate});	   	                        	
		    								 }
		    							 } catch (Exception e) {
		    								 e.printStackTrace();
		    							 }
		    						 }

		    						 // Once success is 1, every row the server did not list in
		    						 // WorkoutCounter is deleted rather than kept for a later
		    						 // attempt. This also runs when that array is empty.
		    						 Splash0.db.execSQL("DELETE FROM "+Tablecreation.workoutcounter+" WHERE uploadstatus='N';");

		    					 }

		    					 if (pd.isShowing()) {
		    						 pd.dismiss();
		    					 }

		    					 // MyWorkoutPlan is started whenever the reply parses, even when
		    					 // success is not 1.
		    					 ctx.startActivity(new Intent(ctx,MyWorkoutPlan.class));


		    				 }
		    			 });



		    		 }

		    		 // This can run before the posted Runnable. Both places check isShowing, so
		    		 // the dialog is dismissed only once.
		    		 if (pd.isShowing()) {
		    			 pd.dismiss();
		    		 }
		    	 } catch (JSONException e) {
		    		 if (pd.isShowing()) {
		    			 pd.dismiss();
		    		 }
		    		 e.printStackTrace();
		    	 }    	 	
		     }  
		     @Override
		     public void onFailure(int statusCode, Throwable error,String content) {   
		         
		    	 // On a network or HTTP failure only the dialog is closed. The inserted rows stay
		    	 // 'N' and go out again with the next add.
		    	 if (pd.isShowing()) {
		       		pd.dismiss();

		       }
		     
		    }
		   });	
	 }
      
        
     @Override
     public int getChildrenCount(int groupPosition) {
             int size= catList.get(groupPosition).getItemList().size();
             // Writes a line to standard output each time the list asks for a child count.
             System.out.println("Child for group [" + groupPosition + "] is [" + size + "]");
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
             // Like the child ids, the group id comes from hashCode.
             return catList.get(groupPosition).hashCode();

     }

     @Override
     public View getGroupView(final int groupPosition, boolean isExpanded, View view,
                               ViewGroup parent) {

    	 // Group views are reused just like child rows, so the texts and image below are bound
    	 // again on each call.
    	 if (view == null) {
         LayoutInflater inflater = (LayoutInflater) ctx
                 .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
         view = inflater.inflate(R.layout.ex_list_row_group, parent, false);
    	 }    	 
    	 
    	 TextView schedulecode = (TextView) view.findViewById(R.id.schedulecode);		
			TextView schedulename = (TextView) view.findViewById(R.id.scheduleName);

		ImageView imageNew = (ImageView) view.findViewById(R.id.imageView0);
    	 
    	 final DaySlotList mbdDetail = (DaySlotList) getGroup(groupPosition);

		schedulecode.setText(mbdDetail.getschedulecode());
	
		schedulename.setText(mbdDetail.getschedulename());

    // Ids 1, 2 and 3 all set the same drawable. Any other id leaves the background as it was,
    // which on a recycled view is the previous group's background.
    if (mbdDetail.getId() == 1) {

		imageNew.setBackgroundResource(R.drawable.workout_track1);

    } else if (mbdDetail.getId() == 2) {

		imageNew.setBackgroundResource(R.drawable.workout_track1);

    } else if (mbdDetail.getId() == 3) {

		imageNew.setBackgroundResource(R.drawable.workout_track1);

    }

        return view;

     }

     @Override
     public boolean hasStableIds() {
             // Relies on the hashCode-based ids from getGroupId and getChildId.
             return true;

     }

     @Override
     public boolean isChildSelectable(int arg0, int arg1) {
             // Child rows can be selected, though the actions in this adapter hang off the two
             // image listeners set in getChildView.
             return true;
     }


}
