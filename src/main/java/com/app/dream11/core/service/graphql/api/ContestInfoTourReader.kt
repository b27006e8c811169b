/*
 * Wraps ContestInfoQuery.Tour.invoke as a singleton function object from a ResponseReader to a
 * Tour.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestInfoTourReader : Function1<ResponseReader, ContestInfoQuery.Tour> {
  override fun invoke(reader: ResponseReader): ContestInfoQuery.Tour = ContestInfoQuery.Tour.invoke(reader)
}
