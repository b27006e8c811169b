/*
 * Wraps Match parsing as a function object; the ResponseReader is handed unchanged to Match's
 * invoke, which reads all its fields.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestMatchReader : Function1<ResponseReader, DynamicContestChatCardQuery.Match> {
  public override fun invoke(reader: ResponseReader): DynamicContestChatCardQuery.Match =
      DynamicContestChatCardQuery.Match.invoke(reader)
}
