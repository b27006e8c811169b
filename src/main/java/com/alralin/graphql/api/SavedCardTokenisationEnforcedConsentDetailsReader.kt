/*
 * Wraps the TokenisationEnforcedConsentDetails factory as a Function1 object, so one shared
 * instance can be passed as the reader for that nested response object.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as GraphqlReader

internal object SavedCardTokenisationEnforcedConsentDetailsReader :
    Function1<GraphqlReader, GetSavedCardDetailQuery.TokenisationEnforcedConsentDetails> {
   public override fun `invoke`(reader: GraphqlReader): GetSavedCardDetailQuery.TokenisationEnforcedConsentDetails =
       GetSavedCardDetailQuery.TokenisationEnforcedConsentDetails.invoke(reader)
}
