package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.Matches
import o.ResponseFieldMapper
import o.ResponseReader

class MatchesMapper : ResponseFieldMapper<Matches?> {

    /**
     * Matches parsing is left to Matches.invoke; this only adapts it for field mapping.
     */
    override fun map(responseReader: ResponseReader): Matches? = Matches.invoke(responseReader)
}
