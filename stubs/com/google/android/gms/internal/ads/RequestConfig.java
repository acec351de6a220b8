// Stand-in for the Google Mobile Ads SDK's internal ad request configuration.
package com.google.android.gms.internal.ads;

public class RequestConfig {
    public final RequestParams params;

    public RequestConfig(RequestParams params) {
        this.params = params;
    }
}
