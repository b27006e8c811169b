/*
 * Fetches the band data shown on a chat channel's card (tour name, rank and rank change) for one
 * channelUrl. Requests use ChannelCardDataVariables, built with this query, and
 * OperationRequestBodyComposer. Every parse overload reaches SimpleOperationResponseParser, which
 * maps through ChannelCardDataResponseFieldMapper. Data's invoke reads the glBandForChannel object
 * and hands its nested reader to GlBandForChannel's invoke, which reads four fields by their index
 * in RESPONSE_FIELDS. Both marshaller functions write in that same index order, so adding or
 * moving a field means editing the array, the reader and the marshaller together.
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
 * Card data of a group channel in the chat list: the leaderboard band (tour, rank, rank change).
 */
data class ChannelCardDataQuery(
  val channelUrl: String
) : Query<ChannelCardDataQuery.Data, ChannelCardDataQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = ChannelCardDataVariables(this)

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ChannelCardDataResponseFieldMapper()

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Callers can choose both flags here; the two shorter overloads always pass false and true,
   * which includes the query document.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * tourName is non-null while rank and rankChange are nullable. This mirrors the optional flags
   * in RESPONSE_FIELDS: false, false, true, true.
   */
  data class GlBandForChannel(
    val __typename: String = "GLBand",
    val tourName: String,
    val rank: Int?,
    val rankChange: RankChange?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@GlBandForChannel.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@GlBandForChannel.tourName)
      // writeInt accepts the nullable rank, so a band without a rank is written as a JSON null.
      writer.writeInt(RESPONSE_FIELDS[2], this@GlBandForChannel.rank)
      // rankChange is written as its rawValue string, which is the form the reader matches against
      // when turning it back into a constant.
      writer.writeString(RESPONSE_FIELDS[3], this@GlBandForChannel.rankChange?.rawValue)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("tourName", "tourName", null, false, null),
          ResponseField.forInt("rank", "rank", null, true, null),
          ResponseField.forEnum("rankChange", "rankChange", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): GlBandForChannel = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // tourName is non-optional, so !! throws a NullPointerException when the reader returns
        // null, instead of building a band without a tour.
        val tourName = readString(RESPONSE_FIELDS[1])!!
        val rank = readInt(RESPONSE_FIELDS[2])
        // The raw string is compared with each RankChange's rawValue. A string that matches none
        // falls back to RankChange.UNKNOWN__ instead of failing, and a null string stays null.
        val rankChange = readString(RESPONSE_FIELDS[3])?.let { raw -> RankChange.values().find { it.rawValue == raw } ?: RankChange.UNKNOWN__ }
        GlBandForChannel(
          __typename = __typename,
          tourName = tourName,
          rank = rank,
          rankChange = rankChange
        )
      }

      /**
       * Mapper returns a mapper that calls the companion invoke; the suppression only allows the
       * capitalised function name.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<GlBandForChannel> = ResponseFieldMapper.invoke {
        GlBandForChannel(it)
      }
    }
  }

  data class Data(
    val glBandForChannel: GlBandForChannel?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.glBandForChannel?.marshaller())
    }

    companion object {
      /**
       * The channelUrl argument is bound to the variable named channelUrl, which must match the
       * variable declared in QUERY_DOCUMENT. The true flag lets the band be null.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("glBandForChannel", "glBandForChannel", mapOf<String, Any>(
                "channelUrl" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "channelUrl")), true, null)
          )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // The lambda's reader is the nested reader for the band object and shadows the outer one.
        // A JSON null yields a null glBandForChannel without calling the lambda.
        val glBandForChannel = readObject<GlBandForChannel>(RESPONSE_FIELDS[0]) { reader ->
                GlBandForChannel(reader)
              }
        Data(
          glBandForChannel = glBandForChannel
        )
      }

      /**
       * Mapper delegates to the same invoke as the parsing path, so both yield an equal Data for
       * the same input.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        Data(it)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "d460ba0d6de96f79ad6717c8daa623363763c422c0ce40b52a46c02c8e466ad1"

    /**
     * ${'$'} writes a literal dollar sign, so $channelUrl stays a GraphQL variable. The text is
     * minified once, when the companion loads.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "query ChannelCardDataQuery(${'$'}channelUrl: String!) {\n  glBandForChannel(channelUrl: ${'$'}channelUrl) {\n    __typename\n    tourName\n    rank\n    rankChange\n  }\n}"
        )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ChannelCardDataQuery"
    }
  }
}
