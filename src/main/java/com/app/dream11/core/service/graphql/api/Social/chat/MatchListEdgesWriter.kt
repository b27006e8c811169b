package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.Edge

import o.setEnabled

internal object MatchListEdgesWriter :
    (List<Edge?>?, setEnabled.values_2) -> Unit {
    override fun invoke(
        list: List<Edge?>?,
        listItemWriter: setEnabled.values_2,
    ) {
        // A null list writes nothing.
        if (list != null) {
            for (listItem in list) {
                // A null edge is written as a null entry, so the output keeps the input's length
                // and order.
                listItemWriter.InstrumentAction(if (listItem != null) listItem.marshaller() else null)
            }
        }
    }
}
