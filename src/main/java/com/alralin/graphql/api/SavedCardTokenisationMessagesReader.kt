/*
 * Reads a TokenisationMessages object by forwarding the response reader to that type's invoke; the
 * object holds no state, so one instance serves every call.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as GraphqlReader

internal object SavedCardTokenisationMessagesReader :
    Function1<GraphqlReader, GetSavedCardDetailQuery.TokenisationMessages> {
   public override fun `invoke`(reader: GraphqlReader): GetSavedCardDetailQuery.TokenisationMessages =
       GetSavedCardDetailQuery.TokenisationMessages.invoke(reader)
}
