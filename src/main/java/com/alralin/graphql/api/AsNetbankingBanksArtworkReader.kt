/*
 * Function object that builds PaymentSectionsQuery.Artwork1 by passing the response reader
 * unchanged to Artwork1.invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as remove

internal object AsNetbankingBanksArtworkReader : Function1<remove, PaymentSectionsQuery.Artwork1> {
  override fun invoke(reader: remove): PaymentSectionsQuery.Artwork1 = PaymentSectionsQuery.Artwork1.invoke(reader)}
