package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * GraphQL input FilterValues: one filter of the upcoming-matches list (its key and the values
 * chosen for it). Absent values are left out of the written object.
 */
data class FilterValues(
  val key: Input<String?> = Input.absent(),
  val values: Input<List<String>?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (key.defined) {
      writer.writeString("key", key.value)
    }
    if (values.defined) {
      writer.writeList("values", values.value?.let { list ->
        InputFieldWriter.ListWriter { listItemWriter ->
          list.forEach { listItemWriter.writeString(it) }
        }
      })
    }
  }
}
