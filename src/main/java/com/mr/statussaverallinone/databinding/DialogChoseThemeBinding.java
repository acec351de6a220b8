/*
 * Binds the theme chooser dialog: bind finds its three ThemeRadioButton options (dark, light,
 * system) and the title, and inflate builds dialog_chose_theme before binding it.
 */
package com.mr.statussaverallinone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mr.statussaverallinone.R;
import com.mr.statussaverallinone.view.ThemeRadioButton;

public final class DialogChoseThemeBinding {
  private final LinearLayout rootView;
  public final ThemeRadioButton buttonDarkTheme;
  public final ThemeRadioButton buttonLightTheme;
  public final ThemeRadioButton buttonSystemTheme;
  /**
   * Not looked up by id: the constructor sets it to the root view itself, so this field and
   * getRoot return the same LinearLayout.
   */
  public final LinearLayout rootLayout;
  public final TextView title;

  private DialogChoseThemeBinding(LinearLayout rootView, ThemeRadioButton buttonDarkTheme,
      ThemeRadioButton buttonLightTheme, ThemeRadioButton buttonSystemTheme, TextView title) {
    this.rootView = rootView;
    this.buttonDarkTheme = buttonDarkTheme;
    this.buttonLightTheme = buttonLightTheme;
    this.buttonSystemTheme = buttonSystemTheme;
    this.rootLayout = rootView;
    this.title = title;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload here; the parent supplies layout parameters, and with attachToParent
   * true it must be non-null for addView.
   */
  public static DialogChoseThemeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_chose_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogChoseThemeBinding bind(View rootView) {
    return new DialogChoseThemeBinding((LinearLayout) rootView, rootView.findViewById(R.id.buttonDarkTheme),
        rootView.findViewById(R.id.buttonLightTheme), rootView.findViewById(R.id.buttonSystemTheme),
        rootView.findViewById(R.id.title));
  }
}
