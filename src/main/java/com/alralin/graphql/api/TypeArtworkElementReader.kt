package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as remove

/**
 * Element reader passed to reader.values by PaymentSectionsTypeArtworkReader; builds one Artwork.
 */
internal object TypeArtworkElementReader : (remove) -> PaymentSectionsQuery.Artwork {override fun invoke(reader: remove): PaymentSectionsQuery.Artwork = PaymentSectionsQuery.Artwork.Companion.invoke(reader)}
