/*
 * Creates an HttpLoggingInterceptor that logs headers and full bodies.
 */
package o

import okhttp3.logging.HttpLoggingInterceptor

object LoggingProvider: () -> HttpLoggingInterceptor {
    override fun invoke() = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
}
