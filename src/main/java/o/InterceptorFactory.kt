package o

import okhttp3.Interceptor

object InterceptorFactory {
    @JvmStatic
    fun create(init: InterceptorBuilder.() -> Unit): Interceptor {
        // Each call configures a fresh builder with init and then builds it.
        return InterceptorBuilder().also(init).build()
    }
}
