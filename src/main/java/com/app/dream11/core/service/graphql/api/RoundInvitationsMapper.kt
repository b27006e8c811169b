/*
 * Exposes RoundInvitations parsing as an Apollo ResponseFieldMapper singleton; map passes the
 * reader unchanged to RoundInvitations.invoke and returns its result.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as FieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object RoundInvitationsMapper : FieldMapper<MyMatchesCarouselQuery.RoundInvitations> {
  override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.RoundInvitations
      = MyMatchesCarouselQuery.RoundInvitations.invoke(responseReader)
}
