/*
 * Apollo ResponseFieldMapper for Squad: map passes the reader unchanged to
 * ContestShareQuery.Squad.invoke and returns the Squad it builds.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
class SquadFieldMapper : ResponseFieldMapper<ContestShareQuery.Squad> {
    override fun map(responseReader: ResponseReader): ContestShareQuery.Squad = ContestShareQuery.Squad.invoke(responseReader)
}
