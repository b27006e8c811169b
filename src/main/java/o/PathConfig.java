package o;

/**
 * The config PathFactory builds its PathDataHolder with; it holds nothing of its own.
 */
public class PathConfig {
}
