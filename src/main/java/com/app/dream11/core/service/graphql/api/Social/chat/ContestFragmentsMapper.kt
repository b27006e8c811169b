/*
 * Apollo ResponseFieldMapper for the Fragments of a MatchListForGroupQuery contest; map hands the
 * reader straight to the Fragments companion invoke, which does all the parsing.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.Contest.Fragments

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
class ContestFragmentsMapper : ResponseFieldMapper<Fragments?> {
    override fun map(responseReader: ResponseReader): Fragments {
        return Fragments.invoke(responseReader)
    }
}
