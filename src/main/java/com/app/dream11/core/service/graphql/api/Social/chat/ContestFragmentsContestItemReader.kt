package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.fragment.ContestItem

import o.remove

internal object ContestFragmentsContestItemReader : (remove) -> ContestItem {
    /**
     * A stateless singleton, so one instance serves every read of the contest item fragment.
     */
    override fun invoke(reader: remove): ContestItem {
        return ContestItem.invoke(reader)
    }
}
