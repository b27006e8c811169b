/*
 * Represents one node in a file-tree walk. It holds a path, that path's identity key (which may be
 * null) and a link to the parent node, forming the chain that FileKeys.containsCycle walks. A
 * mutable iterator of PathNode values is set after construction.
 */
package o;

import java.nio.file.Path;
import java.util.Iterator;

public final class PathNode {
    private final Path path;
    private final Object key;
    private final PathNode parent;
    private Iterator<PathNode> iterator;

    public PathNode(Path path,
        Object key,
        PathNode parent) {
        // Only path is required. Key and parent may be null, and a null parent marks the root.
        RuntimeChecks.checkParameterNotNull(path, "path");
        this.path = path;
        this.key = key;
        this.parent = parent;
    }

    public final Object getKey() {
        return this.key;
    }

    public final PathNode getParent() {
        return this.parent;
    }

    public final Path getPath() {
        return this.path;
    }

    public final void setIterator(Iterator<PathNode> iterator) {
        this.iterator = iterator;
    }

    public final Iterator<PathNode> getIterator() {
        return this.iterator;
    }
}
