package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Flag
import runtime.ResponseFieldMapper
import runtime.ResponseReader

/**
 * Adapts Flag.invoke to ResponseFieldMapper; holds no state, so one instance can be reused.
 */
class FlagResponseMapper : ResponseFieldMapper<Flag?> {
    override fun map(responseReader: ResponseReader): Flag? = Flag.invoke(responseReader)
}
