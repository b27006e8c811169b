/*
 * Function object that builds PaymentSectionsQuery.Health1 by passing the response reader
 * unchanged to Health1.invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as remove

internal object AsWalletDetailsHealthReader : Function1<remove, PaymentSectionsQuery.Health1> {
  override fun invoke(reader: remove): PaymentSectionsQuery.Health1 = PaymentSectionsQuery.Health1.invoke(reader)}
