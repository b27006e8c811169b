/*
 * Describes the argument-free FetchReactions GraphQL query, which asks for a list of reactions,
 * each with an id, a display name and a list of artwork sources, and maps the reply to typed
 * Kotlin objects. A request body is built from the minified query text and the operation name
 * through OperationRequestBodyComposer. A reply goes the other way: every parse overload ends in
 * SimpleOperationResponseParser, which reads through responseFieldMapper into Data.invoke, then
 * FetchReaction.invoke, then Artwork.invoke. Each marshaller walks the same tree back out to a
 * writer, using the RESPONSE_FIELDS arrays that the readers also index by position.
 */
package com.app.dream11.core.service.graphql.api.Social.reactions

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.Buffer
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * The query takes no constructor arguments, so every instance produces the same document, name and
 * empty variables.
 */
class FetchReactionsQuery : Query<FetchReactionsQuery.Data, FetchReactionsQuery.Data, Operation.Variables> {

    companion object {
        const val OPERATION_ID: String = ""
        /**
         * The query asks for __typename on both object levels, so each nested reader has a
         * __typename field to read. minify collapses the newlines and indentation before the text
         * goes into a request body.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query FetchReactions {\n  fetchReactions {\n    __typename\n    id\n    displayName\n    artwork {\n      __typename\n      src\n    }\n  }\n}")
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "FetchReactions"
        }
    }

    override fun queryDocument(): String = com.app.dream11.core.service.graphql.api.Social.reactions.FetchReactionsQuery.Companion.QUERY_DOCUMENT

    /**
     * There are no variables, so a composed request body carries the query and operation name
     * only.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    override fun name(): OperationName = com.app.dream11.core.service.graphql.api.Social.reactions.FetchReactionsQuery.Companion.OPERATION_NAME

    override fun operationId(): String = OPERATION_ID

    /**
     * Data is both the raw and the wrapped result type, so the parsed value is returned unchanged,
     * null included.
     */
    override fun wrapData(data: com.app.dream11.core.service.graphql.api.Social.reactions.FetchReactionsQuery.Data?): com.app.dream11.core.service.graphql.api.Social.reactions.FetchReactionsQuery.Data? = data

    /**
     * This mapper is how the response parser reaches Data.invoke, which starts reading at the root
     * field.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<com.app.dream11.core.service.graphql.api.Social.reactions.FetchReactionsQuery.Data> = ResponseFieldMapper { Data.invoke(it) }

    /**
     * The other three parse overloads all end here, after converting bytes to a source or filling
     * in default scalar adapters.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<com.app.dream11.core.service.graphql.api.Social.reactions.FetchReactionsQuery.Data> = SimpleOperationResponseParser.parse(
            source,
            this,
            scalarTypeAdapters
    )

    /**
     * The bytes are copied into a fresh okio Buffer so they can be read as a BufferedSource by the
     * overload above.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<com.app.dream11.core.service.graphql.api.Social.reactions.FetchReactionsQuery.Data> = parse(
            Buffer().write(byteString),
            scalarTypeAdapters
    )

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<com.app.dream11.core.service.graphql.api.Social.reactions.FetchReactionsQuery.Data> = parse(
            source,
            ScalarTypeAdapters.DEFAULT
    )

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<com.app.dream11.core.service.graphql.api.Social.reactions.FetchReactionsQuery.Data> = parse(
            byteString,
            ScalarTypeAdapters.DEFAULT
    )

    /**
     * In compose(this, false, true, adapters), false turns auto-persist off and true puts the full
     * query document into the body, matching the parameter order of the three-argument overload
     * below.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
            this,
            false,
            true,
            scalarTypeAdapters
    )

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
            this,
            false,
            true,
            ScalarTypeAdapters.DEFAULT
    )

    /**
     * This is the only overload that lets a caller choose auto-persist and whether the query text
     * is sent.
     */
    override fun composeRequestBody(
            autoPersist: Boolean,
            withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)

    data class Data(
            val fetchReactions: List<FetchReaction>
    ) : Operation.Data {
        companion object {
            /**
             * forList with false marks fetchReactions as non-optional, matching the non-null List
             * type.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forList("fetchReactions", "fetchReactions", null, false, null)
            )

            /**
             * If the list or any of its elements reads as null, !! throws NullPointerException, so
             * a partial reply fails to parse instead of yielding a shorter list.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    fetchReactions = reader.readList(RESPONSE_FIELDS[0]) { reader ->
                                reader.readObject { reader ->
                                            FetchReaction.invoke(reader)
                                        }
                            }!!.map { it!! }
                )
            }

            fun Mapper(): ResponseFieldMapper<com.app.dream11.core.service.graphql.api.Social.reactions.FetchReactionsQuery.Data> =
                    ResponseFieldMapper { invoke(it) }
        }

        // The list is written in its stored order, and each element delegates to
        // FetchReaction.marshaller.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeList(com.app.dream11.core.service.graphql.api.Social.reactions.FetchReactionsQuery.Data.Companion.RESPONSE_FIELDS[0],
                    this@Data.fetchReactions) { value, listItemWriter ->
                            value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
                        }
        }
    }

    /**
     * The __typename default applies only when the class is built by hand. invoke always passes
     * the value it reads from the reply.
     */
    data class FetchReaction(
            val __typename: String = "Reactions",
            val id: Int,
            val displayName: String,
            val artwork: List<Artwork>
    ) {
        companion object {
            /**
             * invoke and marshaller both pick entries by index, for example [3] for artwork.
             * Reordering this array without changing both would read or write the wrong field.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, false, null),
                    ResponseField.forString("displayName", "displayName", null, false, null),
                    ResponseField.forList("artwork", "artwork", null, false, null)
            )

            /**
             * Each field is required. Null from readString, readInt or readList, or a null artwork
             * element, throws NullPointerException.
             */
            operator fun invoke(reader: ResponseReader): FetchReaction {
                return FetchReaction(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readInt(RESPONSE_FIELDS[1])!!.toInt(),
                    displayName = reader.readString(RESPONSE_FIELDS[2])!!,
                    artwork = reader.readList(RESPONSE_FIELDS[3]) { reader ->
                                reader.readObject { reader ->
                                            Artwork.invoke(reader)
                                        }
                            }!!.map { it!! }
                )
            }

            fun Mapper(): ResponseFieldMapper<com.app.dream11.core.service.graphql.api.Social.reactions.FetchReactionsQuery.FetchReaction> = ResponseFieldMapper { invoke(
                    it
            ) }
        }

        /**
         * The fields are written in the same order as RESPONSE_FIELDS, and each artwork item is
         * handed to Artwork.marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(com.app.dream11.core.service.graphql.api.Social.reactions.FetchReactionsQuery.FetchReaction.Companion.RESPONSE_FIELDS[0],
                    this@FetchReaction.__typename)
            writer.writeInt(com.app.dream11.core.service.graphql.api.Social.reactions.FetchReactionsQuery.FetchReaction.Companion.RESPONSE_FIELDS[1],
                    this@FetchReaction.id)
            writer.writeString(com.app.dream11.core.service.graphql.api.Social.reactions.FetchReactionsQuery.FetchReaction.Companion.RESPONSE_FIELDS[2],
                    this@FetchReaction.displayName)
            writer.writeList(com.app.dream11.core.service.graphql.api.Social.reactions.FetchReactionsQuery.FetchReaction.Companion.RESPONSE_FIELDS[3],
                    this@FetchReaction.artwork) { value, listItemWriter ->
                            value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
                        }
        }

        override fun toString(): String = "FetchReaction(__typename=" + __typename + "" + id + ", displayName=" +
                displayName + ", artwork=" + artwork + ")"
    }

    /**
     * Artwork is the innermost level of the tree and holds only its type name and src.
     */
    data class Artwork(
            val __typename: String = "Artwork",
            val src: String
    ) {
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("src", "src", null, false, null)
            )

            /**
             * Both strings are required, so a missing src throws NullPointerException and stops
             * the whole parse.
             */
            operator fun invoke(reader: ResponseReader): Artwork {
                return Artwork(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    src = reader.readString(RESPONSE_FIELDS[1])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<com.app.dream11.core.service.graphql.api.Social.reactions.FetchReactionsQuery.Artwork> = ResponseFieldMapper { invoke(
                    it
            ) }
        }

        /**
         * The fields are written in index order: RESPONSE_FIELDS[0] for __typename, then
         * RESPONSE_FIELDS[1] for src.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(com.app.dream11.core.service.graphql.api.Social.reactions.FetchReactionsQuery.Artwork.Companion.RESPONSE_FIELDS[0],
                    this@Artwork.__typename)
            writer.writeString(com.app.dream11.core.service.graphql.api.Social.reactions.FetchReactionsQuery.Artwork.Companion.RESPONSE_FIELDS[1],
                    this@Artwork.src)
        }
    }
}
