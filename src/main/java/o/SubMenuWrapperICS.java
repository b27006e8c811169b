package o;

public final class SubMenuWrapperICS {
    public static final boolean isSizeLimitExceeded(Exception exc) {
        addCancellationSignal.InstrumentAction(exc, "<this>");
        String message = exc.getMessage();
        // An exception without a message never counts as exceeding the size limit.
        if (message != null) {
            return FragmentManager$OpGenerator.values(message, "InputStream exceeded maximum size", false, 2);
        }
        return false;
    }
}
