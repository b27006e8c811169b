package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as GraphqlReader

/**
 * Each list element is read as a non-null String through readString.
 */
internal object TokenisationEnforcedConsentDetailsBulletPointersReader :
    Function1<GraphqlReader.ListReader, String> {
   public override fun `invoke`(reader: GraphqlReader.ListReader): String = reader.readString()
}
