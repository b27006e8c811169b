/*
 * Passes value through transform, then emits every element of the returned flow, in order.
 */
package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun FlowCollector<Any?>.MapAndEmitCoroutine(value: Any?, transform: suspend (Any?) -> Flow<Any?>) {
  val result = transform(value)
  emitAll(result)
}
