/*
 * Function object that builds a ContestShareQuery.Contest from a ResponseReader by delegating to
 * Contest.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
internal object DataContestReader : (ResponseReader) -> ContestShareQuery.Contest {
    override fun invoke(reader: ResponseReader): ContestShareQuery.Contest = ContestShareQuery.Contest.invoke(reader)
}
