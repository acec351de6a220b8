package ads;

import com.google.protobuf.GeneratedMessageLite;

// Builder of DeviceSignals; the constructor's argument is the generated code's unused access marker.
public final class DeviceSignalsBuilder extends GeneratedMessageLite.Builder<DeviceSignals, DeviceSignalsBuilder> {
    DeviceSignalsBuilder(Object unused) {
        // Starts from the shared default instance, so unset fields read as defaults.
        super(DeviceSignals.getDefaultInstance());
    }
}
