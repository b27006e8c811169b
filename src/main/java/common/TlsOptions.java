/*
 * Holds mutable TLS options: trust-all and TLS-enabled flags, hostname verification, cipher suites
 * and protocols, preferences, certificate pins, engine and socket configurers, and a listener.
 * Protocols are checked, and default cipher suites filtered, by the TlsSupport given at
 * construction. copy duplicates every field shallowly, and withDefaults builds on copy to wrap a
 * non-default listener. The public array getters return clones, and lists are kept as unmodifiable
 * snapshots.
 */
package common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLSocket;

public final class TlsOptions {

  private final TlsSupport factory;
  /**
   * Not final, because the package setter and setDefaultCipherSuitesFor both replace it.
   */
  private String[] defaultCipherSuites;
  private String[] protocols;
  /**
   * The tlsEnabled and trustAll setters keep at most one of the two true, and both start false.
   */
  private boolean tlsEnabled = false;

  private boolean trustAll = false;
  private OptionsListener listener = WrappedListener.DEFAULT;
  private boolean verifyHostname = true;
  private String[] cipherSuites = CipherSuiteDefaults.SUITES;
  private String name;
  private List<Preference> preferences;
  private List<CertificatePin> certificatePins;

  private Configurer<SSLEngine> engineParams;
  private Configurer<SSLSocket> socketParams;

  private SessionInfo inner;

  TlsOptions(TlsSupport factory,
                                 String[] defaultCipherSuites,
                                 String[] protocols) {
    this.factory = factory;
    this.defaultCipherSuites = defaultCipherSuites;
    this.protocols = protocols;
  }

  /**
   * Returns null for null input, a shared empty list for empty input, and otherwise an
   * unmodifiable snapshot. For example, a two-element ArrayList yields an unmodifiable list of
   * those two elements that ignores later changes to the original.
   */
  private static <T> List<T> copyOf(Collection<T> collection) {
    return collection == null
        ? null
        : collection.isEmpty()
            ? Collections.emptyList()
            : Collections.unmodifiableList(new ArrayList<>(collection));
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setSocketParams(Configurer<SSLSocket> socketParams) {
    this.socketParams = socketParams;
  }

  public void setVerifyHostname(boolean verifyHostname) {
    this.verifyHostname = verifyHostname;
  }

  void setProtocolsInternal(String[] protocols) {
    this.protocols = protocols;
  }

  public String[] getCipherSuites() {
    // Cloned so callers cannot change the stored array.
    return cipherSuites.clone();
  }

  String[] getDefaultCipherSuites() {
    return defaultCipherSuites;
  }

  public List<Preference> getPreferences() {
    return copyOf(preferences);
  }

  String[] getProtocolsInternal() {
    return protocols;
  }

  public Collection<CertificatePin> getCertificatePins() {
    return copyOf(certificatePins);
  }

  public String[] getProtocolsCopy() {
    // A null protocols array, which the constructor and setProtocolsInternal accept, makes this
    // throw NullPointerException.
    return protocols.clone();
  }

  public boolean isTrustAll() {
    return trustAll;
  }

  public OptionsListener getListener() {
    return listener;
  }

  public void setPreferences(List<Preference> preferences) {
    this.preferences = copyOf(preferences);
  }

  public void setListener(OptionsListener listener) {
    this.listener = listener;
  }

  void setDefaultCipherSuites(String[] defaultCipherSuites) {
    this.defaultCipherSuites = defaultCipherSuites;
  }

  TlsOptions copy() {
    // Arrays, lists, configurers, the listener and inner are shared with the original rather than
    // cloned.
    TlsOptions copy = new TlsOptions(factory, defaultCipherSuites, protocols);
    copy.trustAll = this.trustAll;
    copy.verifyHostname = this.verifyHostname;
    copy.listener = this.listener;
    copy.name = this.name;
    copy.tlsEnabled = this.tlsEnabled;
    copy.certificatePins = this.certificatePins;
    copy.preferences = this.preferences;
    copy.cipherSuites = this.cipherSuites;
    copy.engineParams = this.engineParams;
    copy.socketParams = this.socketParams;
    copy.inner = this.inner;
    return copy;
  }

  public void setDefaultCipherSuitesFor(String[] defaultCipherSuites) {
    // Stores only the suites that the factory reports as supported.
    this.defaultCipherSuites = factory.filterSupported(defaultCipherSuites);
  }

  public boolean isTlsEnabled() {
    return tlsEnabled;
  }

  public Configurer<SSLEngine> getEngineParams() {
    return engineParams;
  }

  public String getName() {
    return name;
  }

  public Configurer<SSLSocket> getSocketParams() {
    return socketParams;
  }

  public boolean isVerifyHostname() {
    return verifyHostname;
  }

  public SessionInfo getInner() {
    return inner;
  }

  public void setCertificatePins(Collection<CertificatePin> certificatePins) {
    this.certificatePins = copyOf(certificatePins);
  }

  // Enabling one of trustAll and tlsEnabled clears the other.
  public void setTrustAll(boolean trustAll) {
    this.tlsEnabled = false;
    this.trustAll = trustAll;
  }

  public void setProtocols(String[] protocols) {
    // Checked before cloning, so a rejected array leaves the stored protocols unchanged.
    if (!factory.supportsProtocols(protocols))
      throw new IllegalArgumentException("'protocols' cannot be null, or contain unsupported protocols");
    this.protocols = protocols.clone();
  }

  public String[] getDefaultCipherSuitesCopy() {
    return this.defaultCipherSuites.clone();
  }

  /**
   * Returns a copy in which a listener other than the default one is wrapped.
   *
   * @return the new options.
   */
  TlsOptions withDefaults() {
    TlsOptions sc = copy();

    // Compared by identity, so only the shared default stays unwrapped. The wrapping happens on
    // the copy, which leaves this object's listener untouched.
    if (WrappedListener.DEFAULT != sc.listener) {
      sc.listener = new WrappedListener(sc.listener, true);
    }

    return sc;
  }

  public void setEngineParams(Configurer<SSLEngine> engineParams) {
    this.engineParams = engineParams;
  }

  public void setTlsEnabled(boolean tlsEnabled) {
    this.tlsEnabled = tlsEnabled;
    // trustAll is cleared even when tlsEnabled is set to false, so setTlsEnabled(false) turns both
    // flags off.
    this.trustAll = false;
  }

  public void setCipherSuites(String[] cipherSuites) {
    // Cloned on the way in, so later edits to the caller's array have no effect. A null array
    // throws NullPointerException.
    this.cipherSuites = cipherSuites.clone();
  }
}
