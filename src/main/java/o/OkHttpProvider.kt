/*
 * Builds ApiClient's OkHttp client with a pass-through interceptor, a timeout on the whole call
 * and no retries or redirects. When a default trust manager exists, the client also gets
 * TlsSocketFactory.
 */
package o

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import o.TlsSocketFactory as ClientSslSocketFactory

class OkHttpProvider(private val callTimeOut: Long, private val owner: ApiClient): () -> OkHttpClient {
    override fun invoke(): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(PassThroughInterceptor())
            .callTimeout(callTimeOut, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(false)
            .apply {
                try {
                    // If the trust manager is null the call is skipped, and any exception is only
                    // printed, so the client keeps OkHttp's default socket factory.
                    ApiClient.defaultTrustManager()?.let {
                        sslSocketFactory(
                                ClientSslSocketFactory(),
                                it

                        )

                    }
                } catch (e: Exception) {
                    e.printStackTrace()

                }
            }.followRedirects(false)
            .build()

    }

    class PassThroughInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain) =
                chain.proceed(chain.request().newBuilder().build())
    }

}
