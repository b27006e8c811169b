/*
 * Maps a ResponseReader to FetchMatchInfoFromTourIdQuery.NextActiveMatchDetails by passing the
 * reader to its constructor, for use wherever a ResponseFieldMapper is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
class FetchMatchInfoNextActiveMatchDetailsMapper :
    ResponseFieldMapper<FetchMatchInfoFromTourIdQuery.NextActiveMatchDetails> {
  override fun map(reader: ResponseReader): FetchMatchInfoFromTourIdQuery.NextActiveMatchDetails =
      FetchMatchInfoFromTourIdQuery.NextActiveMatchDetails(reader)
}
