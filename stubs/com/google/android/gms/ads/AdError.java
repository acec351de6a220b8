// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.AdError (no network here).
package com.google.android.gms.ads;

public class AdError {
    /**
     * The arguments are dropped; the SDK keeps them.
     */
    public AdError(int code, String message, String domain) {
    }
}
