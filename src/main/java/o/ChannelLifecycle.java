/*
 * Callbacks around a channel being acquired and released; either may throw.
 */
package o;

public interface ChannelLifecycle {

    void channelAcquired(Channel channel) throws Exception;


    void channelReleased(Channel channel) throws Exception;
}
