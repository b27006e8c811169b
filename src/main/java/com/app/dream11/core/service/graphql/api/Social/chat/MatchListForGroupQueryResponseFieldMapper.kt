package com.app.dream11.core.service.graphql.api.Social.chat

import o.handleOnBackPressed
import o.remove

public class MatchListForGroupQueryResponseFieldMapper : handleOnBackPressed<MatchListForGroupQuery.Data> {
    override fun map(responseReader: remove): MatchListForGroupQuery.Data =
            MatchListForGroupQuery.Data.invoke(responseReader)
  }
