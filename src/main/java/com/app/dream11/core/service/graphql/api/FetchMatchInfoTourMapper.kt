/*
 * Maps a ResponseReader to one FetchMatchInfoFromTourIdQuery.Tour by handing the reader to the
 * Tour constructor.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
class FetchMatchInfoTourMapper : ResponseFieldMapper<FetchMatchInfoFromTourIdQuery.Tour> {
  override fun map(reader: ResponseReader): FetchMatchInfoFromTourIdQuery.Tour =
      FetchMatchInfoFromTourIdQuery.Tour(reader)
}
