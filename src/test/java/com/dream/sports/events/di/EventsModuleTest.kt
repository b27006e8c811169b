package com.dream.sports.events.di

import com.dream.sports.events.EventBody
import com.dream.sports.pluggermodule.base.CoreClient
import com.dream.sports.pluggermodule.config.RetryPolicy
import com.dream.sports.pluggermodule.db.Container
import com.dream.sports.pluggermodule.db.DatabaseInjector
import com.dream.sports.pluggermodule.network.NetworkClient
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import events.Event
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import o.EventsBlacklistingConfig
import o.PersistedEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sdk.EventsConfig
import sdk.HttpConfig
import sdk.PersistEventsConfig
import sdk.RetrialConfig
import sdk.RetryDelay
import sdk.TimeoutConfig

/**
 * The events module's graph on the plugger core: the mediator it provides sends an event left in the
 * core's store to the events server (a local stand-in) and drops it once the server accepts; an
 * event fired through its handler goes out with the configured headers.
 */
@RunWith(RobolectricTestRunner::class)
class EventsModuleTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun stop() = server.stop(0)

    @Test
    fun storedAndFiredEventsReachTheServerThroughTheCore(): Unit = runBlocking {
        val bodies = LinkedBlockingQueue<String>()
        val apps = LinkedBlockingQueue<String>()
        server.createContext("/events") { exchange ->
            // the header first: the test reads apps as soon as it has the body
            apps.add(exchange.requestHeaders.getFirst("X-App").orEmpty())
            bodies.add(String(exchange.requestBody.readBytes()))
            val reply = "Success".toByteArray()
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        server.start()
        val coreClient = CoreClient()
        coreClient.context = RuntimeEnvironment.getApplication()
        coreClient.gson = Gson()
        coreClient.networkClient = NetworkClient()
        coreClient.databaseInjector = DatabaseInjector(coreClient.context)
        val container = Container("events")
        val stored = EventBody("Match Joined", mapOf("matchId" to "42"), 1L, "e1")
        coreClient.insertEvents(container, listOf(PersistedEvent(Gson().toJson(stored), 1L, "FILTERED", "e1", 1)))
        val http = HttpConfig(hashMapOf("X-App" to "d11"), "http://127.0.0.1:" + server.address.port, false, 200L,
            TimeoutConfig(60_000L, true), RetrialConfig(0, RetryDelay(500L, RetryPolicy.LINEAR), HashSet()))
        val config = EventsConfig.Builder(http, EventsBlacklistingConfig(http.apiBaseUrl))
            .persistEventsConfig(PersistEventsConfig(60_000L)).build()

        val module = EventsModule(coreClient, config)
        val provider = module.provideModuleProvider()
        val dataSource = module.provideDrsDataSource(provider)
        val mediator = module.provideEventsMediator(dataSource, provider, module.provideEventsGlobalPropsManager(dataSource))

        val restored = bodies.poll(60, TimeUnit.SECONDS)
        assertTrue(restored.toString(), restored!!.contains("\"eventName\":\"Match Joined\""))
        var left = coreClient.queryEvents(container, "FILTERED", ArrayList())
        val end = System.currentTimeMillis() + 60_000
        while (left.isNotEmpty() && System.currentTimeMillis() < end) {
            delay(100)
            left = coreClient.queryEvents(container, "FILTERED", ArrayList())
        }
        assertTrue("the accepted event is still stored", left.isEmpty())

        module.provideEventsHandler(mediator).sendEvent(Event("Team Created", hashMapOf("teamId" to "7")))
        val fired = bodies.poll(60, TimeUnit.SECONDS)
        assertTrue(fired.toString(), fired!!.contains("\"teamId\":\"7\""))
        assertEquals(listOf("d11", "d11"), apps.toList())
    }
}
