/*
 * Models a GraphQL response object with a required type name and an optional ad tag URL. The
 * nested Mapper reads both values from a response reader, and marshaller() writes them back, both
 * using the shared FIELDS array by index. Equality and hashing are value-based over the two
 * strings. The hash and the string form are computed on first use and cached.
 */
package app

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper as FieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as FieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader as FieldReader
import com.apollographql.apollo.api.internal.ResponseWriter as FieldWriter
import java.util.Collections

class GoogleCsai constructor(
    typename: String?,
    val adTagUrl: String?
) {
    /**
     * The field is declared non-null, so a null typename from the constructor or the Mapper cannot
     * be stored here.
     */
    internal val typename: String = NullChecks.checkNotNull<String>(typename, "__typename == null")

    @Transient
    @Volatile
    private var toStringCache: String? = null
    @Transient
    @Volatile
    private var hashCodeCache: Int = 0
    /**
     * This separate flag is needed because 0 is a legitimate hash result and cannot mark "not yet
     * computed".
     */
    @Transient
    @Volatile
    private var hashCodeComputed: Boolean = false

    fun marshaller(): FieldMarshaller {
        return object : FieldMarshaller {
            override fun marshal(writer: FieldWriter) {
                // FIELDS[0] and FIELDS[1] must keep the same order as in Mapper.read, or the
                // values would swap.
                writer.writeString(FIELDS[0], this@GoogleCsai.typename)
                writer.writeString(FIELDS[1], this@GoogleCsai.adTagUrl)
            }
        }
    }

    override fun toString(): String {
        if (toStringCache == null) {
            toStringCache = ("GoogleCSAI{"
                + "__typename=" + typename + ", "
                + "adTagUrl=" + adTagUrl
                + "}")
        }
        return toStringCache!!
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other is GoogleCsai) {
            var lhs___typename: String? = typename
            var rhs___typename: String? = other.typename
            // This is a null-safe comparison: when the left value is null, the two match only if
            // the right value is also null.
            var tmp_lhs = lhs___typename?.equals(rhs___typename) ?: (lhs___typename === rhs___typename)
            if (tmp_lhs) {
                var lhs_adTagUrl: String? = this.adTagUrl
                var rhs_adTagUrl: String? = other.adTagUrl
                var tmp_lhs2 = lhs_adTagUrl?.equals(rhs_adTagUrl) ?: (lhs_adTagUrl === rhs_adTagUrl)
                if (tmp_lhs2) {
                    return true
                }
            }
        }
        return false
    }

    override fun hashCode(): Int {
        if (!hashCodeComputed) {
            var h = 1
            // Example: h starts at 1 and becomes 1000003, is XORed with the typename hash, is
            // multiplied again (Int overflow wraps), then is XORed with the adTagUrl hash, or with
            // 0 when adTagUrl is null.
            h *= 1000003
            h = h xor typename.hashCode()
            h *= 1000003
            h = h xor (adTagUrl?.hashCode() ?: 0)
            hashCodeCache = h
            hashCodeComputed = true
        }
        return hashCodeCache
    }

    class Mapper : FieldMapper<GoogleCsai> {
        override fun map(reader: FieldReader): GoogleCsai {
            return read(reader)
        }

        companion object {
            @JvmStatic
            fun read(reader: FieldReader): GoogleCsai {
                // A missing typename reaches the constructor as null and meets the check on
                // typename there.
                val typename = reader.readString(FIELDS[0])
                val adTagUrl = reader.readString(FIELDS[1])
                return GoogleCsai(
                    typename = typename,
                    adTagUrl = adTagUrl
                )
            }
        }
    }

    companion object {
        /**
         * Each entry gives the response name, the field name, no arguments and a flag that is
         * false for the required __typename and true for the optional adTagUrl.
         */
        internal val FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString(
                "__typename",
                "__typename",
                null,
                false,
                Collections.emptyList()
            ),
            ResponseField.forString(
                "adTagUrl",
                "adTagUrl",
                null,
                true,
                Collections.emptyList()
            )
        )
    }
}
