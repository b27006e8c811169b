/*
 * Builds a Retrofit client with a Gson converter on top of an OkHttp client, and creates each
 * piece only when it is first read. Reading retrofit pulls in gsonFactory, gson and okHttp in that
 * order. OkHttpProvider builds okHttp with the call timeout. The companion looks up the platform's
 * default X509 trust manager, which OkHttpProvider uses for its TLS setup.
 */
package o

import android.content.Context
import com.google.gson.Gson
import java.security.KeyStore
import javax.inject.Inject
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

public class ApiClient @Inject constructor(
    context: Context,
    val baseUrl: String,
    callTimeOut: Long
) {
    val gson: Gson by lazy(GsonProvider)
    private val gsonFactory: GsonConverterFactory by lazy { GsonConverterFactory.create(gson) }
    val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(gsonFactory)
            .client(okHttp)
            .build()
    }
    /**
     * Declaring this after retrofit works because lazy waits until the first read to create it.
     */
    val okHttp: OkHttpClient by lazy(OkHttpProvider(callTimeOut, this))

    init {
        // The logging interceptor is only wrapped lazily; it is never attached to the client.
        lazy(LoggingProvider)

    }

    companion object {
        fun defaultTrustManager(): X509TrustManager? {
            return findDefaultTrustManager()
        }


        private fun findDefaultTrustManager(): X509TrustManager? {
            return try {


                val trustManagerFactory = TrustManagerFactory
                        .getInstance(TrustManagerFactory.getDefaultAlgorithm())
                // A null KeyStore makes the factory use the system default trust store, and the
                // cast selects the KeyStore overload of init.
                trustManagerFactory.init(null as KeyStore?)
                val trustManagers = trustManagerFactory.trustManagers
                // If there is not exactly one X509TrustManager, this throws IllegalStateException,
                // and the catch below turns that into null.
                check(trustManagers.size == 1 && trustManagers[0] is X509TrustManager) {
                    "Unexpected default trust managers:" +
                            trustManagers.contentToString()
                }
                trustManagers[0] as X509TrustManager

            } catch (e: Exception) {
                e.printStackTrace()
                null

            }

        }
    }
}
