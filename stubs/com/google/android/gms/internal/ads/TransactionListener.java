// Stand-in for the Google Mobile Ads SDK's internal listener of ad request transactions.
package com.google.android.gms.internal.ads;

public interface TransactionListener {
    void onTransaction(AdTransaction transaction);

    void onRequestEvent(RequestEvent event);
}
