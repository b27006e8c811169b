package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as GraphqlReader

// Reads one list item as a nested Artwork object.
internal object TypeArtworkReader : Function1<GraphqlReader.ListItemReader, GetSavedCardDetailQuery.Artwork?> {
   /**
    * Casting to Artwork? lets a null readObject result pass through unchanged.
    */
   public override fun `invoke`(reader: GraphqlReader.ListItemReader): GetSavedCardDetailQuery.Artwork? =
       reader.readObject(TypeArtworkItemReader) as GetSavedCardDetailQuery.Artwork?
}
