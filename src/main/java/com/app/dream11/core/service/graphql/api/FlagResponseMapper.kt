/*
 * Wraps Flag.invoke as an Apollo ResponseFieldMapper so that code expecting a mapper object can
 * parse a Flag from the reader.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Flag
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FlagResponseMapper : ResponseFieldMapper<Flag?> {
    override fun map(responseReader: ResponseReader): Flag? = Flag.invoke(responseReader)
}
