package app.dialog;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Closes the video info dialog; getDialog() may return null, so the dismiss is guarded.
 */
public final class DismissInfoDialogClickListener implements View.OnClickListener {

  public final VideoInfoDialog fragment;

  public DismissInfoDialogClickListener(VideoInfoDialog fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    VideoInfoDialog fragment = this.fragment;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    // Null when the fragment has no dialog, for instance with showsDialog off; the tap then does
    // nothing.
    Dialog dialog = fragment.getDialog();
    if (dialog != null) {
      dialog.dismiss();
    }
  }
}
