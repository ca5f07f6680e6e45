/*
 * Shows one exercise's details and streams its video. onCreate reads the row whose id is
 * ConstantsValue.Exercisecode from the sub-exercise table in the shared Splash0.db and fills the
 * text views. It hides empty muscle and benefit slots, then starts a media session and an
 * ExoPlayer for EndPoints.ExercisesVideo followed by the row's video path. Player state changes
 * are copied into the session's PlaybackState, and session callbacks and media-button broadcasts
 * drive the player in turn. onStop saves the position and URL to activity preferences and releases
 * the player, and onStart rebuilds it and seeks back, so the two work as a pair.
 */
package com.myproject.urbanfitapplication.exercises;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.session.MediaButtonReceiver;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;
import com.myproject.urbanfitapplication.R;
import com.myproject.urbanfitapplication.onlinit.Splash0;
import com.myproject.urbanfitapplication.utils.ConstantsValue;
import com.myproject.urbanfitapplication.utils.EndPoints;
import com.myproject.urbanfitapplication.utils.Tablecreation;

public class ExercisesDetails extends AppCompatActivity implements ExoPlayer.EventListener {
    /**
     * Starts empty and is set only when onCreate finds a row, so onStart can treat an empty value
     * as "no URL yet" and read the saved one instead.
     */
    String exerciseVideoUrl="";
    TextView exercisestitleTV,descTV,mainexercisetitleTV;
    TextView targetmuscles1tv,targetmuscles2tv,targetmuscles3tv,targetmuscles4tv,targetmuscles5tv,targetmuscles6tv,targetmuscles7tv,targetmuscles8tv,targetmuscles9tv,targetmuscles10tv;
    TextView duration1,difficulty1,category;
    TextView benefits1,benefits2,benefits3,benefits4;
    LinearLayout benefitslay1,benefitslay2,benefitslay3,benefitslay4;
    ImageView ham_iconIV;
    SimpleExoPlayerView mPlayerView;
    private SharedPreferences sharedPreferences;
    /**
     * Static so the static MediaReceiver, which has no activity reference, can hand button intents
     * to the current session; onDestroy clears it only while it still points at this activity's
     * session.
     */
    private static MediaSessionCompat mMediaSession;
    /**
     * This activity's own handle to its session, used by onStart, onStop, onDestroy and
     * onPlayerStateChanged. It stays null when no row was found, which makes onStart skip building
     * a player.
     */
    private MediaSessionCompat mSession;
    /**
     * Kept between calls so each player state change reuses the same allowed actions and only
     * updates the state and position before building a new PlaybackState.
     */
    PlaybackStateCompat.Builder mStateBuilder;
    SimpleExoPlayer mExoPlayer;
    String TAG= ExercisesDetails.class.getName();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exercises_details);
        // Splash0.db is a static connection shared by all screens; it is opened here when this
        // activity is reached while that field is still null.
        if (Splash0.db== null)//database connection check
        {
            Splash0.db=this.openOrCreateDatabase(ConstantsValue.DBanme, MODE_PRIVATE, null);//database create or connect with our database
        }
        setTitle(ConstantsValue.MainExercisename);
        exercisestitleTV=this.findViewById(R.id.exercise_detail_title_txt);
        descTV=this.findViewById(R.id.exercise_desc_txt);
        mainexercisetitleTV=this.findViewById(R.id.dietitianname);
        ham_iconIV=this.findViewById(R.id.ham_icon);
        duration1=this.findViewById(R.id.duration1);
        difficulty1=this.findViewById(R.id.difficulty1);
        category=this.findViewById(R.id.category);
        benefits1=this.findViewById(R.id.benefits1);
        benefits2=this.findViewById(R.id.benefits2);
        benefits3=this.findViewById(R.id.benefits3);
        benefits4=this.findViewById(R.id.benefits4);
        benefitslay1=this.findViewById(R.id.benefitslay1);
        benefitslay2=this.findViewById(R.id.benefitslay2);
        benefitslay3=this.findViewById(R.id.benefitslay3);
        benefitslay4=this.findViewById(R.id.benefitslay4);
        targetmuscles1tv=this.findViewById(R.id.targetmuscles);
        targetmuscles2tv=this.findViewById(R.id.targetmuscles2);
        targetmuscles3tv=this.findViewById(R.id.targetmuscles3);
        targetmuscles4tv=this.findViewById(R.id.targetmuscles4);
        targetmuscles5tv=this.findViewById(R.id.targetmuscles5);
        targetmuscles6tv=this.findViewById(R.id.targetmuscles6);
        targetmuscles7tv=this.findViewById(R.id.targetmuscles7);
        targetmuscles8tv=this.findViewById(R.id.targetmuscles8);
        targetmuscles9tv=this.findViewById(R.id.targetmuscles9);
        targetmuscles10tv=this.findViewById(R.id.targetmuscles10);
        //Grab the view for our videoSimpleExoPlayerView
        mPlayerView=(SimpleExoPlayerView)this.findViewById(R.id.playerView);
        mPlayerView.setHorizontalScrollBarEnabled(true);
        // The id is bound as a parameter. The 18 columns are read below by position, so the select
        // list order must match getString indices 0 to 17.
        Cursor c = Splash0.db.rawQuery("SELECT descr,difficulty,duration,targetmuscles,benefit1,benefit2,benefit3,benefit4,targetmuscles2,targetmuscles3,targetmuscles4,targetmuscles5,targetmuscles6,targetmuscles7,targetmuscles8,targetmuscles9,targetmuscles10,videourl FROM " + Tablecreation.SubExercisesMasterNew + " WHERE id=?", new String[]{String.valueOf(ConstantsValue.Exercisecode)});
        // Runs once per matching row. If no row matches, no text is set from the table and neither
        // the session nor the player is created. If several rows match, the later ones overwrite
        // the texts, and the player keeps the first URL because initializePlayer does nothing once
        // a player exists.
        while (c.moveToNext())
        {
            // The first four columns only lose newlines, so a stored text "null" in them is shown
            // as is.
            String description = c.getString(0).replaceAll("\\n","");
            String difficulty = c.getString(1).replaceAll("\\n","");
            String duration = c.getString(2).replaceAll("\\n","");
            String targetmuscles1 = c.getString(3).replaceAll("\\n","");
            // replace removes every literal "null" substring, so a column holding "null" (or
            // "null\n") becomes "" and its slot is hidden below; the word is also removed from
            // inside longer text.
            String benefit1 = c.getString(4).replaceAll("\\n","").replace("null","");
            String benefit2 = c.getString(5).replaceAll("\\n","").replace("null","");
            String benefit3 = c.getString(6).replaceAll("\\n","").replace("null","");
            String benefit4 = c.getString(7).replaceAll("\\n","").replace("null","");
            String targetmuscles2 = c.getString(8).replaceAll("\\n","").replace("null","");
            String targetmuscles3 = c.getString(9).replaceAll("\\n","").replace("null","");
            String targetmuscles4 = c.getString(10).replaceAll("\\n","").replace("null","");
            String targetmuscles5 = c.getString(11).replaceAll("\\n","").replace("null","");
            String targetmuscles6 = c.getString(12).replaceAll("\\n","").replace("null","");
            String targetmuscles7 = c.getString(13).replaceAll("\\n","").replace("null","");
            String targetmuscles8 = c.getString(14).replaceAll("\\n","").replace("null","");
            String targetmuscles9 = c.getString(15).replaceAll("\\n","").replace("null","");
            String targetmuscles10 = c.getString(16).replaceAll("\\n","").replace("null","");
            // The video path drops "null" but keeps any newlines, and is appended to the endpoint
            // further down.
            String videourl = c.getString(17).replace("null","");
            descTV.setText(description);
            difficulty1.setText(difficulty);
            duration1.setText(duration);

            benefits1.setText(benefit1);
            benefits2.setText(benefit2);
            benefits3.setText(benefit3);
            benefits4.setText(benefit4);
            targetmuscles1tv.setText(targetmuscles1);
            targetmuscles2tv.setText(targetmuscles2);
            targetmuscles3tv.setText(targetmuscles3);
            targetmuscles4tv.setText(targetmuscles4);
            targetmuscles5tv.setText(targetmuscles5);
            targetmuscles6tv.setText(targetmuscles6);
            targetmuscles7tv.setText(targetmuscles7);
            targetmuscles8tv.setText(targetmuscles8);
            targetmuscles9tv.setText(targetmuscles9);
            targetmuscles10tv.setText(targetmuscles10);
            // The two tests are equivalent: a slot is hidden when its cleaned text is empty.
            // Nothing here sets a view back to VISIBLE.
            if(targetmuscles1.equals("") || targetmuscles1.length()==0) {
                targetmuscles1tv.setVisibility(View.GONE);
            }
            if(targetmuscles2.equals("") || targetmuscles2.length()==0) {
                targetmuscles2tv.setVisibility(View.GONE);
            }
            if(targetmuscles3.equals("") || targetmuscles3.length()==0) {
                targetmuscles3tv.setVisibility(View.GONE);
            }
            if(targetmuscles4.equals("") || targetmuscles4.length()==0) {
                targetmuscles4tv.setVisibility(View.GONE);
            }
            if(targetmuscles5.equals("") || targetmuscles5.length()==0) {
                targetmuscles5tv.setVisibility(View.GONE);
            }
            if(targetmuscles6.equals("") || targetmuscles6.length()==0) {
                targetmuscles6tv.setVisibility(View.GONE);
            }
            if(targetmuscles7.equals("") || targetmuscles7.length()==0) {
                targetmuscles7tv.setVisibility(View.GONE);
            }
            if(targetmuscles8.equals("") || targetmuscles8.length()==0) {
                targetmuscles8tv.setVisibility(View.GONE);
            }
            if(targetmuscles9.equals("") || targetmuscles9.length()==0) {
                targetmuscles9tv.setVisibility(View.GONE);
            }
            if(targetmuscles10.equals("") || targetmuscles10.length()==0) {
                targetmuscles10tv.setVisibility(View.GONE);
            }
            category.setText(ConstantsValue.MainExercisename);
            // For benefits the whole row layout is hidden, not only the text view.
            if(benefit1.equals("") || benefit1.length()==0) {
                benefitslay1.setVisibility(View.GONE);
            }
            if(benefit2.equals("") || benefit2.length()==0) {
                benefitslay2.setVisibility(View.GONE);
            }
            if(benefit3.equals("") || benefit3.length()==0) {
                benefitslay3.setVisibility(View.GONE);
            }
            if(benefit4.equals("") || benefit4.length()==0) {
                benefitslay4.setVisibility(View.GONE);
            }
            // Assigned inside the loop, so the field is set only when a row was found. onStop
            // reads it only while a player exists, and a player exists only after this line has
            // run.
            sharedPreferences = getPreferences(Context.MODE_PRIVATE);
            // The session and state builder are created before the player because
            // onPlayerStateChanged writes to both as soon as the player reports a state.
            initializeMediaSession();
            // Plain concatenation with no separator added, so the endpoint and the stored path
            // must already join correctly.
            exerciseVideoUrl= EndPoints.ExercisesVideo+videourl;
            Uri uri = Uri.parse(exerciseVideoUrl);
            initializePlayer(uri);
        }
        c.close();
        // The icon in the header closes this activity and returns to the previous screen.
        ham_iconIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExercisesDetails.this.finish();
            }
        });
        // Both titles come from ConstantsValue.Exercisename, set before this screen opens, not
        // from the row, so they are filled even when no row matched.
        mainexercisetitleTV.setText(ConstantsValue.Exercisename);
        exercisestitleTV.setText(ConstantsValue.Exercisename);
    }

    //initiate our MediaSession. To create a MediaSession.
    // You will have to specify which buttons the MediaSession should respond to. You can receive the button presses in Callback.
    private void initializeMediaSession(){
        //Create a MediaSessionCompat
        mMediaSession = new MediaSessionCompat(this,TAG);
        // Keeps this activity's own reference, because the static field can be replaced by another
        // instance of this activity.
        mSession = mMediaSession;
        // Enable callbacks from MediaButtons and TransportControls
        mMediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        // Do not let MediaButtons restart the player when the app is not visible
        mMediaSession.setMediaButtonReceiver(null);
        // Set an initial PlaybackState with ACTION_PLAY, so media buttons can start the player
        mStateBuilder = new PlaybackStateCompat.Builder().setActions(PlaybackStateCompat.ACTION_PLAY |
                PlaybackStateCompat.ACTION_PAUSE |
                PlaybackStateCompat.ACTION_PLAY_PAUSE |
                PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS);
        // The first state lists the allowed actions without a playback state; onPlayerStateChanged
        // fills in playing or paused later.
        mMediaSession.setPlaybackState(mStateBuilder.build());
        // Button and transport-control presses reach the player through this callback.
        mMediaSession.setCallback(new MySessionCallback());
        // Only an active session receives media button events; onStop and onDestroy deactivate it.
        mMediaSession.setActive(true);
    }
    //session call back
    private class MySessionCallback extends MediaSessionCompat.Callback {
        @Override
        public void onPlay() {
            // Play and pause only flip playWhenReady, so the player starts or stops when it is
            // ready instead of being rebuilt.
            mExoPlayer.setPlayWhenReady(true);
        }

        @Override
        public void onPause() {
            mExoPlayer.setPlayWhenReady(false);
        }

        @Override
        public void onSkipToPrevious() {
            // Skip-to-previous restarts the single video from position 0.
            mExoPlayer.seekTo(0);
        }

    }
    /**
     * Receives media-button broadcasts and passes them to the static session.
     * MediaButtonReceiver.handleIntent takes the KeyEvent from the intent and sends it to the
     * session's callbacks.
     */
    public static class MediaReceiver extends BroadcastReceiver{
        public MediaReceiver(){
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            MediaButtonReceiver.handleIntent(mMediaSession, intent);
        }
    }
    //Get an instance of the SimpleExoPlayer
    private void initializePlayer(Uri mediaUri){
        // The null check makes repeated calls do nothing until releasePlayer clears the field.
        if(mExoPlayer == null){
            //Create an instance of the ExoPlayer
            DefaultTrackSelector trackSelector = new DefaultTrackSelector();
            DefaultLoadControl loadControl = new DefaultLoadControl();
            mExoPlayer = ExoPlayerFactory.newSimpleInstance(this, trackSelector, loadControl);
            // RESIZE_MODE_FILL stretches the video to the whole view and ignores its aspect ratio.
            mPlayerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            mPlayerView.setPlayer(mExoPlayer);
            //add event listener
            mExoPlayer.addListener(this);
            // Produces DataSource instances through which media data is loaded.
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "VideoPlayBack"));
            // Produces Extractor instances for parsing the media data.
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            // The two trailing nulls are the event handler and the event listener, so load events
            // from this source are not reported.
            ExtractorMediaSource videoSource = new ExtractorMediaSource(mediaUri, dataSourceFactory, extractorsFactory, null, null);
            //Adding Subtitle
            if (mediaUri.toString().contains("Beauty.and.the.Beast")) {
                Format textFormat = Format.createTextSampleFormat(null, MimeTypes.APPLICATION_SUBRIP, null, Format.NO_VALUE, Format.NO_VALUE, "en", null);
                String subtitleUrl = "/sdcard/video/Beauty.and.the.Beast.2017.BRRip.XviD.AC3-iFT.srt";
                Uri subtitleUri = Uri.parse(subtitleUrl);
                SingleSampleMediaSource subtitleSource = new SingleSampleMediaSource(subtitleUri, dataSourceFactory, textFormat, C.TIME_UNSET);
                // Plays the video with subtitles.
                MergingMediaSource mergedSource = new MergingMediaSource(videoSource, subtitleSource);
                mExoPlayer.prepare(mergedSource);
            } else {
                mExoPlayer.prepare(videoSource);
            }
            // Playback starts as soon as enough media is buffered.
            mExoPlayer.setPlayWhenReady(true);
        }
    }
    /**
     * Release the player when the activity is stopped or destroyed.
     */
    private void releasePlayer(){
        // Clearing the field lets initializePlayer build a new player and lets onStop skip
        // releasing.
        if(mExoPlayer != null){
            // After release the instance cannot be used again, so the field is cleared right
            // after.
            mExoPlayer.release();
            mExoPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released first, then the session is deactivated and released.
        releasePlayer();
        if (mSession != null) {
            mSession.setActive(false);
            mSession.release();
            // The static field is cleared only when it still points at this session, so a session
            // set up later by another instance stays reachable for MediaReceiver.
            if (mMediaSession == mSession) {
                mMediaSession = null;
            }
        }
        Log.d(TAG,"In Destroy state");
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState)
    {
        // READY with playWhenReady true gives PLAYING at the current position and speed 1; READY
        // with false gives PAUSED. Buffering, idle and ended leave the builder's earlier state
        // unchanged.
        if((playbackState == ExoPlayer.STATE_READY) && playWhenReady){
            //If our player is ready to be played
            mStateBuilder.setState(PlaybackStateCompat.STATE_PLAYING, mExoPlayer.getCurrentPosition(), 1f);
        } else if(playbackState == ExoPlayer.STATE_READY){
            mStateBuilder.setState(PlaybackStateCompat.STATE_PAUSED, mExoPlayer.getCurrentPosition(), 1f);
        }
        // The built state is published on every callback, including the ones that left the builder
        // unchanged.
        mSession.setPlaybackState(mStateBuilder.build());
    }
    @Override
    public void onPlayerError(ExoPlaybackException error) {

    }

    @Override
    public void onPositionDiscontinuity() {

    }
    @Override
    protected void onStart() {
        super.onStart();
        Log.d(TAG,"In start state");
        // This local shadows the field. When no URL is set yet it reads the one saved by onStop,
        // falling back to the bundled asset URI when nothing is saved yet.
        SharedPreferences sharedPreferences=getPreferences(Context.MODE_PRIVATE);
        // Right after onCreate the URL is already set. It is empty only when no row matched, and
        // then the saved value or the asset fallback is used.
        if (exerciseVideoUrl.isEmpty()) {
            exerciseVideoUrl=sharedPreferences.getString("URL","asset:///big_buggy_bunny.mp4");
        }
        // On the first start the player from onCreate already exists, so this runs only after
        // onStop has released it. A null session, meaning no row was found, also skips it.
        if (mExoPlayer == null && mSession != null) {
            mSession.setActive(true);
            initializePlayer(Uri.parse(exerciseVideoUrl));
            // Restores the position saved by onStop, or 0 when none was saved. These preferences
            // belong to this activity, not to a single exercise.
            mExoPlayer.seekTo(sharedPreferences.getLong("POINTER", 0));
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG,"In stop state");
        // Nothing is saved when no player exists, so the stored position and URL stay from the
        // last stop.
        if(mExoPlayer != null){
            try {
                SharedPreferences.Editor editor= sharedPreferences.edit();
                // The position is read before releasePlayer runs; after release the player is
                // gone. apply writes both values to preferences in the background.
                editor.putLong("POINTER", mExoPlayer.getCurrentPosition());
                editor.putString("URL", exerciseVideoUrl);
                editor.apply();
                releasePlayer();
                mSession.setActive(false);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
