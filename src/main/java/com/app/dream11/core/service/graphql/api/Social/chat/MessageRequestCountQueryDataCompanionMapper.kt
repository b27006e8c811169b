package com.app.dream11.core.service.graphql.api.Social.chat

import o.handleOnBackPressed
import o.remove

public class MessageRequestCountQueryDataCompanionMapper : handleOnBackPressed<MessageRequestCountQuery.Data> {
    override fun map(responseReader: remove): MessageRequestCountQuery.Data =
            MessageRequestCountQuery.Data.invoke(responseReader)
  }
