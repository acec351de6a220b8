package ads;

import com.google.protobuf.GeneratedMessageLite;

public final class DefaultTimeoutConfig extends GeneratedMessageLite.Builder {
    public DefaultTimeoutConfig(int variant) {
        super(variant != 1 ? TimeoutSettings.getDefaultInstance() : FallbackSettings.getDefaultInstance());
    }

    public DefaultTimeoutConfig() {
        super(BaseSettings.getDefaultInstance());
    }
}
