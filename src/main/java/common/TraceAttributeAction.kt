/*
 * When invoked, sets the value as a string attribute on the named stored trace; an unknown key
 * does nothing.
 */
package common

class TraceAttributeAction internal constructor(
    private val mapKeyTrace: String,
    private val property: String,
    private val value: Long
) : () -> Unit {
    override fun invoke() {
        PerformanceTraceManager.traces[mapKeyTrace]?.putAttribute(property, value.toString())
    }
}
