package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ResponseFieldMarshaller
import com.apollographql.apollo.api.ResponseReader

class PaymentSectionsQuery : Query {
  companion object

  class Type(
    val __typename: String,
    val name: String,
    val pattern: String,
    val validLength: List<Int>,
    val cvvLength: List<Int>,
    val artwork: List<Artwork>
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this.name)
        writer.writeString(RESPONSE_FIELDS[2], this.pattern)
        writer.writeList(RESPONSE_FIELDS[3], this.validLength) { listItems, listItemWriter ->
          listItems?.forEach {
            listItemWriter.writeInt(it)
          }
        }
        writer.writeList(RESPONSE_FIELDS[4], this.cvvLength) { listItems, listItemWriter ->
          listItems?.forEach {
            listItemWriter.writeInt(it)
          }
        }
        writer.writeList(RESPONSE_FIELDS[5], this.artwork) { listItems, listItemWriter ->
          listItems?.forEach {
            listItemWriter.writeObject(it.marshaller())
          }
        }
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Type) return false
      if (this.__typename != other.__typename) return false
      if (this.name != other.name) return false
      if (this.pattern != other.pattern) return false
      // Lists compare by content and order, so [15, 16] does not equal [16, 15].
      if (this.validLength != other.validLength) return false
      if (this.cvvLength != other.cvvLength) return false
      if (this.artwork != other.artwork) return false
      return true
    }

    /**
     * Fields are folded in the same order equals checks them, so equal instances hash alike. The
     * 31 multiplier makes order matter, so swapping name and pattern changes the result.
     */
    override fun hashCode(): Int {
      var result = this.__typename.hashCode()
      result = 31 * result + this.name.hashCode()
      result = 31 * result + this.pattern.hashCode()
      result = 31 * result + this.validLength.hashCode()
      result = 31 * result + this.cvvLength.hashCode()
      result = 31 * result + this.artwork.hashCode()
      return result
    }

    override fun toString(): String = "Type(__typename=$__typename, name=$name, pattern=$pattern, validLength=$validLength, cvvLength=$cvvLength, artwork=$artwork)"

    companion object {
      /**
       * Indexes 0 to 5 here are shared by marshaller and invoke. Reordering or inserting an entry
       * shifts both and pairs values with the wrong field. Every entry is marked non-optional.
       */
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("name", "name", null, false, null), ResponseField.forString("pattern", "pattern", null, false, null), ResponseField.forList("validLength", "validLength", null, false, null), ResponseField.forList("cvvLength", "cvvLength", null, false, null), ResponseField.forList("artwork", "artwork", null, false, null))

      /**
       * A missing field or a null list element throws NullPointerException through the !! calls,
       * so partial data never produces a Type.
       */
      operator fun invoke(reader: ResponseReader): Type = Type(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          name = reader.readString(RESPONSE_FIELDS[1])!!,
          pattern = reader.readString(RESPONSE_FIELDS[2])!!,
          validLength = reader.readList(RESPONSE_FIELDS[3]) { it.readInt() }!!.map { it!! },
          cvvLength = reader.readList(RESPONSE_FIELDS[4]) { it.readInt() }!!.map { it!! },
          artwork = reader.readList(RESPONSE_FIELDS[5]) { listItemReader ->
            listItemReader.readObject { Artwork.invoke(it) }
          }!!.map { it!! }
      )
    }
  }
}
