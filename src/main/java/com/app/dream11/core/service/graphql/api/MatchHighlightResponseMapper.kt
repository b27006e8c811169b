/*
 * Wraps MatchHighlight.invoke as an Apollo ResponseFieldMapper; unlike MatchHighlightReader it is
 * a class, so each user creates its own stateless instance.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.MatchHighlight
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchHighlightResponseMapper : ResponseFieldMapper<MatchHighlight?> {
    override fun map(responseReader: ResponseReader): MatchHighlight? =
        MatchHighlight.invoke(responseReader)
}
