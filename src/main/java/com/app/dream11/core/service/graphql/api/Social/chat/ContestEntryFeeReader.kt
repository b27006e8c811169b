/*
 * Wraps EntryFee parsing as a function object; the given ResponseReader is passed straight to
 * EntryFee's invoke, which does the reading.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestEntryFeeReader : Function1<ResponseReader,
    DynamicContestChatCardQuery.EntryFee> {
  public override fun invoke(reader: ResponseReader): DynamicContestChatCardQuery.EntryFee =
      DynamicContestChatCardQuery.EntryFee.invoke(reader)
}
