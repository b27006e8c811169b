/*
 * Describes one Apollo GraphQL query that fetches a single contest by site, tour, match and
 * contest ID, with its fees, prize, tour banners, match status and start time, and each squad's
 * flags. The four constructor values become the request variables, and composeRequestBody sends
 * them with QUERY_DOCUMENT. parse hands response bytes to SimpleOperationResponseParser. Each
 * nested class's invoke reads its fields through its own RESPONSE_FIELDS array and builds its
 * children before itself. The marshallers walk the same arrays in the same order, so each class's
 * array, reader, writer and constructor must change together.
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
import com.app.dream11.core.service.graphql.api.type.Behaviour
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * A shared contest with its match, squads and tour, to show as a contest card.
 */
data class ContestShareQuery(
  val site: String,
  val tourId: Int,
  val matchId: Int,
  val contestId: String
) : Query<ContestShareQuery.Data, ContestShareQuery.Data, Operation.Variables> {
  /**
   * Marked transient so Java serialization of the query skips this anonymous object; the data
   * class's equals, hashCode and copy use only the four constructor values, so this field never
   * affects them.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys must match the variables declared in QUERY_DOCUMENT; for example site "cricket", tourId
    // 5, matchId 10 and contestId "c1" yield a four-entry map with exactly those values.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["site"] = this@ContestShareQuery.site
      this["tourId"] = this@ContestShareQuery.tourId
      this["matchId"] = this@ContestShareQuery.matchId
      // The variable is named contestId, while the contest field's own argument is id;
      // Data.RESPONSE_FIELDS binds the one to the other.
      this["contestId"] = this@ContestShareQuery.contestId
    }

    // Writing the variables into the request body is left to ContestShareVariablesMarshaller,
    // which receives this whole query.
    override fun marshaller(): InputFieldMarshaller = ContestShareVariablesMarshaller(this@ContestShareQuery)
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the raw and the wrapped result type, so the value passes through unchanged, null
   * included.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ContestShareResponseFieldMapper()

  /**
   * Both the BufferedSource and ByteString paths end here; SimpleOperationResponseParser reads the
   * response with this query and the given scalar adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so the BufferedSource overload above can parse them.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The single-argument overloads fall back to ScalarTypeAdapters.DEFAULT; callers with their own
   * adapters for the ID and DATE scalars used by Contest.id and Match.startTime must call the
   * two-argument forms.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries false and withQueryDocument true, so the body carries the full
   * QUERY_DOCUMENT text; the no-argument form below does the same.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Only this overload lets the caller turn on automatic persisted queries or leave out the
   * document text; the other two fix the flags at false and true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * The contest of the response, with one property per RESPONSE_FIELDS entry in the same order,
   * indexes 0 to 15; the nullable properties are exactly the fields marked optional there.
   */
  data class Contest(
    val __typename: String = "Contest",
    val id: String?,
    val contestName: String?,
    val inviteCode: String?,
    val contestType: String,
    val contestCategory: ContestCategory,
    val contestSize: Int,
    val isMultipleEntry: Boolean,
    val isGuaranteed: Boolean,
    val isPartnerContest: Boolean?,
    val behaviour: Behaviour?,
    val prizeDisplayText: String?,
    val entryFee: EntryFee,
    val prizeAmount: PrizeAmount,
    val tour: Tour,
    val match: Match
  ) {
    // Writes each property at the index its reader uses, so a written contest can be read back by
    // invoke; nested objects go through their own marshallers.
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Contest.__typename)
      // id is declared with CustomType.ID, so it goes through writeCustom and the scalar adapters
      // rather than writeString.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Contest.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Contest.contestName)
      writer.writeString(RESPONSE_FIELDS[3], this@Contest.inviteCode)
      writer.writeString(RESPONSE_FIELDS[4], this@Contest.contestType)
      // Enums are written as their rawValue string, the same form invoke reads and passes to
      // safeValueOf.
      writer.writeString(RESPONSE_FIELDS[5], this@Contest.contestCategory.rawValue)
      writer.writeInt(RESPONSE_FIELDS[6], this@Contest.contestSize)
      writer.writeBoolean(RESPONSE_FIELDS[7], this@Contest.isMultipleEntry)
      writer.writeBoolean(RESPONSE_FIELDS[8], this@Contest.isGuaranteed)
      writer.writeBoolean(RESPONSE_FIELDS[9], this@Contest.isPartnerContest)
      writer.writeString(RESPONSE_FIELDS[10], this@Contest.behaviour?.rawValue)
      writer.writeString(RESPONSE_FIELDS[11], this@Contest.prizeDisplayText)
      writer.writeObject(RESPONSE_FIELDS[12], this@Contest.entryFee.marshaller())
      writer.writeObject(RESPONSE_FIELDS[13], this@Contest.prizeAmount.marshaller())
      writer.writeObject(RESPONSE_FIELDS[14], this@Contest.tour.marshaller())
      writer.writeObject(RESPONSE_FIELDS[15], this@Contest.match.marshaller())
    }

    companion object {
      /**
       * Every read and write reaches this array by a fixed index, so reordering it breaks both.
       * The fourth argument marks a field optional: index 2, contestName, is optional and index 4,
       * contestType, is not, matching their nullable and non-null properties.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
          ResponseField.forString("contestName", "contestName", null, true, null),
          ResponseField.forString("inviteCode", "inviteCode", null, true, null),
          ResponseField.forString("contestType", "contestType", null, false, null),
          ResponseField.forEnum("contestCategory", "contestCategory", null, false, null),
          ResponseField.forInt("contestSize", "contestSize", null, false, null),
          ResponseField.forBoolean("isMultipleEntry", "isMultipleEntry", null, false, null),
          ResponseField.forBoolean("isGuaranteed", "isGuaranteed", null, false, null),
          ResponseField.forBoolean("isPartnerContest", "isPartnerContest", null, true, null),
          ResponseField.forEnum("behaviour", "behaviour", null, true, null),
          ResponseField.forString("prizeDisplayText", "prizeDisplayText", null, true, null),
          ResponseField.forObject("entryFee", "entryFee", null, false, null),
          ResponseField.forObject("prizeAmount", "prizeAmount", null, false, null),
          ResponseField.forObject("tour", "tour", null, false, null),
          ResponseField.forObject("match", "match", null, false, null)
          )

      /**
       * Each non-optional field is read with !!, so a null or missing value throws
       * NullPointerException out of this reader instead of yielding a partial contest; optional
       * fields simply stay null.
       */
      operator fun invoke(reader: ResponseReader): Contest = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val contestName = readString(RESPONSE_FIELDS[2])
        val inviteCode = readString(RESPONSE_FIELDS[3])
        val contestType = readString(RESPONSE_FIELDS[4])!!
        // The category must be present; its raw string is converted with safeValueOf.
        val contestCategory = ContestCategory.safeValueOf(readString(RESPONSE_FIELDS[5])!!)
        val contestSize = readInt(RESPONSE_FIELDS[6])!!
        val isMultipleEntry = readBoolean(RESPONSE_FIELDS[7])!!
        val isGuaranteed = readBoolean(RESPONSE_FIELDS[8])!!
        val isPartnerContest = readBoolean(RESPONSE_FIELDS[9])
        // behaviour is optional, so safeValueOf runs only when a string was read; a null raw value
        // leaves behaviour null.
        val behaviour = readString(RESPONSE_FIELDS[10])?.let { Behaviour.safeValueOf(it) }
        val prizeDisplayText = readString(RESPONSE_FIELDS[11])
        // Each child is built by its own class's invoke with the child reader; all four children
        // are required, so a null object throws here.
        val entryFee = readObject<EntryFee>(RESPONSE_FIELDS[12]) { reader ->
                EntryFee(reader)
              }!!
        val prizeAmount = readObject<PrizeAmount>(RESPONSE_FIELDS[13]) { reader ->
                PrizeAmount(reader)
              }!!
        val tour = readObject<Tour>(RESPONSE_FIELDS[14]) { reader ->
                Tour(reader)
              }!!
        val match = readObject<Match>(RESPONSE_FIELDS[15]) { reader ->
                Match(reader)
              }!!
        // __typename is passed from the response, so the constructor default applies only when
        // code builds a Contest directly; the same holds for every class below.
        Contest(
          __typename = __typename,
          id = id,
          contestName = contestName,
          inviteCode = inviteCode,
          contestType = contestType,
          contestCategory = contestCategory,
          contestSize = contestSize,
          isMultipleEntry = isMultipleEntry,
          isGuaranteed = isGuaranteed,
          isPartnerContest = isPartnerContest,
          behaviour = behaviour,
          prizeDisplayText = prizeDisplayText,
          entryFee = entryFee,
          prizeAmount = prizeAmount,
          tour = tour,
          match = match
        )
      }

      /**
       * Wraps invoke as a ResponseFieldMapper for callers that need one for this type; each class
       * below has the same wrapper.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Contest> = ResponseFieldMapper.invoke {
        Contest(it)
      }
    }
  }

  /**
   * The contest's entry fee as a Currency object; only amount is selected, as a non-null Double.
   */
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
        // A missing or null amount throws NullPointerException here rather than defaulting to
        // zero.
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

  /**
   * Same shape as EntryFee but read from the prizeAmount field; they are distinct classes, so one
   * cannot be passed where the other is expected.
   */
  data class PrizeAmount(
    val __typename: String = "Currency",
    val amount: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@PrizeAmount.__typename)
      writer.writeDouble(RESPONSE_FIELDS[1], this@PrizeAmount.amount)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): PrizeAmount = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val amount = readDouble(RESPONSE_FIELDS[1])!!
        PrizeAmount(
          __typename = __typename,
          amount = amount
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<PrizeAmount> = ResponseFieldMapper.invoke {
        PrizeAmount(it)
      }
    }
  }

  /**
   * The contest's tour; sharedBanners is its only optional field.
   */
  data class Tour(
    val __typename: String = "Tour",
    val id: Int,
    val name: String,
    val sharedBanners: List<SharedBanner>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Tour.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Tour.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Tour.name)
      // writeList receives the possibly null list; value?.forEach writes no items for null, and
      // each banner is written through its own marshaller.
      writer.writeList(RESPONSE_FIELDS[3], this@Tour.sharedBanners) { value, listItemWriter ->
            value?.forEach { value ->
              listItemWriter.writeObject(value.marshaller())}
          }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forList("sharedBanners", "sharedBanners", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): Tour = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        val name = readString(RESPONSE_FIELDS[2])!!
        // An absent list reads as null and stays null through ?.map, but a present list must hold
        // no null items because the inner !! throws. For example, [{src: "a"}] gives one
        // SharedBanner, while [null] throws.
        val sharedBanners = readList<SharedBanner>(RESPONSE_FIELDS[3]) { reader ->
                reader.readObject<SharedBanner> { reader ->
                  SharedBanner(reader)
                }!!
              }?.map { it!! }
        Tour(
          __typename = __typename,
          id = id,
          name = name,
          sharedBanners = sharedBanners
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper.invoke {
        Tour(it)
      }
    }
  }

  /**
   * A tour banner artwork; src is required.
   */
  data class SharedBanner(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@SharedBanner.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@SharedBanner.src)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): SharedBanner = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val src = readString(RESPONSE_FIELDS[1])!!
        SharedBanner(
          __typename = __typename,
          src = src
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<SharedBanner> = ResponseFieldMapper.invoke {
        SharedBanner(it)
      }
    }
  }

  /**
   * The contest's match; every field is required, including the squads list, the status enum and
   * the DATE scalar startTime.
   */
  data class Match(
    val __typename: String = "Match",
    val id: Int,
    val name: String,
    val status: MatchStatus,
    val startTime: java.util.Date,
    val squads: List<Squad>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Match.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Match.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Match.name)
      writer.writeString(RESPONSE_FIELDS[3], this@Match.status.rawValue)
      // startTime goes through writeCustom because this entry is a DATE custom-type field, so the
      // configured scalar adapter decides how the Date is written.
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this@Match.startTime)
      writer.writeList(RESPONSE_FIELDS[5], this@Match.squads) { value, listItemWriter ->
            value?.forEach { value ->
              listItemWriter.writeObject(value.marshaller())}
          }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forEnum("status", "status", null, false, null),
          ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
          ResponseField.forList("squads", "squads", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Match = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        val name = readString(RESPONSE_FIELDS[2])!!
        // status is required: its raw string is read with !! and then converted with safeValueOf.
        val status = MatchStatus.safeValueOf(readString(RESPONSE_FIELDS[3])!!)
        // Read as a java.util.Date through the DATE scalar adapter; a null value throws.
        val startTime = readCustomType<java.util.Date>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
        // Unlike sharedBanners, squads is required: the outer !! throws when the list is null and
        // the inner !! on any null squad, so an empty list is the only way to have no squads.
        val squads = readList<Squad>(RESPONSE_FIELDS[5]) { reader ->
                reader.readObject<Squad> { reader ->
                  Squad(reader)
                }!!
              }!!.map { it!! }
        Match(
          __typename = __typename,
          id = id,
          name = name,
          status = status,
          startTime = startTime,
          squads = squads
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Match> = ResponseFieldMapper.invoke {
        Match(it)
      }
    }
  }

  /**
   * One team of the match; flag is a required list and flagWithName an optional one, both of
   * Artwork items with a src.
   */
  data class Squad(
    val __typename: String = "Squad",
    val id: Int,
    val shortName: String?,
    val flag: List<Flag>,
    val flagWithName: List<FlagWithName>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Squad.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Squad.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Squad.shortName)
      // flagWithName below is written the same way; a null list is handed to writeList as null and
      // its lambda writes no items.
      writer.writeList(RESPONSE_FIELDS[3], this@Squad.flag) { value, listItemWriter ->
            value?.forEach { value ->
              listItemWriter.writeObject(value.marshaller())}
          }
      writer.writeList(RESPONSE_FIELDS[4], this@Squad.flagWithName) { value, listItemWriter ->
            value?.forEach { value ->
              listItemWriter.writeObject(value.marshaller())}
          }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("shortName", "shortName", null, true, null),
          ResponseField.forList("flag", "flag", null, false, null),
          ResponseField.forList("flagWithName", "flagWithName", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): Squad = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        val shortName = readString(RESPONSE_FIELDS[2])
        // flag is read like Match.squads, so its list and items must be non-null; flagWithName is
        // read like Tour.sharedBanners, so a missing list gives null but a null item still throws.
        val flag = readList<Flag>(RESPONSE_FIELDS[3]) { reader ->
                reader.readObject<Flag> { reader ->
                  Flag(reader)
                }!!
              }!!.map { it!! }
        val flagWithName = readList<FlagWithName>(RESPONSE_FIELDS[4]) { reader ->
                reader.readObject<FlagWithName> { reader ->
                  FlagWithName(reader)
                }!!
              }?.map { it!! }
        Squad(
          __typename = __typename,
          id = id,
          shortName = shortName,
          flag = flag,
          flagWithName = flagWithName
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Squad> = ResponseFieldMapper.invoke {
        Squad(it)
      }
    }
  }

  /**
   * Flag and FlagWithName have identical fields and readers; they differ only in which Squad list
   * holds them.
   */
  data class Flag(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Flag.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Flag.src)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Flag = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val src = readString(RESPONSE_FIELDS[1])!!
        Flag(
          __typename = __typename,
          src = src
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Flag> = ResponseFieldMapper.invoke {
        Flag(it)
      }
    }
  }

  data class FlagWithName(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@FlagWithName.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@FlagWithName.src)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): FlagWithName = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val src = readString(RESPONSE_FIELDS[1])!!
        FlagWithName(
          __typename = __typename,
          src = src
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<FlagWithName> = ResponseFieldMapper.invoke {
        FlagWithName(it)
      }
    }
  }

  /**
   * Root of the response, holding the single required contest field.
   */
  data class Data(
    val contest: Contest
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.contest.marshaller())
    }

    companion object {
      /**
       * The arguments are variable references: site, tourId and matchId bind to variables of the
       * same name, and the field's id argument binds to the contestId variable, matching "id:
       * $contestId" in QUERY_DOCUMENT.
       */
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
        // A null contest from the server throws NullPointerException out of this reader rather
        // than producing a Data.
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
    /**
     * Literal identifier returned by operationId(); it is not computed from QUERY_DOCUMENT at run
     * time, so editing the document does not change it.
     */
    const val OPERATION_ID: String =
        "fc0a6835448d6f864a598d15610230a7e9a919b2368156a58660c4b5023bac16"

    /**
     * Minified once, when this class's static state is set up. Its selection set must match each
     * class's RESPONSE_FIELDS: adding a field means changing the document, that array, the
     * constructor, invoke and marshaller together.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "query ContestShareQuery(${'$'}site: String!, ${'$'}tourId: Int!, ${'$'}matchId: Int!, ${'$'}contestId: ID!) {\n  contest(site: ${'$'}site, tourId: ${'$'}tourId, matchId: ${'$'}matchId, id: ${'$'}contestId) {\n    __typename\n    id\n    contestName\n    inviteCode\n    contestType\n    contestCategory\n    contestSize\n    isMultipleEntry\n    isGuaranteed\n    isPartnerContest\n    behaviour\n    prizeDisplayText\n    entryFee {\n      __typename\n      amount\n    }\n    prizeAmount {\n      __typename\n      amount\n    }\n    tour {\n      __typename\n      id\n      name\n      sharedBanners {\n        __typename\n        src\n      }\n    }\n    match {\n      __typename\n      id\n      name\n      status\n      startTime\n      squads {\n        __typename\n        id\n        shortName\n        flag {\n          __typename\n          src\n        }\n        flagWithName {\n          __typename\n          src\n        }\n      }\n    }\n  }\n}"
        )

    /**
     * Reports the same name the query declares in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ContestShareQuery"
    }
  }
}
