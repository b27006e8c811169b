/*
 * Apollo field mapper for Edge; map passes the reader to Edge's invoke and returns the result
 * typed as a nullable Edge.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.Edge
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class EdgeMapper : ResponseFieldMapper<Edge?> {

    override fun map(responseReader: ResponseReader): Edge? = Edge.invoke(responseReader)
}
