// Stand-in for the Google Mobile Ads SDK's internal exception for a failed streaming response.
package com.google.android.gms.ads.internal.client;

public class StreamingException extends Exception {
    public final int code;

    public StreamingException(int code, String message) {
        super(message);
        this.code = code;
    }
}
