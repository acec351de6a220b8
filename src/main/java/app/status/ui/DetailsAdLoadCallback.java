/*
 * Stores the outcome of an interstitial ad load on the details activity. A successful load puts
 * the ad in loadedAd, and a failed load sets it to null, so a null loadedAd means that no ad is
 * ready to show.
 */
package app.status.ui;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.mr.statussaverallinone.gui.whatsapp.DetailsActivity;

public final class DetailsAdLoadCallback extends InterstitialAdLoadCallback
{
    public final DetailsActivity activity;
    
    @Override
    public void onAdFailedToLoad(final LoadAdError error) {
        this.activity.loadedAd = null;
    }
    
    @Override
    public void onAdLoaded(final InterstitialAd ad) {
        this.activity.loadedAd = ad;
    }
    
    public DetailsAdLoadCallback(final DetailsActivity activity) {
        super();
        this.activity = activity;
    }
}
