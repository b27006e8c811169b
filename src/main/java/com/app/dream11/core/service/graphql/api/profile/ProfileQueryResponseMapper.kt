/*
 * Maps a whole response into ProfileQuery.Data by delegating to its invoke, in the
 * ResponseFieldMapper form a mapper argument needs.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ProfileQueryResponseMapper : ResponseMapper<ProfileQuery.Data?> {
  override fun map(responseReader: ResponseReader): ProfileQuery.Data? =
      ProfileQuery.Data.invoke(responseReader)
}
