/*
 * Writes a nullable MyTeam list item by item: a null list is skipped silently, and each team is
 * written in order through its own marshaller.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ContestItemMarshaller12 :(List<ContestItem.MyTeam>?, ResponseWriter.ListItemWriter) -> Unit{
    override fun invoke(list: List<ContestItem.MyTeam>?, listItemWriter: ResponseWriter.ListItemWriter){
        list?.forEach{
            listItemWriter.writeObject(it.marshaller())
        }
    }
}
