package o

/** What the request centre asks its view to do: 2 open a chat (payload: its flow state), 3 show the title. */
class RequestCenterViewEvent(val id: Int, val payload: Any?)
