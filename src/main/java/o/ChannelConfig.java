/*
 * Channel settings built on Netty types: typed option get and set, connect timeout, write spin
 * count, buffer allocators for sending and receiving, auto-read and auto-close flags, high and low
 * write-buffer water marks, and a message size estimator.
 */
package o;

import io.netty.channel.ChannelOption;
import io.netty.buffer.ByteBufAllocator;
import io.netty.channel.RecvByteBufAllocator;
import io.netty.channel.MessageSizeEstimator;

public interface ChannelConfig {

    <T> T getOption(ChannelOption<T> option);

    <T> boolean setOption(ChannelOption<T> option, T value);

    int getConnectTimeoutMillis();

    int getWriteSpinCount();


    //是 申请内存的
    ByteBufAllocator getAllocator();


    ChannelConfig setAllocator(ByteBufAllocator allocator);

    <T extends RecvByteBufAllocator> T getRecvByteBufAllocator();

    boolean isAutoRead();

    boolean isAutoClose();

    int getWriteBufferHighWaterMark();


    int getWriteBufferLowWaterMark();


    MessageSizeEstimator getMessageSizeEstimator();
}
