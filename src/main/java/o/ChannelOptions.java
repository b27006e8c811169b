package o;

/**
 * The type SocketConfig names; it holds nothing of its own.
 */
public interface ChannelOptions {
}
