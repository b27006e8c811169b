/*
 * Adapts ContestInfoQuery.Match.invoke to ResponseFieldMapper; ContestInfoMatchReader offers the
 * same conversion as a plain function object.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchMapper : ResponseFieldMapper<ContestInfoQuery.Match> {
    override fun map(responseReader: ResponseReader): ContestInfoQuery.Match = ContestInfoQuery.Match.invoke(responseReader)
}
