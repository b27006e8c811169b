package common;

/**
 * Cache of the app's navigation state.
 */
public interface NavigationCache {
}
