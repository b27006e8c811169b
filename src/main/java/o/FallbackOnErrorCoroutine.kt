/*
 * Rethrows e unless the predicate accepts it; otherwise emits fallback once.
 */
package o

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.FallbackOnErrorCoroutine(
  e: Throwable,
  predicate: (Throwable) -> Boolean,
  fallback: Any?
) {
  if (!predicate(e)) throw e
  emit(fallback)
}
