/*
 * Models one GraphQL fragment for a user's team and converts it between a response and Kotlin
 * objects with the Apollo GraphQL runtime. Each class has a private RESPONSE_FIELDS array that
 * lists its fields in order. Its companion invoke reads those slots from a ResponseReader into an
 * immutable data class, and marshaller writes the same slots back to a ResponseWriter in the same
 * order. Nested objects are parsed and written by their own nested class. PlayerType, Player and
 * PlayerRole wrap another fragment that is read from the same JSON object they occupy, not from a
 * child field.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import java.util.Date
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Nullable properties match the fields flagged optional (fourth argument true) in the companion
 * RESPONSE_FIELDS: points, match, playerType and site. Every other property is required, and
 * invoke asserts it with !!.
 */
data class GUserTeam(
  val __typename: String = "UserTeam",
  val id: Int,
  val name: String,
  val points: Double?,
  val totalPoints: Double,
  val squads: List<Squad>,
  val match: Match?,
  val teamCardBackground: List<TeamCardBackground>,
  val newTeamCardBackground: List<NewTeamCardBackground>,
  val playerType: List<PlayerType>?,
  val players: List<Player>,
  val playerRoles: List<PlayerRole>,
  val teamPreviewArtwork: List<TeamPreviewArtwork>,
  val site: String?
) {
  /**
   * Each call returns a new marshaller object, and nothing is written until marshal runs. Each
   * property goes to the RESPONSE_FIELDS slot with the same index as in invoke, so reordering
   * either side without the other would pair values with the wrong field descriptors.
   */
  fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeDouble(RESPONSE_FIELDS[3], points)
      writer.writeDouble(RESPONSE_FIELDS[4], totalPoints)
      // The safe call on value means a null value produces no item writes. Each item writes itself
      // through its own marshaller.
      writer.writeList(RESPONSE_FIELDS[5], squads) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      // match is optional, so a null match passes null to writeObject instead of a marshaller.
      writer.writeObject(RESPONSE_FIELDS[6], match?.marshaller())
      writer.writeList(RESPONSE_FIELDS[7], teamCardBackground) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      writer.writeList(RESPONSE_FIELDS[8], newTeamCardBackground) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      // playerType is the only list property declared nullable, matching its optional flag in
      // RESPONSE_FIELDS[9].
      writer.writeList(RESPONSE_FIELDS[9], playerType) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      writer.writeList(RESPONSE_FIELDS[10], players) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      writer.writeList(RESPONSE_FIELDS[11], playerRoles) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      writer.writeList(RESPONSE_FIELDS[12], teamPreviewArtwork) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      writer.writeString(RESPONSE_FIELDS[13], site)
    }
  }

  /**
   * The default __typename only applies when code builds a Squad directly, because invoke always
   * passes the value it read.
   */
  data class Squad(
    val __typename: String = "BasicSquad",
    val id: Int,
    val name: String,
    val shortName: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], name)
        writer.writeString(RESPONSE_FIELDS[3], shortName)
      }
    }

    companion object {
      /**
       * All four fields are marked non-optional, which is why invoke asserts each read with !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("shortName", "shortName", null, false, null)
      )

      /**
       * Reads the fields in array order. A missing or null value for any of them makes the !!
       * throw a NullPointerException, which fails the whole parse.
       */
      operator fun invoke(reader: ResponseReader): Squad {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!.toInt()
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        val shortName = reader.readString(RESPONSE_FIELDS[3])!!
        return Squad(
          __typename,
          id,
          name,
          shortName
        )
      }

      /**
       * Wraps invoke as a ResponseFieldMapper so that it can be handed to APIs that expect a
       * mapper.
       */
      fun Mapper(): ResponseFieldMapper<Squad> = ResponseFieldMapper.invoke { Squad(it) }
    }
  }

  /**
   * startTime is a custom scalar mapped through CustomType.DATE to java.util.Date. status is
   * stored as the MatchStatus enum but sent as a string.
   */
  data class Match(
    val __typename: String = "BasicMatch",
    val startTime: Date,
    val id: Int,
    val status: MatchStatus,
    val name: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The cast is needed because the array is typed as plain ResponseField. It only succeeds
        // because slot 1 was built with forCustomType, so moving that entry would throw
        // ClassCastException here and in invoke.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, startTime)
        writer.writeInt(RESPONSE_FIELDS[2], id)
        // The enum is written as its rawValue string, which mirrors invoke reading the field with
        // readString.
        writer.writeString(RESPONSE_FIELDS[3], status.rawValue)
        writer.writeString(RESPONSE_FIELDS[4], name)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE,
            null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forEnum("status", "status", null, false, null),
        ResponseField.forString("name", "name", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Match {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // readCustomType converts the scalar with whatever adapter the client has for
        // CustomType.DATE, and the !! rejects a null result.
        val startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val id = reader.readInt(RESPONSE_FIELDS[2])!!.toInt()
        // The status arrives as a raw string, and turning it into an enum is left to
        // MatchStatus.safeValueOf when the object is built below.
        val status = reader.readString(RESPONSE_FIELDS[3])!!
        val name = reader.readString(RESPONSE_FIELDS[4])!!
        return Match(
          __typename,
          startTime,
          id,
          MatchStatus.safeValueOf(status),
          name
        )
      }

      fun Mapper(): ResponseFieldMapper<Match> = ResponseFieldMapper.invoke { Match(it) }
    }
  }

  /**
   * TeamCardBackground, NewTeamCardBackground and TeamPreviewArtwork have the same shape, with the
   * Artwork typename and a single required src. Each list field still gets its own class.
   */
  data class TeamCardBackground(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Both fields are required, so a null src fails here with a NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): TeamCardBackground {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return TeamCardBackground(
          __typename,
          src
        )
      }

      fun Mapper(): ResponseFieldMapper<TeamCardBackground> =
          ResponseFieldMapper.invoke { TeamCardBackground(it) }
    }
  }

  data class NewTeamCardBackground(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): NewTeamCardBackground {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return NewTeamCardBackground(
          __typename,
          src
        )
      }

      fun Mapper(): ResponseFieldMapper<NewTeamCardBackground> =
          ResponseFieldMapper.invoke { NewTeamCardBackground(it) }
    }
  }

  data class PlayerType(
    val __typename: String = "PlayerType",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename and then lets the fragment write its own fields into the same writer. This
     * keeps the fragment data at this object's level instead of nesting it under another key.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    /**
     * Holds the GPlayerType fragment parsed from the same object that holds this PlayerType.
     */
    data class Fragments(
      val gPlayerType: GPlayerType
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeFragment(gPlayerType.marshaller())
        }
      }

      companion object {
        /**
         * The fragment is read through one descriptor keyed on __typename, not through a named
         * field.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // readFragment builds GPlayerType from the current reader, and the !! turns a null
          // fragment result into a NullPointerException.
          val gPlayerType = reader.readFragment<GPlayerType>(RESPONSE_FIELDS[0]) {
            GPlayerType(it)
          }!!
          return Fragments(
            gPlayerType
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { Fragments(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename first and then passes the same reader on to Fragments. As a result, the
       * PlayerType and the GPlayerType inside it come from one JSON object.
       */
      operator fun invoke(reader: ResponseReader): PlayerType {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragment data is read from the same object, not from a nested field
        val fragments = Fragments(reader)
        return PlayerType(
          __typename,
          fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<PlayerType> = ResponseFieldMapper.invoke { PlayerType(it) }
    }
  }

  /**
   * Follows the same pattern as PlayerType but wraps GPlayer. The typename is written or read
   * here, and the remaining fields come from the fragment.
   */
  data class Player(
    val __typename: String = "Player",
    val fragments: Fragments
  ) {
    /**
     * The fragment marshaller writes into this object's writer, so the GPlayer fields appear
     * alongside __typename.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val gPlayer: GPlayer
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeFragment(gPlayer.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The !! makes a null GPlayer result throw, so every Player in a parsed team carries a
         * fragment.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val gPlayer = reader.readFragment<GPlayer>(RESPONSE_FIELDS[0]) {
            GPlayer(it)
          }!!
          return Fragments(
            gPlayer
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { Fragments(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Like PlayerType.invoke, it hands the same reader to Fragments and does not read a nested
       * object.
       */
      operator fun invoke(reader: ResponseReader): Player {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return Player(
          __typename,
          fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Player> = ResponseFieldMapper.invoke { Player(it) }
    }
  }

  /**
   * Follows the same pattern as PlayerType and Player, wrapping the GPlayerRole fragment.
   */
  data class PlayerRole(
    val __typename: String = "PlayerRole",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val gPlayerRole: GPlayerRole
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeFragment(gPlayerRole.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * GPlayerRole is built from the current reader, and a null result throws because of the
         * !!.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val gPlayerRole = reader.readFragment<GPlayerRole>(RESPONSE_FIELDS[0]) {
            GPlayerRole(it)
          }!!
          return Fragments(
            gPlayerRole
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { Fragments(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename and then parses the GPlayerRole fragment from the same object.
       */
      operator fun invoke(reader: ResponseReader): PlayerRole {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return PlayerRole(
          __typename,
          fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<PlayerRole> = ResponseFieldMapper.invoke { PlayerRole(it) }
    }
  }

  data class TeamPreviewArtwork(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): TeamPreviewArtwork {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return TeamPreviewArtwork(
          __typename,
          src
        )
      }

      fun Mapper(): ResponseFieldMapper<TeamPreviewArtwork> =
          ResponseFieldMapper.invoke { TeamPreviewArtwork(it) }
    }
  }

  companion object {
    /**
     * Holds the GraphQL text of this fragment. trimMargin removes each line's leading whitespace
     * up to and including the | character. The spreads ...GPlayerType, ...GPlayer and
     * ...GPlayerRole refer to other fragments, and under GraphQL rules any operation document that
     * uses this text must also define those fragments.
     */
    val FRAGMENT_DEFINITION: String = """
    |fragment GUserTeam on UserTeam {
    |  __typename
    |  id
    |  name
    |  points
    |  totalPoints
    |  squads {
    |    __typename
    |    id
    |    name
    |    shortName
    |  }
    |  match {
    |    __typename
    |    startTime
    |    id
    |    status
    |    name
    |  }
    |  teamCardBackground {
    |    __typename
    |    src
    |  }
    |  newTeamCardBackground {
    |    __typename
    |    src
    |  }
    |  playerType {
    |    __typename
    |    ...GPlayerType
    |  }
    |  players {
    |    __typename
    |    ...GPlayer
    |  }
    |  playerRoles {
    |    __typename
    |    ...GPlayerRole
    |  }
    |  squads {
    |    __typename
    |    id
    |    name
    |    shortName
    |  }
    |  teamPreviewArtwork {
    |    __typename
    |    src
    |  }
    |  site
    |}
    """.trimMargin()

    /**
     * There are fourteen descriptors, indexed 0 to 13, and both invoke and marshaller address them
     * by index. The fourth argument is the optional flag, true only for points, match, playerType
     * and site.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forInt("id", "id", null, false, null),
      ResponseField.forString("name", "name", null, false, null),
      ResponseField.forDouble("points", "points", null, true, null),
      ResponseField.forDouble("totalPoints", "totalPoints", null, false, null),
      ResponseField.forList("squads", "squads", null, false, null),
      ResponseField.forObject("match", "match", null, true, null),
      ResponseField.forList("teamCardBackground", "teamCardBackground", null, false, null),
      ResponseField.forList("newTeamCardBackground", "newTeamCardBackground", null, false, null),
      ResponseField.forList("playerType", "playerType", null, true, null),
      ResponseField.forList("players", "players", null, false, null),
      ResponseField.forList("playerRoles", "playerRoles", null, false, null),
      ResponseField.forList("teamPreviewArtwork", "teamPreviewArtwork", null, false, null),
      ResponseField.forString("site", "site", null, true, null)
    )

    /**
     * Reads every field in descriptor order. Required fields are asserted with !!, and optional
     * ones keep the reader's nullable result.
     */
    operator fun invoke(reader: ResponseReader): GUserTeam {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readInt(RESPONSE_FIELDS[1])!!.toInt()
      val name = reader.readString(RESPONSE_FIELDS[2])!!
      val points = reader.readDouble(RESPONSE_FIELDS[3])
      // totalPoints is required and asserted, unlike points just above, which may be null.
      val totalPoints = reader.readDouble(RESPONSE_FIELDS[4])!!.toDouble()
      // readList calls the lambda once per element, and readObject parses that element with
      // Squad.invoke. The inner !! rejects a null element, the outer !! rejects a null or missing
      // list, and map { it!! } turns the List<Squad?> into List<Squad>. For example, a response
      // with squads set to null throws before any later field is read.
      val squads = reader.readList<Squad>(RESPONSE_FIELDS[5]) {
        it.readObject<Squad> {
          Squad(it)
        }!!
      }!!.map {
        it!!
      }
      // match has no !!, so a null or missing match yields null instead of an exception.
      val match = reader.readObject<Match>(RESPONSE_FIELDS[6]) {
        Match(it)
      }
      val teamCardBackground = reader.readList<TeamCardBackground>(RESPONSE_FIELDS[7]) {
        it.readObject<TeamCardBackground> {
          TeamCardBackground(it)
        }!!
      }!!.map {
        it!!
      }
      val newTeamCardBackground = reader.readList<NewTeamCardBackground>(RESPONSE_FIELDS[8]) {
        it.readObject<NewTeamCardBackground> {
          NewTeamCardBackground(it)
        }!!
      }!!.map {
        it!!
      }
      // Uses ?. instead of !!, so a null playerType list stays null. Any element inside a present
      // list must still be non-null.
      val playerType = reader.readList<PlayerType>(RESPONSE_FIELDS[9]) {
        it.readObject<PlayerType> {
          PlayerType(it)
        }!!
      }?.map {
        it!!
      }
      // players follows the required-list pattern, so both the list and each element must be
      // present.
      val players = reader.readList<Player>(RESPONSE_FIELDS[10]) {
        it.readObject<Player> {
          Player(it)
        }!!
      }!!.map {
        it!!
      }
      // playerRoles is also required at the list and element level.
      val playerRoles = reader.readList<PlayerRole>(RESPONSE_FIELDS[11]) {
        it.readObject<PlayerRole> {
          PlayerRole(it)
        }!!
      }!!.map {
        it!!
      }
      // teamPreviewArtwork is required in the same way, and each element goes through
      // TeamPreviewArtwork.invoke.
      val teamPreviewArtwork = reader.readList<TeamPreviewArtwork>(RESPONSE_FIELDS[12]) {
        it.readObject<TeamPreviewArtwork> {
          TeamPreviewArtwork(it)
        }!!
      }!!.map {
        it!!
      }
      // site is optional, and a null or missing value is kept as null.
      val site = reader.readString(RESPONSE_FIELDS[13])
      // Arguments are passed by position in constructor order, so adding or reordering a property
      // means updating this call, the marshaller and RESPONSE_FIELDS together.
      return GUserTeam(
        __typename,
        id,
        name,
        points,
        totalPoints,
        squads,
        match,
        teamCardBackground,
        newTeamCardBackground,
        playerType,
        players,
        playerRoles,
        teamPreviewArtwork,
        site
      )
    }

    /**
     * Exposes invoke as a ResponseFieldMapper so that callers can parse a whole GUserTeam from a
     * reader.
     */
    fun Mapper(): ResponseFieldMapper<GUserTeam> = ResponseFieldMapper.invoke { GUserTeam(it) }
  }
}
