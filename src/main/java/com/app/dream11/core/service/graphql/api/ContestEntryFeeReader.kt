/*
 * Function object that builds a ContestShareQuery.EntryFee from a ResponseReader by delegating to
 * EntryFee.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
internal object ContestEntryFeeReader : (ResponseReader) -> ContestShareQuery.EntryFee {
    override fun invoke(reader: ResponseReader): ContestShareQuery.EntryFee = ContestShareQuery.EntryFee.invoke(reader)
}
