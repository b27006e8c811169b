package com.alralin.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ResponseFieldMarshaller
import com.apollographql.apollo.api.ResponseReader

data class PaymentSectionsQuery(
  val merchantKey: String,
  val accountKey: String,
  val customerId: String,
  val checksum: String,
  val base64Request: String
) : Query<PaymentSectionsQuery.Data, PaymentSectionsQuery.Data, Operation.Variables> {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PaymentSectionsQuery) return false
    if (merchantKey != other.merchantKey) return false
    if (accountKey != other.accountKey) return false
    if (customerId != other.customerId) return false
    if (checksum != other.checksum) return false
    if (base64Request != other.base64Request) return false
    return true
  }

  /**
   * Folds the same five fields that equals compares, so equal queries hash alike. None are
   * nullable, so no null checks are needed.
   */
  override fun hashCode(): Int {
    var result = merchantKey.hashCode()
    result = 31 * result + accountKey.hashCode()
    result = 31 * result + customerId.hashCode()
    result = 31 * result + checksum.hashCode()
    result = 31 * result + base64Request.hashCode()
    return result
  }

  override fun operationId(): String =
      "c98b53fc6f20c18106522bcaceef743d1f3f4b3b624727da2e577c6702d8629c"

  override fun toString(): String =
      "PaymentSectionsQuery(merchantKey=$merchantKey, accountKey=$accountKey, customerId=$customerId, checksum=$checksum, base64Request=$base64Request)"

  /**
   * Data serves as both the raw and the wrapped type, so it is returned as is.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Action(
    val __typename: String,
    val type: String,
    val displayName: String?,
    val icon: Icon4?,
    val isAvailable: Boolean?,
    val errorMessage: String?,
    val promotionText: String?
  ) {
    /**
     * Each write must use the RESPONSE_FIELDS entry with the same index that invoke reads.
     * Reordering the array means updating both.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], type)
      writer.writeString(RESPONSE_FIELDS[2], displayName)
      // A null icon passes a null marshaller, so the field is written as null.
      writer.writeObject(RESPONSE_FIELDS[3], icon?.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[4], isAvailable)
      writer.writeString(RESPONSE_FIELDS[5], errorMessage)
      writer.writeString(RESPONSE_FIELDS[6], promotionText)
    }

    companion object {
      /**
       * The fourth argument marks a field as optional. Only __typename and type are required, and
       * they match the non-null properties.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("type", "type", null, false, null),
          ResponseField.forString("displayName", "displayName", null, true, null),
          ResponseField.forObject("icon", "icon", null, true, null),
          ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
          ResponseField.forString("errorMessage", "errorMessage", null, true, null),
          ResponseField.forString("promotionText", "promotionText", null, true, null)
          )

      /**
       * Reads go by the same indices as RESPONSE_FIELDS. __typename and type are declared
       * non-optional there, so a null from the reader fails here with a NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): Action = Action(reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])!!, reader.readString(RESPONSE_FIELDS[2]),
          reader.readObject<Icon4>(RESPONSE_FIELDS[3]) { reader ->
            Icon4(reader)
          }, reader.readBoolean(RESPONSE_FIELDS[4]), reader.readString(RESPONSE_FIELDS[5]),
          reader.readString(RESPONSE_FIELDS[6]))
    }
  }

  data class Artwork(
    val __typename: String,
    val src: String,
    val height: Int?,
    val width: Int?,
    val type: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
      writer.writeInt(RESPONSE_FIELDS[2], height)
      writer.writeInt(RESPONSE_FIELDS[3], width)
      writer.writeString(RESPONSE_FIELDS[4], type)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null),
          ResponseField.forInt("height", "height", null, true, null),
          ResponseField.forInt("width", "width", null, true, null),
          ResponseField.forString("type", "type", null, true, null)
          )

      /**
       * src is required like __typename, so it is unwrapped with !!. height, width and type may
       * stay null.
       */
      operator fun invoke(reader: ResponseReader): Artwork = Artwork(reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])!!, reader.readInt(RESPONSE_FIELDS[2]),
          reader.readInt(RESPONSE_FIELDS[3]), reader.readString(RESPONSE_FIELDS[4]))
    }
  }

  companion object
}
