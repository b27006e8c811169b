/*
 * Models a GraphQL PlayerRole fragment as an immutable value and converts it to and from Apollo
 * response data. Reading goes through the companion invoke, which pulls each field from a
 * ResponseReader by its position in RESPONSE_FIELDS. Writing goes through marshaller, which emits
 * the same fields in the same order. Nested Artwork items follow the same pattern with their own
 * field table, so each table must stay aligned index by index with its reads, its writes and the
 * fragment text.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
data class GPlayerRole(
  val __typename: String = "PlayerRole",
  val id: Int,
  val pointMultiplier: Double,
  val shortName: String,
  val name: String,
  val artwork: List<Artwork>,
  val color: String
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0] as ResponseField, __typename)
    writer.writeInt(RESPONSE_FIELDS[1], id)
    writer.writeDouble(RESPONSE_FIELDS[2], pointMultiplier)
    writer.writeString(RESPONSE_FIELDS[3] as ResponseField, shortName)
    writer.writeString(RESPONSE_FIELDS[4] as ResponseField, name)
    // Each Artwork is written as a nested object through its own marshaller, so its fields appear
    // under the artwork key in list order.
    writer.writeList(RESPONSE_FIELDS[5], artwork, { list, listItemWriter ->
      list?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
    })
    writer.writeString(RESPONSE_FIELDS[6] as ResponseField, color)
  }

  data class Artwork(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0] as ResponseField, __typename)
      writer.writeString(RESPONSE_FIELDS[1] as ResponseField, src)
    }

    companion object {
      /**
       * Index 0 is __typename and index 1 is src, matching the reads in invoke and the writes in
       * marshaller; both fields are declared non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Both strings are forced with !!, so a missing value throws a NullPointerException instead
       * of producing an Artwork with absent data.
       */
      operator fun invoke(reader: ResponseReader): Artwork = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0] as ResponseField)!!
        val src = readString(RESPONSE_FIELDS[1] as ResponseField)!!
        Artwork(
          __typename = __typename,
          src = src
        )
      }

      fun Mapper(): ResponseFieldMapper<Artwork> = ResponseFieldMapper.Companion.invoke { responseReader ->
        Artwork.invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * Position here sets the read and write order, from 0 for __typename to 6 for color; the false
     * flag marks every field as non-optional.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forDouble("pointMultiplier", "pointMultiplier", null, false, null),
        ResponseField.forString("shortName", "shortName", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forList("artwork", "artwork", null, false, null),
        ResponseField.forString("color", "color", null, false, null)
    )

    operator fun invoke(reader: ResponseReader): GPlayerRole = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0] as ResponseField)!!
      // The !! makes a missing id throw rather than fall back to a default.
      val id = readInt(RESPONSE_FIELDS[1])!!.toInt()
      val pointMultiplier = readDouble(RESPONSE_FIELDS[2])!!.toDouble()
      val shortName = readString(RESPONSE_FIELDS[3] as ResponseField)!!
      val name = readString(RESPONSE_FIELDS[4] as ResponseField)!!
      // Each element is read as a nested Artwork object. The outer !! rejects a missing list, and
      // map { it!! } rejects any null element, so an empty list passes but a list holding one
      // object and one null throws.
      val artwork = readList(RESPONSE_FIELDS[5]) { reader1 ->
        reader1.readObject { reader -> Artwork.invoke(reader) }
      }!!.map { it!! }
      val color = readString(RESPONSE_FIELDS[6] as ResponseField)!!
      GPlayerRole(
        __typename = __typename,
        id = id,
        pointMultiplier = pointMultiplier,
        shortName = shortName,
        name = name,
        artwork = artwork,
        color = color
      )
    }

    /**
     * Wraps invoke in a ResponseFieldMapper, the form that Apollo's parsing calls accept.
     */
    fun Mapper(): ResponseFieldMapper<GPlayerRole> =
        ResponseFieldMapper.Companion.invoke { responseReader -> GPlayerRole.invoke(responseReader) }

    fun getFRAGMENT_DEFINITION(): String = FRAGMENT_DEFINITION

    /**
     * The selection here must name the same fields as RESPONSE_FIELDS, including the nested
     * artwork fields; otherwise invoke asks for fields the response does not contain and fails on
     * !!.
     */
    private const val FRAGMENT_DEFINITION: String = "fragment GPlayerRole on PlayerRole {\n"+
      "  __typename\n"+
      "  id\n"+
      "  pointMultiplier\n"+
      "  shortName\n"+
      "  name\n"+
      "  artwork {\n"+
      "    __typename\n"+
      "    src\n"+
      "  }\n"+
      "  color\n"+
      "}"
  }
}
