/*
 * Holds MQTT clients for the JavaScript side in a map keyed by client id. Each asynchronous public
 * method queues its work on one background executor, so operations run in the order they were
 * submitted. getConnectionState waits for its queued answer. The two Sync methods run on the
 * caller's thread under the map's lock instead of queueing.
 */
package o;

import com.facebook.react.bridge.WritableMap;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MqttClientManager
{
	public static final MqttClientManager INSTANCE = new MqttClientManager();
	/**
	 * This HashMap is not thread-safe. The queued methods touch it only on the single executor
	 * thread, and writes there and reads from other threads hold its lock.
	 */
	private static final HashMap<String, JsiMqttClient> clients = new HashMap<>();
	// All client operations run on this single background thread.
	private static final ExecutorService executor = Executors.newSingleThreadExecutor();
	
	private MqttClientManager() {}
	
	/**
	 * Returns at once. The client exists only after earlier queued tasks and this one have run.
	 */
	public static final void createClient(String clientId, String host, int port, Function2<? super String, ? super WritableMap, Unit> emitJsiEvent)
	{
		executor.submit(() -> {
			doCreateClient(clientId, host, port, emitJsiEvent);
		});
	}
	
	private static final void doCreateClient(String clientId, String host, int port, Function2 emitJsiEvent)
	{
		synchronized (clients) {
			// A second create with an existing id is ignored, so the first client and its host,
			// port and callback stay in place.
			if (!clients.containsKey(clientId)) {
				clients.put(clientId, new JsiMqttClient(clientId, host, port, emitJsiEvent));
			}
		}
	}
	
	public static final void removeClient(String clientId)
	{
		executor.submit(() -> {
			doRemoveClient(clientId);
		});
	}
	
	private static final void doRemoveClient(String clientId)
	{
		synchronized (clients) {
			// Removing an unknown id does nothing. The removed client is not disconnected here.
			clients.remove(clientId);
		}
	}
	
	public static final void updateClient(String clientId, MqttConnectOptions options)
	{
		executor.submit(() -> {
			doUpdateClient(clientId, options);
		});
	}
	
	private static final void doUpdateClient(String clientId, MqttConnectOptions options)
	{
		// A missing client makes update, disconnect, subscribe and unsubscribe silently do
		// nothing.
		JsiMqttClient client = clients.get(clientId);
		if (client != null) {
			client.update(options);
		}
	}
	
	public static final void disconnectClient(String clientId)
	{
		executor.submit(() -> {
			doDisconnectClient(clientId);
		});
	}
	
	private static final void doDisconnectClient(String clientId)
	{
		JsiMqttClient client = clients.get(clientId);
		if (client != null) {
			client.disconnect();
		}
	}
	
	/**
	 * The public method takes the subscription id first, but doSubscribe takes the client id
	 * first. The lambda swaps them, so keep that order when editing either method.
	 */
	public static final void subscribe(String id, String clientId, String topic, int qos)
	{
		executor.submit(() -> {
			doSubscribe(clientId, id, topic, qos);
		});
	}
	
	private static final void doSubscribe(String clientId, String id, String topic, int qos)
	{
		JsiMqttClient client = clients.get(clientId);
		if (client != null) {
			client.subscribe(id, topic, qos);
		}
	}
	
	/**
	 * Like subscribe, the public argument order differs from doUnsubscribe's order.
	 */
	public static final void unsubscribe(String eventId, String clientId, String topic)
	{
		executor.submit(() -> {
			doUnsubscribe(clientId, eventId, topic);
		});
	}
	
	private static final void doUnsubscribe(String clientId, String eventId, String topic)
	{
		JsiMqttClient client = clients.get(clientId);
		if (client != null) {
			client.unsubscribe(eventId, topic);
		}
	}
	
	public static final String getConnectionState(String clientId)
	{
		// Any failure of the queued lookup, such as interruption or an exception inside it, leaves
		// this default in place.
		String state = "disconnected";
		try
		{
			// get() blocks the caller until every task queued before this one, and this one, has
			// finished.
			state = executor.submit(() -> doGetConnectionState(clientId)).get();
		}
		catch (Exception ignored)
		{
		}
		return state;
	}
	
	private static final String doGetConnectionState(String clientId)
	{
		JsiMqttClient client = clients.get(clientId);
		if (client != null)
		{
			String state = client.getConnectionState();
			if (state != null) {
				return state;
			}
		}
		// An unknown client and a null state from the client both report as disconnected.
		return "disconnected";
	}
	
	/**
	 * Runs on the caller's thread and skips the queue, so it can overtake tasks that are still
	 * pending.
	 */
	public static final void disconnectClientSync(String clientId)
	{
		synchronized (clients) {
			doDisconnectClient(clientId);
		}
	}
	
	public static final void unsubscribeSync(String clientId, String eventId, String topic)
	{
		synchronized (clients) {
			doUnsubscribe(clientId, eventId, topic);
		}
	}
}
