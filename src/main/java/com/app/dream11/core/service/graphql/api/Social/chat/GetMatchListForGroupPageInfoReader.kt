/*
 * Function object that builds a MatchListForGroupQuery PageInfo1 from a ResponseReader by
 * forwarding to the PageInfo1 companion invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.PageInfo1

import com.apollographql.apollo.api.internal.ResponseReader
internal object GetMatchListForGroupPageInfoReader : (ResponseReader) -> PageInfo1 {
    override fun invoke(reader: ResponseReader): PageInfo1 {
        return PageInfo1.invoke(reader)
    }
}
