package com.alneren.payment

import o.remove

object EdgeListItemReader :
    (remove.valueOf) -> GetOrdersQuery.Edge {
    override fun invoke(reader: remove.valueOf): GetOrdersQuery.Edge {
        return reader.values(
            EdgeReader
        )
    }
}
