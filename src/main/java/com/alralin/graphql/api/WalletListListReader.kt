package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one [FetchWalletListQuery.WalletList] item of a list.
 */
internal object WalletListListReader :
  Function1<ResponseReader.ListReader, FetchWalletListQuery.WalletList> {
  /**
   * The cast throws if readObject yields null for an element.
   */
  override fun invoke(reader: ResponseReader.ListReader): FetchWalletListQuery.WalletList =
      reader.readObject(WalletListMapper) as FetchWalletListQuery.WalletList
}
