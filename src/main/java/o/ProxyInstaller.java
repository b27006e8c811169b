/*
 * Appends a proxy handler named proxy.adapter to a Netty channel pipeline, aimed at the server
 * address of the client's current transport config and reporting through the given success and
 * error callbacks.
 */
package o;

import com.hivemq.client.internal.mqtt.MqttClientConfig;
import com.hivemq.client.internal.mqtt.MqttProxyConfigImpl;

import io.netty.channel.Channel;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class ProxyInstaller {
    public static void addProxy(Channel channel, MqttClientConfig endpoint, MqttProxyConfigImpl settings, Consumer<Channel> consumer, BiConsumer<Channel, Throwable> errorConsumer) {
        channel.pipeline().addLast("proxy.adapter", new ProxyConnectHandler(settings, endpoint.getCurrentTransportConfig().getServerAddress(), consumer, errorConsumer));
    }
}
