/*
 * Detects directory cycles during a file walk. readFileKey gets a file's identity key from its
 * basic attributes. containsCycle walks a PathNode's chain of parents and compares each ancestor's
 * key with the target's. When either key is null, it asks the filesystem whether the two paths are
 * the same file instead.
 */
package o;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Arrays;

public final class FileKeys {
    public static final boolean isCycle(PathNode node) {
        return containsCycle(node);
    }

    public static final Object fileKey(Path path, LinkOption[] options) {
        return readFileKey(path, options);
    }

    private static final Object readFileKey(Path path, LinkOption[] options) {
        Object fileKey;
        try {
            Class type = BasicFileAttributes.class;
            LinkOption[] copiedOptions = options;
            // 以复制后的linkOption[]为参数
            copiedOptions = (LinkOption[]) Arrays.copyOf(copiedOptions, copiedOptions.length);
            BasicFileAttributes attributes = Files.readAttributes(path, type, Arrays.copyOf(copiedOptions, copiedOptions.length));
            fileKey = attributes.fileKey();
        } catch (Throwable e) {
            // Any failure while reading the attributes yields null rather than an exception, which
            // sends containsCycle to its Files.isSameFile fallback for this node.
            fileKey = null;
        }

        return fileKey;
    }

    /**
     * The walk starts at the parent, so a node is never compared with itself, and a root node,
     * whose parent is null, always returns false.
     */
    private static final boolean containsCycle(PathNode target) {
        PathNode node = target.getParent();

        while (true) {
            if (node == null) {
                return false;
            }

            if (node.getKey() == null || target.getKey() == null) {
                try {
                    if (Files.isSameFile(node.getPath(), target.getPath())) {
                        return true;
                    }
                } catch (IOException | SecurityException e) {
                    // an ancestor that cannot be compared is not treated as a cycle
                }
            } else if (RuntimeChecks.areEqual(node.getKey(), target.getKey())) {
                return true;
            }

            node = node.getParent();
        }
    }
}
