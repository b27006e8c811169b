/*
 * Adapts ContestInfoQuery.Data.invoke to ResponseFieldMapper to build the top-level response data;
 * DataMapper in this package does the same.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestInfoQueryResponseFieldMapper : ResponseFieldMapper<ContestInfoQuery.Data> {
    override fun map(responseReader: ResponseReader): ContestInfoQuery.Data = ContestInfoQuery.Data.invoke(responseReader)
}
