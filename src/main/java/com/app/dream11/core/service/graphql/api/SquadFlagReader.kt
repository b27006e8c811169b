/*
 * Function object that builds a ContestShareQuery.Flag from a ResponseReader by delegating to
 * Flag.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
internal object SquadFlagReader : (ResponseReader) -> ContestShareQuery.Flag {
    override fun invoke(reader: ResponseReader): ContestShareQuery.Flag = ContestShareQuery.Flag.invoke(reader)
}
