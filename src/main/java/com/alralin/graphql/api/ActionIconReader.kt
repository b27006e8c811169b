/*
 * Function object that builds PaymentSectionsQuery.Icon4 by passing the response reader to
 * Icon4.invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as remove

internal object ActionIconReader : Function1<remove, PaymentSectionsQuery.Icon4> {
  override fun invoke(reader: remove): PaymentSectionsQuery.Icon4 = PaymentSectionsQuery.Icon4.invoke(reader)}
