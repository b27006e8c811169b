/*
 * Wraps Tour parsing as a function object; the ResponseReader goes unchanged to Tour's invoke,
 * which reads all its fields.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestTourReader : Function1<ResponseReader, DynamicContestChatCardQuery.Tour> {
  public override fun invoke(reader: ResponseReader): DynamicContestChatCardQuery.Tour =
      DynamicContestChatCardQuery.Tour.invoke(reader)
}
