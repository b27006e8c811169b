/*
 * Exposes TokenisationKnowMoreDetails parsing as a Function1 singleton; invoke forwards the reader
 * unchanged, so all field reading happens in that type's invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as GraphqlReader

internal object SavedCardTokenisationKnowMoreDetailsReader :
    Function1<GraphqlReader, GetSavedCardDetailQuery.TokenisationKnowMoreDetails> {
   public override fun `invoke`(reader: GraphqlReader): GetSavedCardDetailQuery.TokenisationKnowMoreDetails =
       GetSavedCardDetailQuery.TokenisationKnowMoreDetails.invoke(reader)
}
