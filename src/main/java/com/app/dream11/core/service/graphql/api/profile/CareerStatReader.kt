/*
 * Function-object form of ProfileQuery.CareerStat.invoke, which CareerStatField passes to
 * readObject for each list item.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

object CareerStatReader : Function1<ResponseReader, ProfileQuery.CareerStat> {
  override fun invoke(reader: ResponseReader): ProfileQuery.CareerStat =
      ProfileQuery.CareerStat.invoke(reader)
}
