/*
 * Click listener that toggles the notification switch on the settings screen. It flips the switch
 * by hand and stores the new value as the config's notification-shown setting.
 */
package app.dialog;

import android.view.View;
import android.widget.Switch;

import com.mr.statussaverallinone.gui.SettingActivity;

import com.mr.statussaverallinone.databinding.ActivitySettingBinding;
import app.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationSwitchToggleListener implements View.OnClickListener {

  public final SettingActivity settingsActivity;

  public NotificationSwitchToggleListener(SettingActivity settingsActivity) {
    this.settingsActivity = settingsActivity;
  }

  @Override
  public final void onClick(View view) {
    SettingActivity settingsActivity = this.settingsActivity;
    Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
    ActivitySettingBinding binding = settingsActivity.bind;
    // bind is late-initialized; a click before the layout is bound throws.
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("bind");
      throw null;
    }
    Switch notificationSwitch;
    boolean checked;
    // The new value is the opposite of the current one. For example, a checked switch becomes
    // unchecked and false is stored; an unchecked one becomes checked and true is stored.
    if (binding.notificationSwitch.isChecked()) {
      notificationSwitch = binding.notificationSwitch;
      checked = false;
    } else {
      notificationSwitch = binding.notificationSwitch;
      checked = true;
    }
    notificationSwitch.setChecked(checked);
    // The stored value always equals the value just set on the switch.
    ViewUtils.getConfig(settingsActivity).setNotificationShown(checked);
  }
}
