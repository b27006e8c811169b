/*
 * Builds one Squad from a response reader; EdgeSquadsReader passes this object to readObject for
 * each squad list item.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.Squad
import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeSquadReader : Function1<ResponseReader, Squad> {

    override fun invoke(reader: ResponseReader)
    : Squad =  Squad.invoke(reader)
}
