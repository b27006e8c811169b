/*
 * Drives the events core client's database and request methods against an HttpServer on a loopback
 * port. The server's handler records each request body and answers with the next status from a
 * queue: first 503, then 200. The local send function plays one upload round. It reads the queued
 * FILTERED events, joins their payloads into a JSON array and posts it. On success it deletes
 * those ids; otherwise it rewrites their retry count. Two rounds then show the refused batch kept
 * and the accepted one removed.
 */
package com.dream.sports.pluggermodule.base

import com.dream.sports.pluggermodule.db.Container
import com.dream.sports.pluggermodule.db.DatabaseInjector
import com.dream.sports.pluggermodule.network.NetworkClient
import com.dream.sports.pluggermodule.network.NetworkResponse
import com.dream.sports.pluggermodule.network.RequestBuilder
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.runBlocking
import o.PersistedEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The plugger core: queued events are read from the container's database and posted to the events
 * server (a local stand-in); a refused batch stays with its retry count raised, an accepted one is dropped.
 */
@RunWith(RobolectricTestRunner::class)
class CoreClientTest {
    /**
     * Port 0 lets the system pick a free port, so the URL is built from server.address.port after
     * the server starts.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /**
     * Stops with no delay after each test, releasing the port.
     */
    @After
    fun stop() = server.stop(0)

    @Test
    fun queuedEventsAreDroppedOnceTheServerAcceptsThem(): Unit = runBlocking {
        // Only two codes are queued, so a third request would leave take() blocking in the
        // handler.
        val codes = LinkedBlockingQueue(listOf(503, 200))
        val bodies = LinkedBlockingQueue<String>()
        server.createContext("/events") { exchange ->
            bodies.add(String(exchange.requestBody.readBytes()))
            // A length of -1 sends the status with no response body.
            exchange.sendResponseHeaders(codes.take(), -1)
            exchange.close()
        }
        server.start()
        val client = CoreClient()
        client.context = RuntimeEnvironment.getApplication()
        client.gson = Gson()
        client.networkClient = NetworkClient()
        client.databaseInjector = DatabaseInjector(client.context)
        val container = Container("events")
        client.insertEvents(container, listOf(
            PersistedEvent("{\"eventName\":\"a\"}", 1L, "FILTERED", "1", 1),
            PersistedEvent("{\"eventName\":\"b\"}", 2L, "FILTERED", "2", 1)))

        suspend fun send(): Boolean {
            val pending = client.queryEvents(container, "FILTERED", ArrayList())
            val ids = ArrayList(pending.map { it.eventId })
            val body = pending.joinToString(",", "[", "]") { it.payload }
            val url = "http://127.0.0.1:" + server.address.port + "/events"
            val response = client.request(RequestBuilder(url, "POST", body = body))
            if (response is NetworkResponse.Success) client.deleteEvents(container, ids, "FILTERED")
            else client.updateEvents(container, ids, "FILTERED", pending.first().retryCount + 1)
            return response is NetworkResponse.Success
        }

        assertFalse(send())
        assertEquals(listOf(2, 2), client.queryEvents(container, "FILTERED", ArrayList()).map { it.retryCount })
        assertTrue(send())
        // The last body is the second, accepted post, and its payloads keep the order a then b.
        assertEquals("[{\"eventName\":\"a\"},{\"eventName\":\"b\"}]", bodies.last())
        assertTrue(client.queryEvents(container, "FILTERED", ArrayList()).isEmpty())
    }
}
