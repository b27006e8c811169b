package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.Data

import o.handleOnBackPressed
import o.remove

class DataMapper : handleOnBackPressed<Data?> {
    /**
     * Maps the query's root Data object; Data.invoke reads every field.
     */
    override fun map(responseReader: remove): Data {
        return Data.invoke(responseReader)
    }
}
