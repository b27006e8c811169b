package com.alralin.graphql.api

import o.remove

/**
 * Element reader passed to reader.values by TypeArtworkReader; builds one Artwork.
 */
internal object TypeArtworkElementReader : (remove) -> PaymentSectionsQuery.Artwork {override fun invoke(reader: remove): PaymentSectionsQuery.Artwork = PaymentSectionsQuery.Artwork.Companion.invoke(reader)}
