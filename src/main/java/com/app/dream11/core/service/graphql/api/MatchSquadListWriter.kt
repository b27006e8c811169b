package com.app.dream11.core.service.graphql.api

import o.setEnabled

internal object MatchSquadListWriter : (List<ContestShareQuery.Squad>?, setEnabled.values_2) -> Unit {
    override fun invoke(values: List<ContestShareQuery.Squad>?, listItemWriter: setEnabled.values_2) {
        // A null list writes nothing; otherwise one marshaller per squad, in order.
        values?.forEach {
            listItemWriter.InstrumentAction(it.marshaller())
        }
    }
}
