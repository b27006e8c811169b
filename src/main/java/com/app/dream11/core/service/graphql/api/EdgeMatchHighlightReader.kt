/*
 * Function object that builds a MatchHighlight by passing the response reader unchanged to
 * MatchHighlight's invoke and returning what it creates.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.MatchHighlight
import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeMatchHighlightReader : Function1<ResponseReader, MatchHighlight> {

    override fun invoke(reader: ResponseReader)
    : MatchHighlight =  MatchHighlight.invoke(reader)
}
