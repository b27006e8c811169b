package o;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import app.KeyAliasSelection;

/**
 * The key an alias stands for in a key manager, for the key type it was chosen for: the private
 * key and its certificate chain (AliasHelper.findAlias makes it).
 */
final class SelectedAlias implements KeyAliasSelection {
    final String keyType;
    final String alias;
    final PrivateKey privateKey;
    final X509Certificate[] certificateChain;

    SelectedAlias(String keyType, String alias, PrivateKey privateKey, X509Certificate[] certificateChain) {
        this.keyType = keyType;
        this.alias = alias;
        this.privateKey = privateKey;
        this.certificateChain = certificateChain;
    }
}
