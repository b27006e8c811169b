/*
 * Maps a GraphQL response reader to the root GetOrdersQuery.Data by delegating to Data.fromReader;
 * GetOrdersQuery.responseFieldMapper creates one per call.
 */
package com.alneren.payment

import com.apollographql.apollo.api.internal.ResponseFieldMapper as handleOnBackPressed
import com.apollographql.apollo.api.internal.ResponseReader as remove

class DataMapper :
    handleOnBackPressed<GetOrdersQuery.Data> {
    override fun map(responseReader: remove): GetOrdersQuery.Data {
        return GetOrdersQuery.Data.fromReader(responseReader)
    }
}
