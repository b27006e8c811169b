package com.app.dream11.core.service.graphql.api

import o.setEnabled

internal object SquadFlagListWriter : (List<ContestShareQuery.Flag>?, setEnabled.values_2) -> Unit {
    override fun invoke(values: List<ContestShareQuery.Flag>?, listItemWriter: setEnabled.values_2) {
        // A null list writes nothing; otherwise one marshaller per flag, in order.
        values?.forEach {
            listItemWriter.InstrumentAction(it.marshaller())
        }
    }
}
