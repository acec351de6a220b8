package ads;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

// Data message of AdRequestSettings; no field of it is read here.
public final class SettingsData extends GeneratedMessageLite<SettingsData, SettingsData.Builder> implements MessageLiteOrBuilder {
    private static final SettingsData DEFAULT_INSTANCE = new SettingsData();

    static {
        GeneratedMessageLite.registerDefaultInstance(SettingsData.class, DEFAULT_INSTANCE);
    }

    public static SettingsData getDefaultInstance() {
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
                return new SettingsData();
            case NEW_BUILDER:
                return new Builder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SettingsData, Builder> {
        Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
