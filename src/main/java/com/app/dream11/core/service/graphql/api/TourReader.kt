package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
/**
 * Function-object reader for Tour. Parsing lives in Tour.invoke, which JoinWithInviteCodeTourMapper also uses.
 */
internal object TourReader : (ResponseReader) -> JoinWithInviteCodeQuery.Tour {
    override operator fun invoke(
        reader: ResponseReader
    ): JoinWithInviteCodeQuery.Tour {
        return JoinWithInviteCodeQuery.Tour.invoke(reader)
    }
}
