/*
 * Builds FinalAppealDetails from a response reader by delegating to that type's invoke, letting
 * this singleton stand in as a reader function.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as GraphqlReader

internal object TokenisationEnforcedConsentDetailsFinalAppealDetailsReader :
    Function1<GraphqlReader, GetSavedCardDetailQuery.FinalAppealDetails> {
   public override fun `invoke`(reader: GraphqlReader): GetSavedCardDetailQuery.FinalAppealDetails =
       GetSavedCardDetailQuery.FinalAppealDetails.invoke(reader)
}
