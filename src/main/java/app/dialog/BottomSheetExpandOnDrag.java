package app.dialog;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Keeps the sheet from resting half open by expanding it on drag.
 */
public final class BottomSheetExpandOnDrag extends BottomSheetBehavior.c_2 {

  public final BottomSheetBehavior<FrameLayout> behavior;

  public BottomSheetExpandOnDrag(BottomSheetBehavior<FrameLayout> behavior) {
    this.behavior = behavior;
  }

  @Override
  public void a(View view, float slideOffset) {
  }

  // Jump straight to the expanded state as soon as the user starts dragging.
  @Override
  public void b(View bottomSheet, int newState) {
    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
      behavior.E(BottomSheetBehavior.STATE_EXPANDED);
    }
  }
}
