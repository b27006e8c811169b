/*
 * Exposes a BouncyCastle extended trust manager as a plain X509TrustManager, forwarding each check
 * and issuer query to it. getTrustManager gives callers that know TrustManagerHolder the original
 * instance back.
 */
package o;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

import org.bouncycastle.jsse.BCX509ExtendedTrustManager;

class TrustManagerWrapper implements X509TrustManager, TrustManagerHolder {
    final BCX509ExtendedTrustManager delegate;

    TrustManagerWrapper(BCX509ExtendedTrustManager baseTrustManager) {
        this.delegate = baseTrustManager;
    }

    @Override // javax.net.ssl.X509TrustManager
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // A rejected chain surfaces as the delegate's CertificateException; this class adds no
        // checks of its own.
        this.delegate.checkClientTrusted(chain, authType);
    }

    @Override // javax.net.ssl.X509TrustManager
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        this.delegate.checkServerTrusted(chain, authType);
    }

    @Override // javax.net.ssl.X509TrustManager
    public X509Certificate[] getAcceptedIssuers() {
        return this.delegate.getAcceptedIssuers();
    }

    @Override // app.TrustManagerHolder
    public BCX509ExtendedTrustManager getTrustManager() {
        return this.delegate;
    }
}
