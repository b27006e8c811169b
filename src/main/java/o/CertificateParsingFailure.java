/*
 * Reports that an SCT verification failed because a certificate could not be parsed. It wraps the
 * CertificateParsingException, bases equality and hash code on that exception, and includes the
 * exception's stack trace as text in toString.
 */
package o;

import com.appmattus.certificatetransparency.SctVerificationResult;
import com.appmattus.certificatetransparency.internal.utils.ExceptionExtKt;

import java.security.cert.CertificateParsingException;

public final class CertificateParsingFailure extends SctVerificationResult.Invalid.FailedWithException {
    private final CertificateParsingException exception;

    public CertificateParsingFailure(CertificateParsingException certificateParsingException) {
        super();
        RuntimeChecks.checkParameterNotNull(certificateParsingException, "exception");
        this.exception = certificateParsingException;
    }

    public final CertificateParsingException getException() {
        return this.exception;
    }

    public final String toString() {
        return "Error parsing cert with: " + ExceptionExtKt.stringStackTrace((Exception) getException());
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two failures are equal only when RuntimeChecks.areEqual finds their wrapped exceptions
        // equal.
        if (!(obj instanceof CertificateParsingFailure) || !RuntimeChecks.areEqual(getException(), ((CertificateParsingFailure) obj).getException())) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Hashing the wrapped exception keeps hashCode consistent with equals, which compares that
        // same exception.
        return getException().hashCode();
    }
}
