/*
 * Purchase listener that records ad removal for the "remove_add" product. A purchase or a restore
 * writes true under the "ispurchased" preference and posts true to the view model's isPurchased
 * LiveData, so observers can react. A restore acts only when the config does not already say
 * purchased, and it shows its own toast. A purchase always thanks the user and writes the flag.
 * Price updates are ignored, and any other product is skipped.
 */
package app.dialog;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.limurse.iap.DataWrappers;
import com.limurse.iap.PurchaseServiceListener;
import com.mr.statussaverallinone.gui.MainActivity;

import java.util.Map;

import app.util.ConfigStore;
import app.util.PreferencesHelper;
import app.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseResultCallbacks implements PurchaseServiceListener {

  public final MainActivity activity;

  public PurchaseResultCallbacks(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPricesUpdated(Map<String, DataWrappers.ProductDetails> map) {
  }

  @Override
  public void onProductRestored(DataWrappers.PurchaseInfo skuDetails) {
    // Two conditions must hold: the sku matches and the stored flag is still false. For example, a
    // restore arriving after the flag is already true writes nothing and shows no toast.
    if (Intrinsics.areEqual(skuDetails.sku, "remove_add") && !ViewUtils.getConfig(activity).isPurchased()) {
      ConfigStore config = ViewUtils.getConfig(activity);
      PreferencesHelper writer = PreferencesHelper.instance;
      SharedPreferences prefs = config.preferences;
      Boolean purchased = Boolean.TRUE;
      // The preference goes through PreferencesHelper into the config's SharedPreferences, so the
      // flag outlives the process.
      writer.putPreference(prefs, "ispurchased", purchased);

      // postValue can be called from any thread and delivers the value to observers on the main
      // thread.
      activity.viewModel.getValue().isPurchased.postValue(purchased);
      Toast.makeText(activity, "Already purchased ! Thank you", Toast.LENGTH_LONG).show();
    }
  }

  @Override
  public void onProductPurchased(DataWrappers.PurchaseInfo skuDetails) {
    // Purchases of any other sku are ignored.
    if (Intrinsics.areEqual(skuDetails.sku, "remove_add")) {
      Toast.makeText(activity, "Thank you ", Toast.LENGTH_LONG).show();

      ConfigStore config = ViewUtils.getConfig(activity);
      PreferencesHelper writer = PreferencesHelper.instance;
      SharedPreferences prefs = config.preferences;
      Boolean purchased = Boolean.TRUE;
      writer.putPreference(prefs, "ispurchased", purchased);

      // Posting true lets the isPurchased observers see the change without reloading the
      // preference.
      activity.viewModel.getValue().isPurchased.postValue(purchased);
    }
  }
}
