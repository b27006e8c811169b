package com.alneren.payment

import o.remove

object OrdersReader :
    (remove) -> GetOrdersQuery.Orders {
    override fun invoke(reader: remove): GetOrdersQuery.Orders {
        return GetOrdersQuery.Orders.fromReader(
            reader
        )
    }
}
