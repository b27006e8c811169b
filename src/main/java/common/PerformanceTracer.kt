package common

/** Starts and stops the named performance traces; clearAll turns trace collection back on. */
interface PerformanceTracer {
    fun startTrace(mapKeyTrace: String)

    fun stopTrace(mapKeyTrace: String)

    fun clearAll()
}
