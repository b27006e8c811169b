/*
 * Writes each Squad in the list, in list order, as a nested object through that Squad's
 * marshaller; a null list makes no writeObject calls.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter
internal object MatchSquadListWriter : (List<ContestShareQuery.Squad>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(values: List<ContestShareQuery.Squad>?, listItemWriter: ResponseWriter.ListItemWriter) {
        values?.forEach {
            listItemWriter.writeObject(it.marshaller())
        }
    }
}
