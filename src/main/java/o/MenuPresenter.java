/*
 * LogListResult.Invalid value saying that signature verification failed. It wraps the
 * LogServerSignatureResult.Invalid that explains why. Two instances are equal when their wrapped
 * results match through ExpressionChecks.InstrumentAction, and hashCode and toString come from
 * that same result.
 */
package o;

import com.appmattus.certificatetransparency.loglist.LogListResult;
import com.appmattus.certificatetransparency.loglist.LogServerSignatureResult;

public final class MenuPresenter implements LogListResult.Invalid
{
    private final LogServerSignatureResult.Invalid signatureResult;
    
    public MenuPresenter(final LogServerSignatureResult.Invalid values) {
        super();
        this.signatureResult = values;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MenuPresenter)) {
            return false;
        }
        final MenuPresenter menuPresenter = (MenuPresenter)o;
        return ExpressionChecks.InstrumentAction(this.signatureResult, menuPresenter.signatureResult);
    }
    
    @Override
    public int hashCode() {
        return this.signatureResult.hashCode();
    }
    
    @Override
    public String toString() {
        return "SignatureVerificationFailed(signatureResult=" + this.signatureResult + ')';
    }
}
