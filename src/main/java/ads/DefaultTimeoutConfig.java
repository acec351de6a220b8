package ads;

public final class DefaultTimeoutConfig extends LiteMessageBuilder {
    public DefaultTimeoutConfig(int variant) {
        super(variant != 1 ? TimeoutSettings.getDefaultInstance() : FallbackSettings.getDefaultInstance());
    }

    public DefaultTimeoutConfig() {
        super(BaseSettings.getDefaultInstance());
    }
}
