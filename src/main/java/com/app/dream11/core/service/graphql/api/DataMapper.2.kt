package com.app.dream11.core.service.graphql.api

import o.handleOnBackPressed
import o.remove

class DataMapper : handleOnBackPressed<JoinWithInviteCodeQuery.Data> {
    override fun map(responseReader: remove): JoinWithInviteCodeQuery.Data {
        // Delegates to Data.invoke, so it parses exactly as DataResponseFieldMapper does.
        return JoinWithInviteCodeQuery.Data.invoke(responseReader)
    }
}
