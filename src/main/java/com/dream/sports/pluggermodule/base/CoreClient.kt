/*
 * Acts as one facade over injected services: requests go straight to the network client, string
 * key-value pairs go to the nullable store from the database injector, and persisted events go to
 * a DAO chosen per container. All five fields are lateinit, so they must be injected before any
 * method runs, or access throws.
 */
package com.dream.sports.pluggermodule.base

import android.content.Context
import com.google.gson.Gson
import com.dream.sports.pluggermodule.config.ConfigProvider
import com.dream.sports.pluggermodule.db.Container
import com.dream.sports.pluggermodule.db.DatabaseInjector
import com.dream.sports.pluggermodule.network.NetworkClient
import com.dream.sports.pluggermodule.network.NetworkResponse
import com.dream.sports.pluggermodule.network.RequestBuilder
import javax.inject.Inject
import o.PersistedEvent

class CoreClient {
    @Inject
    lateinit var context: Context
    @Inject
    lateinit var configProvider: ConfigProvider
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var networkClient: NetworkClient
    @Inject
    lateinit var databaseInjector: DatabaseInjector

    suspend fun request(requestBuilder: RequestBuilder): NetworkResponse<out Any> {
        return networkClient.fetch(requestBuilder)
    }

    /**
     * When store() returns null the write is silently dropped, and remove below behaves the same
     * way.
     */
    fun put(mapKey: String, mapValues: String) {
        databaseInjector.store()?.put(mapKey, mapValues)
    }

    /**
     * A missing key and a null store both give an empty string, so callers cannot tell them apart.
     */
    fun get(mapKey: String): String {
        return databaseInjector.store()?.get(mapKey) ?: ""
    }

    fun remove(mapKey: String) {
        databaseInjector.store()?.remove(mapKey)
    }

    suspend fun insertEvents(container: Container, events: List<PersistedEvent>) {
        databaseInjector.forContainer(container).dao().insert(events)
    }


    /**
     * This is not suspending, so the DAO query runs on the caller's thread, and an empty result is
     * swapped for a new ArrayList.
     */
    fun queryEvents(container: Container, limit: String, deletableEventRowIds: ArrayList<String>): Collection<PersistedEvent> {
        val persistedEvents = databaseInjector.forContainer(container).dao().query(limit, deletableEventRowIds)
        return if (persistedEvents.isEmpty()) ArrayList() else persistedEvents
    }

    suspend fun updateEvents(container: Container, successEventIds: ArrayList<String>, batchId: String, retryCount: Int): Int {
        return databaseInjector.forContainer(container).dao().update(successEventIds, batchId, retryCount)
    }

    suspend fun deleteEvents(container: Container, successEventIds: ArrayList<String>, batchId: String): Int {
        return databaseInjector.forContainer(container).dao().delete(successEventIds, batchId)
    }
}
