package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class PaymentSectionsQuery : Query {

  data class AsUPIDetails(
    val __typename: String,
    val name: String,
    val code: String,
    val artwork: Artwork3?,
    val appName: String?,
    val vpa: String?,
    val errorMessage: String?,
    val isAvailable: Boolean?,
    val promotionText: String?,
    val health: Health2?
  ) {
    /**
     * Writes fields in the same index order invoke reads them. A null artwork or health is still
     * written, as a null object, rather than being skipped.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], name)
      it.writeString(RESPONSE_FIELDS[2], code)
      it.writeObject(RESPONSE_FIELDS[3], artwork?.marshaller())
      it.writeString(RESPONSE_FIELDS[4], appName)
      it.writeString(RESPONSE_FIELDS[5], vpa)
      it.writeString(RESPONSE_FIELDS[6], errorMessage)
      it.writeBoolean(RESPONSE_FIELDS[7], isAvailable)
      it.writeString(RESPONSE_FIELDS[8], promotionText)
      it.writeObject(RESPONSE_FIELDS[9], health?.marshaller())
    }

    companion object {
      /**
       * Position in this array is what ties writing to reading: the marshaller and invoke both
       * address fields by index, so inserting a field means shifting every later index in both.
       * The fourth argument marks a field optional, and only the first three fields are required.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("code", "code", null, false, null),
        ResponseField.forObject("artwork", "artwork", null, true, null),
        ResponseField.forString("appName", "appName", null, true, null),
        ResponseField.forString("vpa", "vpa", null, true, null),
        ResponseField.forString("errorMessage", "errorMessage", null, true, null),
        ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
        ResponseField.forString("promotionText", "promotionText", null, true, null),
        ResponseField.forObject("health", "health", null, true, null)
      )

      // Reads the UPI details from a response; __typename, name and code must be present.
      operator fun invoke(reader: ResponseReader): AsUPIDetails {
        // The !! makes a missing required field throw a NullPointerException instead of yielding a
        // partly filled object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val name = reader.readString(RESPONSE_FIELDS[1])!!
        val code = reader.readString(RESPONSE_FIELDS[2])!!
        // The lambda's reader shadows the outer one and reads the nested artwork object;
        // readObject yields null when artwork is absent.
        val artwork = reader.readObject<Artwork3>(RESPONSE_FIELDS[3]) { reader ->
          Artwork3.invoke(reader)
        }

        val appName = reader.readString(RESPONSE_FIELDS[4])
        val vpa = reader.readString(RESPONSE_FIELDS[5])
        val errorMessage = reader.readString(RESPONSE_FIELDS[6])
        // Kept as Boolean?, so an absent value stays null and is not collapsed to false.
        val isAvailable = reader.readBoolean(RESPONSE_FIELDS[7])
        val promotionText = reader.readString(RESPONSE_FIELDS[8])
        val health = reader.readObject<Health2>(RESPONSE_FIELDS[9]) { reader ->
          Health2.invoke(reader)
        }

        return AsUPIDetails(
          __typename = __typename,
          name = name,
          code = code,
          artwork = artwork,
          appName = appName,
          vpa = vpa,
          errorMessage = errorMessage,
          isAvailable = isAvailable,
          promotionText = promotionText,
          health = health
        )
      }
    }
  }

  data class AsWalletDetails(
    val __typename: String,
    val name: String,
    val code: String,
    val artwork: Artwork2?,
    val isLinkable: Boolean?,
    val isRechargeable: Boolean?,
    val errorMessage: String?,
    val isAvailable: Boolean?,
    val promotionText: String?,
    val health: Health1?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], name)
      it.writeString(RESPONSE_FIELDS[2], code)
      it.writeObject(RESPONSE_FIELDS[3], artwork?.marshaller())
      it.writeBoolean(RESPONSE_FIELDS[4], isLinkable)
      it.writeBoolean(RESPONSE_FIELDS[5], isRechargeable)
      it.writeString(RESPONSE_FIELDS[6], errorMessage)
      it.writeBoolean(RESPONSE_FIELDS[7], isAvailable)
      it.writeString(RESPONSE_FIELDS[8], promotionText)
      it.writeObject(RESPONSE_FIELDS[9], health?.marshaller())
    }

    companion object {
      /**
       * This array matches the AsUPIDetails layout except at positions 4 and 5, which here hold
       * the two wallet booleans. The arrays are separate, so the same index can mean a different
       * field in the other class.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("code", "code", null, false, null),
        ResponseField.forObject("artwork", "artwork", null, true, null),
        ResponseField.forBoolean("isLinkable", "isLinkable", null, true, null),
        ResponseField.forBoolean("isRechargeable", "isRechargeable", null, true, null),
        ResponseField.forString("errorMessage", "errorMessage", null, true, null),
        ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
        ResponseField.forString("promotionText", "promotionText", null, true, null),
        ResponseField.forObject("health", "health", null, true, null)
      )

      // Reads the wallet details from a response; __typename, name and code must be present.
      operator fun invoke(reader: ResponseReader): AsWalletDetails {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val name = reader.readString(RESPONSE_FIELDS[1])!!
        val code = reader.readString(RESPONSE_FIELDS[2])!!
        val artwork = reader.readObject<Artwork2>(RESPONSE_FIELDS[3]) { reader ->
          Artwork2.invoke(reader)
        }

        // Both flags stay nullable, so callers must handle null as well as true and false.
        val isLinkable = reader.readBoolean(RESPONSE_FIELDS[4])
        val isRechargeable = reader.readBoolean(RESPONSE_FIELDS[5])
        val errorMessage = reader.readString(RESPONSE_FIELDS[6])
        val isAvailable = reader.readBoolean(RESPONSE_FIELDS[7])
        val promotionText = reader.readString(RESPONSE_FIELDS[8])
        val health = reader.readObject<Health1>(RESPONSE_FIELDS[9]) { reader ->
          Health1.invoke(reader)
        }

        return AsWalletDetails(
          __typename = __typename,
          name = name,
          code = code,
          artwork = artwork,
          isLinkable = isLinkable,
          isRechargeable = isRechargeable,
          errorMessage = errorMessage,
          isAvailable = isAvailable,
          promotionText = promotionText,
          health = health
        )
      }
    }
  }

  companion object
}
