/*
 * Apollo ResponseFieldMapper for SharedBanner: map passes the reader unchanged to
 * ContestShareQuery.SharedBanner.invoke and returns the SharedBanner it builds.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
class SharedBannerFieldMapper : ResponseFieldMapper<ContestShareQuery.SharedBanner> {
    override fun map(responseReader: ResponseReader): ContestShareQuery.SharedBanner = ContestShareQuery.SharedBanner.invoke(responseReader)
}
