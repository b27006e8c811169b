/*
 * Writes a list of squads into a ResponseWriter list, item by item, each through its own
 * marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter
internal object SquadsListWriter :
    (List<JoinWithInviteCodeQuery.Squad?>?, ResponseWriter.ListItemWriter) -> Unit {
    override operator fun invoke(
        value: List<JoinWithInviteCodeQuery.Squad?>?,
        listItemWriter: ResponseWriter.ListItemWriter
    ) {
        // A null list writes nothing, and a null entry passes null to writeObject.
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    }
}
