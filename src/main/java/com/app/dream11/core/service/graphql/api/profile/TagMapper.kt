/*
 * Wraps the invoke on ProfileQuery.Tag in a ResponseFieldMapper, so the parse can be passed
 * wherever a mapper is expected.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TagMapper : ResponseMapper<ProfileQuery.Tag?> {
  override fun map(responseReader: ResponseReader): ProfileQuery.Tag? =
      ProfileQuery.Tag.invoke(responseReader)
}
