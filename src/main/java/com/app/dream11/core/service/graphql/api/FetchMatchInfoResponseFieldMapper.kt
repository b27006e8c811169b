/*
 * Builds FetchMatchInfoFromTourIdQuery.Data from a ResponseReader by passing the reader to the
 * Data constructor, the same mapping FetchMatchInfoDataMapper performs.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
class FetchMatchInfoResponseFieldMapper :
    ResponseFieldMapper<FetchMatchInfoFromTourIdQuery.Data> {
  override fun map(reader: ResponseReader): FetchMatchInfoFromTourIdQuery.Data =
      FetchMatchInfoFromTourIdQuery.Data(reader)
}
