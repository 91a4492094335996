package com.obbetix.funny.sounds.apps.games.prank;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the store, the privacy policy and the share sheet for the menu's icons.
 */
public class SocialUtils {

    public static void openApp(Activity activity, String packageName) {
        openStore(activity, activity.getString(R.string.store_app_url, packageName),
                activity.getString(R.string.store_web_url, packageName));
    }

    public static void moreAppsPlayStore(Activity activity) {
        openStore(activity, activity.getString(R.string.more_apps_url),
                activity.getString(R.string.more_apps_web_url));
    }

    public static void privacyPolicy(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(activity.getString(R.string.privacy_policy_url))));
    }

    /**
     * Shares a text with the app's store link through a chooser.
     */
    public static void share(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text,
                activity.getString(R.string.store_web_url, activity.getPackageName())));
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_title)));
    }

    /**
     * The store app's page, or the same page on the web when no store app answers.
     */
    private static void openStore(Activity activity, String storeUrl, String webUrl) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)));
        }
    }
}
