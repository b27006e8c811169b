package o;

import javax.net.ssl.X509ExtendedTrustManager;

interface IconProvider {
    /**
     * Supplies the X509ExtendedTrustManager used to check certificate chains.
     */
    X509ExtendedTrustManager trustManager();
}
