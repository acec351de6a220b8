// Stand-in for the Google Mobile Ads SDK's internal ad transaction (a request and its response).
package com.google.android.gms.internal.ads;

/**
 * Holds a request's config and its response's tracking id, as plain final fields.
 */
public class AdTransaction {
    public final Request request;
    public final Response response;

    public AdTransaction(Request request, Response response) {
        this.request = request;
        this.response = response;
    }

    public static class Request {
        public final Object config;

        public Request(Object config) {
            this.config = config;
        }
    }

    public static class Response {
        public final Details details;

        public Response(Details details) {
            this.details = details;
        }
    }

    public static class Details {
        public final String trackingId;

        public Details(String trackingId) {
            this.trackingId = trackingId;
        }
    }
}
