/*
 * Turns a response reader into RoundInvitations by passing it to RoundInvitations' invoke,
 * packaged as a function object that can be reused.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.RoundInvitations
import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeRoundInvitationsReader : Function1<ResponseReader, RoundInvitations> {

    override fun invoke(reader: ResponseReader)
    : RoundInvitations =  RoundInvitations.invoke(reader)
}
