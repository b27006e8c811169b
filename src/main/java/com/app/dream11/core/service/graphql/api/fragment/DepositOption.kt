/*
 * Converts one deposit option object from a GraphQL response into Kotlin values, and writes it
 * back, using Apollo's reader and writer API. Each class keeps a private RESPONSE_FIELDS array in
 * its companion, and both invoke(reader) and marshaller() use it by index, so the two stay in
 * step. Nested objects (payment offer, aggregator with its SDK meta, and option meta) are read
 * through readObject with the nested class's own invoke, and written through the nested class's
 * own marshaller. Enum fields travel as raw strings: safeValueOf converts them on read and
 * rawValue converts them back on write. FRAGMENT_DEFINITION holds the query selection that these
 * field arrays mirror.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.type.AggregatorType
import com.app.dream11.core.service.graphql.api.type.DepositChannel
import com.app.dream11.core.service.graphql.api.type.DepositOptionStatus
import com.app.dream11.core.service.graphql.api.type.DepositOptionType
import com.app.dream11.core.service.graphql.api.type.ListingItemType

/**
 * Property order matches the constructor call in the companion's invoke, which passes its
 * arguments by position. Nullable properties match the entries that RESPONSE_FIELDS marks
 * optional.
 */
data class DepositOption(
    val __typename: String = "DepositOption",
    val itemType: ListingItemType,
    val iconURL: String?,
    val displayName: String,
    val id: Int,
    val status: DepositOptionStatus,
    val statusText: String?,
    val minAmountAlertText: String?,
    val minDepositAmount: Double?,
    val successRate: Int?,
    val paymentOffer: PaymentOffer?,
    val aggregator: Aggregator,
    val optionType: DepositOptionType,
    val channel: DepositChannel?,
    val isLinkable: Boolean,
    val bankCode: String?,
    val meta: Meta1?
) {
    /**
     * Builds a writer callback and does not write anything yet. Each index must name the same
     * field that invoke reads at that index, or values end up under the wrong keys.
     */
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The field is declared with forEnum but written as its rawValue string, which mirrors
            // how invoke reads it.
            writer.writeString(RESPONSE_FIELDS[1], itemType.rawValue)
            writer.writeString(RESPONSE_FIELDS[2], iconURL)
            writer.writeString(RESPONSE_FIELDS[3], displayName)
            writer.writeInt(RESPONSE_FIELDS[4], id)
            writer.writeString(RESPONSE_FIELDS[5], status.rawValue)
            writer.writeString(RESPONSE_FIELDS[6], statusText)
            writer.writeString(RESPONSE_FIELDS[7], minAmountAlertText)
            // Optional scalars are passed straight through, so an absent value is written as null.
            writer.writeDouble(RESPONSE_FIELDS[8], minDepositAmount)
            writer.writeInt(RESPONSE_FIELDS[9], successRate)
            // When paymentOffer is null, the safe call hands null to writeObject instead of a
            // nested marshaller.
            writer.writeObject(RESPONSE_FIELDS[10], paymentOffer?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[11], aggregator.marshaller())
            writer.writeString(RESPONSE_FIELDS[12], optionType.rawValue)
            // Channel is the only optional enum, so its rawValue needs a safe call.
            writer.writeString(RESPONSE_FIELDS[13], channel?.rawValue)
            writer.writeBoolean(RESPONSE_FIELDS[14], isLinkable)
            writer.writeString(RESPONSE_FIELDS[15], bankCode)
            writer.writeObject(RESPONSE_FIELDS[16], meta?.marshaller())
        }
    }

    /**
     * Holds the option-level meta. Its default __typename differs from the aggregator's Meta
     * class, which is why the two are separate classes.
     */
    data class Meta1(
        val __typename: String = "OptionMeta",
        val cardToken: String?
    ) {
        /**
         * Writes in the same index order that Meta1's invoke reads.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], cardToken)
            }
        }

        companion object {
            /**
             * This array is private to Meta1, so index 1 here means cardToken, whatever index 1
             * means in the outer class.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("cardToken", "cardToken", null, true, null)
            )

            /**
             * __typename is required and asserted with !!, while cardToken may be null.
             */
            operator fun invoke(reader: ResponseReader): Meta1 {
                return Meta1(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])
                )
            }

            /**
             * Wraps invoke so Meta1 can be passed where Apollo expects a ResponseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<Meta1> {
                return ResponseFieldMapper { reader ->
                    invoke(reader)
                }
            }
        }
    }

    /**
     * Every field of the offer is required.
     */
    data class PaymentOffer(
        val __typename: String = "PaymentOffer",
        val offerTag: String,
        val offerText: String,
        val offerId: Int
    ) {
        /**
         * Writes the four required fields in RESPONSE_FIELDS order.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], offerTag)
                writer.writeString(RESPONSE_FIELDS[2], offerText)
                writer.writeInt(RESPONSE_FIELDS[3], offerId)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("offerTag", "offerTag", null, false, null),
                ResponseField.forString("offerText", "offerText", null, false, null),
                ResponseField.forInt("offerId", "offerId", null, false, null)
            )

            /**
             * Any missing field here makes !! throw a NullPointerException, which aborts parsing
             * of the whole enclosing DepositOption.
             */
            operator fun invoke(reader: ResponseReader): PaymentOffer {
                return PaymentOffer(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!,
                    reader.readString(RESPONSE_FIELDS[2])!!,
                    reader.readInt(RESPONSE_FIELDS[3])!!
                )
            }

            /**
             * Adapter that lets PaymentOffer be parsed as a standalone mapper.
             */
            fun Mapper(): ResponseFieldMapper<PaymentOffer> {
                return ResponseFieldMapper { reader ->
                    invoke(reader)
                }
            }
        }
    }

    /**
     * The aggregator is the only required nested object of DepositOption. Its own meta may be
     * absent.
     */
    data class Aggregator(
        val __typename: String = "Aggregator",
        val id: Int,
        val type: AggregatorType,
        val meta: Meta?
    ) {
        /**
         * Writes the type enum as rawValue and writes a null object when meta is null.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeString(RESPONSE_FIELDS[2], type.rawValue)
                writer.writeObject(RESPONSE_FIELDS[3], meta?.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forEnum("type", "type", null, false, null),
                ResponseField.forObject("meta", "meta", null, true, null)
            )

            /**
             * The type string is asserted non-null before safeValueOf. Meta is read only through
             * readObject, so a null meta stays null.
             */
            operator fun invoke(reader: ResponseReader): Aggregator {
                return Aggregator(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readInt(RESPONSE_FIELDS[1])!!,
                    AggregatorType.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!),
                    reader.readObject(RESPONSE_FIELDS[3]) { reader ->
                        Meta(reader)
                    }
                )
            }

            /**
             * Exposes invoke as a ResponseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<Aggregator> {
                return ResponseFieldMapper { reader ->
                    invoke(reader)
                }
            }
        }
    }

    /**
     * The aggregator's SDK payload. Both strings are required, so Meta either has both or is null
     * as a whole.
     */
    data class Meta(
        val __typename: String = "SDKMeta",
        val base64Request: String,
        val checksum: String
    ) {
        /**
         * Field order here must match Meta's RESPONSE_FIELDS.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], base64Request)
                writer.writeString(RESPONSE_FIELDS[2], checksum)
            }
        }

        /**
         * Every entry is marked non-optional, which matches the !! assertions in invoke.
         */
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("base64Request", "base64Request", null, false, null),
                ResponseField.forString("checksum", "checksum", null, false, null)
            )

            /**
             * Reads the three strings in index order and asserts each one.
             */
            operator fun invoke(reader: ResponseReader): Meta {
                return Meta(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!,
                    reader.readString(RESPONSE_FIELDS[2])!!
                )
            }

            /**
             * Mapper form of invoke for callers that need a ResponseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<Meta> {
                return ResponseFieldMapper { reader ->
                    invoke(reader)
                }
            }
        }
    }

    companion object {
        /**
         * Query text for this fragment. Its selection set lists the same fields, and the same
         * nesting, as the RESPONSE_FIELDS arrays, so adding a field means changing the text, the
         * array, invoke and marshaller together.
         */
        val FRAGMENT_DEFINITION: String = "fragment DepositOption on DepositOption {\n" +
            "  __typename\n" +
            "  itemType\n" +
            "  iconURL\n" +
            "  displayName\n" +
            "  id\n" +
            "  status\n" +
            "  statusText\n" +
            "  minAmountAlertText\n" +
            "  minDepositAmount\n" +
            "  successRate\n" +
            "  paymentOffer {\n" +
            "    __typename\n" +
            "    offerTag\n" +
            "    offerText\n" +
            "    offerId\n" +
            "  }\n" +
            "  aggregator {\n" +
            "    __typename\n" +
            "    id\n" +
            "    type\n" +
            "    meta {\n" +
            "      __typename\n" +
            "      base64Request\n" +
            "      checksum\n" +
            "    }\n" +
            "  }\n" +
            "  optionType\n" +
            "  channel\n" +
            "  isLinkable\n" +
            "  bankCode\n" +
            "  meta {\n" +
            "    __typename\n" +
            "    cardToken\n" +
            "  }\n" +
            "}"

        /**
         * The boolean argument is the optional flag: entries with true correspond to nullable
         * properties. Example: index 8, minDepositAmount, is optional and becomes Double?.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forEnum("itemType", "itemType", null, false, null),
            ResponseField.forString("iconURL", "iconURL", null, true, null),
            ResponseField.forString("displayName", "displayName", null, false, null),
            ResponseField.forInt("id", "id", null, false, null),
            ResponseField.forEnum("status", "status", null, false, null),
            ResponseField.forString("statusText", "statusText", null, true, null),
            ResponseField.forString("minAmountAlertText", "minAmountAlertText", null, true, null),
            ResponseField.forDouble("minDepositAmount", "minDepositAmount", null, true, null),
            ResponseField.forInt("successRate", "successRate", null, true, null),
            ResponseField.forObject("paymentOffer", "paymentOffer", null, true, null),
            ResponseField.forObject("aggregator", "aggregator", null, false, null),
            ResponseField.forEnum("optionType", "optionType", null, false, null),
            ResponseField.forEnum("channel", "channel", null, true, null),
            ResponseField.forBoolean("isLinkable", "isLinkable", null, false, null),
            ResponseField.forString("bankCode", "bankCode", null, true, null),
            ResponseField.forObject("meta", "meta", null, true, null)
        )

        /**
         * Reads all seventeen fields in array order. Required ones are asserted with !!, so, for
         * example, a null isLinkable or aggregator throws instead of building a partial object.
         * Channel is converted through let, so a missing channel stays null and is never passed to
         * safeValueOf.
         */
        operator fun invoke(reader: ResponseReader): DepositOption {
            // Arguments are positional. The first one fills __typename from the response and
            // replaces the constructor default.
            return DepositOption(
                reader.readString(RESPONSE_FIELDS[0])!!,
                ListingItemType.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!),
                reader.readString(RESPONSE_FIELDS[2]),
                reader.readString(RESPONSE_FIELDS[3])!!,
                reader.readInt(RESPONSE_FIELDS[4])!!,
                DepositOptionStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[5])!!),
                reader.readString(RESPONSE_FIELDS[6]),
                reader.readString(RESPONSE_FIELDS[7]),
                reader.readDouble(RESPONSE_FIELDS[8]),
                reader.readInt(RESPONSE_FIELDS[9]),
                reader.readObject(RESPONSE_FIELDS[10]) { reader ->
                    PaymentOffer(reader)
                },
                reader.readObject(RESPONSE_FIELDS[11]) { reader ->
                    Aggregator(reader)
                }!!,
                DepositOptionType.safeValueOf(reader.readString(RESPONSE_FIELDS[12])!!),
                reader.readString(RESPONSE_FIELDS[13])?.let { DepositChannel.safeValueOf(it) },
                reader.readBoolean(RESPONSE_FIELDS[14])!!,
                reader.readString(RESPONSE_FIELDS[15]),
                reader.readObject(RESPONSE_FIELDS[16]) { reader ->
                    Meta1(reader)
                }
            )
        }

        /**
         * Gives Apollo a ResponseFieldMapper that delegates to invoke for each DepositOption
         * object it reads.
         */
        fun Mapper(): ResponseFieldMapper<DepositOption> {
            return ResponseFieldMapper { reader ->
                invoke(reader)
            }
        }
    }
}
