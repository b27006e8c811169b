/*
 * Suspends the calling coroutine scope for timeMillis milliseconds using delay.
 */
package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.ScopedDelayCoroutine(timeMillis: Long) {
  delay(timeMillis)
}
