/*
 * Defines a GraphQL mutation that sends one integer variable, secondUserId, and reads back the
 * nullable blockV2 object with its type name, message and status. Requests are built by
 * composeRequestBody from QUERY_DOCUMENT plus the variables object. Responses go through the parse
 * overloads into the shared parser, which calls responseFieldMapper, then Data.invoke, then
 * BlockV2.invoke. The marshallers write the same fields back out. Reading and writing both index
 * each RESPONSE_FIELDS array by position, so the reader calls, the writer calls and the array
 * entries must keep the same order.
 */
package com.app.dream11.core.service.graphql.api.privacyscreen

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.apollographql.apollo.api.internal.QueryDocumentMinifier as DocumentFactory
import com.apollographql.apollo.api.Response as GraphQLResponse
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as ObjectMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer as OperationRequestComposer
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as ResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import okio.BufferedSource as Response2
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.Buffer as SourceBuffer
import okio.ByteString
import java.io.IOException

/**
 * The only input is secondUserId, and both the variables object and the request body read it from
 * here. Since it is a val, every call to valueMap or marshal sees the same value.
 */
data class BlockMutation(
    val secondUserId: Int
) : Mutation<BlockMutation.Data, BlockMutation.Data, Operation.Variables> {
    data class Data(
        val blockV2: BlockV2?
    ) : Operation.Data {
        /**
         * When blockV2 is null, a null marshaller is passed, so the object field is written as
         * null rather than skipped.
         */
        override fun marshaller(): ObjectMarshaller {
            return object : ObjectMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeObject(
                        RESPONSE_FIELDS[0],
                        blockV2?.marshaller()
                    )
                }
            }
        }

        companion object {
            /**
             * The arguments map points the blockV2 argument at the operation variable named
             * secondUserId instead of a literal. The true flag marks the field as optional, which
             * matches the nullable blockV2 property.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
                ResponseField.forObject(
                    "blockV2",
                    "blockV2",
                    mapOf(
                        "secondUserId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "secondUserId"
                        )
                    ),
                    true,
                    null
                )
            )

            /**
             * readObject runs the BlockV2 lambda only when the field holds an object. A null
             * blockV2 in the response therefore gives Data(blockV2 = null) rather than an error.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                blockV2 = reader.readObject<BlockV2>(
                    RESPONSE_FIELDS[0]
                ) { reader -> BlockV2(reader) }
            )

            fun Mapper(): ResponseFieldMapper<Data> {
                return object : ResponseFieldMapper<Data> {
                    override fun map(responseReader: ResponseReader): Data = invoke(responseReader)
                }
            }
        }
    }

    /**
     * The "GeneralResponse" default for __typename applies only when this class is built directly
     * in code. invoke always passes the value read from the response.
     */
    data class BlockV2(
        val __typename: String = "GeneralResponse",
        val message: String,
        val status: MyConnectionStatus
    ) {
        fun marshaller(): ObjectMarshaller {
            return object : ObjectMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(RESPONSE_FIELDS[0], __typename)
                    writer.writeString(RESPONSE_FIELDS[1], message)
                    // The enum is written as its raw string, the same form that invoke reads back
                    // through readString.
                    writer.writeString(RESPONSE_FIELDS[2], status.rawValue)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf<ResponseField>(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString("message", "message", null, false, null),
                ResponseField.forEnum("status", "status", null, false, null)
            )

            /**
             * All three fields are declared non-optional. The !! operators throw a
             * NullPointerException if the reader returns null for any of them, which fails the
             * whole parse.
             */
            operator fun invoke(reader: ResponseReader): BlockV2 = BlockV2(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                message = reader.readString(RESPONSE_FIELDS[1])!!,
                status = reader.readString(RESPONSE_FIELDS[2])!!.let {
                    MyConnectionStatus.safeValueOf(it)
                }
            )

            fun Mapper(): ResponseFieldMapper<BlockV2> {
                return object : ResponseFieldMapper<BlockV2> {
                    override fun map(responseReader: ResponseReader): BlockV2 = invoke(responseReader)
                }
            }
        }
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Each call builds a new mutable map, so callers that change the result do not affect
        // later calls.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["secondUserId"] = this@BlockMutation.secondUserId
        }

        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                @Throws(IOException::class)
                override fun marshal(writer: InputFieldWriter) {
                    // The name written here must match $secondUserId in QUERY_DOCUMENT, or the
                    // server will not bind the variable.
                    writer.writeInt("secondUserId", this@BlockMutation.secondUserId)
                }
            }
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The mutation uses Data both as its response type and as its wrapped type, so no conversion
     * is needed.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
        }
    }

    @Throws(IOException::class)
    override fun parse(
        source: Response2,
        scalarTypeAdapters: ScalarTypeAdapters
    ): GraphQLResponse<Data>  = ResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a new okio Buffer so they can go through the BufferedSource overload.
     */
    @Throws(IOException::class)
    override fun parse(
        byteString: ByteString,
        scalarTypeAdapters: ScalarTypeAdapters
    ): GraphQLResponse<Data> = parse(SourceBuffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT, which is enough because this operation declares no custom
     * scalars.
     */
    @Throws(IOException::class)
    override fun parse(source: Response2): GraphQLResponse<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): GraphQLResponse<Data> = parse(byteString,
            ScalarTypeAdapters.DEFAULT)

    /**
     * Always sends the full query document and turns persisted-query mode off. Only the scalar
     * adapters can be changed here.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestComposer.compose(this,
            false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = OperationRequestComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    /**
     * The caller decides whether persisted-query mode is on and whether QUERY_DOCUMENT is included
     * in the body.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestComposer.compose(
        this, autoPersistQueries, withQueryDocument,
            scalarTypeAdapters
    )

    companion object {
        // A fixed identifier returned by operationId(). It is not computed at runtime from
        // QUERY_DOCUMENT.
        const val OPERATION_ID: String =
                "3870d59ac9ccb30a58c9cdb217b5d5a862206ce83768337bd9bdad349784a347"

        // ${'$'} produces a literal dollar sign, so $secondUserId stays a GraphQL variable instead
        // of becoming a Kotlin string template. minify runs once, when the companion object is
        // initialized.
        val QUERY_DOCUMENT: String = DocumentFactory.minify(
            "mutation BlockMutation(${'$'}secondUserId: Int!) {\n"
                    + "  blockV2(secondUserId:${'$'}secondUserId) {\n"
                    + "    __typename\n"
                    + "    message\n"
                    + "    status\n"
                    + "  }\n"
                    + "}"
        )

        // Returns the same name that the mutation declares in QUERY_DOCUMENT.
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "BlockMutation"
        }
    }
}
