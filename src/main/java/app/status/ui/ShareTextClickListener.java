/*
 * Shares the current page's media from DetailsActivity through activity.shareMedia, passing a MIME
 * wildcard and a label: "Share video" or "Share image". "image" and "video" screens pass the
 * item's content Uri. "saved_item" screens parse the item's path into a Uri and choose between
 * video and image by the adapter's isVideo. A null or unknown type returns without sharing.
 */
package app.status.ui;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;
import android.view.View;

import com.mr.statussaverallinone.databinding.DetailsBinding;
import app.status.StatusFile;
import com.mr.statussaverallinone.gui.whatsapp.DetailsActivity;

public final class ShareTextClickListener implements View.OnClickListener {

  public final DetailsActivity activity;

  public ShareTextClickListener(DetailsActivity detailsActivity) {
    this.activity = detailsActivity;
  }

  @Override
  public final void onClick(View view) {
    DetailsActivity activity = this.activity;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    DetailsActivity.ImageAdapter imageAdapter = activity.imageAdapter;
    if (imageAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
      throw null;
    }
    DetailsBinding detailsBinding = activity.bind;
    if (detailsBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("bind");
      throw null;
    }
    // The content uri serves image and video screens; the path read next serves saved items.
    Uri uri = imageAdapter.items.get(detailsBinding.viewPager.getCurrentItem()).uri;
    StatusFile status = imageAdapter.getStatus(detailsBinding.viewPager.getCurrentItem());
    if (detailsBinding != null) {
      boolean isVideo = imageAdapter.isVideo(detailsBinding.viewPager.getCurrentItem());
      String type = activity.getType();
      if (type != null) {
        // hash codes of "image", "video" and "saved_item"
        int hashCode = type.hashCode();
        // The hash picks a branch and equals confirms it, because two different strings can hash
        // alike; 100313435 goes to the "image" test and 112202875 to the "video" test.
        if (hashCode != 100313435) {
          if (hashCode != 112202875) {
            if (hashCode == 1536999883 && type.equals("saved_item")) {
              // On saved items, isVideo of the current page decides both the MIME type and the
              // label.
              if (isVideo) {
                Uri parse = Uri.parse(status.path);
                Intrinsics.checkNotNullExpressionValue(parse, "parse(this)");
                activity.shareMedia("video/*", "Share video", parse);
                return;
              } else {
                Uri parse2 = Uri.parse(status.path);
                Intrinsics.checkNotNullExpressionValue(parse2, "parse(this)");
                activity.shareMedia("image/*", "Share image", parse2);
                return;
              }
            }
            return;
          } else if (type.equals("video")) {
            activity.shareMedia("video/*", "Share video", uri);
            return;
          } else {
            return;
          }
        } else if (type.equals("image")) {
          activity.shareMedia("image/*", "Share image", uri);
          return;
        } else {
          return;
        }
      } else {
        return;
      }
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("bind");
      throw null;
    }
  }
}
