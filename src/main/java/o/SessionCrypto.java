package o;

/**
 * The crypto object DrmBackend.createMediaCrypto hands back for a session; DrmBackend only names
 * the type.
 */
public interface SessionCrypto {
}
