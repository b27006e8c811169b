/*
 * Keeps EventsMediator apart from where its data lives. Server calls return an ApiResult instead
 * of throwing. Store calls run in the caller's CoroutineScope, and pending events are read back by
 * filter status, with the ids to skip.
 */
package events

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import o.PersistedEvent

/** The events server and the store of pending events, as EventsMediator uses them. */
interface EventsRepository {
    fun environment(): Environment
    suspend fun fetchClientConfig(params: Map<String, Any>): ApiResult
    fun saveClientConfig(json: String)
    suspend fun loadClientConfig(): String
    suspend fun persistEvents(scope: CoroutineScope, events: List<PersistedEvent>)
    suspend fun fetchFilteredEvents(scope: CoroutineScope, excludedIds: List<String>): List<PersistedEvent>
    suspend fun fetchUnfilteredEvents(scope: CoroutineScope, excludedIds: List<String>): List<PersistedEvent>
    suspend fun updateEventStatus(scope: CoroutineScope, ids: List<String>, status: String, retryCount: Int)
    suspend fun deleteEvents(scope: CoroutineScope, ids: List<String>, status: String)
    suspend fun sendBatch(batch: EventBatch): ApiResult

    /**
     * The only environment a mediator gets is a Context, which may be null.
     */
    interface Environment {
        fun context(): Context?
    }
}
