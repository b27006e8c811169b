/*
 * Function-object form of ProfileQuery.CommonStat.invoke, which CommonStatField passes to
 * readObject for each list item.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

object CommonStatReader : Function1<ResponseReader, ProfileQuery.CommonStat> {
  override fun invoke(reader: ResponseReader): ProfileQuery.CommonStat =
      ProfileQuery.CommonStat.invoke(reader)
}
