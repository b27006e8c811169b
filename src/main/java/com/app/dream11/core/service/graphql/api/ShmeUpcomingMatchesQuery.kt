/*
 * Describes the GraphQL query for a home screen section's upcoming matches and both directions of
 * its data: constructor values become request variables, and the response is read into Data,
 * UpcomingMatches and Edge. Five variables (site, screenId, size, sectionType, viewParam) are
 * required and always sent; the other seven are Input wrappers sent only when defined. Every parse
 * overload ends in SimpleOperationResponseParser, and every composeRequestBody overload ends in
 * OperationRequestBodyComposer. In each nested class, RESPONSE_FIELDS, marshaller and invoke share
 * one field order, and that order must match the selection in QUERY_DOCUMENT.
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
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.FilterValues
import com.app.dream11.core.service.graphql.api.type.MatchSection
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The upcoming matches of a sport for the home screen section.
 */
data class ShmeUpcomingMatchesQuery(
  val site: String,
  val screenId: Int,
  val size: Int,
  val sportIds: Input<List<Int>?>,
  val tourIds: Input<List<FilterValues>?>,
  val enforceNewSwipableCard: Input<String?>,
  val sectionType: MatchSection,
  val viewParam: Int,
  val showAllTourTabs: Input<Boolean?>,
  val showBoosterIndicator: Input<Boolean?>,
  val isOptimisedMatch: Input<Boolean?>,
  val showMoreSports: Input<Boolean?>
) : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // An Input defined with null adds a null entry, and an undefined Input adds no key. The
    // smallest possible map therefore holds just site, screenId, size, sectionType and viewParam.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["site"] = this@ShmeUpcomingMatchesQuery.site
      result["screenId"] = this@ShmeUpcomingMatchesQuery.screenId
      result["size"] = this@ShmeUpcomingMatchesQuery.size
      if (this@ShmeUpcomingMatchesQuery.sportIds.defined) {
        result["sportIds"] = this@ShmeUpcomingMatchesQuery.sportIds.value
      }
      if (this@ShmeUpcomingMatchesQuery.tourIds.defined) {
        result["tourIds"] = this@ShmeUpcomingMatchesQuery.tourIds.value
      }
      if (this@ShmeUpcomingMatchesQuery.enforceNewSwipableCard.defined) {
        result["enforceNewSwipableCard"] = this@ShmeUpcomingMatchesQuery.enforceNewSwipableCard.value
      }
      // Stores the MatchSection enum itself, whereas marshaller writes its rawValue.
      result["sectionType"] = this@ShmeUpcomingMatchesQuery.sectionType
      result["viewParam"] = this@ShmeUpcomingMatchesQuery.viewParam
      if (this@ShmeUpcomingMatchesQuery.showAllTourTabs.defined) {
        result["showAllTourTabs"] = this@ShmeUpcomingMatchesQuery.showAllTourTabs.value
      }
      if (this@ShmeUpcomingMatchesQuery.showBoosterIndicator.defined) {
        result["showBoosterIndicator"] = this@ShmeUpcomingMatchesQuery.showBoosterIndicator.value
      }
      if (this@ShmeUpcomingMatchesQuery.isOptimisedMatch.defined) {
        result["isOptimisedMatch"] = this@ShmeUpcomingMatchesQuery.isOptimisedMatch.value
      }
      if (this@ShmeUpcomingMatchesQuery.showMoreSports.defined) {
        result["showMoreSports"] = this@ShmeUpcomingMatchesQuery.showMoreSports.value
      }
      return result
    }

    // Writes the same keys under the same conditions as valueMap, but as wire values.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      it.writeString("site", this@ShmeUpcomingMatchesQuery.site)
      it.writeInt("screenId", this@ShmeUpcomingMatchesQuery.screenId)
      it.writeInt("size", this@ShmeUpcomingMatchesQuery.size)
      if (this@ShmeUpcomingMatchesQuery.sportIds.defined) {
        // Example: sportIds defined with [3, 7] writes two ints, 3 then 7. Defined with null, it
        // writes null for the key; undefined, it writes no key at all.
        it.writeList("sportIds", this@ShmeUpcomingMatchesQuery.sportIds.value?.let { list ->
          InputFieldWriter.ListWriter { listItemWriter ->
            list.forEach { value -> listItemWriter.writeInt(value) }
          }
        })
      }
      if (this@ShmeUpcomingMatchesQuery.tourIds.defined) {
        // Each FilterValues element is written in list order as a nested input object through its
        // own marshaller.
        it.writeList("tourIds", this@ShmeUpcomingMatchesQuery.tourIds.value?.let { list ->
          InputFieldWriter.ListWriter { listItemWriter ->
            list.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
          }
        })
      }
      if (this@ShmeUpcomingMatchesQuery.enforceNewSwipableCard.defined) {
        it.writeString("enforceNewSwipableCard", this@ShmeUpcomingMatchesQuery.enforceNewSwipableCard.value)
      }
      // Sent as the rawValue string, which matches the MatchSection! variable type.
      it.writeString("sectionType", this@ShmeUpcomingMatchesQuery.sectionType.rawValue)
      it.writeInt("viewParam", this@ShmeUpcomingMatchesQuery.viewParam)
      // The four Boolean flags follow one rule: a defined true or false writes that value, a
      // defined null writes null, and an undefined flag writes nothing.
      if (this@ShmeUpcomingMatchesQuery.showAllTourTabs.defined) {
        it.writeBoolean("showAllTourTabs", this@ShmeUpcomingMatchesQuery.showAllTourTabs.value)
      }
      if (this@ShmeUpcomingMatchesQuery.showBoosterIndicator.defined) {
        it.writeBoolean("showBoosterIndicator", this@ShmeUpcomingMatchesQuery.showBoosterIndicator.value)
      }
      if (this@ShmeUpcomingMatchesQuery.isOptimisedMatch.defined) {
        it.writeBoolean("isOptimisedMatch", this@ShmeUpcomingMatchesQuery.isOptimisedMatch.value)
      }
      if (this@ShmeUpcomingMatchesQuery.showMoreSports.defined) {
        it.writeBoolean("showMoreSports", this@ShmeUpcomingMatchesQuery.showMoreSports.value)
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the raw and the wrapped result, so it passes through untouched.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Data(responseReader) resolves to the companion's invoke, because the constructor takes an
   * UpcomingMatches? rather than a reader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(responseReader)
  }

  /**
   * The three other parse overloads all end here.
   */
  @Throws(IOException::class)
  override fun parse(bufferedSource: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(bufferedSource, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so the BufferedSource path can be reused.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT. To decode the DATE startTime with other adapters, call an
   * overload that takes them.
   */
  @Throws(IOException::class)
  override fun parse(bufferedSource: BufferedSource): Response<Data> =
      parse(bufferedSource, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes false for autoPersistQueries and true for withQueryDocument, in the three-argument
   * overload's parameter order, so the body carries QUERY_DOCUMENT.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * The only overload that lets the caller choose both flags; the other two fix them at false and
   * true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun name(): OperationName = OPERATION_NAME

  data class Data(
    val upcomingMatches: UpcomingMatches?
  ) : Operation.Data {
    /**
     * A null upcomingMatches passes a null marshaller, so the field is written as null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.upcomingMatches?.marshaller())
    }

    companion object {
      /**
       * All twelve arguments map to the operation variable of the same name. Adding or removing a
       * variable means updating this map as well.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("upcomingMatches", "upcomingMatches", mapOf<String, Any>("site" to mapOf<String, Any>("kind" to "Variable", "variableName" to "site"), "screenId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "screenId"), "size" to mapOf<String, Any>("kind" to "Variable", "variableName" to "size"), "sportIds" to mapOf<String, Any>("kind" to "Variable", "variableName" to "sportIds"), "tourIds" to mapOf<String, Any>("kind" to "Variable", "variableName" to "tourIds"), "enforceNewSwipableCard" to mapOf<String, Any>("kind" to "Variable", "variableName" to "enforceNewSwipableCard"), "sectionType" to mapOf<String, Any>("kind" to "Variable", "variableName" to "sectionType"), "viewParam" to mapOf<String, Any>("kind" to "Variable", "variableName" to "viewParam"), "showAllTourTabs" to mapOf<String, Any>("kind" to "Variable", "variableName" to "showAllTourTabs"), "showBoosterIndicator" to mapOf<String, Any>("kind" to "Variable", "variableName" to "showBoosterIndicator"), "isOptimisedMatch" to mapOf<String, Any>("kind" to "Variable", "variableName" to "isOptimisedMatch"), "showMoreSports" to mapOf<String, Any>("kind" to "Variable", "variableName" to "showMoreSports")), true, null)
      )

      /**
       * Parses upcomingMatches with a nested reader; UpcomingMatches(it) also resolves to that
       * class's companion invoke.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        upcomingMatches = reader.readObject<UpcomingMatches>(RESPONSE_FIELDS[0]) { UpcomingMatches(it) }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class Edge(
    val __typename: String = "Match",
    val id: Int,
    val name: String?,
    val startTime: java.util.Date?,
    val status: MatchStatus?
  ) {
    /**
     * The casts to CustomTypeField hold because index 3 is built by forCustomType. status is
     * written back out as its rawValue.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Edge.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Edge.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Edge.name)
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, this@Edge.startTime)
      writer.writeString(RESPONSE_FIELDS[4], this@Edge.status?.rawValue)
    }

    companion object {
      /**
       * marshaller and invoke use these entries by index, so moving one means renumbering both; id
       * and __typename are the only non-optional fields.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forCustomType("startTime", "startTime", null, true, CustomType.DATE, null),
        ResponseField.forEnum("status", "status", null, true, null)
      )

      /**
       * __typename and id are forced with !!, so a response missing either throws
       * NullPointerException. startTime is read through the DATE custom type, and status is
       * converted with MatchStatus.safeValueOf only when the string is present.
       */
      operator fun invoke(reader: ResponseReader): Edge = Edge(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readInt(RESPONSE_FIELDS[1])!!,
        name = reader.readString(RESPONSE_FIELDS[2]),
        startTime = reader.readCustomType<java.util.Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
        status = reader.readString(RESPONSE_FIELDS[4])?.let { MatchStatus.safeValueOf(it) }
      )

      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class UpcomingMatches(
    val __typename: String = "MatchList",
    val edges: List<Edge?>?
  ) {
    /**
     * A null edges list is written as null, and each null element is written as a null object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@UpcomingMatches.__typename)
      writer.writeList(RESPONSE_FIELDS[1], this@UpcomingMatches.edges) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("edges", "edges", null, true, null)
      )

      /**
       * Reads __typename, failing if it is absent, then reads each edges element as a nested Edge
       * object.
       */
      operator fun invoke(reader: ResponseReader): UpcomingMatches = UpcomingMatches(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        edges = reader.readList<Edge>(RESPONSE_FIELDS[1]) { it.readObject<Edge> { r -> Edge(r) } }
      )

      fun Mapper(): ResponseFieldMapper<UpcomingMatches> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String = ""

    /**
     * Minified once on companion initialisation. The ! variables match the five plain constructor
     * values, and the edges selection must list exactly the fields in Edge's RESPONSE_FIELDS.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query ShmeUpcomingMatchesQuery(\$site: String!, \$screenId: Int!, \$size: Int!, \$sportIds: [Int!], \$tourIds: [FilterValues!], \$enforceNewSwipableCard: String, \$sectionType: MatchSection!, \$viewParam: Int!, \$showAllTourTabs: Boolean, \$showBoosterIndicator: Boolean, \$isOptimisedMatch: Boolean, \$showMoreSports: Boolean) {\n" +
        "  upcomingMatches(site: \$site, screenId: \$screenId, size: \$size, sportIds: \$sportIds, tourIds: \$tourIds, enforceNewSwipableCard: \$enforceNewSwipableCard, sectionType: \$sectionType, viewParam: \$viewParam, showAllTourTabs: \$showAllTourTabs, showBoosterIndicator: \$showBoosterIndicator, isOptimisedMatch: \$isOptimisedMatch, showMoreSports: \$showMoreSports) {\n" +
        "    __typename\n" +
        "    edges {\n" +
        "      __typename\n" +
        "      id\n" +
        "      name\n" +
        "      startTime\n" +
        "      status\n" +
        "    }\n" +
        "  }\n" +
        "}"
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ShmeUpcomingMatchesQuery"
    }
  }
}
