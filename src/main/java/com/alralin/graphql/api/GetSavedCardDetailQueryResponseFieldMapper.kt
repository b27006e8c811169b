package com.alralin.graphql.api

import o.handleOnBackPressed
import o.remove

class GetSavedCardDetailQueryResponseFieldMapper : handleOnBackPressed<GetSavedCardDetailQuery.Data> {
    /**
     * Each call builds a new Data object from the given response reader.
     */
    override fun map(responseReader: remove) = GetSavedCardDetailQuery.Data(responseReader)
}
