/*
 * Bottom sheet callback that moves the sheet it holds to the expanded state as soon as a drag
 * begins, ignoring slide progress and every other state change.
 */
package app.dialog;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetExpandOnDrag extends BottomSheetBehavior.BottomSheetCallback {

  /**
   * Behavior whose state is forced; it has to be the behavior this callback is registered on for
   * the change to affect the dragged sheet.
   */
  public final BottomSheetBehavior<FrameLayout> behavior;

  public BottomSheetExpandOnDrag(BottomSheetBehavior<FrameLayout> behavior) {
    this.behavior = behavior;
  }

  @Override
  public void onSlide(View view, float slideOffset) {
  }

  // Jump straight to the expanded state as soon as the user starts dragging.
  @Override
  public void onStateChanged(View bottomSheet, int newState) {
    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
      behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
  }
}
