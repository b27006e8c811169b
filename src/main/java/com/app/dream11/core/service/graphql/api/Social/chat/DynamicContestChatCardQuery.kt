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
import com.app.dream11.core.service.graphql.api.fragment.ContestTeams
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * A contest shared in a chat, as the live card shows it: entry fee, spots, match status and
 * the user's own teams in it.
 */
data class DynamicContestChatCardQuery(
  val site: String,
  val tourId: Int,
  val matchId: Int,
  val contestId: String
) : Query<DynamicContestChatCardQuery.Data, DynamicContestChatCardQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = DynamicContestChatCardQueryVariables(this)

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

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

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  data class Contest(
    val __typename: String = "Contest",
    val id: String?,
    val contestName: String?,
    val contestCategory: ContestCategory,
    val contestSize: Int,
    val currentSize: Int,
    val hasJoined: Boolean,
    val isMultipleEntry: Boolean,
    val maxAllowedTeams: Int?,
    val prizeDisplayText: String?,
    val entryFee: EntryFee,
    val effectiveEntryFee: EffectiveEntryFee?,
    val tour: Tour,
    val match: Match,
    val myTeams: List<MyTeam>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Contest.__typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Contest.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Contest.contestName)
      writer.writeString(RESPONSE_FIELDS[3], this@Contest.contestCategory.rawValue)
      writer.writeInt(RESPONSE_FIELDS[4], this@Contest.contestSize)
      writer.writeInt(RESPONSE_FIELDS[5], this@Contest.currentSize)
      writer.writeBoolean(RESPONSE_FIELDS[6], this@Contest.hasJoined)
      writer.writeBoolean(RESPONSE_FIELDS[7], this@Contest.isMultipleEntry)
      writer.writeInt(RESPONSE_FIELDS[8], this@Contest.maxAllowedTeams)
      writer.writeString(RESPONSE_FIELDS[9], this@Contest.prizeDisplayText)
      writer.writeObject(RESPONSE_FIELDS[10], this@Contest.entryFee.marshaller())
      writer.writeObject(RESPONSE_FIELDS[11], this@Contest.effectiveEntryFee?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[12], this@Contest.tour.marshaller())
      writer.writeObject(RESPONSE_FIELDS[13], this@Contest.match.marshaller())
      writer.writeList(RESPONSE_FIELDS[14], this@Contest.myTeams) { value, listItemWriter ->
            value?.forEach { value ->
              listItemWriter.writeObject(value.marshaller())}
          }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
          ResponseField.forString("contestName", "contestName", null, true, null),
          ResponseField.forEnum("contestCategory", "contestCategory", null, false, null),
          ResponseField.forInt("contestSize", "contestSize", null, false, null),
          ResponseField.forInt("currentSize", "currentSize", null, false, null),
          ResponseField.forBoolean("hasJoined", "hasJoined", null, false, null),
          ResponseField.forBoolean("isMultipleEntry", "isMultipleEntry", null, false, null),
          ResponseField.forInt("maxAllowedTeams", "maxAllowedTeams", null, true, null),
          ResponseField.forString("prizeDisplayText", "prizeDisplayText", null, true, null),
          ResponseField.forObject("entryFee", "entryFee", null, false, null),
          ResponseField.forObject("effectiveEntryFee", "effectiveEntryFee", null, true, null),
          ResponseField.forObject("tour", "tour", null, false, null),
          ResponseField.forObject("match", "match", null, false, null),
          ResponseField.forList("myTeams", "myTeams", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): Contest = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val contestName = readString(RESPONSE_FIELDS[2])
        val contestCategory = ContestCategory.safeValueOf(readString(RESPONSE_FIELDS[3])!!)
        val contestSize = readInt(RESPONSE_FIELDS[4])!!
        val currentSize = readInt(RESPONSE_FIELDS[5])!!
        val hasJoined = readBoolean(RESPONSE_FIELDS[6])!!
        val isMultipleEntry = readBoolean(RESPONSE_FIELDS[7])!!
        val maxAllowedTeams = readInt(RESPONSE_FIELDS[8])
        val prizeDisplayText = readString(RESPONSE_FIELDS[9])
        val entryFee = readObject<EntryFee>(RESPONSE_FIELDS[10]) { reader ->
                EntryFee(reader)
              }!!
        val effectiveEntryFee = readObject<EffectiveEntryFee>(RESPONSE_FIELDS[11]) { reader ->
                EffectiveEntryFee(reader)
              }
        val tour = readObject<Tour>(RESPONSE_FIELDS[12]) { reader ->
                Tour(reader)
              }!!
        val match = readObject<Match>(RESPONSE_FIELDS[13]) { reader ->
                Match(reader)
              }!!
        val myTeams = readList<MyTeam>(RESPONSE_FIELDS[14]) { reader ->
                reader.readObject<MyTeam> { reader ->
                  MyTeam(reader)
                }!!
              }?.map { it!! }
        Contest(
          __typename = __typename,
          id = id,
          contestName = contestName,
          contestCategory = contestCategory,
          contestSize = contestSize,
          currentSize = currentSize,
          hasJoined = hasJoined,
          isMultipleEntry = isMultipleEntry,
          maxAllowedTeams = maxAllowedTeams,
          prizeDisplayText = prizeDisplayText,
          entryFee = entryFee,
          effectiveEntryFee = effectiveEntryFee,
          tour = tour,
          match = match,
          myTeams = myTeams
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Contest> = ResponseFieldMapper.invoke {
        Contest(it)
      }
    }
  }

  data class EntryFee(
    val __typename: String = "Currency",
    val amount: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@EntryFee.__typename)
      writer.writeDouble(RESPONSE_FIELDS[1], this@EntryFee.amount)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): EntryFee = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val amount = readDouble(RESPONSE_FIELDS[1])!!
        EntryFee(
          __typename = __typename,
          amount = amount
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<EntryFee> = ResponseFieldMapper.invoke {
        EntryFee(it)
      }
    }
  }

  data class EffectiveEntryFee(
    val __typename: String = "Currency",
    val amount: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@EffectiveEntryFee.__typename)
      writer.writeDouble(RESPONSE_FIELDS[1], this@EffectiveEntryFee.amount)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): EffectiveEntryFee = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val amount = readDouble(RESPONSE_FIELDS[1])!!
        EffectiveEntryFee(
          __typename = __typename,
          amount = amount
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<EffectiveEntryFee> = ResponseFieldMapper.invoke {
        EffectiveEntryFee(it)
      }
    }
  }

  data class Tour(
    val __typename: String = "Tour",
    val id: Int,
    val name: String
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
          ResponseField.forString("name", "name", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Tour = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        val name = readString(RESPONSE_FIELDS[2])!!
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

  data class Match(
    val __typename: String = "Match",
    val id: Int,
    val name: String?,
    val status: MatchStatus,
    val startTime: java.util.Date
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Match.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Match.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Match.name)
      writer.writeString(RESPONSE_FIELDS[3], this@Match.status.rawValue)
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this@Match.startTime)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forEnum("status", "status", null, false, null),
          ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null)
          )

      operator fun invoke(reader: ResponseReader): Match = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        val name = readString(RESPONSE_FIELDS[2])
        val status = MatchStatus.safeValueOf(readString(RESPONSE_FIELDS[3])!!)
        val startTime = readCustomType<java.util.Date>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
        Match(
          __typename = __typename,
          id = id,
          name = name,
          status = status,
          startTime = startTime
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Match> = ResponseFieldMapper.invoke {
        Match(it)
      }
    }
  }

  data class MyTeam(
    val __typename: String = "UserTeam",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@MyTeam.__typename)
      this@MyTeam.fragments.marshaller().marshal(writer)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): MyTeam = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        MyTeam(
          __typename = __typename,
          fragments = fragments
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<MyTeam> = ResponseFieldMapper.invoke {
        MyTeam(it)
      }
    }

    data class Fragments(
      val contestTeams: ContestTeams
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.contestTeams.marshaller())
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val contestTeams = readFragment<ContestTeams>(RESPONSE_FIELDS[0]) { reader ->
            ContestTeams.invoke(reader)
          }!!
          Fragments(
            contestTeams = contestTeams
          )
        }
      }
    }
  }

  data class Data(
    val contest: Contest
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.contest.marshaller())
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("contest", "contest", mapOf<String, Any>(
                "site" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "site"),
                "tourId" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "tourId"),
                "matchId" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "matchId"),
                "id" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "contestId")), false, null)
          )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val contest = readObject<Contest>(RESPONSE_FIELDS[0]) { reader ->
                Contest(reader)
              }!!
        Data(
          contest = contest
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
        "24a51022e4475dc179f7bb52ff21f6b30ce16f453db736420eae10026f157530"

    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "query DynamicContestChatCardQuery(${'$'}site: String!, ${'$'}tourId: Int!, ${'$'}matchId: Int!, ${'$'}contestId: ID!) {\n  contest(site: ${'$'}site, tourId: ${'$'}tourId, matchId: ${'$'}matchId, id: ${'$'}contestId) {\n    __typename\n    id\n    contestName\n    contestCategory\n    contestSize\n    currentSize\n    hasJoined\n    isMultipleEntry\n    maxAllowedTeams\n    prizeDisplayText\n    entryFee {\n      __typename\n      amount\n    }\n    effectiveEntryFee {\n      __typename\n      amount\n    }\n    tour {\n      __typename\n      id\n      name\n    }\n    match {\n      __typename\n      id\n      name\n      status\n      startTime\n    }\n    myTeams {\n      __typename\n      ...ContestTeams\n    }\n  }\n}" + "\n" + ContestTeams.getFRAGMENT_DEFINITION()
        )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DynamicContestChatCardQuery"
    }
  }
}
