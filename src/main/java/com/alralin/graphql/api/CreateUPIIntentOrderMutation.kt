package com.alralin.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class CreateUPIIntentOrderMutation(
        val accountKey: String, val merchantKey: String, val orderNumber: String, val amount: Double,
        val checksum: String, val base64Request: String, val customer: Customer,
        val postPaymentUrl: PaymentCallbackInput, val pspName: Input<String?> = Input.absent())
    : Mutation<CreateUPIIntentOrderMutation.Data, CreateUPIIntentOrderMutation.Data, Operation.Variables> {

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["accountKey"] = this@CreateUPIIntentOrderMutation.accountKey
            this["merchantKey"] = this@CreateUPIIntentOrderMutation.merchantKey
            this["orderNumber"] = this@CreateUPIIntentOrderMutation.orderNumber
            this["amount"] = this@CreateUPIIntentOrderMutation.amount
            this["checksum"] = this@CreateUPIIntentOrderMutation.checksum
            this["base64Request"] = this@CreateUPIIntentOrderMutation.base64Request
            this["customer"] = this@CreateUPIIntentOrderMutation.customer
            this["postPaymentUrl"] = this@CreateUPIIntentOrderMutation.postPaymentUrl
            // The optional input is only sent when it has been set
            if (this@CreateUPIIntentOrderMutation.pspName.defined) {
                this["pspName"] = this@CreateUPIIntentOrderMutation.pspName.value
            }
        }

        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeString("accountKey", this@CreateUPIIntentOrderMutation.accountKey)
                writer.writeString("merchantKey", this@CreateUPIIntentOrderMutation.merchantKey)
                writer.writeString("orderNumber", this@CreateUPIIntentOrderMutation.orderNumber)
                writer.writeDouble("amount", this@CreateUPIIntentOrderMutation.amount)
                writer.writeString("checksum", this@CreateUPIIntentOrderMutation.checksum)
                writer.writeString("base64Request", this@CreateUPIIntentOrderMutation.base64Request)
                writer.writeObject("customer", this@CreateUPIIntentOrderMutation.customer.marshaller())
                writer.writeObject("postPaymentUrl", this@CreateUPIIntentOrderMutation.postPaymentUrl.marshaller())
                if (this@CreateUPIIntentOrderMutation.pspName.defined) {
                    writer.writeString("pspName", this@CreateUPIIntentOrderMutation.pspName.value)
                }
            }
        }
    }

    /**
     * Constructs the request body for the GraphQL server.
     *
     * @param autoPersistQueries when true, requests the GraphQL operation to be persisted
     *
     * @param withQueryDocument when true, the operation text will be included in the serialized
     * payload
     *
     * @param scalarTypeAdapters set of adapters that serve and are able to marshall non trivial data
     * received from the GraphQL server
     */
    override fun composeRequestBody(
            autoPersistQueries: Boolean,
            withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
            OperationRequestBodyComposer.compose(
                    this,
                    autoPersistQueries,
                    withQueryDocument,
                    scalarTypeAdapters
            )

    /**
     * Constructs the request body for the GraphQL server. Serializes defined custom scalar types
     * provided in [ScalarTypeAdapters] but does not persist queries and includes the operation text
     *
     * @param scalarTypeAdapters set of adapters that serve and are able to marshall non trivial data
     * received from the GraphQL server.
     */
    override fun composeRequestBody(
            scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
            OperationRequestBodyComposer.compose(
                    this,
                    false,
                    true,
                    scalarTypeAdapters
            )

    /**
     * Constructs the request body for the GraphQL server with the default [ScalarTypeAdapters],
     * without persisting queries and including the operation text
     */
    override fun composeRequestBody(): ByteString =
            OperationRequestBodyComposer.compose(
                    this,
                    false,
                    true,
                    ScalarTypeAdapters.DEFAULT
            )

    /**
     * Converts [BufferedSource] input to [Response].
     *
     * @param response the source to convert
     *
     * @return Simple POJO with parsed response data.
     */
    @Throws(IOException::class)
    override fun parse(response: BufferedSource): Response<Data> = parse(response, ScalarTypeAdapters.DEFAULT)

    /**
     * Converts [BufferedSource] input to [Response]
     *
     * @param responseSource the source to convert
     *
     * @param scalarTypeAdapters instance of [ScalarTypeAdapters] which serves and is a able to
     * marshall non trivial data received from the GraphQL server.
     *
     * @return Simple POJO with parsed response data.
     */
    @Throws(IOException::class)
    override fun parse(
            responseSource: BufferedSource,
            scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> = SimpleOperationResponseParser.parse(responseSource, this, scalarTypeAdapters)

    /**
     * Converts [ByteString] input to [Response].
     *
     * @param byteString the source to convert
     *
     * @return Simple POJO with parsed response data.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> =
            parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Converts [ByteString] input to [Response]
     *
     * @param byteString the source to convert
     *
     * @param scalarTypeAdapters instance of [ScalarTypeAdapters] which serves and is a able to
     * marshall non trivial data received from the GraphQL server.
     *
     * @return Simple POJO with parsed response data.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper {
            Data(it)
        }
    }

    /**
     * A data object encapsulated the query result
     *
     */
    data class Data(val createUPIIntentOrder: CreateUPIIntentOrder)
        : Operation.Data {

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forObject("createUPIIntentOrder", "createUPIIntentOrder",
                            mapOf("orderNumber" to mapOf("kind" to "Variable", "variableName" to "orderNumber"),
                            "amount" to mapOf("kind" to "Variable", "variableName" to "amount"), "checksum" to mapOf("kind"
                            to "Variable", "variableName" to "checksum"), "base64Request" to mapOf("kind" to "Variable",
                            "variableName" to "base64Request"), "accountKey" to mapOf("kind" to "Variable",
                            "variableName" to "accountKey"), "merchantKey" to mapOf("kind" to "Variable", "variableName"
                    to "merchantKey"), "customer" to mapOf("kind" to "Variable", "variableName" to "customer"),
                            "postPaymentUrl" to mapOf("kind" to "Variable", "variableName" to "postPaymentUrl"), "pspName"
                    to mapOf("kind" to "Variable", "variableName" to "pspName"), "version" to ""), false, null)
            )

            operator fun invoke(reader: ResponseReader): Data {
                return Data(reader.readObject<CreateUPIIntentOrder>(RESPONSE_FIELDS[0]) { reader ->
                    CreateUPIIntentOrder(reader)
                }!!
                )
            }
        }

        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], createUPIIntentOrder.marshaller())
            }
        }
    }

    /**
     * @param transactionRefNumber : Transaction Reference Number
     * @param intentURL : Intent URL for the generated UPI payment.
     */
    class CreateUPIIntentOrder(val __typename: String, val transactionRefNumber: String,
                               val intentURL: String?) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], transactionRefNumber)
                writer.writeString(RESPONSE_FIELDS[2], intentURL)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CreateUPIIntentOrder) return false
            return __typename == other.__typename &&
                    transactionRefNumber == other.transactionRefNumber &&
                    intentURL == other.intentURL
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + transactionRefNumber.hashCode()
            result = 31 * result + (intentURL?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "CreateUPIIntentOrder(__typename=$__typename, transactionRefNumber=$transactionRefNumber, intentURL=$intentURL)"
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("transactionRefNumber", "transactionRefNumber", null, false, null),
                    ResponseField.forString("intentURL", "intentURL", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): CreateUPIIntentOrder {
                return CreateUPIIntentOrder(reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readString(RESPONSE_FIELDS[1])!!,
                        reader.readString(RESPONSE_FIELDS[2])
                )
            }
        }
    }

    companion object {
        const val OPERATION_ID: String = ""

        /**
         * The GraqhQL query document with minimal whitespace
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """
                mutation createUPIIntentOrder(${'$'}accountKey: String!, ${'$'}merchantKey: String!, ${'$'}orderNumber: String!, ${'$'}amount: Float!, ${'$'}checksum: String!, ${'$'}base64Request: String!, ${'$'}customer: Customer!, ${'$'}postPaymentUrl: PaymentCallbackInput!, ${'$'}pspName: String) {
                  createUPIIntentOrder(orderNumber: ${'$'}orderNumber, amount: ${'$'}amount, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, accountKey: ${'$'}accountKey, merchantKey: ${'$'}merchantKey, customer: ${'$'}customer, postPaymentUrl: ${'$'}postPaymentUrl, pspName: ${'$'}pspName, version: V2) {
                    __typename
                    transactionRefNumber
                    intentURL
                  }
                }
                """.trimIndent()
        )

        /**
         * GraphQL Operation Name
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "createUPIIntentOrder"
        }
    }
}
