/*
 * Defines a GraphQL query that fetches one site, chosen by slug, together with its tour matches,
 * and turns the JSON reply into a tree of immutable data classes. The server is asked only for
 * matches whose status is NOT_STARTED or UP_COMING, and optionally only for a list of tour ids.
 * When Apollo builds a request it reads the minified query document, the variables and the
 * operation name from the query; the reply then enters through responseFieldMapper at Data and
 * descends through Site, TourMatch and Match into the leaf types. In each nested type the
 * RESPONSE_FIELDS array, the invoke reader and the marshaller writer use the same indices, so a
 * field added to the document must be added to all three in the same position. Schema fields
 * marked non-null are forced with !!, so a reply that leaves one of them null makes the whole
 * parse throw a NullPointerException.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer as RequestComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as ResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString
import java.io.IOException

/**
 * Holds a required site slug and an optional tourIds list that defaults to Input.absent(). Because
 * this is a data class over exactly these two values, two queries with equal slug and equal
 * tourIds Input are equal.
 */
data class PromotionalMatchesQuery(   
	val slug: String,
	 val tourIds: Input<List<Int>> = Input.absent()
) : Query<PromotionalMatchesQuery.Data, PromotionalMatchesQuery.Data, Operation.Variables> {
   /**
    * Returns the shared companion constant, so every instance reports the same id whatever its
    * variables are.
    */
   override fun operationId(): String {
    return OPERATION_ID
  }

  /**
   * Returns the document that was minified once when the companion was loaded, so no minifying
   * work is repeated per request.
   */
  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  /**
   * The raw data type and the wrapped data type are both Data here, so the parsed value is handed
   * back unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Returns the per-instance variables object declared further down, which reads slug and tourIds
   * from this query.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Entry point for parsing: Apollo calls the mapper with a reader positioned on the reply's data
   * object, and Data(reader) resolves to the companion invoke, which builds the whole tree from
   * the top.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data(reader) }

  /**
   * Passes both flags straight through to the request composer, so the caller decides whether the
   * query text is included and whether persisted-query handling is requested.
   */
  override fun composeRequestBody(autoPersist: Boolean, withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return RequestComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)
  }

  /**
   * The four parse overloads all end here. A ByteString is first wrapped in a Buffer, and an
   * overload without adapters substitutes ScalarTypeAdapters.DEFAULT. A caller that registers its
   * own adapter for the DATE custom type therefore has to use an overload that takes
   * scalarTypeAdapters.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = ResponseParser.parse(source, this, scalarTypeAdapters)
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The overloads without flags always compose with autoPersist false and withQueryDocument true,
   * so the full query text is sent every time.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = RequestComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = RequestComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
  
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on every call, with slug always present. For example, with tourIds =
    // Input.absent() the map is {slug}; with Input.fromNullable(listOf(3, 5)) it is {slug,
    // tourIds=[3, 5]}; with a defined Input whose value is null, the tourIds key is present and
    // mapped to null.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
        this["slug"] = slug
        // tourIds is only sent when it was explicitly given
        if (tourIds.defined) {
          this["tourIds"] = tourIds.value
        }
      }

    // Writes the same variables into the request JSON in the same order as valueMap. For a defined
    // tourIds holding listOf(3, 5), each Int is written in order through writeInt. For a defined
    // Input holding null, value?.let gives null, so writeList receives null rather than a
    // ListWriter.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeString("slug", slug)

        if (tourIds.defined) {
          writer.writeList("tourIds", tourIds.value?.let { value -> InputFieldWriter.ListWriter { listItemWriter -> value.forEach { value -> listItemWriter.writeInt(value) } } })
        }
      }
    }
  }

  /**
   * Root of the reply, with the single site object that the query selects.
   */
  data class Data(
    val site: Site
  ) : Operation.Data {
    /**
     * Turns the parsed tree back into response fields. The writer uses the same RESPONSE_FIELDS
     * entry as the reader, so the written key is "site".
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], site.marshaller())
      }
    }
    

    companion object {
      /**
       * The argument map mirrors site(slug: $slug) in the document: the slug argument is bound to
       * the variable named "slug" instead of a literal. The false flag marks site as non-null.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("site", "site", mapOf<String,
            Any>("slug" to mapOf("kind" to "Variable", "variableName" to "slug")), false, null)
      )

      /**
       * Reads site as a nested object with Site's own invoke. The !! means that a reply whose site
       * is null or missing throws here, before any Data is built.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          site = reader.readObject(RESPONSE_FIELDS[0]) { reader -> Site(reader) }!!
         )
      }

      /**
       * A standalone mapper that produces the same result as the query's responseFieldMapper, for
       * callers that hold a reader for this type alone.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> invoke(reader) }
   }
  }

  /**
   * The selected site. tourMatches is nullable as a whole, but any list it does hold has no null
   * entries.
   */
  data class Site(
    val __typename: String = "Site",
    val slug: String,
    val tourMatches: List<TourMatch>?
  ) {
    /**
     * A null tourMatches makes value?.forEach write nothing. Otherwise each TourMatch is written
     * as a nested object through its own marshaller, in list order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Site.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Site.slug)
        writer.writeList(RESPONSE_FIELDS[2], this@Site.tourMatches) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) } }
      }
    
     companion object {
      /**
       * The tourMatches arguments must stay in step with the document. statuses is a fixed literal
       * list of the two enum names, sent as strings, while tourIds is bound to the query variable,
       * so an absent variable is simply left out of the field call.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("slug", "slug", null, false, null),
        ResponseField.forList("tourMatches", "tourMatches", mapOf<String,
            Any>("statuses" to listOf("NOT_STARTED", "UP_COMING"), "tourIds" to mapOf("kind" to "Variable", "variableName" to "tourIds")), true, null)
      )

      /**
       * If tourMatches is missing or null, readList gives null and the property stays null.
       * Otherwise every element is read as an object and forced non-null by map { it!! }. For
       * example, a reply with two objects gives a list of two TourMatch values, while a reply of
       * [null] throws.
       */
      operator fun invoke(reader: ResponseReader): Site {
        return Site(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          slug = reader.readString(RESPONSE_FIELDS[1])!!,
          tourMatches = reader.readList(RESPONSE_FIELDS[2]) { reader -> reader.readObject { reader ->TourMatch(reader) } }?.map { it!! }
        )
      }

      fun Mapper(): ResponseFieldMapper<Site> = ResponseFieldMapper { reader -> invoke(reader) }
   }
  }

  /**
   * One group of matches as returned inside tourMatches; its matches list is required.
   */
  data class TourMatch(
    val __typename: String = "MatchesInTour",
    val matches: List<Match>
  ) {
    /**
     * Writes __typename and then each Match through Match.marshaller, keeping the list order of
     * the reply.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@TourMatch.__typename)
        writer.writeList(RESPONSE_FIELDS[1], this@TourMatch.matches) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) } }
      }
    
     companion object {
      /**
       * The document selects matches under the alias "matches: matches", so the response key is
       * the same as the field name used here.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("matches", "matches", null, false, null)
      )

      /**
       * Both the list and each element are forced non-null. An empty JSON array gives an empty
       * list, but a null list or a null element throws.
       */
      operator fun invoke(reader: ResponseReader): TourMatch {
        return TourMatch(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          matches = reader.readList(RESPONSE_FIELDS[1]) { reader -> reader.readObject { reader ->Match(reader) } }!!.map { it!! }
        )
      }

      fun Mapper(): ResponseFieldMapper<TourMatch> = ResponseFieldMapper { reader -> invoke(reader) }
   }
  }

  /**
   * A single upcoming or not-started match. id, name, startTime, status, squads and tour are
   * required, while matchDetail, lineupStatus, the two Boolean flags, contestSummary,
   * matchHighlight, liveBroadcast and notificationSubscriptions may be null.
   */
  data class Match(
    val __typename: String = "Match",
    val id: Int,
    val name: String,
    val startTime: java.util.Date,
    val matchDetail: String?,
    val status: MatchStatus,
    val lineupStatus: RoundLineupStatus?,
    val isFantasyLiveMatchAvailable: Boolean?,
    val contestSummary: ContestSummary?,
    val matchHighlight: MatchHighlight?,
    val squads: List<Squad>,
    val tour: Tour,
    val liveBroadcast: LiveBroadcast?,
    val isNotificationSubscribed: Boolean?,
    val notificationSubscriptions: List<NotificationSubscription>?
  ) {
    /**
     * Writes the fields in the order of RESPONSE_FIELDS indices 0 through 14. startTime goes
     * through writeCustom, which needs the entry cast to CustomTypeField. Enums are written as
     * their rawValue strings, and a nullable nested object passes null when absent instead of
     * calling its marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Match.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this@Match.id)
        writer.writeString(RESPONSE_FIELDS[2], this@Match.name)
        writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, this@Match.startTime)
        writer.writeString(RESPONSE_FIELDS[4], this@Match.matchDetail)
        writer.writeString(RESPONSE_FIELDS[5], this@Match.status.rawValue)
        writer.writeString(RESPONSE_FIELDS[6], this@Match.lineupStatus?.rawValue)
        writer.writeBoolean(RESPONSE_FIELDS[7], this@Match.isFantasyLiveMatchAvailable)
        writer.writeObject(RESPONSE_FIELDS[8], this@Match.contestSummary?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[9], this@Match.matchHighlight?.marshaller())
        writer.writeList(RESPONSE_FIELDS[10], this@Match.squads) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) } }
        writer.writeObject(RESPONSE_FIELDS[11], this@Match.tour.marshaller())
        writer.writeObject(RESPONSE_FIELDS[12], this@Match.liveBroadcast?.marshaller())
        writer.writeBoolean(RESPONSE_FIELDS[13], this@Match.isNotificationSubscribed)
        writer.writeList(RESPONSE_FIELDS[14], this@Match.notificationSubscriptions) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) } }
      }

    /**
     * Replaces the data-class toString with explicit concatenation of the properties in
     * declaration order; nested objects and lists appear through their own toString.
     */
    override fun toString(): String = "Match(__typename=" + __typename + "" + id + ", name=" + name +
        ", startTime=" + startTime + ", matchDetail=" + matchDetail + ", status=" + status +
        ", lineupStatus=" + lineupStatus + ", isFantasyLiveMatchAvailable=" + isFantasyLiveMatchAvailable +
        ", contestSummary=" + contestSummary + ", matchHighlight=" + matchHighlight + ", squads=" + squads +
        ", tour=" + tour + ", liveBroadcast=" + liveBroadcast + ", isNotificationSubscribed=" +
        isNotificationSubscribed + ", notificationSubscriptions=" + notificationSubscriptions + ")"
    
     companion object {
      /**
       * startTime is declared as a custom type with CustomType.DATE, so its value is turned into
       * java.util.Date by the scalar adapters given to parse. status and lineupStatus are declared
       * as enums but read and written as strings. The true or false flag on each entry must agree
       * with the nullability of the matching constructor property.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
        ResponseField.forString("matchDetail", "matchDetail", null, true, null),
        ResponseField.forEnum("status", "status", null, false, null),
        ResponseField.forEnum("lineupStatus", "lineupStatus", null, true, null),
        ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null, true, null),
        ResponseField.forObject("contestSummary", "contestSummary", null, true, null),
        ResponseField.forObject("matchHighlight", "matchHighlight", null, true, null),
        ResponseField.forList("squads", "squads", null, false, null),
        ResponseField.forObject("tour", "tour", null, false, null),
        ResponseField.forObject("liveBroadcast", "liveBroadcast", null, true, null),
        ResponseField.forBoolean("isNotificationSubscribed", "isNotificationSubscribed", null, true, null),
        ResponseField.forList("notificationSubscriptions", "notificationSubscriptions", null, true, null)
      )

      /**
       * status is forced non-null and then passed to MatchStatus.safeValueOf. A null lineupStatus
       * skips RoundLineupStatus.safeValueOf and stays null. squads and tour throw when absent,
       * while notificationSubscriptions may be null as a whole, though none of its entries may be
       * null.
       */
      operator fun invoke(reader: ResponseReader): Match {
        return Match(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readInt(RESPONSE_FIELDS[1])!!,
          name = reader.readString(RESPONSE_FIELDS[2])!!,
          startTime = reader.readCustomType<java.util.Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!,
          matchDetail = reader.readString(RESPONSE_FIELDS[4]),
          status = reader.readString(RESPONSE_FIELDS[5])!!.let { MatchStatus.safeValueOf(it) },
          lineupStatus = reader.readString(RESPONSE_FIELDS[6])?.let { RoundLineupStatus.safeValueOf(it) },
          isFantasyLiveMatchAvailable = reader.readBoolean(RESPONSE_FIELDS[7]),
          contestSummary = reader.readObject(RESPONSE_FIELDS[8]) { reader -> ContestSummary(reader) },
          matchHighlight = reader.readObject(RESPONSE_FIELDS[9]) { reader -> MatchHighlight(reader) },
          squads = reader.readList(RESPONSE_FIELDS[10]) { reader -> reader.readObject { reader ->Squad(reader) } }!!.map { it!! },
          tour = reader.readObject(RESPONSE_FIELDS[11]) { reader -> Tour(reader) }!!,
          liveBroadcast = reader.readObject(RESPONSE_FIELDS[12]) { reader -> LiveBroadcast(reader) },
          isNotificationSubscribed = reader.readBoolean(RESPONSE_FIELDS[13]),
          notificationSubscriptions = reader.readList(RESPONSE_FIELDS[14]) { reader -> reader.readObject { reader ->NotificationSubscription(reader) } }?.map { it!! }
        )
      }

      /**
       * Standalone mapper for Match, identical to calling invoke with the reader.
       */
      fun Mapper(): ResponseFieldMapper<Match> = ResponseFieldMapper { reader -> invoke(reader) }
   }
  }

  /**
   * Summary text for the match's contests; all three strings are required, although the object
   * itself is optional on Match.
   */
  data class ContestSummary(
    val __typename: String = "ContestSummary",
    val tag: String,
    val amountInWords: String
  ) {
    /**
     * Writes the three strings in RESPONSE_FIELDS order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@ContestSummary.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@ContestSummary.tag)
        writer.writeString(RESPONSE_FIELDS[2], this@ContestSummary.amountInWords)
      }
    
     companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("tag", "tag", null, false, null),
        ResponseField.forString("amountInWords", "amountInWords", null, false, null)
      )

      /**
       * Any missing string throws through !!, so a partial contestSummary object fails the parse
       * instead of producing null.
       */
      operator fun invoke(reader: ResponseReader): ContestSummary {
        return ContestSummary(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          tag = reader.readString(RESPONSE_FIELDS[1])!!,
          amountInWords = reader.readString(RESPONSE_FIELDS[2])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<ContestSummary> = ResponseFieldMapper { reader -> invoke(reader) }
   }
  }

  /**
   * Highlight label for a match. color is kept as the raw string from the reply and is not parsed
   * or checked here.
   */
  data class MatchHighlight(
    val __typename: String = "MatchHighlight",
    val text: String,
    val color: String
  ) {
    /**
     * Writes __typename, text and color under the same keys the reader uses.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@MatchHighlight.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@MatchHighlight.text)
        writer.writeString(RESPONSE_FIELDS[2], this@MatchHighlight.color)
      }
    
     companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("text", "text", null, false, null),
        ResponseField.forString("color", "color", null, false, null)
      )

      /**
       * Both text and color are required; either one missing throws.
       */
      operator fun invoke(reader: ResponseReader): MatchHighlight {
        return MatchHighlight(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          text = reader.readString(RESPONSE_FIELDS[1])!!,
          color = reader.readString(RESPONSE_FIELDS[2])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<MatchHighlight> = ResponseFieldMapper { reader -> invoke(reader) }
   }
  }

  /**
   * One team in a match. flag and flagWithName are separate required lists of image entries, while
   * squadColorPalette and fullName may be null.
   */
  data class Squad(
    val __typename: String = "Squad",
    val squadColorPalette: String?,
    val id: Int,
    val name: String,
    val shortName: String,
    val flag: List<Flag>,
    val flagWithName: List<FlagWithName>,
    val fullName: String?
  ) {
    /**
     * Writes each flag and flagWithName entry as a nested object through its own marshaller, in
     * list order; the nullable strings are written as null when absent.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Squad.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Squad.squadColorPalette)
        writer.writeInt(RESPONSE_FIELDS[2], this@Squad.id)
        writer.writeString(RESPONSE_FIELDS[3], this@Squad.name)
        writer.writeString(RESPONSE_FIELDS[4], this@Squad.shortName)
        writer.writeList(RESPONSE_FIELDS[5], this@Squad.flag) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) } }
        writer.writeList(RESPONSE_FIELDS[6], this@Squad.flagWithName) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) } }
        writer.writeString(RESPONSE_FIELDS[7], this@Squad.fullName)
      }

    /**
     * Explicit concatenation of all properties in declaration order, with the two lists shown
     * through their own toString.
     */
    override fun toString(): String = "Squad(__typename=" + __typename + ", squadColorPalette=" + squadColorPalette +
        "" + id + ", name=" + name + ", shortName=" + shortName + ", flag=" + flag + ", flagWithName=" +
        flagWithName + ", fullName=" + fullName + ")"
    
     companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("squadColorPalette", "squadColorPalette", null, true, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("shortName", "shortName", null, false, null),
        ResponseField.forList("flag", "flag", null, false, null),
        ResponseField.forList("flagWithName", "flagWithName", null, false, null),
        ResponseField.forString("fullName", "fullName", null, true, null)
      )

      /**
       * The two nullable strings are read without !!. id, name and shortName are forced non-null,
       * and both flag lists, along with every entry in them, must be present.
       */
      operator fun invoke(reader: ResponseReader): Squad {
        return Squad(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          squadColorPalette = reader.readString(RESPONSE_FIELDS[1]),
          id = reader.readInt(RESPONSE_FIELDS[2])!!,
          name = reader.readString(RESPONSE_FIELDS[3])!!,
          shortName = reader.readString(RESPONSE_FIELDS[4])!!,
          flag = reader.readList(RESPONSE_FIELDS[5]) { reader -> reader.readObject { reader ->Flag(reader) } }!!.map { it!! },
          flagWithName = reader.readList(RESPONSE_FIELDS[6]) { reader -> reader.readObject { reader ->FlagWithName(reader) } }!!.map { it!! },
          fullName = reader.readString(RESPONSE_FIELDS[7])
        )
      }

      fun Mapper(): ResponseFieldMapper<Squad> = ResponseFieldMapper { reader -> invoke(reader) }
   }
  }

  /**
   * One flag image; __typename defaults to "Artwork" and src is required.
   */
  data class Flag(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Flag.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Flag.src)
      }
    
     companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * src is forced non-null, so a flag entry without an image source fails the parse.
       */
      operator fun invoke(reader: ResponseReader): Flag {
        return Flag(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          src = reader.readString(RESPONSE_FIELDS[1])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Flag> = ResponseFieldMapper { reader -> invoke(reader) }
   }
  }

  /**
   * Has the same shape as Flag and Artwork but is a distinct class, so a value of one cannot be
   * used where another is expected without copying src.
   */
  data class FlagWithName(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@FlagWithName.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@FlagWithName.src)
      }
    
     companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Reads the same two required strings as Flag, from the flagWithName selection.
       */
      operator fun invoke(reader: ResponseReader): FlagWithName {
        return FlagWithName(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          src = reader.readString(RESPONSE_FIELDS[1])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<FlagWithName> = ResponseFieldMapper { reader -> invoke(reader) }
   }
  }

  /**
   * The tour that a match belongs to; id, name and slug are all required.
   */
  data class Tour(
    val __typename: String = "Tour",
    val id: Int,
    val name: String,
    val slug: String
  ) {
    /**
     * Writes id with writeInt and the other fields as strings, in index order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Tour.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this@Tour.id)
        writer.writeString(RESPONSE_FIELDS[2], this@Tour.name)
        writer.writeString(RESPONSE_FIELDS[3], this@Tour.slug)
      }

    /**
     * Explicit concatenation of __typename, id, name and slug.
     */
    override fun toString(): String = "Tour(__typename=" + __typename + "" + id + ", name=" + name + ", slug=" +
        slug + ")"
    
     companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("slug", "slug", null, false, null)
      )

      /**
       * Every field is forced non-null, so a tour missing any of them makes the enclosing Match
       * fail to parse.
       */
      operator fun invoke(reader: ResponseReader): Tour {
        return Tour(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readInt(RESPONSE_FIELDS[1])!!,
          name = reader.readString(RESPONSE_FIELDS[2])!!,
          slug = reader.readString(RESPONSE_FIELDS[3])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper { reader -> invoke(reader) }
   }
  }

  /**
   * Broadcast channel for a live match; its artwork list is required even though liveBroadcast
   * itself is optional on Match.
   */
  data class LiveBroadcast(
    val __typename: String = "BroadcastChannel",
    val artwork: List<Artwork>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@LiveBroadcast.__typename)
        writer.writeList(RESPONSE_FIELDS[1], this@LiveBroadcast.artwork) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) } }
      }
    
     companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("artwork", "artwork", null, false, null)
      )

      /**
       * Both the artwork list and each of its entries are forced non-null; an empty array gives an
       * empty list.
       */
      operator fun invoke(reader: ResponseReader): LiveBroadcast {
        return LiveBroadcast(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          artwork = reader.readList(RESPONSE_FIELDS[1]) { reader -> reader.readObject { reader ->Artwork(reader) } }!!.map { it!! }
        )
      }

      fun Mapper(): ResponseFieldMapper<LiveBroadcast> = ResponseFieldMapper { reader -> invoke(reader) }
   }
  }

  /**
   * Image entry for a broadcast channel, holding only a required src.
   */
  data class Artwork(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Artwork.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Artwork.src)
      }
    
     companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Reads __typename and src; a missing src throws.
       */
      operator fun invoke(reader: ResponseReader): Artwork {
        return Artwork(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          src = reader.readString(RESPONSE_FIELDS[1])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Artwork> = ResponseFieldMapper { reader -> invoke(reader) }
   }
  }

  /**
   * A named group of notification choices for a match, with a required list of options.
   */
  data class NotificationSubscription(
    val __typename: String = "NotificationSubscription",
    val name: String,
    val notificationSubscriptionOptions: List<NotificationSubscriptionOption>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@NotificationSubscription.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@NotificationSubscription.name)
        // Writes each option as a nested object through NotificationSubscriptionOption.marshaller,
        // in list order.
        writer.writeList(RESPONSE_FIELDS[2], this@NotificationSubscription.notificationSubscriptionOptions) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) } }
      }
    
     companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forList("notificationSubscriptionOptions", "notificationSubscriptionOptions", null, false, null)
      )

      /**
       * name, the options list and every option are required; a null at any of these levels
       * throws.
       */
      operator fun invoke(reader: ResponseReader): NotificationSubscription {
        return NotificationSubscription(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          name = reader.readString(RESPONSE_FIELDS[1])!!,
          notificationSubscriptionOptions = reader.readList(RESPONSE_FIELDS[2]) { reader -> reader.readObject { reader ->NotificationSubscriptionOption(reader) } }!!.map { it!! }
        )
      }

      fun Mapper(): ResponseFieldMapper<NotificationSubscription> = ResponseFieldMapper { reader -> invoke(reader) }
   }
  }

  /**
   * One selectable notification choice. isSelected is a non-null Boolean, unlike the nullable
   * flags on Match.
   */
  data class NotificationSubscriptionOption(
    val __typename: String = "NotificationSubscriptionOptions",
    val id: Int,
    val type: String,
    val name: String,
    val isSelected: Boolean
  ) {
    /**
     * Writes id with writeInt and isSelected with writeBoolean; the remaining fields are written
     * as strings.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@NotificationSubscriptionOption.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this@NotificationSubscriptionOption.id)
        writer.writeString(RESPONSE_FIELDS[2], this@NotificationSubscriptionOption.type)
        writer.writeString(RESPONSE_FIELDS[3], this@NotificationSubscriptionOption.name)
        writer.writeBoolean(RESPONSE_FIELDS[4], this@NotificationSubscriptionOption.isSelected)
      }

    /**
     * Explicit concatenation of __typename, id, type, name and isSelected.
     */
    override fun toString(): String = "NotificationSubscriptionOption(__typename=" + __typename + "" + id +
        ", type=" + type + ", name=" + name + ", isSelected=" + isSelected + ")"
    
     companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("type", "type", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forBoolean("isSelected", "isSelected", null, false, null)
      )

      /**
       * All five fields are forced non-null, including isSelected, so a missing selection state
       * fails the parse.
       */
      operator fun invoke(reader: ResponseReader): NotificationSubscriptionOption {
        return NotificationSubscriptionOption(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readInt(RESPONSE_FIELDS[1])!!,
          type = reader.readString(RESPONSE_FIELDS[2])!!,
          name = reader.readString(RESPONSE_FIELDS[3])!!,
          isSelected = reader.readBoolean(RESPONSE_FIELDS[4])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<NotificationSubscriptionOption> = ResponseFieldMapper { reader -> invoke(reader) }
   }
  }

   /**
    * Constants shared by every instance of the query, whatever its variables.
    */
   companion object {
    const val OPERATION_ID: String = ""
    /**
     * In the raw string, ${'$'} produces a literal dollar sign, because a bare $ would start
     * Kotlin string interpolation. trimMargin removes everything up to each leading pipe, and
     * minify then compacts the text once when the class loads. Every selection here has to match a
     * RESPONSE_FIELDS entry in the same position, including the __typename selected on each
     * object.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
    |query PromotionalMatchesQuery(${'$'}slug: String!, ${'$'}tourIds: [Int!]) {
    |  site(slug: ${'$'}slug) {
    |    __typename
    |    slug
    |    tourMatches(statuses: [NOT_STARTED, UP_COMING], tourIds: ${'$'}tourIds) {
    |      __typename
    |      matches: matches {
    |        __typename
    |        id
    |        name
    |        startTime
    |        matchDetail
    |        status
    |        lineupStatus
    |        isFantasyLiveMatchAvailable
    |        contestSummary {
    |          __typename
    |          tag
    |          amountInWords
    |        }
    |        matchHighlight {
    |          __typename
    |          text
    |          color
    |        }
    |        squads {
    |          __typename
    |          squadColorPalette
    |          id
    |          name
    |          shortName
    |          flag {
    |            __typename
    |            src
    |          }
    |          flagWithName {
    |            __typename
    |            src
    |          }
    |          fullName
    |        }
    |        tour {
    |          __typename
    |          id
    |          name
    |          slug
    |        }
    |        liveBroadcast {
    |          __typename
    |          artwork {
    |            __typename
    |            src
    |          }
    |        }
    |        isNotificationSubscribed
    |        notificationSubscriptions {
    |          __typename
    |          name
    |          notificationSubscriptionOptions {
    |            __typename
    |            id
    |            type
    |            name
    |            isSelected
    |          }
    |        }
    |      }
    |    }
    |  }
    |}
    """.trimMargin())

    /**
     * Returns the same name that appears after the query keyword in QUERY_DOCUMENT, so the two
     * need to be changed together.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "PromotionalMatchesQuery"
    }
  }
}
