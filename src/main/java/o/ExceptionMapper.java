package o;

/** Reports an error a caller chose not to throw. */
public final class ExceptionMapper {
    private ExceptionMapper() {
    }

    public static void onError(Throwable throwable) {
        AppLog.logError(throwable.getMessage(), throwable);
    }
}
