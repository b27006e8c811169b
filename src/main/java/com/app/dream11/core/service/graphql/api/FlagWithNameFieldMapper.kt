/*
 * Apollo ResponseFieldMapper for FlagWithName: map passes the reader unchanged to
 * ContestShareQuery.FlagWithName.invoke and returns the FlagWithName it builds.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
class FlagWithNameFieldMapper : ResponseFieldMapper<ContestShareQuery.FlagWithName> {
    override fun map(responseReader: ResponseReader): ContestShareQuery.FlagWithName = ContestShareQuery.FlagWithName.invoke(responseReader)
}
