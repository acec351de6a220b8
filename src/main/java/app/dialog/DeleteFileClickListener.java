package app.dialog;

import android.app.Dialog;
import android.view.View;

import java.io.File;

import app.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Deletes the file behind the dialog's path, then reports its list position to the view model.
 */
public final class DeleteFileClickListener implements View.OnClickListener {

  public final DeleteDialog fragment;

  public DeleteFileClickListener(DeleteDialog fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    DeleteDialog fragment = this.fragment;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    String value = fragment.deletePath();
    File file;
    // A missing path yields no file, and nothing is published for it.
    if (value == null) {
      file = null;
    } else {
      file = ViewUtils.toFile(value);
    }
    if (file != null && file.exists()) {
      file.delete();
    }
    // Observers are told the position only when the file is gone, so a failed delete keeps the item.
    if (file != null && !file.exists()) {
      fragment.publishDeleted();
    }
    Dialog dialog = fragment.getDialog();
    if (dialog != null) {
      dialog.dismiss();
    }
  }
}
