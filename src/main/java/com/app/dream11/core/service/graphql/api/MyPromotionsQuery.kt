package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.InputFieldWriter
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.BannerUtmParams
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.FeedBannerType
import com.app.dream11.core.service.graphql.api.type.RedirectionTypes
import com.app.dream11.core.service.graphql.api.type.Size
import o.`ComponentActivity$1`
import o.`ComponentActivity$2$1`
import o.`ComponentActivity$3`
import o.`ComponentActivity$7`
import o.`ComponentActivity$NonConfigurationInstances`
import o.ImmLeaksCleaner
import o.OnBackPressedCallback
import o.OnBackPressedDispatcher
import o.handleOnBackPressed
import o.isValidFocusGain
import o.onStateChanged
import o.remove
import o.removeCancellable
import o.setFocusGain
import okio.ByteString
import java.io.IOException
import java.util.Date

data class MyPromotionsQuery(
    val slug: String,
    val bannerSize: `ComponentActivity$1`<Size> = `ComponentActivity$1`.values(),
    val type: `ComponentActivity$1`<List<FeedBannerType>> = `ComponentActivity$1`.values(),
    val startDate: `ComponentActivity$1`<Date> = `ComponentActivity$1`.values(),
    val endDate: `ComponentActivity$1`<Date> = `ComponentActivity$1`.values(),
    val tourId: `ComponentActivity$1`<Int> = `ComponentActivity$1`.values(),
    val utmParams: `ComponentActivity$1`<BannerUtmParams> = `ComponentActivity$1`.values()
) : Query<MyPromotionsQuery.Data, MyPromotionsQuery.Data, `ComponentActivity$3`.values> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    @Transient
    private val variables: `ComponentActivity$3`.values = object : `ComponentActivity$3`.values() {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["slug"] = slug
            if (bannerSize.Instrument) {
                result["bannerSize"] = bannerSize.InstrumentAction
            }
            if (type.Instrument) {
                result["type"] = type.InstrumentAction
            }
            if (startDate.Instrument) {
                result["startDate"] = startDate.InstrumentAction
            }
            if (endDate.Instrument) {
                result["endDate"] = endDate.InstrumentAction
            }
            if (tourId.Instrument) {
                result["tourId"] = tourId.InstrumentAction
            }
            if (utmParams.Instrument) {
                result["utmParams"] = utmParams.InstrumentAction
            }
            return result
        }

        override fun marshaller(): OnBackPressedCallback = OnBackPressedCallback { writer ->
            writer.writeString("slug", slug)
            if (bannerSize.Instrument) {
                writer.writeObject("bannerSize", bannerSize.InstrumentAction?.marshaller())
            }
            if (type.Instrument) {
                writer.writeList("type", type.InstrumentAction?.let { list -> InputFieldWriter.ListWriter { listItemWriter -> list.forEach { item -> listItemWriter.writeString(item.rawValue) } } })
            }
            if (startDate.Instrument) {
                writer.writeCustom("startDate", CustomType.DATE, startDate.InstrumentAction)
            }
            if (endDate.Instrument) {
                writer.writeCustom("endDate", CustomType.DATE, endDate.InstrumentAction)
            }
            if (tourId.Instrument) {
                writer.writeInt("tourId", tourId.InstrumentAction)
            }
            if (utmParams.Instrument) {
                writer.writeObject("utmParams", utmParams.InstrumentAction?.marshaller())
            }
        }
    }

    override fun variables(): `ComponentActivity$3`.values = variables

    override fun name(): onStateChanged = OPERATION_NAME

    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): handleOnBackPressed<Data> = handleOnBackPressed<Data> { Data(it) }

    @Throws(IOException::class)
    fun parse(bufferedSource: setFocusGain, scalarTypeAdapters: `ComponentActivity$7`): `ComponentActivity$2$1`<Data> = OnBackPressedDispatcher.valueOf(bufferedSource, this, scalarTypeAdapters)

    @Throws(IOException::class)
    fun parse(bufferedSource: setFocusGain): `ComponentActivity$2$1`<Data> = parse(bufferedSource, `ComponentActivity$7`.InstrumentAction_4)

    @Throws(IOException::class)
    fun parse(byteString: ByteString, scalarTypeAdapters: `ComponentActivity$7`): `ComponentActivity$2$1`<Data> = parse(isValidFocusGain().Instrument(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    fun parse(byteString: ByteString): `ComponentActivity$2$1`<Data> = parse(byteString, `ComponentActivity$7`.InstrumentAction_4)

    fun composeRequestBody(scalarTypeAdapters: `ComponentActivity$7`): ByteString = ImmLeaksCleaner.Instrument(this, false, true, scalarTypeAdapters)

    fun composeRequestBody(): ByteString = ImmLeaksCleaner.Instrument(this, false, true, `ComponentActivity$7`.InstrumentAction_4)

    override fun composeRequestBody(
        autoPersistQuery: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: `ComponentActivity$7`
    ): ByteString = ImmLeaksCleaner.Instrument(this, autoPersistQuery, withQueryDocument, scalarTypeAdapters)

    data class Data(
        val site: Site
    ) : `ComponentActivity$3`.Instrument {
        override fun marshaller(): removeCancellable = removeCancellable { writer ->
            writer.valueOf(RESPONSE_FIELDS[0], site.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.values_2.`HaptikSDK$a`("site", "site", mapOf("slug" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "slug"
                )), false, null)
            )

            operator fun invoke(reader: remove): Data {
                val site = reader.Instrument<Site>(RESPONSE_FIELDS[0]) {reader ->
                    Site.invoke(reader)
                }!!
                return Data(site)
            }

            fun Mapper(): handleOnBackPressed<Data> = handleOnBackPressed<Data> { Data(it) }
        }
    }

    data class Site(
        val __typename: String = "Site",
        val promotionFeedBanners: List<PromotionFeedBanner>
    ) {
        fun marshaller(): removeCancellable = removeCancellable { writer ->
            writer.Instrument(RESPONSE_FIELDS[0], __typename)
            writer.values(RESPONSE_FIELDS[1], promotionFeedBanners) {value, listItemWriter ->
                value?.forEach { item ->
                    listItemWriter.writeObject(item.marshaller())
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.values_2.toString("__typename", "__typename", null, false, null),
                ResponseField.values_2.valueOf("promotionFeedBanners", "promotionFeedBanners", mapOf("bannerSize" to mapOf(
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

            operator fun invoke(reader: remove): Site = reader.run {
                val __typename = Instrument(RESPONSE_FIELDS[0])!!
                val promotionFeedBanners = `$values`<PromotionFeedBanner>(RESPONSE_FIELDS[1]) { reader->
                    reader.readObject<PromotionFeedBanner>() { reader ->
                        PromotionFeedBanner.invoke(reader)
                    }
                }!!.map { it!! }
                Site(__typename, promotionFeedBanners)
            }

            fun Mapper(): handleOnBackPressed<Site> = handleOnBackPressed<Site> { Site(it) }
        }
    }

    data class PromotionFeedBanner(
        val __typename: String = "PromotionFeedBanner",
        val id: Int,
        val title: String?,
        val isExternal: Boolean,
        val redirectionType: RedirectionTypes,
        val redirectUrl: String?,
        val artwork: List<Artwork>
    ) {
        fun marshaller(): removeCancellable = removeCancellable { writer ->
            writer.Instrument(RESPONSE_FIELDS[0], __typename)
            writer.`$values`(RESPONSE_FIELDS[1], id)
            writer.Instrument(RESPONSE_FIELDS[2], title)
            writer.InstrumentAction(RESPONSE_FIELDS[3], isExternal)
            writer.Instrument(RESPONSE_FIELDS[4], redirectionType.rawValue)
            writer.Instrument(RESPONSE_FIELDS[5], redirectUrl)
            writer.values(RESPONSE_FIELDS[6], artwork) {value, listItemWriter ->
                value?.forEach { item ->
                    listItemWriter.writeObject(item.marshaller())
                }
            }
        }

        override fun toString(): String = "PromotionFeedBanner(__typename=" + __typename + "" + id +
                ", title=" + title + ", isExternal=" + isExternal + ", redirectionType=" + redirectionType +
                ", redirectUrl=" + redirectUrl + ", artwork=" + artwork + ")"

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.values_2.toString("__typename", "__typename", null, false, null),
                ResponseField.values_2.values("", "", null, false, null),
                ResponseField.values_2.toString("title", "title", null, true, null),
                ResponseField.values_2.`$values`("isExternal", "isExternal", null, false, null),
                ResponseField.values_2.Instrument("redirectionType", "redirectionType", null, false, null),
                ResponseField.values_2.toString("redirectUrl", "redirectUrl", null, true, null),
                ResponseField.values_2.valueOf("artwork", "artwork", null, false, null)
            )

            operator fun invoke(reader: remove): PromotionFeedBanner = reader.run {
                val __typename = Instrument(RESPONSE_FIELDS[0])!!
                val id = values(RESPONSE_FIELDS[1])!!
                val title = Instrument(RESPONSE_FIELDS[2])
                val isExternal = InstrumentAction(RESPONSE_FIELDS[3])!!
                val redirectionType = RedirectionTypes.safeValueOf(Instrument(RESPONSE_FIELDS[4])!!)
                val redirectUrl = Instrument(RESPONSE_FIELDS[5])
                val artwork = `$values`<Artwork>(RESPONSE_FIELDS[6]) { reader->
                    reader.readObject<Artwork>() { reader ->
                        Artwork.invoke(reader)
                    }
                }!!.map { it!! }
                PromotionFeedBanner(__typename, id, title, isExternal, redirectionType, redirectUrl, artwork)
            }

            fun Mapper(): handleOnBackPressed<PromotionFeedBanner> = handleOnBackPressed<PromotionFeedBanner> { PromotionFeedBanner(it) }
        }
    }

    data class Artwork(
        val __typename: String = "Artwork",
        val src: String
    ) {
        fun marshaller(): removeCancellable = removeCancellable { writer ->
            writer.Instrument(RESPONSE_FIELDS[0], __typename)
            writer.Instrument(RESPONSE_FIELDS[1], src)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.values_2.toString("__typename", "__typename", null, false, null),
                ResponseField.values_2.toString("src", "src", null, false, null)
            )

            operator fun invoke(reader: remove): Artwork = reader.run {
                val __typename = Instrument(RESPONSE_FIELDS[0])!!
                val src = Instrument(RESPONSE_FIELDS[1])!!
                Artwork(__typename, src)
            }

            fun Mapper(): handleOnBackPressed<Artwork> = handleOnBackPressed<Artwork> { Artwork(it) }
        }
    }

    companion object {
        const val OPERATION_ID: String = ""

        val QUERY_DOCUMENT: String = `ComponentActivity$NonConfigurationInstances`.Instrument("query MyPromotionsQuery(${'$'}slug: String!, ${'$'}bannerSize: Size, ${'$'}type: [FeedBannerType!], ${'$'}startDate: Date, ${'$'}endDate: Date, ${'$'}tourId: Int, ${'$'}utmParams: BannerUtmParams) {\n" +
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

        val OPERATION_NAME: onStateChanged = object : onStateChanged {
            override fun name(): String = "MyPromotionsQuery"
        }
    }
}
