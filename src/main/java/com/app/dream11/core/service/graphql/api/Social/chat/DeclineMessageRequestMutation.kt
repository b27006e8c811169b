/*
 * Defines an Apollo GraphQL mutation that sends a channel URL and a guid to the
 * declineMessageRequestV2 field and reads back one nullable boolean. The variables object exposes
 * both inputs as a map and through a marshaller, and OperationRequestBodyComposer uses this to
 * build request bodies. On the way back, every parse overload ends in
 * SimpleOperationResponseParser. That parser builds Data through responseFieldMapper, which reads
 * the single field described by RESPONSE_FIELDS[0].
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import o.ArgumentBuilder
import o.ArgumentMap
import okio.BufferedSource as ByteSourceReader
import okio.Buffer
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as DataMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer as OperationComposer
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response as Response2
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as ResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ScalarTypeAdapters
import o.StringDecoder
import com.apollographql.apollo.api.internal.InputFieldMarshaller as VariablesMarshaller
import okio.ByteString

/**
 * The two constructor values are the only request state, so data-class equality and hashing depend
 * on them alone; both are non-null to match the String! variable types in the query document.
 */
data class DeclineMessageRequestMutation(val channelUrl: String, val guid: String) :
    Mutation<DeclineMessageRequestMutation.Data, DeclineMessageRequestMutation.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID
    override fun queryDocument(): String = QUERY_DOCUMENT
    override fun name(): OperationName = OPERATION_NAME

    override fun variables(): Operation.Variables = operationVariables
    /**
     * Each call returns a new anonymous mapper that delegates to Data.invoke, the same path
     * Data.Mapper takes.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data.invoke(responseReader)
            }
        }
    }

    @Throws(IOException::class)
    override fun parse(source: ByteSourceReader, scalarTypeAdapters: ScalarTypeAdapters): Response2<Data> {
        // The other three parse overloads end here, so this is the one place where response bytes
        // meet the field mapper.
        return ResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response2<Data> {
        // Copies the ByteString into a new okio Buffer so the byte form reuses the stream-based
        // parser.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: ByteSourceReader): Response2<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response2<Data> {
        return this.parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Passing autoPersistQueries false and withQueryDocument true means the default body
        // carries the full query text rather than relying on a persisted id.
        return OperationComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return OperationComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun wrapData(data: Data?): Data? {
        // Data and the wrapped data are the same type, so the value passes through unchanged, null
        // included.
        return data
    }

    @Transient
    private val operationVariables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            // A LinkedHashMap keeps channelUrl before guid, the same order the marshaller writes
            // them.
            val linkedHashMap = LinkedHashMap<String, Any?>()
            linkedHashMap["channelUrl"] = this@DeclineMessageRequestMutation.channelUrl
            linkedHashMap["guid"] = this@DeclineMessageRequestMutation.guid
            return linkedHashMap
        }

        override fun marshaller(): VariablesMarshaller = object : VariablesMarshaller {
            @Throws(IOException::class)
            override fun marshal(writer: InputFieldWriter) {
                // These keys must match the $channelUrl and $guid names declared in
                // QUERY_DOCUMENT, not the server argument name userGuid.
                writer.writeString("channelUrl", this@DeclineMessageRequestMutation.channelUrl)
                writer.writeString("guid", this@DeclineMessageRequestMutation.guid)
            }
        }
    }

    /**
     * The result is nullable because the field is declared optional in RESPONSE_FIELDS.
     */
    data class Data(val declineMessageRequestV2: Boolean?) : Operation.Data {
        override fun marshaller(): DataMarshaller = object : DataMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // Writes through the same RESPONSE_FIELDS[0] descriptor that invoke reads, so
                // marshalling and parsing stay symmetric.
                writer.writeBoolean(RESPONSE_FIELDS[0], this@Data.declineMessageRequestV2)
            }
        }

        companion object {
            // The field's arguments are bound to the mutation's variables
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forBoolean(
                "declineMessageRequestV2",
                "declineMessageRequestV2",
                ArgumentMap.of(
                    ArgumentBuilder.build(
                        "channelUrl",
                        ArgumentMap.of(
                            ArgumentBuilder.build("kind", "Variable"), ArgumentBuilder.build("variableName",
                            "channelUrl")
                        )
                    ),
                    ArgumentBuilder.build(
                        "userGuid",
                        ArgumentMap.of(ArgumentBuilder.build("kind", "Variable"), ArgumentBuilder.build("variableName",
                            "guid"))
                    )
                ),
                true,
                null
            ))

            operator fun invoke(reader: ResponseReader): Data {
                return Data(reader.readBoolean(RESPONSE_FIELDS[0]))
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return object : ResponseFieldMapper<Data> {
                    override fun map(responseReader: ResponseReader): Data {
                        return invoke(responseReader)
                    }
                }
            }
        }
    }

    companion object {
        const val OPERATION_ID: String = ""

        /**
         * The query passes the guid variable to the server argument userGuid, the same binding
         * that RESPONSE_FIELDS records for the field.
         */
        val QUERY_DOCUMENT: String = StringDecoder.decode("mutation DeclineMessageRequestMutation(\$channelUrl:String!, \$guid:String!) {\n" +
                "  declineMessageRequestV2(channelUrl:\$channelUrl, userGuid: \$guid)\n" +
                "}")

        val OPERATION_NAME: OperationName = object : OperationName {
            // This name must stay equal to the operation name inside QUERY_DOCUMENT.
            override fun name(): String = "DeclineMessageRequestMutation"
        }
    }
}
