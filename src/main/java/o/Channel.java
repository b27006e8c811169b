package o;

/**
 * The type ChannelLifecycle names; it holds nothing of its own.
 */
public interface Channel {
}
