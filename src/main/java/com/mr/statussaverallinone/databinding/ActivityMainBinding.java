/*
 * Holds typed references to the main screen's views. inflate creates the activity_main layout, and
 * bind looks up its ad container, the two image buttons, the tab bar and the pager by id once, so
 * callers read fields instead of searching the tree again.
 */
package com.mr.statussaverallinone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mr.statussaverallinone.R;

public final class ActivityMainBinding {
  private final LinearLayout rootView;
  public final FrameLayout adContainer;
  public final AppCompatImageView icRemoveAdd;
  public final AppCompatImageView settings;
  public final TabLayout tabLayout;
  public final ViewPager viewPager;

  private ActivityMainBinding(LinearLayout rootView, FrameLayout adContainer, AppCompatImageView icRemoveAdd,
      AppCompatImageView settings, TabLayout tabLayout, ViewPager viewPager) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.icRemoveAdd = icRemoveAdd;
    this.settings = settings;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not applied until the caller
    // attaches the returned root.
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  public static ActivityMainBinding bind(View rootView) {
    // The root must be a LinearLayout or the cast fails; an id missing from the layout gives a
    // null field, since nothing checks findViewById's result.
    return new ActivityMainBinding((LinearLayout) rootView, rootView.findViewById(R.id.adContainer),
        rootView.findViewById(R.id.icRemoveAdd), rootView.findViewById(R.id.settings),
        rootView.findViewById(R.id.tabLayout), rootView.findViewById(R.id.viewPager));
  }
}
