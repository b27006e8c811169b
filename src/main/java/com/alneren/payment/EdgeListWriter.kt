package com.alneren.payment

import o.setEnabled

// Writes each edge of the list as a nested object
class EdgeListWriter :
    (List<GetOrdersQuery.Edge>?, setEnabled.values_2) -> Unit {
    override fun invoke(
        value: List<GetOrdersQuery.Edge>?,
        listItemWriter: setEnabled.values_2
    ) {
        if (value != null) {
            for (edge in value) {
                listItemWriter.InstrumentAction(edge.marshaller())
            }
        }
    }
}
