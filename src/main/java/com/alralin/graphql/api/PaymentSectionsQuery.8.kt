package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class PaymentSectionsQuery(
        val id: String,
        val type: String
) : Query<PaymentSectionsQuery.Data, Data, Variables> {

    class Icon2(
            val __typename: String,
            val src: String
    ) {

        companion object {
            /**
             * Fields are read in RESPONSE_FIELDS order, and `!!` throws NullPointerException if
             * the response has null for either one, matching the non-nullable flag (`false`) in
             * their declarations.
             */
            operator fun invoke(reader: ResponseReader): Icon2 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val src = reader.readString(RESPONSE_FIELDS[1])!!
                return Icon2(__typename, src)
            }

            /**
             * The marshaller and the reader both address fields by index, so reordering this array
             * changes what both read and write.
             */
            private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null))
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Icon2 through Icon5 have identical fields, but this type check keeps an Icon2 from
            // ever equalling an Icon3, Icon4 or Icon5 with the same values.
            if (other !is Icon2) return false
            if (__typename != other.__typename) return false
            if (src != other.src) return false
            return true
        }

        override fun hashCode(): Int {
            // Combines the field hashes as 31 * h(__typename) + h(src). For example, hashes of 1
            // and 2 give 33. Int overflow simply wraps around.
            var result = __typename.hashCode()
            result = 31 * result + src.hashCode()
            return result
        }

        override fun toString(): String {
            return "Icon2(__typename=$__typename, src=$src)"
        }
    }

    class Icon3(
            val __typename: String,
            val src: String
    ) {

        companion object {
            operator fun invoke(reader: ResponseReader): Icon3 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val src = reader.readString(RESPONSE_FIELDS[1])!!
                return Icon3(__typename, src)
            }

            private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null))
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The type check keeps an Icon3 from equalling another icon class that has the same
            // values.
            if (other !is Icon3) return false
            if (__typename != other.__typename) return false
            if (src != other.src) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + src.hashCode()
            return result
        }

        override fun toString(): String {
            return "Icon3(__typename=$__typename, src=$src)"
        }
    }

    class Icon4(
            val __typename: String,
            val src: String
    ) {

        companion object {
            operator fun invoke(reader: ResponseReader): Icon4 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val src = reader.readString(RESPONSE_FIELDS[1])!!
                return Icon4(__typename, src)
            }

            private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null))
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The type check keeps an Icon4 from equalling another icon class that has the same
            // values.
            if (other !is Icon4) return false
            if (__typename != other.__typename) return false
            if (src != other.src) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + src.hashCode()
            return result
        }

        override fun toString(): String {
            return "Icon4(__typename=$__typename, src=$src)"
        }
    }

    class Icon5(
        val __typename: String,
        val src: String
    ) {

        companion object {
            operator fun invoke(reader: ResponseReader): Icon5 {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val src = reader.readString(RESPONSE_FIELDS[1])!!
                return Icon5(__typename, src)
            }

            private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("src", "src", null, false, null))
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], src)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The type check keeps an Icon5 from equalling another icon class that has the same
            // values.
            if (other !is Icon5) return false
            if (__typename != other.__typename) return false
            if (src != other.src) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + src.hashCode()
            return result
        }

        override fun toString(): String {
            return "Icon5(__typename=$__typename, src=$src)"
        }
    }

    class Option(
            val __typename: String,
            val asCardDetails: AsCardDetails?,
            val asNetbankingBanks: AsNetbankingBanks?,
            val asWalletDetails: AsWalletDetails?,
            val asUPIDetails: AsUPIDetails?
    ) {

        companion object {
            operator fun invoke(reader: ResponseReader): Option {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Each fragment read yields null unless __typename matches its type condition, so
                // at most one of the four fields is non-null.
                val asCardDetails = reader.values<AsCardDetails>(RESPONSE_FIELDS[1]) { reader ->
                    AsCardDetails(reader)
                }
                val asNetbankingBanks = reader.values<AsNetbankingBanks>(RESPONSE_FIELDS[2]) { reader ->
                    AsNetbankingBanks(reader)
                }
                val asWalletDetails = reader.values<AsWalletDetails>(RESPONSE_FIELDS[3]) { reader ->
                    AsWalletDetails(reader)
                }
                val asUPIDetails = reader.values<AsUPIDetails>(RESPONSE_FIELDS[4]) { reader ->
                    AsUPIDetails(reader)
                }
                // An Option whose __typename matches none of the four types keeps only __typename,
                // with every fragment field null.
                return Option(__typename, asCardDetails, asNetbankingBanks, asWalletDetails, asUPIDetails)
            }

            // Inline fragments, each applied only when __typename matches its type condition
            private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("CardDetails")))), ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("NetbankingBanks")))), ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("WalletDetails")))), ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("UPIDetails")))))
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Absent fragments pass null here, so only the fragment that was read gets written
                // back.
                writer.writeFragment(asCardDetails?.marshaller())
                writer.writeFragment(asNetbankingBanks?.marshaller())
                writer.writeFragment(asWalletDetails?.marshaller())
                writer.writeFragment(asUPIDetails?.marshaller())
            }
        }

        /**
         * Compares __typename and all four fragments. Two null fragments count as equal, which
         * matches the 0 that hashCode uses for them.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Option) return false
            if (__typename != other.__typename) return false
            if (asCardDetails != other.asCardDetails) return false
            if (asNetbankingBanks != other.asNetbankingBanks) return false
            if (asWalletDetails != other.asWalletDetails) return false
            if (asUPIDetails != other.asUPIDetails) return false
            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            // A null fragment adds 0 before the next multiply by 31. This keeps hashCode
            // consistent with equals, which treats two nulls as equal.
            result = 31 * result + (asCardDetails?.hashCode() ?: 0)
            result = 31 * result + (asNetbankingBanks?.hashCode() ?: 0)
            result = 31 * result + (asWalletDetails?.hashCode() ?: 0)
            result = 31 * result + (asUPIDetails?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Option(__typename=$__typename, asCardDetails=$asCardDetails, asNetbankingBanks=$asNetbankingBanks, asWalletDetails=$asWalletDetails, asUPIDetails=$asUPIDetails)"
        }
    }

}
