package common;

/** Told when a screen's request has been answered. */
public interface PostResponseListener {
}
