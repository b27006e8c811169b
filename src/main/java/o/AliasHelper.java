package o;

import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509KeyManager;

/**
 * Looks an alias up in a key manager (KeyManagerWrapper's selection of the alias chosen for a key
 * type).
 */
final class AliasHelper {
    private AliasHelper() {
    }

    /**
     * The alias's private key and certificate chain for the key type; null when there is no alias,
     * or the manager holds no private key or no chain for it.
     */
    static SelectedAlias findAlias(X509KeyManager keyManager, String keyType, String alias) {
        if (keyManager == null || alias == null) {
            return null;
        }
        PrivateKey privateKey = keyManager.getPrivateKey(alias);
        X509Certificate[] chain = keyManager.getCertificateChain(alias);
        if (privateKey == null || chain == null || chain.length == 0) {
            return null;
        }
        return new SelectedAlias(keyType, alias, privateKey, chain);
    }
}
