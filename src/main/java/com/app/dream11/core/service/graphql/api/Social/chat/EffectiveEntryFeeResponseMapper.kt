/*
 * Mapper declared over Any? that reads an EffectiveEntryFee, returned as nullable, by passing the
 * reader to that type's invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class EffectiveEntryFeeResponseMapper : ResponseFieldMapper<Any?> {
  public override
      fun map(responseReader: ResponseReader): DynamicContestChatCardQuery.EffectiveEntryFee? =
      DynamicContestChatCardQuery.EffectiveEntryFee.invoke(responseReader)
}
