package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.Data

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
class MatchListForGroupDataMapper : ResponseFieldMapper<Data?> {
    /**
     * Maps the query's root Data object; Data.invoke reads every field.
     */
    override fun map(responseReader: ResponseReader): Data {
        return Data.invoke(responseReader)
    }
}
