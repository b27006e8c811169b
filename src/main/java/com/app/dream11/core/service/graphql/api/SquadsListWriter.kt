package com.app.dream11.core.service.graphql.api

import o.setEnabled

internal object SquadsListWriter :
    (List<JoinWithInviteCodeQuery.Squad?>?, setEnabled.values) -> Unit {
    override operator fun invoke(
        value: List<JoinWithInviteCodeQuery.Squad?>?,
        listItemWriter: setEnabled.values
    ) {
        // A null list writes nothing. A null item passes a null marshaller, so every position gets
        // a call.
        value?.forEach { listItemWriter.InstrumentAction(it?.marshaller()) }
    }
}
