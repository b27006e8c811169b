/*
 * Provides three shared Netty listeners to attach to a channel operation's future. When the future
 * completes, one closes the channel only on failure, one closes it in every case, and one passes
 * the failure cause down the channel's pipeline as an exception event.
 */
package o;

import io.netty.util.concurrent.GenericFutureListener;
import io.netty.channel.ChannelFuture;

public interface ChannelCloseListeners extends GenericFutureListener<ChannelFuture> {
    public static final ChannelCloseListeners CLOSE_ON_FAILURE = new ChannelCloseListeners() {
        public void operationComplete(ChannelFuture future) {
            if (!future.isSuccess()) {
                future.channel().close();
            }
        }
    };
    public static final ChannelCloseListeners CLOSE = new ChannelCloseListeners() {
        public void operationComplete(ChannelFuture future) {
            future.channel().close();
        }
    };
    public static final ChannelCloseListeners FIRE_EXCEPTION_ON_FAILURE = new ChannelCloseListeners() {
        public void operationComplete(ChannelFuture future) {
            if (!future.isSuccess()) {
                // The channel stays open here, and the pipeline's handlers decide what to do with
                // the cause.
                future.channel().pipeline().fireExceptionCaught(future.cause());
            }
        }
    };
}
