/*
 * Function object from ResponseReader to GetMatchListForGroup; it leaves all field reading to that
 * type's companion invoke, so it can be handed to reader-taking calls.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.GetMatchListForGroup

import com.apollographql.apollo.api.internal.ResponseReader
internal object DataGetMatchListForGroupReader : (ResponseReader) -> GetMatchListForGroup {
    override fun invoke(reader: ResponseReader): GetMatchListForGroup {
        return GetMatchListForGroup.invoke(reader)
    }
}
