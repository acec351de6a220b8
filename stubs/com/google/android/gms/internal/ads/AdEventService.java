// Stand-in for the Google Mobile Ads SDK's internal ad event service; sends nothing (no network).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;

public class AdEventService {
    public final Object lock = new Object();

    public static boolean isAvailable(Context context) {
        return false;
    }

    public boolean isEnabled(Context context) {
        return false;
    }

    public void sendEvent(Context context, String eventName, String trackingId, Bundle extras) {
    }
}
