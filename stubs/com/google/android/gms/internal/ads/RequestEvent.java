// Stand-in for the Google Mobile Ads SDK's internal ad request event.
package com.google.android.gms.internal.ads;

public class RequestEvent {
}
