/*
 * Singleton failed SCT verification result for a chain that lacks its certificate's issuer; the
 * private constructor keeps INSTANCE the only one.
 */
package o;

import com.appmattus.certificatetransparency.SctVerificationResult;

public final class MissingIssuer extends SctVerificationResult.Invalid.Failed {

    public static final MissingIssuer INSTANCE = new MissingIssuer();

    @Override
    public String toString() {
        return "Chain with PreCertificate or Certificate must contain issuer";
    }

    private MissingIssuer() {
    }
}
