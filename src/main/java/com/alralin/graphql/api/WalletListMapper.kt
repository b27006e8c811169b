/*
 * Exposes WalletList's own parser as a function value, which WalletListListReader applies to each
 * list item.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads a [FetchWalletListQuery.WalletList] from a response reader.
 */
internal object WalletListMapper : Function1<ResponseReader, FetchWalletListQuery.WalletList> {
  override fun invoke(reader: ResponseReader): FetchWalletListQuery.WalletList =
      FetchWalletListQuery.WalletList.invoke(reader)
}
