/*
 * Singleton function object that parses a MatchHighlight by delegating to MatchHighlight.invoke,
 * for APIs that take a reader function instead of a mapper.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.MatchHighlight
import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchHighlightReader : Function1<ResponseReader, MatchHighlight> {
    override fun invoke(reader: ResponseReader): MatchHighlight = MatchHighlight.invoke(reader)
}
