package com.alralin.graphql.api

import o.remove

/**
 * Singleton reader that builds AsWalletDetails through its companion invoke from the reader.
 */
internal object OptionAsWalletDetailsReader : Function1<remove, PaymentSectionsQuery.AsWalletDetails> {
  override fun invoke(reader: remove): PaymentSectionsQuery.AsWalletDetails =
      PaymentSectionsQuery.AsWalletDetails.invoke(reader)}
