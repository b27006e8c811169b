/*
 * Trust manager whose six check methods each throw CertificateException with the same message,
 * whatever the chain, auth type, socket or engine. Any handshake that verifies certificates
 * through it therefore fails. One shared instance is exposed through INSTANCE, and
 * getAcceptedIssuers reports no issuers.
 */
package o;

import java.net.Socket;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.X509ExtendedTrustManager;

import io.netty.util.internal.EmptyArrays;

/**
 * Trust manager that rejects every certificate because no X509TrustManager
 * implementation is available.
 */
final class UnavailableTrustManager extends X509ExtendedTrustManager {
  /**
   * This is the only instance, since the private constructor below prevents creation outside the
   * class.
   */
  static final X509ExtendedTrustManager INSTANCE = new UnavailableTrustManager();

  private UnavailableTrustManager() {

  }

  @Override
  public void checkClientTrusted(X509Certificate[] chain, String authType)
          throws CertificateException {
    throw new CertificateException("No X509TrustManager implementation available");
  }

  @Override
  public void checkServerTrusted(X509Certificate[] chain, String authType)
          throws CertificateException {
    throw new CertificateException("No X509TrustManager implementation available");
  }

  /**
   * The SSLEngine and Socket overloads inherited from X509ExtendedTrustManager reject in the same
   * way, so no entry point into this manager accepts a chain.
   */
  @Override
  public void checkClientTrusted(X509Certificate[] chain, String authType, SSLEngine engine)
          throws CertificateException {
    throw new CertificateException("No X509TrustManager implementation available");
  }

  @Override
  public void checkClientTrusted(X509Certificate[] chain, String authType, Socket socket)
          throws CertificateException {
    throw new CertificateException("No X509TrustManager implementation available");
  }

  @Override
  public void checkServerTrusted(X509Certificate[] chain, String authType, Socket socket)
          throws CertificateException {
    throw new CertificateException("No X509TrustManager implementation available");
  }

  @Override
  public void checkServerTrusted(X509Certificate[] chain, String authType, SSLEngine engine)
          throws CertificateException {
    throw new CertificateException("No X509TrustManager implementation available");
  }

  @Override
  public X509Certificate[] getAcceptedIssuers() {
    // The same shared empty array is returned on every call.
    return EmptyArrays.EMPTY_X509_CERTIFICATES;
  }
}
