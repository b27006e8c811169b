package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
/**
 * Maps a response reader to MessageRequestCountQuery.Data by delegating to Data.invoke;
 * Data.Mapper() returns a new instance of this class.
 */
public class MessageRequestCountQueryDataCompanionMapper : ResponseFieldMapper<MessageRequestCountQuery.Data> {
    override fun map(responseReader: ResponseReader): MessageRequestCountQuery.Data =
            MessageRequestCountQuery.Data.invoke(responseReader)
  }
