/*
 * Menu screen opened from the splash. Four top icons hand off to SocialUtils for rating, privacy
 * policy, sharing and more apps, and a start button opens the sound screen. The more-apps and
 * start actions pass through the inherited interstitial first. They run after the ad closes, or
 * straight away when none is loaded.
 */
package com.obbetix.funny.sounds.apps.games.prank;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class MainMenuActivity extends InterstitialAdActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);

        // Runs after super.onCreate has already issued the first interstitial load request.
        MobileAds.initialize(this);
        getSupportActionBar().hide();

        findViewById(R.id.iv_rate).setOnClickListener(topMenuClick);
        findViewById(R.id.iv_policy).setOnClickListener(topMenuClick);
        findViewById(R.id.iv_share).setOnClickListener(topMenuClick);
        findViewById(R.id.iv_more).setOnClickListener(topMenuClick);
        findViewById(R.id.iv_start_now).setOnClickListener(bottomMenuClick);

        showBannerAd();
    }

    /**
     * One listener serves all four top icons, told apart by view id; any other id falls through
     * and does nothing.
     */
    View.OnClickListener topMenuClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_rate:
                    SocialUtils.openApp(MainMenuActivity.this,getPackageName());
                    break;
                case R.id.iv_policy:
                    SocialUtils.privacyPolicy(MainMenuActivity.this);
                    break;
                case R.id.iv_share:
                    SocialUtils.share(MainMenuActivity.this);
                    break;
                case R.id.iv_more:
                    // The action appears twice: inside the listener for when an ad is shown, and
                    // after the negated call for when no ad appears. Only one of the two paths
                    // runs for a given click.
                    if(! showInterstitialAdWithListener(new AdClosedListener() {
                        @Override
                        public void onAdClosed() {
                            SocialUtils.moreAppsPlayStore(MainMenuActivity.this);
                        }
                    })) SocialUtils.moreAppsPlayStore(MainMenuActivity.this);
                    break;
            }
        }
    };
    View.OnClickListener bottomMenuClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_start_now:
                    if(! showInterstitialAdWithListener(new AdClosedListener() {
                        @Override
                        public void onAdClosed() {
                            startActivity(new Intent(MainMenuActivity.this, MainActivity.class));
                        }
                    })) startActivity(new Intent(MainMenuActivity.this, MainActivity.class));
                    break;
            }
        }
    };

    /**
     * No listener is attached here, so unlike MainActivity the banner's visibility stays as the
     * layout sets it.
     */
    private void showBannerAd() {
        final AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("ECDFDBCFBAA8EC46748A938B7ABE76D5")
                .build();

        adView.loadAd(adRequest);
    }
}
