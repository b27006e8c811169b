/*
 * Passes the reader to ContestInfoQuery.Data.invoke through the ResponseFieldMapper interface,
 * just as ContestInfoQueryResponseFieldMapper does.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataMapper : ResponseFieldMapper<ContestInfoQuery.Data> {
    override fun map(responseReader: ResponseReader): ContestInfoQuery.Data = ContestInfoQuery.Data.invoke(responseReader)
}
