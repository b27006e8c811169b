/*
 * Function object that builds PaymentSectionsQuery.Expiry by passing the response reader unchanged
 * to Expiry.invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as remove

internal object AsCardDetailsExpiryReader : Function1<remove, PaymentSectionsQuery.Expiry> {
  override fun invoke(reader: remove): PaymentSectionsQuery.Expiry = PaymentSectionsQuery.Expiry.invoke(reader)}
