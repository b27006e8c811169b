/*
 * Function object that builds PaymentSectionsQuery.Icon1 by passing the response reader to
 * Icon1.invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as remove

internal object HealthIconReader : Function1<remove, PaymentSectionsQuery.Icon1> {
  override fun invoke(reader: remove): PaymentSectionsQuery.Icon1 = PaymentSectionsQuery.Icon1.invoke(reader)}
