/*
 * Function-object form of ProfileQuery.Tag.invoke, which TagField passes to readObject for each
 * item.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

object TagReader : Function1<ResponseReader, ProfileQuery.Tag> {
  override fun invoke(reader: ResponseReader): ProfileQuery.Tag = ProfileQuery.Tag.invoke(reader)
}
