package app.status.ui;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;
import android.view.View;

import com.mr.statussaverallinone.databinding.DetailsBinding;
import app.status.StatusFile;
import com.mr.statussaverallinone.gui.whatsapp.DetailsActivity;

public final class ShareClickListener implements View.OnClickListener {

  public final DetailsActivity activity;

  public ShareClickListener(DetailsActivity detailsActivity) {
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
    // Two sources are read: the item's content uri, used on image and video screens, and its path,
    // used for saved items.
    Uri uri = imageAdapter.items.get(detailsBinding.viewPager.getCurrentItem()).uri;
    StatusFile status = imageAdapter.getStatus(detailsBinding.viewPager.getCurrentItem());
    if (detailsBinding != null) {
      boolean isVideo = imageAdapter.isVideo(detailsBinding.viewPager.getCurrentItem());
      String type = activity.getType();
      if (type != null) {
        // hash codes of "image", "video" and "saved_item"
        int hashCode = type.hashCode();
        // The hash is matched first and equals then confirms the exact string, since different
        // strings can share a hash; 100313435 leads to the "image" check and 112202875 to the
        // "video" check.
        if (hashCode != 100313435) {
          if (hashCode != 112202875) {
            if (hashCode == 1536999883 && type.equals("saved_item")) {
              // For saved items the MIME type comes from the current page's isVideo, not from the
              // screen type.
              if (isVideo) {
                Uri parse = Uri.parse(status.path);
                Intrinsics.checkNotNullExpressionValue(parse, "parse(this)");
                activity.sendMedia("video/*", parse);
                return;
              } else {
                Uri parse2 = Uri.parse(status.path);
                Intrinsics.checkNotNullExpressionValue(parse2, "parse(this)");
                activity.sendMedia("image/*", parse2);
                return;
              }
            }
            return;
          } else if (type.equals("video")) {
            activity.sendMedia("video/*", uri);
            return;
          } else {
            return;
          }
        } else if (type.equals("image")) {
          activity.sendMedia("image/*", uri);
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
