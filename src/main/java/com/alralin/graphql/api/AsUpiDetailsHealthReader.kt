/*
 * Function object that builds PaymentSectionsQuery.Health2 by passing the response reader
 * unchanged to Health2.invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as remove

internal object AsUpiDetailsHealthReader : Function1<remove, PaymentSectionsQuery.Health2> {
  override fun invoke(reader: remove): PaymentSectionsQuery.Health2 = PaymentSectionsQuery.Health2.invoke(reader)}
