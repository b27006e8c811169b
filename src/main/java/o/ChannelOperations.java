/*
 * Static forwarders for Netty's outbound channel operations. Each method passes its arguments
 * unchanged to the matching call on the given ChannelOutboundInvoker, so callers can reach these
 * operations through plain static calls. No state is kept and no arguments are checked. Connect,
 * disconnect, close and write report their outcome only through the supplied ChannelPromise, while
 * read and flush take no promise.
 */
package o;

import com.android.tools.r8.annotations.SynthesizedClassV2;

import java.net.SocketAddress;
import io.netty.channel.ChannelOutboundInvoker;
import io.netty.channel.ChannelPromise;

@SynthesizedClassV2(
   kind = 7,
   versionHash = "5e5398f0546d1d7afd62641edb14d82894f11ddc41bce363a0c8d0dac82c9c5a"
)
public final class ChannelOperations {
   public static void connect(ChannelOutboundInvoker channel, SocketAddress remoteAddress, SocketAddress localAddress, ChannelPromise promise) {
      channel.connect(remoteAddress, localAddress, promise);
   }

   public static void disconnect(ChannelOutboundInvoker channel, ChannelPromise promise) {
      channel.disconnect(promise);
   }

   public static void close(ChannelOutboundInvoker channel, ChannelPromise promise) {
      channel.close(promise);
   }

   public static void read(ChannelOutboundInvoker channel) {
      channel.read();
   }

   public static void write(ChannelOutboundInvoker channel, Object message, ChannelPromise promise) {
      channel.write(message, promise);
   }

   public static void flush(ChannelOutboundInvoker channel) {
      channel.flush();
   }
}
