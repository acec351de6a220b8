/*
 * Builders whose prototype is chosen by constructor: `variant` 1 gives `FallbackSettings`, any
 * other int gives `TimeoutSettings`, and no argument gives `BaseSettings`.
 */
package ads;

import com.google.protobuf.GeneratedMessageLite;

public final class SettingsMessageBuilder extends GeneratedMessageLite.Builder {
    public SettingsMessageBuilder(int variant) {
        super(variant != 1 ? TimeoutSettings.getDefaultInstance() : FallbackSettings.getDefaultInstance());
    }

    public SettingsMessageBuilder() {
        super(BaseSettings.getDefaultInstance());
    }
}
