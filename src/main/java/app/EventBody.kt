package app

/** What an event to JavaScript carries. */
class EventBody {
    sealed class Payload {
        class Data(val value: Any) : Payload()
    }
}
