package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Site
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Stateless singleton that parses a nested site object into a Site.
 */
internal object PromotionalMatchesDataSiteReader : Function1<ResponseReader, Site> {
    override fun invoke(reader: ResponseReader): Site = Site.invoke(reader)
}
