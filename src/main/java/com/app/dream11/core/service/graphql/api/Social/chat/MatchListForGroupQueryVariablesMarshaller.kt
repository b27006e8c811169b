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
      if (query.isJoined.defined) {
        writer.values("isJoined", query.isJoined.value)
      }
      if (query.isLoggedIn.defined) {
        writer.values("isLoggedIn", query.isLoggedIn.value)
      }
      if (query.isNetworkInContestNeeded.defined) {
        writer.values("isNetworkInContestNeeded",
        query.isNetworkInContestNeeded.value)
      }
      if (query.isInvitationInfoNeeded.defined) {
        writer.values("isInvitationInfoNeeded", query.isInvitationInfoNeeded.value)
      }
    }
  }
