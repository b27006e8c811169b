/*
 * Reads one list item as an object, handing its nested reader to CareerStatReader to build a
 * CareerStat.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

object CareerStatField : Function1<ResponseReader.ListItemReader, ProfileQuery.CareerStat?> {
  override fun invoke(reader: ResponseReader.ListItemReader): ProfileQuery.CareerStat? =
      reader.readObject(CareerStatReader)
}
