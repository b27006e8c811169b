/*
 * Wraps GPlayerType's reader-based factory as a function value, for code that takes a
 * ResponseReader-to-GPlayerType function.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object GPlayerTypeReader : Function1<ResponseReader, GPlayerType> {
  override fun invoke(reader: ResponseReader): GPlayerType = GPlayerType.invoke(reader)
}
