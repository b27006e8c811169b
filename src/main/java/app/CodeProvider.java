package app;

/**
 * The type CodeProviderDefaults names; it holds only what that caller calls.
 */
public interface CodeProvider {
    int getCode();
}
