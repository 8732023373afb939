/*
 * Plays the album's tracks from raw resources on one screen that switches between a home layout, a
 * full player and a shrunken player beside the track list. getSongList builds Items from three
 * parallel arrays and shows them through CustomAdapter. A row tap, next, previous and the end of a
 * track all go through changeSelectedSong to move the highlight and togetSong to replace the
 * MediaPlayer. tosetViews applies each layout, while back, player_check and view_value record what
 * is showing, so back presses and taps on the player know what to undo.
 */
package com.dorbeto.albums.omsrinivasa;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

import static java.lang.Math.pow;
import static java.lang.Math.sqrt;

public class SelectionActivity extends AppCompatActivity {


    LinearLayout player_layout, album_layout, advertisement_layout, home_play_layout, player_menu_layout, choose_more_layout;
    RecyclerView recyclerlist_track;
    private MediaPlayer mediaPlayer;
    private ImageView media_play, media_pause, directplaymove;
    ImageView album_list_show, more_show, home_more,home_less;
    /**
     * 0 before any shrink, 1 after the menu button shrank the player, 2 after the album button
     * did. The player's tap handler chooses its restore duration from this value.
     */
    int view_value = 0;
    /**
     * Screen diagonal in inches, computed in onCreate. Below inch_check, the album button gives
     * the player a narrower scale and a smaller leftward offset.
     */
    private double screenInches;
    private double inch_check = 4.0;

    Context context;
    private SeekBar seekbar;

    public TextView current_duration, total_duration, textplay;
    private Handler durationHandler = new Handler();
    /**
     * Both in milliseconds. timeElapsed is the last position read or seek target; finalTime is the
     * current track's length and bounds forward jumps.
     */
    private double timeElapsed = 0, finalTime = 0;
    /**
     * Both are 10000 ms. forward refuses a jump past finalTime, and rewind refuses one below zero.
     */
    private int forwardTime = 10000, backwardTime = 10000;           //forward and rewind
    int currentIndex;

    /**
     * Index of the current track, or -1 before one is chosen. It is also handed to the adapter as
     * the highlighted row.
     */
    int old_position = -1;
    /**
     * False while the player is shown and true on the home layout. onBackPressed closes the
     * activity only when this is true.
     */
    private boolean back = false;
    /**
     * Becomes true once home has been shown. From then on, tosetViews(1) also restores the player
     * to full size and hides the list.
     */
    private boolean player_check = false;
    private ArrayList<Items> track_list;

    CustomAdapter listAdapter;


    /**
     * Read by index together with artist_name and track_duration in getSongList, so all three
     * arrays need the same length and order.
     */
    String[] tra_list = {
            "Om Srinivasa"
    };

    String[] artist_name = {
            "Mano"
    };

    String[] track_duration = {
            "06:06"
    };

    InterstitialAd mInterstitialAd;

    /**
     * Refreshes the seek bar and elapsed time, then posts itself again with no delay, so it runs
     * on every pass of the main thread's message loop. Each call to play posts another copy; all
     * are removed when a second back press closes the activity.
     */
    private Runnable updateSeekBarTime = new Runnable() {
        public void run() {
            timeElapsed = mediaPlayer.getCurrentPosition();
            seekbar.setProgress((int) timeElapsed);
            int seconds = (int) (timeElapsed / 1000 % 60);
            int minutes = (int) ((timeElapsed / 60000) % 60);
            current_duration.setText(String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
            durationHandler.postDelayed(this, 0);
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection);
        context = this;

        track_list = new ArrayList<>();

        // setStatusBarColor exists only from Lollipop onward, so older versions keep the default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#71236d"));
        }

        // Stops the display from sleeping while this window is visible.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        // Diagonal from pixels over dpi on each axis. For example, 1080 x 1920 px at 400 dpi gives
        // 2.7 and 4.8 inches, and sqrt(7.29 + 23.04) is about 5.5, so the larger-screen branch is
        // used.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        double wi = (double) width / (double) dm.xdpi;
        double hi = (double) height / (double) dm.ydpi;
        double x = pow(wi, 2);
        double y = pow(hi, 2);
        screenInches = sqrt(x + y);

        String addmob_app_id = String.format(getResources().getString(R.string.addmob_app_id));
        ConnectivityManager ConnectionManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = ConnectionManager.getActiveNetworkInfo();
        // The banner is requested only when an active network reports itself connected; otherwise
        // no load request is made.
        if (networkInfo != null && networkInfo.isConnected() == true) {
            MobileAds.initialize(getApplicationContext(), addmob_app_id);
            AdView mAdView_bottom = (AdView) findViewById(R.id.adViewhome);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView_bottom.loadAd(adRequest);
        }


        player_layout = (LinearLayout) findViewById(R.id.player1);
        album_list_show = (ImageView) findViewById(R.id.album_list);
        more_show = (ImageView) findViewById(R.id.more);
        recyclerlist_track = (RecyclerView) findViewById(R.id.recyclerlist_track);
        media_play = (ImageView) findViewById(R.id.media_play);
        media_pause = (ImageView) findViewById(R.id.media_pause);
        seekbar = (SeekBar) findViewById(R.id.seekbar);
        current_duration = (TextView) findViewById(R.id.current_duration);
        total_duration = (TextView) findViewById(R.id.total_duration);
        textplay = (TextView) findViewById(R.id.textplay);
        player_menu_layout = (LinearLayout) findViewById(R.id.player_menu_layout);
        choose_more_layout = (LinearLayout) findViewById(R.id.choose_more);

        album_layout = (LinearLayout) findViewById(R.id.album);
        advertisement_layout = (LinearLayout) findViewById(R.id.advertisement);
        directplaymove = (ImageView) findViewById(R.id.directplaymove);
        home_more = (ImageView) findViewById(R.id.home_more);
        home_less = (ImageView) findViewById(R.id.home_less);
        home_play_layout = (LinearLayout) findViewById(R.id.home_play);
        textplay = (TextView) findViewById(R.id.textplay);

        final Animation jump = AnimationUtils.loadAnimation(this, R.anim.jump);
        directplaymove.startAnimation(jump);


        // Opens the player screen only if a MediaPlayer already exists; otherwise it asks the user
        // to pick a track.
        directplaymove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer != null)
                {
                    tosetViews(1);
                    back = false;
                }
                else
                {
                    Toast.makeText(getApplicationContext(), "Select Song To play", Toast.LENGTH_SHORT).show();
                }

            }
        });

        seekbar.getProgressDrawable().setColorFilter(Color.parseColor("#71236d"), PorterDuff.Mode.MULTIPLY);

        recyclerlist_track.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // A row tap releases any current player, moves the highlight, shows the player screen and
        // loads the tapped track. togetSong then builds the new player and starts it.
        listAdapter = new CustomAdapter(this,track_list, new CustomAdapter.RecyclerItemClickListener() {
            @Override
            public void onClickListener(Items item, int position) {
                old_position = position;
                if (mediaPlayer != null)
                {
                    mediaPlayer.release();
                }

                changeSelectedSong(old_position);
                tosetViews(1);
                togetSong(old_position);
                back = false;

                textplay.setText(track_list.get(position).getTitle());

            }
        });

        recyclerlist_track.setAdapter(listAdapter);
        // Must come after listAdapter is created, because getSongList notifies it and sets its
        // selection.
        getSongList();

        home_less.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tosetViews(6);
            }
        });

        home_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tosetViews(5);
            }
        });

        more_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                float xscaleFactor,yscaleFactor;
                xscaleFactor = 0.85f;
                yscaleFactor = 0.85f;
                // Shrinks the player to 85 percent and places it at x = 70. view_value 1 lets a
                // later tap on the player restore it with the same 200 ms duration.
                player_layout.animate()
                        .scaleY(yscaleFactor)
                        .scaleX(xscaleFactor)
                        .x(70)
                        .setDuration(200);
                tosetViews(2);
                view_value = 1;
                recyclerlist_track.setVisibility(View.INVISIBLE);
            }
        });

        album_list_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerlist_track.setVisibility(View.VISIBLE);

                // Screens under 4 inches get a 0.25 horizontal scale at x = -220 over 200 ms.
                // Larger ones get 0.35 at x = -360 over 100 ms.
                if (screenInches < inch_check) {
                    float xscaleFactor,yscaleFactor;
                    yscaleFactor = 0.45f;
                    xscaleFactor = 0.25f;
                    player_layout.animate()
                            .scaleY(yscaleFactor)
                            .scaleX(xscaleFactor)
                            .x(-220)
                            .setDuration(200);
                    tosetViews(3);
                    view_value = 2;

                } else {
                    float xscaleFactor,yscaleFactor;
                    yscaleFactor = 0.45f;
                    xscaleFactor = 0.35f;
                    player_layout.animate()
                            .scaleY(yscaleFactor)
                            .scaleX(xscaleFactor)
                            .x(-360)
                            .setDuration(100);
                    tosetViews(3);
                    view_value = 2;
                }
            }
        });

        player_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Restores full scale at x = 0, using the duration that shrank the player.
                // view_value is not reset, so later taps repeat the same restore.
                if (view_value == 1) {
                    float xscaleFactor,yscaleFactor;
                    yscaleFactor = 1f;
                    xscaleFactor = 1f;
                    player_layout.animate()
                            .scaleY(yscaleFactor)
                            .scaleX(xscaleFactor)
                            .x(0)
                            .setDuration(200);
                }
                if (view_value == 2) {
                    float xscaleFactor,yscaleFactor;
                    yscaleFactor = 1f;
                    xscaleFactor = 1f;
                    player_layout.animate()
                            .scaleY(yscaleFactor)
                            .scaleX(xscaleFactor)
                            .x(0)
                            .setDuration(100);
                }
            }
        });

    }

    /**
     * Applies one of six screen states: 1 player, 2 list beside the player after the menu button,
     * 3 list after the album button, 4 home, 5 and 6 open and close the extra menu. Any other
     * value changes nothing.
     */
    private void tosetViews(int i) {

        switch (i) {
            case 1:
                player_layout.setVisibility(View.VISIBLE);
                choose_more_layout.setVisibility(View.VISIBLE);
                advertisement_layout.setVisibility(View.INVISIBLE);
                album_layout.setVisibility(View.INVISIBLE);

                // Once home has been shown, the player may still be scaled from an earlier shrink,
                // so it is reset to full size and the list hidden.
                if(player_check == true)
                {
                    recyclerlist_track.setVisibility(View.INVISIBLE);
                    float xscaleFactor,yscaleFactor;
                    yscaleFactor = 1f;
                    xscaleFactor = 1f;
                    player_layout.animate()
                            .scaleY(yscaleFactor)
                            .scaleX(xscaleFactor)
                            .x(0)
                            .setDuration(200);
                }

                break;

            case 2:
                advertisement_layout.setVisibility(View.INVISIBLE);
                album_layout.setVisibility(View.INVISIBLE);
                recyclerlist_track.setVisibility(View.VISIBLE);
                // Album, advertisement and list get weights 2, 2 and 0.26 here. Case 3 uses 0.80
                // for the list, and case 4 uses 1.40, 2 and 1.
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 2.0f);
                album_layout.setLayoutParams(param);

                param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 2.0f);
                advertisement_layout.setLayoutParams(param);

                param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0.26f);
                recyclerlist_track.setLayoutParams(param);

                break;

            case 3:
                advertisement_layout.setVisibility(View.INVISIBLE);
                album_layout.setVisibility(View.INVISIBLE);
                recyclerlist_track.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 2.0f);
                album_layout.setLayoutParams(params);

                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 2.0f);
                advertisement_layout.setLayoutParams(params);

                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0.80f);
                recyclerlist_track.setLayoutParams(params);
                recyclerlist_track.setVisibility(View.VISIBLE);
                break;

            case 4:
                advertisement_layout.setVisibility(View.VISIBLE);
                album_layout.setVisibility(View.VISIBLE);
                recyclerlist_track.setVisibility(View.VISIBLE);
                // GONE rather than INVISIBLE, so the player and menu take no space on the home
                // layout.
                player_layout.setVisibility(View.GONE);
                choose_more_layout.setVisibility(View.GONE);
                LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.40f);
                album_layout.setLayoutParams(para);

                para = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 2.0f);
                advertisement_layout.setLayoutParams(para);

                para = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
                recyclerlist_track.setLayoutParams(para);
                break;

            case 5:
                choose_more_layout.setVisibility(View.VISIBLE);
                home_less.setVisibility(View.VISIBLE);
                home_more.setVisibility(View.GONE);
                break;

            case 6:
                home_more.setVisibility(View.VISIBLE);
                home_less.setVisibility(View.GONE);
                choose_more_layout.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * The old row is notified before the index changes and the new row after. Both rebind against
     * the new selected position, so the old row turns white and the new one yellow.
     */
    private void changeSelectedSong(int position) {
        listAdapter.notifyItemChanged(listAdapter.getSelectedPosition());
        currentIndex = position;
        listAdapter.setSelectedPosition(currentIndex);
        listAdapter.notifyItemChanged(currentIndex);
    }


    /**
     * Rebuilds track_list in place, because the adapter holds that same list. The highlight is
     * then set to old_position, which is -1 on the first call, so no row starts highlighted.
     */
    public void getSongList(){
        track_list.clear();
        ArrayList<Items> songs = new ArrayList<>();
        for(int i = 0; i < tra_list.length; i++){
            String title = tra_list[i];
            String artist = artist_name[i];
            String duration = track_duration[i];
            Items song = new Items(title, artist,duration);
            songs.add(song);
        }
        track_list.addAll(songs);
        listAdapter.notifyDataSetChanged();
        listAdapter.setSelectedPosition(old_position);
    }

    /**
     * view may be null, because initializeViews calls this directly. The first refresh is posted
     * 100 ms after playback starts.
     */
    public void play(View view) {

        mediaPlayer.start();

        timeElapsed = mediaPlayer.getCurrentPosition();
        seekbar.setProgress((int) timeElapsed);
        durationHandler.postDelayed(updateSeekBarTime, 100);
        media_play.setVisibility(View.GONE);
        media_pause.setVisibility(View.VISIBLE);

    }

    public void pause(View view) {

        mediaPlayer.pause();
        media_pause.setVisibility(View.GONE);
        media_play.setVisibility(View.VISIBLE);
    }


    public void forward(View view) {
        // With finalTime 366000 and timeElapsed 360000, the target 370000 is past the end, so the
        // jump is skipped rather than clamped.
        if ((timeElapsed + forwardTime) <= finalTime) {
            timeElapsed = timeElapsed + forwardTime;
            mediaPlayer.seekTo((int) timeElapsed);
        }
    }

    public void rewind(View view) {
        // At 5000 ms the target would be -5000, so nothing happens; the position is not clamped to
        // 0.
        if ((timeElapsed - backwardTime) >= 0) {
            timeElapsed = timeElapsed - backwardTime;
            mediaPlayer.seekTo((int) timeElapsed);
        }
    }



    @Override
    public void onBackPressed() {

        // The first back press returns to the home screen; only a second press, with back set,
        // stops the refresh and playback, releases the player and closes the activity.
        if (back == true)
        {
            durationHandler.removeCallbacks(updateSeekBarTime);
            if (mediaPlayer != null)
            {
                mediaPlayer.stop();
                mediaPlayer.release();
            }

            // The interstitial is requested only when connected, and is shown from onAdLoaded
            // because loading finishes later, not in this method.
            String addmob_app_id = String.format(getResources().getString(R.string.addmob_app_id));
            ConnectivityManager ConnectionManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = ConnectionManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected() == true) {
                MobileAds.initialize(getApplicationContext(), addmob_app_id);

                mInterstitialAd = new InterstitialAd(this);
                mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen_home));
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);


                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        showInterstitial();
                    }
                });

            }
            finish();
        } else {
            // First press: show the home layout and set back, so the next press closes the
            // activity.
            tosetViews(4);
            back = true;
            player_check = true;
        }
    }

    private void showInterstitial() {
        // Called from onAdLoaded; this check still guards show() and only logs when no ad is
        // loaded.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }


    /**
     * Starts playback and attaches the seek bar and completion listeners. togetSong calls it after
     * each new MediaPlayer, because the completion listener belongs to that instance.
     */
    public void initializeViews() {

        play(null);
        seekbar.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Only user drags seek. The refresh Runnable calls setProgress constantly,
                        // and seeking on those calls would feed the player its own position back.
                        if (fromUser) {
                            mediaPlayer.seekTo(progress);
                        }
                    }
                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });


        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

                // Advances while a later track exists. On the last track (index 0 of a one-item
                // list), it shows a notice, switches to home and closes the menu instead.
                if (old_position < track_list.size()-1) {
                    old_position = old_position+1;
                    changeSelectedSong(old_position);
                    togetSong(old_position);

                } else {
                    Toast.makeText(getApplicationContext(),"Songs Completed",Toast.LENGTH_SHORT).show();

                    tosetViews(4);
                    back = true;
                    player_check = true;
                    tosetViews(6);
                }

            }
        });

    }

    private void tosetTotalDuration(double time) {

        // Example: 366000 ms gives 366 % 60 = 6 seconds, and 6.1 truncated to 6 minutes, shown as
        // 06:06. Minutes wrap at 60, so hours are not shown.
        int seconds = (int) (time / 1000 % 60);
        int minutes = (int) ((time / 60000) % 60);
        total_duration.setText(String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
    }


    /**
     * Releases the previous player first, then creates one for the index. Only index 0 maps to a
     * raw resource.
     */
    public void togetSong(int position) {

        if (mediaPlayer != null)
        {
            mediaPlayer.release();
        }

        switch (position) {

            case 0:
                mediaPlayer = MediaPlayer.create(context, R.raw.one);
                break;

        }



        // The bound check reads old_position, not position; every caller passes old_position, so
        // the two agree. When it is out of range, the screen goes home and the selection is
        // cleared to -1.
        if (old_position < track_list.size())
        {
            textplay.setText(track_list.get(position).getTitle());
            finalTime = mediaPlayer.getDuration();
            tosetTotalDuration(finalTime);
            seekbar.setMax((int) finalTime);
            initializeViews();
        }
        else
        {
            tosetViews(4);
            old_position=-1;
        }
    }

    /**
     * Each navigation handler shows home, sets back and player_check, and closes the menu with
     * state 6 before its own action.
     */
    public void togoHome(View view) {
        tosetViews(4);
        back = true;
        player_check = true;
        tosetViews(6);
    }

    public void togoInfo(View view) {

        tosetViews(4);
        back = true;
        player_check = true;
        tosetViews(6);
        // The home state is applied before the other activity starts, so returning lands on the
        // home layout.
        Intent i = new Intent(context,InfoActivity.class);
        startActivity(i);
    }

    public void togoAboutgiri(View view)
    {
        tosetViews(4);
        back = true;
        player_check = true;
        tosetViews(6);
        Intent i = new Intent(context,AboutActivity.class);
        startActivity(i);
    }

    public void togoSharing(View view)
    {

        tosetViews(4);
        back = true;
        player_check = true;
        tosetViews(6);
        // Shares a fixed plain-text message through the system chooser.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        String sAux = "\nWelcome To Northwind Media Co\n App link: \n";
        sAux = sAux + "https://play.google.com/store/apps/details?id=com.dorbeto.albums.omsrinivasa \n";

        intent.putExtra(Intent.EXTRA_TEXT, sAux);

        startActivity(Intent.createChooser(intent, "Share Using"));
    }

    public void previous(View view) {

        // Steps back one track. From index 0 it clamps to 0, shows a notice and replays the first
        // track on the player screen.
        old_position = old_position-1;
        if (old_position == -1)
        {
            old_position = 0;
            Toast.makeText(getApplicationContext(),"No songs in previous",Toast.LENGTH_SHORT).show();
        }
        changeSelectedSong(old_position);
        tosetViews(1);
        togetSong(old_position);



    }

    public void next(View view)
    {
        // Steps forward. Reaching track_list.size() clamps to the last index, so with one track 0
        // becomes 1 and returns to 0. Unlike previous, it does not switch to the player screen.
        old_position = old_position+1;
        if (old_position == track_list.size())
        {
            old_position = track_list.size()-1;
            Toast.makeText(getApplicationContext(),"Reached End Of the List",Toast.LENGTH_SHORT).show();
        }
        changeSelectedSong(old_position);
        togetSong(old_position);
    }

}
