package o;

/**
 * What an events store (ChannelRepository.getSnapshot) reports of itself; no caller reads a member
 * of it.
 */
public interface ChannelSnapshot {
}
