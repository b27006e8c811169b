package o;

public final class LogListSignatureTooLarge extends LogListLoadResult.Failure {
    /**
     * Single shared instance, since this failure carries no data.
     */
    public static final LogListSignatureTooLarge INSTANCE = new LogListSignatureTooLarge();

    private LogListSignatureTooLarge() {
    }

    public final String toString() {
        return "log-list.sig is too large";
    }
}
