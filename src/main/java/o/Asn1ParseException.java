/*
 * Represents a certificate-transparency verification result that failed because an IOException was
 * thrown while parsing the certificate's ASN.1. It wraps that exception and gives it value
 * semantics: equality and hash code both come from the wrapped exception, and the text form
 * appends its stack trace.
 */
package o;

import com.appmattus.certificatetransparency.SctVerificationResult;
import com.appmattus.certificatetransparency.internal.utils.ExceptionExtKt;

import java.io.IOException;

public final class Asn1ParseException extends SctVerificationResult.Invalid.FailedWithException {
    private final IOException cause;

    public Asn1ParseException(IOException iOException) {
        ParameterChecks.checkNotNull(iOException, "exception");
        this.cause = iOException;
    }

    public IOException getException() {
        return this.cause;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("Error during ASN.1 parsing of certificate with: ")
                .append(ExceptionExtKt.stringStackTrace((Exception) getException())).toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Asn1ParseException)) {
            return false;
        }
        Asn1ParseException asn1ParseException = (Asn1ParseException) obj;
        // Equality rests entirely on the wrapped exceptions. IOException keeps Object's identity
        // equality, so unless a subclass overrides equals, two results are equal only when they
        // wrap the same exception instance.
        if (!ParameterChecks.areEqual(getException(), asn1ParseException.getException())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return getException().hashCode();
    }
}
