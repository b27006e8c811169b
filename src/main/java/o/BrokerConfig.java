/*
 * Immutable connection settings: a required primary socket address, an optional secondary one,
 * optional SSL, WebSocket and proxy configurations, and two int settings. getEffectiveAddress
 * prefers the proxy's address over the primary one. equals and hashCode cover the same seven
 * fields, so instances can act as map keys.
 */
package o;

import com.hivemq.client.internal.mqtt.MqttClientSslConfigImpl;
import com.hivemq.client.internal.mqtt.MqttProxyConfigImpl;
import com.hivemq.client.internal.mqtt.MqttWebSocketConfigImpl;
import com.hivemq.client.internal.util.InetSocketAddressUtil;

import java.net.InetSocketAddress;
import java.util.Objects;

public class BrokerConfig
{
    public static final BrokerConfig DEFAULT;
    private final InetSocketAddress primaryAddress;
    private final InetSocketAddress secondaryAddress;
    /**
     * Holds the SSL configuration despite its name, and is null when none is set.
     */
    private final MqttClientSslConfigImpl retryPolicy;
    private final MqttWebSocketConfigImpl proxy;
    private final MqttProxyConfigImpl tunnel;
    private final int connectTimeout;
    private final int retryLimit;

    /**
     * Package-private, so outside code uses DEFAULT; primaryAddress must be non-null because
     * equals and hashCode dereference it.
     */
    BrokerConfig(final InetSocketAddress primaryAddress, final InetSocketAddress secondaryAddress, final MqttClientSslConfigImpl retryPolicy, final MqttWebSocketConfigImpl proxy, final MqttProxyConfigImpl tunnel, final int connectTimeout, final int retryLimit) {
        this.primaryAddress = primaryAddress;
        this.secondaryAddress = secondaryAddress;
        this.retryPolicy = retryPolicy;
        this.proxy = proxy;
        this.tunnel = tunnel;
        this.connectTimeout = connectTimeout;
        this.retryLimit = retryLimit;
    }

    public InetSocketAddress getPrimaryAddress() {
        return primaryAddress;
    }

    /**
     * Returns the proxy configuration's address whenever one is set, and the primary address only
     * when the proxy configuration is null.
     */
    public InetSocketAddress getEffectiveAddress() {
        if (tunnel == null) {
            return primaryAddress;
        }
        return tunnel.getAddress();
    }

    public InetSocketAddress getSecondaryAddress() {
        return secondaryAddress;
    }

    public MqttClientSslConfigImpl getRetryPolicy() {
        return retryPolicy;
    }

    public MqttWebSocketConfigImpl getProxy() {
        return proxy;
    }

    public MqttProxyConfigImpl getTunnel() {
        return tunnel;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getRetryLimit() {
        return retryLimit;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BrokerConfig)) {
            return false;
        }
        final BrokerConfig brokerConfig = (BrokerConfig)o;
        // The nullable fields go through Objects.equals, so two nulls compare equal while
        // primaryAddress is compared directly.
        return primaryAddress.equals(brokerConfig.primaryAddress) && Objects.equals(secondaryAddress, brokerConfig.secondaryAddress) && Objects.equals(retryPolicy, brokerConfig.retryPolicy) && Objects.equals(proxy, brokerConfig.proxy) && Objects.equals(tunnel, brokerConfig.tunnel) && connectTimeout == brokerConfig.connectTimeout && retryLimit == brokerConfig.retryLimit;
    }

    @Override
    public int hashCode() {
        // Uses the same field order as equals; with all four nullable fields null this is 31^6 *
        // primaryAddress.hashCode() + 31 * connectTimeout + retryLimit, wrapping on int overflow.
        return 31 * (31 * (31 * (31 * (31 * (31 * primaryAddress.hashCode() + Objects.hashCode(secondaryAddress)) + Objects.hashCode(retryPolicy)) + Objects.hashCode(proxy)) + Objects.hashCode(tunnel)) + connectTimeout) + retryLimit;
    }

    static {
        // localhost port 1883, with no secondary address, SSL, WebSocket or proxy, connectTimeout
        // 10000 and retryLimit 60000.
        DEFAULT = new BrokerConfig(InetSocketAddressUtil.create("localhost", 1883), null, null, null, null, 10000, 60000);
    }
}
