/*
 * Adapts MatchHighlight's invoke to Apollo's ResponseFieldMapper, passing the response reader
 * through unchanged and returning the resulting MatchHighlight, typed as nullable.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.MatchHighlight
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchHighlightMapper : ResponseFieldMapper<MatchHighlight?> {

    override fun map(responseReader: ResponseReader): MatchHighlight? = MatchHighlight.invoke(responseReader)
}
