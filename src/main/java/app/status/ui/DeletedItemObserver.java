/*
 * Reacts to a deleted item's page index published to the details screen. -1 is ignored; any other
 * index shows a toast, removes that item from the adapter and refreshes it. When the adapter is
 * left with no items, it navigates back.
 */
package app.status.ui;

import kotlin.jvm.internal.Intrinsics;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.mr.statussaverallinone.gui.whatsapp.DetailsActivity;

public final class DeletedItemObserver implements Observer<Integer> {

  public final DetailsActivity activity;

  public DeletedItemObserver(DetailsActivity detailsActivity) {
    this.activity = detailsActivity;
  }

  @Override
  public final void onChanged(Integer num) {
    DetailsActivity activity = this.activity;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    if (num != null && num.intValue() == -1) {
      return;
    }
    Toast.makeText(activity, "Item deleted", Toast.LENGTH_SHORT).show();
    DetailsActivity.ImageAdapter imageAdapter = activity.imageAdapter;
    if (imageAdapter != null) {
      Intrinsics.checkNotNullExpressionValue(num, "it");
      // Removal goes by element, looked up at the index, not by position, so if equal items
      // repeat, List.remove drops the first equal one.
      imageAdapter.items.remove(imageAdapter.items.get(num.intValue()));
      imageAdapter.notifyDataSetChanged();
      // Once the last item is gone, the count is 0 and the screen is closed through onBackPressed.
      if (imageAdapter.getCount() <= 0) {
        activity.onBackPressed();
      }
      return;
    }
    Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
    throw null;
  }
}
