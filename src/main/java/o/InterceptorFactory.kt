/*
 * Builds an OkHttp interceptor from a certificate transparency builder after running the caller's
 * configuration block on it.
 */
package o

import com.appmattus.certificatetransparency.CTInterceptorBuilder
import okhttp3.Interceptor

object InterceptorFactory {
    @JvmStatic
    fun create(init: CTInterceptorBuilder.() -> Unit): Interceptor {
        return CTInterceptorBuilder().also(init).build()
    }
}
