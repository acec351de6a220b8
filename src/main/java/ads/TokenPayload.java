/*
 * A protobuf-lite message holding an int `version` and a `ByteString` token. Its static helpers
 * mutate a message's fields in place, and `newBuilder` derives builders from a default instance
 * that is registered with the protobuf runtime at class load. Generated-message operations arrive
 * through `dynamicMethod`, where the operation enum's ordinal selects the result.
 */
package ads;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

public final class TokenPayload extends GeneratedMessageLite<TokenPayload, TokenPayloadBuilder> implements MessageLiteOrBuilder {
    private int version;
    /**
     * Starting from `ByteString.EMPTY` means an unset token reads as zero bytes rather than null.
     */
    private ByteString token = ByteString.EMPTY;
    private static final TokenPayload DEFAULT_INSTANCE = new TokenPayload();

    static {
        GeneratedMessageLite.registerDefaultInstance(TokenPayload.class, DEFAULT_INSTANCE);
    }

    public static void clearVersion(TokenPayload message) {
        // Resets `version` to 0, the same value a new instance starts with.
        message.version = 0;
    }

    public static void setToken(TokenPayload message, ByteString token) {
        // Unlike the other messages' object setters, this one does no null check and stores the
        // argument as given.
        message.token = token;
    }

    public static TokenPayloadBuilder newBuilder() {
        return (TokenPayloadBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final int getVersion() {
        return this.version;
    }

    public final ByteString getToken() {
        return this.token;
    }

    public static TokenPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TokenPayload parseFrom(ByteString bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, registry);
    }

    // Dispatches the generated-message operations selected by index.
    @Override // GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // The `+1` here and the `-1` in the overload cancel, so `index` is the ordinal. For
        // example, ordinal 5 gives index 5, which returns the default instance.
        return dynamicMethod(method.ordinal() + 1, arg0, arg1);
    }

    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        int index = method - 1;
        if (index == 0) {
            // Index 0 returns 1 for the memoized is-initialized check, marking every instance
            // initialized.
            return (byte) 1;
        }
        if (index == 2) {
            Object[] objects = {"", ""};
            TokenPayload tokenPayload = DEFAULT_INSTANCE;
            return newMessageInfo(tokenPayload, "", objects);
        }
        if (index == 3) {
            return new TokenPayload();
        }
        if (index == 4) {
            return new TokenPayloadBuilder(null);
        }
        // Ordinals with no branch here, 1 and 6, return null.
        if (index != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
