package common

/** An event a presenter posts for its screen's view: what happened (id) and its data. */
data class DataViewEvent(val id: Int, val payload: Any?) : ActionEvent {
    override fun eventCode(): Int = id

    override val eventPayload: Any?
        get() = payload
}
