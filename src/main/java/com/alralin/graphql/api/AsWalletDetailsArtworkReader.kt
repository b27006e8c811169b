/*
 * Function object that builds PaymentSectionsQuery.Artwork2 by passing the response reader
 * unchanged to Artwork2.invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as remove

internal object AsWalletDetailsArtworkReader : Function1<remove, PaymentSectionsQuery.Artwork2> {
  override fun invoke(reader: remove): PaymentSectionsQuery.Artwork2 = PaymentSectionsQuery.Artwork2.invoke(reader)}
