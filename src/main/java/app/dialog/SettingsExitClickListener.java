package app.dialog;

import android.view.View;

import com.mr.statussaverallinone.gui.SettingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsExitClickListener implements View.OnClickListener {

  public final SettingActivity settingsActivity;

  public SettingsExitClickListener(SettingActivity settingsActivity) {
    this.settingsActivity = settingsActivity;
  }

  /**
   * Shows the interstitial when one is loaded, then finishes the activity either way.
   */
  @Override
  public final void onClick(View view) {
    SettingActivity settingsActivity = this.settingsActivity;
    Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
    q5.a_2 interstitialAd = settingsActivity.interstitialAd;
    if (interstitialAd != null) {
      interstitialAd.d(settingsActivity);
    }
    // finish runs right after the show call, without waiting for the ad to close.
    settingsActivity.finish();
  }
}
