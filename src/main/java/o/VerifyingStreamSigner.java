package o;

import java.io.IOException;
import java.io.OutputStream;
import java.security.Signature;
import java.security.SignatureException;

import o.NavOptionsBuilderKt;
import org.bouncycastle.tls.TlsFatalAlert;

/**
 * Every byte written reaches both signer and verifier. A signature is released only after it
 * verifies over exactly the same data.
 */
class VerifyingStreamSigner implements StreamSigner {
    private final Signature signer;
    private final OutputStream stream;
    private final Signature verifier;

    VerifyingStreamSigner(Signature signer, Signature verifier) {
        this.stream = new DualOutputStream(NavOptionsBuilderKt.values(signer), NavOptionsBuilderKt.values(verifier));
        this.signer = signer;
        this.verifier = verifier;
    }

    // Signs the data and checks the signature against the verifier; 80 is the internal_error alert.
    @Override
    public byte[] sign() throws IOException {
        try {
            byte[] signature = this.signer.sign();
            if (this.verifier.verify(signature)) {
                return signature;
            }
            // A signature that fails its own check is never returned.
            throw new TlsFatalAlert((short) 80);
        } catch (SignatureException e) {
            throw new TlsFatalAlert((short) 80, e);
        }
    }

    @Override
    public OutputStream outputStream() throws IOException {
        return this.stream;
    }
}
