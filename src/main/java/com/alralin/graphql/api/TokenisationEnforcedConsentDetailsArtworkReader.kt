/*
 * Reader function for the Artwork2 object; it forwards the response reader to Artwork2's invoke,
 * which does all the field reading.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as GraphqlReader

internal object TokenisationEnforcedConsentDetailsArtworkReader :
    Function1<GraphqlReader, GetSavedCardDetailQuery.Artwork2> {
   public override fun `invoke`(reader: GraphqlReader): GetSavedCardDetailQuery.Artwork2 =
       GetSavedCardDetailQuery.Artwork2.invoke(reader)
}
