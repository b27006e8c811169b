package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.MatchList

import o.setEnabled

internal object GetMatchListForGroupMatchListsWriter :
    (List<MatchList>?, setEnabled.values_2) -> Unit {
    override fun invoke(
        list: List<MatchList>?,
        listItemWriter: setEnabled.values_2,
    ) {
        // A null list writes nothing at all.
        if (list != null) {
            for (listItem in list) {
                // Items are non-null by type, so each marshaller is written without a check.
                listItemWriter.InstrumentAction(listItem.marshaller())
            }
        }
    }
}
