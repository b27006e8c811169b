package com.alralin.graphql.api

import common.GraphqlReader

/**
 * Delegates to FinalAppealDetails.invoke, which owns how the fields are read.
 */
internal object TokenisationEnforcedConsentDetailsFinalAppealDetailsReader :
    Function1<GraphqlReader, GetSavedCardDetailQuery.FinalAppealDetails> {
   public override fun `invoke`(reader: GraphqlReader): GetSavedCardDetailQuery.FinalAppealDetails =
       GetSavedCardDetailQuery.FinalAppealDetails.invoke(reader)
}
