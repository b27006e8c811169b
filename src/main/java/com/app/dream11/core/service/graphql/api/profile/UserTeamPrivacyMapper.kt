package com.app.dream11.core.service.graphql.api.profile

import o.ResponseMapper
import o.ResponseReader

/**
 * ResponseMapper adapter for UserTeamPrivacy; it shares its parsing with UserTeamPrivacyReader.
 */
class UserTeamPrivacyMapper : ResponseMapper {
  override fun map(responseReader: ResponseReader): ProfileQuery.UserTeamPrivacy? =
      ProfileQuery.UserTeamPrivacy.invoke(responseReader)
}
