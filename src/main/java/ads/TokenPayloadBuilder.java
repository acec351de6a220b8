package ads;

import com.google.protobuf.GeneratedMessageLite;

// Builder of TokenPayload; the constructor's argument is the generated code's unused access marker.
public final class TokenPayloadBuilder extends GeneratedMessageLite.Builder<TokenPayload, TokenPayloadBuilder> {
    TokenPayloadBuilder(Object unused) {
        // Starts from the shared default instance, so unset fields read as defaults.
        super(TokenPayload.getDefaultInstance());
    }
}
