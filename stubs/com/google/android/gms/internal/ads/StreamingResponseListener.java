// Stand-in for the Google Mobile Ads SDK's INonagonStreamingResponseListener interface.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface StreamingResponseListener extends IInterface {
}
