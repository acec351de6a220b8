package app.status.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.databinding.DetailsBinding;
import app.dialog.VideoInfoDialog;
import app.status.StatusFile;
import app.util.ViewUtils;
import com.mr.statussaverallinone.gui.whatsapp.DetailsActivity;

import java.util.ArrayList;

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
    d9.Intrinsics.f(this$0, "this$0");
    DetailsActivity.ImageAdapter imageAdapter = this$0.imageAdapter;
    // Both lateinit fields must be set before a click, otherwise this throws rather than showing a
    // dialog.
    if (imageAdapter == null) {
      d9.Intrinsics.j("imageAdapter");
      throw null;
    }
    DetailsBinding detailsBinding = this$0.bind;
    if (detailsBinding == null) {
      d9.Intrinsics.j("bind");
      throw null;
    }
    StatusFile status = imageAdapter.getStatus(detailsBinding.viewPager.getCurrentItem());
    // Dialog list order is title, path, size in bytes, last-modified millis; the dialog reads
    // items by this position.
    ArrayList<String> infoList = z2.a_2.a(new String[]{status.title, status.path, String.valueOf(ViewUtils.getFile(status.path).length()), String.valueOf(ViewUtils.getFile(status.path).lastModified())});
    VideoInfoDialog companion2 = VideoInfoDialog.Companion;
    Bundle bundle = new Bundle();
    // Key must match what the dialog reads from its arguments.
    bundle.putStringArrayList("item_list", infoList);
    VideoInfoDialog videoInfoDialog = new VideoInfoDialog();
    videoInfoDialog.f0(bundle);
    FragmentManager supportFragmentManager = this$0.p0();
    VideoInfoDialog companion3 = VideoInfoDialog.Companion;
    videoInfoDialog.q0(supportFragmentManager, VideoInfoDialog.TAG);
  }
}
