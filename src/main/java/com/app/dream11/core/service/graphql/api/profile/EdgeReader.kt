/*
 * Function-object form of ProfileQuery.Edge.invoke, which EdgeField passes to readObject for each
 * item.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

object EdgeReader : Function1<ResponseReader, ProfileQuery.Edge> {
  override fun invoke(reader: ResponseReader): ProfileQuery.Edge = ProfileQuery.Edge.invoke(reader)
}
