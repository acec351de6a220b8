// Stand-in for the billing connector's service (com.limurse.iap.IBillingService): it holds the purchase
// listeners; buy() only notes the sku: it starts nothing and reports nothing (no store here).
package com.limurse.iap;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class IBillingService {
    public final List<PurchaseServiceListener> purchaseServiceListeners = new ArrayList<>();
    /** The skus asked for, in order (nothing is started for them). */
    public final List<String> requestedSkus = new ArrayList<>();

    public void buy(Activity activity, String sku) {
        requestedSkus.add(sku);
    }

    /** For tests only: completes a purchase of sku, as the store would after a paid buy. */
    public void completePurchase(String sku) {
        for (PurchaseServiceListener listener : purchaseServiceListeners) {
            listener.onProductPurchased(new DataWrappers.PurchaseInfo(sku));
        }
    }
}
