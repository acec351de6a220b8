/*
 * Tab listener that keeps the main activity's view pager in step with the tab bar. Selecting a tab
 * moves the pager to the page with the same index. Unselect and reselect only check that the tab
 * is not null.
 */
package app.dialog;

import com.google.android.material.tabs.TabLayout;
import com.mr.statussaverallinone.gui.MainActivity;

import com.mr.statussaverallinone.databinding.ActivityMainBinding;
import kotlin.jvm.internal.Intrinsics;

public final class TabPageChangeListener implements TabLayout.OnTabSelectedListener {

  public final MainActivity activity;

  public TabPageChangeListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {
    Intrinsics.checkNotNullParameter(tab, "tab");
  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {
    Intrinsics.checkNotNullParameter(tab, "tab");
  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    Intrinsics.checkNotNullParameter(tab, "tab");
    ActivityMainBinding binding = activity.bind;
    // bind is late-initialized; a selection before the layout is bound throws.
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("bind");
      throw null;
    }
    // Tab positions and pager items are both zero-based, so the tab at position 2 shows page 2.
    binding.viewPager.setCurrentItem(tab.getPosition());
  }
}
