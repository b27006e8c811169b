/*
 * Maps a whole FetchWalletBalanceQuery response to its Data root by handing the reader to Data's
 * own parser.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FetchWalletBalanceQueryResponseFieldMapper : ResponseFieldMapper<FetchWalletBalanceQuery.Data?> {
  /**
   * The result may be null, as the mapper's type allows.
   */
  override fun map(responseReader: ResponseReader): FetchWalletBalanceQuery.Data? =
      FetchWalletBalanceQuery.Data.invoke(responseReader)
}
