/*
 * Creates or wraps the delete dialog's view: both inflate overloads end in bind, which casts the
 * root and looks up the title, the body and the two buttons.
 */
package com.mr.statussaverallinone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mr.statussaverallinone.R;

/** View binding of layout/delete_dialog.xml. */
public final class DeleteDialogBinding {
  private final LinearLayout rootView;
  public final TextView title;
  public final TextView body;
  public final Button ok;
  public final Button cancel;

  private DeleteDialogBinding(LinearLayout rootView, TextView title, TextView body, Button ok, Button cancel) {
    this.rootView = rootView;
    this.title = title;
    this.body = body;
    this.ok = ok;
    this.cancel = cancel;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DeleteDialogBinding inflate(LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  public static DeleteDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout parameters; attaching is done by
    // addView below, and with attachToParent true a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.delete_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DeleteDialogBinding bind(View view) {
    // Throws ClassCastException when the layout's root isn't a LinearLayout.
    LinearLayout rootView = (LinearLayout) view;
    TextView title = rootView.findViewById(R.id.title);
    TextView body = rootView.findViewById(R.id.body);
    Button ok = rootView.findViewById(R.id.ok);
    Button cancel = rootView.findViewById(R.id.cancel);
    return new DeleteDialogBinding(rootView, title, body, ok, cancel);
  }
}
