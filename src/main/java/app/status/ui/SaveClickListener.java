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

import java.io.IOException;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Save button handler: on Android R and later asks for MediaStore write access to the current
 * item, otherwise opens the delete dialog directly.
 */
public final class SaveClickListener implements View.OnClickListener {

  public final DetailsActivity activity;

  public SaveClickListener(DetailsActivity detailsActivity) {
    this.activity = detailsActivity;
  }

  @Override
  public final void onClick(View view) {
    DetailsActivity this$0 = this.activity;
    DetailsActivity.Companion companion = DetailsActivity.Companion;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    if (ViewUtils.isAndroid11OrLater()) {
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
      StatusFile status = imageAdapter.getStatus(detailsBinding.viewPager.getCurrentItem());
      // Path and pager position are stored before the request launches so the result callback
      // knows which item it applies to.
      this$0.selectedPath = status.path;
      DetailsBinding detailsBinding2 = this$0.bind;
      if (detailsBinding2 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("bind");
        throw null;
      }
      int currentItem = detailsBinding2.viewPager.getCurrentItem();
      this$0.setPosition(currentItem);
      try {
        // keeps the IOException handler below valid for the compiler
        if (false) {
          throw (IOException) null;
        }
        String name = ViewUtils.toFile(status.path).getName();
        Intrinsics.checkNotNullExpressionValue(name, "status.path.file.name");
        Uri uri;
        // Only a ".mp4" suffix is treated as video; every other name is resolved as an image URI.
        if (StringsKt.endsWith(name, ".mp4", false)) {
          uri = ViewUtils.getVideoUri(this$0, status.path);
        } else {
          uri = ViewUtils.getImageUri(this$0, status.path);
        }
        Log.d("Morgan", String.valueOf(uri));
        // createWriteRequest needs API 30, which the isAtLeastR branch guarantees.
        PendingIntent pendingIntent = MediaStore.createWriteRequest(this$0.getContentResolver(), CollectionsKt.arrayListOf(new Uri[]{uri}));
        Intrinsics.checkNotNullExpressionValue(pendingIntent, "createWriteRequest(conte\u2026solver, arrayListOf(uri))");
        IntentSender intentSender = pendingIntent.getIntentSender();
        Intrinsics.checkNotNullExpressionValue(intentSender, "it.intentSender");
        IntentSenderRequest request = new IntentSenderRequest.Builder(intentSender).build();
        // The outcome arrives through the activity's result launcher, not here.
        this$0.writeRequestLauncher.launch(request);
      } catch (NullPointerException | IOException ignored) {
      }
    } else {
      DetailsActivity.ImageAdapter imageAdapter2 = this$0.imageAdapter;
      if (imageAdapter2 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
        throw null;
      }
      DetailsBinding detailsBinding3 = this$0.bind;
      if (detailsBinding3 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("bind");
        throw null;
      }
      String str = imageAdapter2.getStatus(detailsBinding3.viewPager.getCurrentItem()).path;
      DetailsBinding detailsBinding4 = this$0.bind;
      if (detailsBinding4 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("bind");
        throw null;
      }
      int currentItem2 = detailsBinding4.viewPager.getCurrentItem();
      Intrinsics.checkNotNullParameter(str, "path");
      Bundle bundle = new Bundle();
      bundle.putString("path", str);
      // Dialog reads the path under "path" and the pager position under "p".
      bundle.putInt("p", currentItem2);
      DeleteDialog deleteDialog = new DeleteDialog();
      deleteDialog.setArguments(bundle);
      deleteDialog.show(this$0.getSupportFragmentManager(), "");
    }
  }
}
