/*
 * Function-object form of ProfileQuery.SkillScore.invoke, so the parse can be passed as a reader
 * argument.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

object SkillScoreReader : Function1<ResponseReader, ProfileQuery.SkillScore> {
  override fun invoke(reader: ResponseReader): ProfileQuery.SkillScore =
      ProfileQuery.SkillScore.invoke(reader)
}
