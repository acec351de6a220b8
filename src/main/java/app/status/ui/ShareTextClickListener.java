package app.status.ui;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;
import android.view.View;

import com.mr.statussaverallinone.databinding.DetailsBinding;
import app.status.StatusFile;
import com.mr.statussaverallinone.gui.whatsapp.DetailsActivity;

/**
 * Same dispatch as the plain share button, but goes through shareMedia with a chooser title.
 */
public final class ShareTextClickListener implements View.OnClickListener {

  public final DetailsActivity activity;

  public ShareTextClickListener(DetailsActivity detailsActivity) {
    this.activity = detailsActivity;
  }

  @Override
  public final void onClick(View view) {
    DetailsActivity this$0 = this.activity;
    DetailsActivity.Companion companion = DetailsActivity.Companion;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    DetailsActivity.ImageAdapter imageAdapter = this$0.imageAdapter;
    if (imageAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
      throw null;
    }
    DetailsBinding detailsBinding = this$0.bind;
    if (detailsBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("bind");
      throw null;
    }
    Uri uri = imageAdapter.items.get(detailsBinding.viewPager.getCurrentItem()).uri;
    DetailsActivity.ImageAdapter imageAdapter2 = this$0.imageAdapter;
    if (imageAdapter2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
      throw null;
    }
    DetailsBinding detailsBinding2 = this$0.bind;
    if (detailsBinding2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("bind");
      throw null;
    }
    StatusFile status = imageAdapter2.getStatus(detailsBinding2.viewPager.getCurrentItem());
    DetailsActivity.ImageAdapter imageAdapter3 = this$0.imageAdapter;
    if (imageAdapter3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
      throw null;
    }
    DetailsBinding detailsBinding3 = this$0.bind;
    if (detailsBinding3 != null) {
      boolean isVideo = imageAdapter3.isVideo(detailsBinding3.viewPager.getCurrentItem());
      String str = this$0.getType();
      if (str != null) {
        // hash codes of "image", "video" and "saved_item"
        int hashCode = str.hashCode();
        if (hashCode != 100313435) {
          if (hashCode != 112202875) {
            // Saved items carry a file path, so the URI is parsed from it and video is told apart
            // by the adapter.
            if (hashCode == 1536999883 && str.equals("saved_item")) {
              if (isVideo) {
                Uri parse = Uri.parse(status.path);
                Intrinsics.checkNotNullExpressionValue(parse, "parse(this)");
                this$0.shareMedia("video/*", "Share video", parse);
                return;
              } else {
                Uri parse2 = Uri.parse(status.path);
                Intrinsics.checkNotNullExpressionValue(parse2, "parse(this)");
                this$0.shareMedia("image/*", "Share image", parse2);
                return;
              }
            }
            return;
          } else if (str.equals("video")) {
            this$0.shareMedia("video/*", "Share video", uri);
            return;
          } else {
            return;
          }
        } else if (str.equals("image")) {
          this$0.shareMedia("image/*", "Share image", uri);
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
