/*
 * LogListResult.Invalid value saying that log-list.sig could not be loaded. It keeps the exception
 * that caused this. Equality compares that exception through ExpressionChecks.InstrumentAction,
 * hashCode uses its hash, and toString includes its stack trace.
 */
package o;

import com.appmattus.certificatetransparency.internal.utils.ExceptionExtKt;
import com.appmattus.certificatetransparency.loglist.LogListResult;

public final class MenuPopup implements LogListResult.Invalid
{
    private final Exception exception;
    
    public MenuPopup(final Exception ex) {
        super();
        this.exception = ex;
    }
    
    @Override
    public String toString() {
        return "log-list.sig failed to load with " + ExceptionExtKt.stringStackTrace(this.exception);
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MenuPopup)) {
            return false;
        }
        final MenuPopup menuPopup = (MenuPopup)o;
        return ExpressionChecks.InstrumentAction(this.exception, menuPopup.exception);
    }
    
    @Override
    public int hashCode() {
        return this.exception.hashCode();
    }
}
