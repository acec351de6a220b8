/*
 * Click listener for leaving the settings screen. It shows the settings activity's interstitial ad
 * if one is held, then finishes the activity whether or not an ad was shown.
 */
package app.dialog;

import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.mr.statussaverallinone.gui.SettingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsExitClickListener implements View.OnClickListener {

  public final SettingActivity settingsActivity;

  public SettingsExitClickListener(SettingActivity settingsActivity) {
    this.settingsActivity = settingsActivity;
  }

  @Override
  public final void onClick(View view) {
    SettingActivity settingsActivity = this.settingsActivity;
    Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
    InterstitialAd interstitialAd = settingsActivity.interstitialAd;
    // A null ad simply skips the show step.
    if (interstitialAd != null) {
      interstitialAd.show(settingsActivity);
    }
    // finish runs right after show, on both paths.
    settingsActivity.finish();
  }
}
