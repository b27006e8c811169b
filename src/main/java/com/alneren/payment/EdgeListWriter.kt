package com.alneren.payment

import com.apollographql.apollo.api.internal.ResponseWriter as setEnabled

// Writes each edge of the list as a nested object
class EdgeListWriter :
    (List<GetOrdersQuery.Edge>?, setEnabled.ListItemWriter) -> Unit {
    override fun invoke(
        value: List<GetOrdersQuery.Edge>?,
        listItemWriter: setEnabled.ListItemWriter
    ) {
        if (value != null) {
            for (edge in value) {
                listItemWriter.writeObject(edge.marshaller())
            }
        }
    }
}
