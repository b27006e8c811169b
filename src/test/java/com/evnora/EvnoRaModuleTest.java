/*
 * Runs the events plugin end to end, from the JS-facing module to an HttpServer on a loopback
 * port. It first sets the shared HTTP config with a default X-App header. It then passes a plugin
 * config map built as JS would, whose events entry turns batching off and sets its own header and
 * one retry attempt. After getEventsPlugin resolves, fireEvent sends a named event with props and
 * one destination. The server's handler records the X-App header and the body, which the test
 * checks for JS's header value and the event's fields.
 */
package com.evnora;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dream.sports.pluggermodule.config.RetryPolicy;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.garmeza.react.JsSide;
import com.pluggerreactnative.PluggerReactNativeModule;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.os.Looper;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import sdk.HttpConfig;
import sdk.RetrialConfig;
import sdk.RetryDelay;
import sdk.TimeoutConfig;

/**
 * JS sets up the events plugin through the module and fires an event: it reaches the plugger's
 * events server with its properties and the headers JS gave (numbers from JS arrive as doubles),
 * and the promise JS awaits resolves with the other destinations the event goes to (none here).
 */
@RunWith(RobolectricTestRunner.class)
public class EvnoRaModuleTest {

    @Test
    public void firedEventReachesTheEventsServerAndItsPromiseResolves() throws Exception {
        BlockingQueue<String> posts = new LinkedBlockingQueue<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/events", exchange -> {
            // Each post is recorded as the X-App header value, a space, then the body, so one
            // string shows both which header won and what was sent.
            posts.add(exchange.getRequestHeaders().getFirst("X-App") + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] answer = "Success".getBytes(StandardCharsets.UTF_8);
            // Answers 200 with a short fixed body, sending its exact byte length.
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        try {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("X-App", "d11");
            // Set before JS's plugin config is applied; its header value is d11, and the check
            // below requires the post to carry JS's value js instead.
            PluggerReactNativeModule.sharedHttpConfig = new HttpConfig(headers,
                    "http://127.0.0.1:" + server.getAddress().getPort(), false, 200L,
                    new TimeoutConfig(60_000L, true),
                    new RetrialConfig(0, new RetryDelay(500L, RetryPolicy.LINEAR), new HashSet<>()));
            JsSide js = new JsSide();
            WritableMap headersFromJs = Arguments.createMap();
            headersFromJs.putString("X-App", "js");
            WritableMap retrial = Arguments.createMap();
            retrial.putInt("attempts", 1);
            WritableMap http = Arguments.createMap();
            http.putMap("headers", headersFromJs);
            http.putMap("retrialConfig", retrial);
            WritableMap events = Arguments.createMap();
            // Batching is off, so the test waits for one post carrying this event alone.
            events.putBoolean("enableBatching", false);
            events.putMap("httpConfig", http);
            WritableMap plugins = Arguments.createMap();
            plugins.putMap("events", events);
            new PluggerReactNativeModule(js.context).setPluginConfigs(plugins);

            EvnoRaModule module = new EvnoRaModule(js.context);
            BlockingQueue<Object> answers = new LinkedBlockingQueue<>();
            // The plugin is fetched and its promise awaited first, so fireEvent below runs on a
            // set-up plugin.
            module.getEventsPlugin(new PromiseImpl(args -> answers.add("resolved"), args -> answers.add("rejected")));
            // poll returns null after 60 s with nothing queued, which fails the equality instead
            // of hanging.
            assertEquals("resolved", answers.poll(60, TimeUnit.SECONDS));

            WritableMap props = Arguments.createMap();
            props.putString("contestId", "c42");
            props.putInt("amount", 49);
            WritableArray destinations = Arguments.createArray();
            destinations.pushString("IN_HOUSE");
            WritableMap body = Arguments.createMap();
            body.putString("name", "contest_joined");
            body.putMap("props", props);
            body.putArray("destinations", destinations);
            // The resolve callback records "sent" plus the string form of its first argument,
            // giving the expected "sent {}" when that argument prints as empty braces.
            module.fireEvent(body, new PromiseImpl(args -> answers.add("sent " + args[0]), args -> answers.add("failed")));

            // The post arrives on the server's own thread, so posts.poll waits up to 60 s for it.
            String post = posts.poll(60, TimeUnit.SECONDS);
            assertNotNull(post);
            assertTrue(post, post.startsWith("js "));
            assertTrue(post, post.contains("\"eventName\":\"contest_joined\""));
            assertTrue(post, post.contains("\"contestId\":\"c42\""));
            Object answer = null;
            // Each turn idles the main looper, then waits 10 ms on the queue, until an answer
            // arrives or 60 s pass; the fire promise's answer is only read while the looper is
            // being run here.
            for (long end = System.currentTimeMillis() + 60_000; answer == null && System.currentTimeMillis() < end; ) {
                shadowOf(Looper.getMainLooper()).idle();
                answer = answers.poll(10, TimeUnit.MILLISECONDS);
            }
            assertEquals("sent {}", answer);
        } finally {
            // Stopped in finally, so the port is freed even when an assertion fails.
            server.stop(0);
        }
    }
}
