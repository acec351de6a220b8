package app.dialog;

import com.google.android.material.tabs.TabLayout;
import com.mr.statussaverallinone.gui.MainActivity;

import app.binding.ActivityMainBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Only selection moves the pager; reselect and unselect do nothing.
 */
public final class TabPageChangeListener implements TabLayout.d_2 {

  public final MainActivity activity;

  public TabPageChangeListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(TabLayout.g_2 tab) {
    Intrinsics.checkNotNullParameter(tab, "tab");
  }

  @Override
  public void b(TabLayout.g_2 tab) {
    Intrinsics.checkNotNullParameter(tab, "tab");
  }

  @Override
  public void c(TabLayout.g_2 tab) {
    Intrinsics.checkNotNullParameter(tab, "tab");
    ActivityMainBinding binding = activity.bind;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("bind");
      throw null;
    }
    // The tab index is used directly as the page index, so tabs and pages must stay in the same
    // order.
    binding.viewPager.setCurrentItem(tab.d);
  }
}
