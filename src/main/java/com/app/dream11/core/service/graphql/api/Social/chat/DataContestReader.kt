/*
 * Function form of Contest parsing with a non-null result; the reader is passed straight to
 * Contest's invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataContestReader : Function1<ResponseReader, DynamicContestChatCardQuery.Contest> {
  public override fun invoke(reader: ResponseReader): DynamicContestChatCardQuery.Contest =
      DynamicContestChatCardQuery.Contest.invoke(reader)
}
