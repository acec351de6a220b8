/*
 * Load callback for the main activity's interstitial ad. It stores a loaded ad in the activity's
 * interstitialAd field, and on a failed load sets that field to null, so no earlier ad is kept.
 */
package app.dialog;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.mr.statussaverallinone.gui.MainActivity;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

  public final MainActivity activity;

  public InterstitialLoadCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAdLoaded(InterstitialAd interstitialAd) {
    activity.interstitialAd = interstitialAd;
  }

  @Override
  public void onAdFailedToLoad(LoadAdError loadAdError) {
    activity.interstitialAd = null;
  }
}
