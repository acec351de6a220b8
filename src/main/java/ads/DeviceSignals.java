/*
 * A protobuf-lite message carrying an int `flags` field and a nested `SignalData`. Callers use the
 * static helpers to fill a message's fields and obtain builders from the shared default instance,
 * which is registered with the protobuf runtime when the class loads. Generated operations such as
 * building message info, creating instances or builders, and returning the default instance are
 * dispatched by index in `dynamicMethod`.
 */
package ads;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.Objects;

public final class DeviceSignals extends GeneratedMessageLite<DeviceSignals, DeviceSignalsBuilder> implements MessageLiteOrBuilder {
    private int flags;
    private SignalData signals;
    private static final DeviceSignals DEFAULT_INSTANCE = new DeviceSignals();

    static {
        GeneratedMessageLite.registerDefaultInstance(DeviceSignals.class, DEFAULT_INSTANCE);
    }

    public static void applyDefaultFlags(DeviceSignals message) {
        // Overwrites `flags` with 32 whatever it held before, rather than setting bits.
        message.flags = 32;
    }

    public static void setSignals(DeviceSignals message, SignalData signals) {
        // Rejecting null keeps `signals` non-null once set. Before that, `getSignals` substitutes
        // a default.
        Objects.requireNonNull(signals);
        message.signals = signals;
    }

    public static DeviceSignalsBuilder newBuilder() {
        return (DeviceSignalsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final int getFlags() {
        return this.flags;
    }

    public final SignalData getSignals() {
        SignalData signals = this.signals;
        // An unset `signals` reads as `SignalData`'s default instance, so the getter never returns
        // null.
        return signals == null ? SignalData.getDefaultInstance() : signals;
    }

    public static DeviceSignals getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DeviceSignals parseFrom(ByteString bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, registry);
    }

    // Dispatches the generated-message operations selected by index.
    @Override // GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Adding one here and subtracting one in the overload makes `index` equal the enum
        // ordinal. For example, ordinal 4 gives index 4, which creates a new builder.
        return dynamicMethod(method.ordinal() + 1, arg0, arg1);
    }

    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        int index = method - 1;
        if (index == 0) {
            // Index 0 answers the memoized is-initialized query with 1, so the message always
            // counts as initialized.
            return (byte) 1;
        }
        if (index == 2) {
            Object[] objects = {"", ""};
            DeviceSignals deviceSignals = DEFAULT_INSTANCE;
            return newMessageInfo(deviceSignals, "", objects);
        }
        if (index == 3) {
            return new DeviceSignals();
        }
        if (index == 4) {
            return new DeviceSignalsBuilder(null);
        }
        // Indexes with no branch of their own, 1 and anything above 5, return null.
        if (index != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
