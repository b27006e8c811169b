package com.app.dream11.core.service.graphql.api

import o.remove

/**
 * Function-object reader for Tour. Parsing lives in Tour.invoke, which TourMapper also uses.
 */
internal object TourReader : (remove) -> JoinWithInviteCodeQuery.Tour {
    override operator fun invoke(
        reader: remove
    ): JoinWithInviteCodeQuery.Tour {
        return JoinWithInviteCodeQuery.Tour.invoke(reader)
    }
}
