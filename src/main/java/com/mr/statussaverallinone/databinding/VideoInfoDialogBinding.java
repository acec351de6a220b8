/*
 * Gives typed access to the views of the video properties dialog: thirteen text views and a button
 * under a LinearLayout root. inflate builds the layout and passes the root to bind. bind looks
 * every view up by ID and hands them to the private constructor, and getRoot returns the root.
 */
package com.mr.statussaverallinone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mr.statussaverallinone.R;

/** View binding of layout/video_info_dialog.xml. */
public final class VideoInfoDialogBinding {
  private final LinearLayout rootView;
  public final TextView header;
  public final TextView n;
  public final TextView name;
  public final TextView location;
  public final TextView size;
  public final TextView r;
  public final TextView resolution;
  public final TextView f;
  public final TextView format;
  public final TextView d;
  public final TextView duration;
  public final TextView da;
  public final TextView date;
  public final Button ok;

  private VideoInfoDialogBinding(LinearLayout rootView, TextView header, TextView n, TextView name, TextView location, TextView size, TextView r, TextView resolution, TextView f, TextView format, TextView d, TextView duration, TextView da, TextView date, Button ok) {
    this.rootView = rootView;
    this.header = header;
    this.n = n;
    this.name = name;
    this.location = location;
    this.size = size;
    this.r = r;
    this.resolution = resolution;
    this.f = f;
    this.format = format;
    this.d = d;
    this.duration = duration;
    this.da = da;
    this.date = date;
    this.ok = ok;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static VideoInfoDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only for layout params; attaching happens through
   * addView, which needs a non-null parent when attachToParent is true.
   */
  public static VideoInfoDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view is cast to LinearLayout first, so a different root type throws ClassCastException
   * before any lookup. No lookup is checked: a view whose ID is absent from the layout leaves its
   * field null rather than failing, so callers get no error at bind time.
   */
  public static VideoInfoDialogBinding bind(View view) {
    LinearLayout rootView = (LinearLayout) view;
    TextView header = rootView.findViewById(R.id.header);
    TextView n = rootView.findViewById(R.id.n);
    TextView name = rootView.findViewById(R.id.name);
    TextView location = rootView.findViewById(R.id.location);
    TextView size = rootView.findViewById(R.id.size);
    TextView r = rootView.findViewById(R.id.r);
    TextView resolution = rootView.findViewById(R.id.resolution);
    TextView f = rootView.findViewById(R.id.f);
    TextView format = rootView.findViewById(R.id.format);
    TextView d = rootView.findViewById(R.id.d);
    TextView duration = rootView.findViewById(R.id.duration);
    TextView da = rootView.findViewById(R.id.da);
    TextView date = rootView.findViewById(R.id.date);
    Button ok = rootView.findViewById(R.id.ok);
    return new VideoInfoDialogBinding(rootView, header, n, name, location, size, r, resolution, f, format, d, duration, da, date, ok);
  }
}
