/*
 * Function object that turns a response reader into a GUserSubscribedNotification by calling
 * GUserSubscribedNotification.invoke with that same reader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object FragmentsGUserSubscribedNotificationReader :
    (ResponseReader) -> GUserSubscribedNotification {
  override fun invoke(reader: ResponseReader): GUserSubscribedNotification =
      reader.run {
        GUserSubscribedNotification.invoke(this)
      }
}
