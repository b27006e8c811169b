/*
 * Defines one GraphQL mutation for the Apollo runtime. It carries the inputs of a payAndSaveCard
 * call, turns them into request variables, builds the request body from a minified query document
 * and parses the JSON reply into a typed Data → PayAndSaveCard tree. Outbound, Apollo reads
 * variables() and its marshaller, and composeRequestBody serializes the whole request. Inbound,
 * parse hands the reply to SimpleOperationResponseParser, which goes through responseFieldMapper
 * to Data.invoke and then PayAndSaveCard.invoke. All instances share the companion constants, and
 * the two Input-wrapped properties default to absent so they can be left out of the request.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.CardExpiryInput
import com.alralin.graphql.type.ConsentType
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.QueryDocumentMinifier as DocumentFormatter
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer as RequestBodyComposer
import com.apollographql.apollo.api.Response as Response2
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as ResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

//noinspection SpellCheckingInspection
data class PayAndSaveCardMutation (
        val customer: Customer,
        val nameOnCard: String,
        val orderNumber: String,
        val amount: Double,
        val cvv: String,
        val checksum: String,
        val base64Request : String,
        val postPaymentUrl: PaymentCallbackInput,
        val saveCard: Input<Boolean> = Input.absent(),
        val accountKey: String,
        val merchantKey: String,
        val cardNumber: String,
        val nickname: String,
        val expiry: CardExpiryInput,
        val consentType: Input<ConsentType> = Input.absent()

) : Mutation<PayAndSaveCardMutation.Data, PayAndSaveCardMutation.Data, Operation.Variables> {
    /**
     * Returns the shared companion constant; the request composer reads it only when it is asked
     * to include an operation id.
     */
    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Hands back the single Variables object built with this instance rather than creating a new
     * one on each call.
     */
    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Returns the shared OperationName, whose name matches the operation name declared in the
     * query document.
     */
    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Marked transient so Java serialization of the mutation skips this anonymous object. It
     * closes over the outer instance's val properties, so its values always equal the ones given
     * to the constructor.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): kotlin.collections.Map<kotlin.String, kotlin.Any?> {
            // A linked map keeps insertion order, so callers that iterate the map see the
            // variables in the order they are added here.
            var map = linkedMapOf<String, Any?>()
            map["customer"] = customer
            map["nameOnCard"] = nameOnCard
            map["orderNumber"] = orderNumber
            map["amount"] = amount
            map[""] = cvv
            map["checksum"] = checksum
            map["base64Request"] = base64Request
            map["postPaymentUrl"] = postPaymentUrl
            // The key is added only when the Input is defined. With the default Input.absent()
            // there is no "saveCard" entry at all. A defined Input whose value is null adds the
            // key with a null value.
            if (saveCard.defined) map["saveCard"] = saveCard.value
            map["accountKey"] = accountKey
            map["merchantKey"] = merchantKey
            map["cardNumber"] = cardNumber
            map["nickname"] = nickname
            map["expiry"] = expiry
            if (consentType.defined) map["consentType"] = consentType.value
            return map;
        }

        // Writes each variable under its GraphQL name. The customer, postPaymentUrl and expiry
        // input objects delegate to their own marshallers, so their inner fields are written by
        // those types.
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    writer.writeObject("customer", customer.marshaller())
                    writer.writeString("nameOnCard", nameOnCard)
                    writer.writeString("orderNumber", orderNumber)
                    writer.writeDouble("amount", amount)
                    writer.writeString("cvv", cvv)
                    writer.writeString("checksum", checksum)
                    writer.writeString("base64Request", base64Request)
                    writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
                    // Follows the same rule as valueMap: an absent Input is left out of the
                    // written variables entirely, while a defined one is written even when its
                    // value is null.
                    if (saveCard.defined) writer.writeBoolean("saveCard", saveCard.value)
                    writer.writeString("accountKey", accountKey)
                    writer.writeString("merchantKey", merchantKey)
                    writer.writeString("cardNumber", cardNumber)
                    writer.writeString("nickname", nickname)
                    writer.writeObject("expiry", expiry.marshaller())
                    // The enum goes out as its rawValue string. The safe call means a defined
                    // Input holding null is written as a null string.
                    if (consentType.defined) writer.writeString("consentType", consentType.value?.rawValue)
                }

            }

        }

    }

    /**
     * Identity mapping, because this operation uses the same Data class for both the raw and the
     * wrapped data type.
     */
    override fun wrapData(data: PayAndSaveCardMutation.Data?): PayAndSaveCardMutation.Data? {
        return data
    }

    /**
     * The response parser calls this mapper for the top-level data object. All field reading is
     * then delegated to Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): PayAndSaveCardMutation.Data {
                return PayAndSaveCardMutation.Data.invoke(responseReader)
            }

        }
    }

    /**
     * Reads the JSON reply through Apollo's simple parser, which drives responseFieldMapper with
     * the given scalar adapters. Read errors surface as IOException.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response2<PayAndSaveCardMutation.Data> {
        return ResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response2<PayAndSaveCardMutation.Data> {
        // Wraps the bytes in an okio Buffer so byte input goes through the same BufferedSource
        // path as streamed input.
        return parse(Buffer().write(byteString), scalarTypeAdapters);
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response2<PayAndSaveCardMutation.Data> {
        // Convenience overload that uses the default scalar adapters.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response2<PayAndSaveCardMutation.Data> {
        // Convenience overload: the bytes are parsed with the default scalar adapters through the
        // overload above.
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Passes false for the operation id and true for the query, so the full query text is sent.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return RequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * Same composition as the overload above, but with the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString {
        return RequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Lets the caller choose whether the operation id and the query text go into the body.
     */
    override fun composeRequestBody(includeOperationId: Boolean, includeQuery: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return RequestBodyComposer.compose(this, includeOperationId, includeQuery, scalarTypeAdapters)
    }

    override fun toString(): String {
        return "PayAndSaveCardMutation(customer=" + customer + ", nameOnCard=" + nameOnCard +
                ", orderNumber=" + orderNumber + ", amount=" + amount + "" + cvv +
                ", checksum=" + checksum + ", base64Request=" + base64Request +
                ", postPaymentUrl=" + postPaymentUrl + ", saveCard=" + saveCard +
                ", accountKey=" + accountKey + ", merchantKey=" + merchantKey +
                ", cardNumber=" + cardNumber + ", nickname=" + nickname + ", expiry=" + expiry +
                ", consentType=" + consentType + ")"
    }

    /**
     * Holds the single root field of the reply. It is non-null, so Data.invoke fails instead of
     * building a Data without it.
     */
    data class Data(val payAndSaveCard: PayAndSaveCard) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // Writes the nested object under the one root field descriptor, letting
                    // PayAndSaveCard's marshaller write its fields.
                    writer.writeObject(RESPONSE_FIELDS[0], payAndSaveCard.marshaller())
                }

            }
        }

        companion object {
            /**
             * Describes the root field and its arguments. Each argument points at an operation
             * variable by kind "Variable" and variableName, so Apollo can resolve the argument
             * values from the variables. The trailing false marks the field as non-optional, and
             * null means it has no conditions.
             */
            private val RESPONSE_FIELDS: kotlin.Array<out ResponseField> = arrayOf(
                    ResponseField.forObject("payAndSaveCard", "payAndSaveCard", mapOf(
                            "customer" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "customer"
                            ),
                            "nameOnCard" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "nameOnCard"
                            ),
                            "orderNumber" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "orderNumber"
                            ),
                            "amount" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "amount"
                            ),
                            "cvv" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "cvv"
                            ),
                            "checksum" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "checksum"
                            ),
                            "base64Request" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "base64Request"
                            ),
                            "postPaymentUrl" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "postPaymentUrl"
                            ),
                            "saveCard" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "saveCard"
                            ),
                            "accountKey" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "accountKey"
                            ),
                            "merchantKey" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "merchantKey"
                            ),
                            "cardNumber" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "cardNumber"
                            ),
                            "nickname" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "nickname"
                            ),
                            "expiry" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "expiry"
                            ),
                            "consentType" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "consentType"
                            ),
                            "version" to ""
                    ), false, null))

            /**
             * The lambda's reader parameter shadows the outer one, so PayAndSaveCard is read from
             * the nested object's reader. The !! throws NullPointerException if the reply has a
             * null or missing payAndSaveCard.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(payAndSaveCard = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                    PayAndSaveCardMutation.PayAndSaveCard.invoke(reader)
                }!!)
            }
        }

    }

    /**
     * Holds the five selected fields. The property dPOrderNumber maps to the response key
     * "DPOrderNumber" through index 3 of RESPONSE_FIELDS.
     */
    data class PayAndSaveCard(
            val __typename: String,
            val url: String,
            val message: String,
            val dPOrderNumber: String,
            val amount: Double
    ) {
        /**
         * Writes the fields in the same index order that invoke reads them, from 0 (__typename)
         * through 4 (amount).
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], url)
                    writer.writeString(RESPONSE_FIELDS[2], message)
                    writer.writeString(RESPONSE_FIELDS[3], dPOrderNumber)
                    writer.writeDouble(RESPONSE_FIELDS[4], amount)
                }

            }

        }

        companion object {
            /**
             * Indices 0 to 4 are shared by marshaller and invoke. Reordering this array without
             * changing both would pair values with the wrong keys. Every field is declared
             * non-optional.
             */
            private val RESPONSE_FIELDS: kotlin.Array<out ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("url", "url", null, false, null),
                    ResponseField.forString("message", "message", null, false, null),
                    ResponseField.forString("DPOrderNumber", "DPOrderNumber", null, false, null),
                    ResponseField.forDouble("amount", "amount", null, false, null))

            operator fun invoke(reader: ResponseReader): PayAndSaveCard {
                return PayAndSaveCard(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        url = reader.readString(RESPONSE_FIELDS[1])!!,
                        message = reader.readString(RESPONSE_FIELDS[2])!!,
                        dPOrderNumber = reader.readString(RESPONSE_FIELDS[3])!!,
                        amount = reader.readDouble(RESPONSE_FIELDS[4])!!.toDouble()
                )

            }
        }

    }

    /**
     * Holds the constants shared by every instance. QUERY_DOCUMENT is minified once when the class
     * loads. It declares fifteen variables, with only saveCard and consentType nullable to match
     * their Input-typed properties. Its selection set of __typename, url, message, DPOrderNumber
     * and amount must stay in step with PayAndSaveCard's RESPONSE_FIELDS.
     */
    companion object {
        const val OPERATION_ID: String = ""
        //noinspection SpellCheckingInspection
        private val QUERY_DOCUMENT: String = DocumentFormatter.minify("mutation payAndSaveCardMutation(\$customer: Customer!, \$nameOnCard: String!, \$orderNumber: String!, \$amount: Float!, \$cvv: String!, \$checksum: String!, \$base64Request : String!, \$postPaymentUrl: PaymentCallbackInput!, \$saveCard: Boolean, \$accountKey: String!, \$merchantKey: String!, \$cardNumber: String!, \$nickname: String!, \$expiry: CardExpiryInput!, \$consentType:ConsentType) {\n" +
                "  payAndSaveCard(customer: \$customer, nameOnCard: \$nameOnCard, orderNumber: \$orderNumber, amount: \$amount, cvv: \$cvv, checksum: \$checksum, base64Request : \$base64Request, postPaymentUrl: \$postPaymentUrl, saveCard: \$saveCard, accountKey: \$accountKey, merchantKey: \$merchantKey, cardNumber: \$cardNumber, nickname: \$nickname, expiry: \$expiry, consentType:\$consentType, version: V2) {\n" +
                "    __typename\n" +
                "    url\n" +
                "    message\n" +
                "    DPOrderNumber\n" +
                "    amount\n" +
                "  }\n" +
                "}")
        /**
         * A single shared instance whose name equals the operation name written in QUERY_DOCUMENT.
         */
        private val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "payAndSaveCardMutation"
            }
        }
    }
}
