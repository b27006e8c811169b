/*
 * Parses the Artwork1 object by handing the response reader to Artwork1's invoke; this object only
 * supplies the Function1 shape.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as GraphqlReader

internal object TokenisationKnowMoreDetailsArtworkReader :
    Function1<GraphqlReader, GetSavedCardDetailQuery.Artwork1> {
   public override fun `invoke`(reader: GraphqlReader): GetSavedCardDetailQuery.Artwork1 =
       GetSavedCardDetailQuery.Artwork1.invoke(reader)
}
