package com.obbetix.funny.sounds.apps.games.prank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity board;
    private ImageView ivVibrate;

    @Before
    public void openSoundBoard() {
        // The host's part: Android creates the manifest's provider, and media plays.
        Robolectric.setupContentProvider(PicassoProvider.class);
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());

        // Opened as the menu opens it.
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        menu.findViewById(R.id.iv_start_now).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        controller = Robolectric.buildActivity(MainActivity.class, intent).create();
        board = controller.get();
        ivVibrate = board.findViewById(R.id.iv_vibrate);
    }

    private void touch(int action) {
        long now = SystemClock.uptimeMillis();
        ivVibrate.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    private int playingResId() {
        assertTrue(board.mediaPlayer.isPlaying());
        assertTrue(board.mediaPlayer.isLooping());
        return shadowOf(board.mediaPlayer).getSourceResId();
    }

    private int shownResId() {
        return shadowOf(ivVibrate.getDrawable()).getCreatedFromResId();
    }

    private View thumbnail(int rowId, int index) {
        return ((ViewGroup) board.findViewById(rowId)).getChildAt(index).findViewById(R.id.iv_scroll);
    }

    // Job 7: the sound board's banner stays hidden until its ad has loaded.
    @Test
    public void bannerShowsOnceLoaded() {
        View adView = board.findViewById(R.id.adView);
        assertEquals(View.GONE, adView.getVisibility());
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, adView.getVisibility());
    }

    // Job 8: a finger down plays the current sound looping, the shake starts after 200 ms, and a
    // finger up stops both.
    @Test
    public void holdPlaysLoopingAndShakes() {
        controller.start().resume().visible();
        assertEquals(board.sounds.get(0).getImageResId(), shownResId());

        touch(MotionEvent.ACTION_DOWN);
        MediaPlayer player = board.mediaPlayer;
        assertEquals(board.sounds.get(0).getSoundResId(), playingResId());
        ShadowLooper.idleMainLooper(199, TimeUnit.MILLISECONDS);
        assertNull(ivVibrate.getAnimation());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertNotNull(ivVibrate.getAnimation());

        touch(MotionEvent.ACTION_UP);
        assertNull(board.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertNull(ivVibrate.getAnimation());
    }

    // Job 8: a quick tap plays without shaking, and leaving the screen stops the sound.
    @Test
    public void quickTapDoesNotShakeAndLeavingStopsSound() {
        touch(MotionEvent.ACTION_DOWN);
        touch(MotionEvent.ACTION_UP);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertNull(ivVibrate.getAnimation());

        touch(MotionEvent.ACTION_DOWN);
        MediaPlayer player = board.mediaPlayer;
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    // Job 8: a cancelled gesture, as when another screen comes up, ends the hold like a finger up.
    @Test
    public void cancelStopsSoundAndShake() {
        touch(MotionEvent.ACTION_DOWN);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        touch(MotionEvent.ACTION_CANCEL);
        assertNull(board.mediaPlayer);
        assertNull(ivVibrate.getAnimation());
        thumbnail(R.id.ll_sound_scroll, 1).performClick();
        assertNull(board.mediaPlayer);
    }

    // Job 9: two rows with one thumbnail per sound; a tap shows and selects that sound, and
    // switches playback at once while the large image is held.
    @Test
    public void thumbnailsPickTheSound() {
        ViewGroup row = board.findViewById(R.id.ll_sound_scroll);
        ViewGroup row2nd = board.findViewById(R.id.ll_sound_scroll_2nd);
        assertEquals(21, row.getChildCount());
        assertEquals(31, row2nd.getChildCount());
        ImageView first = (ImageView) thumbnail(R.id.ll_sound_scroll, 0);
        assertEquals(R.drawable.ic_place_holder, shadowOf(first.getDrawable()).getCreatedFromResId());

        thumbnail(R.id.ll_sound_scroll_2nd, 5).performClick();
        assertEquals(board.sounds2nd.get(5).getImageResId(), shownResId());
        touch(MotionEvent.ACTION_DOWN);
        assertEquals(board.sounds2nd.get(5).getSoundResId(), playingResId());

        thumbnail(R.id.ll_sound_scroll, 7).performClick();
        assertEquals(board.sounds.get(7).getImageResId(), shownResId());
        assertEquals(board.sounds.get(7).getSoundResId(), playingResId());
    }

    // Job 10: every fourth pick shows an interstitial when one has loaded, else that turn is
    // skipped; after a close the next one is requested.
    @Test
    public void everyFourthPickTriesAnInterstitial() {
        ShadowLooper.idleMainLooper();
        for (int pick = 1; pick <= 3; pick++) thumbnail(R.id.ll_sound_scroll, pick).performClick();
        assertTrue(board.mInterstitialAd.isLoaded());
        thumbnail(R.id.ll_sound_scroll, 4).performClick();
        assertFalse(board.mInterstitialAd.isLoaded());

        // Picks 5 to 8 come before the next ad has loaded: pick 8 is skipped.
        for (int pick = 5; pick <= 8; pick++) thumbnail(R.id.ll_sound_scroll, pick).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(board.mInterstitialAd.isLoaded());
        for (int pick = 9; pick <= 11; pick++) thumbnail(R.id.ll_sound_scroll, pick).performClick();
        assertTrue(board.mInterstitialAd.isLoaded());
        thumbnail(R.id.ll_sound_scroll, 12).performClick();
        assertFalse(board.mInterstitialAd.isLoaded());
    }
}
