package internal;

/**
 * A logger whose lines carry a tag (CachingLogger): errors are always offered, the other levels
 * are the implementor's own.
 */
public interface TaggedLogger {
    void error(String message);

    void setTag(String tag);
}
