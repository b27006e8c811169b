/*
 * Represents a TLS certificate status request of type 1 carrying an OCSPStatusRequest. parse reads
 * one unsigned byte for the type, then the OCSP body. encode writes them back in the same order.
 */
package internal;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.bouncycastle.tls.OCSPStatusRequest;
import org.bouncycastle.tls.TlsFatalAlert;
import org.bouncycastle.tls.TlsUtils;

public class StatusRequestMessage {

    protected Object request;
    protected short statusType;

    public StatusRequestMessage(short statusType, Object request) {
        // isValidRequest throws for any type other than 1 by itself. So this branch is reached
        // only for type 1 with a request that is not an OCSPStatusRequest.
        if (!isValidRequest(statusType, request)) {
            throw new IllegalArgumentException("'request' is not an instance of the correct type");
        }
        this.statusType = statusType;
        this.request = request;
    }

    // Only status type 1 is supported.
    protected static boolean isValidRequest(short statusType, Object request) {
        if (statusType != 1) {
            throw new IllegalArgumentException("'statusType' is an unsupported CertificateStatusType");
        }
        return request instanceof OCSPStatusRequest;
    }

    public static StatusRequestMessage parse(InputStream inputStream) throws IOException {
        // The type is a single unsigned byte read from the stream.
        short statusType = TlsUtils.readUint8(inputStream);
        if (statusType != 1) {
            // An unknown type raises a fatal TLS alert before any request body is read. The stream
            // is left just past the type byte.
            throw new TlsFatalAlert((short) 50);
        }
        // OCSPStatusRequest.parse consumes the rest of the request from the same stream.
        return new StatusRequestMessage(statusType, OCSPStatusRequest.parse(inputStream));
    }

    public void encode(OutputStream outputStream) throws IOException {
        // The type byte goes first, matching the order in which parse reads it.
        TlsUtils.writeUint8(this.statusType, outputStream);
        // The cast holds because the constructor accepts only OCSPStatusRequest for type 1. The
        // other branch runs only if statusType is changed after construction.
        if (this.statusType == 1) {
            ((OCSPStatusRequest) this.request).encode(outputStream);
            return;
        }
        throw new TlsFatalAlert((short) 80);
    }
}
