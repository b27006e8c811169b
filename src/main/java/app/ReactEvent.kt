package app

/** An event the native side sends to JavaScript, by name. */
data class ReactEvent(val name: String)
