/*
 * Configuration callback for a certificate transparency interceptor builder that leaves every
 * builder setting unchanged.
 */
package o

import com.appmattus.certificatetransparency.CTInterceptorBuilder

object InterceptorBuilderInit : (CTInterceptorBuilder) -> Unit {
    override fun invoke(p1: CTInterceptorBuilder) {}
}
