/*
 * Static null checks for a message string and a throwable, each passing the parameter's name on to
 * ParameterChecks; the one shared instance is built in the static initializer.
 */
package common;

public final class CallbackAssertions {

    public static final CallbackAssertions INSTANCE;

    private CallbackAssertions() {
    }

    public static void checkMessage(String msg) {
        ParameterChecks.checkNotNullParameter((Object) msg, "msg");
    }

    /**
     * Checks the throwable argument.
     */
    public static void checkThrowable(Throwable throwable) {
        ParameterChecks.checkNotNullParameter(throwable, "throwable");
    }

    static {
        CallbackAssertions throwableAssertion = new CallbackAssertions();
        INSTANCE = throwableAssertion;
    }
}
