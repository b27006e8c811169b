package com.app.dream11.core.service.graphql.api

import o.setEnabled

internal object SquadFlagWithNameListWriter : (List<ContestShareQuery.FlagWithName>?, setEnabled.values_2) -> Unit {
    override fun invoke(values: List<ContestShareQuery.FlagWithName>?, listItemWriter: setEnabled.values_2) {
        // A null list writes nothing; otherwise one marshaller per FlagWithName, keeping order.
        values?.forEach {
            listItemWriter.InstrumentAction(it.marshaller())
        }
    }
}
