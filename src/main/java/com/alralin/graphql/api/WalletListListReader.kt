/*
 * Links list parsing to object parsing: each wallet list item is read as a nested object.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one [FetchWalletListQuery.WalletList] item of a list.
 */
internal object WalletListListReader :
  Function1<ResponseReader.ListItemReader, FetchWalletListQuery.WalletList> {
  /**
   * WalletListMapper parses the item, and the cast narrows the result to WalletList.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): FetchWalletListQuery.WalletList =
      reader.readObject(WalletListMapper) as FetchWalletListQuery.WalletList
}
