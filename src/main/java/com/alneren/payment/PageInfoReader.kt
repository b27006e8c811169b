/*
 * Builds PageInfo from the nested pageInfo reader via PageInfo.fromReader; Orders.fromReader
 * passes it to readObject.
 */
package com.alneren.payment

import com.apollographql.apollo.api.internal.ResponseReader as remove

object PageInfoReader :
    (remove) -> GetOrdersQuery.PageInfo {
    override fun invoke(responseReader: remove): GetOrdersQuery.PageInfo {
        return GetOrdersQuery.PageInfo.fromReader(
            responseReader
        )
    }
}
