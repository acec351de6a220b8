// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.AdSize (width and height in dp).
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize INVALID = new AdSize(0, 0);

    public final int width;
    public final int height;
    /** Set on an anchored adaptive banner size. */
    public boolean adaptive;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
