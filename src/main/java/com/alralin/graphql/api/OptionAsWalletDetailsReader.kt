/*
 * Function object that builds the PaymentSectionsQuery.AsWalletDetails fragment by passing the
 * response reader unchanged to AsWalletDetails.invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as remove

internal object OptionAsWalletDetailsReader : Function1<remove, PaymentSectionsQuery.AsWalletDetails> {
  override fun invoke(reader: remove): PaymentSectionsQuery.AsWalletDetails =
      PaymentSectionsQuery.AsWalletDetails.invoke(reader)}
