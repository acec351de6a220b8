package app.dialog;

import android.view.View;

import com.mr.statussaverallinone.gui.SettingActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the theme chooser through the settings activity's support fragment manager, with an empty tag.
 */
public final class SettingsDialogClickListener implements View.OnClickListener {

  public final SettingActivity settingsActivity;

  public SettingsDialogClickListener(SettingActivity settingsActivity) {
    this.settingsActivity = settingsActivity;
  }

  @Override
  public final void onClick(View view) {
    SettingActivity settingsActivity = this.settingsActivity;
    Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
    new ThemeChooserDialog().show(settingsActivity.getSupportFragmentManager(), "");
  }
}
