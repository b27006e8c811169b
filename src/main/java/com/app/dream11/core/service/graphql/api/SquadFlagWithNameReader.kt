/*
 * Function object that builds a ContestShareQuery.FlagWithName from a ResponseReader by delegating
 * to FlagWithName.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
internal object SquadFlagWithNameReader : (ResponseReader) -> ContestShareQuery.FlagWithName {
    override fun invoke(reader: ResponseReader): ContestShareQuery.FlagWithName = ContestShareQuery.FlagWithName.invoke(reader)
}
