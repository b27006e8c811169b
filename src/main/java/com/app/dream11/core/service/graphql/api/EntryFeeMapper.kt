/*
 * Adapts ContestInfoQuery.EntryFee.invoke to ResponseFieldMapper; ContestInfoEntryFeeReader offers
 * the same conversion as a plain function object.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class EntryFeeMapper : ResponseFieldMapper<ContestInfoQuery.EntryFee> {
    override fun map(responseReader: ResponseReader): ContestInfoQuery.EntryFee = ContestInfoQuery.EntryFee.invoke(responseReader)
}
