/*
 * Converts a GraphQL Contest object selected by the ContestItem fragment into a tree of Kotlin
 * data classes, and back, for the Apollo client. Reading starts at the companion's invoke: it
 * pulls each field from a ResponseReader by its descriptor in RESPONSE_FIELDS, hands nested
 * objects to the nested classes' own invoke, and turns raw enum strings into enum values through
 * safeValueOf. Writing goes the other way: marshaller() returns a ResponseFieldMarshaller that
 * writes every property with the same descriptor, and nested objects and list items delegate to
 * their own marshallers. Each class's reader and writer code index into the same RESPONSE_FIELDS
 * array, so the array, invoke and marshaller must stay in the same order. FRAGMENT_DEFINITION
 * holds the GraphQL text that these descriptors mirror.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.Behaviour
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.CustomChannelType
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
data class ContestItem(
  val __typename: String = "Contest",
  val contestName: String?,
  val contestCategory: ContestCategory,
  val contestType: String,
  val contestSize: Int,
  val currentSize: Int,
  val explanation: String?,
  val currentPrizeAmount: CurrentPrizeAmount?,
  val currentPrizeDisplayText: String?,
  val actualContestSize: Int?,
  val entryFee: EntryFee,
  val id: String?,
  val inviteCode: String,
  val isInfiniteEntry: Boolean,
  val isPartnerContest: Boolean?,
  val isGuaranteed: Boolean,
  val isMultipleEntry: Boolean,
  val prizeDisplayText: String?,
  val numberOfWinners: Int,
  val winnerPercent: Int,
  val behaviour: Behaviour?,
  val invitationsInfo: InvitationsInfo?,
  val myNetworkInfo: MyNetworkInfo?,
  val maxAllowedTeams: Int?,
  val winnerBreakup: List<WinnerBreakup>?,
  val prizeAmount: PrizeAmount,
  val isFreeEntry: Boolean,
  val match: Match,
  val tour: Tour,
  val site: String,
  val myTeams: List<MyTeam>?,
  val effectiveEntryFee: EffectiveEntryFee?,
  val joinedTeamsCount: Int?,
  val hasJoined: Boolean?
) {
  /**
   * Nothing is written until the returned marshaller is run with a writer. Each call uses the
   * descriptor at a fixed index of RESPONSE_FIELDS, so inserting a field means shifting every
   * later index here and in invoke together.
   */
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], contestName)
      // Enums are written as their rawValue string, which is the same form invoke passes to
      // ContestCategory.safeValueOf when reading.
      writer.writeString(RESPONSE_FIELDS[2], contestCategory.rawValue)
      writer.writeString(RESPONSE_FIELDS[3], contestType)
      writer.writeInt(RESPONSE_FIELDS[4], contestSize)
      writer.writeInt(RESPONSE_FIELDS[5], currentSize)
      writer.writeString(RESPONSE_FIELDS[6], explanation)
      // Optional nested objects pass a null marshaller when the property is null. Required ones,
      // such as entryFee at index 10, call marshaller() directly.
      writer.writeObject(RESPONSE_FIELDS[7], currentPrizeAmount?.marshaller())
      writer.writeString(RESPONSE_FIELDS[8], currentPrizeDisplayText)
      writer.writeInt(RESPONSE_FIELDS[9], actualContestSize)
      writer.writeObject(RESPONSE_FIELDS[10], entryFee.marshaller())
      // id is a custom scalar, written through its custom type field
      writer.writeCustom(RESPONSE_FIELDS[11] as ResponseField.CustomTypeField, id as Any?)
      writer.writeString(RESPONSE_FIELDS[12], inviteCode)
      writer.writeBoolean(RESPONSE_FIELDS[13], isInfiniteEntry)
      writer.writeBoolean(RESPONSE_FIELDS[14], isPartnerContest)
      writer.writeBoolean(RESPONSE_FIELDS[15], isGuaranteed)
      writer.writeBoolean(RESPONSE_FIELDS[16], isMultipleEntry)
      writer.writeString(RESPONSE_FIELDS[17], prizeDisplayText)
      writer.writeInt(RESPONSE_FIELDS[18], numberOfWinners)
      writer.writeInt(RESPONSE_FIELDS[19], winnerPercent)
      // behaviour is nullable, so ?. produces a null string instead of reading rawValue from a
      // missing enum.
      writer.writeString(RESPONSE_FIELDS[20], behaviour?.rawValue)
      writer.writeObject(RESPONSE_FIELDS[21], invitationsInfo?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[22], myNetworkInfo?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[23], maxAllowedTeams)
      // The lambda receives the list that was passed in. value?.forEach writes no items when
      // winnerBreakup is null; otherwise it writes each WinnerBreakup through its own marshaller,
      // so a one-element list yields one nested object.
      writer.writeList(RESPONSE_FIELDS[24], winnerBreakup) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      writer.writeObject(RESPONSE_FIELDS[25], prizeAmount.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[26], isFreeEntry)
      writer.writeObject(RESPONSE_FIELDS[27], match.marshaller())
      writer.writeObject(RESPONSE_FIELDS[28], tour.marshaller())
      writer.writeString(RESPONSE_FIELDS[29], site)
      // Same list pattern as winnerBreakup: each MyTeam writes its __typename and integer id as
      // one list item.
      writer.writeList(RESPONSE_FIELDS[30], myTeams) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      writer.writeObject(RESPONSE_FIELDS[31], effectiveEntryFee?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[32], joinedTeamsCount)
      // Index 33 is the last slot. RESPONSE_FIELDS holds 34 descriptors, one per constructor
      // property, in constructor order.
      writer.writeBoolean(RESPONSE_FIELDS[33], hasJoined)
    }
  }

  /**
   * Currency value for currentPrizeAmount, and the only currency holder here that also carries a
   * code. All four fields are required inside the object, although the object itself may be null
   * on the contest.
   */
  data class CurrentPrizeAmount(
    val __typename: String = "Currency",
    val amount: Double,
    val code: String,
    val symbol: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeDouble(RESPONSE_FIELDS[1], amount)
        writer.writeString(RESPONSE_FIELDS[2], code)
        writer.writeString(RESPONSE_FIELDS[3], symbol)
      }
    }

    companion object {
      /**
       * The fourth argument of each descriptor is the nullable flag. Each false here matches a !!
       * in invoke, so a null amount, code or symbol throws NullPointerException while parsing.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false,
          null),
          ResponseField.forDouble("amount", "amount", null, false, null),
          ResponseField.forString("code", "code", null, false, null),
          ResponseField.forString("symbol", "symbol", null, false, null)
      )

      fun invoke(reader: ResponseReader): CurrentPrizeAmount {
        return CurrentPrizeAmount(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            amount = reader.readDouble(RESPONSE_FIELDS[1])!!.toDouble(),
            code = reader.readString(RESPONSE_FIELDS[2])!!,
            symbol = reader.readString(RESPONSE_FIELDS[3])!!
        )
      }

      /**
       * Wraps invoke as a ResponseFieldMapper for places that take a mapper object instead of a
       * function.
       */
      fun Mapper(): ResponseFieldMapper<CurrentPrizeAmount> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Item of the winnerBreakup list, which the fragment requests with the argument limit: 1; only
   * the display text is selected.
   */
  data class WinnerBreakup(
    val __typename: String = "WinnerBreakup",
    val prizeDisplayText: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], prizeDisplayText)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false,
          null),
          ResponseField.forString("prizeDisplayText", "prizeDisplayText", null,
          true, null)
      )

      /**
       * prizeDisplayText has true as its nullable flag, so it is read without !! and may be null,
       * while __typename may not.
       */
      fun invoke(reader: ResponseReader): WinnerBreakup {
        return WinnerBreakup(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            prizeDisplayText = reader.readString(RESPONSE_FIELDS[1])
        )
      }

      fun Mapper(): ResponseFieldMapper<WinnerBreakup> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Required prize amount for the contest. Unlike CurrentPrizeAmount it has no currency code, and
   * ContestItem reads it with !! because its descriptor is non-null.
   */
  data class PrizeAmount(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeDouble(RESPONSE_FIELDS[1], amount)
        writer.writeString(RESPONSE_FIELDS[2], symbol)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false,
          null),
          ResponseField.forDouble("amount", "amount", null, false, null),
          ResponseField.forString("symbol", "symbol", null, false, null)
      )

      fun invoke(reader: ResponseReader): PrizeAmount {
        return PrizeAmount(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            amount = reader.readDouble(RESPONSE_FIELDS[1])!!.toDouble(),
            symbol = reader.readString(RESPONSE_FIELDS[2])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<PrizeAmount> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Team reference inside myTeams that holds only an integer id. readInt's result is forced with
   * !! and converted with toInt.
   */
  data class MyTeam(
    val __typename: String = "UserTeam",
    val id: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false,
          null),
          ResponseField.forInt("id", "id", null, false, null)
      )

      fun invoke(reader: ResponseReader): MyTeam {
        return MyTeam(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            id = reader.readInt(RESPONSE_FIELDS[1])!!.toInt()
        )
      }

      fun Mapper(): ResponseFieldMapper<MyTeam> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Tour the contest belongs to. Both id and name are required, so a null for either throws inside
   * Tour.invoke, and the exception propagates out of ContestItem's invoke.
   */
  data class Tour(
    val __typename: String = "Tour",
    val id: Int,
    val name: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], name)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false,
          null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, false, null)
      )

      fun invoke(reader: ResponseReader): Tour {
        return Tour(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            id = reader.readInt(RESPONSE_FIELDS[1])!!.toInt(),
            name = reader.readString(RESPONSE_FIELDS[2])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Tour> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Has the same shape as PrizeAmount (amount and symbol) but is a separate type, so a value of
   * one can't be passed where the other is expected. It sits at index 10 and is required on the
   * contest.
   */
  data class EntryFee(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeDouble(RESPONSE_FIELDS[1], amount)
        writer.writeString(RESPONSE_FIELDS[2], symbol)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false,
          null),
          ResponseField.forDouble("amount", "amount", null, false, null),
          ResponseField.forString("symbol", "symbol", null, false, null)
      )

      fun invoke(reader: ResponseReader): EntryFee {
        return EntryFee(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            amount = reader.readDouble(RESPONSE_FIELDS[1])!!.toDouble(),
            symbol = reader.readString(RESPONSE_FIELDS[2])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<EntryFee> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Amount-only currency for effectiveEntryFee. The fragment selects it inside an inline fragment
   * guarded by $isLoggedIn, and the property on ContestItem is nullable so it can be missing.
   */
  data class EffectiveEntryFee(
    val __typename: String = "Currency",
    val amount: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeDouble(RESPONSE_FIELDS[1], amount)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false,
          null),
          ResponseField.forDouble("amount", "amount", null, false, null)
      )

      fun invoke(reader: ResponseReader): EffectiveEntryFee {
        return EffectiveEntryFee(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            amount = reader.readDouble(RESPONSE_FIELDS[1])!!.toDouble()
        )
      }

      fun Mapper(): ResponseFieldMapper<EffectiveEntryFee> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Invitation details, selected only when $isInvitationInfoNeeded is true. Every field except
   * __typename is nullable, so an invitation record whose other fields are all null still parses.
   */
  data class InvitationsInfo(
    val __typename: String = "InvitationInfo",
    val channelName: String?,
    val channelUrl: String?,
    val invitationsCount: Int?,
    val coverUrl: String?,
    val customType: CustomChannelType?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], channelName)
        writer.writeString(RESPONSE_FIELDS[2], channelUrl)
        writer.writeInt(RESPONSE_FIELDS[3], invitationsCount)
        writer.writeString(RESPONSE_FIELDS[4], coverUrl)
        writer.writeString(RESPONSE_FIELDS[5], customType?.rawValue)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false,
          null),
          ResponseField.forString("channelName", "channelName", null, true, null),
          ResponseField.forString("channelUrl", "channelUrl", null, true, null),
          ResponseField.forInt("invitationsCount", "invitationsCount", null, true,
          null),
          ResponseField.forString("coverUrl", "coverUrl", null, true, null),
          ResponseField.forEnum("customType", "customType", null,
          true, null)
      )

      fun invoke(reader: ResponseReader): InvitationsInfo {
        return InvitationsInfo(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            channelName = reader.readString(RESPONSE_FIELDS[1]),
            channelUrl = reader.readString(RESPONSE_FIELDS[2]),
            invitationsCount = reader.readInt(RESPONSE_FIELDS[3]),
            coverUrl = reader.readString(RESPONSE_FIELDS[4]),
            customType = reader.readString(RESPONSE_FIELDS[5])?.let({
              // safeValueOf runs only for a non-null string; a missing customType stays null
              // without calling it.
              CustomChannelType.safeValueOf(it)
            })
        )
      }

      fun Mapper(): ResponseFieldMapper<InvitationsInfo> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Wraps the NetworkInfoFragment spread. Its fields are reached through the fragments holder, not
   * stored as properties on this class.
   */
  data class MyNetworkInfo(
    val __typename: String = "MyNetworkInfo",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Writes __typename first, then lets the fragment write its own fields into the same
        // writer. The fragment's fields therefore sit flat beside __typename in one object instead
        // of under a separate key.
        fragments.marshaller().marshal(writer)
      }
    }

    /**
     * Holder for the spread fragment. networkInfoFragment is non-null, so parsing fails if the
     * reader does not produce it.
     */
    data class Fragments(
      val networkInfoFragment: NetworkInfoFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(networkInfoFragment.marshaller())
        }
      }

      /**
       * The single descriptor is a fragment-type field named __typename, and it is used only to
       * drive readFragment in invoke.
       */
      companion object Companion {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
              networkInfoFragment = reader.readFragment(RESPONSE_FIELDS[0]) {
                // The !! turns a null fragment result into a NullPointerException, matching the
                // non-null networkInfoFragment property.
                NetworkInfoFragment.invoke(it) }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper { invoke(it) }
        }
      }
    }

    /**
     * invoke reads __typename through index 0 and hands the fragment's fields to Fragments.invoke,
     * which uses its own descriptors.
     */
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false,
          null),
          ResponseField.forString("__typename", "__typename", null, false,
          null)
      )

      fun invoke(reader: ResponseReader): MyNetworkInfo {
        return MyNetworkInfo(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            // the fragment spread is read from the same reader
            fragments = Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<MyNetworkInfo> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Match the contest is for. status is a required enum, so its raw string is forced with !!
   * before MatchStatus.safeValueOf converts it.
   */
  data class Match(
    val __typename: String = "Match",
    val id: Int,
    val status: MatchStatus
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        // Written as rawValue, the same string form that invoke reads back.
        writer.writeString(RESPONSE_FIELDS[2], status.rawValue)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false,
          null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forEnum("status", "status", null, false, null)
      )

      fun invoke(reader: ResponseReader): Match {
        return Match(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            id = reader.readInt(RESPONSE_FIELDS[1])!!.toInt(),
            status = MatchStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!)
        )
      }

      fun Mapper(): ResponseFieldMapper<Match> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Holds the descriptor table and the parsing entry point. invoke is marked operator, so
   * ContestItem(reader) parses a response, while the nested classes are called explicitly as
   * X.invoke(reader).
   */
  companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
        null),
        ResponseField.forString("contestName", "contestName", null, true, null),
        ResponseField.forEnum("contestCategory", "contestCategory", null,
        false, null),
        ResponseField.forString("contestType", "contestType", null, false,
        null),
        ResponseField.forInt("contestSize", "contestSize", null, false, null),
        ResponseField.forInt("currentSize", "currentSize", null, false, null),
        ResponseField.forString("explanation", "explanation", null, true, null),
        ResponseField.forObject("currentPrizeAmount", "currentPrizeAmount",
        null, true, null),
        ResponseField.forString("currentPrizeDisplayText",
        "currentPrizeDisplayText", null, true, null),
        ResponseField.forInt("actualContestSize", "actualContestSize", null,
        true, null),
        ResponseField.forObject("entryFee", "entryFee", null, false, null),
        ResponseField.forCustomType("id", "id", null, true,
        CustomType.ID, null),
        ResponseField.forString("inviteCode", "inviteCode", null, false, null),
        ResponseField.forBoolean("isInfiniteEntry", "isInfiniteEntry", null,
        false, null),
        ResponseField.forBoolean("isPartnerContest", "isPartnerContest", null,
        true, null),
        ResponseField.forBoolean("isGuaranteed", "isGuaranteed", null, false, null),
        ResponseField.forBoolean("isMultipleEntry", "isMultipleEntry", null,
        false, null),
        ResponseField.forString("prizeDisplayText", "prizeDisplayText", null,
        true, null),
        ResponseField.forInt("numberOfWinners", "numberOfWinners", null,
        false, null),
        ResponseField.forInt("winnerPercent", "winnerPercent", null, false, null),
        ResponseField.forEnum("behaviour", "behaviour", null, true, null),
        ResponseField.forObject("invitationsInfo", "invitationsInfo", null,
        true, listOf(ResponseField.Condition.booleanCondition("isInvitationInfoNeeded",
        false))),
        ResponseField.forObject("myNetworkInfo", "myNetworkInfo", null,
        true, listOf(ResponseField.Condition.booleanCondition("isNetworkInContestNeeded",
        false))),
        ResponseField.forInt("maxAllowedTeams", "maxAllowedTeams", null,
        true, null),
        ResponseField.forList("winnerBreakup", "winnerBreakup",
        mapOf("limit" to "1"),
        true, null),
        ResponseField.forObject("prizeAmount", "prizeAmount", null, false, null),
        ResponseField.forBoolean("isFreeEntry", "isFreeEntry", null, false, null),
        ResponseField.forObject("match", "match", null, false, null),
        ResponseField.forObject("tour", "tour", null, false, null),
        ResponseField.forString("site", "site", null, false, null),
        ResponseField.forList("myTeams", "myTeams", null, true,
        listOf(ResponseField.Condition.booleanCondition("isJoined",
        false))),
        ResponseField.forObject("effectiveEntryFee", "effectiveEntryFee",
        null, true, null),
        ResponseField.forInt("joinedTeamsCount", "joinedTeamsCount", null,
        true, null),
        ResponseField.forBoolean("hasJoined", "hasJoined", null, true,
        listOf(ResponseField.Condition.booleanCondition("isJoined",
        false)))
    )

    val FRAGMENT_DEFINITION: String = "fragment ContestItem on Contest {\n" +
        "  __typename\n" +
        "  contestName\n" +
        "  contestCategory\n" +
        "  contestType\n" +
        "  contestSize\n" +
        "  currentSize\n" +
        "  explanation\n" +
        "  currentPrizeAmount {\n" +
        "    __typename\n" +
        "    amount\n" +
        "    code\n" +
        "    symbol\n" +
        "  }\n" +
        "  currentPrizeDisplayText\n" +
        "  actualContestSize\n" +
        "  entryFee {\n" +
        "    __typename\n" +
        "    amount\n" +
        "    symbol\n" +
        "  }\n" +
        "  id\n" +
        "  inviteCode\n" +
        "  isInfiniteEntry\n" +
        "  isPartnerContest\n" +
        "  isGuaranteed\n" +
        "  isMultipleEntry\n" +
        "  prizeDisplayText\n" +
        "  numberOfWinners\n" +
        "  winnerPercent\n" +
        "  isMultipleEntry\n" +
        "  behaviour\n" +
        "  invitationsInfo @include(if: ${"$"}isInvitationInfoNeeded) {\n" +
        "    __typename\n" +
        "    channelName\n" +
        "    channelUrl\n" +
        "    invitationsCount\n" +
        "    coverUrl\n" +
        "    customType\n" +
        "  }\n" +
        "  myNetworkInfo @include(if: ${"$"}isNetworkInContestNeeded) {\n" +
        "    __typename\n" +
        "    ...NetworkInfoFragment\n" +
        "  }\n" +
        "  maxAllowedTeams\n" +
        "  winnerBreakup(limit: 1) {\n" +
        "    __typename\n" +
        "    prizeDisplayText\n" +
        "  }\n" +
        "  prizeAmount {\n" +
        "    __typename\n" +
        "    amount\n" +
        "    symbol\n" +
        "  }\n" +
        "  isFreeEntry\n" +
        "  ... on Contest @include(if: ${"$"}isLoggedIn) {\n" +
        "    effectiveEntryFee {\n" +
        "      __typename\n" +
        "      amount\n" +
        "    }\n" +
        "  }\n" +
        "  match {\n" +
        "    __typename\n" +
        "    id\n" +
        "    status\n" +
        "  }\n" +
        "  tour {\n" +
        "    __typename\n" +
        "    id\n" +
        "    name\n" +
        "  }\n" +
        "  site\n" +
        "  ... on Contest @include(if: ${"$"}isJoined) {\n" +
        "    joinedTeamsCount\n" +
        "    hasJoined @include(if: ${"$"}isJoined)\n" +
        "  }\n" +
        "  myTeams @include(if: ${"$"}isJoined) {\n" +
        "    __typename\n" +
        "    id\n" +
        "  }\n" +
        "}"

    /**
     * Parses one Contest object. Non-null scalars are forced with !!, enum strings go through
     * safeValueOf, nested objects go to their own invoke through readObject, and id goes through
     * readCustomType. Lists are read item by item and then mapped with it!!: a null list stays
     * null, but a null item inside it throws. Any null in a required slot, for example a response
     * without inviteCode, throws NullPointerException and no ContestItem is built.
     */
    operator fun invoke(reader: ResponseReader): ContestItem {
      return ContestItem(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          contestName = reader.readString(RESPONSE_FIELDS[1]),
          contestCategory = ContestCategory.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!),
          contestType = reader.readString(RESPONSE_FIELDS[3])!!,
          contestSize = reader.readInt(RESPONSE_FIELDS[4])!!.toInt(),
          currentSize = reader.readInt(RESPONSE_FIELDS[5])!!.toInt(),
          explanation = reader.readString(RESPONSE_FIELDS[6]),
          currentPrizeAmount = reader.readObject(RESPONSE_FIELDS[7]) {
            // The readObject result is kept as is because currentPrizeAmount is nullable; entryFee
            // below adds !! because its slot is required.
            CurrentPrizeAmount.invoke(it) },
          currentPrizeDisplayText = reader.readString(RESPONSE_FIELDS[8]),
          actualContestSize = reader.readInt(RESPONSE_FIELDS[9]),
          entryFee = reader.readObject(RESPONSE_FIELDS[10]) { EntryFee.invoke(it) }!!,
          id = reader.readCustomType(RESPONSE_FIELDS[11] as ResponseField.CustomTypeField),
          inviteCode = reader.readString(RESPONSE_FIELDS[12])!!,
          isInfiniteEntry = reader.readBoolean(RESPONSE_FIELDS[13])!!,
          isPartnerContest = reader.readBoolean(RESPONSE_FIELDS[14]),
          isGuaranteed = reader.readBoolean(RESPONSE_FIELDS[15])!!,
          isMultipleEntry = reader.readBoolean(RESPONSE_FIELDS[16])!!,
          prizeDisplayText = reader.readString(RESPONSE_FIELDS[17]),
          numberOfWinners = reader.readInt(RESPONSE_FIELDS[18])!!.toInt(),
          winnerPercent = reader.readInt(RESPONSE_FIELDS[19])!!.toInt(),
          behaviour = reader.readString(RESPONSE_FIELDS[20])?.let({
            // let runs Behaviour.safeValueOf only when a behaviour string is present.
            Behaviour.safeValueOf(it) }),
          invitationsInfo = reader.readObject(RESPONSE_FIELDS[21]) {
            // invitationsInfo and myNetworkInfo are nullable because the fragment selects them
            // only under their @include variables.
            InvitationsInfo.invoke(it) },
          myNetworkInfo = reader.readObject(RESPONSE_FIELDS[22]) { MyNetworkInfo.invoke(it) },
          maxAllowedTeams = reader.readInt(RESPONSE_FIELDS[23]),
          winnerBreakup = reader.readList(RESPONSE_FIELDS[24]) { listItemReader ->
            listItemReader.readObject { WinnerBreakup.invoke(it) } }?.map { it!! },
          prizeAmount = reader.readObject(RESPONSE_FIELDS[25]) { PrizeAmount.invoke(it) }!!,
          isFreeEntry = reader.readBoolean(RESPONSE_FIELDS[26])!!,
          match = reader.readObject(RESPONSE_FIELDS[27]) { Match.invoke(it) }!!,
          tour = reader.readObject(RESPONSE_FIELDS[28]) { Tour.invoke(it) }!!,
          site = reader.readString(RESPONSE_FIELDS[29])!!,
          myTeams = reader.readList(RESPONSE_FIELDS[30]) { listItemReader ->
            listItemReader.readObject { MyTeam.invoke(it) } }?.map { it!! },
          effectiveEntryFee = reader.readObject(RESPONSE_FIELDS[31]) {
            // effectiveEntryFee, joinedTeamsCount and hasJoined are kept nullable. In the fragment
            // text they sit under @include on $isLoggedIn or $isJoined.
            EffectiveEntryFee.invoke(it) },
          joinedTeamsCount = reader.readInt(RESPONSE_FIELDS[32]),
          hasJoined = reader.readBoolean(RESPONSE_FIELDS[33])
      )
    }

    /**
     * Gives callers a ResponseFieldMapper<ContestItem> that delegates each parse to the operator
     * invoke above.
     */
    fun Mapper(): ResponseFieldMapper<ContestItem> {
      return ResponseFieldMapper { invoke(it) }
    }
  }
}
