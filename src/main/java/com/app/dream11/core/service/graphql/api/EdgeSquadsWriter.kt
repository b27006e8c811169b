/*
 * Writes squads into an Apollo list, one object per Squad's marshaller, in list order; a null list
 * skips the loop, so nothing is written.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.Squad
import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object EdgeSquadsWriter : Function2<List<Squad>?, ListItemWriter, Unit> {

    override fun invoke(list: List<Squad>?, listItemWriter: ListItemWriter)
        {
                list?.forEach{ squad ->  
                listItemWriter.writeObject(squad.marshaller())}}
            }
