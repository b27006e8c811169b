/*
 * Suspends the calling flow collector for timeMillis milliseconds without emitting anything.
 */
package o

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<*>.DelayCoroutine(timeMillis: Long) {
  delay(timeMillis)
}
