/*
 * Writes the edges list into an Apollo ListItemWriter, one object per element through its
 * marshaller; a null edge is written as a null object so positions are kept, and a null list
 * writes nothing.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.Edge

import com.apollographql.apollo.api.internal.ResponseWriter
internal object MatchListEdgesWriter :
    (List<Edge?>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(
        list: List<Edge?>?,
        listItemWriter: ResponseWriter.ListItemWriter,
    ) {
        if (list != null) {
            for (listItem in list) {
                listItemWriter.writeObject(if (listItem != null) listItem.marshaller() else null)
            }
        }
    }
}
