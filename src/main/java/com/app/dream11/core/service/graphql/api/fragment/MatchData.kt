/*
 * Turns one match object from a GraphQL response into immutable Kotlin values and writes those
 * values back out, using Apollo's reader and writer interfaces. Each type keeps a private
 * RESPONSE_FIELDS array in its companion. The companion's invoke reads the fields by index from
 * that array, and marshaller writes them back using the same indices, so the array order, the
 * properties and both methods must stay in step. Nested selections are parsed and written through
 * their own companion invoke and marshaller. Fragment spreads are read from, and written into, the
 * enclosing reader or writer rather than a nested object. The optional parts of the selection
 * depend on the query variables showJoinCount, fetchNetworkInMatchData and fetchNotificationData.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import java.util.Date

/**
 * Non-null properties are fields the parser requires. If any of them comes back null, invoke
 * throws a NullPointerException and the whole match fails to parse. __typename defaults to "Match"
 * only when the constructor is called directly; invoke always passes the value it read.
 */
data class MatchData (
  public val __typename: String = "Match",
  public val id: Int,
  public val name: String,
  public val startTime: Date,
  public val matchDetail: String?,
  public val joinedContestsCount: Int?,
  public val winningsAmount: Double?,
  public val noOfTeams: Int?,
  public val status: MatchStatus,
  public val lineupStatus: RoundLineupStatus?,
  public val isFantasyLiveMatchAvailable: Boolean?,
  public val matchHighlight: MatchHighlight?,
  public val squads: List<Squad>,
  public val tour: Tour,
  public val liveBroadcast: LiveBroadcast?,
  public val myNetworkInfo: MyNetworkInfo?,
  public val fragments: Fragments
) {
  /**
   * Returns a marshaller that writes each property to the RESPONSE_FIELDS entry at the same index
   * that invoke reads it from. Reordering either side without the other would pair values with the
   * wrong field definitions.
   */
  public fun marshaller(): ResponseFieldMarshaller {
    return object: ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@MatchData.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this@MatchData.id)
        writer.writeString(RESPONSE_FIELDS[2], this@MatchData.name)
        // The cast is needed because writeCustom accepts only a CustomTypeField. Entry 3 was built
        // with forCustomType and CustomType.DATE, so the Date goes through that custom-type
        // mapping.
        writer.writeCustom(RESPONSE_FIELDS[3] as
            ResponseField.CustomTypeField, this@MatchData.startTime)
        writer.writeString(RESPONSE_FIELDS[4], this@MatchData.matchDetail)
        writer.writeInt(RESPONSE_FIELDS[5], this@MatchData.joinedContestsCount)
        writer.writeDouble(RESPONSE_FIELDS[6], this@MatchData.winningsAmount)
        writer.writeInt(RESPONSE_FIELDS[7], this@MatchData.noOfTeams)
        // Enums are written as their rawValue. status is non-null, so it is written directly;
        // lineupStatus uses ?. and passes null through when it is absent.
        writer.writeString(RESPONSE_FIELDS[8], this@MatchData.status.rawValue)
        writer.writeString(RESPONSE_FIELDS[9], this@MatchData.lineupStatus?.rawValue)
        writer.writeBoolean(RESPONSE_FIELDS[10], this@MatchData.isFantasyLiveMatchAvailable)
        writer.writeObject(RESPONSE_FIELDS[11], this@MatchData.matchHighlight?.marshaller())
        // The list callback gets the list and an item writer, and writes each Squad as a nested
        // object through that Squad's own marshaller.
        writer.writeList(RESPONSE_FIELDS[12], this@MatchData.squads) { value, listItemWriter ->
          value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
        }
        writer.writeObject(RESPONSE_FIELDS[13], this@MatchData.tour.marshaller())
        writer.writeObject(RESPONSE_FIELDS[14], this@MatchData.liveBroadcast?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[15], this@MatchData.myNetworkInfo?.marshaller())
        // Fragment data is written straight into this same writer, not under a field of its own,
        // because the spread's fields belong to the match object itself.
        this@MatchData.fragments.marshaller().marshal(writer)
      }
    }
  }

  public companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forInt("id", "id", null, false, null),
      ResponseField.forString("name", "name", null, false, null),
      ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
      ResponseField.forString("matchDetail", "matchDetail", null, true, null),
      ResponseField.forInt("joinedContestsCount", "joinedContestsCount", null, true, listOf(
          ResponseField.Condition.booleanCondition("showJoinCount", false))),
      ResponseField.forDouble("winningsAmount", "winningsAmount", null, true, listOf(
          ResponseField.Condition.booleanCondition("showJoinCount", false))),
      ResponseField.forInt("noOfTeams", "noOfTeams", null, true, listOf(
          ResponseField.Condition.booleanCondition("showJoinCount", false))),
      ResponseField.forEnum("status", "status", null, false, null),
      ResponseField.forEnum("lineupStatus", "lineupStatus", null, true, null),
      ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null,
          true, null),
      ResponseField.forObject("matchHighlight", "matchHighlight", null, true, null),
      ResponseField.forList("squads", "squads", null, false, null),
      ResponseField.forObject("tour", "tour", null, false, null),
      ResponseField.forObject("liveBroadcast", "liveBroadcast", null, true, null),
      ResponseField.forObject("myNetworkInfo", "myNetworkInfo", null, true, listOf(
          ResponseField.Condition.booleanCondition("fetchNetworkInMatchData", false))),
      ResponseField.forString("__typename", "__typename", null, false, null)
    )

    /**
     * Holds the GraphQL text of the fragment. ${'$'} produces a literal dollar sign, because a
     * bare $ in a Kotlin raw string would start an interpolation. trimMargin removes everything up
     * to and including each leading '|'. Any field added here also needs a RESPONSE_FIELDS entry,
     * a property, and read and write steps.
     */
    public val FRAGMENT_DEFINITION: String =
        """
        |fragment MatchData on Match {
        |  __typename
        |  id
        |  name
        |  startTime
        |  matchDetail
        |  joinedContestsCount @include(if: ${'$'}showJoinCount)
        |  winningsAmount @include(if: ${'$'}showJoinCount)
        |  noOfTeams @include(if: ${'$'}showJoinCount)
        |  status
        |  lineupStatus
        |  isFantasyLiveMatchAvailable
        |  matchHighlight {
        |    __typename
        |    text
        |    color
        |  }
        |  squads {
        |    __typename
        |    squadColorPalette
        |    id
        |    name
        |    shortName
        |    flag {
        |      __typename
        |      src
        |    }
        |    flagWithName {
        |      __typename
        |      src
        |    }
        |    fullName
        |  }
        |  tour {
        |    __typename
        |    id
        |    name
        |    slug
        |  }
        |  liveBroadcast {
        |    __typename
        |    artwork {
        |      __typename
        |      src
        |    }
        |  }
        |  myNetworkInfo @include(if: ${'$'}fetchNetworkInMatchData) {
        |    __typename
        |    ...NetworkInfoFragment
        |  }
        |  ...GUserSubscribedNotification @include(if: ${'$'}fetchNotificationData)
        |}
        """.trimMargin()

    /**
     * Reads fields in RESPONSE_FIELDS order and applies !! to every required one, so a null for
     * id, name, startTime, status, squads or tour fails with a NullPointerException instead of
     * producing a partial object.
     */
    public operator fun invoke(reader: ResponseReader): MatchData {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readInt(RESPONSE_FIELDS[1])!!
      val name = reader.readString(RESPONSE_FIELDS[2])!!
      // Reads through the DATE custom-type field, so the value reaches this class already
      // converted to java.util.Date.
      val startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[3] as
          ResponseField.CustomTypeField)!!
      val matchDetail = reader.readString(RESPONSE_FIELDS[4])
      val joinedContestsCount = reader.readInt(RESPONSE_FIELDS[5])
      val winningsAmount = reader.readDouble(RESPONSE_FIELDS[6])
      val noOfTeams = reader.readInt(RESPONSE_FIELDS[7])
      // status is required: the raw string is forced non-null and then passed to
      // MatchStatus.safeValueOf. lineupStatus, on the next statement, stays null when the field is
      // absent.
      val status = reader.readString(RESPONSE_FIELDS[8])!!.let{
        MatchStatus.safeValueOf(it) }
      val lineupStatus = reader.readString(RESPONSE_FIELDS[9])?.let{
        RoundLineupStatus.safeValueOf(it) }
      val isFantasyLiveMatchAvailable = reader.readBoolean(RESPONSE_FIELDS[10])
      val matchHighlight = reader.readObject<MatchHighlight>(RESPONSE_FIELDS[11]) { reader ->
          MatchHighlight(reader) }
      // readList yields a list of nullable items. The !! rejects a missing list, and map { it!! }
      // rejects any null element. For example, a list holding one squad and one null throws, while
      // an empty list gives an empty squads.
      val squads = reader.readList<Squad>(RESPONSE_FIELDS[12]) { reader ->
          reader.readObject<Squad> { reader -> Squad(reader) } }!!.map { it!! }
      // tour is required: a null object here aborts the parse of the whole match.
      val tour = reader.readObject<Tour>(RESPONSE_FIELDS[13]) { reader -> Tour(reader) }!!
      val liveBroadcast = reader.readObject<LiveBroadcast>(RESPONSE_FIELDS[14]) { reader ->
          LiveBroadcast(reader) }
      val myNetworkInfo = reader.readObject<MyNetworkInfo>(RESPONSE_FIELDS[15]) { reader ->
          MyNetworkInfo(reader) }
      // The fragment spread is parsed from the same reader, because its fields sit on the match
      // object alongside the ones read above.
      val fragments = Fragments(reader)
      return MatchData(
        __typename = __typename,
        id = id,
        name = name,
        startTime = startTime,
        matchDetail = matchDetail,
        joinedContestsCount = joinedContestsCount,
        winningsAmount = winningsAmount,
        noOfTeams = noOfTeams,
        status = status,
        lineupStatus = lineupStatus,
        isFantasyLiveMatchAvailable = isFantasyLiveMatchAvailable,
        matchHighlight = matchHighlight,
        squads = squads,
        tour = tour,
        liveBroadcast = liveBroadcast,
        myNetworkInfo = myNetworkInfo,
        fragments = fragments
      )
    }

    /**
     * Wraps invoke in a ResponseFieldMapper so Apollo can build MatchData from a reader without
     * calling the companion directly.
     */
    public fun Mapper(): ResponseFieldMapper<MatchData> = ResponseFieldMapper { MatchData(it) }
  }

  /**
   * All three fields are required, so a highlight with a null text or color makes invoke throw.
   */
  public data class MatchHighlight(
    public val __typename: String = "MatchHighlight",
    public val text: String,
    public val color: String
  ) {
    public fun marshaller(): ResponseFieldMarshaller {
      return object: ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@MatchHighlight.__typename)
          writer.writeString(RESPONSE_FIELDS[1], this@MatchHighlight.text)
          writer.writeString(RESPONSE_FIELDS[2], this@MatchHighlight.color)
        }
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("text", "text", null, false, null),
        ResponseField.forString("color", "color", null, false, null)
      )

      /**
       * Reads the three strings in array order and forces each one non-null.
       */
      public operator fun invoke(reader: ResponseReader): MatchHighlight {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val text = reader.readString(RESPONSE_FIELDS[1])!!
        val color = reader.readString(RESPONSE_FIELDS[2])!!
        return MatchHighlight(
          __typename = __typename,
          text = text,
          color = color
        )
      }

      public fun Mapper(): ResponseFieldMapper<MatchHighlight> = ResponseFieldMapper {
          MatchHighlight(it) }
    }
  }

  /**
   * squadColorPalette and fullName may be null. Both image lists are required and may not contain
   * null items, though either may be empty.
   */
  public data class Squad(
    public val __typename: String = "Squad",
    public val squadColorPalette: String?,
    public val id: Int,
    public val name: String,
    public val shortName: String,
    public val flag: List<Flag>,
    public val flagWithName: List<FlagWithName>,
    public val fullName: String?
  ) {
    /**
     * Writes the scalars by index, and writes each image list item by item through the item's own
     * marshaller.
     */
    public fun marshaller(): ResponseFieldMarshaller {
      return object: ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@Squad.__typename)
          writer.writeString(RESPONSE_FIELDS[1], this@Squad.squadColorPalette)
          writer.writeInt(RESPONSE_FIELDS[2], this@Squad.id)
          writer.writeString(RESPONSE_FIELDS[3], this@Squad.name)
          writer.writeString(RESPONSE_FIELDS[4], this@Squad.shortName)
          writer.writeList(RESPONSE_FIELDS[5], this@Squad.flag) { value, listItemWriter ->
            value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
          }
          writer.writeList(RESPONSE_FIELDS[6], this@Squad.flagWithName) { value, listItemWriter ->
            value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
          }
          writer.writeString(RESPONSE_FIELDS[7], this@Squad.fullName)
        }
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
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
       * Required fields are forced with !!. The two optional strings are read as they come.
       */
      public operator fun invoke(reader: ResponseReader): Squad {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val squadColorPalette = reader.readString(RESPONSE_FIELDS[1])
        val id = reader.readInt(RESPONSE_FIELDS[2])!!
        val name = reader.readString(RESPONSE_FIELDS[3])!!
        val shortName = reader.readString(RESPONSE_FIELDS[4])!!
        // Same rule as squads in MatchData: a null list or any null element throws, and an empty
        // list is accepted.
        val flag = reader.readList<Flag>(RESPONSE_FIELDS[5]) { reader ->
            reader.readObject<Flag> { reader -> Flag(reader) } }!!.map { it!! }
        val flagWithName = reader.readList<FlagWithName>(RESPONSE_FIELDS[6]) { reader ->
            reader.readObject<FlagWithName> { reader -> FlagWithName(reader) } }!!.map { it!! }
        val fullName = reader.readString(RESPONSE_FIELDS[7])
        return Squad(
          __typename = __typename,
          squadColorPalette = squadColorPalette,
          id = id,
          name = name,
          shortName = shortName,
          flag = flag,
          flagWithName = flagWithName,
          fullName = fullName
        )
      }

      public fun Mapper(): ResponseFieldMapper<Squad> = ResponseFieldMapper { Squad(it) }
    }
  }

  /**
   * Shape of one flag image. Its __typename defaults to "Artwork", the same as FlagWithName and
   * Artwork, yet each selection keeps its own class.
   */
  public data class Flag(
    public val __typename: String = "Artwork",
    public val src: String
  ) {
    public fun marshaller(): ResponseFieldMarshaller {
      return object: ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@Flag.__typename)
          writer.writeString(RESPONSE_FIELDS[1], this@Flag.src)
        }
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Both fields are required, so a flag without src throws.
       */
      public operator fun invoke(reader: ResponseReader): Flag {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Flag(
          __typename = __typename,
          src = src
        )
      }

      public fun Mapper(): ResponseFieldMapper<Flag> = ResponseFieldMapper { Flag(it) }
    }
  }

  /**
   * Same shape and reading rules as Flag, but for the flagWithName selection.
   */
  public data class FlagWithName(
    public val __typename: String = "Artwork",
    public val src: String
  ) {
    public fun marshaller(): ResponseFieldMarshaller {
      return object: ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@FlagWithName.__typename)
          writer.writeString(RESPONSE_FIELDS[1], this@FlagWithName.src)
        }
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Reads __typename and src, and forces both non-null.
       */
      public operator fun invoke(reader: ResponseReader): FlagWithName {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return FlagWithName(
          __typename = __typename,
          src = src
        )
      }

      public fun Mapper(): ResponseFieldMapper<FlagWithName> = ResponseFieldMapper {
          FlagWithName(it) }
    }
  }

  /**
   * Tour details, all required; a missing name or slug fails the tour and with it the whole match.
   */
  public data class Tour(
    public val __typename: String = "Tour",
    public val id: Int,
    public val name: String,
    public val slug: String
  ) {
    public fun marshaller(): ResponseFieldMarshaller {
      return object: ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@Tour.__typename)
          writer.writeInt(RESPONSE_FIELDS[1], this@Tour.id)
          writer.writeString(RESPONSE_FIELDS[2], this@Tour.name)
          writer.writeString(RESPONSE_FIELDS[3], this@Tour.slug)
        }
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("slug", "slug", null, false, null)
      )

      /**
       * Reads and forces the four fields in array order.
       */
      public operator fun invoke(reader: ResponseReader): Tour {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        val slug = reader.readString(RESPONSE_FIELDS[3])!!
        return Tour(
          __typename = __typename,
          id = id,
          name = name,
          slug = slug
        )
      }

      public fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper { Tour(it) }
    }
  }

  /**
   * The broadcast object as a whole is optional on MatchData, but once it is present its artwork
   * list must be present and contain no null items.
   */
  public data class LiveBroadcast(
    public val __typename: String = "BroadcastChannel",
    public val artwork: List<Artwork>
  ) {
    public fun marshaller(): ResponseFieldMarshaller {
      return object: ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@LiveBroadcast.__typename)
          writer.writeList(RESPONSE_FIELDS[1], this@LiveBroadcast.artwork) { value, listItemWriter ->
            value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
          }
        }
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("artwork", "artwork", null, false, null)
      )

      /**
       * artwork follows the same null-list and null-element rule as the other lists in this
       * document.
       */
      public operator fun invoke(reader: ResponseReader): LiveBroadcast {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val artwork = reader.readList<Artwork>(RESPONSE_FIELDS[1]) { reader ->
            reader.readObject<Artwork> { reader -> Artwork(reader) } }!!.map { it!! }
        return LiveBroadcast(
          __typename = __typename,
          artwork = artwork
        )
      }

      public fun Mapper(): ResponseFieldMapper<LiveBroadcast> = ResponseFieldMapper {
          LiveBroadcast(it) }
    }
  }

  /**
   * One broadcast artwork image. src is required.
   */
  public data class Artwork(
    public val __typename: String = "Artwork",
    public val src: String
  ) {
    public fun marshaller(): ResponseFieldMarshaller {
      return object: ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@Artwork.__typename)
          writer.writeString(RESPONSE_FIELDS[1], this@Artwork.src)
        }
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Reads the two strings in order and forces both non-null.
       */
      public operator fun invoke(reader: ResponseReader): Artwork {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Artwork(
          __typename = __typename,
          src = src
        )
      }

      public fun Mapper(): ResponseFieldMapper<Artwork> = ResponseFieldMapper { Artwork(it) }
    }
  }

  /**
   * Holds only __typename plus the spread NetworkInfoFragment. MatchData reads this object only
   * when fetchNetworkInMatchData lets the field through.
   */
  public data class MyNetworkInfo(
    public val __typename: String = "MyNetworkInfo",
    public val fragments: Fragments
  ) {
    /**
     * Writes __typename and then lets Fragments write the spread's fields into the same writer.
     */
    public fun marshaller(): ResponseFieldMarshaller {
      return object: ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@MyNetworkInfo.__typename)
          this@MyNetworkInfo.fragments.marshaller().marshal(writer)
        }
      }
    }

    /**
     * Carries the unconditional NetworkInfoFragment spread, so the fragment is required whenever
     * MyNetworkInfo itself is present.
     */
    public data class Fragments(
      public val networkInfoFragment: NetworkInfoFragment
    ) {
      public fun marshaller(): ResponseFieldMarshaller {
        return object: ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeFragment(this@Fragments.networkInfoFragment.marshaller())
          }
        }
      }

      public companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The fragment field has no conditions. readFragment's result is forced non-null, so a
         * missing fragment throws.
         */
        public operator fun invoke(reader: ResponseReader): Fragments {
          val networkInfoFragment = reader.readFragment<NetworkInfoFragment>(RESPONSE_FIELDS[0]) {
              reader -> NetworkInfoFragment(reader) }!!
          return Fragments(
            networkInfoFragment = networkInfoFragment
          )
        }

        public fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { Fragments(it)
            }
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename, then parses the fragment from the same reader, because the spread's
       * fields are flattened into this object.
       */
      public operator fun invoke(reader: ResponseReader): MyNetworkInfo {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return MyNetworkInfo(
          __typename = __typename,
          fragments = fragments
        )
      }

      public fun Mapper(): ResponseFieldMapper<MyNetworkInfo> = ResponseFieldMapper {
          MyNetworkInfo(it) }
    }
  }

  /**
   * Holds the GUserSubscribedNotification spread. It is nullable because the spread is included
   * only when fetchNotificationData is true.
   */
  public data class Fragments(
    public val gUserSubscribedNotification: GUserSubscribedNotification?
  ) {
    public fun marshaller(): ResponseFieldMarshaller {
      return object: ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // Hands writeFragment the fragment's marshaller, or null when no notification data was
          // read.
          writer.writeFragment(this@Fragments.gUserSubscribedNotification?.marshaller())
        }
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forFragment("__typename", "__typename",
            listOf(ResponseField.Condition.booleanCondition("fetchNotificationData", false)))
        )

      /**
       * Unlike the other required reads, this one has no !!, so a skipped or absent spread leaves
       * gUserSubscribedNotification null instead of failing the parse.
       */
      public operator fun invoke(reader: ResponseReader): Fragments {
        val gUserSubscribedNotification = reader.readFragment<GUserSubscribedNotification>(RESPONSE_FIELDS[0])
            { reader -> GUserSubscribedNotification(reader) }
        return Fragments(
          gUserSubscribedNotification = gUserSubscribedNotification
        )
      }

      /**
       * Adapts invoke to ResponseFieldMapper, as the Mapper functions on the other types do.
       */
      public fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { Fragments(it) }
    }
  }
}
