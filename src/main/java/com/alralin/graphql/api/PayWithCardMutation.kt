package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.ConsentType
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import o.QueryText
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer as RequestComposer
import com.apollographql.apollo.api.Response as Response2
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as ResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import okio.ByteString
import java.io.IOException
import java.util.LinkedHashMap

/**
 * The constructor values are the GraphQL variables of the mutation. consentType defaults to
 * absent, so by default it is left out of the request.
 */
data class PayWithCardMutation(
        val merchantKey: String,
        val accountKey: String,
        val customer: Customer,
        val orderNumber: String,
        val cardToken: String,
        val amount: Double,
        val cvv: String,
        val checksum: String,
        val base64Request: String,
        val postPaymentUrl: PaymentCallbackInput,
        val consentType: Input<ConsentType> = Input.absent()
) : Mutation<PayWithCardMutation.Data, PayWithCardMutation.Data, Operation.Variables> {

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Data is both the raw and the wrapped type, so it passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader -> Data(responseReader) }
    }

    @Transient
    private val variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            // LinkedHashMap keeps insertion order, so the map lists variables in the same order
            // the marshaller writes them.
            val result = LinkedHashMap<String, Any?>()
            result["merchantKey"] = merchantKey
            result["accountKey"] = accountKey
            result["customer"] = customer
            result["orderNumber"] = orderNumber
            result["cardToken"] = cardToken
            result["amount"] = amount
            result["cvv"] = cvv
            result["checksum"] = checksum
            result["base64Request"] = base64Request
            result["postPaymentUrl"] = postPaymentUrl
            // The optional consent type is only sent when it was explicitly set
            if (consentType.defined) {
                result["consentType"] = consentType.value
            }
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeString("merchantKey", merchantKey)
                writer.writeString("accountKey", accountKey)
                writer.writeObject("customer", customer.marshaller())
                writer.writeString("orderNumber", orderNumber)
                writer.writeString("cardToken", cardToken)
                writer.writeDouble("amount", amount)
                writer.writeString("cvv", cvv)
                writer.writeString("checksum", checksum)
                writer.writeString("base64Request", base64Request)
                writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
                // Absent leaves the key out entirely. If it was set to null, the key is written
                // with a null value, so the server can tell "not sent" from "sent as null".
                if (consentType.defined) {
                    writer.writeString("consentType", consentType.value?.rawValue)
                }
            }
        }
    }

    /**
     * Defaults to no persisted-query lookup and always sends the full query text.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false, true, scalarTypeAdapters)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = RequestComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response2<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response2<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response2<Data> = ResponseParser.parse(source, this, scalarTypeAdapters)
    /**
     * Wraps the bytes in a Buffer so both overloads share the BufferedSource path.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response2<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    data class Data(val payWithCardToken: PayWithCardToken) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            // Writes the single field under the same ResponseField that invoke() reads, so the
            // result survives a write-then-read round trip.
            return ResponseFieldMarshaller { writer -> writer.writeObject(RESPONSE_FIELDS[0], payWithCardToken.marshaller()) }
        }

        companion object {
            /**
             * Each "Variable" entry binds an argument of payWithCardToken to a variable of the
             * same name, except "token", which reads cardToken. "version" is the literal V2, not a
             * variable. This map must agree with the argument list in QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                    ResponseField.forObject("payWithCardToken", "payWithCardToken",
                            mapOf<String, Any>(
                                "customer" to mapOf<String, Any>(
                                    "kind" to "Variable",
                                    "variableName" to "customer"
                                ),
                                "orderNumber" to mapOf<String, Any>(
                                    "kind" to "Variable",
                                    "variableName" to "orderNumber"
                                ),
                                "token" to mapOf<String, Any>(
                                    "kind" to "Variable",
                                    "variableName" to "cardToken"
                                ),
                                "amount" to mapOf<String, Any>(
                                    "kind" to "Variable",
                                    "variableName" to "amount"
                                ),
                                "cvv" to mapOf<String, Any>(
                                    "kind" to "Variable",
                                    "variableName" to "cvv"
                                ),
                                "checksum" to mapOf<String, Any>(
                                    "kind" to "Variable",
                                    "variableName" to "checksum"
                                ),
                                "base64Request" to mapOf<String, Any>(
                                        "kind" to "Variable",
                                        "variableName" to "base64Request"
                                ),
                                "postPaymentUrl" to mapOf<String, Any>(
                                        "kind" to "Variable",
                                        "variableName" to "postPaymentUrl"
                                ),
                                "accountKey" to mapOf<String, Any>(
                                        "kind" to "Variable",
                                        "variableName" to "accountKey"
                                ),
                                "merchantKey" to mapOf<String, Any>(
                                        "kind" to "Variable",
                                        "variableName" to "merchantKey"
                                ),
                                "consentType" to mapOf<String, Any>(
                                                "kind" to "Variable",
                                                "variableName" to "consentType"
                                            ),
                                "version" to "V2"
                            ),
                            false, null)
            )

            operator fun invoke(reader: ResponseReader): Data {
                // The field is declared non-optional (the false flag), so the !! throws a
                // NullPointerException when the response has no payWithCardToken object.
                return Data(reader.readObject<PayWithCardToken>(RESPONSE_FIELDS[0]) { reader -> reader.let { PayWithCardToken(it) } }!!)
            }
        }
    }

    data class PayWithCardToken(
        val __typename: String,
        val url: String,
        val message: String,
        val dPOrderNumber: String,
        val amount: Double
    ) {

        /**
         * Writes in the same index order that invoke() reads.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                val typenameField = RESPONSE_FIELDS[0]
                writer.writeString(typenameField, this.__typename)
                val urlField = RESPONSE_FIELDS[1]
                writer.writeString(urlField, this.url)
                val messageField = RESPONSE_FIELDS[2]
                writer.writeString(messageField, this.message)
                val orderNumberField = RESPONSE_FIELDS[3]
                writer.writeString(orderNumberField, this.dPOrderNumber)
                val amountField = RESPONSE_FIELDS[4]
                writer.writeDouble(amountField, this.amount)
            }
        }

        companion object {
            /**
             * Position matters: marshaller() and invoke() pick fields by index, so reordering this
             * array mixes up the values. The server name DPOrderNumber maps to the property
             * dPOrderNumber.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("url", "url", null, false, null),
                    ResponseField.forString("message", "message", null, false, null),
                    ResponseField.forString("DPOrderNumber", "DPOrderNumber", null, false, null),
                    ResponseField.forDouble("amount", "amount", null, false, null)
            )

            /**
             * Every field is non-optional, so any null from the server throws here rather than
             * yielding a partial object. amount arrives as a generic number and is widened to
             * Double.
             */
            operator fun invoke(reader: ResponseReader): PayWithCardToken {
                return PayWithCardToken(
                        reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readString(RESPONSE_FIELDS[1])!!,
                        reader.readString(RESPONSE_FIELDS[2])!!,
                        reader.readString(RESPONSE_FIELDS[3])!!,
                        reader.readNumber(RESPONSE_FIELDS[4])!!.toDouble()
                )
            }
        }
    }

    companion object {
        const val OPERATION_ID: String =
                "64a58c3dfc039bfbebeffed766fe7da78c384cfa9df2690e7f74a5c2ebe0b8c8"

        /**
         * Only consentType is nullable. Every other variable is marked ! and must always be
         * written by the marshaller. The \$ stops Kotlin from reading $name as a string template.
         */
        val QUERY_DOCUMENT: String = QueryText.of(
                "mutation PayWithCardMutation(\$merchantKey: String!, \$accountKey: String!, \$customer: Customer!, \$orderNumber: String!, \$cardToken: String!, \$amount: Float!, \$cvv: String!, \$checksum: String!, \$base64Request: String!, \$postPaymentUrl: PaymentCallbackInput!, \$consentType:ConsentType) {\n" +
                  "  payWithCardToken(customer: \$customer, orderNumber: \$orderNumber, token: \$cardToken, amount: \$amount, cvv: \$cvv, checksum: \$checksum, base64Request: \$base64Request, postPaymentUrl: \$postPaymentUrl, accountKey: \$accountKey, merchantKey: \$merchantKey, consentType:\$consentType, version: V2) {\n" +
                  "    __typename\n" +
                  "    url\n" +
                  "    message\n" +
                  "    DPOrderNumber\n" +
                  "    amount\n" +
                  "  }\n" +
                  "}"
        )

        /**
         * This name must match the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "PayWithCardMutation"
            }
        }
    }
}
