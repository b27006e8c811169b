/*
 * Holds a card expiry as two required strings; the marshaller writes both, year first, without
 * checking their format.
 */
package com.alralin.graphql.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import kotlin.String

/**
 * A card's expiry as the payments server takes it.
 */
data class CardExpiryInput(
  val year: String,
  val month: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeString("year", this@CardExpiryInput.year)
    writer.writeString("month", this@CardExpiryInput.month)
  }
}
