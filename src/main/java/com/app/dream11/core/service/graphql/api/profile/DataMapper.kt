/*
 * Wraps the invoke on ProfileQuery.Data, the top-level result, in a ResponseFieldMapper so it can
 * be passed as a mapper object.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataMapper : ResponseMapper<ProfileQuery.Data?> {
  override fun map(responseReader: ResponseReader): ProfileQuery.Data? =
      ProfileQuery.Data.invoke(responseReader)
}
