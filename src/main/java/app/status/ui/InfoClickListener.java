/*
 * Opens VideoInfoDialog for the page currently shown in DetailsActivity and passes that status's
 * details as a string list in the arguments bundle. It throws an uninitialized-property error if
 * imageAdapter or bind is not yet set.
 */
package app.status.ui;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.mr.statussaverallinone.databinding.DetailsBinding;
import app.dialog.VideoInfoDialog;
import app.status.StatusFile;
import app.util.ViewUtils;
import com.mr.statussaverallinone.gui.whatsapp.DetailsActivity;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class InfoClickListener implements View.OnClickListener {

  public final DetailsActivity activity;

  public InfoClickListener(DetailsActivity detailsActivity) {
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
    StatusFile status = imageAdapter.getStatus(detailsBinding.viewPager.getCurrentItem());
    // The list order is fixed: title, path, size in bytes, then last-modified time in epoch
    // milliseconds, each as a string. Per java.io.File, a file missing at that path gives "0" for
    // both the size and the time.
    ArrayList<String> infoList = CollectionsKt.arrayListOf(new String[]{status.title, status.path, String.valueOf(ViewUtils.toFile(status.path).length()), String.valueOf(ViewUtils.toFile(status.path).lastModified())});
    Bundle bundle = new Bundle();
    bundle.putStringArrayList("item_list", infoList);
    VideoInfoDialog videoInfoDialog = new VideoInfoDialog();
    videoInfoDialog.setArguments(bundle);
    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
    // Shown under VideoInfoDialog.TAG, so the fragment manager can find this dialog by that tag.
    videoInfoDialog.show(supportFragmentManager, VideoInfoDialog.TAG);
  }
}
