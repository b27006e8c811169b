/*
 * Builds an Expiry by passing the response reader straight to Expiry's invoke, so this object can
 * serve as a reader function.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as GraphqlReader

internal object SavedCardExpiryReader : Function1<GraphqlReader, GetSavedCardDetailQuery.Expiry> {
   public override fun `invoke`(reader: GraphqlReader): GetSavedCardDetailQuery.Expiry =
       GetSavedCardDetailQuery.Expiry.invoke(reader)
}
