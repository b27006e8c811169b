package internal;

/**
 * Hands out the API key a client was set up with (ClientConfig).
 */
public interface ApiKeyProvider {
    String getApiKey();
}
