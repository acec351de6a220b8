// Stand-in for the billing connector's listener (com.limurse.iap.PurchaseServiceListener).
package com.limurse.iap;

import java.util.Map;

/**
 * IBillingService.completePurchase calls onProductPurchased on each listener.
 */
public interface PurchaseServiceListener {
    void onPricesUpdated(Map<String, DataWrappers.ProductDetails> iapKeyPrices);

    void onProductRestored(DataWrappers.PurchaseInfo purchaseInfo);

    void onProductPurchased(DataWrappers.PurchaseInfo purchaseInfo);
}
