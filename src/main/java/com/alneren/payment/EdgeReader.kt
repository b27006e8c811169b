package com.alneren.payment

import o.remove

object EdgeReader :
    (remove) -> GetOrdersQuery.Edge {
    override fun invoke(reader: remove): GetOrdersQuery.Edge {
        return GetOrdersQuery.Edge.fromReader(
            reader
        )
    }
}
