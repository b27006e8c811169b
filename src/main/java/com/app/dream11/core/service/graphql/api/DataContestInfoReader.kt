/*
 * Wraps ContestInfoQuery.ContestInfo.invoke as a singleton function object; ContestInfoMapper
 * performs the same conversion as a ResponseFieldMapper.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataContestInfoReader : Function1<ResponseReader, ContestInfoQuery.ContestInfo> {
  override fun invoke(reader: ResponseReader): ContestInfoQuery.ContestInfo =
      ContestInfoQuery.ContestInfo.invoke(reader)
}
