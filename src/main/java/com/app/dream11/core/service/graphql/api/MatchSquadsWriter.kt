/*
 * Writes a nullable Squad list through Apollo's ListItemWriter, emitting each squad in list order
 * as an object from its own marshaller; a null or empty list writes nothing.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Squad
import com.apollographql.apollo.api.internal.ResponseWriter

internal object MatchSquadsWriter : Function2<List<Squad>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<Squad>?, listItemWriter: ResponseWriter.ListItemWriter) {
        list?.forEach{listOfItems->listItemWriter.writeObject(listOfItems.marshaller())}
    }
}
