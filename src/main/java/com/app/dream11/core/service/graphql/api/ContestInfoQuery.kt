/*
 * Defines a GraphQL query that fetches one contest's details by site, match number and contest id,
 * and maps the JSON reply into nested immutable value objects. The Apollo runtime reads
 * variables() and queryDocument() to compose the request body. parse() then passes the response
 * through responseFieldMapper(), which builds Data; Data builds ContestInfo, and ContestInfo
 * builds its EntryFee, Tour, PrizeAmount and Match children. Each response class keeps a private
 * RESPONSE_FIELDS array whose indices are shared by its reader and its marshaller, so both must
 * keep the same positions. The marshallers write the same objects back out in the same shape.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.CustomType
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response as Response2
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.ByteString
import java.io.IOException

/**
 * Holds the three query arguments. equals and hashCode both cover all three, so two queries built
 * with the same site, matchId and id compare equal and hash alike.
 */
public class ContestInfoQuery(
  public val site: String,
  public val matchId: Int,
  public val id: String
) : Query<ContestInfoQuery.Data, ContestInfoQuery.Data, Operation.Variables> {

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys must match the variable names declared in QUERY_DOCUMENT ($site, $matchId, $id) and
    // referenced by Data's RESPONSE_FIELDS, or an argument no longer binds to its variable.
    override fun valueMap(): Map<String, Any?> = mapOf("site" to site,
          "matchId" to matchId,
          "id" to id)

    // id is written with writeCustom and CustomType.ID because the document declares it as ID!, so
    // the scalar adapter for that type is applied instead of writing a plain string.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("site", site)
      writer.writeInt("matchId", matchId)
      writer.writeCustom("id", CustomType.ID, id)
    }
  }

  override fun operationId(): String = OPERATION_ID

  /**
   * Returns the document minified once in the companion object, so no work is repeated per call.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Identity, because the operation's raw data type and its wrapped type are both Data.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The parser calls this for the top-level data object, and Data(it) forwards to Data's companion
   * invoke, which starts the nested reads.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * Parses the whole response with this query's mapper; scalarTypeAdapters decide how custom
   * scalars such as ID are decoded.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response2<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so byte input and stream input share one parsing
   * path.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response2<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response2<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response2<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The flags false, true ask for no automatic persisted query and for the full query document in
   * the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes both flags and the adapters through unchanged, so the caller controls whether the
   * document text is included.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * The componentN functions allow destructuring such as val (site, matchId, id) = query, in
   * constructor order.
   */
  fun component1(): String = site

  fun component2(): Int = matchId

  fun component3(): String = id

  /**
   * Builds a new query, and with it a new variables object; any argument left out keeps this
   * instance's value.
   */
  fun copy(
    site: String = this.site,
    matchId: Int = this.matchId,
    id: String = this.id
  ): ContestInfoQuery = ContestInfoQuery(
    site,
    matchId,
    id
  )

  override fun toString(): String = "ContestInfoQuery(site=$site, matchId=$matchId$id)"

  /**
   * Standard 31-multiplier hash over the same fields equals compares. For matchId 5, the result is
   * (site.hashCode() * 31 + 5) * 31 + id.hashCode(), and any overflow wraps silently in Int.
   */
  override fun hashCode(): Int {
    var result = site.hashCode()
    result = result * 31 + matchId.hashCode()
    result = result * 31 + id.hashCode()
    return result }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ContestInfoQuery) {
      return false
    }
    return site == other.site && matchId == other.matchId && id == other.id
  }

  /**
   * Only id, parentLeagueId and prizeDistributionTemplateId are nullable, matching the fields
   * flagged optional in RESPONSE_FIELDS. Every other field must be present in the response, or
   * reading fails.
   */
  class ContestInfo(
    public val __typename: String = "ContestInfo",
    public val entryFee: EntryFee,
    public val contestCategory: ContestCategory,
    public val id: String?,
    public val contestSize: Int,
    public val contestType: String,
    public val parentLeagueId: String?,
    public val tour: Tour,
    public val isMultipleEntry: Boolean,
    public val prizeDistributionTemplateId: Int?,
    public val numberOfWinners: Int,
    public val prizeAmount: PrizeAmount,
    public val match: Match,
    public val isGuaranteed: Boolean
  ) {
    /**
     * Writes fields in RESPONSE_FIELDS index order. Nested objects delegate to their own
     * marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], entryFee.marshaller())
      // The enum goes out as its rawValue, the reverse of the safeValueOf conversion in the
      // reader.
      writer.writeString(RESPONSE_FIELDS[2], contestCategory.rawValue)
      // Indices 3 and 6 are cast to CustomTypeField because they were created with forCustomType;
      // redefining either entry as another field kind would make the cast throw
      // ClassCastException.
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, id)
      writer.writeInt(RESPONSE_FIELDS[4], contestSize)
      writer.writeString(RESPONSE_FIELDS[5], contestType)
      writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, parentLeagueId)
      writer.writeObject(RESPONSE_FIELDS[7], tour.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[8], isMultipleEntry)
      // writeInt accepts a null value here, which matches the nullable
      // prizeDistributionTemplateId.
      writer.writeInt(RESPONSE_FIELDS[9], prizeDistributionTemplateId)
      writer.writeInt(RESPONSE_FIELDS[10], numberOfWinners)
      writer.writeObject(RESPONSE_FIELDS[11], prizeAmount.marshaller())
      writer.writeObject(RESPONSE_FIELDS[12], match.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[13], isGuaranteed)
    }

    fun component1(): String = __typename

    fun component2(): EntryFee = entryFee

    fun component3(): ContestCategory = contestCategory

    fun component4(): String? = id

    fun component5(): Int = contestSize

    fun component6(): String = contestType

    fun component7(): String? = parentLeagueId

    fun component8(): Tour = tour

    fun component9(): Boolean = isMultipleEntry

    fun component10(): Int? = prizeDistributionTemplateId

    fun component11(): Int = numberOfWinners

    fun component12(): PrizeAmount = prizeAmount

    fun component13(): Match = match

    fun component14(): Boolean = isGuaranteed

    fun copy(
      __typename: String = this.__typename,
      entryFee: EntryFee = this.entryFee,
      contestCategory: ContestCategory = this.contestCategory,
      id: String? = this.id,
      contestSize: Int = this.contestSize,
      contestType: String = this.contestType,
      parentLeagueId: String? = this.parentLeagueId,
      tour: Tour = this.tour,
      isMultipleEntry: Boolean = this.isMultipleEntry,
      prizeDistributionTemplateId: Int? = this.prizeDistributionTemplateId,
      numberOfWinners: Int = this.numberOfWinners,
      prizeAmount: PrizeAmount = this.prizeAmount,
      match: Match = this.match,
      isGuaranteed: Boolean = this.isGuaranteed
    ): ContestInfo = ContestInfo(
      __typename,
      entryFee,
      contestCategory,
      id,
      contestSize,
      contestType,
      parentLeagueId,
      tour,
      isMultipleEntry,
      prizeDistributionTemplateId,
      numberOfWinners,
      prizeAmount,
      match,
      isGuaranteed
    )

    override fun toString(): String = "ContestInfo(__typename=$__typename, entryFee=$entryFee, " +
        "contestCategory=$contestCategory$id, contestSize=$contestSize, contestType=$contestType, " +
        "parentLeagueId=$parentLeagueId, tour=$tour, isMultipleEntry=$isMultipleEntry, " +
        "prizeDistributionTemplateId=$prizeDistributionTemplateId, numberOfWinners=$numberOfWinners, " +
        "prizeAmount=$prizeAmount, match=$match, isGuaranteed=$isGuaranteed)"

    /**
     * Null fields contribute 0, and Booleans contribute 1 or 0. Int fields are added directly, so
     * contestSize 10 adds 10 after the multiply by 31.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + entryFee.hashCode()
      result = result * 31 + contestCategory.hashCode()
      result = result * 31 + (id?.hashCode() ?: 0)
      result = result * 31 + contestSize
      result = result * 31 + contestType.hashCode()
      result = result * 31 + (parentLeagueId?.hashCode() ?: 0)
      result = result * 31 + tour.hashCode()
      result = result * 31 + (if (isMultipleEntry) 1 else 0)
      result = result * 31 + (prizeDistributionTemplateId?.hashCode() ?: 0)
      result = result * 31 + numberOfWinners
      result = result * 31 + prizeAmount.hashCode()
      result = result * 31 + match.hashCode()
      result = result * 31 + (if (isGuaranteed) 1 else 0)
      return result
    }

    /**
     * Compares every field; nested objects are compared with their own equals.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ContestInfo) {
        return false
      }
      return __typename == other.__typename &&
          entryFee == other.entryFee &&
          contestCategory == other.contestCategory &&
          id == other.id &&
          contestSize == other.contestSize &&
          contestType == other.contestType &&
          parentLeagueId == other.parentLeagueId &&
          tour == other.tour &&
          isMultipleEntry == other.isMultipleEntry &&
          prizeDistributionTemplateId == other.prizeDistributionTemplateId &&
          numberOfWinners == other.numberOfWinners &&
          prizeAmount == other.prizeAmount &&
          match == other.match &&
          isGuaranteed == other.isGuaranteed
    }

    companion object {
      /**
       * Entries are addressed by index in both invoke and marshaller, so reordering or inserting
       * an entry requires updating both. The fourth argument marks a field optional and is true
       * only at indices 3, 6 and 9.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("entryFee", "entryFee", null, false, null),
          ResponseField.forEnum("contestCategory", "contestCategory", null, false, null),
          ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
          ResponseField.forInt("contestSize", "contestSize", null, false, null),
          ResponseField.forString("contestType", "contestType", null, false, null),
          ResponseField.forCustomType("parentLeagueId", "parentLeagueId", null, true, CustomType.ID, null),
          ResponseField.forObject("tour", "tour", null, false, null),
          ResponseField.forBoolean("isMultipleEntry", "isMultipleEntry", null, false, null),
          ResponseField.forInt("prizeDistributionTemplateId", "prizeDistributionTemplateId", null, true, null),
          ResponseField.forInt("numberOfWinners", "numberOfWinners", null, false, null),
          ResponseField.forObject("prizeAmount", "prizeAmount", null, false, null),
          ResponseField.forObject("match", "match", null, false, null),
          ResponseField.forBoolean("isGuaranteed", "isGuaranteed", null, false, null)
      )

      /**
       * Each required field is unwrapped with !!, so a null or missing value throws
       * NullPointerException and fails the whole parse rather than yielding a partial ContestInfo.
       */
      operator fun invoke(reader: ResponseReader): ContestInfo = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val entryFee = readObject<EntryFee>(RESPONSE_FIELDS[1]) { reader ->
          EntryFee(reader)
        }!!
        // The raw enum string is required before it is converted to ContestCategory.
        val contestCategory = ContestCategory.safeValueOf(readString(RESPONSE_FIELDS[2])!!)
        // The ID scalar is decoded to String through the scalar adapters and may be null.
        val id = readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
        val contestSize = readInt(RESPONSE_FIELDS[4])!!
        val contestType = readString(RESPONSE_FIELDS[5])!!
        val parentLeagueId = readCustomType<String>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)
        val tour = readObject<Tour>(RESPONSE_FIELDS[7]) { reader ->
          Tour(reader)
        }!!
        val isMultipleEntry = readBoolean(RESPONSE_FIELDS[8])!!
        // Read without !! because this field is nullable.
        val prizeDistributionTemplateId = readInt(RESPONSE_FIELDS[9])
        val numberOfWinners = readInt(RESPONSE_FIELDS[10])!!
        val prizeAmount = readObject<PrizeAmount>(RESPONSE_FIELDS[11]) { reader ->
          PrizeAmount(reader)
        }!!
        val match = readObject<Match>(RESPONSE_FIELDS[12]) { reader ->
          Match(reader)
        }!!
        val isGuaranteed = readBoolean(RESPONSE_FIELDS[13])!!
        ContestInfo(
          __typename = __typename,
          entryFee = entryFee,
          contestCategory = contestCategory,
          id = id,
          contestSize = contestSize,
          contestType = contestType,
          parentLeagueId = parentLeagueId,
          tour = tour,
          isMultipleEntry = isMultipleEntry,
          prizeDistributionTemplateId = prizeDistributionTemplateId,
          numberOfWinners = numberOfWinners,
          prizeAmount = prizeAmount,
          match = match,
          isGuaranteed = isGuaranteed
        )
      }

      /**
       * Wraps invoke for callers that need a ResponseFieldMapper instead of a ResponseReader.
       */
      fun Mapper(): ResponseFieldMapper<ContestInfo> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Root of the response tree. As a data class it gets generated equals, hashCode, copy and
   * toString.
   */
  data class Data(public val contestInfo: ContestInfo) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], contestInfo.marshaller())
    }

    companion object {
      /**
       * Each argument is described as kind Variable with a variableName, so its value is taken
       * from the operation variables of that name. These names must stay in step with valueMap.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("contestInfo", "contestInfo", mapOf<String, Any>(
            "site" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "site"),
            "matchId" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "matchId"),
            "id" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "id")), false, null)
      )

      /**
       * contestInfo is required; a null contestInfo makes the !! throw, which fails the parse.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val contestInfo = readObject<ContestInfo>(RESPONSE_FIELDS[0]) { reader ->
          ContestInfo(reader)
        }!!
        Data(contestInfo = contestInfo)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * The __typename default of "Currency" applies only when an instance is built by hand; the
   * reader always passes the value from the response.
   */
  data class EntryFee(
    public val __typename: String = "Currency",
    public val amount: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): EntryFee = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // amount is read as a required Double.
        val amount = readDouble(RESPONSE_FIELDS[1])!!
        EntryFee(
          __typename = __typename,
          amount = amount
        )
      }

      fun Mapper(): ResponseFieldMapper<EntryFee> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Written out as a plain class, with the component, copy, equals and hashCode members spelled
   * out by hand.
   */
  class Match(
    public val __typename: String = "Match",
    public val id: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
    }

    fun component1(): String = __typename

    fun component2(): Int = id

    fun copy(
      __typename: String = this.__typename,
      id: Int = this.id
    ): Match = Match(
      __typename,
      id
    )

    override fun toString(): String = "Match(__typename=$__typename$id)"

    /**
     * For id 7, the hash is __typename.hashCode() * 31 + 7.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + id
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Match) {
        return false
      }
      // Two matches are equal only when both __typename and id agree.
      return __typename == other.__typename && id == other.id
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Match = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        Match(
          __typename = __typename,
          id = id
        )
      }

      fun Mapper(): ResponseFieldMapper<Match> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Same shape as EntryFee but a separate type, so an EntryFee never equals a PrizeAmount even
   * with equal fields.
   */
  data class PrizeAmount(
    public val __typename: String = "Currency",
    public val amount: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): PrizeAmount = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // amount is required here too, so a null value throws during reading.
        val amount = readDouble(RESPONSE_FIELDS[1])!!
        PrizeAmount(
          __typename = __typename,
          amount = amount
        )
      }

      fun Mapper(): ResponseFieldMapper<PrizeAmount> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Same layout as Match, with its own field table.
   */
  class Tour(
    public val __typename: String = "Tour",
    public val id: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
    }

    fun component1(): String = __typename

    fun component2(): Int = id

    fun copy(
      __typename: String = this.__typename,
      id: Int = this.id
    ): Tour = Tour(
      __typename,
      id
    )

    override fun toString(): String = "Tour(__typename=$__typename$id)"

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + id
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Tour) {
        return false
      }
      // Two tours are equal only when both __typename and id agree.
      return __typename == other.__typename && id == other.id
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Tour = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        Tour(
          __typename = __typename,
          id = id
        )
      }

      fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  companion object {
    /**
     * The name matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ContestInfo"
    }

    const val OPERATION_ID: String = ""

    /**
     * ${'$'} puts literal dollar signs into the raw string, and trimMargin strips everything up to
     * each "|". The minified result is built once when the companion initializes. Its selection
     * set lists the same fields as the RESPONSE_FIELDS arrays, so adding a field means changing
     * both.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query ContestInfo(${'$'}site: String!, ${'$'}matchId: Int!, ${'$'}id: ID!) {
        |  contestInfo(site: ${'$'}site, matchId: ${'$'}matchId, id: ${'$'}id) {
        |    __typename
        |    entryFee {
        |      __typename
        |      amount
        |    }
        |    contestCategory
        |    id
        |    contestSize
        |    contestType
        |    parentLeagueId
        |    tour {
        |      __typename
        |      id
        |    }
        |    isMultipleEntry
        |    prizeDistributionTemplateId
        |    numberOfWinners
        |    prizeAmount {
        |      __typename
        |      amount
        |    }
        |    match {
        |      __typename
        |      id
        |    }
        |    isGuaranteed
        |  }
        |}
        """.trimMargin()
    )
  }
}
