/*
 * Describes a paged GraphQL query that fetches one page of blocked users and turns the JSON reply
 * into typed Kotlin objects. A request body is composed from the minified query document plus a
 * single pageNo variable, and every parse overload ends in the library's response parser, which
 * calls responseFieldMapper to build Data. Data holds an optional BlockList, which holds a
 * required list of Edge entries and an optional PageInfo. Each nested type keeps a private
 * RESPONSE_FIELDS array whose index order ties its reading invoke to its writing marshaller.
 * Equality, hashing and the variables all come from pageNo alone.
 */
package com.app.dream11.core.service.graphql.api.privacyscreen

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import java.io.IOException
import okio.Buffer as DataBuffer
import okio.BufferedSource as DataSource
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as OperationResponseParser
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer as RequestBodyComposer
import com.apollographql.apollo.api.Response as Response2
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

/**
 * Only pageNo identifies a query, so two instances built for the same page compare equal and hash
 * alike.
 */
data class BlockListQuery(
    val pageNo: Int
) : Query<BlockListQuery.Data, BlockListQuery.Data, Operation.Variables> {
    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * A new mapper is built on each call and delegates to Data.invoke, so it reads a response the
     * same way Data.Mapper() does.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data.Companion.invoke(responseReader)
            }
        }
    }

    /**
     * blockList is nullable because its response field is declared optional in RESPONSE_FIELDS.
     */
    data class Data(val blockList: BlockList?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    // When blockList is null, a null object is written instead of a nested
                    // marshaller.
                    writer.writeObject(RESPONSE_FIELDS.get(0), this@Data.blockList?.marshaller())
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            return this.blockList == other.blockList
        }

        override fun hashCode(): Int {
            // A null blockList hashes to 0, which matches equals treating two null-list Data
            // instances as equal.
            return blockList?.hashCode() ?: 0
        }

        companion object {
            /**
             * The argument map tells the library to fill blockList's pageNo argument from the
             * operation variable named pageNo, so that name must match the key put in valueMap.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("blockList", "blockList", mapOf(
                    "pageNo" to mapOf(
                        "kind" to "Variable",
                        "variableName" to "pageNo")), true, null))

            fun Mapper(): ResponseFieldMapper<Data> {
                return object : ResponseFieldMapper<Data> {
                    override fun map(responseReader: ResponseReader): Data {
                        return Data.Companion.invoke(responseReader)
                    }
                }
            }

            /**
             * The nested lambda runs only for a present object, so a null blockList in the reply
             * yields Data(null) rather than an exception.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(reader.readObject(Data.RESPONSE_FIELDS.get(0)) { reader ->
                    BlockList.Companion.invoke(reader)
                })
            }
        }
    }

    data class BlockList(
        val __typename: String = "BlockedUserResult",
        val edges: List<Edge>,
        val pageInfo: PageInfo?
    ) {
        /**
         * Writes the three fields back in the same index order that invoke reads them.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(BlockList.RESPONSE_FIELDS.get(0), this@BlockList.__typename)
                    // Each edge is written through its own marshaller; the null check only guards
                    // the lambda parameter, since edges itself is non-null.
                    writer.writeList(BlockList.RESPONSE_FIELDS.get(1), this@BlockList.edges) { list, listItemWriter ->
                        if (list != null) {
                            for (item in list) {
                                listItemWriter.writeObject(item?.marshaller())
                            }
                        }
                    }
                    writer.writeObject(BlockList.RESPONSE_FIELDS.get(2), this@BlockList.pageInfo?.marshaller())
                }
            }
        }

        companion object {
            /**
             * Index 0 is __typename, 1 is edges and 2 is pageInfo; invoke and marshaller both
             * address fields by these positions.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("edges", "edges", null, false, null),
                ResponseField.forObject("pageInfo", "pageInfo", null, true, null))

            fun Mapper(): ResponseFieldMapper<BlockList> {
                return object : ResponseFieldMapper<BlockList> {
                    override fun map(responseReader: ResponseReader): BlockList {
                        return BlockList.Companion.invoke(responseReader)
                    }
                }
            }

            operator fun invoke(reader: ResponseReader): BlockList {
                // The !! turns a missing __typename into a NullPointerException, as the field is
                // declared non-null.
                val __typename = reader.readString(BlockList.RESPONSE_FIELDS.get(0))!!
                // Both !! calls make parsing fail when the edges list is null or any entry in it
                // is null; for example, a reply of edges [{...}, null] throws instead of dropping
                // the null entry.
                val edges = reader.readList(BlockList.RESPONSE_FIELDS.get(1)) { reader ->
                    reader.readObject { reader ->
                        Edge.Companion.invoke(reader)
                    }
                }!!.map { it!! }
                // pageInfo is left null when the reply omits it or sends null, with no exception.
                val pageInfo = reader.readObject(BlockList.RESPONSE_FIELDS.get(2)) { reader ->
                    PageInfo.Companion.invoke(reader)
                }
                return BlockList(__typename, edges, pageInfo)
            }
        }
    }

    data class Edge(
        val __typename: String = "BlockedUser",
        val id: Int,
        val teamName: String,
        val profilePicUrl: String?,
        val userGuid: String?,
        val connectionStatus: MyConnectionStatus?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(Edge.RESPONSE_FIELDS.get(0), this@Edge.__typename)
                    writer.writeInt(Edge.RESPONSE_FIELDS.get(1), this@Edge.id)
                    writer.writeString(Edge.RESPONSE_FIELDS.get(2), this@Edge.teamName)
                    writer.writeString(Edge.RESPONSE_FIELDS.get(3), this@Edge.profilePicUrl)
                    writer.writeString(Edge.RESPONSE_FIELDS.get(4), this@Edge.userGuid)
                    // The enum is written as its rawValue string, the form that invoke later turns
                    // back into an enum through safeValueOf.
                    writer.writeString(Edge.RESPONSE_FIELDS.get(5), this@Edge.connectionStatus?.rawValue)
                }
            }
        }

        override fun toString(): String {
            return "Edge(__typename=" + __typename + "" + id + ", teamName=" + teamName +
                    ", profilePicUrl=" + profilePicUrl + ", userGuid=" + userGuid +
                    ", connectionStatus=" + connectionStatus + ")"
        }

        companion object {
            /**
             * Only __typename, id and teamName are declared non-null, which matches the three !!
             * reads in invoke; the other three may be null.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("teamName", "teamName", null, false, null),
                ResponseField.forString("profilePicUrl", "profilePicUrl", null, true, null),
                ResponseField.forString("userGuid", "userGuid", null, true, null),
                ResponseField.forEnum("connectionStatus", "connectionStatus", null, true, null))

            fun Mapper(): ResponseFieldMapper<Edge> {
                return object : ResponseFieldMapper<Edge> {
                    override fun map(responseReader: ResponseReader): Edge {
                        return Edge.Companion.invoke(responseReader)
                    }
                }
            }

            operator fun invoke(reader: ResponseReader): Edge {
                val __typename = reader.readString(Edge.RESPONSE_FIELDS.get(0))!!
                // A missing or null id throws here, because the Int is unwrapped with !!.
                val id = reader.readInt(Edge.RESPONSE_FIELDS.get(1))!!
                val teamName = reader.readString(Edge.RESPONSE_FIELDS.get(2))!!
                val profilePicUrl = reader.readString(Edge.RESPONSE_FIELDS.get(3))
                val userGuid = reader.readString(Edge.RESPONSE_FIELDS.get(4))
                // A null raw string stays null without reaching safeValueOf; only a present string
                // is converted.
                val connectionStatus = reader.readString(Edge.RESPONSE_FIELDS.get(5))?.let {
                    MyConnectionStatus.safeValueOf(it)
                }
                return Edge(
                        __typename,
                        id,
                        teamName,
                        profilePicUrl,
                        userGuid,
                        connectionStatus)
            }
        }
    }

    data class PageInfo(
        val __typename: String = "PageInfo",
        val previousPage: Int?,
        val nextPage: Int?
    ) {
        /**
         * previousPage and nextPage are written as nullable ints, so a null value on either side
         * is kept as null.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeString(PageInfo.RESPONSE_FIELDS.get(0), this@PageInfo.__typename)
                    writer.writeInt(PageInfo.RESPONSE_FIELDS.get(1), this@PageInfo.previousPage)
                    writer.writeInt(PageInfo.RESPONSE_FIELDS.get(2), this@PageInfo.nextPage)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("previousPage", "previousPage", null, true, null),
                ResponseField.forInt("nextPage", "nextPage", null, true, null))

            fun Mapper(): ResponseFieldMapper<PageInfo> {
                return object : ResponseFieldMapper<PageInfo> {
                    override fun map(responseReader: ResponseReader): PageInfo {
                        return PageInfo.Companion.invoke(responseReader)
                    }
                }
            }

            operator fun invoke(reader: ResponseReader): PageInfo {
                val __typename = reader.readString(PageInfo.RESPONSE_FIELDS.get(0))!!
                // Both page numbers are read without !!, so either can be null while __typename is
                // still required.
                return PageInfo(__typename, reader.readInt(PageInfo.RESPONSE_FIELDS.get(1)), reader.readInt(PageInfo.RESPONSE_FIELDS.get(2)))
            }
        }
    }

    companion object {
        const val OPERATION_ID: String = ""

        /**
         * The ${'$'} form puts a literal dollar sign in the text, so $pageNo reaches the server as
         * a GraphQL variable and is not a Kotlin template; the Int! type makes the variable
         * mandatory.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query BlockListQuery(${'$'}pageNo: Int!) {\n" +
        "  blockList(pageNo: ${'$'}pageNo) {\n" +
        "    __typename\n" +
        "    edges {\n" +
        "      __typename\n" +
        "      id\n" +
        "      teamName\n" +
        "      profilePicUrl\n" +
        "      userGuid\n" +
        "      connectionStatus\n" +
        "    }\n" +
        "    pageInfo {\n" +
        "      __typename\n" +
        "      previousPage\n" +
        "      nextPage\n" +
        "    }\n" +
        "  }\n" +
        "}")

        /**
         * The operation name returned here is the same BlockListQuery name declared in the query
         * document.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
                    override fun name(): String {
                        return "BlockListQuery"
                    }
                }
    }

    /**
     * The variables object reads pageNo from its enclosing query on every call, so valueMap and
     * marshaller always report the same page number.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            return mutableMapOf<String, Any>().apply {
                // The key "pageNo" must match both $pageNo in the document and the variableName in
                // Data's field arguments, or the argument would not be bound.
                this["pageNo"] = this@BlockListQuery.pageNo
            }
        }

        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    // Written as an int under the same name used in valueMap, keeping both views
                    // of the variables consistent.
                    writer.writeInt("pageNo", this@BlockListQuery.pageNo)
                }
            }
        }
    }

    /**
     * Data serves as both the raw and the wrapped type, so wrapping returns the value unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlockListQuery) return false
        return this.pageNo == other.pageNo
    }

    override fun hashCode(): Int {
        // The hash is pageNo itself; for example, a query for page 3 hashes to 3.
        return pageNo
    }

    override fun toString(): String {
        return "BlockListQuery(pageNo=$pageNo)"
    }

    /**
     * Default composition does not auto-persist, includes the full query document and uses the
     * default scalar adapters.
     */
    override fun composeRequestBody(): ByteString {
        return this@BlockListQuery.composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return this@BlockListQuery.composeRequestBody(false, true, scalarTypeAdapters)
    }

    /**
     * Every composeRequestBody overload ends here, passing this query to the library composer with
     * the chosen flags.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return RequestBodyComposer.compose(this@BlockListQuery, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response2<Data> {
        return this@BlockListQuery.parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response2<Data> {
        // Copies the bytes into a new okio Buffer so the byte-string path can reuse the
        // source-based parse below.
        return this@BlockListQuery.parse(DataBuffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(dataSource: DataSource): Response2<Data> {
        return this@BlockListQuery.parse(dataSource, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(dataSource: DataSource, scalarTypeAdapters: ScalarTypeAdapters): Response2<Data> {
        // Every parse overload ends here; the library parser uses this query's responseFieldMapper
        // to build Data from the reply.
        return OperationResponseParser.parse(dataSource, this@BlockListQuery, scalarTypeAdapters)
    }
}
