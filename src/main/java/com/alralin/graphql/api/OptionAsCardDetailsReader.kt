/*
 * Function object that builds the PaymentSectionsQuery.AsCardDetails fragment by passing the
 * response reader unchanged to AsCardDetails.invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as remove

internal object OptionAsCardDetailsReader : Function1<remove, PaymentSectionsQuery.AsCardDetails> {
  override fun invoke(reader: remove): PaymentSectionsQuery.AsCardDetails =
      PaymentSectionsQuery.AsCardDetails.invoke(reader)}
