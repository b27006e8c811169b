package com.app.dream11.core.service.graphql.api.profile

import o.ResponseMapper
import o.ResponseReader

/**
 * ResponseMapper adapter that builds CoverPic; it shares its parsing with CoverPicReader.
 */
class CoverPicMapper : ResponseMapper {
  override fun map(responseReader: ResponseReader): ProfileQuery.CoverPic? =
      ProfileQuery.CoverPic.invoke(responseReader)
}
