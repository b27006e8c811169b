/*
 * Reports a failed SCT check whose cause is a SignatureException and keeps that exception for
 * inspection and reporting.
 */
package common;

import java.security.SignatureException;

import com.appmattus.certificatetransparency.SctVerificationResult;
import com.appmattus.certificatetransparency.internal.utils.ExceptionExtKt;

public final  class SctSignatureFailure extends SctVerificationResult.Invalid.FailedWithException
{
    private final SignatureException exception;
    
    public SctSignatureFailure(final SignatureException exception) {
        Checks.checkNotNullParameter(exception, "exception");
        this.exception = exception;
    }
    
    public final SignatureException getException() {
        return this.exception;
    }
    
    @Override
    public String toString() {
        // The message appends the wrapped exception's full stack trace as a string.
        return "Signature object not properly initialized or signature from SCT is improperly encoded with: " + ExceptionExtKt.stringStackTrace(this.getException());
    }
    
    @Override
    public boolean equals(final Object o) {
        // Equality defers to the wrapped exception, and Throwable does not override equals, so two
        // failures match only when they hold the same exception instance.
        return this == o || (o instanceof SctSignatureFailure && Checks.areEqual(this.getException(), ((SctSignatureFailure)o).getException()));
    }
    
    @Override
    public int hashCode() {
        return this.getException().hashCode();
    }
}
