package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.RoundDetails

import o.handleOnBackPressed
import o.remove

class RoundDetailsMapper : handleOnBackPressed<RoundDetails?> {
    /**
     * Never returns null, although the type argument allows it; RoundDetails.invoke does the
     * parsing.
     */
    override fun map(responseReader: remove): RoundDetails {
        return RoundDetails.invoke(responseReader)
    }
}
