/*
 * Socket channel options: it reads half-closure and linger settings, and each setter returns
 * SocketConfig so calls can be chained.
 */
package o;

public interface SocketConfig extends ChannelOptions {

    boolean isAllowHalfClosure();

    int getSoLinger();

    SocketConfig setAutoClose(boolean autoClose);

    SocketConfig setConnectTimeoutMillis(int connectTimeoutMillis);

    SocketConfig setKeepAlive(boolean keepAlive);

    SocketConfig setTcpNoDelay(boolean tcpNoDelay);
}
