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

/**
 * Opens the info dialog for the page currently shown in the details pager.
 */
public final class InfoClickListener implements View.OnClickListener {

  public final DetailsActivity activity;

  public InfoClickListener(DetailsActivity detailsActivity) {
    this.activity = detailsActivity;
  }

  @Override
  public final void onClick(View view) {
    DetailsActivity this$0 = this.activity;
    DetailsActivity.Companion companion = DetailsActivity.Companion;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    DetailsActivity.ImageAdapter imageAdapter = this$0.imageAdapter;
    // Both lateinit fields must be set before a click, otherwise this throws rather than showing a
    // dialog.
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
    // Dialog list order is title, path, size in bytes, last-modified millis; the dialog reads
    // items by this position.
    ArrayList<String> infoList = CollectionsKt.arrayListOf(new String[]{status.title, status.path, String.valueOf(ViewUtils.toFile(status.path).length()), String.valueOf(ViewUtils.toFile(status.path).lastModified())});
    VideoInfoDialog.Companion companion2 = VideoInfoDialog.Companion;
    Bundle bundle = new Bundle();
    // Key must match what the dialog reads from its arguments.
    bundle.putStringArrayList("item_list", infoList);
    VideoInfoDialog videoInfoDialog = new VideoInfoDialog();
    videoInfoDialog.setArguments(bundle);
    FragmentManager supportFragmentManager = this$0.getSupportFragmentManager();
    VideoInfoDialog.Companion companion3 = VideoInfoDialog.Companion;
    videoInfoDialog.show(supportFragmentManager, VideoInfoDialog.TAG);
  }
}
