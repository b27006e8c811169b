package com.alneren.payment

import o.remove

object PageInfoReader :
    (remove) -> GetOrdersQuery.PageInfo {
    override fun invoke(responseReader: remove): GetOrdersQuery.PageInfo {
        return GetOrdersQuery.PageInfo.fromReader(
            responseReader
        )
    }
}
