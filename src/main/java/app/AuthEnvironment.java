package app;

/**
 * The sign-in environment app.AppRegion reports; it names only the production stage.
 */
public final class AuthEnvironment {
    private AuthEnvironment() {
    }

    public enum Stage {
        PROD,
    }
}
