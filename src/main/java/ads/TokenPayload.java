package ads;

public final class TokenPayload extends LiteMessage<TokenPayload, TokenPayloadBuilder> implements MessageView {
    private int version;
    private ByteChunk token = ByteChunk.EMPTY;
    private static final TokenPayload DEFAULT_INSTANCE = new TokenPayload();

    static {
        LiteMessage.registerDefaultInstance(TokenPayload.class, DEFAULT_INSTANCE);
    }

    public static void clearVersion(TokenPayload message) {
        message.version = 0;
    }

    public static void setToken(TokenPayload message, ByteChunk token) {
        message.token = token;
    }

    public static TokenPayloadBuilder newBuilder() {
        return (TokenPayloadBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final int getVersion() {
        return this.version;
    }

    public final ByteChunk getToken() {
        return this.token;
    }

    public static TokenPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TokenPayload parseFrom(ByteChunk bytes, ParseRegistry registry) {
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
            Object[] objects = {"", ""};
            TokenPayload tokenPayload = DEFAULT_INSTANCE;
            return new MessageInfo(tokenPayload, "", objects);
        }
        if (index == 3) {
            return new TokenPayload();
        }
        if (index == 4) {
            return new TokenPayloadBuilder(null);
        }
        if (index != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
