/*
 * Builds the GraphQL query that loads one site, chosen by slug, with its carousel background
 * artwork and a connection of matches filtered by the optional startTime and showJoinCount
 * arguments, and maps the JSON response into nested data classes. Each query instance supplies its
 * arguments through the variables object, and composeRequestBody sends QUERY_DOCUMENT. Every parse
 * overload ends in SimpleOperationResponseParser, which starts at Data through
 * responseFieldMapper. From there, each class's invoke reads its own RESPONSE_FIELDS in index
 * order and calls the invoke of the class below it: Data, then Site, then Matches, then Edge, then
 * Tour, Squad and the optional match blocks. Each marshaller walks the same tree in reverse, so
 * field order and nullability must agree in all three places.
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
import com.app.dream11.core.service.graphql.api.type.CompareDate
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The user's joined matches for the home carousel, from the given start time on, with
 * the carousel backgrounds of the site.
 */
data class MyMatchesCarouselQuery(
  val slug: String,
  val startTime: Input<CompareDate> = Input.absent(),
  val showJoinCount: Input<Boolean> = Input.absent()
) : Query<MyMatchesCarouselQuery.Data, MyMatchesCarouselQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Only inputs whose defined flag is set are added, so an absent startTime is left out of the
    // map rather than sent as null. For example, slug "s" with startTime absent and showJoinCount
    // = Input.fromNullable(true) gives {slug=s, showJoinCount=true}.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      // The query declares $slug as String!, so slug is added without a defined check.
      this["slug"] = this@MyMatchesCarouselQuery.slug
      if (this@MyMatchesCarouselQuery.startTime.defined) this["startTime"] = this@MyMatchesCarouselQuery.startTime.value
      if (this@MyMatchesCarouselQuery.showJoinCount.defined) this["showJoinCount"] = this@MyMatchesCarouselQuery.showJoinCount.value
    }

    // Writing these values into the request body is handed to VariablesMarshaller, which receives
    // this query instance.
    override fun marshaller(): InputFieldMarshaller = VariablesMarshaller(this@MyMatchesCarouselQuery)
  }

  /**
   * Returns the OPERATION_ID constant from the companion.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Both of Query's first two type parameters are Data, so the parsed data is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Every call returns the same variables object built for this instance.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * This is the root mapper the parser uses; it starts the chain of invoke calls at Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * Every other parse overload ends up here, with either the given adapters or
   * ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into an okio Buffer so the BufferedSource overload can parse them.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Both fixed overloads pass autoPersistQueries = false and withQueryDocument = true, so the full
   * query text is always included in the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * This overload lets the caller choose the persisted-query mode and whether the query text is
   * sent.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Both the background list and matches are nullable, so a site with neither still parses as long
   * as __typename and slug are present.
   */
  data class Site(
    val __typename: String = "Site",
    val slug: String,
    val myMatchesCarouselBG: List<MyMatchesCarouselBG>?,
    val matches: Matches?
  ) {
    // Writes the fields in RESPONSE_FIELDS index order, the same order in which invoke reads them.
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Site.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Site.slug)
      // The item loop runs only when the list is non-null, and each item is written through its
      // own marshaller.
      writer.writeList(RESPONSE_FIELDS[2], this@Site.myMatchesCarouselBG) { value, listItemWriter ->
            value?.forEach { value ->
              listItemWriter.writeObject(value.marshaller())}
          }
      // When matches is null, the safe call passes a null object to writeObject.
      writer.writeObject(RESPONSE_FIELDS[3], this@Site.matches?.marshaller())
    }

    companion object {
      /**
       * The arguments of matches are stored as Variable references that name the query variables
       * startTime and showJoinCount, not their values; they are resolved against the operation
       * variables when the field is read.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("slug", "slug", null, false, null),
          ResponseField.forList("myMatchesCarouselBG", "myMatchesCarouselBG", null, true, null),
          ResponseField.forObject("matches", "matches", mapOf<String, Any>(
                "startTime" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "startTime"),
                "showJoinCount" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "showJoinCount")), true, null)
          )

      /**
       * Fields are read in RESPONSE_FIELDS order. __typename and slug use !!, so a response
       * without either one throws NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): Site = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val slug = readString(RESPONSE_FIELDS[1])!!
        // The list itself may be null, but every item must be a non-null object. The inner !!
        // throws on a null entry, and map { it!! } then narrows the type to
        // List<MyMatchesCarouselBG>.
        val myMatchesCarouselBG = readList<MyMatchesCarouselBG>(RESPONSE_FIELDS[2]) { reader ->
                reader.readObject<MyMatchesCarouselBG> { reader ->
                  MyMatchesCarouselBG(reader)
                }!!
              }?.map { it!! }
        // matches is optional, so a null value leaves Site.matches null instead of failing the
        // parse.
        val matches = readObject<Matches>(RESPONSE_FIELDS[3]) { reader ->
                Matches(reader)
              }
        Site(
          __typename = __typename,
          slug = slug,
          myMatchesCarouselBG = myMatchesCarouselBG,
          matches = matches
        )
      }

      /**
       * Wraps invoke for callers that need a ResponseFieldMapper; every nested class below has the
       * same helper.
       */
      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Site> = ResponseFieldMapper.invoke {
        Site(it)
      }
    }
  }

  /**
   * A background image reference: both __typename and src are required, and invoke throws if
   * either is null.
   */
  data class MyMatchesCarouselBG(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@MyMatchesCarouselBG.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@MyMatchesCarouselBG.src)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): MyMatchesCarouselBG = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val src = readString(RESPONSE_FIELDS[1])!!
        MyMatchesCarouselBG(
          __typename = __typename,
          src = src
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<MyMatchesCarouselBG> = ResponseFieldMapper.invoke {
        MyMatchesCarouselBG(it)
      }
    }
  }

  /**
   * The connection of matches: the edges list must be present, but single entries may be null,
   * hence List<Edge?>.
   */
  data class Matches(
    val __typename: String = "MatchConnection",
    val edges: List<Edge?>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Matches.__typename)
      // Null edges are written as null objects through value?.marshaller().
      writer.writeList(RESPONSE_FIELDS[1], this@Matches.edges) { value, listItemWriter ->
            value?.forEach { value ->
              listItemWriter.writeObject(value?.marshaller())}
          }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("edges", "edges", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Matches = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Unlike the other lists in this file, readObject is not followed by !!, so a null edge
        // stays null; the trailing !! only requires the list to exist. For example, [edge, null]
        // becomes a two-item list whose second entry is null.
        val edges = readList<Edge>(RESPONSE_FIELDS[1]) { reader ->
                reader.readObject<Edge> { reader ->
                  Edge(reader)
                }
              }!!
        Matches(
          __typename = __typename,
          edges = edges
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Matches> = ResponseFieldMapper.invoke {
        Matches(it)
      }
    }
  }

  /**
   * One match: id, name, startTime, status, tour and squads are required, while contestSummary,
   * matchHighlight, liveBroadcast and roundInvitations may each be absent.
   */
  data class Edge(
    val __typename: String = "Match",
    val id: Int,
    val name: String,
    val startTime: java.util.Date,
    val status: MatchStatus,
    val tour: Tour,
    val squads: List<Squad>,
    val contestSummary: ContestSummary?,
    val matchHighlight: MatchHighlight?,
    val liveBroadcast: LiveBroadcast?,
    val roundInvitations: RoundInvitations?
  ) {
    /**
     * Writes the fields in index order; startTime goes through the custom-type path and status is
     * written as its raw string.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Edge.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Edge.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Edge.name)
      // RESPONSE_FIELDS is typed as plain ResponseField, so this cast recovers the CustomTypeField
      // created by forCustomType.
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, this@Edge.startTime)
      writer.writeString(RESPONSE_FIELDS[4], this@Edge.status.rawValue)
      writer.writeObject(RESPONSE_FIELDS[5], this@Edge.tour.marshaller())
      // Squads are written one object per entry through Squad.marshaller.
      writer.writeList(RESPONSE_FIELDS[6], this@Edge.squads) { value, listItemWriter ->
            value?.forEach { value ->
              listItemWriter.writeObject(value.marshaller())}
          }
      writer.writeObject(RESPONSE_FIELDS[7], this@Edge.contestSummary?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[8], this@Edge.matchHighlight?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[9], this@Edge.liveBroadcast?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[10], this@Edge.roundInvitations?.marshaller())
    }

    companion object {
      /**
       * Both marshaller and invoke use these index positions, so a new field must be inserted at
       * the same position in the array, in invoke and in marshaller.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
          ResponseField.forEnum("status", "status", null, false, null),
          ResponseField.forObject("tour", "tour", null, false, null),
          ResponseField.forList("squads", "squads", null, false, null),
          ResponseField.forObject("contestSummary", "contestSummary", null, true, null),
          ResponseField.forObject("matchHighlight", "matchHighlight", null, true, null),
          ResponseField.forObject("liveBroadcast", "liveBroadcast", null, true, null),
          ResponseField.forObject("roundInvitations", "roundInvitations", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): Edge = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        val name = readString(RESPONSE_FIELDS[2])!!
        // The Date value comes from the scalar adapter for CustomType.DATE in the
        // ScalarTypeAdapters given to parse; a null value throws.
        val startTime = readCustomType<java.util.Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
        // status is read as a required string and then converted by MatchStatus.safeValueOf;
        // marshaller writes rawValue back out.
        val status = MatchStatus.safeValueOf(readString(RESPONSE_FIELDS[4])!!)
        val tour = readObject<Tour>(RESPONSE_FIELDS[5]) { reader ->
                Tour(reader)
              }!!
        // squads must be present and must not contain null entries; either !! throws otherwise,
        // and map { it!! } narrows the type to List<Squad>.
        val squads = readList<Squad>(RESPONSE_FIELDS[6]) { reader ->
                reader.readObject<Squad> { reader ->
                  Squad(reader)
                }!!
              }!!.map { it!! }
        // The four optional blocks have no !!, so each one is null when the response has null for
        // it.
        val contestSummary = readObject<ContestSummary>(RESPONSE_FIELDS[7]) { reader ->
                ContestSummary(reader)
              }
        val matchHighlight = readObject<MatchHighlight>(RESPONSE_FIELDS[8]) { reader ->
                MatchHighlight(reader)
              }
        val liveBroadcast = readObject<LiveBroadcast>(RESPONSE_FIELDS[9]) { reader ->
                LiveBroadcast(reader)
              }
        val roundInvitations = readObject<RoundInvitations>(RESPONSE_FIELDS[10]) { reader ->
                RoundInvitations(reader)
              }
        Edge(
          __typename = __typename,
          id = id,
          name = name,
          startTime = startTime,
          status = status,
          tour = tour,
          squads = squads,
          contestSummary = contestSummary,
          matchHighlight = matchHighlight,
          liveBroadcast = liveBroadcast,
          roundInvitations = roundInvitations
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper.invoke {
        Edge(it)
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

      /**
       * All three Tour fields are required, and each read is checked with !!.
       */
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

  /**
   * A team in the match: only __typename and id are required. shortName and both flag lists may be
   * null, but a list that is present may not hold null items.
   */
  data class Squad(
    val __typename: String = "Squad",
    val id: Int,
    val shortName: String?,
    val flag: List<Flag>?,
    val flagWithName: List<FlagWithName>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Squad.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@Squad.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Squad.shortName)
      // The flag and flagWithName lists are written with the same loop, skipped when the list is
      // null.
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
          ResponseField.forList("flag", "flag", null, true, null),
          ResponseField.forList("flagWithName", "flagWithName", null, true, null)
          )

      /**
       * __typename and id are checked with !!, and shortName passes through as read.
       */
      operator fun invoke(reader: ResponseReader): Squad = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        val shortName = readString(RESPONSE_FIELDS[2])
        // The two flag lists follow the Site background pattern: the list is optional, and any
        // null item throws from !!.
        val flag = readList<Flag>(RESPONSE_FIELDS[3]) { reader ->
                reader.readObject<Flag> { reader ->
                  Flag(reader)
                }!!
              }?.map { it!! }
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
   * Flag, FlagWithName, MyMatchesCarouselBG and Artwork have identical fields but stay separate
   * types, one for each selection in the query.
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
   * Both counts are optional ints: a null count stays null and is not turned into 0.
   */
  data class ContestSummary(
    val __typename: String = "ContestSummary",
    val joinedContestsCount: Int?,
    val joinedTeamsCount: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ContestSummary.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@ContestSummary.joinedContestsCount)
      writer.writeInt(RESPONSE_FIELDS[2], this@ContestSummary.joinedTeamsCount)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("joinedContestsCount", "joinedContestsCount", null, true, null),
          ResponseField.forInt("joinedTeamsCount", "joinedTeamsCount", null, true, null)
          )

      /**
       * Only __typename uses !!; both counts are passed through as read.
       */
      operator fun invoke(reader: ResponseReader): ContestSummary = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val joinedContestsCount = readInt(RESPONSE_FIELDS[1])
        val joinedTeamsCount = readInt(RESPONSE_FIELDS[2])
        ContestSummary(
          __typename = __typename,
          joinedContestsCount = joinedContestsCount,
          joinedTeamsCount = joinedTeamsCount
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<ContestSummary> = ResponseFieldMapper.invoke {
        ContestSummary(it)
      }
    }
  }

  /**
   * Highlight text and colour are optional strings, copied as read with no parsing of the colour
   * value.
   */
  data class MatchHighlight(
    val __typename: String = "MatchHighlight",
    val text: String?,
    val color: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@MatchHighlight.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@MatchHighlight.text)
      writer.writeString(RESPONSE_FIELDS[2], this@MatchHighlight.color)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("text", "text", null, true, null),
          ResponseField.forString("color", "color", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): MatchHighlight = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val text = readString(RESPONSE_FIELDS[1])
        val color = readString(RESPONSE_FIELDS[2])
        MatchHighlight(
          __typename = __typename,
          text = text,
          color = color
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<MatchHighlight> = ResponseFieldMapper.invoke {
        MatchHighlight(it)
      }
    }
  }

  /**
   * Both the artwork list and its entries are nullable, so [null] parses as a one-item list that
   * holds null.
   */
  data class LiveBroadcast(
    val __typename: String = "LiveBroadcast",
    val artwork: List<Artwork?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@LiveBroadcast.__typename)
      writer.writeList(RESPONSE_FIELDS[1], this@LiveBroadcast.artwork) { value, listItemWriter ->
            value?.forEach { value ->
              listItemWriter.writeObject(value?.marshaller())}
          }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("artwork", "artwork", null, true, null)
          )

      operator fun invoke(reader: ResponseReader): LiveBroadcast = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // There is no !! on the list or on its items, so neither a null list nor a null item
        // throws here.
        val artwork = readList<Artwork>(RESPONSE_FIELDS[1]) { reader ->
                reader.readObject<Artwork> { reader ->
                  Artwork(reader)
                }
              }
        LiveBroadcast(
          __typename = __typename,
          artwork = artwork
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<LiveBroadcast> = ResponseFieldMapper.invoke {
        LiveBroadcast(it)
      }
    }
  }

  data class Artwork(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Artwork.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Artwork.src)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
          )

      /**
       * Inside a present Artwork entry, src is still required and throws if it is null.
       */
      operator fun invoke(reader: ResponseReader): Artwork = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val src = readString(RESPONSE_FIELDS[1])!!
        Artwork(
          __typename = __typename,
          src = src
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Artwork> = ResponseFieldMapper.invoke {
        Artwork(it)
      }
    }
  }

  /**
   * When this block is present, count is required.
   */
  data class RoundInvitations(
    val __typename: String = "RoundInvitations",
    val count: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@RoundInvitations.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@RoundInvitations.count)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("count", "count", null, false, null)
          )

      /**
       * A missing or null count throws from !!, even though the enclosing roundInvitations field
       * is optional.
       */
      operator fun invoke(reader: ResponseReader): RoundInvitations = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val count = readInt(RESPONSE_FIELDS[1])!!
        RoundInvitations(
          __typename = __typename,
          count = count
        )
      }

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<RoundInvitations> = ResponseFieldMapper.invoke {
        RoundInvitations(it)
      }
    }
  }

  /**
   * The root of the response: it holds exactly one site, which is required.
   */
  data class Data(
    val site: Site
  ) : Operation.Data {
    /**
     * Writes site under its response key through Site.marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.site.marshaller())
    }

    companion object {
      /**
       * The slug argument of site refers to the $slug variable, which matches site(slug: $slug) in
       * the query text.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("site", "site", mapOf<String, Any>(
                "slug" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "slug")), false, null)
          )

      /**
       * If the response has site null, the !! throws NullPointerException and no Data is built.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val site = readObject<Site>(RESPONSE_FIELDS[0]) { reader ->
                Site(reader)
              }!!
        Data(
          site = site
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
        "619e6854f607703b2433d9d15ebbc9dbed6eb2a324e5e174ec845f15c2c31b0a"

    /**
     * The query is minified once. Its selection sets must stay in step with the RESPONSE_FIELDS
     * arrays, because each field is read by the name given there.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "query MyMatchesCarouselQuery(${'$'}slug: String!, ${'$'}startTime: CompareDate, ${'$'}showJoinCount: Boolean) {\n  site(slug: ${'$'}slug) {\n    __typename\n    slug\n    myMatchesCarouselBG {\n      __typename\n      src\n    }\n    matches(startTime: ${'$'}startTime, showJoinCount: ${'$'}showJoinCount) {\n      __typename\n      edges {\n        __typename\n        id\n        name\n        startTime\n        status\n        tour {\n          __typename\n          id\n          name\n        }\n        squads {\n          __typename\n          id\n          shortName\n          flag {\n            __typename\n            src\n          }\n          flagWithName {\n            __typename\n            src\n          }\n        }\n        contestSummary {\n          __typename\n          joinedContestsCount\n          joinedTeamsCount\n        }\n        matchHighlight {\n          __typename\n          text\n          color\n        }\n        liveBroadcast {\n          __typename\n          artwork {\n            __typename\n            src\n          }\n        }\n        roundInvitations {\n          __typename\n          count\n        }\n      }\n    }\n  }\n}"
        )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MyMatchesCarouselQuery"
    }
  }
}
