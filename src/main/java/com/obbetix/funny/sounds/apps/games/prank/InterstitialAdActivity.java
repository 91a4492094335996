/*
 * Holds one interstitial ad per activity instance. It loads the ad as soon as the activity is
 * created and reloads it each time the user closes it, so a later show call finds a fresh ad.
 * Subclasses ask for the ad to be shown and learn from the boolean result whether it appeared.
 * When it did, an optional listener set beforehand runs after the ad closes, so the caller can
 * delay its next step until then.
 */
package com.obbetix.funny.sounds.apps.games.prank;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Base activity for screens that show a full-screen interstitial. Subclasses call
 * showInterstitialAd or showInterstitialAdWithListener after super.onCreate has run.
 */
public class InterstitialAdActivity extends AppCompatActivity {

    /**
     * Created in onCreate; showInterstitialAd dereferences it, so a subclass must not show an ad
     * before super.onCreate has returned.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Not cleared after it fires, so it also runs when an ad shown later through plain
     * showInterstitialAd is closed.
     */
    AdClosedListener adClosedListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_id));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                requestNewInterstitial();
                // The reload is requested before the listener is notified, so a listener that
                // tries to show again at once sees isLoaded false until the new ad arrives.
                if(adClosedListener != null) adClosedListener.onAdClosed();
            }
        });
        requestNewInterstitial();
    }

    /**
     * Returns false without showing anything while no ad has finished loading, for example right
     * after onCreate; callers use that result to carry on at once.
     */
    protected boolean showInterstitialAd() {
        if (mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
            return true;
        } else {
            return false;
        }
    }

    /**
     * The listener is stored even when no ad is shown and false is returned; in that case it is
     * never called, so the caller must do the follow-up step itself.
     */
    protected boolean showInterstitialAdWithListener(AdClosedListener adClosedListener) {
        this.adClosedListener = adClosedListener;
        return showInterstitialAd();
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("ECDFDBCFBAA8EC46748A938B7ABE76D5")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    public interface AdClosedListener {
        void onAdClosed();
    }

}
