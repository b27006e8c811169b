/*
 * Wraps the invoke on ProfileQuery.SkillScore in a ResponseFieldMapper, so the parse can be passed
 * wherever a mapper object is expected.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SkillScoreMapper : ResponseMapper<ProfileQuery.SkillScore?> {
  override fun map(responseReader: ResponseReader): ProfileQuery.SkillScore? =
      ProfileQuery.SkillScore.invoke(responseReader)
}
