/*
 * Wraps the details screen's activity_details layout: a frame holding a player view, a pager, a
 * progress bar and five action buttons. Either inflate overload reaches bind, which resolves each
 * child by id once into a final field. Nothing in this class decides which of the views is
 * visible.
 */
package com.mr.statussaverallinone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.viewpager.widget.ViewPager;
import com.google.android.exoplayer2.ui.PlayerView;

import com.mr.statussaverallinone.R;

/** View binding of layout/activity_details.xml. */
public final class DetailsBinding {
  private final FrameLayout rootView;
  public final PlayerView playerView;
  public final ViewPager viewPager;
  public final ProgressBar progressbar;
  public final Button save;
  public final Button delete;
  public final Button send;
  public final Button share;
  public final Button info;

  private DetailsBinding(FrameLayout rootView, PlayerView playerView, ViewPager viewPager, ProgressBar progressbar, Button save, Button delete, Button send, Button share, Button info) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.viewPager = viewPager;
    this.progressbar = progressbar;
    this.save = save;
    this.delete = delete;
    this.send = send;
    this.share = share;
    this.info = info;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static DetailsBinding inflate(LayoutInflater inflater) {
    // Shorthand for the three-argument inflate with no parent, so the root is not attached.
    return inflate(inflater, null, false);
  }

  public static DetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_details, parent, false);
    // Attaching happens only here; parent must be non-null when attachToParent is true, or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DetailsBinding bind(View view) {
    // The cast needs a FrameLayout root; findViewById results go unchecked, so a missing id leaves
    // that field null.
    FrameLayout rootView = (FrameLayout) view;
    PlayerView playerView = rootView.findViewById(R.id.playerView);
    ViewPager viewPager = rootView.findViewById(R.id.viewPager);
    ProgressBar progressbar = rootView.findViewById(R.id.progressbar);
    Button save = rootView.findViewById(R.id.save);
    Button delete = rootView.findViewById(R.id.delete);
    Button send = rootView.findViewById(R.id.send);
    Button share = rootView.findViewById(R.id.share);
    Button info = rootView.findViewById(R.id.info);
    return new DetailsBinding(rootView, playerView, viewPager, progressbar, save, delete, send, share, info);
  }
}
