package o;

import com.android.tools.r8.annotations.SynthesizedClassV2;

import java.net.SocketAddress;

@SynthesizedClassV2(
   kind = 7,
   versionHash = "5e5398f0546d1d7afd62641edb14d82894f11ddc41bce363a0c8d0dac82c9c5a"
)
public final class ChannelOperations {
   public static void connect(ConnectionChannel channel, SocketAddress remoteAddress, SocketAddress localAddress, ChannelPromise promise) {
      channel.connect(remoteAddress, localAddress, promise);
   }

   public static void disconnect(ConnectionChannel channel, ChannelPromise promise) {
      channel.disconnect(promise);
   }

   public static void close(ConnectionChannel channel, ChannelPromise promise) {
      channel.close(promise);
   }

   public static void read(ConnectionChannel channel) {
      channel.read();
   }

   public static void write(ConnectionChannel channel, Object message, ChannelPromise promise) {
      channel.write(message, promise);
   }

   public static void flush(ConnectionChannel channel) {
      channel.flush();
   }
}
