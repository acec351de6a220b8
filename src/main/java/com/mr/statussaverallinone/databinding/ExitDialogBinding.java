/*
 * Holds the views of the exit sheet's layout: inflate builds the layout with no parent and hands
 * the root to bind, which looks up the ad view and both buttons under it by ID.
 */
package com.mr.statussaverallinone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.mr.statussaverallinone.R;

public final class ExitDialogBinding {
  private final LinearLayout rootView;
  public final AdView adView;
  public final MaterialButton closeBtn;
  public final MaterialButton exitBtn;

  private ExitDialogBinding(LinearLayout rootView, AdView adView, MaterialButton closeBtn, MaterialButton exitBtn) {
    this.rootView = rootView;
    this.adView = adView;
    this.closeBtn = closeBtn;
    this.exitBtn = exitBtn;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ExitDialogBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.exit_dialog, null, false));
  }

  /**
   * No lookup is checked, so a view missing from the layout leaves its field null; a root that is
   * not a LinearLayout throws ClassCastException.
   */
  public static ExitDialogBinding bind(View rootView) {
    return new ExitDialogBinding((LinearLayout) rootView, rootView.findViewById(R.id.adView),
        rootView.findViewById(R.id.closeBtn), rootView.findViewById(R.id.exitBtn));
  }
}
