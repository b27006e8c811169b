/*
 * Function object that builds a ContestShareQuery.Match from a ResponseReader by delegating to
 * Match.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
internal object ContestMatchReader : (ResponseReader) -> ContestShareQuery.Match {
    override fun invoke(reader: ResponseReader): ContestShareQuery.Match = ContestShareQuery.Match.invoke(reader)
}
