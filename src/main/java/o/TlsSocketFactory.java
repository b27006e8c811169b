/*
 * SSL socket factory built on a default TLS context that limits every SSL socket it returns to TLS
 * 1.1 and 1.2. Each createSocket overload delegates to the inner factory and passes the result
 * through enableTls, while the cipher-suite queries pass straight through.
 */
package o;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TlsSocketFactory extends SSLSocketFactory {
    private SSLSocketFactory delegate;

    public TlsSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext instance = SSLContext.getInstance("TLS");
        // Null arguments select the default key managers, trust managers and randomness source.
        instance.init(null, null, null);
        this.delegate = instance.getSocketFactory();
    }

    public String[] getDefaultCipherSuites() {
        return this.delegate.getDefaultCipherSuites();
    }

    public String[] getSupportedCipherSuites() {
        return this.delegate.getSupportedCipherSuites();
    }

    public Socket createSocket() throws IOException {
        return enableTls(this.delegate.createSocket());
    }

    /**
     * Layers TLS over an existing connected socket; the flag says whether closing the TLS socket
     * also closes the underlying one.
     */
    public Socket createSocket(Socket socket, String str, int i, boolean z) throws IOException {
        return enableTls(this.delegate.createSocket(socket, str, i, z));
    }

    public Socket createSocket(String str, int i) throws IOException, UnknownHostException {
        return enableTls(this.delegate.createSocket(str, i));
    }

    public Socket createSocket(String str, int i, InetAddress inetAddress, int localPort) throws IOException, UnknownHostException {
        return enableTls(this.delegate.createSocket(str, i, inetAddress, localPort));
    }

    public Socket createSocket(InetAddress inetAddress, int i) throws IOException {
        return enableTls(this.delegate.createSocket(inetAddress, i));
    }

    public Socket createSocket(InetAddress inetAddress, int i, InetAddress localAddress, int localPort) throws IOException {
        return enableTls(this.delegate.createSocket(inetAddress, i, localAddress, localPort));
    }

    private static Socket enableTls(Socket socket) {
        // Only SSLSockets are changed and null passes through; the array replaces the enabled
        // list, so other protocols such as TLSv1 end up off, and a name the platform doesn't
        // support makes setEnabledProtocols throw.
        if (socket != null && (socket instanceof SSLSocket)) {
            ((SSLSocket) socket).setEnabledProtocols(new String[]{"TLSv1.1", "TLSv1.2"});
        }
        return socket;
    }
}
