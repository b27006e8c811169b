/*
 * Apollo ResponseFieldMapper for a MatchListForGroupQuery PageInfo1; map passes the reader to the
 * PageInfo1 companion invoke and returns its result.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.PageInfo1

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
class PageInfo1Mapper : ResponseFieldMapper<PageInfo1?> {
    override fun map(responseReader: ResponseReader): PageInfo1 {
        return PageInfo1.invoke(responseReader)
    }
}
