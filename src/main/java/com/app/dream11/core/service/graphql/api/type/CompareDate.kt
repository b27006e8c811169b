package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import java.util.Date

/**
 * GraphQL input CompareDate: a date filter (equal, after, from, before, until). Absent bounds are
 * left out of the written object.
 */
data class CompareDate(
  val eq: Input<Date?> = Input.absent(),
  val gt: Input<Date?> = Input.absent(),
  val gte: Input<Date?> = Input.absent(),
  val lt: Input<Date?> = Input.absent(),
  val lte: Input<Date?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    mapOf("eq" to eq, "gt" to gt, "gte" to gte, "lt" to lt, "lte" to lte).forEach { (name, input) ->
      if (input.defined) {
        writer.writeCustom(name, CustomType.DATE, input.value)
      }
    }
  }
}
