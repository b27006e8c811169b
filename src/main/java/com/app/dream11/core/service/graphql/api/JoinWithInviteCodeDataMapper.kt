package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
class JoinWithInviteCodeDataMapper : ResponseFieldMapper<JoinWithInviteCodeQuery.Data> {
    override fun map(responseReader: ResponseReader): JoinWithInviteCodeQuery.Data {
        // Delegates to Data.invoke, so it parses exactly as DataResponseFieldMapper does.
        return JoinWithInviteCodeQuery.Data.invoke(responseReader)
    }
}
