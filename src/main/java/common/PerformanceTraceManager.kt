/*
 * Starts and stops Firebase Performance traces keyed by name, with every change queued onto
 * TaskRunner. startTrace stores the running trace and stopTrace stops and removes it. clearAll
 * stops every stored trace and empties the map.
 */
package common

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

import java.util.HashMap

object PerformanceTraceManager : PerformanceTracer {

    internal val traces = HashMap<String, Trace>()
    private var currentTrace: Trace? = null

    override fun startTrace(mapKeyTrace: String) {
        TaskRunner.execute {
            // Starting an existing key again replaces its map entry without stopping the older
            // trace.
            currentTrace = FirebasePerformance.getInstance().newTrace(mapKeyTrace)?.also {
                it.start()
                traces[mapKeyTrace] = it
            }
        }
    }

    override fun stopTrace(mapKeyTrace: String) {
        TaskRunner.execute {
            traces[mapKeyTrace]?.also {
                it.stop()
                traces.remove(mapKeyTrace)
            }
        }
    }

    override fun clearAll() {
        TaskRunner.execute {
            traces.values.forEach { it.stop() }
            traces.clear()
        }
    }

}
