/*
 * Defines an Apollo GraphQL query that fetches, for one channel URL, a list of group leaderboard
 * rank entries and maps them into GlRank objects. The instance holds the channelUrl variable,
 * which the client sends with QUERY_DOCUMENT. parse hands the response to
 * SimpleOperationResponseParser, which builds Data through Data.invoke. For each list element,
 * Data.invoke calls GlRank.invoke. The five GlRank fields in QUERY_DOCUMENT, in RESPONSE_FIELDS
 * and in the invoke and marshaller functions must stay in step, because the reads and writes go by
 * array index.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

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
import com.app.dream11.core.service.graphql.api.type.RankChange
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The group's leaderboard ranks of the user, one per tour.
 */
data class GlRanksQuery(
  val channelUrl: String
) : Query<GlRanksQuery.Data, GlRanksQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["channelUrl"] = this@GlRanksQuery.channelUrl
      return result
    }

    // The variable name must match $channelUrl in QUERY_DOCUMENT.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      it.writeString("channelUrl", this@GlRanksQuery.channelUrl)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Data(responseReader) calls the companion's operator invoke, because the Data constructor takes
   * a list, not a reader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(responseReader)
  }

  @Throws(IOException::class)
  override fun parse(bufferedSource: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(bufferedSource, this, scalarTypeAdapters)

  /**
   * The byte overload buffers its input and reuses the BufferedSource overload. The no-adapter
   * overloads add ScalarTypeAdapters.DEFAULT.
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
   * Passes autoPersistQueries = false and withQueryDocument = true, the order used by the
   * three-argument overload.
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
    val glRanks: List<GlRank?>?
  ) : Operation.Data {
    /**
     * Each item writes through its own GlRank marshaller, and null entries pass a null marshaller
     * to writeObject. A null list skips the loop through the safe call.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], this@Data.glRanks) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
    }

    companion object {
      /**
       * glRanks is a top-level list field that takes the channelUrl variable as its argument. The
       * true flag allows the whole list to be null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("glRanks", "glRanks", mapOf<String, Any>("channelUrl" to mapOf<String, Any>("kind" to "Variable", "variableName" to "channelUrl")), true, null)
      )

      /**
       * readList runs the lambda once per element, and each element is read as a nested object by
       * GlRank.invoke, so single entries can be null.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        glRanks = reader.readList<GlRank>(RESPONSE_FIELDS[0]) { it.readObject<GlRank> { r -> GlRank(r) } }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Every field except __typename is marked optional in RESPONSE_FIELDS, so any entry may lack its
   * tour, rank or rank change.
   */
  data class GlRank(
    val __typename: String = "GroupLeaderboardRank",
    val tourId: Int?,
    val tourName: String?,
    val rank: Int?,
    val rankChange: RankChange?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@GlRank.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@GlRank.tourId)
      writer.writeString(RESPONSE_FIELDS[2], this@GlRank.tourName)
      writer.writeInt(RESPONSE_FIELDS[3], this@GlRank.rank)
      // Writes the rawValue of rankChange, or null when the enum value is absent.
      writer.writeString(RESPONSE_FIELDS[4], this@GlRank.rankChange?.rawValue)
    }

    companion object {
      /**
       * This order fixes the indexes 0 to 4 used by invoke and marshaller. Adding a field in the
       * middle means renumbering both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("tourId", "tourId", null, true, null),
        ResponseField.forString("tourName", "tourName", null, true, null),
        ResponseField.forInt("rank", "rank", null, true, null),
        ResponseField.forEnum("rankChange", "rankChange", null, true, null)
      )

      /**
       * A rankChange string that matches no RankChange rawValue becomes null through firstOrNull.
       * tourId and rank come back as nullable Ints.
       */
      operator fun invoke(reader: ResponseReader): GlRank = GlRank(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        tourId = reader.readInt(RESPONSE_FIELDS[1]),
        tourName = reader.readString(RESPONSE_FIELDS[2]),
        rank = reader.readInt(RESPONSE_FIELDS[3]),
        rankChange = reader.readString(RESPONSE_FIELDS[4])?.let { RankChange.values().firstOrNull { value -> value.rawValue == it } }
      )

      fun Mapper(): ResponseFieldMapper<GlRank> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String = ""

    /**
     * The selection set requests the same five fields as RESPONSE_FIELDS. A field added to only
     * one of them is either never read or requested for nothing.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query GlRanksQuery(\$channelUrl: String!) {\n" +
        "  glRanks(channelUrl: \$channelUrl) {\n" +
        "    __typename\n" +
        "    tourId\n" +
        "    tourName\n" +
        "    rank\n" +
        "    rankChange\n" +
        "  }\n" +
        "}"
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GlRanksQuery"
    }
  }
}
