package ads;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

// Data message of DeviceSignals; no field of it is read here.
public final class SignalData extends GeneratedMessageLite<SignalData, SignalData.Builder> implements MessageLiteOrBuilder {
    private static final SignalData DEFAULT_INSTANCE = new SignalData();

    static {
        GeneratedMessageLite.registerDefaultInstance(SignalData.class, DEFAULT_INSTANCE);
    }

    public static SignalData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case NEW_MUTABLE_INSTANCE:
                return new SignalData();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SignalData, Builder> {
        Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
