/*
 * Turns a GraphQL response reader into MatchListForGroupQuery.Data by passing the reader straight
 * to Data's companion invoke factory.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
public class MatchListForGroupQueryResponseFieldMapper : ResponseFieldMapper<MatchListForGroupQuery.Data> {
    override fun map(responseReader: ResponseReader): MatchListForGroupQuery.Data =
            MatchListForGroupQuery.Data.invoke(responseReader)
  }
