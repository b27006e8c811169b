/*
 * Function object that builds PaymentSectionsQuery.Icon3 by passing the response reader unchanged
 * to Icon3.invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as remove

internal object Health2IconReader : Function1<remove, PaymentSectionsQuery.Icon3> {
  override fun invoke(reader: remove): PaymentSectionsQuery.Icon3 = PaymentSectionsQuery.Icon3.invoke(reader)}
