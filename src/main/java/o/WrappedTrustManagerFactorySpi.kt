/*
 * Backs a TrustManagerFactory whose init calls go straight to the factory held by
 * TrustManagerFactoryHolder.
 */
package o

import java.security.KeyStore
import javax.net.ssl.ManagerFactoryParameters
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactorySpi
import javax.net.ssl.X509TrustManager

/**
 * Delegates to the factory from [TrustManagerFactoryHolder] and wraps each of its
 * X509 trust managers with the holder's configuration.
 */
class WrappedTrustManagerFactorySpi : TrustManagerFactorySpi() {
  /**
   * Holds the first non-null manager array, so later init calls do not change what
   * engineGetTrustManagers returns.
   */
  private var validator: Array<TrustManager>? = null

  override fun engineInit(keyStore: KeyStore?) {
    TrustManagerFactoryHolder.getFactory()?.init(keyStore)
  }

  override fun engineInit(spec: ManagerFactoryParameters?) {
    TrustManagerFactoryHolder.getFactory()?.init(spec)
  }

  /**
   * When the holder has no factory, an empty array is returned and nothing is cached, so the next
   * call looks up the factory again.
   */
  override fun engineGetTrustManagers(): Array<TrustManager> =
    validator ?: TrustManagerFactoryHolder.getFactory()?.trustManagers?.map { original ->
      if (original is X509TrustManager) {
        X509TrustManagerWrapper.wrap(
          original,
          TrustManagerFactoryHolder.getConfig(),
        )
      } else {
        original
      }
    }?.toTypedArray().also {
      validator = it
    } ?: emptyArray()
}
