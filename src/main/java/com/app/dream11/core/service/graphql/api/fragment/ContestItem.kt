package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.Behaviour
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.CustomChannelType
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import o.handleOnBackPressed
import o.remove
import o.removeCancellable

/**
 * Properties mirror the ContestItem fragment selection. The non-null ones are fields marked
 * non-nullable in RESPONSE_FIELDS, and __typename defaults to the GraphQL type name, "Contest".
 */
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
   * Returns a writer callback that emits every field in RESPONSE_FIELDS order. Required fields are
   * written directly. Optional ones, including absent nested objects, write null.
   */
  fun marshaller(): removeCancellable {
    return removeCancellable { writer ->
      writer.Instrument(RESPONSE_FIELDS[0], __typename)
      writer.Instrument(RESPONSE_FIELDS[1], contestName)
      writer.Instrument(RESPONSE_FIELDS[2], contestCategory.rawValue)
      writer.Instrument(RESPONSE_FIELDS[3], contestType)
      writer.`$values`(RESPONSE_FIELDS[4], contestSize)
      writer.`$values`(RESPONSE_FIELDS[5], currentSize)
      writer.Instrument(RESPONSE_FIELDS[6], explanation)
      // A null currentPrizeAmount passes a null marshaller, so the field is written as null rather
      // than skipped.
      writer.valueOf(RESPONSE_FIELDS[7], currentPrizeAmount?.marshaller())
      writer.Instrument(RESPONSE_FIELDS[8], currentPrizeDisplayText)
      writer.`$values`(RESPONSE_FIELDS[9], actualContestSize)
      writer.valueOf(RESPONSE_FIELDS[10], entryFee.marshaller())
      // id is a custom scalar, written through its custom type field
      writer.Instrument(RESPONSE_FIELDS[11] as ResponseField.values, id as Any?)
      writer.Instrument(RESPONSE_FIELDS[12], inviteCode)
      writer.InstrumentAction(RESPONSE_FIELDS[13], isInfiniteEntry)
      writer.InstrumentAction(RESPONSE_FIELDS[14], isPartnerContest)
      writer.InstrumentAction(RESPONSE_FIELDS[15], isGuaranteed)
      writer.InstrumentAction(RESPONSE_FIELDS[16], isMultipleEntry)
      writer.Instrument(RESPONSE_FIELDS[17], prizeDisplayText)
      writer.`$values`(RESPONSE_FIELDS[18], numberOfWinners)
      writer.`$values`(RESPONSE_FIELDS[19], winnerPercent)
      // Enums are written by rawValue, so writing back gives the same string that invoke parsed.
      writer.Instrument(RESPONSE_FIELDS[20], behaviour?.rawValue)
      writer.valueOf(RESPONSE_FIELDS[21], invitationsInfo?.marshaller())
      writer.valueOf(RESPONSE_FIELDS[22], myNetworkInfo?.marshaller())
      writer.`$values`(RESPONSE_FIELDS[23], maxAllowedTeams)
      // winnerBreakup is requested with limit 1, so the list normally holds at most one entry. A
      // null list writes null, and each element goes through its own marshaller.
      writer.values(RESPONSE_FIELDS[24], winnerBreakup) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      writer.valueOf(RESPONSE_FIELDS[25], prizeAmount.marshaller())
      writer.InstrumentAction(RESPONSE_FIELDS[26], isFreeEntry)
      writer.valueOf(RESPONSE_FIELDS[27], match.marshaller())
      writer.valueOf(RESPONSE_FIELDS[28], tour.marshaller())
      writer.Instrument(RESPONSE_FIELDS[29], site)
      // myTeams and hasJoined carry the $isJoined condition, so both are null when that variable
      // is false.
      writer.values(RESPONSE_FIELDS[30], myTeams) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      writer.valueOf(RESPONSE_FIELDS[31], effectiveEntryFee?.marshaller())
      // joinedTeamsCount sits inside the $isJoined inline fragment of the query, so it can be null
      // even for a valid Contest.
      writer.`$values`(RESPONSE_FIELDS[32], joinedTeamsCount)
      writer.InstrumentAction(RESPONSE_FIELDS[33], hasJoined)
    }
  }

  data class CurrentPrizeAmount(
    val __typename: String = "Currency",
    val amount: Double,
    val code: String,
    val symbol: String
  ) {
    fun marshaller(): removeCancellable {
      return removeCancellable { writer ->
        writer.Instrument(RESPONSE_FIELDS[0], __typename)
        writer.values(RESPONSE_FIELDS[1], amount)
        writer.Instrument(RESPONSE_FIELDS[2], code)
        writer.Instrument(RESPONSE_FIELDS[3], symbol)
      }
    }

    companion object {
      /**
       * This index order is shared by this class's marshaller and invoke, and it must stay aligned
       * with both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.valueOf_3.toString("__typename", "__typename", null, false,
          null),
          ResponseField.valueOf_3.InstrumentAction("amount", "amount", null, false, null),
          ResponseField.valueOf_3.toString("code", "code", null, false, null),
          ResponseField.valueOf_3.toString("symbol", "symbol", null, false, null)
      )

      fun invoke(reader: remove): CurrentPrizeAmount {
        // code and symbol are required here, so a response missing either one throws instead of
        // building a partial amount.
        return CurrentPrizeAmount(
            __typename = reader.Instrument(RESPONSE_FIELDS[0])!!,
            amount = reader.`$values`(RESPONSE_FIELDS[1])!!.toDouble(),
            code = reader.Instrument(RESPONSE_FIELDS[2])!!,
            symbol = reader.Instrument(RESPONSE_FIELDS[3])!!
        )
      }

      /**
       * Wraps invoke in a mapper so the parent can pass it to the reader when it reaches this
       * nested object.
       */
      fun Mapper(): handleOnBackPressed<CurrentPrizeAmount> {
        return handleOnBackPressed { invoke(it) }
      }
    }
  }

  data class WinnerBreakup(
    val __typename: String = "WinnerBreakup",
    val prizeDisplayText: String?
  ) {
    fun marshaller(): removeCancellable {
      return removeCancellable { writer ->
        writer.Instrument(RESPONSE_FIELDS[0], __typename)
        writer.Instrument(RESPONSE_FIELDS[1], prizeDisplayText)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.valueOf_3.toString("__typename", "__typename", null, false,
          null),
          ResponseField.valueOf_3.toString("prizeDisplayText", "prizeDisplayText", null,
          true, null)
      )

      /**
       * Only __typename is forced non-null. prizeDisplayText is optional and may be null inside a
       * present entry.
       */
      fun invoke(reader: remove): WinnerBreakup {
        return WinnerBreakup(
            __typename = reader.Instrument(RESPONSE_FIELDS[0])!!,
            prizeDisplayText = reader.Instrument(RESPONSE_FIELDS[1])
        )
      }

      fun Mapper(): handleOnBackPressed<WinnerBreakup> {
        return handleOnBackPressed { invoke(it) }
      }
    }
  }

  data class PrizeAmount(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String
  ) {
    fun marshaller(): removeCancellable {
      return removeCancellable { writer ->
        writer.Instrument(RESPONSE_FIELDS[0], __typename)
        writer.values(RESPONSE_FIELDS[1], amount)
        writer.Instrument(RESPONSE_FIELDS[2], symbol)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.valueOf_3.toString("__typename", "__typename", null, false,
          null),
          ResponseField.valueOf_3.InstrumentAction("amount", "amount", null, false, null),
          ResponseField.valueOf_3.toString("symbol", "symbol", null, false, null)
      )

      fun invoke(reader: remove): PrizeAmount {
        return PrizeAmount(
            __typename = reader.Instrument(RESPONSE_FIELDS[0])!!,
            amount = reader.`$values`(RESPONSE_FIELDS[1])!!.toDouble(),
            symbol = reader.Instrument(RESPONSE_FIELDS[2])!!
        )
      }

      fun Mapper(): handleOnBackPressed<PrizeAmount> {
        return handleOnBackPressed { invoke(it) }
      }
    }
  }

  data class MyTeam(
    val __typename: String = "UserTeam",
    val id: Int
  ) {
    fun marshaller(): removeCancellable {
      return removeCancellable { writer ->
        writer.Instrument(RESPONSE_FIELDS[0], __typename)
        writer.`$values`(RESPONSE_FIELDS[1], id)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.valueOf_3.toString("__typename", "__typename", null, false,
          null),
          ResponseField.valueOf_3.values("id", "id", null, false, null)
      )

      fun invoke(reader: remove): MyTeam {
        // id is read as a number and narrowed with toInt. A missing id throws before conversion.
        return MyTeam(
            __typename = reader.Instrument(RESPONSE_FIELDS[0])!!,
            id = reader.values(RESPONSE_FIELDS[1])!!.toInt()
        )
      }

      fun Mapper(): handleOnBackPressed<MyTeam> {
        return handleOnBackPressed { invoke(it) }
      }
    }
  }

  data class Tour(
    val __typename: String = "Tour",
    val id: Int,
    val name: String
  ) {
    fun marshaller(): removeCancellable {
      return removeCancellable { writer ->
        writer.Instrument(RESPONSE_FIELDS[0], __typename)
        writer.`$values`(RESPONSE_FIELDS[1], id)
        writer.Instrument(RESPONSE_FIELDS[2], name)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.valueOf_3.toString("__typename", "__typename", null, false,
          null),
          ResponseField.valueOf_3.values("id", "id", null, false, null),
          ResponseField.valueOf_3.toString("name", "name", null, false, null)
      )

      fun invoke(reader: remove): Tour {
        // id and name are both required, so a tour without either one fails the whole ContestItem.
        return Tour(
            __typename = reader.Instrument(RESPONSE_FIELDS[0])!!,
            id = reader.values(RESPONSE_FIELDS[1])!!.toInt(),
            name = reader.Instrument(RESPONSE_FIELDS[2])!!
        )
      }

      fun Mapper(): handleOnBackPressed<Tour> {
        return handleOnBackPressed { invoke(it) }
      }
    }
  }

  data class EntryFee(
    val __typename: String = "Currency",
    val amount: Double,
    val symbol: String
  ) {
    fun marshaller(): removeCancellable {
      return removeCancellable { writer ->
        writer.Instrument(RESPONSE_FIELDS[0], __typename)
        writer.values(RESPONSE_FIELDS[1], amount)
        writer.Instrument(RESPONSE_FIELDS[2], symbol)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.valueOf_3.toString("__typename", "__typename", null, false,
          null),
          ResponseField.valueOf_3.InstrumentAction("amount", "amount", null, false, null),
          ResponseField.valueOf_3.toString("symbol", "symbol", null, false, null)
      )

      fun invoke(reader: remove): EntryFee {
        return EntryFee(
            __typename = reader.Instrument(RESPONSE_FIELDS[0])!!,
            amount = reader.`$values`(RESPONSE_FIELDS[1])!!.toDouble(),
            symbol = reader.Instrument(RESPONSE_FIELDS[2])!!
        )
      }

      fun Mapper(): handleOnBackPressed<EntryFee> {
        return handleOnBackPressed { invoke(it) }
      }
    }
  }

  data class EffectiveEntryFee(
    val __typename: String = "Currency",
    val amount: Double
  ) {
    fun marshaller(): removeCancellable {
      return removeCancellable { writer ->
        writer.Instrument(RESPONSE_FIELDS[0], __typename)
        writer.values(RESPONSE_FIELDS[1], amount)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.valueOf_3.toString("__typename", "__typename", null, false,
          null),
          ResponseField.valueOf_3.InstrumentAction("amount", "amount", null, false, null)
      )

      /**
       * Only amount is selected for this Currency object, so it has no symbol, unlike EntryFee and
       * PrizeAmount.
       */
      fun invoke(reader: remove): EffectiveEntryFee {
        return EffectiveEntryFee(
            __typename = reader.Instrument(RESPONSE_FIELDS[0])!!,
            amount = reader.`$values`(RESPONSE_FIELDS[1])!!.toDouble()
        )
      }

      fun Mapper(): handleOnBackPressed<EffectiveEntryFee> {
        return handleOnBackPressed { invoke(it) }
      }
    }
  }

  data class InvitationsInfo(
    val __typename: String = "InvitationInfo",
    val channelName: String?,
    val channelUrl: String?,
    val invitationsCount: Int?,
    val coverUrl: String?,
    val customType: CustomChannelType?
  ) {
    fun marshaller(): removeCancellable {
      return removeCancellable { writer ->
        writer.Instrument(RESPONSE_FIELDS[0], __typename)
        writer.Instrument(RESPONSE_FIELDS[1], channelName)
        writer.Instrument(RESPONSE_FIELDS[2], channelUrl)
        writer.`$values`(RESPONSE_FIELDS[3], invitationsCount)
        writer.Instrument(RESPONSE_FIELDS[4], coverUrl)
        writer.Instrument(RESPONSE_FIELDS[5], customType?.rawValue)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.valueOf_3.toString("__typename", "__typename", null, false,
          null),
          ResponseField.valueOf_3.toString("channelName", "channelName", null, true, null),
          ResponseField.valueOf_3.toString("channelUrl", "channelUrl", null, true, null),
          ResponseField.valueOf_3.values("invitationsCount", "invitationsCount", null, true,
          null),
          ResponseField.valueOf_3.toString("coverUrl", "coverUrl", null, true, null),
          ResponseField.valueOf_3.Instrument("customType", "customType", null,
          true, null)
      )

      fun invoke(reader: remove): InvitationsInfo {
        return InvitationsInfo(
            __typename = reader.Instrument(RESPONSE_FIELDS[0])!!,
            channelName = reader.Instrument(RESPONSE_FIELDS[1]),
            channelUrl = reader.Instrument(RESPONSE_FIELDS[2]),
            invitationsCount = reader.values(RESPONSE_FIELDS[3]),
            coverUrl = reader.Instrument(RESPONSE_FIELDS[4]),
            customType = reader.Instrument(RESPONSE_FIELDS[5])?.let({
              // A missing customType stays null. Only a present string is converted through
              // safeValueOf.
              CustomChannelType.safeValueOf(it)
            })
        )
      }

      fun Mapper(): handleOnBackPressed<InvitationsInfo> {
        return handleOnBackPressed { invoke(it) }
      }
    }
  }

  data class MyNetworkInfo(
    val __typename: String = "MyNetworkInfo",
    val fragments: Fragments
  ) {
    fun marshaller(): removeCancellable {
      return removeCancellable { writer ->
        writer.Instrument(RESPONSE_FIELDS[0], __typename)
        // The fragment's fields go into the same writer rather than a nested object, because a
        // fragment spread has no field name of its own.
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val networkInfoFragment: NetworkInfoFragment
    ) {
      /**
       * Writes the NetworkInfoFragment fields inline at the current object level.
       */
      fun marshaller(): removeCancellable {
        return removeCancellable { writer ->
          writer.Instrument(networkInfoFragment.marshaller())
        }
      }

      companion object Companion {
        /**
         * This single entry only keys the fragment read on __typename. It names no field to be
         * written.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.valueOf_3.InstrumentAction("__typename", "__typename", null)
        )

        /**
         * The spread is read from the enclosing object's reader. networkInfoFragment is required,
         * so a null result throws.
         */
        fun invoke(reader: remove): Fragments {
          return Fragments(
              networkInfoFragment = reader.values(RESPONSE_FIELDS[0]) {
                NetworkInfoFragment.invoke(it) }!!
          )
        }

        fun Mapper(): handleOnBackPressed<Fragments> {
          return handleOnBackPressed { invoke(it) }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.valueOf_3.toString("__typename", "__typename", null, false,
          null),
          ResponseField.valueOf_3.toString("__typename", "__typename", null, false,
          null)
      )

      fun invoke(reader: remove): MyNetworkInfo {
        return MyNetworkInfo(
            __typename = reader.Instrument(RESPONSE_FIELDS[0])!!,
            // the fragment spread is read from the same reader
            fragments = Fragments.invoke(reader)
        )
      }

      fun Mapper(): handleOnBackPressed<MyNetworkInfo> {
        return handleOnBackPressed { invoke(it) }
      }
    }
  }

  data class Match(
    val __typename: String = "Match",
    val id: Int,
    val status: MatchStatus
  ) {
    /**
     * status is written by rawValue, so a read followed by a write gives back the same string.
     */
    fun marshaller(): removeCancellable {
      return removeCancellable { writer ->
        writer.Instrument(RESPONSE_FIELDS[0], __typename)
        writer.`$values`(RESPONSE_FIELDS[1], id)
        writer.Instrument(RESPONSE_FIELDS[2], status.rawValue)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.valueOf_3.toString("__typename", "__typename", null, false,
          null),
          ResponseField.valueOf_3.values("id", "id", null, false, null),
          ResponseField.valueOf_3.Instrument("status", "status", null, false, null)
      )

      /**
       * status is required and mapped through MatchStatus.safeValueOf. A missing status throws
       * before any conversion.
       */
      fun invoke(reader: remove): Match {
        return Match(
            __typename = reader.Instrument(RESPONSE_FIELDS[0])!!,
            id = reader.values(RESPONSE_FIELDS[1])!!.toInt(),
            status = MatchStatus.safeValueOf(reader.Instrument(RESPONSE_FIELDS[2])!!)
        )
      }

      fun Mapper(): handleOnBackPressed<Match> {
        return handleOnBackPressed { invoke(it) }
      }
    }
  }

  companion object {
    /**
     * marshaller and invoke both use this index order, so RESPONSE_FIELDS[n] must describe the
     * same field in both places. Inserting or reordering an entry means shifting every later index
     * in both methods. The nullable flag on each entry matches the nullability of the property it
     * feeds.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.valueOf_3.toString("__typename", "__typename", null, false,
        null),
        ResponseField.valueOf_3.toString("contestName", "contestName", null, true, null),
        ResponseField.valueOf_3.Instrument("contestCategory", "contestCategory", null,
        false, null),
        ResponseField.valueOf_3.toString("contestType", "contestType", null, false,
        null),
        ResponseField.valueOf_3.values("contestSize", "contestSize", null, false, null),
        ResponseField.valueOf_3.values("currentSize", "currentSize", null, false, null),
        ResponseField.valueOf_3.toString("explanation", "explanation", null, true, null),
        ResponseField.valueOf_3.`HaptikSDK$a`("currentPrizeAmount", "currentPrizeAmount",
        null, true, null),
        ResponseField.valueOf_3.toString("currentPrizeDisplayText",
        "currentPrizeDisplayText", null, true, null),
        ResponseField.valueOf_3.values("actualContestSize", "actualContestSize", null,
        true, null),
        ResponseField.valueOf_3.`HaptikSDK$a`("entryFee", "entryFee", null, false, null),
        ResponseField.valueOf_3.InstrumentAction("id", "id", null, true,
        CustomType.ID, null),
        ResponseField.valueOf_3.toString("inviteCode", "inviteCode", null, false, null),
        ResponseField.valueOf_3.`$values`("isInfiniteEntry", "isInfiniteEntry", null,
        false, null),
        ResponseField.valueOf_3.`$values`("isPartnerContest", "isPartnerContest", null,
        true, null),
        ResponseField.valueOf_3.`$values`("isGuaranteed", "isGuaranteed", null, false, null),
        ResponseField.valueOf_3.`$values`("isMultipleEntry", "isMultipleEntry", null,
        false, null),
        ResponseField.valueOf_3.toString("prizeDisplayText", "prizeDisplayText", null,
        true, null),
        ResponseField.valueOf_3.values("numberOfWinners", "numberOfWinners", null,
        false, null),
        ResponseField.valueOf_3.values("winnerPercent", "winnerPercent", null, false, null),
        ResponseField.valueOf_3.Instrument("behaviour", "behaviour", null, true, null),
        ResponseField.valueOf_3.`HaptikSDK$a`("invitationsInfo", "invitationsInfo", null,
        true, listOf(ResponseField.valueOf.Instrument.valueOf("isInvitationInfoNeeded",
        false))),
        ResponseField.valueOf_3.`HaptikSDK$a`("myNetworkInfo", "myNetworkInfo", null,
        true, listOf(ResponseField.valueOf.Instrument.valueOf("isNetworkInContestNeeded",
        false))),
        ResponseField.valueOf_3.values("maxAllowedTeams", "maxAllowedTeams", null,
        true, null),
        ResponseField.valueOf_3.valueOf("winnerBreakup", "winnerBreakup",
        mapOf("limit" to "1"),
        true, null),
        ResponseField.valueOf_3.`HaptikSDK$a`("prizeAmount", "prizeAmount", null, false, null),
        ResponseField.valueOf_3.`$values`("isFreeEntry", "isFreeEntry", null, false, null),
        ResponseField.valueOf_3.`HaptikSDK$a`("match", "match", null, false, null),
        ResponseField.valueOf_3.`HaptikSDK$a`("tour", "tour", null, false, null),
        ResponseField.valueOf_3.toString("site", "site", null, false, null),
        ResponseField.valueOf_3.valueOf("myTeams", "myTeams", null, true,
        listOf(ResponseField.valueOf.Instrument.valueOf("isJoined",
        false))),
        ResponseField.valueOf_3.`HaptikSDK$a`("effectiveEntryFee", "effectiveEntryFee",
        null, true, null),
        ResponseField.valueOf_3.values("joinedTeamsCount", "joinedTeamsCount", null,
        true, null),
        ResponseField.valueOf_3.`$values`("hasJoined", "hasJoined", null, true,
        listOf(ResponseField.valueOf.Instrument.valueOf("isJoined",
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
     * Builds a ContestItem from one Contest object in the response. Each !! throws
     * NullPointerException when a required field is missing, so a partial response fails the whole
     * item instead of yielding defaults. List fields map each element with !!: a null entry
     * throws, while a null list stays null.
     */
    fun invoke(reader: remove): ContestItem {
      return ContestItem(
          __typename = reader.Instrument(RESPONSE_FIELDS[0])!!,
          contestName = reader.Instrument(RESPONSE_FIELDS[1]),
          contestCategory = ContestCategory.safeValueOf(reader.Instrument(RESPONSE_FIELDS[2])!!),
          contestType = reader.Instrument(RESPONSE_FIELDS[3])!!,
          contestSize = reader.values(RESPONSE_FIELDS[4])!!.toInt(),
          currentSize = reader.values(RESPONSE_FIELDS[5])!!.toInt(),
          explanation = reader.Instrument(RESPONSE_FIELDS[6]),
          currentPrizeAmount = reader.Instrument(RESPONSE_FIELDS[7]) {
            // The lambda runs only for a present object, so an absent currentPrizeAmount stays
            // null without a nested read.
            CurrentPrizeAmount.invoke(it) },
          currentPrizeDisplayText = reader.Instrument(RESPONSE_FIELDS[8]),
          actualContestSize = reader.values(RESPONSE_FIELDS[9]),
          entryFee = reader.Instrument(RESPONSE_FIELDS[10]) { EntryFee.invoke(it) }!!,
          id = reader.Instrument(RESPONSE_FIELDS[11] as ResponseField.values),
          inviteCode = reader.Instrument(RESPONSE_FIELDS[12])!!,
          isInfiniteEntry = reader.InstrumentAction(RESPONSE_FIELDS[13])!!,
          isPartnerContest = reader.InstrumentAction(RESPONSE_FIELDS[14]),
          isGuaranteed = reader.InstrumentAction(RESPONSE_FIELDS[15])!!,
          isMultipleEntry = reader.InstrumentAction(RESPONSE_FIELDS[16])!!,
          prizeDisplayText = reader.Instrument(RESPONSE_FIELDS[17]),
          numberOfWinners = reader.values(RESPONSE_FIELDS[18])!!.toInt(),
          winnerPercent = reader.values(RESPONSE_FIELDS[19])!!.toInt(),
          behaviour = reader.Instrument(RESPONSE_FIELDS[20])?.let({
            // A missing behaviour stays null. Only a present string is converted through
            // Behaviour.safeValueOf.
            Behaviour.safeValueOf(it) }),
          invitationsInfo = reader.Instrument(RESPONSE_FIELDS[21]) {
            // Null whenever $isInvitationInfoNeeded is false, since this field carries that
            // include condition.
            InvitationsInfo.invoke(it) },
          myNetworkInfo = reader.Instrument(RESPONSE_FIELDS[22]) { MyNetworkInfo.invoke(it) },
          maxAllowedTeams = reader.values(RESPONSE_FIELDS[23]),
          winnerBreakup = reader.`$values`(RESPONSE_FIELDS[24]) { listItemReader ->
            listItemReader.readObject { WinnerBreakup.invoke(it) } }?.map { it!! },
          prizeAmount = reader.Instrument(RESPONSE_FIELDS[25]) { PrizeAmount.invoke(it) }!!,
          isFreeEntry = reader.InstrumentAction(RESPONSE_FIELDS[26])!!,
          match = reader.Instrument(RESPONSE_FIELDS[27]) { Match.invoke(it) }!!,
          tour = reader.Instrument(RESPONSE_FIELDS[28]) { Tour.invoke(it) }!!,
          site = reader.Instrument(RESPONSE_FIELDS[29])!!,
          myTeams = reader.`$values`(RESPONSE_FIELDS[30]) { listItemReader ->
            listItemReader.readObject { MyTeam.invoke(it) } }?.map { it!! },
          effectiveEntryFee = reader.Instrument(RESPONSE_FIELDS[31]) {
            // effectiveEntryFee is selected only under $isLoggedIn in the query, so it is null for
            // requests with that variable false.
            EffectiveEntryFee.invoke(it) },
          joinedTeamsCount = reader.values(RESPONSE_FIELDS[32]),
          hasJoined = reader.InstrumentAction(RESPONSE_FIELDS[33])
      )
    }

    /**
     * Exposes invoke as a mapper, so this fragment can be read from within a larger response.
     */
    fun Mapper(): handleOnBackPressed<ContestItem> {
      return handleOnBackPressed { invoke(it) }
    }
  }
}
