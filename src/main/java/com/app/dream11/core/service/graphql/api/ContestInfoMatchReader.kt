/*
 * Wraps ContestInfoQuery.Match.invoke as a singleton function object from a ResponseReader to a
 * Match.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestInfoMatchReader : Function1<ResponseReader, ContestInfoQuery.Match> {
  override fun invoke(reader: ResponseReader): ContestInfoQuery.Match = ContestInfoQuery.Match.invoke(reader)
}
