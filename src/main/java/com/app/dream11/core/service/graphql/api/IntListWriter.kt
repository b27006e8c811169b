package com.app.dream11.core.service.graphql.api

import o.initializeReflectiveFields

class IntListWriter(
  private val items: List<*>
) : initializeReflectiveFields.values_2 {
  override fun write(listItemWriter: initializeReflectiveFields.values) {
    // Unchecked cast, so a non-Number item throws inside this loop; toInt truncates, so 3.9
    // becomes 3.
    for (item in (items as List<Number>)) {
      listItemWriter.InstrumentAction(item.toInt())
    }
  }
}
