/*
 * Function object that builds the PaymentSectionsQuery.AsNetbankingBanks fragment by passing the
 * response reader unchanged to AsNetbankingBanks.invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as remove

internal object OptionAsNetbankingBanksReader : Function1<remove, PaymentSectionsQuery.AsNetbankingBanks>
    {
  override fun invoke(reader: remove): PaymentSectionsQuery.AsNetbankingBanks =
      PaymentSectionsQuery.AsNetbankingBanks.invoke(reader)}
