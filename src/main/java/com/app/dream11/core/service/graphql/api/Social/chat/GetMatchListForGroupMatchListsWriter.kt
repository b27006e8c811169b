/*
 * Writes a list of MatchList values into an Apollo ListItemWriter, emitting one object per element
 * through that element's own marshaller, in list order; a null list writes no elements at all.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.MatchList

import com.apollographql.apollo.api.internal.ResponseWriter
internal object GetMatchListForGroupMatchListsWriter :
    (List<MatchList>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(
        list: List<MatchList>?,
        listItemWriter: ResponseWriter.ListItemWriter,
    ) {
        if (list != null) {
            for (listItem in list) {
                listItemWriter.writeObject(listItem.marshaller())
            }
        }
    }
}
