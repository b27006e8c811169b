/*
 * Tells whether an exception's message contains the size-limit phrase, matched case-sensitively; a
 * null message gives false.
 */
package o;

import kotlin.text.StringsKt;

public final class SubMenuWrapperICS {
    public static final boolean isSizeLimitExceeded(Exception exc) {
        ExpressionChecks.InstrumentAction(exc, "<this>");
        String message = exc.getMessage();
        if (message != null) {
            return StringsKt.contains(message, "InputStream exceeded maximum size", false);
        }
        return false;
    }
}
