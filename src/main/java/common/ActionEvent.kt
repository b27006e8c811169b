package common

/** What a screen reads from a presenter's data event: its code and its payload. */
interface ActionEvent {
    fun eventCode(): Int

    val eventPayload: Any?
}
