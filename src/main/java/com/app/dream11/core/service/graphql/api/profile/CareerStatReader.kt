package com.app.dream11.core.service.graphql.api.profile

import o.ResponseReader

/**
 * Builds a non-null CareerStat; CareerStatField passes it to readObject.
 */
object CareerStatReader : Function1<ResponseReader, ProfileQuery.CareerStat> {
  override fun invoke(reader: ResponseReader): ProfileQuery.CareerStat =
      ProfileQuery.CareerStat.invoke(reader)
}
