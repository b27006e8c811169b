/*
 * Maps a whole query response to GetNetBakingBanksQuery.Data by handing the given reader to the
 * Data factory.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ResponseFieldMapper : ResponseMapper<GetNetBakingBanksQuery.Data> {
    override fun map(responseReader: ResponseReader): GetNetBakingBanksQuery.Data = GetNetBakingBanksQuery.Data.invoke(responseReader)
}
