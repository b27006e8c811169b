/*
 * Turns EffectiveEntryFee parsing into a function object; the ResponseReader goes unchanged to
 * that type's invoke, which reads every field.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestEffectiveEntryFeeReader : Function1<ResponseReader,
    DynamicContestChatCardQuery.EffectiveEntryFee> {
  public override
      fun invoke(reader: ResponseReader): DynamicContestChatCardQuery.EffectiveEntryFee =
      DynamicContestChatCardQuery.EffectiveEntryFee.invoke(reader)
}
