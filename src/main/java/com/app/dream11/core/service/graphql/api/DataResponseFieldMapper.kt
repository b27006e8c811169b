package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
/**
 * Parses exactly as JoinWithInviteCodeDataMapper does. Both return Data.invoke for the reader.
 */
class DataResponseFieldMapper : ResponseFieldMapper<JoinWithInviteCodeQuery.Data> {
    override fun map(responseReader: ResponseReader): JoinWithInviteCodeQuery.Data {
        return JoinWithInviteCodeQuery.Data.invoke(responseReader)
    }
}
