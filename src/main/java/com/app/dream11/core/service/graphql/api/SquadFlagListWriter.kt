/*
 * Writes each Flag in the list, in list order, as a nested object through that Flag's marshaller;
 * a null list makes no writeObject calls.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter
internal object SquadFlagListWriter : (List<ContestShareQuery.Flag>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(values: List<ContestShareQuery.Flag>?, listItemWriter: ResponseWriter.ListItemWriter) {
        values?.forEach {
            listItemWriter.writeObject(it.marshaller())
        }
    }
}
