/*
 * Function-object form of ProfileQuery.UserTeamPrivacy.invoke, so the parse of this object can be
 * passed as a reader argument.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

object UserTeamPrivacyReader : Function1<ResponseReader, ProfileQuery.UserTeamPrivacy> {
  override fun invoke(reader: ResponseReader): ProfileQuery.UserTeamPrivacy =
      ProfileQuery.UserTeamPrivacy.invoke(reader)
}
