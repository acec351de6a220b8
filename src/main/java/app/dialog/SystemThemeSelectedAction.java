/*
 * Function1 callback for the system theme button of the theme chooser dialog. When given true, it
 * unchecks the other theme buttons, asks the dialog's view model to switch the theme to -1, and
 * dismisses the dialog. A false argument does nothing.
 */
package app.dialog;

import android.app.Dialog;

import com.mr.statussaverallinone.view.ThemeRadioButton;

import com.mr.statussaverallinone.databinding.DialogChoseThemeBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SystemThemeSelectedAction extends Lambda implements Function1 {

  public final ThemeChooserDialog fragment;

  public SystemThemeSelectedAction(ThemeChooserDialog fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public Object invoke(Object obj) {
    // Only a checked (true) value acts, so unchecking this button leaves the theme as it is.
    if ((Boolean)obj) {
      ThemeChooserDialog fragment = this.fragment;
      DialogChoseThemeBinding binding = fragment.binding;
      // The dialog's binding must still be set here; checkNotNull throws if the view is already
      // gone.
      Intrinsics.checkNotNull(binding);
      ThemeRadioButton button = binding.buttonSystemTheme;
      Intrinsics.checkNotNullExpressionValue(button, "v.buttonSystemTheme");
      ThemeChooserDialog.uncheckOthers(fragment, button);
      ThemeChooserDialog.getViewModel(this.fragment).changeTheme(-1);
      Dialog dialog = this.fragment.getDialog();
      if (dialog != null) {
        dialog.dismiss();
      }
    }
    // Unit is returned because the Kotlin function type expects a value.
    return Unit.INSTANCE;
  }
}
