/*
 * Defines a GraphQL mutation that accepts a chat message request, sending a channel URL and a user
 * guid and reading back one nullable Boolean. The constructor values become request variables
 * through the private variables object. The companion's minified document and operation id go into
 * the request body. On reply, the parser calls responseFieldMapper, which builds Data by reading
 * the single field listed in Data.RESPONSE_FIELDS. Marshalling Data back out uses that same field.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer as RequestComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as ResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

/**
 * Equality and hashCode cover only channelUrl and guid, because the variables object is declared
 * in the body, not the constructor.
 */
data class AcceptMessageRequestMutation(
    val channelUrl: String,
    val guid: String
) : Mutation<AcceptMessageRequestMutation.Data, AcceptMessageRequestMutation.Data, Operation.Variables> {

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader ->
            Data(responseReader)
        }
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            // LinkedHashMap keeps the keys in insertion order, channelUrl then guid.
            val result = LinkedHashMap<String, Any>()
            result["channelUrl"] = this@AcceptMessageRequestMutation.channelUrl
            result["guid"] = this@AcceptMessageRequestMutation.guid
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            // These names must match the $channelUrl and $guid variables declared in
            // QUERY_DOCUMENT, or the server will not bind them.
            return InputFieldMarshaller { writer ->
                writer.writeString("channelUrl", this@AcceptMessageRequestMutation.channelUrl)
                writer.writeString("guid", this@AcceptMessageRequestMutation.guid)
            }
        }
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The parser builds Data through responseFieldMapper, and wrapData returns it unchanged.
        return ResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The bytes are written into a fresh okio Buffer so they can share the BufferedSource
        // overload.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Passing false and true means automatic persisted queries are off and the full query
        // document is included.
        return RequestComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return RequestComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return RequestComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    data class Data(
        val acceptMessageRequestV2: Boolean?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeBoolean(RESPONSE_FIELDS[0], acceptMessageRequestV2)
            }
        }

        companion object {
            /**
             * Index 0 is read by invoke and written by marshaller, so both must keep the same
             * order. The argument map sends variable guid to the server argument userGuid.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forBoolean(
                    "acceptMessageRequestV2", "acceptMessageRequestV2", mapOf(
                        "channelUrl" to mapOf(
                            "kind" to "Variable", "variableName" to "channelUrl"
                        ), "userGuid" to mapOf(
                            "kind" to "Variable", "variableName" to "guid"
                        )
                    ), true, null
                )
            )

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { responseReader ->
                    Data(responseReader)
                }
            }

            /**
             * This operator lets callers write Data(reader), as responseFieldMapper and Mapper
             * both do.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return reader.run {
                    Data(
                        readBoolean(RESPONSE_FIELDS[0])
                    )
                }
            }
        }
    }

    companion object {
        const val OPERATION_ID =
            "3b9b6893592d5553ef87d34c0f0960dbfe178e084570a2f789675518198f8638"

        val QUERY_DOCUMENT: String =
            QueryDocumentMinifier.minify(
                "mutation AcceptMessageRequest(\$channelUrl:String!, \$guid:String!) {\n  acceptMessageRequestV2(channelUrl: \$channelUrl, userGuid: \$guid)\n}"
            )

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                // This must stay equal to the operation name inside QUERY_DOCUMENT.
                return "AcceptMessageRequest"
            }
        }
    }
}
