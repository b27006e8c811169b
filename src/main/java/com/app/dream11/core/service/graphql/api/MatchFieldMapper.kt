/*
 * Apollo ResponseFieldMapper for Match: map passes the reader unchanged to
 * ContestShareQuery.Match.invoke and returns the Match it builds.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
class MatchFieldMapper : ResponseFieldMapper<ContestShareQuery.Match> {
    override fun map(responseReader: ResponseReader): ContestShareQuery.Match = ContestShareQuery.Match.invoke(responseReader)
}
