package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import o.handleOnBackPressed
import o.remove
import o.removeCancellable

data class GPlayerRole(
  val __typename: String = "PlayerRole",
  val id: Int,
  val pointMultiplier: Double,
  val shortName: String,
  val name: String,
  val artwork: List<Artwork>,
  val color: String
) {
  fun marshaller(): removeCancellable = removeCancellable { writer ->
    writer.Instrument(RESPONSE_FIELDS[0] as ResponseField, __typename)
    writer.`$values`(RESPONSE_FIELDS[1], id)
    writer.values(RESPONSE_FIELDS[2], pointMultiplier)
    writer.Instrument(RESPONSE_FIELDS[3] as ResponseField, shortName)
    writer.Instrument(RESPONSE_FIELDS[4] as ResponseField, name)
    writer.values(RESPONSE_FIELDS[5], artwork, { list, listItemWriter ->
      list?.forEach { item -> listItemWriter.InstrumentAction(item?.marshaller()) }
    })
    writer.Instrument(RESPONSE_FIELDS[6] as ResponseField, color)
  }

  data class Artwork(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): removeCancellable = removeCancellable { writer ->
      writer.Instrument(RESPONSE_FIELDS[0] as ResponseField, __typename)
      writer.Instrument(RESPONSE_FIELDS[1] as ResponseField, src)
    }

    companion object {
      /**
       * Index 0 is __typename and 1 is src, matching the order used by marshaller and invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.valueOf_3.toString("__typename", "__typename", null, false, null),
          ResponseField.valueOf_3.toString("src", "src", null, false, null)
      )

      operator fun invoke(reader: remove): Artwork = reader.run {
        val __typename = Instrument(RESPONSE_FIELDS[0] as ResponseField)!!
        val src = Instrument(RESPONSE_FIELDS[1] as ResponseField)!!
        Artwork(
          __typename = __typename,
          src = src
        )
      }

      fun Mapper(): handleOnBackPressed<Artwork> = handleOnBackPressed.values_5.invoke { responseReader ->
        Artwork.invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * Index order is shared by marshaller and invoke, which address fields by position. Reordering
     * or inserting an entry shifts every RESPONSE_FIELDS[n] lookup, so keep it aligned with
     * FRAGMENT_DEFINITION.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.valueOf_3.toString("__typename", "__typename", null, false, null),
        ResponseField.valueOf_3.values("id", "id", null, false, null),
        ResponseField.valueOf_3.InstrumentAction("pointMultiplier", "pointMultiplier", null, false, null),
        ResponseField.valueOf_3.toString("shortName", "shortName", null, false, null),
        ResponseField.valueOf_3.toString("name", "name", null, false, null),
        ResponseField.valueOf_3.valueOf("artwork", "artwork", null, false, null),
        ResponseField.valueOf_3.toString("color", "color", null, false, null)
    )

    operator fun invoke(reader: remove): GPlayerRole = reader.run {
      // Every field is required here. Each `!!` throws NullPointerException if the response lacks
      // that field, so one missing value fails the whole role.
      val __typename = Instrument(RESPONSE_FIELDS[0] as ResponseField)!!
      val id = values(RESPONSE_FIELDS[1])!!.toInt()
      val pointMultiplier = `$values`(RESPONSE_FIELDS[2])!!.toDouble()
      val shortName = Instrument(RESPONSE_FIELDS[3] as ResponseField)!!
      val name = Instrument(RESPONSE_FIELDS[4] as ResponseField)!!
      // Each list entry is read through its own nested reader into an Artwork. A missing list
      // throws, but an empty list gives an empty artwork.
      val artwork = `$values`(RESPONSE_FIELDS[5]) { reader1 ->
        reader1.values { reader -> Artwork.invoke(reader) }
      }!!
      val color = Instrument(RESPONSE_FIELDS[6] as ResponseField)!!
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

    fun Mapper(): handleOnBackPressed<GPlayerRole> =
        handleOnBackPressed.values_5.invoke { responseReader -> GPlayerRole.invoke(responseReader) }

    fun getFRAGMENT_DEFINITION(): String = FRAGMENT_DEFINITION

    /**
     * This selection set must request the same fields that RESPONSE_FIELDS reads, including
     * __typename at both levels.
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
