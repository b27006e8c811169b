package o;

import java.io.IOException;

public final class Asn1ParseException extends CertificateParseResult.Failure.Reason {
    private final IOException cause;

    public Asn1ParseException(IOException iOException) {
        // A null cause is refused here, which hashCode() relies on.
        ParameterChecks.checkNotNull(iOException, "exception");
        this.cause = iOException;
    }

    public IOException getCause() {
        return this.cause;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("Error during ASN.1 parsing of certificate with: ")
                .append(ExceptionMessages.describe((Exception) getCause())).toString();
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
        // IOException does not override equals. Two instances are therefore equal only when they
        // wrap the same exception object.
        if (!ParameterChecks.areEqual(getCause(), asn1ParseException.getCause())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return getCause().hashCode();
    }
}
