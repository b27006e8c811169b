/*
 * Exposes the query's single "input" variable both as a map and through an InputMarshaller that
 * writes it.
 */
package com.alneren.payment

import com.apollographql.apollo.api.internal.InputFieldMarshaller as Marshaller
import com.apollographql.apollo.api.Operation

class QueryValues(private val query: ApplyCouponQuery) : Operation.Variables() {

  /**
   * The map is built fresh on each call and holds only the "input" entry.
   */
  override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
    put("input", query.input)
  }

  override fun marshaller(): Marshaller = InputMarshaller(query)
}
