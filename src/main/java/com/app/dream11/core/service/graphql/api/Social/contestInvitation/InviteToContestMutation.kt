/*
 * Describes one GraphQL mutation that sends an invite code, a site and optional lists of group
 * URLs and user ids, and reads back a typename and an optional message. The Apollo runtime calls
 * variables() for the values and composeRequestBody() to build the request from the minified query
 * document. It then uses one of the parse overloads to turn the reply into Data. Data reads the
 * single nested result object, which is built by the nested InviteToContestMutation type's
 * companion invoke. Each of these types keeps its field list in a companion array that is filled
 * once in an init block.
 */
package com.app.dream11.core.service.graphql.api.Social.contestInvitation

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.util.LinkedHashMap

/**
 * The two list arguments default to Input.absent(), so a caller that passes only inviteCode and
 * site sends neither list. Data class equality covers all four constructor values.
 */
data class InviteToContestMutation(
    val inviteCode: String,
    val groupUrlList: Input<List<String>> = Input.absent(),
    val userList: Input<List<Int>> = Input.absent(),
    val site: String
) : Mutation<InviteToContestMutation.Data, InviteToContestMutation.Data, Operation.Variables> {
    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Data serves as both the raw and the wrapped result type, so the parsed value is handed back
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Marked transient so JVM serialization skips it. It only reads the constructor properties, so
     * it always reflects their current values.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result: MutableMap<String, Any?> = LinkedHashMap()

            result["inviteCode"] = inviteCode
            // An absent input leaves no key at all, while a defined input whose value is null is
            // stored as null. For example, userList = Input.absent() with no group list gives only
            // the keys inviteCode and site.
            if (groupUrlList.defined) {
                result["groupUrlList"] = groupUrlList.value
            }
            if (userList.defined) {
                result["userList"] = userList.value
            }
            result["site"] = site
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller {
                writer ->
                writer.writeString("inviteCode", inviteCode)
                if (groupUrlList.defined) {
                    val __value = groupUrlList.value
                    // List items are written in their list order. A list that is defined but null
                    // reaches writeList as null rather than being skipped.
                    writer.writeList("groupUrlList", __value?.let { list -> InputFieldWriter.ListWriter { listItemWriter -> list.forEach { value -> listItemWriter.writeString(value) } } })
                }
                if (userList.defined) {
                    val __value = userList.value
                    writer.writeList("userList", __value?.let { list -> InputFieldWriter.ListWriter { listItemWriter -> list.forEach { value -> listItemWriter.writeInt(value) } } })
                }
                writer.writeString("site", site)
            }
        }
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // Builds Data straight from the reader through Data's companion invoke.
        return ResponseFieldMapper { responseReader -> Data(responseReader) }
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The ByteString is written into a fresh Buffer so it can go through the BufferedSource
        // overload. The overloads without adapters pass ScalarTypeAdapters.DEFAULT.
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
        // The default body sends the full query document and does not use automatic persisted
        // queries.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * This nested result type shares the operation's name. Inside the outer class, an unqualified
     * InviteToContestMutation(reader) call resolves to this type's companion invoke, not to the
     * outer mutation's constructor.
     */
    data class InviteToContestMutation(
        val __typename: String = "ContestInviteResult",
        val message: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer ->
                writer.writeString(RESPONSE_FIELDS.get(0), __typename)
                writer.writeString(RESPONSE_FIELDS.get(1), message)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField>

            operator fun invoke(responseReader: ResponseReader): InviteToContestMutation {
                // __typename is declared non-null in RESPONSE_FIELDS, so a reply without it throws
                // here, while a missing message just gives null.
                val __typename = responseReader.readString(RESPONSE_FIELDS.get(0))!!
                val message = responseReader.readString(RESPONSE_FIELDS.get(1))

                return InviteToContestMutation(__typename, message)
            }

            fun Mapper(): ResponseFieldMapper<InviteToContestMutation> {
                return ResponseFieldMapper { responseReader -> invoke(responseReader) }
            }

            init {
                RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("message", "message", null, true, null)
                )
            }
        }
    }

    /**
     * The result object is nullable, so a reply whose inviteToContestMutation is null yields
     * Data(null), and marshaller then writes null for that field.
     */
    data class Data(val inviteToContestMutation: InviteToContestMutation?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                writer -> writer.writeObject(RESPONSE_FIELDS.get(0), inviteToContestMutation?.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField>

            operator fun invoke(responseReader: ResponseReader): Data {
                val inviteToContestMutation = responseReader.readObject<InviteToContestMutation>(RESPONSE_FIELDS.get(0)) { reader -> InviteToContestMutation(reader)}

                return Data(inviteToContestMutation)
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { responseReader -> Data.invoke(responseReader) }
            }

            init {
                // The argument map links server argument names to variable names: groupUrlList is
                // sent as channelUrlList and userList as userIdList, matching the query document.
                RESPONSE_FIELDS = arrayOf<ResponseField>(
                ResponseField.forObject("inviteToContestMutation", "inviteToContestMutation", mapOf<String, Any>("inviteCode" to mapOf<String, Any>("kind" to "Variable", "variableName" to "inviteCode"), "channelUrlList" to mapOf<String, Any>("kind" to "Variable", "variableName" to "groupUrlList"), "userIdList" to mapOf<String, Any>("kind" to "Variable", "variableName" to "userList"), "site" to mapOf<String, Any>("kind" to "Variable", "variableName" to "site")), true, null)
                )
            }
        }
    }

    companion object {
        const val OPERATION_ID: String = ""

        /**
         * Minified once when the companion loads. inviteCode and site are required strings, while
         * both list variables and their items may be null.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation InviteToContestMutation(\$inviteCode:String!, \$groupUrlList:[String], \$userList:[Int], \$site:String!) {\n  inviteToContestMutation(inviteCode:\$inviteCode, channelUrlList: \$groupUrlList, userIdList: \$userList, site: \$site) {\n    __typename\n    message\n  }\n}"
        )

        /**
         * Returns the same operation name used in the query document.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "InviteToContestMutation"
            }
        }
    }
}
