// Stand-in for the mobile ads SDK, which is not served here: only the members the app calls.
package com.google.android.gms.ads;

/**
 * Told when an ad has loaded and when the user has closed it.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
