/*
 * Reads one list item as an object, handing its nested reader to CommonStatReader to build a
 * CommonStat entry.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

object CommonStatField : Function1<ResponseReader.ListItemReader, ProfileQuery.CommonStat?> {
  override fun invoke(reader: ResponseReader.ListItemReader): ProfileQuery.CommonStat? =
      reader.readObject(CommonStatReader)
}
