/*
 * Netty handler that, on connect, places an HTTP, SOCKS4 or SOCKS5 proxy handler at the head of
 * the pipeline and sends the connection to the proxy address instead of the remote one. It listens
 * on the proxy handler's connect future. Success removes both handlers and calls the success
 * listener. An exception or an unknown protocol removes them and calls the failure listener. The
 * connected flag makes removal and any listener call happen at most once per instance.
 */
package o;

import com.hivemq.client.internal.mqtt.MqttProxyConfigImpl;

import io.netty.channel.Channel;
import io.netty.channel.ChannelDuplexHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.ChannelPromise;
import io.netty.handler.proxy.HttpProxyHandler;
import io.netty.handler.proxy.ProxyHandler;
import io.netty.handler.proxy.Socks4ProxyHandler;
import io.netty.handler.proxy.Socks5ProxyHandler;
import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.FutureListener;

import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.NoSuchElementException;
import java.util.function.BiConsumer;

/**
 * Handles the negotiation for all proxy protocols once the connection is established
 * to the proxy server. Once it has established the connection to the remote server, removes
 * itself and all proxy handlers from the pipeline.
 */
class ProxyConnectHandler extends ChannelDuplexHandler
    implements FutureListener<Channel> {
  private final MqttProxyConfigImpl proxyConfig;
  private final InetSocketAddress proxyAddress;
  private final BiConsumer<Channel, Throwable> failureListener;
  private final java.util.function.Consumer<Channel> successListener;

  private boolean connected;

  public ProxyConnectHandler(MqttProxyConfigImpl proxyConfig,
                             InetSocketAddress proxyAddress,
                             java.util.function.Consumer<Channel> successListener,
                             BiConsumer<Channel, Throwable> failureListener) {
    this.proxyConfig = proxyConfig;
    this.proxyAddress = proxyAddress;
    this.successListener = successListener;
    this.failureListener = failureListener;
  }

  @Override
  public void connect(
      ChannelHandlerContext ctx,
      SocketAddress remoteAddress,
      SocketAddress localAddress,
      ChannelPromise promise
  ) {
    Channel channel = ctx.channel();
    String username = proxyConfig.getRawUsername();
    String password = proxyConfig.getRawPassword();

    ProxyHandler proxyHandler;
    switch (proxyConfig.getProtocol()) {
      case HTTP:
        // Specify the credentials if present
        if (username != null || password != null) {
          // If only one credential is set, the other becomes an empty string so the authenticating
          // constructor can still be used.
          if (username == null) {
            username = "";
          }
          if (password == null) {
            password = "";
          }
          proxyHandler = new HttpProxyHandler(remoteAddress, username, password);
        } else {
          proxyHandler = new HttpProxyHandler(remoteAddress);
        }
        break;
      case SOCKS_4:
        // SOCKS4 takes only the username and SOCKS5 takes both; either may be passed as null.
        proxyHandler = new Socks4ProxyHandler(remoteAddress, username);
        break;
      case SOCKS_5:
        proxyHandler = new Socks5ProxyHandler(remoteAddress, username, password);
        break;
      default:
        // Reports the unknown protocol only if the handlers have not already been removed.
        if (removeProxyHandlers(channel.pipeline())) {
          failureListener.accept(
              channel,
              new IllegalStateException("Unknown proxy protocol " + proxyConfig.getProtocol())
          );
        }
        return;
    }

    // The handshake timeout from the config bounds the proxy negotiation, and operationComplete
    // receives its outcome.
    proxyHandler.setConnectTimeoutMillis(proxyConfig.getHandshakeTimeoutMs());
    proxyHandler.connectFuture().addListener(this);

    // Placed first so that it sits next to the socket and negotiates before outbound data from
    // other handlers reaches the wire.
    channel.pipeline().addFirst("proxy", proxyHandler);

    // Connect to the proxy server instead of the remote address
    ctx.connect(proxyAddress, localAddress, promise);
  }

  @Override
  public void operationComplete(Future<Channel> future) {
    // A failed future is ignored here, because Netty's ProxyHandler reports a failed negotiation
    // through exceptionCaught.
    if (future.isSuccess()) {
      final Channel channel = future.getNow();

      // Remove the handler to pass through any write requests
      if (removeProxyHandlers(channel.pipeline())) {
        // Reached only on the first removal, so the channel is handed on once, with the proxy
        // handler already out of the pipeline.
        successListener.accept(channel);
      }
    }
  }

  @Override
  public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
    // The first failure removes both handlers and goes to the failure listener; if removal has
    // already happened, the exception moves on down the pipeline.
    if (removeProxyHandlers(ctx.pipeline())) {
      failureListener.accept(ctx.channel(), cause);
    } else {
      ctx.fireExceptionCaught(cause);
    }
  }

  private boolean removeProxyHandlers(ChannelPipeline pipeline) {
    // Guard against removing handlers multiple times
    if (!connected) {
      connected = true;
      // Removed by reference; the proxy handler is looked up by the name it was added under.
      pipeline.remove(this);

      // The proxy handler may already be gone
      try {
        pipeline.remove("proxy");
      } catch (NoSuchElementException ignored) {
      }

      return true;
    }
    return false;
  }

  @Override
  public boolean isSharable() {
    // Not sharable, because each instance keeps per-connection state in connected.
    return false;
  }
}
