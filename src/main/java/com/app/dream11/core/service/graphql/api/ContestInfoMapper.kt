package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Parsing lives in ContestInfo's companion invoke; this only adapts it for ResponseFieldMapper.
 */
class ContestInfoMapper : ResponseFieldMapper<ContestInfoQuery.ContestInfo> {
    override fun map(responseReader: ResponseReader): ContestInfoQuery.ContestInfo = ContestInfoQuery.ContestInfo.invoke(responseReader)
}
