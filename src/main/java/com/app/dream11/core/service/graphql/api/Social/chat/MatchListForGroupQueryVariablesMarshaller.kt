package com.app.dream11.core.service.graphql.api.Social.chat

import o.OnBackPressedCallback
import o.initializeReflectiveFields
import java.io.IOException

public class MatchListForGroupQueryVariablesMarshaller(
  private val query: MatchListForGroupQuery
) : OnBackPressedCallback {
    @Throws(IOException::class)
    public override fun marshal(writer: initializeReflectiveFields) {
      writer.valueOf("channelUrl", query.channelUrl)
      writer.`$values`("limit", query.limit)
      writer.`$values`("page", query.page)
      if (query.isJoined.Instrument) {
        writer.values("isJoined", query.isJoined.InstrumentAction)
      }
      if (query.isLoggedIn.Instrument) {
        writer.values("isLoggedIn", query.isLoggedIn.InstrumentAction)
      }
      if (query.isNetworkInContestNeeded.Instrument) {
        writer.values("isNetworkInContestNeeded",
        query.isNetworkInContestNeeded.InstrumentAction)
      }
      if (query.isInvitationInfoNeeded.Instrument) {
        writer.values("isInvitationInfoNeeded", query.isInvitationInfoNeeded.InstrumentAction)
      }
    }
  }
