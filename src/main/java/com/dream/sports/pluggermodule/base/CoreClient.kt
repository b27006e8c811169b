package com.dream.sports.pluggermodule.base

import android.content.Context
import com.google.gson.Gson
import o.ConfigProvider
import o.Container
import o.DatabaseInjector
import o.NetworkClient
import o.NetworkResponse
import o.PersistedEvent
import o.RequestBuilder
import o.setHideReplaced

/**
 * All five fields are lateinit, so calling any method before they are assigned throws
 * UninitializedPropertyAccessException.
 */
class CoreClient {
    @setHideReplaced
    lateinit var context: Context
    @setHideReplaced
    lateinit var configProvider: ConfigProvider
    @setHideReplaced
    lateinit var gson: Gson
    @setHideReplaced
    lateinit var networkClient: NetworkClient
    @setHideReplaced
    lateinit var databaseInjector: DatabaseInjector

    suspend fun request(requestBuilder: RequestBuilder): NetworkResponse<out Any> {
        return networkClient.fetch(requestBuilder)
    }

    /**
     * When store() returns null, the write is silently dropped.
     */
    fun put(mapKey: String, mapValues: String) {
        databaseInjector.store()?.put(mapKey, mapValues)
    }

    fun get(mapKey: String): String {
        // Returns "" for a missing key, for an absent store and for a stored empty value alike, so
        // callers cannot tell these cases apart.
        return databaseInjector.store()?.get(mapKey) ?: ""
    }

    fun remove(mapKey: String) {
        databaseInjector.store()?.remove(mapKey)
    }

    suspend fun insertEvents(container: Container, events: List<PersistedEvent>) {
        databaseInjector.forContainer(container).dao().insert(events)
    }


    fun queryEvents(container: Container, limit: String, deletableEventRowIds: ArrayList<String>): Collection<PersistedEvent> {
        val persistedEvents = databaseInjector.forContainer(container).dao().query(limit, deletableEventRowIds)
        // An empty query result is swapped for a new ArrayList, while non-empty results pass
        // through unchanged.
        return if (persistedEvents.isEmpty()) ArrayList() else persistedEvents
    }

    suspend fun updateEvents(container: Container, successEventIds: ArrayList<String>, batchId: String, retryCount: Int): Int {
        return databaseInjector.forContainer(container).dao().update(successEventIds, batchId, retryCount)
    }

    suspend fun deleteEvents(container: Container, successEventIds: ArrayList<String>, batchId: String): Int {
        return databaseInjector.forContainer(container).dao().delete(successEventIds, batchId)
    }
}
