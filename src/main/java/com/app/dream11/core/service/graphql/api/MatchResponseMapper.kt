/*
 * Wraps Match.invoke as an Apollo ResponseFieldMapper, so Match's own code parses the Match from
 * the reader and this class adds no logic.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Match
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchResponseMapper : ResponseFieldMapper<Match?> {
    override fun map(responseReader: ResponseReader): Match? = Match.invoke(responseReader)
}
