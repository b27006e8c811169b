package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as remove

/**
 * The cast throws ClassCastException if values returns anything other than an Artwork.
 */
internal object PaymentSectionsTypeArtworkReader : (remove.ListItemReader) -> PaymentSectionsQuery.Artwork {override fun invoke(reader: remove.ListItemReader): PaymentSectionsQuery.Artwork  = reader.readObject(TypeArtworkElementReader) as PaymentSectionsQuery.Artwork}
