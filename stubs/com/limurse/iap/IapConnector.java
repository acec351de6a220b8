// Stand-in for the in-app billing connector (com.limurse.iap.IapConnector over Google Play Billing). It
// keeps its keys and listeners and never talks to a store: buying starts nothing and reports nothing, so
// the app stays unpaid unless a test itself calls IBillingService.completePurchase.
package com.limurse.iap;

import android.content.Context;

import java.util.List;

public class IapConnector {
    private final IBillingService billingService;

    /**
     * Every argument is ignored, though the real connector uses them.
     */
    public IapConnector(Context context, List<String> nonConsumableKeys, List<String> consumableKeys,
            List<String> subscriptionKeys, String key, boolean enableLogging) {
        billingService = new IBillingService();
    }

    public IBillingService getBillingService() {
        return billingService;
    }
}
