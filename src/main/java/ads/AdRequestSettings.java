package ads;

import java.util.Objects;

public final class AdRequestSettings extends LiteMessage<AdRequestSettings, AdRequestSettingsBuilder> implements MessageView {
    private int height;
    private SettingsData settings;
    private int width;
    private static final AdRequestSettings DEFAULT_INSTANCE = new AdRequestSettings();

    static {
        LiteMessage.registerDefaultInstance(AdRequestSettings.class, DEFAULT_INSTANCE);
    }

    public static void setSettings(AdRequestSettings message, SettingsData settings) {
        Objects.requireNonNull(settings);
        message.settings = settings;
    }

    public static void setWidth(AdRequestSettings message, int width) {
        message.width = width;
    }

    public static AdRequestSettingsBuilder newBuilder() {
        return (AdRequestSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final SettingsData getSettings() {
        SettingsData settings = this.settings;
        return settings == null ? SettingsData.getDefaultInstance() : settings;
    }

    public final int getWidth() {
        return this.width;
    }

    public static AdRequestSettings getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static AdRequestSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AdRequestSettings parseFrom(ByteChunk bytes, ParseRegistry registry) {
        return LiteMessage.parseMessage(DEFAULT_INSTANCE, bytes, registry);
    }

    // Dispatches the generated-message operations selected by index.
    @Override // ads.LiteMessage
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        int index = method - 1;
        if (index == 0) {
            return (byte) 1;
        }
        if (index == 2) {
            Object[] objects = {"", "", ""};
            AdRequestSettings adRequestSettings = DEFAULT_INSTANCE;
            return new MessageInfo(adRequestSettings, "", objects);
        }
        if (index == 3) {
            return new AdRequestSettings();
        }
        if (index == 4) {
            return new AdRequestSettingsBuilder(null);
        }
        if (index != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
