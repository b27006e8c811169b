package com.app.dream11.core.service.graphql.api

import o.OnBackPressedCallback
import o.`ComponentActivity$3`

class FetchMatchInfoVariables(private val query: FetchMatchInfoFromTourIdQuery) : `ComponentActivity$3`.values() {
  override fun valueMap(): Map<String, Any> {
    // LinkedHashMap keeps insertion order, so valueMap lists site then id, the order marshaller
    // writes them.
    val result = LinkedHashMap<String, Any>()
    result["site"] = query.site
    result["id"] = query.id
    return result
  }

  override fun marshaller(): OnBackPressedCallback {
    return OnBackPressedCallback {
      writer->
          writer.valueOf("site", query.site)
    writer.`$values`("id", query.id)
    }
  }
}
