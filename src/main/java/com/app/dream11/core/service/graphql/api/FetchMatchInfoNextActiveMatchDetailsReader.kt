/*
 * Function form of the NextActiveMatchDetails mapping: invoking it with a ResponseReader
 * constructs NextActiveMatchDetails from that reader, for APIs that take a Kotlin function.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
object FetchMatchInfoNextActiveMatchDetailsReader :
    Function1<ResponseReader, FetchMatchInfoFromTourIdQuery.NextActiveMatchDetails> {
  override fun invoke(value: ResponseReader):
      FetchMatchInfoFromTourIdQuery.NextActiveMatchDetails =
      FetchMatchInfoFromTourIdQuery.NextActiveMatchDetails(value)
}
