/*
 * Function-object form of ProfileQuery.User.invoke, so the parse can be passed as a reader
 * argument.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

object UserReader : Function1<ResponseReader, ProfileQuery.User> {
  override fun invoke(reader: ResponseReader): ProfileQuery.User = ProfileQuery.User.invoke(reader)
}
