package common

/** Starts and stops the named performance traces; clearAll stops and forgets every stored trace. */
interface PerformanceTracer {
    fun startTrace(mapKeyTrace: String)

    fun stopTrace(mapKeyTrace: String)

    fun clearAll()
}
