/*
 * Both branches read the page currently shown in the activity's view pager through imageAdapter
 * and bind, and throw an uninitialized-property error if either is unset. On the newer branch it
 * stores the selected path and position on the activity, and picks a media content Uri by file
 * extension. It then passes the system write-request PendingIntent to writeRequestLauncher, whose
 * result is handled by the activity. On the older branch it hands the path and page index to a
 * DeleteDialog through its arguments bundle.
 */
package app.status.ui;

import kotlin.jvm.internal.Intrinsics;

import android.app.PendingIntent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.activity.result.IntentSenderRequest;

import com.mr.statussaverallinone.databinding.DetailsBinding;
import app.dialog.DeleteDialog;
import app.status.StatusFile;
import app.util.ViewUtils;
import com.mr.statussaverallinone.gui.whatsapp.DetailsActivity;


import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Delete button handler: on Android R and later asks for MediaStore write access to the current
 * item, otherwise opens the delete dialog directly.
 */
public final class DeleteClickListener implements View.OnClickListener {

  /**
   * Owning screen: the source of the adapter, the binding and the launcher, and the target of the
   * selectedPath and position writes.
   */
  public final DetailsActivity activity;

  public DeleteClickListener(DetailsActivity detailsActivity) {
    this.activity = detailsActivity;
  }

  @Override
  public final void onClick(View view) {
    DetailsActivity activity = this.activity;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    if (ViewUtils.isAndroid11OrLater()) {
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
      StatusFile status = imageAdapter.getStatus(detailsBinding.viewPager.getCurrentItem());
      // selectedPath and position are written to the activity before the launch, so they hold this
      // item while the system request is pending.
      activity.selectedPath = status.path;
      int currentItem = detailsBinding.viewPager.getCurrentItem();
      activity.setPosition(currentItem);
      // A NullPointerException raised while finding the Uri or building the request is caught and
      // dropped, so the click then has no visible effect.
      try {
        String name = ViewUtils.toFile(status.path).getName();
        Intrinsics.checkNotNullExpressionValue(name, "status.path.file.name");
        Uri uri;
        // The suffix check is case-sensitive (ignoreCase is false): clip.mp4 is looked up as a
        // video, while clip.MP4 or photo.jpg go to the image lookup.
        if (StringsKt.endsWith(name, ".mp4", false)) {
          uri = ViewUtils.getVideoUri(activity, status.path);
        } else {
          uri = ViewUtils.getImageUri(activity, status.path);
        }
        Log.d("Morgan", String.valueOf(uri));
        // createWriteRequest needs API 30, which the isAndroid11OrLater branch guarantees.
        PendingIntent pendingIntent = MediaStore.createWriteRequest(activity.getContentResolver(), CollectionsKt.arrayListOf(new Uri[]{uri}));
        Intrinsics.checkNotNullExpressionValue(pendingIntent, "createWriteRequest(conte\u2026solver, arrayListOf(uri))");
        IntentSender intentSender = pendingIntent.getIntentSender();
        Intrinsics.checkNotNullExpressionValue(intentSender, "it.intentSender");
        IntentSenderRequest request = new IntentSenderRequest.Builder(intentSender).build();
        activity.writeRequestLauncher.launch(request);
      } catch (NullPointerException ignored) {
      }
    } else {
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
      String path = imageAdapter.getStatus(detailsBinding.viewPager.getCurrentItem()).path;
      int currentItem = detailsBinding.viewPager.getCurrentItem();
      Intrinsics.checkNotNullParameter(path, "path");
      Bundle bundle = new Bundle();
      // The dialog gets the item under key "path" and its page index under key "p".
      bundle.putString("path", path);
      bundle.putInt("p", currentItem);
      DeleteDialog deleteDialog = new DeleteDialog();
      deleteDialog.setArguments(bundle);
      deleteDialog.show(activity.getSupportFragmentManager(), "");
    }
  }
}
