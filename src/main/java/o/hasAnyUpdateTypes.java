package o;

import java.io.IOException;
import java.io.OutputStream;
import java.security.Signature;
import java.security.SignatureException;

import org.bouncycastle.tls.TlsFatalAlert;

/**
 * Signer that writes through a stream bound to the given Signature. Bytes written to valueOf() are
 * what InstrumentAction signs.
 */
class hasAnyUpdateTypes implements writeProfileForO {
    private final Signature signature;
    private final OutputStream outputStream;

    hasAnyUpdateTypes(Signature signature) {
        this.signature = signature;
        this.outputStream = NavOptionsBuilderKt.values(signature);
    }

    @Override
    public byte[] InstrumentAction() throws IOException {
        try {
            return signature.sign();
        } catch (SignatureException e) {
            // A signing failure becomes a fatal TLS alert 80 (internal_error).
            throw new TlsFatalAlert((short) 80, e);
        }
    }

    @Override
    public OutputStream valueOf() throws IOException {
        return outputStream;
    }
}
