/*
 * Wraps the Match constructor as an Apollo ResponseFieldMapper; each map call builds a new Match
 * from the reader it receives.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
class MatchResponseFieldMapper : ResponseFieldMapper<WatchAlneRenLiveQuery.Match> {
    override fun map(responseReader: ResponseReader): WatchAlneRenLiveQuery.Match = WatchAlneRenLiveQuery.Match(responseReader)
}
