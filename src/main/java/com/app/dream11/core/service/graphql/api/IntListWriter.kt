/*
 * Writes a list of numbers as integer input items, converting each one with toInt. For example,
 * 2.7 is sent as 2.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldWriter
class IntListWriter(
  private val items: List<*>
) : InputFieldWriter.ListWriter {
  override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
    for (item in (items as List<Number>)) {
      listItemWriter.writeInt(item.toInt())
    }
  }
}
