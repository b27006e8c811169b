/*
 * Wraps FlagWithName.invoke as an Apollo ResponseFieldMapper; the nullable return type comes from
 * the interface, and the value is exactly what FlagWithName.invoke returns.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.FlagWithName
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FlagWithNameResponseMapper : ResponseFieldMapper<FlagWithName?> {
    override fun map(responseReader: ResponseReader): FlagWithName? =
        FlagWithName.invoke(responseReader)
}
