/*
 * Forwards an ad event to the ad event service when a finished transaction carries a tracking id.
 * Each transaction goes through `onTransaction`, which reads the id from the response details and
 * passes it, with the stored context, to `sendEvent`. Request events are accepted and ignored.
 */
package ads;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.AdEventService;
import com.google.android.gms.internal.ads.AdTransaction;
import com.google.android.gms.internal.ads.ClientGlobals;
import com.google.android.gms.internal.ads.Flag;
import com.google.android.gms.internal.ads.Flags;
import com.google.android.gms.internal.ads.RequestConfig;
import com.google.android.gms.internal.ads.RequestEvent;
import com.google.android.gms.internal.ads.RequestParams;
import com.google.android.gms.internal.ads.TransactionListener;

import java.util.Objects;

public final class AdEventRelay implements TransactionListener {
    public final AdEventService adService;
    public final Context context;

    public AdEventRelay(Context context, AdEventService adService) {
        this.context = context;
        this.adService = adService;
    }

    @Override // ads.TransactionListener
    public final void onTransaction(AdTransaction transaction) {
        // `TextUtils.isEmpty` is true for both null and "", so a transaction without a tracking id
        // sends nothing.
        if (!TextUtils.isEmpty(transaction.response.details.trackingId)) {
            AdEventService service = this.adService;
            Context context = this.context;
            // The cast assumes the request config is a `RequestConfig`. Any other config type
            // throws `ClassCastException` before an event is sent.
            RequestParams params = ((RequestConfig) transaction.request.config).params;
            Objects.requireNonNull(service);
            Flag<Boolean> flag = Flags.eventRelayFlag;
            if (ClientGlobals.INSTANCE.flagReader.get(flag).booleanValue() && service.isEnabled(context) && AdEventService.isAvailable(context)) {
                synchronized (service.lock) {
                }
            }
            // This call is reached for every non-empty tracking id, whatever the flag and
            // availability checks above decided.
            this.adService.sendEvent(this.context, "", transaction.response.details.trackingId, null);
        }
    }

    /**
     * Part of the listener contract, and deliberately a no-op: only completed transactions produce
     * events.
     */
    @Override // ads.TransactionListener
    public final void onRequestEvent(RequestEvent event) {
    }
}
