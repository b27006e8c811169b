package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Writes each [FetchWalletListQuery.WalletList] of a list; a null list writes nothing.
 */
internal object WalletListListWriter :
  Function2<List<FetchWalletListQuery.WalletList>?, ResponseWriter.ListItemWriter, Unit> {
  /**
   * Items are written in list order, each through its own marshaller.
   */
  override fun invoke(list: List<FetchWalletListQuery.WalletList>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
