/*
 * Apollo ResponseFieldMapper for Flag: map passes the reader unchanged to
 * ContestShareQuery.Flag.invoke and returns the Flag it builds.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
class FlagFieldMapper : ResponseFieldMapper<ContestShareQuery.Flag> {
    override fun map(responseReader: ResponseReader): ContestShareQuery.Flag = ContestShareQuery.Flag.invoke(responseReader)
}
