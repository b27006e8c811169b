/*
 * Writes a MatchListForGroupQuery's variables into an Apollo input writer: channelUrl, limit and
 * page are written on every call, while each of the four boolean flags is written only when its
 * input is defined.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import java.io.IOException

public class MatchListForGroupQueryVariablesMarshaller(
  private val query: MatchListForGroupQuery
) : InputFieldMarshaller {
    @Throws(IOException::class)
    public override fun marshal(writer: InputFieldWriter) {
      writer.writeString("channelUrl", query.channelUrl)
      writer.writeInt("limit", query.limit)
      writer.writeInt("page", query.page)
      // An undefined input is left out of the variables entirely, so the server sees it as absent;
      // a defined input is written with whatever value it holds.
      if (query.isJoined.defined) {
        writer.writeBoolean("isJoined", query.isJoined.value)
      }
      if (query.isLoggedIn.defined) {
        writer.writeBoolean("isLoggedIn", query.isLoggedIn.value)
      }
      if (query.isNetworkInContestNeeded.defined) {
        writer.writeBoolean("isNetworkInContestNeeded",
        query.isNetworkInContestNeeded.value)
      }
      if (query.isInvitationInfoNeeded.defined) {
        writer.writeBoolean("isInvitationInfoNeeded", query.isInvitationInfoNeeded.value)
      }
    }
  }
