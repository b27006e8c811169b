package common;

/**
 * The navigation cache of this process.
 */
public class NavigationCacheImpl implements NavigationCache {
}
