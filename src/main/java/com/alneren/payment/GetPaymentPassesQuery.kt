/*
 * Describes the GraphQL query that fetches the passes on sale for one entity and maps the reply
 * into nested Kotlin types. The query's constructor values become request variables twice: once as
 * a plain map and once through a marshaller that writes enums by their raw strings. A reply is
 * parsed by SimpleOperationResponseParser, which calls responseFieldMapper, which calls
 * Data.fromReader. That call goes down through PaymentPasses, then Header and Pass, then Amount.
 * Each nested type keeps a FIELDS array that both its fromReader and its marshaller index by
 * position, so a field's slot must match in both.
 */
package com.alneren.payment

import com.alneren.payment.type.PaymentEntityType
import com.alneren.payment.type.PaymentPassType
import com.alneren.payment.type.PaymentSources
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import common.PassAmount
import common.PaymentPass
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The passes on sale for one entity (a match): a header and the passes, each with its price and
 * benefits. PaymentListingView sends it through RestService (PaymentPassesRequest).
 */
data class GetPaymentPassesQuery(
    val entityId: String,
    val entityType: PaymentEntityType,
    val source: PaymentSources,
    val passTypes: Input<List<PaymentPassType>> = Input.absent()
) : Query<GetPaymentPassesQuery.Data, GetPaymentPassesQuery.Data, Operation.Variables> {
    /**
     * Holds the same string as OPERATION_NAME and the query's own name in QUERY_DOCUMENT.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The parsed and the wrapped data are the same type here, so the parsed value is returned
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Hands the root reader to Data.fromReader, which reads every nested object in turn.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data = Data.fromReader(responseReader)
        }

    /**
     * Every field in the query is a String, Int or enum, so the default scalar adapters are
     * enough.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The bytes go into a fresh okio Buffer, so both kinds of input end in the BufferedSource
     * overload and one parser.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Automatic persisted queries are off and the query document is included, so the full text of
     * QUERY_DOCUMENT goes in the body.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        composeRequestBody(false, true, scalarTypeAdapters)

    override fun composeRequestBody(
        autoPersistQueries: Boolean, withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun variables(): Operation.Variables = variables

    @Transient
    private val variables = object : Operation.Variables() {
        // A LinkedHashMap keeps the keys in insertion order. Enum values go in as objects here,
        // while the marshaller below writes them as raw strings.
        override fun valueMap(): Map<String, Any> = LinkedHashMap<String, Any>().apply {
            put("entityId", entityId)
            put("entityType", entityType)
            put("source", source)
            // Only a passTypes that holds a value adds a key. The default Input.absent() holds
            // none, so the nullable $passTypes variable is then left out.
            passTypes.value?.let { put("passTypes", it) }
        }

        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeString("entityId", entityId)
            // Writes the enum's raw value, so PaymentEntityType.MATCH is sent as "MATCH".
            writer.writeString("entityType", entityType.rawValue)
            writer.writeString("source", source.rawValue)
            passTypes.value?.let { types ->
                writer.writeList("passTypes") { items -> types.forEach { items.writeString(it.rawValue) } }
            }
        }
    }

    data class Data(val paymentPasses: PaymentPasses) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeObject(FIELDS[0], paymentPasses.marshaller())
        }

        companion object {
            /**
             * The paymentPasses field names its arguments as references to the variables by name,
             * so they bind to the same values the variables map sends.
             */
            private val FIELDS = arrayOf(
                ResponseField.forObject(
                    "paymentPasses", "paymentPasses", mapOf(
                        "entityId" to mapOf("kind" to "Variable", "variableName" to "entityId"),
                        "entityType" to mapOf("kind" to "Variable", "variableName" to "entityType"),
                        "source" to mapOf("kind" to "Variable", "variableName" to "source"),
                        "passTypes" to mapOf("kind" to "Variable", "variableName" to "passTypes")
                    ), false, null
                )
            )

            fun fromReader(reader: ResponseReader): Data =
                Data(reader.readObject<PaymentPasses>(FIELDS[0]) { PaymentPasses.fromReader(it) }!!)
        }
    }

    data class PaymentPasses(
        val __typename: String,
        val header: Header?,
        val passes: List<Pass>
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeObject(FIELDS[1], header?.marshaller())
            // Each pass writes itself through its own marshaller. A null header is written as a
            // null object.
            writer.writeList(FIELDS[2], passes) { items, listWriter ->
                items?.forEach { listWriter.writeObject(it.marshaller()) }
            }
        }

        companion object {
            /**
             * Index 0 is __typename, 1 is header and 2 is passes, in both marshaller and
             * fromReader.
             */
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("header", "header", null, true, null),
                ResponseField.forList("passes", "passes", null, false, null)
            )

            fun fromReader(reader: ResponseReader): PaymentPasses = PaymentPasses(
                reader.readString(FIELDS[0])!!,
                reader.readObject<Header>(FIELDS[1]) { Header.fromReader(it) },
                reader.readList<Pass>(FIELDS[2]) { item -> item.readObject<Pass> { Pass.fromReader(it) } }!!.map { it!! }
            )
        }
    }

    data class Header(
        val __typename: String,
        val title: String?,
        val subtitle: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeString(FIELDS[1], title)
            writer.writeString(FIELDS[2], subtitle)
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("title", "title", null, true, null),
                ResponseField.forString("subtitle", "subtitle", null, true, null)
            )

            fun fromReader(reader: ResponseReader): Header =
                Header(reader.readString(FIELDS[0])!!, reader.readString(FIELDS[1]), reader.readString(FIELDS[2]))
        }
    }

    /**
     * Carries the PaymentPass members, plus __typename, label and benefits, which only this class
     * has.
     */
    data class Pass(
        val __typename: String,
        override val passId: String,
        override val passType: PaymentPassType,
        override val title: String,
        override val subTitle: String?,
        override val description: String?,
        val label: String?,
        override val amount: Amount,
        val benefits: List<String>
    ) : PaymentPass {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(FIELDS[0], __typename)
            writer.writeString(FIELDS[1], passId)
            // A pass type read as UNKNOWN__ is written back as "UNKNOWN__", not as the string the
            // server sent.
            writer.writeString(FIELDS[2], passType.rawValue)
            writer.writeString(FIELDS[3], title)
            writer.writeString(FIELDS[4], subTitle)
            writer.writeString(FIELDS[5], description)
            writer.writeString(FIELDS[6], label)
            writer.writeObject(FIELDS[7], amount.marshaller())
            writer.writeList(FIELDS[8], benefits) { items, listWriter -> items?.forEach { listWriter.writeString(it) } }
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("passId", "passId", null, false, null),
                ResponseField.forEnum("passType", "passType", null, false, null),
                ResponseField.forString("title", "title", null, false, null),
                ResponseField.forString("subTitle", "subTitle", null, true, null),
                ResponseField.forString("description", "description", null, true, null),
                ResponseField.forString("label", "label", null, true, null),
                ResponseField.forObject("amount", "amount", null, false, null),
                ResponseField.forList("benefits", "benefits", null, false, null)
            )

            fun fromReader(reader: ResponseReader): Pass = Pass(
                reader.readString(FIELDS[0])!!,
                reader.readString(FIELDS[1])!!,
                PaymentPassType.safeValueOf(reader.readString(FIELDS[2])!!),
                reader.readString(FIELDS[3])!!,
                reader.readString(FIELDS[4]),
                reader.readString(FIELDS[5]),
                reader.readString(FIELDS[6]),
                reader.readObject<Amount>(FIELDS[7]) { Amount.fromReader(it) }!!,
                reader.readList<String>(FIELDS[8]) { it.readString() }!!.map { it!! }
            )
        }
    }

    data class Amount(
        val __typename: String,
        override val price: Int,
        override val currencyCode: String,
        override val currencySymbol: String
    ) : PassAmount {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(FIELDS[0], __typename)
            // price is a plain Int, read through readInt in fromReader.
            writer.writeInt(FIELDS[1], price)
            writer.writeString(FIELDS[2], currencyCode)
            writer.writeString(FIELDS[3], currencySymbol)
        }

        companion object {
            private val FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("price", "price", null, false, null),
                ResponseField.forString("currencyCode", "currencyCode", null, false, null),
                ResponseField.forString("currencySymbol", "currencySymbol", null, false, null)
            )

            fun fromReader(reader: ResponseReader): Amount = Amount(
                reader.readString(FIELDS[0])!!,
                reader.readInt(FIELDS[1])!!,
                reader.readString(FIELDS[2])!!,
                reader.readString(FIELDS[3])!!
            )
        }
    }

    companion object {
        const val OPERATION_ID: String = "GetPaymentPasses"

        /**
         * In this raw string, ${'$'} puts a literal dollar sign before each variable name, because
         * a bare $ would start a Kotlin template. trimIndent strips the shared leading indent. The
         * selection set must list the same fields, in the same order, as the FIELDS arrays.
         */
        val QUERY_DOCUMENT: String = """
            query GetPaymentPasses(${'$'}entityId: String!, ${'$'}entityType: PaymentEntityType!, ${'$'}source: PaymentSources!, ${'$'}passTypes: [PaymentPassType!]) {
              paymentPasses(entityId: ${'$'}entityId, entityType: ${'$'}entityType, source: ${'$'}source, passTypes: ${'$'}passTypes) {
                __typename
                header { __typename title subtitle }
                passes { __typename passId passType title subTitle description label amount { __typename price currencyCode currencySymbol } benefits }
              }
            }
        """.trimIndent()

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetPaymentPasses"
        }
    }
}
