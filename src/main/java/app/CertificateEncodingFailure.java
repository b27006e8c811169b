/*
 * Wraps an exception raised while encoding a certificate as an invalid SCT verification result, so
 * that it can be reported like other verification outcomes. Equality and hashing depend only on
 * the wrapped exception.
 */
package app;

import com.appmattus.certificatetransparency.SctVerificationResult;
import com.appmattus.certificatetransparency.internal.utils.ExceptionExtKt;

public final class CertificateEncodingFailure extends SctVerificationResult.Invalid.FailedWithException {
    private final Exception exception;

    public CertificateEncodingFailure(Exception exception) {
        super();
        Checks.checkNotNull((Object)exception, "exception");
        this.exception = exception;
    }

    public Exception getException() {
        return this.exception;
    }

    @Override
    public String toString() {
        // The message carries the whole stack trace of the wrapped exception as text, not just its
        // message.
        return "Certificate could not be encoded with: " + ExceptionExtKt.stringStackTrace(this.getException());
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CertificateEncodingFailure)) {
            return false;
        }
        CertificateEncodingFailure other = (CertificateEncodingFailure)object;
        // Two failures are equal exactly when their wrapped exceptions are equal. hashCode uses
        // that same exception, so the two stay consistent.
        boolean same = Checks.areEqual(this.getException(), other.getException());
        if (!same) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.getException().hashCode();
    }
}
