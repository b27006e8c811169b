package com.app.dream11.core.service.graphql.api.Social.chat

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
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The live part of a team-share card in chat: the match's start time and status, its squads and tour,
 * and the shared team's points.
 */
data class DynamicTeamShareChatCardQuery(
  val site: String,
  val teamShareId: Int,
  val snapshotId: Input<String?>
) : Query<DynamicTeamShareChatCardQuery.Data, DynamicTeamShareChatCardQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["site"] = this@DynamicTeamShareChatCardQuery.site
      result["teamShareId"] = this@DynamicTeamShareChatCardQuery.teamShareId
      if (this@DynamicTeamShareChatCardQuery.snapshotId.defined) {
        result["snapshotId"] = this@DynamicTeamShareChatCardQuery.snapshotId.value
      }
      return result
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      it.writeString("site", this@DynamicTeamShareChatCardQuery.site)
      it.writeInt("teamShareId", this@DynamicTeamShareChatCardQuery.teamShareId)
      if (this@DynamicTeamShareChatCardQuery.snapshotId.defined) {
        it.writeString("snapshotId", this@DynamicTeamShareChatCardQuery.snapshotId.value)
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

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
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("match", "match", mapOf<String, Any>("site" to mapOf<String, Any>("kind" to "Variable", "variableName" to "site"), "teamShareId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "teamShareId")), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = Data(
        match = reader.readObject<Match>(RESPONSE_FIELDS[0]) { Match(it) }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class SharedTeam(
    val __typename: String = "UserTeam",
    val points: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@SharedTeam.__typename)
      writer.writeDouble(RESPONSE_FIELDS[1], this@SharedTeam.points)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("points", "points", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): SharedTeam = SharedTeam(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        points = reader.readDouble(RESPONSE_FIELDS[1])
      )

      fun Mapper(): ResponseFieldMapper<SharedTeam> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class Squad(
    val __typename: String = "Squad",
    val shortName: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Squad.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Squad.shortName)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("shortName", "shortName", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Squad = Squad(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        shortName = reader.readString(RESPONSE_FIELDS[1])
      )

      fun Mapper(): ResponseFieldMapper<Squad> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class Tour(
    val __typename: String = "Tour",
    val name: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Tour.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Tour.name)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Tour = Tour(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        name = reader.readString(RESPONSE_FIELDS[1])
      )

      fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class Match(
    val __typename: String = "Match",
    val startTime: java.util.Date?,
    val status: MatchStatus?,
    val sharedTeam: SharedTeam?,
    val squads: List<Squad?>?,
    val tour: Tour?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Match.__typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Match.startTime)
      writer.writeString(RESPONSE_FIELDS[2], this@Match.status?.rawValue)
      writer.writeObject(RESPONSE_FIELDS[3], this@Match.sharedTeam?.marshaller())
      writer.writeList(RESPONSE_FIELDS[4], this@Match.squads) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
      writer.writeObject(RESPONSE_FIELDS[5], this@Match.tour?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("startTime", "startTime", null, true, CustomType.DATE, null),
        ResponseField.forEnum("status", "status", null, true, null),
        ResponseField.forObject("sharedTeam", "sharedTeam", mapOf<String, Any>("id" to mapOf<String, Any>("kind" to "Variable", "variableName" to "teamShareId"), "snapshotId" to mapOf<String, Any>("kind" to "Variable", "variableName" to "snapshotId")), true, null),
        ResponseField.forList("squads", "squads", null, true, null),
        ResponseField.forObject("tour", "tour", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Match = Match(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        startTime = reader.readCustomType<java.util.Date>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
        status = reader.readString(RESPONSE_FIELDS[2])?.let { MatchStatus.safeValueOf(it) },
        sharedTeam = reader.readObject<SharedTeam>(RESPONSE_FIELDS[3]) { SharedTeam(it) },
        squads = reader.readList<Squad>(RESPONSE_FIELDS[4]) { it.readObject<Squad> { r -> Squad(r) } },
        tour = reader.readObject<Tour>(RESPONSE_FIELDS[5]) { Tour(it) }
      )

      fun Mapper(): ResponseFieldMapper<Match> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String = ""

    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query DynamicTeamShareChatCardQuery(\$site: String!, \$teamShareId: Int!, \$snapshotId: String) {\n" +
        "  match(site: \$site, teamShareId: \$teamShareId) {\n" +
        "    __typename\n" +
        "    startTime\n" +
        "    status\n" +
        "    sharedTeam(id: \$teamShareId, snapshotId: \$snapshotId) {\n" +
        "      __typename\n" +
        "      points\n" +
        "    }\n" +
        "    squads {\n" +
        "      __typename\n" +
        "      shortName\n" +
        "    }\n" +
        "    tour {\n" +
        "      __typename\n" +
        "      name\n" +
        "    }\n" +
        "  }\n" +
        "}"
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DynamicTeamShareChatCardQuery"
    }
  }
}
