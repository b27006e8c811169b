/*
 * Writes each bank as a nested object through its own marshaller, in list order; a null list
 * writes no items.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object NetbankingBanksWriter : Function2<List<GetNetBakingBanksQuery.NetbankingBank>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<GetNetBakingBanksQuery.NetbankingBank>?, listItemWriter: ResponseWriter.ListItemWriter) {
        list?.forEach { listItemWriter.writeObject(it.marshaller()) }
    }
}
