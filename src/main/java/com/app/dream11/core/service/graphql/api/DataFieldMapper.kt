/*
 * Apollo ResponseFieldMapper for the top-level Data type: map passes the reader unchanged to
 * ContestShareQuery.Data.invoke and returns its result.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
class DataFieldMapper : ResponseFieldMapper<ContestShareQuery.Data> {
    override fun map(responseReader: ResponseReader): ContestShareQuery.Data = ContestShareQuery.Data.invoke(responseReader)
}
