package o;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.hivemq.client.mqtt.MqttClient;
import com.hivemq.client.mqtt.MqttClientState;
import com.hivemq.client.mqtt.datatypes.MqttQos;
import com.hivemq.client.mqtt.mqtt3.Mqtt3AsyncClient;
import com.hivemq.client.mqtt.mqtt3.lifecycle.Mqtt3ClientConnectedContext;
import com.hivemq.client.mqtt.mqtt3.message.connect.Mqtt3ConnectBuilder;
import com.hivemq.client.mqtt.mqtt3.message.publish.Mqtt3Publish;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One MQTT client JS created (MqttClientManager keeps them by client id). Connection changes
 * reach JS as the event named after the client id ({clientId, status}); each message on a
 * subscribed topic reaches JS as the event id it was subscribed under ({clientId, topic, message}).
 */
final class JsiMqttClient {
    private final String clientId;
    private final Function2<? super String, ? super WritableMap, Unit> emitJsiEvent;
    private final Mqtt3AsyncClient client;
    /** The event ids JS subscribed under, per topic; a topic leaves the broker with its last id. */
    private final Map<String, Set<String>> eventIds = new HashMap<>();
    /** Whether the open connection's session is clean (hivemq and the broker drop it at the disconnect). */
    private volatile boolean cleanSessionOpen;

    JsiMqttClient(String clientId, String host, int port, Function2<? super String, ? super WritableMap, Unit> emitJsiEvent) {
        this.clientId = clientId;
        this.emitJsiEvent = emitJsiEvent;
        this.client = MqttClient.builder()
                .useMqttVersion3()
                .identifier(clientId)
                .serverHost(host)
                .serverPort(port)
                .addDisconnectedListener(new JitteredBackoff())
                .addConnectedListener(context -> {
                    cleanSessionOpen = ((Mqtt3ClientConnectedContext) context).getConnect().isCleanSession();
                    emitStatus("connected");
                })
                .addDisconnectedListener(context -> {
                    // A clean session's subscriptions end with it, so JS's next subscribes are sent anew;
                    // a reconnect (JitteredBackoff, called first) keeps them: hivemq subscribes them again.
                    if (cleanSessionOpen && !context.getReconnector().isReconnect()) {
                        synchronized (eventIds) {
                            eventIds.clear();
                        }
                    }
                    cleanSessionOpen = false;
                    emitStatus("disconnected");
                })
                .buildAsync();
    }

    /** Connects with the options JS gave; a client that is connected already stays as it is. */
    void update(MqttConnectOptions options) {
        if (client.getState() != MqttClientState.DISCONNECTED) {
            return;
        }
        emitStatus("connecting");
        Mqtt3ConnectBuilder.Send<?> connect = client.connectWith()
                .cleanSession(options.isCleanSession())
                .keepAlive(options.getKeepAlive());
        if (!options.getUsername().isEmpty()) {
            connect = connect.simpleAuth()
                    .username(options.getUsername())
                    .password(options.getPassword())
                    .applySimpleAuth();
        }
        connect.send();
    }

    void disconnect() {
        if (client.getState().isConnected()) {
            client.disconnect();
        }
    }

    void subscribe(String eventId, String topic, int qos) {
        synchronized (eventIds) {
            Set<String> ids = eventIds.get(topic);
            if (ids != null) {
                ids.add(eventId);
                return;
            }
            ids = new LinkedHashSet<>();
            ids.add(eventId);
            eventIds.put(topic, ids);
        }
        client.subscribeWith()
                .topicFilter(topic)
                .qos(MqttQos.fromCode(qos))
                .callback(publish -> onMessage(topic, publish))
                .send();
    }

    void unsubscribe(String eventId, String topic) {
        synchronized (eventIds) {
            Set<String> ids = eventIds.get(topic);
            if (ids == null || !ids.remove(eventId) || !ids.isEmpty()) {
                return;
            }
            eventIds.remove(topic);
        }
        client.unsubscribeWith().topicFilter(topic).send();
    }

    String getConnectionState() {
        MqttClientState state = client.getState();
        if (state.isConnected()) {
            return "connected";
        }
        return state == MqttClientState.DISCONNECTED ? "disconnected" : "connecting";
    }

    /** A message under the topic filter JS subscribed to goes to each event id still on it. */
    private void onMessage(String filter, Mqtt3Publish publish) {
        String topic = publish.getTopic().toString();
        Set<String> ids;
        synchronized (eventIds) {
            Set<String> subscribed = eventIds.get(filter);
            if (subscribed == null) {
                return;
            }
            ids = new LinkedHashSet<>(subscribed);
        }
        String message = new String(publish.getPayloadAsBytes(), StandardCharsets.UTF_8);
        for (String eventId : ids) {
            WritableMap data = Arguments.createMap();
            data.putString("clientId", clientId);
            data.putString("topic", topic);
            data.putString("message", message);
            emitJsiEvent.invoke(eventId, data);
        }
    }

    private void emitStatus(String status) {
        WritableMap data = Arguments.createMap();
        data.putString("clientId", clientId);
        data.putString("status", status);
        emitJsiEvent.invoke(clientId, data);
    }
}
