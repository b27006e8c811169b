/*
 * Reads an Artwork object by delegating to Artwork's invoke; TypeArtworkReader passes this object
 * to readObject for each list item.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as GraphqlReader

internal object TypeArtworkItemReader : Function1<GraphqlReader, GetSavedCardDetailQuery.Artwork> {
   public override fun `invoke`(reader: GraphqlReader): GetSavedCardDetailQuery.Artwork =
       GetSavedCardDetailQuery.Artwork.invoke(reader)
}
