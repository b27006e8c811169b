/*
 * Signs TLS data and verifies the result at once: bytes written to the output stream reach both a
 * signer and a verifier through a tee, and getSignature returns the signature only if the verifier
 * accepts it. Both Signature objects must already be initialised, one for signing and one for
 * verifying with the matching key, before any data is written.
 */
package o;

import java.io.IOException;
import java.io.OutputStream;
import java.security.Signature;
import java.security.SignatureException;

import org.bouncycastle.jcajce.io.OutputStreamFactory;
import org.bouncycastle.tls.TlsFatalAlert;
import org.bouncycastle.tls.crypto.TlsStreamSigner;
import org.bouncycastle.util.io.TeeOutputStream;

class VerifyingStreamSigner implements TlsStreamSigner {
    private final Signature signer;
    private final OutputStream stream;
    private final Signature verifier;

    VerifyingStreamSigner(Signature signer, Signature verifier) {
        // The tee sends every write to both, so signer and verifier see identical bytes in the
        // same order.
        this.stream = new TeeOutputStream(OutputStreamFactory.createStream(signer), OutputStreamFactory.createStream(verifier));
        this.signer = signer;
        this.verifier = verifier;
    }

    // Signs the data and checks the signature against the verifier; 80 is the internal_error alert.
    @Override
    public byte[] getSignature() throws IOException {
        try {
            // sign() resets the signer, so the bytes written so far count toward one signature
            // only.
            byte[] signature = this.signer.sign();
            if (this.verifier.verify(signature)) {
                return signature;
            }
            throw new TlsFatalAlert((short) 80);
        } catch (SignatureException e) {
            throw new TlsFatalAlert((short) 80, e);
        }
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        // The same tee stream is returned on every call.
        return this.stream;
    }
}
