package app;

public final class LogListTooLarge extends LogListResult.Failure {
    private LogListTooLarge() {
    }

    @Override
    public String toString() {
        return "log-list.json is too large";
    }

    public static final LogListTooLarge INSTANCE = new LogListTooLarge();
}
