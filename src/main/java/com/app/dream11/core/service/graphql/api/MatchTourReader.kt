/*
 * Singleton function object that reads a Tour by passing the given reader unchanged to
 * Tour.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Tour
import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchTourReader : Function1<ResponseReader, Tour> {
    override fun invoke(reader: ResponseReader): Tour = Tour.invoke(reader)
}
