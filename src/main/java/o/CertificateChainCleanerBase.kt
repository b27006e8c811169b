/*
 * Builds, on first use, a certificate chain cleaner from the given trust manager, or else the
 * platform default X509 trust manager, through the custom factory when one is set and the library
 * default otherwise.
 */
package o

import com.appmattus.certificatetransparency.chaincleaner.CertificateChainCleaner
import com.appmattus.certificatetransparency.chaincleaner.CertificateChainCleanerFactory
import java.security.KeyStore
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

open class CertificateChainCleanerBase(
    crlSet: Set<Any> = emptySet(),
    private val factory: CertificateChainCleanerFactory? = null,
    trustManager: X509TrustManager? = null
) {

    private val certificateChainCleaner by lazy {
        val localTrustManager = trustManager ?: TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply {
            // A null KeyStore loads the platform's default trusted certificates.
            init(null as KeyStore?)
        }.trustManagers.first { it is X509TrustManager } as X509TrustManager

        factory?.get(localTrustManager) ?: CertificateChainCleaner.get(localTrustManager)
    }
}
