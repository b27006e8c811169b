package com.alneren.payment

import o.handleOnBackPressed
import o.remove

class DataMapper :
    handleOnBackPressed<GetOrdersQuery.Data> {
    override fun map(responseReader: remove): GetOrdersQuery.Data {
        return GetOrdersQuery.Data.fromReader(responseReader)
    }
}
