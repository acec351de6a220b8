/*
 * Checked-change listener that saves the new checked state as the notification-shown setting in
 * the settings activity's config. It fires on user taps and also on setChecked calls that change
 * the state.
 */
package app.dialog;

import android.widget.CompoundButton;

import com.mr.statussaverallinone.gui.SettingActivity;

import app.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {

  public final SettingActivity settingsActivity;

  public SwitchCheckedListener(SettingActivity settingsActivity) {
    this.settingsActivity = settingsActivity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    SettingActivity settingsActivity = this.settingsActivity;
    Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
    // The argument is written as is, so the stored setting matches the switch's state.
    ViewUtils.getConfig(settingsActivity).setNotificationShown(isChecked);
  }
}
