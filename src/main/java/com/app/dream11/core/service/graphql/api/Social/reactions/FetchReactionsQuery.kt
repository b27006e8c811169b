package com.app.dream11.core.service.graphql.api.Social.reactions

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import o.`ComponentActivity$2$1`
import o.`ComponentActivity$3`
import o.`ComponentActivity$7`
import o.`ComponentActivity$NonConfigurationInstances`
import o.ImmLeaksCleaner
import o.OnBackPressedDispatcher
import o.handleOnBackPressed
import o.isValidFocusGain
import o.onStateChanged
import o.remove
import o.removeCancellable
import o.setFocusGain
import okio.ByteString
import java.io.IOException

class FetchReactionsQuery : Query<FetchReactionsQuery.Data, FetchReactionsQuery.Data, `ComponentActivity$3`.values> {

    companion object {
        const val OPERATION_ID: String = ""
        val QUERY_DOCUMENT: String = `ComponentActivity$NonConfigurationInstances`.Instrument("query FetchReactions {\n  fetchReactions {\n    __typename\n    id\n    displayName\n    artwork {\n      __typename\n      src\n    }\n  }\n}")
        val OPERATION_NAME: onStateChanged = object : onStateChanged {
            override fun name(): String = "FetchReactions"
        }
    }

    override fun queryDocument(): String = com.app.dream11.core.service.graphql.api.Social.reactions.FetchReactionsQuery.Companion.QUERY_DOCUMENT

    override fun variables(): `ComponentActivity$3`.values = `ComponentActivity$3`.Instrument_3

    override fun name(): onStateChanged = com.app.dream11.core.service.graphql.api.Social.reactions.FetchReactionsQuery.Companion.OPERATION_NAME

    override fun operationId(): String = OPERATION_ID

    override fun wrapData(data: com.app.dream11.core.service.graphql.api.Social.reactions.FetchReactionsQuery.Data?): com.app.dream11.core.service.graphql.api.Social.reactions.FetchReactionsQuery.Data? = data

    override fun responseFieldMapper(): handleOnBackPressed<com.app.dream11.core.service.graphql.api.Social.reactions.FetchReactionsQuery.Data> = handleOnBackPressed { Data.invoke(it) }

    @Throws(IOException::class)
    override fun parse(source: setFocusGain, scalarTypeAdapters: `ComponentActivity$7`): `ComponentActivity$2$1`<com.app.dream11.core.service.graphql.api.Social.reactions.FetchReactionsQuery.Data> = OnBackPressedDispatcher.valueOf(
            source,
            this,
            scalarTypeAdapters
    )

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: `ComponentActivity$7`): `ComponentActivity$2$1`<com.app.dream11.core.service.graphql.api.Social.reactions.FetchReactionsQuery.Data> = parse(
            isValidFocusGain().Instrument(byteString),
            scalarTypeAdapters
    )

    @Throws(IOException::class)
    override fun parse(source: setFocusGain): `ComponentActivity$2$1`<com.app.dream11.core.service.graphql.api.Social.reactions.FetchReactionsQuery.Data> = parse(
            source,
            `ComponentActivity$7`.InstrumentAction_4
    )

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): `ComponentActivity$2$1`<com.app.dream11.core.service.graphql.api.Social.reactions.FetchReactionsQuery.Data> = parse(
            byteString,
            `ComponentActivity$7`.InstrumentAction_4
    )

    override fun composeRequestBody(scalarTypeAdapters: `ComponentActivity$7`): ByteString = ImmLeaksCleaner.Instrument(
            this,
            false,
            true,
            scalarTypeAdapters
    )

    override fun composeRequestBody(): ByteString = ImmLeaksCleaner.Instrument(
            this,
            false,
            true,
            `ComponentActivity$7`.InstrumentAction_4
    )

    override fun composeRequestBody(
            autoPersist: Boolean,
            withQueryDocument: Boolean,
            scalarTypeAdapters: `ComponentActivity$7`
    ): ByteString = ImmLeaksCleaner.Instrument(this, autoPersist, withQueryDocument, scalarTypeAdapters)

    data class Data(
            val fetchReactions: List<FetchReaction>
    ) : `ComponentActivity$3`.Instrument {
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.valueOf("fetchReactions", "fetchReactions", null, false, null)
            )

            operator fun invoke(reader: remove): Data {
                return Data(
                    fetchReactions = reader.`$values`(RESPONSE_FIELDS[0]) { reader ->
                                reader.values { reader ->
                                            FetchReaction.invoke(reader)
                                        }
                            }!!
                )
            }

            fun Mapper(): handleOnBackPressed<com.app.dream11.core.service.graphql.api.Social.reactions.FetchReactionsQuery.Data> =
                    handleOnBackPressed { invoke(it) }
        }

        override fun marshaller(): removeCancellable = removeCancellable { writer ->
            writer.values(com.app.dream11.core.service.graphql.api.Social.reactions.FetchReactionsQuery.Data.Companion.RESPONSE_FIELDS[0],
                    this@Data.fetchReactions) { value, listItemWriter ->
                            value?.forEach { listItemWriter.InstrumentAction(it?.marshaller()) }
                        }
        }
    }

    data class FetchReaction(
            val __typename: String = "Reactions",
            val id: Int,
            val displayName: String,
            val artwork: List<Artwork>
    ) {
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.toString("__typename", "__typename", null, false, null),
                    ResponseField.values("", "", null, false, null),
                    ResponseField.toString("displayName", "displayName", null, false, null),
                    ResponseField.valueOf("artwork", "artwork", null, false, null)
            )

            operator fun invoke(reader: remove): FetchReaction {
                return FetchReaction(
                    __typename = reader.Instrument(RESPONSE_FIELDS[0])!!,
                    id = reader.values(RESPONSE_FIELDS[1])!!.toInt(),
                    displayName = reader.Instrument(RESPONSE_FIELDS[2])!!,
                    artwork = reader.`$values`(RESPONSE_FIELDS[3]) { reader ->
                                reader.values { reader ->
                                            Artwork.invoke(reader)
                                        }
                            }!!
                )
            }

            fun Mapper(): handleOnBackPressed<com.app.dream11.core.service.graphql.api.Social.reactions.FetchReactionsQuery.FetchReaction> = handleOnBackPressed { invoke(
                    it
            ) }
        }

        fun marshaller(): removeCancellable = removeCancellable { writer ->
            writer.Instrument(com.app.dream11.core.service.graphql.api.Social.reactions.FetchReactionsQuery.FetchReaction.Companion.RESPONSE_FIELDS[0],
                    this@FetchReaction.__typename)
            writer.`$values`(com.app.dream11.core.service.graphql.api.Social.reactions.FetchReactionsQuery.FetchReaction.Companion.RESPONSE_FIELDS[1],
                    this@FetchReaction.id)
            writer.Instrument(com.app.dream11.core.service.graphql.api.Social.reactions.FetchReactionsQuery.FetchReaction.Companion.RESPONSE_FIELDS[2],
                    this@FetchReaction.displayName)
            writer.values(com.app.dream11.core.service.graphql.api.Social.reactions.FetchReactionsQuery.FetchReaction.Companion.RESPONSE_FIELDS[3],
                    this@FetchReaction.artwork) { value, listItemWriter ->
                            value?.forEach { listItemWriter.InstrumentAction(it?.marshaller()) }
                        }
        }

        override fun toString(): String = "FetchReaction(__typename=" + __typename + "" + id + ", displayName=" +
                displayName + ", artwork=" + artwork + ")"
    }

    data class Artwork(
            val __typename: String = "Artwork",
            val src: String
    ) {
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.toString("__typename", "__typename", null, false, null),
                    ResponseField.toString("src", "src", null, false, null)
            )

            operator fun invoke(reader: remove): Artwork {
                return Artwork(
                    __typename = reader.Instrument(RESPONSE_FIELDS[0])!!,
                    src = reader.Instrument(RESPONSE_FIELDS[1])!!
                )
            }

            fun Mapper(): handleOnBackPressed<com.app.dream11.core.service.graphql.api.Social.reactions.FetchReactionsQuery.Artwork> = handleOnBackPressed { invoke(
                    it
            ) }
        }

        fun marshaller(): removeCancellable = removeCancellable { writer ->
            writer.Instrument(com.app.dream11.core.service.graphql.api.Social.reactions.FetchReactionsQuery.Artwork.Companion.RESPONSE_FIELDS[0],
                    this@Artwork.__typename)
            writer.Instrument(com.app.dream11.core.service.graphql.api.Social.reactions.FetchReactionsQuery.Artwork.Companion.RESPONSE_FIELDS[1],
                    this@Artwork.src)
        }
    }
}
