package com.alralin.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * The nested classes parse and write the response objects. Each one's field order lives in its own
 * RESPONSE_FIELDS.
 */
class PaymentSectionsQuery : Query<PaymentSectionsQuery.Data, PaymentSectionsQuery.Data, Operation.Variables> {
  class Health2(
    val __typename: String,
    val disablePayment: Boolean?,
    val message: String,
    val icon: Icon3?,
    val textColor: String,
    val backgroundColor: String
  ) {
    /**
     * Builds a fresh marshaller over the current values. Writes follow RESPONSE_FIELDS order.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeBoolean(RESPONSE_FIELDS[1], disablePayment)
          writer.writeString(RESPONSE_FIELDS[2], message)
          // A null icon writes null for the field, and no nested marshaller is created.
          writer.writeObject(RESPONSE_FIELDS[3], icon?.marshaller())
          writer.writeString(RESPONSE_FIELDS[4], textColor)
          writer.writeString(RESPONSE_FIELDS[5], backgroundColor)
        }
      }
    }
    companion object {
      /**
       * Indices into this array are shared by marshal and invoke, so reordering an entry shifts
       * which field each call reads and writes. The fourth argument marks a field nullable; only
       * disablePayment and icon are.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
        ResponseField.forString("message", "message", null, false, null),
        ResponseField.forObject("icon", "icon", null, true, null),
        ResponseField.forString("textColor", "textColor", null, false, null),
        ResponseField.forString("backgroundColor", "backgroundColor", null, false, null)
      )
      /**
       * A null for any field flagged non-nullable fails with a NullPointerException at its !!, and
       * the whole Health2 is not built. A null disablePayment or icon passes through as null.
       */
      operator fun invoke(reader: ResponseReader): Health2 {
        // readObject calls the lambda only for a non-null icon, handing it a reader scoped to that
        // nested object.
        return Health2(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readBoolean(RESPONSE_FIELDS[1]),
          reader.readString(RESPONSE_FIELDS[2])!!,
          reader.readObject<Icon3>(RESPONSE_FIELDS[3]){ reader ->
            Icon3.invoke(
              reader
            )
          },
          reader.readString(RESPONSE_FIELDS[4])!!,
          reader.readString(RESPONSE_FIELDS[5])!!
          )
      }
    }
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Health3 has identical fields but is a separate type, so it never equals a Health2 even
      // with the same values.
      if (other !is Health2) return false
      if (__typename != other.__typename) return false
      if (disablePayment != other.disablePayment) return false
      if (message != other.message) return false
      if (icon != other.icon) return false
      if (textColor != other.textColor) return false
      if (backgroundColor != other.backgroundColor) return false
      return true
    }
    /**
     * Uses the same fields as equals, so equal objects share a hash. Nullable fields add 0 when
     * null. Int overflow wraps silently, which is harmless for hashing.
     */
    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + (disablePayment?.hashCode() ?: 0)
        result = 31 * result + message.hashCode()
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + textColor.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        return result
    }
    /**
     * Every field, including nulls, appears in the output. Any text kept in these strings will
     * show up in logs that print this object.
     */
    override fun toString(): String {
        return "Health2(__typename=$__typename, disablePayment=$disablePayment, message=$message, icon=$icon, textColor=$textColor, backgroundColor=$backgroundColor)"
    }
  }
  /**
   * Same shape and rules as Health2. Only the icon type differs, read through Icon5.
   */
  class Health3(
    val __typename: String,
    val disablePayment: Boolean?,
    val message: String,
    val icon: Icon5?,
    val textColor: String,
    val backgroundColor: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeBoolean(RESPONSE_FIELDS[1], disablePayment)
          writer.writeString(RESPONSE_FIELDS[2], message)
          writer.writeObject(RESPONSE_FIELDS[3], icon?.marshaller())
          writer.writeString(RESPONSE_FIELDS[4], textColor)
          writer.writeString(RESPONSE_FIELDS[5], backgroundColor)
        }
      }
    }
    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("disablePayment", "disablePayment", null, true, null),
        ResponseField.forString("message", "message", null, false, null),
        ResponseField.forObject("icon", "icon", null, true, null),
        ResponseField.forString("textColor", "textColor", null, false, null),
        ResponseField.forString("backgroundColor", "backgroundColor", null, false, null)
      )
      /**
       * Same null rules as Health2: a null for a non-nullable field fails at its !!, while
       * disablePayment and icon may be null.
       */
      operator fun invoke(reader: ResponseReader): Health3 {
        return Health3(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readBoolean(RESPONSE_FIELDS[1]),
          reader.readString(RESPONSE_FIELDS[2])!!,
          reader.readObject<Icon5>(RESPONSE_FIELDS[3]){ reader ->
            Icon5.invoke(
              reader
            )
          },
          reader.readString(RESPONSE_FIELDS[4])!!,
          reader.readString(RESPONSE_FIELDS[5])!!
          )
      }
    }
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Health3) return false
      if (__typename != other.__typename) return false
      if (disablePayment != other.disablePayment) return false
      if (message != other.message) return false
      if (icon != other.icon) return false
      if (textColor != other.textColor) return false
      if (backgroundColor != other.backgroundColor) return false
      return true
    }
    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + (disablePayment?.hashCode() ?: 0)
        result = 31 * result + message.hashCode()
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + textColor.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        return result
    }
    override fun toString(): String {
        return "Health3(__typename=$__typename, disablePayment=$disablePayment, message=$message, icon=$icon, textColor=$textColor, backgroundColor=$backgroundColor)"
    }
  }
  /**
   * height and width stay null when absent. No default size is substituted.
   */
  class Icon(
    val __typename: String,
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], src)
          writer.writeInt(RESPONSE_FIELDS[2], height)
          writer.writeInt(RESPONSE_FIELDS[3], width)
          writer.writeString(RESPONSE_FIELDS[4], type)
        }
      }
    }
    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null),
        ResponseField.forInt("height", "height", null, true, null),
        ResponseField.forInt("width", "width", null, true, null),
        ResponseField.forString("type", "type", null, true, null)
      )
      /**
       * src and __typename must be present, or the read fails at !!. height, width and type may be
       * null.
       */
      operator fun invoke(reader: ResponseReader): Icon {
        return Icon(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])!!,
          reader.readInt(RESPONSE_FIELDS[2]),
          reader.readInt(RESPONSE_FIELDS[3]),
          reader.readString(RESPONSE_FIELDS[4])
          )
      }
    }
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Icon) return false
      if (__typename != other.__typename) return false
      if (src != other.src) return false
      if (height != other.height) return false
      if (width != other.width) return false
      if (type != other.type) return false
      return true
    }
    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + src.hashCode()
        result = 31 * result + (height?.hashCode() ?: 0)
        result = 31 * result + (width?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }
    override fun toString(): String {
        return "Icon(__typename=$__typename, src=$src, height=$height, width=$width, type=$type)"
    }
  }
  class Icon1(
    val __typename: String,
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], src)
        }
      }
    }
    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )
      /**
       * Both fields are non-nullable, so a null for either fails at !! rather than building an
       * Icon1.
       */
      operator fun invoke(reader: ResponseReader): Icon1 {
        return Icon1(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])!!
          )
      }
    }
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Icon1) return false
      if (__typename != other.__typename) return false
      if (src != other.src) return false
      return true
    }
    /**
     * For __typename "a" (hash 97) and src "b" (hash 98), the result is 31 * 97 + 98 = 3105.
     */
    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + src.hashCode()
        return result
    }
    override fun toString(): String {
        return "Icon1(__typename=$__typename, src=$src)"
    }
  }
}
