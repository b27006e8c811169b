/*
 * Describes one GraphQL query that fetches a paged list for a chat channel, where each entry
 * carries contest invitations, round details and optional paging, and turns the server's reply
 * into nested immutable Kotlin objects. The outer query class holds the request arguments, exposes
 * them as variables, and composes the request body around the minified query text kept in its
 * companion. Parsing runs from parse through SimpleOperationResponseParser into
 * responseFieldMapper, which calls Data.invoke; each nested class's invoke reads the fields
 * described by its RESPONSE_FIELDS array and builds its children the same way. Each marshaller
 * walks the same arrays in the other direction, writing the object back out, so a field added to a
 * class must be added to its array, its invoke and its marshaller together.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.fragment.ContestItem
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.ByteString
import java.io.IOException

/**
 * Arguments of the query: channelUrl, limit and page are always sent, while the four Boolean flags
 * default to Input.absent(), which leaves them out of the request so the server falls back to the
 * defaults declared in QUERY_DOCUMENT (isJoined and isLoggedIn true, the other two false). As a
 * data class, two queries with equal arguments compare equal; the variables property is declared
 * in the body, so it takes no part in equals, hashCode or copy.
 */
data class MatchListForGroupQuery(
  val channelUrl: String,
  val limit: Int,
  val page: Int,
  val isJoined: Input<Boolean> = Input.absent(),
  val isLoggedIn: Input<Boolean> = Input.absent(),
  val isNetworkInContestNeeded: Input<Boolean> = Input.absent(),
  val isInvitationInfoNeeded: Input<Boolean> = Input.absent()
) : Query<MatchListForGroupQuery.Data, MatchListForGroupQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Plain map view of the variables, keyed by the GraphQL variable names; with all four flags
    // absent the map holds exactly three keys.
    override fun valueMap(): Map<String, Any?> {
      // A new mutable map is built on every call, so a caller changing the result does not affect
      // the query or later calls.
      return mutableMapOf<String, Any?>().apply {
        // Required arguments are always present, even when limit or page is 0 or negative; no
        // range is checked here.
        this["channelUrl"] = this@MatchListForGroupQuery.channelUrl
        this["limit"] = this@MatchListForGroupQuery.limit
        this["page"] = this@MatchListForGroupQuery.page
        if (this@MatchListForGroupQuery.isJoined.defined) {
          this["isJoined"] = this@MatchListForGroupQuery.isJoined.value
        }
        if (this@MatchListForGroupQuery.isLoggedIn.defined) {
          this["isLoggedIn"] = this@MatchListForGroupQuery.isLoggedIn.value
        }
        if (this@MatchListForGroupQuery.isNetworkInContestNeeded.defined) {
          this["isNetworkInContestNeeded"] = this@MatchListForGroupQuery.isNetworkInContestNeeded.value
        }
        if (this@MatchListForGroupQuery.isInvitationInfoNeeded.defined) {
          this["isInvitationInfoNeeded"] = this@MatchListForGroupQuery.isInvitationInfoNeeded.value
        }
      }
    }

    // Writes the same variables into the request body; the key names and defined checks must match
    // valueMap and the variable declarations in QUERY_DOCUMENT, or the server receives a variable
    // the query does not declare or misses a required one. Example: isJoined =
    // Input.fromNullable(false) writes isJoined:false, so the server skips the selections guarded
    // by @include(if: $isJoined).
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("channelUrl", this@MatchListForGroupQuery.channelUrl)
      writer.writeInt("limit", this@MatchListForGroupQuery.limit)
      writer.writeInt("page", this@MatchListForGroupQuery.page)
      // A defined flag whose value is null is still written, as an explicit null, rather than
      // being omitted like an absent one.
      if (this@MatchListForGroupQuery.isJoined.defined) {
        writer.writeBoolean("isJoined", this@MatchListForGroupQuery.isJoined.value)
      }
      if (this@MatchListForGroupQuery.isLoggedIn.defined) {
        writer.writeBoolean("isLoggedIn", this@MatchListForGroupQuery.isLoggedIn.value)
      }
      if (this@MatchListForGroupQuery.isNetworkInContestNeeded.defined) {
        writer.writeBoolean("isNetworkInContestNeeded", this@MatchListForGroupQuery.isNetworkInContestNeeded.value)
      }
      if (this@MatchListForGroupQuery.isInvitationInfoNeeded.defined) {
        writer.writeBoolean("isInvitationInfoNeeded", this@MatchListForGroupQuery.isInvitationInfoNeeded.value)
      }
    }
  }

  /**
   * The full text sent to the server, including every fragment the selection spreads.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  /**
   * Returns the one Variables object held by this query instead of building a new one per call.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Entry point the parser uses to turn the response's data object into Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data.invoke(it) }

  /**
   * Data serves as both the raw and the wrapped result type, so the value, or null, passes through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Reads the whole response, data and errors, from the stream using the given scalar adapters; an
   * IOException here comes from reading the source.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so the stream overload does the actual parsing.
   */
  @Throws(IOException::class)
  override fun parse(source: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(source), scalarTypeAdapters)

  /**
   * Convenience forms that fall back to ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(source: ByteString): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes optimizeVariableValueSize = false and withDataSource = true, the same pair the
   * no-argument overload uses, so both give the same body when the default adapters are used.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = composeRequestBody(false, true,
      scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Full form; all three flags are handed unchanged to OperationRequestBodyComposer, which builds
   * the JSON body from this operation and its variables marshaller.
   */
  override fun composeRequestBody(
    optimizeVariableValueSize: Boolean,
    withDataSource: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, optimizeVariableValueSize, withDataSource, scalarTypeAdapters)
  }

  /**
   * Root of the response tree; getMatchListForGroup is null when the server sends null for that
   * field, which its RESPONSE_FIELDS entry allows by being marked optional.
   */
  data class Data(
    val getMatchListForGroup: GetMatchListForGroup?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], getMatchListForGroup?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("getMatchListForGroup", "getMatchListForGroup", mapOf<String, Any>(
            "channelUrl" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "channelUrl"),
            "limit" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "limit"),
            "page" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "page")), true, null)
      )

      /**
       * readObject runs the lambda only when the field holds an object; a null field stores null
       * instead of failing.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          getMatchListForGroup = reader.readObject<GetMatchListForGroup>(RESPONSE_FIELDS[0]) { objectReader ->
            GetMatchListForGroup(objectReader)
          }
        )
      }

      /**
       * Mapper returns a ResponseFieldMapper that delegates to invoke, for callers that need a
       * mapper object rather than a direct call; the nested classes offer the same.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Top-level reply: both counts may be null, while matchList and the outer paging block,
   * PageInfo1, are required.
   */
  data class GetMatchListForGroup(
    val __typename: String = "GroupMatchListResponse",
    val roundCount: Int?,
    val overAllContestCount: Int?,
    val matchList: List<MatchList>,
    val pageInfo: PageInfo1
  ) {
    /**
     * Fields are written in the index order of RESPONSE_FIELDS, and each MatchList writes itself
     * through its own marshaller as a list item.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], roundCount)
      writer.writeInt(RESPONSE_FIELDS[2], overAllContestCount)
      writer.writeList(RESPONSE_FIELDS[3], matchList) { items, listItemWriter ->
        items?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
      }
      writer.writeObject(RESPONSE_FIELDS[4], pageInfo.marshaller())
    }

    companion object {
      /**
       * Only roundCount and overAllContestCount are marked optional; the other three are non-null
       * in the schema and are read with !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("roundCount", "roundCount", null, true, null),
          ResponseField.forInt("overAllContestCount", "overAllContestCount", null, true, null),
          ResponseField.forList("matchList", "matchList", null, false, null),
          ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
      )

      /**
       * Each !! turns a missing required value into a NullPointerException that aborts parsing of
       * the whole response. matchList is stricter than MatchList.edges: the list and every element
       * must be non-null, so a list like [entry, null] fails at map { it!! }, while a null edge is
       * kept as null.
       */
      operator fun invoke(reader: ResponseReader): GetMatchListForGroup {
        return GetMatchListForGroup(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          roundCount = reader.readInt(RESPONSE_FIELDS[1]),
          overAllContestCount = reader.readInt(RESPONSE_FIELDS[2]),
          matchList = reader.readList<MatchList>(RESPONSE_FIELDS[3]) { listItemReader ->
            listItemReader.readObject<MatchList> { objectReader ->
              MatchList(objectReader)
            }
          }!!.map { it!! },
          pageInfo = reader.readObject<PageInfo1>(RESPONSE_FIELDS[4]) { objectReader ->
            PageInfo1(objectReader)
          }!!
        )
      }

      fun Mapper(): ResponseFieldMapper<GetMatchListForGroup> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * One entry of matchList: its contest invitations as edges, the round it belongs to, and an
   * optional paging block of its own, typed PageInfo to keep it apart from the top-level
   * PageInfo1.
   */
  data class MatchList(
    val __typename: String = "MatchInviteData",
    val contestCount: Int?,
    val edges: List<Edge?>,
    val roundDetails: RoundDetails,
    val pageInfo: PageInfo?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], contestCount)
      // Null edges are written as null list items, matching the nullable element type.
      writer.writeList(RESPONSE_FIELDS[2], edges) { items, listItemWriter ->
        items?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
      }
      writer.writeObject(RESPONSE_FIELDS[3], roundDetails.marshaller())
      writer.writeObject(RESPONSE_FIELDS[4], pageInfo?.marshaller())
    }

    companion object {
      /**
       * pageInfo is optional here, unlike the top-level one, so an entry can arrive without
       * paging.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("contestCount", "contestCount", null, true, null),
          ResponseField.forList("edges", "edges", null, false, null),
          ResponseField.forObject("roundDetails", "roundDetails", null, false, null),
          ResponseField.forObject("pageInfo", "pageInfo", null, true, null)
      )

      /**
       * edges keeps its null elements, with no map { it!! }, so consumers must handle null
       * entries; only a missing edges list or a missing roundDetails throws here.
       */
      operator fun invoke(reader: ResponseReader): MatchList {
        return MatchList(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          contestCount = reader.readInt(RESPONSE_FIELDS[1]),
          edges = reader.readList<Edge>(RESPONSE_FIELDS[2]) { listItemReader ->
            listItemReader.readObject<Edge> { objectReader ->
              Edge(objectReader)
            }
          }!!,
          roundDetails = reader.readObject<RoundDetails>(RESPONSE_FIELDS[3]) { objectReader ->
            RoundDetails(objectReader)
          }!!,
          pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[4]) { objectReader ->
            PageInfo(objectReader)
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<MatchList> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * One contest invitation: every field is required, so a reply missing contestId, inviterInfo or
   * contest fails the whole parse.
   */
  data class Edge(
    val __typename: String = "ContestInviteDetail",
    val contestId: String,
    val inviterInfo: InviterInfo,
    val contest: Contest
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], contestId)
      writer.writeObject(RESPONSE_FIELDS[2], inviterInfo.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], contest.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("contestId", "contestId", null, false, null),
          ResponseField.forObject("inviterInfo", "inviterInfo", null, false, null),
          ResponseField.forObject("contest", "contest", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Edge {
        return Edge(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          contestId = reader.readString(RESPONSE_FIELDS[1])!!,
          inviterInfo = reader.readObject<InviterInfo>(RESPONSE_FIELDS[2]) { objectReader ->
            InviterInfo(objectReader)
          }!!,
          contest = reader.readObject<Contest>(RESPONSE_FIELDS[3]) { objectReader ->
            Contest(objectReader)
          }!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Sender of an invitation; all four fields are required, and the Int inviterId is read with !!
   * like the strings.
   */
  data class InviterInfo(
    val __typename: String = "InviterInfo",
    val inviterId: Int,
    val teamName: String,
    val profilePicUrl: String
  ) {
    /**
     * Writes all four fields in RESPONSE_FIELDS order; none can be null because the properties are
     * non-null types.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], inviterId)
      writer.writeString(RESPONSE_FIELDS[2], teamName)
      writer.writeString(RESPONSE_FIELDS[3], profilePicUrl)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("inviterId", "inviterId", null, false, null),
          ResponseField.forString("teamName", "teamName", null, false, null),
          ResponseField.forString("profilePicUrl", "profilePicUrl", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): InviterInfo {
        return InviterInfo(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          inviterId = reader.readInt(RESPONSE_FIELDS[1])!!,
          teamName = reader.readString(RESPONSE_FIELDS[2])!!,
          profilePicUrl = reader.readString(RESPONSE_FIELDS[3])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<InviterInfo> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Contest keeps only __typename as its own property; every other contest field comes through the
   * ContestItem fragment held in fragments.
   */
  data class Contest(
    val __typename: String = "Contest",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename, then lets the fragment write its fields into the same writer, so the
     * contest comes out as one flat object rather than nested under a fragment key.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    /**
     * Holds the data selected by the ...ContestItem spread in the query text; ContestItem itself
     * reads those fields.
     */
    data class Fragments(
      val contestItem: ContestItem
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(contestItem.marshaller())
      }

      companion object {
        /**
         * The single forFragment entry on __typename is what the reader uses to hand the current
         * contest object to the fragment reader.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The fragment is read from the contest's own reader, not from a nested object; !! fails
         * the parse when the reader yields no fragment.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            contestItem = reader.readFragment<ContestItem>(RESPONSE_FIELDS[0]) { fragmentReader ->
              ContestItem(fragmentReader)
            }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments(reader) receives the same reader as Contest, after __typename has been read from
       * it.
       */
      operator fun invoke(reader: ResponseReader): Contest {
        return Contest(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<Contest> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Round information for an entry; every field except __typename may be null, including both
   * squad objects.
   */
  data class RoundDetails(
    val __typename: String = "RoundDetails",
    val roundId: Int?,
    val roundName: String?,
    val roundStartTime: String?,
    val sport: String?,
    val squadFirst: SquadFirst?,
    val squadSecond: SquadSecond?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], roundId)
      writer.writeString(RESPONSE_FIELDS[2], roundName)
      writer.writeString(RESPONSE_FIELDS[3], roundStartTime)
      writer.writeString(RESPONSE_FIELDS[4], sport)
      writer.writeObject(RESPONSE_FIELDS[5], squadFirst?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[6], squadSecond?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("roundId", "roundId", null, true, null),
          ResponseField.forString("roundName", "roundName", null, true, null),
          ResponseField.forString("roundStartTime", "roundStartTime", null, true, null),
          ResponseField.forString("sport", "sport", null, true, null),
          ResponseField.forObject("squadFirst", "squadFirst", null, true, null),
          ResponseField.forObject("squadSecond", "squadSecond", null, true, null)
      )

      /**
       * Squads are parsed only when present; a null squad leaves its property null rather than
       * failing.
       */
      operator fun invoke(reader: ResponseReader): RoundDetails {
        return RoundDetails(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          roundId = reader.readInt(RESPONSE_FIELDS[1]),
          roundName = reader.readString(RESPONSE_FIELDS[2]),
          roundStartTime = reader.readString(RESPONSE_FIELDS[3]),
          sport = reader.readString(RESPONSE_FIELDS[4]),
          squadFirst = reader.readObject<SquadFirst>(RESPONSE_FIELDS[5]) { objectReader ->
            SquadFirst(objectReader)
          },
          squadSecond = reader.readObject<SquadSecond>(RESPONSE_FIELDS[6]) { objectReader ->
            SquadSecond(objectReader)
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<RoundDetails> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * First squad of the round; SquadSecond has the same fields, but each selection path in the
   * query gets its own class, so the two types are not interchangeable in Kotlin.
   */
  data class SquadFirst(
    val __typename: String = "GroupLeaderboardSquad",
    val squadFlagUrl: String?,
    val squadName: String?,
    val squadShortName: String?,
    val squadColorPalette: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], squadFlagUrl)
      writer.writeString(RESPONSE_FIELDS[2], squadName)
      writer.writeString(RESPONSE_FIELDS[3], squadShortName)
      writer.writeString(RESPONSE_FIELDS[4], squadColorPalette)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("squadFlagUrl", "squadFlagUrl", null, true, null),
          ResponseField.forString("squadName", "squadName", null, true, null),
          ResponseField.forString("squadShortName", "squadShortName", null, true, null),
          ResponseField.forString("squadColorPalette", "squadColorPalette", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): SquadFirst {
        return SquadFirst(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          squadFlagUrl = reader.readString(RESPONSE_FIELDS[1]),
          squadName = reader.readString(RESPONSE_FIELDS[2]),
          squadShortName = reader.readString(RESPONSE_FIELDS[3]),
          squadColorPalette = reader.readString(RESPONSE_FIELDS[4])
        )
      }

      fun Mapper(): ResponseFieldMapper<SquadFirst> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Same shape and nullability as SquadFirst, parsed from the squadSecond selection.
   */
  data class SquadSecond(
    val __typename: String = "GroupLeaderboardSquad",
    val squadFlagUrl: String?,
    val squadName: String?,
    val squadShortName: String?,
    val squadColorPalette: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], squadFlagUrl)
      writer.writeString(RESPONSE_FIELDS[2], squadName)
      writer.writeString(RESPONSE_FIELDS[3], squadShortName)
      writer.writeString(RESPONSE_FIELDS[4], squadColorPalette)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("squadFlagUrl", "squadFlagUrl", null, true, null),
          ResponseField.forString("squadName", "squadName", null, true, null),
          ResponseField.forString("squadShortName", "squadShortName", null, true, null),
          ResponseField.forString("squadColorPalette", "squadColorPalette", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): SquadSecond {
        return SquadSecond(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          squadFlagUrl = reader.readString(RESPONSE_FIELDS[1]),
          squadName = reader.readString(RESPONSE_FIELDS[2]),
          squadShortName = reader.readString(RESPONSE_FIELDS[3]),
          squadColorPalette = reader.readString(RESPONSE_FIELDS[4])
        )
      }

      fun Mapper(): ResponseFieldMapper<SquadSecond> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Top-level paging block, required inside GetMatchListForGroup; both page numbers are nullable
   * Ints read as given.
   */
  data class PageInfo1(
    val __typename: String = "PageInfo",
    val nextPage: Int?,
    val previousPage: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], nextPage)
      writer.writeInt(RESPONSE_FIELDS[2], previousPage)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("nextPage", "nextPage", null, true, null),
          ResponseField.forInt("previousPage", "previousPage", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): PageInfo1 {
        return PageInfo1(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          nextPage = reader.readInt(RESPONSE_FIELDS[1]),
          previousPage = reader.readInt(RESPONSE_FIELDS[2])
        )
      }

      fun Mapper(): ResponseFieldMapper<PageInfo1> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Same fields as PageInfo1, but belongs to each MatchList, where the whole object may be null.
   */
  data class PageInfo(
    val __typename: String = "PageInfo",
    val nextPage: Int?,
    val previousPage: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], nextPage)
      writer.writeInt(RESPONSE_FIELDS[2], previousPage)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("nextPage", "nextPage", null, true, null),
          ResponseField.forInt("previousPage", "previousPage", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): PageInfo {
        return PageInfo(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          nextPage = reader.readInt(RESPONSE_FIELDS[1]),
          previousPage = reader.readInt(RESPONSE_FIELDS[2])
        )
      }

      fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String = ""

    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query MatchListForGroupQuery(${'$'}channelUrl: String!, ${'$'}limit: Int!, ${'$'}page: Int!, ${'$'}isJoined: Boolean = true, ${'$'}isLoggedIn: Boolean = true, ${'$'}isNetworkInContestNeeded : Boolean = false, ${'$'}isInvitationInfoNeeded:Boolean=false) {
          |  getMatchListForGroup(channelUrl: ${'$'}channelUrl, limit: ${'$'}limit, page: ${'$'}page) {
          |    __typename
          |    roundCount
          |    overAllContestCount
          |    matchList {
          |      __typename
          |      contestCount
          |      edges {
          |        __typename
          |        contestId
          |        inviterInfo {
          |          __typename
          |          inviterId
          |          teamName
          |          profilePicUrl
          |        }
          |        contest {
          |          __typename
          |          ...ContestItem
          |        }
          |      }
          |      roundDetails {
          |        __typename
          |        roundId
          |        roundName
          |        roundStartTime
          |        sport
          |        squadFirst {
          |          __typename
          |          squadFlagUrl
          |          squadName
          |          squadShortName
          |          squadColorPalette
          |        }
          |        squadSecond {
          |          __typename
          |          squadFlagUrl
          |          squadName
          |          squadShortName
          |          squadColorPalette
          |        }
          |      }
          |      pageInfo {
          |        __typename
          |        nextPage
          |        previousPage
          |      }
          |    }
          |    pageInfo {
          |      __typename
          |      nextPage
          |      previousPage
          |    }
          |  }
          |}
          |fragment ContestItem on Contest {
          |  __typename
          |  contestName
          |  contestCategory
          |  contestType
          |  contestSize
          |  currentSize
          |  explanation
          |  currentPrizeAmount {
          |    __typename
          |    amount
          |    code
          |    symbol
          |  }
          |  currentPrizeDisplayText
          |  actualContestSize
          |  entryFee {
          |    __typename
          |    amount
          |    symbol
          |  }
          |  id
          |  inviteCode
          |  isInfiniteEntry
          |  isPartnerContest
          |  isGuaranteed
          |  isMultipleEntry
          |  prizeDisplayText
          |  numberOfWinners
          |  winnerPercent
          |  isMultipleEntry
          |  behaviour
          |  invitationsInfo @include(if: ${'$'}isInvitationInfoNeeded) {
          |    __typename
          |    channelName
          |    channelUrl
          |    invitationsCount
          |    coverUrl
          |    customType
          |  }
          |  myNetworkInfo @include(if: ${'$'}isNetworkInContestNeeded) {
          |    __typename
          |    ...NetworkInfoFragment
          |  }
          |  maxAllowedTeams
          |  winnerBreakup(limit: 1) {
          |    __typename
          |    prizeDisplayText
          |  }
          |  prizeAmount {
          |    __typename
          |    amount
          |    symbol
          |  }
          |  isFreeEntry
          |  ... on Contest @include(if: ${'$'}isLoggedIn) {
          |    effectiveEntryFee {
          |      __typename
          |      amount
          |    }
          |  }
          |  match {
          |    __typename
          |    id
          |    status
          |  }
          |  tour {
          |    __typename
          |    id
          |    name
          |  }
          |  site
          |  ... on Contest @include(if: ${'$'}isJoined) {
          |    joinedTeamsCount
          |    hasJoined @include(if: ${'$'}isJoined)
          |  }
          |  myTeams @include(if: ${'$'}isJoined) {
          |    __typename
          |    id
          |  }
          |}
          |fragment NetworkInfoFragment on MyNetworkInfo {
          |  __typename
          |  networkMemberTeams {
          |    __typename
          |    ...NetworkMemberTeam
          |  }
          |  totalCount
          |}
          |fragment NetworkMemberTeam on TeamsInNetwork {
          |  __typename
          |  name
          |  profilePic {
          |    __typename
          |    src
          |  }
          |}
          """.trimMargin()
        )

    /**
     * The returned name must match the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MatchListForGroupQuery"
    }
  }
}
