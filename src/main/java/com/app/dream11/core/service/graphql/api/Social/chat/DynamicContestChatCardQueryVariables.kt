/*
 * Exposes the query's four arguments, site, matchId, tourId and contestId, in two forms: a
 * name-to-value map and a marshaller that writes them. Both read the same query object, so they
 * stay in step.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation

class DynamicContestChatCardQueryVariables internal constructor(
  private val query: DynamicContestChatCardQuery,
) : Operation.Variables() {
  public override fun valueMap(): Map<String, Any?> {
    // mutableMapOf keeps insertion order, so keys come out in the order VariablesMarshaller writes
    // them, and null values stay in the map as entries.
    val result = mutableMapOf<String, Any?>()
    result["site"] = query.site
    result["matchId"] = query.matchId
    result["tourId"] = query.tourId
    result["contestId"] = query.contestId
    return result
  }

  public override fun marshaller(): InputFieldMarshaller = VariablesMarshaller(query)
}
