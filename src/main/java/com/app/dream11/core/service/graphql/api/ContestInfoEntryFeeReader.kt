/*
 * Wraps ContestInfoQuery.EntryFee.invoke as a singleton function object that turns a
 * ResponseReader into an EntryFee.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestInfoEntryFeeReader : Function1<ResponseReader, ContestInfoQuery.EntryFee> {
  override fun invoke(reader: ResponseReader): ContestInfoQuery.EntryFee = ContestInfoQuery.EntryFee.invoke(reader)
}
