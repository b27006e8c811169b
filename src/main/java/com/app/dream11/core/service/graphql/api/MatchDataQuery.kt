/*
 * Describes a GraphQL query for one match, picked by site, tour id and match id, whose fields come
 * from the MatchData fragment rather than being listed here. Construction fixes four required
 * variables and two optional flags. The request body sends QUERY_DOCUMENT, which carries the
 * fragment definitions, together with those variables. On the way back, Data reads the match
 * object, Match reads __typename, and Fragments hands the same reader to MatchData so the
 * fragment's fields are read from the match object itself. Writing mirrors this, with the
 * fragment's marshaller writing into Match's writer.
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
import com.app.dream11.core.service.graphql.api.fragment.GUserSubscribedNotification
import com.app.dream11.core.service.graphql.api.fragment.MatchData
import com.app.dream11.core.service.graphql.api.fragment.NetworkInfoFragment
import com.app.dream11.core.service.graphql.api.fragment.NetworkMemberTeam
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * One match of a tour, read through the MatchData fragment.
 */
data class MatchDataQuery(
  val site: String,
  val tourId: Int,
  val matchId: Int,
  val showJoinCount: Boolean,
  val fetchNetworkInMatchData: Input<Boolean?>,
  val fetchNotificationData: Input<Boolean?>
) : Query<MatchDataQuery.Data, MatchDataQuery.Data, Operation.Variables> {
  /**
   * The four required values are always written; the two flags are written only when defined.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["site"] = this@MatchDataQuery.site
      result["tourId"] = this@MatchDataQuery.tourId
      result["matchId"] = this@MatchDataQuery.matchId
      result["showJoinCount"] = this@MatchDataQuery.showJoinCount
      // Leaving a flag undefined omits its key, so the document's default of false applies on the
      // server; a defined null is sent as null and overrides that default.
      if (this@MatchDataQuery.fetchNetworkInMatchData.defined) {
        result["fetchNetworkInMatchData"] = this@MatchDataQuery.fetchNetworkInMatchData.value
      }
      if (this@MatchDataQuery.fetchNotificationData.defined) {
        result["fetchNotificationData"] = this@MatchDataQuery.fetchNotificationData.value
      }
      return result
    }

    // Mirrors valueMap: same keys and same defined checks, so the map and the written JSON agree.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      it.writeString("site", this@MatchDataQuery.site)
      it.writeInt("tourId", this@MatchDataQuery.tourId)
      it.writeInt("matchId", this@MatchDataQuery.matchId)
      it.writeBoolean("showJoinCount", this@MatchDataQuery.showJoinCount)
      if (this@MatchDataQuery.fetchNetworkInMatchData.defined) {
        it.writeBoolean("fetchNetworkInMatchData", this@MatchDataQuery.fetchNetworkInMatchData.value)
      }
      if (this@MatchDataQuery.fetchNotificationData.defined) {
        it.writeBoolean("fetchNotificationData", this@MatchDataQuery.fetchNotificationData.value)
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Builds a new mapper on each call, doing what Data.Mapper does.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(responseReader)
  }

  @Throws(IOException::class)
  override fun parse(bufferedSource: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(bufferedSource, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(bufferedSource: BufferedSource): Response<Data> =
      parse(bufferedSource, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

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
    val match: Match?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.match?.marshaller())
    }

    companion object {
      /**
       * The "id" argument of match is bound to the matchId variable, so the argument name and the
       * variable name differ here, while site and tourId keep their names.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("match", "match", mapOf<String, Any>("site" to mapOf<String, Any>("kind" to "Variable", "variableName" to "site"), "tourId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "tourId"), "id" to mapOf<String, Any>("kind" to "Variable", "variableName" to "matchId")), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = Data(
        match = reader.readObject<Match>(RESPONSE_FIELDS[0]) { Match(it) }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Holds the parsed MatchData fragment. The field is non-null, so a Match cannot exist without
   * it.
   */
  data class Fragments(
    val matchData: MatchData
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeFragment(this@Fragments.matchData.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forFragment("__typename", "__typename", null)
      )

      operator fun invoke(reader: ResponseReader): Fragments = Fragments(
        matchData = reader.readFragment<MatchData>(RESPONSE_FIELDS[0]) { MatchData(it) }!!
      )
    }
  }

  /**
   * __typename is kept apart from the fragment fields and is read and written by Match itself.
   */
  data class Match(
    val __typename: String = "Match",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Match.__typename)
      // Marshals the fragment into the same writer, so its fields appear beside __typename instead
      // of under a nested key.
      this@Match.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", null)
      )

      /**
       * __typename is read first; then the same reader goes to Fragments, which reads the
       * fragment's fields from this same match object.
       */
      operator fun invoke(reader: ResponseReader): Match = Match(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        fragments = Fragments(reader)
      )

      fun Mapper(): ResponseFieldMapper<Match> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String = ""

    /**
     * The operation spreads only MatchData, but a GraphQL document must contain the definition of
     * every fragment it uses, so the four fragment definitions are appended after the operation
     * text, one per line. The two flags are declared with a default of false.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query MatchDataQuery(\$site: String!, \$tourId: Int!, \$matchId: Int!, \$showJoinCount: Boolean!, \$fetchNetworkInMatchData: Boolean = false, \$fetchNotificationData: Boolean = false) {\n" +
        "  match(site: \$site, tourId: \$tourId, id: \$matchId) {\n" +
        "    __typename\n" +
        "    ...MatchData\n" +
        "  }\n" +
        "}" + "\n" + MatchData.FRAGMENT_DEFINITION + "\n" + NetworkInfoFragment.FRAGMENT_DEFINITION + "\n" + NetworkMemberTeam.FRAGMENT_DEFINITION + "\n" + GUserSubscribedNotification.FRAGMENT_DEFINITION
    )

    /**
     * Equals the operation name inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MatchDataQuery"
    }
  }
}
