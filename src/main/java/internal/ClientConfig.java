/*
 * Holds an API key and exposes it through ApiKeyProvider. The constructor throws if the key is
 * null. Equality, hash code and toString all depend only on the key, so two configs with the same
 * key are interchangeable.
 */
package internal;

import kotlin.jvm.internal.Intrinsics;

public final class ClientConfig implements ApiKeyProvider {
    private final String apiKey;

    public ClientConfig(String apiKey) {
        Intrinsics.checkNotNull((Object) apiKey, "apiKey");
        this.apiKey = apiKey;
    }

    @Override
    public String getApiKey() {
        return this.apiKey;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClientConfig)) {
            return false;
        }
        ClientConfig config = (ClientConfig) other;
        // The double negation reduces to Intrinsics.areEqual on the two keys.
        return !(!Intrinsics.areEqual((Object) this.apiKey, (Object) config.apiKey));
    }

    @Override
    public int hashCode() {
        return this.apiKey.hashCode();
    }

    @Override
    public String toString() {
        return "ClientConfig(apiKey=" + this.apiKey + ')';
    }
}
