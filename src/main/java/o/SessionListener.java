package o;

/**
 * The per-session listener DrmBackend.setListener registers; DrmBackend only names the type.
 */
public interface SessionListener {
}
