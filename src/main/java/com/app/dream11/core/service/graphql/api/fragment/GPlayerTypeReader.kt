package com.app.dream11.core.service.graphql.api.fragment

import o.ResponseReader

/**
 * Wraps GPlayerType.invoke as a function value taking a ResponseReader.
 */
object GPlayerTypeReader : Function1<ResponseReader, GPlayerType> {
  override fun invoke(reader: ResponseReader): GPlayerType = GPlayerType.invoke(reader)
}
