package com.app.dream11.core.service.graphql.api.profile

import o.ResponseMapper
import o.ResponseReader

/**
 * Maps the reader to ProfileQuery.Data, with the same delegation as ProfileQueryResponseMapper.
 */
class DataMapper : ResponseMapper {
  override fun map(responseReader: ResponseReader): ProfileQuery.Data? =
      ProfileQuery.Data.invoke(responseReader)
}
