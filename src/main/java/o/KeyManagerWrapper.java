/*
 * Adapts an X509ExtendedKeyManager to the AliasKeyManager base type by forwarding every key
 * manager call unchanged to the wrapped instance, so aliases, certificate chains and private keys
 * all come from it. The extra hook, buildSelection, works from the same delegate through
 * AliasHelper.findAlias.
 */
package o;

import java.net.Socket;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.X509ExtendedKeyManager;

final class KeyManagerWrapper extends app.AliasKeyManager {
    /**
     * Package-visible and final; the constructor stores its argument without checks, and every
     * method uses it.
     */
    final X509ExtendedKeyManager delegate;

    KeyManagerWrapper(X509ExtendedKeyManager x509ExtendedKeyManager) {
        this.delegate = x509ExtendedKeyManager;
    }

    @Override // javax.net.ssl.X509KeyManager
    public String chooseClientAlias(String[] keyTypes, Principal[] issuers, Socket socket) {
        // Arguments and results pass through untouched, and any exception thrown by the delegate
        // reaches the caller.
        return this.delegate.chooseClientAlias(keyTypes, issuers, socket);
    }

    @Override // javax.net.ssl.X509ExtendedKeyManager
    public String chooseEngineClientAlias(String[] keyTypes, Principal[] issuers, SSLEngine engine) {
        return this.delegate.chooseEngineClientAlias(keyTypes, issuers, engine);
    }

    @Override // javax.net.ssl.X509ExtendedKeyManager
    public String chooseEngineServerAlias(String keyType, Principal[] issuers, SSLEngine engine) {
        return this.delegate.chooseEngineServerAlias(keyType, issuers, engine);
    }

    @Override // javax.net.ssl.X509KeyManager
    public String chooseServerAlias(String keyType, Principal[] issuers, Socket socket) {
        return this.delegate.chooseServerAlias(keyType, issuers, socket);
    }

    @Override // javax.net.ssl.X509KeyManager
    public X509Certificate[] getCertificateChain(String alias) {
        return this.delegate.getCertificateChain(alias);
    }

    @Override // javax.net.ssl.X509KeyManager
    public String[] getClientAliases(String keyType, Principal[] issuers) {
        return this.delegate.getClientAliases(keyType, issuers);
    }

    @Override // javax.net.ssl.X509KeyManager
    public PrivateKey getPrivateKey(String alias) {
        return this.delegate.getPrivateKey(alias);
    }

    @Override // javax.net.ssl.X509KeyManager
    public String[] getServerAliases(String keyType, Principal[] issuers) {
        return this.delegate.getServerAliases(keyType, issuers);
    }

    @Override // app.KeyManagerBase
    protected SelectedAlias buildSelection(String first, String second) {
        // Hands the delegate and both strings to AliasHelper.findAlias and returns its
        // SelectedAlias as it is.
        return AliasHelper.findAlias(this.delegate, first, second);
    }
}
