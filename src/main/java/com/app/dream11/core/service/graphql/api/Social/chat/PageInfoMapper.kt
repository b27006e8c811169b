/*
 * Apollo ResponseFieldMapper for a MatchListForGroupQuery PageInfo; map passes the reader to the
 * PageInfo companion invoke and returns the built object.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.PageInfo

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
class PageInfoMapper : ResponseFieldMapper<PageInfo?> {
    override fun map(responseReader: ResponseReader): PageInfo {
        return PageInfo.invoke(responseReader)
    }
}
