package app;

/**
 * The type AuthRequestBuilderProvider names; it holds nothing of its own.
 */
public interface AuthRequestBuilder {
}
