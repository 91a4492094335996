/*
 * Shows a full-screen splash for TIME milliseconds, then moves to the main menu. It passes through
 * the inherited interstitial when one has loaded by then and goes straight on otherwise. Both
 * paths call finish, so Back from the menu does not return to the splash.
 */
package com.obbetix.funny.sounds.apps.games.prank;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

public class SplashActivity extends InterstitialAdActivity {

    /**
     * Delay in milliseconds, 3.5 s, before runnable fires; it also gives the interstitial
     * requested in super.onCreate time to load.
     */
    public static final int TIME = 3500;
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if(! showInterstitialAdWithListener(new AdClosedListener() {
                @Override
                public void onAdClosed() {
                    startActivity(new Intent(SplashActivity.this,MainMenuActivity.class));
                    finish();
                }
            })){
                startActivity(new Intent(SplashActivity.this,MainMenuActivity.class));
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_splash);

        handler.postDelayed(runnable, TIME);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending runnable keeps a destroyed splash from opening the menu later.
        handler.removeCallbacks(runnable);
    }
}
