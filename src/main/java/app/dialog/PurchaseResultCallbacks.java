package app.dialog;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.mr.statussaverallinone.gui.MainActivity;

import java.util.Map;

import app.prefs.ConfigStore;
import app.prefs.PrefsWriter;
import app.status.StatusViewModel;
import app.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Records a "remove_add" purchase in preferences and pushes true to the view model.
 */
public final class PurchaseResultCallbacks implements x2.s_2 {

  public final MainActivity activity;

  public PurchaseResultCallbacks(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(Map<String, x2.l_2> map) {
  }

  @Override
  public void b(x2.k_2 skuDetails) {
    // The stored flag check avoids repeating the write and the toast when the purchase is already
    // recorded.
    if (Intrinsics.areEqual(skuDetails.l, "remove_add") && !ViewUtils.getConfig(activity).isPurchased()) {
      ConfigStore config = ViewUtils.getConfig(activity);
      PrefsWriter writer = PrefsWriter.INSTANCE;
      SharedPreferences prefs = config.prefs;
      Boolean purchased = Boolean.TRUE;
      writer.put(prefs, "ispurchased", purchased);

      ((StatusViewModel)activity.viewModel.getValue()).isPurchased.i(purchased);
      Toast.makeText(activity, "Already purchased ! Thank you", Toast.LENGTH_LONG).show();
    }
  }

  @Override
  public void e(x2.k_2 skuDetails) {
    if (Intrinsics.areEqual(skuDetails.l, "remove_add")) {
      Toast.makeText(activity, "Thank you ", Toast.LENGTH_LONG).show();

      ConfigStore config = ViewUtils.getConfig(activity);
      PrefsWriter writer = PrefsWriter.INSTANCE;
      SharedPreferences prefs = config.prefs;
      Boolean purchased = Boolean.TRUE;
      writer.put(prefs, "ispurchased", purchased);

      ((StatusViewModel)activity.viewModel.getValue()).isPurchased.i(purchased);
    }
  }
}
