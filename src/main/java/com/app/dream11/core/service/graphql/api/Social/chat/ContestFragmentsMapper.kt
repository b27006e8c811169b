package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.Contest.Fragments

import o.handleOnBackPressed
import o.remove

class ContestFragmentsMapper : handleOnBackPressed<Fragments?> {
    /**
     * Always returns a non-null Fragments, although the declared type argument is nullable.
     */
    override fun map(responseReader: remove): Fragments {
        return Fragments.invoke(responseReader)
    }
}
