package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Field reading stays in EntryFee.invoke; parsing changes belong there, not here.
 */
class EntryFeeMapper : ResponseFieldMapper<ContestInfoQuery.EntryFee> {
    override fun map(responseReader: ResponseReader): ContestInfoQuery.EntryFee = ContestInfoQuery.EntryFee.invoke(responseReader)
}
