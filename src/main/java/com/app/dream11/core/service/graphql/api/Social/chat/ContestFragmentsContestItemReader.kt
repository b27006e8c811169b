/*
 * Wraps the ContestItem companion invoke as a function object from ResponseReader, so it can be
 * passed wherever a reader lambda is expected.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.fragment.ContestItem

import com.apollographql.apollo.api.internal.ResponseReader
internal object ContestFragmentsContestItemReader : (ResponseReader) -> ContestItem {
    override fun invoke(reader: ResponseReader): ContestItem {
        return ContestItem.invoke(reader)
    }
}
