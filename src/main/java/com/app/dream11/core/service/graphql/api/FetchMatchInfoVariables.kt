/*
 * Exposes the query's site and id variables to Apollo, both as a map and as a marshaller writing
 * them to an input writer.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
class FetchMatchInfoVariables(private val query: FetchMatchInfoFromTourIdQuery) : Operation.Variables() {
  override fun valueMap(): Map<String, Any> {
    // A LinkedHashMap keeps site before id.
    val result = LinkedHashMap<String, Any>()
    result["site"] = query.site
    result["id"] = query.id
    return result
  }

  override fun marshaller(): InputFieldMarshaller {
    return InputFieldMarshaller {
      writer->
          writer.writeString("site", query.site)
    writer.writeInt("id", query.id)
    }
  }
}
