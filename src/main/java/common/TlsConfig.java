/*
 * Holds an immutable set of TLS settings: key and trust manager factories, cipher suite and
 * protocol option sets, a timeout and a hostname verifier. Two configs are equal when all six
 * fields are equal. DEFAULT is built once in the static initializer with no factories or option
 * sets, a timeout of 10000, and a verifier chosen by probing the platform.
 */
package common;

import java.util.Objects;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.TrustManagerFactory;

public class TlsConfig {

  /**
   * Assigned in the static block after the verifier probe, because its value depends on the
   * probe's result.
   */
  static final TlsConfig DEFAULT;
  static {
    HostnameVerifier defaultHostnameVerifier = null;
    try {
      // Where endpoint identification is available, no explicit verifier is set;
      // otherwise the platform's default verifier is used.
      new SSLParameters().setEndpointIdentificationAlgorithm("HTTPS");
    } catch (NoSuchMethodError ignored) {
      // Reached only when the SSLParameters method is absent at run time, which shows up as
      // NoSuchMethodError rather than as a compile error.
      defaultHostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
    }

    // With endpoint identification available the verifier stays null; otherwise it is the
    // HttpsURLConnection default.
    DEFAULT = new TlsConfig(null, null, null, null, 10000, defaultHostnameVerifier);
  }

  private final KeyManagerFactory instance;
  private final TrustManagerFactory trustManagerFactory;
  private final OptionSet<String> cipherSuites;
  private final OptionSet<String> protocols;
  private final int timeout;
  private final HostnameVerifier hostnameVerifier;

  TlsConfig(KeyManagerFactory instance, TrustManagerFactory trustManagerFactory,
                            OptionSet<String> cipherSuites,
                            OptionSet<String> protocols,
                            int timeout,
                            HostnameVerifier hostnameVerifier) {
    this.instance = instance;
    this.trustManagerFactory = trustManagerFactory;
    this.cipherSuites = cipherSuites;
    this.protocols = protocols;
    this.timeout = timeout;
    this.hostnameVerifier = hostnameVerifier;
  }

  public KeyManagerFactory getInstance() {
    return instance;
  }

  public TrustManagerFactory getTrustManagerFactory() {
    return trustManagerFactory;
  }

  public OptionSet<String> getCipherSuites() {
    return cipherSuites;
  }

  public OptionSet<String> getProtocols() {
    return protocols;
  }

  /**
   * Widened from the stored int, so the result always lies within the int range.
   */
  public long getTimeout() {
    return timeout;
  }

  public HostnameVerifier getHostnameVerifier() {
    return hostnameVerifier;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // instanceof also rejects null, and it lets a subclass compare equal when the six fields
    // match.
    if (!(o instanceof TlsConfig)) return false;
    TlsConfig values = (TlsConfig) o;
    return Objects.equals(instance, values.instance)
        && Objects.equals(trustManagerFactory, values.trustManagerFactory)
        && Objects.equals(cipherSuites, values.cipherSuites)
        && Objects.equals(protocols, values.protocols)
        && timeout == values.timeout
        && Objects.equals(hostnameVerifier, values.hostnameVerifier);
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields that equals compares, with the multiply-by-31 chain, so equal
    // configs hash alike. Null fields add 0 through Objects.hashCode.
    int result = Objects.hashCode(instance);
    result = 31 * result
        + Objects.hashCode(trustManagerFactory);
    result = 31 * result + Objects.hashCode(cipherSuites);
    result = 31 * result + Objects.hashCode(protocols);
    // timeout adds its int value directly, so configs that differ only by timeout 1 against 2
    // differ by exactly 31 in the hash.
    result = 31 * result + timeout;
    result = 31 * result + Objects.hashCode(hostnameVerifier);
    return result;
  }

}
