// Stand-in for the billing connector's data classes (com.limurse.iap.DataWrappers): product details and
// purchase info (its sku).
package com.limurse.iap;

public final class DataWrappers {
    public static final class ProductDetails {
    }

    public static final class PurchaseInfo {
        public final String sku;

        public PurchaseInfo(String sku) {
            this.sku = sku;
        }
    }
}
