/*
 * A contract for a pluggable TLS provider. isAvailable and isSupported report whether the adapter
 * can handle a socket. configureTls prepares a socket for a hostname and protocol list, and
 * selectedProtocol reads back the chosen protocol. Fallback supplies default answers about socket
 * factories.
 */
package app;

import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Protocol;

public interface TlsSocketAdapter {

    boolean isAvailable();

    boolean isSupported(SSLSocket sslSocket);

    boolean matchesSocketFactory(SSLSocketFactory sslSocketFactory);

    void configureTls(SSLSocket sslSocket, String hostname, List<? extends Protocol> protocols);

    X509TrustManager trustManager(SSLSocketFactory sslSocketFactory);

    String selectedProtocol(SSLSocket sslSocket);

    /** Default results for adapters that cannot inspect a socket factory. */
    final class Fallback {
        public static X509TrustManager trustManager(final SSLSocketFactory sslSocketFactory) {
            NullChecks.checkNotNullParameter(sslSocketFactory, "sslSocketFactory");
            // Rejects a null factory; otherwise it always reports no trust manager.
            return null;
        }

        public static boolean matchesSocketFactory(SSLSocketFactory sslSocketFactory) {
            NullChecks.checkNotNullParameter(sslSocketFactory, "sslSocketFactory");
            return false;
        }

    }

}
