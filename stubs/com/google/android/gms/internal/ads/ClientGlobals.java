// Stand-in for the Google Mobile Ads SDK's internal client globals; flags read their defaults.
package com.google.android.gms.internal.ads;

public final class ClientGlobals {
    public static final ClientGlobals INSTANCE = new ClientGlobals();

    public final FlagReader flagReader = new FlagReader();

    public static final class FlagReader {
        public <T> T get(Flag<T> flag) {
            return flag.defaultValue;
        }
    }
}
