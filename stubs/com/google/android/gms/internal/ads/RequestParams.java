// Stand-in for the Google Mobile Ads SDK's internal ad request parameters.
package com.google.android.gms.internal.ads;

public class RequestParams {
}
