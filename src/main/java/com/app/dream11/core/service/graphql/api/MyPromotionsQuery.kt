/*
 * Builds a GraphQL query that fetches a site's promotion feed banners, selected by a required slug
 * and optional banner filters, and turns the JSON reply into typed Kotlin objects. The query's
 * constructor values feed a variables object; that object serialises them into the request body
 * composed from QUERY_DOCUMENT. On the way back, parse hands the reply to the Apollo response
 * parser, which calls responseFieldMapper. That mapper builds Data, which reads Site, then each
 * PromotionFeedBanner, then each Artwork. Every nested class also has a marshaller that writes its
 * fields back out in the same RESPONSE_FIELDS order it reads them.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.BannerUtmParams
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.FeedBannerType
import com.app.dream11.core.service.graphql.api.type.RedirectionTypes
import com.app.dream11.core.service.graphql.api.type.Size
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.Buffer
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import okio.BufferedSource
import okio.ByteString
import java.io.IOException
import java.util.Date

/**
 * Only slug is required; every other argument defaults to Input.absent(), which leaves that
 * variable out of the request entirely rather than sending null.
 */
data class MyPromotionsQuery(
    val slug: String,
    val bannerSize: Input<Size> = Input.absent(),
    val type: Input<List<FeedBannerType>> = Input.absent(),
    val startDate: Input<Date> = Input.absent(),
    val endDate: Input<Date> = Input.absent(),
    val tourId: Input<Int> = Input.absent(),
    val utmParams: Input<BannerUtmParams> = Input.absent()
) : Query<MyPromotionsQuery.Data, MyPromotionsQuery.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Built once per query instance and excluded from Java serialisation. It reads the constructor
     * properties through its closure, so it always reflects the values this instance was created
     * with.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Holds slug, plus only those optional Inputs that are defined. For example, slug
        // "cricket" with tourId defined as 5 gives {slug=cricket, tourId=5}. An Input that is
        // defined but holds null still adds its key with a null value.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["slug"] = slug
            if (bannerSize.defined) {
                result["bannerSize"] = bannerSize.value
            }
            if (type.defined) {
                result["type"] = type.value
            }
            if (startDate.defined) {
                result["startDate"] = startDate.value
            }
            if (endDate.defined) {
                result["endDate"] = endDate.value
            }
            if (tourId.defined) {
                result["tourId"] = tourId.value
            }
            if (utmParams.defined) {
                result["utmParams"] = utmParams.value
            }
            return result
        }

        // Writes the same variables as valueMap, but in wire form. Enums go out as their rawValue,
        // dates go through the adapter for CustomType.DATE, and utmParams uses its own marshaller.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeString("slug", slug)
            if (bannerSize.defined) {
                writer.writeString("bannerSize", bannerSize.value?.rawValue)
            }
            if (type.defined) {
                // Each FeedBannerType is written as a plain string of its rawValue. A defined
                // Input holding a null list passes a null writer instead of a list.
                writer.writeList("type", type.value?.let { list -> InputFieldWriter.ListWriter { listItemWriter -> list.forEach { item -> listItemWriter.writeString(item.rawValue) } } })
            }
            if (startDate.defined) {
                writer.writeCustom("startDate", CustomType.DATE, startDate.value)
            }
            if (endDate.defined) {
                writer.writeCustom("endDate", CustomType.DATE, endDate.value)
            }
            if (tourId.defined) {
                writer.writeInt("tourId", tourId.value)
            }
            if (utmParams.defined) {
                writer.writeObject("utmParams", utmParams.value?.marshaller())
            }
        }
    }

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Data is both the parsed and the returned type, so no wrapping is needed and the value passes
     * through as is.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Called by the response parser to turn the root of the reply into Data.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> { Data(it) }

    /**
     * Every parse overload ends here. ByteString input is first copied into a Buffer, and
     * overloads without adapters use ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(bufferedSource: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(bufferedSource, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(bufferedSource: BufferedSource): Response<Data> = parse(bufferedSource, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Sends the full query document and no automatic persisted-query hash. The three-argument
     * overload lets callers choose both options themselves.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQuery: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQuery, withQueryDocument, scalarTypeAdapters)

    /**
     * Root of the reply, which holds the single site object selected by slug.
     */
    data class Data(
        val site: Site
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], site.marshaller())
        }

        companion object {
            /**
             * The argument map binds the field's slug argument to the slug variable instead of an
             * inline value.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("site", "site", mapOf("slug" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "slug"
                )), false, null)
            )

            operator fun invoke(reader: ResponseReader): Data {
                // The field is declared non-nullable, so a null site in the reply throws a
                // NullPointerException here rather than producing Data.
                val site = reader.readObject<Site>(RESPONSE_FIELDS[0]) {reader ->
                    Site.invoke(reader)
                }!!
                return Data(site)
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> { Data(it) }
        }
    }

    /**
     * __typename defaults to "Site", but when the object is read from a reply it holds whatever
     * the server returned.
     */
    data class Site(
        val __typename: String = "Site",
        val promotionFeedBanners: List<PromotionFeedBanner>
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Writes each banner through its own marshaller, so the list is written in the same
            // nested shape it is read in.
            writer.writeList(RESPONSE_FIELDS[1], promotionFeedBanners) {value, listItemWriter ->
                value?.forEach { item ->
                    listItemWriter.writeObject(item.marshaller())
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("promotionFeedBanners", "promotionFeedBanners", mapOf("bannerSize" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "bannerSize"
                ),
                  "types" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "type"
                ),
                  "startTime" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "startDate"
                ),
                  "endTime" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "endDate"
                ),
                  "tourId" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "tourId"
                ),
                  "utmParams" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "utmParams"
                )), false, null)
            )

            /**
             * The reads must follow the RESPONSE_FIELDS indices, and the marshaller uses the same
             * indices.
             */
            operator fun invoke(reader: ResponseReader): Site = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // The first !! rejects a missing list, and map { it!! } rejects any null element.
                // An empty list passes through as an empty list.
                val promotionFeedBanners = readList<PromotionFeedBanner>(RESPONSE_FIELDS[1]) { reader->
                    reader.readObject<PromotionFeedBanner>() { reader ->
                        PromotionFeedBanner.invoke(reader)
                    }
                }!!.map { it!! }
                Site(__typename, promotionFeedBanners)
            }

            fun Mapper(): ResponseFieldMapper<Site> = ResponseFieldMapper<Site> { Site(it) }
        }
    }

    /**
     * Only title and redirectUrl may be null, matching the fields marked nullable in
     * RESPONSE_FIELDS; every other field is required.
     */
    data class PromotionFeedBanner(
        val __typename: String = "PromotionFeedBanner",
        val id: Int,
        val title: String?,
        val isExternal: Boolean,
        val redirectionType: RedirectionTypes,
        val redirectUrl: String?,
        val artwork: List<Artwork>
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            writer.writeString(RESPONSE_FIELDS[2], title)
            writer.writeBoolean(RESPONSE_FIELDS[3], isExternal)
            // The enum is written back as its rawValue, the same string form that invoke reads and
            // converts.
            writer.writeString(RESPONSE_FIELDS[4], redirectionType.rawValue)
            writer.writeString(RESPONSE_FIELDS[5], redirectUrl)
            writer.writeList(RESPONSE_FIELDS[6], artwork) {value, listItemWriter ->
                value?.forEach { item ->
                    listItemWriter.writeObject(item.marshaller())
                }
            }
        }

        override fun toString(): String = "PromotionFeedBanner(__typename=" + __typename + "" + id +
                ", title=" + title + ", isExternal=" + isExternal + ", redirectionType=" + redirectionType +
                ", redirectUrl=" + redirectUrl + ", artwork=" + artwork + ")"

        companion object {
            /**
             * The booleans in these ResponseField entries mark whether the field may be null. They
             * must stay in step with the !! checks in invoke and with the nullable types of the
             * constructor.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("title", "title", null, true, null),
                ResponseField.forBoolean("isExternal", "isExternal", null, false, null),
                ResponseField.forEnum("redirectionType", "redirectionType", null, false, null),
                ResponseField.forString("redirectUrl", "redirectUrl", null, true, null),
                ResponseField.forList("artwork", "artwork", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): PromotionFeedBanner = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val id = readInt(RESPONSE_FIELDS[1])!!
                val title = readString(RESPONSE_FIELDS[2])
                val isExternal = readBoolean(RESPONSE_FIELDS[3])!!
                // The string is read first and must not be null; RedirectionTypes.safeValueOf then
                // maps it to the enum.
                val redirectionType = RedirectionTypes.safeValueOf(readString(RESPONSE_FIELDS[4])!!)
                val redirectUrl = readString(RESPONSE_FIELDS[5])
                // As with the banner list, a null artwork list or a null element throws. An empty
                // list is kept.
                val artwork = readList<Artwork>(RESPONSE_FIELDS[6]) { reader->
                    reader.readObject<Artwork>() { reader ->
                        Artwork.invoke(reader)
                    }
                }!!.map { it!! }
                PromotionFeedBanner(__typename, id, title, isExternal, redirectionType, redirectUrl, artwork)
            }

            fun Mapper(): ResponseFieldMapper<PromotionFeedBanner> = ResponseFieldMapper<PromotionFeedBanner> { PromotionFeedBanner(it) }
        }
    }

    /**
     * One image of a banner; src is required and read with !!.
     */
    data class Artwork(
        val __typename: String = "Artwork",
        val src: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], src)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("src", "src", null, false, null)
            )

            /**
             * Fails with a NullPointerException if the reply lacks __typename or src.
             */
            operator fun invoke(reader: ResponseReader): Artwork = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val src = readString(RESPONSE_FIELDS[1])!!
                Artwork(__typename, src)
            }

            fun Mapper(): ResponseFieldMapper<Artwork> = ResponseFieldMapper<Artwork> { Artwork(it) }
        }
    }

    companion object {
        const val OPERATION_ID: String = ""

        /**
         * Minified once when the companion object is first loaded. The declared variable types
         * must match the Inputs: slug is String! and all others are optional. Adding a field to
         * this selection also needs a matching ResponseField entry, a read in invoke and a
         * constructor parameter.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query MyPromotionsQuery(${'$'}slug: String!, ${'$'}bannerSize: Size, ${'$'}type: [FeedBannerType!], ${'$'}startDate: Date, ${'$'}endDate: Date, ${'$'}tourId: Int, ${'$'}utmParams: BannerUtmParams) {\n" +
                "  site(slug: ${'$'}slug) {\n" +
                "    __typename\n" +
                "    promotionFeedBanners(bannerSize: ${'$'}bannerSize, types: ${'$'}type, startTime: ${'$'}startDate, endTime: ${'$'}endDate, tourId: ${'$'}tourId, utmParams: ${'$'}utmParams) {\n" +
                "      __typename\n" +
                "      id\n" +
                "      title\n" +
                "      isExternal\n" +
                "      redirectionType\n" +
                "      redirectUrl\n" +
                "      artwork {\n" +
                "        __typename\n" +
                "        src\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}")

        /**
         * Returned by name() to identify the operation as MyPromotionsQuery.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "MyPromotionsQuery"
        }
    }
}
