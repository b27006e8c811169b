/*
 * Reads one squad list item by giving EdgeSquadReader to readObject, which builds the Squad from
 * the item's object; the result is typed nullable.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.Squad
import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeSquadsReader : Function1<ResponseReader.ListItemReader, Squad?> {

    override fun invoke(reader: ResponseReader.ListItemReader)
    : Squad? = reader.readObject<Squad>(EdgeSquadReader)

}
