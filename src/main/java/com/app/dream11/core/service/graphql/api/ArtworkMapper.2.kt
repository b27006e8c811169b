package com.app.dream11.core.service.graphql.api

import o.handleOnBackPressed
import o.remove

/**
 * Holds no state, so one instance can serve any number of reads.
 */
class ArtworkMapper : handleOnBackPressed<MyPromotionsQuery.Artwork> {
    override fun map(responseReader: remove): MyPromotionsQuery.Artwork =
            MyPromotionsQuery.Artwork.invoke(responseReader)
}
