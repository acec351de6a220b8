// Stand-in for the Google Mobile Ads SDK's internal list of feature flags.
package com.google.android.gms.internal.ads;

public final class Flags {
    public static final Flag<Boolean> eventRelayFlag = new Flag<>(false);
}
