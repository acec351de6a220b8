/*
 * Runnable that, when run, sets the state of the held settings activity's config to 1 through
 * ViewUtils.getConfig; it does nothing else.
 */
package app.dialog;

import com.mr.statussaverallinone.gui.SettingActivity;

import app.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ApplyDefaultRunnable implements Runnable {

  public final SettingActivity settingsActivity;

  public ApplyDefaultRunnable(SettingActivity settingsActivity) {
    this.settingsActivity = settingsActivity;
  }

  @Override
  public final void run() {
    SettingActivity settingsActivity = this.settingsActivity;
    Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
    ViewUtils.getConfig(settingsActivity).setState(1);
  }
}
