/*
 * Mapper declared over Any? that builds a nullable EntryFee by handing the reader to EntryFee's
 * invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class EntryFeeResponseMapper : ResponseFieldMapper<Any?> {
  public override fun map(responseReader: ResponseReader): DynamicContestChatCardQuery.EntryFee? =
      DynamicContestChatCardQuery.EntryFee.invoke(responseReader)
}
