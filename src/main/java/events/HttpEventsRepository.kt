/*
 * Implements EventsRepository with OkHttp and Gson against baseUrl, and keeps pending events and
 * the client config only in memory. Both requests go through call, which blocks the calling thread
 * and maps the outcome to Success, ApiError or NetworkError. Event rows are keyed by status and
 * id, so a row is found only under the status it was stored with.
 */
package events

import android.content.Context
import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import o.PersistedEvent

/**
 * EventsRepository over HTTP: a batch is POSTed as JSON to `<baseUrl>/events`, the client config
 * is read from `<baseUrl>/client-config`. Pending events and the last client config are kept in
 * memory, one row per event id and queue.
 */
class HttpEventsRepository(
    private val baseUrl: String,
    private val context: Context? = null,
    private val client: OkHttpClient = OkHttpClient()
) : EventsRepository {
    private val gson = Gson()
    /**
     * Insertion-ordered, so fetches return rows in the order they were first stored; storing the
     * same status and id again replaces that row in place.
     */
    private val rows = LinkedHashMap<String, PersistedEvent>()
    @Volatile
    private var clientConfig = ""

    override fun environment() = object : EventsRepository.Environment {
        override fun context() = context
    }

    override suspend fun fetchClientConfig(params: Map<String, Any>): ApiResult {
        val url = "$baseUrl/client-config".toHttpUrl().newBuilder()
        // Each param becomes a query parameter through toString, so a value of 3 is sent as "3".
        params.forEach { (key, value) -> url.addQueryParameter(key, value.toString()) }
        return call(Request.Builder().url(url.build()).get().build()) { gson.fromJson(it, Map::class.java) }
    }

    override fun saveClientConfig(json: String) {
        clientConfig = json
    }

    override suspend fun loadClientConfig() = clientConfig

    override suspend fun persistEvents(scope: CoroutineScope, events: List<PersistedEvent>) {
        // The key is the status, a colon and the id, so one event stored under two statuses fills
        // two rows.
        synchronized(rows) { events.forEach { rows[it.status + ":" + it.eventId] = it } }
    }

    override suspend fun fetchFilteredEvents(scope: CoroutineScope, excludedIds: List<String>) = rowsOf("FILTERED", excludedIds)

    override suspend fun fetchUnfilteredEvents(scope: CoroutineScope, excludedIds: List<String>) = rowsOf("UNFILTERED", excludedIds)

    override suspend fun updateEventStatus(scope: CoroutineScope, ids: List<String>, status: String, retryCount: Int) {
        synchronized(rows) {
            // Ids with no row under this status are skipped, and only retryCount changes, on a
            // copy stored back under the same key.
            ids.forEach { id -> rows[status + ":" + id]?.let { rows[status + ":" + id] = it.copy(retryCount = retryCount) } }
        }
    }

    override suspend fun deleteEvents(scope: CoroutineScope, ids: List<String>, status: String) {
        synchronized(rows) { ids.forEach { rows.remove(status + ":" + it) } }
    }

    override suspend fun sendBatch(batch: EventBatch): ApiResult {
        // Each event is sent as an object with eventName and props, inside a top-level "batch"
        // array.
        val body = gson.toJson(mapOf("batch" to batch.events.map { mapOf("eventName" to it.eventName, "props" to it.params) }))
        val request = Request.Builder().url("$baseUrl/events")
            .post(body.toRequestBody("application/json; charset=utf-8".toMediaType())).build()
        return call(request) { it }
    }

    private fun rowsOf(status: String, excludedIds: List<String>) =
        synchronized(rows) { rows.values.filter { it.status == status && it.eventId !in excludedIds } }

    private fun call(request: Request, parse: (String) -> Any?): ApiResult = try {
        client.newCall(request).execute().use { response ->
            val text = response.body?.string()
            // On success a missing body is parsed as an empty string; otherwise the status code
            // and the body text go into ApiError, and use closes the response in both cases.
            if (response.isSuccessful) ApiResult.Success(parse(text.orEmpty())) else ApiResult.ApiError(response.code, text)
        }
    } catch (e: IOException) {
        ApiResult.NetworkError(e)
    }
}
