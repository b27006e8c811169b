/*
 * Converts the GraphQL Date scalar: encode writes a UTC string with millisecond precision, and
 * decode reads either that string or a numeric epoch-millisecond value.
 */
package o

import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The GraphQL Date scalar: an ISO-8601 UTC timestamp (or epoch millis) read as a Date. */
class DateAdapter : CustomTypeAdapter<Date> {
    override fun decode(value: CustomTypeValue<*>): Date {
        val raw = value.value
        // A number such as 0 becomes the epoch without any parsing.
        if (raw is Number) return Date(raw.toLong())
        return format().parse(raw.toString()) ?: throw IllegalArgumentException("Bad date: $raw")
    }

    override fun encode(value: Date): CustomTypeValue<*> =
        CustomTypeValue.GraphQLString(format().format(value))

    /**
     * Builds a new formatter per call, because SimpleDateFormat is not thread-safe.
     */
    private fun format() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
}
