/*
 * Describes one GraphQL query for feed banners and both directions of its data: constructor values
 * become request variables, and the response is read into Data and FeedBanner. The required site
 * is a plain String, while the four optional variables are Input wrappers and are sent only when
 * defined. Every parse overload ends in SimpleOperationResponseParser with this operation, and
 * every composeRequestBody overload ends in OperationRequestBodyComposer. In each nested class,
 * RESPONSE_FIELDS, marshaller and invoke share one field order, and that order must match the
 * selection in QUERY_DOCUMENT.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.type.BannerUtmParams
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.FeedBannerType
import com.app.dream11.core.service.graphql.api.type.Size
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The feed banners (offers) of a sport for the home screen.
 */
data class OffersQuery(
  val site: String,
  val size: Input<Size?>,
  val supportedBannerType: Input<List<FeedBannerType>?>,
  val utmParams: Input<BannerUtmParams?>,
  val showQuickstar: Input<Boolean?>
) : Query<OffersQuery.Data, OffersQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // site is always present. An Input defined with null still adds its key with a null value,
    // while an undefined Input leaves the key out; for example, size defined as null with the rest
    // undefined gives {site, size=null}.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["site"] = this@OffersQuery.site
      if (this@OffersQuery.size.defined) {
        result["size"] = this@OffersQuery.size.value
      }
      if (this@OffersQuery.supportedBannerType.defined) {
        result["supportedBannerType"] = this@OffersQuery.supportedBannerType.value
      }
      if (this@OffersQuery.utmParams.defined) {
        result["utmParams"] = this@OffersQuery.utmParams.value
      }
      if (this@OffersQuery.showQuickstar.defined) {
        result["showQuickstar"] = this@OffersQuery.showQuickstar.value
      }
      return result
    }

    // Uses the same keys and conditions as valueMap but writes wire values: size as its enum
    // rawValue, supportedBannerType through FeedBannerTypeListWriter, and utmParams through its
    // own marshaller. A null value is written as null rather than skipped.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      it.writeString("site", this@OffersQuery.site)
      if (this@OffersQuery.size.defined) {
        it.writeString("size", this@OffersQuery.size.value?.rawValue)
      }
      if (this@OffersQuery.supportedBannerType.defined) {
        it.writeList("supportedBannerType", this@OffersQuery.supportedBannerType.value?.let { FeedBannerTypeListWriter(it) })
      }
      if (this@OffersQuery.utmParams.defined) {
        it.writeObject("utmParams", this@OffersQuery.utmParams.value?.marshaller())
      }
      if (this@OffersQuery.showQuickstar.defined) {
        it.writeBoolean("showQuickstar", this@OffersQuery.showQuickstar.value)
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the raw and the wrapped result type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Data(responseReader) resolves to the companion's invoke, because the constructor takes a list
   * rather than a reader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(responseReader)
  }

  /**
   * The other three parse overloads all reach this one, so it is the single call into
   * SimpleOperationResponseParser.
   */
  @Throws(IOException::class)
  override fun parse(bufferedSource: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(bufferedSource, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a new okio Buffer so that the BufferedSource overload can read them.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(bufferedSource: BufferedSource): Response<Data> =
      parse(bufferedSource, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes false for autoPersistQueries and true for withQueryDocument, in the parameter order of
   * the three-argument overload, so the body carries the full query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun name(): OperationName = OPERATION_NAME

  data class Data(
    val feedBanners: List<FeedBanner?>?
  ) : Operation.Data {
    /**
     * A null list passes null to writeList, and each null element is written as a null object.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], this@Data.feedBanners) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
    }

    companion object {
      /**
       * The arguments map links each field argument to the operation variable of the same name, so
       * adding a variable means adding an entry here too.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("feedBanners", "feedBanners", mapOf<String, Any>("site" to mapOf<String, Any>("kind" to "Variable", "variableName" to "site"), "size" to mapOf<String, Any>("kind" to "Variable", "variableName" to "size"), "supportedBannerType" to mapOf<String, Any>("kind" to "Variable", "variableName" to "supportedBannerType"), "utmParams" to mapOf<String, Any>("kind" to "Variable", "variableName" to "utmParams"), "showQuickstar" to mapOf<String, Any>("kind" to "Variable", "variableName" to "showQuickstar")), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = Data(
        feedBanners = reader.readList<FeedBanner>(RESPONSE_FIELDS[0]) { it.readObject<FeedBanner> { r -> FeedBanner(r) } }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class FeedBanner(
    val __typename: String = "FeedBanner",
    val id: String?,
    val bannerType: FeedBannerType?,
    val imageUrl: String?,
    val redirectionUrl: String?
  ) {
    /**
     * Writes the five fields in RESPONSE_FIELDS index order, turning bannerType back into its
     * rawValue string.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@FeedBanner.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@FeedBanner.id)
      writer.writeString(RESPONSE_FIELDS[2], this@FeedBanner.bannerType?.rawValue)
      writer.writeString(RESPONSE_FIELDS[3], this@FeedBanner.imageUrl)
      writer.writeString(RESPONSE_FIELDS[4], this@FeedBanner.redirectionUrl)
    }

    companion object {
      /**
       * marshaller and invoke address these entries by index, so moving or adding one means
       * changing all three places; only __typename is declared non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("id", "id", null, true, null),
        ResponseField.forEnum("bannerType", "bannerType", null, true, null),
        ResponseField.forString("imageUrl", "imageUrl", null, true, null),
        ResponseField.forString("redirectionUrl", "redirectionUrl", null, true, null)
      )

      /**
       * __typename is forced with !!, so a response without it throws NullPointerException;
       * bannerType is converted with FeedBannerType.safeValueOf only when the string is present.
       */
      operator fun invoke(reader: ResponseReader): FeedBanner = FeedBanner(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readString(RESPONSE_FIELDS[1]),
        bannerType = reader.readString(RESPONSE_FIELDS[2])?.let { FeedBannerType.safeValueOf(it) },
        imageUrl = reader.readString(RESPONSE_FIELDS[3]),
        redirectionUrl = reader.readString(RESPONSE_FIELDS[4])
      )

      fun Mapper(): ResponseFieldMapper<FeedBanner> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String = ""

    /**
     * Minified once when the companion initialises. $site is String! because site is a plain
     * constructor value, while the other variables are nullable because they are Input fields.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query OffersQuery(\$site: String!, \$size: Size, \$supportedBannerType: [FeedBannerType!], \$utmParams: BannerUtmParams, \$showQuickstar: Boolean) {\n" +
        "  feedBanners(site: \$site, size: \$size, supportedBannerType: \$supportedBannerType, utmParams: \$utmParams, showQuickstar: \$showQuickstar) {\n" +
        "    __typename\n" +
        "    id\n" +
        "    bannerType\n" +
        "    imageUrl\n" +
        "    redirectionUrl\n" +
        "  }\n" +
        "}"
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "OffersQuery"
    }
  }
}
