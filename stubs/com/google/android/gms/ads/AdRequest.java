// Stand-in for the mobile ads SDK, which is not served here: only the members the app calls.
package com.google.android.gms.ads;

/**
 * A request for one ad. The stand-in fetches nothing, so it carries nothing.
 */
public class AdRequest {

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
