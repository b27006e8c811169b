/*
 * Apollo ResponseFieldMapper for Contest: map passes the reader unchanged to
 * ContestShareQuery.Contest.invoke and returns whatever it builds.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
class ContestFieldMapper : ResponseFieldMapper<ContestShareQuery.Contest> {
    override fun map(responseReader: ResponseReader): ContestShareQuery.Contest = ContestShareQuery.Contest.invoke(responseReader)
}
