/*
 * Function object that builds a MatchListForGroupQuery PageInfo from a ResponseReader by
 * forwarding to the PageInfo companion invoke, kept apart from PageInfo1.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.PageInfo

import com.apollographql.apollo.api.internal.ResponseReader
internal object MatchListPageInfoReader : (ResponseReader) -> PageInfo {
    override fun invoke(reader: ResponseReader): PageInfo {
        return PageInfo.invoke(reader)
    }
}
