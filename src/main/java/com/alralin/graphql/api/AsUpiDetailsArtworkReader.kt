/*
 * Function object that builds PaymentSectionsQuery.Artwork3 by passing the response reader
 * unchanged to Artwork3.invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as remove

internal object AsUpiDetailsArtworkReader : Function1<remove, PaymentSectionsQuery.Artwork3> {
  override fun invoke(reader: remove): PaymentSectionsQuery.Artwork3 = PaymentSectionsQuery.Artwork3.invoke(reader)}
