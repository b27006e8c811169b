/*
 * Builds one Edge from a response reader; MatchesEdgesReader passes this object to readObject for
 * each edge list item.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.Edge
import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchesEdgeReader : Function1<ResponseReader, Edge> {

    override fun invoke(reader: ResponseReader)
    : Edge =  Edge.invoke(reader)
}
