/*
 * Converts one GraphQL response object of the RecentCommonMatch fragment into an immutable Kotlin
 * value tree, and writes that tree back out through Apollo's field writer. The companion invoke
 * reads each field by its RESPONSE_FIELDS entry and hands nested objects to the invoke of the
 * matching nested class. The nested classes read Squad (with its Flag list), the two team
 * summaries (each with a best team) and Tour in the same way. marshaller walks the same tree in
 * the other direction, with each nested class writing through its own marshaller and private field
 * table. FRAGMENT_DEFINITION holds the query text, and its selections must stay in step with every
 * field table here.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.type.CustomType
import java.util.Date

/**
 * Every property is non-null. The __typename default applies only when an instance is built by
 * hand, because invoke always passes the value it reads from the response.
 */
data class GRecentCommonMatch(
    val __typename: String = "RecentCommonMatch",
    val id: Int,
    val name: String,
    val startTime: Date,
    val slug: String,
    val displayName: String,
    val squads: List<Squad>,
    val roundResult: String,
    val youTeamSummary: YouTeamSummary,
    val oppTeamSummary: OppTeamSummary,
    val tour: Tour
) {
  /**
   * The returned lambda runs later, when Apollo hands it a writer. Each write uses the
   * RESPONSE_FIELDS entry at the same index as the matching read in invoke, so moving an entry in
   * that array changes both paths.
   */
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      // The cast works only because entry 3 is built with forCustomType. If entries are reordered
      // so that another field type sits at index 3, the cast fails at runtime.
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, startTime)
      writer.writeString(RESPONSE_FIELDS[4], slug)
      writer.writeString(RESPONSE_FIELDS[5], displayName)
      // The lambda gets the list back, and each Squad is written as a nested object through its
      // own marshaller. An empty list writes an empty list.
      writer.writeList(RESPONSE_FIELDS[6], squads) { value, listItemWriter ->
        value?.forEach{ listItemWriter.writeObject(it.marshaller()) }
      }
      writer.writeString(RESPONSE_FIELDS[7], roundResult)
      // Both summaries and the tour are written with their own nested field tables, not with the
      // indexes of this class.
      writer.writeObject(RESPONSE_FIELDS[8], youTeamSummary.marshaller())
      writer.writeObject(RESPONSE_FIELDS[9], oppTeamSummary.marshaller())
      writer.writeObject(RESPONSE_FIELDS[10], tour.marshaller())
    }
  }

  /**
   * Squad uses its own RESPONSE_FIELDS, so indexes 0–2 here have nothing to do with the outer
   * class's indexes 0–2.
   */
  data class Squad(
    val __typename: String = "BasicSquad",
    val flag: List<com.app.dream11.core.service.graphql.api.fragment.GRecentCommonMatch.Flag>,
    val shortName: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeList(RESPONSE_FIELDS[1], flag) { value, listItemWriter ->
          value?.forEach{ listItemWriter.writeObject(it.marshaller()) }
        }
        writer.writeString(RESPONSE_FIELDS[2], shortName)
      }
    }

    companion object {
      /**
       * Entries are non-optional because the fourth argument is false. Index order is shared by
       * invoke and marshaller below.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("flag", "flag", null, false, null),
        ResponseField.forString("shortName", "shortName", null, false, null)
      )

      /**
       * Any field that comes back null raises a NullPointerException at its !! and aborts parsing
       * of the whole enclosing object.
       */
      operator fun invoke(reader: ResponseReader): Squad {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // readList yields List<Flag?>, and the map with !! narrows it to List<Flag>. A null
        // element throws, while an empty array gives an empty list.
        val flag = reader.readList(RESPONSE_FIELDS[1]) { listItemReader ->
          listItemReader.readObject { Flag.invoke(it) }
        }!!.map { it!! }
        val shortName = reader.readString(RESPONSE_FIELDS[2])!!
        return Squad(__typename, flag, shortName)
      }

      /**
       * Mapper wraps invoke so it can be passed wherever Apollo expects a ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<Squad> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * BestUserTeam1 has the same fields as BestUserTeam but is a separate type, used only by
   * OppTeamSummary. A value of one cannot be assigned to the other even with identical contents.
   */
  data class BestUserTeam1(
    val __typename: String = "UserTeamPoints",
    val id: Int,
    val totalPoints: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        // totalPoints is a Double, so fractional values such as 52.5 round-trip unchanged.
        writer.writeDouble(RESPONSE_FIELDS[2], totalPoints)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forDouble("totalPoints", "totalPoints", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): BestUserTeam1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val totalPoints = reader.readDouble(RESPONSE_FIELDS[2])!!
        return BestUserTeam1(__typename, id, totalPoints)
      }

      fun Mapper(): ResponseFieldMapper<BestUserTeam1> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * YouTeamSummary and OppTeamSummary have the same field layout. They differ only in the
   * best-team type: this one holds BestUserTeam.
   */
  data class YouTeamSummary(
    val __typename: String = "UserRoundTeamSummary",
    val displayName: String,
    val teamsCount: Int,
    val bestUserTeam: BestUserTeam
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], displayName)
        writer.writeInt(RESPONSE_FIELDS[2], teamsCount)
        // The nested object is produced by BestUserTeam.marshaller and written under the
        // bestUserTeam key.
        writer.writeObject(RESPONSE_FIELDS[3], bestUserTeam.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("displayName", "displayName", null, false, null),
        ResponseField.forInt("teamsCount", "teamsCount", null, false, null),
        ResponseField.forObject("bestUserTeam", "bestUserTeam", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): YouTeamSummary {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val displayName = reader.readString(RESPONSE_FIELDS[1])!!
        val teamsCount = reader.readInt(RESPONSE_FIELDS[2])!!
        // readObject hands the lambda a reader scoped to the bestUserTeam object, so
        // BestUserTeam.invoke resolves its own index 0–2 entries inside it.
        val bestUserTeam = reader.readObject(RESPONSE_FIELDS[3]) { BestUserTeam.invoke(it) }!!
        return YouTeamSummary(__typename, displayName, teamsCount, bestUserTeam)
      }

      fun Mapper(): ResponseFieldMapper<YouTeamSummary> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Tour carries only the type name and id.
   */
  data class Tour(
    val __typename: String = "BasicTour",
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
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null)
      )

      /**
       * Both fields are required, so a null id throws at its !!.
       */
      operator fun invoke(reader: ResponseReader): Tour {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        return Tour(__typename, id)
      }

      fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Flag holds the src string from the flag selection of a squad.
   */
  data class Flag(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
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
       * A Flag is built only from a non-null src. A missing src throws here and fails the whole
       * squads list.
       */
      operator fun invoke(reader: ResponseReader): Flag {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Flag(__typename, src)
      }

      fun Mapper(): ResponseFieldMapper<Flag> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * OppTeamSummary mirrors YouTeamSummary field for field, but its bestUserTeam is read and
   * written as BestUserTeam1.
   */
  data class OppTeamSummary(
    val __typename: String = "UserRoundTeamSummary",
    val displayName: String,
    val teamsCount: Int,
    val bestUserTeam: BestUserTeam1
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], displayName)
        writer.writeInt(RESPONSE_FIELDS[2], teamsCount)
        writer.writeObject(RESPONSE_FIELDS[3], bestUserTeam.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("displayName", "displayName", null, false, null),
        ResponseField.forInt("teamsCount", "teamsCount", null, false, null),
        ResponseField.forObject("bestUserTeam", "bestUserTeam", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): OppTeamSummary {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val displayName = reader.readString(RESPONSE_FIELDS[1])!!
        val teamsCount = reader.readInt(RESPONSE_FIELDS[2])!!
        // This must call BestUserTeam1.invoke, not BestUserTeam.invoke, to produce the type the
        // constructor parameter declares.
        val bestUserTeam = reader.readObject(RESPONSE_FIELDS[3]) { BestUserTeam1.invoke(it) }!!
        return OppTeamSummary(__typename, displayName, teamsCount, bestUserTeam)
      }

      fun Mapper(): ResponseFieldMapper<OppTeamSummary> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * BestUserTeam is the best-team type used only by YouTeamSummary.
   */
  data class BestUserTeam(
    val __typename: String = "UserTeamPoints",
    val id: Int,
    val totalPoints: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeDouble(RESPONSE_FIELDS[2], totalPoints)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forDouble("totalPoints", "totalPoints", null, false, null)
      )

      /**
       * Reads follow index order 0, 1, 2 to match the table above.
       */
      operator fun invoke(reader: ResponseReader): BestUserTeam {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val totalPoints = reader.readDouble(RESPONSE_FIELDS[2])!!
        return BestUserTeam(__typename, id, totalPoints)
      }

      fun Mapper(): ResponseFieldMapper<BestUserTeam> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  companion object {
    /**
     * This text lists exactly the fields the RESPONSE_FIELDS tables read. If a field is added here
     * without a table entry, it is ignored. If a table entry is added without a selection here,
     * its value arrives null and the !! throws.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment GRecentCommonMatch on RecentCommonMatch {\n" +
        "  __typename\n" +
        "  id\n" +
        "  name\n" +
        "  startTime\n" +
        "  slug\n" +
        "  displayName\n" +
        "  squads {\n" +
        "    __typename\n" +
        "    flag {\n" +
        "      __typename\n" +
        "      src\n" +
        "    }\n" +
        "    shortName\n" +
        "  }\n" +
        "  roundResult\n" +
        "  youTeamSummary {\n" +
        "    __typename\n" +
        "    displayName\n" +
        "    teamsCount\n" +
        "    bestUserTeam {\n" +
        "      __typename\n" +
        "      id\n" +
        "      totalPoints\n" +
        "    }\n" +
        "  }\n" +
        "  oppTeamSummary {\n" +
        "    __typename\n" +
        "    displayName\n" +
        "    teamsCount\n" +
        "    bestUserTeam {\n" +
        "      __typename\n" +
        "      id\n" +
        "      totalPoints\n" +
        "    }\n" +
        "  }\n" +
        "  tour {\n" +
        "    __typename\n" +
        "    id\n" +
        "  }\n" +
        "}"

    /**
     * The array position is the index used by both invoke and marshaller: for example, 6 is squads
     * and 10 is tour. Every entry passes false for optional, which matches the !! on each read.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forInt("id", "id", null, false, null),
      ResponseField.forString("name", "name", null, false, null),
      ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
      ResponseField.forString("slug", "slug", null, false, null),
      ResponseField.forString("displayName", "displayName", null, false, null),
      ResponseField.forList("squads", "squads", null, false, null),
      ResponseField.forString("roundResult", "roundResult", null, false, null),
      ResponseField.forObject("youTeamSummary", "youTeamSummary", null, false, null),
      ResponseField.forObject("oppTeamSummary", "oppTeamSummary", null, false, null),
      ResponseField.forObject("tour", "tour", null, false, null)
    )

    /**
     * Each nested object is built bottom-up by its own invoke before the outer constructor runs,
     * so a failure anywhere in the tree aborts the whole GRecentCommonMatch.
     */
    operator fun invoke(reader: ResponseReader): GRecentCommonMatch {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readInt(RESPONSE_FIELDS[1])!!
      val name = reader.readString(RESPONSE_FIELDS[2])!!
      // readCustomType needs the CustomTypeField subtype, hence the same cast as in marshaller.
      // The result is a java.util.Date.
      val startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
      val slug = reader.readString(RESPONSE_FIELDS[4])!!
      val displayName = reader.readString(RESPONSE_FIELDS[5])!!
      // Same list handling as Squad's flag list. Each element becomes a Squad through
      // Squad.invoke, and a null element throws at it!!.
      val squads = reader.readList(RESPONSE_FIELDS[6]) { listItemReader ->
        listItemReader.readObject { Squad.invoke(it) }
      }!!.map { it!! }
      val roundResult = reader.readString(RESPONSE_FIELDS[7])!!
      val youTeamSummary = reader.readObject(RESPONSE_FIELDS[8]) { YouTeamSummary.invoke(it) }!!
      // The opponent summary goes through OppTeamSummary.invoke, which in turn reads its best team
      // as BestUserTeam1.
      val oppTeamSummary = reader.readObject(RESPONSE_FIELDS[9]) { OppTeamSummary.invoke(it) }!!
      val tour = reader.readObject(RESPONSE_FIELDS[10]) { Tour.invoke(it) }!!
      return GRecentCommonMatch(__typename, id, name, startTime, slug, displayName, squads,
      roundResult, youTeamSummary, oppTeamSummary, tour)
    }

    /**
     * The mapper delegates to the companion invoke above and adds no logic of its own.
     */
    fun Mapper(): ResponseFieldMapper<GRecentCommonMatch> = ResponseFieldMapper.invoke {
        invoke(it) }
  }
}
