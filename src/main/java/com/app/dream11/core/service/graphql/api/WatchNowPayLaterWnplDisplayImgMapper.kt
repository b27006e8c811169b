package com.app.dream11.core.service.graphql.api

import o.remove

// Reads one display image object out of a list item.
internal object WatchNowPayLaterWnplDisplayImgMapper : Function1<remove.valueOf, WatchAlneRenLiveQuery.WnplDisplayImg> {
  /**
   * The list item hands a nested reader to the lambda, whose result is returned.
   */
  override fun invoke(reader: remove.valueOf): WatchAlneRenLiveQuery.WnplDisplayImg = reader.values { it: remove ->
    WatchAlneRenLiveQuery.WnplDisplayImg(
      it
    )
  }
}
