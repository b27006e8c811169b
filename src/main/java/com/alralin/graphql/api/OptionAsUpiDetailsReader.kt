/*
 * Function object that builds the PaymentSectionsQuery.AsUPIDetails fragment by passing the
 * response reader unchanged to AsUPIDetails.invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as remove

internal object OptionAsUpiDetailsReader : Function1<remove, PaymentSectionsQuery.AsUPIDetails> {
  override fun invoke(reader: remove): PaymentSectionsQuery.AsUPIDetails =
      PaymentSectionsQuery.AsUPIDetails.invoke(reader)}
