/*
 * Reads one edge list item: readObject is given MatchesEdgeReader to build the Edge from the item,
 * and the result is typed nullable.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.Edge
import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchesEdgesReader : Function1<ResponseReader.ListItemReader, Edge?> {

    override fun invoke(reader: ResponseReader.ListItemReader)
    : Edge? = reader.readObject<Edge>(MatchesEdgeReader)

}
