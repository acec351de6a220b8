/*
 * Binds the settings screen's activity_setting layout: bind resolves the back button, the
 * notification row and switch, and the theme row from the root once, and getRoot returns the view
 * to hand to the activity.
 */
package com.mr.statussaverallinone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.mr.statussaverallinone.R;

public final class ActivitySettingBinding {
  private final LinearLayout rootView;
  public final ImageView back;
  public final LinearLayout notificationLayout;
  public final Switch notificationSwitch;
  public final LinearLayout themeLayout;

  private ActivitySettingBinding(LinearLayout rootView, ImageView back, LinearLayout notificationLayout,
      Switch notificationSwitch, LinearLayout themeLayout) {
    this.rootView = rootView;
    this.back = back;
    this.notificationLayout = notificationLayout;
    this.notificationSwitch = notificationSwitch;
    this.themeLayout = themeLayout;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySettingBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent and not attached; the caller places the returned root.
    return bind(inflater.inflate(R.layout.activity_setting, null, false));
  }

  public static ActivitySettingBinding bind(View rootView) {
    // A root that isn't a LinearLayout throws ClassCastException; missing ids leave null fields
    // unchecked.
    return new ActivitySettingBinding((LinearLayout) rootView, rootView.findViewById(R.id.back),
        rootView.findViewById(R.id.notificationLayout), rootView.findViewById(R.id.notificationSwitch),
        rootView.findViewById(R.id.themeLayout));
  }
}
