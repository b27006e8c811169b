/*
 * Adapts a JCA Signature to the BouncyCastle TLS stream signer contract, with the constructor
 * building the one stream that feeds the signature.
 */
package o;

import java.io.IOException;
import java.io.OutputStream;
import java.security.Signature;
import java.security.SignatureException;

import org.bouncycastle.jcajce.io.OutputStreamFactory;
import org.bouncycastle.tls.TlsFatalAlert;
import org.bouncycastle.tls.crypto.TlsStreamSigner;

/**
 * Signer that writes through a stream bound to the given Signature. Bytes written to getOutputStream()
 * are what getSignature signs.
 */
class JcaTlsStreamSigner implements TlsStreamSigner {
    private final Signature signature;
    private final OutputStream outputStream;

    JcaTlsStreamSigner(Signature signature) {
        this.signature = signature;
        this.outputStream = OutputStreamFactory.createStream(signature);
    }

    @Override
    public byte[] getSignature() throws IOException {
        try {
            // A JCA sign call resets the Signature, so a second call here signs only the bytes
            // written after the first.
            return signature.sign();
        } catch (SignatureException e) {
            // Code 80 is the TLS internal_error alert, so a signing failure aborts the handshake.
            throw new TlsFatalAlert((short) 80, e);
        }
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        return outputStream;
    }
}
