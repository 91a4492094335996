package com.obbetix.funny.sounds.apps.games.prank;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app under Robolectric, its host here, as a device's launcher would, and prints each
 * screen that opens. Run it with the command that the README gives.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The host's part that Robolectric skips: the manifest's provider, and media for sound.
        Robolectric.setupContentProvider(PicassoProvider.class);
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());

        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        while (intent != null) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            System.out.println("Screen opened: " + activity.getClass().getSimpleName());
            ShadowLooper.idleMainLooper(SplashActivity.TIME, TimeUnit.MILLISECONDS);
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }
}
