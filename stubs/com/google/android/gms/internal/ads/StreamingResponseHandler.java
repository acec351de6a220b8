// Stand-in for the Google Mobile Ads SDK's internal streaming response listener with its request.
package com.google.android.gms.internal.ads;

import java.io.InputStream;
import java.util.concurrent.CompletableFuture;

import ads.NonagonResponseStub;

/**
 * Request's future completes with the response stream, or exceptionally on setError.
 */
public class StreamingResponseHandler extends NonagonResponseStub {
    public final Request request;

    public StreamingResponseHandler(Request request) {
        this.request = request;
    }

    public static class Request {
        public final ResponseFuture future = new ResponseFuture();
    }

    public static class ResponseFuture extends CompletableFuture<InputStream> {
        public void setStream(InputStream stream) {
            complete(stream);
        }

        public void setError(Throwable error) {
            completeExceptionally(error);
        }
    }
}
