// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.AdView: a load succeeds at once
// with a blank ad (an empty view of the ad size) and tells the listener; no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        // This loads without a size or unit id; the SDK throws then.
        if (adSize != null) {
            setMinimumHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
        }
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }
}
