package ads;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

// Settings message without fields read here; SettingsMessageBuilder, a raw builder shared by three
// messages, is its builder, so it extends the raw GeneratedMessageLite.
public final class TimeoutSettings extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final TimeoutSettings DEFAULT_INSTANCE = new TimeoutSettings();

    static {
        GeneratedMessageLite.registerDefaultInstance(TimeoutSettings.class, DEFAULT_INSTANCE);
    }

    public static TimeoutSettings getDefaultInstance() {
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
                return new TimeoutSettings();
            case NEW_BUILDER:
                return new SettingsMessageBuilder(0);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
