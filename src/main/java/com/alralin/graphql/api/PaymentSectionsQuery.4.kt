package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.alralin.graphql.type.BankType
import com.alralin.graphql.type.CardCategory

class PaymentSectionsQuery: Query<PaymentSectionsQuery.Data, PaymentSectionsQuery.Data, PaymentSectionsQuery.Variables> {
  /**
   * Card details
   */
  data class AsCardDetails (
    val __typename: kotlin.String,
    /**
     * Represents the card number
     */
    val cardNumber: kotlin.String,
    /**
     * Represents the card category
     */
    val category: CardCategory,
    /**
     * Represents the token of the card
     */
    val token: kotlin.String,
    /**
     * Expiry of the card
     */
    val expiry: Expiry,
    /**
     * Represents the card issuer name
     */
    val issuer: kotlin.String?,
    val type: Type,
    /**
     * Represents the nick name
     */
    val nickname: kotlin.String?,
    /**
     * Represents the name on card
     */
    val nameOnCard: kotlin.String?,
    /**
     * Represents the availabilty of the card. `true` if card is available else `false`
     */
    val isAvailable: kotlin.Boolean?,
    val errorMessage: kotlin.String?,
    /**
     * Represents the offer for the card
     */
    val promotionText: kotlin.String?,
    val health: Health?
  ) {
    /**
     * Writes the fields back in the same indexed layout that `invoke` reads, so a card can
     * round-trip through a writer.
     */
    fun marshaller(): ResponseFieldMarshaller {
      val action = ResponseFieldMarshaller.invoke { writer -> 
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], cardNumber)
        // Enums are written as their raw string because the field is declared with `forEnum`,
        // which has no dedicated writer.
        writer.writeString(RESPONSE_FIELDS[2], category.rawValue)
        writer.writeString(RESPONSE_FIELDS[3], token)
        writer.writeObject(RESPONSE_FIELDS[4], expiry.marshaller())
        writer.writeString(RESPONSE_FIELDS[5], issuer)
        writer.writeObject(RESPONSE_FIELDS[6], type.marshaller())
        writer.writeString(RESPONSE_FIELDS[7], nickname)
        writer.writeString(RESPONSE_FIELDS[8], nameOnCard)
        writer.writeBoolean(RESPONSE_FIELDS[9], isAvailable)
        writer.writeString(RESPONSE_FIELDS[10], errorMessage)
        writer.writeString(RESPONSE_FIELDS[11], promotionText)
        // A null `health` writes a null object, matching the optional flag on its field.
        writer.writeObject(RESPONSE_FIELDS[12], health?.marshaller())
      }

      return action
    }
    
    companion object {
      /**
       * Each entry's position is the index the marshaller and the reader use, so entries must not
       * be reordered, inserted or removed without updating both. The fifth argument marks the
       * field optional; only optional fields may be read without `!!`.
       */
      private val RESPONSE_FIELDS : Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("cardNumber", "cardNumber", null, false, null),
        ResponseField.forEnum("category", "category", null, false, null),
        ResponseField.forString("token", "token", null, false, null),
        ResponseField.forObject("expiry", "expiry", null, false, null),
        ResponseField.forString("issuer", "issuer", null, true, null),
        ResponseField.forObject("type", "type", null, false, null),
        ResponseField.forString("nickname", "nickname", null, true, null),
        ResponseField.forString("nameOnCard", "nameOnCard", null, true, null),
        ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
        ResponseField.forString("errorMessage", "errorMessage", null, true, null),
        ResponseField.forString("promotionText", "promotionText", null, true, null),
        ResponseField.forObject("health", "health", null, true, null)
      )
      /**
       * Builds the card from a response. Every field declared non-optional is forced with `!!`, so
       * a response that lacks one of them throws NullPointerException here instead of yielding a
       * partial card.
       */
      operator fun invoke(reader: ResponseReader): AsCardDetails {
         val result  = AsCardDetails(
          /* __typename = */reader.readString(RESPONSE_FIELDS[0])!!,
          /* cardNumber = */reader.readString(RESPONSE_FIELDS[1])!!,
          /* category = */CardCategory.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!),
          /* token = */reader.readString(RESPONSE_FIELDS[3])!!,
          /* expiry = */reader.readObject<Expiry>(RESPONSE_FIELDS[4]) { Expiry(it) }!!,
          /* issuer = */reader.readString(RESPONSE_FIELDS[5]),
          /* type = */reader.readObject<Type>(RESPONSE_FIELDS[6]) { Type(it) }!!,
          /* nickname = */reader.readString(RESPONSE_FIELDS[7]),
          /* nameOnCard = */reader.readString(RESPONSE_FIELDS[8]),
          /* isAvailable = */reader.readBoolean(RESPONSE_FIELDS[9]),
          /* errorMessage = */reader.readString(RESPONSE_FIELDS[10]),
          /* promotionText = */reader.readString(RESPONSE_FIELDS[11]),
          /* health = */reader.readObject<Health>(RESPONSE_FIELDS[12]) { Health(it) }
        )
        return result
      }
      
    }
  }
  
  /**
   * Net banking banks details
   */
  data class AsNetbankingBanks (
    val __typename: kotlin.String,
    /**
     * Represents name of bank
     */
    val name: kotlin.String,
    /**
     * Represents code of bank
     */
    val code: kotlin.String,
    /**
     * Represents bank type
     */
    val bankType: BankType,
    val artwork: Artwork1?,
    val errorMessage: kotlin.String?,
    /**
     * Represents the availabilty of the bank. `true` if bank is available else `false`
     */
    val isAvailable: kotlin.Boolean?,
    /**
     * Represents the offer for the bank
     */
    val promotionText: kotlin.String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      val action = ResponseFieldMarshaller.invoke { writer -> 
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], name)
        writer.writeString(RESPONSE_FIELDS[2], code)
        // `bankType` is written as its raw string so `invoke` can map it back with
        // `BankType.safeValueOf`.
        writer.writeString(RESPONSE_FIELDS[3], bankType.rawValue)
        writer.writeObject(RESPONSE_FIELDS[4], artwork?.marshaller())
        writer.writeString(RESPONSE_FIELDS[5], errorMessage)
        writer.writeBoolean(RESPONSE_FIELDS[6], isAvailable)
        writer.writeString(RESPONSE_FIELDS[7], promotionText)
      }

      return action
    }
    
    companion object {
      /**
       * Indices here are shared with `marshaller` and `invoke`. Keep the three in step when the
       * selection changes.
       */
      private val RESPONSE_FIELDS : Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("code", "code", null, false, null),
        ResponseField.forEnum("bankType", "bankType", null, false, null),
        ResponseField.forObject("artwork", "artwork", null, true, null),
        ResponseField.forString("errorMessage", "errorMessage", null, true, null),
        ResponseField.forBoolean("isAvailable", "isAvailable", null, true, null),
        ResponseField.forString("promotionText", "promotionText", null, true, null)
      )
      /**
       * Only `__typename`, `name`, `code` and `bankType` are required. A null in any of them
       * throws at the `!!`.
       */
      operator fun invoke(reader: ResponseReader): AsNetbankingBanks {
         val result  = AsNetbankingBanks(
          /* __typename = */reader.readString(RESPONSE_FIELDS[0])!!,
          /* name = */reader.readString(RESPONSE_FIELDS[1])!!,
          /* code = */reader.readString(RESPONSE_FIELDS[2])!!,
          /* bankType = */BankType.safeValueOf(reader.readString(RESPONSE_FIELDS[3])!!),
          /* artwork = */reader.readObject<Artwork1>(RESPONSE_FIELDS[4]) { Artwork1(it) },
          /* errorMessage = */reader.readString(RESPONSE_FIELDS[5]),
          /* isAvailable = */reader.readBoolean(RESPONSE_FIELDS[6]),
          /* promotionText = */reader.readString(RESPONSE_FIELDS[7])
        )
        return result
      }
      
    }
  }
  
  companion object
}
