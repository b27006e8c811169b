/*
 * Apollo ResponseFieldMapper for EntryFee: map passes the reader unchanged to
 * ContestShareQuery.EntryFee.invoke and returns the EntryFee it builds.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
class EntryFeeFieldMapper : ResponseFieldMapper<ContestShareQuery.EntryFee> {
    override fun map(responseReader: ResponseReader): ContestShareQuery.EntryFee = ContestShareQuery.EntryFee.invoke(responseReader)
}
