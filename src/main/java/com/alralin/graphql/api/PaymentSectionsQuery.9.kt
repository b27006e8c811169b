package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ResponseFieldMarshaller
import com.apollographql.apollo.api.ResponseReader
import com.alralin.graphql.type.PaymentInstrumentTypes
import com.alralin.graphql.type.ViewType

class PaymentSectionsQuery : Query {
  companion object

  data class PaymentSection(
    val __typename: String,
    val title: String,
    val paymentTypes: List<PaymentType>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], title)
        // When paymentTypes is null the forEach is skipped, so no items are written for the list.
        writer.writeList(RESPONSE_FIELDS[2], paymentTypes) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }
      }
    }

    companion object {
      /**
       * Indices 0 to 2 here must stay in step with the marshaller and invoke above and below.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("title", "title", null, false, null),
        ResponseField.forList("paymentTypes", "paymentTypes", null, true, null)
      )

      /**
       * Builds a PaymentSection from one response object; title and __typename must be present,
       * while paymentTypes may be missing.
       */
      operator fun invoke(reader: ResponseReader): PaymentSection {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val title = reader.readString(RESPONSE_FIELDS[1])!!
        val paymentTypes = reader.readList<PaymentType>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<PaymentType> { reader ->
            PaymentType(reader)
          }
        }?.map {
          // A null element inside a present list throws here, so a parsed list never holds nulls;
          // only the whole list may be absent.
          it!!
        }
        return PaymentSection(
          __typename = __typename,
          title = title,
          paymentTypes = paymentTypes
        )
      }
    }
  }

  data class PaymentType(
    val __typename: String,
    val type: PaymentInstrumentTypes,
    val displayName: String,
    val description: String?,
    val icon: Icon,
    val isAvailable: Boolean,
    val errorMessage: String?,
    val promotionText: String?,
    val options: List<Option>?,
    val actions: List<Action>?,
    val health: Health3?,
    val viewType: ViewType?,
    val numberOfOptionsToDisplay: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], type.rawValue)
        writer.writeString(RESPONSE_FIELDS[2], displayName)
        writer.writeString(RESPONSE_FIELDS[3], description)
        writer.writeObject(RESPONSE_FIELDS[4], icon.marshaller())
        writer.writeBoolean(RESPONSE_FIELDS[5], isAvailable)
        writer.writeString(RESPONSE_FIELDS[6], errorMessage)
        writer.writeString(RESPONSE_FIELDS[7], promotionText)
        writer.writeList(RESPONSE_FIELDS[8], options) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }
        writer.writeList(RESPONSE_FIELDS[9], actions) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }
        // A null health is written as a null object for the field, not skipped.
        writer.writeObject(RESPONSE_FIELDS[10], health?.marshaller())
        writer.writeString(RESPONSE_FIELDS[11], viewType?.rawValue)
        writer.writeInt(RESPONSE_FIELDS[12], numberOfOptionsToDisplay)
      }
    }

    companion object {
      /**
       * The marshaller and invoke both reach fields by index into this array, so inserting or
       * reordering an entry means shifting every RESPONSE_FIELDS[n] reference. Entries marked
       * non-nullable (false) are the ones read with !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("type", "type", null, false, null),
        ResponseField.forString("displayName", "displayName", null, false, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forObject("icon", "icon", null, false, null),
        ResponseField.forBoolean("isAvailable", "isAvailable", null, false, null),
        ResponseField.forString("errorMessage", "errorMessage", null, true, null),
        ResponseField.forString("promotionText", "promotionText", null, true, null),
        ResponseField.forList("options", "options", null, true, null),
        ResponseField.forList("actions", "actions", null, true, null),
        ResponseField.forObject("health", "health", null, true, null),
        ResponseField.forEnum("viewType", "viewType", null, true, null),
        ResponseField.forInt("numberOfOptionsToDisplay", "numberOfOptionsToDisplay", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): PaymentType {
        // Required fields use !!, so a missing __typename, type, displayName, icon or isAvailable
        // throws NullPointerException rather than producing a partial PaymentType.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val type = reader.readString(RESPONSE_FIELDS[1])!!
        // The type string is required (read with !!) before being mapped to
        // PaymentInstrumentTypes; the marshaller writes it back through rawValue.
        val typeSafeValueOf = PaymentInstrumentTypes.safeValueOf(type)
        val displayName = reader.readString(RESPONSE_FIELDS[2])!!
        val description = reader.readString(RESPONSE_FIELDS[3])
        val icon = reader.readObject<Icon>(RESPONSE_FIELDS[4]) { reader ->
          Icon(reader)
        }!!
        val isAvailable = reader.readBoolean(RESPONSE_FIELDS[5])!!
        val errorMessage = reader.readString(RESPONSE_FIELDS[6])
        val promotionText = reader.readString(RESPONSE_FIELDS[7])
        val options = reader.readList<Option>(RESPONSE_FIELDS[8]) { reader ->
          reader.readObject<Option> { reader ->
            Option(reader)
          }
        }?.map {
          // Same rule as actions below: the options list may be null, but none of its items may
          // be.
          it!!
        }
        val actions = reader.readList<Action>(RESPONSE_FIELDS[9]) { reader ->
          reader.readObject<Action> { reader ->
            Action(reader)
          }
        }?.map {
          it!!
        }
        val health = reader.readObject<Health3>(RESPONSE_FIELDS[10]) { reader ->
          Health3(reader)
        }
        val viewType = reader.readString(RESPONSE_FIELDS[11])
        // safeValueOf is only called on a non-null string; an absent viewType stays null instead
        // of being mapped.
        val viewTypeSafeValueOf = if (viewType ==
            null) {
          null
        } else {
          ViewType.safeValueOf(viewType)
        }
        return PaymentType(
          __typename = __typename,
          type = typeSafeValueOf,
          displayName = displayName,
          description = description,
          icon = icon,
          isAvailable = isAvailable,
          errorMessage = errorMessage,
          promotionText = promotionText,
          options = options,
          actions = actions,
          health = health,
          viewType = viewTypeSafeValueOf,
          numberOfOptionsToDisplay = reader.readInt(RESPONSE_FIELDS[12])
        )
      }
    }
  }
}
