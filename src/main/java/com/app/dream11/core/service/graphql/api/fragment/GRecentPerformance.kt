/*
 * Maps one GraphQL fragment, a page of recent matches, between Apollo's
 * ResponseReader/ResponseWriter and immutable Kotlin data classes. Each class's companion invoke
 * reads its fields in the order of its private RESPONSE_FIELDS array and calls the nested classes'
 * invoke for object and list fields, so a whole tree is built top-down from GRecentPerformance to
 * Edge, then to Tour, Squad, Flag and BestUserTeam. Each marshaller writes the same fields back in
 * the same order. The array indices used in invoke and marshal must stay aligned with each array.
 * Required fields are unwrapped with !!, so a null where the schema promises a value throws during
 * parsing.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as Marshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import java.util.Date

/**
 * The root model; the default __typename matters only when code builds an instance directly,
 * because invoke always passes the value it read.
 */
data class GRecentPerformance (
  val __typename: String = "PaginatedRecentMatches",
  val edges: List<Edge>?
) {
  companion object {
    /**
     * Reads the fragment from the current response object; RESPONSE_FIELDS[0] and [1] are
     * __typename and edges, in that order.
     */
    fun invoke(reader: ResponseReader): com.app.dream11.core.service.graphql.api.fragment.GRecentPerformance {
      // __typename is declared non-null in RESPONSE_FIELDS, so a missing value throws
      // NullPointerException here.
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // readList yields null when the edges field itself is null; each element is parsed as an
      // object by Edge.invoke.
      val edges = reader.readList<Edge>(RESPONSE_FIELDS[1]) {
        it.readObject<Edge> {
          Edge.invoke(it)
        }
      }
      // edges?.map keeps a null list as null and an empty list as empty, but a null element inside
      // a present list throws on it!!.
      return GRecentPerformance(
        __typename = __typename,
        edges = edges?.map { it!! }
      )
    }

    /**
     * Wraps invoke in a ResponseFieldMapper for Apollo APIs that expect a mapper; every call
     * returns a new anonymous instance that holds no state.
     */
    fun Mapper(): ResponseFieldMapper<com.app.dream11.core.service.graphql.api.fragment.GRecentPerformance> {
      return object : ResponseFieldMapper<com.app.dream11.core.service.graphql.api.fragment.GRecentPerformance> {
        override fun map(responseReader: ResponseReader): com.app.dream11.core.service.graphql.api.fragment.GRecentPerformance = invoke(responseReader)
      }
    }

    /**
     * The fragment text sent with queries; its selection set must match the fields listed in the
     * RESPONSE_FIELDS arrays below, or reads will look for keys the server never returns.
     */
    val FRAGMENT_DEFINITION: String = "fragment GRecentPerformance on PaginatedRecentMatches {\n" +
            "  __typename\n" +
            "  edges {\n" +
            "    __typename\n" +
            "    id\n" +
            "    tour {\n" +
            "      __typename\n" +
            "      id\n" +
            "    }\n" +
            "    name\n" +
            "    startTime\n" +
            "    userTeamsCount\n" +
            "    dreamTeamPoints\n" +
            "    roundResult\n" +
            "    slug\n" +
            "    displayName\n" +
            "    squads {\n" +
            "      __typename\n" +
            "      flag {\n" +
            "        __typename\n" +
            "        src\n" +
            "      }\n" +
            "      shortName\n" +
            "    }\n" +
            "    bestUserTeam {\n" +
            "      __typename\n" +
            "      id\n" +
            "      totalPoints\n" +
            "    }\n" +
            "  }\n" +
            "}"

    /**
     * The fifth forString/forList argument marks nullability: __typename is required (false) and
     * edges may be null (true), which is why invoke unwraps only the former.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("edges", "edges", null, true, null))
  }

  /**
   * Returns a marshaller that captures this instance and serializes it back through a
   * ResponseWriter, the inverse of invoke.
   */
  fun marshaller(): Marshaller {
    return object : Marshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@GRecentPerformance.__typename)
        writer.writeList(RESPONSE_FIELDS[1], this@GRecentPerformance.edges) { value: List<Edge>?, listItemWriter: ResponseWriter.ListItemWriter ->
          if (value != null)            for (_item in value) {
            listItemWriter.writeObject(_item.marshaller())
          }
        }
      }
    }
  }

  /**
   * One recent match; tour and dreamTeamPoints are the only nullable fields, and every other field
   * is unwrapped with !! in invoke.
   */
  data class Edge (
    val __typename: String = "RecentMatch",
    val id: Int,
    val tour: Tour?,
    val name: String,
    val startTime: Date,
    val userTeamsCount: Int,
    val dreamTeamPoints: Double?,
    val roundResult: String,
    val slug: String,
    val displayName: String,
    val squads: List<Squad>,
    val bestUserTeam: BestUserTeam
  ) {
    companion object {
      /**
       * Reads twelve fields by index; the index passed to each reader call must point at the entry
       * in RESPONSE_FIELDS with the matching type, or the cast on the custom field fails.
       */
      fun invoke(reader: ResponseReader): Edge {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val tour = reader.readObject<Tour>(RESPONSE_FIELDS[2]) {
          Tour.invoke(it)
        }
        val name = reader.readString(RESPONSE_FIELDS[3])!!
        // The cast to CustomTypeField is valid only because index 4 was built with forCustomType;
        // the conversion to Date goes through the adapter the Apollo client has for
        // CustomType.DATE.
        val startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
        val userTeamsCount = reader.readInt(RESPONSE_FIELDS[5])!!
        // No !! here, since dreamTeamPoints is declared nullable, so a null score stays null.
        val dreamTeamPoints = reader.readDouble(RESPONSE_FIELDS[6])
        val roundResult = reader.readString(RESPONSE_FIELDS[7])!!
        val slug = reader.readString(RESPONSE_FIELDS[8])!!
        val displayName = reader.readString(RESPONSE_FIELDS[9])!!
        // squads is required: a null list throws at squads!! in the constructor call below, as
        // does any null element.
        val squads = reader.readList<Squad>(RESPONSE_FIELDS[10]) {
          it.readObject<Squad> {
            Squad.invoke(it)
          }
        }
        // bestUserTeam is a required object, so a null value throws here instead of producing an
        // Edge without it.
        val bestUserTeam = reader.readObject<BestUserTeam>(RESPONSE_FIELDS[11]) {
          BestUserTeam.invoke(it)
        }!!
        return Edge(
          __typename = __typename,
          id = id,
          tour = tour,
          name = name,
          startTime = startTime,
          userTeamsCount = userTeamsCount,
          dreamTeamPoints = dreamTeamPoints,
          roundResult = roundResult,
          slug = slug,
          displayName = displayName,
          squads = squads!!.map { it!! },
          bestUserTeam = bestUserTeam
        )
      }

      fun Mapper(): ResponseFieldMapper<Edge> {
        return object : ResponseFieldMapper<Edge> {
          override fun map(responseReader: ResponseReader): Edge = invoke(responseReader)
        }
      }

      /**
       * Order defines the index contract for invoke and marshaller: 0 __typename through 11
       * bestUserTeam.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forObject("tour", "tour", null, true, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
          ResponseField.forInt("userTeamsCount", "userTeamsCount", null, false, null),
          ResponseField.forDouble("dreamTeamPoints", "dreamTeamPoints", null, true, null),
          ResponseField.forString("roundResult", "roundResult", null, false, null),
          ResponseField.forString("slug", "slug", null, false, null),
          ResponseField.forString("displayName", "displayName", null, false, null),
          ResponseField.forList("squads", "squads", null, false, null),
          ResponseField.forObject("bestUserTeam", "bestUserTeam", null, false, null))
    }

    /**
     * Writes the fields in the same index order that invoke reads them.
     */
    fun marshaller(): Marshaller {
      return object : Marshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@Edge.__typename)
          writer.writeInt(RESPONSE_FIELDS[1], this@Edge.id)
          // When tour is null, the safe call passes null instead of a marshaller.
          writer.writeObject(RESPONSE_FIELDS[2], this@Edge.tour?.marshaller())
          writer.writeString(RESPONSE_FIELDS[3], this@Edge.name)
          // Same cast as in invoke; Date is serialized by the DATE custom type adapter.
          writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, this@Edge.startTime)
          writer.writeInt(RESPONSE_FIELDS[5], this@Edge.userTeamsCount)
          writer.writeDouble(RESPONSE_FIELDS[6], this@Edge.dreamTeamPoints)
          writer.writeString(RESPONSE_FIELDS[7], this@Edge.roundResult)
          writer.writeString(RESPONSE_FIELDS[8], this@Edge.slug)
          writer.writeString(RESPONSE_FIELDS[9], this@Edge.displayName)
          // squads is non-null in the model, so the null check in this lambda only satisfies the
          // writer's nullable list parameter.
          writer.writeList(RESPONSE_FIELDS[10], this@Edge.squads) { value: List<Squad>?, listItemWriter: ResponseWriter.ListItemWriter ->
            if (value != null)              for (_item in value) {
              listItemWriter.writeObject(_item.marshaller())
            }
          }
          // bestUserTeam is non-null, so its marshaller is always passed.
          writer.writeObject(RESPONSE_FIELDS[11], this@Edge.bestUserTeam.marshaller())
        }
      }
    }
  }

  /**
   * Tour carries only its type name and id; both are required and unwrapped with !!.
   */
  data class Tour (
    val __typename: String = "BasicTour",
    val id: Int
  ) {
    companion object {
      /**
       * Reads __typename then id; a null id throws NullPointerException.
       */
      fun invoke(reader: ResponseReader): Tour {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        return Tour(
          __typename = __typename,
          id = id
        )
      }

      fun Mapper(): ResponseFieldMapper<Tour> {
        return object : ResponseFieldMapper<Tour> {
          override fun map(responseReader: ResponseReader): Tour = invoke(responseReader)
        }
      }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null))
    }

    fun marshaller(): Marshaller {
      return object : Marshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@Tour.__typename)
          writer.writeInt(RESPONSE_FIELDS[1], this@Tour.id)
        }
      }
    }
  }

  /**
   * A squad holds a list of Flag objects, read as a list although the fragment text selects flag
   * like a single object.
   */
  data class Squad (
    val __typename: String = "BasicSquad",
    val flag: List<Flag>,
    val shortName: String
  ) {
    companion object {
      fun invoke(reader: ResponseReader): Squad {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // A null flag list throws at flag!! below, and so does a null element inside it.
        val flag = reader.readList<Flag>(RESPONSE_FIELDS[1]) {
          it.readObject<Flag> {
            Flag.invoke(it)
          }
        }
        // shortName is required, so a missing value throws here.
        val shortName = reader.readString(RESPONSE_FIELDS[2])!!
        return Squad(
          __typename = __typename,
          flag = flag!!.map { it!! },
          shortName = shortName
        )
      }

      fun Mapper(): ResponseFieldMapper<Squad> {
        return object : ResponseFieldMapper<Squad> {
          override fun map(responseReader: ResponseReader): Squad = invoke(responseReader)
        }
      }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("flag", "flag", null, false, null),
          ResponseField.forString("shortName", "shortName", null, false, null))
    }

    /**
     * Writes __typename, then each flag through its own marshaller, then shortName, matching the
     * read order.
     */
    fun marshaller(): Marshaller {
      return object : Marshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@Squad.__typename)
          writer.writeList(RESPONSE_FIELDS[1], this@Squad.flag) { value: List<Flag>?, listItemWriter: ResponseWriter.ListItemWriter ->
            if (value != null)              for (_item in value) {
              listItemWriter.writeObject(_item.marshaller())
            }
          }
          writer.writeString(RESPONSE_FIELDS[2], this@Squad.shortName)
        }
      }
    }
  }

  /**
   * Flag holds a single required src string alongside its type name.
   */
  data class Flag (
    val __typename: String = "Artwork",
    val src: String
  ) {
    companion object {
      /**
       * Both fields are required; either being null throws NullPointerException.
       */
      fun invoke(reader: ResponseReader): Flag {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Flag(
          __typename = __typename,
          src = src
        )
      }

      fun Mapper(): ResponseFieldMapper<Flag> {
        return object : ResponseFieldMapper<Flag> {
          override fun map(responseReader: ResponseReader): Flag = invoke(responseReader)
        }
      }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null))
    }

    fun marshaller(): Marshaller {
      return object : Marshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@Flag.__typename)
          writer.writeString(RESPONSE_FIELDS[1], this@Flag.src)
        }
      }
    }
  }

  /**
   * The user's best team for the match, with a required id and a required totalPoints score.
   */
  data class BestUserTeam (
    val __typename: String = "UserTeamPoints",
    val id: Int,
    val totalPoints: Double
  ) {
    companion object {
      fun invoke(reader: ResponseReader): BestUserTeam {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        // totalPoints is required here, unlike the nullable dreamTeamPoints on Edge, so a null
        // score throws.
        val totalPoints = reader.readDouble(RESPONSE_FIELDS[2])!!
        return BestUserTeam(
          __typename = __typename,
          id = id,
          totalPoints = totalPoints
        )
      }

      fun Mapper(): ResponseFieldMapper<BestUserTeam> {
        return object : ResponseFieldMapper<BestUserTeam> {
          override fun map(responseReader: ResponseReader): BestUserTeam = invoke(responseReader)
        }
      }

      /**
       * Index 2 is forDouble, so readDouble and writeDouble must use that same index.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forDouble("totalPoints", "totalPoints", null, false, null))
    }

    /**
     * Writes the three fields in the order invoke reads them.
     */
    fun marshaller(): Marshaller {
      return object : Marshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], this@BestUserTeam.__typename)
          writer.writeInt(RESPONSE_FIELDS[1], this@BestUserTeam.id)
          writer.writeDouble(RESPONSE_FIELDS[2], this@BestUserTeam.totalPoints)
        }
      }
    }
  }
}
