/*
 * Function-object form of ProfileQuery.Image.invoke, which ImageField passes to readObject for
 * each item.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

object ImageReader : Function1<ResponseReader, ProfileQuery.Image> {
  override fun invoke(reader: ResponseReader): ProfileQuery.Image = ProfileQuery.Image.invoke(reader)
}
