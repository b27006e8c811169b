package o;

/**
 * The core dependency graph: what it hands out and how it is built.
 */
public interface CoreGraph {
    resetAnchors apiManager();

    interface Builder {
        CoreGraph build();
    }
}
