package com.alralin.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ResponseFieldMarshaller
import com.apollographql.apollo.api.ResponseReader

/**
 * Query whose response holds a single list, paymentSections. Data serves as both the raw data type
 * and the result type.
 */
class PaymentSectionsQuery : Query<PaymentSectionsQuery.Data, PaymentSectionsQuery.Data, Operation.Variables> {

  companion object

  data class Data(
    val paymentSections: List<PaymentSection>?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      // A null paymentSections is written as a null list. Items are never null, since the element
      // type is non-null.
      return ResponseFieldMarshaller { writer ->
        writer.writeList(RESPONSE_FIELDS[0], paymentSections) { value, listItemWriter ->
          value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
        }
      }
    }

    companion object {
      /**
       * Marshaller and invoke read this field by index 0, so any added field must keep positions
       * in step. The five "Variable" arguments take their values from the operation variables of
       * the same names. paymentFlow and version are always sent as the fixed values "normal" and
       * "V2".
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
  ResponseField.forList("paymentSections", "paymentSections",
          mapOf<String, Any>(
            "merchantKey" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "merchantKey"
            ),
            "accountKey" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "accountKey"
            ),
            "customerId" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "customerId"
            ),
            "checksum" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "checksum"
            ),
            "base64Request" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "base64Request"
            ),
            "paymentFlow" to "normal",
            "version" to "V2"
          ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // A null list stays null, but a null element inside it makes it!! throw. The whole parse
        // then fails rather than skipping that section.
        return Data(reader.readList<PaymentSection>(RESPONSE_FIELDS[0]) { reader ->
          reader.readObject<PaymentSection> { reader ->
            PaymentSection(reader)
          }
        }?.map { it!! })
      }
    }
  }

  data class Expiry(
    val __typename: String,
    val year: String,
    val month: String,
    val isExpired: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], year)
        writer.writeString(RESPONSE_FIELDS[2], month)
        writer.writeBoolean(RESPONSE_FIELDS[3], isExpired)
      }
    }

    companion object {
      /**
       * The array position is the index each field is written and read with. All four fields are
       * declared non-null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
  ResponseField.forString("__typename", "__typename", null, false,
          null),
  ResponseField.forString("year", "year", null, false, null),
        ResponseField.forString("month", "month", null, false,
        null),
  ResponseField.forBoolean("isExpired", "isExpired", null, false,
          null)
      )

      operator fun invoke(reader: ResponseReader): Expiry {
        // Each !! throws NullPointerException if its field is absent or null. A partial expiry
        // therefore fails the parse instead of getting defaults. Year and month stay strings and
        // are not parsed as numbers.
        return Expiry(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1])!!, reader.readString(RESPONSE_FIELDS[2])!!, reader.readBoolean(RESPONSE_FIELDS[3])!!)
      }
    }
  }

  data class Health(
    val __typename: String,
    val disablePayment: Boolean?,
    val message: String,
    val icon: Icon1?,
    val textColor: String,
    val backgroundColor: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeBoolean(RESPONSE_FIELDS[1], disablePayment)
        writer.writeString(RESPONSE_FIELDS[2], message)
        writer.writeObject(RESPONSE_FIELDS[3], icon?.marshaller())
        writer.writeString(RESPONSE_FIELDS[4], textColor)
        writer.writeString(RESPONSE_FIELDS[5], backgroundColor)
      }
    }

    companion object {
      /**
       * Only disablePayment and icon are nullable. The other four are required and read with !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
  ResponseField.forString("__typename", "__typename", null, false,
          null),
  ResponseField.forBoolean("disablePayment", "disablePayment", null, true,
          null),
  ResponseField.forString("message", "message", null, false, null),
        ResponseField.forObject("icon", "icon", null, true,
        null),
  ResponseField.forString("textColor", "textColor", null, false,
          null),
        ResponseField.forString("backgroundColor", "backgroundColor", null, false,
        null)
      )

      operator fun invoke(reader: ResponseReader): Health {
        // disablePayment is read without !!, so null means the flag was not sent. Icon is built
        // only when the object is present.
        return Health(reader.readString(RESPONSE_FIELDS[0])!!, reader.readBoolean(RESPONSE_FIELDS[1]), reader.readString(RESPONSE_FIELDS[2])!!, reader.readObject<Icon1>(RESPONSE_FIELDS[3]) { reader ->
          Icon1(reader)
        }, reader.readString(RESPONSE_FIELDS[4])!!, reader.readString(RESPONSE_FIELDS[5])!!)
      }
    }
  }

  /**
   * Same fields, order and nullability as Health. Only the icon type differs: Icon2 instead of
   * Icon1.
   */
  data class Health1(
    val __typename: String,
    val disablePayment: Boolean?,
    val message: String,
    val icon: Icon2?,
    val textColor: String,
    val backgroundColor: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeBoolean(RESPONSE_FIELDS[1], disablePayment)
        writer.writeString(RESPONSE_FIELDS[2], message)
        writer.writeObject(RESPONSE_FIELDS[3], icon?.marshaller())
        writer.writeString(RESPONSE_FIELDS[4], textColor)
        writer.writeString(RESPONSE_FIELDS[5], backgroundColor)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
  ResponseField.forString("__typename", "__typename", null, false, null)
,
        ResponseField.forBoolean("disablePayment", "disablePayment", null, true,
        null),
  ResponseField.forString("message", "message", null, false, null),
        ResponseField.forObject("icon", "icon", null, true, null),
        ResponseField.forString("textColor", "textColor", null, false, null),
        ResponseField.forString("backgroundColor", "backgroundColor", null,
                false, null)
      )

      operator fun invoke(reader: ResponseReader): Health1 {
        return Health1(reader.readString(RESPONSE_FIELDS[0])!!, reader.readBoolean(RESPONSE_FIELDS[1]), reader.readString(RESPONSE_FIELDS[2])!!, reader.readObject<Icon2>(RESPONSE_FIELDS[3]) { reader ->
          Icon2(reader)
        }, reader.readString(RESPONSE_FIELDS[4])!!, reader.readString(RESPONSE_FIELDS[5])!!)
      }
    }
  }

}
