/*
 * Wraps the invoke on ProfileQuery.UserTeamPrivacy in a ResponseFieldMapper, so the parse of this
 * object can be passed wherever a mapper is expected.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

class UserTeamPrivacyMapper : ResponseMapper<ProfileQuery.UserTeamPrivacy?> {
  override fun map(responseReader: ResponseReader): ProfileQuery.UserTeamPrivacy? =
      ProfileQuery.UserTeamPrivacy.invoke(responseReader)
}
