package com.app.dream11.core.service.graphql.api

import o.ResponseReader

/**
 * Lets Match parsing be passed as a plain ResponseReader-to-Match function.
 */
internal object ContestInfoMatchReader : Function1<ResponseReader, ContestInfoQuery.Match> {
  override fun invoke(reader: ResponseReader): ContestInfoQuery.Match = ContestInfoQuery.Match.invoke(reader)
}
