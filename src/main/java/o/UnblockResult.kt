package o

import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus

/** The outcome of an unblock (or unblock-and-follow): the new connection status and the backend's message. */
class UnblockResult(val position: MyConnectionStatus, val title: String?)
