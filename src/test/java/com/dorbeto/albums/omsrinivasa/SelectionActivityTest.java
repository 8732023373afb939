/*
 * Drives SelectionActivity under Robolectric and checks what the user sees: the track list, the
 * player panel and its transport controls, the overflow menu, back handling, and the Info and
 * About screens. setUp gives every MediaPlayer the activity creates a fixed length and keeps the
 * newest one in player, so tests read and steer the instance in use. Most tests start by tapping
 * the first row and then stepping the main looper in small time slices, because the activity's
 * refresh keeps re-posting itself. Many controls are reached by child index within their layout,
 * so reordering a layout changes which control a test taps.
 */
package com.dorbeto.albums.omsrinivasa;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SelectionActivityTest {

    private SelectionActivity activity;
    private MediaPlayer player;

    @Before
    public void setUp() {
        // The host's MediaPlayer has no decoder: it is told the 06:06 track's length.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(366000, 0));
        // Each new MediaPlayer overwrites player, so after previous or next the field holds the
        // fresh instance while a test can keep the earlier one for comparison.
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player = created);
        // setup() creates, starts, resumes and shows the activity, so the list is laid out and
        // row() can find position 0.
        activity = Robolectric.buildActivity(SelectionActivity.class).setup().get();
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private View row() {
        RecyclerView list = (RecyclerView) view(R.id.recyclerlist_track);
        // findViewHolderForAdapterPosition gives null when position 0 is not laid out, which would
        // throw here; the list holds one track, as the previous and next test shows.
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    private int visibility(int id) {
        return view(id).getVisibility();
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** Playback re-posts its refresh with no delay, so the main looper is stepped, never idled. */
    private void step(int millis) {
        // A call always runs whole 10 ms slices, so step(200) is 20 slices and step(15) becomes
        // two slices, 20 ms; a task that re-posts with no delay runs at most ten times per slice
        // rather than keeping the looper busy forever.
        for (int slice = 0; slice < millis; slice += 10) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(10));
            for (int i = 0; i < 10; i++) {
                shadowOf(getMainLooper()).runOneTask();
            }
        }
    }

    private void playFirstTrack() {
        row().performClick();
        // 200 ms lets the zero-delay preparation finish and the first refreshes fill the player
        // panel before any assertion.
        step(200);
    }

    /**
     * Home means album art and list shown with the player panel and the more-menu gone; tests
     * expect it after back, track completion and the menu's first item.
     */
    private void assertHomeScreen() {
        assertEquals(View.GONE, visibility(R.id.player1));
        assertEquals(View.VISIBLE, visibility(R.id.album));
        assertEquals(View.VISIBLE, visibility(R.id.recyclerlist_track));
        assertEquals(View.GONE, visibility(R.id.choose_more));
    }

    @Test
    public void homeScreenListsTheTrackWithNoRowHighlighted() {
        assertHomeScreen();
        assertEquals("Om Srinivasa", ((TextView) row().findViewById(R.id.text_track)).getText().toString());
        assertEquals("Mano", ((TextView) row().findViewById(R.id.text_artist)).getText().toString());
        TextView duration = (TextView) row().findViewById(R.id.text_duration);
        assertEquals("06:06", duration.getText().toString());
        // White duration text marks a row as not selected; selection shows as a yellow title
        // instead.
        assertEquals(Color.WHITE, duration.getCurrentTextColor());
        // getCreatedFromResId tells which drawable resource the icon came from: the idle logo
        // here, playinggg once the row plays.
        assertEquals(R.drawable.tracklogo, shadowOf(((ImageView) row().findViewById(R.id.image_view_icon)).getDrawable()).getCreatedFromResId());
        // An animation is already attached to the direct-play button at launch.
        assertNotNull(view(R.id.directplaymove).getAnimation());
    }

    @Test
    public void tappingARowHighlightsItAndPlaysIt() {
        playFirstTrack();
        assertEquals(View.VISIBLE, visibility(R.id.player1));
        assertEquals(Color.YELLOW, ((TextView) row().findViewById(R.id.text_track)).getCurrentTextColor());
        assertEquals(R.drawable.playinggg, shadowOf(((ImageView) row().findViewById(R.id.image_view_icon)).getDrawable()).getCreatedFromResId());
        assertEquals("Om Srinivasa", text(R.id.textplay));
        // total_duration takes the 366000 ms length from setUp and formats it as 06:06.
        assertEquals("06:06", text(R.id.total_duration));
        assertTrue(player.isPlaying());
        assertEquals(View.VISIBLE, visibility(R.id.media_pause));
        assertEquals(View.GONE, visibility(R.id.media_play));
    }

    @Test
    public void directPlayAsksForASongThenReturnsToThePlayer() {
        // With no song chosen yet, direct play only toasts and leaves the player hidden.
        view(R.id.directplaymove).performClick();
        assertEquals("Select Song To play", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, visibility(R.id.player1));

        playFirstTrack();
        activity.onBackPressed();
        // After a song has played and back has returned home, the same button reopens the player.
        view(R.id.directplaymove).performClick();
        assertEquals(View.VISIBLE, visibility(R.id.player1));
    }

    @Test
    public void pauseAndPlaySwapTheControls() {
        playFirstTrack();
        view(R.id.media_pause).performClick();
        assertFalse(player.isPlaying());
        assertEquals(View.VISIBLE, visibility(R.id.media_play));
        assertEquals(View.GONE, visibility(R.id.media_pause));

        view(R.id.media_play).performClick();
        assertTrue(player.isPlaying());
        assertEquals(View.GONE, visibility(R.id.media_play));
        assertEquals(View.VISIBLE, visibility(R.id.media_pause));
    }

    /**
     * Transport controls by child index: 0 previous, 1 rewind, 4 forward, 5 next, as the tests
     * below use them.
     */
    private LinearLayout controls() {
        return (LinearLayout) view(R.id.player_menu_layout);
    }

    /**
     * Tests pause first, because a playing shadow player moves its position as the clock steps;
     * one slice then lets the activity's refresh pick up the new position.
     */
    private void seekPausedTo(int millis) {
        shadowOf(player).setCurrentPosition(millis);
        step(10);
    }

    @Test
    public void forwardAndRewindSeekTenSecondsOnlyWhenTheyFit() {
        playFirstTrack();
        view(R.id.media_pause).performClick();
        seekPausedTo(20000);
        controls().getChildAt(4).performClick();
        step(10);
        assertEquals(30000, player.getCurrentPosition());
        controls().getChildAt(1).performClick();
        step(10);
        assertEquals(20000, player.getCurrentPosition());

        seekPausedTo(360000);
        controls().getChildAt(4).performClick();
        step(10);
        assertEquals(360000, player.getCurrentPosition());
        seekPausedTo(5000);
        controls().getChildAt(1).performClick();
        step(10);
        assertEquals(5000, player.getCurrentPosition());
    }

    @Test
    public void previousAndNextClampAtTheEndsAndReplay() {
        playFirstTrack();
        MediaPlayer first = player;
        // With a single track, previous toasts yet still makes a new MediaPlayer that plays, and
        // the selection stays at 0.
        controls().getChildAt(0).performClick();
        assertEquals("No songs in previous", ShadowToast.getTextOfLatestToast());
        assertTrue(player != first && player.isPlaying());
        assertEquals(0, activity.listAdapter.getSelectedPosition());

        MediaPlayer second = player;
        // Next at the end of the list behaves the same way: a toast, a fresh playing MediaPlayer,
        // selection still 0.
        controls().getChildAt(5).performClick();
        assertEquals("Reached End Of the List", ShadowToast.getTextOfLatestToast());
        assertTrue(player != second && player.isPlaying());
        assertEquals(0, activity.listAdapter.getSelectedPosition());
    }

    @Test
    public void draggingTheSeekBarSeeksAndElapsedTimeShowsAsMinutesAndSeconds() {
        playFirstTrack();
        view(R.id.media_pause).performClick();
        SeekBar seekbar = (SeekBar) view(R.id.seekbar);
        // The listener is called directly with fromUser true, as a drag would be; 125000 ms is 2 ×
        // 60000 + 5000, shown as 02:05, and the bar's progress follows the player.
        shadowOf(seekbar).getOnSeekBarChangeListener().onProgressChanged(seekbar, 125000, true);
        step(10);
        assertEquals(125000, player.getCurrentPosition());
        assertEquals(125000, seekbar.getProgress());
        assertEquals("02:05", text(R.id.current_duration));
    }

    @Test
    public void theLastTrackEndingReturnsHomeWithTheMenuClosed() {
        playFirstTrack();
        // choose_more is open while a track plays; completion of the only track toasts, returns
        // home and leaves home_more visible, so the menu ends closed.
        assertEquals(View.VISIBLE, visibility(R.id.choose_more));
        shadowOf(player).invokeCompletionListener();
        assertEquals("Songs Completed", ShadowToast.getTextOfLatestToast());
        assertHomeScreen();
        assertEquals(View.VISIBLE, visibility(R.id.home_more));
    }

    @Test
    public void moreShrinksThePlayerAndATapRestoresIt() {
        playFirstTrack();
        View playerLayout = view(R.id.player1);
        view(R.id.more).performClick();
        // 300 ms lets the shrink animation end, with the player at 0.85 scale and the list
        // invisible; tapping the panel restores scale 1 at x 0.
        step(300);
        assertEquals(0.85f, playerLayout.getScaleX(), 0.001f);
        assertEquals(View.INVISIBLE, visibility(R.id.recyclerlist_track));

        playerLayout.performClick();
        step(300);
        assertEquals(1f, playerLayout.getScaleX(), 0.001f);
        assertEquals(0f, playerLayout.getX(), 0.001f);
    }

    /**
     * Plays the first track, taps album_list and waits out the animation; the list must then be
     * visible beside the shrunken player.
     */
    private View showPlayerBesideTheList() {
        playFirstTrack();
        view(R.id.album_list).performClick();
        step(300);
        assertEquals(View.VISIBLE, visibility(R.id.recyclerlist_track));
        return view(R.id.player1);
    }

    @Test
    public void albumListOnASmallScreenShrinksThePlayerMore() {
        View playerLayout = showPlayerBesideTheList();
        // On the default test screen the player shrinks to 0.25 and moves to x -220.
        assertEquals(0.25f, playerLayout.getScaleX(), 0.001f);
        assertEquals(-220f, playerLayout.getX(), 0.001f);
    }

    @Test
    @Config(qualifiers = "w800dp-h1280dp")
    public void albumListOnALargeScreenShrinksThePlayerLess() {
        View playerLayout = showPlayerBesideTheList();
        assertEquals(0.35f, playerLayout.getScaleX(), 0.001f);
        assertEquals(-360f, playerLayout.getX(), 0.001f);
    }

    @Test
    public void menuOpensAndCloses() {
        // home_more and home_less swap as the menu opens and closes, so only one of them is
        // visible at a time.
        view(R.id.home_more).performClick();
        assertEquals(View.VISIBLE, visibility(R.id.choose_more));
        assertEquals(View.VISIBLE, visibility(R.id.home_less));
        assertEquals(View.GONE, visibility(R.id.home_more));

        view(R.id.home_less).performClick();
        assertEquals(View.GONE, visibility(R.id.choose_more));
        assertEquals(View.GONE, visibility(R.id.home_less));
        assertEquals(View.VISIBLE, visibility(R.id.home_more));
    }

    @Test
    public void menuActionsGoHomeOpenInfoAndAboutAndShare() {
        playFirstTrack();
        LinearLayout menu = (LinearLayout) view(R.id.choose_more);
        // Menu child 0 goes home, 1 starts InfoActivity, 2 AboutActivity and 3 a share chooser.
        menu.getChildAt(0).performClick();
        assertHomeScreen();

        menu.getChildAt(1).performClick();
        // getNextStartedActivity removes the intent it returns, so each call reads the activity
        // started by the tap just before it.
        assertEquals(InfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        menu.getChildAt(2).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        menu.getChildAt(3).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The real share intent sits inside the chooser under EXTRA_INTENT; its text should name
        // the maker shown on the About screen.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Northwind Media Co"));
    }

    @Test
    public void backGoesHomeThenStopsRequestsAnInterstitialAndFinishes() {
        playFirstTrack();
        // The first back from the player only returns home; the second releases the player (state
        // END) and finishes.
        activity.onBackPressed();
        assertHomeScreen();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertTrue(activity.isFinishing());
        // The interstitial's load is reported on a later main-thread pass, so it reads as loaded
        // only after one step; the final idle check shows no refresh is left queued.
        assertFalse(activity.mInterstitialAd.isLoaded());
        step(10);
        assertTrue(activity.mInterstitialAd.isLoaded());
        assertTrue("the refresh stops with the activity", shadowOf(getMainLooper()).isIdle());
    }

    @Test
    public void backWithNoNetworkFinishesWithoutAnInterstitial() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // After two backs the activity is finishing and mInterstitialAd is still null: with no
        // active network no interstitial object is made.
        activity.onBackPressed();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertNull(activity.mInterstitialAd);
    }

    @Test
    public void infoScreenShowsTheAlbum() {
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();
        String shown = ((TextView) info.findViewById(R.id.info_text)).getText().toString();
        // The Info screen's text must include both the track title and the artist.
        assertTrue(shown.contains("Om Srinivasa") && shown.contains("Mano"));
    }

    @Test
    public void aboutScreenShowsTheMaker() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The About screen shows a fixed one-line maker credit.
        assertEquals("Made by Northwind Media Co", ((TextView) about.findViewById(R.id.about_text)).getText().toString());
    }
}
