/*
 * Adapts ContestInfoQuery.ContestInfo.invoke to the Apollo ResponseFieldMapper interface; map
 * passes the reader straight through and returns the built object.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestInfoMapper : ResponseFieldMapper<ContestInfoQuery.ContestInfo> {
    override fun map(responseReader: ResponseReader): ContestInfoQuery.ContestInfo = ContestInfoQuery.ContestInfo.invoke(responseReader)
}
