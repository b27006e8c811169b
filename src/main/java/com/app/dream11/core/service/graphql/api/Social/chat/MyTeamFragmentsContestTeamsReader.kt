/*
 * Wraps parsing of the ContestTeams fragment as a function object, passing the reader straight to
 * ContestTeams' invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.fragment.ContestTeams
import com.apollographql.apollo.api.internal.ResponseReader

internal object MyTeamFragmentsContestTeamsReader : Function1<ResponseReader, ContestTeams> {
  public override fun invoke(reader: ResponseReader): ContestTeams = ContestTeams.invoke(reader)
}
