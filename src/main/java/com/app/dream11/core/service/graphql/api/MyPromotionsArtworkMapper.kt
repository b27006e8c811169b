package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
/**
 * Holds no state, so one instance can serve any number of reads.
 */
class MyPromotionsArtworkMapper : ResponseFieldMapper<MyPromotionsQuery.Artwork> {
    override fun map(responseReader: ResponseReader): MyPromotionsQuery.Artwork =
            MyPromotionsQuery.Artwork.invoke(responseReader)
}
