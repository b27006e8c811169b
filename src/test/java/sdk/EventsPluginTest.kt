/*
 * Runs a JDK HttpServer on a free local port. Its /events handler records each request's X-App
 * header and body and answers 200 Success. Before the plugin exists, an event is written straight
 * into the core's events store. The plugin is then created from a config that points at the
 * server. The test waits for the stored event to arrive and be removed from the store, then fires
 * a second event through the plugin's client and waits for that one too. The blocking queue of
 * bodies passes data from the server's handler thread to the test.
 */
package sdk

import com.dream.sports.events.EventBody
import com.dream.sports.events.IEventCallback
import com.dream.sports.pluggermodule.config.RetryPolicy
import com.dream.sports.pluggermodule.db.Container
import com.dream.sports.pluggermodule.db.DatabaseInjector
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import o.Event
import o.EventsBlacklistingConfig
import o.PersistedEvent
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The events plugin, made by its factory in the started app, starts the events module on the
 * plugger core (EventsInitializer): an event the core kept from before is sent on start, and an
 * event fired through the plugin's client reaches the events server with the configured headers.
 */
@RunWith(RobolectricTestRunner::class)
class EventsPluginTest {
    /**
     * Port 0 lets the system pick a free port; the base URL is later built from the port actually
     * bound.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @After
    fun stop() = server.stop(0)

    @Test
    fun thePluginStartsTheEventsModuleOnTheCore(): Unit = runBlocking {
        val bodies = LinkedBlockingQueue<String>()
        server.createContext("/events") { exchange ->
            bodies.add(exchange.requestHeaders.getFirst("X-App") + " " + String(exchange.requestBody.readBytes()))
            val reply = "Success".toByteArray()
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        server.start()
        val kept = EventBody("Match Joined", mapOf("matchId" to "42"), 1L, "e1")
        val store = DatabaseInjector(RuntimeEnvironment.getApplication()).forContainer(Container("events")).dao()
        // The event is stored with status FILTERED, the same status the later store queries ask
        // for.
        store.insert(listOf(PersistedEvent(Gson().toJson(kept), 1L, "FILTERED", "e1", 1)))
        // The X-App header set in this config is the one the handler records.
        val http = HttpConfig(hashMapOf("X-App" to "d11"), "http://127.0.0.1:" + server.address.port, false, 200L,
            TimeoutConfig(60_000L, true), RetrialConfig(0, RetryDelay(500L, RetryPolicy.LINEAR), HashSet()))
        val config = EventsConfig.Builder(http, EventsBlacklistingConfig(http.apiBaseUrl))
            .persistEventsConfig(PersistEventsConfig(60_000L)).build()

        // Creating the plugin through the factory is what starts the module, so the stored event
        // should be sent without any further call.
        val plugin = EventsFactory.getInstance().create(config) as EventsPlugin

        // poll gives null after 60 s, and the !! below then fails the test.
        val restored = bodies.poll(60, TimeUnit.SECONDS)
        assertTrue(restored.toString(), restored!!.startsWith("d11 ") && restored.contains("\"matchId\":\"42\""))
        // the server accepted it: the core drops it from its store
        val end = System.currentTimeMillis() + 60_000
        // Checks every 100 ms, for up to 60 s, until the store has no FILTERED event left.
        while (store.query("FILTERED", emptyList()).isNotEmpty() && System.currentTimeMillis() < end) delay(100)
        assertTrue("the accepted event is still stored", store.query("FILTERED", emptyList()).isEmpty())
        // The callback does nothing; delivery is checked only at the server.
        plugin.eventsClient.fireEvent(Event("Team Created", hashMapOf<String, Any>("teamId" to "7"), ArrayList(), true),
            object : IEventCallback {
                override fun sendEventToDestinations(events: HashMap<String, events.Event>) {}

                override fun error(e: Throwable) {}
            })
        val fired = bodies.poll(60, TimeUnit.SECONDS)
        assertTrue(fired.toString(), fired!!.startsWith("d11 ") && fired.contains("\"teamId\":\"7\""))
    }
}
