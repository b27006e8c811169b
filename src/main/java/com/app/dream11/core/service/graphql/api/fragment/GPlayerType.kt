/*
 * Holds a player type with its id, short and full names, and the minimum and maximum number
 * allowed per team, and converts it to and from an Apollo GraphQL response. The companion's field
 * array drives both directions: the marshaller writes each property to the field at the same
 * index, and invoke reads them back by those indexes, so array positions and properties must stay
 * aligned.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class GPlayerType(
  val __typename: String = "PlayerType",
  val id: Int,
  val shortName: String,
  val name: String,
  val minPerTeam: Int,
  val maxPerTeam: Int
) {
  /**
   * Nothing is written until Apollo calls the returned marshaller with a writer.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer: ResponseWriter ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeInt(RESPONSE_FIELDS[1], id)
    writer.writeString(RESPONSE_FIELDS[2], shortName)
    writer.writeString(RESPONSE_FIELDS[3], name)
    writer.writeInt(RESPONSE_FIELDS[4], minPerTeam)
    writer.writeInt(RESPONSE_FIELDS[5], maxPerTeam)
  }

  companion object {
    /**
     * All six fields are declared non-null (fourth argument false).
     */
    private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("shortName", "shortName", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forInt("minPerTeam", "minPerTeam", null, false, null),
        ResponseField.forInt("maxPerTeam", "maxPerTeam", null, false, null)
    )

    /**
     * Query text listing the fields this type reads and writes.
     */
    val FRAGMENT_DEFINITION: String = "fragment GPlayerType on PlayerType {\n" +
            "  __typename\n" +
            "  id\n" +
            "  shortName\n" +
            "  name\n" +
            "  minPerTeam\n" +
            "  maxPerTeam\n" +
            "  shortName\n" +
            "}"

    /**
     * Every read is forced with !!, so a null or missing field throws instead of producing a
     * partial object.
     */
    operator fun invoke(reader: ResponseReader): GPlayerType =
        GPlayerType(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            id = reader.readInt(RESPONSE_FIELDS[1])!!.toInt(),
            shortName = reader.readString(RESPONSE_FIELDS[2])!!,
            name = reader.readString(RESPONSE_FIELDS[3])!!,
            minPerTeam = reader.readInt(RESPONSE_FIELDS[4])!!.toInt(),
            maxPerTeam = reader.readInt(RESPONSE_FIELDS[5])!!.toInt()
      )

    /**
     * Wraps invoke so Apollo can build this type from a reader while parsing a response.
     */
    fun Mapper(): ResponseFieldMapper<GPlayerType> = ResponseFieldMapper {
        responseReader -> invoke(responseReader)
    }
  }
}
