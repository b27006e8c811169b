package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.ReadableMap;
import com.garmeza.react.JsSide;
import com.hivemq.client.mqtt.MqttClient;
import com.hivemq.client.mqtt.datatypes.MqttQos;
import com.hivemq.client.mqtt.mqtt3.Mqtt3BlockingClient;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import java.io.Serializable;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import o.MqttClientManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * JS's MQTT client through the module: create, connect, subscribe under an event id, and the
 * messages a broker (Moquette on 127.0.0.1) delivers come back to JS as that event.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.app.dream11.react")
public class D11MqttModuleImplTest {
    private Server broker = new Server();
    @Rule
    public final TemporaryFolder data = new TemporaryFolder();

    @After
    public void stopBroker() {
        for (String clientId : new String[]{"scores-client", "lineup-client", "fixture-client", "odds-client"}) {
            MqttClientManager.disconnectClient(clientId);
            MqttClientManager.removeClient(clientId);
        }
        broker.stopServer();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // The last answer is kept: asking again could collide with the client's threads (see emitted).
        boolean held = false;
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end &&
                !(held = condition.getAsBoolean()); ) Thread.sleep(25);
        assertTrue(held);
    }

    private static boolean emitted(JsSide js, String event, String key, String value) {
        // The client's threads add calls while this reads them; a read that collides is retried.
        try {
            for (Object[] call : js.args) {
                if (call != null && call.length == 2 && event.equals(call[0]) && value.equals(((ReadableMap) call[1]).getString(key))) {
                    return true;
                }
            }
        } catch (ConcurrentModificationException collided) {
            return false;
        }
        return false;
    }

    /** Starts the broker on 127.0.0.1 at a free port and returns the port. */
    private int startBroker() throws Exception {
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        return startBroker(port);
    }

    private int startBroker(int port) throws Exception {
        Properties settings = new Properties();
        settings.setProperty("host", "127.0.0.1");
        settings.setProperty("port", String.valueOf(port));
        settings.setProperty("allow_anonymous", "true");
        settings.setProperty("persistence_enabled", "false");
        settings.setProperty("telemetry_enabled", "false");
        settings.setProperty("data_path", data.getRoot().getAbsolutePath());
        broker.startServer(new MemoryConfig(settings));
        return port;
    }

    /** Publishes the payload on the topic until JS hears it under the event id. */
    private static void publishUntilEmitted(int port, JsSide js, String eventId, String topic, String payload) throws Exception {
        Mqtt3BlockingClient publisher = MqttClient.builder().useMqttVersion3().identifier("server")
                .serverHost("127.0.0.1").serverPort(port).buildBlocking();
        publisher.connect();
        await(() -> {
            publisher.publishWith().topic(topic).qos(MqttQos.AT_LEAST_ONCE)
                    .payload(payload.getBytes(StandardCharsets.UTF_8)).send();
            return emitted(js, eventId, "message", payload);
        });
        publisher.disconnect();
    }

    /**
     * Messages on a topic JS subscribed to reach JS under its event id; without connect options JS keeps its
     * session, so after a disconnect and a connect again the topic's messages still reach it.
     */
    @Test
    public void messagesOnASubscribedTopicReachJsUnderTheEventIdAcrossADisconnect() throws Exception {
        int port = startBroker();
        JsSide js = new JsSide();
        D11MqttModuleImpl module = new D11MqttModuleImpl(js.context);
        module.createMqtt("scores-client", "127.0.0.1", Integer.valueOf(port));
        module.connectMqtt("scores-client", new HashMap<String, Serializable>());
        await(() -> "connected".equals(module.getConnectionStatusMqtt("scores-client")));
        await(() -> emitted(js, "scores-client", "status", "connected"));
        module.subscribeMqtt("onScore", "scores-client", "match/42", Integer.valueOf(1));

        publishUntilEmitted(port, js, "onScore", "match/42", "{\"runs\":180}");

        module.disconnectMqtt("scores-client");
        await(() -> "disconnected".equals(module.getConnectionStatusMqtt("scores-client")));
        assertEquals("disconnected", module.getConnectionStatusMqtt("unknown-client"));
        module.connectMqtt("scores-client", new HashMap<String, Serializable>());
        publishUntilEmitted(port, js, "onScore", "match/42", "{\"runs\":181}");
    }

    @Test
    public void aSubscribeJsSendsWhileTheConnectionOpensOrAfterItConnectsAgainIsNotLost() throws Exception {
        int port = startBroker();
        JsSide js = new JsSide();
        D11MqttModuleImpl module = new D11MqttModuleImpl(js.context);
        HashMap<String, Serializable> cleanSession = new HashMap<>();
        cleanSession.put("cleanSession", Boolean.TRUE);
        module.createMqtt("lineup-client", "127.0.0.1", Integer.valueOf(port));
        module.connectMqtt("lineup-client", cleanSession);
        // Queued right behind the connect, so it runs while the connection is still opening.
        module.subscribeMqtt("onLineup", "lineup-client", "match/7", Integer.valueOf(1));

        publishUntilEmitted(port, js, "onLineup", "match/7", "{\"captain\":11}");

        // A clean session ends at the disconnect; JS connects again and subscribes anew.
        module.disconnectMqtt("lineup-client");
        await(() -> "disconnected".equals(module.getConnectionStatusMqtt("lineup-client")));
        module.connectMqtt("lineup-client", cleanSession);
        await(() -> "connected".equals(module.getConnectionStatusMqtt("lineup-client")));
        module.subscribeMqtt("onLineup", "lineup-client", "match/7", Integer.valueOf(1));
        publishUntilEmitted(port, js, "onLineup", "match/7", "{\"captain\":7}");
    }

    @Test
    public void aConnectionTheBrokerDropsOpensAgainAndJsStillHearsItsTopic() throws Exception {
        int port = startBroker();
        JsSide js = new JsSide();
        D11MqttModuleImpl module = new D11MqttModuleImpl(js.context);
        HashMap<String, Serializable> cleanSession = new HashMap<>();
        cleanSession.put("cleanSession", Boolean.TRUE);
        module.createMqtt("fixture-client", "127.0.0.1", Integer.valueOf(port));
        module.connectMqtt("fixture-client", cleanSession);
        module.subscribeMqtt("onFixture", "fixture-client", "match/3", Integer.valueOf(1));
        publishUntilEmitted(port, js, "onFixture", "match/3", "{\"over\":1}");

        // The broker goes away and comes back on the same port; JS sends nothing meanwhile.
        broker.stopServer();
        await(() -> emitted(js, "fixture-client", "status", "disconnected"));
        broker = new Server();
        startBroker(port);
        publishUntilEmitted(port, js, "onFixture", "match/3", "{\"over\":2}");
    }

    /**
     * A topic JS unsubscribes from no longer reaches it while its other topic does; a client JS removes is gone
     * (its status reads disconnected).
     */
    @Test
    public void anUnsubscribedTopicNoLongerReachesJsAndARemovedClientIsGone() throws Exception {
        int port = startBroker();
        JsSide js = new JsSide();
        D11MqttModuleImpl module = new D11MqttModuleImpl(js.context);
        module.createMqtt("odds-client", "127.0.0.1", Integer.valueOf(port));
        module.connectMqtt("odds-client", new HashMap<String, Serializable>());
        module.subscribeMqtt("onOdds", "odds-client", "match/5/odds", Integer.valueOf(1));
        module.subscribeMqtt("onToss", "odds-client", "match/5/toss", Integer.valueOf(1));
        publishUntilEmitted(port, js, "onOdds", "match/5/odds", "{\"home\":1.8}");

        module.unsubscribeMqtt("onOdds", "odds-client", "match/5/odds");
        await(() -> "connected".equals(module.getConnectionStatusMqtt("odds-client")));
        Mqtt3BlockingClient publisher = MqttClient.builder().useMqttVersion3().identifier("server-odds")
                .serverHost("127.0.0.1").serverPort(port).buildBlocking();
        publisher.connect();
        publisher.publishWith().topic("match/5/odds").qos(MqttQos.AT_LEAST_ONCE)
                .payload("{\"home\":2.1}".getBytes(StandardCharsets.UTF_8)).send();
        publisher.disconnect();
        publishUntilEmitted(port, js, "onToss", "match/5/toss", "{\"won\":\"home\"}");
        assertFalse(emitted(js, "onOdds", "message", "{\"home\":2.1}"));

        module.removeMqtt("odds-client");
        assertEquals("disconnected", module.getConnectionStatusMqtt("odds-client"));
    }
}
