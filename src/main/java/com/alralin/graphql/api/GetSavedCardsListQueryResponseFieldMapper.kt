/*
 * Turns a response reader into the list query's Data, leaving all field parsing to the Data
 * constructor.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as handleOnBackPressed
import com.apollographql.apollo.api.internal.ResponseReader as remove

class GetSavedCardsListQueryResponseFieldMapper : handleOnBackPressed<GetSavedCardsListQuery.Data> {
    override fun map(responseReader: remove) = GetSavedCardsListQuery.Data(responseReader)
}
