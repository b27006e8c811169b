/*
 * Describes a GraphQL query that looks up what an invite code points to for a given site and
 * round, returning a League with its id, its round with that round's squads, and its tour.
 * Data.invoke reads LeagueDetailsFromInviteCode, which reads Round, and through it each Squad, and
 * then Tour from the nested response objects. Each type's RESPONSE_FIELDS array fixes field
 * positions that its invoke reader and its marshaller both index, so a field added to
 * QUERY_DOCUMENT needs matching edits in all three. Below the top level, most values are nullable:
 * the league, its id, round, tour, the squads list and each squad entry.
 */
package com.app.dream11.core.service.graphql.api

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
import com.app.dream11.core.service.graphql.api.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The contest an invite code leads to, with its round and tour.
 */
data class JoinWithInviteCodeQuery(
  val inviteCode: String,
  val site: String,
  val roundId: Int
) : Query<JoinWithInviteCodeQuery.Data, JoinWithInviteCodeQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = JoinWithInviteCodeQueryVariables(this)

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * parse builds Data through the mapper returned here.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataResponseFieldMapper()

  /**
   * Apollo's parser reads the JSON body through responseFieldMapper and returns the result, passed
   * through wrapData, in a Response along with any errors.
   */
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

  /**
   * The arguments false and true send the full query text without a persisted-query hash; the
   * no-argument overload does the same with default adapters.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * id is the schema's ID scalar carried as a String; round and tour are null whenever the server
   * returns null for them.
   */
  data class LeagueDetailsFromInviteCode(
    val __typename: String = "League",
    val id: String?,
    val round: Round?,
    val tour: Tour?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@LeagueDetailsFromInviteCode.__typename)
      // The cast is needed because RESPONSE_FIELDS is typed as plain ResponseField. Position 1 is
      // built by forCustomType, so the cast holds as long as that position is not changed.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@LeagueDetailsFromInviteCode.id)
      writer.writeObject(RESPONSE_FIELDS[2], this@LeagueDetailsFromInviteCode.round?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], this@LeagueDetailsFromInviteCode.tour?.marshaller())
    }

    companion object {
      /**
       * Only __typename is required; id, round and tour are flagged optional.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
          ResponseField.forObject("round", "round", null, true, null),
          ResponseField.forObject("tour", "tour", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): LeagueDetailsFromInviteCode = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Reads the ID scalar through the CustomType.ID adapter taken from the ScalarTypeAdapters
        // handed to parse, giving a String or null.
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val round = readObject<Round>(RESPONSE_FIELDS[2]) { reader ->
                Round(reader)
              }
        val tour = readObject<Tour>(RESPONSE_FIELDS[3]) { reader ->
                Tour(reader)
              }
        LeagueDetailsFromInviteCode(
          __typename = __typename,
          id = id,
          round = round,
          tour = tour
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<LeagueDetailsFromInviteCode> = ResponseFieldMapper.invoke {
        LeagueDetailsFromInviteCode(it)
      }
    }
  }

  /**
   * squads can be null as a whole, and each entry can also be null.
   */
  data class Round(
    val __typename: String = "Round",
    val id: Int,
    val squads: List<Squad?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Round.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Round.id)
      // Each squad writes through its own marshaller, and a null squad becomes a null item so list
      // positions are kept; a null squads list writes null for the field.
      writer.writeList(RESPONSE_FIELDS[2], this@Round.squads) { value, listItemWriter ->
            value?.forEach { value ->
              listItemWriter.writeObject(value?.marshaller())}
          }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forList("squads", "squads", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): Round = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        // There is no !! here, so a null squads field gives a null list, unlike the required id
        // above.
        val squads = readList<Squad>(RESPONSE_FIELDS[2]) { reader ->
                reader.readObject<Squad> { reader ->
                  Squad(reader)
                }
              }
        Round(
          __typename = __typename,
          id = id,
          squads = squads
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Round> = ResponseFieldMapper.invoke {
        Round(it)
      }
    }
  }

  /**
   * Only shortName is optional; __typename and id are read with !! and throw if absent.
   */
  data class Squad(
    val __typename: String = "Squad",
    val id: Int,
    val shortName: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Squad.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Squad.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Squad.shortName)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("shortName", "shortName", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): Squad = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        val shortName = readString(RESPONSE_FIELDS[2])
        Squad(
          __typename = __typename,
          id = id,
          shortName = shortName
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Squad> = ResponseFieldMapper.invoke {
        Squad(it)
      }
    }
  }

  /**
   * Unlike FetchMatchInfoFromTourIdQuery.Tour, its fields are public, and it carries the tour name
   * rather than a next match.
   */
  data class Tour(
    val __typename: String = "Tour",
    val id: Int,
    val name: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Tour.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Tour.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Tour.name)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): Tour = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        val name = readString(RESPONSE_FIELDS[2])
        Tour(
          __typename = __typename,
          id = id,
          name = name
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper.invoke {
        Tour(it)
      }
    }
  }

  data class Data(
    val leagueDetailsFromInviteCode: LeagueDetailsFromInviteCode?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.leagueDetailsFromInviteCode?.marshaller())
    }

    companion object {
      /**
       * The three arguments of leagueDetailsFromInviteCode are bound to the operation variables of
       * the same names, not to fixed values.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("leagueDetailsFromInviteCode", "leagueDetailsFromInviteCode", mapOf<String, Any>(
                "inviteCode" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "inviteCode"),
                "site" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "site"),
                "roundId" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "roundId")), true, null)
          )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // A null field leaves leagueDetailsFromInviteCode null without calling the lambda.
        val leagueDetailsFromInviteCode = readObject<LeagueDetailsFromInviteCode>(RESPONSE_FIELDS[0]) { reader ->
                LeagueDetailsFromInviteCode(reader)
              }
        Data(
          leagueDetailsFromInviteCode = leagueDetailsFromInviteCode
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        Data(it)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "7129693e588140e59ce4fe388c04c0af22cd0ac55040fcb594267c3fdfa1b191"

    /**
     * All three variables are non-null in the document, matching the non-null constructor
     * parameters.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "query JoinWithInviteCode(${'$'}inviteCode: String!, ${'$'}site: String!, ${'$'}roundId: Int!) {\n  leagueDetailsFromInviteCode(inviteCode: ${'$'}inviteCode, site: ${'$'}site, roundId: ${'$'}roundId) {\n    __typename\n    id\n    round {\n      __typename\n      id\n      squads {\n        __typename\n        id\n        shortName\n      }\n    }\n    tour {\n      __typename\n      id\n      name\n    }\n  }\n}"
        )

    /**
     * Unlike the class name, this name has no Query suffix; it equals the operation name inside
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "JoinWithInviteCode"
    }
  }
}
