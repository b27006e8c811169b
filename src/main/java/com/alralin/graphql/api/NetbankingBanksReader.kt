/*
 * Reads one list element as a nested object and builds a NetbankingBank from it, for use when
 * parsing the banks list.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object NetbankingBanksReader : Function1<ResponseReader.ListItemReader, GetNetBakingBanksQuery.NetbankingBank> {
    override fun invoke(reader: ResponseReader.ListItemReader): GetNetBakingBanksQuery.NetbankingBank = reader.readObject {
        responseReader ->
        GetNetBakingBanksQuery.NetbankingBank.invoke(responseReader)
    }
}
