/*
 * Writes the query's input object under the field name "input" when QueryValues marshals the query
 * variables.
 */
package com.alneren.payment

import java.io.IOException

import com.apollographql.apollo.api.internal.InputFieldMarshaller as Marshaller
import com.apollographql.apollo.api.internal.InputFieldWriter as ResponseWriter

class InputMarshaller(private val query: ApplyCouponQuery) : Marshaller {
  @Throws(IOException::class)
  override fun marshal(writer: ResponseWriter) {
    // Uses the same "input" key that QueryValues.valueMap puts the raw input under.
    writer.writeObject("input", query.input.marshaller())
  }
}
