/*
 * Builds, on first access, the single OkHttp client and the Apollo-backed GraphQL interface used
 * for network calls. The client has 60-second connect, read and write timeouts, and an interceptor
 * that stamps device headers once the application is known. It also gets a response cache from
 * CacheHolder and a TLS socket factory paired with the platform's default X509 trust manager. If
 * TLS setup fails, the error is printed and the client keeps OkHttp's default socket settings.
 */
package o

import android.content.Context
import java.security.KeyStore
import java.util.Arrays
import java.util.concurrent.TimeUnit
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request

@Suppress("ObjectPropertyName")
object NetworkClient {

    private val graphQlInterfaceLazy = lazy<GraphQlInterface> {
        ApolloPaymentApi(client())
    }

    private fun client(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(60L, TimeUnit.SECONDS)
        .readTimeout(60L, TimeUnit.SECONDS)
        .writeTimeout(60L, TimeUnit.SECONDS)
        .addInterceptor(
            Interceptor { chain ->
                val originalRequest = chain.request()
                // Once the application is known, the request's headers are replaced by the device headers.
                val request: Request =
                    originalRequest.newBuilder().method(originalRequest.method, originalRequest.body)
                        .apply {
                            // When AppHolder.application is null, the rebuilt request keeps its
                            // original headers.
                            AppHolder.application?.also { application ->
                                this.headers(defaultHeaders(application).toHeaders())
                            }
                        }.build()

                chain.proceed(request)
            }
        )
        .cache(
            CacheHolder.instance.createCache()
        )
        .apply {
            // trustManager() returns null on failure, so the !! throws; the catch prints the error
            // and no custom socket factory is set.
            try {
                val trustManager = trustManager()

                sslSocketFactory(
                    /* sslSocketFactory = */ TlsSocketFactory(),
                    /* trustManager = */ trustManager!!,
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        .build()

    /**
     * X-App-Version-Name strips the dots, so 6.0.6 becomes 606. hashMapOf gives the headers no
     * fixed order.
     */
    private fun defaultHeaders(context: Context) = hashMapOf(
        "device" to "Android",
        "deviceId" to DeviceInfo.deviceId(),
        "X-Resolution" to DeviceInfo.resolution(context),
        "X-Manufacturer" to DeviceInfo.manufacturer,
        "X-OS-Version" to DeviceInfo.osVersion,
        "X-OS-Type" to "Android",
        "X-App-Version-Name" to "6.0.6".replace(".", ""),
        "app_version" to "6.0.6",
        "Accept" to "application/json",
        "version" to "44",
        "user-agent" to DeviceInfo.userAgent
    )

    private fun trustManager(): X509TrustManager? {
        return try {
            val trustManagerFactory = TrustManagerFactory.getInstance(
                TrustManagerFactory.getDefaultAlgorithm()
            )
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers = trustManagerFactory.trustManagers
            // Throws IllegalStateException unless there is exactly one X509 trust manager; the
            // catch below turns that into null.
            check(trustManagers.size == 1 && trustManagers[0] is X509TrustManager) {
                "Unexpected default trust managers:" + Arrays.toString(
                    trustManagers
                )
            }
            trustManagers[0] as X509TrustManager
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    val graphQlInterface: GraphQlInterface get() = graphQlInterfaceLazy.value
}
