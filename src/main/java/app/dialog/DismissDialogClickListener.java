package app.dialog;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Closes the delete dialog without touching any file.
 */
public final class DismissDialogClickListener implements View.OnClickListener {

  public final DeleteDialog fragment;

  public DismissDialogClickListener(DeleteDialog fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    DeleteDialog fragment = this.fragment;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    // The dialog is null-checked because getDialog() may return null when the click arrives.
    Dialog dialog = fragment.getDialog();
    if (dialog != null) {
      dialog.dismiss();
    }
  }
}
