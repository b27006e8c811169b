package com.app.dream11.core.service.graphql.api

import o.FieldMapper
import o.ResponseReader

/**
 * Delegates to RoundInvitations.invoke so it can serve as a FieldMapper.
 */
object RoundInvitationsMapper : FieldMapper<MyMatchesCarouselQuery.RoundInvitations> {
  override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.RoundInvitations?
      = MyMatchesCarouselQuery.RoundInvitations.invoke(responseReader)
}
