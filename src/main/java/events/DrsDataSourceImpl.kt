/*
 * Every server call goes through call, which turns the core's three NetworkResponse kinds into
 * ApiResult, and every request carries the configured headers. The client config moves in three
 * steps: fetchClientConfig gets it from the server, saveClientConfig stores the JSON under a fixed
 * key, and loadClientConfig reads it back. All pending-event operations act on one container made
 * at construction and pass their id lists to the core as ArrayList copies.
 */
package events

import com.dream.sports.pluggermodule.db.Container
import com.dream.sports.pluggermodule.network.NetworkResponse
import com.dream.sports.pluggermodule.network.RequestBuilder
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import okhttp3.HttpUrl.Companion.toHttpUrl
import o.PersistedEvent

/**
 * EventsRepository on the plugger core: pending events in the core's "events" container, the client
 * config in its store, the calls to the configured events server through its network client.
 */
class DrsDataSourceImpl(moduleProvider: ModuleProvider) : EventsRepository {
    // Throws ClassCastException for a provider that does not hold the plugger core.
    private val provider = moduleProvider as ModuleProviderImpl
    private val coreClient = provider.coreClient
    private val http = provider.config.httpConfig
    /**
     * Without configured headers, requests go out with none instead of failing.
     */
    private val headers: Map<String, String> = http.headers ?: emptyMap()
    /**
     * A single container shared by every insert, query, update and delete.
     */
    private val container = Container("events")
    private val gson = Gson()

    override fun environment() = object : EventsRepository.Environment {
        override fun context() = coreClient.context
    }

    override suspend fun fetchClientConfig(params: Map<String, Any>): ApiResult {
        // With params {platform=android} the URL becomes apiBaseUrl +
        // "/client-config?platform=android"; each value is passed through toString. toHttpUrl
        // throws IllegalArgumentException if the base URL is not a valid http or https URL.
        val url = (http.apiBaseUrl + "/client-config").toHttpUrl().newBuilder()
        params.forEach { (key, value) -> url.addQueryParameter(key, value.toString()) }
        // A successful body is parsed as a JSON object, so Success carries a Map rather than the
        // raw text.
        return call(RequestBuilder(url.build().toString(), "GET", headers)) { gson.fromJson(it, Map::class.java) }
    }

    /**
     * Stored under the same key that loadClientConfig reads.
     */
    override fun saveClientConfig(json: String) = coreClient.put(CLIENT_CONFIG_KEY, json)

    override suspend fun loadClientConfig() = coreClient.get(CLIENT_CONFIG_KEY)

    override suspend fun persistEvents(scope: CoroutineScope, events: List<PersistedEvent>) =
        coreClient.insertEvents(container, events)

    /**
     * The status string picks which pending events come back; events whose ids are listed are
     * skipped.
     */
    override suspend fun fetchFilteredEvents(scope: CoroutineScope, excludedIds: List<String>) =
        coreClient.queryEvents(container, "FILTERED", ArrayList(excludedIds)).toList()

    override suspend fun fetchUnfilteredEvents(scope: CoroutineScope, excludedIds: List<String>) =
        coreClient.queryEvents(container, "UNFILTERED", ArrayList(excludedIds)).toList()

    override suspend fun updateEventStatus(scope: CoroutineScope, ids: List<String>, status: String, retryCount: Int) {
        coreClient.updateEvents(container, ArrayList(ids), status, retryCount)
    }

    override suspend fun deleteEvents(scope: CoroutineScope, ids: List<String>, status: String) {
        coreClient.deleteEvents(container, ArrayList(ids), status)
    }

    override suspend fun sendBatch(batch: EventBatch): ApiResult {
        // The body takes the form {"batch":[{"eventName":…,"props":{…}}]}; an event's other fields
        // are not sent.
        val body = gson.toJson(mapOf("batch" to batch.events.map { mapOf("eventName" to it.eventName, "props" to it.params) }))
        return call(RequestBuilder(http.apiBaseUrl + "/events", "POST", headers, body)) { it }
    }

    /**
     * A Success body is cast to String before parse runs, so a body of any other type throws
     * ClassCastException.
     */
    private suspend fun call(request: RequestBuilder, parse: (String) -> Any?): ApiResult =
        when (val response = coreClient.request(request)) {
            is NetworkResponse.Success<*> -> ApiResult.Success(parse(response.body as String))
            is NetworkResponse.ApiError -> ApiResult.ApiError(response.code, response.body)
            is NetworkResponse.NetworkError -> ApiResult.NetworkError(response.error)
        }

    private companion object {
        const val CLIENT_CONFIG_KEY = "Plugger_Events_Client_Config"
    }
}
