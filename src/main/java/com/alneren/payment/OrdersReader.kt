/*
 * Builds the Orders object from a nested reader via Orders.fromReader; Data.fromReader passes it
 * to readObject.
 */
package com.alneren.payment

import com.apollographql.apollo.api.internal.ResponseReader as remove

object OrdersReader :
    (remove) -> GetOrdersQuery.Orders {
    override fun invoke(reader: remove): GetOrdersQuery.Orders {
        return GetOrdersQuery.Orders.fromReader(
            reader
        )
    }
}
