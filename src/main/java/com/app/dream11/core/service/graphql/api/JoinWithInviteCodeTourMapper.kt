/*
 * Wraps the Tour reader in a class so it can be passed wherever a ResponseFieldMapper instance is
 * expected.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
/**
 * Interface form of TourReader. Both delegate to Tour.invoke.
 */
class JoinWithInviteCodeTourMapper : ResponseFieldMapper<JoinWithInviteCodeQuery.Tour> {
    override fun map(responseReader: ResponseReader): JoinWithInviteCodeQuery.Tour {
        return JoinWithInviteCodeQuery.Tour.invoke(responseReader)
    }
}
