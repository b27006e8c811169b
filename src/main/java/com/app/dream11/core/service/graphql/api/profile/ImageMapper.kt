/*
 * Wraps the invoke on ProfileQuery.Image in a ResponseFieldMapper, so the parse can be passed
 * wherever a mapper is expected.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ImageMapper : ResponseMapper<ProfileQuery.Image?> {
  override fun map(responseReader: ResponseReader): ProfileQuery.Image? =
      ProfileQuery.Image.invoke(responseReader)
}
