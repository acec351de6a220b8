/*
 * Full-screen content callback for the main activity's interstitial ad. Once the ad is dismissed,
 * it clears the activity's interstitialAd field, leaving it null. Showing and failure events are
 * ignored.
 */
package app.dialog;

import com.google.android.gms.ads.AdError;
import com.mr.statussaverallinone.gui.MainActivity;

/**
 * Fully qualified superclass because it shares this class's simple name.
 */
public final class FullScreenContentCallback extends com.google.android.gms.ads.FullScreenContentCallback {

  public final MainActivity activity;

  public FullScreenContentCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAdShowedFullScreenContent() {
  }

  @Override
  public void onAdDismissedFullScreenContent() {
    activity.interstitialAd = null;
  }

  @Override
  public void onAdFailedToShowFullScreenContent(AdError adError) {
  }
}
