/*
 * Writes each FlagWithName in the list, in list order, as a nested object through its own
 * marshaller; a null list makes no writeObject calls.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter
internal object SquadFlagWithNameListWriter : (List<ContestShareQuery.FlagWithName>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(values: List<ContestShareQuery.FlagWithName>?, listItemWriter: ResponseWriter.ListItemWriter) {
        values?.forEach {
            listItemWriter.writeObject(it.marshaller())
        }
    }
}
