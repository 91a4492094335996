/*
 * Follows the launch path: the launcher intent resolves to SplashActivity, which hides its action
 * bar, runs full screen, then opens the menu and finishes. launch() builds the splash for both
 * tests, and time passes only as the tests advance the main looper's clock.
 */
package com.obbetix.funny.sounds.apps.games.prank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * launch() also asserts that the manifest's launcher entry is the splash, and setup() runs it
     * through create, start and resume.
     */
    private ActivityController<SplashActivity> launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup();
    }

    // Job 1: full screen, then the menu after 3.5 s, and the splash finishes.
    @Test
    public void launcherOpensSplashThenMenu() {
        SplashActivity splash = launch().get();
        assertFalse(splash.getSupportActionBar().isShowing());
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        // Splitting the delay proves the timing from both sides: at 3.4 s nothing has started, and
        // at 3.5 s the menu has.
        ShadowLooper.idleMainLooper(SplashActivity.TIME - 100, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());

        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(MainMenuActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // An empty queue after the menu means the splash started just one screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    // Job 1: a splash destroyed early opens nothing.
    @Test
    public void splashDestroyedEarlyOpensNothing() {
        ActivityController<SplashActivity> controller = launch();
        controller.pause().stop().destroy();
        // Idling the whole delay after destroy lets the pending start run if it is still queued,
        // so a null here means destroy dropped it.
        ShadowLooper.idleMainLooper(SplashActivity.TIME, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
