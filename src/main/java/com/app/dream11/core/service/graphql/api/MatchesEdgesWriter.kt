/*
 * Writes each Edge's marshaller as one list item, in list order; a null list skips the loop, so
 * nothing is written.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.Edge
import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object MatchesEdgesWriter : Function2<List<Edge?>?, ListItemWriter, Unit> {

    override fun invoke(list: List<Edge?>?, listItemWriter: ListItemWriter)
        {
                // The element type allows null here, so a null edge passes null to writeObject and
                // is not skipped.
                list?.forEach{ edge ->  
                listItemWriter.writeObject(edge?.marshaller())}}
            }
