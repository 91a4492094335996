package com.obbetix.funny.sounds.apps.games.prank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {
    private MainMenuActivity menu;

    @Before
    public void openMenu() {
        menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        // Lets the interstitial requested in onCreate finish loading.
        ShadowLooper.idleMainLooper();
    }

    private Intent click(int id) {
        menu.findViewById(id).performClick();
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertNull(shadowOf(menu).getNextStartedActivity());
        return started;
    }

    // Job 2: rate opens this app's own store page.
    @Test
    public void rateOpensOwnStorePage() {
        Intent intent = click(R.id.iv_rate);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("market://details?id=" + menu.getPackageName()), intent.getData());
    }

    // Job 2: the store's web page when no store app answers.
    @Test
    public void rateFallsBackToWebPageWithoutStoreApp() {
        shadowOf(menu.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + menu.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        shadowOf(menu.getPackageManager()).addResolveInfoForIntent(web, browser);
        assertEquals(web.getData(), click(R.id.iv_rate).getData());
    }

    // Job 3: the privacy policy page.
    @Test
    public void policyOpensPolicyPage() {
        Intent intent = click(R.id.iv_policy);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(menu.getString(R.string.privacy_policy_url)), intent.getData());
    }

    // Job 4: a chooser around a text with the app's store link.
    @Test
    public void shareOffersStoreLinkThroughChooser() {
        Intent chooser = click(R.id.iv_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=" + menu.getPackageName()));
    }

    // Job 5: the maker's page after the interstitial closes, and at once when none has loaded.
    @Test
    public void moreAppsOpensMakersPageAfterInterstitialOrAtOnce() {
        Uri makersPage = Uri.parse(menu.getString(R.string.more_apps_url));
        assertTrue(menu.mInterstitialAd.isLoaded());
        assertEquals(makersPage, click(R.id.iv_more).getData());
        assertFalse(menu.mInterstitialAd.isLoaded());

        // The next interstitial is still loading.
        assertEquals(makersPage, click(R.id.iv_more).getData());
    }

    // Job 6: one launch of the sound board per tap, with an interstitial and without one.
    @Test
    public void startNowOpensSoundBoardOncePerTap() {
        assertTrue(menu.mInterstitialAd.isLoaded());
        assertEquals(MainActivity.class.getName(), click(R.id.iv_start_now).getComponent().getClassName());
        assertFalse(menu.mInterstitialAd.isLoaded());

        assertEquals(MainActivity.class.getName(), click(R.id.iv_start_now).getComponent().getClassName());
    }

    // Job 7: the menu's banner shows as its layout has it.
    @Test
    public void bannerShows() {
        assertEquals(View.VISIBLE, menu.findViewById(R.id.adView).getVisibility());
    }
}
