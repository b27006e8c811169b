/*
 * A function object that turns a team-share card model into a social GraphQL query, keyed by the
 * card's match site, its match id and the card id.
 */
package com.app.dream11.chat

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel
import com.app.dream11.core.service.graphql.api.Social.chat.DynamicTeamShareChatCardQuery
import common.GraphQl.Query
import common.ServiceProvider

internal class SendbirdChatFeatureTeamShareQueryObservable1(
  private val serviceProvider: ServiceProvider,
) : (TeamShareCardModel) -> Query<DynamicTeamShareChatCardQuery.Data> {
  override fun invoke(it: TeamShareCardModel): Query<DynamicTeamShareChatCardQuery.Data> =
    serviceProvider.graphQl().social().query(it.match.site, it.match.id, it.id)
}
