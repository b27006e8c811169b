/*
 * Apollo field mapper for Matches that passes the response reader to Matches' invoke and returns
 * the result, typed as nullable.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.Matches
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchesMapper : ResponseFieldMapper<Matches?> {

    override fun map(responseReader: ResponseReader): Matches? = Matches.invoke(responseReader)
}
