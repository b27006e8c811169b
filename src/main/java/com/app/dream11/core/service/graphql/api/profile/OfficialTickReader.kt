/*
 * Function-object form of ProfileQuery.OfficialTick.invoke, which OfficialTickField passes to
 * readObject for each list item.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

object OfficialTickReader : Function1<ResponseReader, ProfileQuery.OfficialTick> {
  override fun invoke(reader: ResponseReader): ProfileQuery.OfficialTick =
      ProfileQuery.OfficialTick.invoke(reader)
}
