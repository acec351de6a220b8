package ads;

import com.google.protobuf.GeneratedMessageLite;

// Builder of AdRequestSettings; the constructor's argument is the generated code's unused access marker.
public final class AdRequestSettingsBuilder extends GeneratedMessageLite.Builder<AdRequestSettings, AdRequestSettingsBuilder> {
    AdRequestSettingsBuilder(Object unused) {
        // Every builder starts from the shared default instance, so an unset field reads as its
        // default.
        super(AdRequestSettings.getDefaultInstance());
    }
}
