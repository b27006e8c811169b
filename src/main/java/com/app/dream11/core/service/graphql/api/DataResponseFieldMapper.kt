package com.app.dream11.core.service.graphql.api

import o.handleOnBackPressed
import o.remove

/**
 * Parses exactly as DataMapper does. Both return Data.invoke for the reader.
 */
class DataResponseFieldMapper : handleOnBackPressed<JoinWithInviteCodeQuery.Data> {
    override fun map(responseReader: remove): JoinWithInviteCodeQuery.Data {
        return JoinWithInviteCodeQuery.Data.invoke(responseReader)
    }
}
