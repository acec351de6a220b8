/*
 * A protobuf-lite message holding a width, a height and a nested `SettingsData`. The static
 * setters write fields directly on a message instance, and builders start from a shared default
 * instance that is registered once when the class loads. Parsing and the other generated
 * operations route through `dynamicMethod`, which maps the library's operation enum to a small
 * integer switch.
 */
package ads;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.Objects;

public final class AdRequestSettings extends GeneratedMessageLite<AdRequestSettings, AdRequestSettingsBuilder> implements MessageLiteOrBuilder {
    private int height;
    private SettingsData settings;
    private int width;
    private static final AdRequestSettings DEFAULT_INSTANCE = new AdRequestSettings();

    static {
        // Registering the default instance at class load lets the protobuf runtime find the
        // prototype for this class when parsing or building.
        GeneratedMessageLite.registerDefaultInstance(AdRequestSettings.class, DEFAULT_INSTANCE);
    }

    public static void setSettings(AdRequestSettings message, SettingsData settings) {
        // A null `settings` is rejected here, so the field is only ever null before any setter has
        // run.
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
        // An unset `settings` reads as `SettingsData`'s default instance, so callers never see
        // null.
        return settings == null ? SettingsData.getDefaultInstance() : settings;
    }

    public final int getWidth() {
        return this.width;
    }

    public static AdRequestSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AdRequestSettings parseFrom(ByteString bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, registry);
    }

    // Dispatches the generated-message operations selected by index.
    @Override // GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Shifts the ordinal up by one; the int overload shifts it back down, so `index` equals
        // the ordinal. For example, ordinal 3 becomes 4, then index 3, which returns a fresh
        // instance.
        return dynamicMethod(method.ordinal() + 1, arg0, arg1);
    }

    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        int index = method - 1;
        if (index == 0) {
            // Index 0 is the memoized is-initialized query; returning 1 reports the message as
            // always initialized.
            return (byte) 1;
        }
        if (index == 2) {
            Object[] objects = {"", "", ""};
            AdRequestSettings adRequestSettings = DEFAULT_INSTANCE;
            return newMessageInfo(adRequestSettings, "", objects);
        }
        if (index == 3) {
            return new AdRequestSettings();
        }
        if (index == 4) {
            return new AdRequestSettingsBuilder(null);
        }
        // Any index not handled above, such as 1 or 6, falls through and yields null.
        if (index != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
