package o;

import java.security.cert.CertificateParsingException;

/**
 * Failure result wrapping one certificate parsing exception. Throwable keeps identity equality, so
 * two failures are equal only when they wrap the same exception instance.
 */
public final class CertificateParsingFailure extends MenuItemWrapperICS.InstrumentAction.Instrument {
    private final CertificateParsingException exception;

    public CertificateParsingFailure(CertificateParsingException certificateParsingException) {
        super();
        RuntimeChecks.checkParameterNotNull(certificateParsingException, "exception");
        this.exception = certificateParsingException;
    }

    public final CertificateParsingException exception() {
        return this.exception;
    }

    public final String toString() {
        return "Error parsing cert with: " + AbsActionBarView.$values((Exception) exception());
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CertificateParsingFailure) || !RuntimeChecks.areEqual(exception(), ((CertificateParsingFailure) obj).exception())) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return exception().hashCode();
    }
}
